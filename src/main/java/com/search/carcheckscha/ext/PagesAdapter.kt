/*
 * Pages a ViewPager2 through a caller-supplied list of fragment instances, one page per entry, in
 * list order.
 */
package com.search.carcheckscha.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

class PagesAdapter(activity: FragmentActivity, val fragments: MutableList<Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance at this position. The list's size sets the page count.
     */
    override fun createFragment(position: Int) = fragments[position]
}

/** Shows the fragments as the pages of this ViewPager2. */
fun ViewPager2.initAdapter(activity: FragmentActivity, fragments: MutableList<Fragment>) {
    adapter = PagesAdapter(activity, fragments)
}
