/*
 * Provides reusable Compose pieces for wallet, card and offer screens: a transaction-type tab
 * list, text and bullet helpers, radio-style cards, a dropdown-like selector backed by a bottom
 * sheet, a reminder toggle button, tiered offer cards with progress bars, and one wallet
 * transaction row. Each composable takes its colors from appColors() and its text styles from
 * TextStyles, so all of them follow the same theme. Data comes in through parameters and user
 * choices go out through callbacks such as onChange, onMore and onReferenceClick. The only state
 * kept here is small and local: whether the selector sheet is open, and the reminder and loading
 * flags of the activation button.
 */
@file:JvmName("WalletComposables")

package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallMade
import androidx.compose.material.icons.filled.CallReceived
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.BankCard
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.WalletTx
import app.ui.components.AppButton
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.ButtonStyle
import app.ui.components.ButtonSize
import app.ui.components.LoginPromptHost
import app.ui.components.priceText
import app.ui.components.SelectionSheet
import app.ui.components.SelectorOptions
import app.ui.components.AppShapes
import app.ui.components.SkeletonBox
import app.ui.components.statusBadge
import app.ui.components.TextStyles
import app.ui.components.TabItem
import app.ui.components.StatusTone
import app.ui.components.bottomBorder
import app.ui.components.rememberLoginPrompt
import shop.besarfeh.core.network.model.TransactionType
import shop.besarfeh.core.network.model.CardStatus
import shop.besarfeh.core.network.model.TransactionDirection
import shop.besarfeh.core.network.model.SettlementStatus
import app.ui.util.divideByTen
import app.ui.util.TimeFormatter
import app.ui.util.toPersianDigits
import app.ui.util.formatPercent
import app.ui.components.appColors
import app.ui.util.formatWithSeparators

/**
 * Seven tabs: one for each of six TransactionType values, plus a leading entry whose value is null
 * instead of a type. The element type is nullable so that the null entry fits in the same list,
 * and the tabs keep the order written here.
 */
val transactionTypeFilters: List<TabItem<TransactionType?>> = listOf(
    TabItem<TransactionType?>(null, "\u0647\u0645\u0647"),
    TabItem<TransactionType?>(TransactionType.TOPUP, "\u0634\u0627\u0631\u0698"),
    TabItem<TransactionType?>(TransactionType.HOLD, "\u0631\u0632\u0631\u0648"),
    TabItem<TransactionType?>(TransactionType.RELEASE, "\u0622\u0632\u0627\u062f\u0633\u0627\u0632\u06cc"),
    TabItem<TransactionType?>(TransactionType.PURCHASE, "\u062e\u0631\u06cc\u062f"),
    TabItem<TransactionType?>(TransactionType.REFUND, "\u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a"),
    TabItem<TransactionType?>(TransactionType.WITHDRAWAL, "\u0628\u0631\u062f\u0627\u0634\u062a")
)

/**
 * Renders each string as a row made of a bullet glyph in the secondary color and the text, which
 * takes the remaining width through weight(1f) so long items wrap beside the bullet. An empty list
 * emits an empty Column.
 */
@Composable
fun BulletList(items: List<String>) {
        val colors = appColors()
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            for (item in items) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("\u2022", style = TextStyles.bodyStyle.copy(color = colors.textSecondary))
                    Text(
                        item,
                        Modifier.weight(1f),
                        style = TextStyles.bodyStyle.copy(lineHeight = 26.sp)
                    )
                }
            }
        }
}

/**
 * Lists only VERIFIED cards as radio-style options. A card is selected when its id equals
 * selectedId. A click only reports the card id through onChange and keeps no local state, so the
 * caller must pass the new id back in as selectedId before the choice shows. With no verified
 * card, a warning Notice takes the place of the list.
 */
