package app.actions

import java.io.IOException

// Kind 2 of SwitchCallback.invoke (moved out of SwitchCallback.kt; the other kinds went back):
// DiskLruCache's journal-writer fault callback, which sets the cache's private hasJournalErrors
// flag (P1.f_2.n, of coil's and okhttp's DiskLruCache alike), a library internal Kotlin cannot name.
private fun SwitchCallback.kinds(p1: Any?): Any? = when (kind) {
        2 -> { p1 as IOException; (target as P1.f_2).n = true; Unit }
    else -> Unit
}
