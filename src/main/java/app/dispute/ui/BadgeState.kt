package app.dispute.ui

import androidx.navigation.NavController

/** Marks item [id] as (not) [active] for the screen on top, which reads it back from its saved state. */
fun NavController.setBadgeState(id: String, active: Boolean = true) {
    currentBackStackEntry?.savedStateHandle?.set("badge:$id", active)
}
