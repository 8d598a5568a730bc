/*
 * Binds a host view to the system AutofillManager. The manager is looked up from the view's
 * context, and the view is prepared for autofill only once that lookup succeeds.
 */
package platform;

import host.HostView;
import host.ViewUtils;

import android.view.autofill.AutofillManager;

public final class AutofillHelper implements AutofillTarget {

    public final HostView view;
    public final AutofillHost host;
    public final AutofillManager manager;
    public AutofillHelper(HostView view, AutofillHost host) {
        this.view = view;
        this.host = host;
        AutofillManager manager = view.getContext().getSystemService(AutofillManager.class);
        // A missing service throws here, so no instance can ever exist with a null manager.
        if (manager == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        } else {
            this.manager = manager;
            ViewUtils.setupAutofill(view);
            return;
        }
    }
}
