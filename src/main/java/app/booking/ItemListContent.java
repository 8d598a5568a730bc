package app.booking;

import java.util.ArrayList;

/**
 * Content lambda hosting [TicketList.renderTickets]; both ids render the same way.
 */
public final class ItemListContent implements M2.e_2 {
    public final int $id;
    public final ArrayList $items;
    public final boolean $enabled;
    public final e0.o_2 $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * The list is held by reference, so changes made to it after construction are seen at render
     * time.
     */
    public ItemListContent(ArrayList items, boolean enabled, e0.o_2 modifier, int changed, int defaults, int id) {
        this.$id = id;
        this.$items = items;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    public Object invoke(Object composerArg, Object flagsArg) {
        // Both ids call the same method, so the id does not affect rendering.
        switch (this.$id) {

            case 0:
            {
                invoke((S.q_2)composerArg, ((Integer)flagsArg).intValue());
                return z2.z_2.a;
            }
            
            default:
            {
                invoke((S.q_2)composerArg, ((Integer)flagsArg).intValue());
                return z2.z_2.a;
            }
        }
    }
    public void invoke(S.q_2 composer, int flags) {
        // Forces the lowest bit of the captured changed mask; the caller's flags are ignored and
        // $$default is passed as stored.
        int updated = S.d_2.Z(this.$$changed | 1);
        TicketList.renderTickets(this.$items, this.$enabled, this.$modifier, composer, updated, this.$$default);
    }
}
