/*
 * Zero-argument callback that maps the variant fixed at construction to one of two ListViewModel
 * actions. Variants 0, 2, 5, 7, 9, 11 and 14, and every value outside 0 to 15, call startLoading.
 * Variants 1, 3, 4, 8, 10, 12, 13 and 15 call refresh. Variant 6 calls refresh only while
 * isLoading returns false. An instance never changes its variant or target, so it performs the
 * same action on every call.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackRunner implements Function0 {
    public final int variant;
    public final ListViewModel target;

    /**
     * The argument order differs from the field order: the view model comes first and the variant
     * second.
     */
    public CallbackRunner(ListViewModel listViewModel, int i) {
        this.variant = i;
        this.target = listViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.target.startLoading();
                return Unit.INSTANCE;
            case 1:
                this.target.refresh();
                return Unit.INSTANCE;
            case 2:
                this.target.startLoading();
                return Unit.INSTANCE;
            case 3:
                this.target.refresh();
                return Unit.INSTANCE;
            case 4:
                this.target.refresh();
                return Unit.INSTANCE;
            case 5:
                this.target.startLoading();
                return Unit.INSTANCE;
            case 6:
                // Variant 6 checks isLoading first, so a call made while a load is running does
                // nothing.
                ListViewModel listViewModel = this.target;
                if (!listViewModel.isLoading()) {
                    listViewModel.refresh();
                }
                return Unit.INSTANCE;
            case 7:
                this.target.startLoading();
                return Unit.INSTANCE;
            case 8:
                this.target.refresh();
                return Unit.INSTANCE;
            case 9:
                this.target.startLoading();
                return Unit.INSTANCE;
            case 10:
                this.target.refresh();
                return Unit.INSTANCE;
            case 11:
                this.target.startLoading();
                return Unit.INSTANCE;
            case 12:
                this.target.refresh();
                return Unit.INSTANCE;
            case 13:
                this.target.refresh();
                return Unit.INSTANCE;
            case 14:
                this.target.startLoading();
                return Unit.INSTANCE;
            case 15:
                this.target.refresh();
                return Unit.INSTANCE;
            // Negative numbers and values above 15 fall through to startLoading rather than
            // failing.
            default:
                this.target.startLoading();
                return Unit.INSTANCE;
        }
    }
}
