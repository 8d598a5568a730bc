/*
 * Holds one shared P_2 instance, built with 19, for reuse.
 */
package app.lifecycle;

import androidx.lifecycle.P_2;

public abstract class LifecycleConstants {
    public static final P_2 lifecycleId = new P_2(19);
}
