/*
 * Draws the rules of a live sale: a heading, the live's detail notice and, when the live has them,
 * the seller's policy notes, all inside a padded section. One class serves as two composable
 * bodies chosen by caseIndex. Case 1 is the outer body. It gives PaddedSection a composable lambda
 * built from a new instance with case 0, and case 0 draws the content.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import app.dispute.ui.AccountScreen.Notice
import app.dispute.ui.AccountScreen.PaddedSection
import app.dispute.ui.AccountScreen.SearchHeading
import app.dispute.ui.AccountScreen.showLiveDetailNotice
import app.ui.components.NoticeLevel
import shop.besarfeh.core.network.model.LiveDetail

class LiveRulesContent(
    val detail: LiveDetail,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val detail = this.detail
        // A caseIndex of 0 is the inner content, and any other value is the outer wrapper. The
        // public function uses 1.
        when (caseIndex) {
            0 -> {
                val `$composer` = p2 as Composer
                val `%changed` = p3 as Int
                if (`%changed` and 0x11 == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                    return Unit
                }
                SearchHeading("قوانین شرکت در این لایو", `$composer`, 6)
                showLiveDetailNotice(detail, `$composer`, 8)
                val policyNotes = detail.policyNotes
                // Without notes, only the heading and the detail notice appear.
                if (policyNotes != null) {
                    Notice(null, NoticeLevel.Neutral, "توضیحات فروشنده", policyNotes, null, null, `$composer`, 432, 49)
                }
                return Unit
            }
            else -> {
                val `$composer` = p2 as Composer
                val `%changed` = p3 as Int
                if (`%changed` and 0x11 == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                    return Unit
                }
                // The inner instance captures the same detail, so both levels show one live.
                PaddedSection(null, false, composableLambda(`$composer`, 1824385464, true, LiveRulesContent(detail, 0)), `$composer`, 384, 3)
                return Unit
            }
        }
    }
}

/** The rules of a live and the seller's notes, in a padded section. */
@Composable
fun LiveRulesContent(detail: LiveDetail) {
    // Neither case reads p1, so null is passed. A changed value of 0 never passes the skip test,
    // so the body always runs.
    LiveRulesContent(detail, 1).invoke(null, currentComposer, 0)
}
