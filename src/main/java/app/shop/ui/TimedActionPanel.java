/*
 * Re-invokes AppScreensKt.InfoRow with the stored id, label, image vector, enabled flag and click
 * callback. It uses the caller's composer and the captured changed flags with their low bit set.
 * It holds no state beyond these final fields.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.dispute.ui.AppScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedActionPanel implements Function2 {
    public final int $$changed;
    public final long $id;
    public final String $label;
    public final ImageVector $style;
    public final Function0 $onClick;
    public final boolean $enabled;

    /**
     * The parameter order differs from the field declaration order. The call below follows the
     * constructor order: id, label, vector, enabled, callback.
     */
    public TimedActionPanel(long l, String string, ImageVector alignmentValue, boolean bl, Function0 actionCallback, int n) {
        this.$id = l;
        this.$label = string;
        this.$style = alignmentValue;
        this.$enabled = bl;
        this.$onClick = actionCallback;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppScreensKt.InfoRow(this.$id, this.$label, this.$style, this.$enabled, this.$onClick, composer, n2);
        return Unit.INSTANCE;
    }
}
