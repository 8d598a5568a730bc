/*
 * Renders one of three seller screen bodies by driving the Compose Composer directly, with the
 * file-level suppressions and opt-ins giving access to the internal composer APIs used below. A
 * single function object carries everything: each secondary constructor fixes id and places its
 * inputs in the generic subject, extra and state slots. invoke casts those slots back, checks the
 * changed bits to decide whether to skip, and keeps click handlers in the slot table through
 * rememberedValue and updateRememberedValue. It then emits buttons, notices, checkboxes and, for
 * the order section, layout nodes. mainState and auxState are read during composition and handed
 * to the created actions. Groups and nodes must be opened and closed in strict pairs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.seller.ui

import app.seller.live.NavigationLambda
import app.seller.live.ReorderOrToggleAction
import app.ui.components.Notice
import app.ui.components.AppButton
import app.dispute.ui.checkboxRow as AppCheckbox
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.runtime.internal.composableLambda as rememberComposableLambda
import androidx.compose.runtime.currentComposer
import app.dispute.ScreenContent2
import app.shop.ui.DisputeRequestAction
import app.shop.ui.SellerDraftAction
import app.shop.ui.SwitchableContentLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.navigation.NavController
import androidx.compose.ui.node.ComposeUiNode as ComposeNodeSetters
import shop.besarfeh.core.network.model.OrderAction
import shop.besarfeh.core.network.model.DisplayStatus as OrderStatus
import app.delivery.LiveDataSetter
import app.delivery.OrderIconLambdas
import app.delivery.OrderNotifyAction
import androidx.compose.runtime.Composable
import app.delivery.infoTexts
import app.product.form.ProductFormState as ProductForm
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import app.dispute.ui2.DisputeUi
import sections.ProductFormUi
import app.ui.util.runComposable
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.Product
import app.booking.FetchController
import app.booking.SingleFlightLauncher
import app.messaging.StateResetActions
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.NoticeLevel
import app.ui.components.TextStyles
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

/**
 * Composable bodies of the seller screens, picked by [id]:
 * 0 = wizard action bar, 1 = order actions section, 2 = product editor page.
 */
