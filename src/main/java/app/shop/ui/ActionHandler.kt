package app.shop.ui

import androidx.compose.runtime.MutableState
import app.ui.util.toEnglishDigits
import app.dispute.ui.toggleFavorite
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.HandOffBody

private class ActionHandler(
    private val connectivity: ConnectionErrorState,
    private val scope: CoroutineScope,
    private val uiState: MutableState<Boolean>,
    private val followState: MutableState<Boolean>,
    private val label: String,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // uiState is the in-flight guard: taps while offline or while a toggle is pending are
        // ignored.
        if (connectivity.checkConnected() && !uiState.value) {
            // Set before launching so a second tap arriving before the coroutine starts is
            // rejected.
            uiState.value = true
            // The requested state is the inverse of the current one, read once here.
            val follow = !followState.value
            scope.launch(block = ToggleFollowCall(follow, label, action, followState, uiState))
        }
    }
}

private class SubmitReturnAction(
    private val orderId: String,
    private val carrierState: MutableState<String>,
    private val trackingState: MutableState<String>,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val controller: AsyncStateHolder,
) : () -> Unit {
    override fun invoke() {
        // The busy flag, holder and confirmation text are handed over together with the call.
        launchAction(
            scope,
            busyState,
            controller,
            SubmitReturnCall(orderId, carrierState, trackingState),
            "\u0627\u0631\u0633\u0627\u0644 \u0645\u0631\u062c\u0648\u0639\u06cc \u062b\u0628\u062a \u0634\u062f.",
        )
    }
}

private class FollowAction(
    private val connectivity: ConnectionErrorState,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val followState: MutableState<Boolean>,
    private val onChanged: (Boolean) -> Unit,
    private val targetId: String,
) : () -> Unit {
    override fun invoke() {
        toggleFollowing(connectivity, scope, busyState, followState, onChanged, targetId)
    }
}

private class FavoriteAction(
    private val connectivity: ConnectionErrorState,
    private val controller: AsyncStateHolder,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val itemId: String,
    private val favoriteState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Does nothing unless checkConnected reports a connection.
        if (connectivity.checkConnected()) {
            toggleFavorite(controller, scope, busyState, itemId, favoriteState, true)
        }
    }
}

private class HandOffAction(
    private val onSubmit: (HandOffBody) -> Unit,
    private val manualState: MutableState<Boolean>,
    private val courierState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val noteState: MutableState<String>,
    private val timeState: MutableState<Long?>,
) : () -> Unit {
    override fun invoke() {
        val manual = manualState.value
        // A courier name is required only when manual hand-off is off; it must score at least 2 by
        // S.m_2.m.
        if (!manual && S.m_2.m(courierState.value) < 2) {
            errorState.value = "\u0646\u0627\u0645 \u067e\u06cc\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u00ab\u0627\u0631\u0633\u0627\u0644 \u062f\u0633\u062a\u06cc\u00bb \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f."
        } else {
            // Any earlier validation message is cleared before submitting.
            errorState.value = null
            // Manual mode sends the fixed value "manual" instead of the typed name.
            val courier = if (manualState.value) "manual" else courierState.value.trim()
            val trimmedNote = noteState.value.trim()
            // Blank or whitespace-only notes become null rather than an empty string, and are
            // never normalized.
            val note = if (trimmedNote.length > 0) trimmedNote else null
            val normalizedNote = if (note != null) toEnglishDigits(note) else null
            // Optional hand-off time, sent as an ISO-8601 instant
            val time = timeState.value?.let { Instant.ofEpochMilli(it).toString() }
            onSubmit(HandOffBody(courier, normalizedNote, time))
        }
    }
}
