/*
 * A confirmation dialog that shows a vehicle either as a styled licence plate or as brand logo,
 * model name and VIN. initData reads carInfo once to bind views and choose the layout, then routes
 * both buttons to onClick. Confirming posts an EventBus message and closes the dialog; the close
 * button only closes it.
 */
package app.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.UploadShowBean
import com.search.carcheckscha.event.BaseMessageEvent
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.GlideUtil

class CarInfoDialog2(context: Context) : BaseDialog(context), View.OnClickListener {

    /**
     * Read only inside initData, so it must be assigned before that runs; later changes are not
     * reflected in the views.
     */
    var carInfo: UploadShowBean? = null
    /** 确认按钮 */
    lateinit var confirmButton: Button
    /** 提示语 */
    lateinit var noticeText: TextView
    /** 车牌背景 */
    lateinit var plateBg: ImageView
    /** 车牌号 */
    lateinit var carNoText: TextView
    /** VIN 信息组 */
    lateinit var vinGroup: Group
    lateinit var dismissView: View

    override fun initViews() {}

    override fun initData() {
        // 关闭按钮
        dismissView = findViewById<View>(R.id.button2)
        // 提示语
        noticeText = findViewById(R.id.textView91)
        // 车牌背景
        plateBg = findViewById<ImageView>(R.id.iv_car_plate_bg)
        // 车牌号
        carNoText = findViewById(R.id.tv_car_no)
        // VIN 信息组
        vinGroup = findViewById<Group>(R.id.group_vin)
        // 确认按钮
        confirmButton = findViewById(R.id.button)

        // 品牌图标、车型名称与 VIN
        val carLogo = findViewById<ImageView>(R.id.search_car_logo)
        val carName = findViewById<TextView>(R.id.search_car_car_name)
        val carVin = findViewById<TextView>(R.id.search_car_car_vin)
        // 设置提示语固定加粗
        val noticeSpannable = SpannableString("根据《国家网络隐私保护法》要求，查询车况信息需提供行驶证后才能查看报告")
        // Offsets index into the fixed string: 2 is "《" and 13 is exclusive, so bold ends at "》"
        // (index 12); editing the text means recounting both offsets.
        noticeSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            2, // 从“《”开始
            13, // 到“》”为止
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        noticeText.text = noticeSpannable

        // showType chooses the layout: 1 shows the VIN group, 2 and 3 show the plate. Any other
        // value, or a null carInfo, leaves each view's visibility as the layout defines it.
        if (carInfo?.showType == 1) { // VIN
            vinGroup.visibility = View.VISIBLE
            carNoText.visibility = View.GONE
            plateBg.visibility = View.GONE
        } else if (carInfo?.showType == 2) {
            vinGroup.visibility = View.GONE
            carNoText.visibility = View.VISIBLE
            plateBg.visibility = View.VISIBLE
            val layoutParams = plateBg.layoutParams
            // Plate width is a base of 205 (225 for showType 3) multiplied by the factor from
            // GeneralUtil, so a factor of 2.0 gives 410 px.
            layoutParams.width = (205 * GeneralUtil.getScreentPointOfApp()).toInt()
            plateBg.layoutParams = layoutParams
        } else if (carInfo?.showType == 3) {
            vinGroup.visibility = View.GONE
            carNoText.visibility = View.VISIBLE
            plateBg.visibility = View.VISIBLE
            val layoutParams = plateBg.layoutParams
            layoutParams.width = (225 * GeneralUtil.getScreentPointOfApp()).toInt()
            plateBg.layoutParams = layoutParams
        }

        val carNo = carInfo?.car_no
        // This branch is independent of showType. A non-empty plate fills the plate views;
        // otherwise the logo, name and VIN are filled.
        if (!TextUtils.isEmpty(carNo)) {
            // 如果有车牌号，就显示车牌号
            if (carNo!!.length == 7) { // 7 位车牌
                carNoText.setTextColor(ContextCompat.getColor(context, R.color.color_222A69))
                plateBg.setBackgroundResource(R.drawable.vin_plate_background_blue)
                carNoText.text = GeneralUtil.addCarPlatePoint(carNo)
            } else {
                carNoText.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                carNoText.text = GeneralUtil.addCarPlatePoint(carNo)
                plateBg.setBackgroundResource(R.drawable.vin_plate_background_green)
            }
        } else {
            // 按车logo、车名称、车vin展示
            val glideUtil = GlideUtil(context)
            // Reached when car_no is null or empty; name and VIN may themselves be null here.
            glideUtil.dspImageRound(carInfo?.car_logo, carLogo)
            carName.text = carInfo?.car_name
            carVin.text = carInfo?.car_vin
        }

        dismissView.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
    }

    override fun getLayoutId(): Int = R.layout.dialog_car_car_2nd_confirm

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button -> {
                // The confirm button posts the tab-change message before dismissing, so
                // subscribers receive it even as the dialog closes.
                EventBus.getDefault().post(BaseMessageEvent("HOME_TAB_CHANGE", "TAB_ORDER"))
                dismiss()
            }
            R.id.button2 -> dismiss()
        }
    }
}
