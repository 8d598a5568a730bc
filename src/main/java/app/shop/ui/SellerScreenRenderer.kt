/*
 * Holds the bodies of many Jetpack Compose content lambdas in one callable object. Each instance
 * stores an integer kind and three untyped slots, and invoke switches on kind to run one body,
 * casting first, second and third to the types that body expects. Kinds 8 to 11 and 13 to 16
 * delegate to private render methods, the rest are inline branches, and any kind outside 0 to 16
 * falls to the final wallet-transaction branch. Every body first tests the changed bitmask and may
 * call composer.O() and do nothing else. Layout nodes are emitted through a fixed sequence of
 * composer calls. Click handlers are read back through composer.K() and rebuilt only when a listed
 * input is reported changed or the slot is empty.
 */
package app.shop.ui

import app.shop.dialogs.OpenDialogAction
import app.shop.disputes.DisputeCardContent
import app.shop.forms.StateSetter
import app.shop.home.HomeAction
import app.shop.home.ProductMenuAction
import app.shop.live.LiveForm
import app.seller.live.LiveSetupScreens
import app.shop.live.ProductPreviewAction
import shop.besarfeh.core.network.model.DisputeAction
import shop.besarfeh.core.network.model.DisputeStatus
import app.shop.model.MediaPurpose
import shop.besarfeh.core.network.model.SaleType
import app.shop.model.SellerStatus
import app.shop.model.WalletTxType
import app.seller.ui.OnboardingForm
import app.seller.ui.OnboardingFormUpdater
import app.shop.paging.LoadAction
import app.shop.paging.PagingAction
import app.shop.seller.SellerBanners
import app.shop.seller.SellerComposables
import app.shop.state.LoadState
import app.booking.PagingState
import app.shop.state.ProductActions
import app.seller2.WalletScreens
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.*
import app.ui.components.TabItem
import app.ui.components.AppShapes
import app.ui.components.StatusLabel
import app.ui.components.EmptyStateLambdas
import app.ui.components.TextStyles
import session.SessionStore
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.HomeResp
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.PreflightResult
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.Store
import shop.besarfeh.core.network.model.WalletTx
import app.ui.components.priceText
import app.ui.components.SelectableChipRow

