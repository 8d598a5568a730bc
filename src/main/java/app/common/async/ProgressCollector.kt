/*
 * Hands the tracker's channel to action as a flow and throws once action returns if that flow
 * never completed, as recorded by the onCompletion flag; a disabled owner skips everything.
 */
package app.common.async

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import progress.ProgressTracker

suspend fun ProgressTracker.collectProgress(owner: HandOffAction, action: suspend (Flow<Any?>) -> Unit) {
    if (!owner.enabled) return
    val flag = Ref.BooleanRef()
    val localChannel = channel
    action(localChannel.consumeAsFlow().onCompletion(CompletionSignal(flag)))
    if (!flag.element) error("You must collect the progress flow")
}
