/*
 * Shows one order's detail. It reads the order id, VIN and new-claim flag from the launching
 * intent, fetches the detail through OrderDetailCallBack, and offers actions as labelled items in
 * a horizontal list. Those labels open dialogs for paying, editing the VIN, uploading or skipping
 * a driving licence, or open a report screen chosen by order status. Camera or album photos are
 * compressed and passed to OrderDetailOcrCallback, and uploadPhoto posts a file with its text
 * fields. Dialogs from initViews and adapters from initBinding must exist before initData wires
 * their listeners, and needRefresh makes onDestroy ask the order list to reload.
 */
package com.search.carcheckscha.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.OrderDetailFunItemAdapter
import com.search.carcheckscha.adp.OrderDetailItemAdapter
import app.callback.OrderDetailCallBack
import app.callback.OrderDetailDismissListener
import app.callback.OrderDetailOcrCallback
import app.callback.OrderDetailShowListener
import app.callback.OrderRefreshCallBack
import app.callback.VinModifyCallBack
import app.dialog.ChoiceDialog
import app.dialog.ConfirmDialog
import app.dialog.PayDialog2
import app.dialog.VinInputDialog
import com.search.carcheckscha.base.BaseVMActivity
import com.search.carcheckscha.contract.PhotoPathResultContract
import com.search.carcheckscha.databinding.ActivityOrderDetailBinding
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.net.RetrofitClient
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.LogU
import com.search.carcheckscha.util.PayUtils
import com.search.carcheckscha.util.Tos
import com.search.carcheckscha.vm.OrderDetailVM
import image.ImageCompressor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale

/**
 * 用户订单详情界面
 */
class OrderDetailActivity : BaseVMActivity<OrderDetailVM, ActivityOrderDetailBinding>() {
    //此标记用于判断是否在退出界面时，通知上一个订单列表刷新界面
    var needRefresh=false
    //新出险结案标识：1-新出险结案，其他-非新出险结案
    var newChuxian = 0
    /**
     * 订单ID
     */
    var orderId: String? = null
    /**
     * vinCode
     */
    @JvmField
    var vinCode: String? = null
    /**
     * 选择无行驶证提示窗口
     */
    lateinit var noDrivingCheckDialog: ChoiceDialog
    /**
     * 打开相机和文件Dialog
     */
    lateinit var cameraOpenSelectDialog: ConfirmDialog
    /**
     * 拍照或者相册的返回值
     */
    lateinit var photoAlbumLauncher: ActivityResultLauncher<Int>
    /**
     * 拍照文件路径
     */
    var photoPath: String? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * 编辑Vin码对话框
     */
    lateinit var editVinDialog:VinInputDialog
    /**
     * 去支付
     */
    lateinit var payDialog:PayDialog2
    /**
     * RecyclerView的Adapter
     */
    lateinit var itemAdapter: OrderDetailItemAdapter
    /**
     * Holds the action items; initData matches their text against fixed labels, so a renamed label
     * stops its click from doing anything.
     */
    lateinit var funItemAdapter: OrderDetailFunItemAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    /**
     * Reloads the detail whatever the message is; payment success queues message 100 on
     * handlerBase for 5000 ms later.
     */
    override fun handleMessage(msg: Message) {
        LogU.d("子类走了")
        initListeners()
    }


    override fun initViews() {
        setStatusBarStyle()
        titleBar.setTitleText("订单详情")
        orderId=intent.getStringExtra("ORDER_ID")
        vinCode = intent.getStringExtra("VIN_CODE")
        newChuxian = intent.getIntExtra("NEW_CHUXIAN",0)
        // The dialog takes orderNo once here, so it keeps the order id read from the intent just
        // above.
        payDialog= PayDialog2(this, PayUtils(this)).apply {
            this.orderNo=orderId
        }
        var message="数据加载中。。。"
        if (TextUtils.isEmpty(message)) {
            message = "抱歉~！没有查到数据哦"
        }
        // The content stays hidden behind the empty placeholder and its loading text while the
        // detail is fetched.
        mContainerView.visibility=View.GONE
        emptyBase.visibility=View.VISIBLE
        emptyTextView.text=message
        editVinDialog=VinInputDialog(this)
        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // launcher is created during view setup and not on click.
        photoAlbumLauncher=registerForActivityResult(PhotoPathResultContract()){ result: String ->
            if (TextUtils.isEmpty(result)){
                // An empty path ends the handler with no loading shown and nothing compressed.
                return@registerForActivityResult
            }
            photoPath=result
            //先拿到临时图片并压缩
            if (File(result).exists()) {
                // If the returned file does not exist, photoPath is still updated but no
                // compression starts.
                showLoading()
                ImageCompressor.compress(applicationContext,
                    result,
                    OrderDetailOcrCallback(this,result))
            }
        }
        cameraOpenSelectDialog=ConfirmDialog(this)
        noDrivingCheckDialog=ChoiceDialog(this)
    }

