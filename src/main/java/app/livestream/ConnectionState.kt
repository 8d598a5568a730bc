package app.livestream

/**
 * Where the seller's video connection stands. LivestreamScreen picks its overlay by ordinal, so
 * the order is part of the meaning: 1-2 permission panel, 3 and 5 spinner, 6 video unavailable.
 */
enum class ConnectionState { Idle, NeedsPermission, PermissionDenied, Connecting, Live, Reconnecting, Failed }
