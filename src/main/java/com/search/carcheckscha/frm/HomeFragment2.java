/*
 * Runs a home screen with a four-column grid of report entries and six image shortcuts, and turns
 * each tap into the launch of a report or tool activity. initView builds the grid list and its
 * adapter. initListener must run after it, because it attaches the item-click handler to that
 * adapter and registers this fragment as click listener on the bound images. Most taps go through
 * openCarInfo, which puts a title and three integers into an intent for CarHistoryInfoActivity.
 * Home data is requested in initData and again on every handler message, and the responses go to
 * HomeDataCallback.
 */
package com.search.carcheckscha.frm;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.search.carcheckscha.R;
import com.search.carcheckscha.act.AppraisementCarValueActivity;
import com.search.carcheckscha.act.CarHistoryInfoActivity;
import com.search.carcheckscha.act.EnforcementActivity;
import com.search.carcheckscha.adp.HomeItemAdapter;
import com.search.carcheckscha.base.BaseFragment;
import com.search.carcheckscha.bean.HomeItemBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.GeneralUtil;

import java.util.ArrayList;

import callback.HomeDataCallback;

public class HomeFragment2 extends BaseFragment {


    /**
     * These are injected by HomeFragment2_ViewBinding, which throws if any of these ids is absent
     * from the inflated layout; initListener gives each of the six image fields this fragment as
     * its click listener.
     */
    @BindView(R.id.iv_chuxian_jl)
    public ImageView IvChuxianJl;
    @BindView(R.id.iv_ycl_c)
    public ImageView IvYCLC;
    @BindView(R.id.iv_ycl_c_jl)
    public ImageView IvYCLCJl;
    @BindView(R.id.iv_xny)
    public ImageView IvXNY;
    @BindView(R.id.iv_l_gd_pei)
    public ImageView IvIVGDPei;
    @BindView(R.id.iv_gujia)
    public ImageView IvGujia;
    @BindView(R.id.banner_image)
    public ImageView mBannerImage;
    @BindView(R.id.rv_home_items)
    public RecyclerView mRvHomeItems;

    //首页item
    public HomeItemAdapter homeAdapter;
    /**
     * This is the same list the adapter was built from, and the item-click handler reads entries
     * by adapter position, so this field and the adapter's data must be replaced together, as
     * onHiddenChanged does.
     */
    public ArrayList<HomeItemBean> homeItems;


    /**
     * These are integer codes passed as intent extras; the new-energy entries pass 6 as a literal
     * instead.
     */
    private static final int ZERO_VALUE = 0;
    private static final int ONE_VALUE = 1;
    private static final int TWO_VALUE = 2;
    private static final int THREE_VALUE = 3;

