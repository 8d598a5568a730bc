package app.shop.ui;

import a0.a_2;

public abstract class StatusComposables {
    public static final a_2 statusBadge;
    public static final a_2 statusLabel;

    static {
        statusLabel = new a_2(-665318567, SendMessageCoroutine.statusLabelContent, false);
        statusBadge = new a_2(-563195426, SendMessageCoroutine.statusBadgeContent, false);
    }
}
