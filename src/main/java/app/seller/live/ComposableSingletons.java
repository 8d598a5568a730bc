/*
 * Composable bodies drawn by one Function2 class, where the kind held by each of the nine static
 * instances picks what invoke renders. invoke is called with a Composer and an int mask. Every
 * branch first checks whether the group can be skipped; otherwise it draws a filled material icon
 * through StyledIcon or a DisputeUi part. The SlotCache classes wrap all nine instances in
 * ComposableLambdaImpl objects, so each body is created once when this class loads and then
 * shared.
 */
package app.seller.live;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CircleKt;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material.icons.filled.ImageKt;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.material.icons.filled.VideocamKt;
import app.dispute.ui2.DisputeUi;
import androidx.compose.runtime.Composer;
import app.ui.components.StyledIconKt;
import kotlin.Unit;

public final class ComposableSingletons implements Function2 {

    /**
     * Selects the branch of invoke: 0 to 7 each have their own case, and every other value,
     * including 8, falls to the download branch.
     */
    public final int kind;

    public static final ComposableSingletons downloadIcon = new ComposableSingletons(8);

    public static final ComposableSingletons smallImageIcon = new ComposableSingletons(7);

    public static final ComposableSingletons skeletonRows = new ComposableSingletons(6);

    public static final ComposableSingletons imageIcon = new ComposableSingletons(5);

    public static final ComposableSingletons factoryIconSecond = new ComposableSingletons(4);

    public static final ComposableSingletons factoryIcon = new ComposableSingletons(3);

    public static final ComposableSingletons panel = new ComposableSingletons(2);

    public static final ComposableSingletons micIcon = new ComposableSingletons(1);

    public static final ComposableSingletons videocamIcon = new ComposableSingletons(0);

    /**
     * The constructor is public, so callers can build instances beyond the nine static ones; any
     * kind below 0 or above 7 draws the download icon.
     */
    public ComposableSingletons(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to Composer and obj2 to Number. The float passed to StyledIcon is
        // 12f for videocam, mic and both circle kinds, 16f for imageIcon, 14f for smallImageIcon
        // and 18f for download.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Redrawing is skipped only when the low two bits of the mask equal 2 and the
                // composer reports it is skipping. For example, a mask of 6 (binary 110) gives 2
                // and may skip, while 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StyledIconKt.StyledIcon(VideocamKt.getVideocam(Icons.Filled.INSTANCE), null, 12f, composer, 432);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    StyledIconKt.StyledIcon(MicKt.getMic(Icons.Filled.INSTANCE), null, 12f, composer2, 432);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Renders the panel with SlotCacheB.slot1, which wraps
                    // SellerPageContent.INSTANCE, as its content. The slot is read here at draw
                    // time and not while this class loads, so SlotCacheB's initializer, which
                    // reads panel, creates no load-order loop.
                    DisputeUi.renderPanel(null, null, (Function3) SlotCacheB.slot1, composer3, 384, 3);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Kinds 3 and 4 draw the same circle icon with the same arguments.
                    StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 12f, composer4, 432);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 12f, composer5, 432);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    StyledIconKt.StyledIcon(ImageKt.getImage(Icons.Filled.INSTANCE), null, 16f, composer6, 432);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    DisputeUi.renderSkeletonRows(8, composer7, 6);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    StyledIconKt.StyledIcon(ImageKt.getImage(Icons.Filled.INSTANCE), null, 14f, composer8, 432);
                }
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    StyledIconKt.StyledIcon(DownloadKt.getDownload(Icons.Filled.INSTANCE), null, 18f, composer9, 432);
                }
                return Unit.INSTANCE;
        }
    }
}
