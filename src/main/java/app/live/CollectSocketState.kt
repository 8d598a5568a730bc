/*
 * Collects the connection's token-source state flow, wrapped as a type-0 WrappedFlow, and routes
 * it toward a StateCollector built for that connection.
 */
package app.live

import app.collectors.StateCollector

suspend fun collectSocketState(scope: LiveConnection) {
    val flow = a3.i_2.i(
        WrappedFlow(
            scope.tokenSource.stateFlow,
            0
        )
    )
    val collector = StateCollector(scope, 4)
    val count = kotlin.jvm.internal.y_2()
    flow.collect(a3.p_2(count, collector))
}
