package app.dispute

import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import app.ui.components.ValueSetter
import app.ui.widgets.Buttons
import app.ui.widgets.TextFields
import app.ui.util.toPersianDigits

/**
 * A sheet with an optional title, a text field, a confirm button and a cancel button. textState
 * and validState come from the caller and are read on each pass.
 */
class TextInputBottomSheet(
    val title: String?,
    val requiresText: Boolean,
    val minLength: Int,
    val hint: String,
    val isDanger: Boolean,
    val confirmLabel: String,
    val onConfirm: M2.c_2<String, z2.z_2>,
    val loading: Boolean,
    val onDismiss: M2.a_2<z2.z_2>,
    val textState: S.Z_2<String>,
    val validState: S.Z_2<Boolean>
) : M2.f_2<A.A_2, S.q_2, Int, z2.z_2> {

    override fun invoke(scope: A.A_2, composer: S.q_2, changed: Int): z2.z_2 {
        // Recomposition may be skipped when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val modifier = e0.l_2.a
            val columnPolicy = A.w_2.a(A.i_2.h(12), e0.b_2.p, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = e0.a_2.d(composer, modifier)
            val nodeFactory = C0.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            S.d_2.V(C0.j_2.f, composer, columnPolicy)
            S.d_2.V(C0.j_2.e, composer, columnLocals)
            val setHash = C0.j_2.g
            if (composer.O || composer.K() != columnHash) {
                kotlin.jvm.internal.j_2.y(columnHash, composer, columnHash, setHash)
            }
            S.d_2.V(C0.j_2.d, composer, columnModifier)
            // The U and p(false) pair runs whether or not title is null, so a null title only
            // drops the headline text.
            composer.U(1960269023)
            val segment = title
            if (segment != null) {
                P.Q0_2.b(segment, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        L0.H_2.a(TextStyles.headlineStyle, ThemeAccess.getTheme(composer).textSecondary, 0L, null, null, null, 0L, null,
                                null, 0, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534)
            }
            composer.p(false)
            val text = textState.value
            // The hint appears only while validState is true and requiresText is set. For
            // minLength 10, the 10 goes through Widgets.toPersianDigits before being placed in the
            // text.
            val bottomSheetState = validState.value
            // The length hint is shown only after a submit attempt
            val value = if (bottomSheetState && requiresText) "حداقل ${toPersianDigits(minLength)} نویسه بنویسید." else null
            composer.U(1960274691)
            // The setter is built once, when nothing is stored yet, and reused afterward. It keeps
            // the textState it was built with, so a different textState passed later is not used
            // here.
            var onValueChange = composer.K()
            val emptySlot = S.l_2.a
            if (onValueChange == emptySlot) {
                onValueChange = ValueSetter(textState, 13)
                composer.e0(onValueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val textChange = onValueChange as M2.c_2<String, z2.z_2>
            composer.p(false)
            TextFields.labeledValue(text, textChange, null, hint, null, value, null, true, false, 3, null, composer, 817889328, 0, 1364)
            // isDanger only switches the confirm button between the Danger and Primary styles.
            val activeStyles = (if (isDanger) ButtonStyle.Danger else ButtonStyle.Primary)
            composer.U(1960282153)
            // The confirm action is rebuilt only when the requiresText or onConfirm check is true,
            // or when nothing is stored yet. validState and textState are not checked, so the
            // stored action keeps the ones from its last build.
            val confirmChanged = composer.g(requiresText) or composer.f(onConfirm)
            var onClick = composer.K()
            if (confirmChanged || onClick == emptySlot) {
                val confirmAction = TextInputConfirmAction(requiresText, onConfirm, validState, textState, 0)
                composer.e0(confirmAction)
                onClick = confirmAction
            }
            @Suppress("UNCHECKED_CAST")
            val confirmClick = onClick as M2.a_2<z2.z_2>
            composer.p(false)
            Buttons.actionRow(confirmLabel, confirmClick, null, activeStyles, null, true, loading, false, null, composer, 196608, 404)
            // Cancel receives !loading in the position where confirm receives false, so the two
            // rows get opposite values whenever loading changes.
            Buttons.actionRow("انصراف", onDismiss, null, ButtonStyle.Ghost, null, true, false, !loading, null, composer, 199686, 340)
            A.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 8))
            composer.p(true)
        }
        return z2.z_2.a
    }
}
