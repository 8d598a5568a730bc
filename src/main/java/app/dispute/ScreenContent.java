/*
 * Supplies one composable body per caseId, each built around a single navigation controller, for
 * places where Compose expects a (Composer, flags) lambda. Every branch first checks the flags and
 * skips when nothing changed and the composer allows it. Otherwise it hands the controller to a
 * screen route, wraps the panel host in AdminGate, or draws one AppButton whose click action is
 * remembered in the composer. Case 2 builds a second ScreenContent with caseId 1 as its gated
 * content, so those two ids work as a pair. Each button branch opens a replace group, reuses or
 * rebuilds the remembered action, closes the group and only then draws the button.
 */
package app.dispute;

import shop.besarfeh.core.network.model.ChatState;
import app.dispute.ui.AccountScreen;
import app.dispute.ui.AppScreensKt;
import app.ui.components.ComposeComponents;
import app.dispute.ui2.AppUtilities;
import app.dispute.ui2.DisputeUi;
import app.seller.live.NavigationLambda;
import seller.SellerScreensKt;
import app.shop.ui.NavigationAction2;
import app.ui.components.ButtonSize;
import app.ui.components.ButtonStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable screen content bound to a navigation controller; the variant is chosen by caseId. */
public final class ScreenContent implements Function2 {
   /**
    * Picks the branch. Values 0 to 27 have their own cases, and 28 or any negative value falls to
    * the default, which draws a Secondary-styled button.
    */
   public final int caseId;
   /**
    * The controller every branch either passes to a screen route or captures in a click action.
    * Button branches test it with changedInstance to decide when the remembered action must be
    * rebuilt.
    */
   public final NavHostController searchQuery;

