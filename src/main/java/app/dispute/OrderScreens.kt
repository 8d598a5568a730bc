/*
 * Lays out small blocks of screen content for shipment attempts, order and dispute actions, bank
 * cards, the shipping-cost line, an image viewer, seller onboarding, store pages and category
 * chips, and chooses one block by an integer id. OrderScreenLambdas is a two-argument function
 * object: the caller passes a composer and a flags number, and invoke branches on lambdaId. Each
 * branch casts the captured first and second values to the types it needs, so an id paired with
 * the wrong values fails with ClassCastException. Click handlers are kept through composer.K() and
 * composer.e0 and are rebuilt only when their inputs report a change. Ids 0 to 15 have their own
 * branches, and every other id falls through to the category-chip branch.
 */
package app.dispute

import app.booking.FetchController
import app.booking.MenuItem
import app.dispute.ui.StateActions
import app.dispute.ui2.Buttons
import app.dispute.ui2.OrderComposables
import app.dispute.ui2.UiUtils
import app.ui.util.TimeFormatter
import app.gallery.GalleryComposableSingletons
import app.rows.Chips
import app.rows.MenuRows
import shop.besarfeh.core.network.model.DeliveryStatus
import shop.besarfeh.core.network.model.PaymentStatus
import app.seller.live.NavCallback
import app.seller.live.NavigationLambda
import ui.SellerDashboardContent
import app.shop.ui.ClickAction
import app.shop.ui.DisputeRequestAction
import app.shop.ui.DisputeSummaryAction
import app.shop.ui.NavigationAction
import app.store.StoreComposableSingletons
import app.typeface.IconBadges
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.*
import app.ui.components.StatusLabel
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.BankCard
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.OrderSummary
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.SellerDashboard
import shop.besarfeh.core.network.model.ShipmentAttempt
import shop.besarfeh.core.network.model.Store
import app.ui.components.AppButton
import app.ui.components.statusBadge
import app.ui.components.priceText
import app.ui.util.toPersianDigits

/**
 * Composable content for order, shipment, dispute and seller screens.
 * [lambdaId] selects which body [invoke] runs; [first] and [second] are its captured values.
 */
