/*
 * Static setters that write SharedPrefs and the user-token LiveData straight into a
 * BetShopsBottomSheetDialog's fields; each call sets one field, returns nothing and keeps no
 * reference itself.
 */
package app.profile;

import androidx.lifecycle.LiveData;

import com.selvetia.data.prefs.SharedPrefs;

public abstract class ViewModelBinder {
    public static void setSharedPrefs(BetShopsBottomSheetDialog betShopsBottomSheetDialog, SharedPrefs sharedPrefs) {
        betShopsBottomSheetDialog.sharedPrefs = sharedPrefs;
    }

    /**
     * Stores the LiveData in userTokenLiveData.
     */
    public static void setLifecycleOwner(BetShopsBottomSheetDialog betShopsBottomSheetDialog, LiveData userTokenLiveData) {
        betShopsBottomSheetDialog.userTokenLiveData = userTokenLiveData;
    }
}
