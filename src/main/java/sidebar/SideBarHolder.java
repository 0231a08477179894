package sidebar;

import com.search.carcheckscha.bean.CarBrandsBean;
import com.search.carcheckscha.bean.SideBarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter sections of the brand list, for BubbleScroller and the list's scroll listeners. A
 * section's index is the list position of its first brand (the list's header view takes position
 * 0), its weight the number of brands under the letter.
 */
public class SideBarHolder {
    public static final int HEADER_COUNT = 1;
    public final List<SideBarBean> sideBarBeans = new ArrayList<>();

    public SideBarHolder(List<CarBrandsBean.Data.Brand> brands) {
        int start = 0;
        for (int i = 1; i <= brands.size(); i++) {
            String letter = brands.get(start).getAbbr_letter();
            if (i == brands.size() || !letter.equals(brands.get(i).getAbbr_letter())) {
                sideBarBeans.add(new SideBarBean(HEADER_COUNT + start, letter, i - start));
                start = i;
            }
        }
    }

    public List<SideBarBean> getSideBarBeans() {
        return sideBarBeans;
    }
}