@Composable
fun BankCardSelector(
        cards: List<BankCard>,
        selectedId: String?,
        onChange: (String) -> Unit,
        navController: NavController
) {
        val colors = appColors()
        val verifiedCards = cards.filter { it.status == CardStatus.VERIFIED }
        if (verifiedCards.isEmpty()) {
            // Chooses which of two titles the warning shows. It is true only when at least one
            // card is PENDING. For example, an empty list gives false and a list holding one
            // PENDING card gives true.
            val hasPending = cards.isNotEmpty() && cards.any { it.status == CardStatus.PENDING }
            Notice(
            level = NoticeLevel.Warning,
            title = if (hasPending) "\u06a9\u0627\u0631\u062a \u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0633\u062a" else "\u06a9\u0627\u0631\u062a \u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647\u200c\u0627\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f",
            message = "\u0641\u0642\u0637 \u0628\u0627 \u06a9\u0627\u0631\u062a \u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647 \u06a9\u0647 \u0628\u0647 \u0646\u0627\u0645 \u062e\u0648\u062f \u0634\u0645\u0627\u0633\u062a \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0631\u0627 \u0634\u0627\u0631\u0698 \u06a9\u0646\u06cc\u062f.",
            action = { CardScreenContent(navController, colors).invoke(currentComposer, 0) }
        )
        // Returns early so the option Column below is never emitted when there is nothing
        // selectable.
        return
    }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (card in verifiedCards) {
                // A null selectedId matches no card, so nothing appears selected until the caller
                // supplies an id.
                val selected = selectedId == card.id
                SelectableCard(
                selected = selected,
                onClick = { onChange(card.id) }
                ) {
                    BankCardLabel(card, colors)
                }
            }
}
}

/**
 * Caption-sized text in the secondary color, with the modifier passed straight through.
 */
@Composable
fun InfoText(text: String, modifier: Modifier = Modifier) {
        Text(
        text,
        modifier,
        style = TextStyles.captionStyle.copy(color = appColors().textSecondary)
        )
}

@Composable
fun ShowMoreSection(
        visible: Boolean,
        loading: Boolean,
        onMore: () -> Unit,
        loadKey: Any?
)
{
    // When not visible, nothing is composed and the effect below is never launched, so no
    // automatic load happens either.
    if (!visible) return
        // Restarts whenever the key changes
        LaunchedEffect(loadKey) {
            // On first entry and on each loadKey change while visible, onMore runs once without a
            // tap. loading is read only when the effect launches, so a later change in loading
            // alone does not call it again. For example, loadKey going from 1 to 2 with loading
            // false triggers one call, but if loading is true at that moment the call is skipped
            // until the key changes again.
            if (!loading) onMore()
        }
        Box(
        Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
        ) {
            // The button offers the same onMore as a manual trigger and passes the loading flag
            // through to AppButton.
            AppButton(
            text = "\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631",
            onClick = onMore,
            style = ButtonStyle.Secondary,
            loading = loading
            )
        }
}

/**
 * Uses the body style, not the caption style that InfoText uses, again in the secondary color.
 */
@Composable
fun CaptionText(text: String, modifier: Modifier = Modifier) {
        Text(
        text,
        modifier,
        style = TextStyles.bodyStyle.copy(color = appColors().textSecondary)
        )
}

/**
 * A full-width row styled as a radio option. When selected, it swaps its background to accentSoft
 * and its border to accent. The caller's content is placed after the radio indicator.
 */
@Composable
fun SelectableCard(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
)
{
        val colors = appColors()
        val shape = AppShapes.medium
        // clip comes before background so the fill follows the rounded shape. clickable comes
        // before padding, so the touch area includes the padding. Role.RadioButton lets
        // accessibility services treat the whole row as one radio option.
        Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 44.dp)
            .clip(shape)
            .background(if (selected) colors.accentSoft else colors.bgElevated)
            .border(1.dp, if (selected) colors.accent else colors.separator, shape)
            .clickable(role = Role.RadioButton, onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
        ) {
            // onClick is null, which makes the indicator display-only. Taps are handled once by
            // the row's clickable rather than by two competing targets.
            RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.size(20.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = colors.accent,
                unselectedColor = colors.separatorStrong
            )
            )
            content()
        }
}


/**
 * Despite its name, this stacks its content vertically in a Column inside a bordered, rounded card
 * with a 6dp gap between children.
 */
