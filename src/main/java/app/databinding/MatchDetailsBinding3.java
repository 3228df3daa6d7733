/*
 * Binds the match-details screen to sport translations and theme colours; the screen has one
 * included toolbar layout and a lazily inflated no-stake stub. The constructor maps thirty-five
 * slots and hands thirty entries to the parent, among them a ViewStubProxy and the toolbar
 * binding. It keeps five extra views of its own and ties the stub and toolbar to this binding. Bit
 * 0x2 marks this layout's own values and bit 0x1 a change in the toolbar child. When 0x2 is set,
 * executeBindings applies three strings and five colour values to twelve views. It then runs the
 * toolbar child and, if the stub is inflated, the stub's binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public class MatchDetailsBinding3 extends MatchDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(35);
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes.setIncludes(1, new String[] {"toolbar_match_details_new"}, new int[] {14}, new int[] {R.layout.toolbar_match_details_new});
        viewIds = new SparseIntArray();
        // The mapped ids fill slots 15 to 34. One id here comes from a library's R class rather
        // than the app's and resolves to slot 24.
        viewIds.put(R.id.toolbarNew, 15);
        viewIds.put(R.id.snackbar_container, 16);
        viewIds.put(R.id.bet_builder_fab, 17);
        viewIds.put(R.id.loading, 18);
        viewIds.put(R.id.coordinator_layout, 19);
        viewIds.put(R.id.appBarLayout, 20);
        viewIds.put(R.id.collapsing_toolbar, 21);
        viewIds.put(R.id.details_layout, 22);
        viewIds.put(R.id.template_x_toolbar_title, 23);
        viewIds.put(com.appsflyer.R.id.title, 24);
        viewIds.put(R.id.sport_name, 25);
        viewIds.put(R.id.live_chat_button, 26);
        viewIds.put(R.id.tab_layout_details, 27);
        viewIds.put(R.id.view_pager_details, 28);
        viewIds.put(R.id.super_promotion_cards, 29);
        viewIds.put(R.id.tab_layout_periods_gradient, 30);
        viewIds.put(R.id.frame, 31);
        viewIds.put(R.id.view_pager_periods, 32);
        viewIds.put(R.id.noStakeMatchDetails, 33);
        viewIds.put(R.id.online_chat_webView, 34);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final MaterialTextView titleView;
    @NonNull
    private final AppCompatTextView subtitleView;
    @NonNull
    private final AppCompatImageView iconView;
    @NonNull
    private final FrameLayout containerFrame;

    // long
    private long dirtyFlags = -1L;
    /**
     * @param bindingComponent App binding component
     * @param root The root view of the layout.
     */
    public MatchDetailsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 matches the size of the includes table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewIds));
    }
    private MatchDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, the toolbar child handled in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (com.google.android.material.appbar.AppBarLayout) bindings[20]
                , (com.selvetia.app.application.details.pelladex.PellaDexJalveDorView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[21]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.FrameLayout) bindings[31]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
                , (com.selvetia.app.base.view.widgets.LoadingContainerView) bindings[18]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[33])
                , (android.webkit.WebView) bindings[34]
                , (androidx.appcompat.widget.SearchView) bindings[8]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (com.google.android.material.tabs.TabLayout) bindings[27]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (android.view.View) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (app.databinding.ToolbarContentBinding) bindings[14]
                , (com.selvetia.app.application.toolbar.SimpleAppBar) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.selvetia.app.base.view.widgets.NonSwipeViewPager) bindings[28]
                , (androidx.viewpager.widget.ViewPager) bindings[32]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        // These five views are held only by this class: the root ConstraintLayout in slot 0, and
        // the title, subtitle, icon and frame in slots 12, 2, 3 and 5.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[12];
        this.titleView.setTag(null);
        this.subtitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.iconView.setTag(null);
        this.containerFrame = (android.widget.FrameLayout) bindings[5];
        this.containerFrame.setTag(null);
        // Gives the stub proxy this binding as its container for use when the stub is inflated;
        // until then the stub has no binding.
        this.stubLayout.setContainingBinding(this);
        this.searchView.setTag(null);
        this.bottomCoordinator.setTag(null);
        this.secondaryTabs.setTag(null);
        // Links the toolbar child so its rebind requests go through this binding.
        setContainedBinding(toolbarBinding);
        this.infoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2 and then invalidates the toolbar child; the stub's binding is not
            // invalidated here.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Only the toolbar child is consulted; the stub's binding is not part of this check.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((app.databinding.ToolbarContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(app.databinding.ToolbarContentBinding Toolbar1, int fieldId) {
        switch (fieldId) {
            // A whole-object change in the toolbar sets bit 0x1, which executeBindings does not
            // test. Returning true still leads to a rebind, in which executeBindingsOn refreshes
            // the toolbar.
            case androidx.databinding.library.baseAdapters.BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so invalidations during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cashoutBtnCancle = null;
        java.lang.String sportChat = null;
        int headerBackgroundColor = 0;
        java.lang.String searchByMarket = null;
        int accentColor = 0;
        int buttonColor = 0;
        int headerTextColor = 0;
        int iconColor = 0;
        // Lookups run only for bit 0x2. A pass woken by the toolbar bit alone skips them, and
        // these views keep their values.
        if ((dirtyFlags & 0x2L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            if (sportTranslations != null) {
                sportChat = sportTranslations.getSportChat();
                searchByMarket = sportTranslations.getSearchByMarket();
                cashoutBtnCancle = sportTranslations.getCashoutBtnCancle();
            }
            if (colorTheme != null) {
                // The main border colour serves as the shared header colour for containerFrame,
                // secondaryTabs and infoLayout.
                headerBackgroundColor = colorTheme.getMainBorder();
                accentColor = colorTheme.getAccentColor();
                buttonColor = colorTheme.getButton();
                // headerTextColor and iconColor read the same theme value but feed different
                // views. headerTextColor goes to the subtitle text, iconView and
                // bottomCoordinator; iconColor goes to the back button, titleView and share
                // button.
                headerTextColor = colorTheme.getTextColor();
                iconColor = colorTheme.getTextColor();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // titleText shows the cashoutBtnCancle string in the accent colour, while titleView
            // and subtitleView both show sportChat.
            TextViewBindingAdapter.setText(this.titleText, cashoutBtnCancle);
            ViewBindings.setTextColorRes(this.titleText, accentColor, false);
            ViewBindings.setBackgroundTint(this.contentLayout, buttonColor);
            ViewBindings.setBackgroundTint(this.backButton, iconColor);
            TextViewBindingAdapter.setText(this.titleView, sportChat);
            ViewBindings.setTextColorRes(this.titleView, iconColor, false);
            TextViewBindingAdapter.setText(this.subtitleView, sportChat);
            ViewBindings.setTextColorRes(this.subtitleView, headerTextColor, false);
            ViewBindings.setTint(this.iconView, headerTextColor);
            ViewBindings.setBackgroundColorValue(this.containerFrame, headerBackgroundColor);
            this.searchView.setQueryHint(searchByMarket);
            ViewBindings.setTint(this.bottomCoordinator, headerTextColor);
            ViewBindings.setBackgroundColorValue(this.secondaryTabs, headerBackgroundColor);
            ViewBindings.setBackgroundColorValue(this.infoLayout, headerBackgroundColor);
            // ImageView.setImageTintList exists from API 21, so on older builds the share button
            // keeps its existing tint.
            if (getBuildSdkInt() >= 21) {
                this.shareButton.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
        }
        // The toolbar child runs on every pass, whatever bits were set.
        executeBindingsOn(this.toolbarBinding);
        // the stub's binding exists only once the no-stake layout has been inflated
        if (this.stubLayout.getBinding() != null) {
            executeBindingsOn(this.stubLayout.getBinding());
        }
    }
}
