/*
 * Turns HTML text into Compose AnnotatedString values, or into plain text. The HTML paths run
 * HtmlCompat.fromHtml in legacy mode, copy the resulting Spanned text as-is, and then map each
 * span over the same start and end offsets onto a Compose style or link: bold and italic,
 * underline, foreground color (replaced by cardColor when given) and URL. Two mappers exist:
 * toAnnotatedString, used by parseHtmlAnnotated and htmlToAnnotated, and a private one used by
 * annotatedFromHtml; they differ in the link annotation tag ("link" versus "URL"), in link styling
 * and in how unmatched spans are handled. Links become clickable LinkAnnotation.Url entries only
 * when a click callback is passed; otherwise callers must look them up through string annotations.
 */
package app.util4

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import org.jsoup.Jsoup

/**
 * Passes onLinkClick through unchanged, so a null callback yields "link"-tagged string annotations
 * instead of clickable links.
 */
fun parseHtmlAnnotated(
    source: String?,
    linkColor: Color,
    cardColor: Color?,
    onLinkClick: ((String) -> Unit)?,
): AnnotatedString {
    // Null or empty input returns an empty AnnotatedString without running the HTML parser.
    if (source.isNullOrEmpty()) {
        return AnnotatedString("")
    }

    // Legacy mode separates block elements such as paragraphs with blank lines in the resulting
    // text.
    return SpannableStringBuilder(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY))
        .toAnnotatedString(linkColor, cardColor, onLinkClick)
}

/**
 * Has no callback parameter, so each URL span becomes underlined linkColor text plus a "link"
 * string annotation.
 */
fun htmlToAnnotated(
    source: String?,
    linkColor: Color = Color.Blue,
    cardColor: Color? = null,
): AnnotatedString {
    if (source.isNullOrEmpty()) {
        return AnnotatedString("")
    }

    return SpannableStringBuilder(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY))
        .toAnnotatedString(linkColor, cardColor)
}

