/*
 * Lazy-list item content written as a plain function object. Compose calls it with the item scope,
 * the composer and change flags. It composes one full-width text with 16dp padding through
 * runComposable.
 */
package app.messaging

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import app.ui.util.runComposable

/** The line an empty comment list shows, in [colors]' secondary text (ActionDispatcher's list content). */
class MessagingContent(private val colors: ColorPalette, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * runComposable gets the caller's composer. The text colour comes from the palette fixed at
     * construction.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runComposable(composer, 0) {
        Text("هنوز نظری ثبت نشده است.", Modifier.fillMaxWidth().padding(16.dp), style = TextStyles.bodyStyle.copy(color = colors.textSecondary))
    }
}
