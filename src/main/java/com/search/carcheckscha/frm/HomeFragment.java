/*
 * Home screen showing fuel prices for one province, plus a four-column grid of eight
 * vehicle-report entries. initView binds any oil data cached on disk and builds the grid. initData
 * and handleMessage request fresh prices through HomeOilCallback. Taps on grid items and on four
 * header views open CarHistoryInfoActivity with title and type extras, or open
 * EnforcementActivity, and log a named click event through GeneralUtil. initListener uses
 * homeItemAdapter, which initView creates, so initView must run first.
 */
package com.search.carcheckscha.frm;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.search.carcheckscha.R;
import com.search.carcheckscha.act.CarHistoryInfoActivity;
import com.search.carcheckscha.act.EnforcementActivity;
import com.search.carcheckscha.adp.HomeItemAdapter;
import com.search.carcheckscha.base.BaseFragment;
import com.search.carcheckscha.bean.HomeItemBean;
import com.search.carcheckscha.bean.OilBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.GlideUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bigkoo.pickerview.view.OptionsPickerView;

import callback.HomeOilCallback;

public class HomeFragment extends BaseFragment {
   public static final int defaultType;
   @BindView(R.id.banner_image)
   public ImageView mBannerImage;
   @BindView(R.id.iv_oli_92_price_arise)
   public ImageView mIvOil92Arise;
   @BindView(R.id.iv_oli_95_price_arise)
   public ImageView mIvOil95Arise;
   @BindView(R.id.iv_oli_98_price_arise)
   public ImageView mIvOil98Arise;
   @BindView(R.id.rv_home_items)
   public RecyclerView mRvHomeItems;
   @BindView(R.id.tv_next_change_oil_time)
   public TextView mTvNextChangeOilDate;
   @BindView(R.id.tv_oli_92_price_arise)
   public TextView mTvOil92Arise;
   @BindView(R.id.tv_oli_92_price)
   public TextView mTvOil92Price;
   @BindView(R.id.tv_oli_95_price_arise)
   public TextView mTvOil95Arise;
   @BindView(R.id.tv_oli_95_price)
   public TextView mTvOil95Price;
   @BindView(R.id.tv_oli_98_price_arise)
   public TextView mTvOil98Arise;
   @BindView(R.id.tv_oli_98_price)
   public TextView mTvOil98Price;
   @BindView(R.id.tv_ori_city)
   public TextView mTvOriCity;
   @BindView(R.id.tv_update_time)
   public TextView mTvUpdateTime;
   @BindView(R.id.view_car_born_info)
   public View mViewCarBornInfoClick;
   @BindView(R.id.tv_car_number_info_id)
   public View mViewCarNumberWeiBaoClick;
   @BindView(R.id.view_biandong)
   public View mViewChangeOriCityClick;
   @BindView(R.id.iv_wb_jl)
   public View mViewCarNumberChuXianClick;
   public List<OilBean.Data.AllItem> allItems;
   /**
    * May be null; the view_biandong click and onDestroy both check it before use.
    */
   public OptionsPickerView dialog;
   public ArrayList<HomeItemBean> homeItems;
   public HomeItemAdapter homeItemAdapter;

   static {
      defaultType = 0;
   }

   /**
    * Fills the update date, the three prices with their change against the last prices, the
    * province, and the next adjustment date. The banner image is loaded only when a URL is
    * present; otherwise the current image stays.
    */
   public final void bindOilData(OilBean.Data data) {
      this.mTvUpdateTime.setText(data.getDate() + "已更新");
      this.updatePrices(data.getOil_92(), data.getOil_95(), data.getOil_98(), data.getOil_92_last(), data.getOil_95_last(), data.getOil_98_last(), data.getProvince());
      this.mTvNextChangeOilDate.setText("预计下次调价时间" + data.getNext_oil_date());
      if (!TextUtils.isEmpty(data.getBanner_url())) {
         (new GlideUtil(this.activity)).dspImage(data.getBanner_url(), this.mBannerImage);
      }

   }

   /**
    * The order matters: the grid shows items in this order, and the click handler logs events by
    * position. Each call returns a new list of eight items, which onHiddenChanged uses for its
    * size check.
    */
   public final ArrayList<HomeItemBean> buildHomeItems() {
      ArrayList<HomeItemBean> items = new ArrayList<>();
      items.add(new HomeItemBean("查维保记录", R.mipmap.icon_home_maintain, 1));
      items.add(new HomeItemBean("查出险记录", R.mipmap.icon_home_chuxian, 1));
      items.add(new HomeItemBean("查事故记录", R.mipmap.icon_home_accident, 1));
      items.add(new HomeItemBean("历史车况", R.mipmap.icon_home_carstate, 1));
      items.add(new HomeItemBean("新能源车况", R.mipmap.icon_home_power, 2));
      items.add(new HomeItemBean("异常里程", R.mipmap.icon_home_miles, 2));
      items.add(new HomeItemBean("车型识别", R.mipmap.blue_qr, 2));
      items.add(new HomeItemBean("涉诉排查", R.mipmap.icon_home_person, 2));
      return items;
   }

