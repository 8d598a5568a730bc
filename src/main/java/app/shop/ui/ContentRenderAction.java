package app.shop.ui;

/**
 * Re-renders LiveUiKt.LikeButton with the captured arguments. The Integer argument is cast and
 * unboxed, but its value is not used.
 */
public final class ContentRenderAction implements M2.e_2 {
    public final String itemId;
    public final boolean liked;
    public final int likeCount;
    public final E1.J_2 navController;
    public final M2.e_2 onLikeChange;
    public final M2.c_2 onEvent;
    public final int changed;

    public ContentRenderAction(String itemId, boolean liked, int likeCount, E1.J_2 navController, M2.e_2 onLikeChange, M2.c_2 onEvent, int changed) {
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
        // changed has its low bit set before going through S.d_2.Z.
        LiveUiKt.LikeButton(this.itemId, this.liked, this.likeCount, this.navController, this.onLikeChange, this.onEvent, (S.q_2) obj, S.d_2.Z(this.changed | 1));
        return z2.z_2.a;
    }
}
