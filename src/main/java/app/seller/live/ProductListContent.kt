package app.seller.live

import app.ui.components.AppButton
import components.PriceField
import app.ui.util.toPersianDigits
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.durationText
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Product
import widgets.DurationChips
import widgets.FieldError
import widgets.ProductThumbnail
import widgets.ReorderControls
import widgets.clipToShape
import widgets.outline

/**
 * Section content for the live sale setup: branch 0 lists the chosen products with reorder and
 * remove controls, any other branch shows the auction settings of each product.
 */
class ProductListContent : Function3<A.A_2, S.q_2, Int, Unit> {

    /**
     * In branch 0 this holds the error map and settingsState holds the sale type; in the other
     * branch it holds a Boolean and settingsState holds a map of product ids to LotConfig.
     */
    @JvmField val productsState: S.Z_2<*>
    @JvmField val branch: Int
    @JvmField val stringsState: S.Z_2<*>
    @JvmField val theme: ColorPalette
    @JvmField val settingsState: S.Z_2<*>

    /**
     * This overload and the next differ only in parameter order. Theme first selects branch 0, and
     * products first selects branch 1, so swapping two arguments silently switches which section
     * is drawn.
     */
    constructor(theme: ColorPalette, productsState: S.Z_2<*>, settingsState: S.Z_2<*>, stringsState: S.Z_2<*>) {
        this.branch = 0
        this.theme = theme
        this.productsState = productsState
        this.settingsState = settingsState
        this.stringsState = stringsState
    }

    constructor(productsState: S.Z_2<*>, theme: ColorPalette, settingsState: S.Z_2<*>, stringsState: S.Z_2<*>) {
        this.branch = 1
        this.productsState = productsState
        this.theme = theme
        this.settingsState = settingsState
        this.stringsState = stringsState
    }

