/*
 * One shared untracked composable lambda wrapping SlotLambdas.slotContent.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SlotLambdaHolder {
    public static final ComposableLambdaImpl slot = new ComposableLambdaImpl(-278761145, false, SlotLambdas.slotContent);
}
