/*
 * Small no-argument actions over one MutableState, chosen by variant. Most of them write a
 * constant into the state: FALSE, TRUE, null, an EscalationStatus or a DeliveryStatus. Variants 2
 * and 3 instead treat the state's value as a callback and run it. Variant 14 flips a Boolean and
 * variant 21 decreases an int. The return value is Unit, except for 2 and 3, which return TRUE.
 */
package app.messaging;

import kotlin.jvm.functions.Function0;
import app.delivery.DeliveryStatus;
import app.delivery.OrderDetailUiKt;
import app.dispute2.EscalationStatus;
import app.seller.ui.SellerApplicationScreens;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class StateResetActions implements Function0<Object> {
    public final int variant;
    /**
     * Despite its name, this is whatever state the chosen variant works on; the state's type has
     * to match that variant's writes.
     */
    public final MutableState $isAtBottom;

    public StateResetActions(MutableState mutableState, int i) {
        this.variant = i;
        this.$isAtBottom = mutableState;
    }

    @Override
    public final Object invoke() {
        // Defaults to Unit, and only variants 2 and 3 replace it.
        Object result = Unit.INSTANCE;
        MutableState $this$setValue$iv = this.$isAtBottom;
        switch (this.variant) {
            case 0:
                $this$setValue$iv.setValue(Boolean.FALSE);
                break;
            case 1:
                $this$setValue$iv.setValue(Boolean.FALSE);
                break;
            case 2:
                ((Function0) $this$setValue$iv.getValue()).invoke();
                result = Boolean.TRUE;
                break;
            case 3:
                ((Function0) $this$setValue$iv.getValue()).invoke();
                result = Boolean.TRUE;
                break;
            case 4:
                $this$setValue$iv.setValue(null);
                break;
            case 5:
                $this$setValue$iv.setValue(Boolean.FALSE);
                break;
            case 6:
                $this$setValue$iv.setValue(null);
                break;
            case 7:
                $this$setValue$iv.setValue(null);
                break;
            case 8:
                $this$setValue$iv.setValue(Boolean.TRUE);
                break;
            case 9:
                $this$setValue$iv.setValue(Boolean.TRUE);
                break;
            case 10:
                $this$setValue$iv.setValue(Boolean.FALSE);
                break;
            case 11:
                $this$setValue$iv.setValue(Boolean.TRUE);
                break;
            case 12:
                $this$setValue$iv.setValue(Boolean.FALSE);
                break;
            case 13:
                $this$setValue$iv.setValue(null);
                break;
            case 14:
                // Flips the stored Boolean, e.g. true becomes false; a null value throws when
                // unboxed.
                $this$setValue$iv.setValue(Boolean.valueOf(!((Boolean) $this$setValue$iv.getValue()).booleanValue()));
                break;
            case 15:
                $this$setValue$iv.setValue(null);
                break;
            case 16:
                $this$setValue$iv.setValue(null);
                break;
            case 17:
                // Writes the RECEIVED status.
                $this$setValue$iv.setValue(EscalationStatus.RECEIVED);
                break;
            case 18:
                // Writes the ESCALATE status.
                $this$setValue$iv.setValue(EscalationStatus.ESCALATE);
                break;
            case 19:
                $this$setValue$iv.setValue(null);
                break;
            case 20:
                List list = SellerApplicationScreens.stepLabels;
                $this$setValue$iv.setValue(Boolean.FALSE);
                break;
            case 21:
                // Reads the current int and stores one less, with no lower bound, e.g. 3 gives 2
                // and 0 gives -1.
                int decremented = SellerApplicationScreens.readIntState($this$setValue$iv) - 1;
                // The int is boxed to Integer when stored.
                $this$setValue$iv.setValue(decremented);
                break;
            case 22:
                $this$setValue$iv.setValue(null);
                break;
            case 23:
                $this$setValue$iv.setValue(null);
                break;
            case 24:
                $this$setValue$iv.setValue(null);
                break;
            case 25:
                $this$setValue$iv.setValue(null);
                break;
            case 26:
                // Writes HAND_OFF after reading the info texts.
                DeliveryStatus deliveryStatus = DeliveryStatus.HAND_OFF;
                List list2 = OrderDetailUiKt.getInfoTexts();
                $this$setValue$iv.setValue(deliveryStatus);
                break;
            case 27:
                // Writes DELIVERED after reading the info texts.
                DeliveryStatus deliveryStatus2 = DeliveryStatus.DELIVERED;
                List list3 = OrderDetailUiKt.getInfoTexts();
                $this$setValue$iv.setValue(deliveryStatus2);
                break;
            case 28:
                // Writes FAILED after reading the info texts.
                DeliveryStatus deliveryStatus3 = DeliveryStatus.FAILED;
                List list4 = OrderDetailUiKt.getInfoTexts();
                $this$setValue$iv.setValue(deliveryStatus3);
                break;
            // Any variant outside 0 to 28 writes REDISPATCH.
            default:
                DeliveryStatus deliveryStatus4 = DeliveryStatus.REDISPATCH;
                List list5 = OrderDetailUiKt.getInfoTexts();
                $this$setValue$iv.setValue(deliveryStatus4);
                break;
        }
        // Callers that expect a Boolean get one only from variants 2 and 3.
        return result;
    }
}
