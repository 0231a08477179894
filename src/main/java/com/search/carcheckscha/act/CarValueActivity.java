/*
 * Shows a valuation report for a car passed in as JSON, asks the server for its value, and lets
 * the user switch between a sell view and a buy view and among grades A, B and C. initView parses
 * the intent extra into carBean and fills the header texts, then initData builds the request from
 * the same bean. Clicks go through normalClick to setMode, which resizes and restyles the two mode
 * cards, and to updateGrade, which writes the price and percentage for the chosen grade from
 * secondHandsData. mode, grade and shoucheHeight are shared state: setMode reuses the stored
 * grade, and updateGrade records it.
 */
package com.search.carcheckscha.act;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.search.carcheckscha.R;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.CarValueBean;
import com.search.carcheckscha.bean.SecondHandsValue;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.GeneralUtil;

import app.callback.CarValueCallback;

import java.util.HashMap;

/**
 * 车辆估值报告页
 */
public class CarValueActivity extends BaseActivity {
    @BindView(R.id.fm_maiche)
    public FrameLayout mFmMaiche;
    @BindView(R.id.fm_shouche)
    public FrameLayout mFmShouche;
    @BindView(R.id.tv_mainche)
    public TextView mTvMainche;
    @BindView(R.id.tv_shouche)
    public TextView mTvShouche;
    @BindView(R.id.group_has_info)
    public Group mGroupHasInfo;
    @BindView(R.id.tv_carname)
    public TextView mTvCarName;
    @BindView(R.id.tv_sellpintime)
    public TextView mTvSPTime;
    @BindView(R.id.tv_cardrivingmiles)
    public TextView mTvDrivingMiles;
    @BindView(R.id.tv_cardcity)
    public TextView mTvCity;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_price_percent)
    public TextView mTvPricePercent;
    @BindView(R.id.tv_grade_a)
    public TextView mTvGradeA;
    @BindView(R.id.tv_grade_b)
    public TextView mTvGradeB;
    @BindView(R.id.tv_grade_c)
    public TextView mTvGradeC;
    /**
     * Parsed from the PARAMES_BEAN extra; stays null when the extra is missing or empty, and then
     * initData sends no request.
     */
    public CarValueBean carBean;
    /**
     * Read by updateGrade for its sell and buy lists; no method in this class assigns it.
     */
    public SecondHandsValue.Data secondHandsData;
    /**
     * Fixed height of the buy card, captured the first time mode 2 is entered and then given to
     * whichever card is not selected; 0 means not yet captured.
     */
    public int shoucheHeight = 0;
    public int mode = 1;//模式1 卖车 2 收车
    /**
     * Last grade chosen; setMode passes it back to updateGrade, so switching mode keeps the same
     * grade.
     */
    public String grade = "A";

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_value;
    }

    @Override
    public void initView() {
        titleBar.setTitleText("车价报告");
        applyTitleBarStyle();

        String paramStr = getIntent().getStringExtra("PARAMES_BEAN");
        if (!TextUtils.isEmpty(paramStr)) {
            carBean = GsonUtils.fromJson(paramStr, CarValueBean.class);
            mTvCarName.setText(carBean.getCarName());
            mTvSPTime.setText("上牌时间：" + carBean.getPaiTime());
            mTvDrivingMiles.setText("行驶里程：" + carBean.getMileWan() + "公里");
            mTvCity.setText("上牌城市：" + carBean.getCityName());
        }
        showEmpty(null);
    }

    @Override
    public void initData() {
        if (carBean != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("city_id", carBean.getCityId());//城市id
            params.put("car_type", carBean.getCarTypeId());//车型id
            params.put("mileage", carBean.getDrivingMiles());//行驶里程
            params.put("reg_time", carBean.getLicenseTime());//上牌时间
            // The server gets a numeric flag, 1 when is4s is true and 0 otherwise.
            params.put("is_4s", carBean.is4s() ? 1 : 0);
            // color_id is optional: an empty or null id leaves the key out of the request instead
            // of sending a blank value.
            if (!TextUtils.isEmpty(carBean.getColorId())) {
                params.put("color_id", carBean.getColorId());//颜色id
            }
            // The request runs through RetrofitClient with a callback built on this activity;
            // nothing here waits for the reply.
            RetrofitClient.execute(apiService.evaluateCarValue(params), new CarValueCallback(this));
        }
    }

    @Override
    public void initListener() {
        mFmMaiche.setOnClickListener(this);
        mFmShouche.setOnClickListener(this);
        mTvGradeA.setOnClickListener(this);
        mTvGradeB.setOnClickListener(this);
        mTvGradeC.setOnClickListener(this);
    }

    @Override
    public void singeClick(View v) {

    }

    @Override
    public void normalClick(View v) {
        // Maps each of the five views registered in initListener to a mode or grade; any other id
        // is ignored.
        switch (v.getId()) {
            case R.id.fm_maiche:
                setMode(1);
                break;
            case R.id.fm_shouche:
                setMode(2);
                break;
            case R.id.tv_grade_a:
                updateGrade("A");
                break;
            case R.id.tv_grade_b:
                updateGrade("B");
                break;
            case R.id.tv_grade_c:
                updateGrade("C");
                break;
        }
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent event) {

    }

    public final void setMode(int newMode) {
        // Picking the active mode again does nothing; since mode starts at 1, the first click that
        // gets past this check is a switch to 2.
        if (newMode == mode) return;
        mode = newMode;
        // Any value other than 1 takes the buy branch.
        if (mode == 1) {
            //卖车：卖车卡片变大变成卖车估值
            mFmMaiche.setBackgroundResource(R.drawable.bg_mode_select);
            mFmShouche.setBackgroundResource(R.drawable.bg_shouche_mode_unselect);
            mTvMainche.setTextColor(ContextCompat.getColor(this, R.color.black27));
            mTvShouche.setTextColor(ContextCompat.getColor(this, R.color.white));

            // Both casts need the cards' parent to be a LinearLayout; another parent type throws
            // ClassCastException.
            LinearLayout.LayoutParams imParams = (LinearLayout.LayoutParams) mFmMaiche.getLayoutParams();
            imParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The selected card fills its parent's height and takes weight 0.55 against 0.45 for
            // the other, so spare space along the layout's axis splits 55:45.
            imParams.weight = 0.55f;
            mFmMaiche.setLayoutParams(imParams);

            LinearLayout.LayoutParams imShParams = (LinearLayout.LayoutParams) mFmShouche.getLayoutParams();
            // shoucheHeight is already set here, because this branch can only be reached again
            // after the else branch has run at least once.
            imShParams.height = shoucheHeight;
            imShParams.weight = 0.45f;
            mFmShouche.setLayoutParams(imShParams);
            updateGrade(grade);
        } else {
            //收车：收车卡片变大变成收车估值
            mFmMaiche.setBackgroundResource(R.drawable.bg_maiche_mode_unselect);
            mFmShouche.setBackgroundResource(R.drawable.bg_mode_select);
            mTvMainche.setTextColor(ContextCompat.getColor(this, R.color.white));
            mTvShouche.setTextColor(ContextCompat.getColor(this, R.color.black27));

            LinearLayout.LayoutParams imParams = (LinearLayout.LayoutParams) mFmShouche.getLayoutParams();
            // The buy card's original fixed height is saved before it is overwritten with
            // MATCH_PARENT, so it can be given back when mode 1 returns.
            if (shoucheHeight == 0) shoucheHeight = imParams.height;
            imParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            imParams.weight = 0.55f;
            mFmShouche.setLayoutParams(imParams);

            LinearLayout.LayoutParams imShParams = (LinearLayout.LayoutParams) mFmMaiche.getLayoutParams();
            // The sell card now shrinks to the buy card's saved height.
            imShParams.height = shoucheHeight;
            imShParams.weight = 0.45f;
            mFmMaiche.setLayoutParams(imShParams);
            // Reloads price and percentage for the same grade, now from the buy list.
            updateGrade(grade);
        }
    }

    /**
     * Shows the price and percentage for newGrade from the sell list (mode 1) or the buy list (mode
     * 2). secondHandsData must be set before this runs. newGrade must not be null, because the
     * switch below would throw.
     */
    public final void updateGrade(String newGrade) {
        if (mode == 1) {
            String price = null;
            String per = null;
            // Every entry is scanned, so if several share the grade the last match wins; with no
            // match price and per stay null and both views are cleared.
            for (SecondHandsValue.Data.SellValuate valuate : secondHandsData.getSellValuates()) {
                if (TextUtils.equals(valuate.getCondGrade(), newGrade)) {
                    if (ObjectUtils.isNotEmpty(valuate.getValues())) {
                        // Only the first value is used, with .00 appended, so a first value that
                        // prints as 120000 shows as 120000.00.
                        price = valuate.getValues().get(0) + ".00";
                    }
                    if (ObjectUtils.isNotEmpty(valuate.getValuePcts())) {
                        // Only the first percentage is used, formatted by percentFomate with %
                        // appended.
                        per = GeneralUtil.INSTANCE.percentFomate(valuate.getValuePcts().get(0)) + "%";
                    }
                }

            }
            mTvPrice.setText(price);
            mTvPricePercent.setText(per);
        } else {
            String price = null;
            String per = null;
            for (SecondHandsValue.Data.BuyValuate valuate : secondHandsData.getBuyValuates()) {
                if (TextUtils.equals(valuate.getCondGrade(), newGrade)) {
                    if (ObjectUtils.isNotEmpty(valuate.getValues())) {
                        price = valuate.getValues().get(0) + ".00";
                    }
                    if (ObjectUtils.isNotEmpty(valuate.getValuePcts())) {
                        per = GeneralUtil.INSTANCE.percentFomate(valuate.getValuePcts().get(0)) + "%";
                    }
                }
            }
            mTvPrice.setText(price);
            mTvPricePercent.setText(per);
        }
        // The grade is stored even if it matches no case below, and the next setMode call will
        // reuse it.
        this.grade = newGrade;
        // Exactly one of the three labels gets white text and the selected background; a grade
        // outside A, B and C leaves the highlight as it was.
        switch (newGrade) {
            case "A":
                mTvGradeA.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvGradeB.setTextColor(ContextCompat.getColor(this, R.color.black27));
                mTvGradeC.setTextColor(ContextCompat.getColor(this, R.color.black27));
                mTvGradeA.setBackgroundResource(R.drawable.grade_select);
                mTvGradeB.setBackgroundResource(R.drawable.grade_unselect);
                mTvGradeC.setBackgroundResource(R.drawable.grade_unselect);
                break;
            case "B":
                mTvGradeA.setTextColor(ContextCompat.getColor(this, R.color.black27));
                mTvGradeB.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvGradeC.setTextColor(ContextCompat.getColor(this, R.color.black27));
                mTvGradeA.setBackgroundResource(R.drawable.grade_unselect);
                mTvGradeB.setBackgroundResource(R.drawable.grade_select);
                mTvGradeC.setBackgroundResource(R.drawable.grade_unselect);
                break;
            case "C":
                mTvGradeA.setTextColor(ContextCompat.getColor(this, R.color.black27));
                mTvGradeB.setTextColor(ContextCompat.getColor(this, R.color.black27));
                mTvGradeC.setTextColor(ContextCompat.getColor(this, R.color.white));
                mTvGradeA.setBackgroundResource(R.drawable.grade_unselect);
                mTvGradeB.setBackgroundResource(R.drawable.grade_unselect);
                mTvGradeC.setBackgroundResource(R.drawable.grade_select);
                break;
        }
    }
}
