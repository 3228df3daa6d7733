/*
 * Adds each reported range as a span style to one shared AnnotatedString builder, from i11
 * inclusive to i12 exclusive, so styles accumulate there until the caller builds the string.
 */
package text;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

final class SelectionCallbackAdapter {

    private final AnnotatedString.Builder builder;

    public SelectionCallbackAdapter(AnnotatedString.Builder annotatedTextBuilder) {
        this.builder = annotatedTextBuilder;
    }

    public final void onSelection(SpanStyle spanStyle, int i11, int i12) {
        this.builder.addStyle(spanStyle, i11, i12);
    }
}
