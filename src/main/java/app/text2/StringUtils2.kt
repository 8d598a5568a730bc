/*
 * Provides string helpers for region matching, prefix and suffix tests, replacement, repetition
 * and null-aware equality. Every case-insensitive test goes through regionMatches. It also parses
 * decimal text into Int or Long, returning null on bad or overflowing input instead of throwing.
 * The file-level suppression is what allows the import of the internal kotlin.text.checkRadix.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text2

import kotlin.text.checkRadix

abstract class StringUtils2 : Any() {
    companion object {
        /**
         * The offsets come first and the strings after; the call compares length chars of s from
         * thisOffset with other from otherOffset.
         */
        fun regionMatches(thisOffset: Int, otherOffset: Int, length: Int, s: String, other: String, ignoreCase: Boolean): Boolean {
            return s.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
        }

        fun startsWith(s: String, other: String, ignoreCase: Boolean): Boolean {
            // The case-insensitive prefix test compares the first other.length chars of s and
            // returns false when s is shorter.
            return if (ignoreCase) regionMatches(0, 0, other.length, s, other, true) else s.startsWith(other)
        }

        fun startsWithAt(index: Int, s: String, other: String, ignoreCase: Boolean): Boolean {
            // Compares other against s starting at index; a case-insensitive test runs past the
            // end or below zero yields false.
            return if (ignoreCase) regionMatches(index, 0, other.length, s, other, ignoreCase) else s.startsWith(other, index)
        }

        fun replaceFirst(s: String, oldValue: String, newValue: String): String {
            val index = s.indexOf(oldValue, 0, false)
            // Only the first occurrence is replaced: ("aXaX", "X", "Y") gives "aYaX".
            return if (index < 0) s else s.replaceRange(index, index + oldValue.length, newValue).toString()
        }

        fun replaceAll(s: String, oldValue: String, newValue: String): String {
            var occurrence = s.indexOf(oldValue, 0, false)
            if (occurrence < 0) return s
            
            // An empty oldValue still moves the search forward by one char, so replacing "" with
            // "-" in "ab" yields "-a-b-".
            val step = if (oldValue.length >= 1) oldValue.length else 1
            // The capacity hint allows for one replacement; since a match was found it can go
            // negative only through Int overflow.
            val estimatedLength = (s.length - oldValue.length) + newValue.length
            if (estimatedLength < 0)
                throw OutOfMemoryError()
                
            var nextIndex = 0
            val sb = StringBuilder(estimatedLength)
            
            do {
                sb.append(s, nextIndex, occurrence).append(newValue)
                // The next copy starts just after the matched text.
                nextIndex = occurrence + oldValue.length
                
                // Ends the loop once a match sits at the very end, which only an empty oldValue
                // can reach.
                if (occurrence >= s.length) break
                
                occurrence = s.indexOf(oldValue, occurrence + step, false)
            } while (occurrence > 0)
            
            // Appends the text after the last match.
            sb.append(s, nextIndex, s.length)
            return sb.toString()
        }

        fun replaceChar(s: String, oldChar: Char, newChar: Char): String {
            return s.replace(oldChar, newChar)
        }

        fun repeat(count: Int, s: String): String {
            if (count < 0) {
                throw IllegalArgumentException("Count 'n' must be non-negative, but was $count.")
            }
            when {
                count == 0 -> return ""
                // A count of one returns s itself without building a new string.
                count == 1 -> return s.toString()
                s.length == 0 -> return ""
                s.length == 1 -> {
                    val char = s[0]
                    // A single-char source fills a CharArray instead of appending the string count
                    // times.
                    val chars = CharArray(count) { char }
                    return String(chars)
                }
                else -> {
                    val sb = StringBuilder(s.length * count)
                    for (i in 1..count) {
                        sb.append(s)
                    }
                    return sb.toString()
                }
            }
        }

        fun endsWith(s: String, other: String, ignoreCase: Boolean): Boolean {
            return if (ignoreCase) {
                // The suffix is compared at offset s.length - other.length: "Hello" with "LO"
                // compares "lo" and returns true; a longer other gives a negative offset and
                // false.
                regionMatches(s.length - other.length, 0, other.length, s, other, true)
            } else {
                s.endsWith(other)
            }
        }

        fun stringEquals(s: String?, other: String?, ignoreCase: Boolean): Boolean {
            return if (s == null) {
                // Two nulls are equal, and a null never equals a non-null.
                other == null
            } else {
                if (!ignoreCase) {
                    s == other
                } else {
                    s.equals(other, true)
                }
            }
        }

        /**
         * The Nothing return type lets callers use this call in expression position, such as after
         * an elvis operator.
         */
        fun numberFormatError(s: String): Nothing {
            throw NumberFormatException("Invalid number format: '$s'")
        }

        fun toIntOrNull(s: String): Int? {
            checkRadix(10)

            val length = s.length
            if (length == 0) return null

            var index = 0
            var negative = false
            val firstChar = s[0]

            // Any char below '0' is read as a possible sign; a lone sign or any other such char
            // returns null.
            if (firstChar < '0') {
                if (length == 1) return null
                when (firstChar) {
                    '-' -> negative = true
                    '+' -> negative = false
                    else -> return null
                }
                index++
            }

            // The value is accumulated as a negative number so that MIN_VALUE fits.
            val limit = if (negative) Int.MIN_VALUE else -Int.MAX_VALUE
            // For a positive Int, limit is -2147483647 and multmin is -214748364. "2147483648"
            // reaches -2147483640 after the multiply, which is below limit+8, so the result is
            // null. With "-2147483648", limit is MIN_VALUE and the parse succeeds.
            val multmin = limit / 10
            var currentResult = 0

            while (index < length) {
                val digit = Character.digit(s[index].code, 10)
                if (digit < 0) return null
                // Checking before the multiply keeps currentResult * 10 from overflowing.
                if (currentResult < multmin) return null
                currentResult *= 10
                // Checking before the subtract keeps currentResult - digit from going below limit.
                if (currentResult < limit + digit) return null
                currentResult -= digit
                index++
            }
            // Flips the sign back for positive input; this is safe because limit kept the
            // magnitude within Int.MAX_VALUE.
            return if (negative) currentResult else -currentResult
        }

        /**
         * Uses the same parse as toIntOrNull with Long bounds: "9223372036854775808" returns null,
         * while "-9223372036854775808" returns Long.MIN_VALUE.
         */
        fun toLongOrNull(s: String): Long? {
            checkRadix(10)

            val length = s.length
            if (length == 0) return null

            var index = 0
            var negative = false
            val firstChar = s[0]

            if (firstChar < '0') {
                if (length == 1) return null
                when (firstChar) {
                    '-' -> negative = true
                    '+' -> negative = false
                    else -> return null
                }
                index++
            }

            // The value is accumulated as a negative number so that MIN_VALUE fits.
            val limit = if (negative) Long.MIN_VALUE else -Long.MAX_VALUE
            val multmin = limit / 10
            var result = 0L

            while (index < length) {
                val digit = Character.digit(s[index].code.toInt(), 10)
                if (digit < 0) return null
                // The pre-multiply guard, as in toIntOrNull, keeps result * 10 within Long range.
                if (result < multmin) return null
                result *= 10
                if (result < limit + digit) return null
                result -= digit
                index++
            }

            return if (negative) result else -result
        }
    }
}
