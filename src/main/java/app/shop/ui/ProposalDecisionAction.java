package app.shop.ui;

import shop.besarfeh.core.network.model.Proposal;

/**
 * Kind 0 accepts the proposal and any other kind rejects it. Both go through
 * DisputeScreens.sendOnce, each with its own message text.
 */
public final class ProposalDecisionAction implements M2.a_2 {
    public final int kind;
    public final String message;
    public final Proposal proposal;
    public final X2.x_2 dialogState;
    public final S.Z_2 state;
    public final AsyncStateHolder scope;

    public ProposalDecisionAction(String id, Proposal p, X2.x_2 cs, S.Z_2 ms, AsyncStateHolder sh, int kind) {
        this.kind = kind;
        this.message = id;
        this.proposal = p;
        this.dialogState = cs;
        this.state = ms;
        this.scope = sh;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AcceptProposalAction acceptAction = new AcceptProposalAction(message, proposal, null);
                AsyncStateHolder scope = this.scope;
                // The accept and reject calls differ in the boolean (false vs true) and the
                // trailing int (96 vs 64). Keep each pair with its action.
                DisputeScreens.sendOnce(dialogState, state, scope, acceptAction, "پیشنهاد را پذیرفتید.", false, null, 96);
                return z2.z_2.a;
            }
            default: {
                RejectProposalCoroutine rejectAction = new RejectProposalCoroutine(message, proposal, null);
                AsyncStateHolder scope = this.scope;
                DisputeScreens.sendOnce(dialogState, state, scope, rejectAction, "پیشنهاد رد شد.", true, null, 64);
                return z2.z_2.a;
            }
        }
    }
}
