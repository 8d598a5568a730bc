package app.flowstate

import P.t_2
import P.u_2
import kotlinx.coroutines.CoroutineScope

// Coroutine body that moves the given state to Open.
class OpenCollectorJob(
  private val store: t_2,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    // The store is fixed at construction, so every run targets the same store.
    t_2.a(store, u_2.Open)
  }
}
