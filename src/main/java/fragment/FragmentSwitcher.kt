/*
 * Each fragment is tagged when added and found again by that tag, and each transaction hides every
 * other fragment the manager holds. Commits allow state loss, so a switch after state is saved
 * still goes through but may be lost on restore.
 */
package fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The main screen's tab switcher: one fragment of the container shows, the others hide. */
class FragmentSwitcher(private val activity: FragmentActivity, private val containerId: Int) {
    fun addFragment(fragment: Fragment?, tag: String) {
        if (fragment == null) return
        val fm = activity.supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { transaction.hide(it) }
        transaction.add(containerId, fragment, tag).commitAllowingStateLoss()
    }

    fun showFragment(tag: String) {
        val fm = activity.supportFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.forEach { if (it.tag == tag) transaction.show(it) else transaction.hide(it) }
        transaction.commitAllowingStateLoss()
    }
}
