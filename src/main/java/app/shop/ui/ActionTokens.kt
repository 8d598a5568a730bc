package app.shop.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Labels of the shop's action buttons, wrapped in composable singletons by ButtonLambdaHolder and
 * LambdaConstants. The four numbered actions are named by rank only, and draw nothing.
 */
object ColorToken {
    @JvmField val nextActionContent: @Composable () -> Unit = { Text("بعدی") }
    @JvmField val closeActionContent: @Composable () -> Unit = { Text("بستن") }
    @JvmField val retryActionContent: @Composable () -> Unit = { Text("تلاش دوباره") }
    @JvmField val primaryActionContent: @Composable () -> Unit = {}
    @JvmField val secondaryActionContent: @Composable () -> Unit = {}
    @JvmField val tertiaryActionContent: @Composable () -> Unit = {}
    @JvmField val quaternaryActionContent: @Composable () -> Unit = {}
}

/** Labels of the dialog actions that ButtonLambdaHolder wraps. */
object ShapeToken {
    @JvmField val cancelActionContent: @Composable () -> Unit = { Text("انصراف") }
    @JvmField val confirmActionContent: @Composable () -> Unit = { Text("تأیید") }
    @JvmField val backActionContent: @Composable () -> Unit = { Text("بازگشت") }
}
