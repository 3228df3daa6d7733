package app.image

import app.io.okio.OkioDefaults.DEFAULT_SEPARATOR

/**
 * Create a URI from its components.
 *
 * At least one component must be non-null.
 *
 * @param scheme e.g. `http` or `mailto`
 * @param authority e.g. `bob:password@example.com:8000`
 * @param path e.g. `/foo/bar`
 * @param query e.g. `key=value`
 * @param fragment e.g. `baz`
 * @param pathSeparator The path separator to use for `path`.
 */
fun create(
    scheme: String? = null,
    authority: String? = null,
    path: String? = null,
    query: String? = null,
    fragment: String? = null,
    pathSeparator: String = DEFAULT_SEPARATOR,
): Uri {
    // Throws IllegalArgumentException when every component is null, since the URI string would be
    // empty.
    require(scheme != null || authority != null || path != null || query != null || fragment != null) {
        "At least one of scheme, authority, path, query, or fragment must be non-null."
    }
    return Uri(
        value = buildUriString(scheme, authority, path, query, fragment),
        pathSeparator = pathSeparator,
        scheme = scheme,
        authority = authority,
        path = path,
        query = query,
        fragment = fragment,
    )
}

private fun buildUriString(
    scheme: String?,
    authority: String?,
    path: String?,
    query: String?,
    fragment: String?,
): String {
    return buildString {
        if (scheme != null) append(scheme).append(':')
        if (authority != null) append("//").append(authority)
        if (path != null) append(path)
        if (query != null) append('?').append(query)
        if (fragment != null) append('#').append(fragment)
    }
}

/**
 * A string representation for this URI's path. Trailing separators are removed.
 */
@JvmName(name = "getPathString")
fun Uri.pathString(): String? {
    val segments = pathSegments()
    if (segments.isEmpty()) return null
    // A null path yields no segments and returns above, so path is non-null here.
    val startsWithSeparator = path!!.startsWith(pathSeparator)
    return buildString {
        if (startsWithSeparator) append(pathSeparator)
        segments.joinTo(this, separator = pathSeparator)
    }
}

/**
 * A list of segments for this URI's path. Empty segments are omitted. For example `/`
 * is the empty list, `/foo/bar/` is `[foo, bar]`, and `a/b` is `[a, b]`.
 */
@JvmName(name = "getPathSegments")
fun Uri.pathSegments(): List<CharSequence> {
    // Splits on '/', so "/a//b/" gives [a, b].
    val path = path ?: return listOf()
    val result = mutableListOf<CharSequence>()
    var index = -1
    while (index < path.length) {
        val start = index + 1
        index = path.indexOf('/', startIndex = start)
        if (index == -1) {
            index = path.length
        }
        val segment = path.substring(start, index)
        if (segment.isNotEmpty()) {
            result.add(segment)
        }
    }
    return result
}

private fun parse(
    input: String,
    original: String,
    pathSeparator: String,
): Uri {
    var checkForScheme = true
    var fragmentStart = -1
    var pathStart = -1
    var queryStart = -1
    var authorityStart = -1
    var schemeEnd = -1
    var i = 0
    while (i < input.length) {
        when (input[i]) {
            '#' -> if (fragmentStart == -1) {
                fragmentStart = i + 1
            }

            '/' -> if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                // Without an authority the path starts at the beginning of the input.
                pathStart = if (authorityStart == -1) 0 else i
                // After the first '/', a later ':' is no longer read as the end of a scheme.
                checkForScheme = false
            }

            ':' -> if (checkForScheme && queryStart == -1 && fragmentStart == -1) {
                // Looks for "://" in the original string, before separators were rewritten.
                if (i + 2 < original.length && original[i + 1] == '/' && original[i + 2] == '/') {
                    // "://" follows the scheme, so an authority comes next.
                    authorityStart = i + 3
                    checkForScheme = false
                    schemeEnd = i
                    i += 2
                } else if (input == original) {
                    pathStart = i + 1
                    schemeEnd = i
                    i = pathStart
                    authorityStart = i
                }
            }

            '?' -> if (queryStart == -1 && fragmentStart == -1) {
                queryStart = i + 1
            }
        }
        i++
    }

    // End (exclusive) of the query and of the path.
    val end = Math.min(if (fragmentStart == -1) Integer.MAX_VALUE else fragmentStart - 1, input.length)
    val qe = Math.min(if (queryStart == -1) Integer.MAX_VALUE else queryStart - 1, end)

    val scheme: String?
    val authority: String?
    if (authorityStart != -1) {
        scheme = input.substring(0, schemeEnd)
        authority = input.substring(
            authorityStart,
            Math.min(if (pathStart != -1) pathStart else Integer.MAX_VALUE, qe),
        )
    } else {
        scheme = null
        authority = null
    }
    val path = if (pathStart != -1) input.substring(pathStart, qe) else null
    val query = if (queryStart != -1) input.substring(queryStart, end) else null
    val fragment = if (fragmentStart != -1) input.substring(fragmentStart, input.length) else null

    // Sized to the longest component minus 2, and shared by all five decodes, which run one after
    // another.
    val reusable = ByteArray(
        Math.max(
            0,
            Math.max(
                scheme.orZero(),
                Math.max(authority.orZero(), Math.max(path.orZero(), Math.max(query.orZero(), fragment.orZero()))),
            ) - 2,
        ),
    )

    return Uri(
        value = input,
        pathSeparator = pathSeparator,
        scheme = scheme?.percentDecode(reusable),
        authority = authority?.percentDecode(reusable),
        path = path?.percentDecode(reusable),
        query = query?.percentDecode(reusable),
        fragment = fragment?.percentDecode(reusable),
    )
}

private fun String?.orZero(): Int {
    return this?.length ?: 0
}

/**
 * Parses this string as a [Uri]. If it appears to be well-formed, its components are eagerly split into
 * its components. This class does not attempt to canonicalize the URI, so some components may be
 * surprising for URIs with redundant elements like `../` and `:80`.
 *
 * @param pathSeparator The path separator to use for [Uri.pathSegments] and its variants.
 */
fun String.toUri(pathSeparator: String = DEFAULT_SEPARATOR): Uri {
    // Other separators are rewritten to '/' so the scan only needs to find '/'.
    val input = when (pathSeparator) {
        "/" -> this
        else -> this.replace(pathSeparator, "/")
    }
    return parse(input, this, pathSeparator)
}

private fun String.percentDecode(reusable: ByteArray): String {
    val length = length
    var i = 0
    val decodedLength = Math.max(0, length - 2)
    var o = 0

    while (true) {
        // Escapes are only looked for before the last two characters, which are copied as they
        // are.
        if (i >= decodedLength) {
            // No percent signs were decoded.
            if (i == o) return this
            if (i >= length) return reusable.decodeToString(endIndex = o)
        } else if (this[i] == '%') {
            // Read the '%' followed by 2 hex digits.
            try {
                val hex = substring(i + 1, i + 3)
                // Three chars become one byte, so "a%20b" decodes to "a b".
                reusable[o] = hex.toInt(radix = 16).toByte()
                o++
                i += 3
                continue
            } catch (_: NumberFormatException) {
                // The percent sign wasn't followed by 2 hex digits. Leave the value unchanged.
            }
        }
        // Each unescaped char is stored as one byte, and the bytes are read back as UTF-8.
        reusable[o] = this[i].code.toByte()
        o++
        i++
    }
}
