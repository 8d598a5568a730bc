/*
 * Finds the nearest StateHolder by trying three sources in order and returning the first non-null
 * result: the LocalOwner composition value, then the owners found walking up the view tree from
 * LocalView, then the ContextWrapper chain from LocalContext.
 */
package app.common.async

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import lifecycle.StateHolder
import lifecycle.ViewTreeLambdas

object OwnerLocator {
    /**
     * Defaults to null, so findOwner falls through to the view and context searches unless a
     * provider supplies a value.
     */
    val LocalOwner = compositionLocalOf<StateHolder?> { null }

    @Composable
    fun findOwner(): StateHolder? {
        return LocalOwner.current
            ?: generateSequence(LocalView.current, ViewTreeLambdas.parentView).mapNotNull(ViewTreeLambdas.ownerOfView).firstOrNull()
            ?: LocalContext.current.let {
                // Only a wrapper in the chain counts; reaching a base context yields null.
                var ctx: Context? = it
                var owner: StateHolder? = null
                while (ctx is ContextWrapper) {
                    if (ctx is StateHolder) {
                        owner = ctx
                        break
                    }
                    ctx = ctx.baseContext
                }
                owner
            }
    }
}
