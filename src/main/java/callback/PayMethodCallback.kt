package callback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.search.carcheckscha.frm.VipFragment

/**
 * Pay-method click of the VIP tab: keeps exactly the clicked method checked and stores its code
 * (1 WeChat, 2 Alipay) as the type the VIP order is paid with.
 */
class PayMethodCallback(private val fragment: VipFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = fragment.payMethodAdapter.data
        list.forEachIndexed { i, payMethod -> payMethod.checked = i == position }
        fragment.productType = if (list[position].method == "微信支付") 1 else 2
        fragment.payMethodAdapter.notifyDataSetChanged()
    }
}
