/*
 * Provides reusable Compose building blocks for the app's screens: an image pager, headers, list
 * rows, avatars with status rings, badges, price text, countdowns, progress bars and a timeline.
 * Most composables read the palette from appColors() and take text styles from TextStyles, so they
 * follow the current theme without extra parameters. The countdown pieces work as a pair.
 * rememberRemainingSeconds turns an ISO-8601 end instant into a ticking seconds state, and
 * animatedCounter formats and styles that state while separately scheduling its expiry callback.
 * actionRow is the shared card shell that labeledValue and ListRow wrap their content in.
 */
@file:JvmName("ComposeComponents")
@file:JvmMultifileClass

package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispute.ui.lastRefreshMillis
import app.ui.util.divideByTen
import app.ui.util.formatCountdown
import app.ui.util.formatWithSeparators
import coil.compose.AsyncImage
import java.time.Instant
import java.util.ArrayList
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.delay

/**
 * Shows a square, swipeable gallery of items, each passed unchanged to AsyncImage as its model. A
 * double tap calls onItemClick, and page dots appear only when there is more than one item.
 */
@Composable fun <T> itemList(items: List<T>,modifier: Modifier = Modifier,title:String,onItemClick:(() -> Unit)?=null){
    val theme = appColors()
    // An empty list returns early with a plain square of the same size. No pager state is
    // remembered in that case, and the Role.Image semantics keep the slot announced as an image.
    if (items.isEmpty()){
        Box(
            modifier.fillMaxWidth()
                .aspectRatio(1f)
                .background(theme.bgElevated)
                .semantics { role = Role.Image }
        )
        return
    }
    // The page count is read through a lambda, so the pager picks up a new items.size on
    // recomposition without recreating the state.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Incremented on every double tap to trigger the burst animation
    var likeTrigger by remember { mutableIntStateOf(0) }

    Box(
        modifier.fillMaxWidth()
            .aspectRatio(1f)
            .background(theme.bgElevated)
            .then(
                if (onItemClick != null) Modifier.pointerInput(onItemClick) {
                    detectTapGestures(onDoubleTap = {
                        likeTrigger++
                        onItemClick()
                    })
                } else Modifier
            )
    ){
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = items[page],
                contentDescription = title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // likeTrigger is passed as the count, so each double tap gives the indicator a new value
        // to react to.
        UiComponents.progressIndicator(count = likeTrigger, modifier = Modifier.align(Alignment.Center))
        if (items.size > 1) {
            Row(
                Modifier.align(Alignment.BottomCenter).padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Each dot is compared with currentPage, so the accent dot follows the swipe. With
                // three items on page 1, the middle dot is accented.
                repeat(items.size) { index ->
                    Box(
                        Modifier.size(6.dp)
                            .clip(CircleShape)
                            .background(if (index == pagerState.currentPage) theme.accent else Color.White.copy(alpha = 0.5f))
                    )
                }
            }
        }
    }

}
/**
 * Lays out a page header row with the title on the start side and optional trailing content at the
 * end.
 */
