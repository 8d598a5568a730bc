package app.shop.ui;

import app.dispute.ui2.AppUtilities;

/**
 * Coroutine body that sets the given state to null each time it runs. It never suspends and has no
 * other effect.
 */
public final class ClearValueCoroutine extends F2.j_2 implements M2.e_2 {
    public final S.Z_2 state;

    public ClearValueCoroutine(S.Z_2 shouldRestart, D2.d_2 completion) {
        super(2, completion);
        this.state = shouldRestart;
    }

    @Override
    public final D2.d_2 create(Object arg1, D2.d_2 arg2) {
        return new ClearValueCoroutine(state, arg2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each call builds a fresh instance through create and resets the same captured state.
        ClearValueCoroutine coroutine = (ClearValueCoroutine) create((X2.x_2) arg1, (D2.d_2) arg2);
        z2.z_2 unit = z2.z_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E2.a_2 suspended = E2.a_2.COROUTINE_SUSPENDED;
        AppUtilities.throwIfFailure(result);
        state.setValue(null);
        return z2.z_2.a;
    }
}
