/*
 * Contract InjectedGamePageFragment casts its component to when it injects a
 * GroupStageStandingsFragment.
 */
package app.hilt.gamepage;

public interface InjectableFragmentComponent {
  void inject(GroupStageStandingsFragment fragment);
}
