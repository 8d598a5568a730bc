package app.shop.ui;

public final class RefreshCoroutine extends F2.j_2 implements M2.e_2 {
    public final ListViewModel viewModel;

    public RefreshCoroutine(ListViewModel listViewModel, D2.d_2 continuation) {
        super(2, continuation);
        this.viewModel = listViewModel;
    }

    /**
     * Each launch gets a new instance bound to the same viewModel, so no state carries over
     * between runs.
     */
    @Override
    public final D2.d_2 create(Object obj, D2.d_2 continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((X2.x_2) obj, (D2.d_2) obj2)).invokeSuspend(z2.z_2.a);
    }

    /**
     * This runs to completion on the first resume and never suspends. obj goes to b0.a_2.U before
     * refresh() is called.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        E2.a_2 suspended = E2.a_2.COROUTINE_SUSPENDED;
        b0.a_2.U(obj);
        this.viewModel.refresh();
        return z2.z_2.a;
    }
}
