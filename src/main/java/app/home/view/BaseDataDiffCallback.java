/*
 * Diff callback that treats two BaseData entries as the same item when their gId values match.
 */
package app.home.view;

import app.binding.views.ListDiffCallback;

import com.selvetia.app.model.websocket.data.response.BaseData;

import java.util.List;

public final class BaseDataDiffCallback extends ListDiffCallback {
    public BaseDataDiffCallback(List oldList, List newList) {
        super(oldList, newList);
    }

    @Override
    public boolean areItemsEqual(int oldItemPosition, int newItemPosition) {
        String gId1 = ((BaseData) oldItems.get(oldItemPosition)).getGId();
        String gId2 = ((BaseData) newItems.get(newItemPosition)).getGId();
        // A null old gId never matches, not even a null new one. For example, null and null give
        // false, so items without an id always count as different.
        return gId1 != null && gId1.equals(gId2);
    }
}
