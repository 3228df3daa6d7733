package app.hilt.fragment;

import com.selvetia.app.model.websocket.data.response.Stake;

import java.util.List;

import app.binding.views.ListDiffCallback;

/**
 * DiffUtil callback that treats stakes with the same id as the same item.
 */
final class StakeDiffCallback extends ListDiffCallback {

  StakeDiffCallback(final List oldData, final List newData) {
    super(oldData, newData);
  }

  @Override
  public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
    final Stake oldStake = (Stake) getOldItem(oldItemPosition);
    final Stake newStake = (Stake) getNewItem(newItemPosition);
    // A null item on either side never counts as the same item.
    return oldStake != null && newStake != null && oldStake.getId() == newStake.getId();
  }
}
