/*
 * The four states a live connection can be in.
 */
package app.live

enum class LiveConnectionState { CONNECTING, OPEN, RECONNECTING, CLOSED }
