/*
 * Composable showing the wallet's usable balance inside a padded section: a caption, then either
 * the wallet card or a placeholder text depending on showBalance, a fixed info line, and a button
 * with an add icon.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.AppButton
import app.dispute.ui.WalletCard
import app.dispute.ui.PaddedSection
import app.ui.components.ButtonStyle
import shop.besarfeh.core.network.model.WalletResp

@Composable
fun WalletBalanceContent(
  onDismiss: () -> Unit,
  showBalance: Boolean,
  w: WalletResp?,
  onAction: () -> Unit,
) {
  PaddedSection(null, false) {
    Column(Modifier.fillMaxWidth(1f), horizontalAlignment = Alignment.CenterHorizontally) {
      CaptionText("موجودی قابل استفادهٔ کیف پول")
      // When showBalance is false, w is not read at all.
      if (showBalance) {
        // A null wallet passes a null balance through to the card.
        WalletCard(w?.availableIrr, onAction, null, false)
      } else {
        InfoText("پس از ورود نمایش داده می‌شود")
      }
      InfoText("فقط موجودی قابل استفاده می‌تواند پشتوانهٔ پیشنهاد یا خرید باشد.")
      AppButton("افزایش موجودی", onDismiss, Modifier, ButtonStyle.Secondary) {
        Icon(Icons.Filled.Add, contentDescription = null)
      }
    }
  }
}
