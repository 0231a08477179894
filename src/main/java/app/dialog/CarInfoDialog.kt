/*
 * Centered dialog that fills a car summary card from vinData: brand logo, name and VIN, plus
 * either a VIN block or a sized and coloured plate image when the VIN is empty. vinData is read
 * only once, in onCreate, so it must be assigned before the dialog is first shown; later changes
 * do not redraw the card. The confirm button and the close area get click listeners built with
 * this dialog and 4.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.callback.ActionClickListener
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.VINForCarBaseInfoBean
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.GlideUtil

// 自定义 Dialog 类
class CarInfoDialog(context: Context) : Dialog(context, R.style.TransparentStyle) {

    interface CarInfoListener {
        fun onConfirm(data: VINForCarBaseInfoBean.Data?)
    }

    var listener: CarInfoListener? = null
    var confirmButton: Button? = null
    var closeView: View? = null
    /**
     * When this is null the let block is skipped, and every text and image keeps its layout
     * default.
     */
    var vinData: VINForCarBaseInfoBean.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_car_info)
        this.confirmButton = findViewById(R.id.btn_start_eval)
        this.closeView = findViewById(R.id.layout_close)
        val mTvCarNumber = findViewById<TextView>(R.id.tv_car_number)
        val ivCarBrand = findViewById<ImageView>(R.id.iv_car_brand)
        val mTvBrand = findViewById<TextView>(R.id.tv_brand)
        val mTvVin = findViewById<TextView>(R.id.tv_vin)
        val mTvPrice = findViewById<TextView>(R.id.tv_price)
        val mTvMaintenance = findViewById<TextView>(R.id.tv_maintenance_record)
        val plate_bg = findViewById<ImageView>(R.id.iv_car_plate)
        val tv_plate_number = findViewById<TextView>(R.id.tv_plate_number)
        val plateGroup = findViewById<Group>(R.id.car_plate_info_group)
        vinData?.let {
            // 没有 VIN 时显示车牌
            if (TextUtils.isEmpty(it.vin)) {
                plate_bg.visibility = View.VISIBLE
                tv_plate_number.visibility = View.VISIBLE
                plateGroup.visibility = View.INVISIBLE
                tv_plate_number.text = GeneralUtil.addCarPlatePoint(it.car_no)
                // A 7-character car_no gets the green background, black text and a 205-unit width.
                // Any other length, including null, gets blue, white text and 225 units. The width
                // is the unit count times GeneralUtil.getScreentPointOfApp(), truncated, so a
                // factor of 2.5 gives 512 for 205 units.
                if (it.car_no?.length == 7) {
                    val layoutParams: ViewGroup.LayoutParams = plate_bg.layoutParams
                    layoutParams.width = (GeneralUtil.getScreentPointOfApp() * 205).toInt()
                    plate_bg.setLayoutParams(layoutParams)
                    tv_plate_number.setTextColor(ContextCompat.getColor(getContext(), R.color.color_000000))
                    plate_bg.setBackgroundResource(R.drawable.car_plate_green_info_bg)
                } else {
                    val layoutParams: ViewGroup.LayoutParams = plate_bg.getLayoutParams()
                    layoutParams.width = (GeneralUtil.getScreentPointOfApp() * 225).toInt()
                    plate_bg.setLayoutParams(layoutParams)
                    tv_plate_number.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF))
                    plate_bg.setBackgroundResource(R.drawable.car_plate_blue_info_bg)
                }
            } else {
                plate_bg.visibility = View.GONE
                tv_plate_number.visibility = View.GONE
                plateGroup.visibility = View.VISIBLE
            }
            mTvCarNumber.text = it.name
            GlideUtil(context).dspImageRound(it.logo, ivCarBrand)
            mTvBrand.text = it.btnToptext
            mTvVin.text = "VIN：${it.vin}"

            // Type 1 replaces both the price and the maintenance texts with fixed strings. Any
            // other type sets only the price text, and the maintenance view keeps what the layout
            // defines.
            if (it.type == 1) {
                mTvPrice.text = "35437公里"
                mTvMaintenance.text = "维修保养记录"
            } else {
                mTvPrice.text = "19000元"
            }
        }

        // 设置监听器
        confirmButton?.setOnClickListener(ActionClickListener(this, 4))
        closeView?.setOnClickListener(CarInfoCloseClickListener(this, 4))

        // 设置对话框位置
        window?.apply {
            setGravity(Gravity.CENTER)
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