@Composable fun headerRow(title: String,modifier: Modifier = Modifier,trailing:(@Composable () -> Unit)? = null){
    Row(
        modifier.fillMaxWidth().padding(
            start = ShopDimens.horizontalPadding.dp,
            top = 12.dp,
            end = ShopDimens.horizontalPadding.dp,
            bottom = 8.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ){
        // The weight(1f) lets the title take all leftover width, so the trailing slot keeps its
        // natural size and a long title wraps instead of pushing it off.
        Text(text = title, modifier = Modifier.weight(1f), style = TextStyles.headlineStyle)
        if (trailing != null) trailing()
    }
}
/**
 * Draws a circular avatar. Unless status is None, it is wrapped in a ring, and a live label can
 * overlap its bottom edge. progress is passed to drawTitleBlock as both size values, so it sets
 * the avatar diameter in dp.
 */
@Composable fun showStatusCard(title:String?,subtitle:String?,modifier: Modifier = Modifier,progress:Float,status: PresenceStatus = PresenceStatus.None,isLive:Boolean = false,showPulse:Boolean = false) {
    val theme = appColors()
    when(status){
        PresenceStatus.None->{
            Box(modifier){
                drawTitleBlock(title,theme,subtitle,progress,progress)
            }
        }
        else->{
            // The ring thickness comes from the padding between the ring background and the inner
            // circle. For example, with progress 40, a Live ring with pulse is 40 + 2×2 + 2×3 = 50
            // dp across. A Live ring without pulse is 48 dp, and any other status gives 46 dp.
            val ringPadding = if (status == PresenceStatus.Live) {
                if (showPulse) 3.dp else 2.dp
            } else 1.dp
            // The rotating ring is used only for Live with showPulse. Reduced motion freezes it at
            // 0°, so the gradient still shows but does not spin. One full turn takes 2000 ms at a
            // constant speed.
            val angle = if (status == PresenceStatus.Live && showPulse) {
                if (!prefersReducedMotion()) {
                    val transition = rememberInfiniteTransition(label = "ring")
                    val rotation by transition.animateFloat(
                        initialValue = 0f,
                        targetValue = 360f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 2000, easing = LinearEasing),
                            repeatMode = RepeatMode.Restart
                        ),
                        label = "angle"
                    )
                    rotation
                } else 0f
            } else 0f
            Box(modifier, contentAlignment = Alignment.BottomCenter){
                // Three looks are possible: a spinning sweep gradient, the static midnight
                // gradient for plain Live, or a flat strong-separator colour for every other
                // status.
                val ringModifier = if (status == PresenceStatus.Live && showPulse) {
                    Modifier.drawBehind { rotate(angle) { drawCircle(brush = GradientColors) } }
                } else if (status == PresenceStatus.Live) {
                    Modifier.background(AppTheme.midnightGradient)
                } else {
                    Modifier.background(theme.separatorStrong)
                }
                // The outer clip and padding form the coloured ring. The inner box paints theme.bg
                // with 2 dp padding, leaving a gap between the ring and the image.
                Box(Modifier.clip(CircleShape).then(ringModifier).padding(ringPadding)){
                    Box(Modifier.clip(CircleShape).background(theme.bg).padding(2.dp)){
                        drawTitleBlock(title,theme,subtitle,progress,progress)
                    }
                }
                // The liveIndicator is placed by the parent's BottomCenter alignment, so it sits
                // centred over the bottom of the ring.
                if (isLive){
                    Box(Modifier.offset(x = 0.dp)) { liveIndicator() }
                }
            }
        }
    }
}
/**
 * Draws a circle of pad2 dp. A non-blank title is loaded as the image model, with subtitle as its
 * description. Otherwise the circle shows the first visible character of subtitle.
 */
@Composable fun drawTitleBlock(title:String?,theme:ColorPalette,subtitle: String?,pad1:Float,pad2:Float){
    if (title != null && !title.isBlank()){
        AsyncImage(
            model = title,
            contentDescription = subtitle,
            modifier = Modifier.size(pad2.dp).clip(CircleShape).background(theme.bgButtonSecondary),
            contentScale = ContentScale.Crop
        )
    }else {
        Box(
            Modifier.size(pad2.dp).clip(CircleShape).background(theme.bgButtonSecondary),
            contentAlignment = Alignment.Center
        ){
            // Leading spaces are trimmed before taking the character. A null or blank subtitle
            // falls back to a fixed glyph.
            val initial = subtitle?.trim()?.firstOrNull()?.toString() ?: "؟"
            // The letter size scales with pad1. For example, pad1 = 40 gives 0.4 × 40 = 16 sp. The
            // line height is left unspecified so the style's own line height cannot push the glyph
            // off centre.
            Text(
                text = initial,
                style = TextStyles.labelStyle.copy(
                    color = theme.textSecondary,
                    fontSize = (0.4f * pad1).sp,
                    lineHeight = TextUnit.Unspecified
                )
            )
        }
    }
}
/**
 * Shows a list row with an optional leading slot, a title with an optional subtitle, an optional
 * trailing slot, and a start-pointing chevron. By default the chevron appears exactly when the row
 * is clickable.
 */
