/*
 * Draws one row of a lazy chat list. An instance is the item content function: it receives the
 * item scope, the row index, the composer and a changed mask, and looks up items[index] to choose
 * what to draw. It first folds the scope and index change state into a mask to decide whether the
 * whole row can be skipped. Otherwise it wraps each ChatItem subtype in its own replaceable group
 * and emits Text, messageItem, a hand-built Box holding TypingIndicator, or PendingImageRow
 * through runComposable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.messaging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.ui.util.runComposable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui.ConsumerAdapter
import app.dispute.ui.PendingImageRow
import app.dispute.ui.messageItem
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.ChatState
import app.ui.components.ColorPalette
import app.ui.components.TextStyles

/**
 * Holds every value the rows read. theme supplies the secondary text color for separators and
 * captions, and most of the rest is forwarded to messageItem for MessageItem rows.
 */
class ConversationItemsRenderer(
    private val items: List<Any?>,
    private val theme: ColorPalette,
    private val state: ChatState,
    private val peerName: String,
    private val callbacks: ChatCallbacks,
    private val payingOfferId: String?,
    private val cancelingOfferId: String?,
    private val onJumpTo: (String) -> Unit,
    private val selectedMessage: MutableState<Any?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the caller's bits under 6 are zero, the scope's state is unknown, so
        // composer.changed decides: 4 if the scope differs and 2 if it matches. Otherwise the
        // caller's value is kept.
        var mask =
            if ((changed and 6) == 0) {
                (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
        // Does the same for the index in the bits under 0x30, adding 32 when it changed and 16
        // when it did not.
        mask =
            if ((changed and 0x30) == 0) {
                mask or (if (composer.changed(index)) 32 else 16)
            } else {
                mask
            }
        // Skips only when the masked bits equal 146. Example: changed = 128 with scope and index
        // unchanged gives 128 or 2 or 16 = 146, and 146 and 0x93 = 146, so a skipping composer
        // jumps to the group end. A changed scope or index adds 4 or 32 instead, and the row is
        // redrawn.
        if ((mask and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws for a null or non-ChatItem entry, and items.get throws when index is
            // out of range.
            val kotlinValue = items[index] as ChatItem
            // The outer group spans whichever branch runs. Each branch then opens its own keyed
            // group, so a row whose item changes type replaces its content rather than reusing the
            // other type's slots.
            composer.startReplaceableGroup(826100825)
            val modifier = Modifier
            if (kotlinValue is DateSeparatorKey) {
                composer.startReplaceableGroup(826121966)
                val style = TextStyles.bodyStyle.copy(color = theme.textSecondary, textAlign = TextAlign.Center)
                // Full-width centered label in the secondary color, with 16dp above it and 6dp
                // below.
                runComposable(composer, 0) { Text(
                    kotlinValue.label,
                    modifier.fillMaxWidth(1.0f).padding(top = 16.dp, bottom = 6.dp),
                    style = style,
                ) }
                composer.endReplaceableGroup()
            } else if (kotlinValue is SysMsg) {
                composer.startReplaceableGroup(826331526)
                val style = TextStyles.bodyStyle.copy(color = theme.textSecondary, textAlign = TextAlign.Center)
                // Centered text inset 32dp on each side and 8dp top and bottom.
                runComposable(composer, 0) { Text(
                    kotlinValue.text,
                    modifier.fillMaxWidth(1.0f).padding(horizontal = 32.dp, vertical = 8.dp),
                    style = style,
                ) }
                composer.endReplaceableGroup()
            } else if (kotlinValue is MessageItem) {
                composer.startReplaceableGroup(442304675)
                composer.startReplaceableGroup(442306683)
                // The long-press handler is built only when the slot is empty. It is therefore
                // made on the row's first composition and reused afterwards, with no comparison
                // against selectedMessage.
                var onLongPress = composer.rememberedValue()
                if (onLongPress === Composer.Empty) {
                    onLongPress = ConsumerAdapter(selectedMessage, 1)
                    composer.updateRememberedValue(onLongPress)
                }
                composer.endReplaceableGroup()
                // The remembered handler is cast to the DmMessage callback type that messageItem
                // takes.
                runComposable(composer, 0) { messageItem(
                    kotlinValue,
                    state,
                    peerName,
                    callbacks,
                    payingOfferId,
                    cancelingOfferId,
                    onLongPress as (DmMessage) -> Unit,
                    onJumpTo,
                ) }
                composer.endReplaceableGroup()
            } else if (kotlinValue is TypingMark) {
                composer.startReplaceableGroup(442308964)
                // Builds a full-width Box node by hand, with its content aligned center-start, and
                // places TypingIndicator inside it.
                val boxModifier = modifier.fillMaxWidth(1.0f)
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val materializedBox = composer.materialize(boxModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // Applies the composite key hash only on insertion or when it differs from the
                // remembered one, so an unchanged hash costs only a comparison.
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash)
                    composer.apply(boxHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedBox, ComposeUiNode.SetModifier)
                runComposable(composer, 0) { TypingIndicator() }
                composer.endNode()
                composer.endReplaceableGroup()
            } else if (kotlinValue is SeenMark) {
                composer.startReplaceableGroup(826810662)
                // A fixed caption, end-aligned, inset 16dp horizontally and 2dp vertically, in
                // caption style.
                val style = TextStyles.captionStyle.copy(color = theme.textSecondary, textAlign = TextAlign.End)
                runComposable(composer, 0) { Text(
                    "\u062f\u06cc\u062f\u0647 \u0634\u062f",
                    modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 2.dp),
                    style = style,
                ) }
                composer.endReplaceableGroup()
            } else if (kotlinValue is PendingMsg) {
                composer.startReplaceableGroup(442320286)
                // Only the item's img is passed on.
                runComposable(composer, 0) { PendingImageRow(kotlinValue.img) }
                composer.endReplaceableGroup()
            } else {
                // Any other ChatItem subtype opens and closes an empty group and then throws
                // NoWhenBranchMatchedException. Only SendingMark continues.
                if (kotlinValue !is SendingMark) {
                    composer.startReplaceableGroup(442290410)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceableGroup(827097536)
                // Same caption layout as SeenMark, with its own fixed string.
                val style = TextStyles.captionStyle.copy(color = theme.textSecondary, textAlign = TextAlign.End)
                runComposable(composer, 0) { Text(
                    "\u062f\u0631 \u062d\u0627\u0644 \u0627\u0631\u0633\u0627\u0644\u2026",
                    modifier.fillMaxWidth(1.0f).padding(horizontal = 16.dp, vertical = 2.dp),
                    style = style,
                ) }
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
        }
    }
}
