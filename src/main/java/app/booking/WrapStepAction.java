package app.booking;

/** Zero-argument action that steps the picked value with a 1-based wrap. */
public final class WrapStepAction implements M2.a_2 {
    public final int $id;
    public final int wrapAt;
    public final S.e0_2 state;

    /**
     * @param wrapAt Largest value before wrapping back to 1.
     * @param state  The picked value.
     * @param id     Step to apply:
     *               0 = `state -> if(==1) wrapAt else -=1`,
     *               1 = `state -> if(< wrapAt) +=1 else 1`
     */
    public WrapStepAction(int wrapAt, S.e0_2 state, int id) {
        this.$id = id;
        this.wrapAt = wrapAt;
        this.state = state;
    }
    
    public Object invoke() {
        switch (this.$id) {

            case 0:
            {
                // With wrapAt 12: 1 -> 12 and 5 -> 4. Values of 0 or below keep decreasing.
                this.state.i(this.state.h() == 1 ? this.wrapAt : this.state.h() - 1);
                return z2.z_2.a;
            }
            
            default:
            {
                // With wrapAt 12: 11 -> 12 and 12 -> 1. Any value above wrapAt also resets to 1.
                this.state.i(this.state.h() < this.wrapAt ? this.state.h() + 1 : 1);
                return z2.z_2.a;
            }
        }
    }
}
