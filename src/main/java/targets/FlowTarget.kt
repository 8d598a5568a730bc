package targets

import kotlinx.coroutines.flow.Flow

/** The source whose values a [app.flow.ClickHandler] hands on. */
interface FlowTarget : Flow<Any?>
