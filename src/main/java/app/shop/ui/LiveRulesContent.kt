package app.shop.ui

import app.ui.components.Notice
import app.dispute.ui.PaddedSection
import app.dispute.ui.SearchHeading
import app.dispute.ui.showLiveDetailNotice
import app.ui.components.NoticeLevel
import shop.besarfeh.core.network.model.LiveDetail

/**
 * Index 0 draws the rules heading, the notice and the seller notes. Any other index wraps that
 * content in a padded section.
 */
class LiveRulesContent(
    val detail: LiveDetail,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val detail = this.detail
        when (caseIndex) {
            0 -> {
                val `$composer` = p2 as S.q_2
                val `%changed` = p3 as Int
                if (`%changed` and 0x11 == 16 && `$composer`.B()) {
                    `$composer`.O()
                    return Unit
                }
                SearchHeading("قوانین شرکت در این لایو", `$composer`, 6)
                showLiveDetailNotice(detail, `$composer`, 8)
                val policyNotes = detail.policyNotes
                // Null notes leave the card out.
                if (policyNotes != null) {
                    Notice(null, NoticeLevel.Neutral, "توضیحات فروشنده", policyNotes, null, null, `$composer`, 432, 49)
                }
                return Unit
            }
            else -> {
                val `$composer` = p2 as S.q_2
                val `%changed` = p3 as Int
                if (`%changed` and 0x11 == 16 && `$composer`.B()) {
                    `$composer`.O()
                    return Unit
                }
                // The inner instance must use index 0; any other index would draw this wrapper
                // again and nest without end.
                PaddedSection(null, false, a0.f_2.d(1824385464, LiveRulesContent(detail, 0), `$composer`), `$composer`, 384, 3)
                return Unit
            }
        }
    }
}
