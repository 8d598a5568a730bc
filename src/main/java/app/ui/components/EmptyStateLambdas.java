/*
 * Static lookup tables that turn enum constants into text for display, built once when the class
 * initialises. Each table comes from Kotlin's mapOf over Pair entries: some values are bare
 * strings and others are StatusLabel objects that pair text with a StatusTone. The fields are
 * declared as Object, so a caller must cast a table to Map before reading it, and three getters at
 * the end do that cast. Nothing here changes after initialisation, so every reader shares the same
 * map instances.
 */
package app.ui.components;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import shop.besarfeh.core.network.model.ApplicationStatus;
import shop.besarfeh.core.network.model.AuctionStatus;
import shop.besarfeh.core.network.model.CardStatus;
import shop.besarfeh.core.network.model.DeliveryConfirmationType;
import shop.besarfeh.core.network.model.DeliveryFailureReason;
import shop.besarfeh.core.network.model.DeliveryStatus;
import shop.besarfeh.core.network.model.DisplayStatus;
import shop.besarfeh.core.network.model.DisputeReason;
import shop.besarfeh.core.network.model.DisputeStatus;
import shop.besarfeh.core.network.model.ItemCondition;
import shop.besarfeh.core.network.model.KycStatus;
import shop.besarfeh.core.network.model.LiveStatus;
import shop.besarfeh.core.network.model.OfferStatus;
import shop.besarfeh.core.network.model.PayoutStatus;
import shop.besarfeh.core.network.model.ProductStatus;
import shop.besarfeh.core.network.model.SaleType;
import shop.besarfeh.core.network.model.ShipmentKind;
import shop.besarfeh.core.network.model.TransactionType;

import java.util.Map;

