package app.shop.ui;

import java.util.List;

import app.dispute.ui2.AppUtilities;
import shop.besarfeh.core.network.model.Proposal;

/**
 * Two composable bodies share this class. State 0 draws ProposalStatusCard and state 1 draws
 * BarChart. The fields items, onChange and modifier hold different types per state, so they must
 * match the constructor that set state.
 */
public final class ProposalContentRenderer implements M2.e_2 {
    public final int state;

    public final Object items;

    public final boolean isCompact;

    public final z2.e_2 onChange;

    public final boolean isEnabled;

    public final Object modifier;

    public final int changedFlags;

    /**
     * isFetching is stored in isEnabled, and onClick is stored in modifier, which case 0 casts
     * back to M2.a_2.
     */
    public ProposalContentRenderer(Proposal proposal, boolean isCompact, boolean isFetching, M2.a_2 onChangeRequest, M2.a_2 onClick, int changedFlags) {
        this.state = 0;
        this.items = proposal;
        this.isCompact = isCompact;
        this.isEnabled = isFetching;
        this.onChange = onChangeRequest;
        this.modifier = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.state) {
            case 0:
                S.q_2 $composer = (S.q_2) arg0;
                ((Integer) arg1).intValue();
                // Both branches force the low bit of changedFlags on before conversion.
                int $changed = S.d_2.Z(this.changedFlags | 1);
                DisputeScreens.ProposalStatusCard((Proposal) this.items, this.isCompact, this.isEnabled, (M2.a_2) this.onChange, (M2.a_2) this.modifier, $composer, $changed);
                return z2.z_2.a;
            default:
                S.q_2 $composer2 = (S.q_2) arg0;
                ((Integer) arg1).getClass();
                int $changed2 = S.d_2.Z(this.changedFlags | 1);
                boolean enabled = this.isEnabled;
                e0.o_2 modifier = (e0.o_2) this.modifier;
                AppUtilities.BarChart((List) this.items, this.isCompact, (M2.c_2) this.onChange, enabled, modifier, $composer2, $changed2);
                return z2.z_2.a;
        }
    }

    /**
     * In state 1, items must be a List and onChange an M2.c_2, as the default branch casts them.
     */
    public ProposalContentRenderer(List items, boolean isCompact, M2.c_2 onChange, boolean isEnabled, e0.o_2 modifier, int changedFlags) {
        this.state = 1;
        this.items = items;
        this.isCompact = isCompact;
        this.onChange = onChange;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
