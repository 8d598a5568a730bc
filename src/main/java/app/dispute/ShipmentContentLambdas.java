/*
 * Holds one composable lambda built once at class load around the list item preview, which draws
 * the filled warning icon.
 */
package app.dispute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ShipmentContentLambdas {
    public static final ComposableLambda lambda1 = new ComposableLambdaImpl(1541108575, false, PreviewContent.ListItemPreview);
}