/** Persian display labels (with tones where shown) for the app's status and type enums. */
abstract public class EmptyStateLambdas {
  /**
   * Keyed by DisplayStatus with StatusLabel values; mapOf keeps the listed order when iterating.
   * Tones: Warning for the two awaiting-address and awaiting-payment states, pending confirmation
   * and under review. Danger only for DELIVERY_FAILED, Success only for COMPLETED, Neutral for
   * refunded and canceled, and Info for the rest. A constant not listed gives null from Map.get,
   * so readers need a fallback.
   */
  public static final Object shipmentStatuses = MapsKt.mapOf(
  new Pair(DisplayStatus.AWAITING_ADDRESS, new StatusLabel("در انتظار انتخاب آدرس", StatusTone.Warning)),
  new Pair(DisplayStatus.AWAITING_SHIPPING_PAYMENT, new StatusLabel("در انتظار پرداخت هزینه ارسال", StatusTone.Warning)),
  new Pair(DisplayStatus.PREPARING, new StatusLabel("در حال آماده‌سازی", StatusTone.Info)),
  new Pair(DisplayStatus.AWAITING_COURIER, new StatusLabel("در انتظار تحویل به پیک", StatusTone.Info)),
  new Pair(DisplayStatus.IN_TRANSIT, new StatusLabel("در مسیر ارسال", StatusTone.Info)),
  new Pair(DisplayStatus.DELIVERY_PENDING_CONFIRMATION, new StatusLabel("در انتظار تأیید دریافت", StatusTone.Warning)),
  new Pair(DisplayStatus.DELIVERY_FAILED, new StatusLabel("تحویل ناموفق", StatusTone.Danger)),
  new Pair(DisplayStatus.REPLACEMENT_PREPARING, new StatusLabel("در حال آماده‌سازی کالای جایگزین", StatusTone.Info)),
  new Pair(DisplayStatus.COMPLETED, new StatusLabel("تکمیل‌شده", StatusTone.Success)),
  new Pair(DisplayStatus.UNDER_REVIEW, new StatusLabel("در حال بررسی", StatusTone.Warning)),
  new Pair(DisplayStatus.REFUNDED, new StatusLabel("مرجوع / بازپرداخت‌شده", StatusTone.Neutral)),
  new Pair(DisplayStatus.CANCELED, new StatusLabel("لغوشده", StatusTone.Neutral))

  );
  /**
   * Plain string values with no tone, unlike the StatusLabel tables. A reader casts this one to a
   * map of SaleType to String, either directly or through getDiscountTypes.
   */
  public static final Object discountTypes = MapsKt.mapOf(
  new Pair(SaleType.AUCTION, "حراج زمان‌دار"),
  new Pair(SaleType.FIRST_N, "تخفیف نفرات اول")

  );
  /**
   * Keyed by LiveStatus. LIVE is the only entry with the Danger tone and SCHEDULED the only one
   * with Info; the other three are Neutral.
   */
  public static final Object saleStatuses = MapsKt.mapOf(
  new Pair(LiveStatus.DRAFT, new StatusLabel("پیش‌نویس", StatusTone.Neutral)),
  new Pair(LiveStatus.SCHEDULED, new StatusLabel("برنامه‌ریزی‌شده", StatusTone.Info)),
  new Pair(LiveStatus.LIVE, new StatusLabel("زنده", StatusTone.Danger)),
  new Pair(LiveStatus.ENDED, new StatusLabel("پایان‌یافته", StatusTone.Neutral)),
  new Pair(LiveStatus.CANCELED, new StatusLabel("لغوشده", StatusTone.Neutral))

  );
  /**
   * AuctionStatus mirrors the pattern of the sale table: ACTIVE uses Danger and CLOSED_WON uses
   * Success. PENDING, CLOSED_UNSOLD and CANCELED all use Neutral.
   */
  public static final Object auctionStatuses = MapsKt.mapOf(
  new Pair(AuctionStatus.PENDING, new StatusLabel("در صف", StatusTone.Neutral)),
  new Pair(AuctionStatus.ACTIVE, new StatusLabel("در حال حراج", StatusTone.Danger)),
  new Pair(AuctionStatus.CLOSED_WON, new StatusLabel("فروخته شد", StatusTone.Success)),
  new Pair(AuctionStatus.CLOSED_UNSOLD, new StatusLabel("فروخته نشد", StatusTone.Neutral)),
  new Pair(AuctionStatus.CANCELED, new StatusLabel("لغو شد", StatusTone.Neutral))

  );
  /**
   * OfferStatus uses the same Danger tone for ACTIVE as the auction table. Both ended states,
   * CLOSED and SOLD_OUT, fall back to Neutral, as PENDING does.
   */
  public static final Object offerStatuses = MapsKt.mapOf(
  new Pair(OfferStatus.PENDING, new StatusLabel("در صف", StatusTone.Neutral)),
  new Pair(OfferStatus.ACTIVE, new StatusLabel("فعال", StatusTone.Danger)),
  new Pair(OfferStatus.CLOSED, new StatusLabel("بسته شد", StatusTone.Neutral)),
  new Pair(OfferStatus.SOLD_OUT, new StatusLabel("تمام شد", StatusTone.Neutral))

  );
  /**
   * Three ItemCondition constants mapped to bare strings with no tone.
   */
  public static final Object itemConditions = MapsKt.mapOf(
  new Pair(ItemCondition.NEW, "نو"),
  new Pair(ItemCondition.USED, "کارکرده"),
  new Pair(ItemCondition.REFURBISHED, "بازسازی‌شده")

  );
  /**
   * ProductStatus: ACTIVE is Success and SOLD_OUT is Warning, while DRAFT and ARCHIVED are both
   * Neutral.
   */
  public static final Object productStatuses = MapsKt.mapOf(
  new Pair(ProductStatus.DRAFT, new StatusLabel("پیش‌نویس", StatusTone.Neutral)),
  new Pair(ProductStatus.ACTIVE, new StatusLabel("فعال", StatusTone.Success)),
  new Pair(ProductStatus.SOLD_OUT, new StatusLabel("ناموجود", StatusTone.Warning)),
  new Pair(ProductStatus.ARCHIVED, new StatusLabel("بایگانی", StatusTone.Neutral))

  );
  /**
   * Keyed by ApplicationStatus despite the field name. The tones run Neutral for the two
   * not-yet-submitted states, Info for the two submitted states, Warning for NEEDS_CHANGES,
   * Success for APPROVED and Danger for SUSPENDED.
   */
  public static final Object reviewStatuses = MapsKt.mapOf(
  new Pair(ApplicationStatus.NOT_STARTED, new StatusLabel("شروع نشده", StatusTone.Neutral)),
  new Pair(ApplicationStatus.DRAFT, new StatusLabel("پیش‌نویس", StatusTone.Neutral)),
  new Pair(ApplicationStatus.SUBMITTED, new StatusLabel("ارسال‌شده", StatusTone.Info)),
  new Pair(ApplicationStatus.UNDER_REVIEW, new StatusLabel("در حال بررسی", StatusTone.Info)),
  new Pair(ApplicationStatus.NEEDS_CHANGES, new StatusLabel("نیازمند اصلاح", StatusTone.Warning)),
  new Pair(ApplicationStatus.APPROVED, new StatusLabel("تأییدشده", StatusTone.Success)),
  new Pair(ApplicationStatus.SUSPENDED, new StatusLabel("تعلیق‌شده", StatusTone.Danger))

  );
  /**
   * Keyed by KycStatus, with four entries, one per tone except Warning.
   */
  public static final Object verificationStatuses = MapsKt.mapOf(
  new Pair(KycStatus.NONE, new StatusLabel("احراز نشده", StatusTone.Neutral)),
  new Pair(KycStatus.PENDING, new StatusLabel("در حال بررسی", StatusTone.Info)),
  new Pair(KycStatus.VERIFIED, new StatusLabel("احراز شده", StatusTone.Success)),
  new Pair(KycStatus.REJECTED, new StatusLabel("رد شده", StatusTone.Danger))

  );
  /**
   * Keyed by CardStatus, with only three entries and no NONE entry, so a lookup for any other
   * constant returns null.
   */
  public static final Object accountVerificationStatuses = MapsKt.mapOf(
  new Pair(CardStatus.PENDING, new StatusLabel("در حال بررسی", StatusTone.Info)),
  new Pair(CardStatus.VERIFIED, new StatusLabel("تأییدشده", StatusTone.Success)),
  new Pair(CardStatus.REJECTED, new StatusLabel("رد شده", StatusTone.Danger))

  );
  /**
   * Bare strings for DisputeReason, in the order an iteration over the map will produce them, with
   * OTHER last.
   */
  public static final Object disputeReasons = MapsKt.mapOf(
  new Pair(DisputeReason.NOT_RECEIVED, "کالا به دستم نرسیده"),
  new Pair(DisputeReason.WRONG_ITEM, "کالای اشتباه ارسال شده"),
  new Pair(DisputeReason.NOT_AS_DESCRIBED, "با توضیحات مطابقت ندارد"),
  new Pair(DisputeReason.DAMAGED, "آسیب‌دیده"),
  new Pair(DisputeReason.MISSING_PARTS, "قطعات یا متعلقات ناقص"),
  new Pair(DisputeReason.COUNTERFEIT, "احتمال تقلبی بودن"),
  new Pair(DisputeReason.OTHER, "سایر موارد")

  );
  /**
   * DisputeStatus: the two awaiting-a-party states are Warning, RESOLVED is Success, and every
   * other listed state is Info. No entry here uses Danger or Neutral.
   */
  public static final Object disputeStatuses = MapsKt.mapOf(
  new Pair(DisputeStatus.NEW, new StatusLabel("جدید", StatusTone.Info)),
  new Pair(DisputeStatus.AWAITING_SELLER, new StatusLabel("در انتظار پاسخ فروشنده", StatusTone.Warning)),
  new Pair(DisputeStatus.AWAITING_BUYER, new StatusLabel("در انتظار پاسخ خریدار", StatusTone.Warning)),
  new Pair(DisputeStatus.PLATFORM_REVIEW, new StatusLabel("بررسی پلتفرم", StatusTone.Info)),
  new Pair(DisputeStatus.RETURN_IN_TRANSIT, new StatusLabel("مرجوعی در مسیر", StatusTone.Info)),
  new Pair(DisputeStatus.REPLACEMENT_SHIPPING, new StatusLabel("ارسال کالای جایگزین", StatusTone.Info)),
  new Pair(DisputeStatus.RESOLVED, new StatusLabel("حل‌شده", StatusTone.Success))

  );
  /**
   * Eleven TransactionType constants mapped to bare strings. The value carries no sign or
   * direction, so whether an amount is a credit or a debit must come from elsewhere.
   */
  public static final Object walletTransactionTypes = MapsKt.mapOf(
  new Pair(TransactionType.TOPUP, "شارژ کیف پول"),
  new Pair(TransactionType.HOLD, "رزرو برای پیشنهاد"),
  new Pair(TransactionType.RELEASE, "آزادسازی رزرو"),
  new Pair(TransactionType.PURCHASE, "خرید"),
  new Pair(TransactionType.SHIPPING_FEE, "هزینه ارسال"),
  new Pair(TransactionType.REFUND, "بازپرداخت"),
  new Pair(TransactionType.WITHDRAWAL, "برداشت"),
  new Pair(TransactionType.WITHDRAWAL_REVERSAL, "برگشت برداشت"),
  new Pair(TransactionType.SALE_SETTLEMENT, "تسویه فروش"),
  new Pair(TransactionType.COMMISSION, "کارمزد پلتفرم"),
  new Pair(TransactionType.PAYOUT, "واریز به حساب")

  );
  /**
   * PayoutStatus: REQUESTED and PROCESSING share Info, PAID is Success and FAILED is Danger.
   */
  public static final Object payoutStatuses = MapsKt.mapOf(
  new Pair(PayoutStatus.REQUESTED, new StatusLabel("ثبت درخواست", StatusTone.Info)),
  new Pair(PayoutStatus.PROCESSING, new StatusLabel("در حال پردازش", StatusTone.Info)),
  new Pair(PayoutStatus.PAID, new StatusLabel("پرداخت شد", StatusTone.Success)),
  new Pair(PayoutStatus.FAILED, new StatusLabel("ناموفق", StatusTone.Danger))

  );
  /**
   * Keyed by DeliveryStatus rather than DisplayStatus, so these labels can differ from the
   * shipment table for a constant of the same name. For example, IN_TRANSIT has a longer text
   * here, and AWAITING_COURIER has a shorter one.
   */
  public static final Object deliveryStatuses = MapsKt.mapOf(
  new Pair(DeliveryStatus.PREPARING, new StatusLabel("در حال آماده‌سازی", StatusTone.Info)),
  new Pair(DeliveryStatus.AWAITING_COURIER, new StatusLabel("در انتظار پیک", StatusTone.Info)),
  new Pair(DeliveryStatus.IN_TRANSIT, new StatusLabel("فروشنده اعلام کرده بسته تحویل پیک شده", StatusTone.Info)),
  new Pair(DeliveryStatus.DELIVERY_PENDING_CONFIRMATION, new StatusLabel("در انتظار تأیید خریدار", StatusTone.Warning)),
  new Pair(DeliveryStatus.DELIVERED, new StatusLabel("تحویل شد", StatusTone.Success)),
  new Pair(DeliveryStatus.FAILED, new StatusLabel("ناموفق", StatusTone.Danger))

  );
  /**
   * Four DeliveryFailureReason constants mapped to bare strings.
   */
  public static final Object deliveryFailureReasons = MapsKt.mapOf(
  new Pair(DeliveryFailureReason.RECIPIENT_ABSENT, "گیرنده حضور نداشت"),
  new Pair(DeliveryFailureReason.ADDRESS_ISSUE, "مشکل در آدرس"),
  new Pair(DeliveryFailureReason.REFUSED, "گیرنده تحویل نگرفت"),
  new Pair(DeliveryFailureReason.OTHER, "سایر")

  );
  /**
   * Keyed by ShipmentKind, with bare strings describing which dispatch a shipment is.
   */
  public static final Object shipmentTypes = MapsKt.mapOf(
  new Pair(ShipmentKind.ORIGINAL, "ارسال اصلی"),
  new Pair(ShipmentKind.REDISPATCH, "ارسال مجدد"),
  new Pair(ShipmentKind.REPLACEMENT, "ارسال کالای جایگزین"),
  new Pair(ShipmentKind.RETURN, "ارسال مرجوعی")

  );
  /**
   * Keyed by DeliveryConfirmationType, with bare strings naming who confirmed delivery.
   */
  public static final Object deliveryConfirmationTypes = MapsKt.mapOf(
  new Pair(DeliveryConfirmationType.SELLER_DECLARED, "اعلام فروشنده"),
  new Pair(DeliveryConfirmationType.BUYER_CONFIRMED, "تأیید خریدار"),
  new Pair(DeliveryConfirmationType.OPS_REVIEWED, "بررسی پشتیبانی")

  );
  /**
   * Returns the shared disputeStatuses instance as a raw Map on every call. Its entries are
   * StatusLabel values, so callers cast each value they read.
   */
  public static Map getDisputeStatuses() {
    return (Map) disputeStatuses;
  }

  /**
   * Same cast-and-return as the dispute getter, for the table keyed by KycStatus.
   */
  public static Map getVerificationStatuses() {
    return (Map) verificationStatuses;
  }

  /**
   * Values here are plain strings, not StatusLabel, so a caller that treats them as labels fails
   * when it casts a value.
   */
  public static Map getDiscountTypes() {
    return (Map) discountTypes;
  }

}
