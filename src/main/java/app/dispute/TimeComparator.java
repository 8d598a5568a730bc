/*
 * Orders dispute items by createdAt. DisputeSections.parseTimestamp turns each value into
 * something comparable, and Kotlin's compareValues compares the results. caseId picks the item
 * type: 0 for Message and 1 for OrderEvent, both earliest first, and any other value for Proposal.
 */
package app.dispute;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import shop.besarfeh.core.network.model.Message;
import shop.besarfeh.core.network.model.OrderEvent;
import shop.besarfeh.core.network.model.Proposal;

public final class TimeComparator implements Comparator {
   public final int caseId;

   public TimeComparator(int caseId) {
      this.caseId = caseId;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.caseId) {
         case 0:
            // If parseTimestamp yields null, compareValues places it before every non-null value.
            // Objects of the wrong type throw ClassCastException.
            return ComparisonsKt.compareValues(DisputeSections.parseTimestamp(((Message)first).getCreatedAt()), DisputeSections.parseTimestamp(((Message)second).getCreatedAt()));
         case 1:
            return ComparisonsKt.compareValues(DisputeSections.parseTimestamp(((OrderEvent)first).getCreatedAt()), DisputeSections.parseTimestamp(((OrderEvent)second).getCreatedAt()));
         default:
            // Proposals are sorted in descending order.
            return ComparisonsKt.compareValues(DisputeSections.parseTimestamp(((Proposal)second).getCreatedAt()), DisputeSections.parseTimestamp(((Proposal)first).getCreatedAt()));
      }
   }
}
