/*
 * Backs a ViewPager with a fixed list of fragments, giving each page straight from the list by its
 * position.
 */
package com.search.carcheckscha.adp

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(
    private val fragmentManager: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * The id comes from the fragment's hash code, so a different fragment placed at the same
     * position gets a new id instead of the old page's.
     */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    /**
     * POSITION_NONE marks every page as changed whenever notifyDataSetChanged runs.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentManager.beginTransaction().detach((`object` as Fragment))
    }
}
