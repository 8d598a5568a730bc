package categories

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.booking.FetchController
import shop.besarfeh.core.network.model.Category

/**
 * The categories loaded by [viewModel] as chips; a chip adds its id to [categoriesState] or takes
 * it out. A composable lambda block, as its host builds it.
 */
class CategoryChipsContent(
    private val viewModel: FetchController,
    private val categoriesState: State<List<*>>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Chips() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Chips() {
        @Suppress("UNCHECKED_CAST")
        val selected = categoriesState as MutableState<List<*>>
        @Suppress("UNCHECKED_CAST")
        for (category in (viewModel.data as List<Category>?).orEmpty()) {
            val on = category.id in selected.value
            FilterChip(
                selected = on,
                onClick = { selected.value = if (on) selected.value - category.id else selected.value + category.id },
                label = { Text(category.nameFa) },
            )
        }
    }
}
