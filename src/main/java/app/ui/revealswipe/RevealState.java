/*
 * Three reveal states; LOOKUP holds the entries in declaration order.
 */
package app.ui.revealswipe;

public enum RevealState {
    Default, FullyRevealedEnd, FullyRevealedStart;
    private static final kotlin.enums.EnumEntries<RevealState> LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
