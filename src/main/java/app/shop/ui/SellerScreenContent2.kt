/*
 * Renders several seller-side sections through one three-argument invoke. The integer branch picks
 * the section, and five untyped capture fields carry that section's inputs. Each branch casts only
 * the captures it reads: lists, state holders, callbacks, models and a ColorPalette. A capture of
 * the wrong type fails with ClassCastException at its cast, not earlier. Click and update handlers
 * are kept between calls: each is rebuilt only when composer.K() returns emptyMarker or one of its
 * inputs is reported changed, and the new one is stored with composer.e0. Every path, including
 * the branch 5 delegation to renderShopInfo, returns the z2.z_2.a value.
 */
package app.shop.ui

import app.media.MediaMappers
import app.messaging.QuickReplies
import shop.besarfeh.core.network.model.ApplicationStatus
import app.model.ImageKind
import shop.besarfeh.core.network.model.LiveStatus
import app.model.LiveType
import shop.besarfeh.core.network.model.Readiness
import shop.besarfeh.core.network.model.SellerType
import app.seller.actions.SelectAction
import app.seller.application.ApplicationFieldContent
import app.seller.components.SellerComponents
import app.seller.components.SellerLayouts
import app.seller.live.LiveFilterDefaults
import app.seller.live.NavigateAction
import app.seller.model.ApplicationUiState
import app.seller.model.InfoRow
import app.seller.model.PagedListState
import app.seller.paging.PagingAction
import app.seller.profile.ShopProfileForm
import app.seller.profile.ShopProfileFormUpdate
import app.seller.state.StateUpdate
import app.seller.ui.LiveItemLambda
import app.seller.ui.SellerPageLambda
import app.seller.ui.SellerSectionLambda
import app.ui.components.Cards
import app.ui.components.SelectableChipRow
import app.ui.components.CommonComponents
import app.ui.components.Controls
import app.ui.components.AppTextField
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import app.ui.components.StatusTone
import app.ui.components.statusBadge
import app.ui.components.ButtonStyle
import app.ui.theme.LiveLabels
import app.ui.components.StatusLabel
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.SellerApplication
import shop.besarfeh.core.network.model.SellerLive
import app.ui.components.AppButton
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.util.formatWithSeparators

/**
 * Composable content for the seller screens; [branch] selects which section [invoke] renders.
 */
