/*
 * Draws blocks of an order's shipping screen, one ColumnScope body per caseIndex, and each reads
 * the same OrderDetail and ColorPalette. Case 0 shows the address and shipping quote. Case 1 lists
 * shipment attempts and builds a bordered row with a key icon and two texts node by node. Case 2
 * shows the recipient's contact rows, and any other value shows the shipment event timeline. Each
 * body first tests whether it may skip, then emits its children through runComposable. The key
 * icon vector is built on first use and kept in a file-level cache shared by all instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.shop.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.util.runComposable
import app.booking.MenuItem
import shop.besarfeh.core.network.model.DeliveryStatus
import app.ui.components.Notice
import app.dispute.ui2.DisputeUi
import app.ui.util.toPersianDigits
import app.delivery.EventTimeline
import app.ui.components.ColorPalette
import app.ui.components.NoticeLevel
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.OrderDetail

// The Filled.Key icon of the courier-code row, built on first use.
private var keyIconCache: ImageVector? = null

/**
 * The ColumnScope argument is never read. The children are emitted into whatever column the caller
 * opened.
 */
class ShippingSectionContent(
    val detail: OrderDetail,
    val theme: ColorPalette,
    val caseIndex: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        val theme = this.theme
        val detail = this.detail
        when (caseIndex) {
            0 -> {
                val `$composer` = p2
                val `%changed` = p3
                // When the changed flags report no change and the composer is skipping, the
                // previous output is kept and none of the children below are emitted.
                if (`%changed` and 0x11 == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                    return
                }
                runComposable(`$composer`, 0) { Text("آدرس و هزینهٔ ارسال", style = TextStyles.displayStyle) }
                val address = detail.address
                if (address != null) {
                    // Separate replace groups for the address and no-address branches keep their
                    // slots apart. Switching between them replaces the content instead of reusing
                    // it.
                    `$composer`.startReplaceGroup(-878139013)
                    runComposable(`$composer`, 0) { HeaderRow { AddressItem(address, theme, 1)() } }
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.startReplaceGroup(-878125796)
                    runComposable(`$composer`, 0) { CaptionText("هنوز آدرسی انتخاب نشده است.") }
                    `$composer`.endReplaceGroup()
                }
                val quote = detail.shippingQuote
                // With no quote, neither a quote row nor a placeholder is shown.
                if (quote != null) {
                    runComposable(`$composer`, 0) { HeaderRow { ShippingQuoteContent(quote, 2).invoke(currentComposer, 0) } }
                }
                return
            }
            1 -> {
                val `$composer` = p2
                val `%changed` = p3
                if (`%changed` and 0x11 == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                    return
                }
                runComposable(`$composer`, 0) { Text("تلاش‌های ارسال", style = TextStyles.displayStyle) }
                runComposable(`$composer`, 0) { Notice(level = NoticeLevel.Neutral, message = "مراحل ارسال را فروشنده ثبت و اعلام می‌کند (اعلام فروشنده). در این نسخه رهگیری لحظه‌ای پیک یا زمان تحویل تخمینی وجود ندارد.") }
                // The empty-list caption sits in its own group, so its presence does not shift the
                // slots of the attempt list that follows.
                `$composer`.startReplaceGroup(-878098699)
                val shipments = detail.shipments
                if (shipments.isEmpty()) {
                    runComposable(`$composer`, 0) { CaptionText("هنوز ارسالی ثبت نشده است.") }
                }
                `$composer`.endReplaceGroup()
                `$composer`.startReplaceGroup(-878095857)
                // One section per attempt, in list order. An empty list adds nothing after the
                // caption.
                for (attempt in shipments) {
                    runComposable(`$composer`, 0) { ShipmentAttemptSection(attempt) }
                }
                `$composer`.endReplaceGroup()
                val modifier = Modifier
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val shape = AppShapes.medium
                // The clip and the border use the same shape, so the outline follows the clipped
                // corners.
                val bordered = fullWidth.clip(shape).border(1.0f.dp, theme.bg, shape)
                val spacing = 12.0f
                val rowModifier = bordered.padding(spacing.dp)
                // Row: key icon beside the courier code texts
                val rowMeasurePolicy = RowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.CenterVertically)
                // The key hash, locals and materialized modifier are read before the node starts,
                // so they describe the row's own position in the composition.
                val rowKeyHash = `$composer`.compoundKeyHash
                val rowLocals = `$composer`.currentCompositionLocalMap
                val rowMaterialized = `$composer`.materialize(rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // On insert, a new node is made from ComposeUiNode.Constructor. On recomposition,
                // the existing node is reused and only the setters below update it.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(`$composer`).set(rowMeasurePolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(`$composer`).set(rowLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written to the node only on insert or when it differs from the
                // remembered one, so an unchanged row skips that update.
                if (`$composer`.inserting || `$composer`.rememberedValue() != rowKeyHash) {
                    `$composer`.updateRememberedValue(rowKeyHash); `$composer`.apply(rowKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(`$composer`).set(rowMaterialized, setModifier)
                // The key icon is built once and cached
                var keyIcon = keyIconCache
                // The first draw builds the 24 by 24 vector and stores it. Later draws, and other
                // instances, reuse the cached one.
                if (keyIcon == null) {
                    val builder = ImageVector.Builder("Filled.Key", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
                    val defaultFillType = DefaultFillType
                    val black = Color.Black
                    val fill = SolidColor(black)
                    val path = PathBuilder()
                    path.moveTo(21.0f, 10.0f)
                    path.horizontalLineToRelative(-8.35f)
                    path.curveTo(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f)
                    path.curveToRelative(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
                    path.reflectiveCurveToRelative(2.69f, 6.0f, 6.0f, 6.0f)
                    path.curveToRelative(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
                    path.horizontalLineTo(13.0f)
                    path.lineToRelative(2.0f, 2.0f)
                    path.lineToRelative(2.0f, -2.0f)
                    path.lineToRelative(2.0f, 2.0f)
                    path.lineToRelative(4.0f, -4.04f)
                    path.lineTo(21.0f, 10.0f)
                    path.close()
                    path.moveTo(7.0f, 15.0f)
                    path.curveToRelative(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                    path.curveToRelative(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
                    path.reflectiveCurveToRelative(3.0f, 1.35f, 3.0f, 3.0f)
                    path.curveTo(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f)
                    path.close()
                    // Both closed subpaths go into one path with the default fill type and a black
                    // fill. Icon then applies its own tint.
                    builder.addPath(path.nodes, defaultFillType, fill = fill)
                    keyIcon = builder.build()
                    keyIconCache = keyIcon
                }
                // The icon is 22 dp, has no content description, and is tinted with
                // theme.textSecondary.
                runComposable(`$composer`, 0) { Icon(keyIcon, null, modifier.size(22.0f.dp), theme.textSecondary) }
                // Column with the two texts
                val columnMeasurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                val columnKeyHash = `$composer`.compoundKeyHash
                val columnLocals = `$composer`.currentCompositionLocalMap
                // The column gets the bare Modifier, so it takes only the size of its two texts
                // beside the icon.
                val columnMaterialized = `$composer`.materialize(modifier)
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                Updater<ComposeUiNode>(`$composer`).set(columnMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(`$composer`).set(columnLocals, setLocals)
                if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
                    `$composer`.updateRememberedValue(columnKeyHash); `$composer`.apply(columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(`$composer`).set(columnMaterialized, setModifier)
                runComposable(`$composer`, 0) { Text("کد تحویل به پیک", style = TextStyles.bodyStyle.copy(color = theme.textSecondary)) }
                runComposable(`$composer`, 0) { Text("این بخش پس از اتصال به سرویس پیک فعال می‌شود. فعلاً دریافت کالا را خودتان تأیید می‌کنید.", style = TextStyles.subtitleStyle.copy(color = theme.textSecondary)) }
                // The column node was started inside the row node, so it must be ended first. This
                // endNode closes the column and the next one closes the row.
                `$composer`.endNode()
                `$composer`.endNode()
                return
            }
            2 -> {
                val `$composer` = p2
                val `%changed` = p3
                if (`%changed` and 0x11 == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                    return
                }
                val address = detail.address
                // Without an address, the buyer's contact is not shown either, only the
                // placeholder text.
                if (address != null) {
                    `$composer`.startReplaceGroup(-493316860)
                    val rows = buildList {
                        val buyer = detail.buyerContact
                        // Buyer contact wins over the address for name and phone. Each falls back
                        // to the address field when the buyer contact is null or that field is
                        // null.
                        add(MenuItem("نام گیرنده", buyer?.name ?: address.recipientName, null, 4))
                        val phone = buyer?.phone ?: address.recipientPhone
                        add(MenuItem("شماره تماس", toPersianDigits(phone), null, 4))
                        // Province, city and full address are joined with an Arabic comma and a
                        // space, so values X, Y and Z show as X، Y، Z.
                        add(MenuItem("نشانی", address.province + "، " + address.city + "، " + address.fullAddress, null, 4))
                        add(MenuItem("کد پستی", address.postalCode, null, 4))
                        // Null or blank notes add no row, so the list has four rows, or five when
                        // notes exist.
                        val notes = address.notes?.takeUnless { it.isBlank() }
                        if (notes != null) {
                            add(MenuItem("توضیحات", notes, null, 4))
                        }
                    }
                    // The rows go to DisputeUi.renderDetailRows as one list with a null second
                    // argument.
                    runComposable(`$composer`, 0) { DisputeUi.renderDetailRows(rows, null) }
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.startReplaceGroup(-493304016)
                    runComposable(`$composer`, 0) { Text("خریدار هنوز نشانی را انتخاب نکرده است.", style = TextStyles.headlineStyle.copy(color = theme.textSecondary)) }
                    `$composer`.endReplaceGroup()
                }
                // This note is shown whether or not an address exists.
                runComposable(`$composer`, 0) { Text("این اطلاعات فقط برای ارسال همین سفارش است؛ از تماس برای انجام معامله خارج از پلتفرم خودداری کنید.", style = TextStyles.subtitleStyle.copy(color = theme.textSecondary)) }
                return
            }
            else -> {
                val `$composer` = p2
                val `%changed` = p3
                if (`%changed` and 0x11 == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                    return
                }
                // The timeline always gets the full shipment list, even when it is empty.
                runComposable(`$composer`, 0) { EventTimeline(detail.shipments) }
                val shipments = detail.shipments
                // The note appears once if at least one shipment is IN_TRANSIT, no matter how many
                // are.
                if (shipments.any { it.status == DeliveryStatus.IN_TRANSIT }) {
                    runComposable(`$composer`, 0) { Text("وضعیت «در مسیر» بر اساس اعلام فروشنده است و تأیید پیک یا پلتفرم نیست.", style = TextStyles.subtitleStyle.copy(color = theme.textSecondary)) }
                }
                return
            }
        }
    }
}
