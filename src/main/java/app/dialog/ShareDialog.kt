/*
 * Bottom-sheet share menu that lists three targets in a horizontal list. Picking one either copies
 * url to the clipboard or builds a WeChat web-page message and sends it to a chat or to the
 * timeline. Callers set url, title, description and thumb before the user picks, because the copy
 * branch and shareToWx read them at click time.
 */
package app.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.ShareAdapter
import com.search.carcheckscha.bean.ShareBean
import com.search.carcheckscha.util.Tos
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.chad.library.adapter.base.listener.OnItemClickListener

class ShareDialog(context: Context) : BaseDialog(context) {
    // 链接地址
    var url: String? = null

    // 标题
    var title: String? = null

    // 描述
    var description: String? = null

    // 缩略图
    var thumb: ByteArray? = null
    /**
     * initData looks up R.id.recyclerview, so the layout returned here must contain it.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun initViews() {
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = ScreenUtils.getScreenWidth()
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.containerDialog)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        val list: MutableList<ShareBean> = ArrayList()
        list.add(ShareBean(R.mipmap.wx, "微信好友"))
        list.add(ShareBean(R.mipmap.pyq, "朋友圈"))
        list.add(ShareBean(R.mipmap.link, "复制链接"))
        val adapter = ShareAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bean = adapter.data[position] as ShareBean
                // Dispatch goes by the item's label, so these strings must exactly match the
                // ShareBean texts added above. An unmatched label does nothing and leaves the
                // dialog open.
                when (bean.text){
                    "复制链接" -> {
                        ClipboardUtils.copyText(url)
                        Tos.showToastShort("复制成功")
                        dismiss()
                    }
                    "微信好友", "朋友圈" -> {
                        shareToWx(bean.text)
                        dismiss()
                    }
                }
            }

        })
    }

    /**
     * The title parameter is the picked label and only selects the scene. The message title comes
     * from the title field, reached through this.title because the parameter shadows it.
     */
    fun shareToWx(title: String?) {
        val wxapi = WXAPIFactory.createWXAPI(context, context.getString(R.string.wechat_app_id))
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        // A null or empty title field falls back to a fixed report title.
        msg.title = if (TextUtils.isEmpty(this.title)) "出险查询报告" else this.title
        msg.description = description
        // When the caller supplies no thumb, the app icon resource is decoded and converted to
        // bytes to serve as the thumbnail.
        if (thumb != null) {
            msg.thumbData = thumb
        } else {
            msg.thumbData = ConvertUtils
                .bitmap2Bytes(
                    BitmapFactory.decodeResource(context.resources, R.mipmap.icon),
                )
        }
        val req = SendMessageToWX.Req()
        // Appending the current time in milliseconds makes the transaction string differ between
        // requests sent at different moments.
        req.transaction = "insurence" + System.currentTimeMillis()
        req.message = msg
        if (TextUtils.equals("朋友圈", title)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline // 发送到朋友圈
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession // 发送到聊天界面
        }

        wxapi.sendReq(req)
    }
}
