/*
 * Gives subclasses a transparent-styled dialog. Its onCreate inflates the subclass layout, then
 * calls initData and then initViews.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.search.carcheckscha.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.TransparentStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId()) // 设置布局文件
        // The layout is set first so that both hooks can look up views, and data loads before the
        // views are wired.
        initData()
        initViews()
    }

    /**
     * 返回布局文件的资源ID
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 初始化视图和相关逻辑
     */
    protected abstract fun initViews()

    /**
     * 初始化数据
     */
    protected abstract fun initData()
}
