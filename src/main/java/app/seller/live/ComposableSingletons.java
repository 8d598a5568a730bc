package app.seller.live;

import kotlin.jvm.functions.Function2;
import app.dispute.ui.AccountScreen;
import app.dispute.ui.AppScreensKt;
import app.dispute.ui2.DisputeUi;
import app.download.DownloadReceiverHolder;
import androidx.compose.runtime.Composer;
import app.ui.icons.IconFactory;
import app.ui.icons.ImageIcons;
import app.ui.layout.ModifierCompanion;
import app.ui.material.Icon;
import kotlin.Unit;

/**
 * Each static instance renders one fixed piece of UI chosen by kind. Because the constructor is
 * public, any other kind falls into the default branch and draws the download icon.
 */
public final class ComposableSingletons implements Function2 {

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

    public ComposableSingletons(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Every branch starts with this check. When the low two bits of the changed value
                // equal 2 and the composer is skipping, the group is skipped and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Icon.render(AccountScreen.getVideocamIcon(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 12), 0L, composer, 432, 8);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Icon.render(AppScreensKt.micIcon(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 12), 0L, composer2, 432, 8);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // SlotCacheB.slot1 is read only when this runs, not during class
                    // initialization. SlotCacheB's static block reads the panel field here, so
                    // resolving the slot eagerly would make the two initializers depend on each
                    // other.
                    DisputeUi.renderPanel(null, null, SlotCacheB.slot1, composer3, 384, 3);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Kinds 3 and 4 draw the same factory icon at the same size 12. Only their
                    // separate slot keys in SlotCacheB differ.
                    Icon.render(IconFactory.create(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 12), 0L, composer4, 432, 8);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Icon.render(IconFactory.create(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 12), 0L, composer5, 432, 8);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Kinds 5 and 7 draw the same image, at size 16 and size 14.
                    Icon.render(ImageIcons.getImage(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 16), 0L, composer6, 432, 8);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.isSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Draws a fixed count of 8 skeleton rows.
                    DisputeUi.renderSkeletonRows(8, composer7, 6);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.isSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    Icon.render(ImageIcons.getImage(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 14), 0L, composer8, 432, 8);
                }
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.isSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    Icon.render(DownloadReceiverHolder.getDownloadIcon(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 18), 0L, composer9, 432, 8);
                }
                return Unit.INSTANCE;
        }
    }
}
