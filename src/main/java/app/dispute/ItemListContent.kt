/*
 * Draws list content directly against a Composer, and kind picks one of two bodies. Kind 0
 * receives the items, the Composer and flags. An empty list shows an EmptyState with a fixed
 * message, and any other list goes into a full-size LazyColumn whose item content comes from a
 * SellerScreenLambda remembered for the items, title and onClick. Every other kind receives a
 * LazyItemScope and draws a chip row of two fixed tabs, with title as the selected value and picks
 * sent to onClick. BankCardView builds kind 0 from its text and onClickAction.
 */
package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.EmptyState
import app.ui.components.SelectableChipRow
import app.ui.components.ShopDimens
import app.ui.components.TabItem
import app.ui.util.runComposable

/**
 * Both bodies share title and onClick: kind 0 hands them to the list content, and the other kinds
 * use them for the chip row.
 */
class ItemListContent(private val kind: Int, private val title: String, private val onClick: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val items = p1 as List<*>
                val composer = p2 as Composer
                (p3 as Number).toInt()
                if (items.isEmpty()) {
                    // The empty and non-empty branches use different group keys, so switching
                    // between them replaces the content instead of reusing it.
                    composer.startReplaceGroup(1321922427)
                    runComposable(composer, 6) { EmptyState("درخواستی در این وضعیت وجود ندارد") }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1321925143)
                    val fillMaxSize = Modifier.fillMaxSize()
                    val padding = ShopDimens.horizontalPadding.dp
                    // The single horizontal padding value is applied to all four sides.
                    val contentPadding = PaddingValues(padding, padding, padding, padding)
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.startReplaceGroup(1321930351)
                    // Items are compared by instance, so a new list with the same elements still
                    // rebuilds the content, while title and onClick are compared with equals. The
                    // non-short-circuit or runs all three checks on every pass.
                    val changed = composer.changedInstance(items) or composer.changed(title) or composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // Rebuild the list content only when its inputs change
                    if (changed || remembered === Composer.Empty) {
                        remembered = app.livestream.SellerScreenLambda(items, title, onClick, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    val listContent = remembered as (LazyListScope) -> Unit
                    composer.endReplaceGroup()
                    runComposable(composer, 0) { LazyColumn(fillMaxSize, contentPadding = contentPadding, verticalArrangement = spacing, content = listContent) }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The mask 0x11 keeps bits 0 and 4. Only the value 16 (bit 4 set, bit 0 clear),
                // together with composer.skipping, takes the early branch.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The tab keys are fixed, and title is passed as the selected value against
                    // them.
                    val tabs = listOf(TabItem("lives", "لایوها", null), TabItem("products", "کالاها", null))
                    // The row is padded 16 dp horizontally and 8 dp vertically, and each pick goes
                    // to onClick with its result dropped.
                    runComposable(composer, 0) { SelectableChipRow(title, { onClick(it) }, tabs, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
                }
                return Unit
            }
        }
    }
}
