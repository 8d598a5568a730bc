package lifecycle

import android.view.View

/** The view-tree walk of OwnerLocator.findOwner: a view's parent view, and the owner a view is tagged with. */
object ViewTreeLambdas {
    @JvmField
    val parentView: (View) -> View? = { it.parent as? View }

    @JvmField
    val ownerOfView: (View) -> StateHolder? = { it.getTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner) as? StateHolder }
}
