/*
 * Provides attachment widgets: AttachmentPicker picks images, uploads them one after another
 * through MediaUploader and hands each grown list to the caller, who owns the list and passes it
 * back in. Its current attachments show as AttachmentThumbnail tiles; the rest are a full-width
 * preview, a titled dialog and the secondary button the picker uses.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.components.AppDialogProperties
import app.api.ApiClientProvider
import app.api.MediaUploader
import app.dispute.ui.showError
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toPersianDigits
import app.ui.widgets.rememberImagePicker
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.AttachmentType
import shop.besarfeh.core.network.model.MediaKind

/**
 * Picks up to [maxCount] images, uploads each as [kind] and adds it to [attachments]; tapping a
 * thumbnail takes it off again.
 */
@Composable
fun AttachmentPicker(attachments: List<Attachment>, onAttachmentsChange: (List<Attachment>) -> Unit, kind: MediaKind, maxCount: Int) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Counts picked images not yet finished uploading; they are reserved against maxCount so a
    // second pick cannot overshoot while the first is still uploading.
    val uploading = remember { mutableStateOf(0) }
    // Reassigned on every recomposition so code running after an upload reads the latest list, not
    // the one captured at pick time.
    val current = remember { mutableStateOf(attachments) }
    current.value = attachments
    // Example: maxCount 5, 2 attachments and 1 upload in flight leave room for 2 of the picked
    // images; negative room is clamped to 0.
    val pick = rememberImagePicker(onPicked = { picked ->
        val uris = picked.take((maxCount - current.value.size - uploading.value).coerceAtLeast(0))
        uploading.value += uris.size
        scope.launch {
            // A failing image is reported through showError and the rest still upload.
            uris.forEach { uri ->
                runCatching { MediaUploader.upload(ApiClientProvider.get(), context.applicationContext, uri, kind) }
                    .onSuccess { media -> onAttachmentsChange(current.value + Attachment(media.id, media.url)) }
                    .onFailure { showError(it) }
                // The counter drops after each image, success or failure, so the progress line
                // counts down to nothing.
                uploading.value -= 1
            }
        }
    }, maxCount = maxCount)
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Tapping a thumbnail hands back the list without that attachment; onOpen does nothing
        // here.
        attachments.forEach { a ->
            AttachmentThumbnail(a, appColors(), onZoom = { onAttachmentsChange(attachments - a) }, onOpen = {})
        }
    }
    if (uploading.value > 0) Text("در حال بارگذاری " + toPersianDigits(uploading.value) + " تصویر…", style = TextStyles.subtitleStyle)
    // Only shown attachments hide the pick button; uploads in flight only shrink what the next
    // pick may add.
    if (attachments.size < maxCount) SecondaryButton("انتخاب تصویر", onClick = pick)
}

/** An attachment as a small tile: images show themselves ([onZoom]), other files open by link ([onOpen]). */
@Composable
fun AttachmentThumbnail(attachment: Attachment, colors: ColorPalette, onZoom: () -> Unit, onOpen: (String) -> Unit) {
    // Only IMAGE attachments get a cropped 56 dp tile; other types show as link-styled text that
    // passes the url to onOpen.
    if (attachment.kind == AttachmentType.IMAGE) {
        AsyncImage(attachment.url, "مدرک پیوست", Modifier.size(56.dp).clip(AppShapes.small).background(colors.bgSecondary).clickable(onClick = onZoom), contentScale = ContentScale.Crop)
    } else {
        Text("پیوست", Modifier.clickable { onOpen(attachment.url) }, style = TextStyles.linkStyle.copy(color = colors.textLink))
    }
}

/** An attachment at full width. */
@Composable
fun AttachmentPreview(attachment: Attachment) {
    AsyncImage(attachment.url, "مدرک پیوست", Modifier.fillMaxWidth().heightIn(max = 420.dp).clip(AppShapes.medium), contentScale = ContentScale.Fit)
}

/** A dialog with a [title] over [content]; tapping outside calls [onDismiss]. */
@Composable
fun DismissableDialog(onDismiss: () -> Unit, title: String, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss, properties = AppDialogProperties) {
        // Unlike AppDialog, this card does not scroll.
        Column(Modifier.padding(horizontal = 24.dp).fillMaxWidth().clip(AppShapes.medium).background(appColors().bg).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = TextStyles.headlineStyle)
            content()
        }
    }
}

/** The secondary-styled button. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, enabled: Boolean = true, icon: (@Composable () -> Unit)? = null) {
    AppButton(text, onClick, style = ButtonStyle.Secondary, enabled = enabled, icon = icon)
}
