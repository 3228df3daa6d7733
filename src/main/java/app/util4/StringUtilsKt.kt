/*
 * String helpers for null-tolerant transforms, placeholder filling, masking and regex-based
 * validation. Most accept a nullable receiver and turn null or empty input into "" or false
 * instead of throwing. decodeBase64Html chains into decodeBase64, which chains into urlDecode.
 * isValidPersonalNumber formats digits with applyMask before matching. matchesPattern routes regex
 * checks through matchesRegexSafe.
 */
@file:JvmName("StringUtilsKt")

package app.util4

import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Patterns
import androidx.core.text.HtmlCompat
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlin.text.Charsets
import kotlin.text.Regex

/**
 * Matches an uppercase letter that directly follows another ASCII letter.
 */
private val camelBoundaryRegex = Regex("(?<=[a-zA-Z])[A-Z]")

private val underscorePrefixRegex = Regex("_[a-zA-Z]")

/**
 * Lowercases the whole string and then uppercases the first char, so "hELLO" becomes "Hello" and
 * null gives "".
 */
fun String?.capitalize(): String = this?.lowercase()?.replaceFirstChar { it.uppercase() } ?: ""

fun String?.decodeBase64Html(): Spanned =
    HtmlCompat.fromHtml(if (!isNullOrBlank()) decodeBase64() else "", 0, null, null)

/**
 * Decodes the Base64 bytes into a String with the platform default charset, then URL-decodes the
 * result as UTF-8.
 */
fun String?.decodeBase64(): String =
    if (!isNullOrBlank()) String(Base64.decode(this, Base64.DEFAULT)).urlDecode() else ""

fun String?.urlDecode(): String = if (isNullOrBlank() || isEmpty()) "" else URLDecoder.decode(this, Charsets.UTF_8.name())

fun String.encodeSpaces() = replace(" ", "%20")

@Throws(UnsupportedEncodingException::class)
fun String?.urlEncode(): String = if (isNullOrBlank() || isEmpty()) "" else URLEncoder.encode(this, Charsets.UTF_8.name())

/**
 * Falls back to the lambda's value for both null and "".
 */
inline fun String?.orElse(lambda: () -> String): String = if (isNullOrEmpty()) lambda() else this

fun String?.isHttpUrl() = !isNullOrEmpty() && (startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true))

/**
 * Swaps each "{n}" for keys[n] when n parses as an Int inside the keys range. Any other brace text
 * is copied unchanged. With keys "Ann", "Hi {0}, {5}" becomes "Hi Ann, {5}".
 */
fun String.fillIndexedPlaceholders(vararg keys: String): String {
    if (isEmpty()) return this
    if (keys.isEmpty()) return this
    val result = StringBuilder()
    var i = 0
    while (i < length) {
        val char = this[i]
        if (char == '{') {
            val end = indexOf('}', startIndex = i + 1)
            // An unclosed '{' makes indexOf return -1, so the brace is copied as a literal.
            if (end > i) {
                val key = substring(i + 1, end).toIntOrNull()
                if (key != null && keys.indices.contains(key)) {
                    result.append(keys[key])
                    i = end + 1
                    continue
                }
            }
        }
        result.append(char)
        i++
    }
    return result.toString()
}

fun String.fillPlaceholders(vararg args: Any?): String {
    if (isEmpty()) return ""
    // Replaces "{0}", "{1}" and so on in turn. A null argument becomes an empty string.
    return args.foldIndexed(this) { index, acc, obj ->
        acc.replace("{${index}}", obj?.toString().orEmpty())
    }
}

fun String?.isValidAddressLine(): Boolean =
    if (isNullOrEmpty()) {
        false
    } else {
        // Requires 2 to 100 chars. Spaces are allowed only in the middle, and letters, digits and
        // - . , | / are allowed throughout.
        Pattern.compile(
            "^[\\p{L}0-9-.,|/]{1}[\\p{L}0-9 -.,|/]{0,98}[\\p{L}0-9-.,|/]{1}\$",
            Pattern.CASE_INSENSITIVE
        ).matcher(this).matches()
    }

fun String?.isValidEmailPattern(): Boolean =
    if (isNullOrEmpty()) {
        false
    } else {
        // Uses find, but the anchors make it a whole-string match. The top-level domain must be 2
        // to 6 letters.
        Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
            Pattern.CASE_INSENSITIVE
        ).matcher(this).find()
    }

