package com.search.carcheckscha;

/**
 * Holds XML resource IDs of type 0x12: 2131886080 is 0x7F120000, entry 0.
 */
public final class R$xml {
	public static final int keyborard_char = 2131886080;
	public static final int keyborard_province = 2131886081;
	public static final int provider_paths = 2131886082;
	public static final int shortcuts = 2131886083;

	private R$xml() {
	}
}
