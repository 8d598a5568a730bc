package app.ui.components

/** Colours of a status badge; Verified is the dark translucent style used over images and video. */
enum class StatusTone { Neutral, Info, Success, Warning, Danger, Verified }
