package app.shop.ui

/** What an [AsyncStateHolder] loads: one suspending call that returns the value or throws. */
typealias DataSource<T> = suspend () -> T
