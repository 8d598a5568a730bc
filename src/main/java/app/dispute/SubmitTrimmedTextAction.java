/*
 * Action that sets a loading state to true and then, when skipSubmit is false, reads a text state,
 * trims surrounding whitespace and passes the result to onSubmit. Index 0 and every other index
 * run the same steps.
 */
package app.dispute;

import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitTrimmedTextAction implements Function0 {
    public final boolean skipSubmit;
    /**
     * invoke writes Boolean.TRUE here every time, even when submission is skipped, and never
     * resets it.
     */
    public final MutableState loading;
    public final MutableState textState;
    public final Function1 onSubmit;
    public final int index;
    public SubmitTrimmedTextAction(boolean skipSubmit, Function1 onSubmit, MutableState loading, MutableState textState, int index) {
        this.index = index;
        this.skipSubmit = skipSubmit;
        this.onSubmit = onSubmit;
        this.loading = loading;
        this.textState = textState;
    }
    @Override
    public Object invoke() {
        int rep = this.index;
        // Marks the state as loading and, unless skipped, submits the trimmed text
        switch(rep) {
            default: {
                Boolean value = Boolean.TRUE;
                // The state is set before onSubmit runs, so it already reads true while the
                // callback executes.
                loading.setValue(value);
                if (!skipSubmit) {
                    String trimmed;
                    // The state value must be a String or the cast fails. For example, "  hello  "
                    // becomes "hello", and whitespace-only text becomes an empty string that is
                    // still submitted.
                    trimmed = StringsKt.trim((String)this.textState.getValue()).toString();
                    this.onSubmit.invoke(trimmed);
                }

                return Unit.INSTANCE;
            }
            case 0: {
                Boolean value;
                value = Boolean.TRUE;
                loading.setValue(value);
                if (!skipSubmit) {
                    String trimmed;
                    trimmed = StringsKt.trim((String)this.textState.getValue()).toString();
                    this.onSubmit.invoke(trimmed);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
