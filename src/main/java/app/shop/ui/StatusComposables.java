/*
 * Builds two composable lambdas, a label and a badge, once at class initialization from
 * SendMessageCoroutine content with separate keys.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class StatusComposables {
    public static final ComposableLambdaImpl statusBadge;
    public static final ComposableLambdaImpl statusLabel;

    static {
        statusLabel = new ComposableLambdaImpl(-665318567, false, SendMessageCoroutine.statusLabelContent);
        statusBadge = new ComposableLambdaImpl(-563195426, false, SendMessageCoroutine.statusBadgeContent);
    }
}
