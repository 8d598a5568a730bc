package app.dispute;

import app.dispute.ui2.AppUtilities;
import app.seller.live.AuctionScreens;
import app.messaging.PendingImage;
import app.shop.ui.DisputeScreens;
import screens.ShipmentAttemptScreens;
import shop.besarfeh.core.network.model.LiveDetail;
import shop.besarfeh.core.network.model.Message;
import shop.besarfeh.core.network.model.SellerAnalytics;
import shop.besarfeh.core.network.model.ShipmentAttempt;
import shop.besarfeh.core.network.model.WalletTx;
import app.dispute.ui.AccountScreen;
import app.dispute.ui.ChatComposablesKt;
import app.seller2.WalletScreensKt;

/**
 * One class serves eight screens. kind picks the branch, and payload must have that branch's type
 * or the cast throws ClassCastException.
 */
public final class ContentSlotLambda implements M2.e_2 {
    public final int kind;
    public final Object payload;
    public final int changedBits;

    /**
     * Argument order differs from field order: payload, then changedBits, then kind.
     */
    public ContentSlotLambda(Object payload, int changedBits, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        S.q_2 c = (S.q_2) p1;

        switch (kind) {
            case 0: {
                // Every branch sets the low bit first, so changedBits 2 becomes 3. p2 is never
                // read.
                int $changed = S.d_2.Z(changedBits | 1);
                AccountScreen.OrderDeliveryScreen((DeliveryConfirmationViewModel) payload, c, $changed);
                return z2.z_2.a;
            }
            case 1: {
                Message message = (Message) payload;
                int composer2 = S.d_2.Z(changedBits | 1);
                DisputeScreens.MessageItem(message, c, composer2);
                return z2.z_2.a;
            }
            case 2: {
                LiveDetail liveDetail = (LiveDetail) payload;
                int composer3 = S.d_2.Z(changedBits | 1);
                AccountScreen.showLiveDetailNotice(liveDetail, c, composer3);
                return z2.z_2.a;
            }
            case 3: {
                ShipmentAttempt shipmentAttempt = (ShipmentAttempt) payload;
                int composer4 = S.d_2.Z(changedBits | 1);
                ShipmentAttemptScreens.ShipmentAttemptSection(shipmentAttempt, c, composer4);
                return z2.z_2.a;
            }
            case 4: {
                PendingImage pendingImage = (PendingImage) payload;
                int composer5 = S.d_2.Z(changedBits | 1);
                ChatComposablesKt.UploadingImageItem(pendingImage, c, composer5);
                return z2.z_2.a;
            }
            case 5: {
                SellerAnalytics sellerAnalytics = (SellerAnalytics) payload;
                int composer6 = S.d_2.Z(changedBits | 1);
                AppUtilities.SellerAnalyticsSection(sellerAnalytics, c, composer6);
                return z2.z_2.a;
            }
            // Here payload is a callback rather than a model object.
            case 6: {
                M2.c_2 onResult = (M2.c_2) payload;
                int composer7 = S.d_2.Z(changedBits | 1);
                AuctionScreens.PermissionSection(onResult, c, composer7);
                return z2.z_2.a;
            }
            // Kind 7, and any value outside 0 to 6, expects a WalletTx payload.
            default: {
                WalletTx walletTx = (WalletTx) payload;
                int composer8 = S.d_2.Z(changedBits | 1);
                WalletScreensKt.TransactionItem(walletTx, c, composer8);
                return z2.z_2.a;
            }
        }
    }
}
