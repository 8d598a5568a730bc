package app.dispute

import app.components.ValueText
import app.ui.util.TimeFormatter
import app.time.formatRemaining
import app.ui.components.durationText
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.DisputeDetail

class DisputeDetailContent(private val detail: DisputeDetail, private val kind: Int) : (S.q_2, Int) -> Unit {
    override fun invoke(composer: S.q_2, changed: Int) {
        when (kind) {
            0 -> {
                // A pass is skipped only when the low bits of changed equal 2 and B() allows it.
                // All four kinds share this check.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    ValueText(detail.caseNumber, null, false, null, composer, 0, 14)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    durationText(detail.claimedAmount, null, false, false, 0L, null, composer, 0, 62)
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // The `!!` throws if deadlineAt is null. DisputeDetailSection builds kind 2
                    // only after checking that deadlineAt is non-null.
                    val deadline = detail.deadlineAt!!
                    val date = TimeFormatter.formatDate(deadline)
                    // deadlineAt is read a second time with `!!`. It is still non-null only
                    // because the first read succeeded on the same value.
                    val deadlineAgain = detail.deadlineAt!!
                    P.Q0_2.b(
                        date + " (" + formatRemaining(deadlineAgain) + ")", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, TextStyles.bodyStyle, composer, 0, 0, 65534
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // This shows the same amount as kind 1, but with TextStyles.valueStyle and a
                    // different last flag value.
                    durationText(detail.claimedAmount, null, false, false, 0L, TextStyles.bodyStyle, composer, 0, 30)
                }
            }
        }
    }
}
