/*
 * Wraps a ScrollStateProvider and implements f4.x0_2; E ignores both arguments and returns this
 * same instance.
 */
package text;

public final class ModifierWrapper implements f4.x0_2 {

    private final ScrollStateProvider provider;

    public ModifierWrapper(ScrollStateProvider scrollStateProvider) {
        this.provider = scrollStateProvider;
    }

    public final ScrollStateProvider getProvider() {
        return this.provider;
    }

    @Override
    public ModifierWrapper E(f5.d_2 d_2Var, Object obj) {
        return this;
    }
}
