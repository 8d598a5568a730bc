package app.messaging

/** A row of a list together with the key that keeps the row's state when the list changes. */
class KeyedEntry(val key: Any)
