/*
 * Finds the first place at or after a start index where any of a set of chars (mode 0) or strings
 * (any other mode) occurs. The result is a (index, match length) pair, or null when nothing
 * matches. Because it is a function object, it can be passed wherever a (CharSequence, Int) search
 * is expected.
 */
package app.text2

class AnyOfSearch(
    val mode: Int,
    val payload: Any,
    val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {

    override fun invoke(source: CharSequence, startIndex: Int): Pair<Int, Int>? {
        return if (mode == 0) {
            val chars = payload as CharArray
            val idx = source.indexOfAny(chars, startIndex, ignoreCase)
            // A char match always has length 1.
            if (idx < 0) null else Pair(idx, 1)
        } else {
            val strings = payload as List<String>
            val match = searchAny(source, strings, startIndex)
            // The matched string is turned into its length, so callers get the same (index,
            // length) shape as in char mode.
            match?.let { Pair(it.first, it.second.length) }
        }
    }

    private fun searchAny(text: CharSequence, strings: List<String>, startIndex: Int): Pair<Int, String>? {
        // A case-sensitive search for a single string goes straight to indexOf.
        if (!ignoreCase && strings.size == 1) {
            val targetString = strings.single() as String
            val idx = text.indexOf(targetString, startIndex, false)
            return if (idx < 0) null else Pair(idx, targetString)
        }

        // A negative start is clamped to 0; a start past the end leaves the loop empty and returns
        // null.
        val clampedStart = if (startIndex < 0) 0 else startIndex
        val maxSearch = text.length

        // The range includes text.length, so an empty candidate can still match at the very end.
        for (idx in clampedStart until (maxSearch + 1)) {
            var bestMatch: String? = null
            // Candidates are tried in list order, and the first match at an index wins, not the
            // longest: ["a","ab"] in "ab" gives (0, "a").
            for (candidate in strings) {
                val matchFound = if (text is String) {
                    StringUtils2.regionMatches(0, idx, candidate.length, candidate, text, ignoreCase)
                } else {
                    candidate.regionMatches(0, text, idx, candidate.length, ignoreCase)
                }

                if (matchFound) {
                    bestMatch = candidate
                    break
                }
            }
            if (bestMatch != null) return Pair(idx, bestMatch)
        }

        return null
    }
}
