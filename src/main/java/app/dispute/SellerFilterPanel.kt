/*
 * Draws one of two Compose UIs from a single three-argument invoke, picked by kind. The two public
 * constructors fix kind as 1 (theme, form state, categories) or 0 (selected id and callbacks).
 * Both fill the same seven primary properties, so each field holds different things per kind, and
 * each branch casts the fields to the types it expects. The kind-0 branch takes an item list and
 * either shows a fixed message or passes a cached ApplicationListItems content object to a list
 * call. The kind-1 branch builds a column of search, pill, select and chip controls, plus an
 * optional price range. Their change callbacks are FormFieldSetterLambda or FormActionLambda
 * objects bound to the same FormState, each cached through the composer and rebuilt only when that
 * state object changes.
 */
package app.dispute

import androidx.compose.foundation.layout.FillElement
import components.FormActionLambda
import app.shop.ui.FormFieldSetterLambda
import components.FormFields
import app.shop.ui.FormState
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.Category
import app.ui.components.ColorPalette
import ui.Dimens
import ui.IndexedCallback
import app.ui.components.TabItem
import java.util.ArrayList
import app.ui.components.SelectableChipRow

// kind 0 renders the review list, kind 1 the filter header item of the live list.
class SellerFilterPanel private constructor(
    val kind: Int,
    val showFollowFilter: Boolean,
    val followingOnly: Boolean,
    val showPriceError: Boolean,
    val theme: Any,
    val filterState: Any,
    val categories: Any
) : M2.f_2 {

    /**
     * Kind-1 constructor. theme, filterState and categories keep the meaning their names suggest,
     * and showPriceError later decides whether the max-price field gets its error text.
     */
    constructor(
        theme: ColorPalette,
        filterState: FormState,
        showFollowFilter: Boolean,
        followingOnly: Boolean,
        categories: List<*>,
        showPriceError: Boolean
    ) : this(1, showFollowFilter, followingOnly, showPriceError, theme, filterState, categories)

    /**
     * Kind-0 constructor. Its arguments land in fields named for kind 1: showActions goes to
     * showFollowFilter, actionsEnabled to followingOnly, busy to showPriceError, selectedId to
     * theme, onItemAction to filterState and onRefresh to categories. The kind-0 branch therefore
     * casts theme to String and filterState and categories to callback types, and reading those
     * fields by name would mislead.
     */
    constructor(
        showActions: Boolean,
        selectedId: String,
        onItemAction: M2.c_2,
        actionsEnabled: Boolean,
        busy: Boolean,
        onRefresh: M2.a_2
    ) : this(0, showActions, actionsEnabled, busy, selectedId, onItemAction, onRefresh)

    /**
     * p1 is the branch input (the item list for kind 0; for kind 1 it is only type-checked), p2 is
     * the composer and p3 is an integer flags value. Both branches return Unit, and an argument of
     * the wrong type fails at its cast with ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        // The properties are copied into locals once so both branches share them. Their meaning
        // depends on kind, as laid out at the constructors.
        val g1 = showPriceError
        val f1 = followingOnly
        val e1 = showFollowFilter
        // Each cached callback below is compared against this value. A match with what
        // composer.K() returns is treated as nothing stored yet, so a fresh object is created and
        // passed to composer.e0.
        val empty = S.l_2.a
        val j1 = categories
        val i1 = filterState
        val h1 = theme
        // Because the primary constructor is private, kind can only be the 0 or 1 set by the two
        // public constructors. Anything other than 0 takes the header branch.
        when (kind) {
            0 -> {
                val items = p1 as List<*>
                val composer = p2 as S.q_2
                (p3 as Number).toInt()
                // An empty list shows only the fixed message and makes no list call. A list with
                // even one item takes the else branch.
                if (items.isEmpty()) {
                    composer.U(-596228170)
                    N.a_2.g(
                        "\u067e\u0631\u0648\u0646\u062f\u0647\u200c\u0627\u06cc \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u0628\u0631\u0631\u0633\u06cc \u067e\u0644\u062a\u0641\u0631\u0645 \u0646\u06cc\u0633\u062a",
                        null, null, null, null, composer, 6, 30
                    )
                    composer.p(false)
                } else {
                    composer.U(-596225545)
                    // The FillElement read from the layout package is the list's modifier. The
                    // same contentPadding is applied on all four sides, with an 8f gap between
                    // entries.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val padding = Dimens.contentPadding
                    val contentPadding = A.l0_2(padding, padding, padding, padding)
                    val spacing = A.i_2.h(8f)
                    composer.U(-596221422)
                    // The infix or on Booleans does not short-circuit, so every composer check
                    // here runs on each pass, in this order. The cached content is rebuilt when
                    // the list or any of the six reused fields changes.
                    val changed = composer.h(items) or composer.g(e1) or composer.f(h1 as String) or
                        composer.f(i1 as M2.c_2) or composer.g(f1) or composer.g(g1) or composer.f(j1 as M2.a_2)
                    var remembered = composer.K()
                    if (changed || remembered == empty) {
                        val onItem = i1 as M2.c_2
                        val text = h1 as String
                        val onAction = j1 as M2.a_2
                        // The argument order maps the kind-0 values as showActions, selectedId,
                        // onItemAction, actionsEnabled, busy, onRefresh. This is a different order
                        // from the kind-0 constructor's parameter list, so keep it in step with
                        // ApplicationListItems.
                        remembered = ApplicationListItems(items, e1, text, onItem, f1, g1, onAction)
                        composer.e0(remembered)
                    }
                    // The cast succeeds only because ApplicationListItems is stored as an M2.c_2.
                    // A cached object of another type would throw here.
                    val content = remembered as M2.c_2
                    composer.p(false)
                    A2.C_2.b(fillMaxSize, null, contentPadding, false, spacing, null, null, false, content, composer, 24582, 234)
                    composer.p(false)
                }
                return Unit
            }
            else -> {
                // p1 is cast but not used further in this branch. A mismatched type still throws.
                p1 as B.d_2
                val composer = p2 as S.q_2
                val changed = (p3 as Number).toInt()
                // The header is skipped, and only composer.O() runs, when bits 0x11 of p3 equal 16
                // and composer.B() is true. For example, p3 = 16 gives 16 and can skip, while 17
                // gives 17 and 0 gives 0, so both of those always redraw.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val modifier = e0.l_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0F)
                    val palette = h1 as ColorPalette
                    // The column is laid over the full-width modifier with palette.surface as its
                    // background, and 12f is the padding value passed with flag 1.
                    val columnModifier = androidx.compose.foundation.layout.a_2.g(
                        N.c_2.d0(palette.surface, fullWidth), 0.0F, 12f, 1
                    )
                    val columnSpacing = A.i_2.h(4f)
                    val start = e0.b_2.p
                    val columnPolicy = A.w_2.a(columnSpacing, start, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = e0.a_2.d(composer, columnModifier)
                    val nodeFactory = C0.j_2.b
                    // The node setup runs in a fixed order: Y, then create from nodeFactory or h0,
                    // then measure policy, locals, hash check, modifier. The same steps repeat for
                    // the row, the box, the price column and the range row. Each of these five
                    // setups is matched by one composer.p(true) further down, and each composer.U
                    // by a composer.p(false). Adding or removing a call without its partner
                    // unbalances the pairs.
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = C0.j_2.f
                    S.d_2.V(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = C0.j_2.e
                    S.d_2.V(setLocals, composer, columnLocals)
                    val setHash = C0.j_2.g
                    // The hash step runs on a fresh node, or when the stored value no longer
                    // equals columnHash, so unchanged nodes skip it.
                    if (composer.O || composer.K() != columnHash) {
                        kotlin.jvm.internal.j_2.y(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = C0.j_2.d
                    S.d_2.V(setModifier, composer, columnMaterialized)
                    val state = i1 as FormState
                    // The query may be null and is passed to the text field unchanged.
                    val query = state.query.value as String?
                    composer.U(1520528218)
                    val queryChanged = composer.f(state)
                    var onQuery = composer.K()
                    if (queryChanged || onQuery == empty) {
                        // Index 0 is the query field's setter. Indices 1 to 6 go, in order, to
                        // follow, sale type, status, category, min price and max price below. Each
                        // index must stay paired with its field, because the setter writes by
                        // index into this state.
                        onQuery = FormFieldSetterLambda(state, 0)
                        composer.e0(onQuery)
                    }
                    val onQueryChange = onQuery as M2.c_2
                    composer.p(false)
                    // The same 16f horizontal value is reused for the query field, the category
                    // row and the price column, so the three stay aligned.
                    val horizontalPadding = 16f
                    N.b_2.g(
                        query, onQueryChange, androidx.compose.foundation.layout.a_2.g(modifier, horizontalPadding, 0.0F, 2),
                        null, null, null,
                        "\u062c\u0633\u062a\u062c\u0648\u06cc \u0644\u0627\u06cc\u0648\u060c \u06a9\u0627\u0644\u0627 \u06cc\u0627 \u0641\u0631\u0648\u0634\u0646\u062f\u0647",
                        false, false, null, false, false, false, 0, null, 0, 3, null, null, null, composer, 1573248,
                        1572864, 982968
                    )
                    composer.U(1520534659)
                    // The follow pills appear only when showFollowFilter is true. The current pill
                    // comes from the followingOnly property, not from the form state: true selects
                    // FOLLOWING and false selects ALL, whatever setter index 1 has written.
                    if (e1) {
                        val followValue = if (f1) "FOLLOWING" else "ALL"
                        composer.U(1520537137)
                        val followChanged = composer.f(state)
                        var onFollow = composer.K()
                        if (followChanged || onFollow == empty) {
                            onFollow = FormFieldSetterLambda(state, 1)
                            composer.e0(onFollow)
                        }
                        val onFollowChange = onFollow as M2.c_2
                        composer.p(false)
                        SelectableChipRow(
                            followValue,
                            onFollowChange,
                            A2.o_2.S(
                                arrayOf(
                                    TabItem("ALL", "\u0647\u0645\u0647\u0654 \u0644\u0627\u06cc\u0648\u0647\u0627"),
                                    TabItem("FOLLOWING", "\u062f\u0646\u0628\u0627\u0644\u200c\u0634\u062f\u0647\u200c\u0647\u0627")
                                )
                            ),
                            null,
                            composer,
                            0,
                            8
                        )
                    }
                    composer.p(false)
                    // A null saleType equals the value of the first pill. A form state that has
                    // never been set therefore matches that pill.
                    val saleType = state.saleType.value as SaleType?
                    composer.U(1520544671)
                    val saleTypeChanged = composer.f(state)
                    var onSaleType = composer.K()
                    if (saleTypeChanged || onSaleType == empty) {
                        onSaleType = FormFieldSetterLambda(state, 2)
                        composer.e0(onSaleType)
                    }
                    val onSaleTypeChange = onSaleType as M2.c_2
                    composer.p(false)
                    val allTypes = TabItem(null, "\u0647\u0645\u0647\u0654 \u0627\u0646\u0648\u0627\u0639")
                    val auction = SaleType.AUCTION
                    val auctionItem = TabItem(auction, "\u062d\u0631\u0627\u062c \u0632\u0645\u0627\u0646\u200c\u062f\u0627\u0631")
                    val firstN = SaleType.FIRST_N
                    // The pill values are null, SaleType.AUCTION and SaleType.FIRST_N. A saleType
                    // holding any other SaleType constant matches none of them.
                    SelectableChipRow(
                        saleType,
                        onSaleTypeChange,
                        A2.o_2.S(
                            arrayOf(
                                allTypes,
                                auctionItem,
                                TabItem(firstN, "\u062a\u062e\u0641\u06cc\u0641 \u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644")
                            )
                        ),
                        null,
                        composer,
                        0,
                        8
                    )
                    // The status pills hold null, LIVE and SCHEDULED. The status string must equal
                    // one of these exactly to match a pill.
                    val status = state.status.value as String?
                    composer.U(1520553279)
                    val statusChanged = composer.f(state)
                    var onStatus = composer.K()
                    if (statusChanged || onStatus == empty) {
                        onStatus = FormFieldSetterLambda(state, 3)
                        composer.e0(onStatus)
                    }
                    val onStatusChange = onStatus as M2.c_2
                    composer.p(false)
                    SelectableChipRow(
                        status,
                        onStatusChange,
                        A2.o_2.S(
                            arrayOf(
                                TabItem(null, "\u0647\u0645\u0647"),
                                TabItem("LIVE", "\u0632\u0646\u062f\u0647"),
                                TabItem("SCHEDULED", "\u0628\u0647\u200c\u0632\u0648\u062f\u06cc")
                            )
                        ),
                        null,
                        composer,
                        0,
                        8
                    )
                    // This row holds the category select, the price chip and the sort box. The
                    // select gets a weighted share of the width through rowScope.a(1.0F, true).
                    val rowModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), horizontalPadding, 0.0F, 2
                    )
                    val rowSpacing = 8f
                    val rowPolicy = A.o0_2.b(A.i_2.h(rowSpacing), e0.b_2.n, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = e0.a_2.d(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(setMeasurePolicy, composer, rowPolicy)
                    S.d_2.V(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowHash) {
                        kotlin.jvm.internal.j_2.y(rowHash, composer, rowHash, setHash)
                    }
                    S.d_2.V(setModifier, composer, rowMaterialized)
                    val rowScope = A.s0_2.a
                    val categoryId = state.categoryId.value as String?
                    val list = w3.d_2.K(z2.j_2("", "\u0647\u0645\u0647\u0654 \u062f\u0633\u062a\u0647\u200c\u0647\u0627"))
                    val categoryList = j1 as List<*>
                    val capacity = A2.p_2.V(categoryList, 10)
                    val categoryPairs = ArrayList<z2.j_2<String, String>>(capacity)
                    // Every element must be a Category, or the cast throws. Each one becomes an
                    // (id, name) pair in the list's own order.
                    for (item in categoryList) {
                        val category = item as Category
                        categoryPairs.add(z2.j_2(category.id, category.name))
                    }
                    val categoryOptions = A2.n_2.w0(list, categoryPairs)
                    val weighted = rowScope.a(1.0F, true)
                    composer.U(275312130)
                    val categoryChanged = composer.f(state)
                    var onCategory = composer.K()
                    if (categoryChanged || onCategory == empty) {
                        onCategory = FormFieldSetterLambda(state, 4)
                        composer.e0(onCategory)
                    }
                    val onCategoryChange = onCategory as M2.c_2
                    composer.p(false)
                    // The current categoryId, its setter (index 4), the options, a placeholder,
                    // the weighted modifier and a label are passed to the shared SelectField.
                    FormFields.SelectField(
                        categoryId, onCategoryChange, categoryOptions,
                        "\u0647\u0645\u0647\u0654 \u062f\u0633\u062a\u0647\u200c\u0647\u0627", weighted,
                        "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc", false, null, composer, 199680, 192
                    )
                    // priceFilterVisible is read at three points: the chip tint, the chip's open
                    // flag and the gate for the range inputs. All three follow the same state
                    // value within one pass.
                    val priceVisible = state.priceFilterVisible
                    // While the price range is open the chip uses palette.primary; otherwise it
                    // uses palette.textSecondary.
                    val priceTint = if (priceVisible.value as Boolean) palette.primary else palette.textSecondary
                    // Builds and caches the Filled.Tune icon on first use.
                    var tuneIcon = N.c_2.g
                    // The path is built only while the static N.c_2.g is still null. Every later
                    // pass, across all instances, reuses the stored icon.
                    if (tuneIcon == null) {
                        val builder = r0.d_2("Filled.Tune", false)
                        val fillType = r0.A_2.a
                        val black = l0.t_2.b
                        val fill = l0.W_2(black)
                        val path = S.V0_2(2)
                        path.l(3.0F, 17.0F)
                        path.q(2.0F)
                        path.i(6.0F)
                        path.q(-2.0F)
                        path.j(3.0F, 17.0F)
                        path.e()
                        path.l(3.0F, 5.0F)
                        path.q(2.0F)
                        path.i(10.0F)
                        path.j(13.0F, 5.0F)
                        path.j(3.0F, 5.0F)
                        path.e()
                        path.l(13.0F, 21.0F)
                        path.q(-2.0F)
                        path.i(8.0F)
                        path.q(-2.0F)
                        path.i(-8.0F)
                        path.q(-2.0F)
                        path.i(-2.0F)
                        path.q(6.0F)
                        path.i(2.0F)
                        path.e()
                        path.l(7.0F, 9.0F)
                        path.q(2.0F)
                        path.j(3.0F, 11.0F)
                        path.q(2.0F)
                        path.i(4.0F)
                        path.q(2.0F)
                        path.i(2.0F)
                        path.j(9.0F, 9.0F)
                        path.j(7.0F, 9.0F)
                        path.e()
                        path.l(21.0F, 13.0F)
                        path.q(-2.0F)
                        path.j(11.0F, 11.0F)
                        path.q(2.0F)
                        path.i(10.0F)
                        path.e()
                        path.l(15.0F, 9.0F)
                        path.i(2.0F)
                        path.j(17.0F, 7.0F)
                        path.i(4.0F)
                        path.j(21.0F, 5.0F)
                        path.i(-4.0F)
                        path.j(17.0F, 3.0F)
                        path.i(-2.0F)
                        path.q(6.0F)
                        path.e()
                        r0.d_2.a(builder, path.a, fill)
                        tuneIcon = builder.b()
                        N.c_2.g = tuneIcon
                    }
                    val priceOpen = priceVisible.value as Boolean
                    composer.U(275323883)
                    val toggleChanged = composer.f(state)
                    var onToggle = composer.K()
                    if (toggleChanged || onToggle == empty) {
                        // The price chip's action is FormActionLambda index 0, bound to the same
                        // state. Like the setters, it is recreated only when the state object
                        // changes.
                        onToggle = FormActionLambda(state, 0)
                        composer.e0(onToggle)
                    }
                    val onPriceToggle = onToggle as M2.a_2
                    composer.p(false)
                    // The chip receives its tint, label, tune icon, current open flag and action.
                    N.a_2.c(priceTint, "\u0642\u06cc\u0645\u062a", tuneIcon, priceOpen, onPriceToggle, composer, 48)
                    // The sort chip sits alone in this box, built from the shared modifier with
                    // 0.5F and the e0.b_2.d alignment.
                    val boxModifier = b0.a_2.p(modifier, 0.5F)
                    val boxPolicy = A.p_2.e(e0.b_2.d, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = e0.a_2.d(composer, boxModifier)
                    val boxNodeFactory = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(boxNodeFactory)
                    } else {
                        composer.h0()
                    }
                    val boxSetMeasurePolicy = C0.j_2.f
                    S.d_2.V(boxSetMeasurePolicy, composer, boxPolicy)
                    val boxSetLocals = C0.j_2.e
                    S.d_2.V(boxSetLocals, composer, boxLocals)
                    val boxSetHash = C0.j_2.g
                    if (composer.O || composer.K() != boxHash) {
                        kotlin.jvm.internal.j_2.y(boxHash, composer, boxHash, boxSetHash)
                    }
                    val boxSetModifier = C0.j_2.d
                    S.d_2.V(boxSetModifier, composer, boxMaterialized)
                    // Builds and caches the Filled.SwapVert icon on first use.
                    var sortIcon = N.a_2.g
                    // Like the tune icon, the sort path is built once while N.a_2.g is null and is
                    // shared after that.
                    if (sortIcon == null) {
                        val builder = r0.d_2("Filled.SwapVert", false)
                        val fillType = r0.A_2.a
                        val black = l0.t_2.b
                        val fill = l0.W_2(black)
                        val path = S.V0_2(2)
                        path.l(16.0F, 17.01F)
                        path.p(10.0F)
                        path.i(-2.0F)
                        path.q(7.01F)
                        path.i(-3.0F)
                        path.j(15.0F, 21.0F)
                        path.k(4.0F, -3.99F)
                        path.i(-3.0F)
                        path.e()
                        path.l(9.0F, 3.0F)
                        path.j(5.0F, 6.99F)
                        path.i(3.0F)
                        path.p(14.0F)
                        path.i(2.0F)
                        path.p(6.99F)
                        path.i(3.0F)
                        path.j(9.0F, 3.0F)
                        path.e()
                        r0.d_2.a(builder, path.a, fill)
                        sortIcon = builder.b()
                        N.a_2.g = sortIcon
                    }
                    composer.U(-1414424946)
                    var onSort = composer.K()
                    // Unlike the other callbacks, this one is cached with no state key. Once
                    // IndexedCallback(5) has been stored, this code never replaces it.
                    if (onSort == empty) {
                        onSort = IndexedCallback(5)
                        composer.e0(onSort)
                    }
                    val onSortClick = onSort as M2.a_2
                    composer.p(false)
                    // The sort chip always passes false as its open flag and always uses the fixed
                    // textSecondary tint, so its look never follows any state.
                    N.a_2.c(palette.textSecondary, "\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646", sortIcon, false, onSortClick, composer, 27696)
                    // These two calls close the box and then the category row, in the reverse
                    // order of their setups.
                    composer.p(true)
                    composer.p(true)
                    composer.U(1520585563)
                    // The price column and its range inputs are emitted only while
                    // priceFilterVisible is true. The surrounding U/p(false) pair runs either way.
                    if (priceVisible.value as Boolean) {
                        val priceModifier = androidx.compose.foundation.layout.a_2.g(modifier, horizontalPadding, 0.0F, 2)
                        // The price column stacks the range row and the helper text with 6f
                        // spacing.
                        val pricePolicy = A.w_2.a(A.i_2.h(6f), start, composer, 6)
                        val priceHash = composer.P
                        val priceLocals = composer.m()
                        val priceMaterialized = e0.a_2.d(composer, priceModifier)
                        composer.Y()
                        if (composer.O) {
                            composer.l(boxNodeFactory)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(boxSetMeasurePolicy, composer, pricePolicy)
                        S.d_2.V(boxSetLocals, composer, priceLocals)
                        if (composer.O || composer.K() != priceHash) {
                            kotlin.jvm.internal.j_2.y(priceHash, composer, priceHash, boxSetHash)
                        }
                        S.d_2.V(boxSetModifier, composer, priceMaterialized)
                        // The two price inputs share this row with 8f spacing, and each gets an
                        // equal weighted share.
                        val rangePolicy = A.o0_2.b(A.i_2.h(rowSpacing), e0.b_2.m, composer, 6)
                        val rangeHash = composer.P
                        val rangeLocals = composer.m()
                        val rangeMaterialized = e0.a_2.d(composer, modifier)
                        composer.Y()
                        if (composer.O) {
                            composer.l(boxNodeFactory)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(boxSetMeasurePolicy, composer, rangePolicy)
                        S.d_2.V(boxSetLocals, composer, rangeLocals)
                        if (composer.O || composer.K() != rangeHash) {
                            kotlin.jvm.internal.j_2.y(rangeHash, composer, rangeHash, boxSetHash)
                        }
                        S.d_2.V(boxSetModifier, composer, rangeMaterialized)
                        // minPrice is a nullable Long and is written back through setter index 5.
                        val minPrice = state.minPrice.value as Long?
                        composer.U(-1414415587)
                        val minChanged = composer.f(state)
                        var onMin = composer.K()
                        if (minChanged || onMin == empty) {
                            onMin = FormFieldSetterLambda(state, 5)
                            composer.e0(onMin)
                        }
                        val onMinChange = onMin as M2.c_2
                        composer.p(false)
                        N.b_2.o(
                            minPrice, onMinChange, rowScope.a(1.0F, true), "\u0627\u0632 \u0642\u06cc\u0645\u062a", null, null,
                            null, false, false, null, 0, null, composer, 3072, 0, 4080
                        )
                        // maxPrice is a nullable Long and is written back through setter index 6.
                        val maxPrice = state.maxPrice.value as Long?
                        composer.U(-1414412131)
                        val maxChanged = composer.f(state)
                        var onMax = composer.K()
                        if (maxChanged || onMax == empty) {
                            onMax = FormFieldSetterLambda(state, 6)
                            composer.e0(onMax)
                        }
                        val onMaxChange = onMax as M2.c_2
                        composer.p(false)
                        // Only the max field can show an error, and only when showPriceError is
                        // true. Otherwise null is passed, so the field has no error text.
                        N.b_2.o(
                            maxPrice, onMaxChange, rowScope.a(1.0F, true), "\u062a\u0627 \u0642\u06cc\u0645\u062a", null,
                            if (g1) "\u0628\u0627\u0632\u0647\u0654 \u0642\u06cc\u0645\u062a \u062f\u0631\u0633\u062a \u0646\u06cc\u0633\u062a." else null,
                            null, false, false, null, 0, null, composer, 3072, 0, 4048
                        )
                        // This closes the range row, so the helper text that follows sits below
                        // both inputs in the price column.
                        composer.p(true)
                        FormFields.HelperText(
                            6, 2, composer, null,
                            "\u0642\u06cc\u0645\u062a \u0628\u0631 \u067e\u0627\u06cc\u0647\u0654 \u0642\u06cc\u0645\u062a \u067e\u0627\u06cc\u0647\u0654 \u062d\u0631\u0627\u062c \u06cc\u0627 \u0642\u06cc\u0645\u062a \u067e\u0644\u0647\u0654 \u0641\u0639\u0644\u06cc \u062a\u062e\u0641\u06cc\u0641 \u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644 \u0627\u0633\u062a."
                        )
                        // This closes the price column opened inside the visible branch.
                        composer.p(true)
                    }
                    composer.p(false)
                    // The last p(true) closes the outer column, balancing the first of the five
                    // node setups.
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
