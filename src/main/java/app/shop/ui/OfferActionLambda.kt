/*
 * Holds several unrelated two-argument callbacks in one class. caseIndex picks the body, and
 * target is cast to the type that body needs. The cases are: sending a live UI action to an async
 * state holder, adding to or setting float values, starting a direct-offer action on a DM view
 * model, and comparing one coroutine context element with a SafeCollector's collectContext while
 * counting matches. Every body casts its arguments, so a caseIndex that does not match the
 * target's type fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalCoroutinesApi::class)

package app.shop.ui

import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.viewModelScope
import app.messaging.cancelDirectOfferJob
import app.messaging.DmViewModel
import app.messaging.reactionEmojis
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.DirectOffer

class OfferActionLambda(
    val target: Any,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val target = this.target
        when (caseIndex) {
            0 -> {
                val booleanValue = p1 as Boolean
                val intValue = p2 as Int
                val action = LiveUiActions(intValue, booleanValue, 1)
                (target as AsyncStateHolder<Any?>).mapSuccess(action)
                return Unit
            }
            1 -> {
                val amount = p2 as Float
                (target as Ref.FloatRef).element += amount
                return Unit
            }
            2 -> {
                val position = p1 as Float
                reactionEmojis
                (target as MutableFloatState).floatValue = position
                return Unit
            }
            3 -> {
                val offer = p1 as DirectOffer
                @Suppress("UNCHECKED_CAST")
                val done = p2 as () -> Unit
                val viewModel = target as DmViewModel
                val pendingOffer = viewModel.pendingOffer
                // Only one offer action may run at a time
                if (pendingOffer.value == null) {
                    pendingOffer.value = offer
                    // pendingOffer is set before the launch, so further calls do nothing until
                    // pendingOffer is null again.
                    viewModel.viewModelScope.launch { cancelDirectOfferJob(viewModel, offer, done) }
                }
                return Unit
            }
            else -> {
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext.get(key)
                val result: Int
                if (key === Job) {
                    // Emissions must come from the collecting coroutine or one of its scope coroutines
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = null
                    // The walk starts at the emitting context's own Job.
                    var job = element as Job?
                    while (job != null) {
                        // Jobs of type ScopeCoroutine are skipped while walking up the parents. The walk
                        // stops at the collect job or at the first job of another type.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParent = job
                            break
                        }
                        val parentHandle = (job as JobSupport).parentHandle as ChildHandle?
                        if (parentHandle != null) {
                            job = parentHandle.parent
                            continue
                        }
                        job = null
                    }
                    // Example: emitting from a launch child of the collecting coroutine stops the
                    // walk at that child, because it is not a ScopeCoroutine. The child is not the
                    // collect job, so this throws.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString())
                    }
                    // A Job key counts as a match when the collect context has a job. When it has
                    // none, the count is unchanged.
                    result = if (collectJob != null) count + 1 else count
                } else {
                    // Any other element must be the very instance in collectContext. If it is, the
                    // count goes up by one; if not, Int.MIN_VALUE marks the mismatch.
                    result = if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
                return result
            }
        }
    }
}
