package app.shop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The buyer's wallet as the restart lambdas hand it on (no caller reads a member). */
class WalletStore

/** An amount range as the restart lambdas hand it on (no caller reads a member). */
class AmountRange

/** The wallet's head: its balance block, with no balance to show from [store]. */
@Composable
fun WalletHero(store: WalletStore, modifier: Modifier) = Box(modifier) { WalletBalanceContent({}, false, null, {}) }
