package androidx.databinding.library.baseAdapters;

/**
 * The binding-resource ids of the data-binding adapters library, which the build generates beside
 * R. The bindings here observe whole objects only, so the one id is _all.
 */
public class BR {
    public static final int _all = 0;
}
