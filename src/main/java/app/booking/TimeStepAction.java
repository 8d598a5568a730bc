/*
 * Applies one fixed arithmetic step to a MutableIntState each time it is invoked, with the step
 * chosen by the id given at construction. Cases 1, 2, 6 and 7 wrap with Java's %, which keeps the
 * sign of the left operand, so a start value far enough below zero can give a negative result.
 */
package app.booking;

import app.seller.live.LiveSetupScreens;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-argument action that steps the picked time value. */
public final class TimeStepAction implements Function0<Unit> {
    public final int $id;
    public final MutableIntState state;
    /**
     * @param state The picked value.
     * @param id    Step to apply:
     *              0 = `-= 1`,            3 = `+= 1`,            6 = `+= 23; % 24`,
     *              1 = `+= 55; % 60`,     4 = `-> if(==1) 12 else -=1`,
     *              2 = `+= 5; % 60`,      5 = `-> if(==12) 1 else +=1`,
     *              7 = `+= 1; % 24`,      8 = LiveSetupScreens.selectStep(state, state - 1)
     */
    public TimeStepAction(MutableIntState state, int id) {
        this.$id = id;
        this.state = state;
    }
    
    public Unit invoke() {
        switch (this.$id) {

            case 0:
            {
                this.state.setIntValue(this.state.getIntValue() - 1);
                return Unit.INSTANCE;
            }
            
            case 1:
            {
                // Adding 55 and then taking % 60 steps back by 5 with wrap: 3 becomes 58 and 20
                // becomes 15.
                this.state.setIntValue((this.state.getIntValue() + 55) % 60);
                return Unit.INSTANCE;
            }
            
            case 2:
            {
                // Steps forward by 5 with wrap: 58 becomes 3.
                this.state.setIntValue((this.state.getIntValue() + 5) % 60);
                return Unit.INSTANCE;
            }
            
            case 3:
            {
                this.state.setIntValue(this.state.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            
            case 4:
            {
                // Wraps 1 down to 12. Any other value, including 0, just drops by 1, so 0 becomes
                // -1.
                this.state.setIntValue(this.state.getIntValue() != 1 ? this.state.getIntValue() - 1 : 12);
                return Unit.INSTANCE;
            }
            
            case 5:
            {
                // Wraps 12 up to 1. Values above 12 keep rising, so 13 becomes 14.
                this.state.setIntValue(this.state.getIntValue() != 12 ? this.state.getIntValue() + 1 : 1);
                return Unit.INSTANCE;
            }
            
            case 6:
            {
                // Adding 23 and taking % 24 is one step back: 0 becomes 23 and 5 becomes 4.
                this.state.setIntValue((this.state.getIntValue() + 23) % 24);
                return Unit.INSTANCE;
            }
            
            case 7:
            {
                this.state.setIntValue((this.state.getIntValue() + 1) % 24);
                return Unit.INSTANCE;
            }
            
            default:
            {
                // Every id outside 0 to 7 reaches this call, which passes LiveSetupScreens.setStep
                // one less than the current value.
                LiveSetupScreens.setStep(this.state, this.state.getIntValue() - 1);
                return Unit.INSTANCE;
            }
        }
    }
}
