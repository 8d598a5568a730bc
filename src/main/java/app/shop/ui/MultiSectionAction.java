package app.shop.ui;

import app.dispute.ui.AccountScreen;
import app.dispute.ui.ChatScreenKt;
import shop.besarfeh.core.network.model.LiveDetail;
import shop.besarfeh.core.network.model.RoomSnapshot;
import shop.besarfeh.core.network.model.WalletResp;

/**
 * Two deferred calls share this class. Kind 0 re-invokes AccountScreen.LiveRoomContent and kind 1
 * re-invokes ChatScreenKt.RoomContent. Fields are typed loosely because each constructor stores
 * different types in the same slots.
 */
public final class MultiSectionAction implements M2.e_2 {
    public final int kind;
    public final Object cfg;
    public final boolean flag;
    public final Object flow;
    public final E1.J_2 scope;
    public final M2.a_2 firstAction;
    public final M2.a_2 secondAction;
    public final z2.e_2 thirdCallback;
    public final z2.e_2 fourthCallback;
    public final z2.e_2 fifthCallback;
    public final Object sixthValue;
    public final M2.c_2 cb;
    public final z2.e_2 seventhCallback;
    public final int bits1;
    public final int bits2;

    /**
     * Kind 0: cfg holds a LiveDetail, flow a WalletResp, and the callback slots and sixthValue
     * hold M2.a_2 values. Invoke casts them back to these types.
     */
    public MultiSectionAction(
            LiveDetail cfgArg,
            boolean flagArg,
            WalletResp flowArg,
            E1.J_2 scopeArg,
            M2.a_2 firstActionArg,
            M2.a_2 secondActionArg,
            M2.a_2 thirdCallbackArg,
            M2.a_2 fourthCallbackArg,
            M2.a_2 fifthCallbackArg,
            M2.a_2 sixthValueArg,
            M2.c_2 cbArg,
            M2.a_2 seventhCallbackArg,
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
     * fifthCallback and seventhCallback hold a0.a_2 values. The argument order differs from the
     * kind 0 constructor, with cb third.
     */
    public MultiSectionAction(
            RoomSnapshot cfgArg,
            boolean flagArg,
            M2.c_2 cbArg,
            DemoItemGenerator flowArg,
            E1.J_2 scopeArg,
            M2.a_2 firstActionArg,
            M2.a_2 secondActionArg,
            M2.e_2 thirdCallbackArg,
            M2.c_2 fourthCallbackArg,
            a0.a_2 fifthCallbackArg,
            String sixthValueArg,
            a0.a_2 seventhCallbackArg,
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
        // Each branch casts the fields back to the types its own constructor stored. Pairing a
        // kind with the other constructor's values fails with ClassCastException.
        switch (kind) {
            case 0: {
                S.q_2 composer = (S.q_2) composerArg;
                ((Integer) changedArg).getClass();
                // Only bits1 has bit 0 forced on, so bits1 4 becomes 5. bits2 goes to Z unchanged.
                int changed = S.d_2.Z(bits1 | 1);
                int changedHigh = S.d_2.Z(bits2);
                LiveDetail cfg = (LiveDetail) this.cfg;
                M2.c_2 cb = this.cb;
                M2.a_2 seventhCallback = (M2.a_2) this.seventhCallback;
                AccountScreen.LiveRoomContent(cfg, flag, (WalletResp) flow, scope, firstAction, secondAction, (M2.a_2) thirdCallback, (M2.a_2) fourthCallback, (M2.a_2) fifthCallback, (M2.a_2) sixthValue, cb, seventhCallback, composer, changed, changedHigh);
                return z2.z_2.a;
            }
            default: {
                S.q_2 composer = (S.q_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = S.d_2.Z(bits1 | 1);
                int changedHigh = S.d_2.Z(bits2);
                RoomSnapshot rcfg = (RoomSnapshot) this.cfg;
                a0.a_2 content = (a0.a_2) this.fifthCallback;
                a0.a_2 extraContent = (a0.a_2) this.seventhCallback;
                ChatScreenKt.RoomContent(rcfg, flag, cb, (DemoItemGenerator) flow, scope, firstAction, secondAction, (M2.e_2) thirdCallback, (M2.c_2) fourthCallback, content, (String) sixthValue, extraContent, composer, changed, changedHigh);
                return z2.z_2.a;
            }
        }
    }
}
