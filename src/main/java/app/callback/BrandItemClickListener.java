/*
 * Opens the detail page for a brand tapped in the main brand list. It reads the brand at the
 * clicked position from the activity's brandsAdapter and passes its id and abbreviated name as
 * extras. It then records the full name and id on the activity and launches through the activity's
 * resultLauncher, so the result comes back to that activity.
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

public class BrandItemClickListener implements OnItemClickListener {
    public final BrandCarListActivity activity;

    public BrandItemClickListener(BrandCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CarBrandsBean.Data.Brand brand = activity.brandsAdapter.getData().get(position);
        Intent intent = new Intent(activity, CarInfoTypeDetailActivity.class);
        intent.putExtra("MODULE_ID", brand.getBrand_id());
        intent.putExtra("TITLE_TEXT", brand.getAbbr_name());
        // Name and id are written to the activity before launch, so they are already set when the
        // launched page returns its result.
        activity.brandName = brand.getName();
        activity.brandId = brand.getBrand_id();
        activity.resultLauncher.launch(intent);
    }
}
