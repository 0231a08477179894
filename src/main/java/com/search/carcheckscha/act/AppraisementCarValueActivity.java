/*
 * Collects the inputs for a car valuation (city, model, licence date, mileage, colour and a
 * 4S-store switch) and starts CarValueActivity with them packed as JSON. initView builds the date
 * picker, the two-level city picker and the colour dialog, and initListener must follow it because
 * it sets the colour callback on that dialog. Each picker or returned result writes both a visible
 * label and a matching id field, and the title-bar reset clears both. The check button validates
 * in a fixed order, then either launches the valuation or, when neither App flag is set, shares
 * the app download instead.
 */
package com.search.carcheckscha.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.search.carcheckscha.App;
import com.search.carcheckscha.R;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.AllCitysBean;
import com.search.carcheckscha.bean.BackBeanCarIds;
import com.search.carcheckscha.bean.CarValueBean;
import com.search.carcheckscha.bean.ColorBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.SPUtils;
import com.search.carcheckscha.util.ShareUtil;
import com.search.carcheckscha.util.Tos;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.dialog.CarColorDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

public class AppraisementCarValueActivity extends BaseActivity {
    @BindView(R.id.view_city_pick_click)
    public View mViewCityPickClick;
    @BindView(R.id.view_car_type_pick_click)
    public View mViewCarTypePickClick;
    @BindView(R.id.view_on_license_pick_click)
    public View mViewOnLicensePickClick;
    @BindView(R.id.view_car_color_pick_click)
    public View mViewCarColorPickClick;
    @BindView(R.id.mtv_on_license_time)
    public TextView mtvOnLicenseTime;
    @BindView(R.id.tv_city_name)
    public TextView mTvCityName;
    @BindView(R.id.btn_check_value)
    public TextView mBtnCheckValue;
    @BindView(R.id.tv_selected_color)
    public TextView mTvSelectedColor;
    @BindView(R.id.tv_selected_car_name)
    public TextView mTvSelectedCarName;
    @BindView(R.id.et_driving_miles)
    public EditText mEtDrivingMiles;
    @BindView(R.id.switch_4s)
    public Switch mSwitch4s;
    @BindView(R.id.tv_share_tip)
    public TextView mTvShareTip;

    /**
     * Built once in initView and only shown on tap; its listener is the one place that fills
     * licenseDate.
     */
    public TimePickerView timePicker;
    /**
     * Two-level picker: the first wheel lists the provinces of cityList and the second the cities
     * of the chosen province.
     */
    public OptionsPickerView cityPicker;
    /**
     * Province entries, each carrying its own city list; the picker positions reported to
     * citySelectListener index straight into this list.
     */
    public List<AllCitysBean.Data> cityList;
    public CarColorDialog colorDialog;

