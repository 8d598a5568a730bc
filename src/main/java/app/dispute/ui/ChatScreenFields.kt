@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import app.ui.util.runComposable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.shop.ui.InfoText
import app.ui.components.AppTextField
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toEnglishDigits

/**
 * A number field: [value] as digits, at most [maxLength] of them; [message] shows as its error,
 * else [helper] under it. [app.ui.components.ComposableScreenLambda] restarts it.
 */
@Composable
fun ChatScreen(
    value: Long?,
    onValueChange: (Long?) -> Unit,
    modifier: Modifier = Modifier,
    label: String?,
    placeholder: String?,
    suffix: String?,
    helper: String?,
    enabled: Boolean,
    loading: Boolean,
    message: String?,
    maxLength: Int,
    keyboardOptions: KeyboardOptions,
) {
    OutlinedTextField(
        value = value?.toString() ?: "",
        onValueChange = { text ->
            val digits = toEnglishDigits(text).filter { it.isDigit() }
            if (digits.length <= maxLength) onValueChange(digits.toLongOrNull())
        },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled && !loading,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        suffix = suffix?.let { { Text(it) } },
        supportingText = (message ?: helper)?.let { { Text(it) } },
        isError = message != null,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}

/** The chat icon ([app.ui.components.SwitchContentLambda] case 0 draws it). */
fun chatIcon(): ImageVector = Icons.AutoMirrored.Filled.Chat

/**
 * [content] while [visible]: dimmed unless [enabled], full width when [expanded], and taking no
 * taps when [readOnly]. [app.ui.components.ToggleScreenLambda] restarts it.
 */
@Composable
fun ToggleScreen(expanded: Boolean, enabled: Boolean, visible: Boolean, readOnly: Boolean, content: ComposableLambda) {
    if (!visible) return
    val base = if (expanded) Modifier.fillMaxWidth() else Modifier
    Column(base.alpha(if (enabled) 1f else 0.5f).then(if (readOnly) Modifier.pointerInput(Unit) { awaitPointerEventScope { while (true) awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() } } } else Modifier)) {
        content.invoke(currentComposer, 0)
    }
}

/**
 * Row [index] of a pick list: its radio button and [title], a check when [checked]; a tap hands
 * [index] to [onClick]. [app.ui.components.ShopListItemLambda] restarts it.
 */
@Composable
fun ListItemRow(index: Int, title: String, onClick: (Int) -> Unit, modifier: Modifier, enabled: Boolean, selected: Boolean, checked: Boolean) {
    Column(modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick(index) }.padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = null, enabled = enabled)
            Text(title, Modifier.weight(1f).padding(horizontal = 8.dp), style = TextStyles.bodyStyle, color = appColors().text)
            if (checked) Icon(Icons.Filled.Check, contentDescription = null, tint = appColors().accent)
        }
        HorizontalDivider(color = appColors().separator)
    }
}

/** A switch with its [label] before it. [app.ui.components.ShopScreenHost] restarts it. */
@Composable
fun SwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = TextStyles.bodyStyle, color = appColors().text)
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/**
 * The app's text field with [helper] under it. [app.ui.components.ShopCardContent] (case 0)
 * restarts it.
 */
@Composable
fun labeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    error: String? = null,
    helper: String? = null,
    enabled: Boolean = true,
    required: Boolean = false,
    minLines: Int = 1,
    maxLength: Int? = null,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppTextField(value, onValueChange, label = label, placeholder = placeholder, error = error, enabled = enabled, required = required, minLines = minLines, maxLength = maxLength)
        if (helper != null) InfoText(helper)
    }
}

/** The conversation [conversationId] as the buyer (route `direct/{id}`), run through the caller's composer. */
fun ChatScreen(changed: Int, nav: NavController, composer: Composer, conversationId: String) =
    runComposable(composer, changed) { app.messaging.ChatScreen(nav, conversationId, shop.besarfeh.core.network.model.ChatState.BUYER) }

/** A titled block: [title] ([highlighted] in the accent colour), [subtitle], then [content] and [note] under it. */
@Composable
fun InfoSection(title: String, subtitle: String?, note: String?, highlighted: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    val theme = appColors()
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = TextStyles.titleStyle, color = if (highlighted) theme.accent else theme.text)
        if (subtitle != null) Text(subtitle, style = TextStyles.captionStyle, color = theme.textSecondary)
        content()
        if (note != null) InfoText(note)
    }
}

/** The room's head: the live's title and, while one runs, the current lot's or offer's product. */
@Composable
fun RoomSnapshotView(room: shop.besarfeh.core.network.model.RoomSnapshot, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(room.live.title, style = TextStyles.titleStyle, color = appColors().text)
        val product = room.currentLot?.product ?: room.currentOffer?.product
        if (product != null) InfoText(product.title)
    }
}

/** The live [card] where its player stands; a tap runs [onClick]. */
@Composable
fun LivePlayerView(card: shop.besarfeh.core.network.model.LiveCard, onClick: () -> Unit, modifier: Modifier) =
    androidx.compose.foundation.layout.Box(modifier) { LiveCardItem(card, onClick) }

/**
 * A text field's frame around [content]: outlined in the accent colour while [focused], taller
 * while [expanded], dimmed unless [enabled]; [hasLabel] leaves room for the label above the text.
 */
@Composable
fun ChatLayout(hasLabel: Boolean, focused: Boolean, expanded: Boolean, enabled: Boolean, content: @Composable () -> Unit) {
    val theme = appColors()
    androidx.compose.foundation.layout.Box(
        Modifier.fillMaxWidth().alpha(if (enabled) 1f else 0.5f)
            .heightIn(min = if (expanded) 96.dp else 48.dp)
            .border(1.dp, if (focused) theme.accent else theme.separator, app.ui.components.AppShapes.medium)
            .padding(horizontal = 12.dp, vertical = if (hasLabel) 12.dp else 8.dp),
    ) { content() }
}
