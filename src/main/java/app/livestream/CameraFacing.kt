package app.livestream

/** Which camera the seller streams from; the front camera's picture is shown mirrored. */
enum class CameraFacing { Front, Back }
