/*
 * Renders one of three composable fragments for seller screens, with the fragment chosen by kind:
 * a dispute summary row, a set of live-room control buttons, or a wallet withdrawal button. The
 * untyped input and theme fields are cast separately in each branch, so each kind needs its own
 * matching pair of types. marked switches highlighting or enables buttons. invoke takes a composer
 * and an integer flags value, and every branch checks the flags' low two bits before building its
 * content through a fixed order of calls on the composer.
 */
package app.dispute

import app.booking.FetchController
import app.dispute.ui.AppScreensKt
import app.ui.components.AppButton
import app.live.LiveIcons
import app.live.LiveToggleIcon
import app.livestream.LiveRoomAction
import app.livestream.LiveRoomController
import app.livestream.RoomViewState
import app.seller.StateAction
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.StatusChipKt
import app.ui.components.StatusLabels
import app.ui.components.TextStyles
import app.ui.util.TimeFormatter
import app.wallet.WalletAction
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.SellerWallet

/**
 * Composable content selected by [kind]: 0 shows a dispute summary row,
 * 1 shows the live-stream control buttons, anything else shows the withdrawal request button.
 */
class SellerScreenContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. The three-argument constructor sets it to 0, the four-argument
     * one accepts any value, and every value other than 0 and 1 reaches the withdrawal branch.
     */
    @JvmField val kind: Int
    /**
     * Kind 0 reads it as a DisputeSummary, kind 1 as a LiveRoomController, and every other kind as
     * an E1.J_2 handed to WalletAction.
     */
    @JvmField val input: Any?
    @JvmField val marked: Boolean
    /**
     * Kind 0 needs a ColorPalette, kind 1 an S.Z_2 passed to StateAction, and other kinds a
     * FetchController whose data() supplies the wallet; in that last case it is cast only when
     * marked is true.
     */
    @JvmField val theme: Any?

    constructor(kind: Int, input: Any?, theme: Any?, marked: Boolean) {
        this.kind = kind
        this.input = input
        // marked colors the update line with highlight in kind 0, enables the mic, camera and flip
        // buttons in kind 1, and is required for withdrawal in other kinds.
        this.marked = marked
        this.theme = theme
    }

    /**
     * Every branch casts p1 to S.q_2 and p2 to Number, so callers must pass those types or invoke
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as S.q_2
                // Only p2's lowest two bits matter here: 6 gives 6 and 3 = 2, so composer.B() is
                // consulted and, if it is true, composer.O() runs and nothing is drawn; 7 gives 3,
                // so the content is always drawn. The other two branches use the same test.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Outer row
                    val rowArrangement = A.i_2.h(12)
                    val rowAlignment = e0.b_2.n
                    val modifier = e0.l_2.a
                    val rowPolicy = A.o0_2.b(rowArrangement, rowAlignment, composer, 54)
                    // The outer row's key hash, locals and modifier are read before composer.Y(),
                    // and the column and the details row repeat this same read, begin and set
                    // sequence with their own values.
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = e0.a_2.d(composer, modifier)
                    val nodeFactory = C0.j_2.b
                    composer.Y()
                    // When composer.O is true, composer.l receives the shared nodeFactory;
                    // otherwise composer.h0() runs. The same split appears for the column and the
                    // details row.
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
                    // The key-hash setter runs only when composer.O is true or composer.K()
                    // differs from the hash read above, whereas the policy, locals and modifier
                    // setters run every time.
                    if (composer.O || composer.K() != rowKeyHash) {
                        kotlin.jvm.internal.j_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = C0.j_2.d
                    S.d_2.V(setModifier, composer, rowModifier)
                    val rowScope = A.s0_2.a
                    // input is cast only here, after the outer row has begun, so an input that is
                    // not a DisputeSummary throws partway through this group.
                    val summary = input as DisputeSummary
                    // The avatar is the outer row's first child, ahead of the weighted column and
                    // the priority chip.
                    AppScreensKt.showAvatar(0.0f, 0, 6, composer, null, summary.avatar)

                    // Weighted column with the text lines
                    val columnModifier = rowScope.a(1.0f, true)
                    val columnPolicy = A.w_2.a(A.i_2.h(2), e0.b_2.p, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = e0.a_2.d(composer, columnModifier)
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
                    S.d_2.V(setModifier, composer, columnMaterialized)
                    val titleStyle = TextStyles.titleStyle
                    // The title is the column's first line and uses titleStyle, which the priority
                    // chip reuses at the end of the row.
                    P.Q0_2.b(summary.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                        titleStyle, composer, 0, 3072, 57342)

                    // Inner details row
                    val detailsPolicy = A.o0_2.b(A.i_2.h(4), e0.b_2.m, composer, 6)
                    val detailsKeyHash = composer.P
                    val detailsLocals = composer.m()
                    // The details row reuses the outer row's plain modifier instead of a weighted
                    // one.
                    val detailsModifier = e0.a_2.d(composer, modifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    S.d_2.V(setMeasurePolicy, composer, detailsPolicy)
                    S.d_2.V(setLocals, composer, detailsLocals)
                    if (composer.O || composer.K() != detailsKeyHash) {
                        kotlin.jvm.internal.j_2.y(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
                    }
                    S.d_2.V(setModifier, composer, detailsModifier)
                    val captionStyle = TextStyles.captionStyle
                    // The details row shows partyName, then a fixed label, then orderNumber, and
                    // both info cards get the caption style and true as their third argument.
                    AppScreensKt.showInfoCard(summary.partyName, null, true, captionStyle, composer, 384, 2)
                    // theme is cast here, inside the details row, and this palette also colors the
                    // status line and the update line below.
                    val colors = this.theme as ColorPalette
                    P.Q0_2.b("\u00b7 \u0633\u0641\u0627\u0631\u0634", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(captionStyle, colors.secondaryText, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                            null, null, 16777214),
                        composer, 6, 0, 65534)
                    AppScreensKt.showInfoCard(summary.orderNumber, null, true, captionStyle, composer, 384, 2)
                    // The three composer.p(true) calls follow the three begun layouts in reverse
                    // order: this one after the details row, the next after the column's status
                    // and update lines, and the last after the priority chip.
                    composer.p(true)

                    // Map.getValue throws NoSuchElementException when summary.status has no entry,
                    // unless the labels map was built with a default.
                    P.Q0_2.b(StatusLabels.labels.getValue(summary.status), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(captionStyle, colors.secondaryText, 0L, null, null, null, 0L, null, null, 0, 0, 0L,
                            null, null, 16777214),
                        composer, 0, 0, 65534)
                    // The update line joins a fixed label with the formatted updatedAt, and marked
                    // switches its color from secondaryText to highlight.
                    P.Q0_2.b(S.m_2.E("\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc: ",
                        TimeFormatter.format(summary.updatedAt)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        L0.H_2.a(TextStyles.labelStyle, if (marked) colors.highlight else colors.secondaryText, 0L,
                            null, null, null, 0L, null, null, 0, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534)
                    composer.p(true)
                    // The priority chip is added after the column ends, which makes it the outer
                    // row's last child.
                    StatusChipKt.statusChip(summary.priority, null, false, false, 0L, titleStyle, composer, 0, 30)
                    composer.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // The labels read room state each time this runs: mic and camera from the
                    // Boolean values of micEnabled and cameraEnabled, and flip from whether
                    // cameraFacing equals RoomViewState.Front.
                    val room = input as LiveRoomController
                    val micLabel = if (room.micEnabled.value as Boolean)
                        "\u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646 \u0631\u0648\u0634\u0646"
                    else
                        "\u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646 \u062e\u0627\u0645\u0648\u0634"
                    val size = ButtonSize.Sm
                    val variant = ButtonStyle.Secondary
                    // Each cached click action sits between composer.U, with its own constant, and
                    // composer.p(false), so these pairs must stay matched when a button is added
                    // or removed.
                    composer.U(1160835735)
                    val micChanged = composer.f(room)
                    var micAction = composer.K()
                    val empty = S.l_2.a
                    // A new LiveRoomAction is built only when composer.f(room) returns true or
                    // composer.K() returns the sentinel S.l_2.a; otherwise the stored instance is
                    // reused. The second argument selects the action: 1 here, 2 for the camera and
                    // 3 for flip.
                    if (micChanged || micAction === empty) {
                        micAction = LiveRoomAction(room, 1)
                        composer.e0(micAction)
                    }
                    val onMicClick = micAction as () -> Unit
                    composer.p(false)
                    // The mic and camera icons both come from LiveToggleIcon on the same room,
                    // with index 0 for the mic and 1 for the camera.
                    val micIcon = a0.f_2.d(-154584418, LiveToggleIcon(room, 0), composer)
                    // marked fills the argument that the flip button fills with flipEnabled and
                    // the withdrawal button with enabled, so the mic and camera buttons depend on
                    // marked alone.
                    AppButton(micLabel, onMicClick, null, variant, size, false, false, marked, micIcon,
                        composer, 100690944, 100)

                    // cameraEnabled is kept in a local because both the camera label and
                    // flipEnabled read it.
                    val cameraState = room.cameraEnabled
                    val cameraLabel = if (cameraState.value as Boolean)
                        "\u062f\u0648\u0631\u0628\u06cc\u0646 \u0631\u0648\u0634\u0646"
                    else
                        "\u062f\u0648\u0631\u0628\u06cc\u0646 \u062e\u0627\u0645\u0648\u0634"
                    composer.U(1160846170)
                    val cameraChanged = composer.f(room)
                    var cameraAction = composer.K()
                    if (cameraChanged || cameraAction === empty) {
                        cameraAction = LiveRoomAction(room, 2)
                        composer.e0(cameraAction)
                    }
                    val onCameraClick = cameraAction as () -> Unit
                    composer.p(false)
                    val cameraIcon = a0.f_2.d(-748885611, LiveToggleIcon(room, 1), composer)
                    AppButton(cameraLabel, onCameraClick, null, variant, size, false, false, marked,
                        cameraIcon, composer, 100690944, 100)

                    val flipLabel = if (room.cameraFacing.value as RoomViewState == RoomViewState.Front)
                        "\u062f\u0648\u0631\u0628\u06cc\u0646 \u067e\u0634\u062a"
                    else
                        "\u062f\u0648\u0631\u0628\u06cc\u0646 \u062c\u0644\u0648"
                    // Flipping is only possible while the camera is on
                    val flipEnabled = marked && (cameraState.value as Boolean)
                    composer.U(1160857882)
                    val flipChanged = composer.f(room)
                    var flipAction = composer.K()
                    if (flipChanged || flipAction === empty) {
                        flipAction = LiveRoomAction(room, 3)
                        composer.e0(flipAction)
                    }
                    val onFlipClick = flipAction as () -> Unit
                    composer.p(false)
                    // The flip button uses the fixed LiveIcons.flipCamera icon instead of a
                    // LiveToggleIcon.
                    AppButton(flipLabel, onFlipClick, null, variant, size, false, false, flipEnabled,
                        LiveIcons.flipCamera, composer, 100690944, 100)

                    val dangerVariant = ButtonStyle.Danger
                    composer.U(1160866418)
                    var endAction = composer.K()
                    // Unlike the room actions, this check looks only for the sentinel, so the
                    // StateAction built from the first theme stays stored even if theme later
                    // differs.
                    if (endAction === empty) {
                        endAction = StateAction(this.theme as S.Z_2, 5)
                        composer.e0(endAction)
                    }
                    val onEndClick = endAction as () -> Unit
                    composer.p(false)
                    // Only the end-stream button uses ButtonStyle.Danger and LiveIcons.endStream.
                    AppButton("\u067e\u0627\u06cc\u0627\u0646 \u067e\u062e\u0634", onEndClick, null,
                        dangerVariant, size, false, false, false, LiveIcons.endStream, composer, 100690998, 228)
                }
                return Unit
            }
            else -> {
                val composer = p1 as S.q_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(1946600821)
                    // input is checked with composer.h rather than the composer.f used for the
                    // room, and WalletAction(navController, 1) is rebuilt when that check returns
                    // true or the sentinel is seen.
                    val navController = input as E1.J_2
                    val changed = composer.h(navController)
                    var action = composer.K()
                    if (changed || action === S.l_2.a) {
                        action = WalletAction(navController, 1)
                        composer.e0(action)
                    }
                    val onClick = action as () -> Unit
                    composer.p(false)
                    // Withdrawal is allowed only with a positive wallet balance
                    val enabled: Boolean
                    if (marked) {
                        // A null wallet counts as balance 0. With marked true, a balance of 0 or a
                        // null wallet disables the button and a balance of 1 enables it; with
                        // marked false, theme is never read.
                        val wallet = (this.theme as FetchController).data() as SellerWallet?
                        if ((if (wallet != null) wallet.balance else 0L) > 0L) {
                            enabled = true
                        } else {
                            enabled = false
                        }
                    } else {
                        enabled = false
                    }
                    // The style, size and icon arguments are null here, so only the label, the
                    // click action and the enabled value are set by this branch.
                    AppButton("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0631\u062f\u0627\u0634\u062a",
                        onClick, null, null, null, false, false, enabled, null, composer, 6, 380)
                }
                return Unit
            }
        }
    }

    /**
     * Fixes kind at 0, so input must be a DisputeSummary and theme a ColorPalette to pass the
     * summary branch's casts.
     */
    constructor(input: DisputeSummary, theme: ColorPalette, marked: Boolean) {
        this.kind = 0
        this.input = input
        this.theme = theme
        this.marked = marked
    }
}
