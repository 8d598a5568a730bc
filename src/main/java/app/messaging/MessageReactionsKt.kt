/*
 * Compose pieces for direct-message bubbles: a menu trigger, a bottom sheet with reply and emoji
 * reactions, a reaction summary chip, a quoted-reply strip, a gesture wrapper and a typing
 * animation. Data flows one way. Composables take DmMessage or DmReaction data plus callbacks and
 * report the user's intent (react, reply, open menu, dismiss) back through those callbacks.
 * SwipeableMessage keeps the only local state: a horizontal drag offset that both moves the
 * content and fades in a reply icon. When the user prefers reduced motion, SwipeableMessage and
 * TypingIndicator swap their animations for fixed values.
 */
package app.messaging

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import shop.besarfeh.core.network.model.DmMessageKind
import app.ui.components.AccessibleIconButton
import app.ui.components.BottomSheet
import app.ui.components.BypassIcons
import app.ui.components.StyledDivider
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import app.ui.util.formatWithSeparators
import app.ui.components.rememberHaptic
import app.ui.components.prefersReducedMotion
import kotlin.math.abs
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.DmReaction
import app.ui.components.appColors

internal val reactionEmojis = listOf("❤️", "😂", "😮", "😢", "👍", "🔥")
/**
 * mapOf keeps insertion order, so the sheet's grid follows this order. chunked(3) in
 * MessageActionsSheet splits these six entries into two rows of three.
 */
internal val reactionLabels = mapOf("❤️" to "قلب", "😂" to "خنده", "😮" to "تعجب", "😢" to "گریه", "👍" to "پسندیدن", "🔥" to "آتش")

/**
 * The spoken description sits on the button itself, so the inner icon passes null and the action
 * is not announced twice.
 */
@Composable
fun MessageOptionsButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val theme = appColors()
    AccessibleIconButton(
        contentDescription = "گزینه‌ها و واکنش به پیام",
        onClick = onClick,
        modifier = modifier,
        tint = theme.textSecondary
    ) {
        Icon(
            imageVector = BypassIcons.More,
            contentDescription = null
        )
    }
}

/**
 * Every choice in the sheet calls its own callback first and then onDismiss, so the caller gets
 * the intent before the sheet closes.
 */
