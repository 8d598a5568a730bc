/*
 * Holds one labelled value with an optional hint, which may be null.
 */
package app.booking

data class Stat(val label:String, val value:String, val hint:String?)
