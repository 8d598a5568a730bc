package app.livestream

import android.content.Context
import androidx.compose.runtime.MutableState
import app.booking.SingleFlightLauncher
import androidx.compose.foundation.layout.ColumnScope as ContentScope
import app.dispute2.ProposeDisputeAction
import app.shop.ui.NavigationLambda
import app.ui.components.ValueSetter
import shop.besarfeh.core.network.model.AdminSellerApplication
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.ProposalBody

/**
 * What each field holds depends on kind, and invoke casts fields to the types its kind expects, so
 * a field set from the wrong constructor throws ClassCastException. Kinds 0, 1, 3, 5 and 6 stand in
 * the held-out SellerScreenLambdaKinds.kt.
 */
internal class SellerScreenLambda : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: MutableState<*>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // Here the second argument is stored as [third] and the third as [second].
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Always kind 8, handled by the else branch of invoke; scope is not stored.
     */
    constructor(key: String, scope: ContentScope, prefs: MutableState<*>, context: Context) {
        kind = 8
        first = key
        third = prefs
        second = context
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            2 -> {
                val note = arg as String
                val setter = ValueSetter(third as MutableState<Any?>, 4)
                (first as (Any?, Any?, Any?) -> Any?).invoke(second as AdminSellerApplication, note, setter)
                return Unit
            }

            4 -> {
                val reason = arg as String
                val setter = ValueSetter(third as MutableState<Any?>, 12)
                val card = second as LiveCard
                (first as (Any?, Any?, Any?) -> Any?).invoke(card, reason, setter)
                return Unit
            }

            7 -> {
                val body = arg as ProposalBody
                val action = ProposeDisputeAction(
                    third as (DisputeDetail) -> Unit,
                    second as DisputeDetail,
                    body,
                )
                (first as SingleFlightLauncher).launch(
                    "prop",
                    NavigationLambda(23) as (Throwable) -> Unit,
                    { action() },
                )
                return Unit
            }

            else -> {
                val context = second as Context
                val enabled = arg as Boolean
                val prefsState = third as MutableState<Map<String, Boolean>>
                val key = first as String
                // Map plus builds a new map, so the state gets a new value; an existing entry for
                // key is overwritten.
                prefsState.value = prefsState.value + (key to enabled)
                // The in-memory toggle stays even if writing the preference fails; apply() writes
                // asynchronously.
                runCatching {
                    context.getSharedPreferences("besarfeh.seller.notifPrefs", 0)
                        .edit()
                        .putBoolean(key, enabled)
                        .apply()
                }
                return Unit
            }
        }
    }
}
