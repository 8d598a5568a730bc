/*
 * Creates two shared composable lambdas once at class load, wrapping the menu-icon and
 * notifications-icon variants of MenuIconLambda so callers reuse the same instances.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
   public static final ComposableLambda fallbackComposable;
   public static final ComposableLambda iconComposable;

   static {
      iconComposable = new ComposableLambda(798793864, MenuIconLambda.menuInstance, false);
      fallbackComposable = new ComposableLambda(767139711, MenuIconLambda.fallbackInstance, false);
   }
}
