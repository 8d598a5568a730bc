/*
 * Coroutine body that resets a FormState from a ResetSnapshot: seven of its states are cleared,
 * three are refilled from the snapshot, and SharedStateHolder.sharedState is set to null. invoke
 * makes a fresh instance for the given continuation and runs it straight away; invokeSuspend never
 * suspends and rethrows a failed resume result first.
 */
package app.shop.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetSnapshot $this_apply;
    public final FormState this$0;

    public ResetStateCoroutine(ResetSnapshot resetSnapshot, FormState formState, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = resetSnapshot;
        this.this$0 = formState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetStateCoroutine(this.$this_apply, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetStateCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ResetSnapshot resetSnapshot = this.$this_apply;
        // A null snapshot leaves the form and the shared state untouched.
        if (resetSnapshot != null) {
            FormState formState = this.this$0;
            // Clear the form, then fill it from the snapshot.
            formState.name.setValue("");
            formState.position.setValue(null);
            formState.selected.setValue(null);
            formState.rejectReason.setValue("");
            formState.qualityGrade.setValue(null);
            formState.count.setValue(null);
            formState.expanded.setValue(Boolean.FALSE);
            // selected and expanded are written twice, cleared first and then from the
            // snapshot, so the snapshot value wins.
            formState.selected.setValue(resetSnapshot.errorMessage);
            // name, position, qualityGrade and count keep their cleared values; selected,
            // rejectReason and expanded take values from the snapshot.
            String name = resetSnapshot.name;
            // A null snapshot name falls back to the empty string, the value rejectReason was just
            // cleared to.
            formState.rejectReason.setValue(name != null ? name : "");
            formState.expanded.setValue(resetSnapshot.saving);
            // Cleared last, after the form has been refilled.
            SharedStateHolder.sharedState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
