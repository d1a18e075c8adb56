/*
 * Splits a slice of an expression string, from start up to end, into tokens one call at a time.
 * Numbers become Int or Double, quoted text becomes a String with its escapes resolved, words
 * become a named operator or whatever the registry's resolveRef returns, and symbols map to
 * Operator values. Each nextToken call scans from the current position with at most one builder
 * active. It stops on the first character that cannot extend the current token and leaves that
 * character for the next call. The last token returned decides whether a '-' is a sign, reset
 * rewinds exactly one call, and errors carry a caret-marked snippet built by toString.
 */
package com.kwai.network.core

import strings.KeyPrefixer

internal class ExpressionTokenizer(val source: String, val start: Int, val end: Int, val tokenFactory: OperatorRegistry) {

    /**
     * Copy of source that the scanner indexes; positions are absolute indexes into source, so
     * start and end bound the slice without taking a substring.
     */
    private val chars: CharArray
    private var pos: Int
    /**
     * Previous token returned, or null at the start, after reset and at end of input; it is only
     * read to tell a leading minus sign from subtraction.
     */
    private var lastToken: Any? = null
    /**
     * Position where the latest nextToken call began, kept for a single reset; -1 means no rewind
     * is available.
     */
    private var mark = -1

    init {
        chars = source.toCharArray()
        pos = start
    }

    fun nextToken(): Any? {
        // Recorded before whitespace is skipped, so a reset also re-reads any leading whitespace.
        mark = pos
        // At most one of the three builders is non-null at a time, and it fixes which kind of
        // token is being read.
        var intBuilder: StringBuilder? = null
        // Collects the body of a double-quoted string literal, without the quotes.
        var fracBuilder: StringBuilder? = null
        // In a number, the length before its dot, where -1 selects Int parsing; in a word, the
        // index of its last dot, passed to getWordToken as lastDotIndex.
        var fracDigitCount = -1
        var wordBuilder: StringBuilder? = null
        while (pos < end) {
            val ch = chars[pos]
            when {
                intBuilder != null -> {
                    if (ch in '0'..'9') {
                        intBuilder.append(ch)
                    } else if (ch == '.') {
                        fracDigitCount = intBuilder.length
                        intBuilder.append(ch)
                    } else {
                        // Any other character ends the number without being consumed, because the
                        // return skips the pos increment at the end of the loop.
                        val numberStr = intBuilder.toString()
                        var result: Any = if (fracDigitCount == -1) {
                            // A digit run too large for Int falls back to Double, e.g. 3000000000
                            // parses as 3.0E9.
                            try {
                                numberStr.toInt()
                            } catch (e: NumberFormatException) {
                                numberStr.toDouble()
                            }
                        } else {
                            numberStr.toDouble()
                        }
                        lastToken = result
                        return result
                    }
                }
                fracBuilder != null -> {
                    // A backslash is handled together with the following character; the pos += 1
                    // below steps over the backslash and the loop increment steps over the escape
                    // letter.
                    if (ch == '\\') {
                        val next = if (pos + 1 < end) chars[pos + 1] else 0.toChar()
                        when (next) {
                            '\\' -> fracBuilder.append('\\')
                            'n' -> fracBuilder.append('\n')
                            '\"' -> fracBuilder.append('\"')
                            '\'' -> fracBuilder.append('\'')
                            't' -> fracBuilder.append('\t')
                            'r' -> fracBuilder.append('\r')
                            'b' -> fracBuilder.append('\b')
                            'f' -> fracBuilder.append('\u000c')
                            // 'u' is unicode
                            'u' -> {
                                // Needs a backslash, a 'u' and four hex digits: with the backslash
                                // at p the digits sit at p+2 to p+5, so p+5 must lie before end.
                                if (pos + 5 >= end) {
                                    throw IllegalArgumentException("unicode error: $this")
                                }
                                try {
                                    val unicode = Integer.parseInt(source.substring(pos + 2, pos + 6), 16)
                                    fracBuilder.append(unicode.toChar())
                                } catch (e: NumberFormatException) {
                                    throw IllegalArgumentException("unicode error: $this")
                                }
                                // skips the hex digits; the escape char and the 'u' are skipped below
                                pos += 4
                            }
                            else -> {
                                // Any other escape letter, or a backslash as the last character
                                // (read as the zero char), is rejected.
                                throw IllegalArgumentException("unicode error: $this")
                            }
                        }
                        pos += 1
                    } else if (ch == '\"') {
                        // Steps past the closing quote, which is consumed, unlike the characters
                        // that end numbers and words.
                        pos += 1
                        val str: String = fracBuilder.toString()
                        lastToken = str
                        return str
                    } else {
                        fracBuilder.append(ch)
                    }
                }
                wordBuilder != null -> {
                    // Letters, digits, '_' and '$' extend a word; a dot also keeps it going, so a
                    // dotted path such as a.b becomes a single token.
                    if (ch in 'a'..'z'
                            || ch in '0'..'9'
                            || ch == '_'
                            || ch in 'A'..'Z'
                            || ch == '$') {
                        wordBuilder.append(ch)
                    } else { // other
                        if (ch == '.') {
                            // Overwritten at each dot, so it ends as the index of the last one,
                            // e.g. 4 for user.name.
                            fracDigitCount = wordBuilder.length
                            wordBuilder.append(ch)
                        } else {
                            if (wordBuilder != null) {
                                val word = getWordToken(wordBuilder, fracDigitCount)
                                lastToken = word
                                return word
                            }
                        }

                    }
                }
                else -> { // no builder
                    // A digit or a dot starts a number.
                    if (ch in '0'..'9' || ch == '.') {
                        intBuilder = KeyPrefixer.newBuilder(ch)
                    } else if (ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r') { // whitespace is skipped
                    } else if (ch in 'a'..'z' || ch == '_' || ch in 'A'..'Z' || ch == '$') {
                        wordBuilder = KeyPrefixer.newBuilder(ch)
                    } else if (ch == '\"') {
                        fracBuilder = StringBuilder()
                    } else if (ch == '-' && (lastToken == null || (lastToken is Operator && lastToken !== Operator.RIGHT_PAREN))) {
                        // Reached for a '-' at the start of input or right after any operator
                        // except a closing parenthesis, so in (-1 or a * -2 it begins a negative
                        // number; in 2 - 1 or (x) - 1 it goes to the operator lookup instead.
                        intBuilder = KeyPrefixer.newBuilder(ch)
                    } else {
                        var op: Operator? = null
                        // Peeks one character ahead, using the zero char past end so two-character
                        // operators cannot match beyond the slice.
                        val next = if (pos + 1 < end) chars[pos + 1] else 0.toChar()
                        if (ch == '=' && next == '=') {
                            // Two-character operators advance pos themselves and return before the
                            // loop increment, so no extra step is taken.
                            pos += 2
                            op = Operator.EQUAL
                        } else if (ch == '!' && next == '=') {
                            pos += 2
                            op = Operator.NOT_EQUAL
                        } else if (ch == '<' && next == '=') {
                            pos += 2
                            op = Operator.LESS_EQUAL
                        } else if (ch == '>' && next == '=') {
                            pos += 2
                            op = Operator.GREATER_EQUAL
                        } else if (ch == '&' && next == '&') {
                            pos += 2
                            op = Operator.AND
                        } else if (ch == '|' && next == '|') {
                            pos += 2
                            op = Operator.OR
                        } else {
                            // Single characters map through the registry's table indexed by
                            // character code; codes beyond its size, or empty slots, leave op
                            // null.
                            if (ch.toInt() < tokenFactory.charOperators.size) {
                                op = tokenFactory.charOperators[ch.toInt()]
                                if (op != null) {
                                    pos += 1
                                }
                            }
                        }
                        if (op != null) {
                            lastToken = op
                            return op
                        }
                        // The message appends toString, which marks the failing position with a
                        // caret.
                        throw IllegalArgumentException("syntax error: $this")
                    }
                }
            }
            pos += 1
        }
        // Reaching end flushes a pending number or word just as a terminator would; an open string
        // literal is an error, and an empty remainder returns null as the end marker.
        if (intBuilder != null) {
            val numberStr = intBuilder.toString()
            var result: Any = if (fracDigitCount == -1) {
                try {
                    numberStr.toInt()
                } catch (e: NumberFormatException) {
                    numberStr.toDouble()
                }
            } else {
                numberStr.toDouble()
            }
            lastToken = result
            return result
        } else if (fracBuilder != null) {
            throw IllegalArgumentException("string not closed: $this")
        } else if (wordBuilder != null) {
            val word = getWordToken(wordBuilder, fracDigitCount)
            lastToken = word
            return word
        }
        lastToken = null;
        return null
    }

