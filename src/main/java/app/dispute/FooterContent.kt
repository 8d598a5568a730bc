package app.dispute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.util.runComposable

/** Kind 2: the footer of DisputeListContent's list, the button that goes on with the chosen order ([compact]: a small one; none without [showButton]). */
class FooterContent(
    private val showButton: Boolean,
    private val compact: Boolean,
    private val onClick: () -> Unit,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        if (showButton) AppButton("\u0627\u062f\u0627\u0645\u0647", onClick, size = if (compact) ButtonSize.Sm else ButtonSize.Md, fullWidth = true)
    }
}