@Composable
fun HeaderRow(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
)
{
        val colors = appColors()
        val shape = AppShapes.medium
        Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.bgElevated)
            .border(1.dp, colors.separator, shape)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            content()
}
}

/**
 * A button that toggles a reminder for liveId. Its label and style follow the local reminder flag:
 * Secondary when set, Primary when not. A click hands the scope, both state holders, the login
 * prompt, liveId and onChanged to toggleLiveReminder.
 */
@Composable
fun ActivationSection(
        liveId: String,
        isReminderSet: Boolean,
        navController: NavController,
        modifier: Modifier = Modifier,
        size: ButtonSize,
        fullWidth: Boolean = false,
        onChanged: () -> Unit = {}
) {
        // Keyed on isReminderSet, so the local copy is reset whenever the parent passes a new
        // value. Between such changes it keeps whatever toggleLiveReminder writes into it.
        val reminderState = remember(isReminderSet) { mutableStateOf(isReminderSet) }
        // Not keyed, so the loading flag survives recompositions and changes of isReminderSet.
        val loadingState = remember { mutableStateOf(false) }
        // The scope is tied to this composition, so coroutines started in it are cancelled when
        // the button leaves the screen.
        val scope = rememberCoroutineScope()
        val loginPrompt = rememberLoginPrompt("\u0628\u0631\u0627\u06cc \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u062e\u0648\u062f \u0634\u0648\u06cc\u062f.")
        val label = if (reminderState.value) "\u0644\u063a\u0648 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc" else "\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0634\u0631\u0648\u0639"
        AppButton(
        text = label,
        onClick = { toggleLiveReminder(loginPrompt, scope, loadingState, reminderState, liveId, onChanged) },
        modifier = modifier,
        style = if (reminderState.value) ButtonStyle.Secondary else ButtonStyle.Primary,
        size = size,
        fullWidth = fullWidth,
        loading = loadingState.value,
        icon = { ReminderButtonIcon(reminderState) }
        )
        // Hosts the login prompt remembered above, giving it navController.
        LoginPromptHost(loginPrompt, navController)
}

/**
 * Draws count skeleton rows, each a 64dp square followed by three bars at 60%, 40% and 30% of the
 * remaining width. A count of zero or less draws an empty Column.
 */
@Composable
fun LoadingPlaceholder(count: Int = 4) {
        Column(Modifier.fillMaxWidth()) {
            repeat(count) {
                Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    SkeletonBox(width = 64.dp, height = 64.dp, shape = AppShapes.small)
                    Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        SkeletonBox(Modifier.fillMaxWidth(0.6f), height = 14.dp)
                        SkeletonBox(Modifier.fillMaxWidth(0.4f), height = 12.dp)
                        SkeletonBox(Modifier.fillMaxWidth(0.3f), height = 12.dp)
                    }
                }
        }
}
}

/**
 * A read-only field that opens a SelectionSheet of options when tapped. It shows the label of the
 * matching option, or the placeholder when nothing matches. The optional caption gets a colored
 * asterisk when required, and the error text, when non-null, appears under the field and also
 * recolors the border.
 */
