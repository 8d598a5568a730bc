/*
 * Gives each instance a lock object: variant 1 uses a plain Object and creates a four-thread pool
 * with WorkerThreadFactory, while any other variant nests a variant-1 instance as its lock.
 */
package app.typeface;

import java.util.concurrent.Executors;

import app.dispute.ui2.AppUtilities;

public final class TypefaceCache extends AppUtilities {
    public static volatile TypefaceCache instance;
    public final Object lock;

    public TypefaceCache(int variant) {
        super(12);
        switch (variant) {
            case 1:
                this.lock = new Object();
                Executors.newFixedThreadPool(4, new WorkerThreadFactory());
                return;
            default:
                this.lock = new TypefaceCache(1);
                return;
        }
    }
}
