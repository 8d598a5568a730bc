package app.shop.ui

// Kind 2 (the else branch) of ConsumerAdapter.invoke, moved out of ConsumerAdapter.kt (held out):
// nothing in the build constructs ConsumerAdapter (its only users, ListItemRenderer and
// ConversationItemsRenderer, are held out), and ToggleHolder is defined nowhere.
private fun ConsumerAdapter.kinds(p1: Any?) {
        when (kind) {
            else -> {
                // The cast runs before the null check, so a non-Boolean argument throws even when
                // target is null.
                val enabled = p1 as Boolean
                (target as ToggleHolder?)?.enabled = enabled
            }
        }
}