@Composable
fun LabeledSelector(
        value: String?,
        onChange: (String) -> Unit,
        options: ArrayList<TabItem<String>>,
        placeholder: String,
        modifier: Modifier = Modifier,
        label: String?,
        required: Boolean = false,
        error: String? = null
)
{
        val colors = appColors()
        // Sheet visibility is local and not keyed, so it persists across recompositions until the
        // sheet clears it.
        val expandedState = remember { mutableStateOf(false) }
        // Matches options by value. A null value or an unknown value gives null, which makes the
        // field show the placeholder in the secondary color.
        val selectedLabel = options.firstOrNull { it.value == value }?.label
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (label != null) {
            Row {
                Text(label, style = TextStyles.labelStyle)
                if (required) {
                    Text(" *", style = TextStyles.labelStyle.copy(color = colors.danger))
                }
            }
        }
        val shape = AppShapes.small
// The whole field is clickable with Role.DropdownList. Its only action is to open the sheet;
// choosing a value happens inside the sheet.
Row(
        Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 44.dp)
            .clip(shape)
            .background(colors.bgInput)
            .border(1.dp, if (error != null) colors.danger else colors.separator, shape)
            .clickable(role = Role.DropdownList) { expandedState.value = true }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
        ) {
        Text(
            selectedLabel ?: placeholder,
            Modifier.weight(1f),
            maxLines = 1,
            style = TextStyles.bodyStyle.copy(color = if (selectedLabel != null) colors.textPrimary else colors.textSecondary)
    )
    Icon(
            Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.textSecondary
    )
        }
    if (error != null) {
            Text(
            error,
            style = TextStyles.captionStyle.copy(color = colors.danger)
        )
        }
}
    // The sheet is composed outside the field's Column and only while expandedState is true. Its
    // first argument clears the flag on dismiss, and its title falls back to the placeholder when
    // there is no label.
    if (expandedState.value) {
        SelectionSheet(
            { expandedState.value = false },
            null,
            label ?: placeholder,
            false
        ) {
            // SelectorOptions receives expandedState together with onChange, which gives it access
            // to the sheet's open flag.
            SelectorOptions(options, value, onChange, expandedState)
        }
    }
}

/**
 * Renders one card per tier of the offer, then one caption showing availableCount out of quantity.
 * A tier is highlighted with a thicker accent border when offer.nextRank falls inside its range.
 * The compact flag only reduces the vertical padding.
 */
