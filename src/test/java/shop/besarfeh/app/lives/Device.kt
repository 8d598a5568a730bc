package shop.besarfeh.app.lives

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The device has an internet connection (the like and bid buttons check it). */
fun online() {
    val manager = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
}

/** No messages of earlier tests lie over the screen (the toast host draws them on top). */
fun clearToasts() = app.ui.components.SnackbarQueue.queue.value.forEach { app.ui.components.SnackbarQueue.removeById(it.id) }
