/*
 * Restart callback that holds every argument of one of two large composables so that Compose can
 * call it again: kind 0 re-runs AccountScreen.LiveRoomContent and kind 1 re-runs
 * ChatScreenKt.RoomContent. Fields are typed loosely (Object, kotlin.Function) so that one set of
 * slots can carry either call's arguments. Invoke casts each slot back to the type its kind's
 * constructor stored. Two words of changed bits are kept because both callees take a low and a
 * high changed argument.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.navigation.NavController;
import app.dispute.ui.AccountScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dispute.ui.ChatScreenKt;
import shop.besarfeh.core.network.model.LiveDetail;
import shop.besarfeh.core.network.model.RoomSnapshot;
import shop.besarfeh.core.network.model.WalletResp;

public final class MultiSectionAction implements Function2 {
    /**
     * Fixed by the constructor used, 0 or 1, so the slot types always match the casts in invoke.
     */
    public final int kind;
    /**
     * Object so it can hold a LiveDetail for kind 0 or a RoomSnapshot for kind 1.
     */
    public final Object cfg;
    public final boolean flag;
    /**
     * Holds a WalletResp for kind 0 and a DemoItemGenerator for kind 1.
     */
    public final Object flow;
    public final NavController scope;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * kotlin.Function lets this slot hold a Function0 in kind 0 and a Function2 in kind 1; the
     * fourth, fifth and seventh slots are widened the same way.
     */
    public final kotlin.Function thirdCallback;
    public final kotlin.Function fourthCallback;
    public final kotlin.Function fifthCallback;
    /**
     * Holds a Function0 for kind 0 and a String for kind 1.
     */
    public final Object sixthValue;
    public final Function1 cb;
    public final kotlin.Function seventhCallback;
    /**
     * Changed bits for the first group of parameters; invoke sets the low bit on this word only.
     */
    public final int bits1;
    /**
     * Changed bits for the remaining parameters, passed through updateChangedFlags without the low
     * bit.
     */
    public final int bits2;

    /**
     * Kind 0: cfg holds a LiveDetail, flow a WalletResp, and the callback slots and sixthValue
     * hold Function0 values. Invoke casts them back to these types.
     */
    public MultiSectionAction(
            LiveDetail cfgArg,
            boolean flagArg,
            WalletResp flowArg,
            NavController scopeArg,
            Function0 firstActionArg,
            Function0 secondActionArg,
            Function0 thirdCallbackArg,
            Function0 fourthCallbackArg,
            Function0 fifthCallbackArg,
            Function0 sixthValueArg,
            Function1 cbArg,
            Function0 seventhCallbackArg,
            int bits1Arg,
            int bits2Arg
    ) {
        kind = 0;
        this.cfg = cfgArg;
        this.flag = flagArg;
        this.flow = flowArg;
        this.scope = scopeArg;
        this.firstAction = firstActionArg;
        this.secondAction = secondActionArg;
        this.thirdCallback = thirdCallbackArg;
        this.fourthCallback = fourthCallbackArg;
        this.fifthCallback = fifthCallbackArg;
        this.sixthValue = sixthValueArg;
        this.cb = cbArg;
        this.seventhCallback = seventhCallbackArg;
        this.bits1 = bits1Arg;
        this.bits2 = bits2Arg;
    }

    /**
     * Kind 1: cfg holds a RoomSnapshot, flow a DemoItemGenerator and sixthValue a String.
     * fifthCallback and seventhCallback hold ComposableLambda values. The argument order differs from the
     * kind 0 constructor, with cb third.
     */
    public MultiSectionAction(
            RoomSnapshot cfgArg,
            boolean flagArg,
            Function1 cbArg,
            DemoItemGenerator flowArg,
            NavController scopeArg,
            Function0 firstActionArg,
            Function0 secondActionArg,
            Function2 thirdCallbackArg,
            Function1 fourthCallbackArg,
            ComposableLambda fifthCallbackArg,
            String sixthValueArg,
            ComposableLambda seventhCallbackArg,
            int bits1Arg,
            int bits2Arg
    ) {
        kind = 1;
        this.cfg = cfgArg;
        this.flag = flagArg;
        this.cb = cbArg;
        this.flow = flowArg;
        this.scope = scopeArg;
        this.firstAction = firstActionArg;
        this.secondAction = secondActionArg;
        this.thirdCallback = thirdCallbackArg;
        this.fourthCallback = fourthCallbackArg;
        this.fifthCallback = fifthCallbackArg;
        this.sixthValue = sixthValueArg;
        this.seventhCallback = seventhCallbackArg;
        this.bits1 = bits1Arg;
        this.bits2 = bits2Arg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The low bit belongs to the first changed word only, so bits2 is passed through
                // unmodified.
                int changed = RecomposeScopeImplKt.updateChangedFlags(bits1 | 1);
                int changedHigh = RecomposeScopeImplKt.updateChangedFlags(bits2);
                LiveDetail cfg = (LiveDetail) this.cfg;
                Function1 cb = this.cb;
                Function0 seventhCallback = (Function0) this.seventhCallback;
                // A slot holding the wrong type for this kind would throw ClassCastException here;
                // fixing kind in each constructor keeps the types matched.
                AccountScreen.LiveRoomContent(cfg, flag, (WalletResp) flow, scope, firstAction, secondAction, (Function0) thirdCallback, (Function0) fourthCallback, (Function0) fifthCallback, (Function0) sixthValue, cb, seventhCallback, composer, changed, changedHigh);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(bits1 | 1);
                int changedHigh = RecomposeScopeImplKt.updateChangedFlags(bits2);
                RoomSnapshot rcfg = (RoomSnapshot) this.cfg;
                // ComposableLambda implements Compose's Function2 and Function4 interfaces, so the
                // two content slots can be handed to RoomContent at those arities.
                Function2 content = (ComposableLambda) this.fifthCallback;
                kotlin.jvm.functions.Function4 extraContent = (ComposableLambda) this.seventhCallback;
                // Argument order follows RoomContent: cb comes third, as in the kind 1
                // constructor, and sixthValue is passed as the String after content.
                ChatScreenKt.RoomContent(rcfg, flag, cb, (DemoItemGenerator) flow, scope, firstAction, secondAction, (Function2) thirdCallback, (Function1) fourthCallback, content, (String) sixthValue, extraContent, composer, changed, changedHigh);
                return Unit.INSTANCE;
            }
        }
    }
}