   public ScreenContent(NavHostController searchQuery, int caseId) {
      this.caseId = caseId;
      this.searchQuery = searchQuery;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedFlags) {
      // Each case casts composerValue to Composer itself, so a non-Composer argument throws
      // ClassCastException whichever case runs.
      switch(this.caseId) {
         case 0: {
            Composer composer = (Composer)composerValue;
            // Skip when nothing changed and the composer allows skipping.
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // No branch forwards the incoming changedFlags to the screen it calls; each passes
               // its own constant mask, here 0, with null for searchScreen's second parameter.
               AccountScreen.searchScreen(this.searchQuery, null, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Reached directly for caseId 1 and indirectly through case 2, where it runs as the
               // content that AdminGate shows.
               PanelScreensKt.PanelNavHost(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The lambda wraps a new ScreenContent with caseId 1 and the same controller, so
               // the gate's content ends in PanelNavHost. composableLambda ties that lambda to
               // this composer under a fixed key.
               PanelScreensKt.AdminGate((Function2) ComposableLambdaKt.composableLambda(composer, -651697252, true, new ScreenContent(this.searchQuery, 1)), composer, 6);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The replace group brackets only the remember step. It must be closed with
               // endReplaceGroup before AppButton runs, because Compose requires every started
               // group to end in order; leaving it open would nest the button inside it.
               composer.startReplaceGroup(-268263480);
               NavHostController controller = this.searchQuery;
               // changedInstance is true when the controller is not the instance seen on the
               // previous pass. That is one of the two triggers for building a new action.
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               // A new action is built only when h returns true for the controller or K returns
               // the Composer.Companion.getEmpty() marker. Otherwise the stored object is reused, so the action follows
               // the controller without being rebuilt on every pass.
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  // The action captures the controller and the fixed int 19. Storing it in the
                  // slot lets later passes with the same controller reuse this exact object, so
                  // the button receives an unchanged onClick.
                  remembered = new NavigationAction2(controller, 19);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // Label, click action and Secondary style are the only values given; the remaining
               // parameters are null or false.
               ComposeComponents.AppButton("رفتن به کیف پول", onClick, null, ButtonStyle.Secondary, null, false, false, false, null, composer, 3078, 500);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Cases 4 and 5 differ only in the ChatState passed, BUYER here and SELLER in case
               // 5, with the same mask of 48.
               AppScreensKt.InboxRoute(this.searchQuery, ChatState.BUYER, composer, 48);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               AppScreensKt.InboxRoute(this.searchQuery, ChatState.SELLER, composer, 48);
            }

            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Case 6 calls the seller dashboard with just the controller and a mask of 0, like
               // most route cases.
               ui.SellerDashboardContent.SellerDashboardScreen(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // renderOrderSelection takes a leading 0 and a trailing null around the controller
               // and composer, in that argument order.
               DisputeUi.renderOrderSelection(0, this.searchQuery, composer, null);
            }

            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               app.dispute.ui.DisputeComposables.SellerDisputesScreen(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Cases 9 and 10 both call into WalletScreensKt: SellerWalletScreen here and
               // WalletScreen for case 10.
               app.seller2.WalletScreensKt.SellerWalletScreen(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 10: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               app.seller2.WalletScreensKt.WalletScreen(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 11: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Cases 11 through 13 each pass only the controller and a mask of 0 to a route from
               // a different screen class.
               AppUtilities.NavigationScreen(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 12: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               SellerScreensKt.SellerScreen(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 13: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               app.seller.ui.SellerApplicationScreens.applicationFlowRoute(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 14: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Cases 14 and 15 both use ComposeUtils, calling NavigationHost here and
               // ProductsScreen next.
               app.ui.util.ComposeUtils.NavigationHost(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 15: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               app.ui.util.ComposeUtils.ProductsScreen(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 16: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // ProductEditorRoute gets null for its second parameter and two trailing ints
               // rather than the single mask the other routes take.
               app.product.form.ProductEditorKt.ProductEditorRoute(this.searchQuery, null, composer, 48, 0);
            }

            return Unit.INSTANCE;
         }
         case 17: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Case 17 lists the seller's lives, and case 18 below opens LiveProductRoute with
               // null as its second parameter.
               app.seller.live.LiveScreens.SellerLivesScreen(this.searchQuery, composer, 0);
            }

            return Unit.INSTANCE;
         }
         case 18: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               app.seller.live.LiveSetupScreens.LiveProductRoute(this.searchQuery, null, composer, 48);
            }

            return Unit.INSTANCE;
         }
         case 19: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Same remember sequence as case 3 under its own group key; the remembered action
               // is built with 29 instead of 19, and the label differs.
               composer.startReplaceGroup(29131735);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigationAction2(controller, 29);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // Case 25 and case 26 show the same label. They use NavigationLambda actions and
               // set no Secondary style.
               ComposeComponents.AppButton("افزودن محصول", onClick, null, ButtonStyle.Secondary, null, false, false, false, null, composer, 3078, 500);
            }

            return Unit.INSTANCE;
         }
         case 20: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(-241183351);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  // From case 20 on, actions are NavigationLambda instances rather than
                  // NavigationAction2. Each case passes its own int: 4 here, then 5, 7, 8, 15, 18,
                  // 19, 21 and 25 in the default.
                  remembered = new NavigationLambda(controller, 4);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // This button also receives SlotCacheC.slot1 as its final composable argument, and
               // its trailing masks differ from those of the plain buttons in cases 21 and 22.
               ComposeComponents.AppButton("لایو جدید", onClick, null, null, null, false, false, false, (Function2) app.seller.live.SlotCacheC.slot1, composer, 100663302, 252);
            }

            return Unit.INSTANCE;
         }
         case 21: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(-241157527);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  // Style, size and slot are all passed as null here, the same plain call shape as
                  // case 22 and case 26.
                  remembered = new NavigationLambda(controller, 5);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // A new action replaces the stored one only on a controller change or an empty
               // slot. Because endReplaceGroup has already run, the button itself sits outside the
               // group.
               ComposeComponents.AppButton("ساخت لایو", onClick, null, null, null, false, false, false, null, composer, 6, 508);
            }

            return Unit.INSTANCE;
         }
         case 22: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(-1180138737);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigationLambda(controller, 7);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               ComposeComponents.AppButton("برنامه\u200cریزی لایو بعدی", onClick, null, null, null, false, false, false, null, composer, 6, 508);
            }

            return Unit.INSTANCE;
         }
         case 23: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Size and style are read into locals before the replace group opens, so they lie
               // outside the group. Case 24 repeats this layout with the int 15.
               ButtonSize size = ButtonSize.Sm;
               ButtonStyle style = ButtonStyle.Secondary;
               composer.startReplaceGroup(-1180105907);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigationLambda(controller, 8);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // Same Sm size and Secondary style as case 24; case 27 sets only the size and
               // leaves style null.
               ComposeComponents.AppButton("همه سفارش\u200cها", onClick, null, style, size, false, false, false, null, composer, 27654, 484);
            }

            return Unit.INSTANCE;
         }
         case 24: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ButtonSize size = ButtonSize.Sm;
               ButtonStyle style = ButtonStyle.Secondary;
               composer.startReplaceGroup(1851172524);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigationLambda(controller, 15);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               ComposeComponents.AppButton("حذف فیلتر لایو", onClick, null, style, size, false, false, false, null, composer, 27654, 484);
            }

            return Unit.INSTANCE;
         }
         case 25: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(-942269606);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigationLambda(controller, 18);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // ProductFormDefaults.content fills the composable slot in the same position where
               // case 20 passes SlotCacheC.slot1.
               ComposeComponents.AppButton("افزودن محصول", onClick, null, null, null, false, false, false, app.product.form.ProductFormDefaults.content, composer, 100663302, 252);
            }

            return Unit.INSTANCE;
         }
         case 26: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(-942243686);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigationLambda(controller, 19);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // Case 26 differs from case 25 only in its action int, 19 instead of 18, and in
               // having no slot content.
               ComposeComponents.AppButton("افزودن محصول", onClick, null, null, null, false, false, false, null, composer, 6, 508);
            }

            return Unit.INSTANCE;
         }
         case 27: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(91597465);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigationLambda(controller, 21);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // Only the size is set here, ButtonSize.Sm, and style stays null.
               ComposeComponents.AppButton("اصلاح و ارسال مجدد", onClick, null, null, ButtonSize.Sm, false, false, false, null, composer, 24582, 492);
            }

            return Unit.INSTANCE;
         }
         // Reached by caseId 28 and above and by negative ids, so any unlisted id draws this
         // Secondary button with action 25 rather than failing.
         default: {
            Composer composer = (Composer)composerValue;
            if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               composer.startReplaceGroup(587459141);
               NavHostController controller = this.searchQuery;
               boolean changed = composer.changedInstance(controller);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new NavigationLambda(controller, 25);
                  composer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0)remembered;
               composer.endReplaceGroup();
               // Built the same way as case 3's button, with Secondary style, no size and no slot.
               ComposeComponents.AppButton("بازگشت به لایوها", onClick, null, ButtonStyle.Secondary, null, false, false, false, null, composer, 3078, 500);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
