/*
 * Abstract callback that is given a RecyclerView to act on.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBinder {
    public abstract void bind(RecyclerView view);
}
