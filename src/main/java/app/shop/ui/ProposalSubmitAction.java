/*
 * Submit callback that marks loading, then starts a SubmitDisputeAction coroutine in the captured
 * scope unless one has already been started. A submittedState flag guards against a second launch.
 * The two context strings, the NavController, the error and result states and that flag are all
 * handed to the coroutine.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ProposalSubmitAction implements Function0<Unit> {
    public final String title;
    public final String body;
    public final CoroutineScope session;
    public final MutableState loadingState;
    public final MutableState submittedState;
    public final String contextA;
    public final String contextB;
    public final NavController scope;
    public final MutableState errorState;
    public final MutableState resultState;

    public ProposalSubmitAction(
            String titleArg,
            String bodyArg,
            CoroutineScope sessionArg,
            MutableState loadingStateArg,
            MutableState submittedStateArg,
            String contextAArg,
            String contextBArg,
            NavController scopeArg,
            MutableState errorStateArg,
            MutableState resultStateArg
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
    public final Unit invoke() {
        Boolean trueValue = Boolean.TRUE;
        // loadingState is set to true before either early return, so it becomes true even when
        // nothing launches.
        loadingState.setValue(trueValue);
        // Returns when title or body is non-null, so a launch happens only when both are null.
        if (title != null || body != null) {
            return Unit.INSTANCE;
        }
        MutableState submitted = submittedState;
        // submittedState must hold a non-null Boolean; if it is already true, for example after an
        // earlier tap, nothing more happens.
        if (((Boolean) submitted.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // The flag is set before the coroutine is even started, so a second invoke made before the
        // coroutine runs still sees true.
        submitted.setValue(trueValue);

        String first = contextA;
        String second = contextB;
        MutableState errors = errorState;
        MutableState results = resultState;
        NavController nav = scope;
        SubmitDisputeAction action = new SubmitDisputeAction(first, second, nav, errors, results, submitted);

        BuildersKt.launch(session, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
    }
}
