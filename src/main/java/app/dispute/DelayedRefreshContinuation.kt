package app.dispute

import kotlinx.coroutines.delay

private suspend fun delayedRefresh(vm: LiveListViewModel) {
    // Loading stays set for 350 ms before it is cleared.
    delay(350L)
    vm.setLoading(false)
}
