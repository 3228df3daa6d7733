/*
 * Fills a scrolling rules page with five included item layouts, each showing a heading and a body
 * taken from string resources, and paints the scroll view with the theme's main base color. The
 * static IncludedLayouts table makes mapBindings inflate group_stage_rules_item five times inside
 * slot 1 and place the nested bindings in slots 2 to 6. The constructor then registers each of
 * these as a contained binding. invalidateAll, hasPendingBindings and executeBindings each forward
 * to all five children. As a result, the page counts as pending while any child is, and every
 * parent pass ends by flushing all five children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class GroupStageRulesBinding extends GroupStageRulesBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the scroll view, 1 is the content layout, and 2 to 6 are the included
        // rows.
        sIncludes = new IncludedLayouts(7);
        // The first argument is the slot of the view that holds the includes, here the content
        // layout. The three arrays pair, position by position, each include's layout name, its
        // target slot and its layout resource.
        sIncludes.setIncludes(1, new String[] {"group_stage_rules_item", "group_stage_rules_item", "group_stage_rules_item", "group_stage_rules_item", "group_stage_rules_item"}, new int[] {2, 3, 4, 5, 6}, new int[] {R.layout.group_stage_rules_item, R.layout.group_stage_rules_item, R.layout.group_stage_rules_item, R.layout.group_stage_rules_item, R.layout.group_stage_rules_item});
        // No view is looked up by id; every slot is filled from binding tags or from the includes.
        sViewsWithIds = null;
    }

    /**
     * -1 keeps the page pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Each of these five fields holds the nested binding that mapBindings created for one included
     * row; executeBindings hands it a title and a subtitle.
     */
    private final TitledLinearBinding aboutGameRules;
    private final TitledLinearBinding howToPlayRules;
    private final TitledLinearBinding prizePoolRules;
    private final TitledLinearBinding postponedMatchesRules;
    private final TitledLinearBinding otherProvisionsRules;

    public GroupStageRulesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GroupStageRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.aboutGameRules = (TitledLinearBinding) bindings[2];
        // Links the child to this parent, so a rebind requested by the child is routed through
        // this binding.
        setContainedBinding(this.aboutGameRules);
        this.howToPlayRules = (TitledLinearBinding) bindings[3];
        setContainedBinding(this.howToPlayRules);
        this.prizePoolRules = (TitledLinearBinding) bindings[4];
        setContainedBinding(this.prizePoolRules);
        this.postponedMatchesRules = (TitledLinearBinding) bindings[5];
        setContainedBinding(this.postponedMatchesRules);
        this.otherProvisionsRules = (TitledLinearBinding) bindings[6];
        setContainedBinding(this.otherProvisionsRules);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so their own bindings are reapplied in the same pass that
        // executeBindingsOn runs below.
        aboutGameRules.invalidateAll();
        howToPlayRules.invalidateAll();
        prizePoolRules.invalidateAll();
        postponedMatchesRules.invalidateAll();
        otherProvisionsRules.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order and the first pending one returns true immediately. The
        // method returns false only when this binding and all five children are clear.
        if (aboutGameRules.hasPendingBindings()) {
            return true;
        }
        if (howToPlayRules.hasPendingBindings()) {
            return true;
        }
        if (prizePoolRules.hasPendingBindings()) {
            return true;
        }
        if (postponedMatchesRules.hasPendingBindings()) {
            return true;
        }
        if (otherProvisionsRules.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutGameRulesAndroidStringGroupStageAboutGameContentAboutGameRules = null;
        java.lang.String aboutGameRulesAndroidStringGroupStageAboutGameAboutGameRules = null;
        ColorTheme sportColors = null;
        int scrollViewSportColorsMainBaseScrollView = 0;
        java.lang.String howToPlayRulesAndroidStringGroupStageHowToPlayContentHowToPlayRules = null;
        java.lang.String howToPlayRulesAndroidStringGroupStageHowToPlayHowToPlayRules = null;
        java.lang.String prizePoolRulesAndroidStringGroupStagePrizePoolPrizePoolRules = null;
        java.lang.String prizePoolRulesAndroidStringGroupStagePrizePoolContentPrizePoolRules = null;
        java.lang.String postponedMatchesRulesAndroidStringGroupStagePostponedMatchesPostponedMatchesRules = null;
        java.lang.String postponedMatchesRulesAndroidStringGroupStagePostponedMatchesContentPostponedMatchesRules = null;
        java.lang.String otherProvisionsRulesAndroidStringGroupStageOtherProvisionsContentOtherProvisionsRules = null;
        java.lang.String otherProvisionsRulesAndroidStringGroupStageOtherProvisionsOtherProvisionsRules = null;

        // All ten strings are loaded from the root view's resources on a dirty pass, so they
        // follow the configuration in effect at bind time.
        if ((dirtyFlags & 0x1L) != 0) {

                aboutGameRulesAndroidStringGroupStageAboutGameContentAboutGameRules = getRoot().getResources().getString(R.string.group_stage_about_game_content);

                aboutGameRulesAndroidStringGroupStageAboutGameAboutGameRules = getRoot().getResources().getString(R.string.group_stage_about_game);

                howToPlayRulesAndroidStringGroupStageHowToPlayContentHowToPlayRules = getRoot().getResources().getString(R.string.group_stage_how_to_play_content);

                howToPlayRulesAndroidStringGroupStageHowToPlayHowToPlayRules = getRoot().getResources().getString(R.string.group_stage_how_to_play);

                prizePoolRulesAndroidStringGroupStagePrizePoolPrizePoolRules = getRoot().getResources().getString(R.string.group_stage_prize_pool);

                prizePoolRulesAndroidStringGroupStagePrizePoolContentPrizePoolRules = getRoot().getResources().getString(R.string.group_stage_prize_pool_content);

                postponedMatchesRulesAndroidStringGroupStagePostponedMatchesPostponedMatchesRules = getRoot().getResources().getString(R.string.group_stage_postponed_matches);

                postponedMatchesRulesAndroidStringGroupStagePostponedMatchesContentPostponedMatchesRules = getRoot().getResources().getString(R.string.group_stage_postponed_matches_content);

                otherProvisionsRulesAndroidStringGroupStageOtherProvisionsContentOtherProvisionsRules = getRoot().getResources().getString(R.string.group_stage_other_provisions_content);

                otherProvisionsRulesAndroidStringGroupStageOtherProvisionsOtherProvisionsRules = getRoot().getResources().getString(R.string.group_stage_other_provisions);

                sportColors = ThemeWrapper.getSportColors();

            // Without sport colors, the scroll view background is set to 0.
            if (sportColors != null) {
                scrollViewSportColorsMainBaseScrollView = sportColors.getMainBase();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setBackgroundColorValue(this.scrollView, scrollViewSportColorsMainBaseScrollView);
            // Each row receives the body string as its subtitle and the heading string as its
            // title.
            this.aboutGameRules.setSubtitle(aboutGameRulesAndroidStringGroupStageAboutGameContentAboutGameRules);
            this.aboutGameRules.setTitle(aboutGameRulesAndroidStringGroupStageAboutGameAboutGameRules);
            this.howToPlayRules.setSubtitle(howToPlayRulesAndroidStringGroupStageHowToPlayContentHowToPlayRules);
            this.howToPlayRules.setTitle(howToPlayRulesAndroidStringGroupStageHowToPlayHowToPlayRules);
            this.prizePoolRules.setSubtitle(prizePoolRulesAndroidStringGroupStagePrizePoolContentPrizePoolRules);
            this.prizePoolRules.setTitle(prizePoolRulesAndroidStringGroupStagePrizePoolPrizePoolRules);
            this.postponedMatchesRules.setSubtitle(postponedMatchesRulesAndroidStringGroupStagePostponedMatchesContentPostponedMatchesRules);
            this.postponedMatchesRules.setTitle(postponedMatchesRulesAndroidStringGroupStagePostponedMatchesPostponedMatchesRules);
            this.otherProvisionsRules.setSubtitle(otherProvisionsRulesAndroidStringGroupStageOtherProvisionsContentOtherProvisionsRules);
            this.otherProvisionsRules.setTitle(otherProvisionsRulesAndroidStringGroupStageOtherProvisionsOtherProvisionsRules);
        }
        // These calls come after the parent's own updates, so the children apply the strings just
        // handed to them. They run on every pass, even when the parent's bit is clear, because a
        // child may be dirty on its own.
        ViewDataBinding.executeBindingsOn(aboutGameRules);
        ViewDataBinding.executeBindingsOn(howToPlayRules);
        ViewDataBinding.executeBindingsOn(prizePoolRules);
        ViewDataBinding.executeBindingsOn(postponedMatchesRules);
        ViewDataBinding.executeBindingsOn(otherProvisionsRules);
    }

}
