/*
 * A contract for an object that reports whether it is ready and can be reset.
 */
package app.net;

public interface StateListener
{
    boolean isReady();
    
    void reset();
}
