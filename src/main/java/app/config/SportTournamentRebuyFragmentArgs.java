/*
 * Navigation arguments for the tournament rebuy screen, carrying one required integer,
 * tournamentId. The constructor is private, so instances come only from fromBundle. That method
 * copies the bundle's int into a map keyed by the argument name, or throws
 * IllegalArgumentException if the key is absent. The getter, equality, hash and string form all
 * read the value back from that map.
 */
package app.config;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SportTournamentRebuyFragmentArgs implements NavArgs {
    private final HashMap tournamentIdValues = new HashMap<>();

    private SportTournamentRebuyFragmentArgs() {
    }

    @NonNull
    public static SportTournamentRebuyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SportTournamentRebuyFragmentArgs sportTournamentRebuyFragmentArgs = new SportTournamentRebuyFragmentArgs();
        bundle.setClassLoader(SportTournamentRebuyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tournamentId")) {
            sportTournamentRebuyFragmentArgs.tournamentIdValues.put("tournamentId", Integer.valueOf(bundle.getInt("tournamentId")));
            return sportTournamentRebuyFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"tournamentId\" is missing and does not have an android:defaultValue");
    }

    public int getTournamentId() {
        // Every instance comes from fromBundle, which stores the key before returning, so this
        // unboxing always finds an entry.
        return ((Integer) this.tournamentIdValues.get("tournamentId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SportTournamentRebuyFragmentArgs sportTournamentRebuyFragmentArgs = (SportTournamentRebuyFragmentArgs) obj;
        // Both instances always hold the key, so equality comes down to comparing the two ids.
        return this.tournamentIdValues.containsKey("tournamentId") == sportTournamentRebuyFragmentArgs.tournamentIdValues.containsKey("tournamentId") && getTournamentId() == sportTournamentRebuyFragmentArgs.getTournamentId();
    }

    @Override
    public int hashCode() {
        // The hash depends only on the id, consistent with equals; for example, tournamentId 7
        // gives 38.
        return 31 + getTournamentId();
    }

    @Override
    public String toString() {
        return "SportTournamentRebuyFragmentArgs{tournamentId=" + getTournamentId() + "}";
    }
}