@Suppress("UNCHECKED_CAST")
class SellerScreenContent2(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val fifthCapture: Any?,
    @JvmField val branch: Int,
) : M2.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Builds the branch 1 instance, the quick-reply sheet. The arguments are reordered on the way
     * to the primary constructor: onReply goes to firstCapture, onDismiss to secondCapture,
     * selected to thirdCapture, onSelect to fourthCapture and colors to fifthCapture. Branch 1
     * casts fourthCapture to a callback and fifthCapture to ColorPalette, so the swap of colors
     * and onSelect here must stay in step with those casts.
     */
    constructor(
        onReply: M2.a_2<*>?,
        onDismiss: M2.a_2<*>?,
        selected: String?,
        colors: ColorPalette?,
        onSelect: M2.c_2<*, *>?
    ) : this(onReply, onDismiss, selected, onSelect, colors, 1)

    /**
     * Builds the branch 5 instance, the shop profile form. categories moves to firstCapture and
     * the rest shift one place: form to secondCapture, errors to thirdCapture, onChange to
     * fourthCapture, colors to fifthCapture. renderShopInfo relies on exactly this order.
     */
    constructor(
        form: ShopProfileForm?,
        errors: Map<*, *>?,
        onChange: M2.c_2<*, *>?,
        colors: ColorPalette?,
        categories: List<*>?
    ) : this(categories, form, errors, onChange, colors, 5)

    /**
     * Builds the branch 2 instance, the option list. options goes to firstCapture, visibleState to
     * secondCapture, selected to thirdCapture, onSelect to fourthCapture and colors to
     * fifthCapture. visibleState is handed on unchanged to each row's SelectAction. Branches 0, 3,
     * 4 and the application section have no secondary constructor and must be built through the
     * primary one with captures in the order their code casts them.
     */
    constructor(
        options: List<*>?,
        onSelect: M2.c_2<*, *>?,
        visibleState: S.Z_2<*>?,
        selected: Any?,
        colors: ColorPalette?
    ) : this(options, visibleState, selected, onSelect, colors, 2)

    /**
     * Only branch 4 reads p1, as a row scope; branch 5 passes it along and renderShopInfo ignores
     * it. p2 is always cast to the composer and p3 to a Number. Any branch value outside 0 to 5,
     * negatives included, falls to the application-details section in the else arm.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Used only as the company-name fallback in the application section; the other dash
        // fallbacks in this method write the same escape inline.
        val dash = "\u2014"
        val baseModifier = e0.l_2.a
        // Each remembered handler below compares composer.K() with this marker; a match means
        // nothing is held yet, so the handler is created and stored.
        val emptyMarker = S.l_2.a
        // Returned at the end for every branch except 5, which returns renderShopInfo's result,
        // the same z2.z_2.a value.
        val unit = z2.z_2.a
        when (branch) {
            // Row of slot cards, padded with spacers up to three entries.
            0 -> {
                val composer = p2 as S.q_2
                val changed = (p3 as Number).toInt()
                // Same skip test used by most branches: when p3 masked with 0x11 equals 16 and
                // composer.B() is true, only composer.O() runs and nothing is emitted. For
                // example, p3 = 16 with B() true skips, while p3 = 17 always renders.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The 1f spacing is used twice, as the fifth argument of the padding call and
                    // as the row arrangement gap, so changing it moves both together.
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val spacing = 1f
                    val padded = androidx.compose.foundation.layout.a_2.i(fillWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                    val rowPolicy = A.o0_2.b(A.i_2.h(spacing), e0.b_2.m, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, padded)
                    val constructor = C0.j_2.b
                    // Layout node sequence repeated in every branch: Y(), then l(constructor) when
                    // composer.O is set or h0() otherwise, then four S.d_2.V calls for policy,
                    // locals, hash and modifier. The hash step runs only when O is set or the
                    // stored K() differs from the hash read earlier. The order must match the
                    // other layouts, because each open is paired with a later p(true).
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, rowPolicy)
                    S.d_2.V(C0.j_2.e, composer, rowLocals)
                    val setHash = C0.j_2.g
                    if (composer.O || composer.K() != rowHash) {
                        kotlin.jvm.internal.j_2.y(rowHash, composer, rowHash, setHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, rowModifier)
                    val rowScope = A.s0_2.a
                    composer.U(1112450797)
                    // firstCapture holds positions into the two parallel lists below. Each entry
                    // must be a valid index into both secondCapture and thirdCapture, or the
                    // lookups throw IndexOutOfBoundsException.
                    val indices = firstCapture as List<*>
                    val iterator = indices.iterator()
                    while (iterator.hasNext()) {
                        val index = (iterator.next() as Number).toInt()
                        // secondCapture must be an ArrayList, not just any List, for this cast to
                        // pass. The slot's e field is used as the card title and its f field as
                        // the filled flag; f is cast to a non-null Boolean, so a null there
                        // throws.
                        val slot = (secondCapture as ArrayList<*>)[index] as z2.p_2<*, *, *>
                        val title = slot.e as String?
                        val filled = slot.f as Boolean
                        // The caption comes from the same index in the parallel thirdCapture list,
                        // and a null entry is allowed.
                        val caption = (thirdCapture as ArrayList<*>)[index] as String?
                        composer.U(1266874393)
                        val onSelect = fourthCapture as M2.c_2<*, *>?
                        val invalid = composer.f(onSelect) or composer.d(index)
                        var remembered = composer.K()
                        if (invalid || remembered == emptyMarker) {
                            // Each card gets its own IndexAction carrying its index, so a click
                            // reports that slot's position to onSelect rather than a shared value.
                            remembered = IndexAction(index, 0, onSelect)
                            composer.e0(remembered)
                        }
                        val onClick = remembered as M2.a_2<*>?
                        composer.p(false)
                        // Every card and every trailing spacer receives the same rowScope.a(1.0f,
                        // true) modifier, so real slots and placeholders are treated alike in the
                        // row.
                        val weighted = rowScope.a(1.0f, true)
                        // fifthCapture is called with each index, and its result is cast to
                        // Boolean? and passed as the card's last flag. It must accept an Int and
                        // return a Boolean or null.
                        Cards.SlotCard(
                            caption, title, filled, onClick, weighted,
                            (fifthCapture as M2.c_2<Any?, Any?>).invoke(index) as Boolean?, composer, 0
                        )
                    }
                    composer.p(false)
                    composer.U(1112457435)
                    // Tops the row up to three entries. With one index, 3 - 1 = 2 spacers are
                    // added. With three or more indices the range is empty and none are added, so
                    // a fourth slot simply adds a fourth card.
                    val placeholders = 3 - indices.size
                    for (i in 0 until placeholders) {
                        A.p_2.a(rowScope.a(1.0f, true), composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }

            // Bottom sheet with selectable quick replies and a reply button.
            1 -> {
                val composer = p2 as S.q_2
                val changed = (p3 as Number).toInt()
                // The skip test is written inverted here: the sheet is built unless the masked
                // bits equal 16 and B() is true, in which case the else arm calls composer.O().
                if ((changed and 0x11) != 16 || !composer.B()) {
                    val spacing = 12f
                    val columnPolicy = A.w_2.a(A.i_2.h(spacing), e0.b_2.p, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = e0.a_2.d(composer, baseModifier)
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
                    val setHash = C0.j_2.g
                    if (composer.O || composer.K() != columnHash) {
                        kotlin.jvm.internal.j_2.y(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = C0.j_2.d
                    S.d_2.V(setModifier, composer, columnModifier)
                    // The inner options row uses A.i_2.f as its arrangement instead of the 12f
                    // spacing that the surrounding column uses.
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val rowPolicy = A.o0_2.b(A.i_2.f, e0.b_2.m, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, fillWidth)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(setMeasurePolicy, composer, rowPolicy)
                    S.d_2.V(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowHash) {
                        kotlin.jvm.internal.j_2.y(rowHash, composer, rowHash, setHash)
                    }
                    S.d_2.V(setModifier, composer, rowModifier)
                    composer.U(824255934)
                    // Read once outside the loop, because every option's handler and the reply
                    // button share the same dismiss callback.
                    val onDismiss = secondCapture as M2.a_2<*>?
                    for (item in QuickReplies.options) {
                        // The option list comes from QuickReplies.options and not from a capture,
                        // so every instance shows the same choices. Only the highlighted one
                        // depends on thirdCapture.
                        val option = item as String?
                        val selected = option == thirdCapture as String?
                        val background = androidx.compose.foundation.a_2.b(
                            SellerComponents.clip(
                                androidx.compose.foundation.layout.c_2.k(baseModifier, 48f),
                                G.e_2.a
                            ),
                            if (selected) (fifthCapture as ColorPalette).selected else l0.t_2.f,
                            l0.O_2.a
                        )
                        val role = A.z_2.q(0, composer, 2129354383)
                        val onSelect = fourthCapture as M2.c_2<*, *>?
                        val invalid = composer.f(onSelect) or composer.f(option) or composer.f(onDismiss)
                        var remembered = composer.K()
                        if (invalid || remembered == emptyMarker) {
                            // SelectAction holds both callbacks, so a single tap can both report
                            // the option and close the sheet, depending on what SelectAction does
                            // with them.
                            remembered = SelectAction(onSelect, option, onDismiss)
                            composer.e0(remembered)
                        }
                        val onClick = remembered as M2.a_2<*>?
                        composer.p(false)
                        val clickable = androidx.compose.foundation.a_2.e(background, false, null, role, onClick, 3)
                        composer.U(2129356588)
                        // The semantics block is rebuilt on a change of selected or option only,
                        // since SelectionSemantics captures exactly these two values.
                        val semanticsInvalid = composer.g(selected) or composer.f(option)
                        var semanticsRemembered = composer.K()
                        if (semanticsInvalid || semanticsRemembered == emptyMarker) {
                            semanticsRemembered = SelectionSemantics(1, option, selected)
                            composer.e0(semanticsRemembered)
                        }
                        val properties = semanticsRemembered as M2.c_2<*, *>?
                        composer.p(false)
                        // Semantics are added after the clickable modifier, so they apply to the
                        // same tappable area as the click handler.
                        val withSemantics = J0.m_2.a(clickable, false, properties)
                        val boxPolicy = A.p_2.e(e0.b_2.h, false)
                        val boxHash = composer.P
                        val boxLocals = composer.m()
                        val boxModifier = e0.a_2.d(composer, withSemantics)
                        val boxConstructor = C0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(boxConstructor)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(C0.j_2.f, composer, boxPolicy)
                        S.d_2.V(C0.j_2.e, composer, boxLocals)
                        val boxSetHash = C0.j_2.g
                        if (composer.O || composer.K() != boxHash) {
                            kotlin.jvm.internal.j_2.y(boxHash, composer, boxHash, boxSetHash)
                        }
                        S.d_2.V(C0.j_2.d, composer, boxModifier)
                        // The option text uses TextStyles.labelStyle whether or not it is
                        // selected; selection shows only through the background colour.
                        P.Q0_2.b(
                            option, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.labelStyle, composer, 0, 0, 65534
                        )
                        // Pairs with the box's Y() opened for this option, so each option gets its
                        // own box.
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                    // The reply button spans the full width with a 48f value passed as its second
                    // size argument. It sits outside the options row, after that row and its group
                    // have been closed.
                    val buttonBounds = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 0.0f, 48f, 1
                    )
                    val buttonRole = A.z_2.q(0, composer, -1159014192)
                    val onReply = firstCapture as M2.a_2<*>?
                    val invalid = composer.f(onReply) or composer.f(onDismiss)
                    var remembered = composer.K()
                    if (invalid || remembered == emptyMarker) {
                        // ChainedAction receives both onReply and onDismiss with the fixed 10. The
                        // handler is rebuilt when either callback changes.
                        remembered = ChainedAction(10, onReply, onDismiss)
                        composer.e0(remembered)
                    }
                    val onClick = remembered as M2.a_2<*>?
                    composer.p(false)
                    val clickable = androidx.compose.foundation.a_2.e(buttonBounds, false, null, buttonRole, onClick, 3)
                    val centerVertically = e0.b_2.n
                    val buttonPolicy = A.o0_2.b(A.i_2.h(spacing), centerVertically, composer, 54)
                    val buttonHash = composer.P
                    val buttonLocals = composer.m()
                    val buttonModifier = e0.a_2.d(composer, clickable)
                    val buttonConstructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(buttonConstructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, buttonPolicy)
                    S.d_2.V(C0.j_2.e, composer, buttonLocals)
                    val buttonSetHash = C0.j_2.g
                    if (composer.O || composer.K() != buttonHash) {
                        kotlin.jvm.internal.j_2.y(buttonHash, composer, buttonHash, buttonSetHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, buttonModifier)
                    // The icon is drawn before the button label inside the same row, with a 22f
                    // size modifier.
                    P.x_2.a(A2.C_2.v(), null, androidx.compose.foundation.layout.c_2.k(baseModifier, 22f), 0L, composer, 432, 8)
                    // The button label is a fixed escaped text in TextStyles.buttonStyle.
                    P.Q0_2.b(
                        "\u067e\u0627\u0633\u062e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TextStyles.buttonStyle, composer, 6, 0, 65534
                    )
                    // Two p(true) calls close the button row and then the outer column opened at
                    // the start of this branch; removing either breaks the pairing with the
                    // earlier Y() calls.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.O()
                }
            }

            // Bottom sheet listing options, with a check mark on the selected one.
            2 -> {
                val composer = p2 as S.q_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(375506129)
                    // firstCapture must be a List of z2.j_2 pairs. Each pair's d field acts as the
                    // key and its e field as the shown label.
                    for (option in firstCapture as List<z2.j_2<*, *>>) {
                        val key = option.d
                        val label = option.e as String?
                        val rowBounds = androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 0.0f, 48f, 1
                        )
                        val role = A.z_2.q(0, composer, 2053852575)
                        val onSelect = fourthCapture as M2.c_2<*, *>?
                        val invalid = composer.f(onSelect) or composer.h(key)
                        var remembered = composer.K()
                        if (invalid || remembered == emptyMarker) {
                            // SelectAction gets the key, the captured visible-state holder from
                            // secondCapture and the fixed 15. Rows therefore differ only by key.
                            remembered = SelectAction(onSelect, key, secondCapture as S.Z_2<*>?, 15)
                            composer.e0(remembered)
                        }
                        val onClick = remembered as M2.a_2<*>?
                        composer.p(false)
                        // The row's clickable area is the full-width bounds; the 16f and 8f
                        // padding is applied outside the clickable modifier.
                        val padded = androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.a_2.e(rowBounds, false, null, role, onClick, 3), 16f, 8f
                        )
                        val centerVertically = e0.b_2.n
                        val rowPolicy = A.o0_2.b(A.i_2.a, centerVertically, composer, 48)
                        val rowHash = composer.P
                        val rowLocals = composer.m()
                        val rowModifier = e0.a_2.d(composer, padded)
                        val constructor = C0.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.h0()
                        }
                        S.d_2.V(C0.j_2.f, composer, rowPolicy)
                        S.d_2.V(C0.j_2.e, composer, rowLocals)
                        val setHash = C0.j_2.g
                        if (composer.O || composer.K() != rowHash) {
                            kotlin.jvm.internal.j_2.y(rowHash, composer, rowHash, setHash)
                        }
                        S.d_2.V(C0.j_2.d, composer, rowModifier)
                        val rowScope = A.s0_2.a
                        // The selected row is the one whose key equals thirdCapture. It is drawn
                        // in buttonStyle and the others in bodyStyle, and the same test decides
                        // the check mark below.
                        val labelStyle = if (key == thirdCapture) TextStyles.buttonStyle else TextStyles.bodyStyle
                        P.Q0_2.b(
                            label, rowScope.a(1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelStyle, composer, 0, 0, 65532
                        )
                        composer.U(1307418828)
                        if (key == thirdCapture) {
                            // The check mark is drawn in the palette's success colour over
                            // buttonStyle, so fifthCapture must be a ColorPalette even if no row
                            // matches.
                            P.Q0_2.b(
                                "\u2713", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null,
                                L0.H_2.a(
                                    TextStyles.buttonStyle, (fifthCapture as ColorPalette).success, 0L, null, null, null,
                                    0L, null, null, 0, 0, 0L, null, null, 16777214
                                ), composer, 6, 0, 65534
                            )
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                    composer.p(false)
                    // A fixed spacer built with a 16f value follows the list, and it is drawn even
                    // when firstCapture is empty.
                    A.p_2.a(androidx.compose.foundation.layout.c_2.f(baseModifier, 16f), composer, 6)
                }
            }

            // Seller lives page: header, application banner, status filter and paged list.
            3 -> {
                val composer = p2 as S.q_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The navigation holder can be null. It is passed into the header action, the
                    // application-banner handler, the empty-state action and the list item lambda.
                    val navController = firstCapture as E1.J_2?
                    SellerComponents.SellerPageHeader(
                        "\u0644\u0627\u06cc\u0648\u0647\u0627", null,
                        "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc\u060c \u0634\u0631\u0648\u0639 \u067e\u062e\u0634 \u0648 \u06af\u0632\u0627\u0631\u0634 \u0644\u0627\u06cc\u0648\u0647\u0627",
                        null, null, a0.f_2.d(-1836617398, SellerPageLambda(navController, 20), composer), composer, 196998, 26
                    )
                    // fourthCapture must be a state holder whose value is a Me or null. Both a
                    // null Me and a null applicationStatus fall back to APPROVED through the elvis
                    // operator.
                    val me = (fourthCapture as S.Z_2<*>).value as Me?
                    val status = me?.applicationStatus ?: ApplicationStatus.APPROVED
                    composer.U(1649274668)
                    // The banner's NavigateAction, built with the fixed 3, is rebuilt only when
                    // composer.h reports that the navigation holder changed.
                    val navChanged = composer.h(navController)
                    var navRemembered = composer.K()
                    if (navChanged || navRemembered == emptyMarker) {
                        navRemembered = NavigateAction(navController, 3)
                        composer.e0(navRemembered)
                    }
                    val onOpenApplication = navRemembered as M2.a_2<*>?
                    composer.p(false)
                    SellerComponents.ApplicationStatusBanner(status, onOpenApplication, null, composer, 0)
                    // secondCapture is the status filter holder. The chip row reads its value, and
                    // StateUpdate(statusFilter, 20) is its change handler, rebuilt when the holder
                    // itself changes.
                    val statusFilter = secondCapture as S.Z_2<*>
                    val selectedStatus = statusFilter.value as LiveStatus?
                    composer.U(1649276686)
                    val filterChanged = composer.f(statusFilter)
                    var filterRemembered = composer.K()
                    if (filterChanged || filterRemembered == emptyMarker) {
                        filterRemembered = StateUpdate(statusFilter, 20)
                        composer.e0(filterRemembered)
                    }
                    val onFilter = filterRemembered as M2.c_2<*, *>?
                    composer.p(false)
                    // The chip choices come from LiveFilterDefaults.statusOptions; the current
                    // value may be null.
                    SelectableChipRow(selectedStatus, onFilter, LiveFilterDefaults.statusOptions, null, composer, 0)
                    val pagingState = thirdCapture as PagedListState
                    // The checks run in order: loading first, then error, then empty items, then
                    // the list. A load with a stored error still shows the loading indicator, and
                    // an empty list with an error shows the error state.
                    if (pagingState.isLoading) {
                        composer.U(1649278704)
                        SellerComponents.LoadingIndicator(0, 0, composer, 0, 3)
                        composer.p(false)
                    } else if (pagingState.error != null) {
                        composer.U(1649280309)
                        val error = pagingState.error
                        composer.U(1649281331)
                        val retryChanged = composer.f(pagingState)
                        var retryRemembered = composer.K()
                        if (retryChanged || retryRemembered == emptyMarker) {
                            // Retry uses PagingAction with 3 while the load-more footer uses
                            // PagingAction with 4 on the same paging state; each is rebuilt when
                            // composer.f reports the paging state changed.
                            retryRemembered = PagingAction(pagingState, 3)
                            composer.e0(retryRemembered)
                        }
                        val onRetry = retryRemembered as M2.a_2<*>?
                        composer.p(false)
                        ErrorState(error, onRetry, null, null, composer, 0, 12)
                        composer.p(false)
                    } else if (pagingState.items.isEmpty()) {
                        composer.U(1649283489)
                        // Looks up the display label for the current filter. A null filter or a
                        // status missing from LiveLabels.liveStatusLabels gives a null label, so
                        // the title is built with an empty middle part.
                        val statusLabel = (LiveLabels.liveStatusLabels as Map<LiveStatus?, StatusLabel?>)[statusFilter.value as LiveStatus?]
                        val statusName: String? = if (statusLabel != null) {
                            statusLabel.text
                        } else {
                            null
                        }
                        val title = "\u0644\u0627\u06cc\u0648\u06cc " + (statusName ?: "") +
                            " \u0646\u062f\u0627\u0631\u06cc\u062f"
                        val currentStatus = statusFilter.value as LiveStatus?
                        val draft = LiveStatus.DRAFT
                        // The hint is shown only when the filter is DRAFT or SCHEDULED. For any
                        // other status, and for a null filter, it is null.
                        val hint = if (currentStatus != draft && statusFilter.value as LiveStatus? != LiveStatus.SCHEDULED) null
                        else "\u06cc\u06a9 \u0644\u0627\u06cc\u0648 \u0628\u0633\u0627\u0632\u06cc\u062f \u0648 \u0628\u0627 \u062d\u0631\u0627\u062c \u06cc\u0627 \u062a\u062e\u0641\u06cc\u0641 \u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644 \u0628\u0641\u0631\u0648\u0634\u06cc\u062f."
                        composer.U(1649291565)
                        // Applies the same DRAFT or SCHEDULED test as the hint, so the empty state
                        // gets its action, SellerPageLambda with 21, only together with the hint.
                        val action: a0.a_2? = if (statusFilter.value as LiveStatus? != draft && statusFilter.value as LiveStatus? != LiveStatus.SCHEDULED)
                            null else a0.f_2.d(-441746708, SellerPageLambda(navController, 21), composer)
                        composer.p(false)
                        EmptyState(title, null, hint, null, action, composer, 0, 10)
                        composer.p(false)
                    } else {
                        composer.U(-411390661)
                        // Items are drawn by LiveItemLambda with the navigation holder and the
                        // fifthCapture state holder, which may be null.
                        SellerComponents.LiveList(
                            pagingState.items, null,
                            a0.f_2.d(2020517879, LiveItemLambda(navController, fifthCapture as S.Z_2<*>?, 3), composer),
                            composer, 384
                        )
                        // The footer gets isAppending and endReached from the same paging state,
                        // so it can show progress or the end of the list without a separate query.
                        val loadingMore = pagingState.isAppending
                        val endReached = pagingState.endReached
                        composer.U(1649305365)
                        val loadChanged = composer.f(pagingState)
                        var loadRemembered = composer.K()
                        if (loadChanged || loadRemembered == emptyMarker) {
                            loadRemembered = PagingAction(pagingState, 4)
                            composer.e0(loadRemembered)
                        }
                        val onLoadMore = loadRemembered as M2.a_2<*>?
                        composer.p(false)
                        SellerComponents.LoadMoreFooter(loadingMore, endReached, onLoadMore, composer, 0)
                        composer.p(false)
                    }
                }
            }

            // Live row card: thumbnail, title, date, badges, counts and actions.
            4 -> {
                // Unlike the other branches, this one draws inside a row scope passed in p1, so it
                // must be called with that scope as its first argument.
                val rowScope = p1 as A.r0_2
                val composer = p2 as S.q_2
                val changed = (p3 as Number).toInt()
                // If bits 6 of p3 are clear, 4 or 2 is added depending on whether composer.f
                // reports the row scope changed. For example, p3 = 0 with f true gives dirty = 4;
                // 4 and 0x13 is 0, not 18, so the card renders.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // firstCapture must be a non-null SellerLive; it supplies the cover, title,
                    // date, type, counts, status and note used below.
                    val live = firstCapture as SellerLive
                    // The thumbnail is drawn before the weighted column, so it keeps its own 64
                    // size while the column takes the rest of the row.
                    SellerComponents.Thumbnail(64, 384, composer, null, live.cover)
                    val weighted = rowScope.a(1.0f, true)
                    val spacing = 6f
                    val columnPolicy = A.w_2.a(A.i_2.h(spacing), e0.b_2.p, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = e0.a_2.d(composer, weighted)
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
                    val setHash = C0.j_2.g
                    if (composer.O || composer.K() != columnHash) {
                        kotlin.jvm.internal.j_2.y(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = C0.j_2.d
                    S.d_2.V(setModifier, composer, columnModifier)
                    val titleStyle = TextStyles.buttonStyle
                    // The title is drawn in buttonStyle, and 2 is passed as one of its numeric
                    // text arguments.
                    P.Q0_2.b(
                        live.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, titleStyle,
                        composer, 0, 3072, 57342
                    )
                    // TimeFormatter.format turns startsAt into the date caption shown under the
                    // title.
                    val startsAt = TimeFormatter.format(live.startsAt)
                    val captionStyle = TextStyles.captionStyle
                    val colors = secondCapture as ColorPalette
                    P.Q0_2.b(
                        startsAt, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534
                    )
                    val arrangement = A.i_2.h(spacing)
                    val centerVertically = e0.b_2.n
                    val badgesPolicy = A.o0_2.b(arrangement, centerVertically, composer, 54)
                    val badgesHash = composer.P
                    val badgesLocals = composer.m()
                    val badgesModifier = e0.a_2.d(composer, baseModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(setMeasurePolicy, composer, badgesPolicy)
                    S.d_2.V(setLocals, composer, badgesLocals)
                    if (composer.O || composer.K() != badgesHash) {
                        kotlin.jvm.internal.j_2.y(badgesHash, composer, badgesHash, setHash)
                    }
                    S.d_2.V(setModifier, composer, badgesModifier)
                    val liveTypeNames = LiveLabels.liveTypeNames
                    val type = live.type
                    // A live type missing from LiveLabels.liveTypeNames shows an empty Info badge
                    // rather than no badge.
                    val typeName = (liveTypeNames as Map<LiveType?, String?>)[type]
                    statusBadge(typeName ?: "", null, StatusTone.Info, null, composer, 384, 10)
                    composer.U(1890437804)
                    // thirdCapture is an optional StatusLabel; with null the status badge is left
                    // out and only the type badge stays.
                    val statusLabel = thirdCapture as StatusLabel?
                    if (statusLabel != null) {
                        val tone = statusLabel.tone
                        statusBadge(statusLabel.text, null, tone, null, composer, 0, 10)
                    }
                    composer.p(false)
                    composer.p(true)
                    // Auction lives count their auction items and all others count products. For
                    // example, an AUCTION live with 3 auction items and 10 products shows 3.
                    val count = (if (type == LiveType.AUCTION) live.auctionItems else live.products).size
                    // The choice depends on the enum's ordinal, so reordering LiveStatus values
                    // changes which layout each status gets. Ordinals 2 and 3 show the combined
                    // count, viewer and order line, ordinal 4 shows the status note, and every
                    // other ordinal shows the count with a readiness badge.
                    val ordinal = live.status.ordinal
                    if (ordinal != 2 && ordinal != 3) {
                        if (ordinal != 4) {
                            composer.U(-227151748)
                            val countPolicy = A.o0_2.b(A.i_2.h(spacing), centerVertically, composer, 54)
                            val countHash = composer.P
                            val countLocals = composer.m()
                            val countModifier = e0.a_2.d(composer, baseModifier)
                            composer.Y()
                            if (composer.O) {
                                composer.l(constructor)
                            } else {
                                composer.h0()
                            }
                            S.d_2.V(setMeasurePolicy, composer, countPolicy)
                            S.d_2.V(setLocals, composer, countLocals)
                            if (composer.O || composer.K() != countHash) {
                                kotlin.jvm.internal.j_2.y(countHash, composer, countHash, setHash)
                            }
                            S.d_2.V(setModifier, composer, countModifier)
                            P.Q0_2.b(
                                formatWithSeparators(count) + " \u0642\u0644\u0645", null, 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null,
                                L0.H_2.a(captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                                    16777214), composer, 0, 0, 65534
                            )
                            // Only Readiness.READY gives the Success badge; every other readiness
                            // value, and null, gives the Warning badge.
                            val ready = Readiness.READY
                            val readiness = live.readiness
                            statusBadge(
                                if (readiness == ready) "\u0622\u0645\u0627\u062f\u0647" else "\u0646\u0627\u0642\u0635",
                                null, if (readiness == ready) StatusTone.Success else StatusTone.Warning, null, composer, 0, 10
                            )
                            composer.p(true)
                            composer.p(false)
                        } else {
                            composer.U(-227155380)
                            // A null statusNote falls back to the escaped dash text.
                            val statusNote = live.statusNote
                            P.Q0_2.b(
                                statusNote ?: "\u2014", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null,
                                L0.H_2.a(captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                                    16777214), composer, 0, 0, 65534
                            )
                            composer.p(false)
                        }
                    } else {
                        composer.U(-227161668)
                        // Count, viewerCount and orderCount each go through formatWithSeparators
                        // and are joined into one caption line with fixed escaped separators.
                        P.Q0_2.b(
                            formatWithSeparators(count) + " \u0642\u0644\u0645 \u00b7 " + formatWithSeparators(live.viewerCount) +
                                " \u0628\u06cc\u0646\u0646\u062f\u0647 \u00b7 " + formatWithSeparators(live.orderCount) +
                                " \u0633\u0641\u0627\u0631\u0634", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null,
                            L0.H_2.a(captionStyle, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                                16777214), composer, 0, 0, 65534
                        )
                        composer.p(false)
                    }
                    // The action row is built by SellerSectionLambda from the live, the
                    // fourthCapture callback and the fifthCapture callback. Both callbacks may be
                    // null.
                    SellerLayouts.ActionRow(
                        null,
                        a0.f_2.d(-1490239535, SellerSectionLambda(live, fourthCapture as M2.c_2<*, *>?, fifthCapture as M2.a_2<*>?), composer),
                        composer, 48
                    )
                    composer.p(true)
                }
            }

            5 -> return renderShopInfo(p1, p2, p3)

            // Application details section with the continue-activation button.
            else -> {
                val composer = p2 as S.q_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The skeleton choice is made on firstCapture's application, but the rows are
                    // built from secondCapture. Both must describe the same application for the
                    // section to be consistent.
                    if ((firstCapture as ApplicationUiState).application == null) {
                        composer.U(91657155)
                        CommonComponents.Skeleton(null, null, 120, null, composer, 384, 11)
                        composer.p(false)
                    } else {
                        composer.U(-1453543068)
                        // Three rows are always built. The seller-type row shows the business or
                        // individual text and falls back to the dash for null or any other
                        // SellerType.
                        val application = secondCapture as SellerApplication?
                        val rows = A2.o_2.T(
                            arrayOf(
                                InfoRow(
                                    label = "\u0634\u0628\u0627",
                                    content = a0.f_2.d(-2068889061, ApplicationFieldContent(application, 1), composer)
                                ),
                                InfoRow(
                                    label = "\u0648\u0636\u0639\u06cc\u062a \u0634\u0628\u0627",
                                    content = a0.f_2.d(-1410506182, ApplicationFieldContent(application, 2), composer)
                                ),
                                InfoRow(
                                    label = "\u0646\u0648\u0639 \u0641\u0631\u0648\u0634\u0646\u062f\u0647",
                                    value = when (application?.sellerType) {
                                        SellerType.BUSINESS -> "\u06a9\u0633\u0628\u200c\u0648\u06a9\u0627\u0631"
                                        SellerType.INDIVIDUAL -> "\u0634\u062e\u0635\u06cc"
                                        else -> "\u2014"
                                    }
                                )
                            )
                        )
                        composer.U(91676291)
                        // Only BUSINESS sellers get two more rows, company name and the
                        // ApplicationFieldContent with 0, so the list has three or five rows.
                        if (application?.sellerType == SellerType.BUSINESS) {
                            rows.add(
                                InfoRow(
                                    label = "\u0634\u0631\u06a9\u062a",
                                    value = application?.companyName ?: dash
                                )
                            )
                            rows.add(
                                InfoRow(
                                    label = "\u0634\u0645\u0627\u0631\u0647 \u062b\u0628\u062a",
                                    content = a0.f_2.d(-217567620, ApplicationFieldContent(application, 0), composer)
                                )
                            )
                        }
                        composer.p(false)
                        SellerComponents.InfoRows(rows, null, composer, 0)
                        composer.p(false)
                    }
                    // The caption under the rows is drawn in both cases, under the skeleton as
                    // well as under the loaded rows.
                    P.Q0_2.b(
                        "\u0628\u0631\u0627\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u0634\u0628\u0627 \u06cc\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062b\u0628\u062a\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 \u00ab\u0627\u062f\u0627\u0645\u0647 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc\u00bb \u0627\u0642\u062f\u0627\u0645 \u06a9\u0646\u06cc\u062f\u061b \u062a\u063a\u06cc\u06cc\u0631 \u0634\u0628\u0627 \u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u062a\u0623\u06cc\u06cc\u062f \u0645\u062c\u062f\u062f \u0627\u0633\u062a.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(
                            TextStyles.captionStyle, (thirdCapture as ColorPalette).textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                            null, null, 16777214
                        ), composer, 6, 0, 65534
                    )
                    val draft = ApplicationStatus.DRAFT
                    // fourthCapture is the application status that decides the button; it is
                    // separate from any status inside firstCapture.
                    val status = fourthCapture as ApplicationStatus?
                    if (status == draft || status == ApplicationStatus.NEEDS_CHANGES || status == ApplicationStatus.NOT_STARTED) {
                        // The continue button appears only for DRAFT, NEEDS_CHANGES or
                        // NOT_STARTED. Any other status, or null, shows no button.
                        composer.U(91696825)
                        val navController = fifthCapture as E1.J_2?
                        val navChanged = composer.h(navController)
                        var remembered = composer.K()
                        if (navChanged || remembered == emptyMarker) {
                            // NavigateAction with 23 is rebuilt only when composer.h reports that
                            // the navigation holder changed.
                            remembered = NavigateAction(navController, 23)
                            composer.e0(remembered)
                        }
                        val onContinue = remembered as M2.a_2<*>?
                        composer.p(false)
                        // The button uses ButtonStyle.Secondary and receives true in its sixth
                        // argument.
                        AppButton(
                            "\u0627\u062f\u0627\u0645\u0647 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc",
                            onContinue, null, ButtonStyle.Secondary, null, true, false, false, null, composer, 199686, 468
                        )
                    }
                }
            }
        }
        return unit
    }

    // Shop profile form: logo, name, handle, description, categories and city.
    private fun renderShopInfo(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S.q_2
        val changed = (p3 as Number).toInt()
        // Uses the same skip test as invoke's branches: masked bits equal to 16 with B() true
        // means only composer.O() runs.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val spacing = 6f
            val arrangement = A.i_2.h(spacing)
            val baseModifier = e0.l_2.a
            val start = e0.b_2.p
            val columnPolicy = A.w_2.a(arrangement, start, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = e0.a_2.d(composer, baseModifier)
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
            val setHash = C0.j_2.g
            if (composer.O || composer.K() != columnHash) {
                kotlin.jvm.internal.j_2.y(columnHash, composer, columnHash, setHash)
            }
            val setModifier = C0.j_2.d
            S.d_2.V(setModifier, composer, columnModifier)
            // secondCapture must be a non-null ShopProfileForm; every field below reads its
            // current value from it.
            val form = secondCapture as ShopProfileForm
            val logo: Media? = form.logo
            // A present logo is turned into the picker's image list by
            // MediaMappers.toSelectedImages; a null logo gives A2.w_2.d instead.
            val images: List<*> = if (logo != null) MediaMappers.toSelectedImages(logo) else A2.w_2.d
            composer.U(1825978926)
            val onChange = fourthCapture as M2.c_2<*, *>?
            val logoInvalid = composer.f(onChange) or composer.h(form)
            var logoUpdate = composer.K()
            val emptyMarker = S.l_2.a
            if (logoInvalid || logoUpdate == emptyMarker) {
                // The fixed numbers 5 to 9 passed to ShopProfileFormUpdate are the only thing that
                // tells the logo, name, handle, description and city handlers apart.
                logoUpdate = ShopProfileFormUpdate(onChange, form, 5)
                composer.e0(logoUpdate)
            }
            val onLogoChange = logoUpdate as M2.c_2<*, *>?
            composer.p(false)
            // The picker gets ImageKind.AVATAR and 1, with the logo list and handler built above.
            Controls.ImagePicker(images, onLogoChange, null, ImageKind.AVATAR, 1, false, composer, 224256, 4)
            val captionStyle = L0.H_2.a(
                TextStyles.captionStyle, (fifthCapture as ColorPalette).textSecondary, 0L, null, null, null, 0L, null, null, 0, 0, 0L, null, null,
                16777214
            )
            P.Q0_2.b(
                "\u062a\u0635\u0648\u06cc\u0631 \u06cc\u0627 \u0644\u0648\u06af\u0648\u06cc \u0641\u0631\u0648\u0634\u06af\u0627\u0647 (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65534
            )
            // Pairs with the Y() opened at the top of the form. Only the picker and its caption
            // sit between them; the text fields come after.
            composer.p(true)
            // thirdCapture must be a Map from field keys to error text. A missing key gives null,
            // which the field receives as no error.
            val errors = thirdCapture as Map<String, String?>
            val nameError = errors["name"]
            composer.U(2135540384)
            val nameInvalid = composer.f(onChange) or composer.h(form)
            var nameUpdate = composer.K()
            if (nameInvalid || nameUpdate == emptyMarker) {
                nameUpdate = ShopProfileFormUpdate(onChange, form, 6)
                composer.e0(nameUpdate)
            }
            val onNameChange = nameUpdate as M2.c_2<*, *>?
            composer.p(false)
            AppTextField(
                form.name, onNameChange, null, "\u0646\u0627\u0645 \u0641\u0631\u0648\u0634\u06af\u0627\u0647", null, nameError, null,
                true, false, null, false, false, false, 0, null, 0, 0, null, null, null, composer, 12585984, 0, 1048404
            )
            // The handle field reads its error from the handle key, with its own hint text and "@"
            // passed as a fixed argument.
            val handleError = errors["handle"]
            composer.U(2135545100)
            val handleInvalid = composer.f(onChange) or composer.h(form)
            var handleUpdate = composer.K()
            if (handleInvalid || handleUpdate == emptyMarker) {
                handleUpdate = ShopProfileFormUpdate(onChange, form, 7)
                composer.e0(handleUpdate)
            }
            val onHandleChange = handleUpdate as M2.c_2<*, *>?
            composer.p(false)
            AppTextField(
                form.handle, onHandleChange, null,
                "\u0634\u0646\u0627\u0633\u0647 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 (handle)",
                "\u062d\u0631\u0648\u0641 \u06a9\u0648\u0686\u06a9 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc\u060c \u0639\u062f\u062f\u060c \u0646\u0642\u0637\u0647 \u0648 _ \u2014 \u06f3 \u062a\u0627 \u06f3\u06f0 \u0646\u0648\u06cc\u0633\u0647",
                handleError, null, true, true, "@", false, false, false, 0, null, 0, 0, null, null, null, composer, 918580224, 0,
                1047620
            )
            composer.U(2135554823)
            val descriptionInvalid = composer.f(onChange) or composer.h(form)
            var descriptionUpdate = composer.K()
            if (descriptionInvalid || descriptionUpdate == emptyMarker) {
                descriptionUpdate = ShopProfileFormUpdate(onChange, form, 8)
                composer.e0(descriptionUpdate)
            }
            val onDescriptionChange = descriptionUpdate as M2.c_2<*, *>?
            composer.p(false)
            // The description field has no error lookup and passes 300 as its length limit.
            val maxLength: Int? = 300
            AppTextField(
                form.description, onDescriptionChange, null,
                "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0641\u0631\u0648\u0634\u06af\u0627\u0647", null, null,
                null, false, false, 0, maxLength, composer, 3072, 6, 1012
            )
            // Opens a second layout so the categories label, chips and error stay together, using
            // the same spacing and alignment as the outer block.
            val categoriesPolicy = A.w_2.a(A.i_2.h(spacing), start, composer, 6)
            val categoriesHash = composer.P
            val categoriesLocals = composer.m()
            val categoriesModifier = e0.a_2.d(composer, baseModifier)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            S.d_2.V(setMeasurePolicy, composer, categoriesPolicy)
            S.d_2.V(setLocals, composer, categoriesLocals)
            if (composer.O || composer.K() != categoriesHash) {
                kotlin.jvm.internal.j_2.y(categoriesHash, composer, categoriesHash, setHash)
            }
            S.d_2.V(setModifier, composer, categoriesModifier)
            val labelStyle = TextStyles.labelStyle
            P.Q0_2.b(
                "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627 *", null, 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65534
            )
            // The chips come from SellerSectionLambda with the categories list from firstCapture,
            // which may be null, plus the form, onChange and the fixed 4.
            SellerLayouts.ChipFlow(
                null, a0.f_2.d(-2091978534, SellerSectionLambda(firstCapture as List<*>?, form, onChange, 4), composer), composer, 48, 1
            )
            // The categories error is read here directly from the errors map, under the chips.
            SellerComponents.FieldError(errors["categories"], composer, 0)
            // Closes the categories block, so the city field that follows sits outside it.
            composer.p(true)
            val cityError = errors["city"]
            composer.U(2135574624)
            val cityInvalid = composer.f(onChange) or composer.h(form)
            var cityUpdate = composer.K()
            if (cityInvalid || cityUpdate == emptyMarker) {
                // The city handler uses 9 and the same onChange and form invalidation as the other
                // fields.
                cityUpdate = ShopProfileFormUpdate(onChange, form, 9)
                composer.e0(cityUpdate)
            }
            val onCityChange = cityUpdate as M2.c_2<*, *>?
            composer.p(false)
            AppTextField(
                form.city, onCityChange, null, "\u0634\u0647\u0631",
                "\u0641\u0642\u0637 \u0634\u0647\u0631 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f\u061b \u0646\u0634\u0627\u0646\u06cc \u0634\u0645\u0627 \u0639\u0645\u0648\u0645\u06cc \u0646\u06cc\u0633\u062a.",
                cityError, null, true, false, null, false, false, false, 0, null, 0, 0, null, null, null, composer, 12610560, 0,
                1048388
            )
        }
        // Returns the same z2.z_2.a value invoke returns for the other branches.
        return z2.z_2.a
    }
}
