/*
 * Wraps each of the four shared OrderIconLambda instances in a ComposableLambdaImpl under its own
 * fixed integer key, giving ready-made composable content for the status, helper, download and
 * report slots. These objects are created once, when the class initializes.
 */
package app.delivery;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OrderIconLambdas {

    public static final ComposableLambda STATUS_ICON_CONTENT = new ComposableLambdaImpl(-209982944, false, OrderIconLambda.STATUS_ICON);

    public static final ComposableLambda HELPER_ICON_CONTENT = new ComposableLambdaImpl(-684588582, false, OrderIconLambda.HELPER_ICON);

    public static final ComposableLambda DOWNLOAD_ICON_CONTENT = new ComposableLambdaImpl(1851018843, false, OrderIconLambda.DOWNLOAD_ICON);

    public static final ComposableLambda REPORT_ICON_CONTENT = new ComposableLambdaImpl(470230277, false, OrderIconLambda.REPORT_ICON);
}
