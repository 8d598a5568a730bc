/*
 * Three Compose building blocks for a seller's studio: a manual shipping form, the stock inputs of
 * a product form, and a live video pane. None of them keeps its own state. Shipping reads and
 * writes MutableState holders supplied by the caller, stock edits produce a fresh ProductFormState
 * that is handed to onFormChange, and the video pane reads RoomViewState and IntState. Submitting
 * shipping passes onSubmit and every field holder to submitManualDelivery, so this code never
 * builds a HandOffBody itself. The video pane reads connectionState on each recomposition to
 * choose a notice and to decide whether the controls are live.
 */
package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.product.form.ProductFormState
import components.LabeledSwitch
import app.ui.components.Notice
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.util.formatWithSeparators
import datefield.DateField
import app.ui.components.ColorPalette
import app.ui.components.liveIndicator
import app.ui.components.NoticeLevel
import app.ui.components.AppShapes
import app.ui.components.statusBadge
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import seller.LiveControls
import shop.besarfeh.core.network.model.HandOffBody
import shipping.submitManualDelivery
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.StudioSnapshot
import studio.ControlDock
import studio.StockSummary
import studio.isFieldLocked
import studio.lockedLabel
import app.livestream.ConnectionState
import app.livestream.RoomViewState
import app.livestream.LivestreamScreen
import app.ui.components.appColors

/** Bottom sheet body for entering manual shipping details. */
@Composable
fun ColumnScope.ManualShippingSheetContent(
    onSubmit: (HandOffBody) -> Unit,
    submitting: Boolean,
    manual: MutableState<Boolean>,
    courier: MutableState<String>,
    courierError: MutableState<String?>,
    tracking: MutableState<String>,
    deliveryDate: MutableState<Long?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            "\u0627\u06cc\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062f\u0633\u062a\u06cc \u062b\u0628\u062a \u0645\u06cc\u200c\u0634\u0648\u062f. \u00ab\u062b\u0628\u062a \u0634\u062f\u00bb \u0628\u0647 \u0645\u0639\u0646\u0627\u06cc \u067e\u0630\u06cc\u0631\u0634 \u062a\u0648\u0633\u0637 \u067e\u06cc\u06a9 \u0646\u06cc\u0633\u062a\u061b \u0633\u0641\u0627\u0631\u0634 \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u067e\u06cc\u06a9 \u0645\u06cc\u200c\u0645\u0627\u0646\u062f.",
            style = TextStyles.captionStyle.copy(color = appColors().textSecondary)
        )
        // Toggling writes straight into manual, which recomposes and shows or hides the courier
        // field below. A courier value typed earlier stays in its holder while the field is
        // hidden.
        LabeledSwitch(
            checked = manual.value,
            onCheckedChange = { manual.value = it },
            label = "\u0627\u0631\u0633\u0627\u0644 \u062f\u0633\u062a\u06cc (\u067e\u06cc\u06a9 \u0634\u062e\u0635\u06cc \u06cc\u0627 \u062a\u062d\u0648\u06cc\u0644 \u062d\u0636\u0648\u0631\u06cc)"
        )
        // The courier name is only asked for when manual sending is off
        if (!manual.value) {
            // courierError is only read here and shown under the field; setting or clearing it is
            // up to whoever writes that holder.
            AppTextField(
                value = courier.value,
                onValueChange = { courier.value = it },
                label = "\u0646\u0627\u0645 \u067e\u06cc\u06a9 \u06cc\u0627 \u0633\u0631\u0648\u06cc\u0633 \u062d\u0645\u0644",
                error = courierError.value,
                required = true,
            )
        }
        // The tracking field is laid out left-to-right through ltr = true, whatever the
        // surrounding direction, and it is not marked required.
        AppTextField(
            value = tracking.value,
            onValueChange = { tracking.value = it },
            label = "\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
            ltr = true,
        )
        // deliveryDate is a nullable Long, and clearable = true lets the user set it back to null,
        // so readers must handle a missing date.
        DateField(
            label = "\u062a\u0627\u0631\u06cc\u062e \u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u067e\u06cc\u06a9",
            value = deliveryDate.value,
            onValueChange = { deliveryDate.value = it },
            clearable = true,
        )
        // The click passes the holders rather than their current values, so submitManualDelivery
        // reads whatever is in them at click time and can write courierError back. While
        // submitting is true the button shows its loading state.
        AppButton(
            text = "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644",
            onClick = { submitManualDelivery(onSubmit, manual, courier, courierError, tracking, deliveryDate) },
            fullWidth = true,
            loading = submitting,
        )
    }
}

