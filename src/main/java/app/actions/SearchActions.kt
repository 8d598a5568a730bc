@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import app.shop.ui.SearchProductsCall
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import shop.besarfeh.core.network.model.SearchResp

/** The search page's searches: what the server finds for a query, and how many searches are on their way. */
object SearchActions {
    /** The searches on their way; the search page shows its spinner while one is. */
    val running: MutableIntState = mutableIntStateOf(0)

    /** What the server finds for [query] (lives, stores and products). */
    suspend fun search(query: String): SearchResp =
        suspendCoroutineUninterceptedOrReturn<Any?> { searchResults(query, it) } as SearchResp

    /**
     * [search] as compiled code runs it: [SuspendContinuation] keeps the [running] count across the
     * server call, and the call resumes here with a null [query].
     */
    @JvmStatic
    fun searchResults(query: Any?, completion: Continuation<Any?>): Any? {
        val frame = if (completion is SuspendContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            SuspendContinuation(completion)
        }
        val answer: Any?
        if (frame.label == 0) {
            val state = running
            state.intValue += 1
            frame.state = state
            frame.label = 1
            val call: suspend () -> Any? = { SearchProductsCall(query as String)() }
            answer = try {
                call.startCoroutineUninterceptedOrReturn(frame)
            } catch (e: Throwable) {
                state.intValue -= 1
                throw e
            }
            if (answer === COROUTINE_SUSPENDED) return answer
        } else {
            answer = frame.result
        }
        frame.state.intValue -= 1
        if (answer is Result.Failure) throw answer.exception
        return answer
    }
}
