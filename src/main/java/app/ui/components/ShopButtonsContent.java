package app.ui.components;

import app.dispute.ui.DisputeComposables;
import app.shop.ui.ComposeCacheC;
import app.shop.ui.ShapeConstants;
import app.shop.ui.StyleConstants;

/**
 * Each caseIndex yields one button or label wired to the same onClick. Index 7 or any unlisted
 * value gets the profile-identity button.
 */
public final class ShopButtonsContent implements M2.e_2 {
    public final int caseIndex;
    public final M2.a_2 onClick;

    public ShopButtonsContent(M2.a_2 actionCallback, int i5) {
        this.caseIndex = i5;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                S.q_2 composer = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The last int is a bit mask over the optional arguments: bit k clears when
                    // argument k is supplied. For example, 508 with none supplied drops to 500
                    // here, because ButtonStyle at index 3 removes 8.
                    ComposeComponents.AppButton("تلاش دوباره", this.onClick, null, ButtonStyle.Secondary, null, false, false, false, null, composer, 3078, 500);
                }
                return z2.z_2.a;
            case 1:
                S.q_2 composer2 = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                } else {
                    DisputeComposables.LabelWithCountBadge("اشتراک\u200cگذاری", this.onClick, null, 0, false, 0L, StyleConstants.shareIcon, composer2, 1572870, 60);
                }
                return z2.z_2.a;
            case 2:
                S.q_2 composer3 = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.B()) {
                    composer3.O();
                } else {
                    // The mask 252 is 508 minus 256, since the icon is supplied at index 8.
                    ComposeComponents.AppButton("جستجوی فروشنده\u200cها", this.onClick, null, null, null, false, false, false, ShapeConstants.searchIcon, composer3, 100663302, 252);
                }
                return z2.z_2.a;
            case 3:
                S.q_2 composer4 = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.B()) {
                    composer4.O();
                } else {
                    ComposeComponents.AppButton("دیدن کالاها", this.onClick, null, null, null, false, false, false, null, composer4, 6, 508);
                }
                return z2.z_2.a;
            case 4:
                S.q_2 composer5 = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.B()) {
                    composer5.O();
                } else {
                    // Same label and masks as case 1, but the icon comes from ComposeCacheC
                    // instead of StyleConstants.
                    DisputeComposables.LabelWithCountBadge("اشتراک\u200cگذاری", this.onClick, null, 0, false, 0L, ComposeCacheC.shareIcon, composer5, 1572870, 60);
                }
                return z2.z_2.a;
            case 5:
                S.q_2 composer6 = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.B()) {
                    composer6.O();
                } else {
                    // The mask 484 is 508 minus 8 and 16, because both the style at index 3 and
                    // FlowOperators.Sm at index 4 are supplied.
                    ComposeComponents.AppButton("ادامه فعال\u200cسازی", this.onClick, null, ButtonStyle.Secondary, ButtonSize.Sm, false, false, false, null, composer6, 27654, 484);
                }
                return z2.z_2.a;
            case 6:
                S.q_2 composer7 = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.B()) {
                    composer7.O();
                } else {
                    ComposeComponents.AppButton("برنامه\u200cریزی لایو جدید", this.onClick, null, null, null, false, false, false, null, composer7, 6, 508);
                }
                return z2.z_2.a;
            default:
                S.q_2 composer8 = (S.q_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.B()) {
                    composer8.O();
                } else {
                    ComposeComponents.AppButton("تکمیل هویت در پروفایل", this.onClick, null, null, ButtonSize.Sm, false, false, false, null, composer8, 24582, 492);
                }
                return z2.z_2.a;
        }
    }
}