@Composable
fun OfferTiers(
        offer: FirstNOffer,
        modifier: Modifier = Modifier,
        compact: Boolean
)
{
        val colors = appColors()
        Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (tier in offer.tiers) {
                    // The size of the inclusive rank range, for example ranks 11 to 20 give 10.
                    // The lower bound of 1 keeps the total positive when rankTo is below rankFrom,
                    // which both isFull and the bar weights rely on.
                    val total = (tier.rankTo - tier.rankFrom + 1).coerceAtLeast(1)
            val reserved = tier.reservedCount
            val sold = tier.soldCount
            // Reserved units count toward fullness: 6 sold plus 4 reserved out of 10 marks the
            // tier full.
            val isFull = reserved + sold >= total
            // The range test is inclusive at both ends. A null nextRank makes no tier current.
            val isCurrent = offer.nextRank?.let { it >= tier.rankFrom && it <= tier.rankTo } ?: false
            val shape = AppShapes.medium
            Column(
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(if (isCurrent) colors.accentSoft else colors.bgElevated)
                .border(
                    (if (isCurrent) 1.5f else 1f).dp,
                    if (isCurrent) colors.accent else colors.separator,
                    shape
                )
                .padding(horizontal = 12.dp, vertical = if (compact) 6.dp else 8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A tier covering a single rank shows one number; a wider tier shows its start and
                // end ranks, each converted with toPersianDigits.
                val title = if (tier.rankFrom == tier.rankTo) {
                    "\u0646\u0641\u0631 " + toPersianDigits(tier.rankFrom)
                } else {
                    "\u0646\u0641\u0631 " + toPersianDigits(tier.rankFrom) + " \u062a\u0627 " + toPersianDigits(tier.rankTo)
                }
                    Text(title, style = TextStyles.titleStyle)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                if (isCurrent) {
                    statusBadge(
                        text = "\u067e\u0644\u0647\u0654 \u0641\u0639\u0644\u06cc",
                        tone = StatusTone.Info
                    )
                }
                if (isFull) {
                    statusBadge(
                        text = "\u062a\u06a9\u0645\u06cc\u0644",
                        tone = StatusTone.Neutral
                    )
                }
                // A positive discountBps is shown through formatPercent. Zero or less shows a
                // fixed label instead, and in that case the struck-through reference price below
                // is also left out.
                val discountText = if (tier.discountBps > 0) formatPercent(tier.discountBps) + " \u062a\u062e\u0641\u06cc\u0641" else "\u0642\u06cc\u0645\u062a \u0645\u0631\u062c\u0639"
                    Text(
                    discountText,
                    style = TextStyles.labelStyle.copy(color = colors.success)
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                priceText(tier.priceIrr, style = TextStyles.headlineStyle)
                if (tier.discountBps > 0) {
                    priceText(
                    offer.referencePriceIrr,
                    withUnit = false,
                    strikethrough = true,
                    style = TextStyles.captionStyle
                    )
                }
            }
            // Progress bar split into sold, reserved and free segments
            val soldSegment = sold.coerceIn(0, total)
            // The segments always add up to total. With total 10, sold 3 and reserved 9:
            // soldSegment is 3, remaining is 7, reservedSegment is clamped to 7 and freeSegment is
            // 0. With sold 12, the bar is entirely sold.
            val remaining = total - soldSegment
            val reservedSegment = reserved.coerceIn(0, remaining)
            val freeSegment = remaining - reservedSegment
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .height(6.dp)
                    .clip(AppShapes.pill)
                    .background(colors.separator)
            ) {
                // Segments of size zero are skipped because Modifier.weight requires a positive
                // value. The free segment has no fill of its own, so the separator background of
                // the track shows through it.
                if (soldSegment > 0) {
                    Box(Modifier.weight(soldSegment.toFloat()).height(6.dp).background(colors.textPrimary))
                }
                if (reservedSegment > 0) {
                    Box(Modifier.weight(reservedSegment.toFloat()).height(6.dp).background(colors.warning))
                }
                if (freeSegment > 0) {
                    Box(Modifier.weight(freeSegment.toFloat()).height(6.dp))
                }
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The counts shown here are the raw sold and reserved values, not the clamped
                // segment sizes, so they can exceed the total that follows.
                Text(
                    "\u0641\u0631\u0648\u062e\u062a\u0647\u200c\u0634\u062f\u0647 " + formatWithSeparators(sold) + " \u00b7 \u062f\u0631 \u062d\u0627\u0644 \u0631\u0632\u0631\u0648 " + formatWithSeparators(reserved),
                    style = TextStyles.subtitleStyle.copy(color = colors.textSecondary)
                )
                Text(
                    "\u0627\u0632 " + formatWithSeparators(total),
                    style = TextStyles.subtitleStyle.copy(color = colors.textSecondary)
                )
            }
        }
}
// The footnote is placed once, after all the tier cards.
Text(
"\u062c\u0627\u06cc\u06af\u0627\u0647 (\u0631\u062a\u0628\u0647) \u0628\u0631 \u0627\u0633\u0627\u0633 \u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647 \u062a\u0639\u06cc\u06cc\u0646 \u0645\u06cc\u200c\u0634\u0648\u062f\u060c \u0646\u0647 \u062a\u0631\u062a\u06cc\u0628 \u0648\u0631\u0648\u062f \u0628\u0647 \u0644\u0627\u06cc\u0648. \u0645\u0648\u062c\u0648\u062f\u06cc \u0628\u0627\u0642\u06cc\u200c\u0645\u0627\u0646\u062f\u0647: "
+ formatWithSeparators(offer.availableCount) + " \u0627\u0632 " +
                formatWithSeparators(offer.quantity),
style = TextStyles.captionStyle.copy(color = colors.textSecondary)
)
}
}


/**
 * One wallet transaction: an icon badge, the title with the time and an optional reference, status
 * notes, and a signed amount. The reference is clickable only when the transaction has an orderId
 * and the caller supplies onReferenceClick, which then receives the whole transaction.
 */
