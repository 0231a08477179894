/*
 * Shows a single long insurance report image in a vertical list. initData builds one image URL
 * from the assets_url string resource and a fixed relative path, then hands that one-item list to
 * ImageLongAdapter.
 */
package com.search.carcheckscha.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.ImageLongAdapter
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.event.BaseMessageEvent

class ImageResultActivity : BaseActivity() {

    private val rvImageList by lazy { findViewById<RecyclerView>(R.id.rvImageList) }

    override fun initView() {
        applyTitleBarStyle()
        titleBar.setTitleText("出险报告")

    }

    override fun initData() {
        // LinearLayoutManager scrolls vertically by default, so images stack top to bottom.
        rvImageList.layoutManager = LinearLayoutManager(this)
        val imageList = ArrayList<String>()
        // The path is appended with no separator, so any slash between base and path must come
        // from the resource value.
        imageList.add(getString(R.string.assets_url) + "insurance/1.jpeg?from_wecom=1")
        rvImageList.adapter = ImageLongAdapter(imageList)

    }

    override fun normalClick(v: View?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_result
    }

    override fun initListener() {
    }

    override fun singeClick(v: View?) {
    }

    override fun handleMessageEvent(event: BaseMessageEvent) {
    }
}
