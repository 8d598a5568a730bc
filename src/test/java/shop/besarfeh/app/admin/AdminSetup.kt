package shop.besarfeh.app.admin

import app.api.ApiClientProvider
import kotlinx.coroutines.runBlocking
import shop.besarfeh.app.TestBackend
import stubs.StubState

/** Set-up of the admin tests: signing in (and loading the signed-in user) and work on the stand-in's state. */
object AdminSetup {
    const val ADMIN = "09120000003"

    fun signIn(phone: String) {
        TestBackend.signIn(phone)
        runBlocking { ApiClientProvider.getAuthRepository().fetchMe() }
    }

    fun <T> state(block: StubState.() -> T): T = synchronized(TestBackend.backend.state) { TestBackend.backend.state.block() }

    /** The user of [phone] (made by signing in once) in the stand-in. */
    fun user(phone: String) = TestBackend.signIn(phone).let { state { users.values.first { it.phone == phone } } }
}
