/*
 * Loads the brand add-price list once from the network and shows it as a vertical list. initData
 * runs the request through RetrofitClient. On success the result is cast to AddPriceListBean and
 * its data becomes the adapter's items. A failure is ignored and the list is left without an
 * adapter.
 */
package com.search.carcheckscha.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.AddPriceAdapter
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.bean.AddPriceListBean
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.widget.RLRecyclerView

class BrandAddPriceListActivity : BaseActivity() {
    private val rvList: RLRecyclerView by lazy { findViewById(R.id.rv_add_price_list) }

    override fun getLayoutId(): Int = R.layout.activity_brand_add_price_list

    override fun initView() {
        titleBar.setTitleText("品牌加价列表")
    }

    override fun initData() {
        RetrofitClient.execute(apiService.getAddPriceList(), object : NetCallBack<Any?>() {
            override fun onSuccess(obj: Any?) {
                // The non-null assertion throws if the callback delivers null, and the cast throws
                // if it delivers another type.
                val data = (obj as AddPriceListBean?)!!.data
                rvList.setLayoutManager(object : LinearLayoutManager(this@BrandAddPriceListActivity) {})
                rvList.setAdapter(AddPriceAdapter(data.toMutableList()))
            }

            override fun onFail(message: String?) {}
        })
    }

    override fun initListener() = Unit

    override fun handleMessageEvent(event: BaseMessageEvent?) = Unit

    override fun normalClick(view: View?) = Unit

    override fun singeClick(view: View?) = Unit
}
