package app.shop.ui

import app.booking.MenuItem
import shop.besarfeh.core.network.model.DeliveryStatus
import app.ui.components.Notice
import app.dispute.ui2.DisputeUi
import app.ui.util.toPersianDigits
import app.shipping.ui.EventTimeline
import app.ui.components.ColorPalette
import app.ui.components.NoticeLevel
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.OrderDetail

/**
 * One function object backs four sections, chosen by caseIndex: 0 is address and shipping quote, 1
 * is shipment attempts plus the courier-code row, 2 is recipient detail rows, and any other value
 * is the shipment timeline.
 */
class ShippingSectionContent(
    val detail: OrderDetail,
    val theme: ColorPalette,
    val caseIndex: Int,
) : (A.A_2, S.q_2, Int) -> Unit {
    override fun invoke(p1: A.A_2, p2: S.q_2, p3: Int) {
        val theme = this.theme
        val detail = this.detail
        when (caseIndex) {
            0 -> {
                val `$composer` = p2
                val `%changed` = p3
                // If the change flags report nothing changed and the composer allows skipping, the
                // body is skipped and the earlier output is kept. Every branch of this function
                // starts with this check.
                if (`%changed` and 0x11 == 16 && `$composer`.B()) {
                    `$composer`.O()
                    return
                }
                P.Q0_2.b("آدرس و هزینهٔ ارسال", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.displayStyle, `$composer`, 6, 0, 65534)
                val address = detail.address
                if (address != null) {
                    // Each branch opens its own keyed group, closed by p(false), so the address
                    // and no-address layouts never reuse each other's slots.
                    `$composer`.U(-878139013)
                    HeaderRow(null, a0.f_2.d(-1644627594, AddressItem(address, theme, 1), `$composer`), `$composer`, 48)
                    `$composer`.p(false)
                } else {
                    `$composer`.U(-878125796)
                    CaptionText(6, 2, `$composer`, null, "هنوز آدرسی انتخاب نشده است.")
                    `$composer`.p(false)
                }
                val quote = detail.shippingQuote
                if (quote != null) {
                    // With no quote, the quote row is left out entirely rather than shown empty.
                    HeaderRow(null, a0.f_2.d(824119816, ShippingQuoteContent(quote, 2), `$composer`), `$composer`, 48)
                }
                return
            }
            1 -> {
                val `$composer` = p2
                val `%changed` = p3
                if (`%changed` and 0x11 == 16 && `$composer`.B()) {
                    `$composer`.O()
                    return
                }
                P.Q0_2.b("تلاش‌های ارسال", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.displayStyle, `$composer`, 6, 0, 65534)
                Notice(null, NoticeLevel.Neutral, null, "مراحل ارسال را فروشنده ثبت و اعلام می‌کند (اعلام فروشنده). در این نسخه رهگیری لحظه‌ای پیک یا زمان تحویل تخمینی وجود ندارد.", null, null, `$composer`, 3120, 53)
                // This group wraps only the empty-list caption, so the caption can appear or
                // disappear without shifting the attempt rows' group.
                `$composer`.U(-878098699)
                val shipments = detail.shipments
                // With an empty list, only the caption shows and the loop below draws nothing.
                if (shipments.isEmpty()) {
                    CaptionText(6, 2, `$composer`, null, "هنوز ارسالی ثبت نشده است.")
                }
                `$composer`.p(false)
                `$composer`.U(-878095857)
                for (attempt in shipments) {
                    ShipmentAttemptSection(attempt, `$composer`, 0)
                }
                `$composer`.p(false)
                val modifier = e0.l_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val shape = AppShapes.medium
                val bordered = b0.a_2.q(b0.c_2.m0(fullWidth, shape), 1.0f, theme.bg, shape)
                val spacing = 12.0f
                val rowModifier = androidx.compose.foundation.layout.a_2.e(bordered, spacing)
                // Row: key icon beside the courier code texts
                val rowMeasurePolicy = A.o0_2.b(A.i_2.h(spacing), e0.b_2.n, `$composer`, 54)
                val rowKeyHash = `$composer`.P
                val rowLocals = `$composer`.m()
                val rowMaterialized = e0.a_2.d(`$composer`, rowModifier)
                val nodeFactory = C0.j_2.b
                // When inserting, a new node is made with the factory; otherwise the existing node
                // is reused and only its properties are updated.
                `$composer`.Y()
                if (`$composer`.O) {
                    `$composer`.l(nodeFactory)
                } else {
                    `$composer`.h0()
                }
                val setMeasurePolicy = C0.j_2.f
                S.d_2.V(setMeasurePolicy, `$composer`, rowMeasurePolicy)
                val setLocals = C0.j_2.e
                S.d_2.V(setLocals, `$composer`, rowLocals)
                val setKeyHash = C0.j_2.g
                // The key hash is written only on first insert or when it differs from the stored
                // one.
                if (`$composer`.O || `$composer`.K() != rowKeyHash) {
                    kotlin.jvm.internal.j_2.y(rowKeyHash, `$composer`, rowKeyHash, setKeyHash)
                }
                val setModifier = C0.j_2.d
                S.d_2.V(setModifier, `$composer`, rowMaterialized)
                // The key icon is built once and cached
                var keyIcon = u0.c_2.j
                if (keyIcon == null) {
                    // This runs only while the shared cache is null; later calls reuse the one
                    // stored vector.
                    val builder = r0.d_2("Filled.Key", false)
                    val defaultFillType = r0.A_2.a
                    val black = l0.t_2.b
                    val fill = l0.W_2(black)
                    val path = S.V0_2(2)
                    path.l(21.0f, 10.0f)
                    path.i(-8.35f)
                    path.f(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f)
                    path.g(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
                    path.n(2.69f, 6.0f, 6.0f, 6.0f)
                    path.g(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
                    path.h(13.0f)
                    path.k(2.0f, 2.0f)
                    path.k(2.0f, -2.0f)
                    path.k(2.0f, 2.0f)
                    path.k(4.0f, -4.04f)
                    path.j(21.0f, 10.0f)
                    path.e()
                    path.l(7.0f, 15.0f)
                    path.g(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                    path.g(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
                    path.n(3.0f, 1.35f, 3.0f, 3.0f)
                    path.f(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f)
                    path.e()
                    r0.d_2.a(builder, path.a, fill)
                    keyIcon = builder.b()
                    u0.c_2.j = keyIcon
                }
                // The icon has no content description, is 22 in size, and is tinted with the
                // secondary text colour.
                P.x_2.a(keyIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 22.0f), theme.textSecondary, `$composer`, 432, 0)
                // Column with the two texts
                val columnMeasurePolicy = A.w_2.a(A.i_2.c, e0.b_2.p, `$composer`, 0)
                val columnKeyHash = `$composer`.P
                val columnLocals = `$composer`.m()
                val columnMaterialized = e0.a_2.d(`$composer`, modifier)
                `$composer`.Y()
                if (`$composer`.O) {
                    `$composer`.l(nodeFactory)
                } else {
                    `$composer`.h0()
                }
                S.d_2.V(setMeasurePolicy, `$composer`, columnMeasurePolicy)
                S.d_2.V(setLocals, `$composer`, columnLocals)
                if (`$composer`.O || `$composer`.K() != columnKeyHash) {
                    kotlin.jvm.internal.j_2.y(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
                }
                S.d_2.V(setModifier, `$composer`, columnMaterialized)
                P.Q0_2.b("کد تحویل به پیک", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.bodyStyle, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), `$composer`, 6, 0, 65534)
                P.Q0_2.b("این بخش پس از اتصال به سرویس پیک فعال می‌شود. فعلاً دریافت کالا را خودتان تأیید می‌کنید.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.subtitleStyle, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), `$composer`, 6, 0, 65534)
                // The first close ends the column node and the second ends the row node. Dropping
                // either leaves a node open for the siblings that follow.
                `$composer`.p(true)
                `$composer`.p(true)
                return
            }
            2 -> {
                val `$composer` = p2
                val `%changed` = p3
                if (`%changed` and 0x11 == 16 && `$composer`.B()) {
                    `$composer`.O()
                    return
                }
                val address = detail.address
                if (address != null) {
                    `$composer`.U(-493316860)
                    // Rows keep this order. Name and phone each prefer the buyer contact
                    // independently: if the buyer is present but has no phone, the address phone
                    // is used.
                    val rows = buildList {
                        val buyer = detail.buyerContact
                        add(MenuItem("نام گیرنده", buyer?.name ?: address.recipientName))
                        val phone = buyer?.phone ?: address.recipientPhone
                        add(MenuItem("شماره تماس", toPersianDigits(phone)))
                        // Province, city and full address are joined with the Arabic comma and a
                        // space.
                        add(MenuItem("نشانی", address.province + "، " + address.city + "، " + address.fullAddress))
                        add(MenuItem("کد پستی", address.postalCode))
                        // Blank or null notes give no row at all, rather than an empty one.
                        val notes = address.notes?.takeUnless { it.isBlank() }
                        if (notes != null) {
                            add(MenuItem("توضیحات", notes))
                        }
                    }
                    DisputeUi.renderDetailRows(rows, null, `$composer`, 0)
                    `$composer`.p(false)
                } else {
                    `$composer`.U(-493304016)
                    P.Q0_2.b("خریدار هنوز نشانی را انتخاب نکرده است.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.headlineStyle, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), `$composer`, 6, 0, 65534)
                    `$composer`.p(false)
                }
                // This notice is shown whether or not an address exists.
                P.Q0_2.b("این اطلاعات فقط برای ارسال همین سفارش است؛ از تماس برای انجام معامله خارج از پلتفرم خودداری کنید.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.subtitleStyle, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), `$composer`, 6, 0, 65534)
                return
            }
            else -> {
                val `$composer` = p2
                val `%changed` = p3
                if (`%changed` and 0x11 == 16 && `$composer`.B()) {
                    `$composer`.O()
                    return
                }
                EventTimeline(detail.shipments, `$composer`, 0)
                val shipments = detail.shipments
                // The notice appears only if at least one shipment is IN_TRANSIT. With an empty
                // list it never appears.
                if (shipments.any { it.status == DeliveryStatus.IN_TRANSIT }) {
                    P.Q0_2.b("وضعیت «در مسیر» بر اساس اعلام فروشنده است و تأیید پیک یا پلتفرم نیست.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.subtitleStyle, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), `$composer`, 6, 0, 65534)
                }
                return
            }
        }
    }
}
