package com.search.carcheckscha.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class EnforcementPersonBean(val code: Int,
                                 val data: List<Data>?,
                                 val date: String,
                                 val message: String)
{
    /**
     * list may be null, so callers must treat a missing list as having no records.
     */
    data class Data(val idcard: String,
                    val list: List<Person>?,
                    val realname: String,
                    val sex: String)
    {
        /**
         * Every text field may be null; only addtime and the three var fields are non-null.
         * titleLay, itemNum and itemType are var so they can be set after construction. itemType
         * overrides the MultiItemEntity member.
         */
        data class Person(val addtime: Int,
                          val age: String?,
                          val baseonno: String?,
                          val baseonorg: String?,
                          val caseno: String?,
                          val court: String?,
                          val description: String?,
                          val duty: String?,
                          val filingdate: String?,
                          val idcard: String?,
                          val performance: String?,
                          val province: String?,
                          val pubdate: String?,
                          val realname: String?,
                          val sex: String?,
                          var titleLay:Boolean,
                          var itemNum:Int,
                          override var itemType: Int) : MultiItemEntity
    }
}
