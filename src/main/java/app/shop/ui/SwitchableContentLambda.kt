package app.shop.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.components.TextStyles
import app.ui.util.runComposable

/** Names of the product form fields the server reports as missing for publishing. */
private val fieldLabels = mapOf(
    "title" to "\u0639\u0646\u0648\u0627\u0646", "categoryId" to "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc", "condition" to "\u0648\u0636\u0639\u06cc\u062a \u06a9\u0627\u0644\u0627",
    "referencePriceIrr" to "\u0642\u06cc\u0645\u062a", "totalStock" to "\u0645\u0648\u062c\u0648\u062f\u06cc", "defectDisclosure" to "\u0639\u06cc\u0648\u0628 \u06a9\u0627\u0644\u0627\u06cc \u06a9\u0627\u0631\u06a9\u0631\u062f\u0647",
)

/** A notice's content, by kind: 3 lists the fields in [state] that a publish was refused for. */
@Suppress("UNUSED_PARAMETER")
class SwitchableContentLambda(private val state: MutableState<*>, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, 0) {
        Text((state.value as List<*>).joinToString("\u060c ") { fieldLabels[it] ?: it.toString() }, style = TextStyles.bodyStyle)
    }
}
