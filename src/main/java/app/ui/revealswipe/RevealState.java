package app.ui.revealswipe;

public enum RevealState {
    Default, FullyRevealedEnd, FullyRevealedStart;
    /**
     * LOOKUP is built from values(), so reordering the constants also reorders LOOKUP.
     */
    private static final ff0.a_2 LOOKUP = ff0.b_2.a(values());
}
