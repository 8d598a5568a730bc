package app.booking;

import app.delivery.LiveDataSetter;
import app.seller2.WalletScreensKt;
import app.seller2.WithdrawalRequestCoroutine;
import app.time.DateConverter;
import app.ui.util.TimeFormatter;
import java.time.ZonedDateTime;
import java.util.List;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument action of two kinds. Kind 0 turns the picked date and time into epoch
 * milliseconds, passes them to the callback and sets the dialog state to false (DatePickerSheet's
 * confirm). Kind 1 launches the "payout" withdrawal request for the amount held in the dialog
 * state, if there is one (WithdrawalScreen's confirm).
 */
public final class PayoutAction implements Function0 {
    public final int $id;
    /** Kind 0: the callback; kind 1: the launcher. */
    public final Object handler;
    public final MutableState yearState;
    /** Kind 0: the month state; kind 1: the controller. */
    public final Object monthOrController;
    /** Kind 0: the day state; kind 1: the paging state. */
    public final Object dayOrPaging;
    public final MutableState hourState;
    public final MutableState minuteState;
    public final MutableState dialogState;

    public PayoutAction(Function1 handler, MutableIntState yearState, MutableIntState monthState, MutableIntState dayState, MutableIntState hourState, MutableIntState minuteState, MutableState dialogState) {
        this.$id = 0;
        this.handler = handler;
        this.yearState = yearState;
        this.monthOrController = monthState;
        this.dayOrPaging = dayState;
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.dialogState = dialogState;
    }

    public PayoutAction(SingleFlightLauncher launcher, MutableState dialogState, MutableState yearState, FetchController controller, PagingState paging, MutableState hourState, MutableState minuteState) {
        this.$id = 1;
        this.handler = launcher;
        this.dialogState = dialogState;
        this.yearState = yearState;
        this.monthOrController = controller;
        this.dayOrPaging = paging;
        this.hourState = hourState;
        this.minuteState = minuteState;
    }
    
    public Object invoke() {
        // The id is fixed by the constructor: the first sets 0 and the second sets 1, so the
        // default branch serves kind 1.
        switch (this.$id) {

            case 0:
            {
                // These casts hold because only the first constructor sets id 0, and it stores
                // MutableIntState values in every state field.
                int year = ((MutableIntState)this.yearState).getIntValue();
                int month = ((MutableIntState)this.monthOrController).getIntValue();
                int day = ((MutableIntState)this.dayOrPaging).getIntValue();
                int hour = ((MutableIntState)this.hourState).getIntValue();
                int minute = ((MutableIntState)this.minuteState).getIntValue();
                // Converted (year, month, day) used for the instant.
                Triple date = DateConverter.convertDate(year, month, day);
                // Seconds and nanoseconds are zero, so the instant falls on a whole minute in
                // TimeFormatter.zone. ZonedDateTime.of throws DateTimeException if a converted
                // field is out of range, such as day 31 in a 30-day month, and then nothing is
                // passed on.
                Long millis = ZonedDateTime.of(((Number)date.getFirst()).intValue(), ((Number)date.getSecond()).intValue(), ((Number)date.getThird()).intValue(), hour, minute, 0, 0, TimeFormatter.zone).toInstant().toEpochMilli();
                ((Function1)this.handler).invoke(millis);
                // The dialog is closed only after the callback returns. If the callback throws,
                // the dialog state keeps its old value.
                this.dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            
            default:
            {
                List txTypeFilters = WalletScreensKt.getTxTypeFilters();
                // In kind 1 the dialog state holds a nullable Long of epoch milliseconds. Null
                // means no date was picked and nothing is launched. Any other type throws
                // ClassCastException.
                MutableState dateState = this.dialogState;
                Long value = ((Long)dateState.getValue());
                if (value != null) {
                    long epochMillis = value;
                    MutableState yearState = this.yearState;
                    LiveDataSetter setter = new LiveDataSetter(yearState, 23);
                    MutableState hourState = this.hourState;
                    MutableState minuteState = this.minuteState;
                    FetchController refresher = (FetchController)this.monthOrController;
                    PagingState onClick = (PagingState)this.dayOrPaging;
                    // The date state itself is handed to the request alongside the hour, minute
                    // and year states.
                    WithdrawalRequestCoroutine request = new WithdrawalRequestCoroutine(epochMillis, refresher, onClick, hourState, minuteState, yearState, dateState);
                    ((SingleFlightLauncher)this.handler).launch("payout", setter, request);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