@Composable fun infoPanel(title:String,modifier: Modifier = Modifier,subtitle:String? = null,leading:(@Composable () -> Unit)? = null,trailing:(@Composable () -> Unit)? = null,onClick: (() -> Unit)?,showClose:Boolean = onClick != null){
    val theme = appColors()
    // clickable is applied before padding, so the whole padded row, at least 56 dp tall, is the
    // tap target.
    Row(
        modifier = modifier.fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp)
            .then(if (onClick!=null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier)
            .padding(horizontal = ShopDimens.horizontalPadding.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        if (leading != null) leading()
        Column(Modifier.weight(1f)) {
            Text(
                text = title,
                style = TextStyles.titleStyle
            )
            if (subtitle!=null){
                Text(
                    text = subtitle,
                    style = TextStyles.captionStyle.copy(color = theme.textSecondary)
                )
            }
        }
        if (trailing != null) trailing()
        if (showClose){
            // The chevron has a null description because it is decorative. The row itself carries
            // the button role.
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = theme.textTertiary
            )
        }
    }
}
/**
 * Shows a countdown to the ISO-8601 instant in label. count is the threshold in seconds at or
 * below which the text turns red and, while above zero, pulses in scale. onExpired fires once the
 * end instant is reached.
 */
@Composable fun animatedCounter(label:String?,modifier: Modifier = Modifier,count:Int = 10,style: TextStyle= TextStyles.labelStyle,onExpired: (() -> Unit)? = null) {
    val remaining = rememberRemainingSeconds(label)
    // rememberUpdatedState lets the delayed effect call the newest onExpired without restarting
    // the wait when only the lambda changes.
    val currentOnExpired by rememberUpdatedState(onExpired)
    // The effect restarts whenever label changes. An unparsable or null label exits without ever
    // calling onExpired. An instant already in the past skips the delay and fires immediately.
    LaunchedEffect(label) {
        val endMillis = label?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
            ?: return@LaunchedEffect
        // The same lastRefreshMillis shift as in rememberRemainingSeconds is used, so the callback
        // and the displayed seconds agree on the end time.
        val waitMillis = endMillis - (System.currentTimeMillis() + lastRefreshMillis)
        if (waitMillis > 0) delay(waitMillis)
        currentOnExpired?.invoke()
    }
    val theme = appColors()
    // Urgency excludes zero, so the pulse stops once the count reaches 0 even though the danger
    // colour stays.
    val isUrgent = remaining.value <= count && remaining.value > 0.0
    val pulse = if (isUrgent) UiComponents.pulseAlpha(600) else 0f
    val reduceMotion = prefersReducedMotion()
    val scale = if (isUrgent && !reduceMotion) 1.08f else 1f
    // The value is rounded up for display. For example, 0.5 s left shows as 1, and the display
    // reaches 0 only when the state is clamped to 0.
    val countDecode = formatCountdown(ceil(remaining.value).toLong())
    // At or below count, the text is always the danger colour. Otherwise it uses the style's
    // colour, falling back to theme.text when that colour is unspecified.
    val color = if (remaining.value <= count) {
        theme.danger
    } else {
        style.color.takeIf { it != Color.Unspecified } ?: theme.text
    }
    Text(
        text = countDecode,
        modifier = modifier.graphicsLayer {
            // The pulse interpolates between no scaling and the target. With scale 1.08 and pulse
            // 0.5, the scale is 1 + 0.08 × 0.5 = 1.04. With reduced motion, scale is 1, so the
            // text never grows.
            val current = 1f + (scale - 1f) * pulse
            scaleX = current
            scaleY = current
        },
        maxLines = 1,
        style = style.copy(color = color, fontFeatureSettings = "tnum")
    )
}
/**
 * Shows a small pill label whose background and foreground colours come from tone, with an
 * optional icon before the text.
 */
