/*
 * An action that requests LivestreamScreenKt.requiredPermissions through the given
 * ActivityResultLauncher when invoked. The kind 0 branch and the default branch do the same
 * launch, so kind does not change what happens.
 */
package app.livestream;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public PermissionRequestAction(final ActivityResultLauncher launcher, final int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final String[] array = LivestreamScreenKt.requiredPermissions;
                this.launcher.launch(array);
                return Unit.INSTANCE;
            }
            case 0: {
                final String[] array2 = LivestreamScreenKt.requiredPermissions;
                this.launcher.launch(array2);
                return Unit.INSTANCE;
            }
        }
    }
}
