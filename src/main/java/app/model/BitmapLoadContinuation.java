/*
 * Continuation for HandOffAction.handOff. It carries the resumed result, a label and saved locals
 * (request, bitmap, source, job) across suspension points. When the coroutine resumes,
 * invokeSuspend passes this object back into handOff.
 */
package app.model;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.image.ImageRequest;
import app.image.ImageSource;

import android.graphics.Bitmap;

public final class BitmapLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public HandOffAction owner;
    public ImageRequest request;
    public Bitmap bitmap;
    public ImageSource source;
    public LoadJob job;
    /**
     * The HandOffAction whose handOff is re-entered; it is passed as handOff's first argument on
     * every resumption.
     */
    public final HandOffAction outer;

    public BitmapLoadContinuation(HandOffAction outer, ContinuationImpl actual) {
        super(actual);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Stores the result, marks the call as resumed and re-enters the suspend function.
        this.result = result;
        this.label |= 0x80000000;
        return HandOffAction.handOff(this.outer, null, 0, this);
    }
}
