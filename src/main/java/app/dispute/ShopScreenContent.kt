/*
 * Renders one of seven shop and seller card layouts in Jetpack Compose. caseIndex picks the
 * layout, and the data comes from three untyped slots whose meaning changes from case to case. The
 * object is itself a (Composer, Int) -> Unit function: invoke passes the caller's composer to a
 * stored composable lambda that calls Content. Content switches on caseIndex and casts firstArg,
 * secondArg and thirdArg to the types that branch expects. The two secondary constructors fix the
 * slot order and case index for cases 5 and 3; every other case depends on the caller putting the
 * right values in the right slots.
 */
package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ClickActionLambda
import app.ui.components.AppButton
import common.OrderStatusBadge
import app.messaging.RemoteImage as StoreInfoLabel
import app.ui.util.formatWithSeparators
import common.styledText
import app.ui.util.toPersianDigits
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import app.ui.components.priceText
import app.ui.components.EmptyStateLambdas
import app.ui.components.statusBadge
import app.ui.components.appColors
import app.ui.util.TitledText
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.dispute.ui2.DisputeUi.renderFootnote
import app.ui.util.TimeFormatter
import app.booking.LadderSegment
import app.booking.renderTickets as TicketList
import app.seller.live.LiveTabLoader
import app.shop.ui.FirstNOfferAction
import app.seller.ui.OnbForm as OnboardingForm
import app.seller.ui.StorePreviewCard
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.OrderSummary
import shop.besarfeh.core.network.model.SellerLive
import shop.besarfeh.core.network.model.LiveStatus
import app.ui.components.StatusTone

