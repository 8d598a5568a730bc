/*
 * Makes a single FetchController.load call chosen by the stored id and returns Unit. The id is
 * fixed at construction, so each instance always makes the same call.
 */
package app.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-argument action that calls load on the controller: id 3 passes true, the other ids false. */
public final class FlagSetterAction implements Function0 {
    public final int $id;
    public final FetchController controller;
    public FlagSetterAction(FetchController fetchController, int id) {
        this.$id = id;
        this.controller = fetchController;
    }
    
    public Object invoke() {
        // Ids 0, 1 and 2 each call load(false). Every other id, including 3, negative ids and
        // anything above 3, falls to the default and calls load(true).
        switch (this.$id) {

            case 0:
            {
                this.controller.load(false);
                return Unit.INSTANCE;
            }
            
            case 1:
            {
                this.controller.load(false);
                return Unit.INSTANCE;
            }
            
            case 2:
            {
                this.controller.load(false);
                return Unit.INSTANCE;
            }
            
            default:
            {
                this.controller.load(true);
                return Unit.INSTANCE;
            }
        }
    }
}
