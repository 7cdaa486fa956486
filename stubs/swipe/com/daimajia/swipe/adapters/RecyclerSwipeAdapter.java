package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;

/** Stand-in for the swipe-layout library's RecyclerSwipeAdapter: mItemManger knows the rows' swipe layouts. */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ItemManger mItemManger = new ItemManger();

    public abstract int getSwipeLayoutResourceId(int position);

    public class ItemManger {
        final HashSet<SwipeLayout> shownLayouts = new HashSet<>();

        /** A row bound anew starts closed. */
        public void bindView(View itemView, int position) {
            SwipeLayout layout = itemView.findViewById(getSwipeLayoutResourceId(position));
            // This stub closes every rebound row, unlike the library, which reopens a row whose
            // position it recorded as open.
            layout.close();
            shownLayouts.add(layout);
        }

        public void removeShownLayouts(SwipeLayout layout) {
            shownLayouts.remove(layout);
        }

        public void closeAllItems() {
            for (SwipeLayout layout : shownLayouts) layout.close();
        }
    }
}
