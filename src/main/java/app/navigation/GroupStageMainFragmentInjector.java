/*
 * Contract the generated component fulfils; GroupStageInjectableFragment casts to it and calls
 * injectMainFragment once per instance.
 */
package app.navigation;

import com.selvetia.app.application.groupstage.main.GroupStagePredictionsMainFragment;

public interface GroupStageMainFragmentInjector {
  void injectMainFragment(GroupStagePredictionsMainFragment groupStagePredictionsMainFragment);
}
