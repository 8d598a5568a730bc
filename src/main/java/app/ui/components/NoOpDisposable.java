package app.ui.components;

/**
 * dispose does nothing, so calling it once, many times or never has the same effect.
 */
public final class NoOpDisposable implements S.G_2 {
    @Override
    public final void dispose() {
    }
}
