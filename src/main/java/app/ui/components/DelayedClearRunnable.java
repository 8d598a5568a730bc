/*
 * When run, it removes the SnackbarQueue entry keyed by timeMillis after reading the static queue
 * and discarding it.
 */
package app.ui.components;

public final class DelayedClearRunnable implements Runnable {
    public final long timeMillis;

    public DelayedClearRunnable(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        kotlinx.coroutines.flow.MutableStateFlow queue = SnackbarQueue.queue;
        SnackbarQueue.removeById(timeMillis);
    }
}
