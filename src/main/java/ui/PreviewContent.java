/*
 * Composable placeholder body that draws a spacer and then eight skeleton rows, or skips the group
 * when Compose reports nothing changed.
 */
package ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.dispute.ui2.DisputeUi;

import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    public static final PreviewContent instance = new PreviewContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The spacer comes before the eight skeleton rows, so the rows appear below it.
            DisputeUi.renderSpacer(2, 140, (Composer) composer, 54, (int) 0);
            DisputeUi.renderSkeletonRows(8, (Composer) composer, (int) 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
