package app.dispute

import androidx.compose.foundation.layout.FillElement
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem

// Kind 0 of BankCardView (the status selector over a list box) and its constructor, moved out of
// BankCardView.kt (held out): nothing constructs BankCardView with kind 0, its RequestStatus and
// R3.k_2 are defined nowhere, and it draws app.dispute.ItemListContent (held out) through N.a_2.p, an
// unidentified shrunk composable; all on shrunk runtime names with an explicit composer.
private class BankCardViewKinds {
    private var kind: Int = 0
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

    fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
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
        else -> Unit
    }
}
