package app.dispute.ui2

/** Number conversions for charts. */
object Formatting {
    /** An amount in rials as a plain number for a chart axis. */
    @JvmStatic
    fun toNumber(rials: Long): Double = rials.toDouble()
}