class SellerScreenLambda2 private constructor(
    val id: Int,
    val subject: Any?,
    val flag: Boolean,
    val navController: NavController,
    val mainState: MutableState<*>,
    val auxState: MutableState<*>,
    val firstExtra: Any?,
    val secondExtra: Any?,
    val thirdExtra: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the action-bar body with id 0. The launcher goes into subject, so invoke can cast it
     * back to SingleFlightLauncher. The three extra states fill firstExtra to thirdExtra in order;
     * later they feed the draft and save-and-continue actions.
     */
    constructor(
        navController: NavController,
        mainState: MutableState<*>,
        auxState: MutableState<*>,
        firstExtra: MutableState<*>,
        secondExtra: MutableState<*>,
        thirdExtra: MutableState<*>,
        launcher: SingleFlightLauncher,
        flag: Boolean,
    ) : this(0, launcher, flag, navController, mainState, auxState, firstExtra, secondExtra, thirdExtra)

    /**
     * Takes a receiver (a RowScope for id 0, unused otherwise), the active Composer and the packed
     * changed bits. It branches on id, emits that body into the composer and returns Unit on every
     * path. Each cast relies on the constructor having put the matching type in each slot; a
     * mismatch throws ClassCastException during composition.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty is what rememberedValue() returns for a slot that was never written. Each
        // "=== empty" check below therefore detects the first composition of that slot.
        val empty = Composer.Empty
        when (id) {
            0 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the bits under mask 6 are zero, the caller did not say whether rowScope
                // changed. The composer is then asked, and 4 (changed) or 2 (same) is OR-ed in.
                // Example: changed = 0 with the same rowScope as last time gives dirty = 2.
                val dirty = if ((changed and 6) == 0) changed or (if (!composer.changed(rowScope)) 2 else 4) else changed
                // Skipping needs dirty masked with 0x13 to equal exactly 18: bit 0 clear, the
                // rowScope bits saying unchanged (2), and bit 0x10 set, plus composer.skipping.
                // With dirty = 2 from the example above, the mask gives 2, so the body runs.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The back handler is remembered without keys. The first StateResetActions
                    // built on mainState is reused for as long as this group stays in the
                    // composition.
                    composer.startReplaceableGroup(1198523937)
                    var previousAction = composer.rememberedValue()
                    if (previousAction === empty) {
                        previousAction = StateResetActions(mainState, 21)
                        composer.updateRememberedValue(previousAction)
                    }
                    // Every startReplaceableGroup here is closed with endReplaceableGroup(). Only layout node
                    // groups are closed with endNode().
                    composer.endReplaceableGroup()
                    // Back is enabled only past the first step and while no launch is running.
                    // Step 1, or any busy launcher, disables it; step 3 with an idle launcher
                    // enables it.
                    val stepNumber = SellerApplicationScreens.readIntState(mainState)
                    val launcher = subject as SingleFlightLauncher
                    runComposable(composer, 0) { AppButton(
                        "\u0642\u0628\u0644\u06cc", previousAction as () -> Unit, style = ButtonStyle.Ghost,
                        enabled = stepNumber > 1 && !launcher.isBusy,
                    ) }
                    // The weighted spacer fills the rest of the row. Back stays at the start, and
                    // the draft and next buttons are pushed to the far end.
                    runComposable(composer, 0) { Spacer(with(rowScope) { Modifier.weight(1.0f, true) }) }
                    composer.startReplaceableGroup(1198528807)
                    // The draft action is rebuilt when flag or the launcher differs by equality,
                    // or navController by instance. Each changed() call also stores the new value
                    // in its slot, so all three must run on every pass. The non-short-circuiting
                    // or guarantees that.
                    val draftInputsChanged =
                        composer.changed(flag) or composer.changed(launcher) or composer.changedInstance(navController)
                    var saveDraftAction = composer.rememberedValue()
                    if (draftInputsChanged || saveDraftAction === empty) {
                        saveDraftAction = SellerDraftAction(
                            launcher, mainState, flag, auxState, firstExtra as MutableState<*>,
                            secondExtra as MutableState<*>, navController,
                        )
                        composer.updateRememberedValue(saveDraftAction)
                    }
                    composer.endReplaceableGroup()
                    // A launcher tag of "draft" marks a draft save in progress: the button then
                    // shows loading and stays enabled. Busy with any other tag disables it.
                    // Example: busy with tag "next" gives disabled and not loading.
                    runComposable(composer, 0) { AppButton(
                        "\u0630\u062e\u06cc\u0631\u0647 \u067e\u06cc\u0634\u200c\u0646\u0648\u06cc\u0633",
                        saveDraftAction as () -> Unit, style = ButtonStyle.Secondary,
                        loading = launcher.tag == "draft", enabled = !launcher.isBusy || launcher.tag == "draft",
                    ) }
                    // The label is chosen from the raw mainState value: 6 gives one fixed label,
                    // and any other value gives the other. mainState.value must be a Number, or
                    // the cast fails.
                    val nextLabel = if ((mainState.value as Number).toInt() == 6) {
                        "\u0627\u0631\u0633\u0627\u0644 \u062f\u0631\u062e\u0648\u0627\u0633\u062a"
                    } else {
                        "\u0630\u062e\u06cc\u0631\u0647 \u0648 \u0627\u062f\u0627\u0645\u0647"
                    }
                    // Uses the same three keys as the draft action. They are combined in a
                    // different order, but every check still runs, so the slot values stay
                    // current.
                    composer.startReplaceableGroup(1198535582)
                    val flagOrLauncherChanged = composer.changed(flag) or composer.changed(launcher)
                    val nextInputsChanged = composer.changedInstance(navController) or flagOrLauncherChanged
                    var nextAction = composer.rememberedValue()
                    if (nextInputsChanged || nextAction === empty) {
                        nextAction = SaveAndContinueAction(
                            navController, mainState, auxState, firstExtra as MutableState<*>,
                            secondExtra as MutableState<*>, thirdExtra as MutableState<*>, launcher, flag,
                        )
                        composer.updateRememberedValue(nextAction)
                    }
                    composer.endReplaceableGroup()
                    // Next is disabled on step 2 unless flag is true. Like the draft button, it is
                    // also disabled while the launcher is busy with any tag other than "next".
                    // Example: step 2 with flag false is disabled whatever the launcher; step 3
                    // with an idle launcher is enabled.
                    runComposable(composer, 0) { AppButton(
                        nextLabel, nextAction as () -> Unit, loading = launcher.tag == "next",
                        enabled = ((mainState.value as Number).toInt() != 2 || flag) &&
                            (!launcher.isBusy || launcher.tag == "next"),
                    ) }
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // This body has no receiver bits to check. Only bit 0 clear and bit 0x10 set,
                // together with composer.skipping, let the whole section be skipped.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The 10 dp gap is shared by the outer column and the waiting row built below.
                    val spacing = 10f
                    val columnArrangement = Arrangement.spacedBy(spacing.dp)
                    val modifier = ModifierCompanion
                    val startAlignment = Alignment.Start
                    // Outer column node: measure policy, composition locals, key hash, modifier.
                    val columnPolicy = ColumnMeasurePolicy(columnArrangement, startAlignment)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeNodeSetters.Constructor
                    // A node is created only while inserting; on recomposition useNode() adopts
                    // the node already recorded, and the setters below update it in place. Each
                    // startReusableNode needs exactly one matching endNode; for this outer column
                    // it comes last in the branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeSetters.SetMeasurePolicy
                    // Updater.set applies a value only when it differs from the one stored for
                    // this node. An unchanged policy, set of locals or modifier therefore costs no
                    // node update on recomposition.
                    Updater<ComposeNodeSetters>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeSetters.SetResolvedCompositionLocals
                    Updater<ComposeNodeSetters>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeNodeSetters.SetCompositeKeyHash
                    // The key hash is compared with its remembered copy. It is applied through
                    // SetCompositeKeyHash only on insert or when it changed, so the node's hash
                    // stays in step with its position.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeSetters.SetModifier
                    Updater<ComposeNodeSetters>(composer).set(columnModifier, setModifier)
                    // The waiting row sits in its own replaceable group. The slot layout of
                    // everything after it then stays the same whether or not the row is emitted.
                    composer.startReplaceableGroup(-243905010)
                    // detail and colors are read from secondExtra and thirdExtra, where the id-1
                    // constructor put them.
                    val detail = secondExtra as OrderDetail
                    val colors = thirdExtra as ColorPalette
                    // When flag is true, a row is emitted holding an hourglass icon and a text
                    // column. The column has a fixed heading and a second line whose first
                    // sentence depends on the display status.
                    if (flag) {
                        val rowPolicy = RowMeasurePolicy(
                            Arrangement.spacedBy(spacing.dp), Alignment.CenterVertically,
                        )
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(modifier)
                        // The row node repeats the outer column's create-or-reuse and setter
                        // sequence. It uses vertically centred alignment and the same 10 dp gap.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeNodeSetters>(composer).set(rowPolicy, setMeasurePolicy)
                        Updater<ComposeNodeSetters>(composer).set(rowLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                        }
                        Updater<ComposeNodeSetters>(composer).set(rowModifier, setModifier)
                        runComposable(composer, 0) { Icon(
                            Icons.Filled.HourglassTop, null, modifier.size(18.dp),
                        ) }
                        // The inner column stacks its two texts from the top with no gap between
                        // them.
                        val textColumnPolicy = ColumnMeasurePolicy(Arrangement.Top, startAlignment)
                        val textColumnKeyHash = composer.compoundKeyHash
                        val textColumnLocals = composer.currentCompositionLocalMap
                        val textColumnModifier = composer.materialize(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeNodeSetters>(composer).set(textColumnPolicy, setMeasurePolicy)
                        Updater<ComposeNodeSetters>(composer).set(textColumnLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
                            composer.updateRememberedValue(textColumnKeyHash); composer.apply(textColumnKeyHash, setKeyHash)
                        }
                        Updater<ComposeNodeSetters>(composer).set(textColumnModifier, setModifier)
                        runComposable(composer, 0) { Text(
                            "\u0645\u0646\u062a\u0638\u0631 \u062e\u0631\u06cc\u062f\u0627\u0631\u061b \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u0633\u0627\u0644 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                            style = TextStyles.bodyStyle,
                        ) }
                        // Only AWAITING_ADDRESS selects the first sentence; every other status
                        // selects the second. Either way, the same fixed suffix is appended.
                        runComposable(composer, 0) { Text(
                            (if (detail.displayStatus == OrderStatus.AWAITING_ADDRESS) {
                                "\u062e\u0631\u06cc\u062f\u0627\u0631 \u0628\u0627\u06cc\u062f \u0646\u0634\u0627\u0646\u06cc \u062a\u062d\u0648\u06cc\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u062f."
                            } else {
                                "\u062e\u0631\u06cc\u062f\u0627\u0631 \u0628\u0627\u06cc\u062f \u0647\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644 \u0631\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u06a9\u0646\u062f."
                            }) + " \u067e\u0633 \u0627\u0632 \u0622\u0646\u060c \u0633\u0641\u0627\u0631\u0634 \u0628\u0631\u0627\u06cc \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0622\u0645\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                            style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
                        ) }
                        // The first endNode closes the text column and the second closes the row,
                        // in reverse order of their startReusableNode calls. Dropping or moving
                        // one would attach later children to the wrong parent.
                        composer.endNode()
                        composer.endNode()
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-243884042)
                    // The packing checklist and its button appear only when MARK_PACKED is among
                    // the allowed actions.
                    if (detail.allowedActions.contains(OrderAction.MARK_PACKED)) {
                        runComposable(composer, 0) { Text(
                            "\u0641\u0647\u0631\u0633\u062a \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                            style = TextStyles.overlineStyle,
                        ) }
                        composer.startReplaceableGroup(-243880537)
                        // One checkbox is shown per infoTexts entry, with its checked value taken
                        // from the same index of the list in mainState. That list must be at least
                        // as long as infoTexts and hold only Booleans, or the index or the cast
                        // fails.
                        infoTexts.forEachIndexed { index, label ->
                            val checked = (mainState.value as List<*>)[index] as Boolean
                            // Every iteration uses the same group key, so slots are matched by
                            // position. The toggle handler is rebuilt only when the index stored
                            // at that position differs, which keeps each row's handler bound to
                            // its own entry.
                            composer.startReplaceableGroup(2121449553)
                            val indexChanged = composer.changed(index)
                            var onCheckedChange = composer.rememberedValue()
                            if (indexChanged || onCheckedChange === empty) {
                                onCheckedChange = ReorderOrToggleAction(mainState as MutableState<Any?>, index)
                                composer.updateRememberedValue(onCheckedChange)
                            }
                            composer.endReplaceableGroup()
                            runComposable(composer, 0) { AppCheckbox(
                                checked, onCheckedChange as (Boolean) -> Unit, label,
                            ) }
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(-243875159)
                        val launcher = subject as SingleFlightLauncher
                        val launcherChanged = composer.changed(launcher)
                        val onPacked = firstExtra as Function1<*, *>
                        // The mark-packed action is rebuilt when the launcher or onPacked differs
                        // by equality, or detail by instance. All three checks run every time for
                        // the same slot-recording reason as in the action bar.
                        val packedInputsChanged =
                            launcherChanged or composer.changed(onPacked) or composer.changedInstance(detail)
                        var markPackedAction = composer.rememberedValue()
                        if (packedInputsChanged || markPackedAction === empty) {
                            markPackedAction = OrderNotifyAction(detail, launcher, onPacked, auxState, 1)
                            composer.updateRememberedValue(markPackedAction)
                        }
                        composer.endReplaceableGroup()
                        // Loading follows the launcher tag "packed". The button is enabled only
                        // when every checklist entry is true, and an empty list counts as all
                        // checked. Example: [true, false] gives a disabled button and shows the
                        // hint below.
                        val packing = launcher.tag == "packed"
                        val allChecked = (mainState.value as List<*>).all { it as Boolean }
                        runComposable(composer, 0) { AppButton(
                            "\u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                            markPackedAction as () -> Unit, fullWidth = true, loading = packing, enabled = allChecked,
                            icon = OrderIconLambdas.HELPER_ICON_CONTENT as @Composable () -> Unit,
                        ) }
                        // The hint rereads mainState and appears in exactly the cases where the
                        // checklist disables the button above.
                        if (!(mainState.value as List<*>).all { it as Boolean }) {
                            runComposable(composer, 0) { Text(
                                "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u0647\u0645\u0647 \u0645\u0648\u0627\u0631\u062f \u0641\u0647\u0631\u0633\u062a \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f.",
                                style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
                            ) }
                        }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-243861384)
                    val actions = detail.allowedActions
                    // Hand-off, delivered, failed and redispatch each sit in their own group and
                    // appear only when allowedActions contains that action. Each keeps a keyless
                    // remembered StateResetActions on auxState, built once while its group lives.
                    if (actions.contains(OrderAction.HAND_OFF)) {
                        composer.startReplaceableGroup(-243859580)
                        var handOffAction = composer.rememberedValue()
                        if (handOffAction === empty) {
                            handOffAction = StateResetActions(auxState, 26)
                            composer.updateRememberedValue(handOffAction)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { AppButton(
                            "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644",
                            handOffAction as () -> Unit, fullWidth = true,
                            icon = OrderIconLambdas.DOWNLOAD_ICON_CONTENT as @Composable () -> Unit,
                        ) }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-243855546)
                    if (actions.contains(OrderAction.MARK_DELIVERED_DECLARED)) {
                        composer.startReplaceableGroup(-243853115)
                        var deliveredAction = composer.rememberedValue()
                        if (deliveredAction === empty) {
                            deliveredAction = StateResetActions(auxState, 27)
                            composer.updateRememberedValue(deliveredAction)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { AppButton(
                            "\u0627\u0639\u0644\u0627\u0645 \u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631",
                            deliveredAction as () -> Unit, style = ButtonStyle.Secondary, fullWidth = true,
                        ) }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-243850277)
                    if (actions.contains(OrderAction.MARK_DELIVERY_FAILED)) {
                        composer.startReplaceableGroup(-243848094)
                        var deliveryFailedAction = composer.rememberedValue()
                        if (deliveryFailedAction === empty) {
                            deliveryFailedAction = StateResetActions(auxState, 28)
                            composer.updateRememberedValue(deliveryFailedAction)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { AppButton(
                            "\u062b\u0628\u062a \u062a\u062d\u0648\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642",
                            deliveryFailedAction as () -> Unit, style = ButtonStyle.Secondary, fullWidth = true,
                        ) }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-243845396)
                    if (actions.contains(OrderAction.REDISPATCH)) {
                        composer.startReplaceableGroup(-243843674)
                        var redispatchAction = composer.rememberedValue()
                        if (redispatchAction === empty) {
                            redispatchAction = StateResetActions(auxState, 29)
                            composer.updateRememberedValue(redispatchAction)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { AppButton(
                            "\u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f", redispatchAction as () -> Unit,
                            fullWidth = true,
                        ) }
                    }
                    composer.endReplaceableGroup()
                    // These are the five actions that get their own control above. They are
                    // compared against allowedActions to decide whether the fallback text is
                    // needed.
                    val handledActions = setOf(
                        OrderAction.MARK_PACKED,
                        OrderAction.HAND_OFF,
                        OrderAction.MARK_DELIVERED_DECLARED,
                        OrderAction.MARK_DELIVERY_FAILED,
                        OrderAction.REDISPATCH,
                    )
                    // The fallback text needs flag to be false and no handled action among the
                    // allowed ones. Example: {REDISPATCH} shows no text; an empty set with flag
                    // false shows it.
                    composer.startReplaceableGroup(-243836370)
                    // Nothing for the seller to do right now.
                    if (!flag && actions.none { it in handledActions }) {
                        runComposable(composer, 0) { Text(
                            "\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u0642\u062f\u0627\u0645\u06cc \u0627\u0632 \u0633\u0645\u062a \u0634\u0645\u0627 \u0644\u0627\u0632\u0645 \u0646\u06cc\u0633\u062a.",
                            style = TextStyles.headlineStyle.copy(color = colors.textSecondary),
                        ) }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-243830408)
                    val dispute = detail.dispute
                    // The dispute button appears only when detail.dispute is non-null. Its handler
                    // is keyed on navController and the dispute object by instance, so a new
                    // dispute object rebuilds it.
                    if (dispute != null) {
                        composer.startReplaceableGroup(2121499993)
                        val disputeInputsChanged =
                            composer.changedInstance(navController) or composer.changedInstance(dispute)
                        var openDispute = composer.rememberedValue()
                        if (disputeInputsChanged || openDispute === empty) {
                            openDispute = DisputeRequestAction(navController, dispute, 3)
                            composer.updateRememberedValue(openDispute)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { AppButton(
                            "\u06af\u0641\u062a\u06af\u0648 \u0648 \u067e\u0631\u0648\u0646\u062f\u0647 \u0627\u062e\u062a\u0644\u0627\u0641",
                            openDispute as () -> Unit, style = ButtonStyle.Secondary, fullWidth = true,
                            icon = OrderIconLambdas.REPORT_ICON_CONTENT as @Composable () -> Unit,
                        ) }
                    }
                    composer.endReplaceableGroup()
                    // Closes the outer column opened at the start of this branch; everything
                    // emitted above is its child.
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                // Every id other than 0 and 1 lands here; of the shown constructors, only the id-2
                // one selects it. In this case subject holds a nullable Product.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title has three cases. No product gives one fixed label, and a product
                    // whose title is empty or whitespace gives another. Any other product uses its
                    // own title. Example: a title of "  " falls back to the blank-title label.
                    val product = subject as Product?
                    val title: String
                    if (product != null) {
                        var productTitle = product.title
                        if (productTitle.isBlank()) {
                            productTitle = "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062d\u0635\u0648\u0644"
                        }
                        title = productTitle
                    } else {
                        title = "\u0645\u062d\u0635\u0648\u0644 \u062c\u062f\u06cc\u062f"
                    }
                    composer.startReplaceableGroup(1738644976)
                    // The products-link handler is rebuilt only when navController is a different
                    // instance. The pair then carries a fixed link label together with that
                    // handler.
                    val navChanged = composer.changedInstance(navController)
                    var openProducts = composer.rememberedValue()
                    if (navChanged || openProducts === empty) {
                        openProducts = NavigationLambda(navController, 17)
                        composer.updateRememberedValue(openProducts)
                    }
                    composer.endReplaceableGroup()
                    val productsLink = Pair("\u0645\u062d\u0635\u0648\u0644\u0627\u062a", openProducts as () -> Unit)
                    // The header content is wrapped under a fixed key with tracking enabled, so
                    // the same lambda instance is kept in the slot table across passes. It is
                    // invoked inside the titled section with the composer current at that point.
                    val headerContent = rememberComposableLambda(composer, 649285862, true, ScreenContent2(product, 14))
                    runComposable(composer, 0) { DisputeUi.renderTitledSection(
                        title, content = { headerContent.invoke(currentComposer, 0) },
                        action = productsLink,
                    ) }
                    composer.startReplaceableGroup(1738650734)
                    // secondExtra holds the locked-field set. It must be a Set; a non-empty set
                    // shows the warning notice, and the same set is passed on to the form.
                    val lockedFields = secondExtra as Set<*>
                    if (lockedFields.isNotEmpty()) {
                        runComposable(composer, 0) { Notice(
                            level = NoticeLevel.Warning,
                            title = "\u0628\u0631\u062e\u06cc \u0641\u06cc\u0644\u062f\u0647\u0627 \u0642\u0641\u0644 \u0634\u062f\u0647\u200c\u0627\u0646\u062f",
                            message = "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u062f\u0631 \u0641\u0631\u0648\u0634\u0650 \u0641\u0639\u0627\u0644 \u06cc\u0627 \u0631\u0632\u0631\u0648 \u0627\u0633\u062a\u061b \u0641\u06cc\u0644\u062f\u0647\u0627\u06cc \u062f\u0627\u0631\u0627\u06cc \u0642\u0641\u0644 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0641\u0631\u0648\u0634 \u0642\u0627\u0628\u0644 \u062a\u063a\u06cc\u06cc\u0631 \u0646\u06cc\u0633\u062a\u0646\u062f (\u0634\u0631\u0627\u06cc\u0637 \u0641\u0631\u0648\u0634 \u067e\u0633 \u0627\u0632 \u0634\u0631\u0648\u0639 \u062d\u0631\u0627\u062c \u06cc\u0627 \u0639\u0631\u0636\u0647 \u062b\u0627\u0628\u062a \u0645\u06cc\u200c\u0645\u0627\u0646\u062f).",
                        ) }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1738659681)
                    // flag shows a neutral notice here and is also passed to the form, where it is
                    // used alongside the locked fields.
                    if (flag) {
                        runComposable(composer, 0) { Notice(
                            level = NoticeLevel.Neutral,
                            message = "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u0634\u062f\u0647 \u0627\u0633\u062a \u0648 \u0642\u0627\u0628\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a.",
                        ) }
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1738663326)
                    val publishErrors = auxState
                    // auxState must hold a List. A non-empty list shows the danger notice, whose
                    // content lambda is built around that same state.
                    if ((publishErrors.value as List<*>).isNotEmpty()) {
                        val errorsContent = rememberComposableLambda(composer, -927183231, true, SwitchableContentLambda(publishErrors, 3))
                        runComposable(composer, 0) { Notice(
                            level = NoticeLevel.Danger,
                            title = "\u0627\u0646\u062a\u0634\u0627\u0631 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f",
                            content = { errorsContent.invoke(currentComposer, 0) },
                        ) }
                    }
                    composer.endReplaceableGroup()
                    val form = mainState.value as ProductForm
                    composer.startReplaceableGroup(1738669412)
                    // The form-change handler is keyed on mainState through changed(), an equality
                    // check, and is rebuilt only when that state object compares different.
                    val formStateChanged = composer.changed(mainState)
                    var onFormChange = composer.rememberedValue()
                    if (formStateChanged || onFormChange === empty) {
                        onFormChange = LiveDataSetter(mainState, 9)
                        composer.updateRememberedValue(onFormChange)
                    }
                    composer.endReplaceableGroup()
                    // firstExtra must be a state whose value is a Map; it is read fresh on each
                    // pass and passed to the form as the custom field values.
                    val customFieldValues = (firstExtra as MutableState<*>).value as Map<*, *>
                    // The FetchController data is cast to a nullable List. When nothing has
                    // loaded, null becomes an empty list, so the form always receives a list.
                    val loadedVariants = (thirdExtra as FetchController).data as List<*>?
                    val variants = loadedVariants ?: emptyList<Any?>()
                    runComposable(composer, 0) { ProductFormUi.render(
                        form, onFormChange as (ProductForm) -> Unit, customFieldValues, variants, lockedFields, flag,
                        product,
                    ) }
                }
                return Unit
            }
        }
    }

    /**
     * Builds the product-editor body with id 2. The product goes into subject, the locked fields
     * into secondExtra and the variants fetch into thirdExtra. The remaining extra state becomes
     * firstExtra, which invoke reads as the custom field values.
     */
    constructor(
        product: Product?,
        navController: NavController,
        lockedFields: Set<*>,
        flag: Boolean,
        mainState: MutableState<*>,
        variantsFetch: FetchController,
        auxState: MutableState<*>,
        firstExtra: MutableState<*>,
    ) : this(2, product, flag, navController, mainState, auxState, firstExtra, lockedFields, variantsFetch)

    /**
     * Builds the order-actions body with id 1. The launcher goes into subject, onPacked into
     * firstExtra, detail into secondExtra and colors into thirdExtra. These are the slots from
     * which invoke casts them back.
     */
    constructor(
        flag: Boolean,
        launcher: SingleFlightLauncher,
        onPacked: Function1<*, *>,
        detail: OrderDetail,
        colors: ColorPalette,
        mainState: MutableState<*>,
        auxState: MutableState<*>,
        navController: NavController,
    ) : this(1, launcher, flag, navController, mainState, auxState, onPacked, detail, colors)
}
