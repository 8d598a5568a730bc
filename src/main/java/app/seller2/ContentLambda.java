/*
 * A single Function2 class serves as three composable blocks chosen by kind: 0 renders skeleton
 * rows, 1 a 12-unit filled circle icon, and any other value a spacer. Each block takes the
 * Composer and the changed flags, skips the group when allowed, and returns Unit.
 */
package app.seller2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CircleKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.dispute.ui2.DisputeUi;

import app.ui.components.StyledIconKt;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    /**
     * Shared instances that ButtonStyles wraps, so the blocks are never allocated per use.
     */
    public static final ContentLambda contentBlock = new ContentLambda(0);
    public static final ContentLambda iconBlock = new ContentLambda(1);
    public static final ContentLambda previewBlock = new ContentLambda(2);
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Skips only when the low two bits of the changed flags equal 2 and the
                    // composer is skipping; for example changed 6 has low bits 2 and may skip,
                    // while changed 7 has low bits 3 and always renders.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        DisputeUi.renderSkeletonRows(5, composer, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        StyledIconKt.StyledIcon(CircleKt.getCircle(Icons.Filled.INSTANCE), null, 12f, composer, 432);
                    }
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 and 1 lands here.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        DisputeUi.renderSpacerWith(2, 120, composer, 54, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
