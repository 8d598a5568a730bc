@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.SkeletonBox
import app.ui.components.appColors

/** One grey line standing in for text while it loads (ActionInvoker kind 3). */
@Composable
fun SkeletonPlaceholder() = SkeletonBox(height = 16.dp)

/** A thin separator line (ActionInvoker kind 5). */
@Composable
fun Divider() = HorizontalDivider(color = appColors().separator)
