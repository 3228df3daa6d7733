/*
 * Callback that receives a SportChampionshipsFragment through a single method,
 * onChampionshipsReady.
 */
package app.fragment;

import com.selvetia.app.application.sports.sportchampionship.championships.SportChampionshipsFragment;

public interface ChampionshipsListener {
  void onChampionshipsReady(SportChampionshipsFragment fragment);
}
