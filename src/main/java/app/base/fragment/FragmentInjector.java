/*
 * Declares the injection entry point that takes a ComposeMainFragment.
 */
package app.base.fragment;

public interface FragmentInjector {
    void inject(ComposeMainFragment fragment);
}
