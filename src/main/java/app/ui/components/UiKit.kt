/*
 * Builds the app's shared Compose widgets from appColors(), AppShapes and TextStyles: a button,
 * tinted notice cards, empty, error and loading placeholders, a single-choice chip row, an
 * outlined text field and a toast host. AppButton and Notice are the building blocks, and
 * ErrorState and ToastHost reuse them rather than drawing their own. ToastHost is the one stateful
 * piece. It collects SnackbarQueue.queue, whose item ids are expiry times in epoch milliseconds,
 * and posts a delayed runnable per item on a main-looper Handler. That runnable is cancelled when
 * the item leaves composition.
 */
@file:JvmName("ComposeComponents")
@file:JvmMultifileClass

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import android.os.Handler
import android.os.Looper
import app.api.toUserMessage

/**
 * The app's button. A loading button shows a spinner and ignores taps; a disabled one is drawn at
 * half opacity in its own colours.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary,
    size: ButtonSize = ButtonSize.Md,
    fullWidth: Boolean = false,
    loading: Boolean = false,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
) {
    // Ghost and Live get a transparent container; a Live button's colour instead comes from the
    // gradient that the outer modifier paints behind it.
    val theme = appColors()
    val container = when (style) {
        ButtonStyle.Primary -> theme.accent
        ButtonStyle.Secondary -> theme.bgButtonSecondary
        ButtonStyle.Danger -> theme.danger
        ButtonStyle.Ghost, ButtonStyle.Live -> Color.Transparent
    }
    // Live text is always white because it sits on the brand gradient; Secondary and Ghost use the
    // theme's normal text colour.
    val content = when (style) {
        ButtonStyle.Primary, ButtonStyle.Danger -> theme.textOnAccent
        ButtonStyle.Live -> Color.White
        ButtonStyle.Secondary, ButtonStyle.Ghost -> theme.text
    }
    // Md takes its height from ShopDimens.buttonHeight; heightIn sets only a minimum, so taller
    // content can still grow the button.
    val height = when (size) {
        ButtonSize.Sm -> 36.dp
        ButtonSize.Md -> ShopDimens.buttonHeight.dp
        ButtonSize.Lg -> 52.dp
    }
    val shape = AppShapes.small
    var outer = modifier.heightIn(min = height)
    if (fullWidth) outer = outer.fillMaxWidth()
    // The dimmed look comes only from this alpha, because the disabled colours below equal the
    // enabled ones. So loading = true with enabled = true disables the Button and ignores taps,
    // yet it keeps full opacity.
    if (!enabled) outer = outer.alpha(0.5f)
    // clip comes before background so the gradient takes the rounded shape; with the order swapped
    // it would fill the square bounds.
    if (style == ButtonStyle.Live) outer = outer.clip(shape).background(AppTheme.brandGradient)
    Button(
        onClick = onClick,
        modifier = outer,
        enabled = enabled && !loading,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = container,
            contentColor = content,
            disabledContainerColor = container,
            disabledContentColor = content,
        ),
        contentPadding = PaddingValues(horizontal = if (size == ButtonSize.Sm) 12.dp else 16.dp),
    ) {
        // While loading, the spinner replaces the icon, so the icon is never shown together with
        // it.
        if (loading) {
            CircularProgressIndicator(Modifier.size(16.dp), color = content, strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        } else if (icon != null) {
            Box(Modifier.size(18.dp), contentAlignment = Alignment.Center) { icon() }
            Spacer(Modifier.width(6.dp))
        }
        Text(text = text, maxLines = 1, style = TextStyles.buttonStyle)
    }
}

/** A tinted card with an icon, an optional title, a message, an action and extra content below. */
@Composable
fun Notice(
    modifier: Modifier = Modifier,
    level: NoticeLevel,
    title: String? = null,
    message: String? = null,
    action: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    val theme = appColors()
    // Each level pairs a soft background with a strong foreground for the icon; for example,
    // Danger gives dangerSoft behind a danger-tinted icon.
    val (background, foreground) = when (level) {
        NoticeLevel.Info -> theme.accentSoft to theme.accent
        NoticeLevel.Success -> theme.successSoft to theme.success
        NoticeLevel.Warning -> theme.warningSoft to theme.warning
        NoticeLevel.Danger -> theme.dangerSoft to theme.danger
        NoticeLevel.Neutral -> theme.bgSecondary to theme.textSecondary
    }
    // Info and Neutral share an icon, so only their colours tell them apart.
    val icon = when (level) {
        NoticeLevel.Success -> Icons.Outlined.CheckCircle
        NoticeLevel.Warning -> Icons.Outlined.Warning
        NoticeLevel.Danger -> Icons.Outlined.ErrorOutline
        NoticeLevel.Info, NoticeLevel.Neutral -> Icons.Outlined.Info
    }
    Row(
        modifier = modifier.fillMaxWidth().clip(AppShapes.medium).background(background).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = foreground)
        // weight(1f) gives the text column the width left after the 20 dp icon and the 10 dp gap,
        // so long messages wrap instead of pushing the row wider.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (title != null) Text(title, style = TextStyles.bodyStyle, color = theme.text)
            if (message != null) Text(message, style = TextStyles.subtitleStyle, color = theme.textSecondary)
            // Extra content is placed before the action, so the action always comes last in the
            // column.
            content?.invoke()
            action?.invoke()
        }
    }
}

