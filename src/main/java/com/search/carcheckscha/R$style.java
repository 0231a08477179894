package com.search.carcheckscha;

/**
 * Holds style resource IDs of type 0x10: 2131755018 is 0x7F10000A. The values are not consecutive,
 * so field order gives no entry offset.
 */
public final class R$style {
	public static final int AppTheme = 2131755018;
	public static final int DialogTipTheme = 2131755242;
	public static final int LOADING_PROGRESS_DIALOG = 2131755244;
	public static final int Login_check_box = 2131755245;
	public static final int activity_right_right = 2131755740;
	public static final int animBtm2Top = 2131755741;
	public static final int right2Left = 2131755749;
	public static final int submitButton = 2131755750;
	public static final int whiteButton = 2131755751;

	private R$style() {
	}
}
