/*
 * Holds one report as nested read-only data classes gathered under a single bundle. Sections that
 * implement MultiItemEntity expose an itemType, which the library's multi-type adapters read to
 * pick a layout per entry. Nothing here parses input or builds a list; callers construct each
 * section and place the ones they need into a list.
 */
package com.search.carcheckscha.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Groups the sections of one report. Only the nested types that implement MultiItemEntity carry an
 * itemType, so Ckxx, Tjxx and the clpj Int have none.
 */
data class EmergencyReportData(
    val ckdlpc: Ckdlpc,
    val ckpclb: Ckpclb,
    val ckxx: Ckxx,
    val clfwzj: Clfwzj,
    val clpj: Int,
    val clxx: Clxx,
    val pzlsmx: Pzlsmx,
    val tjxx: Tjxx,
    val carinfo: CarInfo
) {

    // 基础车辆信息
    data class CarInfo (
        val vin: String,
        val order_no: String,
        val report_time: String
    ): MultiItemEntity {
        /**
         * Each MultiItemEntity section here uses its own itemType (1, 2, 3, 5, 6, 8). Reusing a value
         * would make two sections indistinguishable by type.
         */
        override var itemType: Int = 1
    }

    /**
     * All fields are non-nullable Strings except warning, the only numeric field here, so building
     * this section needs a value for every one.
     */
    data class Clxx(
        val bodyColor: String,
        val changeTimes: String,
        val emisSandard: String,
        val engine: String,
        val guidePrice: String,
        val ownerNumber: String,
        val ownerType: String,
        val productionDate: String,
        val properties: String,
        val regDate: String,
        val warning: Int,
    ): MultiItemEntity {
        /**
         * Because itemType is a var declared in the class body, code holding a section can change
         * it later, and it is left out of equals, hashCode, copy and toString.
         */
        override var itemType: Int = 2
    }


    data class Ckdlpc(
        val type1: Int,
        val type2: Int,
        val type3: Int,
        val type4: Int,
        val type5: Int,
        val type6: Int,
        val type7: Int,
    ): MultiItemEntity {
        override var itemType: Int = 3
    }

    /**
     * Does not implement MultiItemEntity, so it has no itemType. The three record strings may be null.
     */
    data class Ckxx(
        val effectiveCmi: Int,
        val effectiveCpi: Int,
        val isBusiness: Int,
        val isFire: Int,
        val isFlood: Int,
        val isLargeCost: Int,
        val isNoTown: Int,
        val isPanel: Int,
        val isTheft: Int,
        val largestAmount: String,
        val recordIcpending: String?,
        val recordIwriteoff: String?,
        val refusalRecord: String?,
        val seriesCoverCpi: Int,
    )

    /**
     * serviceSumCount and serviceSumMoney are passed in separately rather than computed from
     * records, so nothing here keeps them consistent with the list.
     */
    data class Pzlsmx(
        val records: List<Record>,
        val serviceSumCount: String,
        val serviceSumMoney: String
    ): MultiItemEntity {
        override var itemType: Int = 8

        /**
         * Each Record repeats its own vin and holds a list of Result entries, which may be empty.
         */
        data class Record(
            val claimStatus: String,
            val date: String,
            val result: List<Result>,
            val serviceMoney: String,
            val type: String,
            val vin: String,
        ) {
            data class Result(
                val dangerSingleMoney: String,
                val dangerSingleName: String,
                val dangerSingleType: String
            )
        }
    }




    /**
     * Every list is nullable, so readers must handle null apart from an empty list.
     */
    data class Ckpclb(
        val dp: List<Nt>?,
        val fdj: List<Nt>?,
        val fspj: List<Nt>?,
        val gj: List<Nt>?,
        val hs: List<Nt>?,
        val jqj: List<Nt>?,
        val qn: List<Nt>?,
        val sy: List<Nt>?,
        val wg: List<Nt>?
    ): MultiItemEntity  {
        override var itemType: Int = 5

        /**
         * Both name and type are non-null Strings.
         */
        data class Nt(
            val name: String,
            val type: String,
        )
    }


    // 车辆各方位计数
    data class Clfwzj(
        val 中间右侧: Int,
        val 中间左侧: Int,
        val 其他: Int,
        val 内部: Int,
        val 前方右侧: Int,
        val 前方左侧: Int,
        val 后方右侧: Int,
        val 后方左侧: Int,
        val 底部: Int,
        val 正前方: Int,
        val 正后方: Int,
        val 顶部: Int,
    ) : MultiItemEntity {
        /**
         * The type is inferred as Int from the literal, matching the explicit Int of the other
         * sections.
         */
        override var itemType = 6
    }

    /**
     * Tjxx mixes Int counts with String amounts and, like Ckxx, has no itemType, so it cannot be a
     * multi-type list item on its own.
     */
    data class Tjxx(
        val claimCacCount: Int,
        val claimCount: Int,
        val claimRejectedCount: Int,
        val largestAmount: String,
        val totalAmount: String
    )
}
