package app.livestream

/** Where a viewer's video stands: the seller's track plays, no track yet, or the room could not be joined. */
enum class VideoState { Playing, WaitingForVideo, Unavailable }
