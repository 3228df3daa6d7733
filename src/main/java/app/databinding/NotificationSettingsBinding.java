/*
 * Binds a notification settings card that embeds two item_with_switch layouts, a sound option and
 * a vibration option, each with its own child binding. Two Boolean variables, soundEnabled and
 * vibrationEnabled, drive the checked state of the switches. Titles, the description and the card
 * color come from sport translations and the sport theme. The dirty bits are 0x1 and 0x2 for
 * changes reported by the sound and vibration children, 0x4 for vibrationEnabled, 0x8 for
 * soundEnabled, and 0x10 for a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each also reach both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class NotificationSettingsBinding extends SportNotificationDialogBinding{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots, matching the mapBindings count. setIncludes records that slot 1,
        // the content layout, contains two includes of item_with_switch, whose bindings go into
        // slots 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_with_switch", "item_with_switch"},
            new int[] {4, 5},
            new int[] {com.selvetia.melbetgh.R.layout.item_with_switch,
                com.selvetia.melbetgh.R.layout.item_with_switch});
        sViewsWithIds = new SparseIntArray();
        // The recycler view carries no expression, so it is found by id and put in slot 6.
        sViewsWithIds.put(R.id.notification_recycle, 6);
    }
    private long mDirtyFlags = -1L;
    private final com.google.android.material.card.MaterialCardView cardView;
    private final androidx.appcompat.widget.LinearLayoutCompat contentLayout;

    public NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which are the two child bindings;
        // onFieldChange identifies them as ids 0 and 1.
        super(bindingComponent, root, 2
            , (app.databinding.SwitchTitleBinding) bindings[4]
            , (app.databinding.SwitchTitleBinding) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        // Registering the children lets this binding run their pending bindings and receive their
        // change notices.
        setContainedBinding(soundOption);
        setContainedBinding(vibrationOption);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x10 alone means a full bind; the children are invalidated separately
                // in the next two calls.
                mDirtyFlags = 0x10L;
        }
        soundOption.invalidateAll();
        vibrationOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps the parent pending even when this binding's own flags
        // are zero.
        if (soundOption.hasPendingBindings()) {
            return true;
        }
        if (vibrationOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 122 and 118 are the property ids notified by the setters below. A value of the wrong
        // type fails at the cast with ClassCastException, and any other id returns false.
        if (122 == variableId) {
            setVibrationEnabled((Boolean) variable);
        }
        else if (118 == variableId) {
            setSoundEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both children so they follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        soundOption.setLifecycleOwner(lifecycleOwner);
        vibrationOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setVibrationEnabled(Boolean VibrationEnabled) {
        this.vibrationEnabled = VibrationEnabled;
        synchronized(this) {
            // Only the vibration bit is raised, so the next pass updates just vibrationOption's
            // checked state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setSoundEnabled(Boolean SoundEnabled) {
        this.soundEnabled = SoundEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is soundOption and local field 1 is vibrationOption; any other id is not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeSoundOption((app.databinding.SwitchTitleBinding) object, fieldId);
            case 1 :
                return onChangeVibrationOption((app.databinding.SwitchTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSoundOption(app.databinding.SwitchTitleBinding SoundOption, int fieldId) {
        // Field id 0 is the data binding id for a change to the whole object; any other field id
        // is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVibrationOption(app.databinding.SwitchTitleBinding VibrationOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String textViewandroidTextTitleView = null;
        java.lang.String soundOptionAndroidTextTranslationsGetEventViewAddMatchToFav = null;
        java.lang.String vibrationOptionAndroidTextTranslationsGetEventViewAddLeagueToFav = null;
        java.lang.String translationsGetFavoriteNav = null;
        SportTranslationsData translations = null;
        int cardViewSurfaceTone12 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags are cleared, so a setter racing this pass both
        // stores its value and raises its bit. At worst, the next pass applies that value again.
        java.lang.Boolean vibrationEnabled = this.vibrationEnabled;
        java.lang.Boolean soundEnabled = this.soundEnabled;
        // For example, setSoundEnabled(true) alone leaves 0x8. This block and the 0x10 view block
        // are then skipped, 0x18 matches, and only soundOption.setChecked runs.
        if ((dirtyFlags & 0x10L) != 0) {
            translations = TranslationsPrefService.getSportTranslations();
            ColorTheme colors = ThemeWrapper.getSportColors();
            // check translations is not null
            if (translations != null) {
                // read translations.FavoriteNav
                translationsGetFavoriteNav = translations.getFavoriteNav();
                // read translations.eventViewAddMatchToFav
                soundOptionAndroidTextTranslationsGetEventViewAddMatchToFav = translations.getEventViewAddMatchToFav();
                // read translations.EventViewSectionNotifications
                textViewandroidTextTitleView = translations.getEventViewSectionNotifications();
                // read translations.eventViewAddLeagueToFav
                vibrationOptionAndroidTextTranslationsGetEventViewAddLeagueToFav = translations.getEventViewAddLeagueToFav();
            }
            // check colors is not null
            if (colors != null) {
                // read colors.surfaceTone12
                cardViewSurfaceTone12 = colors.getSurfaceTone12();
            }
        }
        // 0x18 means soundEnabled changed or a full bind is due, so the first pass also passes
        // whatever soundEnabled holds, which is null if it was never set.
        if ((dirtyFlags & 0x18L) != 0) {

            this.soundOption.setChecked(soundEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.soundOption.setTitle(soundOptionAndroidTextTranslationsGetEventViewAddMatchToFav);
            this.vibrationOption.setTitle(vibrationOptionAndroidTextTranslationsGetEventViewAddLeagueToFav);
            TextViewBindingAdapter.setText(this.descriptionView, translationsGetFavoriteNav);
            this.cardView.setCardBackgroundColor(cardViewSurfaceTone12);
            TextViewBindingAdapter.setText(this.titleView, textViewandroidTextTitleView);
        }
        // 0x14 pairs vibrationEnabled with a full bind in the same way.
        if ((dirtyFlags & 0x14L) != 0) {

            this.vibrationOption.setChecked(vibrationEnabled);
        }
        // The children run their own pending bindings last, after the parent has passed them new
        // titles and checked values.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.soundOption);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.vibrationOption);
    }
}
