/*
 * Declares the injection entry point that takes a ComposeFragment.
 */
package app.base.fragment;

public interface AppInjector {
    void inject(ComposeFragment fragment);
}
