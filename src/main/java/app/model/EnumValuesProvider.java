package app.model;

import app.network.model.ActorRole;
import app.network.model.AddressLabel;
import app.network.model.AttachmentType;
import app.network.model.AutoPurchaseStatusSerializers;
import app.network.model.AuctionStatus;
import app.network.model.CardStatus;
import app.network.model.ChatState;
import app.network.model.ChecklistKeySerializers;
import app.network.model.ChecklistStep;
import app.network.model.ClosureStateSerializers;
import app.network.model.DecisionOutcome;
import app.network.model.DeliveryFailureReason;
import app.network.model.DirectOfferStatusSerializers;
import app.network.model.DisplayStatusSerializers;
import app.network.model.DisputeAction;
import app.network.model.DisputeReason;
import app.network.model.DisputeStatus;
import app.network.model.DmMessageKindSerializers;
import app.network.model.ErrorCodeSerializers;
import app.network.model.FeeOwnerSerializers;
import app.network.model.FulfillmentStateSerializers;
import app.network.model.HoldReasonSerializers;
import app.network.model.ItemPaymentStateSerializers;
import app.network.model.KycStatusSerializers;
import app.network.model.LiveStatus;
import app.network.model.LotOutcome;
import app.network.model.MediaKindSerializers;
import app.network.model.SaleType;

import app.core.function.ActionCallback;
import app.serial.arrays.GeneratedSerializerHelper;

import app.common.EmptyValue;

/**
 * Produces a value chosen by index. Index 0 gives an EmptyValue, 1 gives null, and every other
 * index gives an enum serializer. Callers depend on these numbers, so existing indexes must never
 * be reordered.
 */
public final class EnumValuesProvider implements ActionCallback {

    public final int index;


    public EnumValuesProvider(int index) {
        super();
        this.index = index;
    }

    @Override
    public Object invoke() {

        return switch (index) {
            // A new instance is created on every call.
            case 0 -> new EmptyValue();
            // Index 1 yields null, so callers must handle a null result.
            case 1 -> null;
            // The string is the serial name matched in encoded data, not the Java class name.
            // Several pairs differ, for example cases 4, 9, 13, 17 and 25. Renaming an enum class
            // leaves the format alone, but editing a string changes which values decode. A new
            // serializer is built on each call.
            case 2 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.ActorRole", ActorRole.values());
            case 3 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.AddressLabel", AddressLabel.values());
            case 4 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.AttachmentKind", AttachmentType.values());
            case 5 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.AutoPurchaseStatus", AutoPurchaseStatusSerializers.values());
            case 6 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.CardStatus", CardStatus.values());
            case 7 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.ChecklistKey", ChecklistKeySerializers.values());
            case 8 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.ClosureState", ClosureStateSerializers.values());
            case 9 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DashboardActionKind", ChecklistStep.values());
            case 10 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DirectOfferStatus", DirectOfferStatusSerializers.values());
            case 11 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DisplayStatus", DisplayStatusSerializers.values());
            case 12 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DisputeAction", DisputeAction.values());
            case 13 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DisputeOutcome", DecisionOutcome.values());
            case 14 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DisputeReason", DisputeReason.values());
            case 15 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DisputeStatus", DisputeStatus.values());
            case 16 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DmMessageKind", DmMessageKindSerializers.values());
            case 17 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.DmSide", ChatState.values());
            case 18 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.ErrorCode", ErrorCodeSerializers.values());
            case 19 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.FailureReason", DeliveryFailureReason.values());
            case 20 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.FeeOwner", FeeOwnerSerializers.values());
            case 21 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.FulfillmentState", FulfillmentStateSerializers.values());
            case 22 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.HoldReason", HoldReasonSerializers.values());
            case 23 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.ItemPaymentState", ItemPaymentStateSerializers.values());
            case 24 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.KycStatus", KycStatusSerializers.values());
            case 25 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.LiveFormat", SaleType.values());
            case 26 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.LiveStatus", LiveStatus.values());
            case 27 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.LotResult", LotOutcome.values());
            case 28 -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.LotStatus", AuctionStatus.values());
            // The default branch covers index 29 and any out-of-range index, including negatives.
            // A bad index therefore yields this serializer instead of throwing.
            default -> GeneratedSerializerHelper.createEnumSerializer("shop.besarfeh.core.network.model.MediaKind", MediaKindSerializers.values());
        };
    }
}
