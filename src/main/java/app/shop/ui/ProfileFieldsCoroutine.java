package app.shop.ui;

import app.dispute.ui2.AppUtilities;
import shop.besarfeh.core.network.model.Me;

/**
 * Copies the profile into the form states only once. After loadedState turns true, later runs
 * leave the fields as they are.
 */
public final class ProfileFieldsCoroutine extends F2.j_2 implements M2.e_2 {
    public final Me profile;
    public final S.Z_2 loadedState;
    public final S.Z_2 firstNameState;
    public final S.Z_2 lastNameState;
    public final S.Z_2 emailState;

    public ProfileFieldsCoroutine(Me me, S.Z_2 loadedState, S.Z_2 firstNameState, S.Z_2 lastNameState, S.Z_2 emailState, D2.d_2 continuation) {
        super(2, continuation);
        this.profile = me;
        this.loadedState = loadedState;
        this.firstNameState = firstNameState;
        this.lastNameState = lastNameState;
        this.emailState = emailState;
    }

    @Override
    public final D2.d_2 create(Object value, D2.d_2 completion) {
        return new ProfileFieldsCoroutine(profile, loadedState, firstNameState, lastNameState, emailState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProfileFieldsCoroutine) create((X2.x_2) p1, (D2.d_2) p2)).invokeSuspend(z2.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E2.a_2 coroutine_suspended = E2.a_2.COROUTINE_SUSPENDED;
        AppUtilities.throwIfFailure(result);
        Me me = this.profile;
        // A null profile changes nothing and loaded stays false, so a later run that has a profile
        // still fills the fields.
        if (me != null) {
            S.Z_2 loaded = this.loadedState;
            // Fill the form fields from the profile only once
            if (!((Boolean) loaded.getValue()).booleanValue()) {
                String s = me.firstName;
                // Missing names become empty strings, so these states never receive null from
                // here.
                if (s == null) {
                    s = "";
                }
                this.firstNameState.setValue(s);
                String s2 = this.profile.lastName;
                if (s2 == null) {
                    s2 = "";
                }
                this.lastNameState.setValue(s2);
                // The state named emailState receives the profile's landline, not an email.
                String s3 = this.profile.landline;
                if (s3 == null) {
                    s3 = "";
                }
                this.emailState.setValue(s3);
                // loaded is set only after all three fields are written.
                loaded.setValue(true);
            }
        }
        return z2.z_2.a;
    }
}
