/*
 * Renders an order-detail response into OrderDetailActivity: it shows the content, binds the data,
 * adjusts the list margin and stores status, type and bean on the view model. It also builds two
 * button lists that differ only by the VIN-change entry, and modify_vin picks which one the
 * function adapter shows.
 */
package app.callback

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.search.carcheckscha.act.OrderDetailActivity
import com.search.carcheckscha.bean.OrderDetailBean
import com.search.carcheckscha.bean.OrderDetailFunBean
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.GlideUtil

class OrderDetailCallBack(private val activity: OrderDetailActivity) :NetCallBack<Any?>() {
    override fun onSuccess(obj: Any?) {
        val orderDetailBean = obj as OrderDetailBean?

        activity.mContainerView.visibility = View.VISIBLE
        activity.emptyBase.visibility = View.GONE
        orderDetailBean?.data?.let {
            // vinShow is filled in before setData, so it is already set when the data is bound.
            it.vinShow = "车架号："+it.vin
        }
        GlideUtil(activity).dspImageRound(orderDetailBean?.data?.brand?.car_logo,activity.mBinding.imageView)
        val carName = orderDetailBean?.data?.brand?.car_name
        // With no car name, the list gets a top margin of 10 times the getScreentPointOfApp value
        // (a value of 3 gives 30). Otherwise the margin is set back to 0, so a margin from an
        // earlier response does not remain.
        if (TextUtils.isEmpty(carName)) {
            val layoutParams = activity.mBinding.secondRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = (10 * GeneralUtil.getScreentPointOfApp()).toInt()
            activity.mBinding.secondRecyclerView.layoutParams = layoutParams
        } else {
            val layoutParams = activity.mBinding.secondRecyclerView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 0
            activity.mBinding.secondRecyclerView.layoutParams = layoutParams
        }
        activity.mBinding.setData(orderDetailBean?.data)
        // The !! throws if the response, its data or its status is null, and by then the views
        // above have already been changed.
        activity.viewModel.orderStatus = orderDetailBean?.data?.status!!
        activity.viewModel.orderType = orderDetailBean!!.data!!.type
        activity.viewModel.orderDetailInfo = orderDetailBean
        val viewModel = activity.viewModel
        // Function buttons including the VIN modification entry
        val mainFunctions = ArrayList<OrderDetailFunBean>()
        // Status 1 adds the pay entry, with 3 as its first value. Statuses 3, 4, 5, 7 and 8 add
        // the view-report entry, and 6 adds the upload-licence entry, both with 2. Any other
        // status adds no leading entry.
        when (viewModel.orderStatus) {
            1 -> mainFunctions.add(OrderDetailFunBean(3,"去支付"))
            3, 4, 5,7,8 -> mainFunctions.add(
                OrderDetailFunBean(
                    2,
                    "查看报告"
                )
            )
            6 -> mainFunctions.add(
                OrderDetailFunBean(
                    2,
                    "上传行驶证"
                )
            )
        }
        // An order waiting for its licence may also go on without one.
        if (viewModel.orderStatus == 6) mainFunctions.add(OrderDetailFunBean(1, "无法上传行驶证"))
        // The change-VIN and contact entries go last, so status 6 yields upload, cannot-upload,
        // change-VIN, contact.
        mainFunctions.add(OrderDetailFunBean(1,"修改车架号"))
        mainFunctions.add(OrderDetailFunBean(1, "联系客服"))
        viewModel.mainFunctions = mainFunctions
        // Taken after orderDetailInfo is assigned above, so the lines match this response.
        viewModel.originStrData = viewModel.detailLines
        // Function buttons without the VIN modification entry
        val otherFunctions = ArrayList<OrderDetailFunBean>()
        // This uses the same status mapping as the first list, so keep both blocks in step.
        when (viewModel.orderStatus) {
            1 -> otherFunctions.add(OrderDetailFunBean(3,"去支付"))
            3, 4, 5,7,8 -> otherFunctions.add(
                OrderDetailFunBean(
                    2,
                    "查看报告"
                )
            )
            6 -> otherFunctions.add(
                OrderDetailFunBean(
                    2,
                    "上传行驶证"
                )
            )
        }
        if (viewModel.orderStatus == 6) otherFunctions.add(OrderDetailFunBean(1, "无法上传行驶证"))
        otherFunctions.add(OrderDetailFunBean(1, "联系客服"))
        viewModel.otherFunctions = otherFunctions

        activity.itemAdapter.setList(activity.viewModel.originStrData)
        if (orderDetailBean.data!!.modify_vin) {
            activity.funItemAdapter.setList(activity.viewModel.mainFunctions)
        } else {
            activity.funItemAdapter.setList(activity.viewModel.otherFunctions)
        }
    }
}
