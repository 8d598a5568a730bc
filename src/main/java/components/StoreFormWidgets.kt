/*
 * DateField is a single-line outlined text field with a title, a star when required, an optional
 * prefix and a help or error line. MediaGrid shows caller-owned media as removable 72 dp
 * thumbnails plus an add tile that opens the system content picker for images, uploads the chosen
 * file through MediaUploader and reports the longer list through onChange.
 */
package components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import app.api.ApiClientProvider
import app.api.MediaUploader
import app.api.toUserMessage
import app.ui.components.AppShapes
import app.ui.components.SnackbarQueue
import app.ui.components.TextStyles
import app.ui.components.appColors
import coil.compose.AsyncImage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.MediaKind

/** A one-line form field with a title, an optional prefix and a line of help or error under it. */
@Composable
fun DateField(
    value: String,
    onValueChange: (String) -> Unit,
    title: String,
    error: String? = null,
    required: Boolean = false,
    supportingText: String? = null,
    readOnly: Boolean = false,
    prefix: String? = null,
    enabled: Boolean = true,
    ltr: Boolean = false,
) {
    val colors = appColors()
    // An error replaces the supporting text under the field and turns on the error colours; with
    // ltr the text runs left to right, otherwise its direction follows its content.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier,
        enabled = enabled,
        readOnly = readOnly,
        singleLine = true,
        label = { Text(if (required) "$title *" else title) },
        prefix = prefix?.let { { Text(it) } },
        supportingText = (error ?: supportingText)?.let { { Text(it) } },
        isError = error != null,
        textStyle = TextStyles.headlineStyle.copy(color = colors.text, textDirection = if (ltr) TextDirection.Ltr else TextDirection.Content),
        shape = AppShapes.small,
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = colors.accent, unfocusedBorderColor = colors.separator),
    )
}

/**
 * Uploaded pictures as thumbnails, each removable, and a tile that picks and uploads another one
 * (as [kind]) while fewer than [maxCount] are there.
 */
@Composable
fun MediaGrid(media: List<Media>, onChange: (List<Media>) -> Unit, kind: MediaKind, maxCount: Int, multiple: Boolean) {
    val colors = appColors()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A single flag, not a count: the add tile is disabled while an upload runs, so one upload at
    // a time starts from it.
    val uploading = remember { mutableStateOf(false) }
    // The picker callback runs after this composition pass, so it reads media and onChange through
    // updated state; otherwise an upload would extend the list captured when the launcher was set
    // up and could drop changes made since.
    val currentMedia = rememberUpdatedState(media)
    val currentOnChange = rememberUpdatedState(onChange)
    // Without [multiple] the grid holds a single picture.
    val limit = if (multiple) maxCount else 1
    // GetContent gives at most one uri, and null when the pick is cancelled, in which case nothing
    // happens.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch {
            uploading.value = true
            try {
                val uploaded = MediaUploader.upload(ApiClientProvider.get(), context.applicationContext, uri, kind)
                currentOnChange.value(currentMedia.value + uploaded)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a coroutine stopped by leaving the screen ends
                // quietly instead of showing an error; other failures become a snackbar message.
                throw e
            } catch (e: Exception) {
                SnackbarQueue.showError(e.toUserMessage())
            } finally {
                // finally clears the flag after success, failure or cancellation, so the add tile
                // is never left locked.
                uploading.value = false
            }
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in media) {
            Box(Modifier.size(72.dp).clip(AppShapes.small).background(colors.bgSecondary)) {
                AsyncImage(model = item.url, contentDescription = null, modifier = Modifier.size(72.dp), contentScale = ContentScale.Crop)
                // The close icon, 20 dp at the tile's top end, hands onChange the shown list
                // without this item.
                Icon(
                    Icons.Filled.Close, contentDescription = "\u062d\u0630\u0641 \u062a\u0635\u0648\u06cc\u0631",
                    modifier = Modifier.align(Alignment.TopEnd).size(20.dp).clickable(role = Role.Button) { onChange(media - item) },
                )
            }
        }
        // Example: with multiple false and maxCount 6 the limit is 1, so the add tile shows only
        // while the grid is empty; with multiple true and 3 of 6 used it stays.
        if (media.size < limit) {
            Box(
                Modifier.size(72.dp).clip(AppShapes.small).background(colors.bgSecondary)
                    .clickable(enabled = !uploading.value, role = Role.Button) { picker.launch("image/*") },
                contentAlignment = Alignment.Center,
            ) {
                if (uploading.value) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                else Icon(Icons.Filled.AddPhotoAlternate, contentDescription = "\u0627\u0641\u0632\u0648\u062f\u0646 \u062a\u0635\u0648\u06cc\u0631")
            }
        }
    }
}
