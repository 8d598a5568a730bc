/*
 * A lifecycle owner that also exposes an OnBackPressedDispatcher through getState.
 */
package lifecycle;

import androidx.activity.OnBackPressedDispatcher;

public interface StateHolder extends androidx.lifecycle.LifecycleOwner {
    OnBackPressedDispatcher getState();
}
