package app.ui.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A screen that reloads when it comes back to the front (ActionDispatcher kind 4). */
interface ScreenController {
    fun onResume()
}

/** Tells [controller] each time its lifecycle owner resumes. */
class ScreenLifecycleObserver(private val controller: ScreenController, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) controller.onResume()
    }
}
