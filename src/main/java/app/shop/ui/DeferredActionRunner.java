package app.shop.ui;

/**
 * Runs $onSubmit once per invocation unless it was busy.
 */
public final class DeferredActionRunner extends F2.j_2 implements M2.e_2 {
    public final boolean $isBusy;
    public final M2.a_2 $onSubmit;

    /**
     * The busy value is captured at construction. Later changes do not affect this instance.
     */
    public DeferredActionRunner(boolean bl, M2.a_2 actionCallback, D2.d_2 continuation) {
        this.$isBusy = bl;
        this.$onSubmit = actionCallback;
        super(2, continuation);
    }

    @Override
    public final D2.d_2 create(Object object, D2.d_2 continuation) {
        return new DeferredActionRunner(this.$isBusy, this.$onSubmit, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        b0.a_2.U(object);
        if (!this.$isBusy) {
            this.$onSubmit.invoke();
        }
        return z2.z_2.a;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body on a fresh copy straight away and always returns z2.z_2.a.
        DeferredActionRunner runner = (DeferredActionRunner) this.create(object, (D2.d_2) object2);
        z2.z_2 unit = z2.z_2.a;
        runner.invokeSuspend(unit);
        return unit;
    }
}
