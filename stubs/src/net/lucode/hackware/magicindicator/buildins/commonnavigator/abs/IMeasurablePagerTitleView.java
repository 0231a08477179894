// Stand-in for MagicIndicator's measurable title interface (net.lucode.hackware.magicindicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that tells where its content (its text) starts and ends, in its parent's coordinates. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentRight();
}
