/*
 * Pairs a text label with a composable lambda in two final fields set once by the constructor; it
 * holds no other logic.
 */
package app.dispute;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class LabeledContent {
    public final String label;
    public final ComposableLambdaImpl content;

    public LabeledContent(String label, ComposableLambdaImpl content) {
        this.label = label;
        this.content = content;
    }
}