// caseIndex selects which of the composable bodies below is rendered.
class ShopScreenContent(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Store preview case: the form goes to firstArg, the category list to secondArg and the
     * palette to thirdArg, which is exactly where case 5 reads them.
     */
    constructor(colors: ColorPalette, form: OnboardingForm, categories: ArrayList<*>) :
        this(form, categories, colors, 5)

    /**
     * Seller live actions case: the cancel callback goes to firstArg, the live to secondArg and
     * the action callback to thirdArg, which is the order case 3 reads them in.
     */
    constructor(live: SellerLive, onAction: Function1<*, *>, onCancel: Function0<*>) :
        this(onCancel, live, onAction, 3)

    /**
     * Kept as a field so that invoke always hands the same composable body to whatever composer
     * calls it.
     */
    private val composableBody: @Composable () -> Unit = { Content() }

    // A composable lambda compiles to (Composer, Int) -> Unit, so the body is run with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(firstArg: Composer, secondArg: Int) {
        (composableBody as (Composer, Int) -> Unit).invoke(firstArg, secondArg)
    }

    /**
     * Every slot is typed Any?, so each branch casts. A branch works only if its caller filled the
     * slots in the positions that branch reads.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // The values 0 to 5 each select their own layout. Any other value, including a negative
        // one, falls through to the first-N offer layout in else.
        when (caseIndex) {
            0 -> {
                // Case 0 shows a live card: the cover, the title, a line with the store, format
                // and time, and a button wired to firstArg.
                val card = secondArg as LiveCard
                val colors = thirdArg as ColorPalette
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                  Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                  ) {
                    StoreInfoLabel(
                      url = card.coverUrl,
                      size = 64.dp,
                    )
                    Column(
                      modifier = Modifier.weight(1f),
                      verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                      Text(
                        text = card.title,
                        maxLines = 2,
                        style = TextStyles.bodyStyle,
                      )
                      val storeLine = card.store.name
                      // getValue throws NoSuchElementException when card.format has no entry in
                      // the discount type map, so every format that can arrive must have a key
                      // there.
                      val kind = EmptyStateLambdas.getDiscountTypes().getValue(card.format)
                      val time = TimeFormatter.format(card.scheduledAt)
                      Text(
                        text = "$storeLine · $kind · $time",
                        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
                      )
                      // The badge appears only for LIVE. Scheduled, draft and ended cards show the
                      // same layout without it.
                      if (card.status == LiveStatus.LIVE) {
                        statusBadge(text = "در حال پخش", tone = StatusTone.Danger)
                      }
                    }
                  }
                  // firstArg must be a () -> Unit. The button stays enabled whatever the card's
                  // status is.
                  AppButton(
                    text = "لغو لایو",
                    onClick = firstArg as () -> Unit,
                    style = ButtonStyle.Danger,
                    size = ButtonSize.Sm,
                  )
                }
            }
            1 -> {
                // Case 1 shows an order summary row, and its bottom button is wired to firstArg.
                val summary = secondArg as OrderSummary
                val colors = thirdArg as ColorPalette
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                  Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                  ) {
                    StoreInfoLabel(url = summary.product.imageUrl)
                    Column(
                      modifier = Modifier.weight(1f),
                      verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                      val prod = summary.product
                      Text(
                        text = prod.title,
                        maxLines = 2,
                        style = TextStyles.bodyStyle,
                      )
                      Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        styledText(
                          value = summary.code,
                          bold = true,
                          style = TextStyles.subtitleStyle,
                        )
                        val store = summary.store.name
                        // The map is cast to Map<Any?, Any?> so that prod.condition can be looked
                        // up whatever its declared key type is. A condition with no entry throws,
                        // as with the format lookup above.
                        val cond = (EmptyStateLambdas.itemConditions as Map<Any?, Any?>).getValue(prod.condition)
                        Text(
                          text = "· $store · $cond",
                          style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
                        )
                      }
                      Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        OrderStatusBadge(status = summary.displayStatus)
                        if (summary.hasOpenDispute) {
                          statusBadge(text = "اختلاف باز", tone = StatusTone.Danger)
                        }
                      }
                    }
                    // The total adds the item price and the shipping fee, and a null fee counts as
                    // zero. For example, 1,200,000 plus null gives 1,200,000, while 1,200,000 plus
                    // 150,000 gives 1,350,000.
                    priceText(rials = summary.itemPriceIrr + (summary.shippingFeeIrr ?: 0), style = TextStyles.bodyStyle)
                  }
                  // The button is disabled while hasOpenDispute is true. That is the same flag
                  // that adds the badge above, so the badge and the disabled state always appear
                  // together.
                  AppButton(
                    text = "تأیید تحویل",
                    onClick = firstArg as () -> Unit,
                    size = ButtonSize.Sm,
                    enabled = !summary.hasOpenDispute,
                  )
                }
            }
            2 -> {
                // Case 2 is a titled section: firstArg is the heading, secondArg is an optional
                // subtitle and thirdArg is the content slot, which runs inside the same column.
                val label = firstArg as String
                val line = secondArg as String?
                val body = thirdArg as @Composable ColumnScope.() -> Unit
                Column(
                  modifier = Modifier.fillMaxWidth(),
                  verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                  Text(
                    text = label,
                    style = TextStyles.headlineStyle,
                  )
                  // When the subtitle is null, no Text is emitted, so spacedBy adds no extra gap
                  // between the heading and the body.
                  if (line != null) Text(
                    text = line,
                    style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary),
                  )
                  body()
                }
            }
            3 -> {
                // Case 3 chooses its buttons from the live's status; the variable named line holds
                // the SellerLive.
                val line = secondArg as SellerLive
                val callback = thirdArg as Function1<*, *>
                val status = line.status
                if (status == LiveStatus.LIVE) {
                  // The remember call is keyed on the callback and the live, so the wrapper is
                  // rebuilt only when one of them changes. Each status branch gives LiveTabLoader
                  // a different index, starting with 0 here.
                  val onStudio = remember(callback, line) { LiveTabLoader(callback, line, 0) as () -> Unit }
                  AppButton(
                    text = "استودیو",
                    onClick = onStudio,
                    style = ButtonStyle.Live,
                    size = ButtonSize.Sm,
                  )
                }
                // A SCHEDULED live gets three buttons: the studio button with index 1 plus the
                // edit and firstArg buttons below. LIVE gets only the studio button, ENDED gets
                // only the report button, and any other status gets none.
                if (status == LiveStatus.SCHEDULED) {
                  val onStudio = remember(callback, line) { LiveTabLoader(callback, line, 1) as () -> Unit }
                  AppButton(
                    text = "استودیو",
                    onClick = onStudio,
                    size = ButtonSize.Sm,
                  )
                }
                // This button is shared by DRAFT and SCHEDULED and uses index 2.
                if (status == LiveStatus.DRAFT || status == LiveStatus.SCHEDULED) {
                  val onEdit = remember(callback, line) { LiveTabLoader(callback, line, 2) as () -> Unit }
                  AppButton(
                    text = "ویرایش",
                    onClick = onEdit,
                    style = ButtonStyle.Secondary,
                    size = ButtonSize.Sm,
                  )
                }
                // Only ENDED reaches this branch, with index 3.
                if (status == LiveStatus.ENDED) {
                  val onReport = remember(callback, line) { LiveTabLoader(callback, line, 3) as () -> Unit }
                  AppButton(
                    text = "گزارش",
                    onClick = onReport,
                    style = ButtonStyle.Secondary,
                    size = ButtonSize.Sm,
                  )
                }
                // The same two statuses as the edit button. firstArg is already a lambda, so it is
                // passed directly without remember.
                if (status == LiveStatus.DRAFT || status == LiveStatus.SCHEDULED) {
                  AppButton(
                    text = "لغو",
                    onClick = firstArg as () -> Unit,
                    style = ButtonStyle.Ghost,
                    size = ButtonSize.Sm,
                  )
                }
            }
            4 -> {
                val line = secondArg as OnboardingForm
                val callback = thirdArg as Function1<*, *>
                // Case 4 emits one chip row per category in firstArg; an empty list renders
                // nothing.
                for (cat in firstArg as List<Category>) {
                  // The key includes cat, so if the list changes between compositions, a slot that
                  // now holds a different category gets a new wrapper instead of keeping the old
                  // one.
                  val onClick = remember(callback, line, cat) { ClickActionLambda(callback, line, cat, 16) as () -> Unit }
                  SelectableChipRow(
                    selected = line.categoryIds.contains(cat.id),
                    onSelect = { onClick() },
                    items = listOf(TabItem(true, cat.nameFa)),
                  )
                }
            }
            5 -> {
                // Case 5 previews the public store page from the form and the palette.
                val line = firstArg as OnboardingForm
                val colors = thirdArg as ColorPalette
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                  Text(
                    text = "پیش\u200cنمایش صفحه عمومی",
                    style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
                  )
                  StorePreviewCard(
                    colors,
                    line,
                    (secondArg as ArrayList<*>).map { (it as Category).nameFa },
                  )
                }
            }
            else -> {
                // The else case shows an active first-N offer: its counters, who reserves next,
                // the price ladder and a close button.
                val line = firstArg as FirstNOffer
                val callback = secondArg as Function1<*, *>
                val colors = thirdArg as ColorPalette
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                  Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                  ) {
                    statusBadge(text = "عرضه فعال", tone = StatusTone.Danger)
                    Text(
                      text = line.product.title,
                      modifier = Modifier.weight(weight = 1f),
                      maxLines = 2,
                      style = TextStyles.overlineStyle,
                    )
                  }
                  Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                  ) {
                    // The three counters share the row's width equally through equal weights.
                    TitledText(
                      title = "فروخته\u200cشده",
                      value = formatWithSeparators(line.soldCount),
                      modifier = Modifier.weight(weight = 1f),
                    )
                    TitledText(
                      title = "رزرو موقت",
                      value = formatWithSeparators(line.reservedCount),
                      modifier = Modifier.weight(weight = 1f),
                    )
                    TitledText(
                      title = "باقی\u200cمانده",
                      value = formatWithSeparators(line.availableCount),
                      modifier = Modifier.weight(weight = 1f),
                    )
                  }
                  val nextPrice = line.nextPriceIrr
                  val nextRank = line.nextRank
                  // The next-reservation sentence is shown only when both the price and the rank
                  // are known; if either is null, the whole row is skipped.
                  if (nextPrice != null && nextRank != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                      Text(
                        text = "نفر بعدی (رتبه ${toPersianDigits(nextRank)}) با قیمت ",
                        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
                      )
                      priceText(rials = nextPrice, style = TextStyles.subtitleStyle)
                      Text(
                        text = " رزرو می\u200cکند.",
                        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
                      )
                    }
                  }
                  // Each tier becomes a segment with the seventh flag false. The eighth flag is
                  // true when nextRank falls within the tier's inclusive rankFrom..rankTo range.
                  val drafts = line.tiers.map { tier ->
                    LadderSegment(
                      tier.rankFrom,
                      tier.rankTo,
                      tier.discountBps,
                      tier.priceIrr,
                      tier.soldCount,
                      tier.reservedCount,
                      false,
                      nextRank != null && nextRank in tier.rankFrom..tier.rankTo,
                      0,
                    )
                  }.toMutableList()
                  // Highest rank covered by the tiers; ranks above it up to the total form the surplus segment.
                  val boundary = line.tiers.maxOfOrNull { it.rankTo } ?: 0
                  // For example, with tiers 1..10 and 11..20 and a quantity of 30, the boundary is
                  // 20 and a segment for 21..30 is added at referencePriceIrr with the seventh
                  // flag true. A nextRank of 25 marks that segment, while 15 marks the second
                  // tier. With no tiers and a quantity of 5, the ladder is the single segment
                  // 1..5. No segment is added when the quantity does not exceed the boundary.
                  if (line.quantity > boundary) {
                    val position = line.quantity
                    val segment = LadderSegment(
                      boundary + 1,
                      position,
                      0,
                      line.referencePriceIrr,
                      0,
                      0,
                      true,
                      nextRank != null && nextRank > boundary,
                      0,
                    )
                    drafts.add(segment)
                  }
                  // ArrayList(drafts) gives TicketList its own copy instead of the mutable list
                  // built above.
                  TicketList(
                    tickets = ArrayList(drafts),
                    showDetails = true,
                  )
                  // The FirstNOfferAction wrapper uses index 1 and is remembered on the callback
                  // and the offer, like the live-action wrappers in case 3.
                  AppButton(
                    text = "بستن عرضه",
                    onClick = remember(callback, line) { FirstNOfferAction(callback, line, 1) as () -> Unit },
                    style = ButtonStyle.Secondary,
                    fullWidth = true,
                  )
                  // This footnote is shown on every offer card, whatever its counters or tiers.
                  renderFootnote(
                    text = "قیمت و تعداد پله\u200cها در طول عرضه قفل است.",
                  )
                }
            }
        }
    }
}