fun annotatedFromHtml(
    annotated: AnnotatedString?,
    linkColor: Color = Color.Blue,
    cardColor: Color? = null,
    onLinkClick: ((String) -> Unit)? = null,
): AnnotatedString {
    // AnnotatedString is a CharSequence, so this check covers both null and zero length.
    if (annotated.isNullOrEmpty()) return AnnotatedString("")

    // toString keeps only the characters, so any styles already on annotated are dropped before
    // its text is reparsed as HTML.
    val spannable = SpannableStringBuilder(
        HtmlCompat.fromHtml(annotated.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    )
    return spannableToAnnotatedStringLegacy(spannable, linkColor, cardColor, onLinkClick)
}

/**
 * Returns only the text of the parsed document with the markup removed; no styling or link targets
 * survive.
 */
fun htmlToPlainText(source: String?): String {
    if (source.isNullOrEmpty()) return ""

    // jsoup's text() normalizes whitespace, so runs of spaces and newlines collapse to single
    // spaces.
    val jsoupDoc = Jsoup.parse(source) // jsoup
    return jsoupDoc.text()
}

fun Spanned.toAnnotatedString(
    linkColor: Color = Color.Blue,
    cardColor: Color? = null,
    onLinkClick: ((String) -> Unit)? = null,
): AnnotatedString {
    return buildAnnotatedString {
        // The plain text is appended first and unchanged, so span offsets from the Spanned can be
        // used directly as AnnotatedString offsets.
        append(this@toAnnotatedString.toString())

        // Asking for Any returns spans of every type; types not matched below add nothing.
        val spans = this@toAnnotatedString.getSpans(0, this@toAnnotatedString.length, Any::class.java)
        spans.forEach { span ->
            val start = this@toAnnotatedString.getSpanStart(span)
            val end = this@toAnnotatedString.getSpanEnd(span)

            when (span) {
                is StyleSpan -> {
                    // StyleSpan styles other than BOLD, ITALIC and BOLD_ITALIC add nothing here.
                    when (span.style) {
                        Typeface.BOLD -> {
                            addStyle(
                                style = SpanStyle(
                                    fontWeight =
                                        FontWeight.Bold,
                                ),
                                start = start,
                                end = end,
                            )
                        }
                        Typeface.ITALIC -> {
                            addStyle(
                                style = SpanStyle(
                                    fontStyle = FontStyle.Italic,
                                ),
                                start = start,
                                end = end,
                            )
                        }
                        Typeface.BOLD_ITALIC -> {
                            addStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold,
                                    fontStyle = FontStyle.Italic,
                                ),
                                start = start,
                                end = end,
                            )
                        }
                    }
                }
                is UnderlineSpan -> {
                    addStyle(
                        style = SpanStyle(
                            textDecoration =
                                TextDecoration.Underline,
                        ),
                        start = start,
                        end = end,
                    )
                }
                is android.text.style.ForegroundColorSpan -> {
                    // When cardColor is set it replaces every HTML color, so all colored runs turn
                    // that single color.
                    val color = cardColor ?: Color(span.foregroundColor)
                    addStyle(
                        style = SpanStyle(
                            color = color,
                        ),
                        start = start,
                        end = end,
                    )
                }
                is URLSpan -> {
                    // The plain style is added even when a link annotation with its own styles is
                    // added for the same range.
                    addStyle(
                        style = SpanStyle(
                            color = linkColor,
                            textDecoration =
                                TextDecoration.Underline,
                        ),
                        start = start,
                        end = end,
                    )
                    // With a callback the range becomes a LinkAnnotation.Url whose listener passes
                    // the span's URL to the callback.
                    if (onLinkClick != null) {
                        addLink(
                            LinkAnnotation.Url(
                                url = span.url,
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = linkColor,
                                        textDecoration =
                                            TextDecoration.Underline,
                                    ),
                                ),
                                linkInteractionListener = LinkInteractionListener {
                                    onLinkClick.invoke(span.url)
                                },
                            ),
                            start = start,
                            end = end,
                        )
                    } else {
                        // Without a callback the URL is stored under the "link" tag, so callers
                        // must query string annotations with that tag at the tapped offset.
                        addStringAnnotation(
                            tag = "link",
                            annotation = span.url,
                            start = start,
                            end = end,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same text copy and span walk as toAnnotatedString, but every span is passed to addStyle, and
 * links carry no TextLinkStyles of their own.
 */
private fun spannableToAnnotatedStringLegacy(
    spannable: Spanned,
    linkColor: Color,
    cardColor: Color?,
    onLinkClick: ((String) -> Unit)?,
): AnnotatedString {
    return buildAnnotatedString {
        val text = spannable.toString()
        append(text)
        val spans = spannable.getSpans(0, spannable.length, Any::class.java)
        spans.forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)

            // Unmatched spans and unhandled StyleSpan styles map to an empty SpanStyle, which is
            // recorded but changes nothing visually.
            val spanStyle = when (span) {
                is URLSpan -> SpanStyle(
                        color = linkColor,
                        textDecoration =
                            TextDecoration.Underline,
                    )
                is StyleSpan -> {
                    when (span.style) {
                        Typeface.BOLD ->
                            SpanStyle(
                                fontWeight =
                                    FontWeight.Bold,
                            )
                        Typeface.ITALIC ->
                            SpanStyle(
                                fontStyle =
                                    FontStyle.Italic,
                            )
                        Typeface.BOLD_ITALIC ->
                            SpanStyle(
                                fontWeight =
                                    FontWeight.Bold,
                                fontStyle =
                                    FontStyle.Italic,
                            )
                        else -> SpanStyle()
                    }
                }
                is UnderlineSpan ->
                    SpanStyle(
                        textDecoration = TextDecoration.Underline,
                    )
                is android.text.style.ForegroundColorSpan -> {
                    // cardColor, when given, overrides every HTML foreground color, as in
                    // toAnnotatedString.
                    val color = cardColor ?: Color(span.foregroundColor)
                    SpanStyle(color = color)
                }
                else -> SpanStyle()
            }
            addStyle(spanStyle, start, end)

            if (span is URLSpan) {
                if (onLinkClick != null) {
                    // No link styles are attached here, so link appearance comes only from the
                    // style added just above.
                    addLink(
                        LinkAnnotation.Url(
                            url = span.url,
                            linkInteractionListener = LinkInteractionListener {
                                onLinkClick.invoke(span.url)
                            },
                        ),
                        start = start,
                        end = end,
                    )
                } else {
                    // This path uses the "URL" tag, not "link", so lookups must match the entry
                    // point that built the string.
                    addStringAnnotation(
                        tag = "URL",
                        annotation = span.url,
                        start = start,
                        end = end,
                    )
                }
            }
        }
    }
}
