package app.shop.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

class RemoveOfferCoroutine(
    private val scrollState: Animatable<Float, AnimationVector1D>,
    private val listHolder: DemoItemGenerator,
    private val itemToRemove: DemoItem,
) {
    /**
     * The filter runs only after animateTo returns. If the animation is cancelled, the exception
     * skips the removal and the item stays in the list.
     */
    suspend fun fetch() {
        // 1. Animate to 1f before the item is removed
        scrollState.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 1600, easing = FastOutSlowInEasing)
        )

        // 2. Remove from the data source AFTER animation finishes
        listHolder.items.value = listHolder.items.value.filter { it.id != itemToRemove.id }
    }
}
