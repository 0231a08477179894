/*
 * Drives a car-lookup entry screen where the user enters a 17-character VIN or, in plate mode, an
 * 8-cell licence plate, then either starts a paid query or opens a report screen. initView builds
 * the input header, demo report headers and dialogs from the intent extras, and initListener wires
 * the text watcher, the plate keyboard and the recognition-choice dialog. Submitting with jumpType
 * 0 goes through checkRepeatOrder, whose callback either warns about an existing order or calls
 * continueToPurchase. Photo recognition runs through permission callbacks into recognizeVin, which
 * fills the VIN input from the OCR JSON. showType, buyType and jumpType are read once in initView
 * and steer every later branch.
 */
package com.search.carcheckscha.act;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.CarHistoryTextCallback;
import app.callback.CarHistoryVinCallback;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.search.carcheckscha.App;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.CarPlateAdapter;
import com.search.carcheckscha.adp.MaintenanceItemAdapter;
import com.search.carcheckscha.adp.MilesItemAdapter;
import com.search.carcheckscha.adp.UserExampleAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.BaiDuDrivingLicenseBean;
import com.search.carcheckscha.bean.BaiDuVinResultBean;
import com.search.carcheckscha.bean.CarPlateInputBean;
import com.search.carcheckscha.bean.MaintenanceListBean;
import com.search.carcheckscha.bean.RepeatOrderBean;
import com.search.carcheckscha.bean.UserExampleItem;
import com.search.carcheckscha.contract.PhotoActResultContract;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.FilePathUtils;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.GlideUtil;
import com.search.carcheckscha.util.LogU;
import com.search.carcheckscha.util.SPUtils;
import com.search.carcheckscha.util.ShareUtil;
import com.search.carcheckscha.util.Tos;
import com.search.carcheckscha.widget.AnmiFackBuyView;
import com.search.carcheckscha.widget.EditTextWithBoard;
import com.search.carcheckscha.widget.FocusLinearLayoutManager;

import app.dialog.MessageDialog;
import app.dialog.PayChoiceDialog;
import app.dialog.PayDialog;
import app.dialog.ProvinceKeyboardDialog;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.OcrRequestParams;

import image.ImageCompressor;
import recognize.OcrResultCallback;


import transform.UpperCaseTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 输入车架号进行查询
 */
public class CarHistoryInfoActivity extends BaseActivity {

    @BindView(R.id.anmiFackBuyView)
    public AnmiFackBuyView anmiFackBuyView;

    /**
     * Assigned near the end of initView and used only for the repeat-order prompt; the clipboard
     * prompt in onHandlerMessage builds its own dialog.
     */
    public MessageDialog confirmDialog; //确认对话框
    /**
     * 车牌输入适配器
     */
    public CarPlateAdapter plateAdapter;

    /**
     * 车型显示类型   1 = vin查询车型  2= 车牌查询
     */
    public int showType;

    public static final int ZERO_VALUE = 0;

    /**
     * VIN输入框
     */
    public EditTextWithBoard vinInput;
    @BindView(R.id.rv_ylreport)
    public RecyclerView mRvYlreport;
    /**
     * Grid of eight plate cells, visible only when showType is 2; each cell's text comes from
     * keyboardPopup.
     */
    public RecyclerView plateRecyclerView;
    /**
     * 清除
     */
    public ImageView clearButton;
    /**
     * Tap target that empties the VIN input; the text watcher shows it only while the input holds
     * text.
     */
    public View clearArea;
    /**
     * 提交按钮
     */
    public TextView submitButton2;
    /**
     * 打开识别方式弹窗
     */
    public View helpButton;
    /**
     * 输入提示文本
     */
    public TextView inputHint;
    /**
     * Lives in the inflated header; message 189 hides it.
     */
    public View loadingView;

    /**
     * Set from the joined plate cells on submit in plate mode and read by continueToPurchase and
     * the repeat-order message.
     */
    public String plateNumber;
    /**
     * Assigned on submit only when jumpType is 0, and read later by continueToPurchase and the
     * repeat-order message.
     */
    public String vinCode;
    /**
     * 拍照后缓存的文件地址
     */
    public String imagePath;

    /**
     * 购买弹窗
     */
    public PayDialog orderDialog;

    /**
     * 识别方式选择弹窗
     */
    public PayChoiceDialog moreDialog;
    /**
     * 1:维保 2:出险 3:全面排查 4:历史车况
     */
    public int buyType;
    /**
     * 0 = 下单查询，其他 = 跳转车型识别报告列表
     */
    public int jumpType;

