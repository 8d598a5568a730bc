package app.shop.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import session.SessionStore;

/**
 * Calls modeFlow (the home's see-lives callback) as a two-argument function. Kind 0 passes "SCHEDULED", kind 1 null, kind 2 null
 * and any other kind "LIVE". Only kind 2 passes true as the second argument.
 */
public final class StatusChangeAction implements Function0 {
    public final int kind;
    public final SessionStore viewModel;

    public StatusChangeAction(SessionStore viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function2) this.viewModel.getModeFlow()).invoke("SCHEDULED", Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function2) this.viewModel.getModeFlow()).invoke(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((Function2) this.viewModel.getModeFlow()).invoke(null, Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((Function2) this.viewModel.getModeFlow()).invoke("LIVE", Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
