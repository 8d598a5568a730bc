package app.shop.ui;

import M2.a_2;
import z2.z_2;

/**
 * Maps a variant number to one of two ListViewModel actions, startLoading or refresh. Several
 * numbers share each action.
 */
public final class CallbackRunner implements a_2 {
    public final int variant;
    public final ListViewModel target;

    public CallbackRunner(ListViewModel listViewModel, int i) {
        this.variant = i;
        this.target = listViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.target.startLoading();
                return z_2.a;
            case 1:
                this.target.refresh();
                return z_2.a;
            case 2:
                this.target.startLoading();
                return z_2.a;
            case 3:
                this.target.refresh();
                return z_2.a;
            case 4:
                this.target.refresh();
                return z_2.a;
            case 5:
                this.target.startLoading();
                return z_2.a;
            case 6:
                // Only variant 6 checks state first: refresh is skipped while the model reports
                // that it is loading.
                ListViewModel listViewModel = this.target;
                if (!listViewModel.isLoading()) {
                    listViewModel.refresh();
                }
                return z_2.a;
            case 7:
                this.target.startLoading();
                return z_2.a;
            case 8:
                this.target.refresh();
                return z_2.a;
            case 9:
                this.target.startLoading();
                return z_2.a;
            case 10:
                this.target.refresh();
                return z_2.a;
            case 11:
                this.target.startLoading();
                return z_2.a;
            case 12:
                this.target.refresh();
                return z_2.a;
            case 13:
                this.target.refresh();
                return z_2.a;
            case 14:
                this.target.startLoading();
                return z_2.a;
            case 15:
                this.target.refresh();
                return z_2.a;
            // Any variant outside 0 to 15, negatives included, starts loading.
            default:
                this.target.startLoading();
                return z_2.a;
        }
    }
}
