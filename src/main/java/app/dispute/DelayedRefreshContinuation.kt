package app.dispute

import kotlinx.coroutines.delay

internal suspend fun delayedRefresh(vm: LiveListViewModel) {
    // Waits 350 ms, so typing does not start a load per keystroke, then reloads from the first page.
    delay(350L)
    vm.load(false)
}
