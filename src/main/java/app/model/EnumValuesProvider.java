/*
 * Supplies one value per index when invoked with no arguments. Index 0 yields a new EmptyValue and
 * index 1 yields null. Each higher index yields a kotlinx.serialization enum serializer built from
 * a serial name and one enum's constants. The index is fixed at construction, so each provider
 * instance always returns the same kind of value. Each call builds a fresh object, and nothing
 * here caches it.
 */
package app.model;

import shop.besarfeh.core.network.model.ActorRole;
import shop.besarfeh.core.network.model.AddressLabel;
import shop.besarfeh.core.network.model.AttachmentType;
import shop.besarfeh.core.network.model.AutoPurchaseStatus;
import shop.besarfeh.core.network.model.AuctionStatus;
import shop.besarfeh.core.network.model.CardStatus;
import shop.besarfeh.core.network.model.ChatState;
import shop.besarfeh.core.network.model.ChecklistKey;
import shop.besarfeh.core.network.model.ChecklistStep;
import shop.besarfeh.core.network.model.ClosureState;
import shop.besarfeh.core.network.model.DecisionOutcome;
import shop.besarfeh.core.network.model.DeliveryFailureReason;
import shop.besarfeh.core.network.model.DirectOfferStatus;
import shop.besarfeh.core.network.model.DisplayStatus;
import shop.besarfeh.core.network.model.DisputeAction;
import shop.besarfeh.core.network.model.DisputeReason;
import shop.besarfeh.core.network.model.DisputeStatus;
import shop.besarfeh.core.network.model.DmMessageKind;
import shop.besarfeh.core.network.model.ErrorCode;
import shop.besarfeh.core.network.model.FeeOwner;
import shop.besarfeh.core.network.model.FulfillmentState;
import shop.besarfeh.core.network.model.HoldReason;
import shop.besarfeh.core.network.model.ItemPaymentState;
import shop.besarfeh.core.network.model.KycStatus;
import shop.besarfeh.core.network.model.LiveStatus;
import shop.besarfeh.core.network.model.LotOutcome;
import shop.besarfeh.core.network.model.MediaKind;
import shop.besarfeh.core.network.model.SaleType;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

import app.common.EmptyValue;

public final class EnumValuesProvider implements Function0 {

    /**
     * Chooses what invoke returns: 0 and 1 give the non-serializer results, and 2 upward give enum
     * serializers.
     */
    public final int index;


    public EnumValuesProvider(int index) {
        super();
        this.index = index;
    }

    @Override
    public Object invoke() {

        // Cases 2 to 28 each map to a single enum. Any index outside 0..28, including 29 or a
        // negative, reaches default and gets the MediaKind serializer.
        return switch (index) {
            // A new EmptyValue is built on each call, so two invocations never return the same
            // instance.
            case 0 -> new EmptyValue();
            // Callers of a provider built with index 1 must accept null from invoke.
            case 1 -> null;
            // The first argument is the serial name the serializer's descriptor reports. values()
            // supplies the constants in declaration order, and the serializer uses that order for
            // its elements.
            case 2 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.ActorRole", ActorRole.values());
            case 3 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.AddressLabel", AddressLabel.values());
            // Here, and in cases 9, 13, 17, 19, 25, 27 and 28, the serial name differs from the
            // Java enum's name: AttachmentKind holds AttachmentType constants. The string, not the
            // class name, is what the descriptor carries, so renaming a class leaves these names
            // unchanged.
            case 4 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.AttachmentKind", AttachmentType.values());
            case 5 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.AutoPurchaseStatus", AutoPurchaseStatus.values());
            case 6 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.CardStatus", CardStatus.values());
            case 7 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.ChecklistKey", ChecklistKey.values());
            case 8 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.ClosureState", ClosureState.values());
            case 9 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DashboardActionKind", ChecklistStep.values());
            case 10 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DirectOfferStatus", DirectOfferStatus.values());
            case 11 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DisplayStatus", DisplayStatus.values());
            case 12 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DisputeAction", DisputeAction.values());
            case 13 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DisputeOutcome", DecisionOutcome.values());
            case 14 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DisputeReason", DisputeReason.values());
            case 15 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DisputeStatus", DisputeStatus.values());
            case 16 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DmMessageKind", DmMessageKind.values());
            case 17 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.DmSide", ChatState.values());
            case 18 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.ErrorCode", ErrorCode.values());
            case 19 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.FailureReason", DeliveryFailureReason.values());
            case 20 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.FeeOwner", FeeOwner.values());
            case 21 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.FulfillmentState", FulfillmentState.values());
            case 22 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.HoldReason", HoldReason.values());
            case 23 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.ItemPaymentState", ItemPaymentState.values());
            case 24 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.KycStatus", KycStatus.values());
            case 25 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.LiveFormat", SaleType.values());
            case 26 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.LiveStatus", LiveStatus.values());
            case 27 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.LotResult", LotOutcome.values());
            case 28 -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.LotStatus", AuctionStatus.values());
            // Catches index 29 and every other unlisted index.
            default -> EnumsKt.createSimpleEnumSerializer("shop.besarfeh.core.network.model.MediaKind", MediaKind.values());
        };
    }
}