@Composable
fun MessageActionsSheet(
    message: DmMessage,
    onDismiss: () -> Unit,
    onReact: (String) -> Unit,
    onReply: () -> Unit
) {
    val theme = appColors()
    // Takes the first reaction flagged as the user's. When none is flagged this is null and no
    // tile is highlighted.
    val mine = message.reactions.firstOrNull { it.mine }?.emoji

    BottomSheet(onDismiss, null, "گزینه‌های پیام", false) {
        TextButton(
            onClick = {
                onReply()
                onDismiss()
            },
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.AutoMirrored.Filled.Reply, null, tint = theme.textPrimary)
                Spacer(Modifier.width(12.dp))
                Text("پاسخ", color = theme.textPrimary, style = TextStyles.bodyStyle, modifier = Modifier.weight(1f))
            }
        }

        StyledDivider(thickness = 1.dp)

        // toList keeps the map's order. With a count not divisible by three, the last row would
        // have fewer tiles, and weight(1f) would give each of them a wider share of the row.
        reactionLabels.toList().chunked(3).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
            ) {
                row.forEach { (emoji, label) ->
                    val selected = mine == emoji
                    Surface(
                        onClick = {
                            onReact(emoji)
                            onDismiss()
                        },
                        modifier = Modifier.weight(1f).semantics { contentDescription = "واکنش $label به پیام" },
                        shape = RoundedCornerShape(12.dp),
                        shadowElevation = 0.dp,
                        tonalElevation = 0.dp,
                        color = if (selected) theme.accent else theme.bgSecondary,
                        border = if (selected) BorderStroke(1.5.dp, theme.accent) else BorderStroke(1.dp, theme.separator)
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(emoji, style = TextStyles.bodyStyle.copy(fontSize = 22.sp))
                            Spacer(Modifier.width(6.dp))
                            Text(
                                label,
                                color = if (selected) theme.textOnAccent else theme.textPrimary,
                                style = TextStyles.bodyStyle
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Compact chip that shows up to three emoji and a total count. Tapping it calls onOpen.
 */
@Composable
fun ReactionSummary(reactions: List<DmReaction>, onOpen: () -> Unit, modifier: Modifier) {
    // An empty list draws nothing, so callers can pass reactions without checking first.
    if (reactions.isEmpty()) return
    val theme = appColors()
    // The total is the sum of per-emoji counts: ❤️ with count 2 and 👍 with count 1 give 3.
    val total = reactions.sumOf { it.count }
    // The spoken text lists every reaction with its count, including any beyond the three drawn on
    // screen.
    val description = "واکنش‌ها: " + reactions.joinToString("، ") { "${it.emoji} ${it.count}" }
    // Modifier order matters here. The clip comes before clickable, so the ripple stays round. The
    // 1dp separator border is drawn over the outer edge of the 2dp ring in the background color.
    // Padding comes after clickable, so the whole chip is tappable.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(theme.bgSecondary)
            .border(2.dp, theme.bg, CircleShape)
            .border(1.dp, theme.separator, CircleShape)
            .clickable(role = Role.Button, onClick = onOpen)
            .padding(horizontal = 6.dp, vertical = 1.dp)
            .semantics { contentDescription = description },
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first three reactions are drawn, in list order.
        reactions.take(3).forEach { reaction ->
            Text(
                text = reaction.emoji,
                style = TextStyles.bodyStyle
            )
        }
        // The number appears only when the total exceeds 1. A single ❤️ with count 1 shows just
        // the emoji, while ❤️ 1 plus 😂 1 shows both emoji and 2.
        if (total > 1) {
            // The count is tinted with the accent color when any reaction belongs to the user.
            val mine = reactions.any { it.mine }
            Text(
                text = formatWithSeparators(total),
                style = TextStyles.labelStyle.copy(
                    color = if (mine) theme.accent else theme.textSecondary,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}


/**
 * Quoted-reply strip with a colored side bar, a one-line header naming the sender and a one-line
 * preview. A null onOpen leaves the strip unclickable, and a non-null onDismiss adds a close
 * button. The mine flag switches the colors to textOnAccent variants.
 */
@Composable
fun ReplyPreview(
    senderLabel: String,
    kind: DmMessageKind,
    preview: String,
    onOpen: (() -> Unit)?,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    mine: Boolean = false
) {
    val theme = appColors()
    val bar = if (mine) theme.textOnAccent else theme.accent
    val previewColor = if (mine) theme.textOnAccent else theme.textPrimary
    // Non-text messages show a label instead of their raw preview
    val shownPreview = when (kind) {
        DmMessageKind.IMAGE -> "تصویر"
        // Product replies keep their own text and fall back to a fixed label only when that text
        // is blank.
        DmMessageKind.PRODUCT -> if (preview.isBlank()) "کالا" else preview
        DmMessageKind.OFFER -> "لینک پرداخت"
        else -> preview
    }
    // Own messages use a fixed color here instead of a theme one.
    val bg   = if (mine) Color(0x33FFFFFF) else theme.bgButtonSecondary
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(10.dp))
            .background(bg)
            .then(if (onOpen != null) Modifier.clickable(role = Role.Button, onClick = onOpen) else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.width(3.dp).fillMaxHeight().background(bar))
        Column(Modifier.weight(1f).padding(horizontal = 10.dp, vertical = 6.dp)) {
            Text(
                "پاسخ به $senderLabel",
                maxLines = 1,
                style = TextStyles.labelStyle.copy(color = bar, fontWeight = FontWeight.SemiBold)
            )
            Text(
                shownPreview,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.bodyStyle.copy(color = previewColor)
            )
        }
        if (onDismiss != null) {
            AccessibleIconButton(
                contentDescription = "لغو پاسخ",
                onClick = onDismiss,
                modifier = Modifier.size(48.dp)
            ) {
                Icon(BypassIcons.Close, contentDescription = null, modifier = Modifier.size(16.dp))
            }
        }
    }
}


/**
 * Wraps a message with gestures. A double tap calls onLove, a long press calls onMenu, and a
 * horizontal drag of at least 168 pixels in either direction calls onReply on release.
 * Accessibility custom actions offer reply and menu without gestures.
 */
@Composable
fun SwipeableMessage(
    mine: Boolean,
    onReply: () -> Unit,
    onMenu: () -> Unit,
    onLove: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val haptic = rememberHaptic()
    val reduceMotion = prefersReducedMotion()
    val scope = rememberCoroutineScope()
    // Drag offset in pixels, positive to the right. The drag handler writes it, and the icon
    // alignment, icon alpha and content translation read it.
    val offset = remember { mutableFloatStateOf(0f) }
    val theme = appColors()
    // The pointerInput(Unit) blocks start once and are never restarted, so they read callbacks
    // through these updated states to always call the latest lambdas.
    val currentOnReply by rememberUpdatedState(onReply)
    val currentOnMenu by rememberUpdatedState(onMenu)
    val currentOnLove by rememberUpdatedState(onLove)

    Box(
        modifier = modifier
            .semantics {
                customActions = listOf(
                    CustomAccessibilityAction("پاسخ") {
                        currentOnReply()
                        true
                    },
                    CustomAccessibilityAction("گزینه‌ها") {
                        currentOnMenu()
                        true
                    }
                )
            }
            .pointerInput(Unit) {
                // Taps and drags are detected in separate pointerInput blocks so each detector
                // runs on its own.
                detectTapGestures(
                    onDoubleTap = {
                        haptic(HapticFeedbackType.LongPress)
                        currentOnLove()
                    },
                    onLongPress = {
                        haptic(HapticFeedbackType.LongPress)
                        currentOnMenu()
                    }
                )
            }
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragCancel = { offset.floatValue = 0f },
                    onDragEnd = {
                        if (abs(offset.floatValue) >= 168f) {
                            haptic(HapticFeedbackType.LongPress)
                            currentOnReply()
                        }
                        scope.launch {
                            if (reduceMotion) {
                                offset.floatValue = 0f
                            } else {
                                animate(offset.floatValue, 0f) { value, _ -> offset.floatValue = value }
                            }
                        }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        offset.floatValue += dragAmount
                    }
                )
            }
    ) {
        // Reply indicator on the side the drag reveals, fading in with the drag distance
        Icon(
            Icons.AutoMirrored.Filled.Reply,
            contentDescription = null,
            modifier = Modifier
                .align(if (offset.floatValue > 0f) Alignment.CenterStart else Alignment.CenterEnd)
                .padding(horizontal = 12.dp)
                .size(20.dp)
                .alpha((abs(offset.floatValue) / 168f).coerceIn(0f, 1f)),
            tint = theme.textSecondary
        )

        // Content slides
        Box(
            modifier = Modifier
                .align(if (mine) Alignment.CenterEnd else Alignment.CenterStart)
                .graphicsLayer {
                    // translationX moves only the drawn content, not its layout bounds, so the Box
                    // keeps its size and the icon behind it comes into view.
                    translationX = offset.floatValue
                }
        ) {
            content()
        }
    }
}


/**
 * Three dots pulse in alpha between 0.35 and 1, and the row is marked as a polite live region.
 */
@Composable
fun TypingIndicator(modifier: Modifier = Modifier) {
    val theme = appColors()
    val reduceMotion = prefersReducedMotion()
    val infiniteTransition = rememberInfiniteTransition(label = "typing")
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(theme.bg)
            .padding(horizontal = 14.dp, vertical = 12.dp)
            .semantics { liveRegion = LiveRegionMode.Polite },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // index * 150 delays the dots by 0, 150 and 300 ms, so they pulse in sequence. Reverse
        // mode fades each one back down after it brightens.
        repeat(3) { index ->
            val dotAlpha by infiniteTransition.animateFloat(
                initialValue = 0.35f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 500, delayMillis = index * 150),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "dot$index"
            )
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(theme.textSecondary)
                    .alpha(if (reduceMotion) 0.7f else dotAlpha)
            )
        }
    }
}
