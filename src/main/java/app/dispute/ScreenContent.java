package app.dispute;

import shop.besarfeh.core.network.model.ChatState;
import app.dispute.ui.AccountScreen;
import app.dispute.ui.AppScreensKt;
import app.ui.components.ComposeComponents;
import app.dispute.ui2.AppUtilities;
import app.dispute.ui2.DisputeUi;
import app.seller.live.NavigationLambda;
import seller.SellerScreens;
import app.shop.ui.NavigationAction2;
import app.ui.components.ButtonSize;
import app.ui.components.ButtonStyle;

/** Composable screen content bound to a navigation controller; the variant is chosen by caseId. */
public final class ScreenContent implements M2.e_2 {
   /**
    * Values 0 through 27 each select a case. Any other value, negative ones included, falls to the
    * default branch, which draws the button built with NavigationLambda code 25.
    */
   public final int caseId;
   /**
    * Despite its name, this value is passed to every route as the controller. The button cases
    * also capture it in their remembered click action.
    */
   public final E1.J_2 searchQuery;

   public ScreenContent(E1.J_2 searchQuery, int caseId) {
      this.caseId = caseId;
      this.searchQuery = searchQuery;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedFlags) {
      switch(this.caseId) {
         case 0: {
            S.q_2 composer = (S.q_2)composerValue;
            // Skip when nothing changed and the composer allows skipping.
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               AccountScreen.searchScreen(this.searchQuery, null, composer, 0);
            }

            return z2.z_2.a;
         }
         case 1: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               PanelScreensKt.PanelNavHost(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 2: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // The wrapped content is built with caseId 1, not 2. The gate therefore holds the
               // panel host from case 1, and this branch never nests itself.
               PanelScreensKt.AdminGate(a0.f_2.d(-651697252, new ScreenContent(this.searchQuery, 1), composer), composer, 6);
            }

            return z2.z_2.a;
         }
         case 3: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // In every button case, U and p(false) bracket the remember block. An early return
               // between them would leave p(false) unrun.
               composer.U(-268263480);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               // A new action is built only when h returns true for the controller or K returns
               // the S.l_2.a marker. Otherwise the stored object is reused, so the action follows
               // the controller without being rebuilt on every pass.
               if (changed || remembered == S.l_2.a) {
                  // The int argument (19 here, 29 in case 19) is the only thing that tells these
                  // actions apart, so keep it matched to the label.
                  remembered = new NavigationAction2(controller, 19);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               // The last two ints move with the optional arguments. The final one is 508 minus 8
               // when a style is passed, minus 16 for a size and minus 256 for slot content
               // (giving 500, 492, 484 and 252). The one before grows from 6 by 3072, 24576 and
               // 100663296 for the same arguments (giving 3078, 24582, 27654 and 100663302). Keep
               // both in step when changing which arguments are given.
               ComposeComponents.AppButton("رفتن به کیف پول", onClick, null, ButtonStyle.Secondary, null, false, false, false, null, composer, 3078, 500);
            }

