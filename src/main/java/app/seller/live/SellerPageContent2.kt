/*
 * Lays out a bottom button row: back, a weighted spacer, save-draft, and a save-and-continue
 * button whose label and enabling change on step 6. Click handlers are action objects held with
 * remember, so recompositions reuse them until their keys change. Every button is disabled while
 * isLocked holds, and pageState.tag decides which save button shows loading.
 */
package app.seller.live

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.booking.SingleFlightLauncher
import app.booking.TimeStepAction
import app.ui.components.AppButton
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.LiveStatus
import app.ui.components.ButtonStyle
import shop.besarfeh.core.network.model.PreflightResult
import shop.besarfeh.core.network.model.SellerLive

internal class SellerPageContent2(
    val isLocked: Boolean,
    val pageState: SingleFlightLauncher,
    val isPublishing: Boolean,
    val formState: NavController,
    val seller: SellerLive?,
    val hasPreflight: Boolean,
    val stepper: MutableIntState,
    val onChange: (Any?) -> Unit,
    val productsState: MutableState<Any?>,
    val tagsState: MutableState<Any?>,
    val imagesState: MutableState<Any?>,
    val titleState: MutableState<Any?>,
    val priceState: MutableState<Any?>,
    val descriptionState: MutableState<Any?>,
    val categoryState: MutableState<Any?>,
    val stockState: MutableState<Any?>,
    val variantsState: MutableState<Any?>,
    val preflightState: MutableState<Any?>,
    val confirmedState: MutableState<Any?>
) : (RowScope, Composer, Int) -> Unit {

    /**
     * Must set rowScope before running content, which dereferences it with !! to weight the
     * spacer; passing 0 as changed makes the body recompose instead of skipping.
     */
    override fun invoke(SellerPage: RowScope, composable: Composer, changed: Int) {
        rowScope = SellerPage
        // The row scope's changed flags say nothing of this argumentless body: passed on, they let
        // it skip and keep the buttons built from an earlier step's values (e.g. itemsValid).
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composable, 0)
    }

    /**
     * Null until the first invoke; overwritten on every call so the body uses the current row.
     */
    private var rowScope: RowScope? = null

    // The row's body, run as a composable lambda with the caller's composer.
    private val content: @Composable () -> Unit = { val SellerPage = rowScope!!
        fun liveSaveAndContinueLabel(): String =
            if (stepper.intValue == 6) {
                // On step 6 a live already SCHEDULED gets one label and any other status another;
                // all other steps share a third.
                if (seller?.status == LiveStatus.SCHEDULED) "ذخیره تغییرات" else "انتشار لایو"
            } else {
                "ذخیره و ادامه"
            }

        val stableBack = remember { TimeStepAction(stepper, 8) }
        AppButton(
            text = "قبلی",
            onClick = stableBack,
            style = ButtonStyle.Ghost,
            enabled = stepper.intValue > 1 && !isLocked
        )
        Spacer(with(SellerPage) { Modifier.weight(1f, true) })
        val stableDraft = remember(pageState, isPublishing, formState) {
            DraftSaveAction(
                pageState, onChange, productsState, tagsState, imagesState, titleState,
                isPublishing, formState, priceState, descriptionState, stepper, categoryState, stockState
            )
        }
        AppButton(
            text = "ذخیره پیش‌نویس",
            onClick = stableDraft,
            style = ButtonStyle.Secondary,
            loading = pageState.tag == "draft",
            enabled = !isLocked
        )
        val stableSaveAndContinue = remember(pageState, isPublishing, seller, formState) {
            SellerLiveSubmitAction(
                pageState, onChange, isPublishing, seller, formState, imagesState,
                variantsState, stepper, productsState, tagsState, titleState,
                priceState, descriptionState, stockState, categoryState, preflightState
            )
        }
        // On step 6 an unscheduled live can only be published after a confirmed, passing preflight.
        AppButton(
            text = liveSaveAndContinueLabel(),
            onClick = stableSaveAndContinue,
            loading = pageState.tag == "save" || pageState.tag == "publish",
            enabled = !isLocked &&
                (stepper.intValue != 6 || seller?.status == LiveStatus.SCHEDULED || (hasPreflight && confirmedState.value as Boolean && (preflightState.value as PreflightResult?)?.ok == true))
        )
    }
}
