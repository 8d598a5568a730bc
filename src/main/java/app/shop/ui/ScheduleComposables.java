/*
 * Builds three composable lambdas once at class initialization and keeps them as shared constants.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Three ComposableLambdaImpl values built once, pairing integer keys with EmptyStateItems and SendMessageCoroutine
 * content.
 */
public abstract class ScheduleComposables {
    public static final ComposableLambdaImpl scheduleBody;
    public static final ComposableLambdaImpl scheduleFooter;
    public static final ComposableLambdaImpl scheduleHeader;

    static {
        scheduleHeader = new ComposableLambdaImpl(743014260, false, EmptyStateItems.WeightedRowsGrid);
        scheduleBody = new ComposableLambdaImpl(617751120, false, SendMessageCoroutine.scheduleBodyContent);
        // scheduleFooter wraps the same EmptyStateItems.NoGoodsCard content as
        // ProductComposables.emptyLambda, but under a different key.
        scheduleFooter = new ComposableLambdaImpl(1345999740, false, EmptyStateItems.NoGoodsCard);
    }
}
