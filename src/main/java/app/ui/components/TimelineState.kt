package app.ui.components

/** Progress of one step in a timeline drawn by eventList. */
enum class TimelineState { Done, Active, Pending, Failed }