@Composable
fun TransactionRow(
        tx: WalletTx,
        onReferenceClick: ((WalletTx) -> Unit)?
)
{
        val colors = appColors()
        val isNeutral = tx.direction == TransactionDirection.NEUTRAL
    val isIncoming = tx.direction == TransactionDirection.IN
    // The type is checked before the direction, so HOLD and RELEASE always get lock icons.
    // Otherwise IN gets the received icon and any other direction gets the outgoing icon.
    val icon = when {
            tx.type == TransactionType.HOLD -> Icons.Filled.Lock
            tx.type == TransactionType.RELEASE -> Icons.Filled.LockOpen
            isIncoming -> Icons.Filled.CallReceived
            else -> Icons.Filled.CallMade
        }
    // NEUTRAL transactions get no sign, IN gets a plus, and any other direction gets the remaining
    // prefix.
    val sign = if (isNeutral) "" else if (isIncoming) "+" else "\u2212"
        Row(
        Modifier
            .fillMaxWidth()
            .bottomBorder(colors.separator)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
            Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(colors.separator),
            contentAlignment = Alignment.Center
            ) {
            // Only incoming transactions tint the icon in the success color.
            Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (isIncoming) colors.success else colors.textPrimary
        )
    }
        Column(Modifier.weight(1f)) {
        Text(tx.title, style = TextStyles.titleStyle)
        Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
        TimeFormatter.format(tx.createdAt),
        style = TextStyles.captionStyle.copy(color = colors.textSecondary)
        )
        // Copying the property into a local value lets the null check smart-cast it for the Text
        // below.
        val reference = tx.reference
        if (reference != null) {
            Text(
            " \u00b7 ",
                style = TextStyles.captionStyle.copy(color = colors.textSecondary)
        )
        // Having an orderId is what decides whether the reference is styled as a link in the
        // accent color. The text direction is forced to left-to-right so the reference keeps its
        // order inside right-to-left text.
        val referenceUrl = tx.orderId
        val referenceStyle = TextStyles.captionStyle.copy(
            color = if (referenceUrl != null) colors.accent else colors.textSecondary,
            textDirection = TextDirection.Ltr
        )
        val referenceModifier = if (referenceUrl != null && onReferenceClick != null) {
            Modifier.clickable(role = Role.Button) { onReferenceClick(tx) }
        } else {
            Modifier
        }
        Text(
            reference,
            referenceModifier,
            style = referenceStyle
        )
    }
        }
        // Neutral rows add a note under the title. The HOLD text is used for holds, and every
        // other neutral type gets the second text.
        if (isNeutral) {
            Text(
            if (tx.type == TransactionType.HOLD) "\u0631\u0632\u0631\u0648 \u0645\u0648\u0642\u062a\u061b \u0647\u0632\u06cc\u0646\u0647\u200c\u0627\u06cc \u0627\u0632 \u0634\u0645\u0627 \u06a9\u0633\u0631 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a." else "\u0645\u0628\u0644\u063a \u0631\u0632\u0631\u0648 \u0622\u0632\u0627\u062f \u0634\u062f.",
                    style = TextStyles.captionStyle.copy(color = colors.textSecondary)
        )
    }
        // Any status other than SETTLED shows a badge: FAILED uses the Danger tone, and every
        // other unsettled status uses the Info tone.
        if (tx.status != SettlementStatus.SETTLED) {
            statusBadge(
            text = if (tx.status == SettlementStatus.FAILED) "\u0646\u0627\u0645\u0648\u0641\u0642" else "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631",
            tone = if (tx.status == SettlementStatus.FAILED) StatusTone.Danger else StatusTone.Info
            )
        }
        }
        Column(horizontalAlignment = Alignment.End) {
        // The neutral badge repeats the HOLD-or-other choice above, this time as a short label.
        if (isNeutral) {
            statusBadge(
            text = if (tx.type == TransactionType.HOLD) "\u0631\u0632\u0631\u0648" else "\u0622\u0632\u0627\u062f\u0633\u0627\u0632\u06cc",
            tone = StatusTone.Neutral
            )
        }
        // The amount passes through divideByTen before grouping separators are added. The text
        // direction is forced to left-to-right so the sign stays in front of the number in a
        // right-to-left layout. Only IN amounts are colored with the success color, and neutral
        // amounts keep the primary color.
        Text(
        sign + formatWithSeparators(divideByTen(tx.amountIrr)) + " \u062a\u0648\u0645\u0627\u0646",
        style = TextStyles.headlineStyle.copy(
            color = if (isIncoming) colors.success else colors.textPrimary,
            textDirection = TextDirection.Ltr
        )
        )
        }
        }
}
