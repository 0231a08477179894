/*
 * Carries a brand list activity and an untyped brand list as a BrandList.Callback; it declares no
 * methods, only these two references.
 */
package app.callback;

import com.search.carcheckscha.act.BrandCarListActivity;

import java.util.List;

import brands.BrandList;

public class BrandListArgs implements BrandList.Callback {
    public final BrandCarListActivity activity;
    public final List brands;

    public BrandListArgs(BrandCarListActivity activity, List brands) {
        this.activity = activity;
        this.brands = brands;
    }
}
