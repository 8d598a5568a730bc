package app.offers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.AppButton

/** The button that makes an offer ([onClick]). */
@Composable
fun OfferButton(onClick: () -> Unit, modifier: Modifier) = AppButton("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f", onClick, modifier)
