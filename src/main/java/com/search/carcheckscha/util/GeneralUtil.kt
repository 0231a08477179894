package com.search.carcheckscha.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import auth.ApiService
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.base.BaseActivity
import com.search.carcheckscha.base.BaseVMActivity
import com.search.carcheckscha.bean.MaintenanceListBean
import com.search.carcheckscha.bean.PayMethod
import com.search.carcheckscha.bean.UserExampleItem
import com.search.carcheckscha.net.RetrofitClient
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GeneralUtil {
    /** Pixels per unit of the 375-wide design the screens are measured in. */
    fun getScreentPointOfApp(): Float = ScreenUtils.getScreenWidth() / 375f

    fun onUMengClickEvent(context: Context, event: String) {
        MobclickAgent.onEvent(context, event)
    }

    fun onUMengParamesEvent(context: Context, event: String, params: Map<String, Any>) {
        MobclickAgent.onEventObject(context, event, params)
    }

    fun onUMengAccountSignIn(provider: String, userId: String?) {
        MobclickAgent.onProfileSignIn(provider, userId)
    }

    fun onUMengAccountSignOut() {
        MobclickAgent.onProfileSignOff()
    }

    /** Reports the install to the ad-conversion endpoint once. */
    fun upLoadAdGZ(activity: Activity) {
        if (SPUtils.getHasUploadADZZ()) return
        gdzzexe(RetrofitClient.getInstance(activity).create(ApiService::class.java), 1, SPUtils.getUUID())
    }

    /** Reports a paid order (type 2) to the ad-conversion endpoint. */
    fun upLoadAdGZFufei(apiService: ApiService, type: Int, orderId: String?) {
        RetrofitClient.execute(apiService.uploadAdTrack(adParams(type, orderId)), UpLoadAdCallBack())
    }

    /** Reports an install (1) or a login (3) to the ad-conversion endpoint. */
    fun gdzzexe(apiService: ApiService, type: Int, id: String?) {
        RetrofitClient.execute(apiService.uploadAdTrack(adParams(type, id)), GdzzexeCallBack())
    }

    private fun adParams(type: Int, id: String?): Map<String, String> =
        mapOf("type" to type.toString(), "id" to (id ?: ""), "oaid" to (SPUtils.getOAID() ?: ""))

    fun getFloatD22(value: Float): String = String.format(Locale.US, "%.2f", value)

    /** "29.0" -> "29", "29.50" -> "29.5". */
    fun replacePoint0(value: String): String =
        value.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: value

    fun priceNeed200(value: Float): String = replacePoint0(getFloatD22(value))

    fun percentFomate(value: Float): String = BigDecimal(value.toDouble() * 100).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()

    fun noneGG(value: String?): String = if (value.isNullOrEmpty()) "--" else value

    /** 1 WeChat, 2 Alipay; the first one is checked. */
    fun getPayMethodBean(methods: List<Int>?): MutableList<PayMethod> {
        val list = mutableListOf<PayMethod>()
        methods?.forEach {
            when (it) {
                1 -> list.add(PayMethod(R.mipmap.icon_pay_wechat, "微信支付", list.isEmpty()))
                2 -> list.add(PayMethod(R.mipmap.icon_pay_ali, "支付宝支付", list.isEmpty()))
            }
        }
        return list
    }

    /** "京A12345" -> "京A·12345". */
    fun addCarPlatePoint(carNo: String?): String =
        if (carNo == null || carNo.length < 3) carNo ?: "" else carNo.substring(0, 2) + "·" + carNo.substring(2)

    fun getFileCacheDirPath(): String = File(com.blankj.utilcode.util.Utils.getApp().cacheDir, "upload.jpg").absolutePath

    fun getFileType(path: String): String = FileUtils.getFileExtension(path).ifEmpty { "jpeg" }

    fun getFileName(path: String): String = FileUtils.getFileName(path)

    fun getFileSize(size: Long): String = ConvertUtils.byte2FitMemorySize(size, 1)

    fun isSlideToBottom(recyclerView: RecyclerView?): Boolean =
        recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()

    /** A camera intent that writes to a new file in dir; the path travels as PHOTO_PATH. */
    fun goCameraIntent(context: Context, dir: File): Intent {
        val file = File(dir, "IMG_" + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + ".jpg")
        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .putExtra("PHOTO_PATH", file.absolutePath)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * Opens the camera through the screen's result launcher, so the screen's handleActivityResult or
     * handleLaunchResult runs afterwards, and returns the path the photo is written to.
     */
    fun goCamera(activity: Activity, dir: File): String {
        val intent = goCameraIntent(activity, dir)
        when (activity) {
            is BaseActivity -> activity.resultLauncher.launch(intent)
            is BaseVMActivity<*, *> -> activity.mIntentActivityResultLauncher.launch(intent)
        }
        return intent.getStringExtra("PHOTO_PATH")!!
    }

    /** WeChat customer service: the URL from the config, opened in the browser. */
    fun goWeChat(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SPUtils.getWeChatServiceUrl())))
    }

    /** Sample rows of the example maintenance report; buy type 2 (claims) shows amounts, not mileage. */
    fun getDemoData(buyType: Int): ArrayList<MaintenanceListBean.Data.MainInstain> {
        val showType = if (buyType == 2) 2 else 1
        return arrayListOf(
            MaintenanceListBean.Data.MainInstain("2021-06-12", "更换机油、机油滤芯", 35437, "常规保养", 0f, true, "保养", true, false, showType, false),
            MaintenanceListBean.Data.MainInstain("2020-11-03", "更换前保险杠", 28600, "钣金喷漆", 1900f, true, "维修", true, false, showType, false),
            MaintenanceListBean.Data.MainInstain("2020-05-18", "前部碰撞定损", 24100, "出险理赔", 19000f, true, "出险", false, true, showType, false),
        )
    }

    /** The steps of a query shown under the input on the query screen. */
    fun getUserExampleItemListData(): List<UserExampleItem> = mutableListOf(
        UserExampleItem(true, "输入车架号或车牌号", R.mipmap.ic_jilu_4x),
        UserExampleItem(false, "确认订单并支付", R.mipmap.ic_jilu_3x),
        UserExampleItem(false, "等待查询完成", R.mipmap.ic_jilu_2x),
        UserExampleItem(false, "查看车况报告", R.mipmap.ic_yanzhen_x),
    )

    /** Mileage records of the example report. */
    fun getCarMilesInfo(): MaintenanceListBean.Data.Mail = MaintenanceListBean.Data.Mail(
        mutableListOf(
            MaintenanceListBean.Data.Mail.Mail("2019-03-02", 12000, true, false, true),
            MaintenanceListBean.Data.Mail.Mail("2020-05-18", 24100, true, true, true),
            MaintenanceListBean.Data.Mail.Mail("2021-06-12", 35437, false, true, false),
        ),
        MaintenanceListBean.Data.Mail.MailSection("2022-08-17", 30000, 45000),
    )

    /** The car of the example report. */
    fun getCarInfoHeaderDemoData(): MaintenanceListBean.Data.Carinfo =
        MaintenanceListBean.Data.Carinfo(null, "本田 雅阁 2019款 260TURBO 精英版", "LHGCV1637K8084110")

    /**
     * A copy of the photo at path small enough for Baidu recognition (sides of about 1280 px at
     * most, JPEG quality 80) in the cache; its path, or path itself when the photo can't be read.
     */
    fun CompressImageForBiaudReg(path: String?): String {
        val bitmap = com.blankj.utilcode.util.ImageUtils.getBitmap(path, 1280, 1280) ?: return path.orEmpty()
        val out = File(com.blankj.utilcode.util.Utils.getApp().cacheDir, "ocr_" + FileUtils.getFileName(path))
        com.blankj.utilcode.util.ImageUtils.save(bitmap, out, android.graphics.Bitmap.CompressFormat.JPEG, 80, true)
        return out.absolutePath
    }

    /** Asks Baidu OCR for its access token; the answer is only logged. */
    fun initBaiduAccessToken(context: Context) {
        com.baidu.ocr.sdk.OCR.getInstance(context).initAccessToken(BaiduOcrInitCallBack(), context)
    }
}
