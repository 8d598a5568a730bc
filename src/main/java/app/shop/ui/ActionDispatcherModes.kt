package app.shop.ui

import common.SharedLambdas
import shop.besarfeh.core.network.model.LiveComment

// Mode 1 of ActionDispatcher.invoke, moved out of ActionDispatcher.kt (held out): nothing in the
// build constructs app.shop.ui.ActionDispatcher, and SharedLambdas is defined nowhere.
private fun ActionDispatcher.modes(mode: Int, owner: AsyncStateHolder<Any?>, value: Any?) {
        when (mode) {
            1 -> {
                val comment = value as LiveComment
                owner.mapSuccess(SharedLambdas(comment, 17))
            }
        }
}
