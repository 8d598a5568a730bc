package app.scheduling

import app.ui.space.MinHeap

/** An element of a [MinHeap]: ordered by compareTo; it records the heap holding it and its slot. */
interface HeapNode : Comparable<HeapNode> {
    var owner: MinHeap?
    var index: Int
}
