package app.dispute

import androidx.compose.foundation.layout.FillElement
import shop.besarfeh.core.network.model.BankCard
import app.ui.components.statusBadge
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.components.ButtonStyle
import app.ui.components.ButtonSize
import app.ui.components.StatusTone

/**
 * This one class has two renderings, and the constructor picks which one. Kind 0 shows the status
 * selector above the list. Kind 1 shows a single bank card. Fields belonging to the other
 * constructor stay null.
 */
class BankCardView : (Any?, Any?) -> Any? {
    private var kind: Int = 0
    private var card: BankCard? = null
    private var selection: V3.Y0_2? = null
    private var resolver: c3.c_2? = null
    private var holder: Z3.J3_2? = null
    private var state: S.Z_2? = null
    private var label: S.Z_2? = null
    private var shopCategory: RequestStatus? = null
    private var onSelect: ((Any?) -> Any?)? = null
    private var valueProvider: R3.k_2? = null
    private var actionCallback: (() -> Any?)? = null
    private var text: String? = null
    private var onClickAction: ((Any?) -> Any?)? = null

    /**
     * Text and onClickAction are non-null here because kind 0 unwraps them with !!. The other
     * values may stay null.
     */
    constructor(shopCategory: RequestStatus?, onSelect: (Any?) -> Any?, valueProvider: R3.k_2?, actionCallback: (() -> Any?)?, text: String, onClickAction: (Any?) -> Any?) {
        kind = 0
        this.shopCategory = shopCategory
        this.onSelect = onSelect
        this.valueProvider = valueProvider
        this.actionCallback = actionCallback
        this.text = text
        this.onClickAction = onClickAction
    }

