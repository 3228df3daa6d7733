/*
 * Two slide directions; LOOKUP holds the entries in declaration order.
 */
package app.ui.revealswipe;

public enum SlideDirection {
    StartToEnd, EndToStart;
    private static final kotlin.enums.EnumEntries<SlideDirection> LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