/** Centred placeholder for an empty list or screen. */
@Composable
fun EmptyState(
    title: String,
    modifier: Modifier = Modifier,
    message: String? = null,
    icon: ImageVector? = null,
    action: (@Composable () -> Unit)? = null,
) {
    val theme = appColors()
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each optional part is skipped when null, and the 8 dp spacing applies only between the
        // parts that are present.
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = theme.textTertiary)
        Text(title, style = TextStyles.bodyStyle, color = theme.text, textAlign = TextAlign.Center)
        if (message != null) {
            Text(message, style = TextStyles.subtitleStyle, color = theme.textSecondary, textAlign = TextAlign.Center)
        }
        if (action != null) {
            // The spacer sits between two 8 dp gaps, which puts the action 8 + 4 + 8 = 20 dp below
            // the text instead of 8.
            Spacer(Modifier.size(4.dp))
            action()
        }
    }
}

/** The message of a failed load and a retry button. */
@Composable
fun ErrorState(error: Throwable?, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val theme = appColors()
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(Icons.Outlined.ErrorOutline, contentDescription = null, modifier = Modifier.size(40.dp), tint = theme.textTertiary)
        // With a null error, only the icon and the retry button are shown; otherwise toUserMessage
        // supplies the text.
        if (error != null) {
            Text(error.toUserMessage(), style = TextStyles.subtitleStyle, color = theme.textSecondary, textAlign = TextAlign.Center)
        }
        AppButton("تلاش دوباره", onRetry, style = ButtonStyle.Secondary)
    }
}

/** A spinner centred in the available width. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // The 24 dp padding surrounds the 36 dp spinner, so the box is at least 84 dp tall.
    Box(modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(36.dp), color = appColors().accent, strokeWidth = 3.dp)
    }
}

/** A scrollable row of pills of which exactly one, the one whose value is [selected], is chosen. */
@Composable
fun <T> SelectableChipRow(
    selected: T,
    onSelect: (T) -> Unit,
    items: List<TabItem<T>>,
    modifier: Modifier = Modifier,
) {
    val theme = appColors()
    Row(
        modifier = modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (item in items) {
            // Selection uses equals on the values: if no item matches, no pill is highlighted, and
            // if two items share a value, both are highlighted.
            val isSelected = item.value == selected
            // clip comes before background and selectable, so both the fill and the touch feedback
            // follow the pill shape; padding comes last, so the whole pill is tappable.
            Box(
                Modifier.clip(AppShapes.pill)
                    .background(if (isSelected) theme.text else theme.bgButtonSecondary)
                    .selectable(selected = isSelected, role = Role.RadioButton, onClick = { onSelect(item.value) })
                    .padding(horizontal = 14.dp, vertical = 6.dp),
            ) {
                // A selected pill swaps the colours: its background takes the text colour and its
                // label takes the page background.
                Text(item.label, style = TextStyles.labelStyle, color = if (isSelected) theme.bg else theme.text, maxLines = 1)
            }
        }
    }
}

