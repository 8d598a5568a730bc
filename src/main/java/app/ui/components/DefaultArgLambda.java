/*
 * Wraps a content lambda so it is called with 0 as its second argument, after a check on the
 * changed value it receives. Each caseIndex branch runs the same steps, so the result does not
 * depend on caseIndex.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultArgLambda implements Function2 {
    public final int caseIndex;
    public final Function2 content;

    public DefaultArgLambda(Function2 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object arg;
        Composer composer;
        switch (caseIndex) {
            case 0:
                composer = (Composer) composerObj;
                // The group is skipped and content is not called when the low two bits of the
                // changed value are 2 and the composer reports it may skip. For example, 6 gives 6
                // & 3 = 2 and can skip, while 5 gives 1 and calls content.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The 0 is boxed to an Integer, so content always receives 0 as its changed
                    // value.
                    arg = 0;
                    content.invoke(composer, arg);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    arg = 0;
                    content.invoke(composer, arg);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    arg = 0;
                    content.invoke(composer, arg);
                }
                return Unit.INSTANCE;
        }
    }
}