    override fun initListeners() {
        dismissLoading()
        // Any loading indicator is closed first, then the detail is fetched again; orderId!!
        // throws if the intent carried no ORDER_ID.
        RetrofitClient.execute(apiService.getOrderDetail(orderId!!), OrderDetailCallBack(this),true)
    }

    override fun initData() {
        funItemAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The choice depends only on the item's label, not its position; an unknown label
                // does nothing.
                when(funItemAdapter.data[position].text){
                    "去支付"->{
                        payDialog.show()
                    }
                    "上传行驶证"->{//拍照 or 相册
                        cameraOpenSelectDialog.show()
                    }
                    "修改车架号"->{
                        editVinDialog.show()
                    }
                    "联系客服"->{
                        GeneralUtil.goWeChat(this@OrderDetailActivity)
                    }
                    "无法上传行驶证"->{
                        noDrivingCheckDialog.show()
                    }
                    "查看报告"->{
                        // Status 4 or 5 opens the failure report and 3, 7 or 8 open the result
                        // report; any other status ignores the tap.
                        when(viewModel.orderStatus){
                            4, 5->{
                                val reportIntent = Intent().setClassName(this@OrderDetailActivity, "com.search.carcheckscha.act.ReportFailActivity")
                                reportIntent.putExtra("ORDER_ID", orderId)
                                startActivity(reportIntent)
                            }
                            3, 7, 8->{
                                //查看结案报告
                                val intent = Intent()
                                // Only order type 2 arriving with NEW_CHUXIAN 1 opens the
                                // emergency report; for example type 2 with flag 0 goes to the
                                // maintenance result screen.
                                if (viewModel.orderType == 2 && newChuxian == 1) {//新出险进入到新出险结案页
                                    intent.setClassName(this@OrderDetailActivity, "com.search.carcheckscha.act.EmergencyReportActivity")
                                } else {
                                    intent.setClassName(this@OrderDetailActivity, "com.search.carcheckscha.act.MaintenanceResultActivity")
                                }
                                intent.putExtra("ORDER_ID", orderId)
                                intent.putExtra("NEW_CHUXIAN", newChuxian)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }

        })
        //监听修改VIN码输入界面消失
        editVinDialog.setOnDismissListener(OrderDetailDismissListener(this))
        //处理一下显示事件
        editVinDialog.setOnShowListener(OrderDetailShowListener(this))
        payDialog.listener = object :PayDialog2.PayListener{
            override fun onSuccess(type: Int) {
                // needRefresh is set at once so the order list reloads on exit even if the delayed
                // reload never runs; a failed payment changes nothing.
                needRefresh=true
                showLoading()
                handlerBase.sendEmptyMessageDelayed(100,5000)
            }

            override fun onFailure(errorCode: Int) {
            }
        }
        cameraOpenSelectDialog.setListener(object :ConfirmDialog.ConfirmListener{
            // Confirm picks the album and the secondary action the camera; each path first asks
            // for its permission, and the granted callbacks below continue it.
            override fun onConfirm() {
                //相册
                requestStoragePermission()
            }
            override fun onSecondaryAction() {
                //相机
                requestCameraPermission()
            }
            override fun cancel() {
            }
        })
        editVinDialog.confirmListener=object :VinInputDialog.VinConfirmListener{
            override fun onConfirm(newVin: String) {
                editVinDialog.closeAll()
                // Locale.ROOT keeps the uppercasing independent of the device language, for
                // example the Turkish dotted i.
                RetrofitClient.execute(apiService.changeVin(orderId!!, newVin.uppercase(Locale.ROOT)), VinModifyCallBack(this@OrderDetailActivity), true)
            }
        }
        noDrivingCheckDialog.listener=object :ChoiceDialog.ChoiceListener{
            override fun onConfirm() {
                RetrofitClient.execute(apiService.checkWithoutLicense(orderId!!),
                    OrderRefreshCallBack(this@OrderDetailActivity)
                )
            }
            override fun onCancel() {
                // Declining the no-licence check offers the upload choice again.
                cameraOpenSelectDialog.show()
            }
        }
    }

    override fun onCameraPermissionGranted() {//相机权限
        // The returned path is kept so handleLaunchResult can find the photo; externalCacheDir!!
        // throws when external storage is unavailable.
        photoPath = GeneralUtil.goCamera(this, externalCacheDir!!)
    }

    override fun onStoragePermissionGranted() {//相册权限
        photoAlbumLauncher.launch(1)
    }

    override fun handleLaunchResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //拍照返回后压缩图片
        if (resultCode == Activity.RESULT_OK && File(photoPath).exists()) {
            val path = photoPath!!
            showLoading()
            ImageCompressor.compress(applicationContext,
                path,
                OrderDetailOcrCallback(this,path))
        }
    }

