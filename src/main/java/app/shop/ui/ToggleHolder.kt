package app.shop.ui

/** A flag that ConsumerAdapter kind 2 switches on or off. */
class ToggleHolder {
    var enabled: Boolean = false
}
