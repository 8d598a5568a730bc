/*
 * Click handler that records the press and then starts a save job, but not while one is marked as
 * running. Every call sets pressed to true. When blocked is false and inProgress is false, it sets
 * inProgress to true and launches a ProfileSaveJob in scope with the captured states, token,
 * client and identifier. inProgress is handed to the job too. This class never sets it back to
 * false, so a later launch depends on another holder of that state resetting it.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.NavController;

public final class LoadRoomJob implements Function0 {
    public final boolean blocked;
    public final CoroutineScope scope;
    public final MutableState pressed;
    public final MutableState inProgress;
    public final boolean editMode;
    public final String token;
    public final NavController client;
    public final String identifier;
    public final MutableState fieldState;
    public final MutableState statusState;
    public final MutableState errorState;
    public final MutableState resultState;

    public LoadRoomJob(boolean blocked, CoroutineScope scope, MutableState pressed, MutableState inProgress, boolean editMode, String token, NavController client, String identifier, MutableState fieldState, MutableState statusState, MutableState errorState, MutableState resultState) {
        this.blocked = blocked;
        this.scope = scope;
        this.pressed = pressed;
        this.inProgress = inProgress;
        this.editMode = editMode;
        this.token = token;
        this.client = client;
        this.identifier = identifier;
        this.fieldState = fieldState;
        this.statusState = statusState;
        this.errorState = errorState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        // pressed turns true before the checks, so it is set even when blocked or already in
        // progress.
        this.pressed.setValue(Boolean.TRUE);
        if (!this.blocked) {
            MutableState progress = this.inProgress;
            if (!((Boolean) progress.getValue()).booleanValue()) {
                // The flag is set before launch, so a second click arriving before the coroutine
                // starts sees true and launches nothing.
                progress.setValue(Boolean.TRUE);
                ProfileSaveJob job = new ProfileSaveJob(this.fieldState, this.statusState, this.editMode, this.token, this.errorState, this.resultState, this.client, this.identifier, progress);
                // Uses the empty context and the default start, so the job takes scope's context
                // and is scheduled right away.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
            }
        }
        return Unit.INSTANCE;
    }
}
