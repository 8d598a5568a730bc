/*
 * Accept or reject callback for a proposal. When invoked it builds an AcceptProposalCoroutine for
 * kind 0, or a RejectProposalCoroutine for any other kind, from the captured id and Proposal. It
 * then hands that coroutine to DisputeScreens.sendOnce together with the coroutine scope, state,
 * AsyncStateHolder, a message text and a boolean.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.Proposal;

public final class ProposalDecisionAction implements Function0<Unit> {
    public final int kind;
    public final String message;
    public final Proposal proposal;
    public final CoroutineScope dialogState;
    public final MutableState state;
    public final AsyncStateHolder scope;

    public ProposalDecisionAction(String id, Proposal p, CoroutineScope cs, MutableState ms, AsyncStateHolder sh, int kind) {
        this.kind = kind;
        // message holds the id passed in, which becomes the first argument of both coroutines.
        this.message = id;
        this.proposal = p;
        this.dialogState = cs;
        this.state = ms;
        this.scope = sh;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                AcceptProposalCoroutine acceptAction = new AcceptProposalCoroutine(message, proposal);
                AsyncStateHolder scope = this.scope;
                // Accept passes false as the last argument and reject passes true; each kind also
                // has its own message text.
                DisputeScreens.sendOnce(dialogState, state, scope, acceptAction, "پیشنهاد را پذیرفتید.", false);
                return Unit.INSTANCE;
            }
            default: {
                RejectProposalCoroutine rejectAction = new RejectProposalCoroutine(message, proposal);
                AsyncStateHolder scope = this.scope;
                DisputeScreens.sendOnce(dialogState, state, scope, rejectAction, "پیشنهاد رد شد.", true);
                return Unit.INSTANCE;
            }
        }
    }
}