@Composable fun statusBadge(text:String,modifier: Modifier = Modifier,tone: StatusTone = StatusTone.Neutral,icon: (@Composable () -> Unit)? = null){
    val theme = appColors()
    // first is the background and second is the foreground used for both text and icon. Verified
    // is the only tone with fixed colours, so it looks the same in every theme.
    val pair = when (tone){
        StatusTone.Neutral-> Pair(theme.bgButtonSecondary,theme.text)
        StatusTone.Info-> Pair(theme.accentSoft,theme.accent)
        StatusTone.Success-> Pair(theme.successSoft,theme.success)
        StatusTone.Warning-> Pair(theme.warningSoft,theme.warning)
        StatusTone.Danger-> Pair(theme.dangerSoft,theme.danger)
        StatusTone.Verified-> Pair(Color.Black.copy(alpha = 0.55f),Color.White)
    }
    Row(
        modifier = modifier.clip(AppShapes.tiny)
            .background(pair.first)
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The icon slot is drawn before the text. LocalContentColor lets icons inside take the
        // badge's foreground colour.
        if (icon != null) {
            CompositionLocalProvider(LocalContentColor provides pair.second) { icon() }
        }
        Text(
            text = text,
            maxLines = 1,
            style = TextStyles.badgeStyle.copy(color = pair.second)
        )
    }
}
/**
 * A sweep gradient for the spinning live ring. The first and last stops are the same colour, so
 * there is no visible seam where the sweep wraps around.
 */
val GradientColors = Brush.sweepGradient(
    colors = listOf(
        Color(0xFFFEDA75),
        Color(0xFFFA7E1E),
        Color(0xFFD62976),
        Color(0xFF962FBF),
        Color(0xFF4F5BD5),
        Color(0xFFFEDA75)
    )
)
/**
 * Provides the bordered, rounded card shell that other rows wrap their content in, optionally
 * clickable.
 */
@Composable fun actionRow(modifier: Modifier = Modifier, showDivider: Boolean = true, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
    val theme = appColors()
    Box(
        modifier = modifier
            .clip(AppShapes.medium)
            .background(theme.bg)
            .border(1.dp, theme.separator, AppShapes.medium)
            .then(if (onClick!=null) Modifier.clickable(role = Role.Button, onClick=onClick) else Modifier)
            .then(if (showDivider) Modifier.padding(16.dp) else Modifier)
    ) {
        content()
    }
}
/**
 * Shows a pill with a blinking dot and a short label, used over avatars.
 */
