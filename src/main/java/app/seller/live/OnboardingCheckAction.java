/*
 * Coroutine body that, when the wizard counter in core is on step 6, starts a preflight request
 * for the string held in main, but only while inbound holds no result and the handlerInbox flag is
 * false. create copies the five captured states into a fresh instance for each run; invoke builds
 * that instance and calls invokeSuspend directly, and invokeSuspend never suspends. The request
 * itself runs as a PreflightLiveAction launched in the stored appScope, which receives inbound and
 * the handlerInbox flag.
 */
package app.seller.live;

import java.util.List;

import kotlin.jvm.functions.Function2;
import app.dispute.ui2.AppUtilities;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.PreflightResult;

public final class OnboardingCheckAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableIntState core;

    public final CoroutineScope handlerFalse;
    public final MutableState handlerInbox;

    public final MutableState main;

    public final MutableState inbound;

    public OnboardingCheckAction(MutableIntState counterState, MutableState categories, MutableState errorState, MutableState isRefreshing, CoroutineScope appScope, Continuation continuation) {
        super(2, continuation);
        this.main = categories;
        this.inbound = errorState;
        this.core = counterState;
        this.handlerInbox = isRefreshing;
        this.handlerFalse = appScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped and only the continuation is taken, so the launch below
        // always goes to handlerFalse rather than to the scope this coroutine runs in.
        return new OnboardingCheckAction(this.core, this.main, this.inbound, this.handlerInbox, this.handlerFalse, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OnboardingCheckAction onboardingCheckAction = (OnboardingCheckAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        onboardingCheckAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = LiveSetupScreens.getStepTitles();
        // On step 6, start the preflight once when a value is set and no result is known yet
        if (this.core.getIntValue() == 6) {
            String str = (String) this.main.getValue();
            if (str != null && ((PreflightResult) this.inbound.getValue()) == null) {
                MutableState mutableState = this.handlerInbox;
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    CoroutineScope appScope = this.handlerFalse;
                    // main is read again and checked for null again, and only this second value is
                    // sent to the preflight.
                    String str2 = (String) this.main.getValue();
                    if (str2 != null) {
                        // The flag is set before the launch, so a run that starts while the
                        // request is in flight sees TRUE and does not launch a second one.
                        mutableState.setValue(Boolean.TRUE);
                        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreflightLiveAction(str2, this.inbound, mutableState));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
