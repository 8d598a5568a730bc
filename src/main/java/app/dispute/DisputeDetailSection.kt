package app.dispute

import app.ui.components.EmptyState
import app.components.InfoRows
import app.ui.components.Notice
import app.components.textRow
import app.livestream.LiveListIcons
import app.livestream.LiveListState
import app.ui.components.NoticeLevel
import app.ui.StatusStyle
import app.ui.statusStyles
import shop.besarfeh.core.network.model.DisputeDetail

/**
 * Kind 0 renders the dispute summary rows, kind 1 the empty state of the live list.
 */
class DisputeDetailSection private constructor(
    private val kind: Int,
    private val subject: Any,
    private val flag: Boolean,
) : (Any, S.q_2, Int) -> Unit {

    /**
     * Kind 0: flag set hides the deadline row.
     */
    constructor(detail: DisputeDetail, flag: Boolean) : this(0, detail, flag)

    /**
     * Kind 1: flag set means filters are active, which changes the text and adds an action.
     */
    constructor(flag: Boolean, state: LiveListState) : this(1, state, flag)

    override fun invoke(scope: Any, composer: S.q_2, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val detail = subject as DisputeDetail
                    // The status is looked up in statusStyles through A2.C_2.x and cast to
                    // StatusStyle.
                    val status = A2.C_2.x(detail.status, statusStyles) as StatusStyle
                    composer.U(-295161709)
                    val rows = buildList {
                        add(
                            LabeledContent(
                                "\u0634\u0645\u0627\u0631\u0647 \u067e\u0631\u0648\u0646\u062f\u0647",
                                a0.f_2.d(-484554825, DisputeDetailContent(detail, 0), composer)
                            )
                        )
                        add(
                            LabeledContent(
                                "\u0648\u0636\u0639\u06cc\u062a",
                                a0.f_2.d(1794696544, StatusContent(status, 0), composer)
                            )
                        )
                        add(
                            LabeledContent(
                                "\u0645\u0628\u0644\u063a \u0645\u0648\u0631\u062f \u0627\u062f\u0639\u0627",
                                a0.f_2.d(1040672255, DisputeDetailContent(detail, 1), composer)
                            )
                        )
                        composer.U(-295154393)
                        // The deadline row requires a non-null deadlineAt. This guard keeps the
                        // `!!` in DisputeDetailContent kind 2 from throwing.
                        if (detail.deadlineAt != null && !flag) {
                            add(
                                LabeledContent(
                                    "\u0645\u0647\u0644\u062a \u067e\u0627\u0633\u062e (\u0642\u0627\u0628\u0644 \u062a\u0646\u0638\u06cc\u0645)",
                                    a0.f_2.d(1128442812, DisputeDetailContent(detail, 2), composer)
                                )
                            )
                        }
                        composer.p(false)
                        val resolution = detail.resolution
                        // The result row appears only once a resolution exists. Its label comes
                        // from the same decisionLabels map used by the decision choice list.
                        if (resolution != null) {
                            add(textRow("\u0646\u062a\u06cc\u062c\u0647", A2.C_2.x(resolution, decisionLabels) as String))
                        }
                    }
                    composer.p(false)
                    InfoRows(rows, null, composer, 0)
                    // A held amount adds a warning below the rows.
                    if (detail.amountHeld) {
                        Notice(
                            null, NoticeLevel.Warning,
                            "\u0645\u0628\u0644\u063a \u0633\u0641\u0627\u0631\u0634 \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a",
                            "\u062a\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u062a\u06a9\u0644\u06cc\u0641 \u067e\u0631\u0648\u0646\u062f\u0647\u060c \u0627\u06cc\u0646 \u0645\u0628\u0644\u063a \u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u0646\u06cc\u0633\u062a \u0648 \u0622\u0632\u0627\u062f \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
                            null, null, composer, 3504, 49
                        )
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // With flag set, the title and message refer to active filters. Otherwise they
                    // refer to an empty list.
                    val title = if (flag)
                        "\u0644\u0627\u06cc\u0648\u06cc\u06cc \u0628\u0627 \u0627\u06cc\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f"
                    else
                        "\u0641\u0639\u0644\u0627\u064b \u0644\u0627\u06cc\u0648\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a"
                    val message = if (flag)
                        "\u0639\u0628\u0627\u0631\u062a \u062c\u0633\u062a\u062c\u0648 \u06cc\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f\u060c \u06cc\u0627 \u0647\u0645\u0647\u0654 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627 \u0631\u0627 \u067e\u0627\u06a9 \u06a9\u0646\u06cc\u062f."
                    else
                        "\u06a9\u0645\u06cc \u0628\u0639\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0631 \u0628\u0632\u0646\u06cc\u062f."
                    val icon = LiveListIcons.emptyIcon
                    composer.U(1906829531)
                    // The action is built only when flag is set. Without filters EmptyState gets a
                    // null action.
                    val action = if (flag) a0.f_2.d(1557295265, RowContent(subject as LiveListState, 3), composer) else null
                    composer.p(false)
                    EmptyState(title, null, message, icon, action, composer, 3072, 2)
                }
            }
        }
    }
}