    /**
     * 1 sends the photo to VIN-code OCR in recognizeVin; any other value uses the driving-licence
     * route. Saved across recreation with imagePath.
     */
    public int recognizeMode;

    /**
     * Launched with 1 once storage permission is granted; its callback resolves the picked Uri to
     * a file path.
     */
    public ActivityResultLauncher<Integer> photoPickLauncher;

    /**
     * 自定义键盘弹窗
     */
    public ProvinceKeyboardDialog keyboardPopup;

    /**
     * 当前光标位置
     */
    public int currentPlateIndex;
    /**
     * Lets onResume schedule the clipboard check only on the first resume.
     */
    public boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.act_car_info;
    }

    /**
     * Reads the intent extras, inflates the input header and the demo headers and footer into
     * mRvYlreport, and creates the dialogs that later handlers rely on.
     */
    @Override
    public void initView() {
        setTitleBarVisible(true);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Title comes from the TITLE_TEXT extra; the right-hand title text opens WhatVinActivity
        // through singeClick.
        titleBar.setTitleText(getIntent().getStringExtra("TITLE_TEXT"));
        titleBar.setTitleBarColorType(1);
        // 0 means submit runs the repeat-order and purchase flow; any other value opens the report
        // list directly.
        jumpType = getIntent().getIntExtra("JUMP_TYPE",0);
        titleBar.setRightTitleText("VIN?");
        // Defaults to 1, VIN mode, when the extra is absent.
        showType = getIntent().getIntExtra("SHOW_TYPE", 1);
        //来源首页
        int fromHome = getIntent().getIntExtra("FROM_HOME", 0);
        // Defaults to 1, which selects the maintenance sample in singeClick and is sent as the
        // order type.
        buyType = getIntent().getIntExtra("CONFIRM_ORDER_BUY_TYPE", 1);

        FocusLinearLayoutManager linearLayoutManager = new FocusLinearLayoutManager(this);
        mRvYlreport.setLayoutManager(linearLayoutManager);
        ArrayList<MaintenanceListBean.Data.MainInstain> maintenanceList = GeneralUtil.INSTANCE.getDemoData(buyType);
        MaintenanceItemAdapter maintenanceItemAdapter = new MaintenanceItemAdapter(maintenanceList);
        List<UserExampleItem> userExampleItemListData = GeneralUtil.INSTANCE.getUserExampleItemListData();
        UserExampleAdapter userExampleAdapter = new UserExampleAdapter(userExampleItemListData);
        // Inflated without a parent and attached later as the first adapter header, so every view
        // below must be looked up from headView, not from the activity.
        View headView = View.inflate(this, R.layout.act_car_info_headview, null);
        vinInput = headView.findViewById(R.id.vinInput);
        clearButton = headView.findViewById(R.id.clear_button);
        clearArea = headView.findViewById(R.id.clear_area);
        submitButton2 = headView.findViewById(R.id.submit_button2);
        helpButton = headView.findViewById(R.id.help_button);
        inputHint = headView.findViewById(R.id.input_hint);
        //加载中控件
        loadingView = headView.findViewById(R.id.loading_view);
        plateRecyclerView = headView.findViewById(R.id.plate_recyclerview);
        headView.findViewById(R.id.controlView).setOnClickListener(this);

        final View viewLine = headView.findViewById(R.id.viewLine);
        final Group groupExample = headView.findViewById(R.id.groupExample);
        final TextView textTitle2 = headView.findViewById(R.id.textTitle2);
        TextView text_vip = headView.findViewById(R.id.text_vip);
        TextView tvHuodong = headView.findViewById(R.id.tv_huodong);
        // The VIP label only appears for jumpType 2, and even then only while ready is false.
        if (jumpType==2) {
            text_vip.setVisibility(App.ready ? View.GONE:View.VISIBLE);
        }else
            text_vip.setVisibility(View.GONE);
        // VIN mode shows the example group and hides the plate grid; plate mode does the reverse
        // and lengthens viewLine to 230dp. Other values leave the layout defaults.
        if (showType == 1) {
            textTitle2.setText("我要查询");
            groupExample.setVisibility(View.VISIBLE);
            plateRecyclerView.setVisibility(View.GONE);
        } else if (showType == 2) {
            textTitle2.setText("输入您的车牌号");
            groupExample.setVisibility(View.GONE);
            //修改下底部距离
            final ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(230);
            viewLine.setLayoutParams(layoutParams);
            plateRecyclerView.setVisibility(View.VISIBLE);
        }
        // Eight columns for eight cells puts the whole plate in one row.
        plateRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        List<CarPlateInputBean> list = new ArrayList<>();
        // showType 2 on a cell marks the cursor position, so the first cell starts selected,
        // matching currentPlateIndex 0.
        for (int i = 0; i < 8; i++) {
            CarPlateInputBean bean = new CarPlateInputBean(1, "");
            if (i == 0) {
                bean.setShowType(2);
            }
            list.add(bean);
        }
        plateAdapter = new CarPlateAdapter(list);
        plateRecyclerView.setAdapter(plateAdapter);
        ImageView imgHeaderBg = headView.findViewById(R.id.imgHeaderBg);

        // Values 1 to 6 pick a header background; any other value keeps the one from the layout.
        switch (fromHome) {
            case 1:
                imgHeaderBg.setBackgroundResource(R.mipmap.bg_browse);
                break;
            case 2:
                imgHeaderBg.setBackgroundResource(R.mipmap.bg_qq);
                break;
            case 3:
                imgHeaderBg.setBackgroundResource(R.mipmap.bg_more);
                break;
            case 4:
                imgHeaderBg.setBackgroundResource(R.mipmap.bg_update);
                break;
            case 5:
                imgHeaderBg.setBackgroundResource(R.mipmap.bg_mileage);
                break;
            case 6:
                imgHeaderBg.setBackgroundResource(R.mipmap.bg_paqi);
                break;
            default:
                break;
        }
        tvHuodong.setVisibility(View.GONE);
        //里程信息视图，只做初始化，不加入列表
        View carInfoView = View.inflate(this, R.layout.activity_maintenance_header_demo, null);
        ImageView imgCarLogo = carInfoView.findViewById(R.id.iv_demo_car_logo);
        TextView textCarName = carInfoView.findViewById(R.id.tv_demo_car_name);
        TextView textReportDate = carInfoView.findViewById(R.id.tv_demo_report_date);
        RecyclerView milesRecyclerView = carInfoView.findViewById(R.id.rv_demo_mail);
        TextView textMilesSection = carInfoView.findViewById(R.id.tv_demo_mail_section);
        TextView textMilesDate = carInfoView.findViewById(R.id.tv_demo_mail_date);
        View milesContainer = carInfoView.findViewById(R.id.view_demo_mail);
        TextView textMilesTitle = carInfoView.findViewById(R.id.tv_demo_mail_title);
        Group groupMiles = carInfoView.findViewById(R.id.group_demo_mail);
        textMilesTitle.setText("合理里程");
        milesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The demo mileage data fills carInfoView, which never reaches the list.
        MaintenanceListBean.Data.Mail carMilesInfo = GeneralUtil.INSTANCE.getCarMilesInfo();
        milesRecyclerView.setAdapter(new MilesItemAdapter(carMilesInfo.getMail_list()));
        textMilesSection.setText("合理里程区间：" + carMilesInfo.getMail_section().getLower() + "-"
                + carMilesInfo.getMail_section().getUpper() + "公里");
        textMilesDate.setText("截止" + carMilesInfo.getMail_section().getDate());
        //按里程条数调整高度
        ViewGroup.LayoutParams milesLayoutParams = milesContainer.getLayoutParams();
        int itemHeight = SizeUtils.dp2px(40);
        // Grows the box by 40dp per mileage row on a 90dp base; for example three rows give 90dp +
        // 120dp, about 210dp once converted to pixels.
        int listHeight = carMilesInfo.getMail_list().size() * itemHeight;
        milesLayoutParams.height = SizeUtils.dp2px(90) + listHeight;
        milesContainer.setLayoutParams(milesLayoutParams);
        // Hides the mileage block when buyType is 2.
        if (buyType == 2) {
            groupMiles.setVisibility(View.GONE);
        }
        // Sample car header content; the report date text is fixed rather than computed.
        MaintenanceListBean.Data.Carinfo carInfo = GeneralUtil.INSTANCE.getCarInfoHeaderDemoData();
        new GlideUtil(this).dspImageRound(carInfo.getCar_logo(), imgCarLogo);
        textCarName.setText(carInfo.getCar_name());
        textReportDate.setText("报告生成日期：2022-08-17 14:28:29");
        View footerView = View.inflate(this, R.layout.view_maintenance_report_footer, null);
        // Headers stack in the order added, so the input header sits above the sample-report
        // header with txQuerySample.
        userExampleAdapter.addHeaderView(headView);
        //车辆信息头部示例报告头部
        View carInfoExampleHeader = View.inflate(this, R.layout.view_car_info_example_header, null);
        carInfoExampleHeader.findViewById(R.id.txQuerySample).setOnClickListener(this);
        userExampleAdapter.addHeaderView(carInfoExampleHeader);
        userExampleAdapter.addFooterView(footerView);

        mRvYlreport.setAdapter(userExampleAdapter);

        // Gives the keyboard the same 1/2 mode as the screen.
        keyboardPopup = new ProvinceKeyboardDialog(this);
        keyboardPopup.mode = showType;
        // A TransformationMethod changes only what is drawn, so getText still returns the
        // characters as typed, not uppercased.
        vinInput.setTransformationMethod(new UpperCaseTransformation());
        new MessageDialog(this);
        moreDialog = new PayChoiceDialog(this);
        // Result of picking a photo; the callback is registered up front because Android rejects
        // registerForActivityResult once the activity has started.
        photoPickLauncher = registerForActivityResult(new PhotoActResultContract(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {

                // The result is cast to Intent; a null Uri does nothing and shows no message.
                Uri uri = ((Intent) o).getData();
                if (uri != null) {
                    imagePath = FilePathUtils.getRealPath(CarHistoryInfoActivity.this, uri);
                    // An unresolvable path shows a storage-permission hint instead of recognizing.
                    if (!TextUtils.isEmpty(imagePath)) {
                        recognizeVin(imagePath, recognizeMode);
                    }else {
                        Tos.INSTANCE.showToastShort("文件获取出错，请确认是否打开了存储权限");
                    }
                }
            }
        });
        //初始化购买弹窗
        orderDialog = new PayDialog(this);
        //默认选中
        orderDialog.setDefaultReportType(buyType);
        // The dialog used by checkRepeatOrder's success branch.
        confirmDialog = new MessageDialog(this);
        // The bound view then receives this screen's lifecycle events.
        getLifecycle().addObserver(anmiFackBuyView);
    }

    @Override
    public void initData() {

    }

    /**
     * Connects the input, buttons and dialogs to the flows in normalClick, singeClick and the
     * plate keyboard.
     */
    @Override
    public void initListener() {
        vinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty input resets the counter, hides the clear controls and restores the
                // plain background.
                if (s == null || s.toString().length() <= 0) {
                    inputHint.setText("已输入0位，还差17位");
                    clearButton.setVisibility(View.GONE);
                    clearArea.setVisibility(View.GONE);
                    vinInput.setBackgroundResource(R.drawable.bg_input);

                } else {
                    inputHint.setVisibility(View.VISIBLE);
                    // For example 5 typed characters give "已输入5位，还差12位", that is 17 minus the
                    // length.
                    inputHint.setText("已输入" + s.length() + "位，" + "还差" + (17 - s.length()) + "位");
                    clearButton.setVisibility(View.VISIBLE);
                    clearArea.setVisibility(View.VISIBLE);
                    vinInput.setBackgroundResource(R.drawable.bg_input2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clearArea.setOnClickListener(this);
        submitButton2.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        titleBar.setRightClickListener(this);
        // Both choices first ask for a permission; the granted callback then starts the picker or
        // the camera, and the photo ends in recognizeVin with this recognizeMode.
        moreDialog.setListener(new PayChoiceDialog.PayChoiceListener() {
            @Override
            public void onConfirm() {
                //手动选择
                recognizeMode = 2;
                // Mode 2 is not 1, so a picked photo takes the driving-licence route in
                // recognizeVin.
                requestStoragePermission();
            }

            @Override
            public void onPaySelected(int mode) {
                //拍照识别
                recognizeMode = mode;
                // The camera starts in onCameraGranted, and the photo comes back through
                // handleActivityResult.
                requestCameraPermission();
            }

            @Override
            public void cancel() {

            }
        });
        // Moves the cursor to the tapped cell, marking it with showType 2 and all others with 1,
        // then makes sure the keyboard is open.
        plateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                currentPlateIndex = position;
                List<CarPlateInputBean> data = plateAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CarPlateInputBean carPlateInputBean = data.get(i);
                    if (i == position) {
                        carPlateInputBean.setShowType(2);
                    } else {
                        carPlateInputBean.setShowType(1);
                    }
                }
                if (!keyboardPopup.isShowing()) {
                    keyboardPopup.show();
                }
                // A full refresh is used because both the old and the new cursor cells change.
                plateAdapter.notifyDataSetChanged();
            }
        });
        // Writes keyboard input into the cell at currentPlateIndex and moves the cursor, keeping
        // it within 0 to 7.
        keyboardPopup.listener = new ProvinceKeyboardDialog.KeyboardListener() {
            @Override
            public void onSelect(@NonNull CharSequence text) {
                // All cells lose the highlight first, so only the cell chosen below is marked
                // afterwards.
                List<CarPlateInputBean> data = plateAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CarPlateInputBean carPlateInputBean = data.get(i);
                    carPlateInputBean.setShowType(1);
                    if (i == currentPlateIndex) {
                        carPlateInputBean.setText(text.toString());
                    }
                }
                //如果是首个位置，说明选择完了省份，需要切换键盘
                if (currentPlateIndex == 0) {
                    keyboardPopup.switchTab(1);
                }
                // For example typing at index 3 fills cell 3 and moves to 4; at index 7 the cursor
                // stays, so the next key overwrites the last cell.
                if (currentPlateIndex < 7) {
                    currentPlateIndex = currentPlateIndex + 1;
                }
                plateAdapter.getData().get(currentPlateIndex).setShowType(2);
                plateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelete() {
                // Deleting in an empty cell steps back and clears the previous one; otherwise it
                // clears the current cell and keeps the cursor there.
                CarPlateInputBean carPlateInputBean = plateAdapter.getData().get(currentPlateIndex);
                // For example with the cursor on empty cell 3, it moves to cell 2 and clears it;
                // at cell 0 it only clears cell 0.
                if (TextUtils.isEmpty(carPlateInputBean.getText()) && (currentPlateIndex - 1 > -1)) {
                    carPlateInputBean.setShowType(1);
                    currentPlateIndex = currentPlateIndex - 1;
                    carPlateInputBean = plateAdapter.getData().get(currentPlateIndex);
                    carPlateInputBean.setShowType(2);
                    carPlateInputBean.setText("");
                } else {
                    carPlateInputBean.setText("");
                    carPlateInputBean.setShowType(2);
                }
                plateAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Clicking submit again resumes the query the user started before logging in.
     */
    @Override
    public void onLoginSuccess() {
        submitButton2.callOnClick();
    }

    /**
     * The path returned for the camera photo is kept so handleActivityResult can find the file.
     */
    @Override
    public void onCameraGranted() {
        imagePath = GeneralUtil.INSTANCE.goCamera(this, getExternalCacheDir());
    }

    /**
     * Recognition runs only when the camera returned OK and the file at the saved path exists.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 检查照片文件是否存在 (a cancelled camera recognizes nothing)
        if (resultCode == RESULT_OK && new File(imagePath).exists()) {
            // 可以使用照片进行后续处理
            recognizeVin(imagePath,recognizeMode);
        }
    }

    // The photo path and mode outlive a recreation of the screen while the camera is open.
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("IMAGE_PATH", imagePath);
        outState.putInt("RECOGNIZE_MODE", recognizeMode);
    }

    /**
     * Restores the path and mode needed by handleActivityResult after recreation.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imagePath = savedInstanceState.getString("IMAGE_PATH");
        recognizeMode = savedInstanceState.getInt("RECOGNIZE_MODE");
    }

    /**
     * Argument 1 is passed to PhotoActResultContract; the callback in initView handles the result.
     */
    @Override
    public void onStoragePermissionGranted() {
        photoPickLauncher.launch(1);
    }

    /**
     * Handles submit and clear; a logged-out user is sent to login, and onLoginSuccess clicks
     * submit again.
     */
    @Override
    public void normalClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button2:
                // In VIN mode the entry must be non-empty and exactly 17 characters; in plate mode
                // the joined cells must be at least 7 characters.
                if (SPUtils.INSTANCE.getAppIsLogin()) {
                    Editable text = vinInput.getText();
                    //车辆识别
                    if (showType == 1) {
                        if (TextUtils.isEmpty(text)) {
                            Tos.INSTANCE.showToastShort("请输入车辆识别代号");
                            return;
                        }
                        // 检查长度是否为 17 位
                        if (text.length() != 17) {
                            // Length is checked on the untrimmed text, so spaces count toward the
                            // 17.
                            Tos.INSTANCE.showToastShort("请输入完整位车辆识别代号");
                            return;
                        }

                        // Only the purchase path records vinCode; the report path reads the input
                        // again in jumpToReport.
                        if (jumpType==0)
                            checkRepeatOrder(vinCode = text.toString().trim());
                        else
                            jumpToReport(false);
                        //点击查询埋点，查询关键字
                        HashMap<String, String> params = new HashMap<>();
                        // The event is sent for both VIN paths, after the query has started.
                        params.put("VIN", text.toString());
                        GeneralUtil.INSTANCE.onUMengParamesEvent(this, "vin_input_counts", params);
                    }
                    //车牌识别
                    else {

                        // Empty cells add nothing, so the result is the cells' text joined in
                        // order.
                        List<CarPlateInputBean> data = plateAdapter.getData();
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < data.size(); i++) {
                            CarPlateInputBean carPlateInputBean = data.get(i);
                            sb.append(carPlateInputBean.getText());
                        }
                        //至少7位
                        final boolean isCorrectPlate = sb.length() >= 7;
                        plateNumber = sb.toString();
                        // For example seven filled cells with the last one empty pass the check,
                        // while six do not.
                        if (isCorrectPlate) {
                            checkRepeatOrder(plateNumber);
                        } else {
                            Tos.INSTANCE.showToastShort("请输入正确的车牌");
                        }
                    }
                } else {
                    App.Companion.startAuthLogin();
                }
                break;
            case R.id.clear_area:
                // Clearing the text also fires the watcher, which hides the clear controls.
                this.vinInput.setText("");
                inputHint.setText("已输入0位，还差17位");
                break;
        }
    }

    /**
     * Ends the loading state, then in VIN mode asks the server for vehicle info via
     * CarHistoryVinCallback, or in plate mode opens the order dialog for the entered plate.
     */
    public static void continueToPurchase(CarHistoryInfoActivity activity){
         activity.dismissLoading();
            if (activity.showType==1){
                final String vinCode = activity.vinCode;
                // Uses the vinCode stored on submit, not the current input text.
                RetrofitClient.execute(activity.apiService.queryVinInfo(vinCode), new CarHistoryVinCallback(activity, vinCode),true);
            }else {
                activity.orderDialog.setCarNo(activity.plateNumber);
                activity.orderDialog.show();
            }

    }

    @Override
    public void handleMessageEvent(BaseMessageEvent event) {

    }

    /**
     * Opens sample reports, the VIN help screen or the recognition-choice dialog, depending on the
     * clicked view.
     */
    @Override
    public void singeClick(View v) {
        switch (v.getId()) {
            case R.id.controlView:
                // buyType 1 opens the maintenance sample; other types open ExampleCXActivity when
                // jumpType is 0, or the gated report list with the sample VIN.
                if (buyType==1){
                    //跳转维修报告
                    Intent intent=new Intent(this,MaintenanceResultActivity.class);
                    intent.putExtra("TITLE_OF_CARINFO", "维修保养样例报告");
                    // A fixed order id that selects the sample report.
                    intent.putExtra("ORDER_ID", "CAR23020316455931E5C195");
                    startActivity(intent);
                }else {
                   if (jumpType==0)
                       openActivity(ExampleCXActivity.class);
                   else {
                       jumpToReport(true);
                   }
                }
                break;
            case R.id.txQuerySample:
                // Builds the page address from the reports_url string resource plus a fixed path.
                Intent intent = new Intent(this, WebUrlActivity.class);
                intent.putExtra("WEB_URL", getString(R.string.reports_url) + "diydata/car_cx_report/b6a818574c018b61e8512ddee683aa75.html");
                intent.putExtra("TITLE_TEXT", "样例报告");
                startActivity(intent);
                break;
            case R.id.titleBarRightText:
                openActivity(WhatVinActivity.class);
                break;
            case R.id.help_button:
                moreDialog.show();
                break;
        }
    }
    /**
     * Shows loading, then sends the photo either to VIN-code OCR (mode 1) or to driving-licence
     * OCR, and puts the recognized VIN into the input.
     */
    public final void recognizeVin(String mImagePath,int recognizeMode){
        showLoading();
        LogU.INSTANCE.dMessageEvent("百度识别开始"+mImagePath);
        //VIN码识别
        if (recognizeMode == 1) {
            // Fills the input from the first words_result entry of the VIN OCR JSON.
            ImageCompressor.OcrResultListener vinListener = new ImageCompressor.OcrResultListener() {
                @Override
                public void onResult(String ocrResultJson) {
                    LogU.INSTANCE.d("百度VIN=" + ocrResultJson);
                    if (!TextUtils.isEmpty(ocrResultJson)){
                        // A reply that is not a JSON object is treated as a failed recognition.
                        if (ocrResultJson.startsWith("{")){
                            BaiDuVinResultBean baiDuVinResultBean = GsonUtils.fromJson(ocrResultJson, BaiDuVinResultBean.class);
                            // An object with no words_result entries shows no message, but loading
                            // still ends below.
                            if (baiDuVinResultBean.getWords_result() != null && baiDuVinResultBean.getWords_result().size() > 0) {
                                BaiDuVinResultBean.WordsResult wordsResult = baiDuVinResultBean.getWords_result().get(0);
                                if (!TextUtils.isEmpty(wordsResult.getWords())) {
                                    // Setting the text also updates the character counter through
                                    // the text watcher.
                                    vinInput.setText(wordsResult.getWords());
                                    Tos.INSTANCE.showToastShort("识别成功，请核对");
                                } else {
                                    Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光");
                                }
                            }
                        }else {
                            Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光");
                        }
                    }else {
                        Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光");
                    }
                    // Reached on each branch, so loading ends whether or not recognition
                    // succeeded.
                    dismissLoading();
                }
            };
            OcrRequestParams params = new OcrRequestParams();
            // The VIN OCR request uses the compressed copy rather than the original photo.
            String compressedPath = GeneralUtil.INSTANCE.CompressImageForBiaudReg(mImagePath);
            final File file = new File(compressedPath);
            params.setImageFile(file);
            OCR client = OCR.getInstance(getApplicationContext());
            // OcrResultCallback passes the OCR outcome on to vinListener as a JSON string.
            client.recognizeVinCode(params, new OcrResultCallback(vinListener));
        }
        //行驶证识别
        else {
            // The licence route compresses and sends the image inside ImageCompressor.recognize.
            ImageCompressor.recognize(getApplicationContext(), mImagePath, new ImageCompressor.OcrResultListener() {
                @Override
                public void onResult(String ocrResultJson) {
                    LogU.INSTANCE.d("百度驾驶"+ocrResultJson);
                    if (!TextUtils.isEmpty(ocrResultJson)) {
                        if (ocrResultJson.startsWith("{")) {
                            BaiDuDrivingLicenseBean baiDuDrivingLicenseBean = GsonUtils.fromJson(ocrResultJson, BaiDuDrivingLicenseBean.class);
                            // Only the 车辆识别代号 field of the licence result fills the VIN input;
                            // a reply without it counts as not recognized.
                            BaiDuDrivingLicenseBean.WordsResult wordsResult = baiDuDrivingLicenseBean.getWords_result();
                            String words = wordsResult == null || wordsResult.get车辆识别代号() == null ? null : wordsResult.get车辆识别代号().getWords();
                            if (!TextUtils.isEmpty(words)) {
                                vinInput.setText(words);
                                Tos.INSTANCE.showToastShort("识别成功，请核对");
                            } else {
                                Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光");
                            }
                        }else {
                            Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光！");
                        }
                    }else {
                        Tos.INSTANCE.showToastLong("识别失败，请保持图片清晰完整且无反光！");
                    }
                    dismissLoading();
                }
            });
        }

    }
     /*
      * VIN码查询跳转报告
      * */
    public final void jumpToReport(boolean isExample){
        // Without a report unlocked by sharing and without VIP, the user gets the download
        // share prompt instead of the report.
        if (!App.enabled && !App.ready) {
            ShareUtil.INSTANCE.shareAppDownload(this);
            return;
        }
        // The TITLE_OF_CARINFO extra picks the target screen: one title goes to
        // CarInfoListActivityT2, any other title to CarInfoListActivity.
        String title = getIntent().getStringExtra("TITLE_OF_CARINFO");
        Intent intent;
        if ("查高低配报告".equals(title)) {
            intent = new Intent(this, CarInfoListActivityT2.class);
            intent.putExtra("TITLE_OF_CARINFO", isExample ? "查高低配样例报告" : title);
        } else {
            intent = new Intent(this, CarInfoListActivity.class);
            intent.putExtra("TITLE_OF_CARINFO", isExample ? "车型识别样例报告" : title);
        }
        // Samples always use the fixed sample VIN; a real query sends the trimmed input.
        intent.putExtra("VIN_CODE", isExample? "LHGCV1637K8084110": vinInput.getText().toString().trim());
        startActivity(intent);
        // As on the other gated screens, a share unlocks one report.
        App.enabled = false;
    }

    /**
     * 检测重复订单
     */
    public final void checkRepeatOrder(final String mVinCode) {
        // continueToPurchase ends this loading state.
        showLoading();
        final HashMap<String, String> params = new HashMap<>();

        // The key is "vin" in VIN mode and "car_no" in plate mode, and it carries the same value.
        if (showType == 1) {
            //vin
            params.put("vin", mVinCode);
        } else {
            params.put("car_no", mVinCode);
        }
        // Sends buyType so the server checks only orders of that query type.
        params.put("type", String.valueOf(buyType));

        // The anonymous subclass answers both outcomes; RepeatOrderDialogListener receives it as
        // the dialog listener.
        RetrofitClient.execute(apiService.queryRepeatOrder(params), new PurchaseCallback(this) {
            @Override
            public void onFail(Object data) {
                // Code 4003 sends the user to login; any other failure, including a null body,
                // still goes on to purchase.
                final RepeatOrderBean bean= (RepeatOrderBean) data;
                super.onFail(bean);
                if (bean!=null&& bean.getCode()==4003){
                    App.Companion.startAuthLogin();
                }else
                continueToPurchase(CarHistoryInfoActivity.this);
            }

            @Override
            public void onSuccess(Object data) {
                // exist false means no prior order, so purchase continues; true shows the
                // already-purchased dialog.
                boolean exist = ((RepeatOrderBean) data).getData().getExist();

                if (!exist) {
                    continueToPurchase(CarHistoryInfoActivity.this);
                } else {

                    // Maps buyType 1 to 4 to a label; any other value keeps the maintenance label.
                    String type = "维保查询";
                    switch (buyType) {
                        case 1:
                            type = "维保查询";
                            break;
                        case 2:
                            type = "出险查询";
                            break;
                        case 3:
                            type = "全面排查";
                            break;
                        case 4:
                            type = "历史车况";
                            break;
                    }
                    final SpannableString text;
                    if (showType == 1) {
                        // Bold covers the VIN starting at index 4, and orange covers the four
                        // characters after "\n\n您已购买". For a 17-character VIN that is 4..21 and
                        // 27..31, the 4-character type label.
                        text = new SpannableString("该车架号" + vinCode + "\n\n您已购买" + type + "服务，无需重复下单");
                        text.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + vinCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CarHistoryInfoActivity.this, R.color.orange_FF8351)), vinCode.length() + 10, vinCode.length() + 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        text = new SpannableString("该车牌号" + plateNumber + "\n\n您已购买" + type + "服务，无需重复下单");
                        text.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + plateNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CarHistoryInfoActivity.this, R.color.orange_FF8351)), plateNumber.length() + 10, plateNumber.length() + 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }

                    // Passing this callback lets the listener reach the screen through its
                    // activity field.
                    confirmDialog.showMessage(text, "查看订单", "继续购买", new RepeatOrderDialogListener(this));
                }
            }

        });

    }

    /**
     * Answers the repeat-order check; RepeatOrderDialogListener reaches the screen through it.
     */
    public static class PurchaseCallback extends NetCallBack {
        /**
         * The screen this callback works on; RepeatOrderDialogListener reaches it through here.
         */
        public final CarHistoryInfoActivity activity;

        public PurchaseCallback(CarHistoryInfoActivity activity) {
            this.activity = activity;
        }

        /**
         * The base success does nothing; the anonymous subclass in checkRepeatOrder supplies the
         * real handling.
         */
        @Override
        public void onSuccess(Object data) {
        }
    }

    /**
     * 187 is the delayed clipboard check posted by onResume; 189 hides the header loading view.
     */
    @Override
    public void onHandlerMessage(Message msg) {
        int what = msg.what;
        //延时检查剪贴板中的VIN码
        if (what == 187 && !destroyed) {
            final CharSequence text = ClipboardUtils.getText();
            // Only exactly 17 ASCII letters or digits count, so "LSV..." with a space or 16
            // characters shows nothing.
            final boolean isVin = Pattern.matches("[0-9a-zA-Z]{17}", text);
            if (isVin) {
                final SpannableString message = new SpannableString("是否要查询这个VIN码？\n\n" + text);
                // Colors the first 12 characters, the question, and leaves the pasted code plain.
                message.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorTheme)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                MessageDialog confirmDialog = new MessageDialog(this);
                confirmDialog.setMessage(message);
                // CarHistoryTextCallback receives the clipboard text when the dialog is answered.
                confirmDialog.setListener(new CarHistoryTextCallback(this, text));
                confirmDialog.show();
            }
        } else if (what == 189) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismissing the popups before the window goes avoids leaking their windows.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the picker callback so it is not held after destroy.
        photoPickLauncher.unregister();
        keyboardPopup.dismiss();
        EditTextWithBoard.KeyboardHideShowListener keyboardHideShow = vinInput.getKeyboardHideShow();
        if (keyboardHideShow != null) {
            keyboardHideShow.hide();
        }
        vinInput.getTextBoard().dismiss();
    }

    /**
     * In VIN mode, only on the first resume and when the input is not already 17 characters, the
     * clipboard is checked one second later; in plate mode every resume reopens the keyboard on
     * tab 2.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume && vinInput.getText().length() != 17 && showType == 1) {
            handler.sendEmptyMessageDelayed(187, 1000);
            firstResume = false;
        } else if (showType == 2) {
            keyboardPopup.switchTab(2);
            keyboardPopup.show();
        }
    }
}
