/*
 * Forwards drag events down a chain of drag target nodes, keeping at each level one child that
 * currently holds the drag. dragUpdated is the only place the child changes. It keeps the current
 * child while the event point lies inside it, otherwise searches attached descendants, then sends
 * enter, update and exit calls to match the change. Start, enter, exit and end are only passed on
 * to the current child, so a node without a child ignores them.
 */
package app.drag.shadow

import android.view.DragEvent
import app.dispute.ui2.DisputeUi
import app.ui.util.ComposeUtils
import draganddrop.DragEventWrapper
import kotlin.jvm.internal.Ref
import layout.SendMessageCoroutine
import modifier.ModifierNode
import nodes.DragTarget
import androidx.compose.ui.node.TraversableNode
import nodes.Traversals

class DragTargetNode : ModifierNode(), TraversableNode, DragTarget {

    /**
     * Descendant that currently receives the drag, or null when none does; set only by dragUpdated
     * and cleared by dragExited and reset.
     */
    var child: DragTargetNode? = null

    override fun getTraversableKey(): Any {
        return DragTargetKey
    }

    override fun reset() {
        this.child = null
    }

    fun dragStarted(dragEvent: DragEventWrapper) {
        val dragTargetNode = this.child
        if (dragTargetNode != null) {
            dragTargetNode.dragStarted(dragEvent)
        }
    }

    fun dragEntered(dragEvent: DragEventWrapper) {
        val dragTargetNode = this.child
        if (dragTargetNode != null) {
            dragTargetNode.dragEntered(dragEvent)
        }
    }

    /**
     * Example: the old child is A and the point moves into B, so B gets enter then update, A then
     * gets exit, and child becomes B; if the same node is found again it gets only update.
     */
    fun dragUpdated(dragEvent: DragEventWrapper) {
        val dragTargetNode = this.child
        val dragTargetNode2: DragTargetNode?
        if (dragTargetNode != null &&
            ComposeUtils.isPointInBounds(
                dragTargetNode,
                (dragEvent.event as DragEvent).let { DisputeUi.offset(it.x, it.y) }
            )
        ) {
            dragTargetNode2 = dragTargetNode
        } else {
            val found: TraversableNode?
            if (!node.isAttached) {
                found = null
            } else {
                val referenceObject = Ref.ObjectRef<Any?>()
                Traversals.traverseDescendants(this, SendMessageCoroutine(referenceObject, this, dragEvent, 18))
                found = referenceObject.element as TraversableNode?
            }
            dragTargetNode2 = found as DragTargetNode?
        }
        if (dragTargetNode2 != null && dragTargetNode == null) {
            dragTargetNode2.dragEntered(dragEvent)
            dragTargetNode2.dragUpdated(dragEvent)
        } else if (dragTargetNode2 == null && dragTargetNode != null) {
            dragTargetNode.dragExited(dragEvent)
        } else if (dragTargetNode2 != dragTargetNode) {
            if (dragTargetNode2 != null) {
                dragTargetNode2.dragEntered(dragEvent)
                dragTargetNode2.dragUpdated(dragEvent)
            }
            if (dragTargetNode != null) {
                dragTargetNode.dragExited(dragEvent)
            }
        } else if (dragTargetNode2 != null) {
            dragTargetNode2.dragUpdated(dragEvent)
        }
        this.child = dragTargetNode2
    }

    fun dragExited(dragEvent: DragEventWrapper) {
        val dragTargetNode = this.child
        if (dragTargetNode != null) {
            dragTargetNode.dragExited(dragEvent)
        }
        this.child = null
    }

    fun dispatchDragEnded(dragEvent: DragEventWrapper): Boolean {
        val dragTargetNode = this.child
        if (dragTargetNode != null) {
            return dragTargetNode.dispatchDragEnded(dragEvent)
        }
        return false
    }
}
