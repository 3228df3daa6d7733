package app.profile;

import androidx.lifecycle.j0_2;

import com.selvetia.data.prefs.SharedPrefs;

public abstract class ViewModelBinder {
    /**
     * Writes the field directly with no null check.
     */
    public static void setSharedPrefs(BetShopsBottomSheetDialog betShopsBottomSheetDialog, SharedPrefs sharedPrefs) {
        betShopsBottomSheetDialog.sharedPrefs = sharedPrefs;
    }

    /**
     * Stores the j0_2 in userTokenLiveData.
     */
    public static void setLifecycleOwner(BetShopsBottomSheetDialog betShopsBottomSheetDialog, j0_2 userTokenLiveData) {
        betShopsBottomSheetDialog.userTokenLiveData = userTokenLiveData;
    }
}
