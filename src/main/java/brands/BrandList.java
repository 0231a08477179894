package brands;

/**
 * The brand picker's search history (BrandCarListActivity). Its tags hand the screen and the
 * history list to a Callback, which asks nothing of them.
 */
public interface BrandList {
    interface Callback {
    }
}
