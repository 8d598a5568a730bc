/*
 * Recomposition callback whose constructor picks one of two modes. Mode 0 redraws
 * ProposalStatusCard with a Proposal, two flags and two Function0 callbacks. Mode 1 redraws
 * BarChart with a List, a flag, a Function1, a second flag and a Modifier. The modes share fields
 * with loose types (Object, Function), and each branch casts them back, so each field holds
 * whatever its mode's constructor put there. Both branches reuse the stored changed flags with bit
 * 0 set.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import analytics.ui.SellerAnalyticsScreenKt;
import shop.besarfeh.core.network.model.Proposal;

public final class ProposalContentRenderer implements Function2 {
    /**
     * 0 from the Proposal constructor and 1 from the List constructor; any value other than 0
     * takes the BarChart branch.
     */
    public final int state;

    public final Object items;

    public final boolean isCompact;

    public final Function onChange;

    public final boolean isEnabled;

    public final Object modifier;

    /**
     * Changed flags of the first call; bit 0 is added before each recomposition.
     */
    public final int changedFlags;

    /**
     * isFetching is stored in isEnabled, and onClick is stored in modifier, which case 0 casts
     * back to Function0.
     */
    public ProposalContentRenderer(Proposal proposal, boolean isCompact, boolean isFetching, Function0 onChangeRequest, Function0 onClick, int changedFlags) {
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
                Composer $composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DisputeScreens.ProposalStatusCard((Proposal) this.items, this.isCompact, this.isEnabled, (Function0) this.onChange, (Function0) this.modifier, $composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) arg0;
                ((Integer) arg1).getClass();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean enabled = this.isEnabled;
                Modifier modifier = (Modifier) this.modifier;
                // The argument order differs from mode 0: the callback comes before the enabled
                // flag, and the modifier comes last.
                SellerAnalyticsScreenKt.BarChart((List) this.items, this.isCompact, (Function1) this.onChange, enabled, modifier, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }

    /**
     * In state 1, items must be a List and onChange an Function1, as the default branch casts them.
     */
    public ProposalContentRenderer(List items, boolean isCompact, Function1 onChange, boolean isEnabled, Modifier modifier, int changedFlags) {
        this.state = 1;
        this.items = items;
        this.isCompact = isCompact;
        this.onChange = onChange;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
