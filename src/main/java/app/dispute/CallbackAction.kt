package app.dispute

/**
 * A button's click that hands a value to [callback], by [kind]: 1 (ButtonContent's "show all")
 * turns the list's needs-action filter off (false); any other kind (its "create live") hands the
 * new-live route, the one NavigationLambda 5 opens.
 */
class CallbackAction(private val kind: Int, private val callback: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        callback(if (kind == 1) false else "seller/lives/new")
    }
}
