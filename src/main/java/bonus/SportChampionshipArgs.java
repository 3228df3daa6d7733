package bonus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the sport championship screens: the optional "multiSelectEnabled" flag,
 * false when the bundle lacks it.
 */
public class SportChampionshipArgs implements NavArgs {
    private boolean multiSelectEnabled;

    private SportChampionshipArgs() {
    }

    @NonNull
    public static SportChampionshipArgs fromBundle(@NonNull Bundle bundle) {
        SportChampionshipArgs args = new SportChampionshipArgs();
        bundle.setClassLoader(SportChampionshipArgs.class.getClassLoader());
        args.multiSelectEnabled = bundle.getBoolean("multiSelectEnabled", false);
        return args;
    }

    public boolean getMultiSelectEnabled() {
        return multiSelectEnabled;
    }
}
