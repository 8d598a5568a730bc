package shop.besarfeh.app.auth

import shop.besarfeh.app.AppRule

/**
 * Waits until [condition] holds, idling the main looper (where network results land) and moving the
 * composition's clock on (pollers and countdowns wait on it).
 */
fun AppRule.await(timeoutMs: Long = 8_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        compose.waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
        compose.mainClock.advanceTimeBy(100)
    }
}