/** Stock fields of the product form; locked fields stay read-only while a sale is active. */
@Composable
fun ColumnScope.StockFields(
    lockedFields: Set<String>,
    colors: ColorPalette,
    product: Product?,
    form: ProductFormState,
    errors: Map<String, String>,
    onFormChange: (ProductFormState) -> Unit,
    saleActive: Boolean,
) {
    // Each stock input gets weight(1f), so the two split the row's width equally.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // An edit builds a new form with copy and hands it to onFormChange; nothing changes on
        // screen until the caller passes the updated form back. Keys such as "totalStock" must
        // match those used in lockedFields and errors.
        AppTextField(
            value = form.totalStock,
            onValueChange = { onFormChange(form.copy(totalStock = it)) },
            modifier = Modifier.weight(1f),
            label = lockedLabel(lockedFields, "totalStock", "\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0644"),
            error = errors["totalStock"],
            required = true,
            enabled = !isFieldLocked(lockedFields, saleActive, "totalStock"),
            keyboardType = KeyboardType.Number,
        )
        // Unlike totalStock, this field reads no error entry and is not required; it is enabled or
        // disabled by the same isFieldLocked call under its own key.
        AppTextField(
            value = form.maxPerBuyer,
            onValueChange = { onFormChange(form.copy(maxPerBuyer = it)) },
            modifier = Modifier.weight(1f),
            label = lockedLabel(lockedFields, "maxPerBuyer", "\u062d\u062f\u0627\u06a9\u062b\u0631 \u0628\u0631\u0627\u06cc \u0647\u0631 \u062e\u0631\u06cc\u062f\u0627\u0631"),
            enabled = !isFieldLocked(lockedFields, saleActive, "maxPerBuyer"),
            keyboardType = KeyboardType.Number,
        )
    }
    // The note checks only whether "totalStock" is in lockedFields. saleActive plays no part here,
    // and a lock on maxPerBuyer alone shows no note.
    if (lockedFields.contains("totalStock")) {
        Text(
            "\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0641\u0631\u0648\u0634 \u0641\u0639\u0627\u0644\u060c \u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u0642\u0627\u0628\u0644 \u062a\u063a\u06cc\u06cc\u0631 \u0646\u06cc\u0633\u062a.",
            style = TextStyles.bodyStyle.copy(color = colors.textSecondary)
        )
    }
    // The read-only breakdown appears only when a product is given; with null, only the editable
    // inputs are shown.
    if (product != null) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                "\u0648\u0636\u0639\u06cc\u062a \u0641\u0639\u0644\u06cc \u0645\u0648\u062c\u0648\u062f\u06cc (\u0641\u0642\u0637\u200c\u062e\u0648\u0627\u0646\u062f\u0646\u06cc)",
                style = TextStyles.bodyStyle.copy(color = colors.textSecondary)
            )
            // These four counts come from product, not form, so they show the stored values and do
            // not follow unsaved edits.
            StockSummary(product.totalStock, product.availableStock, product.reservedStock, product.soldStock)
            Text(
                "\u062a\u0639\u062f\u0627\u062f \u0631\u0632\u0631\u0648\u0634\u062f\u0647 \u0648 \u0641\u0631\u0648\u062e\u062a\u0647\u200c\u0634\u062f\u0647 \u062a\u0648\u0633\u0637 \u0633\u06cc\u0633\u062a\u0645 \u0645\u062d\u0627\u0633\u0628\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0642\u0627\u0628\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a.",
                style = TextStyles.bodyStyle.copy(color = colors.textSecondary)
            )
        }
    }
}

