package app.shop.ui;

/**
 * Both branches make the same ActionRow call, so mode does not change the result.
 */
public final class DelegatedRenderAction implements M2.e_2 {
    public final int mode;
    public final boolean enabled;
    public final M2.a_2 onClick;
    public final M2.c_2 onChange;
    public final boolean checked;
    public final String title;
    public final String subtitle;
    public final int changed;

    /**
     * Constructor order differs from field order: changed and mode come first, and enabled and
     * checked come last. Pass arguments by this order.
     */
    public DelegatedRenderAction(int changed, int mode, M2.a_2 onClick, M2.c_2 onChange, String title, String subtitle, boolean enabled, boolean checked) {
        this.mode = mode;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChange = onChange;
        this.checked = checked;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                S.q_2 composer = (S.q_2) obj;
                ((Integer) obj2).intValue();
                // The low bit of changed is set before S.d_2.Z, as in the other render actions.
                int changedFlags = S.d_2.Z(this.changed | 1);
                ActionRunner.ActionRow(this.enabled, this.onClick, this.onChange, this.checked, this.title, this.subtitle, composer, changedFlags);
                break;
            default:
                S.q_2 composer2 = (S.q_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = S.d_2.Z(this.changed | 1);
                ActionRunner.ActionRow(this.enabled, this.onClick, this.onChange, this.checked, this.title, this.subtitle, composer2, changedFlags2);
                break;
        }
        return z2.z_2.a;
    }
}
