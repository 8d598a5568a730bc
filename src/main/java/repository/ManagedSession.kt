/*
 * Keeps an optional data stream and an owner, with a flag that makes getStream throw once close
 * has run. Both methods synchronize on the instance, so the flag and the stream are read and
 * written together.
 */
package repository

import app.dispute.ui.DisputeComposables
import stream.DataStream
import util.Streams

class ManagedSession(
    private val stream: DataStream?,
    private val owner: DisputeComposables,
) : SessionBase() {

    override fun getOwner(): DisputeComposables {
        return owner
    }

    private var closed = false

    @Synchronized
    override fun close() {
        closed = true
        stream?.let { Streams.closeQuietly(it) }
    }

    @Synchronized
    override fun getStream(): DataStream {
        if (closed) throw IllegalStateException("closed")
        return stream!!
    }
}
