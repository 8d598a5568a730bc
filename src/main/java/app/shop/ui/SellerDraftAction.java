package app.shop.ui;

import app.booking.SingleFlightLauncher;
import app.seller.ui.SellerApplicationScreens;
import app.seller.ui.SubmitSellerApplication;
import shop.besarfeh.core.network.model.SellerApplicationUpdate;

/**
 * Two click actions share this class, and state picks the branch. State 0 comes from the second
 * constructor and sends a dispute message. State 1 comes from the first and submits a seller
 * application. The fields hold different types per branch, so the casts in invoke rely on which
 * constructor ran.
 */
public final class SellerDraftAction implements M2.a_2 {
    public final int state;

    public final Object scope;

    public final S.Z_2 flag;

    public final boolean enabled;

    public final S.Z_2 draft;

    public final S.Z_2 form;

    public final Object text;

    public final Object callback;

    /**
     * Parameters do not land in fields of the same name: busy goes to draft, sent to form, and
     * draft to text. Branch 1 casts text back to S.Z_2.
     */
    public SellerDraftAction(SingleFlightLauncher submitting, S.Z_2 status, boolean resendAvailable, S.Z_2 busy, S.Z_2 sent, S.Z_2 draft, E1.J_2 nav) {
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
                // before the job is handed to X2.z_2.w.
                if (this.enabled) {
                    S.Z_2 status = this.flag;
                    status.setValue(true);
                    SendDisputeMessageJob job = new SendDisputeMessageJob((String) this.text, (AsyncStateHolder) this.callback, this.draft, this.form, status, null);
                    X2.z_2.w((X2.x_2) this.scope, null, null, job, 3);
                }
                return z2.z_2.a;
            default:
                S.Z_2 state = this.flag;
                int count = SellerApplicationScreens.readIntState(state);
                SellerApplicationUpdate update = SellerApplicationScreens.buildValidatedUpdate(count, this.draft, this.form, (S.Z_2) this.text, this.enabled);
                // A null update means nothing is launched. Every submission uses the same "draft"
                // key.
                if (update != null) {
                    SubmitSellerApplication job2 = new SubmitSellerApplication(update, (E1.J_2) this.callback, state, null);
                    SingleFlightLauncher.launchDefault((SingleFlightLauncher) this.scope, "draft", job2);
                }
                return z2.z_2.a;
        }
    }

    /**
     * For state 0, title becomes text and scope becomes callback, matching the casts in case 0.
     */
    public SellerDraftAction(boolean loading, X2.x_2 scope2, S.Z_2 loadingState, String title, AsyncStateHolder scope, S.Z_2 titleState, S.Z_2 titleState2) {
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
