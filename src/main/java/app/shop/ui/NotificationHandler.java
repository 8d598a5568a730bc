package app.shop.ui;

import app.dispute.ui.ChatComposablesKt;
import shop.besarfeh.core.network.model.Notification;

/**
 * Click action for one notification. Only an unread notification (readAt null) launches the
 * mark-read call. The link is passed to addParsedItem whether or not the notification was already
 * read.
 */
public final class NotificationHandler implements M2.a_2 {
    public final Notification notification;

    public final c3.c_2 scope;

    public final E1.J_2 listener;

    public final ListViewModel repository;

    public NotificationHandler(Notification notification, c3.c_2 scope, E1.J_2 listener, ListViewModel repository) {
        this.notification = notification;
        this.scope = scope;
        this.listener = listener;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        Notification notification = this.notification;
        if (notification.readAt == null) {
            MarkNotificationReadCall call = new MarkNotificationReadCall(notification, repository, null);
            X2.z_2.w(scope, null, null, call, 3);
        }
        ChatComposablesKt.addParsedItem(listener, notification.link);
        return z2.z_2.a;
    }
}
