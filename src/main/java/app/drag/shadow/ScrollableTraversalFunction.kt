/*
 * Visitor passed to node traversals, where mode picks one of three node checks that share a
 * boolean result through state.
 */
package app.drag.shadow

import cancel.CancelableNode
import draganddrop.DragEventWrapper
import gestures.ScrollableContainerNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.ui.node.TraversableNode
import nodes.TraversalResult

class ScrollableTraversalFunction(
    val state: Ref.BooleanRef,
    val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds the mode 0 visitor and keeps only state.
     */
    constructor(
        event: DragEventWrapper,
        target: DragTargetNode,
        state: Ref.BooleanRef
    ) : this(state, 0)

    override fun invoke(node: Any?): Any? = when (mode) {
        0 -> {  // DragTargetNode
            // Detached drag targets have their whole subtree skipped, while attached ones let the
            // walk continue.
            if (!(node as DragTargetNode).isAttached) {
                TraversalResult.SkipSubtreeAndContinueTraversal
            } else {
                state.element = state.element

                TraversalResult.ContinueTraversal
            }
        }

        1 -> {  // ScrollableContainerNode
            val traversable = node as TraversableNode

            // Once state is true it stays true; otherwise it takes the container's enabled flag,
            // so a false state with an enabled container sets state true and returns false.
            val found = if (!state.element) {
                (traversable as ScrollableContainerNode).enabled
            } else {
                true
            }
            state.element = found

            !found
        }

        else -> if ((node as CancelableNode).cancelled) {
            state.element = false

            TraversalResult.CancelTraversal
        } else {
            TraversalResult.ContinueTraversal
        }
    }

}
