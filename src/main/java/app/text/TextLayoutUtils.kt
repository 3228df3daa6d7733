/*
 * Derives extra vertical padding and font metrics for text layouts described by TextLayoutParams.
 * The public functions delegate to private ones that measure an empty last line carrying a
 * PaddingSpan, take the largest negative span paddings, and compare glyph bounds with line ascent
 * and descent. Paddings come back as one Long from pack, with the top or ascent value in the upper
 * 32 bits and the bottom or descent value in the lower 32 bits.
 */
package app.text

import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.text.style.PaddingSpan

val defaults: WidgetRepository = WidgetRepository()

/**
 * Returned whenever both computed paddings are zero.
 */
val zeroPair: Long = pack(0, 0)

// Packs the first value into the upper and the second into the lower 32 bits
fun pack(i: Int, i2: Int): Long {
    var l = i.toLong()
    // The mask stops a negative second value from sign-extending into the upper half, so pack(2,
    // 3) gives 0x0000000200000003 before wrap.
    var l2 = i2.toLong() and 0xffffffffL
    l = l shl 32
    l = l2 or l
    return JalvedorTimeUtils.wrap(l)
}

fun getFontMetricsInt(
    params: TextLayoutParams,
    paint: TextPaint,
    textDir: TextDirectionHeuristic?,
    paddingSpansOnLastLine: Array<PaddingSpan>?,
): Paint.FontMetricsInt? {
    return measureEmptyLineMetrics(params, paint, textDir, paddingSpansOnLastLine)
}

fun getSpanPadding(spans: Array<PaddingSpan?>?): Long {
    return computePaddingFromSpans(spans)
}

fun getSpans2(params: TextLayoutParams): Array<PaddingSpan>? {
    return findSpans(params)
}

fun getPadding(params: TextLayoutParams): Long {
    return computeLayoutPadding(params)
}

private fun measureEmptyLineMetrics(
    params: TextLayoutParams,
    paint: TextPaint,
    textDir: TextDirectionHeuristic?,
    paddingSpansOnLastLine: Array<PaddingSpan>?,
): Paint.FontMetricsInt? {
    val lastLineNum = params.lineCount() - 1
    val lastLineEmpty = (params.layout().getLineStart(lastLineNum) == params.layout()
        .getLineEnd(lastLineNum))
    // Metrics are produced only when the last line holds no characters and spans are supplied;
    // every other case returns null.
    if (lastLineEmpty && paddingSpansOnLastLine != null && paddingSpansOnLastLine.isNotEmpty()) {
        // Measure the empty last line with a zero-width space carrying the span
        val text = SpannableString("\u200b")
        // Only the first span is applied to the measuring text.
        val span = paddingSpansOnLastLine[0]
        text.setSpan(
            span.createSpan(
                0,
                text.length,
                if (lastLineNum != 0 && span.keepFirstLine()) false else span.keepFirstLine(),
            ), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val layout = JalveDorManager2.create(
            text, paint, Int.MAX_VALUE, 0, text.length, textDir,
            includePadding = params.includePadding(),
            useLineSpacingFromFallbacks = params.useLineSpacingFromFallbacks()
        )
        val fm = Paint.FontMetricsInt()
        fm.ascent = layout.getLineAscent(0)
        fm.descent = layout.getLineDescent(0)
        fm.top = layout.getLineTop(0)
        fm.bottom = layout.getLineBottom(0)
        return fm
    }
    return null
}

private fun computePaddingFromSpans(spans: Array<PaddingSpan?>?): Long {
    var ascentPadding = 0
    var descentPadding = 0
    // A null array or null element throws; only negative paddings count, by magnitude, so ascent
    // paddings -4, 2 and -7 give 7.
    for (span in spans!!) {
        if (span!!.ascentPadding() < 0) {
            ascentPadding = Math.max(ascentPadding, Math.abs(span.ascentPadding()))
        }
        if (span.descentPadding() < 0) {
            descentPadding = Math.max(descentPadding, Math.abs(span.descentPadding()))
        }
    }
    if (ascentPadding == 0 && descentPadding == 0) {
        return zeroPair
    }
    return pack(ascentPadding, descentPadding)
}

private fun findSpans(params: TextLayoutParams): Array<PaddingSpan>? {
    if (params.text() !is Spanned) {
        return null
    }
    // Non-empty text without a PaddingSpan yields null, while empty spanned text falls through to
    // a lookup over the range 0 to 0.
    if (!BaseMatchInfoBinding.hasSpan(
            params.text() as Spanned,
            PaddingSpan::class.java
        ) && params.text().length > 0
    ) {
        return null
    }
    return (params.text() as Spanned).getSpans(
        0, params.text().length, PaddingSpan::class.java
    )
}

fun toTextDirectionHeuristic(textDir: Int): TextDirectionHeuristic {
    when (textDir) {
        1 -> return TextDirectionHeuristics.RTL
        2 -> return TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> return TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> return TextDirectionHeuristics.ANYRTL_LTR
        5 -> return TextDirectionHeuristics.LOCALE
        0 -> return TextDirectionHeuristics.LTR
    }
    // Values outside 0 to 5 fall back to first-strong, left-to-right.
    return TextDirectionHeuristics.FIRSTSTRONG_LTR
}

private fun computeLayoutPadding(params: TextLayoutParams): Long {
    // No extra padding is computed when the layout already includes padding or is single-line.
    if (params.includePadding() || params.isSingleLine()) {
        return zeroPair
    }
    var top = 0
    var bottom = 0
    val lineNum = 0
    val paint: TextPaint = params.layout().paint
    val text: CharSequence = params.layout().text
    var bounds: Rect = TournamentPagerAdapter.getTextBounds(
        paint, text, params.layout().getLineStart(lineNum), params.layout().getLineEnd(lineNum)
    )
    val lineAscent = params.layout().getLineAscent(lineNum)
    // When glyphs rise above the line ascent, the overshoot becomes the top padding, so ascent -20
    // and bounds.top -24 give 4; otherwise the layout's own top padding is used.
    if (bounds.top < lineAscent) {
        top = lineAscent - bounds.top
    } else {
        top = params.layout().topPadding
    }
    val lineNum2 = params.lineCount() - 1
    if (params.lineCount() != 1) {
        bounds = TournamentPagerAdapter.getTextBounds(
            paint,
            text,
            params.layout().getLineStart(lineNum2),
            params.layout().getLineEnd(lineNum2)
        )
    }
    val lineBottom: Int =
        params.layout().getLineDescent(lineNum2)
    // Descent 5 and bounds.bottom 8 give a bottom padding of 3.
    if (bounds.bottom > lineBottom) {
        bottom = bounds.bottom - lineBottom
    } else {
        bottom = params.layout().bottomPadding
    }
    if (top == 0 && bottom == 0) {
        return zeroPair
    }
    return pack(top, bottom)
}

fun hasEllipsis(layout: Layout, lineNum: Int): Boolean {
    // True when any characters on this line were replaced by an ellipsis.
    return layout.getEllipsisCount(lineNum) > 0
}
