package app.shop.ui;

import a0.a_2;

/**
 * Three a_2 values built once, pairing integer keys with EmptyStateItems and SendMessageCoroutine
 * content.
 */
public abstract class ScheduleComposables {
    public static final a_2 scheduleBody;
    public static final a_2 scheduleFooter;
    public static final a_2 scheduleHeader;

    static {
        scheduleHeader = new a_2(743014260, EmptyStateItems.WeightedRowsGrid, false);
        scheduleBody = new a_2(617751120, SendMessageCoroutine.scheduleBodyContent, false);
        scheduleFooter = new a_2(1345999740, EmptyStateItems.NoGoodsCard, false);
    }
}
