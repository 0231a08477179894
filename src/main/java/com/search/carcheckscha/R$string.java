package com.search.carcheckscha;

/**
 * Holds string resource IDs of type 0x0F: 2131689499 is 0x7F0F001B. The values jump, for example
 * from app_name at 2131689500 to car_accident at 2131689510. So one ID cannot be derived from
 * another by counting fields.
 */
public final class R$string {
	public static final int already_vip = 2131689499;
	public static final int app_name = 2131689500;
	public static final int car_accident = 2131689510;
	public static final int car_chuxian = 2131689511;
	public static final int car_state = 2131689512;
	public static final int car_weibao = 2131689513;
	public static final int errcode_cancel = 2131689519;
	public static final int errcode_deny = 2131689520;
	public static final int errcode_success = 2131689521;
	public static final int errcode_unknown = 2131689522;
	public static final int errcode_unsupported = 2131689523;
	public static final int home_tab1 = 2131689529;
	public static final int home_tab2 = 2131689530;
	public static final int home_tab3 = 2131689531;
	public static final int home_tab4 = 2131689532;
	public static final int report_explain = 2131689603;
	public static final int report_fail_baoyang = 2131689604;
	public static final int report_fail_chuxian = 2131689605;
	public static final int report_type1 = 2131689606;
	public static final int report_type2 = 2131689607;
	public static final int report_type3 = 2131689608;
	public static final int report_type4 = 2131689609;
	public static final int reprot_mianze = 2131689610;
	public static final int value_shuoming = 2131689637;
	public static final int wechat_not_install = 2131689638;

	private R$string() {
	}
}
