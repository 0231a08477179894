/*
 * Shows the result of paying for an order and drives what happens next, based on the PAY_STATE,
 * ORDER_ID and VIN_CODE extras read in initView. After a successful payment, the main button opens
 * a dialog that offers a gallery pick or a camera shot of a driving licence. The chosen image is
 * compressed and handed to LicenseRecognizeCallback, and uploadImage posts an image with the order
 * id. After a failed payment, the same button reopens a pay dialog for the same order. A success
 * there restarts this activity in success mode. The "no licence" path can also ask the server to
 * check the order without a licence. The base class calls initView, initData and initListener, and
 * the dialogs and launcher they use are created in initView.
 */
package com.search.carcheckscha.act;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.AccidentDemoReportAdapter;
import com.search.carcheckscha.adp.CommentDemoReportAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.PayResultActDemoBean;
import com.search.carcheckscha.contract.PhotoActResultContract;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.FilePathUtils;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.PayUtils;
import com.search.carcheckscha.util.Tos;
import com.search.carcheckscha.widget.AnmiFackBuyView;

import app.callback.LicenseRecognizeCallback;
import app.callback.PayResultOrderCallback;
import app.callback.PayResultReportCallback;
import app.callback.PayResultUploadCallback;

import app.dialog.ChoiceDialog;
import app.dialog.ConfirmDialog;
import app.dialog.PayDialog2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import image.ImageCompressor;