fun CharSequence?.isEmailAddress(): Boolean =
    if (isNullOrEmpty()) {
        false
    } else {
        Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

fun String?.isValidPersonName(): Boolean =
    if (isNullOrEmpty()) {
        false
    } else {
        // Accepts 2 to 50 chars, each a letter, space, apostrophe or hyphen.
        Pattern.compile(
            "^[\\p{L} '-]{1}[\\p{L} '-]{0,48}[\\p{L} '-]{1}\$",
            Pattern.CASE_INSENSITIVE
        ).matcher(this).matches()
    }

fun String?.isValidCode(): Boolean =
    if (isNullOrEmpty()) {
        false
    } else {
        // Accepts 5 to 20 ASCII letters, digits or hyphens.
        Pattern.compile(
            "^([A-Za-z0-9-]{5,20})$",
            Pattern.CASE_INSENSITIVE
        ).matcher(this).matches()
    }

fun String.isWebUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this).matches()
}

fun CharSequence?.isYoutubeUrl(): Boolean {
    if (this.isNullOrEmpty()) return false
    return Regex("^(http(s)?://)?((w){3}.)?youtu(be|.be)?(\\.com)?/.+").matches(this)
}

/**
 * Returns null rather than "" for null or empty input.
 */
fun String?.stripDotsAndDashes() = if (isNullOrEmpty()) null else replace(Regex("[.-]"), "")

fun String?.removeWhitespace(): String = this?.filterNot { char -> char.isWhitespace() } ?: ""

fun String.removeWwwPrefix(): String {
    return if (!contains("www.", ignoreCase = true)) this
    else replace("www.", "", ignoreCase = true)
}

/**
 * Each 'X' in the pattern takes the next input char, and other pattern chars are copied as they
 * are. Output stops at the first 'X' once the input runs out. With "XX.XX.XX-XXX.XX",
 * "12345678901" becomes "12.34.56-789.01" and "123" becomes "12.3".
 */
fun String?.applyMask(pattern: String): String = if (this.isNullOrEmpty()) "" else buildString {
    var i = 0
    for (char in pattern) {
        if (char == 'X') {
            if (i >= this@applyMask.length) break
            append(this@applyMask[i])
            i++
        } else append(char)
    }
}

private fun String.matchesRegexSafe(regex: String, tag: String?): Boolean =
    try {
        Pattern.compile(regex, Pattern.UNICODE_CASE).matcher(this).matches()
    } catch (e: PatternSyntaxException) {
        e.printStackTrace()
        Log.e("PatternSyntaxException", tag ?: "unknown")
        // A regex that fails to compile is logged and counted as a match.
        true
    }

// With isPostCode an empty string never passes; otherwise an empty string or pattern always passes.
fun String.matchesPattern(regex: String?, tag: String?, isPostCode: Boolean): Boolean {
    return if (!isPostCode) {
        (isNotEmpty() && !regex.isNullOrEmpty() && matchesRegexSafe(regex, tag)) || regex.isNullOrEmpty() || isEmpty()
    } else {
        if (regex.isNullOrEmpty()) {
            isNotEmpty()
        } else {
            matchesRegexSafe(regex, tag)
        }
    }
}

/**
 * The optional language segment must be two lowercase letters. The final segment is either digits
 * or a run of letters, digits and hyphens.
 */
fun String.isJalvedorLink(baseUrl: String?): Boolean {
    // Trailing slashes are trimmed from baseUrl and the whole prefix is optional. Both
    // "/sport/jalvedor-id/42" and baseUrl + "/en/sport/jalvedor-id/42" match.
    return Regex("^(?:${baseUrl.orEmpty().trimEnd('/')})?(?:/[a-z]{2})?/sport/jalvedor-id/(?:\\d+|[A-Za-z0-9-]+)\$").matches(this)
}

/**
 * Returns whether this string consists of digits only and has as many chars as [mask] has [maskChar]s.
 */
fun String?.isDigitsMatchingMask(mask: String, maskChar: Char = 'X'): Boolean {
    if (isNullOrEmpty()) return false
    // Counts the mask chars, so "XX-XX" needs exactly 4 digits: "1234" passes and "12a4" fails.
    val contentLength = buildString {
        mask.forEach {
            if (it == maskChar) append(it)
        }
    }.length
    if (length != contentLength) {
        return false
    }
    forEach { char ->
        if (!char.isDigit()) {
            return false
        }
    }
    return true
}

fun String?.isValidPersonalNumber(): Boolean {
    if (isNullOrEmpty()) return false
    val regex = Regex("^\\d{2}\\.\\d{2}\\.\\d{2}-\\d{3}\\.\\d{2}$")
    // Digits-only input is formatted by applyMask before matching. Already-formatted input is
    // matched as is, in the form 12.34.56-789.01.
    return if (TextUtils.isDigitsOnly(this)) {
        regex.matches(applyMask("XX.XX.XX-XXX.XX"))
    } else {
        regex.matches(this)
    }
}