    /**
     * Both branches cast the same three state fields to different types. A state built for one
     * branch and passed to the other fails with a ClassCastException at the first read.
     */
    override fun invoke(section: A.A_2, composer: S.q_2, flags: Int) {
        val empty = S.l_2.a
        val rowScope = A.s0_2.a
        val theme = this@ProductListContent.theme
        val modifier = e0.l_2.a
        val stringsState = stringsState
        val settingsState = settingsState
        val productsState = productsState
        when (branch) {
            0 -> {
                // The body is skipped only when bit 4 of flags is set and bit 0 is clear (17 masks
                // both bits, 16 is the expected result).
                if ((flags and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-950244280)
                    // With an empty list only the placeholder text is drawn. The loop below draws
                    // nothing, and FieldError still runs.
                    if ((productsState.value as List<*>).isEmpty()) {
                        P.Q0_2.b("\u0647\u0646\u0648\u0632 \u0645\u062d\u0635\u0648\u0644\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.headlineStyle, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), composer, 6, 0, 65534)
                    }
                    composer.p(false)
                    composer.U(-950238880)
                    (productsState.value as List<*>).forEachIndexed { i, p ->
                        val product = (p as Product)
                        // Row: index, thumbnail, details
                        val row = A.o0_2.b(A.i_2.h(8), e0.b_2.n, composer, 54)
                        val currentCompositeKeyHash = composer.P
                        val currentCompositionLocalMap = composer.m()
                        val materializedModifier = e0.a_2.d(composer, modifier)
                        val materializer = C0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(materializer)
                        } else {
                            composer.h0()
                        }
                        val setMeasurePolicy = C0.j_2.f
                        S.d_2.V(setMeasurePolicy, composer, row)
                        val setCompositionLocalMap = C0.j_2.e
                        S.d_2.V(setCompositionLocalMap, composer, currentCompositionLocalMap)
                        val setCompositeKeyHash = C0.j_2.g
                        if (composer.O || composer.K() != currentCompositeKeyHash) {
                            kotlin.jvm.internal.j_2.y(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                        }
                        val setModifier = C0.j_2.d
                        S.d_2.V(setModifier, composer, materializedModifier)
                        // The badge is 1-based, so the product at index 0 shows 1.
                        ProductIndexBadge(i + 1, composer, 0)
                        // Products without media pass a null url to the thumbnail, not an empty
                        // one.
                        val media = product.media.firstOrNull() as Media?
                        ProductThumbnail(44, 384, composer, null, media?.url)
                        val container = rowScope.a(1.0f, true)
                        val column = A.w_2.a(A.i_2.c, e0.b_2.p, composer, 0)
                        val currentCompositeKeyHash2 = composer.P
                        val currentCompositionLocalMap2 = composer.m()
                        val materializedModifier2 = e0.a_2.d(composer, container)
                        composer.Y()
                        if (composer.O) {
                            composer.l(materializer)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(setMeasurePolicy, composer, column)
                        S.d_2.V(setCompositionLocalMap, composer, currentCompositionLocalMap2)
                        if (composer.O || composer.K() != currentCompositeKeyHash2) {
                            kotlin.jvm.internal.j_2.y(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
                        }
                        S.d_2.V(setModifier, composer, materializedModifier2)
                        P.Q0_2.b(product.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, TextStyles.bodyStyle, composer, 0, 3072, 57342)
                        val availableStock = product.availableStock
                        // The extra note is added only for an auction with more than one unit in
                        // stock. A stock of 1 or 0 shows the count alone.
                        P.Q0_2.b("\u0642\u0627\u0628\u0644 \u0641\u0631\u0648\u0634: ${toPersianDigits(availableStock)}${if ((settingsState.value as SaleType) == SaleType.AUCTION && availableStock > 1) " (\u062f\u0631 \u062d\u0631\u0627\u062c \u06cc\u06a9 \u0639\u062f\u062f \u0641\u0631\u0648\u062e\u062a\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f)" else ""}", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(TextStyles.subtitleStyle, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                        composer.p(true)
                        // The size is read on every row so the reorder controls get the current
                        // bounds. The last index is size - 1.
                        val size = (productsState.value as List<*>).size
                        composer.U(-1440015137)
                        val invalid = composer.d(i)
                        var rememberedValue = composer.K()
                        if (invalid || rememberedValue == empty) {
                            // The reorder callback captures only i and the state, so it is rebuilt
                            // when the row index changes and not when the product at that index
                            // changes.
                            rememberedValue = ReorderProductAction(i, productsState)
                            composer.e0(rememberedValue)
                        }
                        composer.p(false)
                        ReorderControls(i, size, rememberedValue as (Any?) -> Unit, composer, 0)
                        val buttonSize = ButtonSize.Sm
                        val buttonStyle = ButtonStyle.Ghost
                        composer.U(-1440012409)
                        val invalid2 = composer.h(product)
                        var rememberedValue2 = composer.K()
                        if (invalid2 || rememberedValue2 == empty) {
                            // The remove callback captures the product itself and is rebuilt when
                            // the product object changes, so it removes the row the button was
                            // drawn for.
                            rememberedValue2 = RemoveProductAction(productsState, product)
                            composer.e0(rememberedValue2)
                        }
                        composer.p(false)
                        AppButton("\u062d\u0630\u0641", rememberedValue2 as () -> Unit, null, buttonStyle, buttonSize, false, false, false, null, composer, 27654, 484)
                        composer.p(true)
                    }
                    composer.p(false)
                    // A missing "products" key gives a null message.
                    FieldError((stringsState.value as Map<*, *>)["products"] as String?, composer, 0)
                }
            }
            else -> {
                if ((flags and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    (productsState.value as List<*>).forEachIndexed { j, m2 ->
                        val product2 = (m2 as Product)
                        // A product with no entry in the map falls back to a fresh LotConfig. That
                        // default is only displayed here and is not written to the map by this
                        // line.
                        val config2 = (settingsState.value as Map<*, *>)[product2.productId] as LotConfig? ?: LotConfig()
                        // Errors are computed only while the Boolean flag is true. Before that,
                        // every field is shown without an error.
                        val errors2: List<String> = if (stringsState.value as Boolean) auctionErrors(settingsState, product2) else emptyList()
                        val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        val cardShape = AppShapes.medium
                        val container4 = androidx.compose.foundation.layout.a_2.e(outline(clipToShape(fullWidth, cardShape), 1, theme.separator, cardShape), 12)
                        val columnSpacing = A.i_2.h(10)
                        val start = e0.b_2.p
                        // Card column: product row, then the auction fields
                        val column4 = A.w_2.a(columnSpacing, start, composer, 6)
                        val currentCompositeKeyHash4 = composer.P
                        val currentCompositionLocalMap4 = composer.m()
                        val materializedModifier4 = e0.a_2.d(composer, container4)
                        val materializer3 = C0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(materializer3)
                        } else {
                            composer.h0()
                        }
                        val setMeasurePolicy3 = C0.j_2.f
                        S.d_2.V(setMeasurePolicy3, composer, column4)
                        val setCompositionLocalMap3 = C0.j_2.e
                        S.d_2.V(setCompositionLocalMap3, composer, currentCompositionLocalMap4)
                        val setCompositeKeyHash3 = C0.j_2.g
                        if (composer.O || composer.K() != currentCompositeKeyHash4) {
                            kotlin.jvm.internal.j_2.y(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setCompositeKeyHash3)
                        }
                        val setModifier3 = C0.j_2.d
                        S.d_2.V(setModifier3, composer, materializedModifier4)
                        val rowSpacing = A.i_2.h(8)
                        val centerVertically = e0.b_2.n
                        val row4 = A.o0_2.b(rowSpacing, centerVertically, composer, 54)
                        val currentCompositeKeyHash5 = composer.P
                        val currentCompositionLocalMap5 = composer.m()
                        val materializedModifier5 = e0.a_2.d(composer, modifier)
                        composer.Y()
                        if (composer.O) {
                            composer.l(materializer3)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(setMeasurePolicy3, composer, row4)
                        S.d_2.V(setCompositionLocalMap3, composer, currentCompositionLocalMap5)
                        if (composer.O || composer.K() != currentCompositeKeyHash5) {
                            kotlin.jvm.internal.j_2.y(currentCompositeKeyHash5, composer, currentCompositeKeyHash5, setCompositeKeyHash3)
                        }
                        S.d_2.V(setModifier3, composer, materializedModifier5)
                        ProductIndexBadge(j + 1, composer, 0)
                        val media2 = product2.media.firstOrNull() as Media?
                        ProductThumbnail(44, 384, composer, null, media2?.url)
                        val container5 = rowScope.a(1.0f, true)
                        val column5 = A.w_2.a(A.i_2.c, start, composer, 0)
                        val currentCompositeKeyHash6 = composer.P
                        val currentCompositionLocalMap6 = composer.m()
                        val materializedModifier6 = e0.a_2.d(composer, container5)
                        composer.Y()
                        if (composer.O) {
                            composer.l(materializer3)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(setMeasurePolicy3, composer, column5)
                        S.d_2.V(setCompositionLocalMap3, composer, currentCompositionLocalMap6)
                        if (composer.O || composer.K() != currentCompositeKeyHash6) {
                            kotlin.jvm.internal.j_2.y(currentCompositeKeyHash6, composer, currentCompositeKeyHash6, setCompositeKeyHash3)
                        }
                        S.d_2.V(setModifier3, composer, materializedModifier6)
                        P.Q0_2.b(product2.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle, composer, 0, 0, 65534)
                        val row5 = A.o0_2.b(A.i_2.a, centerVertically, composer, 48)
                        val currentCompositeKeyHash7 = composer.P
                        val currentCompositionLocalMap7 = composer.m()
                        val materializedModifier7 = e0.a_2.d(composer, modifier)
                        composer.Y()
                        if (composer.O) {
                            composer.l(materializer3)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(setMeasurePolicy3, composer, row5)
                        S.d_2.V(setCompositionLocalMap3, composer, currentCompositionLocalMap7)
                        if (composer.O || composer.K() != currentCompositeKeyHash7) {
                            kotlin.jvm.internal.j_2.y(currentCompositeKeyHash7, composer, currentCompositeKeyHash7, setCompositeKeyHash3)
                        }
                        S.d_2.V(setModifier3, composer, materializedModifier7)
                        val bodySmall = TextStyles.subtitleStyle
                        P.Q0_2.b("\u0642\u06cc\u0645\u062a \u0645\u0631\u062c\u0639: ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(bodySmall, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), composer, 6, 0, 65534)
                        durationText(product2.referencePriceIrr, null, false, false, 0L, bodySmall, composer, 0, 30)
                        P.Q0_2.b(" \u00b7 \u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0641\u0631\u0648\u0634: " + toPersianDigits(product2.availableStock), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L0.H_2.a(bodySmall, theme.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                        composer.p(true)
                        composer.p(true)
                        composer.p(true)
                        // Errors are routed to fields by their leading text. A message matching
                        // neither prefix is shown on no field, and when several match, only the
                        // first is used.
                        val startError = errors2.firstOrNull { it.startsWith("\u0634\u0631\u0648\u0639") }
                        composer.U(-1439945380)
                        // LotConfigUpdate captures config2, so the callback must be rebuilt
                        // whenever config2 or product2 changes. Otherwise an edit would be applied
                        // on top of an outdated config.
                        val invalid3 = composer.h(product2) or composer.f(config2)
                        var rememberedValue3 = composer.K()
                        if (invalid3 || rememberedValue3 == empty) {
                            // The trailing 0, 1 and 2 must stay paired with the start price,
                            // increment and duration inputs these callbacks are passed to.
                            // Changing one number without its input sends edits to the wrong
                            // field.
                            rememberedValue3 = LotConfigUpdate(config2, product2, settingsState, 0)
                            composer.e0(rememberedValue3)
                        }
                        composer.p(false)
                        PriceField(config2.startPriceIrr, rememberedValue3 as (Any?) -> Unit, null, "\u0642\u06cc\u0645\u062a \u0634\u0631\u0648\u0639", null, startError, null, true, false, null, 0, null, composer, 12585984, 0, 3924)
                        val incrementError = errors2.firstOrNull { it.startsWith("\u0627\u0641\u0632\u0627\u06cc\u0634") }
                        composer.U(-1439939490)
                        val invalid4 = composer.h(product2) or composer.f(config2)
                        var rememberedValue4 = composer.K()
                        if (invalid4 || rememberedValue4 == empty) {
                            rememberedValue4 = LotConfigUpdate(config2, product2, settingsState, 1)
                            composer.e0(rememberedValue4)
                        }
                        composer.p(false)
                        PriceField(config2.minIncrementIrr, rememberedValue4 as (Any?) -> Unit, null, "\u062d\u062f\u0627\u0642\u0644 \u0627\u0641\u0632\u0627\u06cc\u0634 \u0647\u0631 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f", null, incrementError, null, true, false, null, 0, null, composer, 12585984, 0, 3924)
                        val valueValue = config2.durationSec
                        // Duration options in seconds with their labels
                        val listOf = listOf(60 to "\u06f1 \u062f\u0642\u06cc\u0642\u0647", 120 to "\u06f2 \u062f\u0642\u06cc\u0642\u0647", 180 to "\u06f3 \u062f\u0642\u06cc\u0642\u0647")
                        composer.U(-1439930790)
                        val invalid5 = composer.h(product2) or composer.f(config2)
                        var rememberedValue5 = composer.K()
                        if (invalid5 || rememberedValue5 == empty) {
                            rememberedValue5 = LotConfigUpdate(config2, product2, settingsState, 2)
                            composer.e0(rememberedValue5)
                        }
                        composer.p(false)
                        DurationChips("\u0645\u062f\u062a \u062d\u0631\u0627\u062c", valueValue, listOf, (rememberedValue5 as (Any?) -> Unit), null, null, null, null, false, false, composer, 390, 1008)
                        composer.p(true)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun putProductEntry(product: Product, state: S.Z_2<Map<String, LotConfig>>, config: LotConfig) {
            state.value = state.value + (product.productId to config)
        }
    }
}
