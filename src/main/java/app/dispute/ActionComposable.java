/*
 * Draws the dispute screen for one title and navigation controller when Compose invokes it with a
 * composer and change flags. A nonzero caseId puts the screen behind PanelScreensKt.AdminGate. It
 * does this by passing a composable lambda that wraps a second ActionComposable with caseId 0, so
 * the gated content runs the ungated branch.
 */
package app.dispute;

import app.dispute.ui.DisputeComposables;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavController;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Dispute screen content, optionally wrapped in the admin gate (chosen by caseId). */
public final class ActionComposable implements Function2 {
   public final int caseId;
   public final NavController navController;
   public final String title;

   public ActionComposable(NavController navController, String title, int caseId) {
      this.caseId = caseId;
      this.navController = navController;
      this.title = title;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedFlags) {
      Composer composer;
      // Any value other than 0, negative ones included, takes the gated path, and the inner
      // instance reuses navController and title unchanged.
      if (this.caseId != 0) {
         composer = (Composer)composerValue;
         // Drawing is skipped only when bit 1 of the flags is set and bit 0 is clear, and the
         // composer is skipping. For example, 2 skips, while 3 or 0 always draws.
         if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            String title = this.title;
            PanelScreensKt.AdminGate((Function2) ComposableLambdaKt.composableLambda(composer, -1626384379, true, new ActionComposable(this.navController, title, 0)), composer, 6);
         }

         return Unit.INSTANCE;
      } else {
         composer = (Composer)composerValue;
         if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            DisputeComposables.DisputeScreen(0, this.navController, composer, this.title);
         }

         return Unit.INSTANCE;
      }
   }
}
