/*
 * Contract the generated component fulfils; InjectableBindingFragment calls it once per instance.
 */
package app.dravenor.adapter;

public interface FragmentInjector {
  void injectFragment(ChatShareBetDialog chatShareBetDialog);
}
