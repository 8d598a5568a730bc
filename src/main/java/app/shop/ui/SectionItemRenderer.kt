/*
 * Renders one of two section headers inside a lazy list item, chosen by mode. Mode 0 draws
 * clickable heading text in the palette's accent color and runs content on click. Any other mode
 * draws headerRow with a fixed title and an OrderScreens trailing slot built from the same palette
 * and content.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.dispute.OrderScreens
import app.ui.components.ColorPalette
import app.ui.components.*
import app.ui.components.TextStyles

class SectionItemRenderer(
    private val viewModel: ColorPalette,
    private val content: () -> Unit,
    private val mode: Int
) {
    @Composable
    fun LazyItemScope.render() {
        when (mode) {
            0 -> {
                Text(
                    text = "وضعیت درخواست‌های برداشت",
                    style = TextStyles.headlineStyle.copy(
                        color = viewModel.accent
                    ),
                    modifier = Modifier.padding(16.dp)
                        .clickable(
                            role = Role.Button,
                            onClick = content
                        )
                )
            }

            else -> {
                headerRow(
                    title = "تاریخچهٔ تراکنش‌ها",
                    trailing = {
                        OrderScreens(viewModel, content)
                    }
                )
            }
        }
    }
}
