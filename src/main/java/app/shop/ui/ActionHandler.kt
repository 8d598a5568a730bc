/*
 * Wraps shop screen actions as zero-argument function objects that can be handed to click
 * handlers, each reading its inputs from Compose state at the moment it runs. A follow tap goes
 * from FollowAction through toggleFollowing into a fresh ActionHandler, which checks connectivity
 * and the busy flag and then launches a ToggleFollowCall; the call shows the new value at once and
 * reverts it if sending fails. SubmitReturnAction goes through launchAction, which runs
 * SubmitReturnCall once at a time and reloads the holder on success. HandOffAction checks the
 * courier fields and, if they pass, builds a HandOffBody for its callback without launching
 * anything itself.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.ui.util.toEnglishDigits
import app.dispute.ui.AppScreensKt.toggleFavorite
import java.time.Instant
import app.dispute.ui.logException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.HandOffBody

internal class ActionHandler(
    private val connectivity: ConnectionErrorState,
    private val scope: CoroutineScope,
    private val uiState: MutableState<Boolean>,
    private val followState: MutableState<Boolean>,
    private val label: String,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The busy check stops a second toggle from starting while one is in flight, and setting
        // the flag before launching closes the gap between a tap and the coroutine starting.
        if (connectivity.checkConnected() && !uiState.value) {
            uiState.value = true
            // The target is the inverse of what is shown now, so a store shown as not followed
            // (false) is sent true.
            val follow = !followState.value
            // ToggleFollowCall has the suspend CoroutineScope receiver shape that launch expects,
            // so it is passed directly as the block.
            scope.launch(block = ToggleFollowCall(follow, label, action, followState, uiState))
        }
    }
}

internal class SubmitReturnAction(
    private val orderId: String,
    private val carrierState: MutableState<String>,
    private val trackingState: MutableState<String>,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val controller: AsyncStateHolder<*>,
) : () -> Unit {
    override fun invoke() {
        // The fixed message is shown only after SubmitReturnCall completes, and launchAction also
        // reloads the controller at that point.
        launchAction(
            scope,
            busyState,
            controller,
            SubmitReturnCall(orderId, carrierState, trackingState),
            "\u0627\u0631\u0633\u0627\u0644 \u0645\u0631\u062c\u0648\u0639\u06cc \u062b\u0628\u062a \u0634\u062f.",
        )
    }
}

internal class FollowAction(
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

internal class FavoriteAction(
    private val connectivity: ConnectionErrorState,
    private val controller: AsyncStateHolder<*>,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val itemId: String,
    private val favoriteState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // This path checks connectivity but not the busy flag; busyState is handed on to
        // toggleFavorite together with the item and its favorite state.
        if (connectivity.checkConnected()) {
            toggleFavorite(controller, scope, busyState, itemId, favoriteState, true)
        }
    }
}

internal class HandOffAction(
    private val onSubmit: (HandOffBody) -> Unit,
    private val manualState: MutableState<Boolean>,
    private val courierState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val noteState: MutableState<String>,
    private val timeState: MutableState<Long?>,
) : () -> Unit {
    override fun invoke() {
        val manual = manualState.value
        // A courier name is required only when manual hand-off is off; it must be at least 2
        // characters once trimmed.
        if (!manual && courierState.value.trim().length < 2) {
            // Validation failure only sets the message and submits nothing; for example, a courier
            // typed as " a " trims to "a", whose length 1 is below 2.
            errorState.value = "\u0646\u0627\u0645 \u067e\u06cc\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u00ab\u0627\u0631\u0633\u0627\u0644 \u062f\u0633\u062a\u06cc\u00bb \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f."
        } else {
            errorState.value = null
            // With manual hand-off on, the literal "manual" is sent in place of the courier field,
            // and whatever was typed there is ignored.
            val courier = if (manualState.value) "manual" else courierState.value.trim()
            val trimmedNote = noteState.value.trim()
            // A note that is blank after trimming, such as "   ", becomes null, so no empty note
            // is sent.
            val note = if (trimmedNote.length > 0) trimmedNote else null
            // Only a non-null note goes through toEnglishDigits; null stays null.
            val normalizedNote = if (note != null) toEnglishDigits(note) else null
            // Optional hand-off time, sent as an ISO-8601 instant
            val time = timeState.value?.let { Instant.ofEpochMilli(it).toString() }
            // errorState was cleared above, so a message left over from an earlier failed attempt
            // disappears when this submission goes through.
            onSubmit(HandOffBody(courier, normalizedNote, time))
        }
    }
}

/**
 * One follow toggle of store [handle]: [followState] shows [follow] at once and [action] sends it
 * (it releases [busy] when the answer is in); a failure to hand it on releases [busy] here.
 */
internal class ToggleFollowCall(
    private val follow: Boolean,
    private val handle: String,
    private val action: () -> Unit,
    private val followState: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The new value is written before action runs, so an action that reads followState,
            // such as the one built in toggleFollowing, sees the target value and not the old one.
            followState.value = follow
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Writing back the inverse restores the value that was shown before the tap, and
            // releasing busy lets the user try again.
            followState.value = !follow
            busy.value = false
            logException(e)
        }
    }
}

/** The follow toggle of store [handle] ([ActionHandler]); [onChanged] gets whether to follow, and sends it. */
internal fun toggleFollowing(
    connectivity: ConnectionErrorState,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    followState: MutableState<Boolean>,
    onChanged: (Boolean) -> Unit,
    handle: String,
) = ActionHandler(connectivity, scope, busy, followState, handle) { onChanged(followState.value) }.invoke()

/** Marks order [orderId]'s return shipped with the typed carrier and tracking code. */
internal class SubmitReturnCall(
    private val orderId: String,
    private val carrierState: MutableState<String>,
    private val trackingState: MutableState<String>,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        // The two text states are cast to MutableState<Any> to match returnShipped's parameters;
        // because of generic erasure, the cast is not checked at runtime.
        returnShipped(orderId, carrierState as MutableState<Any>, trackingState as MutableState<Any>)
    }
}

/** Runs [call] once at a time ([busy]); on success shows [done] and reloads [holder]. */
internal fun launchAction(scope: CoroutineScope, busy: MutableState<Boolean>, holder: AsyncStateHolder<*>, call: suspend () -> Unit, done: String) =
    sendOnce(scope, busy, holder, call, done, reload = true)
