/*
 * Composable content lambda that draws one of eight buttons, each with a fixed Persian label. The
 * index given at construction picks which one, and every button gets the same captured click
 * callback. Compose calls invoke with a Composer and Integer changed flags. Each branch either
 * skips or emits an AppButton or a LabelWithCountBadge with fixed argument masks. Indices 1 and 4
 * give identical output.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import app.dispute.ui.DisputeComposables;
import app.shop.ui.InfoIcons;

public final class ShopButtonsContent implements Function2 {
    /**
     * Values 0 to 6 select their own case; any other value, negative included, falls to the
     * default button.
     */
    public final int caseIndex;
    /**
     * Passed on as the drawn button's click handler; invoke itself never calls it.
     */
    public final Function0 onClick;

    public ShopButtonsContent(Function0 actionCallback, int i5) {
        this.caseIndex = i5;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer allows skipping, the
                // group is skipped and the earlier output stays in place. A second argument that
                // is not a Number throws ClassCastException.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The defaults mask 500 is 4+16+32+64+128+256, so argument slots 2 and 4 to 8
                    // use their defaults while the label, callback and style are used. The changed
                    // mask 3078 is 6 plus 3072: it sets bits 1 and 2 for the label and bits 10 and
                    // 11 for the style, marking both constants as static.
                    ComposeComponents.AppButton("تلاش دوباره", this.onClick, null, ButtonStyle.Secondary, null, false, false, false, null, composer, 3078, 500);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    DisputeComposables.LabelWithCountBadge("اشتراک\u200cگذاری", this.onClick, null, 0, false, 0L, InfoIcons.shareIcon, composer2, 1572870, 60);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Mask 252 covers slots 2 to 7 and leaves slot 8 out, so the search icon is
                    // the only optional argument that applies.
                    ComposeComponents.AppButton("جستجوی فروشنده\u200cها", this.onClick, null, null, null, false, false, false, InfoIcons.searchIcon, composer3, 100663302, 252);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ComposeComponents.AppButton("دیدن کالاها", this.onClick, null, null, null, false, false, false, null, composer4, 6, 508);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same label, masks and icon as case 1.
                    DisputeComposables.LabelWithCountBadge("اشتراک\u200cگذاری", this.onClick, null, 0, false, 0L, InfoIcons.shareIcon, composer5, 1572870, 60);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Mask 484 leaves slots 3 and 4 out, so both the Secondary style and the Sm
                    // size apply.
                    ComposeComponents.AppButton("ادامه فعال\u200cسازی", this.onClick, null, ButtonStyle.Secondary, ButtonSize.Sm, false, false, false, null, composer6, 27654, 484);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ComposeComponents.AppButton("برنامه\u200cریزی لایو جدید", this.onClick, null, null, null, false, false, false, null, composer7, 6, 508);
                }
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    ComposeComponents.AppButton("تکمیل هویت در پروفایل", this.onClick, null, null, ButtonSize.Sm, false, false, false, null, composer8, 24582, 492);
                }
                return Unit.INSTANCE;
        }
    }
}
