/*
 * Re-enters one list composable with a fixed list and a saved change mask. On invoke it casts the
 * composer, sets bit 0 of the saved mask, passes the result through
 * RecomposeScopeImplKt.updateChangedFlags and calls the renderer picked by caseId. The incoming
 * changedFlags argument is never read, so each call depends only on the three fields set in the
 * constructor. Renderers come from DisputeSections, ItemListScreens, DeliveryScreens and
 * ListScreens, and several caseId values lead to the same renderer.
 */
package app.dispute;

import java.util.List;

import app.delivery.DeliveryScreens;
import app.lists.ListScreens;
import app.shop.ui.ItemListScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Recomposes a list section with updated change flags; the section is chosen by caseId. */
public final class ComposableDelegate implements Function2 {
   /**
    * Selects the renderer. Values 0 through 17 have explicit cases, and every other value, 18 or
    * negative, falls to the default, which calls ListScreens.ItemRows.
    */
   public final int caseId;
   /**
    * Handed as-is to whichever renderer runs; this class never reads or changes its elements.
    */
   public final List items;
   /**
    * Change mask saved from the composition that created this delegate. Each call ORs it with 1
    * before updateChangedFlags sees it, so 0 becomes 1, 6 becomes 7, and 7 stays 7.
    */
   public final int changed;

   public ComposableDelegate(List items, int changed, int caseId) {
      this.caseId = caseId;
      this.items = items;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedFlags) {
      int caseId = this.caseId;
      // The cast happens before the switch, so a composerValue that is not an Composer throws
      // ClassCastException for every caseId.
      Composer composer = (Composer)composerValue;
      switch(caseId) {
         // Cases 0 to 8 all render through DisputeSections; only case 0 uses renderMessages, and
         // the rest treat the list as items.
         case 0: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderMessages(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         // Cases 1 and 2 draw the same renderItemList. Within DisputeSections, 3 and 5 pair on
         // renderItemRows, 4 and 6 on renderItemCards, and 7 and 8 on renderItemColumn.
         case 1: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderItemList(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 2: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderItemList(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 3: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderItemRows(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 4: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderItemCards(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 5: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderItemRows(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 6: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderItemCards(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 7: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderItemColumn(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 8: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DisputeSections.renderItemColumn(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         // Case 9 is the only one that uses ItemListScreens.
         case 9: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ItemListScreens.ItemList(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         // DeliveryScreens covers 10 through 14: ItemList for 10 and 12, ItemRows for 11, and
         // ItemCards for 13 and 14.
         case 10: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DeliveryScreens.ItemList(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 11: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DeliveryScreens.ItemRows(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 12: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DeliveryScreens.ItemList(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 13: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DeliveryScreens.ItemCards(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 14: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DeliveryScreens.ItemCards(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         // ListScreens covers 15 through 17 and the default: ItemList for 15 and 16, and ItemRows
         // for 17 and every other id.
         case 15: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ListScreens.ItemList(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 16: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ListScreens.ItemList(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         case 17: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ListScreens.ItemRows(this.items, composer, flags);
            return Unit.INSTANCE;
         }
         // Reached by caseId 18 and by any value outside 0 to 17, so an unexpected id still
         // renders rows instead of failing.
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ListScreens.ItemRows(this.items, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