@Suppress("UNCHECKED_CAST")
class OrderScreenLambdas(
    @JvmField val lambdaId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Takes the captured values in a different order and swaps them. A call with (x, state, 13)
     * produces lambdaId 13, first = state and second = x. The state object therefore lands in
     * first, which is where branches 0 and 6 and the fallback branch cast it to S.Z_2.
     */
    constructor(second: Any?, state: S.Z_2, lambdaId: Int) : this(lambdaId, state, second)

    /** Header, status badge and detail rows of one shipment attempt. */
    private fun attemptDetails(composerArg: Any?, changed: Any?): Any {
        // Branch 13 of invoke calls this, so both arguments arrive untyped. The first argument
        // must be an S.q_2 and the second a Number. The captured first must be a ShipmentAttempt
        // and the captured second a ColorPalette.
        val composer = composerArg as S.q_2
        // Only the low two bits of the flags are tested. For example, flags 6 gives 6 and 3 = 2,
        // and then composer.B() decides whether composer.O() runs in place of the whole body.
        // Flags 5 gives 1, so the body always runs. Every branch of invoke opens with the same
        // test.
        if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            // The column and the nested header row both use this 8f value, so changing it alters
            // the gap between stacked rows and the gap between the header text and its badge at
            // the same time.
            val spacing = 8f
            val arrangement = A.i_2.h(spacing)
            val modifier = e0.l_2.a
            val columnPolicy = A.w_2.a(arrangement, e0.b_2.p, composer, 6)
            val columnKey = composer.P
            val columnLocals = composer.m()
            val columnModifier = e0.a_2.d(composer, modifier)
            val constructor = C0.j_2.b
            // The composer.Y() here is closed by the composer.p(true) at the very end of this
            // method. The row's Y() further down is closed by the p(true) right after the badge.
            // Keep these pairs matched when moving content into or out of the row or the column.
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = C0.j_2.f
            S.d_2.V(setMeasurePolicy, composer, columnPolicy)
            val setLocals = C0.j_2.e
            S.d_2.V(setLocals, composer, columnLocals)
            val setKeyHash = C0.j_2.g
            // The key is written again only when composer.O is set or when composer.K() returns a
            // value that differs from columnKey read above. The same guarded write follows every
            // Y() block in this class.
            if (composer.O || composer.K() != columnKey) {
                kotlin.jvm.internal.j_2.y(columnKey, composer, columnKey, setKeyHash)
            }
            val setModifier = C0.j_2.d
            S.d_2.V(setModifier, composer, columnModifier)
            val centerAlignment = e0.b_2.n
            val rowPolicy = A.o0_2.b(A.i_2.h(spacing), centerAlignment, composer, 54)
            val rowKey = composer.P
            val rowLocals = composer.m()
            val rowModifier = e0.a_2.d(composer, modifier)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            S.d_2.V(setMeasurePolicy, composer, rowPolicy)
            S.d_2.V(setLocals, composer, rowLocals)
            if (composer.O || composer.K() != rowKey) {
                kotlin.jvm.internal.j_2.y(rowKey, composer, rowKey, setKeyHash)
            }
            S.d_2.V(setModifier, composer, rowModifier)
            val rowScope = A.s0_2.a
            val kindLabels = EmptyStateLambdas.shipmentTypes
            // The header, the status text and the detail rows all read from this one attempt.
            // Nothing is cached across passes, so each pass reflects the attempt's current fields.
            val attempt = first as ShipmentAttempt
            // The lookup is nullable. A kind with no entry in shipmentTypes gives null, and the
            // header then starts with an empty string in place of a label. It does not throw here,
            // unlike the getValue lookup in branch 1.
            val kindLabel = (kindLabels as Map<Any?, Any?>)[attempt.kind] as String?
            var statusText = ""
            // The header joins three pieces: the kind label, a fixed separator text, and the
            // attempt number converted by toPersianDigits.
            val header = S.m_2.F(kindLabel ?: "", " \u2014 \u062a\u0644\u0627\u0634 ", toPersianDigits(attempt.number))
            val headerStyle = TextStyles.subtitleStyle
            P.Q0_2.b(header, rowScope.a(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer,
                    0, 0, 65532)
            val statusBadges = EmptyStateLambdas.deliveryStatuses
            val status = attempt.status
            // A status with no entry in deliveryStatuses yields null, and no badge is drawn. The
            // U(-68409140) and p(false) calls around this if keep that group present whether or
            // not the badge is shown.
            val badge = (statusBadges as Map<Any?, Any?>)[status] as StatusLabel?
            composer.U(-68409140)
            if (badge != null) {
                val tone = badge.tone
                statusBadge(badge.label, null, tone, null, composer, 0, 10)
            }
            composer.p(false)
            composer.p(true)
            composer.U(-60876899)
            // Rows are added in a fixed order, and only the carrier row is unconditional. Each
            // later row appears only when its field is non-null, and the extra-cost row appears
            // only when the cost is positive. An attempt with just a carrier therefore yields a
            // one-item list.
            val rows = buildList {
                val carrier = attempt.carrier
                // Only the exact carrier value "manual" is replaced by a fixed label. Any other
                // carrier string is shown unchanged.
                add(MenuItem("\u067e\u06cc\u06a9 / \u0633\u0631\u0648\u06cc\u0633",
                        if (carrier == "manual") "\u0627\u0631\u0633\u0627\u0644 \u062f\u0633\u062a\u06cc" else carrier))
                val trackingCode = attempt.trackingCode
                if (trackingCode != null) {
                    add(MenuItem("\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc", trackingCode))
                }
                val packedAt = attempt.packedAt
                if (packedAt != null) {
                    add(MenuItem("\u0632\u0645\u0627\u0646 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                            TimeFormatter.format(packedAt)))
                }
                val handedOverAt = attempt.handedOverAt
                if (handedOverAt != null) {
                    // This timestamp goes through TimeFormatter.formatDate, while every other time
                    // row here uses TimeFormatter.format.
                    add(MenuItem("\u062a\u062d\u0648\u06cc\u0644 \u0627\u0639\u0644\u0627\u0645\u06cc \u0628\u0647 \u067e\u06cc\u06a9",
                            TimeFormatter.formatDate(handedOverAt)))
                }
                val inTransitAt = attempt.inTransitAt
                if (inTransitAt != null) {
                    add(MenuItem("\u062b\u0628\u062a \u062f\u0631 \u0645\u0633\u06cc\u0631", TimeFormatter.format(inTransitAt)))
                }
                val deliveredAt = attempt.deliveredAt
                if (deliveredAt != null) {
                    add(MenuItem("\u0632\u0645\u0627\u0646 \u062a\u062d\u0648\u06cc\u0644", TimeFormatter.format(deliveredAt)))
                }
                val failedAt = attempt.failedAt
                if (failedAt != null) {
                    add(MenuItem("\u0632\u0645\u0627\u0646 \u0646\u0627\u0645\u0648\u0641\u0642", TimeFormatter.format(failedAt)))
                }
                val reason = attempt.failureReason
                if (reason != null) {
                    // A reason missing from deliveryFailureReasons falls back to an empty label.
                    // Any non-null failureNote, a blank one included, is appended after a dash
                    // separator.
                    val reasonLabel = (EmptyStateLambdas.deliveryFailureReasons as Map<Any?, Any?>)[reason] as String? ?: ""
                    val noteSuffix = attempt.failureNote?.let { " \u2014 ".plus(it) } ?: ""
                    val reasonText = reasonLabel.plus(noteSuffix)
                    add(MenuItem("\u062f\u0644\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u0646", reasonText))
                }
                val source = attempt.confirmationSource
                if (source != null) {
                    // The confirmation label is looked up without a default, so an unmapped source
                    // produces a row whose value is null.
                    add(MenuItem("\u0645\u0646\u0628\u0639 \u062a\u0623\u06cc\u06cc\u062f",
                            (EmptyStateLambdas.deliveryConfirmationTypes as Map<Any?, Any?>)[source] as String?))
                }
                // The U(-60847037) and p(false) pair wraps the optional extra-cost row inside the
                // list builder. That row carries composable content from
                // ShipmentAttemptContent(attempt, 2) rather than a string.
                composer.U(-60847037)
                // The check is strictly greater than zero. An extraCost of 0L, or a negative
                // value, adds no row.
                if (attempt.extraCost > 0L) {
                    add(MenuItem("\u0647\u0632\u06cc\u0646\u0647 \u0627\u0636\u0627\u0641\u0647",
                            content = a0.f_2.d(-2042797673, ShipmentAttemptContent(attempt, 2), composer)))
                }
                composer.p(false)
            }
            composer.p(false)
            // There are three outcomes for the status text. IN_TRANSIT always shows a fixed
            // sentence. Another status that has an entry shows that entry's label. A status with
            // no entry leaves statusText as the empty string, and a text element is still emitted
            // for it.
            if (status == DeliveryStatus.IN_TRANSIT) {
                statusText = "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0627\u0639\u0644\u0627\u0645 \u06a9\u0631\u062f\u0647 \u0628\u0633\u062a\u0647 \u062a\u062d\u0648\u06cc\u0644 \u067e\u06cc\u06a9 \u0634\u062f\u0647"
            } else {
                val statusBadge = (statusBadges as Map<Any?, Any?>)[status] as StatusLabel?
                val statusLabel = statusBadge?.label
                if (statusLabel != null) {
                    statusText = statusLabel
                }
            }
            // The caption color comes from the captured second, cast to ColorPalette. Passing
            // anything else there fails at this cast, after the header and badge have already been
            // emitted.
            P.Q0_2.b(statusText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    L0.H_2.a(TextStyles.captionStyle, (second as ColorPalette).textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                    16777214), composer, 0, 0, 65534)
            // The detail rows go into the outer column below the status text, and that column is
            // closed right after.
            MenuRows.MenuItemList(rows, null, composer, 0)
            composer.p(true)
        }
        return Unit
    }

    /**
     * The four shared values are computed on every call, before dispatch, whichever branch then
     * runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val rectangleShape = l0.O_2.a
        val modifier = e0.l_2.a
        val empty = S.l_2.a
        // Any lambdaId that has no numbered case, including a negative one, lands in the final
        // else branch.
        return when (lambdaId) {
            // This is a full-screen, tinted, clickable box showing one attachment image with a
            // close button. The captured first is the S.Z_2 that both actions act on, and the
            // captured second is the Attachment to show.
            0 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // The background uses the color from l0.t_2.b after l0.t_2.b is applied with
                    // 0.92f, and it has rectangleShape as its shape.
                    val background = androidx.compose.foundation.a_2.b(fillMaxSize, l0.t_2.b(l0.t_2.b, 0.92f), rectangleShape)
                    val role = J0.h_2(0)
                    composer.U(-1985269405)
                    // The dismiss action is created only when composer.K() returns the object held
                    // in empty. It is then stored with composer.e0, and later passes reuse the
                    // stored StateActions(visibleState, 8) without building a new one.
                    var dismissAction = composer.K()
                    val visibleState = first as S.Z_2
                    if (dismissAction === empty) {
                        dismissAction = StateActions(visibleState, 8)
                        composer.e0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composer.p(false)
                    val clickableModifier = androidx.compose.foundation.a_2.e(background, false, null, role, onDismiss, 3)
                    val boxPolicy = A.p_2.e(e0.b_2.h, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = e0.a_2.d(composer, clickableModifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, boxPolicy)
                    S.d_2.V(C0.j_2.e, composer, boxLocals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != boxKey) {
                        kotlin.jvm.internal.j_2.y(boxKey, composer, boxKey, setKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, boxModifier)
                    val attachment = second as Attachment
                    val fit = A0.i_2.b
                    val imageModifier = androidx.compose.foundation.layout.a_2.e(fillMaxSize, 16f)
                    // The image loads from attachment.url with fit mode A0.i_2.b. It fills the box
                    // with 16f of padding applied through a_2.e.
                    N1.r_2.b(attachment.url, "\u0645\u062f\u0631\u06a9 \u067e\u06cc\u0648\u0633\u062a", imageModifier, fit, null,
                            composer, 1573296, 4024)
                    composer.U(-1412054686)
                    // The close button gets its own cached action, StateActions(visibleState, 9).
                    // It is separate from the id-8 action on the backdrop, although both work on
                    // the same visibleState.
                    var closeAction = composer.K()
                    if (closeAction === empty) {
                        closeAction = StateActions(visibleState, 9)
                        composer.e0(closeAction)
                    }
                    val onClose = closeAction as () -> Unit
                    composer.p(false)
                    // The button is placed through boxScope.a with alignment e0.b_2.d and padded
                    // by 8f. It is drawn in l0.t_2.c with the dispute close icon.
                    Buttons.OverlayIconButton("\u0628\u0633\u062a\u0646", onClose,
                            androidx.compose.foundation.layout.a_2.e(boxScope.a(modifier, e0.b_2.d), 8f), 0, false, l0.t_2.c,
                            DisputeComposableSingletons.closeIcon, composer, 1769526, 24)
                    composer.p(true)
                }
                Unit
            }
            // This branch is a variant of attemptDetails. The captured second must be a non-null
            // StatusLabel, and the header uses titleStyle. Rows are built with UiUtils.textRow and
            // ComposableRow, and they are rendered by UiUtils.DetailRows. There is no status-text
            // line.
            1 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val columnPolicy = A.w_2.a(A.i_2.h(6f), e0.b_2.p, composer, 6)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = e0.a_2.d(composer, modifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = C0.j_2.f
                    S.d_2.V(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = C0.j_2.e
                    S.d_2.V(setLocals, composer, columnLocals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != columnKey) {
                        kotlin.jvm.internal.j_2.y(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = C0.j_2.d
                    S.d_2.V(setModifier, composer, columnModifier)
                    val centerAlignment = e0.b_2.n
                    val rowPolicy = A.o0_2.b(A.i_2.a, centerAlignment, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, modifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(setMeasurePolicy, composer, rowPolicy)
                    S.d_2.V(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowKey) {
                        kotlin.jvm.internal.j_2.y(rowKey, composer, rowKey, setKeyHash)
                    }
                    S.d_2.V(setModifier, composer, rowModifier)
                    val rowScope = A.s0_2.a
                    val kindLabels = EmptyStateLambdas.shipmentTypes
                    val attempt = first as ShipmentAttempt
                    // getValue throws NoSuchElementException when attempt.kind has no entry, where
                    // attemptDetails falls back to an empty label. The failure-reason and
                    // confirmation lookups below behave the same way.
                    val kindLabel = (kindLabels as Map<Any?, Any?>).getValue(attempt.kind)
                    val attemptNumber = toPersianDigits(attempt.number)
                    val header = "$kindLabel \u2014 \u062a\u0644\u0627\u0634 $attemptNumber"
                    val headerStyle = TextStyles.titleStyle
                    P.Q0_2.b(header, rowScope.a(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, headerStyle, composer, 0, 0, 65532)
                    val badge = second as StatusLabel
                    statusBadge(badge.label, null, badge.tone, null, composer, 0, 10)
                    // This p(true) closes the header row before the rows are built, so every
                    // detail row sits in the outer column beneath the header.
                    composer.p(true)
                    composer.U(431427827)
                    val rows = buildList {
                        val carrier = attempt.carrier
                        add(UiUtils.textRow("\u067e\u06cc\u06a9 / \u0633\u0631\u0648\u06cc\u0633",
                                if (carrier == "manual") "\u0627\u0631\u0633\u0627\u0644 \u062f\u0633\u062a\u06cc" else carrier))
                        composer.U(431431695)
                        val trackingCode = attempt.trackingCode
                        if (trackingCode != null) {
                            // The tracking code is the only optional row passed as composable
                            // content, built from StringContent(trackingCode, 0). Its U(431431695)
                            // and p(false) pair wraps it even when the code is null.
                            add(ComposableRow("\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc",
                                    a0.f_2.d(10102740, StringContent(trackingCode, 0), composer)))
                        }
                        composer.p(false)
                        val packedAt = attempt.packedAt
                        if (packedAt != null) {
                            add(UiUtils.textRow("\u0632\u0645\u0627\u0646 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                                    TimeFormatter.format(packedAt)))
                        }
                        val handedOverAt = attempt.handedOverAt
                        if (handedOverAt != null) {
                            add(UiUtils.textRow("\u062a\u062d\u0648\u06cc\u0644 \u0627\u0639\u0644\u0627\u0645\u06cc \u0628\u0647 \u067e\u06cc\u06a9",
                                    TimeFormatter.formatDate(handedOverAt)))
                        }
                        val inTransitAt = attempt.inTransitAt
                        if (inTransitAt != null) {
                            add(UiUtils.textRow("\u062b\u0628\u062a \u062f\u0631 \u0645\u0633\u06cc\u0631", TimeFormatter.format(inTransitAt)))
                        }
                        val deliveredAt = attempt.deliveredAt
                        if (deliveredAt != null) {
                            add(UiUtils.textRow("\u0632\u0645\u0627\u0646 \u062a\u062d\u0648\u06cc\u0644", TimeFormatter.format(deliveredAt)))
                        }
                        val failedAt = attempt.failedAt
                        if (failedAt != null) {
                            add(UiUtils.textRow("\u0632\u0645\u0627\u0646 \u0646\u0627\u0645\u0648\u0641\u0642",
                                    TimeFormatter.format(failedAt)))
                        }
                        val reason = attempt.failureReason
                        if (reason != null) {
                            val reasonLabel = (EmptyStateLambdas.deliveryFailureReasons as Map<Any?, Any?>).getValue(reason)
                            // A blank note adds nothing after the reason
                            val noteSuffix = attempt.failureNote?.takeUnless { it.isBlank() }?.let { " \u2014 ".plus(it) } ?: ""
                            add(UiUtils.textRow("\u062f\u0644\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u0646",
                                    "$reasonLabel$noteSuffix"))
                        }
                        val source = attempt.confirmationSource
                        if (source != null) {
                            add(UiUtils.textRow("\u0645\u0646\u0628\u0639 \u062a\u0623\u06cc\u06cc\u062f",
                                    (EmptyStateLambdas.deliveryConfirmationTypes as Map<Any?, Any?>).getValue(source) as String?))
                        }
                        composer.U(431458557)
                        // This uses the same strictly-positive rule as attemptDetails, but with
                        // ShipmentAttemptContent(attempt, 0) and its own group key 431458557.
                        if (attempt.extraCost > 0L) {
                            add(ComposableRow("\u0647\u0632\u06cc\u0646\u0647 \u0627\u0636\u0627\u0641\u0647",
                                    a0.f_2.d(308183057, ShipmentAttemptContent(attempt, 0), composer)))
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                    UiUtils.DetailRows(rows, null, composer, 0)
                    composer.p(true)
                }
                Unit
            }
            // A null text emits nothing. Otherwise the captured second, an a0.a_2, is invoked with
            // the text and the composer.
            2 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val text = first as String?
                    if (text != null) {
                        (second as a0.a_2).invoke(text, composer, 0)
                    }
                }
                Unit
            }
            // Hands the captured second to the captured first as its E1.l_2 argument. No content
            // of its own is added.
            3 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    (first as a0.a_2).invoke(second as E1.l_2, composer, 0)
                }
                Unit
            }
            // This is a bank card entry: an icon, a column holding the bank name over the card
            // number, and then an optional badge.
            4 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // The icon from A2.H_2.t() is sized by c_2.k with 20f before the text column
                    // opens.
                    P.x_2.a(A2.H_2.t(), null, androidx.compose.foundation.layout.c_2.k(modifier, 20f), 0L, composer, 432, 8)
                    val textColumnModifier = A.z_2.B()
                    val columnPolicy = A.w_2.a(A.i_2.c, e0.b_2.p, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = e0.a_2.d(composer, textColumnModifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, columnPolicy)
                    S.d_2.V(C0.j_2.e, composer, columnLocals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != columnKey) {
                        kotlin.jvm.internal.j_2.y(columnKey, composer, columnKey, setKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, columnModifier)
                    val card = first as BankCard
                    val titleStyle = TextStyles.titleStyle
                    P.Q0_2.b(card.bankName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 0, 0, 65534)
                    // The card-number style copies captionStyle with the palette's textSecondary
                    // color and the extra argument 1. The captured second must therefore be a
                    // ColorPalette.
                    val numberStyle = L0.H_2.a(TextStyles.captionStyle, (second as ColorPalette).textSecondary, 0L, null, null, null, 0L, null, null, 0, 1, 0L,
                            null, null, 16711678)
                    P.Q0_2.b(card.cardNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle,
                            composer, 0, 0, 65534)
                    composer.p(true)
                    // The badge is emitted after p(true) closes the text column, so it sits beside
                    // the column, not under the number. It appears only when isDefault is true.
                    if (card.isDefault) {
                        statusBadge("\u06a9\u0627\u0631\u062a \u0627\u0635\u0644\u06cc", null, StatusTone.Info, null, composer,
                                390, 10)
                    }
                }
                Unit
            }
            // A reservation without an orderId shows no button at all. With one, the navigation
            // action is rebuilt when composer.h(navController) or composer.f(orderId) returns
            // true, or when nothing is cached yet.
            5 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val orderId = (first as Reservation).orderId
                    if (orderId != null) {
                        composer.U(2011477958)
                        val navController = second as E1.J_2
                        val changed = composer.h(navController) or composer.f(orderId)
                        var action = composer.K()
                        if (changed || action === empty) {
                            action = NavigationAction(navController, orderId, 0)
                            composer.e0(action)
                        }
                        val onClick = action as () -> Unit
                        composer.p(false)
                        AppButton("\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0633\u0641\u0627\u0631\u0634", onClick,
                                null, null, ButtonSize.Sm, false, false, false, null, composer, 24582, 492)
                    }
                }
                Unit
            }
            6 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Reads the current value of the captured state as a nullable String and
                    // passes it on with the captured E1.J_2. A null value is passed through as is.
                    val value = (first as S.Z_2).value as String?
                    OrderComposables.NavigableText(0, second as E1.J_2, composer, value)
                }
                Unit
            }
            7 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // The dispute button appears only when the order has a dispute. The
                    // DisputeSummaryAction is rebuilt when either the callback or the dispute
                    // reports a change, or when nothing is cached yet.
                    val dispute = (first as OrderDetail).dispute
                    if (dispute != null) {
                        composer.U(205133129)
                        val onOpenDispute = second as (Any?) -> Unit
                        val changed = composer.f(onOpenDispute) or composer.h(dispute)
                        var action = composer.K()
                        if (changed || action === empty) {
                            action = DisputeSummaryAction(onOpenDispute, dispute, 1)
                            composer.e0(action)
                        }
                        val onClick = action as () -> Unit
                        composer.p(false)
                        AppButton("\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u067e\u0631\u0648\u0646\u062f\u0647",
                                onClick, null, null, ButtonSize.Sm, false, false, false, null, composer, 24582, 492)
                    }
                }
                Unit
            }
            // This is one row: a shipping amount or placeholder, then a payment badge chosen from
            // axes.shipping. The captured first is an OrderDetail and the captured second is a
            // fallback cost as Long?.
            8 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val centerAlignment = e0.b_2.n
                    val rowPolicy = A.o0_2.b(A.i_2.h(6f), centerAlignment, composer, 54)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, modifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, rowPolicy)
                    S.d_2.V(C0.j_2.e, composer, rowLocals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != rowKey) {
                        kotlin.jvm.internal.j_2.y(rowKey, composer, rowKey, setKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, rowModifier)
                    val detail = first as OrderDetail
                    val axes = detail.axes
                    // NOT_SET always shows a fixed text with titleStyle, and the cost and the
                    // fallback are ignored in that case.
                    if (axes.shipping == PaymentStatus.NOT_SET) {
                        composer.U(1288221941)
                        P.Q0_2.b("\u067e\u0633 \u0627\u0632 \u0627\u0646\u062a\u062e\u0627\u0628 \u0622\u062f\u0631\u0633 \u0645\u0634\u062e\u0635 \u0645\u06cc\u200c\u0634\u0648\u062f",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle,
                                composer, 6, 0, 65534)
                        composer.p(false)
                    } else {
                        val payment = detail.payment
                        val shippingCost = payment.shippingCost
                        val fallbackCost = second as Long?
                        if (shippingCost == null && fallbackCost == null) {
                            composer.U(1288230041)
                            P.Q0_2.b("\u2014", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, TextStyles.titleStyle, composer, 6, 0, 65534)
                            composer.p(false)
                        } else {
                            composer.U(1288226678)
                            val cost = payment.shippingCost
                            priceText(cost ?: fallbackCost, null, false, false, 0L, TextStyles.titleStyle, composer, 0, 30)
                            composer.p(false)
                        }
                    }
                    // The badge depends on the enum's ordinal, not on named constants. Ordinals 1,
                    // 2 and 3 map to warning, success and neutral badges. Any other ordinal,
                    // including the one for NOT_SET if it is 0, emits an empty group. Reordering
                    // PaymentStatus changes which badge appears.
                    when (axes.shipping.ordinal) {
                        1 -> {
                            composer.U(1288236191)
                            statusBadge("\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0634\u062f\u0647", null,
                                    StatusTone.Warning, null, composer, 390, 10)
                            composer.p(false)
                        }
                        2 -> {
                            composer.U(1288239517)
                            statusBadge("\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f", null, StatusTone.Success, null,
                                    composer, 390, 10)
                            composer.p(false)
                        }
                        3 -> {
                            composer.U(1288242912)
                            statusBadge("\u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f",
                                    null, StatusTone.Neutral, null, composer, 390, 10)
                            composer.p(false)
                        }
                        else -> {
                            composer.U(1288245561)
                            composer.p(false)
                        }
                    }
                    composer.p(true)
                }
                Unit
            }
            9 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // The link color is taken from the captured first, cast to ColorPalette. The
                    // captured second is the click callback for this text.
                    val linkStyle = L0.H_2.a(TextStyles.titleStyle, (first as ColorPalette).link, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                            null, null, 16777214)
                    P.Q0_2.b("\u0641\u06cc\u0644\u062a\u0631 \u0648 \u062c\u0632\u0626\u06cc\u0627\u062a",
                            androidx.compose.foundation.a_2.e(e0.l_2.a, false, null, J0.h_2(0), second as () -> Unit, 3),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 6, 0, 65532)
                }
                Unit
            }
            // This is a full-screen image viewer. The captured first is the close callback and the
            // captured second is the image address. Tapping the backdrop and pressing the close
            // button both call the same first callback.
            10 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val overlayModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(fillMaxSize, l0.t_2.b, rectangleShape),
                            false, null, J0.h_2(0), first as () -> Unit, 3)
                    val boxPolicy = A.p_2.e(e0.b_2.h, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = e0.a_2.d(composer, overlayModifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, boxPolicy)
                    S.d_2.V(C0.j_2.e, composer, boxLocals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != boxKey) {
                        kotlin.jvm.internal.j_2.y(boxKey, composer, boxKey, setKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, boxModifier)
                    val fit = A0.i_2.b
                    N1.r_2.b(second as String, "\u0646\u0645\u0627\u06cc\u0634 \u062a\u0635\u0648\u06cc\u0631", fillMaxSize, fit,
                            null, composer, 1573296, 4024)
                    val alignedModifier = boxScope.a(modifier, e0.b_2.f)
                    // The close button is aligned through boxScope.a with e0.b_2.f, then adjusted
                    // by A.D0_2.a using the f value read from A.b_2.f(composer), then padded by
                    // 8f.
                    val closeModifier = androidx.compose.foundation.layout.a_2.e(A.D0_2.a(alignedModifier, A.b_2.f(composer).f), 8f)
                    val white = l0.t_2.c
                    val closeIcon = GalleryComposableSingletons.closeIcon
                    Buttons.OverlayIconButton("\u0628\u0633\u062a\u0646", first as () -> Unit, closeModifier, 0, false, white, closeIcon, composer, 1769478, 24)
                    composer.p(true)
                }
                Unit
            }
            // This branch shows a success icon, a headline, an intro line, an onboarding checklist
            // when dashboard data exists, and a button that always appears.
            11 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    IconBadges.CircleIcon(a.a_2.q(), ThemeAccess.colors(composer).successBackground, ThemeAccess.colors(composer).success, composer, 0, 0)
                    P.Q0_2.b("\u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc \u0634\u0645\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L0.H_2.a(TextStyles.headlineStyle, 0L, 0L, null, null, null, 0L, null, null, 3, 0, 0L, null, null,
                            16744447), composer, 6, 0, 65534)
                    P.Q0_2.b("\u0628\u0631\u0627\u06cc \u0634\u0631\u0648\u0639\u060c \u0627\u06cc\u0646 \u0645\u0631\u0627\u062d\u0644 \u0631\u0627 \u0628\u0647 \u062a\u0631\u062a\u06cc\u0628 \u067e\u06cc\u0634 \u0628\u0631\u0648\u06cc\u062f:",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            L0.H_2.a(TextStyles.bodyStyle, ThemeAccess.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null,
                            null, 16777214), composer, 6, 0, 65534)
                    // dataOrNull returning null skips only the checklist. The headline, the intro
                    // line and the dashboard button are still emitted.
                    val dashboard = (first as FetchController<*>).dataOrNull() as SellerDashboard?
                    composer.U(1137201039)
                    val navController = second as E1.J_2
                    if (dashboard != null) {
                        composer.U(-526347165)
                        val navChanged = composer.h(navController)
                        var stepAction = composer.K()
                        // The step callback, NavCallback(navController, 1), is rebuilt when
                        // composer.h(navController) is true or when nothing is cached yet. The
                        // checklist receives it for each step click.
                        if (navChanged || stepAction === empty) {
                            stepAction = NavCallback(navController, 1)
                            composer.e0(stepAction)
                        }
                        val onStepClick = stepAction as (Any?) -> Unit
                        composer.p(false)
                        SellerDashboardContent.OnboardingChecklist(dashboard.onboardingSteps, onStepClick, null, composer, 0)
                    }
                    // The change flag for the dashboard action comes from S.m_2.B, called with the
                    // composer, false, the key 1137204331 and navController. The action is rebuilt
                    // when that flag is true or when nothing is cached yet.
                    val changed = S.m_2.B(composer, false, 1137204331, navController)
                    var dashboardAction = composer.K()
                    if (changed || dashboardAction === empty) {
                        dashboardAction = NavigationLambda(navController, 9)
                        composer.e0(dashboardAction)
                    }
                    val onOpenDashboard = dashboardAction as () -> Unit
                    composer.p(false)
                    AppButton("\u0631\u0641\u062a\u0646 \u0628\u0647 \u062f\u0627\u0634\u0628\u0648\u0631\u062f", onOpenDashboard,
                            null, null, null, false, false, false, null, composer, 6, 508)
                }
                Unit
            }
            // This is a single small button for a dispute summary. Its
            // DisputeRequestAction(navController, summary, 2) is rebuilt when either the navigator
            // or the summary reports a change.
            12 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-243914758)
                    val navController = first as E1.J_2
                    val navChanged = composer.h(navController)
                    val summary = second as DisputeSummary
                    val changed = navChanged or composer.h(summary)
                    var action = composer.K()
                    if (changed || action === empty) {
                        action = DisputeRequestAction(navController, summary, 2)
                        composer.e0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    AppButton("\u0645\u0634\u0627\u0647\u062f\u0647 \u067e\u0631\u0648\u0646\u062f\u0647", onClick, null,
                            null, ButtonSize.Sm, false, false, false, null, composer, 24582, 492)
                }
                Unit
            }
            // Delegates to attemptDetails, which reads the same captured first and second.
            13 -> attemptDetails(p1, p2)
            // This is an order summary card that carries a fixed label text. A badge row is added
            // under it only when the order has an open dispute.
            14 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val itemModifier = e0.l_2.a
                    val columnPolicy = A.w_2.a(A.i_2.c, e0.b_2.p, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = e0.a_2.d(composer, itemModifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = C0.j_2.f
                    S.d_2.V(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = C0.j_2.e
                    S.d_2.V(setLocals, composer, columnLocals)
                    val setKeyHash = C0.j_2.g
                    if (composer.O || composer.K() != columnKey) {
                        kotlin.jvm.internal.j_2.y(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = C0.j_2.d
                    S.d_2.V(setModifier, composer, columnModifier)
                    val summary = first as OrderSummary
                    OrderComposables.OrderSummaryCard(summary, second as () -> Unit, null,
                            "\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u0642\u062f\u0627\u0645 \u0634\u0645\u0627",
                            composer, 3072, 4)
                    composer.U(522008436)
                    // The U(522008436) and p(false) pair is present whether or not the badge row
                    // is drawn. The row itself opens with Y() and closes with p(true) just after
                    // the badge.
                    if (summary.hasOpenDispute) {
                        // The badge row is padded with 16f and 10f passed through a_2.i, with flag
                        // 6.
                        val badgeRowModifier = androidx.compose.foundation.layout.a_2.i(itemModifier, 16f, 0.0f, 0.0f, 10f, 6)
                        val rowPolicy = A.o0_2.b(A.i_2.a, e0.b_2.m, composer, 0)
                        val rowKey = composer.P
                        val rowLocals = composer.m()
                        val rowModifier = e0.a_2.d(composer, badgeRowModifier)
                        composer.Y()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(setMeasurePolicy, composer, rowPolicy)
                        S.d_2.V(setLocals, composer, rowLocals)
                        if (composer.O || composer.K() != rowKey) {
                            kotlin.jvm.internal.j_2.y(rowKey, composer, rowKey, setKeyHash)
                        }
                        S.d_2.V(setModifier, composer, rowModifier)
                        statusBadge("\u0627\u062e\u062a\u0644\u0627\u0641 \u0628\u0627\u0632", null, StatusTone.Danger, null,
                                composer, 390, 10)
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                Unit
            }
            // This is a secondary button with a public-page icon. Its ClickAction(25,
            // navController, store) is rebuilt when the navigator or the store reports a change.
            15 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-2028396965)
                    val navController = first as E1.J_2
                    val navChanged = composer.h(navController)
                    val store = second as Store
                    val changed = navChanged or composer.h(store)
                    var action = composer.K()
                    if (changed || action === empty) {
                        action = ClickAction(25, navController, store)
                        composer.e0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    AppButton("\u0645\u0634\u0627\u0647\u062f\u0647 \u0635\u0641\u062d\u0647 \u0639\u0645\u0648\u0645\u06cc",
                            onClick, null, ButtonStyle.Secondary, null, false, false, false, StoreComposableSingletons.publicPageIcon, composer, 100666374, 244)
                }
                Unit
            }
            else -> {
                // Every unmatched id ends up here. The captured first is the S.Z_2 holding the
                // list of selected ids, and the captured second is the FetchController holding the
                // categories.
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // A null category list is treated as empty, so no chips are drawn and no error
                    // occurs.
                    val categories = (second as FetchController<*>).dataOrNull() as List<Category>?
                    for (category in categories ?: emptyList()) {
                        val name = category.name
                        val selectedIds = first as S.Z_2
                        // A chip counts as selected when the current list contains category.id.
                        // For example, with value [3, 7], the categories with ids 3 and 7 are
                        // selected and every other category is not.
                        val selected = (selectedIds.value as List<*>).contains(category.id)
                        // Each loop pass opens its own U(334577222) group, so every chip keeps a
                        // separate cached ClickAction(26, category, selectedIds). That action is
                        // rebuilt when the state or that category reports a change.
                        composer.U(334577222)
                        val changed = composer.f(selectedIds) or composer.h(category)
                        var action = composer.K()
                        if (changed || action === empty) {
                            action = ClickAction(26, category, selectedIds)
                            composer.e0(action)
                        }
                        val onToggle = action as () -> Unit
                        composer.p(false)
                        Chips.SelectableChip(name, selected, onToggle, null, composer, 0)
                    }
                }
                Unit
            }
        }
    }
}
