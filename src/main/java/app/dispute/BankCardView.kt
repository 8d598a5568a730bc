/*
 * Renders one of two Compose screens directly against a Composer, and the constructor used sets
 * the kind that picks the body. Kind 0 lays out a full-size column: a chip row of every request
 * status, bound to shopCategory and onSelect, above a box where DisputeUi.renderResultState draws
 * valueProvider's result, with ItemListContent supplying the list content. Kind 1 draws one bank
 * card: a header row with icon, bank name and optional badge, then the masked card number, an
 * optional sheba line, a notice for rejected cards, and an actions row. The card body shares two
 * states with its caller. It reads state to show a loading button and hands state to the
 * make-primary action, and it writes the card into label when delete is pressed. Every layout node
 * opened is closed with endNode in nesting order, and every replace group started is ended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import app.shop.ui.AsyncStateHolder
import app.shop.ui.InfoText
import app.livestream.DeliveryFailedAction
import app.ui.components.AppButton
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.util.runComposable
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.BankCard
import shop.besarfeh.core.network.model.CardStatus
import app.ui.components.statusBadge
import app.ui.components.ButtonStyle
import app.ui.components.ButtonSize
import app.ui.components.StatusTone
import app.api.ValueProvider
import app.dispute.ui2.DisputeUi
import app.ui.components.EmptyStateLambdas
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import shop.besarfeh.core.network.model.ApplicationStatus as RequestStatus

/**
 * The Compose runtime calls this with the Composer and an Int of change flags. Both arguments are
 * cast, so arguments of any other type throw. Each constructor fills only the fields its own body
 * reads and leaves the rest null.
 */
class BankCardView : (Any?, Any?) -> Any? {
    /**
     * 0 selects the status-list body. Any other value, in practice the 1 set by the card
     * constructor, selects the card body through the else branch.
     */
    private var kind: Int = 0
    private var card: BankCard? = null
    private var selection: StatusLabel? = null
    /**
     * resolver and holder are only compared for change and then handed on, together with card and
     * state, to the DeliveryFailedAction built for the make-primary button.
     */
    private var resolver: CoroutineScope? = null
    private var holder: AsyncStateHolder<List<BankCard>>? = null
    private var state: MutableState<Any?>? = null
    private var label: MutableState<BankCard?>? = null
    /**
     * These fields are read only by the kind 0 body. shopCategory is the chip shown as selected,
     * and onSelect receives the chip the user picks; its return value is dropped.
     */
    private var shopCategory: RequestStatus? = null
    private var onSelect: ((Any?) -> Any?)? = null
    private var valueProvider: ValueProvider<*>? = null
    private var actionCallback: (() -> Any?)? = null
    /**
     * text and onClickAction go unchanged into the ItemListContent that draws the list. The body
     * unwraps both with !!, which holds because the six-argument constructor takes them as
     * non-null.
     */
    private var text: String? = null
    private var onClickAction: ((Any?) -> Any?)? = null

    /**
     * valueProvider and actionCallback may be null and are passed as they are to
     * DisputeUi.renderResultState.
     */
    constructor(shopCategory: RequestStatus?, onSelect: (Any?) -> Any?, valueProvider: ValueProvider<*>?, actionCallback: (() -> Any?)?, text: String, onClickAction: (Any?) -> Any?) {
        kind = 0
        this.shopCategory = shopCategory
        this.onSelect = onSelect
        this.valueProvider = valueProvider
        this.actionCallback = actionCallback
        this.text = text
        this.onClickAction = onClickAction
    }

