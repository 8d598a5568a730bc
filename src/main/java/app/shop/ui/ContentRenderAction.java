/*
 * Replays LikeButton with the item id, like state, like count, NavController and the two callbacks
 * captured at construction.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * invoke casts its first argument to Composer, unboxes the second without using it, and passes on
 * the stored flags word instead.
 */
public final class ContentRenderAction implements Function2 {
    public final String itemId;
    public final boolean liked;
    public final int likeCount;
    public final NavController navController;
    public final Function2 onLikeChange;
    public final Function1 onEvent;
    /**
     * Flags word from the call being replayed; the same value is reused on every invoke.
     */
    public final int changed;

    public ContentRenderAction(String itemId, boolean liked, int likeCount, NavController navController, Function2 onLikeChange, Function1 onEvent, int changed) {
        this.itemId = itemId;
        this.liked = liked;
        this.likeCount = likeCount;
        this.navController = navController;
        this.onLikeChange = onLikeChange;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // changed has its low bit set before going through updateChangedFlags.
        LiveUiKt.LikeButton(this.itemId, this.liked, this.likeCount, this.navController, this.onLikeChange, this.onEvent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // Unit is returned because Function2 must return an Object.
        return Unit.INSTANCE;
    }
}
