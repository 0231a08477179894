package indicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Hands a ViewPager's page events to the tab bar so its titles and indicator follow the pager.
 */
public class MagicIndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final MagicIndicator magicIndicator;

    public MagicIndicatorPageListener(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }
}
