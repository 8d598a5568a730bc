/*
 * Collects a dispute report for an order and sends it. A reason chip, a required description and
 * up to six evidence photos are kept in remembered state. Picked photos upload one after another
 * in the screen's scope, and a counter of uploads still running limits what can still be picked
 * and blocks sending. Validation messages are worked out on every recomposition but shown only
 * after a send attempt. The values and error messages go to ProposalSubmitAction.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.MediaUploader
import app.dispute.ui.showError
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.AppTextField
import app.ui.components.ButtonStyle
import app.ui.components.EmptyStateLambdas
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toPersianDigits
import app.ui.widgets.rememberImagePicker
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.DisputeReason
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.MediaKind

/**
 * Reports a problem with order [orderId]: a reason, a description and up to six photos as
 * evidence. Sending opens the dispute it starts.
 */
@Composable
fun ReportProblemScreen(nav: NavController, orderId: String) {
    // Uploads are given the application context, not the screen's.
    val context = LocalContext.current
    // Sending the report ends in navigation, which has to run on the main thread.
    val scope = rememberCoroutineScope { Dispatchers.Main }
    // Stays null until a chip is picked, which is what makes reasonError non-null.
    val reason = remember { mutableStateOf<DisputeReason?>(null) }
    val description = remember { mutableStateOf("") }
    val media = remember { mutableStateOf(emptyList<Media>()) }
    // Counts picked photos still uploading. It goes up by the whole batch at once and down by one
    // per finished upload, success or failure.
    val uploading = remember { mutableStateOf(0) }
    // Set by the submit action, so the field errors stay hidden until the first send.
    val attempted = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    val reasonError = if (reason.value == null) "دلیل مشکل را انتخاب کنید." else null
    val descriptionError = if (description.value.isBlank()) "شرح مشکل را بنویسید." else null
    // Keeps attached plus uploading at six or fewer: with 4 attached, 1 uploading and 3 picked,
    // the limit is 6 - 4 - 1 = 1, so one is taken. A result below zero is raised to 0.
    val pickImages = rememberImagePicker(
        onPicked = { picked ->
            val uris = picked.take((6 - media.value.size - uploading.value).coerceAtLeast(0))
            uploading.value += uris.size
            scope.launch {
                // Uploads run one at a time in a single coroutine. A failure shows its error and
                // moves on to the next photo.
                uris.forEach { uri ->
                    runCatching { MediaUploader.upload(ApiClientProvider.get(), context.applicationContext, uri, MediaKind.EVIDENCE) }
                        .onSuccess { media.value = media.value + it }
                        .onFailure { showError(it) }
                    // Runs after both outcomes, so the counter reaches zero even when uploads
                    // fail.
                    uploading.value -= 1
                }
            }
        },
        maxCount = 6,
    )
    // Reasons missing from this map use the enum name as their chip label.
    val labels = EmptyStateLambdas.disputeReasons as Map<*, *>

    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        AppTopBar(title = "گزارش مشکل", onBack = { nav.popBackStack() })
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("چه مشکلی پیش آمده؟", style = TextStyles.headlineStyle)
            SelectableChipRow(reason.value, { reason.value = it }, DisputeReason.entries.map { TabItem<DisputeReason?>(it, labels[it]?.toString() ?: it.name) })
            if (attempted.value && reasonError != null) InfoText(reasonError)
            AppTextField(
                description.value, { description.value = it },
                label = "شرح مشکل", minLines = 4, required = true,
                error = if (attempted.value) descriptionError else null,
            )
            Text("تصویر مدرک (اختیاری)", style = TextStyles.headlineStyle)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Tapping a thumbnail removes that attachment; its content description says so.
                media.value.forEach { item ->
                    AsyncImage(item.url, "حذف پیوست", Modifier.size(56.dp).clip(AppShapes.small).clickable { media.value = media.value - item }, contentScale = ContentScale.Crop)
                }
            }
            if (uploading.value > 0) InfoText("در حال بارگذاری " + toPersianDigits(uploading.value) + " تصویر…")
            // Hidden once six are attached. Uploads still running are not counted here, so the
            // picker's own limit keeps the total at six.
            if (media.value.size < 6) AppButton("افزودن تصویر", pickImages, style = ButtonStyle.Secondary)
            InfoText("پس از ثبت، فروشنده ۴۸ ساعت برای پاسخ فرصت دارد و مبلغ سفارش تا پایان بررسی نزد پلتفرم می‌ماند.")
            // Disabled while any upload runs. The description is trimmed before it is sent.
            AppButton(
                "ثبت گزارش",
                ProposalSubmitAction(reasonError, descriptionError, scope, attempted, submitting, orderId, description.value.trim(), nav, reason, media),
                fullWidth = true,
                loading = submitting.value,
                enabled = uploading.value == 0,
            )
        }
    }
}
