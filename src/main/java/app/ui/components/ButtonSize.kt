package app.ui.components

/** Height and padding of an [AppButton]; Md is the default. */
enum class ButtonSize { Sm, Md, Lg }
