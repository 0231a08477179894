/*
 * Jumps the brand list to the first row of the touched side bar section. It then sets
 * isLetterLocked so that BrandScrollListener skips the scroll event caused by the jump instead of
 * moving the bubble; the y argument is unused.
 */
package app.callback;

import com.search.carcheckscha.act.BrandCarListActivity;

import scroller.IndexSelectListener;
import sidebar.SideBarHolder;

public class SideBarTouchListener implements IndexSelectListener {
    public final BrandCarListActivity activity;
    public final SideBarHolder sideBarHolder;

    public SideBarTouchListener(BrandCarListActivity activity, SideBarHolder holder) {
        this.activity = activity;
        this.sideBarHolder = holder;
    }

    @Override
    public void onIndexSelected(float y, int index) {
        this.activity.mRVCarBrands.scrollToPosition(this.sideBarHolder.getSideBarBeans().get(index).getIndex());
        this.activity.isLetterLocked = true;
    }
}
