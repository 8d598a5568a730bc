package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Three ComposableLambdaImpl values built once, each pairing an integer key with EmptyStateItems or
 * SendMessageCoroutine content.
 */
public abstract class AuctionComposables {
    public static final ComposableLambdaImpl priceText;
    public static final ComposableLambdaImpl subtitleText = new ComposableLambdaImpl(1883851002, false, EmptyStateItems.BlankSpacer);
    public static final ComposableLambdaImpl titleText;

    static {
        titleText = new ComposableLambdaImpl(-1244549548, false, EmptyStateItems.PendingReviewNotice);
        priceText = new ComposableLambdaImpl(1644424918, false, SendMessageCoroutine.priceContent);
    }
}
