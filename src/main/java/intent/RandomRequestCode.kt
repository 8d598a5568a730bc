package intent

import kotlin.random.Random

object RandomRequestCode : () -> Int {
    /**
     * The bound is Int.MAX_VALUE - 65535, so the sum peaks at Int.MAX_VALUE without overflowing.
     */
    override fun invoke(): Int {
        // Uniform in [RequestCodeStart, Int.MAX_VALUE].
        return Random.nextInt(Int.MAX_VALUE - RequestCodeStart + 1) + RequestCodeStart
    }

    /** Smallest request code that [invoke] returns. */
    private const val RequestCodeStart: Int = 1 shl 16
}
