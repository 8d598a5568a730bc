package app.livestream

/** Quality of the video connection, as last reported; Unknown until a report arrives. */
enum class ResultState { Unknown }