@Composable fun liveIndicator(modifier: Modifier = Modifier,text:String = "زنده") {
    val theme = appColors()
    val reduceMotion = prefersReducedMotion()
    // The transition is always created. Under reduced motion its value is ignored and the dot
    // stays fully opaque. Otherwise the alpha fades between 1 and 0.35 over 700 ms each way.
    val transition = rememberInfiniteTransition(label = "live")
    val dotAlpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.35f,
        animationSpec = infiniteRepeatable(tween(700), RepeatMode.Reverse),
        label = "dot"
    )
    val alpha = if (reduceMotion) 1f else dotAlpha
    Row(
        modifier
            .clip(AppShapes.pill)
            .background(AppTheme.brandGradient)
            .border(2.dp, theme.bg, AppShapes.pill)
            .padding(horizontal = 6.dp, vertical = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = alpha))
        )
        Text(
            text = text,
            style = TextStyles.overlineStyle.copy(
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )
        )
    }
}
@JvmName("priceText")
@Composable fun priceText(rials: Long?,modifier: Modifier = Modifier,withUnit:Boolean = true,strikethrough:Boolean = false,tint: Color = Color.Unspecified,style: TextStyle = LocalTextStyle.current){
    val theme = appColors()
    // A null amount shows a dash in the same style and tint. No unit is added and no strikethrough
    // is applied.
    if (rials == null) {
        Text(
            text = "—",
            modifier = modifier,
            color = tint,
            style = style
        )
        return
    }
    val text = buildAnnotatedString {
        // The amount goes through divideByTen before separators are inserted, so the digits shown
        // are not the raw rials value.
        append(formatWithSeparators(divideByTen(rials)))
        // The suffix is appended only when withUnit is true, at 80 % of the base size.
        if (withUnit) {
            withStyle(
                SpanStyle(
                    color = if (strikethrough) Color.Unspecified
                    else if (tint == Color.Unspecified) theme.textSecondary
                    else tint.copy(alpha = 0.85f),
                    fontSize = style.fontSize * 0.8f,
                    fontWeight = FontWeight.Normal
                )
            ) {
                append(" تومان")
            }
        }
    }
    Text(
        text = text,
        modifier = modifier,
        color = if (strikethrough) theme.textSecondary else tint,
        maxLines = 1,
        style = style.copy(
            fontFeatureSettings = "tnum",
            textDecoration = if (strikethrough) TextDecoration.LineThrough else null
        )
    )
}
/**
 * Shows a label and value pair in an unpadded card, with optional extra text after the value.
 */
@Composable fun labeledValue(label:String,value:String,modifier: Modifier = Modifier,extra:String? = null){
    val theme = appColors()
    // showDivider = false drops the card's padding, so any spacing must come from the caller's
    // modifier.
    actionRow(modifier, showDivider = false) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = label, style = TextStyles.captionStyle, color = theme.textSecondary)
            Spacer(Modifier.width(8.dp))
            Box {
                Text(text = value, style = TextStyles.bodyStyle, color = theme.text)
            }
            if (extra!=null){
                Text(
                    text = extra,
                    style = TextStyles.captionStyle,
                    color = theme.textTertiary
                )
            }
        }
    }
}
/**
 * Draws six equal bar segments, filling the first `filled` of them, with an optional caption
 * below.
 */
@Composable fun segmentBars(filled: Int, modifier: Modifier = Modifier, label: String? = null){
    val theme = appColors()
    val total = 6
    Column(modifier.semantics {
        // Accessibility services receive the raw filled count on a 0..6 range, matching the visual
        // segments.
        progressBarRangeInfo = ProgressBarRangeInfo(filled.toFloat(), 0f..total.toFloat())
    }) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            repeat(total) { index ->
                Box(
                    modifier = Modifier.weight(1f).height(3.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(if (index < filled) theme.text else theme.separator)
                )
            }
        }
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyles.captionStyle.copy(color = theme.textSecondary)
            )
        }
    }
}
/**
 * Draws a vertical timeline where each item gets a coloured dot, a title, optional meta text and
 * optional custom content. Connector lines join consecutive dots.
 */
