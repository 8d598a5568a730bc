package shop.besarfeh.app.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.api.ApiClientProvider
import common.TokenCodec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.live.LiveConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.RestoreSessionTask
import shop.besarfeh.app.AppTest
import shop.besarfeh.app.TestBackend
import shop.besarfeh.core.network.model.AuthTokens

/** Job 2 (with SessionTokenTest): the session kept on disk comes back at the next start and works. */
@RunWith(RobolectricTestRunner::class)
class SessionRestoreTest : AppTest() {
    @Test
    fun savedSessionIsRestoredAndAuthorizesCalls(): Unit = runBlocking {
        val store = ApiClientProvider.sessionStore
        TestBackend.signIn("09120000004")
        val token = store.getAccessToken()!!
        @Suppress("UNCHECKED_CAST")
        val prefs = store.context as DataStore<Preferences>
        while (prefs.data.first()[store.accessTokenKey as Preferences.Key<String>]?.let(TokenCodec::decode) != token) Thread.sleep(20)
        // A new process starts with nothing in memory.
        @Suppress("UNCHECKED_CAST")
        (store.tokens as MutableStateFlow<AuthTokens?>).value = null
        RestoreSessionTask(store).run()
        assertEquals(token, store.getAccessToken())
        assertEquals("u-buyer2", ApiClientProvider.get().me().id)
        // The live connection follows the token; it is left open for the next test.
        withTimeout(10_000) { ApiClientProvider.liveConnection.connectionState.first { it == LiveConnectionState.OPEN } }
    }
}
