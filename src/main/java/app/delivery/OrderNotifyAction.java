/*
 * Runs one of two order updates as a no-argument callback. Variant 0 hands
 * OrderDetailUiKt.launchAction a MarkDeliveredRequest under the key "deliv", and any other variant
 * hands it a MarkPackedRequest under "packed". Both paths pass along the launcher, suspend
 * function and mutable state captured at construction, plus a fixed message string.
 */
package app.delivery;

import app.booking.SingleFlightLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import shop.besarfeh.core.network.model.OrderDetail;
import androidx.compose.runtime.MutableState;

public final class OrderNotifyAction implements Function0<Unit> {

    public final int variant;

    public final OrderDetail orderDetail;

    public final SingleFlightLauncher singleFlightLauncher;

    public final Function1 suspendFunction1;

    public final MutableState mutableState;

    /**
     * The argument order differs from the field order, since variant comes last here.
     */
    public OrderNotifyAction(OrderDetail orderDetail, SingleFlightLauncher singleFlightLauncher, Function1 suspendFunction1, MutableState mutableState, int variant) {
        this.variant = variant;
        this.orderDetail = orderDetail;
        this.singleFlightLauncher = singleFlightLauncher;
        this.suspendFunction1 = suspendFunction1;
        this.mutableState = mutableState;
    }

    @Override
    public final Unit invoke() {
        int variant = this.variant;
        OrderDetail orderDetail = this.orderDetail;
        MutableState mutableState = this.mutableState;
        Function1 suspendFunction1 = this.suspendFunction1;
        SingleFlightLauncher singleFlightLauncher = this.singleFlightLauncher;
        // Only 0 selects the delivered path. 1 or any other value selects the packed path.
        switch (variant) {
            case 0:
                // Each invoke builds a fresh request from the stored order detail, with null as
                // its second argument.
                OrderDetailUiKt.launchAction(singleFlightLauncher, suspendFunction1, mutableState, "deliv",
                        "\u0627\u0639\u0644\u0627\u0645 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f\u061b \u0633\u0641\u0627\u0631\u0634 \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0623\u06cc\u06cc\u062f \u062e\u0631\u06cc\u062f\u0627\u0631 \u0627\u0633\u062a.",
                        new MarkDeliveredRequest(orderDetail, null));
                break;
            default:
                OrderDetailUiKt.launchAction(singleFlightLauncher, suspendFunction1, mutableState, "packed",
                        "\u0633\u0641\u0627\u0631\u0634 \u0628\u0647\u200c\u0639\u0646\u0648\u0627\u0646 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0634\u062f\u0647 \u062b\u0628\u062a \u0634\u062f.",
                        new MarkPackedRequest(orderDetail, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
