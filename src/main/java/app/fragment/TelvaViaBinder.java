/*
 * Static helper that stores a TelvaViaData value directly into the fragment's telvaViaData field,
 * with no checks on either argument.
 */
package app.fragment;

import com.selvetia.app.application.sports.sportchampionship.championships.SportChampionshipsFragment;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;

public abstract class TelvaViaBinder {

  public static void bind(SportChampionshipsFragment instance,
      TelvaViaData telvaViaData) {
    instance.telvaViaData = telvaViaData;
  }
}
