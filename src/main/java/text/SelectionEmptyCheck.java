/*
 * Reports whether a TextLinkStyles carries no styling: true for null, or when its plain, focused,
 * hovered and pressed styles are all null.
 */
package text;

import androidx.compose.ui.text.TextLinkStyles;

public abstract class SelectionEmptyCheck {
    public static final boolean isEmptySelection(TextLinkStyles linkStyle) {
        return isEmpty(linkStyle);
    }

    private static final boolean isEmpty(TextLinkStyles linkStyle) {
        return linkStyle == null || (linkStyle.getStyle() == null && linkStyle.getFocusedStyle() == null && linkStyle.getHoveredStyle() == null && linkStyle.getPressedStyle() == null);
    }
}
