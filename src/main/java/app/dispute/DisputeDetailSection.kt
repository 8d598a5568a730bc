/*
 * Renders either a dispute summary (kind 0) or the empty state of a live list (kind 1). The
 * summary builds labeled rows whose content comes from composable lambdas over
 * DisputeDetailContent and StatusContent, passes them to InfoRows, and adds a warning Notice when
 * a financial hold is set. flag hides the deadline row in the summary, and in the empty state it
 * picks the title and message and decides whether an action is shown. The file-level suppression
 * lets the code name ComposableLambdaImpl, which the Compose runtime keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispute

import app.ui.components.EmptyState
import app.components.InfoRows
import app.ui.components.Notice
import app.components.textRow
import app.livestream.LiveListIcons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambda
import app.dispute.LiveListViewModel as LiveListState
import app.ui.components.EmptyStateLambdas
import app.ui.util.runComposable
import app.ui.components.NoticeLevel
import app.ui.components.StatusLabel as StatusStyle
import shop.besarfeh.core.network.model.DisputeDetail

/**
 * Kind 0 renders the dispute summary rows, kind 1 the empty state of the live list.
 */
class DisputeDetailSection private constructor(
    private val kind: Int,
    private val subject: Any,
    private val flag: Boolean,
) : (Any, Composer, Int) -> Unit {

    /**
     * Summary form, where flag set to true hides the response deadline row.
     */
    constructor(detail: DisputeDetail, flag: Boolean) : this(0, detail, flag)

    /**
     * Empty-state form. subject holds the list state, which is used only to build the action when
     * flag is true.
     */
    internal constructor(flag: Boolean, state: LiveListState) : this(1, state, flag)

    /**
     * Neither branch uses scope.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val detail = subject as DisputeDetail
                    // getValue throws if the status has no entry in the map, and the cast then
                    // requires a StatusStyle.
                    val status = EmptyStateLambdas.getDisputeStatuses().getValue(detail.status) as StatusStyle
                    // Each composableLambda below uses a remembered slot. Building the rows is
                    // therefore wrapped in its own group and must make the same calls in the same
                    // order on every pass.
                    composer.startReplaceGroup(-295161709)
                    // The rows are added in this order: code, status, claimed amount, then the
                    // optional deadline and the optional outcome.
                    val rows = buildList {
                        add(
                            LabeledContent(
                                "\u0634\u0645\u0627\u0631\u0647 \u067e\u0631\u0648\u0646\u062f\u0647",
                                composableLambda(composer, -484554825, true, DisputeDetailContent(detail, 0)) as ComposableLambdaImpl
                            )
                        )
                        add(
                            LabeledContent(
                                "\u0648\u0636\u0639\u06cc\u062a",
                                composableLambda(composer, 1794696544, true, StatusContent(status, 0)) as ComposableLambdaImpl
                            )
                        )
                        add(
                            LabeledContent(
                                "\u0645\u0628\u0644\u063a \u0645\u0648\u0631\u062f \u0627\u062f\u0639\u0627",
                                composableLambda(composer, 1040672255, true, DisputeDetailContent(detail, 1)) as ComposableLambdaImpl
                            )
                        )
                        // The deadline row's lambda slot exists only some of the time, so it gets
                        // its own group to keep the slots that follow it stable.
                        composer.startReplaceGroup(-295154393)
                        // This check keeps DisputeDetailContent kind 2 from reaching a null
                        // responseDueAt.
                        if (detail.responseDueAt != null && !flag) {
                            add(
                                LabeledContent(
                                    "\u0645\u0647\u0644\u062a \u067e\u0627\u0633\u062e (\u0642\u0627\u0628\u0644 \u062a\u0646\u0638\u06cc\u0645)",
                                    composableLambda(composer, 1128442812, true, DisputeDetailContent(detail, 2)) as ComposableLambdaImpl
                                )
                            )
                        }
                        composer.endReplaceGroup()
                        val resolution = detail.outcome
                        // The outcome is plain text from decisionLabels, and getValue throws if
                        // the outcome has no label. It creates no composable lambda, so it needs
                        // no group.
                        if (resolution != null) {
                            add(textRow("\u0646\u062a\u06cc\u062c\u0647", decisionLabels.getValue(resolution)))
                        }
                    }
                    composer.endReplaceGroup()
                    runComposable(composer, 0) { InfoRows(rows, null) }
                    // The hold warning is drawn below the rows whenever financialHold is true,
                    // whatever the status.
                    if (detail.financialHold) {
                        runComposable(composer, 0) { Notice(
                            level = NoticeLevel.Warning, title =
                            "\u0645\u0628\u0644\u063a \u0633\u0641\u0627\u0631\u0634 \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a",
                            message = "\u062a\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u062a\u06a9\u0644\u06cc\u0641 \u067e\u0631\u0648\u0646\u062f\u0647\u060c \u0627\u06cc\u0646 \u0645\u0628\u0644\u063a \u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u0646\u06cc\u0633\u062a \u0648 \u0622\u0632\u0627\u062f \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
                        ) }
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // flag chooses between two title and message pairs. The true case also gets an
                    // action below.
                    val title = if (flag)
                        "\u0644\u0627\u06cc\u0648\u06cc\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f"
                    else
                        "\u0641\u0639\u0644\u0627\u064b \u0644\u0627\u06cc\u0648\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a"
                    val message = if (flag)
                        "\u0639\u0628\u0627\u0631\u062a \u062c\u0633\u062a\u062c\u0648 \u06cc\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f\u060c \u06cc\u0627 \u0647\u0645\u0647\u0654 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627 \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f."
                    else
                        "\u06a9\u0645\u06cc \u0628\u0639\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0631 \u0628\u0632\u0646\u06cc\u062f."
                    val icon = LiveListIcons.emptyIcon
                    composer.startReplaceGroup(1906829531)
                    // A lambda is remembered here only when flag is true, so this group keeps that
                    // conditional slot separate from what follows.
                    val action = if (flag) composableLambda(composer, 1557295265, true, RowContent(subject as LiveListState, 3)) else null
                    composer.endReplaceGroup()
                    // action is null when flag is false, so EmptyState then gets no action.
                    runComposable(composer, 0) { EmptyState(title, message = message, icon = icon, action = action as (@androidx.compose.runtime.Composable () -> Unit)?) }
                }
            }
        }
    }
}
