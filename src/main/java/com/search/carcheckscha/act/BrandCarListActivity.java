/*
 * Lists car brands in sections by abbr letter, under a header of recent picks and hot brands, with
 * a letter sidebar tied to the list. initData marks section boundaries on the brand list, builds
 * the adapters and wires click, touch and scroll listeners, handing this activity to them. When a
 * result arrives, handleActivityResult combines its model with brandId and brandName into a
 * BackBeanCarIds. It returns that as BACK_BEAN JSON, saves it at the front of the stored history
 * and finishes.
 */
package com.search.carcheckscha.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.CarBrandsAdapter;
import com.search.carcheckscha.adp.HotBrandAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.BackBeanCarIds;
import com.search.carcheckscha.bean.CarBrandsBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.SPUtils;
import com.search.carcheckscha.widget.BubbleScroller;
import com.search.carcheckscha.widget.LabelFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.callback.BrandItemClickListener;
import app.callback.BrandListArgs;
import app.callback.BrandScrollListener;
import app.callback.BrandTypeClickListener;
import app.callback.SideBarTouchListener;
import r2.HistoryTagAdapter;
import sidebar.SideBarHolder;

public class BrandCarListActivity extends BaseActivity {
    @BindView(R.id.rv_car_brands)
    public RecyclerView mRVCarBrands;
    @BindView(R.id.mBubbleScroller)
    public BubbleScroller mBubbleScroller;
    @BindView(R.id.tv_letter_show)
    public TextView mTvLetterShow;

    /**
     * Holds the stored history; new picks go in at index 0, and the whole list is saved back as
     * JSON.
     */
    public ArrayList<BackBeanCarIds> searchHistory;
    public CarBrandsAdapter brandsAdapter;
    public HotBrandAdapter hotBrandAdapter;
    public LinearLayoutManager layoutManager;
    public boolean isLetterLocked;
    /**
     * Read in handleActivityResult to build the returned bean; this class never sets them, so they
     * must be set before a result arrives or the bean carries nulls.
     */
    public String brandId;
    public String brandName;
    public LabelFlowLayout historyFlowLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_car_list;
    }

    @Override
    public void initView() {
        titleBar.setTitleText("我的车型");
        applyTitleBarStyle();
    }

    @Override
    public void initData() {
        // Sections come from comparing each brand's abbr_letter with the previous one, so the list
        // must already be ordered by letter for each letter to form one section.
        CarBrandsBean.Data allCarBranBeans = GeneralUtil.INSTANCE.getAllCarBransData();
        String lastLetter = null;
        List<CarBrandsBean.Data.Brand> tempList = allCarBranBeans.getBrandList();
        // Marks the first brand of each letter run to show a section title, and the brand before
        // each letter change as the last of its section. For letters A, A, B, index 0 and index 2
        // get titles and index 1 is marked last. This loop never marks the final brand as last,
        // and an empty list skips it.
        for (int i = 0; i < tempList.size(); i++) {
            CarBrandsBean.Data.Brand item = tempList.get(i);
            if (lastLetter == null) {
                lastLetter = item.getAbbr_letter();
                item.setShowSecTitle(true);
            } else {
                item.setShowSecTitle(false);
            }
            if (TextUtils.equals(lastLetter, item.getAbbr_letter())) {
                continue;
            } else {
                item.setShowSecTitle(true);
                tempList.get(i - 1).setLastSecItem(true);
                lastLetter = item.getAbbr_letter();
            }
        }

        brandsAdapter = new CarBrandsAdapter(allCarBranBeans.getBrandList());

        View headerView = View.inflate(this, R.layout.car_brand_list_header_layout, null);
        historyFlowLayout = headerView.findViewById(R.id.history_flow_layout);
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        // History is kept as one JSON string in SPUtils; when it is empty, no tag adapter is
        // attached.
        String rawCarBranHistory = SPUtils.INSTANCE.getCarSearchHistory();
        if (!TextUtils.isEmpty(rawCarBranHistory)) {
            List<BackBeanCarIds> historyDatas = GeneralUtil.INSTANCE.getCarSearchHistory(rawCarBranHistory);
            HistoryTagAdapter historyAdapter = new HistoryTagAdapter(this, historyDatas);
            historyAdapter.listener = new BrandListArgs(this, historyDatas);
            searchHistory.addAll(historyDatas);
            // Shows at most two lines of history tags.
            historyFlowLayout.setLimitLines(2);
            historyFlowLayout.setAdapter(historyAdapter);
        }

        // The header, holding history and hot brands, sits above the brand rows in the same
        // RecyclerView.
        brandsAdapter.addHeaderView(headerView);
        brandsAdapter.setOnItemClickListener(new BrandItemClickListener(this));
        RecyclerView rvHotBrands = headerView.findViewById(R.id.rv_hot_brands);
        // Hot brands fill a horizontal grid two rows high.
        rvHotBrands.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        hotBrandAdapter = new HotBrandAdapter(allCarBranBeans.getHotList());
        rvHotBrands.setAdapter(hotBrandAdapter);
        hotBrandAdapter.setOnItemClickListener(new BrandTypeClickListener(this));

        // One holder over the same brand list is given to the sidebar, its touch listener and the
        // list's scroll listener.
        SideBarHolder sectionScrollAdapter = new SideBarHolder(allCarBranBeans.getBrandList());
        layoutManager = new LinearLayoutManager(this);
        mBubbleScroller.setScrollerListener(new SideBarTouchListener(this, sectionScrollAdapter));
        mBubbleScroller.setSectionScrollAdapter(sectionScrollAdapter);
        mRVCarBrands.setLayoutManager(layoutManager);
        mRVCarBrands.setAdapter(brandsAdapter);
        // Starts with the first letter selected.
        mBubbleScroller.setSelectedIndex(0);
        mRVCarBrands.addOnScrollListener(new BrandScrollListener(this, sectionScrollAdapter));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleMessageEvent(BaseMessageEvent messageEvent) {

    }

    @Override
    public void singeClick(View v) {

    }

    @Override
    public void normalClick(View v) {

    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent leaves this screen open and returns nothing.
        if (data != null) {
            String carModelId = data.getStringExtra("BACK_ID");
            String carModelName = data.getStringExtra("BACK_NAME");
            BackBeanCarIds backBeanCarIds = new BackBeanCarIds(brandId, carModelId, brandName, carModelName);
            String backBenJson = GsonUtils.toJson(backBeanCarIds);
            Intent intent = new Intent();
            intent.putExtra("BACK_BEAN", backBenJson);
            // RESULT_OK with BACK_BEAN JSON is what AppraisementCarValueActivity parses in its
            // handleActivityResult.
            setResult(RESULT_OK, intent);

            // Trims before inserting, so the list tops out at eleven entries: at 11, one is
            // dropped to 10 and the new pick makes 11 again, while at 10 nothing is dropped.
            // Repeat picks are added again, not merged.
            if (searchHistory.size() > 10)
                searchHistory.remove(searchHistory.size() - 1);
            searchHistory.add(0, backBeanCarIds);
            // Saved before finish, so initData shows the new pick first on the next visit.
            SPUtils.INSTANCE.putCarSearchHistory(GsonUtils.toJson(searchHistory));

            finish();
        }
    }
}
