/*
 * Single-method interface that takes a SportChampionshipsFragment2 to inject.
 */
package app.fragment;

public interface FragmentInjector {
  void inject(SportChampionshipsFragment2 fragment);
}
