package app.flowstate

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import kotlinx.coroutines.CoroutineScope

// Coroutine body that moves the given state to Open.
class OpenCollectorJob(
  private val store: DrawerState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // The store is fixed at construction, so every run targets the same store.
    store.snapTo(DrawerValue.Open)
  }
}
