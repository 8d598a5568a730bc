/*
 * Draws one field of a Me record, and variant picks which one. Variant 0 draws a danger-toned
 * status badge with the unread notification count. Variant 1 draws the masked national id, variant
 * 2 the phone number in Persian digits, and any other value the landline. The Me object is
 * captured at construction, so showing a newer record needs a new instance.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import app.ui.text.LtrTextKt;
import app.ui.util.FormattersKt;
import app.ui.components.ComposeComponents;
import app.ui.components.StatusTone;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.Me;

public final class LotDetailContent implements Function2 {
    /**
     * Values other than 0, 1 and 2 take the landline branch.
     */
    public final int variant;
    public final Me me;

    public LotDetailContent(Me me, int variant) {
        this.variant = variant;
        this.me = me;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerValue;
                // When the low two flag bits are 2 and the composer is skipping, nothing is
                // redrawn and the earlier output is kept.
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The unread count goes through formatWithSeparators first and is then
                    // followed by the suffix literal.
                    ComposeComponents.statusBadge(FormattersKt.formatWithSeparators(this.me.getUnreadNotifications()) + " جدید", null, StatusTone.Danger, null, composer, 384, 10);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A null masked id is shown as an em dash, and an empty string is passed
                    // through unchanged.
                    String s = this.me.getNationalIdMasked();
                    // The three text branches draw left-to-right text through LtrText (material3
                    // Text's JVM name, Text--4IGK_g, is one Java cannot call).
                    LtrTextKt.LtrText(s == null ? "—" : s, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the masked id and the landline, the phone value has no null fallback
                    // and goes straight to toPersianDigits.
                    LtrTextKt.LtrText(FormattersKt.toPersianDigits(this.me.getPhone()), composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Null falls back to the same em dash as the masked id.
                    String s1 = this.me.getLandline();
                    LtrTextKt.LtrText(s1 == null ? "—" : s1, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
