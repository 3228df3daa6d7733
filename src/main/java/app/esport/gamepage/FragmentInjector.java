/*
 * Component contract used to inject an ESportGamePageFragment instance.
 */
package app.esport.gamepage;

import com.selvetia.app.application.esport.esports.gamepage.ESportGamePageFragment;

public interface FragmentInjector {
  void inject(ESportGamePageFragment fragment);
}
