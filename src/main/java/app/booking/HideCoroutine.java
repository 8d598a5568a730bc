package app.booking;

import app.dispute.ui2.AppUtilities;

/** Coroutine that calls load(false) on the controller. */
public final class HideCoroutine extends F2.j_2 implements M2.e_2 {
    public final FetchController $controller;

    public HideCoroutine(FetchController fetchController, D2.d_2 continuation) {
        super(2, continuation);
        this.$controller = fetchController;
    }

    public D2.d_2 create(Object value, D2.d_2 continuation) {
        return new HideCoroutine(this.$controller, continuation);
    }

    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, so the stored coroutine is never
        // resumed itself.
        return ((HideCoroutine)create((X2.x_2)scope, (D2.d_2)continuation)).invokeSuspend(z2.z_2.a);
    }

    public Object invokeSuspend(Object o) {
        E2.a_2 coroutineSingletons = E2.a_2.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so load is not called.
        AppUtilities.throwIfFailure(o);
        // Has no suspension point, so the body finishes in a single step.
        this.$controller.load(false);
        return z2.z_2.a;
    }
}
