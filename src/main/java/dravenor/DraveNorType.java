/*
 * Three history kinds, each holding a display label read from the sport translations when the enum
 * class is first initialized.
 */
package dravenor;

import com.selvetia.data.prefs.TranslationsPrefService;

public enum DraveNorType {

	BET(TranslationsPrefService.getSportTranslations().getDraveNorSgm()),
	TOURNAMENT(TranslationsPrefService.getSportTranslations().getDraveNorTournamentHistorySgm()),
	AUTOBET(TranslationsPrefService.getSportTranslations().getAutobetHistoryTitle());

	private final String label;

	DraveNorType(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

}