    /**
     * Card and state are unwrapped with !! in kind 1. A null selection only hides the badge. state
     * holds the id of the card being made primary, label the card waiting to be deleted.
     */
    constructor(card: BankCard, selection: StatusLabel?, resolver: CoroutineScope, holder: AsyncStateHolder<List<BankCard>>, state: MutableState<Any?>, label: MutableState<BankCard?>) {
        kind = 1
        this.card = card
        this.selection = selection
        this.resolver = resolver
        this.holder = holder
        this.state = state
        this.label = label
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            // The flags are decoded only for the skip check below; the rest of the body does not
            // use them.
            val flags = (p2 as Number).toInt()
            // Only the low two bits decide the early branch. For example, flags 6 gives 6 and 3 =
            // 2, so composer.skipToGroupEnd() runs when composer.skipping is true.
            if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Column holding the status selector and the list box
                val fillMaxSize: Modifier = Modifier.fillMaxSize()
                // Children stack from the top and align to the start edge, and with fillMaxSize
                // the column takes all the space given to it.
                val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                // The compound key hash and the local map are read before the node is started, so
                // they describe this position in the composition; they are written into the node
                // once it exists.
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(fillMaxSize)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // When composer.inserting is true, a node is created from the factory; otherwise
                // composer.useNode() is called. Every layout below repeats this step.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The measure policy, locals, key hash and modifier are written in that order on
                // every pass. Updater.set applies a property only when inserting or when its value
                // differs from the stored one.
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is applied when composer.inserting is true or when the stored value differs
                // from columnHash.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                // Builds one tab per RequestStatus entry, in declaration order, each labelled
                // through the title extension below. For example, three statuses give three chips.
                // If reviewStatuses holds no StatusLabel for an entry, the cast inside title fails
                // and composition throws.
                val statusOptions = RequestStatus.entries.map { TabItem<RequestStatus?>(it, it.title) }
                // The chip row's callback wraps onSelect, so the chosen status reaches the caller
                // as Any?.
                runComposable(composer, 0) { SelectableChipRow(shopCategory, { onSelect!!(it) }, statusOptions) }
                // Box holding the list content
                val boxModifier = Modifier
                // Children sit at the top-start corner. false leaves min constraints unpropagated,
                // so children are not forced up to the box's minimum size.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                val boxNodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxNodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val boxSetHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash); composer.apply(boxHash, boxSetHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                // The list content is wrapped under a fixed key so the Composer can track and
                // restart it. ItemListContent kind 0 casts its first argument to List, so
                // renderResultState has to invoke this content with a list.
                val content = composableLambda(composer, -443138630, true, ItemListContent(0, text!!, onClickAction!!))
                // valueProvider and actionCallback pass through even when null, and null is given
                // for the third parameter.
                DisputeUi.renderResultState(valueProvider, actionCallback, null, content, composer, 3072, 4)
                // One composer.endNode() per composer.startReusableNode() above: the box first, then the column.
                composer.endNode()
                composer.endNode()
            }
            Unit
        }
        else -> {
            val composer = p1 as Composer
            val flags = (p2 as Number).toInt()
            // Same skip check as the status-list body.
            if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The bare Modifier is the base of every child modifier in the card, so nothing
                // adds padding or size beyond what each child sets itself.
                val modifier = Modifier
                // Header row: bank icon and name on one side, status badge on the other
                val rowModifier = modifier.fillMaxWidth(1.0f)
                val spaceBetween = Arrangement.SpaceBetween
                val centerVertically = Alignment.CenterVertically
                // SpaceBetween places the icon-and-name group and the badge, when present, at
                // opposite ends of the header row.
                val rowPolicy = RowMeasurePolicy(spaceBetween, centerVertically)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                // One factory serves all three nodes this body opens: the header row, the title
                // row nested in it, and the actions row.
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                val spacing = 8f
                // The icon and bank name sit 8 dp apart, and the actions row reuses the same gap.
                val titleRowPolicy = RowMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerVertically)
                val titleRowHash = composer.compoundKeyHash
                val titleRowLocals = composer.currentCompositionLocalMap
                // The title row has no modifier of its own, so it wraps its content inside the
                // header row.
                val titleRowModifier = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != titleRowHash) {
                    composer.updateRememberedValue(titleRowHash); composer.apply(titleRowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(titleRowModifier, setModifier)
                // A 20 dp outlined card icon with no content description.
                runComposable(composer, 0) { Icon(Icons.Outlined.CreditCard, null, modifier.size(20.dp)) }
                val bankCard = card!!
                val titleStyle = TextStyles.titleStyle
                runComposable(composer, 0) { Text(bankCard.bankName, style = titleStyle) }
                // Closes only the title row, so the badge that follows still lands in the header
                // row.
                composer.endNode()
                // This start/end pair runs whether or not selection is null, so the call sequence
                // stays the same either way.
                composer.startReplaceGroup(-407109225)
                val badge = selection
                if (badge != null) {
                    // The badge's label and tone come straight from the StatusLabel.
                    val level = badge.tone
                    runComposable(composer, 0) { statusBadge(badge.label, tone = level) }
                }
                composer.endReplaceGroup()
                // Closes the header row. The items after it are emitted into the layout that
                // invoked this lambda, not into a row opened here.
                composer.endNode()
                // Ltr keeps the masked card number left to right even when the surrounding text
                // runs right to left.
                val numberStyle = TextStyles.bodyStyle.copy(textDirection = TextDirection.Ltr)
                runComposable(composer, 0) { Text(bankCard.panMasked, style = numberStyle) }
                // The sheba line has its own replace group and shows only when ibanMasked is
                // non-null, as a fixed prefix followed by the masked value.
                composer.startReplaceGroup(42559712)
                val sheba = bankCard.ibanMasked
                if (sheba != null) {
                    runComposable(composer, 0) { InfoText("شبا: " + sheba) }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(42561609)
                val rejected = CardStatus.REJECTED
                val status = bankCard.status
                // The notice appears only for REJECTED cards. When rejectReason is null, the
                // fixed fallback message is shown instead.
                if (status == rejected) {
                    val danger = NoticeLevel.Danger
                    val reason = bankCard.rejectReason
                    runComposable(composer, 0) { Notice(level = danger,
                            title = "\u06a9\u0627\u0631\u062a \u062a\u0623\u06cc\u06cc\u062f \u0646\u0634\u062f",
                            message = reason
                                ?: "\u0646\u0627\u0645 \u062f\u0627\u0631\u0646\u062f\u0647\u0654 \u06a9\u0627\u0631\u062a \u0628\u0627 \u0647\u0648\u06cc\u062a \u062b\u0628\u062a\u200c\u0634\u062f\u0647\u0654 \u0634\u0645\u0627 \u0645\u0637\u0627\u0628\u0642\u062a \u0646\u062f\u0627\u0631\u062f. \u06a9\u0627\u0631\u062a \u062f\u06cc\u06af\u0631\u06cc \u06a9\u0647 \u0628\u0647 \u0646\u0627\u0645 \u062e\u0648\u062f\u062a\u0627\u0646 \u0627\u0633\u062a \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f.",
                            ) }
                }
                composer.endReplaceGroup()
                // Actions row: primary-card label or selection button, then delete
                val actionsModifier = modifier.fillMaxWidth(1.0f)
                val actionsPolicy = RowMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerVertically)
                val actionsHash = composer.compoundKeyHash
                val actionsLocals = composer.currentCompositionLocalMap
                val actionsMaterialized = composer.materialize(actionsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(actionsPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(actionsLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != actionsHash) {
                    composer.updateRememberedValue(actionsHash); composer.apply(actionsHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(actionsMaterialized, setModifier)
                // RowScopeInstance gives access to weight for the spacer further down.
                val rowScope = RowScopeInstance
                // Composer.Empty marks a slot where nothing has been remembered yet, and both
                // callbacks below compare against it.
                val empty = Composer.Empty
                // isPrimaryWithdrawal is checked before status, so a primary card shows the label
                // whatever its status. A card that is neither primary nor VERIFIED gets neither label
                // nor button.
                if (bankCard.isPrimaryWithdrawal) {
                    composer.startReplaceGroup(-407085645)
                    runComposable(composer, 0) { statusBadge("کارت اصلی برداشت", tone = StatusTone.Info, icon = primaryIcon) }
                    composer.endReplaceGroup()
                } else if (status == CardStatus.VERIFIED) {
                    composer.startReplaceGroup(265448333)
                    val size = ButtonSize.Sm
                    val variant = ButtonStyle.Secondary
                    val selectedId = state
                    // State must be set, or !! throws. The button shows as loading when state's
                    // value, read as String?, equals this card's id.
                    val isSelected = (selectedId!!.value as String?) == bankCard.id
                    // This inner group holds only the remembered make-primary callback.
                    composer.startReplaceGroup(-407078061)
                    val cardChanged = composer.changedInstance(bankCard)
                    val resolverInstance = resolver
                    // The non-short-circuit or makes every changedInstance call run, even after the
                    // card check already reports a change.
                    val resolverChanged = cardChanged or composer.changedInstance(resolverInstance)
                    val holderInstance = holder
                    val changed = resolverChanged or composer.changedInstance(holderInstance)
                    // The callback is rebuilt when the card, resolver or holder instance differs
                    // from the last pass, or when nothing is stored yet. Otherwise the stored one
                    // is reused, so AppButton gets the same lambda instance across recompositions.
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        // selectedId is the state field itself, so the action receives the same
                        // MutableState that isSelected reads.
                        remembered = DeliveryFailedAction(bankCard, resolverInstance, selectedId, holderInstance)
                        composer.updateRememberedValue(remembered)
                    }
                    // The stored value is cast to () -> Unit, so DeliveryFailedAction has to
                    // implement that function type or the cast throws.
                    val onMakePrimary = remembered as () -> Unit
                    composer.endReplaceGroup()
                    runComposable(composer, 0) { AppButton("\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0647\u200c\u0639\u0646\u0648\u0627\u0646 \u06a9\u0627\u0631\u062a \u0627\u0635\u0644\u06cc",
                            onMakePrimary, style = variant, size = size, loading = isSelected) }
                    composer.endReplaceGroup()
                } else {
                    // The start/end pair still runs, although this branch shows nothing.
                    composer.startReplaceGroup(266076827)
                    composer.endReplaceGroup()
                }
                // With fill set to true, the spacer takes all the width the other children leave,
                // which pushes the delete button to the far end. For example, a 300 dp row with an
                // 80 dp make-primary button, two 8 dp gaps and a 60 dp delete button gives the
                // spacer 144 dp.
                runComposable(composer, 0) { Spacer(with(rowScope) { modifier.weight(1.0f, true) }) }
                val deleteSize = ButtonSize.Sm
                val deleteVariant = ButtonStyle.Ghost
                // The delete callback is remembered and rebuilt only when the card instance
                // changes. On click it writes this card into label.
                composer.startReplaceGroup(-407055462)
                val cardChanged = composer.changedInstance(bankCard)
                var remembered = composer.rememberedValue()
                if (cardChanged || remembered === empty) {
                    // label is read through this object when the button is clicked, not when the
                    // callback is built, so the !! is checked only at click time.
                    remembered = { label!!.value = bankCard }
                    composer.updateRememberedValue(remembered)
                }
                val onDelete = remembered as () -> Unit
                composer.endReplaceGroup()
                // A small ghost button carrying the shared delete icon.
                runComposable(composer, 0) { AppButton("حذف", onDelete, style = deleteVariant, size = deleteSize, icon = deleteIcon) }
                // Closes the actions row, the third and last node this body opens.
                composer.endNode()
            }
            Unit
        }
    }

    /**
     * Holds the status-label lookup for the chips and the two icons. They are created once for the
     * class and shared by every instance.
     */
    private companion object {
        /** A request status's label: its label among the review statuses. */
        val RequestStatus.title: String get() = ((EmptyStateLambdas.reviewStatuses as Map<*, *>)[this] as StatusLabel).label

        /** The icons of the primary-card label and the delete button. */
        val primaryIcon: @androidx.compose.runtime.Composable () -> Unit = { Icon(Icons.Filled.Star, null, Modifier.size(12.dp)) }
        val deleteIcon: @androidx.compose.runtime.Composable () -> Unit = { Icon(Icons.Filled.Delete, null) }
    }
}
