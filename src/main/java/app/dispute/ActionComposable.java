package app.dispute;

import app.dispute.ui.DisputeComposables;

/** Dispute screen content, optionally wrapped in the admin gate (chosen by caseId). */
public final class ActionComposable implements M2.e_2 {
   /**
    * 0 draws DisputeScreen directly. Any other value wraps a caseId 0 copy in AdminGate.
    */
   public final int caseId;
   public final E1.J_2 navController;
   public final String title;

   public ActionComposable(E1.J_2 navController, String title, int caseId) {
      this.caseId = caseId;
      this.navController = navController;
      this.title = title;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedFlags) {
      S.q_2 composer;
      if (this.caseId != 0) {
         composer = (S.q_2)composerValue;
         if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
            composer.O();
         } else {
            String title = this.title;
            // The inner instance gets caseId 0, so it draws the screen instead of wrapping itself
            // again. The title and navController pass through unchanged.
            PanelScreensKt.AdminGate(a0.f_2.d(-1626384379, new ActionComposable(this.navController, title, 0), composer), composer, 6);
         }

         return z2.z_2.a;
      } else {
         composer = (S.q_2)composerValue;
         if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
            composer.O();
         } else {
            DisputeComposables.DisputeScreen(0, this.navController, composer, this.title);
         }

         return z2.z_2.a;
      }
   }
}
