/*
 * Click handler whose constructor picks one of two modes. Mode 0 runs only when enabled: it marks
 * a status flag true and launches a SendDisputeMessageJob with the text, state holder and two
 * states in a coroutine scope. Mode 1 reads an int from the flag state and builds a
 * SellerApplicationUpdate from it and three states. When that returns non-null, it launches
 * SubmitSellerApplication under the key "draft" on a SingleFlightLauncher. The modes share loosely
 * typed fields, and each branch casts them back.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import app.booking.SingleFlightLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.seller.ui.SellerApplicationScreens;
import app.seller.ui.SubmitSellerApplication;
import shop.besarfeh.core.network.model.SellerApplicationUpdate;

public final class SellerDraftAction implements Function0 {
    /**
     * 0 from the scope-and-title constructor and 1 from the launcher constructor; any value other
     * than 0 takes the submit branch.
     */
    public final int state;

    /**
     * Holds a CoroutineScope in mode 0 and a SingleFlightLauncher in mode 1.
     */
    public final Object scope;

    public final MutableState flag;

    public final boolean enabled;

    public final MutableState draft;

    public final MutableState form;

    /**
     * Holds the String title in mode 0 and the MutableState draft in mode 1.
     */
    public final Object text;

    /**
     * Holds an AsyncStateHolder in mode 0 and a NavController in mode 1.
     */
    public final Object callback;

    /**
     * Parameters do not land in fields of the same name: busy goes to draft, sent to form, and
     * draft to text. Branch 1 casts text back to MutableState.
     */
    public SellerDraftAction(SingleFlightLauncher submitting, MutableState status, boolean resendAvailable, MutableState busy, MutableState sent, MutableState draft, NavController nav) {
        this.state = 1;
        this.scope = submitting;
        this.flag = status;
        this.enabled = resendAvailable;
        this.draft = busy;
        this.form = sent;
        this.text = draft;
        this.callback = nav;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0:
                // When enabled is false nothing happens. Otherwise the status flag is set to true
                // before the job is launched in the scope.
                if (this.enabled) {
                    MutableState status = this.flag;
                    status.setValue(true);
                    SendDisputeMessageJob job = new SendDisputeMessageJob((String) this.text, (AsyncStateHolder) this.callback, this.draft, this.form, status);
                    SuspendCallbackKt.launchJob((CoroutineScope) this.scope, job);
                }
                return Unit.INSTANCE;
            default:
                MutableState state = this.flag;
                int count = SellerApplicationScreens.readIntState(state);
                SellerApplicationUpdate update = SellerApplicationScreens.buildValidatedUpdate(count, this.draft, this.form, (MutableState) this.text, this.enabled);
                // When update is null, nothing is launched and the handler just returns.
                if (update != null) {
                    SubmitSellerApplication job2 = new SubmitSellerApplication(update, (NavController) this.callback, state);
                    SingleFlightLauncher.launchDefault((SingleFlightLauncher) this.scope, "draft", job2);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Here loading becomes enabled, so a false value makes the click do nothing. titleState and
     * titleState2 land in draft and form.
     */
    public SellerDraftAction(boolean loading, CoroutineScope scope2, MutableState loadingState, String title, AsyncStateHolder scope, MutableState titleState, MutableState titleState2) {
        this.state = 0;
        this.enabled = loading;
        this.scope = scope2;
        this.flag = loadingState;
        this.text = title;
        this.callback = scope;
        this.draft = titleState;
        this.form = titleState2;
    }
}