    // photoPath outlives a recreation of the screen while the camera is open.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PHOTO_PATH", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        photoPath = savedInstanceState.getString("PHOTO_PATH")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Payment or upload success set this flag, and the event asks the order list to refresh
        // once this screen closes.
        if (needRefresh){
            postMessageEvent(BaseMessageEvent("REFERSH_ORDER_LIST", null))
        }
        photoAlbumLauncher.unregister()
    }

    override fun initBinding(binding: ActivityOrderDetailBinding) {
        // The safe calls leave a list without a manager or adapter if the layout lacks that view,
        // but both adapters are still created.
        binding.secondRecyclerView?.layoutManager = LinearLayoutManager(this)
        itemAdapter = OrderDetailItemAdapter(null)
        binding.secondRecyclerView?.adapter = itemAdapter
        // reverseLayout true places the first action item at the right end of the horizontal list.
        binding.recyclerView?.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,true)
        funItemAdapter= OrderDetailFunItemAdapter(null)
        binding.recyclerView?.adapter=funItemAdapter
    }

    /**
     * Builds a multipart field "img" from the file, using "image/" plus whatever getFileType
     * returns as its media type, and sends it with the order id and text values.
     */
    fun uploadPhoto(file_path: String, content: String,valuation_amount: String,buytime: String) {
        var fileDealPath = file_path
        val file = File(file_path)
        // A file above 4194304 bytes (4 × 1024 × 1024) is replaced by its compressed copy. MIME
        // type and file name then come from that path.
        if (file.length() > 4194304) {//4M
            fileDealPath = ImageCompressor.compressFile(applicationContext, file_path)
        }
        val fileType = GeneralUtil.getFileType(fileDealPath)
        val requestBody = File(fileDealPath).asRequestBody(
            "image/$fileType".toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the message file name
        val body = MultipartBody.Part.createFormData(
            "img",
            GeneralUtil.getFileName(fileDealPath),
            requestBody
        )
        RetrofitClient.execute(apiService.uploadDrivingLicense(body, orderId!!, content, valuation_amount, buytime), object :
            NetCallBack<Any?>() {
            // Success marks the list for refresh and reloads this detail; a failure only shows the
            // server message.
            override fun onSuccess(result: Any?) {
                Tos.showToastShort("上传成功")
                needRefresh=true
                initListeners()
            }
            override fun onFail(errorMsg: String) {
                Tos.showToastShort(errorMsg)
            }
        },true)
    }


    override fun handleBusEvent(messageEvent: BaseMessageEvent?) {

    }

    override fun singeClick(view: View?) {
    }

    override fun normalClick(view: View?) {
    }


}
