package app.booking;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-argument action that steps the picked value with a 1-based wrap. */
public final class WrapStepAction implements Function0 {
    public final int $id;
    public final int wrapAt;
    public final MutableIntState state;

    /**
     * @param wrapAt Largest value before wrapping back to 1.
     * @param state  The picked value.
     * @param id     Step to apply:
     *               0 = `state -> if(==1) wrapAt else -=1`,
     *               1 = `state -> if(< wrapAt) +=1 else 1`
     */
    public WrapStepAction(int wrapAt, MutableIntState state, int id) {
        this.$id = id;
        this.wrapAt = wrapAt;
        this.state = state;
    }
    
    public Object invoke() {
        switch (this.$id) {

            case 0:
            {
                // With wrapAt 12: 1 -> 12 and 5 -> 4. Values of 0 or below keep decreasing.
                this.state.setIntValue(this.state.getIntValue() == 1 ? this.wrapAt : this.state.getIntValue() - 1);
                return Unit.INSTANCE;
            }
            
            default:
            {
                // With wrapAt 12: 11 -> 12 and 12 -> 1. Any value above wrapAt also resets to 1.
                this.state.setIntValue(this.state.getIntValue() < this.wrapAt ? this.state.getIntValue() + 1 : 1);
                return Unit.INSTANCE;
            }
        }
    }
}
