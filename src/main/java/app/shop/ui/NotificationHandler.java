/*
 * Click handler for a notification. When the notification has no read time, it launches a
 * NotificationSuspendAction with the repository in the given scope. In every case it then passes
 * the notification's link to addParsedItem with the NavController.
 */
package app.shop.ui;

import androidx.navigation.NavController;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.Notification;

public final class NotificationHandler implements Function0<Unit> {
    public final Notification notification;

    public final CoroutineScope scope;

    public final NavController listener;

    public final ListViewModel repository;

    public NotificationHandler(Notification notification, CoroutineScope scope, NavController listener, ListViewModel repository) {
        this.notification = notification;
        this.scope = scope;
        this.listener = listener;
        this.repository = repository;
    }

    @Override
    public final Unit invoke() {
        Notification notification = this.notification;
        // Only unread notifications start the job, so tapping a read one runs just the link step.
        if (notification.getReadAt() == null) {
            NotificationSuspendAction call = new NotificationSuspendAction(notification, repository);
            // launch returns at once, and the link step below runs without waiting for the job to
            // finish.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, call);
        }
        ChatComposablesKt.addParsedItem(listener, notification.getLink());
        return Unit.INSTANCE;
    }
}
