package text;

public abstract class SelectionEmptyCheck {
    public static final boolean isEmptySelection(o4.k0_2 linkStyle) {
        return isEmpty(linkStyle);
    }

    private static final boolean isEmpty(o4.k0_2 linkStyle) {
        // A null value counts as empty, and so does one whose four fields are all null.
        return linkStyle == null || (linkStyle.d() == null && linkStyle.a() == null && linkStyle.b() == null && linkStyle.c() == null);
    }
}
