/*
 * Shared callback that does nothing and returns null when invoked.
 */
package app.util

import kotlin.Function0

/** Callback that does nothing and returns null. */
object NoOpCallback : Function0<Any?> {
    override fun invoke(): Any? = null
}
