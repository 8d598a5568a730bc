/*
 * Supplies composable content tied to a nav controller and a shared state holder through a
 * three-argument function, with kind choosing one of four bodies. Kind 0 takes a wide flag and, by
 * the ScreenState ordinal in state, shows a loading view, a prompt, or one of two adaptive
 * containers. Kind 1 runs a node setup sequence and then shows a fixed text and two buttons. Kind
 * 2 hands the list in state to a setup section, and the remaining kinds draw a card for one
 * SellerLive. Callbacks come from composer.K() and are rebuilt and passed to composer.e0 only when
 * their inputs report a change or the value read equals S.l_2.a.
 */
package app.dispute

import app.callbacks.StateSetter
import app.common.PairCallback
import app.common.StateCallback
import app.navigation.NavStateCallback
import app.seller.live.LiveScreens
import app.seller.live.LiveSetupScreens
import app.seller.live.NavCallback
import app.ui.common.CommonViews
import app.ui.common.LoadingViews
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.SellerLive

class SellerLiveContent(
    val navController: E1.J_2,
    val state: S.Z_2,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // A value from composer.K() equal to emptySlot forces a new callback to be built in every
        // branch that checks it.
        val emptySlot = S.l_2.a
        when (kind) {
            0 -> {
                val wide = arg1 as Boolean
                val composer = arg2 as S.q_2
                var changed = (arg3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // When bits 0x6 are clear, they are filled as 4 if composer.g(wide) returns
                    // true and 2 otherwise; e.g. changed 16 with g false gives 18, and the body
                    // then runs only if composer.B() is false.
                    changed = changed or (if (!composer.g(wide)) 2 else 4)
                }
                if ((changed and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // Picks the content for the current screen state.
                    when ((state.value as ScreenState).ordinal) {
                        0 -> {
                            composer.U(1510913133)
                            LoadingViews.loading(wide, null, composer, changed and 0xe)
                            composer.p(false)
                        }
                        1 -> {
                            composer.U(1510914894)
                            // statePrompt takes wide as its second argument, so wide's bits move
                            // up by 3 from 0x0e to 0x70; e.g. changed 4 gives 32.
                            CommonViews.statePrompt(navController, wide, null, composer, (changed shl 3) and 0x70)
                            composer.p(false)
                        }
                        2 -> {
                            composer.U(1510916636)
                            // Both container branches keep wide's bits 0x0e and add 0x30. Ordinal
                            // 2 passes the shared defaultContent, while ordinal 3 wraps a
                            // NavigationContent of kind 0 through a0.f_2.d.
                            AdaptiveLayout.container(
                                (changed and 0xe) or 0x30, composer, DisputeSingletons.defaultContent, wide
                            )
                            composer.p(false)
                        }
                        3 -> {
                            composer.U(1510918782)
                            AdaptiveLayout.container(
                                (changed and 0xe) or 0x30,
                                composer,
                                a0.f_2.d(-442718781, NavigationContent(navController, 0), composer),
                                wide
                            )
                            composer.p(false)
                        }
                        else -> {
                            // An ordinal outside 0..3 still makes the U and p(false) calls before
                            // NoWhenBranchMatchedException is thrown.
                            composer.U(1510911786)
                            composer.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                return Unit
            }
            1 -> {
                arg1 as A.A_2
                val composer = arg2 as S.q_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = A.i_2.h(12)
                    val modifier = e0.l_2.a
                    val measurePolicy = A.w_2.a(arrangement, e0.b_2.p, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = e0.a_2.d(composer, modifier)
                    val constructor = C0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(C0.j_2.f, composer, measurePolicy)
                    S.d_2.V(C0.j_2.e, composer, locals)
                    val setKeyHash = C0.j_2.g
                    // keyHash goes to kotlin.jvm.internal.j_2.y only when composer.O is true or
                    // composer.K() returns a different value, so an equal value causes no call.
                    if (composer.O || composer.K() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.V(C0.j_2.d, composer, materialized)
                    P.Q0_2.b(
                        "\u0628\u0631\u0627\u06cc \u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0631\u062a\u060c \u0646\u0627\u0645 \u0648 \u06a9\u062f \u0645\u0644\u06cc \u0634\u0645\u0627 \u0628\u0627\u06cc\u062f \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f\u0647 \u0628\u0627\u0634\u062f \u062a\u0627 \u06a9\u0627\u0631\u062a \u0628\u0627 \u0647\u0648\u06cc\u062a \u0634\u0645\u0627 \u062a\u0637\u0628\u06cc\u0642 \u062f\u0627\u062f\u0647 \u0634\u0648\u062f.",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle,
                        composer, 6, 0, 65534
                    )
                    val size = ButtonSize.Lg
                    composer.U(373650278)
                    val navChanged = composer.h(navController)
                    var completeAction = composer.K()
                    // onComplete is rebuilt when composer.h(navController) is true or the value
                    // read is emptySlot, so a new controller gets a fresh NavStateCallback; state
                    // is not part of this check.
                    if (navChanged || completeAction === emptySlot) {
                        completeAction = NavStateCallback(24, navController, state)
                        composer.e0(completeAction)
                    }
                    val onComplete = completeAction as Function0<*>
                    composer.p(false)
                    CommonViews.button(
                        "\u062a\u06a9\u0645\u06cc\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0647\u0648\u06cc\u062a\u06cc",
                        onComplete, null, null, size, true, false, false, null, composer, 221190, 460
                    )
                    val style = ButtonStyle.Ghost
                    composer.U(373655231)
                    var laterAction = composer.K()
                    // This action depends only on state and is built just once; later passes reuse
                    // whatever composer.K() returns.
                    if (laterAction === emptySlot) {
                        laterAction = StateCallback(state, 5)
                        composer.e0(laterAction)
                    }
                    val onLater = laterAction as Function0<*>
                    composer.p(false)
                    CommonViews.button(
                        "\u0628\u0639\u062f\u0627\u064b", onLater, null, style, null, true, false, false, null, composer,
                        199734, 468
                    )
                    composer.p(true)
                }
                return Unit
            }
            2 -> {
                arg1 as A.A_2
                val composer = arg2 as S.q_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // state.value must be a List here; any other type makes the cast throw
                    // ClassCastException.
                    val items = state.value as List<*>
                    composer.U(-950202108)
                    var setter = composer.K()
                    // The setter is built once, with no input check, and reused afterwards.
                    if (setter === emptySlot) {
                        setter = StateSetter(state, 19)
                        composer.e0(setter)
                    }
                    val onChange = setter as Function1<*, *>
                    composer.p(false)
                    LiveSetupScreens.section(navController, items, onChange, composer, 384)
                }
                return Unit
            }
            else -> {
                val live = arg1 as SellerLive
                val composer = arg2 as S.q_2
                var changed = (arg3 as Number).toInt()
                // When bits 0x6 are clear, bit 0x8 picks composer.f(live) if clear or
                // composer.h(live) if set, and a true result adds 4, false adds 2.
                if ((changed and 6) == 0) {
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.f(live) else composer.h(live)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-241151712)
                    val navChanged = composer.h(navController)
                    val liveBits = changed and 0xe
                    // onOpen is rebuilt when navController changed, when liveBits is 4, or when
                    // bit 0x8 is set and composer.h(live) is true; e.g. liveBits 2 with bit 0x8
                    // clear and no nav change keeps the old callback. The outer or is eager, so
                    // the live check still runs when navChanged is true.
                    val openInvalid =
                        navChanged or (liveBits == 4 || (changed and 8) != 0 && composer.h(live))
                    var openAction = composer.K()
                    if (openInvalid || openAction === emptySlot) {
                        openAction = PairCallback(17, navController, live)
                        composer.e0(openAction)
                    }
                    val onOpen = openAction as Function0<*>
                    // onSelect depends only on navController and is rebuilt when selectInvalid is
                    // true or the value read equals emptySlot.
                    val selectInvalid = S.m_2.B(composer, false, -241150411, navController)
                    var selectAction = composer.K()
                    if (selectInvalid || selectAction === emptySlot) {
                        selectAction = NavCallback(navController, 0)
                        composer.e0(selectAction)
                    }
                    val onSelect = selectAction as Function1<*, *>
                    composer.p(false)
                    composer.U(-241149358)
                    // This is the live test from onOpen without the nav part: true when liveBits
                    // is 4, or when bit 0x8 is set and composer.h(live) is true; in that case a
                    // fresh PairCallback binds this live to state.
                    val liveChanged = !(liveBits != 4 && ((changed and 8) == 0 || !composer.h(live)))
                    var closeAction = composer.K()
                    if (liveChanged || closeAction === emptySlot) {
                        closeAction = PairCallback(18, live, state)
                        composer.e0(closeAction)
                    }
                    val onClose = closeAction as Function0<*>
                    composer.p(false)
                    // The flags forward live's change bits and always set 0x8 for liveCard.
                    LiveScreens.liveCard(live, onOpen, onSelect, onClose, null, composer, 8 or liveBits)
                }
                return Unit
            }
        }
    }
}
