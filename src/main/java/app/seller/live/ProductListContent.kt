/*
 * Renders one of two column sections for setting up a live sale from a shared list of Product
 * values, using direct Composer calls. The constructor that runs fixes the branch. Branch 0 emits
 * one row per product with its position, thumbnail, title, sellable stock, reorder controls and a
 * remove button, then a list-level error line. Branch 1 emits a bordered card per product showing
 * reference price and stock, followed by start price, minimum increment and duration inputs bound
 * to that product's LotConfig. The three MutableState fields are read on every invoke and hold
 * different types per branch, so callers must pass states matching the chosen constructor or the
 * casts throw. Callbacks are cached in composer slots and rebuilt only when their index, product
 * or configuration changes, and putProductEntry writes a configuration back into the per-product
 * map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.seller.live

import app.ui.components.AppButton
import app.seller.live.LotCfg as LotConfig
import app.components.AmountField as PriceField
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.products.ProductThumbnail
import app.ui.util.runComposable
import app.ui.util.toPersianDigits
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.priceText
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Product
import widgets.DurationChips
import widgets.FieldError
import widgets.ReorderControls

/**
 * Section content for the live sale setup: branch 0 lists the chosen products with reorder and
 * remove controls, any other branch shows the auction settings of each product.
 */
class ProductListContent : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Holds a List of Product in both branches; it is read again on every invoke, so assigning a
     * new list redraws every row or card.
     */
    @JvmField val productsState: MutableState<*>
    /**
     * 0 selects the product rows and any other value selects the lot cards; it is set only by
     * which constructor runs.
     */
    @JvmField val branch: Int
    /**
     * Branch 0 reads it as a Map whose "products" entry is the list error text; branch 1 reads it
     * as a Boolean that switches lot validation on.
     */
    @JvmField val stringsState: MutableState<*>
    /**
     * Supplies the secondary text color and the card separator color used by both branches.
     */
    @JvmField val theme: ColorPalette
    /**
     * Branch 0 reads it as a SaleType; branch 1 reads it as a Map from product id to LotConfig,
     * which the field setters receive.
     */
    @JvmField val settingsState: MutableState<*>

    /**
     * Selects branch 0. It differs from the other constructor only in that theme comes before
     * productsState, so swapping those two arguments silently picks the other branch.
     */
    constructor(theme: ColorPalette, productsState: MutableState<*>, settingsState: MutableState<*>, stringsState: MutableState<*>) {
        this.branch = 0
        this.theme = theme
        this.productsState = productsState
        this.settingsState = settingsState
        this.stringsState = stringsState
    }

    /**
     * Selects branch 1; here settingsState must hold a Map<String, LotConfig> and stringsState a
     * Boolean.
     */
    constructor(productsState: MutableState<*>, theme: ColorPalette, settingsState: MutableState<*>, stringsState: MutableState<*>) {
        this.branch = 1
        this.productsState = productsState
        this.theme = theme
        this.settingsState = settingsState
        this.stringsState = stringsState
    }

    /**
     * Emits the chosen branch into the given composer; flags is the caller's change bitmask and
     * only decides whether the whole body may be skipped.
     */
    override fun invoke(section: ColumnScope, composer: Composer, flags: Int) {
        // Composer.Empty marks a slot that has never been written, so each remember block below
        // treats it as first composition and builds its callback.
        val empty = Composer.Empty
        val rowScope = RowScopeInstance
        val theme = this@ProductListContent.theme
        val modifier = Modifier
        val stringsState = stringsState
        val settingsState = settingsState
        val productsState = productsState
        when (branch) {
            0 -> {
                // When bit 0 of flags is clear, bit 4 is set and the composer allows skipping, the
                // previous output is kept and nothing is read from the states.
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Wraps the optional empty message so the slots after it stay aligned whether
                    // or not that Text is emitted.
                    composer.startReplaceableGroup(-950244280)
                    // With an empty list only this text appears; the loop below emits nothing and
                    // only the error line follows.
                    if ((productsState.value as List<*>).isEmpty()) {
                        runComposable(composer, 0) { Text("\u0647\u0646\u0648\u0632 \u0645\u062d\u0635\u0648\u0644\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.", style = TextStyles.headlineStyle.copy(color = theme.textSecondary)) }
                    }
                    composer.endReplaceableGroup()
                    // Encloses all per-product rows; it is closed after the loop, so rows added or
                    // removed stay inside one group.
                    composer.startReplaceableGroup(-950238880)
                    (productsState.value as List<*>).forEachIndexed { i, p ->
                        val product = (p as Product)
                        // Row: index, thumbnail, details
                        val row = RowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.CenterVertically)
                        // Each layout node follows the same steps: capture the key hash and
                        // composition locals, materialize the modifier, then create a node on
                        // first insertion or reuse the existing one.
                        val currentCompositeKeyHash = composer.compoundKeyHash
                        val currentCompositionLocalMap = composer.currentCompositionLocalMap
                        val materializedModifier = composer.materialize(modifier)
                        val materializer = ComposeUiNode.Constructor
                        // Every startReusableNode here needs a matching endNode, or later children
                        // attach to the wrong parent.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(materializer)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                        Updater<ComposeUiNode>(composer).set(row, setMeasurePolicy)
                        val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                        Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, setCompositionLocalMap)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is kept in a slot and pushed to the node only on insertion
                        // or when it differs from the stored value, so an unchanged hash is not
                        // set again.
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                            composer.updateRememberedValue(currentCompositeKeyHash); composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
                        // The shown number is one-based: index 0 displays 1.
                        runComposable(composer, 0) { StepNumber(i + 1) }
                        // A product with no media gives null, so the thumbnail receives a null
                        // url.
                        val media = product.media.firstOrNull() as Media?
                        runComposable(composer, 0) { ProductThumbnail(media?.url, size = 44.dp) }
                        // Weight 1 with fill true makes the details column take the width the
                        // other row children leave over.
                        val container = with(rowScope) { Modifier.weight(1.0f, true) }
                        val column = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                        val currentCompositeKeyHash2 = composer.compoundKeyHash
                        val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                        // The details column is a node nested in the row and is closed right after
                        // its two Text children, before the reorder controls join the row.
                        val materializedModifier2 = composer.materialize(container)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(materializer)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(column, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap2, setCompositionLocalMap)
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                            composer.updateRememberedValue(currentCompositeKeyHash2); composer.apply(currentCompositeKeyHash2, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedModifier2, setModifier)
                        runComposable(composer, 0) { Text(product.title, style = TextStyles.bodyStyle, maxLines = 1) }
                        val availableStock = product.availableStock
                        // The suffix is added only when the sale type is AUCTION and stock exceeds
                        // one. Stock 3 under AUCTION gets it, while stock 1, or any other sale
                        // type, shows the count alone.
                        runComposable(composer, 0) { Text("\u0642\u0627\u0628\u0644 \u0641\u0631\u0648\u0634: ${toPersianDigits(availableStock)}${if ((settingsState.value as SaleType) == SaleType.AUCTION && availableStock > 1) " (\u062f\u0631 \u062d\u0631\u0627\u062c \u06cc\u06a9 \u0639\u062f\u062f \u0641\u0631\u0648\u062e\u062a\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f)" else ""}", style = TextStyles.subtitleStyle.copy(color = theme.textSecondary)) }
                        composer.endNode()
                        // Size goes to ReorderControls with the index; in a three-item list the
                        // rows receive (0,3), (1,3) and (2,3).
                        val size = (productsState.value as List<*>).size
                        composer.startReplaceableGroup(-1440015137)
                        // The cache key is the index only, so the action built for position i is
                        // reused after list changes as long as a row still sits at i.
                        val invalid = composer.changed(i)
                        var rememberedValue = composer.rememberedValue()
                        if (invalid || rememberedValue == empty) {
                            // The action gets the same state object, cast to MutableState<Any?>,
                            // so its writes reach the list this section reads.
                            rememberedValue = ReorderOrToggleAction(i, productsState as MutableState<Any?>)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        composer.endReplaceableGroup()
                        // The cached action is cast to a one-argument function before it is handed
                        // to the controls.
                        runComposable(composer, 0) { ReorderControls(i, size, rememberedValue as (Any?) -> Unit) }
                        val buttonSize = ButtonSize.Sm
                        val buttonStyle = ButtonStyle.Ghost
                        composer.startReplaceableGroup(-1440012409)
                        // changedInstance compares by identity, so the remove action is rebuilt
                        // whenever a different Product object occupies this row.
                        val invalid2 = composer.changedInstance(product)
                        var rememberedValue2 = composer.rememberedValue()
                        if (invalid2 || rememberedValue2 == empty) {
                            rememberedValue2 = RemoveProductAction(productsState as MutableState<Any?>, product)
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { AppButton("\u062d\u0630\u0641", rememberedValue2 as () -> Unit, style = buttonStyle, size = buttonSize) }
                        // Closes the row node opened at the start of this iteration.
                        composer.endNode()
                    }
                    composer.endReplaceableGroup()
                    // A missing "products" key gives null, which FieldError receives as no error.
                    runComposable(composer, 0) { FieldError((stringsState.value as Map<*, *>)["products"] as String?) }
                }
            }
            else -> {
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (productsState.value as List<*>).forEachIndexed { j, m2 ->
                        val product2 = (m2 as Product)
                        // A product with no map entry gets a new default LotConfig; that default
                        // is not stored back here.
                        val config2 = (settingsState.value as Map<*, *>)[product2.id] as LotConfig? ?: LotConfig()
                        // Validation runs only while the Boolean state is true; otherwise the list
                        // is empty and no field shows an error.
                        val errors2: List<String> = if (stringsState.value as Boolean) auctionLotErrors(settingsState as MutableState<Map<String, LotConfig>>, product2) else emptyList()
                        val fullWidth = modifier.fillMaxWidth(1.0f)
                        val cardShape = AppShapes.medium
                        // clip and border use the card shape before padding, so the 12dp inset
                        // sits inside the drawn border.
                        val container4 = fullWidth.clip(cardShape).border(1.dp, theme.separator, cardShape).padding(12.dp)
                        val columnSpacing = Arrangement.spacedBy(10.dp)
                        val start = Alignment.Start
                        // Card column: product row, then the auction fields
                        val column4 = ColumnMeasurePolicy(columnSpacing, start)
                        // Each card has four nested nodes: the card column, a product row, a
                        // details column inside it, and a price line inside that.
                        val currentCompositeKeyHash4 = composer.compoundKeyHash
                        val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
                        val materializedModifier4 = composer.materialize(container4)
                        val materializer3 = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(materializer3)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy3 = ComposeUiNode.SetMeasurePolicy
                        Updater<ComposeUiNode>(composer).set(column4, setMeasurePolicy3)
                        val setCompositionLocalMap3 = ComposeUiNode.SetResolvedCompositionLocals
                        Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap4, setCompositionLocalMap3)
                        val setCompositeKeyHash3 = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash4) {
                            composer.updateRememberedValue(currentCompositeKeyHash4); composer.apply(currentCompositeKeyHash4, setCompositeKeyHash3)
                        }
                        val setModifier3 = ComposeUiNode.SetModifier
                        Updater<ComposeUiNode>(composer).set(materializedModifier4, setModifier3)
                        val rowSpacing = Arrangement.spacedBy(8.dp)
                        val centerVertically = Alignment.CenterVertically
                        val row4 = RowMeasurePolicy(rowSpacing, centerVertically)
                        val currentCompositeKeyHash5 = composer.compoundKeyHash
                        val currentCompositionLocalMap5 = composer.currentCompositionLocalMap
                        val materializedModifier5 = composer.materialize(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(materializer3)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(row4, setMeasurePolicy3)
                        Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap5, setCompositionLocalMap3)
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash5) {
                            composer.updateRememberedValue(currentCompositeKeyHash5); composer.apply(currentCompositeKeyHash5, setCompositeKeyHash3)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedModifier5, setModifier3)
                        runComposable(composer, 0) { StepNumber(j + 1) }
                        val media2 = product2.media.firstOrNull() as Media?
                        runComposable(composer, 0) { ProductThumbnail(media2?.url, size = 44.dp) }
                        // As in branch 0, the details column takes whatever width the step number
                        // and thumbnail leave.
                        val container5 = with(rowScope) { Modifier.weight(1.0f, true) }
                        val column5 = ColumnMeasurePolicy(Arrangement.Top, start)
                        val currentCompositeKeyHash6 = composer.compoundKeyHash
                        val currentCompositionLocalMap6 = composer.currentCompositionLocalMap
                        val materializedModifier6 = composer.materialize(container5)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(materializer3)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(column5, setMeasurePolicy3)
                        Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap6, setCompositionLocalMap3)
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash6) {
                            composer.updateRememberedValue(currentCompositeKeyHash6); composer.apply(currentCompositeKeyHash6, setCompositeKeyHash3)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedModifier6, setModifier3)
                        runComposable(composer, 0) { Text(product2.title, style = TextStyles.bodyStyle) }
                        // Start arrangement with no spacing packs the label, price and stock text
                        // side by side.
                        val row5 = RowMeasurePolicy(Arrangement.Start, centerVertically)
                        val currentCompositeKeyHash7 = composer.compoundKeyHash
                        val currentCompositionLocalMap7 = composer.currentCompositionLocalMap
                        val materializedModifier7 = composer.materialize(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(materializer3)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(row5, setMeasurePolicy3)
                        Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap7, setCompositionLocalMap3)
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash7) {
                            composer.updateRememberedValue(currentCompositeKeyHash7); composer.apply(currentCompositeKeyHash7, setCompositeKeyHash3)
                        }
                        Updater<ComposeUiNode>(composer).set(materializedModifier7, setModifier3)
                        val bodySmall = TextStyles.subtitleStyle
                        runComposable(composer, 0) { Text("\u0642\u06cc\u0645\u062a \u0645\u0631\u062c\u0639: ", style = bodySmall.copy(color = theme.textSecondary)) }
                        runComposable(composer, 0) { priceText(product2.referencePriceIrr, style = bodySmall) }
                        runComposable(composer, 0) { Text(" \u00b7 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0641\u0631\u0648\u0634: " + toPersianDigits(product2.availableStock), style = bodySmall.copy(color = theme.textSecondary)) }
                        // These close the price line, the details column and the product row,
                        // innermost first; the inputs that follow go straight into the card
                        // column.
                        composer.endNode()
                        composer.endNode()
                        composer.endNode()
                        // Errors reach a field by text prefix, and this prefix is the same string
                        // as the start field's label. A message not beginning with it never shows
                        // here, and only the first match is used.
                        val startError = errors2.firstOrNull { it.startsWith("\u0642\u06cc\u0645\u062a \u0634\u0631\u0648\u0639") }
                        composer.startReplaceableGroup(-1439945380)
                        // The non-short-circuit or runs both change checks every time, so each
                        // consumes its slot and slot positions stay fixed whichever check is true.
                        val invalid3 = composer.changedInstance(product2) or composer.changed(config2)
                        var rememberedValue3 = composer.rememberedValue()
                        if (invalid3 || rememberedValue3 == empty) {
                            // All three setters get the same config, product and state; only the
                            // trailing 0, 1 or 2 differs between the start price, increment and
                            // duration callbacks.
                            rememberedValue3 = DraftFieldSetter(config2, product2, settingsState, 0)
                            composer.updateRememberedValue(rememberedValue3)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { PriceField(config2.startPriceIrr, rememberedValue3 as (Any?) -> Unit, label = "\u0642\u06cc\u0645\u062a \u0634\u0631\u0648\u0639", errorText = startError) }
                        // This prefix is the opening words of the increment field's label and is
                        // matched the same way as the start price error.
                        val incrementError = errors2.firstOrNull { it.startsWith("\u062d\u062f\u0627\u0642\u0644 \u0627\u0641\u0632\u0627\u06cc\u0634") }
                        composer.startReplaceableGroup(-1439939490)
                        val invalid4 = composer.changedInstance(product2) or composer.changed(config2)
                        var rememberedValue4 = composer.rememberedValue()
                        if (invalid4 || rememberedValue4 == empty) {
                            rememberedValue4 = DraftFieldSetter(config2, product2, settingsState, 1)
                            composer.updateRememberedValue(rememberedValue4)
                        }
                        composer.endReplaceableGroup()
                        runComposable(composer, 0) { PriceField(config2.minIncrementIrr, rememberedValue4 as (Any?) -> Unit, label = "\u062d\u062f\u0627\u0642\u0644 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0647\u0631 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f", errorText = incrementError) }
                        // The current duration in seconds, passed to the chips together with the
                        // options.
                        val valueValue = config2.durationSec
                        // Duration options in seconds with their labels
                        val listOf = listOf(60 to "\u06f1 \u062f\u0642\u06cc\u0642\u0647", 120 to "\u06f2 \u062f\u0642\u06cc\u0642\u0647", 180 to "\u06f3 \u062f\u0642\u06cc\u0642\u0647")
                        composer.startReplaceableGroup(-1439930790)
                        val invalid5 = composer.changedInstance(product2) or composer.changed(config2)
                        var rememberedValue5 = composer.rememberedValue()
                        if (invalid5 || rememberedValue5 == empty) {
                            rememberedValue5 = DraftFieldSetter(config2, product2, settingsState, 2)
                            composer.updateRememberedValue(rememberedValue5)
                        }
                        composer.endReplaceableGroup()
                        // The cached setter is cast to a one-argument function for the chips.
                        runComposable(composer, 0) { DurationChips("\u0645\u062f\u062a \u062d\u0631\u0627\u062c", valueValue, listOf, (rememberedValue5 as (Any?) -> Unit)) }
                        // Closes the card column, ending this product's card.
                        composer.endNode()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds a new map with the product's id mapped to config and assigns it to the state. An
         * existing entry for that id is replaced and all others are kept, and because a new map is
         * assigned rather than mutated, the state sees a new value.
         */
        @JvmStatic
        fun putProductEntry(product: Product, state: MutableState<Map<String, LotConfig>>, config: LotConfig) {
            state.value = state.value + (product.id to config)
        }
    }
}
