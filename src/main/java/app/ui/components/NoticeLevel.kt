package app.ui.components

/** Tone of a notice or a toast; it picks the colours and the icon. */
enum class NoticeLevel { Info, Success, Warning, Danger, Neutral }
