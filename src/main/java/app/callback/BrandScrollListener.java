/*
 * Keeps the side bar bubble in step with list scrolling. On each scroll it finds the side bar
 * section that holds the first fully visible row and selects that section in the bubble scroller.
 * It shares the isLetterLocked flag with SideBarTouchListener, which sets the flag before a jump;
 * the next onScrolled then clears it and returns without moving the bubble.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.search.carcheckscha.act.BrandCarListActivity;
import com.search.carcheckscha.bean.SideBarBean;
import com.search.carcheckscha.widget.BubbleScroller;

import sidebar.SideBarHolder;

public class BrandScrollListener extends RecyclerView.OnScrollListener {
    public final BrandCarListActivity activity;
    public final SideBarHolder sideBarHolder;

    public BrandScrollListener(BrandCarListActivity activity, SideBarHolder holder) {
        this.activity = activity;
        this.sideBarHolder = holder;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The scroll caused by a side bar jump does not move the bubble
        if (this.activity.isLetterLocked) {
            this.activity.isLetterLocked = false;
            return;
        }
        int firstVisible = this.activity.layoutManager.findFirstCompletelyVisibleItemPosition();
        BubbleScroller bubbleScroller = this.activity.mBubbleScroller;
        SideBarHolder holder = this.sideBarHolder;
        // Finds the section that holds the first fully visible item, else the last one
        int section = 0;
        int size = holder.getSideBarBeans().size();
        while (section < size) {
            SideBarBean sideBarBean = holder.getSideBarBeans().get(section);
            // A section covers rows from index to index + weight - 1. For example, with index 5
            // and weight 3 it covers rows 5 to 7, so row 8 moves the loop on to the next section.
            if (firstVisible < sideBarBean.getIndex() + sideBarBean.getWeight()) {
                break;
            }
            section += 1;
        }
        if (section >= size) {
            section = holder.getSideBarBeans().size() - 1;
        }
        bubbleScroller.setSelectedIndex(section);
    }
}
