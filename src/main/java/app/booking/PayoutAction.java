package app.booking;

import app.delivery.LiveDataSetter;
import app.seller2.WalletScreensKt;
import app.seller2.WithdrawalRequestCoroutine;
import app.time.DateConverter;
import app.ui.util.TimeFormatter;
import j$.time.ZonedDateTime;
import java.util.List;

/**
 * Zero-argument action of two kinds. Kind 0 turns the picked date and time into epoch
 * milliseconds, passes them to the callback and sets the dialog state to false. Kind 1 launches
 * a "payout" withdrawal request for the date held in the dialog state, if there is one.
 */
public final class PayoutAction implements M2.a_2 {
    public final int $id;
    /** Kind 0: the callback; kind 1: the launcher. */
    public final Object handler;
    public final S.Z_2 yearState;
    /** Kind 0: the month state; kind 1: the controller. */
    public final Object monthOrController;
    /** Kind 0: the day state; kind 1: the paging state. */
    public final Object dayOrPaging;
    public final S.Z_2 hourState;
    public final S.Z_2 minuteState;
    public final S.Z_2 dialogState;

    public PayoutAction(M2.c_2 handler, S.e0_2 yearState, S.e0_2 monthState, S.e0_2 dayState, S.e0_2 hourState, S.e0_2 minuteState, S.Z_2 dialogState) {
        this.$id = 0;
        this.handler = handler;
        this.yearState = yearState;
        this.monthOrController = monthState;
        this.dayOrPaging = dayState;
        this.hourState = hourState;
        this.minuteState = minuteState;
        this.dialogState = dialogState;
    }

    public PayoutAction(SingleFlightLauncher launcher, S.Z_2 dialogState, S.Z_2 yearState, FetchController controller, PagingState paging, S.Z_2 hourState, S.Z_2 minuteState) {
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
                // S.e0_2 values in every state field.
                int year = ((S.e0_2)this.yearState).h();
                int month = ((S.e0_2)this.monthOrController).h();
                int day = ((S.e0_2)this.dayOrPaging).h();
                int hour = ((S.e0_2)this.hourState).h();
                int minute = ((S.e0_2)this.minuteState).h();
                // Converted (year, month, day) used for the instant.
                z2.p_2 date = DateConverter.convertDate(year, month, day);
                // Seconds and nanoseconds are zero, so the instant falls on a whole minute in
                // TimeFormatter.zone. ZonedDateTime.of throws DateTimeException if a converted
                // field is out of range, such as day 31 in a 30-day month, and then nothing is
                // passed on.
                Long millis = ZonedDateTime.of(((Number)date.d).intValue(), ((Number)date.e).intValue(), ((Number)date.f).intValue(), hour, minute, 0, 0, TimeFormatter.zone).toInstant().toEpochMilli();
                ((M2.c_2)this.handler).invoke(millis);
                // The dialog is closed only after the callback returns. If the callback throws,
                // the dialog state keeps its old value.
                this.dialogState.setValue(Boolean.FALSE);
                return z2.z_2.a;
            }
            
            default:
            {
                List txTypeFilters = WalletScreensKt.txTypeFilters;
                // In kind 1 the dialog state holds a nullable Long of epoch milliseconds. Null
                // means no date was picked and nothing is launched. Any other type throws
                // ClassCastException.
                S.Z_2 dateState = this.dialogState;
                Long value = ((Long)dateState.getValue());
                if (value != null) {
                    long epochMillis = value;
                    S.Z_2 yearState = this.yearState;
                    LiveDataSetter setter = new LiveDataSetter(yearState, 23);
                    S.Z_2 hourState = this.hourState;
                    S.Z_2 minuteState = this.minuteState;
                    FetchController refresher = (FetchController)this.monthOrController;
                    PagingState onClick = (PagingState)this.dayOrPaging;
                    // The date state itself is handed to the request alongside the hour, minute
                    // and year states.
                    WithdrawalRequestCoroutine request = new WithdrawalRequestCoroutine(epochMillis, refresher, onClick, hourState, minuteState, yearState, dateState, null);
                    ((SingleFlightLauncher)this.handler).launch("payout", setter, request);
                }
                return z2.z_2.a;
            }
        }
    }
}
