/*
 * Binds a page with a toolbar, a loading container and a WebView, and sets the toolbar title from
 * the sport translations. The binding has no variables and no observed fields, so only
 * invalidateAll sets its one dirty bit. executeBindings then reads the translation and passes the
 * title to the shared toolbar adapter. The view fields themselves live in MenuItemsWebPageBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;

public class WebViewBinding extends MenuItemsWebPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // There are no included layouts, so mapBindings receives null for them.
    INCLUDES = null;
    // The loading container and the web view are found by id into slots 2 and 3. Slot 0 is the
    // root, and slot 1 is the toolbar, the one view with a binding expression.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.loading, 2);
    VIEW_IDS.put(R.id.web_view_menu, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  // variables
  private long mDirtyFlags;

  public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LoadingContainerView) bindings[2]
    		, (MaterialToolbar) bindings[1]
    		, (WebView) bindings[3]
    		);
    // -1L keeps the binding dirty until invalidateAll below sets the single bit it uses, 0x1.
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and the toolbar carry binding tags to clear; slots 2 and 3 were found by id.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Always false: with a local field count of 0 there is nothing observed to report.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot and resets under the lock, so a concurrent invalidateAll sets the bit again
    // and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxStr10 = null;
	com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData str11 = null;

	if ((dirtyFlags & 0x1L) != 0) {



		str11 = com.selvetia.data.prefs.TranslationsPrefService.getSportTranslations();


		// If no translations are stored, the title stays null and setToolbarTitle receives null.
		if (str11 != null) {


			androidxDatabindingViewDataBindingSafeUnboxStr10 = str11.getInformationWebViewTitle();
		}
	}
	// The title is applied only on bit 0x1, which invalidateAll sets.
	if ((dirtyFlags & 0x1L) != 0) {

		app.binding.views.ViewBindings.setToolbarTitle(this.toolbar, androidxDatabindingViewDataBindingSafeUnboxStr10);
	}
  }
}
