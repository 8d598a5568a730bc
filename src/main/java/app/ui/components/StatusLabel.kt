/*
 * Holds a status label's text together with its display tone.
 */
package app.ui.components

data class StatusLabel(val label: String, val tone: StatusTone)
