package app.ui.components

/** Whether an avatar in showStatusCard is drawn plain or with the live ring. */
enum class PresenceStatus { None, Live }