/** Live video with its overlay chips, connection notices and the control dock. */
@Composable
fun LiveVideoPane(
    mod: Modifier,
    fillAvailable: Boolean,
    controller: RoomViewState,
    snapshot: StudioSnapshot,
    elapsed: String,
    status: Pair<String, StatusTone>,
    viewers: IntState,
    controlsState: MutableState<Boolean>,
) {
    // mod goes on the outer Column, so the caller sizes and places the video, the notices and the
    // dock together.
    Column(mod, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // With fillAvailable true, the box takes the leftover height without forcing a fill and is
        // clamped to 240–520dp. For example, 700dp left over yields 520dp and 100dp yields 240dp.
        // With it false, the height is fixed at 260dp. Clipping after sizing rounds the corners of
        // both the video and the chips drawn over it.
        Box(
            Modifier.fillMaxWidth()
                .then(
                    if (fillAvailable) Modifier.weight(1f, fill = false).heightIn(min = 240.dp, max = 520.dp)
                    else Modifier.height(260.dp)
                )
                .clip(AppShapes.large)
        ) {
            val creds = snapshot.video
            // The url and token from snapshot.video go to LivestreamScreen together with
            // controller, whose connectionState is read further down.
            LivestreamScreen(creds.url, creds.token, controller, Modifier.fillMaxSize())
            // The chips are declared after LivestreamScreen in the same Box, so they draw on top
            // of the video, pinned top-start with an 8dp inset.
            Row(
                Modifier.align(Alignment.TopStart).padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                liveIndicator(text = "\u0631\u0648\u06cc \u0622\u0646\u062a\u0646")
                statusBadge(elapsed, tone = StatusTone.Verified)
                // intValue is read during composition, so each new viewer count recomposes the
                // pane and refreshes this badge.
                statusBadge("${formatWithSeparators(viewers.intValue)} \u0628\u06cc\u0646\u0646\u062f\u0647", tone = StatusTone.Verified)
                // status carries the badge text in first and its tone in second.
                statusBadge(status.first, tone = status.second)
            }
        }
        // Connecting shows an Info notice, while Reconnecting and Failed show Warning notices.
        // Live and any other state show none.
        when (controller.connectionState.value) {
            ConnectionState.Connecting -> Notice(
                level = NoticeLevel.Info,
                message = "\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0648\u06cc\u062f\u06cc\u0648\u2026"
            )
            ConnectionState.Reconnecting -> Notice(
                level = NoticeLevel.Warning,
                message = "\u0627\u062a\u0635\u0627\u0644 \u0648\u06cc\u062f\u06cc\u0648 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0645\u062c\u062f\u062f \u0627\u0633\u062a\u061b \u0632\u0645\u0627\u0646 \u062d\u0631\u0627\u062c \u062a\u0648\u0633\u0637 \u0633\u0631\u0648\u0631 \u0627\u062f\u0627\u0645\u0647 \u062f\u0627\u0631\u062f"
            )
            ConnectionState.Failed -> Notice(
                level = NoticeLevel.Warning,
                message = "\u062e\u0631\u06cc\u062f\u0627\u0631\u0627\u0646 \u062a\u0635\u0648\u06cc\u0631 \u0634\u0645\u0627 \u0631\u0627 \u0646\u0645\u06cc\u200c\u0628\u06cc\u0646\u0646\u062f\u060c \u0627\u0645\u0627 \u0641\u0631\u0648\u0634 \u0648 \u062a\u0627\u06cc\u0645\u0631\u0647\u0627 \u062a\u0648\u0633\u0637 \u0633\u0631\u0648\u0631 \u0627\u062f\u0627\u0645\u0647 \u062f\u0627\u0631\u062f."
            )
            else -> {}
        }
        // Only Live enables the controls; Connecting, Reconnecting and Failed all pass false to
        // LiveControls.
        val live = controller.connectionState.value == ConnectionState.Live
        // The dock is always composed below the notices, even when the stream is not live; only
        // the flag changes.
        ControlDock {
            LiveControls(controller, controlsState, live)
        }
    }
}
