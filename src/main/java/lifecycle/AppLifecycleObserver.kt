package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.api.ApiClientProvider

/** Opens the live connection whenever the app comes to the foreground. */
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        ApiClientProvider.liveConnection.open()
    }
}
