/*
 * Bottom-sheet dialog that shows the car colours from GeneralUtil.getALlCarColor in a four-column
 * grid and marks the first one selected. On confirm it copies the chosen colour's name and id into
 * the AppraisementCarValueActivity reached through listener. carColorBean carries the selection
 * from onCreate to onClick, so onCreate must have run before either button is tapped. Cancel only
 * dismisses. Confirm dismisses through the activity's colorDialog reference.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.SettingItemClickListener
import com.blankj.utilcode.util.ScreenUtils
import com.search.carcheckscha.R
import com.search.carcheckscha.act.AppraisementCarValueActivity
import com.search.carcheckscha.adp.CarColorAdapter
import com.search.carcheckscha.bean.ColorBean
import com.search.carcheckscha.util.GeneralUtil

// 自定义 Dialog 类
class CarColorDialog(context: Context) : Dialog(context, R.style.TransparentStyle),
    View.OnClickListener {
    /**
     * Before confirm is tapped, listener must be assigned an
     * AppraisementCarValueActivity.CarColorCallback. Otherwise onClick throws.
     */
    lateinit var listener: CarColorListener
    lateinit var carColorAdapter: CarColorAdapter
    /**
     * Selected colour, first assigned in onCreate to the entry at DEFAULT_POSITION. Its name and
     * id are what confirm writes to the activity.
     */
    lateinit var carColorBean: ColorBean.Data

    interface CarColorListener {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_car_color)

        val recyclerView = findViewById<RecyclerView>(R.id.rv_car_color)
        val btnCancel: TextView = findViewById(R.id.tv_cancel)
        val btnConfirm: TextView = findViewById(R.id.tv_confirm)

        val layoutManager = GridLayoutManager(context, 4)
        recyclerView.layoutManager = layoutManager

        // The list must hold at least one entry, because index DEFAULT_POSITION (0) is read
        // directly.
        val data = GeneralUtil.getALlCarColor()
        // 默认选中第一个颜色
        carColorBean = data[DEFAULT_POSITION]
        carColorBean.selcted = true
        carColorAdapter = CarColorAdapter(data)
        recyclerView.adapter = carColorAdapter
        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        carColorAdapter.setOnItemClickListener(SettingItemClickListener(this, 1))
        // 设置对话框位置和动画
        val window: Window? = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM) // 从底部滑出
            val wlp = window.attributes
            val windowWidth = ScreenUtils.getScreenWidth()
            wlp.width = windowWidth
            window.setDimAmount(0f) // 去除背景蒙层
            window.setWindowAnimations(R.style.CustomDialogAnimation) // 设置动画（可自定义）
        }
        // 设置对话框是否可取消
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                // Confirm works through the activity rather than through an interface method. The
                // listener is cast to AppraisementCarValueActivity.CarColorCallback and its
                // getActivity result is asserted non-null. The activity's label, text colour,
                // dialog and carColorId are then updated directly.
                listener?.let {
                    val listener2 = it as AppraisementCarValueActivity.CarColorCallback?
                    val activity: AppraisementCarValueActivity = listener2?.getActivity()!!
                    activity.mTvSelectedColor.setText(carColorBean.name)
                    activity.mTvSelectedColor.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_0061FF
                        )
                    )
                    activity.colorDialog.dismiss()
                    // carColorId receives the id of whatever carColorBean holds when confirm is
                    // tapped, for example the first list entry if nothing else has reassigned it.
                    activity.carColorId = carColorBean.id
                }

            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
