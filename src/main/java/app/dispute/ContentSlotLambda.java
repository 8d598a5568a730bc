/*
 * Dispatches to one of eight composables from a single Function2 shape. The constructor stores a
 * payload, a kind that picks the target and the caller's changed bits. invoke casts its first
 * argument to the Composer and the payload to the type that kind needs, then makes the call. The
 * second invoke argument is never read, and each branch returns Unit after passing the stored
 * bits, low bit set, through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.dispute;

import app.seller.live.AuctionScreens;
import app.messaging.PendingImage;
import app.shop.ui.DisputeScreens;
import shop.besarfeh.core.network.model.LiveDetail;
import shop.besarfeh.core.network.model.Message;
import shop.besarfeh.core.network.model.SellerAnalytics;
import shop.besarfeh.core.network.model.ShipmentAttempt;
import shop.besarfeh.core.network.model.WalletTx;
import app.dispute.ui.AccountScreen;
import app.dispute.ui.ChatComposablesKt;
import app.seller2.WalletScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentSlotLambda implements Function2 {
    /**
     * Values 0 to 6 each select one target; 7 and every other value, negatives included, fall to
     * the wallet transaction item.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the chosen branch, for example a Message for kind 1
     * or a Function1 for kind 6; a mismatch throws ClassCastException when invoke runs, not when
     * the object is built.
     */
    public final Object payload;
    /**
     * Stored unchanged; each call derives the flags from it again, so repeated invocations pass
     * the same value.
     */
    public final int changedBits;

    public ContentSlotLambda(Object payload, int changedBits, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer c = (Composer) p1;

        switch (kind) {
            case 0: {
                // The OR sets bit 0 before updateChangedFlags adjusts the rest, so for example a
                // stored 4 goes in as 5.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                AccountScreen.OrderDeliveryScreen((DeliveryConfirmationViewModel) payload, c, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Message message = (Message) payload;
                int composer2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DisputeScreens.MessageItem(message, c, composer2);
                return Unit.INSTANCE;
            }
            case 2: {
                LiveDetail liveDetail = (LiveDetail) payload;
                int composer3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                AccountScreen.showLiveDetailNotice(liveDetail, c, composer3);
                return Unit.INSTANCE;
            }
            case 3: {
                ShipmentAttempt shipmentAttempt = (ShipmentAttempt) payload;
                int composer4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                app.shop.ui.OrderDetailScreenKt.ShipmentAttemptSection(shipmentAttempt, c, composer4);
                return Unit.INSTANCE;
            }
            case 4: {
                PendingImage pendingImage = (PendingImage) payload;
                int composer5 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ChatComposablesKt.PendingImageRow(pendingImage, c, composer5);
                return Unit.INSTANCE;
            }
            case 5: {
                SellerAnalytics sellerAnalytics = (SellerAnalytics) payload;
                int composer6 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                analytics.ui.SellerAnalyticsScreenKt.SellerAnalyticsBody(sellerAnalytics, c, composer6);
                return Unit.INSTANCE;
            }
            // Kind 6 carries a callback rather than a model and hands it to PermissionSection
            // unchanged.
            case 6: {
                Function1 onResult = (Function1) payload;
                int composer7 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                AuctionScreens.PermissionSection(onResult, c, composer7);
                return Unit.INSTANCE;
            }
            default: {
                WalletTx walletTx = (WalletTx) payload;
                int composer8 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                WalletScreensKt.TransactionItem(walletTx, c, composer8);
                return Unit.INSTANCE;
            }
        }
    }
}
