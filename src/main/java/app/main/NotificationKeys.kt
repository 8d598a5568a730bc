package app.main

/** Ids of the realtime notifications already shown as a banner. */
val seenNotifKeys = HashSet<String>()
