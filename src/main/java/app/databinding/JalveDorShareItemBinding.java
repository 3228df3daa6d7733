/*
 * Binds a share row card whose colours, stroke and title text come from the sport colour theme and
 * stored sport translations, and which contains an included binding. invalidateAll,
 * hasPendingBindings and executeBindings each forward to that included binding, so it is
 * invalidated, queried and rebound along with this one. The outer views are restyled only when the
 * full-rebind bit 0x2 is set. The included binding is executed at the end of every pass, whatever
 * bits were set.
 */
package app.databinding;

public class JalveDorShareItemBinding extends app.databinding.DraveNorInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 22-slot include table is the same size as the array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The layout included under the view in slot 1 gets its binding placed in slot 14, which
        // is later handed to the superclass as the included binding.
        sIncludes.setIncludes(1,
                new String[]{"item_share_promotion_group"},
                new int[]{14},
                new int[]{com.selvetia.melbetgh.R.layout.item_share_promotion_group});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15 to 21 are found by view id; the views with lower slots carry binding tags
        // instead.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_info_layout, 15);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_league_icon, 16);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_sport_icon, 17);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.bet_slip_item_horizontal_line, 18);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.boostedIcon, 19);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.league_name_group, 20);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.status_oval, 21);
    }

    private final com.google.android.material.card.MaterialCardView rootCard;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    private final androidx.appcompat.widget.AppCompatImageView statusIcon;
    private final com.google.android.material.textview.MaterialTextView titleText2;
    // bit 0x1: included layout changed, bit 0x2: full rebind
    private long dirtyFlags = -1L;

    public JalveDorShareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private JalveDorShareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the included binding, which is why
        // onFieldChange only handles case 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (android.view.View) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[20]
                , (app.databinding.CardPairBinding) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        );
        this.titleText.setTag(null);
        this.iconThree.setTag(null);
        this.labelOne.setTag(null);
        this.card.setTag(null);
        this.labelTwo.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.divider.setTag(null);
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.statusIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.titleText2 = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.titleText2.setTag(null);
        // Registering this binding as the container of the included one lets the included binding
        // route its rebind requests through this binding.
        setContainedBinding(this.includedBinding);
        this.footerText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view reference is assigned, because it also calls
        // includedBinding.invalidateAll and would fail if that field were unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh of this row also redraws the
        // inner layout.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, even when this
        // binding's own bits are clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other local field id reports that nothing
        // changed.
        switch (localFieldId) {
            case 0:
                return onShareChanged((app.databinding.CardPairBinding) object, fieldId);
        }
        return false;
    }

    private boolean onShareChanged(app.databinding.CardPairBinding Share, int fieldId) {
        // Only a field id of 0, meaning a change of the whole object, sets bit 0x1. Returning true
        // lets the base class schedule a rebind, and the included binding is then executed at the
        // end of executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change flagged during this pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int sportTone3Alt = 0;
        int mainBase = 0;
        java.lang.String tournamentTranslate = null;
        int errorColor = 0;
        float strokeWidth = 0f;
        int whiteTone10 = 0;
        int greyTone = 0;
        app.theme.ColorTheme sportColors = null;
        int buttonBase = 0;
        boolean lightMode = false;
        int mainTone5Alt = 0;

        // The theme and translations are read only on a full rebind. Each colour keeps its default
        // of 0 when the theme or the translations are null.
        if ((dirtyFlags & 0x2L) != 0) {

            lightMode = app.theme.ThemeWrapper.isLightMode();
            com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData sportTranslations = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();
            sportColors = app.theme.ThemeWrapper.getSportColors();

            if ((dirtyFlags & 0x2L) != 0) {
                if (lightMode) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the card stroke is only drawn in light mode
            strokeWidth = ((float) (lightMode ? 1f : 0f));

            // With no translations, the title stays null and is written as empty text.
            if (sportTranslations != null) {
                tournamentTranslate = sportTranslations.getTournamentLive();
            }
            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                mainTone5Alt = sportColors.getMainTone5();
                mainBase = sportColors.getMainBase();
                sportTone3Alt = sportColors.getSportTone3();
                errorColor = sportColors.getError();
                greyTone = sportColors.getGreyTone();
                whiteTone10 = sportColors.getWhiteTone10();
            }
        }

        // The same full-rebind bit gates every write to the outer views, so a pass started only by
        // bit 0x1 leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            app.binding.views.ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.iconThree, sportTone3Alt);
            app.binding.views.ViewBindings.setTextColorRes(this.labelOne, whiteTone10, false);
            // The inner card and the icon share the same sport tone, while the outer card uses the
            // grey tone.
            this.card.setCardBackgroundColor(sportTone3Alt);
            app.binding.views.ViewBindings.setTextColorRes(this.labelTwo, whiteTone10, false);
            app.binding.views.ViewBindings.setTextColorRes(this.valueOne, buttonBase, false);
            app.binding.views.ViewBindings.setTextColorRes(this.valueTwo, whiteTone10, false);
            app.binding.views.ViewBindings.setTextColorRes(this.valueThree, whiteTone10, false);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.divider, mainBase);
            this.rootCard.setCardBackgroundColor(greyTone);
            app.binding.views.ViewBindings.setCardStrokeColor(this.rootCard, mainTone5Alt);
            app.binding.views.ViewBindings.setCardStrokeWidth(this.rootCard, strokeWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, tournamentTranslate);
            app.binding.views.ViewBindings.setTextColorRes(this.titleText2, buttonBase, false);
            app.binding.views.ViewBindings.setTextColorRes(this.footerText, whiteTone10, false);
            // setImageTintList exists only from API 21, so on older builds the status icon keeps
            // its own tint.
            if (getBuildSdkInt() >= 21) {
                this.statusIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(errorColor));
            }
        }
        // The included binding is executed on every pass, so its pending changes are applied even
        // when only bit 0x1 was set.
        executeBindingsOn(includedBinding);
    }
}
