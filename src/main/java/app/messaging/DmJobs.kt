package app.messaging

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.DmMessage

/** The coroutine of [loadConversationJob], launched by [DmViewModel.loadConversation]. */
class LoadConversationJob(private val viewModel: DmViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadConversationJob(viewModel)
}

/** The coroutine of [markConversationReadJob]; the completion argument of the Java callers is unused. */
class MarkConversationReadJob(private val viewModel: DmViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = markConversationReadJob(viewModel)
}

/** The coroutine of [loadMessagesJob] (the page before [before]); the completion argument is unused. */
class LoadMessagesJob(private val viewModel: DmViewModel, private val before: DmMessage, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadMessagesJob(viewModel, before)
}
