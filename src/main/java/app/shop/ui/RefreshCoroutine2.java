package app.shop.ui;

/**
 * Coroutine body that calls the state's onMore callback once and returns. It never suspends.
 */
public final class RefreshCoroutine2 extends F2.j_2 implements M2.e_2 {
    public final PagedListState $this_loadMore;

    public RefreshCoroutine2(PagedListState pagedListState, D2.d_2 continuation) {
        super(2, continuation);
        this.$this_loadMore = pagedListState;
    }

    @Override
    public final D2.d_2 create(Object obj, D2.d_2 continuation) {
        return new RefreshCoroutine2(this.$this_loadMore, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create builds a fresh instance for each run, so each run holds its own continuation.
        return ((RefreshCoroutine2) create((X2.x_2) obj, (D2.d_2) continuation)).invokeSuspend(z2.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E2.a_2 coroutineSingletons = E2.a_2.COROUTINE_SUSPENDED;
        b0.a_2.U(obj);
        this.$this_loadMore.onMore.invoke();
        return z2.z_2.a;
    }
}
