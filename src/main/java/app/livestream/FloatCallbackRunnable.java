/*
 * A Runnable that passes a captured float to an AspectRatioSink's callback when run, so the call
 * can be posted and run later.
 */
package app.livestream;

public final class FloatCallbackRunnable implements Runnable
{
    public final AspectRatioSink target;
    public final float value;
    
    public FloatCallbackRunnable(final AspectRatioSink target, final float value) {
        this.target = target;
        this.value = value;
    }
    
    @Override
    public final void run() {
        this.target.callback.invoke(this.value);
    }
}
