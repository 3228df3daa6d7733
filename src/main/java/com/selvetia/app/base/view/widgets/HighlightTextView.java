/*
 * Holds a name and a search text that are set separately; each setter renders again, so they may
 * be called in either order. Matching ignores case by comparing Locale.ROOT lower-case copies,
 * while the bold spans go on the original text at the same indexes.
 */
package com.selvetia.app.base.view.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows a team name with each occurrence of the searched text set in bold.
 */
public class HighlightTextView extends AppCompatTextView {
    private CharSequence teamName;
    private String searchedText;

    public HighlightTextView(Context context) {
        super(context);
    }

    public HighlightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTeamName(@Nullable CharSequence name) {
        teamName = name;
        render();
    }

    public void setSearchedText(@Nullable String text) {
        searchedText = text;
        render();
    }

    private void render() {
        // A null name clears the view, whatever the search text.
        if (teamName == null) {
            setText(null);
            return;
        }
        SpannableString text = new SpannableString(teamName);
        if (searchedText != null && !searchedText.isEmpty()) {
            String name = teamName.toString().toLowerCase(Locale.ROOT);
            String query = searchedText.toLowerCase(Locale.ROOT);
            // Each search restarts after the end of the previous match, so matches never overlap.
            // For example, the name "Aa Aaa" with the query "aa" bolds indexes 0–2 and 3–5, and
            // the last "a" stays plain.
            for (int i = name.indexOf(query); i >= 0; i = name.indexOf(query, i + query.length())) {
                text.setSpan(new StyleSpan(Typeface.BOLD), i, i + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }
}
