/*
 * Opens the detail page for a brand tapped in the hot brand list. It passes the same extras and
 * stores the same activity fields as BrandItemClickListener, then launches through the same
 * resultLauncher.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.search.carcheckscha.act.BrandCarListActivity;
import com.search.carcheckscha.act.CarInfoTypeDetailActivity;
import com.search.carcheckscha.bean.CarBrandsBean;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BrandTypeClickListener implements OnItemClickListener {
    public final BrandCarListActivity activity;

    public BrandTypeClickListener(BrandCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter argument is not used; position indexes hotBrandAdapter's data, so this
        // listener must be attached to that adapter's list.
        CarBrandsBean.Data.Brand brand = this.activity.hotBrandAdapter.getData().get(position);
        Intent intent = new Intent(this.activity, CarInfoTypeDetailActivity.class);
        intent.putExtra("MODULE_ID", brand.getBrand_id());
        intent.putExtra("TITLE_TEXT", brand.getAbbr_name());
        this.activity.brandName = brand.getName();
        this.activity.brandId = brand.getBrand_id();
        this.activity.resultLauncher.launch(intent);
    }
}
