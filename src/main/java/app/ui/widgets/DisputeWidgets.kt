package app.ui.widgets

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import components.rememberAsync
import app.shop.ui.AsyncStateHolder
import kotlinx.coroutines.delay

/** Interval of the automatic refresh of a screen that shows a case others also act on. */
const val AUTO_REFRESH_MS = 15_000L

/**
 * A holder of one load for [key] that, while on screen, refreshes itself every [AUTO_REFRESH_MS]
 * keeping what it shows; the first load is the caller's.
 */
@Composable
fun <T> rememberLoadingState(key: Any?, loader: suspend () -> T): AsyncStateHolder<T> {
    val holder = rememberAsync(key, autoLoad = false, load = loader)
    LaunchedEffect(holder) {
        while (true) {
            delay(AUTO_REFRESH_MS)
            holder.refresh(true)
        }
    }
    return holder
}

/** Opens the photo picker for up to [maxCount] images; [onPicked] gets the chosen ones, if any. */
@Composable
fun rememberImagePicker(onPicked: (List<Uri>) -> Unit, maxCount: Int): () -> Unit {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxCount)) { uris ->
        if (uris.isNotEmpty()) onPicked(uris)
    }
    return { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
}

/** An icon button of a toolbar or composer, labelled for accessibility; a disabled one is dimmed. */
@Composable
fun ToolbarIconButton(contentDescription: String, onClick: () -> Unit, enabled: Boolean = true, icon: @Composable () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.alpha(if (enabled) 1f else 0.4f).semantics { this.contentDescription = contentDescription },
        enabled = enabled,
    ) { Box { icon() } }
}
