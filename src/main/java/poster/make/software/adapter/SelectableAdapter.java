/*
 * Adds one selected index to BaseQuickAdapter. Subclasses read selectedPosition in convert to
 * style the chosen row, and setSelectedPosition moves the index and asks the adapter to rebind the
 * old and new rows.
 */
package poster.make.software.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, VH> {

    /**
     * The int default is 0; subclasses set -1 to mean nothing is selected.
     */
    protected int selectedPosition;

    public SelectableAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @SuppressWarnings("unused")
    public T getSelectedItem() {
        // Any index outside the data, including -1, gives null instead of throwing.
        return selectedPosition >= 0 && selectedPosition < getItemCount() ? getItem(selectedPosition) : null;
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition == selectedPosition) {
            return false;
        } else if (selectedPosition > (getItemCount() - 1)) {
            return false;
        } else {
            int prevPosition = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            // Both rows are rebound: the old one loses its highlight and the new one gains it.
            notifyItemChanged(prevPosition);
            notifyItemChanged(this.selectedPosition);
            return true;
        }

    }

    @SuppressWarnings("unused")
    public boolean setSelectedItem(T item) {
        // An item not in the data gives position -1, which clears the selection if one was set.
        return setSelectedPosition(getItemPosition(item));
    }
}
