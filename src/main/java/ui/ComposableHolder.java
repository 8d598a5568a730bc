package ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableHolder {
    /**
     * Built once at class load, so the lambda keeps the same identity across recompositions.
     */
    public static final ComposableLambda composableLambda = new ComposableLambda(-1801676192, PreviewContent.instance, false);

}
