/*
 * Invokes whichever suspend lambda the state holds when run is called.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState

class RunPendingAction(
  private val pendingRef: MutableState<suspend () -> Any?>,
) : SuspendCallback {
  override suspend fun run(): Any? = pendingRef.value.invoke()
}
