package app.dispute

/** Layout sizes shared by the pages that switch to a wide form (as isWideScreen in FormWidgets). */
object AdaptiveLayout {
    /** Width in dp from which a page takes its wide layout. */
    const val wideBreakpoint = 840f
}
