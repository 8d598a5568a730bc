/*
 * Fills a static int table sized to the AutoPurchaseStatus value count: slot 1 holds 1, slot 2
 * holds 2, and every other slot stays 0.
 */
package app.shop.ui;

import shop.besarfeh.core.network.model.AutoPurchaseStatus;
import shop.besarfeh.core.network.model.AutoPurchaseStatus.Companion;

// Switch table for AutoPurchaseStatus, indexed by enum ordinal.
public abstract class AutoPurchaseStatusSwitchMap {
    public static final int[] $SwitchMap$app$purchase$AutoPurchaseStatus;

    static {
        int[] ordinals = new int[AutoPurchaseStatus.values().length];
        try {
            AutoPurchaseStatus.Companion companion = AutoPurchaseStatus.Companion;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AutoPurchaseStatus.Companion companion = AutoPurchaseStatus.Companion;
            // Writing slot 2 needs at least three enum values; only NoSuchFieldError is caught,
            // not an out-of-range index.
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$purchase$AutoPurchaseStatus = ordinals;
    }
}
