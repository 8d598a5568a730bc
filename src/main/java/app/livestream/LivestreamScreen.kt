/*
 * Shows a full-screen live stream. It checks the camera and microphone permissions, and it builds
 * a LiveKit Room only when both are held and a URL and token are present. It hands that room to
 * connectRoom and draws the local video track into a TextureViewRenderer under a status overlay.
 * Permission results and a retry counter are keys of the remembered Room, and each new Room resets
 * the track and renderer holders. The overlay is chosen from viewModel.connectionState on every
 * recomposition.
 */
package app.livestream

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.actions.ClickActionLambda
import app.ui.components.AppButton
import app.ui.components.LoadingIndicator
import app.ui.components.ButtonStyle
import app.ui.components.TextStyles
import io.livekit.android.LiveKit
import io.livekit.android.RoomOptions
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import kotlinx.coroutines.CoroutineScope

/** Permissions the live-stream room needs up-front. */
@JvmField
val requiredPermissions = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO,
)

/**
 * Full-screen LiveKit live-stream screen.
 *
 * @param url LiveKit server URL.
 * @param token LiveKit access token.
 */
@Composable
fun LivestreamScreen(
    url: String?,
    token: String?,
    viewModel: RoomViewState,
    modifier: Modifier,
    cameraEnabled: Boolean = true,
    microphoneEnabled: Boolean = true,
) {
    // Read once per composition so the permission check, the Room factory and the settings intent
    // all use the same host context.
    val context = LocalContext.current
    // This scope lives as long as the composable, not as long as any single LaunchedEffect below,
    // so work started in it survives a change of room key.
    val scope = rememberCoroutineScope()

    // Gate everything behind the runtime permission prompt.
    val permissionsGranted: MutableState<Boolean> = remember {
        // Evaluated only on first composition because remember has no keys; a grant made later in
        // system settings is not seen here until the launcher returns a result.
        mutableStateOf(requiredPermissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        })
    }
    // Set only when a launcher result comes back denied; together with PermissionDenied it decides
    // whether the settings panel is shown.
    val permissions: MutableState<Boolean> = remember { mutableStateOf(false) }
    val permissionLauncher: ActivityResultLauncher<Array<String>> = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        permissionsGranted.value = result.isNotEmpty() && result.values.all { it }
        if (!permissionsGranted.value) permissions.value = true
    }
    LaunchedEffect(Unit) {
        (PermissionCheckCoroutine(viewModel, permissionLauncher, permissionsGranted, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // A blank url/token must not instantiate a Room connection.
    val hasCredentials = !url.isNullOrBlank() && !token.isNullOrBlank()

    // Each increment changes a key of the room's remember block, which forces a fresh Room to be
    // built.
    val retryCount: MutableState<Int> = remember { mutableStateOf(0) }
    // Becomes true when LiveKit.create throws; it is handed to RoomConnectionCoroutine below.
    val failed: MutableState<Boolean> = remember { mutableStateOf(false) }

    // The room is rebuilt whenever permissions, credentials or the retry counter change.
    val room: Room? = remember(permissionsGranted.value, url, token, retryCount.value) {
        // Returning null here means no connect effect, no renderer view and no track attachment
        // are composed.
        if (!permissionsGranted.value || !hasCredentials) return@remember null
        // A creation failure leaves no room, and the video then shows as unavailable.
        runCatching {
            // Built on the application context rather than the composable's context.
            LiveKit.create(context.applicationContext, RoomOptions(dynacast = true))
        }.onFailure { failed.value = true }.getOrNull()
    }
    // Keyed on room, so a rebuilt room starts with no track and no renderer from the previous one.
    val videoTrack: MutableState<LocalVideoTrack?> = remember(room) { mutableStateOf(null) }
    val renderer: MutableState<TextureViewRenderer?> = remember(room) { mutableStateOf(null) }
    // Retry: if permissions are held, bumping retryCount changes a key of the room, so a new Room
    // is built and the old one is disconnected; otherwise the prompt is shown again.
    // On air the handler is the microphone switch that connectRoom puts there.
    if (viewModel.connectionState.value != ConnectionState.Live) viewModel.onPermissionResult = remember(permissionLauncher) {
        ClickActionLambda(permissionLauncher, permissionsGranted, retryCount, 1)
    }

    if (room != null) {
        // Connect to the room and publish the local camera and microphone.
        LaunchedEffect(room) {
            // Passes the longer-lived scope along with the room; the effect itself is cancelled
            // and restarted whenever the room instance changes.
            connectRoom(viewModel, microphoneEnabled, cameraEnabled, room, url, token, videoTrack, scope)
        }

        // Always tear the room down with the screen.
        DisposableEffect(room, effect = DisposableEffectFactory(room, 0) as DisposableEffectScope.() -> DisposableEffectResult)
    }

    // Restarts whenever the room, the permission result, the credential check or the denial flag
    // changes, so the status is re-derived after each of these.
    LaunchedEffect(room, permissionsGranted.value, hasCredentials, permissions.value) {
        // Without a room: Failed after a creation failure, else PermissionDenied after a denial.
        (RoomConnectionCoroutine(room, permissions.value, viewModel, failed, permissions, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // Attach the local camera track to the on-screen renderer while both exist.
    DisposableEffect(videoTrack.value, renderer.value, viewModel.cameraFacing.value) {
        // The current track and view are copied into locals so onDispose removes exactly the pair
        // that was added, even after the states point elsewhere.
        val track = videoTrack.value
        val view = renderer.value
        // The camera-facing value is also a key, so switching cameras detaches the renderer and
        // attaches it again.
        if (track != null && view != null) track.addRenderer(view)
        onDispose {
            if (track != null && view != null) track.removeRenderer(view)
        }
    }

    // The renderer fills the black box, and the status views are centred on top of it.
    Box(
        modifier = modifier.background(Color.Black, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // key(room) gives each room its own AndroidView, so the factory runs again and binds a new
        // renderer to the new room, and onRelease frees the old one.
        if (room != null) key(room) {
            AndroidView(
                factory = { viewContext ->
                    TextureViewRenderer(viewContext).also {
                        room.initVideoRenderer(it)
                        renderer.value = it
                    }
                },
                modifier = Modifier.fillMaxSize(),
                onRelease = { it.release() },
            )
        }
        // Reading the state here makes the overlay recompose whenever the connection state
        // changes.
        val status = viewModel.connectionState.value
        // Status values are matched by their position in ConnectionState.
        when (status.ordinal) {
            // For ordinals 1 and 2, the panel appears only after a denied launcher result or when
            // the status is PermissionDenied; otherwise nothing is drawn.
            1, 2 -> if (permissions.value || status == ConnectionState.PermissionDenied) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0632\u0646\u062f\u0647 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0648\u0631\u0628\u06cc\u0646 \u0648 \u0645\u06cc\u06a9\u0631\u0648\u0641\u0648\u0646 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u0645.",
                        style = TextStyles.bodyStyle.copy(color = Color.White, textAlign = TextAlign.Center),
                    )
                    // Opens the system details page for this app, built from the
                    // package:<packageName> URI.
                    AppButton(
                        "\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a",
                        onClick = {
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.packageName, null),
                                )
                            )
                        },
                        style = ButtonStyle.Primary,
                    )
                    // This button uses a separate handler from the one at ordinal 6, which goes
                    // through viewModel.onPermissionResult.
                    AppButton(
                        "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
                        onClick = PermissionRequestAction(permissionLauncher, 0) as () -> Unit,
                        style = ButtonStyle.Secondary,
                    )
                }
            }
            // Ordinals 3 and 5 show only a spinner; ordinals without a branch draw no overlay.
            3, 5 -> LoadingIndicator()
            6 -> Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "\u067e\u062e\u0634 \u0648\u06cc\u062f\u06cc\u0648 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a",
                    style = TextStyles.bodyStyle.copy(color = Color.White, textAlign = TextAlign.Center),
                )
                // Calls whatever handler was last assigned to onPermissionResult, which is
                // ClickActionLambda whenever the state was not Live.
                AppButton(
                    "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
                    onClick = { viewModel.onPermissionResult() },
                    style = ButtonStyle.Secondary,
                )
            }
            else -> Unit
        }
    }
}
