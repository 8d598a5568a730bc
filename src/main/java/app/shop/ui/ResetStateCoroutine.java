package app.shop.ui;

/**
 * Clears a FormState, then applies the snapshot. A null snapshot leaves the form untouched.
 */
public final class ResetStateCoroutine extends F2.j_2 implements M2.e_2 {
    public final ResetSnapshot $this_apply;
    public final FormState this$0;

    public ResetStateCoroutine(ResetSnapshot resetSnapshot, FormState formState, D2.d_2 continuation) {
        super(2, continuation);
        this.$this_apply = resetSnapshot;
        this.this$0 = formState;
    }

    @Override
    public final D2.d_2 create(Object obj, D2.d_2 continuation) {
        return new ResetStateCoroutine(this.$this_apply, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetStateCoroutine) create((X2.x_2) obj, (D2.d_2) continuation)).invokeSuspend(z2.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E2.a_2 coroutineSingletons = E2.a_2.COROUTINE_SUSPENDED;
        b0.a_2.U(obj);
        ResetSnapshot resetSnapshot = this.$this_apply;
        if (resetSnapshot != null) {
            FormState formState = this.this$0;
            // Clear the form, then fill it from the snapshot.
            formState.query.setValue("");
            formState.selectedId.setValue(null);
            formState.errorMessage.setValue(null);
            formState.name.setValue("");
            formState.expiry.setValue(null);
            formState.cvv.setValue(null);
            formState.isSaving.setValue(Boolean.FALSE);
            // errorMessage and isSaving are written twice, cleared first and then from the
            // snapshot, so the snapshot value wins.
            formState.errorMessage.setValue(resetSnapshot.errorMessage);
            String name = resetSnapshot.name;
            // A null name becomes the empty string, matching the cleared value.
            formState.name.setValue(name != null ? name : "");
            formState.isSaving.setValue(resetSnapshot.saving);
            // The shared state is reset last, and only when a snapshot was given.
            SharedStateHolder.sharedState.setValue(null);
        }
        return z2.z_2.a;
    }
}
