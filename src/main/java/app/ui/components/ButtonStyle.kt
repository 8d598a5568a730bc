package app.ui.components

/** How an [AppButton] is filled: Primary is the accent, Live the live gradient, Ghost has no fill. */
enum class ButtonStyle { Primary, Secondary, Ghost, Danger, Live }
