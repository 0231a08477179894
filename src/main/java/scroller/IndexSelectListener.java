package scroller;

/**
 * Told by BubbleScroller which section the finger is on: y is the touch position in the scroller,
 * index the section.
 */
public interface IndexSelectListener {
    void onIndexSelected(float y, int index);
}
