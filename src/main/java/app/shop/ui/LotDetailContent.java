package app.shop.ui;

import app.dispute.ui.AppScreensKt;
import app.ui.util.FormattersKt;
import app.ui.components.ComposeComponents;
import app.ui.components.StatusTone;
import app.ui.components.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.Me;

/**
 * Four text slots over one Me object. Variant 0 is the unread badge, 1 the masked national id, 2
 * the phone, and any other value the landline.
 */
public final class LotDetailContent implements Function2 {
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
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The unread count goes through formatCount first and is then combined with
                    // the suffix literal by S.m_2.q.
                    ComposeComponents.statusBadge(S.m_2.q(FormattersKt.formatWithSeparators(this.me.unreadNotifications), " جدید"), null, StatusTone.Danger, null, composer, 384, 10);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // A null masked id shows an em dash instead, and landline uses the same
                    // fallback. The phone has no null check and goes straight to formatPhone.
                    String s = this.me.nationalIdMasked;
                    // The headline style is passed through L0.H_2.a with one override. The three
                    // text branches repeat this call, so a style change needs all three.
                    P.Q0_2.b(s == null ? "—" : s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.headlineStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, null, 16711679), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    P.Q0_2.b(FormattersKt.toPersianDigits(this.me.phone), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.headlineStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, null, 16711679), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            default: {
                S.q_2 composer = (S.q_2) composerValue;
                if ((((Number) flagsValue).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    String s1 = this.me.landline;
                    P.Q0_2.b(s1 == null ? "—" : s1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.headlineStyle, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, null, 16711679), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
