package app.theme

import androidx.compose.ui.graphics.Color

/** The brand mark's colours (DispatchLambda 17): the brand magenta, white and the brand orange. */
val primaryColor = Color(0xFFC90083)
val secondaryColor = Color(0xFFFFFFFF)
val accentColor = Color(0xFFFA7E1E)