/**
 * Several composable content lambdas in one class; [kind] picks the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class SellerScreenRenderer : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the body invoke runs. 0 to 7 and 12 are inline branches, and 8 to 11 and 13 to 16 go
     * to the private render methods. Every other value, negative ones included, reaches the final
     * else branch. It is set once in a constructor and never reassigned.
     */
    val kind: Int
    /**
     * Slot meanings depend on kind. Kinds 0, 1, 3, 4, 6, 7, 8, 10 and 14 read third as
     * ColorPalette. Elsewhere it is a state (11, 12, 15, 16), a String? (13), a LoadState (5), a
     * lambda (2), the value given to NavigatingContent (9) or a PagingState? (default branch).
     * first and second vary in the same way, so a slot holding the wrong type fails with
     * ClassCastException at the body's first cast of it.
     */
    val third: Any?
    val first: Any?
    val second: Any?

    constructor(colors: ColorPalette, detail: DisputeDetail, dialogState: S.Z_2) {
        kind = 6
        third = colors
        first = detail
        second = dialogState
    }

    /**
     * Kind 8 draws one dispute summary card. It emits an image, then a column holding a header row
     * (reference plus optional status badge), the title, a meta row (reason, separator, amount)
     * and two trailing calls. receiver must be an A.r0_2 because its a(1.0f, true) supplies the
     * column's weighted modifier. first is the DisputeSummary, second an optional StatusLabel and
     * third the ColorPalette.
     */
    private fun renderRowCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val rowScope = receiver as A.r0_2
        val composer = composerArg as S.q_2
        val changed = (changedArg as Number).toInt()
        // When changed has none of the bits in 6 set, 4 or 2 is ORed in depending on
        // composer.f(rowScope), and the result masked with 0x13 is then compared with 18. Example:
        // changed 16 with f false becomes 18, so composer.B() is consulted, and if it returns true
        // only composer.O() runs. With f true it becomes 20, masks to 16, and the card is drawn.
        // changed 17 gives 19 or 21 and always draws.
        if (((if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            val summary = first as DisputeSummary
            // The image is emitted before the column node opens, so it is a sibling of that column
            // rather than its first child.
            b0.c_2.i0(64f, 384, composer, null, summary.imageUrl)
            val baseModifier = e0.l_2.a
            // The weighted modifier comes from the receiver, which is why this body casts receiver
            // instead of ignoring it as most bodies here do.
            val weighted = rowScope.a(1.0f, true)
            val columnPolicy = A.w_2.a(A.i_2.h(4f), e0.b_2.p, composer, 6)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = e0.a_2.d(composer, weighted)
            val nodeFactory = C0.j_2.b
            // Every node in this class is opened with this order: Y(), then l(factory) or h0()
            // depending on composer.O, then measure policy, locals, key hash and modifier through
            // the C0.j_2 setters. Each such node is matched by one later composer.p(true). Here
            // the column opened now is closed by the method's last p(true), after the header and
            // meta rows have each been closed.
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
            val setKeyHash = C0.j_2.g
            // The key hash is written only when composer.O is true or the value read through
            // composer.K() differs from columnKeyHash. When neither holds, the node keeps the hash
            // it already has.
            if (composer.O || composer.K() != columnKeyHash) {
                kotlin.jvm.internal.j_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = C0.j_2.d
            S.d_2.V(setModifier, composer, columnModifier)
            val centerVertically = e0.b_2.n
            val headerPolicy = A.o0_2.b(A.i_2.a, centerVertically, composer, 48)
            val headerKeyHash = composer.P
            val headerLocals = composer.m()
            val headerModifier = e0.a_2.d(composer, baseModifier)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            S.d_2.V(setMeasurePolicy, composer, headerPolicy)
            S.d_2.V(setLocals, composer, headerLocals)
            if (composer.O || composer.K() != headerKeyHash) {
                kotlin.jvm.internal.j_2.y(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            S.d_2.V(setModifier, composer, headerModifier)
            val headerScope = A.s0_2.a
            val caption = TextStyles.captionStyle
            val colors = third as ColorPalette
            // Caption style with only its color replaced by colors.textSecondary. The identical
            // call is repeated wherever this class draws a muted caption, so changing that look
            // means changing every copy.
            val mutedCaption = L0.H_2.a(caption, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214)
            val referenceModifier = headerScope.a(1.0f, true)
            P.Q0_2.b(summary.reference, referenceModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, mutedCaption, composer, 0, 0, 65532)
            // Group 1032698809 wraps the optional badge and is closed by p(false) whether or not
            // the badge is drawn, so both cases have the same group structure.
            composer.U(1032698809)
            val status = second as StatusLabel?
            if (status != null) {
                val tone = status.tone
                statusBadge(status.label, null, tone, null, composer, 0, 10)
            }
            // p(false) ends the badge group, and the p(true) after it closes the header row, so
            // the title below becomes a direct child of the column.
            composer.p(false)
            composer.p(true)
            val titleStyle = TextStyles.bodyStyle
            val title = summary.title
            P.Q0_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, titleStyle, composer, 0, 3072, 57342)
            // The meta row puts reason, separator and amount side by side with a 6f gap, wider
            // than the column's own 4f spacing.
            val metaPolicy = A.o0_2.b(A.i_2.h(6f), centerVertically, composer, 54)
            val metaKeyHash = composer.P
            val metaLocals = composer.m()
            val metaModifier = e0.a_2.d(composer, baseModifier)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            S.d_2.V(setMeasurePolicy, composer, metaPolicy)
            S.d_2.V(setLocals, composer, metaLocals)
            if (composer.O || composer.K() != metaKeyHash) {
                kotlin.jvm.internal.j_2.y(metaKeyHash, composer, metaKeyHash, setKeyHash)
            }
            S.d_2.V(setModifier, composer, metaModifier)
            // A reason with no entry in disputeReasons yields null and falls back to the empty
            // string, so the meta row is still drawn, with an empty first text.
            val reasonLabel = EmptyStateLambdas.disputeReasons[summary.reason]
            val reasonText = reasonLabel ?: ""
            P.Q0_2.b(reasonText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L0.H_2.a(caption, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), composer, 0, 0,
                65534)
            // Fixed separator between reason and amount, drawn in the plain caption style rather
            // than the recolored one used for the reason.
            P.Q0_2.b("\u00b7", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composer, 6, 0,
                65534)
            priceText(summary.amount, null, false, false, 0L, caption, composer, 0, 30)
            // Closes the meta row. The next two calls are children of the column, and the final
            // p(true) closes the column itself.
            composer.p(true)
            b0.c_2.N(summary, composer, 0)
            // DisputeCardContent(summary, 11) is wrapped by a0.f_2.d under key 402396359 and
            // handed to b0.k_2.d as its content argument.
            b0.k_2.d(null, a0.f_2.d(402396359, DisputeCardContent(summary, 11), composer), composer, 48, 1)
            composer.p(true)
        }
        return Unit
    }

    /**
     * Kind 9 draws a dispute list page. It shows header texts, a status filter chip row, then
     * exactly one of: loading indicator, error with retry, empty message, or the item list
     * followed by a load-more control. first is the state holding the selected DisputeStatus?,
     * second the PagingState, and third the value handed to NavigatingContent for each item.
     */
    private fun renderSellerPage(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S.q_2
        val changed = (changedArg as Number).toInt()
        // Masks changed with 0x11, and only the result 16 (bit 0x10 set, bit 0x01 clear) lets
        // composer.B() decide whether to call composer.O() and stop. For example, 17 or 0 always
        // render. Every body here that takes no receiver uses this same test.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            b0.c_2.X("\u067e\u06cc\u0627\u0645\u200c\u0647\u0627 \u0648 \u0627\u062e\u062a\u0644\u0627\u0641\u200c\u0647\u0627",
                null,
                "\u067e\u0627\u0633\u062e \u0628\u0647 \u06af\u0632\u0627\u0631\u0634 \u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u0648 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0645\u0631\u062c\u0648\u0639\u06cc",
                null, null, null, composer, 390, 58)
            // A null selection means no status filter and corresponds to the null-keyed first chip
            // built below.
            val filterState = first as S.Z_2
            val selectedStatus = filterState.value as DisputeStatus?
            composer.U(1649055359)
            val filterChanged = composer.f(filterState)
            var selectAction = composer.K()
            val emptySlot = S.l_2.a
            // The setter read through composer.K() is reused unless composer.f(filterState)
            // reports a change or the slot equals S.l_2.a. In that case a new
            // StateSetter(filterState, 4) is built and stored with composer.e0. Every handler in
            // this class follows this shape and differs only in which inputs can force a rebuild.
            if (filterChanged || selectAction == emptySlot) {
                selectAction = StateSetter(filterState, 4)
                composer.e0(selectAction)
            }
            val onSelect = selectAction as (Any?) -> Unit
            composer.p(false)
            // The chip list is the null option followed by one chip per DisputeStatus in
            // declaration order, so four statuses would give five chips. A status missing from
            // disputeStatuses keeps its chip, with an empty label.
            val allOption = listOf(TabItem(null, "\u0647\u0645\u0647"))
            val statusOptions = DisputeStatus.entries.map { status ->
                TabItem(status, EmptyStateLambdas.disputeStatuses[status]?.label ?: "")
            }
            SelectableChipRow(selectedStatus, onSelect, allOption + statusOptions, null, composer, 0, 8)
            val paging = second as PagingState
            // Checks run in the order loading, error, empty, content. A page that is loading and
            // also carries an error shows only the indicator. Each branch opens its own U group
            // and closes it with p(false) before leaving.
            if (paging.isLoading) {
                composer.U(1649062110)
                // The loading indicator arguments differ per screen: 0 and 0f here, 4 and 52f in
                // kind 10, and 5 and 52f in the wallet branch.
                b0.c_2.h0(0, 0f, composer, 0, 3)
                composer.p(false)
            } else if (paging.error != null) {
                composer.U(1649063715)
                val error = paging.error
                composer.U(1649064737)
                val pagingChanged = composer.f(paging)
                var retryAction = composer.K()
                if (pagingChanged || retryAction == emptySlot) {
                    // The same PagingAction type serves retry here with code 0 and load more below
                    // with code 1. Only the code tells them apart, and the wallet branch uses 11
                    // and 12 instead.
                    retryAction = PagingAction(paging, 0)
                    composer.e0(retryAction)
                }
                val onRetry = retryAction as () -> Unit
                composer.p(false)
                N.a_2.h(error, onRetry, null, null, composer, 0, 12)
                composer.p(false)
            } else if (paging.items.isEmpty()) {
                composer.U(1649066594)
                N.a_2.g("\u067e\u0631\u0648\u0646\u062f\u0647\u200c\u0627\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                    null,
                    "\u0648\u0642\u062a\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631 \u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0633\u0641\u0627\u0631\u0634 \u06af\u0632\u0627\u0631\u0634 \u06a9\u0646\u062f\u060c \u067e\u0631\u0648\u0646\u062f\u0647 \u0627\u06cc\u0646\u062c\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                    null, null, composer, 390, 26)
                composer.p(false)
            } else {
                composer.U(-418406643)
                // Items are drawn through b0.c_2.G with NavigatingContent(third, 24) as the
                // per-item content wrapped under key -1357452832. third must therefore hold an
                // E1.J_2 for kind 9.
                b0.c_2.G(paging.items, null, a0.f_2.d(-1357452832, NavigatingContent(third as E1.J_2, 24), composer), composer, 384)
                val hasMore = paging.hasMore
                val loadingMore = paging.isLoadingMore
                composer.U(1649076067)
                val pagingChanged = composer.f(paging)
                var loadMoreAction = composer.K()
                if (pagingChanged || loadMoreAction == emptySlot) {
                    loadMoreAction = PagingAction(paging, 1)
                    composer.e0(loadMoreAction)
                }
                val onLoadMore = loadMoreAction as () -> Unit
                composer.p(false)
                // hasMore and isLoadingMore are read once per pass and passed with the load-more
                // handler. That handler is rebuilt only when composer.f(paging) reports a change
                // or its slot is empty.
                b0.c_2.S(hasMore, loadingMore, onLoadMore, composer, 0)
                composer.p(false)
            }
        }
        return Unit
    }

    /**
     * Kind 10 shows the results of checks. first is the state holding a PreflightResult?, second
     * the state holding a Boolean, and third the ColorPalette. Example: Boolean true and result
     * null gives the loading indicator. Boolean true with a result already present still lists the
     * checks. false with no result shows the empty message.
     */
    private fun renderPreflightSection(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        var composer = composerArg as S.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val result = (first as S.Z_2).value as PreflightResult?
            if ((second as S.Z_2).value as Boolean && result == null) {
                composer.U(-950059561)
                b0.c_2.h0(4, 52f, composer, 54, 0)
                composer.p(false)
            } else if (result != null) {
                composer.U(-950056627)
                val gap = 10f
                val spacing = A.i_2.h(gap)
                val baseModifier = e0.l_2.a
                val top = e0.b_2.p
                val columnPolicy = A.w_2.a(spacing, top, composer, 6)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = e0.a_2.d(composer, baseModifier)
                val columnFactory = C0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(columnFactory)
                } else {
                    composer.h0()
                }
                S.d_2.V(C0.j_2.f, composer, columnPolicy)
                S.d_2.V(C0.j_2.e, composer, columnLocals)
                val columnSetKeyHash = C0.j_2.g
                if (composer.O || composer.K() != columnKeyHash) {
                    kotlin.jvm.internal.j_2.y(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                }
                S.d_2.V(C0.j_2.d, composer, columnModifier)
                composer.U(-1531356815)
                // One row per check, each made of an icon and a text column. An empty checks list
                // leaves the outer column empty, and no empty message is shown in that case.
                for (check in result.checks) {
                    val rowPolicy = A.o0_2.b(A.i_2.h(gap), e0.b_2.m, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, baseModifier)
                    val nodeFactory = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = C0.j_2.f
                    S.d_2.V(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = C0.j_2.e
                    S.d_2.V(setLocals, composer, rowLocals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != rowKeyHash) {
                        kotlin.jvm.internal.j_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = C0.j_2.d
                    S.d_2.V(setModifier, composer, rowModifier)
                    // passed picks both the icon and, below, the tint: a.a_2.q() with
                    // colors.success when true, otherwise A2.H_2.s() with colors.danger.
                    val icon = if (check.passed) a.a_2.q() else A2.H_2.s()
                    val iconModifier = androidx.compose.foundation.layout.c_2.k(baseModifier, 20f)
                    val passed = check.passed
                    val colors = third as ColorPalette
                    val tint: Long
                    if (passed) {
                        tint = colors.success
                    } else {
                        tint = colors.danger
                    }
                    P.x_2.a(icon, null, iconModifier, tint, composer, 432, 0)
                    val textPolicy = A.w_2.a(A.i_2.c, top, composer, 0)
                    val textKeyHash = composer.P
                    val textLocals = composer.m()
                    val textModifier = e0.a_2.d(composer, baseModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(setMeasurePolicy, composer, textPolicy)
                    S.d_2.V(setLocals, composer, textLocals)
                    if (composer.O || composer.K() != textKeyHash) {
                        kotlin.jvm.internal.j_2.y(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    S.d_2.V(setModifier, composer, textModifier)
                    val titleStyle = TextStyles.bodyStyle
                    val title = check.title
                    P.Q0_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0,
                        0, 65534)
                    // Group 110885753 wraps the optional message line, which is emitted only when
                    // check.message is non-null, in the recolored caption style.
                    composer.U(110885753)
                    val message = check.message
                    if (message != null) {
                        P.Q0_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L0.H_2.a(TextStyles.captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                                16777214), composer, 0, 0, 65534)
                    }
                    A.z_2.y(composer, false, true, true)
                }
                A.z_2.y(composer, false, true, false)
            } else {
                composer.U(-950031070)
                N.a_2.g("\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a",
                    null,
                    "\u062f\u06a9\u0645\u0647 \u00ab\u0628\u0631\u0631\u0633\u06cc \u062f\u0648\u0628\u0627\u0631\u0647\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.",
                    null, null, composer, 390, 26)
                composer.p(false)
            }
        }
        return Unit
    }

    /**
     * Kind 11 draws form fields for a LiveForm held in second's state: title, cover image,
     * description, category, duration, start time and rules. Each field is wired to a StateSetter
     * on that state with its own code, 12 to 18 in that order. first is the LoadState of
     * categories, and third the state holding a map of field errors keyed by name, of which only
     * "title" and "when" are read.
     */
    private fun renderListingSection(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val formState = second as S.Z_2
            // Every field reads formState.value afresh, so each one reflects the current form even
            // though formState is read from the slot only once.
            val title = (formState.value as LiveForm).title
            val errorsState: S.W0_2 = third as S.Z_2
            // A map with no "title" key gives null as the title field's error argument.
            val titleError = (errorsState.value as Map<*, *>)["title"] as String?
            composer.U(-950307947)
            var titleSetter = composer.K()
            val emptySlot = S.l_2.a
            // Unlike the filter setter in kind 9, this setter is rebuilt only when the slot holds
            // S.l_2.a. formState is not compared, so the StateSetter first stored in this slot
            // keeps being used.
            if (titleSetter == emptySlot) {
                titleSetter = StateSetter(formState, 12)
                composer.e0(titleSetter)
            }
            val onTitleChange = titleSetter as (Any?) -> Unit
            composer.p(false)
            N.b_2.g(title, onTitleChange, null, "\u0639\u0646\u0648\u0627\u0646 \u0644\u0627\u06cc\u0648", null, titleError, null, true, false,
                null, false, false, false, 0, 100, 0, 0, null, null, null, composer, 12586032, 24576, 1032020)
            P.Q0_2.b("\u062a\u0635\u0648\u06cc\u0631 \u06a9\u0627\u0648\u0631", null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, TextStyles.labelStyle, composer, 6, 0, 65534)
            val cover = (formState.value as LiveForm).cover
            val empty = emptyList<Any?>()
            // Turns the optional cover into a list for N.d_2.m: null becomes the empty list and a
            // set cover becomes a one-item list.
            val coverList = if (cover != null) listOf(cover) else empty
            composer.U(-950300670)
            var coverSetter = composer.K()
            if (coverSetter == emptySlot) {
                coverSetter = StateSetter(formState, 13)
                composer.e0(coverSetter)
            }
            val onCoverChange = coverSetter as (Any?) -> Unit
            composer.p(false)
            val coverPurpose = MediaPurpose.COVER
            N.d_2.m(coverList, onCoverChange, null, coverPurpose, 1, false, composer, 27696, 36)
            val description = (formState.value as LiveForm).description
            composer.U(-950296677)
            var descriptionSetter = composer.K()
            if (descriptionSetter == emptySlot) {
                descriptionSetter = StateSetter(formState, 14)
                composer.e0(descriptionSetter)
            }
            val onDescriptionChange = descriptionSetter as (Any?) -> Unit
            composer.p(false)
            N.b_2.f(description, onDescriptionChange, null, "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a", null, null, null, false, false, 3,
                null, composer, 805309488, 0, 1524)
            val categoryId = (formState.value as LiveForm).categoryId
            // An empty categoryId is passed as null selection. Any other id is passed unchanged,
            // even one that matches none of the loaded categories.
            val selectedCategory = if (categoryId.length == 0) null else categoryId
            // Null data in the categories LoadState gives an empty option list rather than a
            // failure.
            val categories = (first as LoadState).data as List<Category>? ?: empty as List<Category>
            // Options pair each category id with its name, in the order the LoadState data holds
            // them.
            val categoryOptions = categories.map { category ->
                val id = category.id
                Pair(id, category.name)
            }
            composer.U(-950290598)
            var categorySetter = composer.K()
            if (categorySetter == emptySlot) {
                categorySetter = StateSetter(formState, 15)
                composer.e0(categorySetter)
            }
            val onCategoryChange = categorySetter as (Any?) -> Unit
            composer.p(false)
            b0.c_2.d0("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc", selectedCategory, categoryOptions, onCategoryChange, null, null, null, null,
                false, false, composer, 3078, 1008)
            val duration = (formState.value as LiveForm).durationMinutes
            // Each duration option keeps the raw minutes as its value, compared against
            // durationMinutes. Its label is N.a_2.t0(minutes) followed by a fixed suffix.
            val durationOptions = LiveSetupScreens.durationOptions.map { minutes ->
                val label = N.a_2.t0(minutes) + " \u062f\u0642\u06cc\u0642\u0647"
                Pair(minutes, label)
            }
            composer.U(-950285800)
            var durationSetter = composer.K()
            if (durationSetter == emptySlot) {
                durationSetter = StateSetter(formState, 16)
                composer.e0(durationSetter)
            }
            val onDurationChange = durationSetter as (Any?) -> Unit
            composer.p(false)
            b0.c_2.d0("\u0645\u062f\u062a \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc\u200c\u0634\u062f\u0647",
                duration, durationOptions, onDurationChange, null, null, null, null, false, false, composer, 3078, 1008)
            val startAt = (formState.value as LiveForm).startAt
            composer.U(-950282570)
            var startSetter = composer.K()
            if (startSetter == emptySlot) {
                startSetter = StateSetter(formState, 17)
                composer.e0(startSetter)
            }
            val onStartChange = startSetter as (Any?) -> Unit
            composer.p(false)
            // The start-time field takes its error from the "when" key, not from a key matching
            // the field's own name.
            b1.e_2.d("\u062a\u0627\u0631\u06cc\u062e \u0648 \u0633\u0627\u0639\u062a \u0634\u0631\u0648\u0639", startAt, onStartChange,
                null, (errorsState.value as Map<*, *>)["when"] as String?, null, true, false, composer, 1573254, 168)
            val rules = (formState.value as LiveForm).rules
            composer.U(-950278949)
            var rulesSetter = composer.K()
            if (rulesSetter == emptySlot) {
                rulesSetter = StateSetter(formState, 18)
                composer.e0(rulesSetter)
            }
            val onRulesChange = rulesSetter as (Any?) -> Unit
            composer.p(false)
            N.b_2.f(rules, onRulesChange, null,
                "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0641\u0631\u0648\u0634 (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
                null, null, null, false, false, 2, null, composer, 805309488, 0, 1524)
        }
        return Unit
    }

    /**
     * Kind 13 prints three fixed lines, a toggle bound to rulesAccepted, and then passes third, a
     * String?, to b0.c_2.O. first is the OnboardingForm and second the callback that receives
     * updated forms.
     */
    private fun renderRulesSection(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            composer.U(453361819)
            for (line in listOf("\u06a9\u0627\u0631\u0645\u0632\u062f \u067e\u0644\u062a\u0641\u0631\u0645 \u0627\u0632 \u0641\u0631\u0648\u0634 \u0647\u0631 \u0633\u0641\u0627\u0631\u0634 \u06a9\u0633\u0631 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0646\u0631\u062e \u0646\u0645\u0648\u0646\u0647 / \u0642\u0627\u0628\u0644 \u062a\u0646\u0638\u06cc\u0645 \u0627\u0633\u062a \u0648 \u0646\u0631\u062e \u0646\u0647\u0627\u06cc\u06cc \u067e\u06cc\u0634 \u0627\u0632 \u0627\u0646\u062a\u0634\u0627\u0631 \u0644\u0627\u06cc\u0648 \u0628\u0647 \u0634\u0645\u0627 \u0627\u0639\u0644\u0627\u0645 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                "\u062f\u0631\u0622\u0645\u062f \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0633 \u0627\u0632 \u062a\u06a9\u0645\u06cc\u0644 \u0645\u0648\u0641\u0642 \u0633\u0641\u0627\u0631\u0634 \u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u0645\u06cc\u200c\u0634\u0648\u062f.",
                "\u062f\u0631 \u0635\u0648\u0631\u062a \u0627\u062e\u062a\u0644\u0627\u0641\u060c \u0645\u0628\u0644\u063a \u0633\u0641\u0627\u0631\u0634 \u062a\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u062a\u06a9\u0644\u06cc\u0641 \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.")) {
                // Each line is combined with the same leading string through S.m_2.E before being
                // drawn in body style, all inside group 453361819.
                P.Q0_2.b(S.m_2.E("\u2022 ", line), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, TextStyles.bodyStyle, composer, 0, 0, 65534)
            }
            composer.p(false)
            val form = first as OnboardingForm
            val accepted = form.rulesAccepted
            composer.U(453364205)
            val onFormChange = second as (Any?) -> Unit
            // The toggle handler is rebuilt when composer.f(onFormChange) or composer.h(form)
            // reports a change, because OnboardingFormUpdater is built from both values.
            val shouldUpdate = composer.f(onFormChange) or composer.h(form)
            var toggleAction = composer.K()
            if (shouldUpdate || toggleAction == S.l_2.a) {
                toggleAction = OnboardingFormUpdater(onFormChange, form, 4)
                composer.e0(toggleAction)
            }
            val onToggle = toggleAction as (Any?) -> Unit
            composer.p(false)
            N.b_2.e(accepted, onToggle,
                "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0634\u0631\u0627\u06cc\u0637 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc \u0628\u0635\u0631\u0641\u0647 \u0631\u0627 \u062e\u0648\u0627\u0646\u062f\u0647\u200c\u0627\u0645 \u0648 \u0645\u06cc\u200c\u067e\u0630\u06cc\u0631\u0645.",
                null, false, composer, 384, 24)
            b0.c_2.O(third as String?, composer, 0)
        }
        return Unit
    }

    /**
     * Kind 14 draws a row with the product image and a column describing an order: snapshot title,
     * condition label, optional condition note, then a source line and one button whose kind
     * depends on liveId. first is the OrderDetail, second the E1.J_2 value given to the actions,
     * and third the ColorPalette.
     */
    private fun renderOrderSection(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S.q_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val spacing = A.i_2.h(12f)
            val baseModifier = e0.l_2.a
            val rowPolicy = A.o0_2.b(spacing, e0.b_2.m, composer, 6)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = e0.a_2.d(composer, baseModifier)
            val nodeFactory = C0.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = C0.j_2.f
            S.d_2.V(setMeasurePolicy, composer, rowPolicy)
            val setLocals = C0.j_2.e
            S.d_2.V(setLocals, composer, rowLocals)
            val setKeyHash = C0.j_2.g
            if (composer.O || composer.K() != rowKeyHash) {
                kotlin.jvm.internal.j_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = C0.j_2.d
            S.d_2.V(setModifier, composer, rowModifier)
            val rowScope = A.s0_2.a
            val order = first as OrderDetail
            // The image is emitted inside the outer row before the weighted column, at 72f, the
            // same size kind 7 uses.
            b0.c_2.i0(72f, 384, composer, null, order.product.imageUrl)
            val weighted = rowScope.a(1.0f, true)
            val columnPolicy = A.w_2.a(A.i_2.h(4f), e0.b_2.p, composer, 6)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = e0.a_2.d(composer, weighted)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            S.d_2.V(setMeasurePolicy, composer, columnPolicy)
            S.d_2.V(setLocals, composer, columnLocals)
            if (composer.O || composer.K() != columnKeyHash) {
                kotlin.jvm.internal.j_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            S.d_2.V(setModifier, composer, columnModifier)
            val snapshot = order.snapshot
            P.Q0_2.b(snapshot.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.overlineStyle, composer, 0, 0,
                65534)
            // Condition labels come from itemConditions, and an unmapped condition is drawn as an
            // empty line.
            val conditionLabel = EmptyStateLambdas.itemConditions[snapshot.condition]
            val conditionText = conditionLabel ?: ""
            val caption = TextStyles.captionStyle
            val colors = third as ColorPalette
            P.Q0_2.b(conditionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                L0.H_2.a(caption, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), composer, 0, 0,
                65534)
            composer.U(2121534467)
            val conditionNote = snapshot.conditionNote
            if (conditionNote != null) {
                // The note line is drawn only when conditionNote is non-null, and it is prefixed
                // with a fixed label.
                P.Q0_2.b("\u062a\u0648\u0636\u06cc\u062d \u0648\u0636\u0639\u06cc\u062a: " + conditionNote, null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composer, 0, 0, 65534)
            }
            composer.p(false)
            val emptySlot = S.l_2.a
            val navigator = second as E1.J_2
            val liveId = order.liveId
            // liveId null selects a direct-message branch with a DeferredAction(21, navigator,
            // order) button. Otherwise a live branch builds an IdRouteAction(navigator, liveId,
            // 10) button. The branches use different U keys, so each keeps its own slots when an
            // order switches between them.
            if (liveId == null) {
                composer.U(1343195749)
                P.Q0_2.b("\u0645\u0646\u0628\u0639 \u0641\u0631\u0648\u0634: \u067e\u06cc\u0627\u0645 \u0645\u0633\u062a\u0642\u06cc\u0645 (\u0644\u06cc\u0646\u06a9 \u067e\u0631\u062f\u0627\u062e\u062a)",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    L0.H_2.a(caption, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214), composer, 6,
                    0, 65534)
                val small = ButtonSize.Sm
                val ghost = ButtonStyle.Ghost
                composer.U(2121543982)
                // Rebuilt when composer.h reports a change in navigator or order, since
                // DeferredAction is built from both.
                val shouldUpdate = composer.h(navigator) or composer.h(order)
                var messagesAction = composer.K()
                if (shouldUpdate || messagesAction == emptySlot) {
                    messagesAction = DeferredAction(21, navigator, order)
                    composer.e0(messagesAction)
                }
                val onMessages = messagesAction as () -> Unit
                composer.p(false)
                N.d_2.b("\u067e\u06cc\u0627\u0645\u200c\u0647\u0627\u06cc \u0645\u0633\u062a\u0642\u06cc\u0645", onMessages,
                    null, ghost, small, false, false, false, null, composer, 27654, 484)
                composer.p(false)
            } else {
                composer.U(1343535478)
                val liveTitle = order.liveTitle
                val sourceName = liveTitle ?: ""
                // SaleType.valueOf(order.saleType.name) converts the order's sale type by constant
                // name, and throws IllegalArgumentException when no SaleType constant has that
                // name. A type missing from discountTypes becomes an empty suffix.
                val saleTypeLabel = EmptyStateLambdas.discountTypes[SaleType.valueOf(order.saleType.name)]
                // Example: liveTitle null with a mapped sale type gives the fixed prefix, an empty
                // name, the separator and the type label.
                P.Q0_2.b("\u0645\u0646\u0628\u0639 \u0641\u0631\u0648\u0634: " + sourceName + " \u00b7 "
                    + (saleTypeLabel ?: ""), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, L0.H_2.a(caption, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                    composer, 0, 0, 65534)
                val small = ButtonSize.Sm
                val ghost = ButtonStyle.Ghost
                composer.U(2121556987)
                // Here liveId, not the whole order, is compared, since IdRouteAction is built only
                // from navigator and the id.
                val shouldUpdate = composer.h(navigator) or composer.f(liveId)
                var reportAction = composer.K()
                if (shouldUpdate || reportAction == emptySlot) {
                    reportAction = IdRouteAction(navigator, liveId, 10)
                    composer.e0(reportAction)
                }
                val onReport = reportAction as () -> Unit
                composer.p(false)
                N.d_2.b("\u06af\u0632\u0627\u0631\u0634 \u0644\u0627\u06cc\u0648", onReport, null, ghost, small, false, false,
                    false, null, composer, 27654, 484)
                composer.p(false)
            }
            // Closes the column first and then the outer row; reversing them would break the node
            // pairing opened above.
            composer.p(true)
            composer.p(true)
        }
        return Unit
    }

    /**
     * Kind 15 draws one product item, with receiver as the Product. It builds three handlers
     * (open, menu, preview) and passes them with the product to b1.e_2.f. first is the E1.J_2
     * value, second the ProductActions, and third the state given to ProductPreviewAction.
     */
    private fun renderProductItem(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val product = receiver as Product
        val composer = composerArg as S.q_2
        var changed = (changedArg as Number).toInt()
        // When the bits in 6 are unset, bit 8 chooses the comparison: composer.f(product) when
        // clear, composer.h(product) when set. A true answer ORs in 4, a false one 2. Example:
        // changed 8 with h true becomes 12.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.f(product) else composer.h(product)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            composer.U(-942237413)
            val navigator = first as E1.J_2
            val navigatorChanged = composer.h(navigator)
            // productBits keeps only bits 2, 4 and 8 of changed. A value of exactly 4 forces each
            // product-dependent handler below to be rebuilt, while bit 8 makes the code ask
            // composer.h(product) again.
            val productBits = changed and 0xe
            // Example: changed 4 gives productBits 4 and always rebuilds. changed 2 rebuilds only
            // if navigator changed. changed 10 rebuilds when composer.h(product) is true.
            val shouldUpdateOpen = navigatorChanged or (productBits == 4 || (changed and 8) != 0 && composer.h(product))
            var openAction = composer.K()
            val emptySlot = S.l_2.a
            if (shouldUpdateOpen || openAction == emptySlot) {
                // DeferredAction code 22 is this item's open handler. Kinds 4 and 14 use codes 5
                // and 21 of the same type, built from different captured values.
                openAction = DeferredAction(22, navigator, product)
                composer.e0(openAction)
            }
            val onOpen = openAction as () -> Unit
            composer.p(false)
            composer.U(-942234426)
            val actions = second as ProductActions
            // The menu handler depends on actions, product and navigator together, matching the
            // three values ProductMenuAction is built from.
            val shouldUpdateMenu = composer.f(actions) or (productBits == 4 || (changed and 8) != 0 && composer.h(product)) or composer.h(navigator)
            var menuAction = composer.K()
            if (shouldUpdateMenu || menuAction == emptySlot) {
                menuAction = ProductMenuAction(actions, product, navigator)
                composer.e0(menuAction)
            }
            val onMenu = menuAction as () -> Unit
            composer.p(false)
            composer.U(-942222560)
            // The preview handler depends only on the product. The double negation is true exactly
            // when productBits is 4, or when bit 8 is set and composer.h(product) is true. The
            // state from third is not part of the check.
            val productChanged = !(productBits != 4 && ((changed and 8) == 0 || !composer.h(product)))
            var previewAction = composer.K()
            if (productChanged || previewAction == emptySlot) {
                previewAction = ProductPreviewAction(product, third as S.Z_2)
                composer.e0(previewAction)
            }
            val onPreview = previewAction as () -> Unit
            composer.p(false)
            // Passes productBits with bit 8 added, so the callee receives the product's change
            // bits from this call.
            b1.e_2.f(product, onOpen, onMenu, onPreview, null, composer, 8 or productBits)
        }
        return Unit
    }

    /**
     * Kind 16 draws one store item, with receiver as the Store. first is the E1.J_2 value passed
     * straight through, second the LoadState used to build a LoadAction with code 2, and third the
     * state holding the current Me.
     */
    private fun renderStoreItem(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val store = receiver as Store
        val composer = composerArg as S.q_2
        var changed = (changedArg as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.f(store) else composer.h(store)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.B()) {
            composer.O()
        } else {
            val me = (third as S.Z_2).value as Me?
            val sellerStatus = me?.sellerStatus ?: SellerStatus.NOT_STARTED
            composer.U(745208893)
            val storesState = second as LoadState
            val stateChanged = composer.f(storesState)
            var storeAction = composer.K()
            if (stateChanged || storeAction == S.l_2.a) {
                storeAction = LoadAction(storesState, 2)
                composer.e0(storeAction)
            }
            val onStoreAction = storeAction as (Any?) -> Unit
            composer.p(false)
            // As in kind 15, bit 8 is added to the receiver's change bits before they are
            // forwarded with the store.
            b1.e_2.i(store, sellerStatus, first as E1.J_2, onStoreAction, composer, 8 or (changed and 0xe))
        }
        return Unit
    }

    /**
     * Called with the receiver, the composer and the changed flags. Only kinds 8, 15 and 16 read
     * receiver; the other kinds ignore it. Every branch ends by returning Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Shared by the inline branches: baseModifier is the modifier each node starts from, and
        // emptySlot is the value composer.K() results are compared with before a handler is
        // created.
        val baseModifier = e0.l_2.a
        val emptySlot = S.l_2.a
        return when (kind) {
            // Kind 0 draws the ArrayList in first through N.b_2.A. It passes the three callbacks
            // read from the SessionStore in second and a modifier built from third's border color.
            0 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val session = second as SessionStore
                    val listModifier = N.c_2.d0((third as ColorPalette).border, baseModifier)
                    val items = first as ArrayList<*>
                    val onItemSecondaryAction = session.onItemSecondaryAction
                    N.b_2.A(items, session.onItemSelected, session.onItemAction, onItemSecondaryAction, listModifier, composer, 0)
                }
                Unit
            }
            // Kind 1 draws one row of category chips from the HomeResp in first. Each chip is
            // clipped to AppShapes.pill, filled with bgSecondary, and made clickable with a
            // HomeAction(19, session, category). An empty categories list leaves the row without
            // children.
            1 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val insetModifier = android.gov.nist.core.e_2.z(androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                        android.gov.nist.core.e_2.J(composer))
                    val horizontal = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(insetModifier, horizontal, 0.0f, horizontal, 12f, 2)
                    val rowPolicy = A.o0_2.b(A.i_2.h(8f), e0.b_2.m, composer, 6)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, paddedModifier)
                    val rowFactory = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(rowFactory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, rowPolicy)
                    S.d_2.V(C0.j_2.e, composer, rowLocals)
                    val rowSetKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != rowKeyHash) {
                        kotlin.jvm.internal.j_2.y(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, rowModifier)
                    composer.U(-888641091)
                    for (category in (first as HomeResp).categories) {
                        val clipped = b0.c_2.m0(androidx.compose.foundation.layout.c_2.b(baseModifier, 0.0f, 36f, 1), AppShapes.pill)
                        val colors = third as ColorPalette
                        val rectangle = l0.O_2.a
                        val chipBackground = androidx.compose.foundation.a_2.b(clipped, colors.bgSecondary, rectangle)
                        val indication = A.z_2.q(0, composer, -1393566927)
                        val session = second as SessionStore
                        // Each chip's handler is rebuilt when the session or that chip's category
                        // is reported changed.
                        val shouldUpdate = composer.f(session) or composer.h(category)
                        var clickAction = composer.K()
                        if (shouldUpdate || clickAction == emptySlot) {
                            clickAction = HomeAction(19, session, category)
                            composer.e0(clickAction)
                        }
                        val onClick = clickAction as () -> Unit
                        composer.p(false)
                        val chipModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(chipBackground,
                            false, null, indication, onClick, 3), 14f, 0.0f, 2)
                        // Each chip is its own box node holding one label, closed by the p(true)
                        // at the end of the loop body. The row is closed only after group
                        // -888641091 ends.
                        val boxPolicy = A.p_2.e(e0.b_2.h, false)
                        val boxKeyHash = composer.P
                        val boxLocals = composer.m()
                        val boxModifier = e0.a_2.d(composer, chipModifier)
                        val boxFactory = C0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(boxFactory)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(C0.j_2.f, composer, boxPolicy)
                        S.d_2.V(C0.j_2.e, composer, boxLocals)
                        val boxSetKeyHash = C0.j_2.g
                        if (composer.O || composer.K() != boxKeyHash) {
                            kotlin.jvm.internal.j_2.y(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
                        }
                        S.d_2.V(C0.j_2.d, composer, boxModifier)
                        P.Q0_2.b(category.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, TextStyles.labelStyle, composer, 0, 3072, 57342)
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                Unit
            }
            // Kind 2 forwards first as a List, second as a no-argument callback and third as a
            // one-argument callback to N.a_2.i.
            2 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val onChange = third as (Any?) -> Unit
                    N.a_2.i(first as List<*>, second as () -> Unit, onChange, composer, 0)
                }
                Unit
            }
            // Kind 3 draws a column of selectable options from first, cast to List<ProductOption>.
            // second is the selected id as String? and third the ColorPalette. An empty list shows
            // an InfoMessage and no rows.
            3 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val spacing = A.i_2.h(8f)
                    val top = e0.b_2.p
                    val columnPolicy = A.w_2.a(spacing, top, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = e0.a_2.d(composer, baseModifier)
                    val columnFactory = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(columnFactory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, columnPolicy)
                    S.d_2.V(C0.j_2.e, composer, columnLocals)
                    val columnSetKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != columnKeyHash) {
                        kotlin.jvm.internal.j_2.y(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, columnModifier)
                    composer.U(952133987)
                    val options = first as List<*>
                    if (options.isEmpty()) {
                        InfoMessage.show(6, 2, composer, null,
                            "\u0647\u0646\u0648\u0632 \u06a9\u0627\u0644\u0627\u06cc\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")
                    }
                    composer.p(false)
                    composer.U(952137196)
                    for (option in options as List<ProductOption>) {
                        // Selection compares ids with ==, so a null second matches no option whose
                        // id is non-null.
                        val selected = option.id == second as String?
                        val fullWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                        val shape = AppShapes.medium
                        val clipped = b0.c_2.m0(fullWidth, shape)
                        val colors = third as ColorPalette
                        val background: Long
                        // Selected rows get accentSoft fill and an accent border, others bg fill
                        // and a separator border. Width 1f and shape AppShapes.medium are used in
                        // both cases.
                        if (selected) {
                            background = colors.accentSoft
                        } else {
                            background = colors.bg
                        }
                        val itemModifier = androidx.compose.foundation.layout.a_2.e(b0.a_2.q(androidx.compose.foundation.a_2.b(clipped,
                            background, l0.O_2.a), 1f, if (selected) colors.accent else colors.separator, shape), 10f)
                        val itemSpacing = A.i_2.h(12f)
                        val centerVertically = e0.b_2.n
                        val rowPolicy = A.o0_2.b(itemSpacing, centerVertically, composer, 54)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.m()
                        val rowModifier = e0.a_2.d(composer, itemModifier)
                        val nodeFactory = C0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        val setMeasurePolicy = C0.j_2.f
                        S.d_2.V(setMeasurePolicy, composer, rowPolicy)
                        val setLocals = C0.j_2.e
                        S.d_2.V(setLocals, composer, rowLocals)
                        val setKeyHash = C0.j_2.g
                        if (composer.O || composer.K() != rowKeyHash) {
                            kotlin.jvm.internal.j_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        val setModifier = C0.j_2.d
                        S.d_2.V(setModifier, composer, rowModifier)
                        val rowScope = A.s0_2.a
                        N.d_2.v(option.imageUrl, 52f, null, null, null, composer, 48, 28)
                        val weighted = rowScope.a(1.0f, true)
                        val textPolicy = A.w_2.a(A.i_2.c, top, composer, 0)
                        val textKeyHash = composer.P
                        val textLocals = composer.m()
                        val textModifier = e0.a_2.d(composer, weighted)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(setMeasurePolicy, composer, textPolicy)
                        S.d_2.V(setLocals, composer, textLocals)
                        if (composer.O || composer.K() != textKeyHash) {
                            kotlin.jvm.internal.j_2.y(textKeyHash, composer, textKeyHash, setKeyHash)
                        }
                        S.d_2.V(setModifier, composer, textModifier)
                        val titleStyle = TextStyles.bodyStyle
                        P.Q0_2.b(option.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 0, 0, 65534)
                        val metaPolicy = A.o0_2.b(A.i_2.a, centerVertically, composer, 48)
                        val metaKeyHash = composer.P
                        val metaLocals = composer.m()
                        val metaModifier = e0.a_2.d(composer, baseModifier)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(setMeasurePolicy, composer, metaPolicy)
                        S.d_2.V(setLocals, composer, metaLocals)
                        if (composer.O || composer.K() != metaKeyHash) {
                            kotlin.jvm.internal.j_2.y(metaKeyHash, composer, metaKeyHash, setKeyHash)
                        }
                        S.d_2.V(setModifier, composer, metaModifier)
                        val subtitle = option.subtitle
                        val caption = TextStyles.captionStyle
                        P.Q0_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L0.H_2.a(caption, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                                16777214), composer, 0, 0, 65534)
                        priceText(option.price, null, false, false, 0L,
                            L0.H_2.a(caption, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                                16777214), composer, 0, 30)
                        // The first p(true) closes the meta row and the second the text column,
                        // leaving the optional badge as the row's last child.
                        composer.p(true)
                        composer.p(true)
                        composer.U(-1753217101)
                        val status = option.status
                        if (status != null) {
                            val tone = status.tone
                            statusBadge(status.label, null, tone, null, composer, 0, 10)
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                Unit
            }
            // Kind 4 draws a login prompt column: the prompt's message, a fixed caption, a large
            // button running DeferredAction(5, prompt, navigator), and a ghost button running
            // LoginPromptAction(prompt, 1). first is the LoginPrompt, second the E1.J_2 value, and
            // third the ColorPalette.
            4 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val columnPolicy = A.w_2.a(A.i_2.h(12f), e0.b_2.p, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = e0.a_2.d(composer, baseModifier)
                    val columnFactory = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(columnFactory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, columnPolicy)
                    S.d_2.V(C0.j_2.e, composer, columnLocals)
                    val columnSetKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != columnKeyHash) {
                        kotlin.jvm.internal.j_2.y(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, columnModifier)
                    val prompt = first as LoginPrompt
                    P.Q0_2.b(prompt.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.bodyStyle, composer, 0, 0, 65534)
                    P.Q0_2.b("\u0648\u0631\u0648\u062f \u0628\u0627 \u06a9\u062f \u062a\u0623\u06cc\u06cc\u062f \u067e\u06cc\u0627\u0645\u06a9\u06cc \u0627\u0646\u062c\u0627\u0645 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0644\u0627\u06cc\u0648\u0647\u0627 \u0628\u062f\u0648\u0646 \u0648\u0631\u0648\u062f \u0647\u0645 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(TextStyles.captionStyle, (third as ColorPalette).textMuted, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                            null, null, 16777214), composer, 6, 0, 65534)
                    val large = ButtonSize.Lg
                    composer.U(384229877)
                    val promptChanged = composer.f(prompt)
                    val navigator = second as E1.J_2
                    val shouldUpdate = promptChanged or composer.h(navigator)
                    var loginAction = composer.K()
                    if (shouldUpdate || loginAction == emptySlot) {
                        loginAction = DeferredAction(5, prompt, navigator)
                        composer.e0(loginAction)
                    }
                    val onLogin = loginAction as () -> Unit
                    composer.p(false)
                    N.d_2.b("\u0648\u0631\u0648\u062f \u06cc\u0627 \u062b\u0628\u062a\u200c\u0646\u0627\u0645", onLogin,
                        null, null, large, true, false, false, LoginIcon.content, composer, 100884486, 204)
                    val ghost = ButtonStyle.Ghost
                    composer.U(384236900)
                    // The dismiss handler depends only on the prompt, so a navigator change leaves
                    // it in place.
                    val dismissChanged = composer.f(prompt)
                    var dismissAction = composer.K()
                    if (dismissChanged || dismissAction == emptySlot) {
                        dismissAction = LoginPromptAction(prompt, 1)
                        composer.e0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.p(false)
                    N.d_2.b("\u0641\u0639\u0644\u0627\u064b \u0646\u0647", onDismiss, null, ghost, null, true, false, false,
                        null, composer, 199686, 468)
                    composer.p(true)
                }
                Unit
            }
            // Kind 5 draws an onboarding banner wired to RouteAction(navigator, 26) and a status
            // element for second's SellerStatus wired to RouteAction(navigator, 27). It then
            // passes third's LoadState to b0.c_2.F with a loading body and
            // NavigatingContent(navigator, 23).
            5 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-1746230364)
                    val navigator = first as E1.J_2
                    val bannerChanged = composer.h(navigator)
                    var bannerAction = composer.K()
                    if (bannerChanged || bannerAction == emptySlot) {
                        bannerAction = RouteAction(navigator, 26)
                        composer.e0(bannerAction)
                    }
                    val onBanner = bannerAction as () -> Unit
                    composer.p(false)
                    SellerBanners.onboardingBanner(onBanner, composer, 0)
                    composer.U(-1746227578)
                    // Both route handlers depend only on navigator and are rebuilt under the same
                    // condition, yet each lives in its own group with its own slot.
                    val statusChanged = composer.h(navigator)
                    var statusAction = composer.K()
                    if (statusChanged || statusAction == emptySlot) {
                        statusAction = RouteAction(navigator, 27)
                        composer.e0(statusAction)
                    }
                    val onStatus = statusAction as () -> Unit
                    composer.p(false)
                    b0.c_2.a0(second as SellerStatus, onStatus, null, composer, 0)
                    val loadingContent = SellerComposables.loadingContent
                    val content = a0.f_2.d(1946220386, NavigatingContent(navigator, 23), composer)
                    b0.c_2.F(third as LoadState, loadingContent, content, composer, 432)
                }
                Unit
            }
            // Kind 6, made by the first constructor, shows dispute buttons according to
            // detail.allowedActions. MARK_RETURN_RECEIVED adds a button opening dialog code 17
            // plus a caption, and ESCALATE adds a secondary button with code 18. With neither
            // allowed, nothing visible is emitted.
            6 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(1725101674)
                    val markReceived = DisputeAction.MARK_RETURN_RECEIVED
                    val detail = first as DisputeDetail
                    // Each action is tested separately with contains, so the buttons always appear
                    // in this order regardless of the order of allowedActions.
                    val canMarkReceived = detail.allowedActions.contains(markReceived)
                    val dialogState = second as S.Z_2
                    if (canMarkReceived) {
                        composer.U(1725104596)
                        var receivedAction = composer.K()
                        // Built once per slot, because dialogState is never compared. Both
                        // handlers are built from the same dialogState, with codes 17 and 18.
                        if (receivedAction == emptySlot) {
                            receivedAction = OpenDialogAction(dialogState, 17)
                            composer.e0(receivedAction)
                        }
                        val onReceived = receivedAction as () -> Unit
                        composer.p(false)
                        N.d_2.b("\u06a9\u0627\u0644\u0627\u06cc \u0645\u0631\u062c\u0648\u0639\u06cc \u0631\u0627 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0631\u062f\u0645",
                            onReceived, null, null, null, true, false, false, null, composer, 196662, 476)
                        P.Q0_2.b("\u0628\u0627 \u062a\u0623\u06cc\u06cc\u062f \u062f\u0631\u06cc\u0627\u0641\u062a\u060c \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0647 \u062e\u0631\u06cc\u062f\u0627\u0631 \u0627\u0646\u062c\u0627\u0645 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L0.H_2.a(TextStyles.captionStyle, (third as ColorPalette).textMuted, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                                null, null, 16777214), composer, 6, 0, 65534)
                    }
                    // The outer group closes whether or not the receive button was drawn. The
                    // escalate group opens and closes only inside its own if.
                    composer.p(false)
                    val escalate = DisputeAction.ESCALATE
                    if (detail.allowedActions.contains(escalate)) {
                        val secondary = ButtonStyle.Secondary
                        composer.U(1725112340)
                        var escalateAction = composer.K()
                        if (escalateAction == emptySlot) {
                            escalateAction = OpenDialogAction(dialogState, 18)
                            composer.e0(escalateAction)
                        }
                        val onEscalate = escalateAction as () -> Unit
                        composer.p(false)
                        N.d_2.b("\u0627\u0631\u062c\u0627\u0639 \u0628\u0647 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",
                            onEscalate, null, secondary, null, true, false, false, null, composer, 199734, 468)
                    }
                }
                Unit
            }
            // Kind 7 draws a summary row for the order behind a dispute: product image, title, an
            // order line with code and source, and the total. After the row comes a small
            // secondary button running DetailRouteAction(navigator, detail, 1). first is the
            // E1.J_2 value, second the DisputeDetail, and third the ColorPalette.
            7 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val rowPolicy = A.o0_2.b(A.i_2.h(12f), e0.b_2.n, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, baseModifier)
                    val nodeFactory = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = C0.j_2.f
                    S.d_2.V(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = C0.j_2.e
                    S.d_2.V(setLocals, composer, rowLocals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != rowKeyHash) {
                        kotlin.jvm.internal.j_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = C0.j_2.d
                    S.d_2.V(setModifier, composer, rowModifier)
                    val rowScope = A.s0_2.a
                    val detail = second as DisputeDetail
                    b0.c_2.i0(72f, 384, composer, null, detail.order.product.imageUrl)
                    val weighted = rowScope.a(1.0f, true)
                    val columnPolicy = A.w_2.a(A.i_2.h(2f), e0.b_2.p, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = e0.a_2.d(composer, weighted)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(setMeasurePolicy, composer, columnPolicy)
                    S.d_2.V(setLocals, composer, columnLocals)
                    if (composer.O || composer.K() != columnKeyHash) {
                        kotlin.jvm.internal.j_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    S.d_2.V(setModifier, composer, columnModifier)
                    val order = detail.order
                    P.Q0_2.b(order.product.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.overlineStyle, composer, 0, 0, 65534)
                    val liveTitle = order.liveTitle
                    // A null liveTitle falls back to a fixed text here, whereas kind 14 falls back
                    // to the empty string.
                    val source = liveTitle ?: "\u067e\u06cc\u0627\u0645 \u0645\u0633\u062a\u0642\u06cc\u0645"
                    P.Q0_2.b("\u0633\u0641\u0627\u0631\u0634 " + order.code + " \u00b7 " + source, null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(TextStyles.captionStyle, (third as ColorPalette).textMuted, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                            null, null, 16777214), composer, 0, 0, 65534)
                    priceText(order.total, null, false, false, 0L, TextStyles.bodyStyle, composer, 0, 30)
                    // Closes the text column and then the row, so the button after them is a
                    // sibling of the row, not part of it.
                    composer.p(true)
                    composer.p(true)
                    val small = ButtonSize.Sm
                    val secondary = ButtonStyle.Secondary
                    composer.U(1725158604)
                    val navigator = first as E1.J_2
                    val shouldUpdate = composer.h(navigator) or composer.h(detail)
                    var viewAction = composer.K()
                    if (shouldUpdate || viewAction == emptySlot) {
                        viewAction = DetailRouteAction(navigator, detail, 1)
                        composer.e0(viewAction)
                    }
                    val onView = viewAction as () -> Unit
                    composer.p(false)
                    N.d_2.b("\u0645\u0634\u0627\u0647\u062f\u0647 \u0633\u0641\u0627\u0631\u0634", onView, null, secondary,
                        small, false, false, false, null, composer, 27654, 484)
                }
                Unit
            }
            8 -> renderRowCard(receiver, composerArg, changedArg)
            9 -> renderSellerPage(receiver, composerArg, changedArg)
            10 -> renderPreflightSection(receiver, composerArg, changedArg)
            11 -> renderListingSection(receiver, composerArg, changedArg)
            // Kind 12 draws two sale type cards, AUCTION then FIRST_N, each with three fixed notes
            // and a SaleTypeSelect built from first's and second's states with codes 3 and 4. Each
            // card is selected when first's value equals its constant, so a null value selects
            // neither. Finally b0.c_2.O receives the "format" entry of the map in third's state.
            12 -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val auction = SaleType.AUCTION
                    val saleTypeState = first as S.Z_2
                    val auctionSelected = (saleTypeState.value as SaleType?) == auction
                    val auctionNotes = listOf("\u0647\u0631 \u0645\u062d\u0635\u0648\u0644 \u06cc\u06a9 \u062d\u0631\u0627\u062c \u062c\u062f\u0627\u06af\u0627\u0646\u0647 \u0628\u0627 \u062a\u0627\u06cc\u0645\u0631 \u062b\u0627\u0628\u062a \u062f\u0627\u0631\u062f.",
                        "\u0628\u0627\u0644\u0627\u062a\u0631\u06cc\u0646 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u062f\u0631 \u067e\u0627\u06cc\u0627\u0646 \u0632\u0645\u0627\u0646 \u0628\u0631\u0646\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                        "\u0645\u0646\u0627\u0633\u0628 \u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u0645\u0646\u062d\u0635\u0631\u0628\u0647\u200c\u0641\u0631\u062f \u0648 \u06a9\u0644\u06a9\u0633\u06cc\u0648\u0646\u06cc.")
                    composer.U(-950262691)
                    var auctionAction = composer.K()
                    val linkedState = second as S.Z_2
                    // Built only once per slot, since neither state is compared. The same
                    // SaleTypeSelect instances therefore stay in use across passes.
                    if (auctionAction == emptySlot) {
                        auctionAction = SaleTypeSelect(saleTypeState, linkedState, 3)
                        composer.e0(auctionAction)
                    }
                    val onAuction = auctionAction as () -> Unit
                    composer.p(false)
                    LiveSetupScreens.saleTypeCard(auction, auctionSelected, auctionNotes, onAuction, composer, 3462)
                    val firstN = SaleType.FIRST_N
                    val firstNSelected = (saleTypeState.value as SaleType?) == firstN
                    val firstNNotes = listOf("\u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644 \u0628\u0627 \u062a\u062e\u0641\u06cc\u0641\u200c\u0647\u0627\u06cc \u067e\u0644\u0647\u200c\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u0645\u06cc\u200c\u062e\u0631\u0646\u062f.",
                        "\u0647\u0631 \u062e\u0631\u06cc\u062f\u0627\u0631 \u0628\u0627 \u0631\u0632\u0631\u0648 \u0632\u0645\u0627\u0646\u200c\u062f\u0627\u0631 \u0642\u06cc\u0645\u062a \u0631\u062a\u0628\u0647 \u062e\u0648\u062f \u0631\u0627 \u0642\u0641\u0644 \u0645\u06cc\u200c\u06a9\u0646\u062f.",
                        "\u0645\u0646\u0627\u0633\u0628 \u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u062f\u0627\u0631\u0627\u06cc \u0645\u0648\u062c\u0648\u062f\u06cc \u0686\u0646\u062f\u062a\u0627\u06cc\u06cc.")
                    composer.U(-950254115)
                    var firstNAction = composer.K()
                    if (firstNAction == emptySlot) {
                        firstNAction = SaleTypeSelect(saleTypeState, linkedState, 4)
                        composer.e0(firstNAction)
                    }
                    val onFirstN = firstNAction as () -> Unit
                    composer.p(false)
                    LiveSetupScreens.saleTypeCard(firstN, firstNSelected, firstNNotes, onFirstN, composer, 3462)
                    b0.c_2.O(((third as S.Z_2).value as Map<*, *>)["format"] as String?, composer, 0)
                }
                Unit
            }
            13 -> renderRulesSection(receiver, composerArg, changedArg)
            14 -> renderOrderSection(receiver, composerArg, changedArg)
            15 -> renderProductItem(receiver, composerArg, changedArg)
            16 -> renderStoreItem(receiver, composerArg, changedArg)
            else -> {
                val composer = composerArg as S.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val typeFilters = WalletScreens.typeFilters
                    // A null entry in typeFilters gets the same label string kind 9 uses for its
                    // null chip. A type missing from walletTransactionTypes gets an empty label.
                    val filterOptions = typeFilters.map { type ->
                        val label: String
                        if (type == null) {
                            label = "\u0647\u0645\u0647"
                        } else {
                            label = EmptyStateLambdas.walletTransactionTypes[type] ?: ""
                        }
                        TabItem(type, label)
                    }
                    SelectableChipRow(first as WalletTxType?, second as (Any?) -> Unit, filterOptions, null, composer, 0, 8)
                    val paging = third as PagingState?
                    if (paging != null) {
                        // Same order as kind 9: loading, then error, then empty, then the list.
                        // Here codes 11 and 12 give PagingAction its retry and load-more handlers,
                        // where kind 9 uses 0 and 1.
                        if (paging.isLoading) {
                            composer.U(-604439068)
                            b0.c_2.h0(5, 52f, composer, 54, 0)
                            composer.p(false)
                        } else if (paging.error != null) {
                            composer.U(-604437035)
                            val error = paging.error
                            composer.U(-604436075)
                            val pagingChanged = composer.f(paging)
                            var retryAction = composer.K()
                            if (pagingChanged || retryAction == emptySlot) {
                                retryAction = PagingAction(paging, 11)
                                composer.e0(retryAction)
                            }
                            val onRetry = retryAction as () -> Unit
                            composer.p(false)
                            N.a_2.h(error, onRetry, null, null, composer, 0, 12)
                            composer.p(false)
                        } else if (paging.items.isEmpty()) {
                            composer.U(-604434363)
                            N.a_2.g("\u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                                null,
                                "\u067e\u0633 \u0627\u0632 \u0627\u0648\u0644\u06cc\u0646 \u0641\u0631\u0648\u0634\u060c \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627 \u0627\u06cc\u0646\u062c\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                                null, null, composer, 390, 26)
                            composer.p(false)
                        } else {
                            composer.U(-1557477926)
                            val columnPolicy = A.w_2.a(A.i_2.h(8f), e0.b_2.p, composer, 6)
                            val columnKeyHash = composer.P
                            val columnLocals = composer.m()
                            val columnModifier = e0.a_2.d(composer, baseModifier)
                            val columnFactory = C0.j_2.b
                            composer.Y()
                            if (composer.O) {
                                composer.l(columnFactory)
                            } else {
                                composer.h0()
                            }
                            S.d_2.V(C0.j_2.f, composer, columnPolicy)
                            S.d_2.V(C0.j_2.e, composer, columnLocals)
                            val columnSetKeyHash = C0.j_2.g
                            if (composer.O || composer.K() != columnKeyHash) {
                                kotlin.jvm.internal.j_2.y(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                            }
                            S.d_2.V(C0.j_2.d, composer, columnModifier)
                            composer.U(1555550778)
                            // Each item is cast to WalletTx before its row is drawn, so an item of
                            // another type fails the cast.
                            for (tx in paging.items) {
                                WalletScreens.transactionRow(tx as WalletTx, composer, 0)
                            }
                            composer.p(false)
                            // Closes the transaction column before the load-more control, placing
                            // that control below the column instead of inside it.
                            composer.p(true)
                            val hasMore = paging.hasMore
                            val loadingMore = paging.isLoadingMore
                            composer.U(-604425513)
                            val pagingChanged = composer.f(paging)
                            var loadMoreAction = composer.K()
                            if (pagingChanged || loadMoreAction == emptySlot) {
                                loadMoreAction = PagingAction(paging, 12)
                                composer.e0(loadMoreAction)
                            }
                            val onLoadMore = loadMoreAction as () -> Unit
                            composer.p(false)
                            b0.c_2.S(hasMore, loadingMore, onLoadMore, composer, 0)
                            composer.p(false)
                        }
                    }
                }
                Unit
            }
        }
    }

    /**
     * Stores colors in third, the slot every palette-reading body casts. first and second keep
     * their order, and kind comes from the caller.
     */
    constructor(first: Any?, colors: ColorPalette, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        third = colors
        this.second = second
    }

    /**
     * Stores all three slots exactly as given. The caller must supply the types the chosen kind
     * casts each slot to.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}
