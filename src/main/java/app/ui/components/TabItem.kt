/*
 * A tab's value, its label and an optional count, null by default.
 */
package app.ui.components

data class TabItem<T>(val value: T, val label: String, val count: Int? = null)