            return z2.z_2.a;
         }
         case 4: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // Cases 4 and 5 differ only in the ChatState passed. Both use 48 as the last
               // argument.
               AppScreensKt.InboxRoute(this.searchQuery, ChatState.BUYER, composer, 48);
            }

            return z2.z_2.a;
         }
         case 5: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               AppScreensKt.InboxRoute(this.searchQuery, ChatState.SELLER, composer, 48);
            }

            return z2.z_2.a;
         }
         case 6: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ui.SellerDashboardContent.SellerDashboardScreen(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 7: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // The argument order differs from the neighbouring routes: the int comes first and
               // null comes last, as in cases 16 and 18.
               DisputeUi.renderOrderSelection(0, this.searchQuery, composer, null);
            }

            return z2.z_2.a;
         }
         case 8: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               DisputeUi.renderDisputeScreen(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 9: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               app.seller2.WalletScreensKt.TransactionListScreen(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 10: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               app.seller2.WalletScreensKt.WalletScreen(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 11: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               AppUtilities.NavigationScreen(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 12: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               SellerScreens.SellerScreen(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 13: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               app.seller.ui.SellerApplicationScreens.applicationFlowRoute(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 14: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               app.ui.util.ComposeUtils.NavigationHost(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 15: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               app.ui.util.ComposeUtils.ProductsScreen(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 16: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               app.dispute2.DisputeUiKt.productScreen(48, this.searchQuery, composer, null);
            }

            return z2.z_2.a;
         }
         case 17: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               app.seller.live.LiveScreens.SellerLivesScreen(this.searchQuery, composer, 0);
            }

            return z2.z_2.a;
         }
         case 18: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               app.seller.live.LiveSetupScreens.LiveProductRoute(48, this.searchQuery, composer, null);
            }

            return z2.z_2.a;
         }
         case 19: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               composer.U(29131735);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationAction2(controller, 29);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               // Cases 19, 25 and 26 share this label but are built with different actions
               // (NavigationAction2 29, NavigationLambda 18 and NavigationLambda 19). The label
               // alone does not identify the button.
               ComposeComponents.AppButton("افزودن محصول", onClick, null, ButtonStyle.Secondary, null, false, false, false, null, composer, 3078, 500);
            }

            return z2.z_2.a;
         }
         case 20: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               composer.U(-241183351);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 4);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               // Only this button and case 25 pass content as the ninth argument, which is why
               // their last two ints differ from the plain buttons.
               ComposeComponents.AppButton("لایو جدید", onClick, null, null, null, false, false, false, app.seller.live.SlotCacheC.slot1, composer, 100663302, 252);
            }

            return z2.z_2.a;
         }
         case 21: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               composer.U(-241157527);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 5);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               ComposeComponents.AppButton("ساخت لایو", onClick, null, null, null, false, false, false, null, composer, 6, 508);
            }

            return z2.z_2.a;
         }
         case 22: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               composer.U(-1180138737);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 7);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               ComposeComponents.AppButton("برنامه\u200cریزی لایو بعدی", onClick, null, null, null, false, false, false, null, composer, 6, 508);
            }

            return z2.z_2.a;
         }
         case 23: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               // Cases 23 and 24 differ only in label and lambda code (8 vs 15). Both pass a small
               // size and the secondary style, hence 27654 and 484.
               ButtonSize size = ButtonSize.Sm;
               ButtonStyle style = ButtonStyle.Secondary;
               composer.U(-1180105907);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 8);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               ComposeComponents.AppButton("همه سفارش\u200cها", onClick, null, style, size, false, false, false, null, composer, 27654, 484);
            }

            return z2.z_2.a;
         }
         case 24: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               ButtonSize size = ButtonSize.Sm;
               ButtonStyle style = ButtonStyle.Secondary;
               composer.U(1851172524);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 15);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               ComposeComponents.AppButton("حذف فیلتر لایو", onClick, null, style, size, false, false, false, null, composer, 27654, 484);
            }

            return z2.z_2.a;
         }
         case 25: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               composer.U(-942269606);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 18);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               ComposeComponents.AppButton("افزودن محصول", onClick, null, null, null, false, false, false, app.product.form.ProductFormDefaults.content, composer, 100663302, 252);
            }

            return z2.z_2.a;
         }
         case 26: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               composer.U(-942243686);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 19);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               ComposeComponents.AppButton("افزودن محصول", onClick, null, null, null, false, false, false, null, composer, 6, 508);
            }

            return z2.z_2.a;
         }
         case 27: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               composer.U(91597465);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 21);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               ComposeComponents.AppButton("اصلاح و ارسال مجدد", onClick, null, null, ButtonSize.Sm, false, false, false, null, composer, 24582, 492);
            }

            return z2.z_2.a;
         }
         // Reached for caseId 28 and for any value outside 0 through 27.
         default: {
            S.q_2 composer = (S.q_2)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.B()) {
               composer.O();
            } else {
               composer.U(587459141);
               E1.J_2 controller = this.searchQuery;
               boolean changed = composer.h(controller);
               Object remembered = composer.K();
               if (changed || remembered == S.l_2.a) {
                  remembered = new NavigationLambda(controller, 25);
                  composer.e0(remembered);
               }

               M2.a_2 onClick = (M2.a_2)remembered;
               composer.p(false);
               ComposeComponents.AppButton("بازگشت به لایوها", onClick, null, ButtonStyle.Secondary, null, false, false, false, null, composer, 3078, 500);
            }

            return z2.z_2.a;
         }
      }
   }
}
