/*
 * Empty DisposableEffectResult for effects that need no cleanup when they leave composition.
 */
package app.ui.components;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
