/*
 * Click handler over two states whose effect depends on kind: kinds 0, 1 and 2 clear nameState and
 * set flagState to TRUE, kind 3 calls LiveSetupScreens.changeSaleType with AUCTION, and any other
 * kind calls it with FIRST_N.
 */
package app.shop.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;
import app.seller.live.LiveSetupScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shop.besarfeh.core.network.model.SaleType;

public final class ResetStateAction2 implements Function0 {
    public final int kind;
    public final MutableState nameState;
    public final MutableState flagState;

    public ResetStateAction2(MutableState nameState, MutableState flagState, int kind) {
        this.kind = kind;
        this.nameState = nameState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState flagState = this.flagState;
        MutableState nameState = this.nameState;
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 also call getStepTitles() and drop the result; their state writes
                // match kind 2.
                List list = LiveSetupScreens.getStepTitles();
                nameState.setValue(null);
                flagState.setValue(Boolean.TRUE);
                return unit;
            }
            case 1: {
                List list = LiveSetupScreens.getStepTitles();
                nameState.setValue(null);
                flagState.setValue(Boolean.TRUE);
                return unit;
            }
            case 2:
                nameState.setValue(null);
                flagState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                // Example: kind 3 passes both states and AUCTION, while kind 4 or -1 passes
                // FIRST_N. What changeSaleType then writes is decided there.
                LiveSetupScreens.changeSaleType(nameState, flagState, SaleType.AUCTION);
                return unit;
            default:
                LiveSetupScreens.changeSaleType(nameState, flagState, SaleType.FIRST_N);
                return unit;
        }
    }
}
