/*
 * Holds two shared ComposableLambdaImpl instances built at class load. lambdaA draws a filled
 * circle at size 18 and lambdaB a filled square at 18, through IconContentLambda variants 0 and 1.
 */
package app.shop.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeCacheD {
    public static final ComposableLambdaImpl lambdaA;
    public static final ComposableLambdaImpl lambdaB;

    static {
        lambdaA = new ComposableLambdaImpl(101084256, false, IconContentLambda.iconTextContent);
        lambdaB = new ComposableLambdaImpl(859729394, false, IconContentLambda.iconTicketContent);
    }
}
