/*
 * Draws a full-screen live room inside a BoxWithConstraints scope by stacking layers: background
 * content, top and bottom gradients, a header row, controls, an end-of-live panel, the body
 * content and a title banner. All inputs are constructor values, and the composable invoke is
 * called with the constraints scope. When showControls is false, the item panel and chat appear,
 * and the comment input appears only if showDispute is also false. When showDispute is true, a
 * dimmed panel with order and home buttons covers the screen. Visibility reported by bodyContent
 * is written back into the shared MutableState.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.StoreSummary
import app.ui.components.ButtonStyle
import app.ui.components.AppButton
import app.ui.components.TextStyles
import app.ui.util.formatWithSeparators

class LiveRoomContent(
    private val showControls: Boolean,
    private val topOffset: Float,
    private val room: RoomSnapshot,
    private val showDispute: Boolean,
    private val liveDetail: LiveDetail,
    private val navigator: NavController,
    private val onAction: (String) -> Unit,
    private val title: String,
    private val style: @Composable () -> Unit,
    private val onExit: () -> Unit,
    private val onShowItems: () -> Unit,
    private val list: LiveRoomState,
    private val onItemAction: (String, Int) -> Unit,
    private val bodyContent: @Composable (Dp, (Boolean) -> Unit) -> Unit,
    private val coroutineScope: MutableState<Boolean>,
) {
  /**
   * Children are added to the scope's box in order, and later ones draw over earlier ones.
   */
  @Composable
  operator fun invoke(scrollState: BoxWithConstraintsScope) {
    // Uses 78% of the maximum height when the height is bounded, so 800.dp gives 624.dp; otherwise
    // the value is infinite. It is passed to bodyContent as its Dp argument.
    val restartDelay = if (scrollState.constraints.hasBoundedHeight) {
      scrollState.maxHeight * 0.78f
    } else {
      Dp.Infinity
    }
    with(scrollState) {
      Box(modifier = Modifier.fillMaxSize()) {
        style()
      }
      // A 110.dp strip fading from 60% black to transparent, placed under the header row that is
      // drawn later.
      Box(
          modifier = Modifier
              .fillMaxWidth()
              .height(110.dp)
              .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent))),
      )
      // Covers the lower 55% of the height, fading from transparent at its top to 65% black at the
      // bottom.
      Box(
          modifier = Modifier
              .align(Alignment.BottomCenter)
              .fillMaxWidth()
              .fillMaxHeight(0.55f)
              .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.65f)))),
      )
      Row(
          modifier = Modifier
              .align(Alignment.TopCenter)
              .fillMaxWidth()
              .statusBarsPadding()
              .padding(8.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
          verticalAlignment = Alignment.CenterVertically,
      ) {
        ExitButton(
            text = "خروج از لایو",
            onClick = onExit,
            icon = { Icon(Icons.Default.Close, contentDescription = null) },
        )
        Box(modifier = Modifier.weight(1f)) {
          // Copies each store field of the live detail into a new StoreSummary for the header,
          // with a 36.dp avatar.
          StoreSummaryItem(
              store = StoreSummary(
                  id = liveDetail.store.id,
                  handle = liveDetail.store.handle,
                  name = liveDetail.store.name,
                  avatarUrl = liveDetail.store.avatarUrl,
                  city = liveDetail.store.city,
                  verified = liveDetail.store.verified,
                  isLive = liveDetail.store.isLive,
              ),
              avatarSize = 36.dp,
          )
        }
        // Label by the status constant's position in its enum
        val state = when (liveDetail.status.ordinal) {
          // Only ordinals 2, 3 and 4 have their own labels; any other ordinal, such as 0 or 1,
          // gets the last label.
          2 -> "زنده"
          3 -> "پایان"
          4 -> "لغو"
          else -> "به\u200cزودی"
        }
        StatusLabel(state)
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(horizontal = 10.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          Icon(
              imageVector = viewersIcon(),
              contentDescription = null,
              modifier = Modifier.size(14.dp),
              tint = Color.White,
          )
          Text(
              text = formatWithSeparators(liveDetail.viewerCount),
              style = TextStyles.captionStyle.copy(color = Color.White),
          )
        }
      }
      // The item panel and chat show only while showControls is false.
      if (!showControls) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 8.dp, bottom = (topOffset + 58).dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Box {
            LiveOverlay(state = list, modifier = Modifier.align(Alignment.TopCenter))
            // Keyed on list, so the bound reference to list.select is reused across recompositions
            // until list changes.
            val onItemSelected = remember(list) { list::select }
            LiveItemsPanel(
                liveDetail.id,
                liveDetail.currentItem,
                liveDetail.queuedItems,
                navigator,
                onItemAction,
                onItemSelected,
            )
          }
          ExitButton(
              text = "صف کالاها",
              onClick = onShowItems,
              icon = { Icon(Icons.Default.ShoppingCart, contentDescription = null) },
          )
        }
        // Anchored at the bottom end, the chat takes 70% of the width but never more than 280.dp.
        ChatMessages(
            room.comments,
            Modifier
                .align(Alignment.BottomEnd)
                .widthIn(max = 280.dp)
                .fillMaxWidth(0.7f)
                .padding(end = 10.dp, bottom = (topOffset + 58).dp),
        )
        // Needs both flags false, so setting showDispute hides the comment input even while
        // controls show.
        if (!showDispute) {
          CommentInput(
              liveDetail.id,
              navigator,
              onAction,
              Modifier
                  .align(Alignment.BottomCenter)
                  .fillMaxWidth()
                  .padding(horizontal = 8.dp)
                  .padding(bottom = (topOffset + 8).dp),
          )
        }
      }
      // Covers the whole box over every earlier layer, whatever the value of showControls.
      if (showDispute) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // Only CANCELED picks the first heading; every other status picks the second.
          Text(
              text = if (liveDetail.status == LiveStatus.CANCELED) {
                "این لایو لغو شد"
              } else {
                "این لایو پایان یافت"
              },
              style = TextStyles.titleStyle.copy(color = Color.White),
          )
          // A null resultNote falls back to the fixed text.
          Text(
              text = liveDetail.resultNote ?: "برای دیدن نتیجه، سفارش\u200cهای خود را بررسی کنید.",
              style = TextStyles.bodyStyle.copy(color = Color.White, textAlign = TextAlign.Center),
          )
          Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keyed on navigator, so each button keeps the same click lambda until the controller
            // changes.
            val onOrders = remember(navigator) { { navigator.openOrders() } }
            AppButton(text = "سفارش\u200cهای من", onClick = onOrders)
            val onHome = remember(navigator) { { navigator.openHome() } }
            AppButton(text = "خانه", onClick = onHome, style = ButtonStyle.Secondary)
          }
        }
      }
      Box(modifier = Modifier.align(Alignment.BottomCenter)) {
        // With no keys, the lambda from the first composition is kept. It writes the visibility
        // that bodyContent reports into the coroutineScope state.
        val onVisibilityChange = remember { { visible: Boolean -> coroutineScope.value = visible } }
        bodyContent(restartDelay, onVisibilityChange)
      }
      // Composed last, so the title banner draws above every other layer, at the top start.
      TitleBanner(title, Modifier.align(Alignment.TopStart))
    }
  }
}
