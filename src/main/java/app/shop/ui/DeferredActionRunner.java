/*
 * Coroutine body that calls $onSubmit once, unless $isBusy was true when the instance was built.
 * The flag is captured as a plain boolean, so a later change to the busy state does not affect a
 * runner that already exists. create copies both values into each fresh instance.
 */
package app.shop.ui;

public final class DeferredActionRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $isBusy;
    public final kotlin.jvm.functions.Function0 $onSubmit;

    public DeferredActionRunner(boolean bl, kotlin.jvm.functions.Function0 actionCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$isBusy = bl;
        this.$onSubmit = actionCallback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new DeferredActionRunner(this.$isBusy, this.$onSubmit, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        // Example: built with $isBusy false, a run calls $onSubmit once; built with true, a run
        // returns with no side effects.
        if (!this.$isBusy) {
            this.$onSubmit.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body on a fresh copy straight away and always returns kotlin.Unit.INSTANCE.
        DeferredActionRunner runner = (DeferredActionRunner) this.create(object, (kotlin.coroutines.Continuation) object2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }
}
