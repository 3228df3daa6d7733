/*
 * Abstract data binding for a jackpot details screen with a toolbar above a RecyclerView. The
 * inflate overloads inflate fragment_jackpot_details through ViewDataBinding.inflateInternal and
 * cast the result. The three-argument form calls getDefaultComponent, discards its result and
 * forwards a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentJackpotDetailsBinding extends ViewDataBinding {
  public final RecyclerView jackpotRecycler;

  public final MaterialToolbar toolbar;

  protected FragmentJackpotDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView jackpotRecycler, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jackpotRecycler = jackpotRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentJackpotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentJackpotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is declared non-null, so callers pass a parent even when attachToRoot is false.
    return (FragmentJackpotDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_jackpot_details, root, attachToRoot, component);
  }
}
