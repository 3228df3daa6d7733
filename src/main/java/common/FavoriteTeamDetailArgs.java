package common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * The favourite team page's arguments, as the match details and the favourites page put them:
 * the team's competitor id, its name, its sport and its logo id.
 */
public class FavoriteTeamDetailArgs implements NavArgs {
    private final int teamId;
    private final String teamName;
    private final int itemId;
    private final String logoId;

    private FavoriteTeamDetailArgs(int teamId, String teamName, int itemId, String logoId) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.itemId = itemId;
        this.logoId = logoId;
    }

    @NonNull
    public static FavoriteTeamDetailArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(FavoriteTeamDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("competitorId")) {
            throw new IllegalArgumentException("Required argument \"competitorId\" is missing and does not have an android:defaultValue");
        }
        String teamName = bundle.getString("teamName");
        return new FavoriteTeamDetailArgs(bundle.getInt("competitorId"), teamName == null ? "" : teamName,
                bundle.getInt("sportId"), bundle.getString("logoId"));
    }

    public int getTeamId() {
        return teamId;
    }

    @NonNull
    public String getTeamName() {
        return teamName;
    }

    /** The team's sport id. */
    public int getItemId() {
        return itemId;
    }

    @Nullable
    public String getLogoId() {
        return logoId;
    }
}
