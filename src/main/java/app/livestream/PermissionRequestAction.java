package app.livestream;

import app.seller.live.AuctionScreens;

import kotlin.jvm.functions.Function0;

import app.common.async.h_2;

import kotlin.Unit;

/**
 * Launches a permission request. Kind 0 asks for the livestream screen's permissions; any other
 * kind asks for the auction screen's.
 */
public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final h_2 launcher;

    public PermissionRequestAction(final h_2 launcher, final int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final String[] array = AuctionScreens.requiredPermissions;
                this.launcher.P(array);
                return Unit.INSTANCE;
            }
            case 0: {
                final String[] array2 = LivestreamScreenKt.requiredPermissions;
                this.launcher.P(array2);
                return Unit.INSTANCE;
            }
        }
    }
}
