/*
 * Adapts the list of earlier picked models to views for a flow layout, one rounded label per entry
 * showing its getBackName2 text, in the list's own order.
 */
package r2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.search.carcheckscha.R;
import com.search.carcheckscha.bean.BackBeanCarIds;

import java.util.List;

import brands.BrandList;

/**
 * One label per model picked before (newest first), for the brand picker's LabelFlowLayout.
 */
public class HistoryTagAdapter extends BaseAdapter {
    public final Context context;
    public final List<BackBeanCarIds> histories;
    public BrandList.Callback listener;

    public HistoryTagAdapter(Context context, List<BackBeanCarIds> histories) {
        this.context = context;
        this.histories = histories;
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public BackBeanCarIds getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new TextView and does not reuse convertView, so every label gets
        // fresh padding, colours and background.
        TextView tag = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp, scaled by density and rounded: at density 3.0 the padding is 36 px left
        // and right and 15 px top and bottom.
        tag.setPadding(Math.round(12 * density), Math.round(5 * density), Math.round(12 * density), Math.round(5 * density));
        tag.setTextSize(12);
        tag.setSingleLine(true);
        tag.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.color_F5F7FA));
        // At density 3.0 the corner radius is 42 px.
        background.setCornerRadius(14 * density);
        tag.setBackground(background);
        tag.setText(getItem(position).getBackName2());
        return tag;
    }
}
