/*
 * Builds a sheet column for picking a date and time from five integer states. It shows a centred
 * summary line, counter rows for year, month, day, hour and minute, a confirm button and an
 * optional delete button. Each row gets remembered ScreenRowLambda or ScreenSectionLambda
 * callbacks that act on one state. Reading the states during composition makes any change redraw
 * the summary and the labels. Confirming passes onSubmit, all five states and selectionState to a
 * remembered ScreenInitLambda, while deleting passes onSubmit and selectionState to SubmitAction.
 */
package app.booking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui.SubmitAction
import app.calendar.ConstantsHolder
import kotlin.Function0
import kotlin.Function3
import app.ui.components.AppButton
import app.ui.util.toPersianDigits
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import app.ui.util.CounterRow
import app.ui.util.runComposable
import app.booking.PayoutAction as ScreenInitLambda

class DatePickerSheet(
    val day: Int,
    val onSubmit: (Long?) -> Unit,
    val canDelete: Boolean,
    val deleteId: Long?,
    val dayState: MutableIntState,
    val monthState: MutableIntState,
    val yearState: MutableIntState,
    val hourState: MutableIntState,
    val minuteState: MutableIntState,
    val selectionState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val c = composer
        // Nothing changed since the last composition: skip the content
        if ((changed and 0x11) == 0x10 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            runComposable(c, 0) { Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                val selectedDay = dayState.intValue
                // monthState is 1-based: 1 reads months[0], and 0 or a value past the table size
                // throws an index exception during composition.
                val month = ConstantsHolder.months[monthState.intValue - 1]
                val year = yearState.intValue
                val dateText = toPersianDigits("$selectedDay $month $year")
                val hour = hourState.intValue
                val minute = minuteState.intValue
                // The time is zero-padded before the digits are converted, so hour 9 and minute 5
                // give 09:05. It is joined to the date after a comma and followed by a fixed
                // suffix.
                val text = dateText +
                    "، " + toPersianDigits(
                        String.format("%02d:%02d", hour, minute),
                    ) +
                    " به وقت تهران"
                // Full width plus centred text alignment keeps the summary centred above the rows.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(1f),
                    style = TextStyles.subtitleStyle.copy(textAlign = TextAlign.Center),
                )
                // The year and month rows both use ScreenRowLambda, told apart only by the integer
                // passed with each state.
                val counterValue = toPersianDigits(yearState.intValue)
                // Remembered without keys, so each callback stays bound to the state object from
                // the first composition.
                val onIncrement: Function0<Unit> = remember {
                    ScreenRowLambda(yearState, 0)
                }
                val onDecrement: Function0<Unit> = remember {
                    ScreenRowLambda(yearState, 3)
                }
                CounterRow("سال", counterValue, onIncrement, onDecrement)
                // The month row shows the name from the same 1-based lookup as the summary, cast
                // to String.
                val stateValue = ConstantsHolder.months[monthState.intValue - 1] as String
                val increment: Function0<Unit> = remember {
                    ScreenRowLambda(monthState, 4)
                }
                val decrement: Function0<Unit> = remember {
                    ScreenRowLambda(monthState, 5)
                }
                CounterRow("ماه", stateValue, increment, decrement)
                val dayValue = toPersianDigits(dayState.intValue)
                // The day callbacks are keyed on day, so a new day value rebuilds them, while
                // dayState is passed in unchanged.
                val dayIncrement: Function0<Unit> = remember(day) {
                    ScreenSectionLambda(day, dayState, 0)
                }
                val dayDecrement: Function0<Unit> = remember(day) {
                    ScreenSectionLambda(day, dayState, 1)
                }
                CounterRow("روز", dayValue, dayIncrement, dayDecrement)
                // Hour and minute labels are padded to two digits like the summary, so 7 shows as
                // 07.
                val hourLabel = toPersianDigits(
                    String.format("%02d", hourState.intValue),
                )
                val hourIncrement: Function0<Unit> = remember {
                    ScreenRowLambda(hourState, 6)
                }
                val hourDecrement: Function0<Unit> = remember {
                    ScreenRowLambda(hourState, 7)
                }
                CounterRow("ساعت", hourLabel, hourIncrement, hourDecrement)
                val minuteLabel = toPersianDigits(
                    String.format("%02d", minuteState.intValue),
                )
                val minuteIncrement: Function0<Unit> = remember {
                    ScreenRowLambda(minuteState, 1)
                }
                val minuteDecrement: Function0<Unit> = remember {
                    ScreenRowLambda(minuteState, 2)
                }
                CounterRow("دقیقه", minuteLabel, minuteIncrement, minuteDecrement)
                // Keyed only on onSubmit: a new submit lambda from the caller rebuilds the action,
                // while the states are captured once.
                val submitAction: Function0<Unit> = remember(onSubmit) {
                    ScreenInitLambda(
                        onSubmit, yearState, monthState,
                        dayState, hourState, minuteState, selectionState,
                    ) as Function0<Unit>
                }
                AppButton(
                    text = "تأیید",
                    onClick = submitAction,
                    fullWidth = true,
                )
                // deleteId only decides whether the delete button appears. It is not passed to the
                // action, which receives only onSubmit and selectionState.
                if (canDelete && deleteId != null) {
                    val deleteAction: Function0<Unit> =
                        remember(onSubmit) {
                            SubmitAction(onSubmit, selectionState, 1) as Function0<Unit>
                        }
                    AppButton(
                        text = "حذف",
                        onClick = deleteAction,
                        style = ButtonStyle.Ghost,
                        fullWidth = true,
                    )
                }
            } }
        }
    }
}
