/*
 * Click handler that checks the live's overview form and, if that passes and prem_main holds a
 * value, starts a draft save through a SingleFlightLauncher. The constructor only stores thirteen
 * captured values, under field names that differ from its parameter names. invoke validates title
 * and price, then hands nine of the stored values to a LoadLivesAction that is passed to launch.
 * When a check fails, invoke sets a flag or shows a snackbar error and returns Unit without
 * launching anything.
 */
package app.seller.live;

import app.booking.SingleFlightLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.ui.components.SnackbarQueue;
import kotlin.Unit;

public final class DraftSaveAction implements Function0<Unit> {

    public final boolean editing;

    public final SingleFlightLauncher core;

    public final MutableState handlerFalse;
    public final Function1 handlerInbox;
    public final MutableState handlerInbox2;
    public final NavController handlerInbox3;

    public final MutableState main;

    public final MutableState saleConfig;

    public final MutableState prem_main;

    public final MutableState prem_interval;

    public final MutableState prem_null;

    public final MutableIntState prem_state;

    public final MutableState prem_daily;

    public DraftSaveAction(SingleFlightLauncher singleFlightLauncher, Function1 onSaved, MutableState title, MutableState price, MutableState validationAttempted, MutableState seller, boolean z, NavController navigator, MutableState category, MutableState saleConfig, MutableIntState wizardStep, MutableState categories, MutableState hasShown) {
        this.core = singleFlightLauncher;
        this.handlerInbox = onSaved;
        this.main = title;
        this.handlerFalse = price;
        this.handlerInbox2 = validationAttempted;
        this.prem_main = seller;
        this.editing = z;
        this.handlerInbox3 = navigator;
        this.prem_interval = category;
        this.saleConfig = saleConfig;
        this.prem_state = wizardStep;
        this.prem_daily = categories;
        this.prem_null = hasShown;
    }

    @Override
    public final Unit invoke() {
        MutableState mutableState = this.handlerFalse;
        MutableState mutableState2 = this.main;
        // The overview check runs first, so the prem_main check is reached only with a valid title
        // and price. A failure sets handlerInbox2 to TRUE and shows an error message.
        if (!LiveSetupScreens.validateOverview(mutableState2, mutableState)) {
            this.handlerInbox2.setValue(Boolean.TRUE);
            SnackbarQueue.showError("ابتدا اطلاعات کلی را کامل کنید.");
        } else if (this.prem_main.getValue() == null) {
            SnackbarQueue.showError("برای ذخیره پیش\u200cنویس، قالب فروش را انتخاب کنید.");
        } else {
            // The price, handlerInbox2, the onSaved callback and the launcher are not passed on,
            // while the title in main is.
            LoadLivesAction loadLivesAction = new LoadLivesAction(this.editing, this.handlerInbox3, this.prem_interval, mutableState2, this.prem_main, this.saleConfig, this.prem_state, this.prem_daily, this.prem_null);
            // Launches with the string "draft", the onSaved callback stored in handlerInbox, and
            // the action built above.
            this.core.launch("draft", this.handlerInbox, loadLivesAction);
        }
        return Unit.INSTANCE;
    }
}
