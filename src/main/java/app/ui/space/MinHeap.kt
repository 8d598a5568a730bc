/*
 * Keeps HeapNode objects in a binary min-heap stored in a growable array, ordered by HeapNode's
 * comparison. Each node records its owning heap and current slot. Swap keeps these up to date, so
 * removeIfQueued can remove a node by its stored index. The size lives in a volatile field that is
 * read and written through an atomic field updater.
 */
package app.ui.space

import app.scheduling.HeapNode
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Array-backed binary min-heap; every node keeps its owning heap and its slot index.
class MinHeap {

    companion object {
        @JvmField
        val sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(MinHeap::class.java, "_size\$volatile")
    }

    @Volatile private var `_size$volatile` = 0

    var items: Array<HeapNode?>? = null

    fun insert(node: HeapNode) {
        node.owner = this
        var a = items
        val i = sizeUpdater.get(this)
        if (a == null) {
            // The array starts at 4 slots and doubles when full, so the fifth insert copies it
            // into 8.
            a = arrayOfNulls(4)
            items = a
        } else if (i >= a.size) {
            a = a.copyOf(i * 2)
            items = a
        }
        sizeUpdater.set(this, i + 1)
        a[i] = node
        node.index = i
        siftUp(i)
    }

    @Synchronized
    fun removeIfQueued(node: HeapNode) {
        if (node.owner != null) {
            removeAt(node.index)
        }
    }

    // Moves the last node into the freed slot, restores heap order, then detaches the removed node.
    fun removeAt(index: Int): HeapNode {
        var i = index
        val a = items!!
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        val s = sizeUpdater.get(this)

        if (i < s) {
            // The last node moves into the freed slot and the removed node goes to slot s. The
            // moved node then sifts up if it is smaller than its parent, otherwise down.
            swap(i, s)
            val p = (i - 1) / 2
            if (i > 0 && a[i]!! < a[p]!!) {
                swap(i, p)
                siftUp(p)
            } else {
                while (true) {
                    var m = i * 2 + 1
                    if (m >= s) break
                    val aa = items!!
                    if ((i * 2 + 2) < s && aa[i * 2 + 2]!! < aa[m]!!) {
                        m = i * 2 + 2
                    }
                    if (aa[i]!! <= aa[m]!!) break
                    swap(i, m)
                    i = m
                }
            }
        }

        // After sifting, the removed node is still at slot s, which is then cleared.
        val node = a[sizeUpdater.get(this)]!!
        node.owner = null
        node.index = -1
        a[sizeUpdater.get(this)] = null
        return node
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val a = items!!
            // The parent of slot i is (i - 1) / 2, so slot 5 compares with slot 2.
            val p = (i - 1) / 2
            if (a[p]!! <= a[i]!!) break
            swap(i, p)
            i = p
        }
    }

    fun swap(e: Int, e1: Int) {
        val a = items!!
        val aj = a[e1]!!
        val ai = a[e]!!
        a[e] = aj
        a[e1] = ai
        aj.index = e
        ai.index = e1
    }
}
