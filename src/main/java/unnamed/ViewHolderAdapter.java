/*
 * Base adapter: subclasses give the item count, create holders for a parent and bind them by
 * position.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewHolderAdapter {
    public final ItemObservable itemHelper = new ItemObservable();

    public abstract void bindViewHolder(ItemViewHolder holder, int position);

    public abstract ItemViewHolder createViewHolder(ViewGroup parent);

    public abstract int getItemCount();
}