    /**
     * Card and state are unwrapped with !! in kind 1. A null selection only hides the badge.
     */
    constructor(card: BankCard, selection: V3.Y0_2?, resolver: c3.c_2, holder: Z3.J3_2, state: S.Z_2, label: S.Z_2) {
        kind = 1
        this.card = card
        this.selection = selection
        this.resolver = resolver
        this.holder = holder
        this.state = state
        this.label = label
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as S.q_2
            val flags = (p2 as Number).toInt()
            // Only the low two bits decide the early branch. For example, flags 6 gives 6 and 3 =
            // 2, so composer.O() runs when composer.B() is true.
            if ((flags and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                // Column holding the status selector and the list box
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                val columnPolicy = A.w_2.a(A.i_2.c, e0.b_2.p, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = e0.a_2.d(composer, fillMaxSize)
                val nodeFactory = C0.j_2.b
                composer.Y()
                // When composer.O is true, a node is created from the factory; otherwise
                // composer.h0() is called. Every layout below repeats this step.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                S.d_2.V(C0.j_2.f, composer, columnPolicy)
                S.d_2.V(C0.j_2.e, composer, columnLocals)
                val setHash = C0.j_2.g
                // The hash is applied when composer.O is true or when the stored value differs
                // from columnHash.
                if (composer.O || composer.K() != columnHash) {
                    kotlin.jvm.internal.j_2.y(columnHash, composer, columnHash, setHash)
                }
                S.d_2.V(C0.j_2.d, composer, columnModifier)
                // Options follow RequestStatus.entries declaration order, so reordering the enum
                // reorders the selector.
                val statusOptions = RequestStatus.entries.map { TabItem(it, it.title) }
                SelectableChipRow(shopCategory, onSelect, statusOptions, null, composer, 0, 8)
                // Box holding the list content
                val boxModifier = A.z_2.B()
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
                S.d_2.V(C0.j_2.f, composer, boxPolicy)
                S.d_2.V(C0.j_2.e, composer, boxLocals)
                val boxSetHash = C0.j_2.g
                if (composer.O || composer.K() != boxHash) {
                    kotlin.jvm.internal.j_2.y(boxHash, composer, boxHash, boxSetHash)
                }
                S.d_2.V(C0.j_2.d, composer, boxMaterialized)
                // These !! unwraps throw NullPointerException on a kind-1 instance, because only
                // the kind-0 constructor sets text and onClickAction.
                val content = a0.f_2.d(-443138630, ItemListContent(0, text!!, onClickAction!!), composer)
                N.a_2.p(valueProvider, actionCallback, null, content, composer, 3072, 4)
                // One composer.p(true) per composer.Y() above: the box first, then the column.
                composer.p(true)
                composer.p(true)
            }
            Unit
        }
        else -> {
            val composer = p1 as S.q_2
            val flags = (p2 as Number).toInt()
            if ((flags and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                val modifier = e0.l_2.a
                // Header row: bank icon and name on one side, status badge on the other
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val spaceBetween = A.i_2.g
                val centerVertically = e0.b_2.n
                val rowPolicy = A.o0_2.b(spaceBetween, centerVertically, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = e0.a_2.d(composer, rowModifier)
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
                val setHash = C0.j_2.g
                if (composer.O || composer.K() != rowHash) {
                    kotlin.jvm.internal.j_2.y(rowHash, composer, rowHash, setHash)
                }
                val setModifier = C0.j_2.d
                S.d_2.V(setModifier, composer, rowMaterialized)
                val spacing = 8f
                val titleRowPolicy = A.o0_2.b(A.i_2.h(spacing), centerVertically, composer, 54)
                val titleRowHash = composer.P
                val titleRowLocals = composer.m()
                val titleRowModifier = e0.a_2.d(composer, modifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                S.d_2.V(setMeasurePolicy, composer, titleRowPolicy)
                S.d_2.V(setLocals, composer, titleRowLocals)
                if (composer.O || composer.K() != titleRowHash) {
                    kotlin.jvm.internal.j_2.y(titleRowHash, composer, titleRowHash, setHash)
                }
                S.d_2.V(setModifier, composer, titleRowModifier)
                P.x_2.a(A2.H_2.t(), null, androidx.compose.foundation.layout.c_2.k(modifier, 20f), 0L, composer, 432, 8)
                // Only the kind-1 constructor sets card, so this unwrap throws on a kind-0
                // instance.
                val bankCard = card!!
                val titleStyle = V3.e_2.g
                P.Q0_2.b(bankCard.bankName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                        0, 0, 65534)
                // Closes the title row opened with the icon and bank name.
                composer.p(true)
                // This U/p pair runs whether or not selection is null, so the call sequence stays
                // the same either way.
                composer.U(-407109225)
                val badge = selection
                if (badge != null) {
                    val level = badge.b
                    statusBadge(badge.a, null, level, null, composer, 0, 10)
                }
                composer.p(false)
                // Closes the header row.
                composer.p(true)
                val numberStyle = L0.H_2.a(V3.e_2.h, 0L, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, null,
                        16711679)
                P.Q0_2.b(bankCard.cardNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, numberStyle, composer,
                        0, 0, 65534)
                composer.U(42559712)
                val sheba = bankCard.sheba
                // The sheba line appears only when the card has one, with a label in front of the
                // value.
                if (sheba != null) {
                    Z3.V_2.c(0, 2, composer, null, "شبا: " + sheba)
                }
                composer.p(false)
                composer.U(42561609)
                val rejected = S3.e_2.REJECTED
                val status = bankCard.status
                // The notice appears only for REJECTED cards. When rejectionReason is null, the
                // fixed fallback message is shown instead.
                if (status == rejected) {
                    val danger = StatusTone.Danger
                    val reason = bankCard.rejectionReason
                    N.a_2.a(null, danger,
                            "\u06a9\u0627\u0631\u062a \u062a\u0623\u06cc\u06cc\u062f \u0646\u0634\u062f",
                            reason
                                ?: "\u0646\u0627\u0645 \u062f\u0627\u0631\u0646\u062f\u0647\u0654 \u06a9\u0627\u0631\u062a \u0628\u0627 \u0647\u0648\u06cc\u062a \u062b\u0628\u062a\u200c\u0634\u062f\u0647\u0654 \u0634\u0645\u0627 \u0645\u0637\u0627\u0628\u0642\u062a \u0646\u062f\u0627\u0631\u062f. \u06a9\u0627\u0631\u062a \u062f\u06cc\u06af\u0631\u06cc \u06a9\u0647 \u0628\u0647 \u0646\u0627\u0645 \u062e\u0648\u062f\u062a\u0627\u0646 \u0627\u0633\u062a \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f.",
                            null, null, composer, 432, 49)
                }
                composer.p(false)
                // Actions row: primary-card label or selection button, then delete
                val actionsModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val actionsPolicy = A.o0_2.b(A.i_2.h(spacing), centerVertically, composer, 54)
                val actionsHash = composer.P
                val actionsLocals = composer.m()
                val actionsMaterialized = e0.a_2.d(composer, actionsModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                S.d_2.V(setMeasurePolicy, composer, actionsPolicy)
                S.d_2.V(setLocals, composer, actionsLocals)
                if (composer.O || composer.K() != actionsHash) {
                    kotlin.jvm.internal.j_2.y(actionsHash, composer, actionsHash, setHash)
                }
                S.d_2.V(setModifier, composer, actionsMaterialized)
                val rowScope = A.s0_2.a
                val empty = S.l_2.a
                // IsPrimary is checked before status, so a primary card shows the label whatever
                // its status. A card that is neither primary nor VERIFIED gets neither label nor
                // button.
                if (bankCard.isPrimary) {
                    composer.U(-407085645)
                    statusBadge("کارت اصلی برداشت", null, StatusTone.Info, Z3.i0_2.c, composer, 3462, 2)
                    composer.p(false)
                } else if (status == S3.e_2.VERIFIED) {
                    composer.U(265448333)
                    val size = ButtonSize.Sm
                    val variant = ButtonStyle.Secondary
                    val selectedId = state
                    // State must be set, or !! throws. The button shows as selected when state's
                    // value, read as String?, equals this card's id.
                    val isSelected = (selectedId!!.value as String?) == bankCard.id
                    composer.U(-407078061)
                    val cardChanged = composer.h(bankCard)
                    val resolverInstance = resolver
                    // The non-short-circuit or makes every composer.h call run, even after the
                    // card check already reports a change.
                    val resolverChanged = cardChanged or composer.h(resolverInstance)
                    val holderInstance = holder
                    val changed = resolverChanged or composer.h(holderInstance)
                    var remembered = composer.K()
                    // The callback is rebuilt only when the card, resolver or holder change, or
                    // when nothing is stored yet.
                    if (changed || remembered === empty) {
                        remembered = W3.m_2(bankCard, resolverInstance, selectedId, holderInstance)
                        composer.e0(remembered)
                    }
                    val onMakePrimary = remembered as () -> Any?
                    composer.p(false)
                    N.d_2.b("\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0647\u200c\u0639\u0646\u0648\u0627\u0646 \u06a9\u0627\u0631\u062a \u0627\u0635\u0644\u06cc",
                            onMakePrimary, null, variant, size, false, isSelected, false, null, composer, 27654, 420)
                    composer.p(false)
                } else {
                    // The U/p pair still runs, although this branch shows nothing.
                    composer.U(266076827)
                    composer.p(false)
                }
                A.p_2.a(rowScope.a(1.0f, true), composer, 0)
                val deleteSize = ButtonSize.Sm
                val deleteVariant = ButtonStyle.Ghost
                composer.U(-407055462)
                val cardChanged = composer.h(bankCard)
                var remembered = composer.K()
                // The delete callback is rebuilt only when the card changes or when nothing is
                // stored yet.
                if (cardChanged || remembered === empty) {
                    remembered = L3.a_2(23, bankCard, label)
                    composer.e0(remembered)
                }
                val onDelete = remembered as () -> Any?
                composer.p(false)
                N.d_2.b("حذف", onDelete, null, deleteVariant, deleteSize, false, false, false, Z3.i0_2.d, composer, 100690950,
                        228)
                // Closes the actions row.
                composer.p(true)
            }
            Unit
        }
    }
}
