package app.proposals

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.dispute2.proposalStatusLabels
import app.dispute2.requestTypeLabels
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.runComposable
import app.ui.util.toPersianDigits
import shop.besarfeh.core.network.model.Proposal

/** The proposal panel's parts, for callers that hold a composer. */
object ProposalPanel {
    /** How many proposals there are, and the latest one's kind and state. */
    @JvmStatic
    fun ProposalSummary(proposals: List<Proposal>, composer: Composer, changed: Int) = runComposable(composer, changed) {
        val latest = proposals.maxByOrNull { it.createdAt }
        val text = if (latest == null) "\u0647\u0646\u0648\u0632 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."
        else toPersianDigits(proposals.size) + " \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u060c \u0622\u062e\u0631\u06cc\u0646: " +
            requestTypeLabels[latest.type].orEmpty() + " (" + proposalStatusLabels[latest.status]?.first.orEmpty() + ")"
        Text(text, style = TextStyles.subtitleStyle, color = appColors().textSecondary)
    }
}
