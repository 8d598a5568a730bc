/*
 * Holds one shared composable lambda, built once at class load, whose body is
 * PreviewContent.instance.
 */
package ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
    public static final ComposableLambda composableLambda = new ComposableLambdaImpl(-1801676192, false, PreviewContent.instance);

}
