package app.dispute

import androidx.compose.foundation.layout.FillElement

// Kind 0 of ItemListContent.invoke (a list of requests), moved out of ItemListContent.kt (held
// out): nothing in the build constructs ItemListContent with it, and it calls composables through
// an explicit composer under shrunk names (N.a_2, A, V3.X0_2, W3.h_2, A2.C_2) with androidx's
// private FillElement.
private fun ItemListContent.kinds(kind: Int, title: String, onClick: (Any?) -> Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects the list as p1 and the composer as p2. A wrong type throws
                // ClassCastException.
                val items = p1 as List<*>
                val composer = p2 as S.q_2
                (p3 as Number).toInt()
                // An empty list shows only the placeholder text and never an empty list component.
                if (items.isEmpty()) {
                    composer.U(1321922427)
                    N.a_2.g("درخواستی در این وضعیت وجود ندارد", null, null, null, null, composer, 6, 30)
                    composer.p(false)
                } else {
                    composer.U(1321925143)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val padding = V3.X0_2.a
                    val contentPadding = A.l0_2(padding, padding, padding, padding)
                    val spacing = A.i_2.h(8f)
                    composer.U(1321930351)
                    // The non-short-circuit or runs all three checks on every pass, even after an
                    // earlier one reports a change.
                    val changed = composer.h(items) or composer.f(title) or composer.f(onClick)
                    var remembered = composer.K()
                    // Rebuild the list content only when its inputs change
                    if (changed || remembered === S.l_2.a) {
                        remembered = W3.h_2(items, title, onClick, 3)
                        composer.e0(remembered)
                    }
                    val listContent = remembered as (Any?) -> Any?
                    composer.p(false)
                    A2.C_2.b(fillMaxSize, null, contentPadding, false, spacing, null, null, false, listContent, composer, 24582, 234)
                    composer.p(false)
                }
                return Unit
            }
        }
        return Unit
}
