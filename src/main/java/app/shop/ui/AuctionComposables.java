package app.shop.ui;

import a0.a_2;

/**
 * Three a_2 values built once, each pairing an integer key with EmptyStateItems or
 * SendMessageCoroutine content.
 */
public abstract class AuctionComposables {
    public static final a_2 priceText;
    public static final a_2 subtitleText = new a_2(1883851002, EmptyStateItems.BlankSpacer, false);
    public static final a_2 titleText;

    static {
        titleText = new a_2(-1244549548, EmptyStateItems.PendingReviewNotice, false);
        priceText = new a_2(1644424918, SendMessageCoroutine.priceContent, false);
    }
}
