package app.delivery;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class OrderIconLambdas {

    /**
     * Each wrapper reuses one of the shared OrderIconLambda singletons, so no new lambda is made
     * per use.
     */
    public static final ComposableLambda STATUS_ICON_CONTENT = new ComposableLambda(-209982944, OrderIconLambda.STATUS_ICON, false);

    public static final ComposableLambda HELPER_ICON_CONTENT = new ComposableLambda(-684588582, OrderIconLambda.HELPER_ICON, false);

    public static final ComposableLambda DOWNLOAD_ICON_CONTENT = new ComposableLambda(1851018843, OrderIconLambda.DOWNLOAD_ICON, false);

    public static final ComposableLambda REPORT_ICON_CONTENT = new ComposableLambda(470230277, OrderIconLambda.REPORT_ICON, false);
}
