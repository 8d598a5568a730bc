/*
 * Zero-argument callback that writes one fixed value, chosen by kind, into a single Compose
 * MutableState. The value can be true, false, null, the string approve or changes, or the negation
 * of the current Boolean. Each call returns Unit. The state write is the only visible effect,
 * except that kinds 8, 9, 16 and 23 first read a static field.
 */
package app.state;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.ui.components.EmptyStateLambdas;
import app.shop.ui.AddressScreens;
import app.shop.ui.DisputeScreens;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;

public final class StateResetAction implements Function0 {

    public final int kind;      // selects the value written to the state
    /**
     * The same state object receives every write. Its held type must accept what the kind writes:
     * a Boolean, a String or null.
     */
    public final MutableState state;

    public StateResetAction(MutableState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {

        Unit unit;
        MutableState st = this.state;

        // The kinds group as follows. True: 0, 16, 19, 23, 27, 28 and default. False: 5, 13, 14,
        // 18, 20, 21, 22, 25 and 26. Null: 1, 2, 7, 8, 9, 10, 11, 12, 15, 17 and 24. Strings: 3
        // and 4. Toggle: 6.
        switch (this.kind) {
            case 0:
                st.setValue(true);
                unit = Unit.INSTANCE;
                break;
            case 1:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 2:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 3:
                // Kinds 3 and 4 store a literal string, so the state they are given holds a String
                // rather than a Boolean. Readers must match these exact spellings.
                st.setValue("approve");
                unit = Unit.INSTANCE;
                break;
            case 4:
                st.setValue("changes");
                unit = Unit.INSTANCE;
                break;
            case 5:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 6:
                // Reads, then writes. The current value must be a non-null Boolean: any other type
                // fails the cast, and null fails unboxing. For example, false becomes true and
                // true becomes false.
                st.setValue(!((Boolean) st.getValue()).booleanValue());
                unit = Unit.INSTANCE;
                break;
            case 7:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 8: {
                // Reading the static field makes sure its class is initialized.
                Object entries = EmptyStateLambdas.disputeStatuses;
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            }
            case 9: {
                // Kinds 9 and 23 repeat the same class-initializing read before writing; the value
                // read is discarded.
                Object entries = EmptyStateLambdas.disputeStatuses;
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            }
            case 10:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 11:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 12:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 13:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 14:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 15:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 16: {
                // The same initialization-forcing read, this time of AddressScreens. Only the side
                // effect of touching the static field matters; the list itself is not used.
                List items = AddressScreens.provinces;
                st.setValue(true);
                unit = Unit.INSTANCE;
                break;
            }
            case 17:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 18:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 19:
                st.setValue(true);
                unit = Unit.INSTANCE;
                break;
            case 20:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 21:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 22:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 23: {
                Object marker = EmptyStateLambdas.disputeStatuses;
                st.setValue(true);
                unit = Unit.INSTANCE;
                break;
            }
            case 24:
                st.setValue((Object) null);
                unit = Unit.INSTANCE;
                break;
            case 25:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 26:
                st.setValue(false);
                unit = Unit.INSTANCE;
                break;
            case 27:
                st.setValue(true);
                unit = Unit.INSTANCE;
                break;
            case 28:
                st.setValue(true);
                unit = Unit.INSTANCE;
                break;
            // Kind 29, and any unlisted kind including a negative one, writes true.
            default:
                st.setValue(true);
                unit = Unit.INSTANCE;
        }

        // Every branch sets unit to Unit.INSTANCE, so Kotlin callers treating this as () -> Unit
        // always get Unit back.
        return unit;
    }
}
