package text;

final class SelectionCallbackAdapter {

    private final o4.d_2.a_2 builder;

    public SelectionCallbackAdapter(o4.d_2.a_2 annotatedTextBuilder) {
        this.builder = annotatedTextBuilder;
    }

    public final void onSelection(o4.b0_2 spanStyle, int i11, int i12) {
        // Passes the style and both ints to the builder unchanged and in the same order.
        this.builder.d(spanStyle, i11, i12);
    }
}
