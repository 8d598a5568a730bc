package app.booking;

import app.seller.live.LiveSetupScreens;

/** Zero-argument action that steps the picked time value. */
public final class TimeStepAction implements M2.a_2 {
    public final int $id;
    public final S.e0_2 state;
    /**
     * @param state The picked value.
     * @param id    Step to apply:
     *              0 = `-= 1`,            3 = `+= 1`,            6 = `+= 23; % 24`,
     *              1 = `+= 55; % 60`,     4 = `-> if(==1) 12 else -=1`,
     *              2 = `+= 5; % 60`,      5 = `-> if(==12) 1 else +=1`,
     *              7 = `+= 1; % 24`,      8 = LiveSetupScreens.selectStep(state, state - 1)
     */
    public TimeStepAction(S.e0_2 state, int id) {
        this.$id = id;
        this.state = state;
    }
    
    public Object invoke() {
        switch (this.$id) {

            case 0:
            {
                // No wrap, so repeated steps keep going below zero.
                this.state.i(this.state.h() - 1);
                return z2.z_2.a;
            }
            
            case 1:
            {
                // Adding 55 mod 60 steps back by 5 without a negative result: 3 -> 58, 30 -> 25. A
                // negative start stays negative, because Java % keeps the sign.
                this.state.i((this.state.h() + 55) % 60);
                return z2.z_2.a;
            }
            
            case 2:
            {
                // Steps forward by 5 with wrap: 55 -> 0, 58 -> 3.
                this.state.i((this.state.h() + 5) % 60);
                return z2.z_2.a;
            }
            
            case 3:
            {
                // No wrap, so the value grows without bound.
                this.state.i(this.state.h() + 1);
                return z2.z_2.a;
            }
            
            case 4:
            {
                // 12-hour range 1..12: 1 wraps to 12, and 7 -> 6.
                this.state.i(this.state.h() != 1 ? this.state.h() - 1 : 12);
                return z2.z_2.a;
            }
            
            case 5:
            {
                // 12 wraps to 1. A value above 12 keeps growing.
                this.state.i(this.state.h() != 12 ? this.state.h() + 1 : 1);
                return z2.z_2.a;
            }
            
            case 6:
            {
                // Adding 23 mod 24 is minus one with wrap: 0 -> 23, 5 -> 4.
                this.state.i((this.state.h() + 23) % 24);
                return z2.z_2.a;
            }
            
            case 7:
            {
                // Wraps 23 -> 0.
                this.state.i((this.state.h() + 1) % 24);
                return z2.z_2.a;
            }
            
            // Ids 8 and above all land here.
            default:
            {
                LiveSetupScreens.selectStep(this.state, this.state.h() - 1);
                return z2.z_2.a;
            }
        }
    }
}