    /**
     * cityId, carTypeId, licenseDate and carColorId start null and are filled by the city picker,
     * the model result, the date picker and the colour dialog. The reset button sets them back to
     * null.
     */
    public String cityId;
    public String carTypeId;
    public String licenseDate;//上牌时间
    /**
     * Written only when the check button passes validation, from the mileage field divided by
     * 10000.
     */
    public String drivingMiles;//行驶里程（单位：公里/万公里）
    public String carColorId;
    /**
     * Copied from mSwitch4s only on a successful check, so until then it does not follow the
     * switch.
     */
    public boolean is4sStore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraisement_car_value;
    }

    @Override
    public void initView() {
        titleBar.setTitleText("查车价");
        applyTitleBarStyle();
        titleBar.setRightTitleText("重置");
        // The share tip shows while App.ready is false, which is when the check button may fall
        // back to sharing the download.
        mTvShareTip.setVisibility(!App.ready ? View.VISIBLE : View.GONE);

        // Shows the picked date as year, month and day with Chinese unit characters and no zero
        // padding, and keeps licenseDate in compact yyyyMMdd form for the request.
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, so March arrives as 2 and is shown as 3.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                String showTime = new StringBuilder().append(year).append("年").append(month).append("月").append(day).append("日").toString();
                mtvOnLicenseTime.setText(showTime);
                mtvOnLicenseTime.setTextColor(ContextCompat.getColor(AppraisementCarValueActivity.this, R.color.color_00c5fe));

                // Unlike the label above, this string pads month and day to two digits.
                licenseDate = DateFormat.format("yyyyMMdd", calendar).toString();
            }
        };
        PickerOptions timePickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        timePickerOptions.timeSelectListener = timeSelectListener;
        timePickerOptions.context = this;
        timePickerOptions.textContentTitle = "上牌时间";
        timePickerOptions.textColorTitle = ContextCompat.getColor(this, R.color.color_ff2639);
        timePickerOptions.textColorCancel = ContextCompat.getColor(this, R.color.color_666666);
        timePickerOptions.textColorConfirm = ContextCompat.getColor(this, R.color.color_picker_confirm);
        // Nine visible rows, and the wheels wrap around past the ends of their lists; the city
        // picker below uses the same settings.
        timePickerOptions.itemsVisibleCount = 9;
        timePickerOptions.cyclic = true;
        timePicker = new TimePickerView(timePickerOptions);

        // The same list feeds setPicker below and the select callback, so the two must stay in the
        // same order.
        cityList = GeneralUtil.INSTANCE.getAllCityBeans();
        OnOptionsSelectListener citySelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the province in cityList and option2 the city inside it.
                // options3 is unused because no third level is given to setPicker.
                AllCitysBean.Data item = cityList.get(options1);
                AllCitysBean.Data.City city = item.getCity().get(option2);
                mTvCityName.setTextColor(ContextCompat.getColor(AppraisementCarValueActivity.this, R.color.color_00c5fe));
                mTvCityName.setText(item.getName() + "  " + city.getName());
                cityId = city.getCity_id();
            }
        };
        PickerOptions cityPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        cityPickerOptions.context = this;
        cityPickerOptions.optionsSelectListener = citySelectListener;
        cityPickerOptions.textContentTitle = "所在城市";
        cityPickerOptions.textColorTitle = ContextCompat.getColor(this, R.color.color_ff2639);
        cityPickerOptions.textColorCancel = ContextCompat.getColor(this, R.color.color_666666);
        cityPickerOptions.textColorConfirm = ContextCompat.getColor(this, R.color.color_picker_confirm);
        cityPickerOptions.itemsVisibleCount = 9;
        cityPickerOptions.cyclic = true;
        cityPicker = new OptionsPickerView(cityPickerOptions);
        // The second level must line up with cityList: entry i is the city list of province i,
        // which is what option2 indexes in the callback.
        ArrayList<List<AllCitysBean.Data.City>> secondList = new ArrayList<>();
        for (AllCitysBean.Data item : cityList) {
            secondList.add(item.getCity());
        }
        // Passing null as the third level gives a two-wheel picker.
        cityPicker.setPicker(cityList, secondList, null);

        // Created here so that initListener can set its listener.
        colorDialog = new CarColorDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewCityPickClick.setOnClickListener(this);
        mViewCarTypePickClick.setOnClickListener(this);
        mViewOnLicensePickClick.setOnClickListener(this);
        mViewCarColorPickClick.setOnClickListener(this);
        mBtnCheckValue.setOnClickListener(this);
        titleBar.setRightClickListener(this);
        // The dialog writes the picked colour's name and id back through this callback.
        colorDialog.listener = new CarColorCallback(this);
    }

    @Override
    public void singeClick(View v) {
        // Dispatches on the tapped view's id. The reset case uses the id of the title bar's right
        // text, which initView labels "重置".
        switch (v.getId()) {
            case R.id.view_city_pick_click:
                // Hides any keyboard left open by the mileage field before the picker is shown.
                KeyboardUtils.hideSoftInput(AppraisementCarValueActivity.this);
                cityPicker.show();
                break;
            case R.id.view_car_type_pick_click:
                // Choosing a model needs a login; otherwise the login flow starts and nothing is
                // picked. The chosen model comes back as BACK_BEAN JSON and is read in
                // handleActivityResult.
                if (SPUtils.INSTANCE.getAppIsLogin()) {
                    Intent carTypeIntent = new Intent(this, BrandCarListActivity.class);
                    resultLauncher.launch(carTypeIntent);
                } else {
                    App.Companion.startAuthLogin();
                }
                break;
            case R.id.view_on_license_pick_click:
                KeyboardUtils.hideSoftInput(AppraisementCarValueActivity.this);
                timePicker.show();
                break;
            case R.id.view_car_color_pick_click:
                colorDialog.show();
                break;
            // Returns every label to its grey placeholder and every stored value to null or false,
            // so the next check starts from nothing.
            case R.id.titleBarRightText:
                mTvCityName.setTextColor(ContextCompat.getColor(this, R.color.color_d0d0d0));
                mTvCityName.setText("请选择城市");
                mTvSelectedCarName.setText("请选择车型");
                mTvSelectedCarName.setTextColor(ContextCompat.getColor(this, R.color.color_d0d0d0));
                mtvOnLicenseTime.setText("请选择上牌时间");
                mtvOnLicenseTime.setTextColor(ContextCompat.getColor(this, R.color.color_d0d0d0));
                mEtDrivingMiles.setText(null);
                mTvSelectedColor.setText("请选择颜色");
                mTvSelectedColor.setTextColor(ContextCompat.getColor(this, R.color.color_d0d0d0));
                mSwitch4s.setChecked(false);
                cityId = null;
                carTypeId = null;
                licenseDate = null;
                drivingMiles = null;
                carColorId = null;
                is4sStore = false;
                break;
            case R.id.btn_check_value:
                if (SPUtils.INSTANCE.getAppIsLogin()) {
                    boolean isCheckData = true;
                    // Checks run in the order city, model, licence date, mileage, and only the
                    // first missing item gets a toast. Colour is not checked, so carColorId may
                    // still be null in the request.
                    if (TextUtils.isEmpty(cityId)) {
                        isCheckData = false;
                        Tos.INSTANCE.showToastShort("请选择城市");
                    } else if (TextUtils.isEmpty(carTypeId)) {
                        isCheckData = false;
                        Tos.INSTANCE.showToastShort("请选择车型");
                    } else if (TextUtils.isEmpty(licenseDate)) {
                        isCheckData = false;
                        Tos.INSTANCE.showToastShort("请选择上牌时间");
                    } else if (TextUtils.isEmpty(mEtDrivingMiles.getText())) {
                        isCheckData = false;
                        Tos.INSTANCE.showToastShort("请输入行驶里程");
                    } else {
                        // Converts kilometres to units of 10,000 km as text: an input of "125000"
                        // gives 12.5f and the string "12.5".
                        drivingMiles = String.valueOf(Integer.valueOf(mEtDrivingMiles.getText().toString().trim()) / 10000f);
                        is4sStore = mSwitch4s.isChecked();
                    }
                    if (isCheckData) {
                        // enabled is cleared after the launch, so it lets through one
                        // valuation. Without either flag, the download share runs instead.
                        if (App.ready || App.enabled) {
                            Intent carValueIntent = new Intent(this, CarValueActivity.class);
                            // Besides the ids, the bean carries the texts currently shown for
                            // model, mileage, licence date and city, in that order after
                            // is4sStore.
                            CarValueBean carValueBean = new CarValueBean(cityId, carTypeId, licenseDate, drivingMiles, carColorId, is4sStore, mTvSelectedCarName.getText().toString(), mEtDrivingMiles.getText().toString(), mtvOnLicenseTime.getText().toString(), mTvCityName.getText().toString());
                            // The receiving screen must read the extra under the same key,
                            // "PARAMES_BEAN".
                            carValueIntent.putExtra("PARAMES_BEAN", GsonUtils.toJson(carValueBean));
                            startActivity(carValueIntent);
                            App.enabled = false;
                        } else {
                            ShareUtil.INSTANCE.shareAppDownload(this);
                        }
                    }
                } else {
                    App.Companion.startAuthLogin();
                }
                break;
        }
    }

    @Override
    public void normalClick(View v) {

    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent means no model came back, and the current model and carTypeId stay as they
        // were.
        if (data != null) {
            // Parses the JSON that BrandCarListActivity puts under BACK_BEAN, which holds brand
            // and model ids and names.
            BackBeanCarIds backBeanCarIds = GsonUtils.fromJson(data.getStringExtra("BACK_BEAN"), BackBeanCarIds.class);
            mTvSelectedCarName.setText(backBeanCarIds.getBackName2());
            mTvSelectedCarName.setTextSize(12f);
            mTvSelectedCarName.setTextColor(ContextCompat.getColor(AppraisementCarValueActivity.this, R.color.color_00c5fe));
            // Prefers the second id and falls back to the first when the second is empty.
            carTypeId = backBeanCarIds.getBackId2();
            if (TextUtils.isEmpty(carTypeId)) {
                carTypeId = backBeanCarIds.getBackId1();
            }
        }
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent messageEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hands CarColorDialog the screen whose colour label and carColorId its confirm button fills.
     */
    public static class CarColorCallback implements CarColorDialog.CarColorListener {
        public final AppraisementCarValueActivity activity;

        public CarColorCallback(AppraisementCarValueActivity activity) {
            this.activity = activity;
        }

        public AppraisementCarValueActivity getActivity() {
            return activity;
        }
    }
}
