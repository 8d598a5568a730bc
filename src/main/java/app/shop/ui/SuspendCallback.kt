package app.shop.ui

/** One piece of work a screen runs in a coroutine; what it returns is up to the job. */
interface SuspendCallback {
    suspend fun run(): Any?
}
