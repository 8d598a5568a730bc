package app.shop.ui;

/**
 * Submits a dispute at most once. loadingState becomes TRUE first. The submit runs only when title
 * and body are both null and submittedState is still false.
 */
public final class ProposalSubmitAction implements M2.a_2 {
    public final String title;
    public final String body;
    public final c3.c_2 session;
    public final S.Z_2 loadingState;
    public final S.Z_2 submittedState;
    public final String contextA;
    public final String contextB;
    public final E1.J_2 scope;
    public final S.Z_2 errorState;
    public final S.Z_2 resultState;

    public ProposalSubmitAction(
            String titleArg,
            String bodyArg,
            c3.c_2 sessionArg,
            S.Z_2 loadingStateArg,
            S.Z_2 submittedStateArg,
            String contextAArg,
            String contextBArg,
            E1.J_2 scopeArg,
            S.Z_2 errorStateArg,
            S.Z_2 resultStateArg
    ) {
        this.title = titleArg;
        this.body = bodyArg;
        this.session = sessionArg;
        this.loadingState = loadingStateArg;
        this.submittedState = submittedStateArg;
        this.contextA = contextAArg;
        this.contextB = contextBArg;
        this.scope = scopeArg;
        this.errorState = errorStateArg;
        this.resultState = resultStateArg;
    }

    @Override
    public final Object invoke() {
        Boolean trueValue = Boolean.TRUE;
        loadingState.setValue(trueValue);
        // loadingState is already TRUE on this path, so it stays set when either title or body is
        // non-null.
        if (title != null || body != null) {
            return z2.z_2.a;
        }
        S.Z_2 submitted = submittedState;
        if (((Boolean) submitted.getValue()).booleanValue()) {
            return z2.z_2.a;
        }
        // Setting submittedState before launching makes a repeat click return at the check above,
        // so only one SubmitDisputeAction starts. The same state is handed to that action.
        submitted.setValue(trueValue);

        String first = contextA;
        String second = contextB;
        S.Z_2 errors = errorState;
        S.Z_2 results = resultState;
        E1.J_2 nav = scope;
        SubmitDisputeAction action = new SubmitDisputeAction(first, second, nav, errors, results, submitted, null);

        X2.z_2.w(session, null, null, action, 3);
        return z2.z_2.a;
    }
}
