/*
 * Fills VipBuyDialog with the membership plans returned by the server. It keeps the response and
 * the price block on the host and writes the title, daily price and total for the one-year,
 * six-month and one-month plans. It then sets the yearly total as the starting price and builds
 * the pay-method list. A null response or null data leaves the dialog untouched.
 */
package app.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.search.carcheckscha.R
import com.search.carcheckscha.adp.PayMethodAdapter
import com.search.carcheckscha.bean.VipFragmentBean
import com.search.carcheckscha.net.NetCallBack
import com.search.carcheckscha.util.GeneralUtil
import com.search.carcheckscha.util.Tos

class VipInfoCallback(private val host: VipBuyDialog) : NetCallBack<Any?>() {
    override fun onSuccess(t: Any?) {
        val bean = t as VipFragmentBean?
        if (bean == null || bean.data == null) {
            return
        }

        host.vipBean = bean

        val data = bean.data!!
        val center = data.center
        host.priceBean = center

        // Destructuring reads each plan's component1 to component3 as daily price, title and
        // total, so it depends on the declaration order of that plan class.
        val (yearDayPrice, yearTitle, yearTotal) = center.one_year

        val (halfYearDayPrice, halfYearTitle, halfYearTotal) = center.six_month

        val (monthDayPrice, monthTitle, monthTotal) = center.one_month

        host.tvYearTitle.text = yearTitle
        host.tvHalfYearTitle.text = halfYearTitle
        host.tvMonthTitle.text = monthTitle

        // The red span starts at index 3, the length of the fixed prefix 每天仅, and covers the price
        // text. For a daily price of 0.5 the string is 每天仅0.5元, and the span runs from 3 to 6 (end
        // exclusive) over 0.5.
        val yearDayPrice1 = SpannableString("每天仅${yearDayPrice}元")
        yearDayPrice1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    host.activity,
                    R.color.color_red
                )
            ), 3, 3 + yearDayPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val halfYearDayPrice2 = SpannableString("每天仅${halfYearDayPrice}元")
        halfYearDayPrice2.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    host.activity,
                    R.color.color_red
                )
            ), 3, 3 + halfYearDayPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val monthDayPrice3 = SpannableString("每天仅${monthDayPrice}元")
        monthDayPrice3.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    host.activity,
                    R.color.color_red
                )
            ), 3, 3 + monthDayPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        host.tvYearDayPrice.text = yearDayPrice1
        host.tvHalfYearDayPrice.text = halfYearDayPrice2
        host.tvMonthDayPrice.text = monthDayPrice3


        val yearPrice= SpannableString("￥$yearTotal")
        // Only the leading currency sign, index 0 to 1, is set to 15 dp; the digits keep the
        // view's own size.
        yearPrice.setSpan(AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val halfYearPrice = SpannableString("￥$halfYearTotal")
        halfYearPrice.setSpan(AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val monthPrice = SpannableString("￥$monthTotal")
        monthPrice.setSpan(AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        host.tvYearPrice.text = yearPrice
        host.tvSixMonthPrice.text = halfYearPrice
        host.tvOneMonthPrice.text = monthPrice

        // The yearly total becomes the starting price and must parse as a float, or toFloat throws
        // NumberFormatException.
        host.setPrice(yearTotal.toFloat())
        host.dialogTitle?.text = host.saleTitle

        val methodList = data.pay_method
        val allPayMethodList = GeneralUtil.getPayMethodBean(methodList)
        host.rvPayMethod.layoutManager = LinearLayoutManager(host.activity)
        // Each success replaces any earlier adapter with a new one, and its taps go to
        // PayMethodClickListener with the host and 1.
        host.payMethodAdapter = PayMethodAdapter(allPayMethodList, false)
        host.rvPayMethod.adapter = host.payMethodAdapter
        host.payMethodAdapter!!.setOnItemClickListener(PayMethodClickListener(host, 1))
    }

    /**
     * A failure shows its message and closes the dialog, which has no prices to offer.
     */
    override fun onFail(errorMsg: String) {
        Tos.showToastShort(errorMsg)
        host.dismiss()
    }
}
