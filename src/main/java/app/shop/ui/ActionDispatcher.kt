/*
 * Routes one callback value to an AsyncStateHolder, with the mode fixed at construction choosing
 * the action. Mode 0 starts a swipe refresh, mode 1 wraps a LiveComment in SharedLambdas before
 * calling mapSuccess, and every other mode passes the value itself to mapSuccess as a function.
 */
package app.shop.ui

import common.SharedLambdas
import shop.besarfeh.core.network.model.Address
import shop.besarfeh.core.network.model.LiveComment

class ActionDispatcher(
    private val owner: AsyncStateHolder<Any?>,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                value as Address
                owner.refresh(isSwipeRefresh = true)
            }
            1 -> {
                val comment = value as LiveComment
                owner.mapSuccess(SharedLambdas(comment, 17))
            }
            2 -> {
                // Only the Function1 type is checked at runtime; the parameter and return types
                // are unchecked.
                val fn = value as (Any?) -> Unit
                owner.mapSuccess(fn)
            }
            else -> {
                val fn = value as (Any?) -> Unit
                owner.mapSuccess(fn)
            }
        }
    }
}
