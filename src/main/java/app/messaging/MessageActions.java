/*
 * Message-level actions bound to one DmMessage and its chat callbacks: variants 0 and 1 both reply
 * to the message, and any other variant reacts to it with a fixed reaction string and TRUE.
 */
package app.messaging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import shop.besarfeh.core.network.model.DmMessage;

public final class MessageActions implements Function0 {
    public final int variant;
    public final ChatCallbacks $callbacks;
    public final DmMessage $msg;

    public MessageActions(ChatCallbacks chatCallbacks, DmMessage dmMessage, int i) {
        this.variant = i;
        this.$callbacks = chatCallbacks;
        this.$msg = dmMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$callbacks.onReply.invoke(this.$msg);
                return Unit.INSTANCE;
            case 1:
                this.$callbacks.onReply.invoke(this.$msg);
                return Unit.INSTANCE;
            default:
                Function3 function3 = this.$callbacks.onReact;
                Boolean bool = Boolean.TRUE;
                // Passes the message, the fixed reaction string and TRUE to onReact in that order.
                function3.invoke(this.$msg, "\u2764\ufe0f", bool);
                return Unit.INSTANCE;
        }
    }
}