    /**
     * Only words without a dot are checked against named operators; dotted words and unmatched
     * names go to resolveRef, whose IllegalArgumentException is rethrown with the position snippet
     * added.
     */
    private fun getWordToken(wordBuilder: StringBuilder?, lastDotIndex: Int): Any {
        val word = wordBuilder.toString()
        if (lastDotIndex == -1) {
            val operator = tokenFactory.operatorsByName[word]
            if (operator != null) {
                return operator
            }
        }
        try {
            return tokenFactory.resolveRef(word)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException(e.message + ": " + this)
        }
    }

    /**
     * Rewinds to where the last nextToken began, giving one token of lookahead; a second reset
     * without a nextToken in between throws. Clearing lastToken makes a '-' read next count as a
     * sign.
     */
    fun reset() {
        if (mark == -1) {
            throw IllegalStateException()
        }
        pos = mark
        mark = -1
        lastToken = null
    }

    override fun toString(): String {
        var len = pos
        if (len > start) {
            len -= 1
        }
        // Looks back at most 30 characters and stops just after a ';', '{' or '}', so the snippet
        // stays within one statement.
        val startIndex = Math.max(len - 30, start)
        var i = len
        while (i > startIndex) {
            val c = chars[i - 1]
            if (c == ';' || c == '{' || c == '}') {
                break
            }
            i -= 1
        }
        // Looks forward at most 30 characters, including a terminator if one is met. For source a
        // + # with pos at the '#' (4), len goes from 3 to 5 and the text is a + ^#.
        val endIndex = Math.min(len + 30, end)
        while (len < endIndex) {
            val c = chars[len]
            if (c == ';' || c == '{' || c == '}') {
                len += 1
                break
            }
            len += 1
        }
        val before = source.substring(i, pos)
        val after = source.substring(pos, len)
        val text = "$before^$after"
        var s = 0
        var e = text.length - 1
        var prefix = true
        var suffix = true
        // Trims characters with codes up to a space from both ends; the caret itself is never
        // trimmed.
        while (s <= e) {
            val checkChar = if (prefix) s else e
            if (prefix) { // match prefix
                if (text[checkChar] <= ' ') {
                    s += 1
                } else {
                    prefix = false
                }
            } else { // match suffix
                if (text[checkChar] > ' ') {
                    break
                } else {
                    e -= 1
                }
            }
        }
        return text.subSequence(s, e + 1).toString()
    }
}
