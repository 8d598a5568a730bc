package app.dispute

import shop.besarfeh.core.network.model.Media

// Sends a message body together with the ids of its attached media.
internal class MediaBodyLambda(private val viewModel: DisputeViewModel, private val variant: Int) :
	(String, List<Media>, (Any?) -> Unit) -> Unit {
	/**
	 * Both branches make the same call, so variant never changes what is sent.
	 */
	override operator fun invoke(body: String, media: List<Media>, done: (Any?) -> Unit): Unit = when (variant) {
		0 -> viewModel.sendMessage(body, media.map { it.id }, done)
		else -> viewModel.sendMessage(body, media.map { it.id }, done)
	}
}
