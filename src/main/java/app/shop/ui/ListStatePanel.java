/*
 * Re-invokes AppScreensKt.renderLiveContent with seventeen stored arguments and the composer
 * handed to invoke, then two flag words. The constructor and the call list the arguments in the
 * same order. A field added to one must be added to the other at the same position.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispute.ui.AppScreensKt;

public final class ListStatePanel implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $isBusy;
    public final boolean $isEnabled;
    public final List $items;
    public final List $selectedImages;
    public final FormState $formState;
    public final boolean $isLoading;
    public final Throwable $error;
    public final boolean $hasError;
    public final boolean $rejected;
    public final boolean $showImagePicker;
    public final boolean $isEmpty;
    public final List $topInfo;
    public final Function0 $onCopyClick;
    public final Function1 $onImageSelected;
    public final Function1 $onImagesSelected;
    public final Function0 $onPickImage;
    public final Function0 $onClose;

    /**
     * The types alone do not tell the booleans apart. bl through bl7 map in order to isLoading,
     * isEnabled, hasError, isEmpty, isBusy, rejected and showImagePicker. The first two Function0
     * are onCopyClick then onPickImage, and the third is onClose.
     */
    public ListStatePanel(FormState formState, boolean bl, boolean bl2, List list, List list2, boolean bl3, Throwable throwable, boolean bl4, boolean bl5, boolean bl6, boolean bl7, List list3, Function0 actionCallback, Function0 actionCallback2, Function1 suspendFunction1, Function1 suspendFunction12, Function0 actionCallback3, int n, int n2) {
        this.$formState = formState;
        this.$isLoading = bl;
        this.$isEnabled = bl2;
        this.$items = list;
        this.$selectedImages = list2;
        this.$hasError = bl3;
        this.$error = throwable;
        this.$isEmpty = bl4;
        this.$isBusy = bl5;
        this.$rejected = bl6;
        this.$showImagePicker = bl7;
        this.$topInfo = list3;
        this.$onCopyClick = actionCallback;
        this.$onPickImage = actionCallback2;
        this.$onImageSelected = suspendFunction1;
        this.$onImagesSelected = suspendFunction12;
        this.$onClose = actionCallback3;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the composer is used. The Integer that follows is read and discarded.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The low bit of $$changed is always set before the flags go to updateChangedFlags.
        // $$default holds the changed flags of the arguments past the tenth, without that bit.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int n3 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        // All rendering happens inside this call. invoke keeps no state between calls and always
        // returns Unit.
        AppScreensKt.renderLiveContent(this.$formState, this.$isLoading, this.$isEnabled, this.$items, this.$selectedImages, this.$hasError, this.$error, this.$isEmpty, this.$isBusy, this.$rejected, this.$showImagePicker, this.$topInfo, this.$onCopyClick, this.$onPickImage, this.$onImageSelected, this.$onImagesSelected, this.$onClose, composer, n2, n3);
        return Unit.INSTANCE;
    }
}
