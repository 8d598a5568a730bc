/*
 * Restarts one of two composables from stored arguments. The constructor taking a Throwable and a
 * SearchResp sets variant 0, and invoke replays AccountScreen.SearchResults. The constructor
 * taking a DmMessage sets variant 1, and invoke replays ChatComposablesKt.MessageBubble. The
 * Object and Function fields hold different types per variant and are cast back in invoke, so a
 * field's meaning depends on which constructor built the instance.
 */
package app.shop.ui;

import app.dispute.ui.AccountScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.DmMessage;
import shop.besarfeh.core.network.model.SearchResp;

public final class SearchErrorContent implements Function2 {
    public final int variant;
    public final String text;
    public final boolean flag;
    public final Function1 onChange;
    public final Function0 onAction;
    public final Object primary;
    public final Object content;
    public final Object secondary;
    public final Function handler;
    public final int changed;

    /**
     * For MessageBubble, primary holds a Function0, content a DmMessage and secondary a String,
     * matching the casts in the default branch.
     */
    public SearchErrorContent(String text, boolean flag, Function1 onChange, Function0 onAction, Function0 primary, DmMessage content, String secondary, Function0 handler, int changed) {
        this.variant = 1;
        this.text = text;
        this.flag = flag;
        this.onChange = onChange;
        this.onAction = onAction;
        this.primary = primary;
        this.content = content;
        this.secondary = secondary;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * For SearchResults, primary holds the Throwable, content the SearchResp, secondary a
     * Function1 and handler a Function2. A null in any of them survives the casts.
     */
    public SearchErrorContent(String text, boolean flag, Throwable primary, SearchResp content, Function0 onAction, Function1 onChange, Function1 secondary, Function2 handler, int changed) {
        this.variant = 0;
        this.text = text;
        this.flag = flag;
        this.primary = primary;
        this.content = content;
        this.onAction = onAction;
        this.onChange = onChange;
        this.secondary = secondary;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.variant) {
            case 0: {
                ((Integer) flagsValue).intValue();
                // changed | 1 sets the low bit before updateChangedFlags, so for example 6 becomes
                // 7 and the restarted call always gets that bit set.
                AccountScreen.SearchResults(this.text, this.flag, ((Throwable) this.primary), ((SearchResp) this.content), this.onAction, this.onChange, ((Function1) this.secondary), ((Function2) this.handler), ((Composer) composerValue), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) flagsValue).intValue();
                // The same low-bit rule applies, with the arguments cast back in the order the
                // DmMessage constructor stored them.
                ChatComposablesKt.MessageBubble(this.text, this.flag, this.onChange, this.onAction, ((Function0) this.primary), ((DmMessage) this.content), ((String) this.secondary), ((Function0) this.handler), ((Composer) composerValue), RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
