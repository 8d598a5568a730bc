/*
 * Holds composable content slots for action buttons and dialogs as fields on singletons. Most
 * slots draw a fixed label with Text. The rest are empty lambdas, and SlotLambdas holds one more
 * of those.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Labels of the shop's action buttons, wrapped in composable singletons by ButtonLambdaHolder,
 * LambdaConstants, PurchaseLambdaHolder and ToggleLambdaHolder. The actions, shapes and styles
 * named by rank only draw nothing.
 */
object ColorToken {
    /**
     * Each field is built once when its object is first used, so every caller shares the same
     * lambda instance.
     */
    @JvmField val nextActionContent: @Composable () -> Unit = { Text("بعدی") }
    @JvmField val closeActionContent: @Composable () -> Unit = { Text("بستن") }
    @JvmField val retryActionContent: @Composable () -> Unit = { Text("تلاش دوباره") }
    @JvmField val primaryActionContent: @Composable () -> Unit = {}
    @JvmField val secondaryActionContent: @Composable () -> Unit = {}
    @JvmField val tertiaryActionContent: @Composable () -> Unit = {}
    @JvmField val quaternaryActionContent: @Composable () -> Unit = {}
    @JvmField val payActionContent: @Composable () -> Unit = { Text("پرداخت") }
    @JvmField val refundActionContent: @Composable () -> Unit = { Text("بازپرداخت") }
    @JvmField val reserveActionContent: @Composable () -> Unit = { Text("رزرو") }
    @JvmField val reviewActionContent: @Composable () -> Unit = { Text("بررسی") }
    @JvmField val enableActionContent: @Composable () -> Unit = { Text("فعال کردن") }
    @JvmField val disableActionContent: @Composable () -> Unit = { Text("غیرفعال کردن") }
    @JvmField val openActionContent: @Composable () -> Unit = { Text("باز کردن") }
    @JvmField val unpinActionContent: @Composable () -> Unit = { Text("برداشتن سنجاق") }
    @JvmField val styleFirstContent: @Composable () -> Unit = {}
    @JvmField val styleSecondContent: @Composable () -> Unit = {}
    @JvmField val styleThirdContent: @Composable () -> Unit = {}
    /**
     * The shape slots take a LazyItemScope receiver, so they can be passed straight to a lazy
     * list's item content.
     */
    @JvmField val shapeFirstContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val shapeSecondContent: @Composable LazyItemScope.() -> Unit = {}
    @JvmField val shapeFourthContent: @Composable LazyItemScope.() -> Unit = {}
}

/** Labels of the dialog actions that ButtonLambdaHolder, PurchaseLambdaHolder and ToggleLambdaHolder wrap. */
object ShapeToken {
    @JvmField val cancelActionContent: @Composable () -> Unit = { Text("انصراف") }
    @JvmField val confirmActionContent: @Composable () -> Unit = { Text("تأیید") }
    @JvmField val backActionContent: @Composable () -> Unit = { Text("بازگشت") }
    /**
     * This reuses ColorToken's lambda instead of a copy, so both close labels always match.
     */
    @JvmField val closeActionContent: @Composable () -> Unit = ColorToken.closeActionContent
    @JvmField val pinActionContent: @Composable () -> Unit = { Text("سنجاق کردن") }
    @JvmField val muteActionContent: @Composable () -> Unit = { Text("بی\u200cصدا") }
}

/** The empty slot that SlotLambdaHolder wraps. */
object SlotLambdas {
    /**
     * An empty body, so the slot takes no space.
     */
    @JvmField val slotContent: @Composable () -> Unit = {}
}
