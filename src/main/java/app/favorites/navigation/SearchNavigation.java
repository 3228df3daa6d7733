package app.favorites.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

/**
 * Navigation actions for the Search feature.
 */
public abstract class SearchNavigation {
    
    /**
     * Navigate to the Search screen.
     */
    public static NavDirections toSearch() {
        // Uses the same action ID as FavoritesNavigation.toSearch, so both open the same
        // destination.
        return new ActionOnlyNavDirections(R.id.action_to_search);
    }
}
