/*
 * Shared callback that does nothing and returns null when invoked.
 */
package app.util

import app.core.function.ActionCallback

/** Callback that does nothing and returns null. */
object NoOpCallback : ActionCallback {
    override fun invoke(): Any? = null
}
