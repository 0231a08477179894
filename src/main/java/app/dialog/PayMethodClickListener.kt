package app.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.search.carcheckscha.bean.PayMethod

/**
 * Keeps exactly one pay method of the VIP dialog checked and stores its pay type there: weChatType
 * for 微信支付, 2 (Alipay) for any other method.
 */
class PayMethodClickListener(private val host: VipBuyDialog, private val weChatType: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val list = adapter.data as List<PayMethod>
        list.forEachIndexed { i, method -> method.checked = i == position }
        host.payType = if (list[position].method == "微信支付") weChatType else 2
        adapter.notifyDataSetChanged()
    }
}
