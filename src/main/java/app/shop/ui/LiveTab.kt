package app.shop.ui

/** The tab that SwitchAction 17 hands on: any value. */
typealias LiveTab = Any
