/*
 * Centered dialog that presents a vehicle record summary (title, logo, VIN and fixed figures
 * chosen by recordType) with a confirm button and a close icon, each reporting to
 * VehicleRecordListener before dismissing. Values come in through setData and are copied into
 * views only in onCreate, which runs on the first show. So setData must be called before show(),
 * and later calls do not refresh a dialog that has already been created.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.search.carcheckscha.R
import com.search.carcheckscha.util.GlideUtil

class VehicleRecordDialog(context: Context) : Dialog(context, R.style.cc_alertDig) {
    var title: String? = null
    var listener: VehicleRecordListener? = null
    var logoUrl: String? = null
    var vin: String? = null
    var confirmButton: Button? = null
    var closeButton: View? = null
    var recordType: Int = 1

    fun setRecordListener(listener: VehicleRecordListener?) {
        this.listener = listener
    }

    /**
     * Only stores the values; nothing on screen changes until onCreate reads them.
     */
    fun setData(title: String?, logoUrl: String?, vin: String?, recordType: Int) {
        this.title = title
        this.logoUrl = logoUrl
        this.vin = vin
        this.recordType = recordType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vehicle_record)
        confirmButton = findViewById(R.id.btn_record_confirm)
        closeButton = findViewById(R.id.image_record_close)
        val tv_title = findViewById<TextView>(R.id.tv_title_text)
        val imv_logo = findViewById<ImageView>(R.id.imv_car_logo)
        val tv_car_vin = findViewById<TextView>(R.id.tv_car_vin)
        val tv_car_maintenance = findViewById<TextView>(R.id.tv_car_maintenance)
        val tv_car_mainValue = findViewById<TextView>(R.id.tv_main_value)
        val tv_car_recordType = findViewById<TextView>(R.id.tv_title)
        // A null or empty title keeps the layout's own text.
        title?.let { if (!TextUtils.isEmpty(title)) tv_title.text = title }
        GlideUtil(context).dspImageRound(logoUrl, imv_logo)
        // A null or empty vin shows only the prefix.
        tv_car_vin.text = "VIN：" + if (TextUtils.isEmpty(vin)) "" else vin
        // Type 1 is the only case that also sets the tv_title header. Every other value keeps the
        // layout text there and shows the same figures as type 2.
        when(recordType){
            // 维修保养
            1 -> {
                tv_car_maintenance.text = "该车疑似有多个维修保养记录"
                tv_car_mainValue.text = "35437公里"
                tv_car_recordType.text = "维修保养记录"
            }
            // 事故
            2 -> {
                tv_car_maintenance.text = "该车疑似有多个事故维修记录"
                tv_car_mainValue.text = "19000元"
            }
            else -> {
                tv_car_maintenance.text = "该车疑似有多个事故维修记录"
                tv_car_mainValue.text = "19000元"
            }
        }

        // 确定
        confirmButton?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        // 关闭
        closeButton?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        window?.setGravity(Gravity.CENTER)
    }

    interface VehicleRecordListener {
        fun onConfirm()

        fun onCancel()
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
