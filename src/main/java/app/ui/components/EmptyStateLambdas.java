package app.ui.components;

import collections.CollectionFactory;
import kotlin.Pair;

import java.util.Map;

/** Persian display labels (with tones where shown) for the app's status and type enums. */
abstract public class EmptyStateLambdas {
  /**
   * Every field here is built once, in textual order, when the class is first loaded. If mapOf
   * throws, the error surfaces as ExceptionInInitializerError on first use of any member of this
   * class. The class is abstract and has only static members, so it is used without an instance.
   * Each key appears once per map. Status maps hold a StatusLabel (text plus tone) as the value,
   * while type and reason maps hold a plain String, so callers must know which shape a given map
   * holds.
   */
  public static final Object shipmentStatuses = CollectionFactory.mapOf(
  new Pair(model.DisplayStatus.AWAITING_ADDRESS, new StatusLabel("در انتظار انتخاب آدرس", StatusTone.Warning)),
  new Pair(model.DisplayStatus.AWAITING_SHIPPING_PAYMENT, new StatusLabel("در انتظار پرداخت هزینه ارسال", StatusTone.Warning)),
  new Pair(model.DisplayStatus.PREPARING, new StatusLabel("در حال آماده‌سازی", StatusTone.Info)),
  new Pair(model.DisplayStatus.AWAITING_COURIER, new StatusLabel("در انتظار تحویل به پیک", StatusTone.Info)),
  new Pair(model.DisplayStatus.IN_TRANSIT, new StatusLabel("در مسیر ارسال", StatusTone.Info)),
  new Pair(model.DisplayStatus.DELIVERY_PENDING_CONFIRMATION, new StatusLabel("در انتظار تأیید دریافت", StatusTone.Warning)),
  new Pair(model.DisplayStatus.DELIVERY_FAILED, new StatusLabel("تحویل ناموفق", StatusTone.Danger)),
  new Pair(model.DisplayStatus.REPLACEMENT_PREPARING, new StatusLabel("در حال آماده‌سازی کالای جایگزین", StatusTone.Info)),
  new Pair(model.DisplayStatus.COMPLETED, new StatusLabel("تکمیل‌شده", StatusTone.Success)),
  new Pair(model.DisplayStatus.UNDER_REVIEW, new StatusLabel("در حال بررسی", StatusTone.Warning)),
  new Pair(model.DisplayStatus.REFUNDED, new StatusLabel("مرجوع / بازپرداخت‌شده", StatusTone.Neutral)),
  new Pair(model.DisplayStatus.CANCELED, new StatusLabel("لغوشده", StatusTone.Neutral))

  );
  /**
   * Plain-String values. A SaleType constant not listed here has no label.
   */
  public static final Object discountTypes = CollectionFactory.mapOf(
  new Pair(model.SaleType.AUCTION, "حراج زمان‌دار"),
  new Pair(model.SaleType.FIRST_N, "تخفیف نفرات اول")

  );
  public static final Object saleStatuses = CollectionFactory.mapOf(
  new Pair(model.LiveStatus.DRAFT, new StatusLabel("پیش‌نویس", StatusTone.Neutral)),
  new Pair(model.LiveStatus.SCHEDULED, new StatusLabel("برنامه‌ریزی‌شده", StatusTone.Info)),
  new Pair(model.LiveStatus.LIVE, new StatusLabel("زنده", StatusTone.Danger)),
  new Pair(model.LiveStatus.ENDED, new StatusLabel("پایان‌یافته", StatusTone.Neutral)),
  new Pair(model.LiveStatus.CANCELED, new StatusLabel("لغوشده", StatusTone.Neutral))

  );
  /**
   * ACTIVE takes the Danger tone, as LIVE does in saleStatuses, so Danger marks in-progress states
   * here and not only failures.
   */
  public static final Object auctionStatuses = CollectionFactory.mapOf(
  new Pair(model.AuctionStatus.PENDING, new StatusLabel("در صف", StatusTone.Neutral)),
  new Pair(model.AuctionStatus.ACTIVE, new StatusLabel("در حال حراج", StatusTone.Danger)),
  new Pair(model.AuctionStatus.CLOSED_WON, new StatusLabel("فروخته شد", StatusTone.Success)),
  new Pair(model.AuctionStatus.CLOSED_UNSOLD, new StatusLabel("فروخته نشد", StatusTone.Neutral)),
  new Pair(model.AuctionStatus.CANCELED, new StatusLabel("لغو شد", StatusTone.Neutral))

  );
  /**
   * PENDING shares its text with AuctionStatus.PENDING but is keyed by a different type, so the
   * two entries are edited separately.
   */
  public static final Object offerStatuses = CollectionFactory.mapOf(
  new Pair(model.OfferStatus.PENDING, new StatusLabel("در صف", StatusTone.Neutral)),
  new Pair(model.OfferStatus.ACTIVE, new StatusLabel("فعال", StatusTone.Danger)),
  new Pair(model.OfferStatus.CLOSED, new StatusLabel("بسته شد", StatusTone.Neutral)),
  new Pair(model.OfferStatus.SOLD_OUT, new StatusLabel("تمام شد", StatusTone.Neutral))

  );
  public static final Object itemConditions = CollectionFactory.mapOf(
  new Pair(model.ItemCondition.NEW, "نو"),
  new Pair(model.ItemCondition.USED, "کارکرده"),
  new Pair(model.ItemCondition.REFURBISHED, "بازسازی‌شده")

  );
  public static final Object productStatuses = CollectionFactory.mapOf(
  new Pair(model.ProductStatus.DRAFT, new StatusLabel("پیش‌نویس", StatusTone.Neutral)),
  new Pair(model.ProductStatus.ACTIVE, new StatusLabel("فعال", StatusTone.Success)),
  new Pair(model.ProductStatus.SOLD_OUT, new StatusLabel("ناموجود", StatusTone.Warning)),
  new Pair(model.ProductStatus.ARCHIVED, new StatusLabel("بایگانی", StatusTone.Neutral))

  );
  /**
   * UNDER_REVIEW has the same text as UNDER_REVIEW in shipmentStatuses but an Info tone instead of
   * Warning. Tones are chosen per map, and editing one map leaves the other unchanged.
   */
  public static final Object reviewStatuses = CollectionFactory.mapOf(
  new Pair(model.ApplicationStatus.NOT_STARTED, new StatusLabel("شروع نشده", StatusTone.Neutral)),
  new Pair(model.ApplicationStatus.DRAFT, new StatusLabel("پیش‌نویس", StatusTone.Neutral)),
  new Pair(model.ApplicationStatus.SUBMITTED, new StatusLabel("ارسال‌شده", StatusTone.Info)),
  new Pair(model.ApplicationStatus.UNDER_REVIEW, new StatusLabel("در حال بررسی", StatusTone.Info)),
  new Pair(model.ApplicationStatus.NEEDS_CHANGES, new StatusLabel("نیازمند اصلاح", StatusTone.Warning)),
  new Pair(model.ApplicationStatus.APPROVED, new StatusLabel("تأییدشده", StatusTone.Success)),
  new Pair(model.ApplicationStatus.SUSPENDED, new StatusLabel("تعلیق‌شده", StatusTone.Danger))

  );
  public static final Object verificationStatuses = CollectionFactory.mapOf(
  new Pair(model.KycStatus.NONE, new StatusLabel("احراز نشده", StatusTone.Neutral)),
  new Pair(model.KycStatus.PENDING, new StatusLabel("در حال بررسی", StatusTone.Info)),
  new Pair(model.KycStatus.VERIFIED, new StatusLabel("احراز شده", StatusTone.Success)),
  new Pair(model.KycStatus.REJECTED, new StatusLabel("رد شده", StatusTone.Danger))

  );
  /**
   * Unlike verificationStatuses, this map has no entry for a not-yet-submitted state.
   */
  public static final Object accountVerificationStatuses = CollectionFactory.mapOf(
  new Pair(model.CardStatus.PENDING, new StatusLabel("در حال بررسی", StatusTone.Info)),
  new Pair(model.CardStatus.VERIFIED, new StatusLabel("تأییدشده", StatusTone.Success)),
  new Pair(model.CardStatus.REJECTED, new StatusLabel("رد شده", StatusTone.Danger))

  );
  public static final Object disputeReasons = CollectionFactory.mapOf(
  new Pair(model.DisputeReason.NOT_RECEIVED, "کالا به دستم نرسیده"),
  new Pair(model.DisputeReason.WRONG_ITEM, "کالای اشتباه ارسال شده"),
  new Pair(model.DisputeReason.NOT_AS_DESCRIBED, "با توضیحات مطابقت ندارد"),
  new Pair(model.DisputeReason.DAMAGED, "آسیب‌دیده"),
  new Pair(model.DisputeReason.MISSING_PARTS, "قطعات یا متعلقات ناقص"),
  new Pair(model.DisputeReason.COUNTERFEIT, "احتمال تقلبی بودن"),
  new Pair(model.DisputeReason.OTHER, "سایر موارد")

  );
  public static final Object disputeStatuses = CollectionFactory.mapOf(
  new Pair(model.DisputeStatus.NEW, new StatusLabel("جدید", StatusTone.Info)),
  new Pair(model.DisputeStatus.AWAITING_SELLER, new StatusLabel("در انتظار پاسخ فروشنده", StatusTone.Warning)),
  new Pair(model.DisputeStatus.AWAITING_BUYER, new StatusLabel("در انتظار پاسخ خریدار", StatusTone.Warning)),
  new Pair(model.DisputeStatus.PLATFORM_REVIEW, new StatusLabel("بررسی پلتفرم", StatusTone.Info)),
  new Pair(model.DisputeStatus.RETURN_IN_TRANSIT, new StatusLabel("مرجوعی در مسیر", StatusTone.Info)),
  new Pair(model.DisputeStatus.REPLACEMENT_SHIPPING, new StatusLabel("ارسال کالای جایگزین", StatusTone.Info)),
  new Pair(model.DisputeStatus.RESOLVED, new StatusLabel("حل‌شده", StatusTone.Success))

  );
  public static final Object walletTransactionTypes = CollectionFactory.mapOf(
  new Pair(model.TransactionType.TOPUP, "شارژ کیف پول"),
  new Pair(model.TransactionType.HOLD, "رزرو برای پیشنهاد"),
  new Pair(model.TransactionType.RELEASE, "آزادسازی رزرو"),
  new Pair(model.TransactionType.PURCHASE, "خرید"),
  new Pair(model.TransactionType.SHIPPING_FEE, "هزینه ارسال"),
  new Pair(model.TransactionType.REFUND, "بازپرداخت"),
  new Pair(model.TransactionType.WITHDRAWAL, "برداشت"),
  new Pair(model.TransactionType.WITHDRAWAL_REVERSAL, "برگشت برداشت"),
  new Pair(model.TransactionType.SALE_SETTLEMENT, "تسویه فروش"),
  new Pair(model.TransactionType.COMMISSION, "کارمزد پلتفرم"),
  new Pair(model.TransactionType.PAYOUT, "واریز به حساب")

  );
  public static final Object payoutStatuses = CollectionFactory.mapOf(
  new Pair(model.PayoutStatus.REQUESTED, new StatusLabel("ثبت درخواست", StatusTone.Info)),
  new Pair(model.PayoutStatus.PROCESSING, new StatusLabel("در حال پردازش", StatusTone.Info)),
  new Pair(model.PayoutStatus.PAID, new StatusLabel("پرداخت شد", StatusTone.Success)),
  new Pair(model.PayoutStatus.FAILED, new StatusLabel("ناموفق", StatusTone.Danger))

  );
  /**
   * IN_TRANSIT and DELIVERY_PENDING_CONFIRMATION carry different text from the same-named keys in
   * shipmentStatuses. The two maps are keyed by different types and are maintained apart.
   */
  public static final Object deliveryStatuses = CollectionFactory.mapOf(
  new Pair(model.DeliveryStatus.PREPARING, new StatusLabel("در حال آماده‌سازی", StatusTone.Info)),
  new Pair(model.DeliveryStatus.AWAITING_COURIER, new StatusLabel("در انتظار پیک", StatusTone.Info)),
  new Pair(model.DeliveryStatus.IN_TRANSIT, new StatusLabel("فروشنده اعلام کرده بسته تحویل پیک شده", StatusTone.Info)),
  new Pair(model.DeliveryStatus.DELIVERY_PENDING_CONFIRMATION, new StatusLabel("در انتظار تأیید خریدار", StatusTone.Warning)),
  new Pair(model.DeliveryStatus.DELIVERED, new StatusLabel("تحویل شد", StatusTone.Success)),
  new Pair(model.DeliveryStatus.FAILED, new StatusLabel("ناموفق", StatusTone.Danger))

  );
  public static final Object deliveryFailureReasons = CollectionFactory.mapOf(
  new Pair(model.DeliveryFailureReason.RECIPIENT_ABSENT, "گیرنده حضور نداشت"),
  new Pair(model.DeliveryFailureReason.ADDRESS_ISSUE, "مشکل در آدرس"),
  new Pair(model.DeliveryFailureReason.REFUSED, "گیرنده تحویل نگرفت"),
  new Pair(model.DeliveryFailureReason.OTHER, "سایر")

  );
  public static final Object shipmentTypes = CollectionFactory.mapOf(
  new Pair(model.ShipmentKind.ORIGINAL, "ارسال اصلی"),
  new Pair(model.ShipmentKind.REDISPATCH, "ارسال مجدد"),
  new Pair(model.ShipmentKind.REPLACEMENT, "ارسال کالای جایگزین"),
  new Pair(model.ShipmentKind.RETURN, "ارسال مرجوعی")

  );
  public static final Object deliveryConfirmationTypes = CollectionFactory.mapOf(
  new Pair(model.DeliveryConfirmationType.SELLER_DECLARED, "اعلام فروشنده"),
  new Pair(model.DeliveryConfirmationType.BUYER_CONFIRMED, "تأیید خریدار"),
  new Pair(model.DeliveryConfirmationType.OPS_REVIEWED, "بررسی پشتیبانی")

  );
  /**
   * Only three maps have typed getters. The rest are read straight from their Object fields and
   * cast by the caller. A raw Map gives no compile-time check on key or value types. For a missing
   * key, Map.get returns null, so callers must handle a constant that was added to its type but
   * not listed here.
   */
  public static Map getDisputeStatuses() {
    // The cast assumes mapOf yields a java.util.Map. Any other result type throws
    // ClassCastException here, on every call, rather than at class load.
    return (Map) disputeStatuses;
  }

  public static Map getVerificationStatuses() {
    // Values are StatusLabel, not String.
    return (Map) verificationStatuses;
  }

  public static Map getDiscountTypes() {
    // Values are String, not StatusLabel.
    return (Map) discountTypes;
  }

}
