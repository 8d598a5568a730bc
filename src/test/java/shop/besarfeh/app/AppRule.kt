package shop.besarfeh.app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.deeplink.DeepLinkParser
import app.flowstate.NavRoutes
import app.ui.components.AppTheme
import app.ui.components.SnackbarQueue
import app.ui.components.ToastHost
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.BeforeClass
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/** Base of the Robolectric tests: the backend stand-in is up before BesarfehApp.onCreate wires the app. */
abstract class AppTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.server }
    }
}

/**
 * Opens one route of the app the way its nav host does: [open] navigates to the route inside the
 * app's nav graph (NavRoutes 0), in the app's theme with its toast host. A test of a frame around a
 * screen passes that frame as [screen]: the route then shows it, and any other route "route:<pattern>".
 */
@OptIn(ExperimentalTestApi::class)
class AppRule : TestRule {
    private val effects = MainThreadEffects()
    val compose = createAndroidComposeRule<ComponentActivity>(effects.dispatcher)
    lateinit var nav: NavHostController

    override fun apply(base: Statement, description: Description): Statement =
        effects.apply(compose.apply(base, description), description)

    fun open(route: String, screen: (@Composable (NavHostController, NavBackStackEntry) -> Unit)? = null) {
        val pattern = DeepLinkParser.routes.first { p ->
            Regex(p.substringBefore('?').replace(Regex("\\{[^}]+\\}"), "[^/]+")).matches(route.substringBefore('?'))
        }
        SnackbarQueue.queue.value = emptyList()
        compose.setContent {
            AppTheme.ShopTheme {
                val controller = rememberNavController().also { nav = it }
                Box {
                    NavHost(controller, startDestination = "test-start") {
                        composable("test-start") {}
                        if (screen == null) NavRoutes(controller, 0).invoke(this)
                        else for (p in DeepLinkParser.routes) composable(p) { entry ->
                            if (p == pattern) screen(controller, entry) else Text("route:$p")
                        }
                    }
                    ToastHost(Modifier.align(Alignment.BottomCenter))
                }
                LaunchedEffect(Unit) { controller.navigate(route) }
            }
        }
        compose.waitForIdle()
    }

    /** The route pattern on top of the back stack. */
    fun currentRoute(): String? {
        compose.waitForIdle() // lets a navigation queued on the main looper run
        return nav.currentBackStackEntry?.destination?.route
    }
}

/**
 * The dispatcher of a compose rule's effects (its effectContext), run on the main thread as in the app:
 * the rule's own is unconfined, so an effect resumed by OkHttp or a socket went on on that thread and
 * could run a frame there. Its queued work runs whenever the rule waits for idle or moves its clock on.
 * The notice of a state change goes through it as well: the app sends it from the main looper, which a
 * wait that only checks the stand-in does not run.
 */
class MainThreadEffects : TestRule {
    val dispatcher = StandardTestDispatcher()

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val drain = object : IdlingResource {
                override fun getName() = "effects"
                override fun isIdleNow() = true.also { dispatcher.scheduler.runCurrent() }
                override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {}
            }
            IdlingRegistry.getInstance().register(drain)
            val writes = Snapshot.registerGlobalWriteObserver {
                dispatcher.dispatch(EmptyCoroutineContext, Runnable { Snapshot.sendApplyNotifications() })
            }
            try { base.evaluate() } finally { writes.dispose(); IdlingRegistry.getInstance().unregister(drain) }
        }
    }
}

/** Waits until a node shows [text] (the screens load from the stand-in). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 5_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Taps the node [matcher] finds until it is gone: a like toggle drops a tap while its last request is on its way. */
fun ComposeTestRule.tapUntilGone(matcher: SemanticsMatcher) = waitUntil(10_000) {
    val shown = onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    if (shown) onAllNodes(matcher).onFirst().performClick()
    !shown
}
