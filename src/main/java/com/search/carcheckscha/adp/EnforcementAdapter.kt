/*
 * Lists a vehicle owner's enforcement records with two layouts chosen by each Person's item type.
 * Type 1 rows show the owner's name, ID number and sex plus a sentence with the record count
 * highlighted, and type 2 rows show one case's number, performance, filing date, duty and court. A
 * type other than 1 or 2 binds nothing.
 */
package com.search.carcheckscha.adp

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.search.carcheckscha.R
import com.search.carcheckscha.bean.EnforcementPersonBean

class EnforcementAdapter(data: MutableList<EnforcementPersonBean.Data.Person>?) :
    BaseMultiItemQuickAdapter<EnforcementPersonBean.Data.Person, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_a_pr_enforcement_1)
        addItemType(2, R.layout.item_a_pr_enforcement_2)
    }

    override fun convert(holder: BaseViewHolder, item: EnforcementPersonBean.Data.Person) {
        when(holder.itemViewType){
            1->{
                // The span starts at index 7, just after 该车主共存在 and its space, and ends at 8 plus
                // the length of itemNum, so it colors the number and 条; with itemNum 12 it covers
                // indices 7 to 9, that is 12条.
                var sp=SpannableString("该车主共存在 ${item.itemNum}条 失信记录")
                sp.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0091FF)),7,item.itemNum.toString().length+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.tv_name,"车主姓名:   ${(item.realname)}") //姓名、性别、身份证号
                    .setText(R.id.tv_item_a_pr_enf_idcard,"身份证号:   ${(item.idcard)}")
                    .setText(R.id.tv_item_a_pr_enf_sex,"性       别:   ${(item.sex)}")
                    .setText(R.id.tv_item_a_pr_info,sp) //该车主共存在 **条 失信记录
            }
            2->{
                holder.setText(R.id.tv_item_a_pr_enf_caseno,item.caseno)
                    .setText(R.id.tv_item_a_pr_enf_performance,"履行情况：${item.performance}")//履行情况
                    .setText(R.id.tv_item_a_pr_enf_date,"立案时间：${item.filingdate}") //立案时间
                    .setText(R.id.tv_item_a_pr_enf_duty,"生效义务：${item.duty}") //生效义务
                    .setText(R.id.tv_item_a_pr_enf_court,"执行法院：${item.baseonorg}") //执行法院
            }
        }
    }
}
