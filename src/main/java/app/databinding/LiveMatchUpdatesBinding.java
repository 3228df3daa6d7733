/*
 * Binds a live-match card that wraps one included header layout and forwards data into it. The
 * live details and the tournament are set through setters or setVariable, stored in inherited
 * fields and registered as observable local fields, so their later changes reach onFieldChange.
 * Each source has its own dirty bit. executeBindings passes a stored object to the header only
 * when that object's bit or the invalidate-all bit 0x10 is set, and then runs the header's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.LiveDetailsData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.melbetgh.R;

public class LiveMatchUpdatesBinding extends FragmentMatchDetailsMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are three slots: 0 is the card, 1 is the container that holds the include, and 2 is
    // the included header binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1
        , new String[] {"layout_match_live_updates"}
        , new int[] {2}
        , new int[] {R.layout.layout_match_live_updates});
    sViewsWithIds = null;
  }

  @NonNull
  private final CardView liveCard;

  public LiveMatchUpdatesBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LiveMatchUpdatesBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // There are four observable local fields: 0 is live details, 1 is match, 2 is the included
    // header and 3 is tournament. These ids match the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (LiveDetailsBinding) bindings[2]
        , (LinearLayout) bindings[1]
        );
    setContainedBinding(this.header);
    this.container.setTag(null);
    this.liveCard = (CardView) bindings[0];
    this.liveCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 sits above the per-field bits 0x1 to 0x8, so setting it forces every forwarding
      // branch in executeBindings.
      mDirtyFlags = 16L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The numbers are variable ids. An id not listed returns false, which tells the caller the
    // variable is not part of this layout.
    if (135 == variableId) {
      setLiveDetails((LiveDetailsData) variable);
    }
    else if (142 == variableId) {
      setMatch((Match) variable);
    }
    else if (270 == variableId) {
      setTournament((Tournament) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLiveDetails(@Nullable LiveDetailsData LiveDetails) {
    // Registering under local field 0 moves the observer to the new object, so only that object's
    // changes mark bit 0x1.
    updateRegistration(0, LiveDetails);
    this.liveDetails = LiveDetails;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // This notifies observers of this binding itself, using the same id 135 that setVariable
    // routes here.
    notifyPropertyChanged(135);
    super.requestRebind();
  }
  @Override
  public void setTournament(@Nullable Tournament Tournament) {
    updateRegistration(3, Tournament);
    this.tournament = Tournament;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(270);
    super.requestRebind();
  }
  @Override
  public void setMatch(@Nullable Match Match) {
    // This only stores the value: no dirty bit is set, and executeBindings does not read the
    // match.
    this.match = Match;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case turns a change on a registered object into that object's dirty bit. Returning true
    // asks the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLiveDetails((LiveDetailsData) object, fieldId);
      case 1 :
        return onChangeMatch((Match) object, fieldId);
      case 2 :
        return onChangeIncludedView((LiveDetailsBinding) object, fieldId);
      case 3 :
        return onChangeTournament((Tournament) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveDetails(LiveDetailsData LiveDetails, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                    mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeMatch(Match Match, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                    mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeIncludedView(LiveDetailsBinding IncludedView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                    mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTournament(Tournament Tournament, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
                    mDirtyFlags |= 0x8L;
        }
        return true;
      }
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
    // Both fields are read into locals once, after the flags have been taken.
    LiveDetailsData liveDetails = this.liveDetails;
    Tournament tournament = this.tournament;

    // Mask 0x11 means live details or invalidate-all. For example, setTournament alone sets 0x8,
    // which passes the 0x18 test but not 0x11, so only the tournament is forwarded.
    if ((dirtyFlags & 0x11L) != 0) {
        header.setLiveDetails(liveDetails);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        header.setTournament(tournament);
    }
    // The header's bindings run right away, so the forwarded values appear in this same pass.
    executeBindingsOn(header);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