    private static final int FOUR_VALUE = 4;
    private static final int FIVE_VALUE = 5;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message contents are ignored; this simply repeats the home-data request made in
        // initData.
        RetrofitClient.execute(ApiRequests.getHomeData(), new HomeDataCallback(this));
    }

    @Override
    public void initView() {

        // Four columns, so the four entries from createHomeItems fill exactly one row.
        mRvHomeItems.setLayoutManager(new GridLayoutManager(activity, 4) );

        homeItems = createHomeItems();
        homeAdapter = new HomeItemAdapter(homeItems);

        mRvHomeItems.setAdapter(homeAdapter);
    }

    @Override
    public void initData() {
        // The callback is constructed with this fragment, so the response handling is tied to this
        // instance.
        RetrofitClient.execute(ApiRequests.getHomeData(), new HomeDataCallback(this));



    }




    @Override
    public void initListener() {

        IvYCLCJl.setOnClickListener(this);
        IvChuxianJl.setOnClickListener(this);
        IvYCLC.setOnClickListener(this);
        IvXNY.setOnClickListener(this);
        IvIVGDPei.setOnClickListener(this);
        IvGujia.setOnClickListener(this);

        // homeAdapter is created in initView, so calling this before initView would throw
        // NullPointerException.
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeItemBean bean = homeItems.get(position);
            // The switch matches the displayed title, not the position. Only 维保记录, 出险记录, 历史车况 and
            // 车型识别 exist in the current list, and a title with no matching case opens nothing.
            switch (bean.getTitle()) {

                case "异常里程":
                    openCarInfo(bean.getTitle(), ONE_VALUE, ONE_VALUE, ZERO_VALUE);
                    break;

                case "新能源车况":
                    openCarInfo(bean.getTitle(), FOUR_VALUE, ONE_VALUE, 6);
                    break;

                case "维保记录":
                    // For 维保记录 the intent carries TITLE_TEXT 维保记录, CONFIRM_ORDER_BUY_TYPE 1,
                    // SHOW_TYPE 1 and FROM_HOME 2.
                    openCarInfo(bean.getTitle(), ONE_VALUE, ONE_VALUE, TWO_VALUE);
                    break;

                case "出险记录":
                    openCarInfo(bean.getTitle(), TWO_VALUE, ONE_VALUE, ONE_VALUE);
                    break;

                case "查事故记录":
                    openCarInfo(bean.getTitle(), ONE_VALUE, ONE_VALUE, FOUR_VALUE);
                    break;

                case "车型识别":
                    // This intent is built by hand rather than through openCarInfo, so it sends
                    // JUMP_TYPE 2 and TITLE_OF_CARINFO instead of CONFIRM_ORDER_BUY_TYPE and
                    // SHOW_TYPE.
                    Intent intent2 = new Intent(activity, CarHistoryInfoActivity.class);
                    intent2.putExtra("TITLE_TEXT", "车型识别");
                    intent2.putExtra("JUMP_TYPE", ONE_VALUE + ONE_VALUE);
                    intent2.putExtra("FROM_HOME", FIVE_VALUE);
                    intent2.putExtra("TITLE_OF_CARINFO", "车型识别报告");
                    startActivity(intent2);
                    break;

                case "历史车况":
                    openCarInfo(bean.getTitle(), FOUR_VALUE, ONE_VALUE, THREE_VALUE);
                    break;

                case "涉诉排查":
                    openActivity(EnforcementActivity.class);
                    break;

            }
            // This runs after every tap, matched or not; a tap at position 2 reports the event
            // name home_8_items_click_2.
            GeneralUtil.INSTANCE.onUMengClickEvent(activity, "home_8_items_click_"+position);
        });
    }

    @Override
    public void onSingleClick(View v) {
        // The switch is keyed by view id; the image shortcuts land here because initListener set
        // this fragment as their click listener.
        switch (v.getId()) {

            case R.id.view_car_born_info://车辆出厂信息
                Intent bornInfoIntent = new Intent(activity, CarHistoryInfoActivity.class);
                bornInfoIntent.putExtra("TITLE_TEXT", "车辆出厂信息查询");
                bornInfoIntent.putExtra("JUMP_TYPE", TWO_VALUE);
                startActivity(bornInfoIntent);
                break;
            case R.id.iv_ycl_c://查异常里程
               openCarInfo("查异常里程" ,ONE_VALUE, ONE_VALUE,FOUR_VALUE);
                break;
            case R.id.iv_xny://新能源车况
                openCarInfo("新能源车况" ,FOUR_VALUE, ONE_VALUE, 6);
                break;
            case R.id.iv_chuxian_jl://查出险记录
                openCarInfo("查出险记录" , TWO_VALUE, ONE_VALUE,ONE_VALUE);
                break;
            case R.id.iv_l_gd_pei://查高低配
                // Like the 车型识别 grid entry, this passes JUMP_TYPE and TITLE_OF_CARINFO rather than
                // the extras openCarInfo sets.
                Intent intent = new Intent(activity, CarHistoryInfoActivity.class);
                intent.putExtra("TITLE_TEXT", "查高低配");
                intent.putExtra("JUMP_TYPE", TWO_VALUE);
                intent.putExtra("FROM_HOME", FIVE_VALUE);
                intent.putExtra("TITLE_OF_CARINFO", "查高低配报告");
                startActivity(intent);
                break;
            case R.id.iv_ycl_c_jl:
                openCarInfo("查维保记录" , ONE_VALUE, ONE_VALUE,ZERO_VALUE);
                break;
            case R.id.iv_gujia://二手车评估
                openActivity(AppraisementCarValueActivity.class);
                break;
            case R.id.tv_car_number_info_id://车牌号查维保
                openCarInfo("车牌号查维保" , ONE_VALUE,TWO_VALUE,ZERO_VALUE);
                break;

            case R.id.iv_wb_jl://车牌号查出险
                openCarInfo("车牌号查出险" , TWO_VALUE,TWO_VALUE,ZERO_VALUE);
                break;


        }
    }

    @Override
    public void onNormalClick(View v) {



    }

    /**
     * Each call returns a fresh list of four entries, and onHiddenChanged uses its size as the
     * expected count.
     */
    public final ArrayList<HomeItemBean> createHomeItems() {
        ArrayList<HomeItemBean> list = new ArrayList<>();
        list.add(new HomeItemBean("维保记录", R.mipmap.ic_jilu_4x, 1));
        list.add(new HomeItemBean("出险记录", R.mipmap.ic_jilu_3x, 1));
        list.add(new HomeItemBean("历史车况", R.mipmap.ic_jilu_2x, 1));
        list.add(new HomeItemBean("车型识别", R.mipmap.ic_yanzhen_x, 1));
        return list;
    }

    /**
     * Each argument is stored under a fixed extra key, so renaming a key changes what
     * CarHistoryInfoActivity is given.
     */
    public final void openCarInfo( String title, int type, int showType, int fromHome){
        Intent intent = new Intent(activity, CarHistoryInfoActivity.class);
        intent.putExtra("TITLE_TEXT", title);
        intent.putExtra("CONFIRM_ORDER_BUY_TYPE", type);
        intent.putExtra("SHOW_TYPE", showType);
        intent.putExtra("FROM_HOME", fromHome);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is rebuilt only when the fragment becomes visible and the current list size
        // differs from a fresh build. For example, a list holding three entries would be replaced
        // by four, while a list holding four is left as it is.
        if (!hidden && homeItems.size() != createHomeItems().size()) {
            homeItems = createHomeItems();
            homeAdapter.setList(homeItems);

        }
    }

    /**
     * Message events are ignored by this screen.
     */
    @Override
    public void handleMessageEvent(BaseMessageEvent event) {

    }
}
