package app.tree;

/** Base type for labels. */
public abstract class TreeLabel {

    protected TreeLabel() {
    }

    /** Label consisting of a single text item */
    public static final class TextLabel extends TreeLabel {
        private final String text;

        public TextLabel(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            // Formatting with %s prints a null text as "null" instead of throwing.
            return String.format("%s", this.text);
        }
    }
}
