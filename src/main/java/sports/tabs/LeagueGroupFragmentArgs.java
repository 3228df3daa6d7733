package sports.tabs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the league group screen, as SportsFragmentDirections' action to it puts them:
 * the group's "eventName" (empty when absent) and "eventId" (0 when absent).
 */
public class LeagueGroupFragmentArgs implements NavArgs {
    private String eventName;
    private int eventId;

    private LeagueGroupFragmentArgs() {
    }

    @NonNull
    public static LeagueGroupFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LeagueGroupFragmentArgs args = new LeagueGroupFragmentArgs();
        bundle.setClassLoader(LeagueGroupFragmentArgs.class.getClassLoader());
        String name = bundle.getString("eventName", "");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.");
        }
        args.eventName = name;
        args.eventId = bundle.getInt("eventId", 0);
        return args;
    }

    public int getEventId() {
        return eventId;
    }

    @NonNull
    public String getEventName() {
        return eventName;
    }
}
