/*
 * Lazy-list item content that composes a loading indicator through runComposable.
 */
package app.messaging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.components.ColorPalette
import app.ui.components.LoadingIndicator
import app.ui.util.runComposable

/** The timeline's "older" row ([kind] 1): older messages are loading. */
class OlderRowContent(private val theme: ColorPalette, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Each call draws the same indicator, whatever the scope.
        runComposable(composer, 0) { LoadingIndicator() }
    }
}
