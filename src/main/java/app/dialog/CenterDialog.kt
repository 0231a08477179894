package app.dialog

import android.content.Context
import com.search.carcheckscha.R

/**
 * The loading dialog that the base classes show while a request runs.
 */
class CenterDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_loading
    }

    override fun initViews() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initData() {
    }
}