/**
 * The window of the app's dialogs: it takes its content's size, measured once against the screen.
 * A window of the platform's default dialog width is measured at the preferred dialog width and then
 * at the window's own width on every pass, and a text field in it lays its text out anew at each
 * and asks for another pass, so the dialog never settles. Their content keeps 24 dp off the edges.
 */
val AppDialogProperties = DialogProperties(usePlatformDefaultWidth = false)

/**
 * An outlined text field with an optional label (starred when [required]), placeholder and error
 * line ([hint] in its place while there is no error). Input longer than [maxLength] is refused.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    required: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    minLines: Int = 1,
    maxLength: Int? = null,
    monospace: Boolean = false,
    ltr: Boolean = false,
    hint: String? = null,
) {
    // The field draws on theme.text, separator, accent and danger, so it follows the current
    // theme.
    val theme = appColors()
    // Each change goes to the latest [onValueChange]: a caller's object (not a lambda) arrives with
    // changed flags under which a remembered wrapper would keep calling the first one.
    val change by rememberUpdatedState(onValueChange)
    // The field is controlled by value, so an edit that is refused leaves the text unchanged
    // rather than cut short. For example, with maxLength 10, pasting that would make 12 characters
    // keeps the old text.
    OutlinedTextField(
        value = value,
        onValueChange = { if (maxLength == null || it.length <= maxLength) change(it) },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        textStyle = TextStyles.headlineStyle.copy(
            color = theme.text,
            fontFamily = if (monospace) FontFamily.Monospace else TextStyles.headlineStyle.fontFamily,
            textDirection = if (ltr) TextDirection.Ltr else TextDirection.Content,
        ),
        label = if (label != null) { { Text(if (required) "$label *" else label) } } else null,
        placeholder = if (placeholder != null) { { Text(placeholder) } } else null,
        supportingText = (error ?: hint)?.let { line -> { Text(line) } },
        isError = error != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = minLines <= 1,
        minLines = minLines,
        shape = AppShapes.small,
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = theme.accent,
            unfocusedBorderColor = theme.separator,
            errorBorderColor = theme.danger,
        ),
    )
}

/**
 * Shows the messages of [SnackbarQueue] as notices, each with its action button, and removes each
 * one when its time is up or when it is tapped.
 */
@Composable
fun ToastHost(modifier: Modifier = Modifier) {
    // collectAsState recomposes the host on every enqueue or removal.
    val items by SnackbarQueue.queue.collectAsState()
    // The Handler is remembered so that onDispose removes the callback from the same Handler it
    // was posted to.
    val handler = remember { Handler(Looper.getMainLooper()) }
    Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in items) {
            // Keying by id keeps each item's effect and remembered actions tied to that item when
            // items above it are removed.
            key(item.id) {
                // The delay is the expiry id minus now, clamped at 0. An item queued at t = 1000
                // with 4000 ms gets id 5000, and if it is composed at t = 1200 it waits 3800 ms;
                // an item already past its expiry runs at once. onDispose cancels the pending
                // runnable if the item leaves composition first.
                DisposableEffect(item.id) {
                    val clear = DelayedClearRunnable(item.id)
                    handler.postDelayed(clear, maxOf(0L, item.id - System.currentTimeMillis()))
                    onDispose { handler.removeCallbacks(clear) }
                }
                // Both actions are remembered per item: kind 0 serves the card tap and kind 1 the
                // action button.
                val dismiss = remember(item) { ShopDismissAction(item, 0) }
                val runAction = remember(item) { ShopDismissAction(item, 1) }
                // A local copy can be smart-cast to non-null inside the lambda below.
                val actionLabel = item.actionLabel
                Notice(
                    modifier = Modifier.clickable { dismiss.invoke() },
                    level = item.tone,
                    message = item.message,
                    action = if (actionLabel != null) {
                        { AppButton(actionLabel, { runAction.invoke() }, style = ButtonStyle.Ghost, size = ButtonSize.Sm) }
                    } else null,
                )
            }
        }
    }
}