   /**
    * The four ints travel as the extras CONFIRM_ORDER_BUY_TYPE, SHOW_TYPE and FROM_HOME; the title
    * travels as TITLE_TEXT.
    */
   public final void openCarHistory(String title, int buyType, int showType, int fromHome) {
      Intent intent = new Intent(this.activity, CarHistoryInfoActivity.class);
      intent.putExtra("TITLE_TEXT", title);
      intent.putExtra("CONFIRM_ORDER_BUY_TYPE", buyType);
      intent.putExtra("SHOW_TYPE", showType);
      intent.putExtra("FROM_HOME", fromHome);
      this.startActivity(intent);
   }

   public final void updatePrices(float oil92, float oil95, float oil98, float oil92Last, float oil95Last, float oil98Last, String province) {
      this.mTvOil92Price.setText(GeneralUtil.INSTANCE.getFloatD22(oil92));
      this.mTvOil95Price.setText(GeneralUtil.INSTANCE.getFloatD22(oil95));
      this.mTvOil98Price.setText(GeneralUtil.INSTANCE.getFloatD22(oil98));
      // The price parameters are reused to hold current minus last. For example, 7.85 against 7.70
      // leaves 0.15.
      oil92 -= oil92Last;
      oil95 -= oil95Last;
      oil98 -= oil98Last;
      this.mTvOriCity.setText(province);
      // A positive difference gets the up arrow, red text and a "  + " prefix. Zero or a negative
      // difference gets the down arrow and green text.
      if (oil92 > 0.0F) {
         this.mIvOil92Arise.setBackgroundResource(R.mipmap.oil_arrise_up);
         String diff = GeneralUtil.INSTANCE.getFloatD22(oil92);
         this.mTvOil92Arise.setText("  + " + diff + "元");
         this.mTvOil92Arise.setTextColor(ContextCompat.getColor(this.activity, R.color.red_EE2319));
      } else {
         this.mIvOil92Arise.setBackgroundResource(R.mipmap.oil_arrise_down);
         // The minus sign in the formatted value is widened to "  - ", so a difference of -0.12
         // shows as "  - " followed by the formatted 0.12 and "元". A zero difference has no minus
         // sign and shows only the formatted number.
         this.mTvOil92Arise.setText(GeneralUtil.INSTANCE.getFloatD22(oil92).replace("-", "  - ") + "元");
         this.mTvOil92Arise.setTextColor(ContextCompat.getColor(this.activity, R.color.green_4AA444));
      }

      if (oil95 > 0.0F) {
         this.mIvOil95Arise.setBackgroundResource(R.mipmap.oil_arrise_up);
         String diff = GeneralUtil.INSTANCE.getFloatD22(oil95);
         this.mTvOil95Arise.setText("  + " + diff + "元");
         this.mTvOil95Arise.setTextColor(ContextCompat.getColor(this.activity, R.color.red_EE2319));
      } else {
         String diff = GeneralUtil.INSTANCE.getFloatD22(oil95);
         this.mIvOil95Arise.setBackgroundResource(R.mipmap.oil_arrise_down);
         this.mTvOil95Arise.setText(diff.replace("-", "  - ") + "元");
         this.mTvOil95Arise.setTextColor(ContextCompat.getColor(this.activity, R.color.green_4AA444));
      }

      if (oil98 > 0.0F) {
         this.mIvOil98Arise.setBackgroundResource(R.mipmap.oil_arrise_up);
         String diff = GeneralUtil.INSTANCE.getFloatD22(oil98);
         this.mTvOil98Arise.setText("  + " + diff + "元");
         this.mTvOil98Arise.setTextColor(ContextCompat.getColor(this.activity, R.color.red_EE2319));
      } else {
         this.mIvOil98Arise.setBackgroundResource(R.mipmap.oil_arrise_down);
         this.mTvOil98Arise.setText(GeneralUtil.INSTANCE.getFloatD22(oil98).replace("-", "  - ") + "元");
         this.mTvOil98Arise.setTextColor(ContextCompat.getColor(this.activity, R.color.green_4AA444));
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.fragmen_home;
   }

   @Override
   public void handleMessage(Message message) {
      // The message content is ignored; any message just re-requests prices, as initData does.
      RetrofitClient.execute(apiService.requestOilPrice(), new HomeOilCallback(this));
   }

   @Override
   public void handleMessageEvent(BaseMessageEvent event) {
   }

   @Override
   public void initData() {
      RetrofitClient.execute(apiService.requestOilPrice(), new HomeOilCallback(this));
   }

   @Override
   public void initListener() {
      this.mViewCarNumberChuXianClick.setOnClickListener(this);
      this.mViewCarNumberWeiBaoClick.setOnClickListener(this);
      this.mViewCarBornInfoClick.setOnClickListener(this);
      this.mViewChangeOriCityClick.setOnClickListener(this);
      this.homeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // position indexes homeItems, the same list the adapter was given, so both must stay
            // in the same order.
            HomeItemBean bean = HomeFragment.this.homeItems.get(position);
            String title = bean.getTitle();
            // A null title throws here, before the switch.
            Objects.requireNonNull(title);
            // Each title maps to (buyType, showType, fromHome). For example, "查出险记录" opens with 2,
            // 1, 3. An unknown title opens nothing.
            switch (title) {
               case "新能源车况":
                  HomeFragment.this.openCarHistory(bean.getTitle(), 4, 1, 6);
                  break;
               case "查事故记录":
                  HomeFragment.this.openCarHistory(bean.getTitle(), 1, 1, 4);
                  break;
               case "查出险记录":
                  HomeFragment.this.openCarHistory(bean.getTitle(), 2, 1, 3);
                  break;
               case "查维保记录":
                  HomeFragment.this.openCarHistory(bean.getTitle(), 1, 1, 2);
                  break;
               case "历史车况":
                  HomeFragment.this.openCarHistory(bean.getTitle(), 4, 1, 5);
                  break;
               case "异常里程":
                  HomeFragment.this.openCarHistory(bean.getTitle(), 1, 1, 0);
                  break;
               case "涉诉排查":
                  HomeFragment.this.openActivity(EnforcementActivity.class);
                  break;
               case "车型识别":
                  Intent intent = new Intent(HomeFragment.this.activity, CarHistoryInfoActivity.class);
                  intent.putExtra("TITLE_TEXT", "车型识别");
                  intent.putExtra("JUMP_TYPE", 2);
                  HomeFragment.this.startActivity(intent);
                  break;
               default:
                  break;
            }

            // Logged for every tap, including an unmatched title; position 3 gives
            // "home_8_items_click_3".
            GeneralUtil.INSTANCE.onUMengClickEvent(HomeFragment.this.activity, "home_8_items_click_" + position);
         }
      });
   }

   @Override
   public void initView() {
      // Cached oil data as JSON. If it is missing or empty, binding is skipped and the price views
      // keep their layout defaults until the network reply arrives.
      String cached = CacheDiskStaticUtils.getString("HOME_BEAN_CACHE");
      if (!TextUtils.isEmpty(cached)) {
         this.bindOilData(GsonUtils.fromJson(cached, OilBean.Data.class));
      }

      // Four columns, so the eight items fill two rows.
      this.mRvHomeItems.setLayoutManager(new GridLayoutManager(this.activity, 4));
      this.homeItems = this.buildHomeItems();
      this.homeItemAdapter = new HomeItemAdapter(this.homeItems);
      this.mRvHomeItems.setAdapter(this.homeItemAdapter);
      this.allItems = new ArrayList<>();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.dialog != null) {
         this.dialog.dismiss();
      }

   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // When the fragment is shown again, the list is rebuilt and pushed to the adapter only if
      // its size differs from a fresh build; an equal size leaves the current list in place.
      if (!hidden && this.homeItems.size() != this.buildHomeItems().size()) {
         this.homeItems = this.buildHomeItems();
         this.homeItemAdapter.setList(this.homeItems);
      }

   }

   @Override
   public void onNormalClick(View view) {
   }

   @Override
   public void onSingleClick(View view) {
      // The intent is started only on the view_car_born_info path or for an id that matches no
      // branch; in that second case it starts with no extras. Every other branch returns before
      // startActivity.
      Intent intent = new Intent(this.activity, CarHistoryInfoActivity.class);
      int id = view.getId();
      if (id != R.id.view_car_born_info) {
         if (id != R.id.tv_car_number_info_id) {
            if (id != R.id.view_biandong) {
               if (id == R.id.iv_wb_jl) {
                  // Same target as the grid entries, but with showType 2 and fromHome 0.
                  this.openCarHistory("车牌号查出险", 2, 2, 0);
                  GeneralUtil.INSTANCE.onUMengClickEvent(this.activity, "click_home_2");
                  return;
               }
            } else {
               // Only shows the picker; nothing is opened or logged for this view.
               if (this.dialog != null) {
                  this.dialog.show();
               }

               return;
            }
         } else {
            this.openCarHistory("车牌号查维保", 1, 2, 0);
            GeneralUtil.INSTANCE.onUMengClickEvent(this.activity, "click_home_4");
            return;
         }
      } else {
         // JUMP_TYPE 2 is also the value the grid's "车型识别" entry sends.
         intent.putExtra("TITLE_TEXT", "车辆出厂信息查询");
         intent.putExtra("JUMP_TYPE", 2);
         GeneralUtil.INSTANCE.onUMengClickEvent(this.activity, "click_home_3");
      }

      this.startActivity(intent);
   }
}
