/*
 * Suspend block that copies a loaded profile into form field states once. It acts only when
 * profile is non-null and loadedState is false. In that case it writes the first and last name
 * into their states and the landline value into emailState, turning null values into empty
 * strings. It then sets loadedState to true, so later runs do not overwrite the fields.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.Me;

public final class ProfileFieldsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Me profile;
    public final MutableState loadedState;
    public final MutableState firstNameState;
    public final MutableState lastNameState;
    public final MutableState emailState;

    public ProfileFieldsCoroutine(Me me, MutableState loadedState, MutableState firstNameState, MutableState lastNameState, MutableState emailState, Continuation continuation) {
        super(2, continuation);
        this.profile = me;
        this.loadedState = loadedState;
        this.firstNameState = firstNameState;
        this.lastNameState = lastNameState;
        this.emailState = emailState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies all five references into a fresh instance bound to the new completion; the scope
        // argument is ignored.
        return new ProfileFieldsCoroutine(profile, loadedState, firstNameState, lastNameState, emailState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Returns invokeSuspend's result, which is always Unit because the body never suspends.
        return ((ProfileFieldsCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Me me = this.profile;
        if (me != null) {
            MutableState loaded = this.loadedState;
            // Fill the form fields from the profile only once
            if (!((Boolean) loaded.getValue()).booleanValue()) {
                String s = me.getFirstName();
                if (s == null) {
                    // A null name becomes an empty string, so the field state never holds null.
                    s = "";
                }
                this.firstNameState.setValue(s);
                String s2 = this.profile.getLastName();
                if (s2 == null) {
                    s2 = "";
                }
                this.lastNameState.setValue(s2);
                // emailState receives getLandline(), not an email value.
                String s3 = this.profile.getLandline();
                if (s3 == null) {
                    s3 = "";
                }
                this.emailState.setValue(s3);
                // Set only after all three fields are written. A null profile leaves the flag
                // false, so a later run with a loaded profile still fills the fields.
                loaded.setValue(true);
            }
        }
        return Unit.INSTANCE;
    }
}
