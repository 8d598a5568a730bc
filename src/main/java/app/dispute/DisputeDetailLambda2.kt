/*
 * Adapts a dispute view model into a composable that renders one dispute detail, passing its
 * result, sending and deciding states plus remembered send and decide callbacks.
 */
package app.dispute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispute.ui.showDisputeDetail
import shop.besarfeh.core.network.model.DisputeDetail

internal class DisputeDetailLambda2(private val viewModel: DisputeViewModel, private val variant: Int) {
	@Composable
	operator fun invoke(dispute: DisputeDetail): Unit = showDisputeDetail(dispute, viewModel.resultState.value, viewModel.isSending.value, viewModel.isDeciding.value, remember(key1 = viewModel) { MediaBodyLambda(viewModel, variant) }, remember(key1 = viewModel) { viewModel::decide }, null)
}
