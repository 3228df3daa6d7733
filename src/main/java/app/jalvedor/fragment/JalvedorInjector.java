package app.jalvedor.fragment;

public interface JalvedorInjector {
    /**
     * JalvedorBaseFragment.inject casts its component to this to inject the fragment.
     */
    void injectFragment(OutrightChampionshipFragment outrightChampionshipFragment);
}