@Composable fun eventList(events:ArrayList<TimelineItem>,modifier: Modifier = Modifier){
    val theme = appColors()
    Column(modifier) {
        events.forEachIndexed { index,it->
            val dotColor = when (it.state) {
                TimelineState.Done -> theme.accent
                TimelineState.Active -> theme.accent
                TimelineState.Pending -> theme.separatorStrong
                TimelineState.Failed -> theme.danger
            }
            val isLast = index == events.lastIndex

            // IntrinsicSize.Min gives the row the text column's height, so the fillMaxHeight
            // gutter is exactly as tall as the item.
            Row(Modifier.height(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Box(
                    modifier = Modifier.width(16.dp).fillMaxHeight().drawBehind {
                        // Dot for this step, with a connector line down to the next step
                        val dotCenter = Offset(size.width / 2f, 8.dp.toPx())
                        if (!isLast) {
                            drawLine(
                                color = theme.separator,
                                start = dotCenter,
                                end = Offset(dotCenter.x, size.height + 8.dp.toPx()),
                                strokeWidth = 2.dp.toPx()
                            )
                        }
                        // The dot is drawn after the line so it covers the line's start.
                        drawCircle(
                            color = dotColor,
                            radius = if (it.state == TimelineState.Active) 6.dp.toPx() else 4.dp.toPx(),
                            center = dotCenter
                        )
                    }
                )
                Column(
                    modifier = Modifier.weight(1f)
                    .padding(bottom = if (isLast) 0.dp else 16.dp)
                ) {
                    Text(text = it.title, style = TextStyles.bodyStyle)
                    it.meta?.let { meta -> Text(text = meta, style = TextStyles.captionStyle.copy(color = theme.textSecondary)) }
                    it.content?.invoke()
                }
            }

        }
    }
}
/**
 * Draws a round accent badge with a white check mark, sized by badgeSize and announced by
 * contentDescription.
 */
@Composable fun verifiedBadge(modifier: Modifier = Modifier, badgeSize: Dp = 14.dp, contentDescription: String = "فروشنده تأییدشده") {
    val theme = appColors()
    Box(
        modifier
            .size(badgeSize)
            .semantics { this.contentDescription = contentDescription }
            .drawBehind {
                drawCircle(color = theme.accent)
                // The check points are fractions of the box, so they scale with badgeSize. At 14
                // dp, the stroke is 0.12 × 14 = 1.68 dp wide, with round caps.
                val check = Path().apply {
                    moveTo(size.width * 0.28f, size.height * 0.52f)
                    lineTo(size.width * 0.44f, size.height * 0.68f)
                    lineTo(size.width * 0.74f, size.height * 0.36f)
                }
                drawPath(
                    check,
                    color = Color.White,
                    style = Stroke(width = size.width * 0.12f, cap = StrokeCap.Round)
                )
            }
    )
}
// Seconds left until the given ISO-8601 instant, corrected by the server clock offset; never negative
@Composable fun rememberRemainingSeconds(endsAt: String?): State<Double> {
    // The start value is recomputed only when endsAt changes. A null, blank or unparsable string
    // yields 0.0, so the ticking loop never starts.
    val remaining = remember(endsAt) {
        var seconds = 0.0
        if (endsAt != null && !endsAt.isBlank()) {
            val endMillis = runCatching { Instant.parse(endsAt).toEpochMilli() }.getOrNull()
            if (endMillis != null) {
                // For example, an end 90 500 ms away gives 90.5 seconds. Past instants clamp to 0.
                seconds = max(0.0, (endMillis - (System.currentTimeMillis() + lastRefreshMillis)) / 1000.0)
            }
        }
        mutableDoubleStateOf(seconds)
    }
    // The state counts down by one each second rather than rereading the clock. From 90.5 it goes
    // 89.5, 88.5, and so on, and the final step from 0.5 clamps to 0, which ends the loop.
    LaunchedEffect(endsAt) {
        while (remaining.doubleValue > 0.0) {
            delay(1000)
            remaining.doubleValue = max(0.0, remaining.doubleValue - 1.0)
        }
    }
    return remaining
}
// A tappable card row: title and a muted hint on the start side, trailing content at the end.
@Composable fun ListRow(productTitle: String, hintText: String, trailing: @Composable () -> Unit, onClick: () -> Unit) {
    val theme = appColors()
    actionRow(onClick = onClick) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weighted column takes the free width so trailing content keeps its natural size
            // at the end.
            Column(Modifier.weight(1f)) {
                Text(productTitle, style = TextStyles.bodyStyle, color = theme.textPrimary)
                Text(hintText, style = TextStyles.captionStyle, color = theme.textSecondary)
            }
            trailing()
        }
    }
}
