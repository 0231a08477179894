package constants

/** Payment and product constants; pay methods: 1 WeChat, 2 Alipay. */
object PayConstants {
    const val DEFAULT_PAY_METHOD = 1
    const val DEFAULT_PAY_TYPE = 1
    /** Product type of a VIP membership order. */
    const val DEFAULT_PRODUCT_TYPE = 1

    /** Avatars of the purchase ticker: the app's own image, no network. */
    @JvmField
    val AVATAR_URLS = listOf("android.resource://com.search.carcheckscha/mipmap/img_touxiang2x")

    @JvmField
    val PRODUCT_NAMES = listOf("维保记录查询", "出险记录查询", "全面排查报告", "历史车况查询", "VIP会员")
}
