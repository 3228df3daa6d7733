/*
 * Declares the views of the fragment_sport_ai_matches layout, a veil-wrapped list and an included
 * loading binding, plus a protected emptyText string. Its pair of inflate methods both end in
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class FragmentSportAiMatchesBinding extends ViewDataBinding {
  @NonNull
  public final VeilRecyclerFrameView veilRecycler;

  /**
   * The binding of an included layout, not a View itself.
   */
  @NonNull
  public final AppBarBinding loadingView;

  /**
   * Starts null; no setter is declared in this class.
   */
  protected String emptyText;

  protected FragmentSportAiMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VeilRecyclerFrameView veilRecycler, AppBarBinding loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.veilRecycler = veilRecycler;
    this.loadingView = loadingView;
  }

  @NonNull
  public static FragmentSportAiMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSportAiMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_sport_ai_matches and returns it typed as this abstract class.
    return ViewDataBinding.<FragmentSportAiMatchesBinding>inflateInternal(inflater, R.layout.fragment_sport_ai_matches, root, attachToRoot, component);
  }
}
