package com.search.carcheckscha;

public final class R$styleable {
	/**
	 * Holds attribute IDs in ascending order. Each BubbleScroller_ constant below is a position in
	 * this array, so the array and the indexes must change together.
	 */
	public static final int[] BubbleScroller = { 2130903147, 2130903148, 2130903149, 2130903150 };
	public static final int BubbleScroller_bubbleScroller_highlightColor = 0;
	public static final int BubbleScroller_bubbleScroller_highlightSize = 1;
	public static final int BubbleScroller_bubbleScroller_textColor = 2;
	public static final int BubbleScroller_bubbleScroller_textSize = 3;

	private R$styleable() {
	}
}
