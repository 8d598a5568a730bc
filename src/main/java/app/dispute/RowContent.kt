package app.dispute

import androidx.compose.runtime.Composer
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.util.runComposable

/** Kind 3: the button that clears the search of a list of lives ([subject], its view model) and loads it again. */
class RowContent(private val subject: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
        val lives = subject as LiveListViewModel
        AppButton("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627", {
            lives.query.value = ""
            lives.load(false)
        }, style = ButtonStyle.Secondary)
    }
}