import java.io.File;
import java.util.Objects;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.btn_no_driving_check)
    public Button mBtnNoDrivingCheck;
    @BindView(R.id.btn_no_driving_with_chuxian)
    public TextView mBtnNoDrivingWithChuxian;
    @BindView(R.id.btn_back_2_main)
    public Button mBtnBack2Main;
    /**
     * 上传驾驶证
     */
    @BindView(R.id.btn_post_driving_license)
    public TextView mBtnPostDrivingLicense;
    @BindView(R.id.iv_pay_result)
    public ImageView mIvPayResult;
    @BindView(R.id.tv_pay_result_state)
    public TextView mTvPayResultState;
    /**
     * 文本变化：上传驾驶证，重新支付
     */
    @BindView(R.id.tv_pay_failed_tips)
    public TextView mTvPayFailedTips;
    @BindView(R.id.rv_accident_report)
    public RecyclerView mRvAccidentReport;
    @BindView(R.id.rv_comment_demo)
    public RecyclerView mRvCommentDemo;
    @BindView(R.id.group_pay_result_demo)
    public Group mGroupPayResultDemo;
    @BindView(R.id.anmiFackBuyView)
    public AnmiFackBuyView anmiFackBuyView;

    /**
     * Set once from the intent. It selects the layout variant, whether initData loads demo
     * reports, and whether the post-licence button uploads or repays.
     */
    public boolean paySuccess;
    public final static int DEFAULT_INDEX = 0;
    public String orderId;
    /**
     * Written by onCameraGranted with the file the camera should fill, and read back in
     * handleActivityResult. It is kept in the saved instance state so it survives recreation.
     */
    public String cameraPhotoPath;
    /**
     * Carries the gallery pick. Its callback resolves the returned Uri to a file path before
     * compression starts.
     */
    public ActivityResultLauncher<Integer> photoLauncher;
    public String vinCode;
    public AccidentDemoReportAdapter accidentAdapter;
    public CommentDemoReportAdapter commentAdapter;
    public ConfirmDialog actionDialog;
    public ChoiceDialog noDrivingDialog;
    public PayDialog2 payDialog;
    public PayUtils payUtils;

    /**
     * Static and takes the activity explicitly, so it can be called from callbacks that hold only
     * the activity. The image goes as a multipart part named "img" together with the activity's
     * orderId and the given text, location and type, and PayResultUploadCallback handles the
     * reply.
     */
    public static void uploadImage(PayResultActivity activity, String imagePath, String textContent, String location, String type) {
        Objects.requireNonNull(activity);
        File file = new File(imagePath);
        // The limit is 4 * 1024 * 1024 = 4,194,304 bytes, and only strictly larger files take this
        // branch. Their path is replaced by the path of their compressed copy, and the MIME type
        // and file name below come from that replaced path.
        if (file.length() > 4 * 1024 * 1024) {
            imagePath = ImageCompressor.compressFile(activity, imagePath);
            file = new File(imagePath);
        }
        // The MIME subtype and the part's file name both come from the path string through
        // GeneralUtil, so they describe the compressed copy whenever one was made.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/" + GeneralUtil.INSTANCE.getFileType(imagePath)));
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", GeneralUtil.INSTANCE.getFileName(imagePath), requestBody);
        RetrofitClient.execute(activity.apiService.uploadDrivingLicense(part, activity.orderId, textContent, location, type), new PayResultUploadCallback(activity), true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView() {
        titleBar.setTitleBarColorType(2);
        setTitleBarVisible(true);
        BarUtils.setStatusBarColor(PayResultActivity.this, ContextCompat.getColor(PayResultActivity.this, R.color.blue_2A6BFD));

        // ORDER_ID is used by every request and dialog below. If the extra is missing, this is
        // null and is passed on as null.
        orderId = getIntent().getStringExtra("ORDER_ID");
        vinCode = getIntent().getStringExtra("VIN_CODE");
        getIntent().getIntExtra("CONFIRM_ORDER_BUY_TYPE", -1);
        /*是否是支付成功进入的该界面？true：支付成功，false：支付失败*/
        paySuccess = getIntent().getBooleanExtra("PAY_STATE", false);
        if (paySuccess) {
            /*显示支付成功的UI*/
            titleBar.setTitleText("上传驾驶证");
            mIvPayResult.setBackgroundResource(R.mipmap.green_ok);
            mTvPayResultState.setText("支付成功");
            mBtnPostDrivingLicense.setVisibility(View.VISIBLE);
            mBtnNoDrivingWithChuxian.setVisibility(View.VISIBLE);
            // Other screens subscribed to EventBus receive UPDATE_USER_INFO, and the
            // upLoadAdGZFufei call is made with code 2 and this order id.
            EventBus.getDefault().post(new BaseMessageEvent("UPDATE_USER_INFO", null));
            GeneralUtil.INSTANCE.upLoadAdGZFufei(apiService, 2, orderId);

            SpannableString spannableString = new SpannableString("根据《国家网络隐私保护法》要求，查询车况信息需提供行驶证后才能查看报告");
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // The span covers characters 2 through 12, which is the bracketed title including both
            // brackets. The end index 13 is exclusive.
            spannableString.setSpan(boldSpan, 2, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvPayFailedTips.setText(spannableString);

            mGroupPayResultDemo.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) mIvPayResult.getLayoutParams();
            // Each top margin is a base value times GeneralUtil's screen factor, truncated to
            // whole pixels. With a factor of 2.5, 103 becomes 257.5 and then 257 px.
            iconParams.setMargins(0, (int) (103 * GeneralUtil.INSTANCE.getScreentPointOfApp()), 0, 0);
            mIvPayResult.setLayoutParams(iconParams);
            ConstraintLayout.LayoutParams stateParams = (ConstraintLayout.LayoutParams) mTvPayResultState.getLayoutParams();
            stateParams.setMargins(0, (int) (48 * GeneralUtil.INSTANCE.getScreentPointOfApp()), 0, 0);
            mTvPayResultState.setLayoutParams(stateParams);

            ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) mBtnBack2Main.getLayoutParams();
            backParams.setMargins(0, (int) (92 * GeneralUtil.INSTANCE.getScreentPointOfApp()), 0, 0);
            mBtnBack2Main.setLayoutParams(backParams);
        } else {
            titleBar.setTitleText("重新支付");
            /*显示支付失败的UI*/
            mIvPayResult.setBackgroundResource(R.mipmap.red_failed);
            mTvPayResultState.setText("支付失败");
            mBtnPostDrivingLicense.setVisibility(View.VISIBLE);
            mBtnNoDrivingCheck.setVisibility(View.GONE);
            mBtnBack2Main.setText("立即查看");
            mBtnPostDrivingLicense.setText("重新支付");
            mTvPayFailedTips.setGravity(Gravity.CENTER);
            mTvPayFailedTips.setText("请尝试重新支付或者联系客服解决");
            mTvPayFailedTips.setTextColor(ContextCompat.getColor(this, R.color.gray_98a0b0));
        }

        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this cannot be moved to a click handler.
        photoLauncher = registerForActivityResult(new PhotoActResultContract(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                Intent intent = (Intent) result;
                Uri uri = intent.getData();
                // A null Uri leaves the screen unchanged. A Uri that resolves to no path shows a
                // toast and does not start loading.
                if (uri != null) {
                    String filePath = FilePathUtils.getRealPath(PayResultActivity.this, uri);
                    if (!TextUtils.isEmpty(filePath)) {
                        showLoading();
                        // Loading is shown before compression starts. The original path is also
                        // handed to LicenseRecognizeCallback along with the compressed result.
                        ImageCompressor.compress(getApplicationContext(), filePath, new LicenseRecognizeCallback(PayResultActivity.this, filePath));
                    } else {
                        Tos.INSTANCE.showToastShort("文件获取出错，请确认是否打开了存储权限");
                    }
                }
            }
        });
        actionDialog = new ConfirmDialog(this);

        payUtils = new PayUtils(PayResultActivity.this);
        // The order number is set here so that paying again charges this same order, not a new
        // one.
        payDialog = new PayDialog2(PayResultActivity.this, payUtils);
        payDialog.setOrderNo(orderId);

        /*刷新订单列表*/
        postMessageEvent(new BaseMessageEvent("REFERSH_ORDER_LIST", null));
        mRvAccidentReport.setLayoutManager(new LinearLayoutManager(this));
        mRvCommentDemo.setLayoutManager(new LinearLayoutManager(PayResultActivity.this));
        // The adapters start with no data. Only the accident adapter receives an item click
        // listener in initListener.
        accidentAdapter = new AccidentDemoReportAdapter(null);
        commentAdapter = new CommentDemoReportAdapter(null);
        noDrivingDialog = new ChoiceDialog(PayResultActivity.this);
        mRvAccidentReport.setAdapter(accidentAdapter);
        mRvCommentDemo.setAdapter(commentAdapter);

        // The animated view follows this activity's lifecycle from here until the activity is
        // destroyed.
        getLifecycle().addObserver(anmiFackBuyView);
    }

    @Override
    public void initData() {
        // The demo reports are fetched only on the failure screen, because the success screen
        // hides their group.
        if (!paySuccess) {
            RetrofitClient.execute(apiService.getPayResultDemo(), new PayResultReportCallback(this));
        }
    }

    @Override
    public void initListener() {
        mBtnBack2Main.setOnClickListener(this);
        mBtnPostDrivingLicense.setOnClickListener(this);
        mBtnNoDrivingCheck.setOnClickListener(this);
        mBtnNoDrivingWithChuxian.setOnClickListener(this);

        // Confirm leads to the gallery and the secondary action to the camera. Each path first
        // asks for a permission, and the work continues in onStoragePermissionGranted or
        // onCameraGranted.
        actionDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestStoragePermission();
            }

            @Override
            public void onSecondaryAction() {
                requestCameraPermission();
            }

            @Override
            public void cancel() {

            }
        });
        payDialog.setListener(new PayDialog2.PayListener() {
            @Override
            public void onSuccess(int state) {
                // The new screen gets only PAY_STATE and ORDER_ID, so its vinCode is null.
                // Finishing this screen means Back does not return to the failure screen.
                Intent intent = new Intent(PayResultActivity.this, PayResultActivity.class);
                intent.putExtra("PAY_STATE", true);
                intent.putExtra("ORDER_ID", orderId);
                GeneralUtil.INSTANCE.onUMengClickEvent(PayResultActivity.this, "on_pay_success_counts");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int error) {
            }
        });
        accidentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                /*打开意外事故报告示例*/
                PayResultActDemoBean.Data.ReportExample reportExample = accidentAdapter.getData().get(position);
                Intent intent = new Intent().setClassName(PayResultActivity.this, "com.search.carcheckscha.act.WebUrlActivity");
                intent.putExtra("WEB_URL", reportExample.getUrl());
                intent.putExtra("TITLE_TEXT", "出险记录报告");
                intent.putExtra("TITLE_TYPE", 2);
                startActivity(intent);
            }
        });
        // Cancelling the no-licence dialog falls back to the upload choices. Confirming asks the
        // server to check the order without a licence, and PayResultOrderCallback handles the
        // result.
        noDrivingDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onCancel() {
                actionDialog.show();

            }

            @Override
            public void onConfirm() {
                RetrofitClient.execute(apiService.checkWithoutLicense(orderId), new PayResultOrderCallback(PayResultActivity.this));
            }
        });
    }

    @Override
    public void onCameraGranted() {
        // goCamera returns the target file path, which is stored so the result handler can find
        // the photo.
        cameraPhotoPath = GeneralUtil.INSTANCE.goCamera(PayResultActivity.this, getExternalCacheDir());
    }

    @Override
    public void onStoragePermissionGranted() {
        // Input 1 is passed to PhotoActResultContract, and the result arrives in the callback
        // registered in initView.
        photoLauncher.launch(1);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored. A photo taken (not cancelled) whose file exists starts
        // compression, so a capture that left no file does nothing.
        File file = new File(cameraPhotoPath);
        if (resultCode == RESULT_OK && file.exists()) {
            showLoading();
            ImageCompressor.compress(getApplicationContext(), cameraPhotoPath, new LicenseRecognizeCallback(PayResultActivity.this, cameraPhotoPath));
        }
    }

    // cameraPhotoPath outlives a recreation of the screen while the camera is open.
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PHOTO_PATH", cameraPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPhotoPath = savedInstanceState.getString("PHOTO_PATH");
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent event) {
    }

    @Override
    public void singeClick(View view) {
        // Covers the back, no-licence check and WeChat buttons. The back button always goes to the
        // order list and closes this screen.
        switch (view.getId()) {
            case R.id.btn_back_2_main:
                openActivity(OrderListActivity.class);
                finish();
                break;
            case R.id.btn_no_driving_check:
                noDrivingDialog.show();
                break;
            case R.id.btn_no_driving_with_chuxian:
                GeneralUtil.INSTANCE.goWeChat(PayResultActivity.this);
                break;
        }
    }

    @Override
    public void normalClick(View view) {
        // The post-licence button does two jobs, chosen by paySuccess: upload choices after
        // success, the pay dialog after failure.
        switch (view.getId()) {
            case R.id.btn_post_driving_license:
                if (paySuccess) {
                    actionDialog.show();
                } else {
                    /*重新支付*/
                    payDialog.show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the launcher that was registered in initView, so it is not kept after the
        // activity is destroyed.
        photoLauncher.unregister();
    }
}
