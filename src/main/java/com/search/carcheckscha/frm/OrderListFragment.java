/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list, and lets each row start a
 * payment, a cancellation or a photo upload. initView builds the dialogs and registers the gallery
 * and camera result launchers, and initListener wires the adapter, list and dialog listeners.
 * initData, login, pull-to-refresh and a tagged message event each call loadOrders with mode 1.
 * The orderId field is set whenever a row button is tapped, and it is the order that payment
 * results, cancellation and uploadImage then act on. After each refresh, a delayed handler message
 * makes the list scroll once to the adapter's animation position.
 */
package com.search.carcheckscha.frm;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.search.carcheckscha.R;
import com.search.carcheckscha.act.OrderDetailActivity;
import com.search.carcheckscha.act.PayResultActivity;
import com.search.carcheckscha.adp.OrderListItemAdapter;
import com.search.carcheckscha.base.BaseFragment;
import com.search.carcheckscha.bean.OrderListItemBean;
import com.search.carcheckscha.contract.PhotoActResultContract;
import com.search.carcheckscha.contract.SystemCameraResultContract;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.NetCallBack;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.FilePathUtils;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.PayUtils;
import com.search.carcheckscha.util.SPUtils;
import com.search.carcheckscha.util.Tos;
import com.search.carcheckscha.widget.LinearTopSmoothScroller;
import com.search.carcheckscha.widget.RLRecyclerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

import image.ImageCompressor;

import permission.CameraPermissionCallback;
import permission.StoragePermissionCallback;

import app.dialog.ChoiceDialog;
import app.dialog.ConfirmDialog;
import app.dialog.PayDialog2;

import callback.ImageUploadCallback;
import callback.OrderCancelCallback;
import callback.PhotoUploadCallback;

public class OrderListFragment extends BaseFragment {
    @BindView(R.id.rl_recycler_view)
    public RLRecyclerView mRLRecyclerView;

    public PayDialog2 payDialog;
    public ActivityResultLauncher<Integer> photoLauncher;
    public ActivityResultLauncher<Integer> cameraLauncher;
    public ConfirmDialog chooseImageDialog;
    public ChoiceDialog orderActionDialog;

    public OrderListItemAdapter adapter;
    /**
     * orderId holds the order number of the row whose button was tapped last, and stays set until
     * another row button is tapped.
     */
    public String orderId, orderType;
    public boolean showTitle;
    /**
     * Records the last page requested; loadOrders sets it just before each request.
     */
    public int pageIndex = 0;
    /**
     * Status filter sent to the server: 0 all, 1 unpaid, 6 awaiting the licence, 2 querying, 3 done.
     */
    public int orderStatus;
    public static final int DEFAULT_VALUE = 0;
    /**
     * -1 means no row to animate. The value reaches the adapter only in initListener, so
     * setInitialPosition must be called before that runs.
     */
    public int initialPosition = -1;//启动动画的item位置
    public LinearLayoutManager layoutManager;
    public PayUtils payUtils;
    /**
     * Nothing resets this flag, so handleMessage scrolls at most once for the life of the
     * fragment.
     */
    public boolean scrolled;//RecyclerView是否滚动到位

    @Override
    public int getLayoutId() {
        return R.layout.fm_order_list;
    }

    @Override
    public void handleMessage(Message msg) {
        // Acts only on message 500, only when the adapter has a position other than -1, and only
        // once.
        int startAnimPosition = adapter.getAnimPosition();
        if (msg.what == 500 && startAnimPosition != -1 && !scrolled) {
            LinearTopSmoothScroller scroller = new LinearTopSmoothScroller(activity, false);
            scroller.setTargetPosition(startAnimPosition);
            // Uses the layout manager created in initListener.
            layoutManager.startSmoothScroll(scroller);
            scrolled = true;
        }
    }

    @Override
    public void onNormalClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void initView() {
        payUtils = new PayUtils(activity);
        payDialog = new PayDialog2(activity, payUtils);

        // The placeholder text depends on login state, because initData only loads orders for a
        // signed-in user.
        if (SPUtils.INSTANCE.getAppIsLogin()) {
            showEmpty("数据加载中，请稍后...");
        } else {
            showEmpty("您还没有此类型的订单哦！");
        }

        chooseImageDialog = new ConfirmDialog(activity);

        orderActionDialog = new ChoiceDialog(activity);

        //相册获取
        photoLauncher = registerForActivityResult(new PhotoActResultContract(), new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent result) {
                // A null URI means nothing was picked, and the result is dropped without a
                // message.
                Uri uri = result.getData();
                if (uri != null) {
                    // An empty real path means the URI could not be resolved to a file, which is
                    // reported as a possible storage-permission problem.
                    final String fileSelectPath = FilePathUtils.getRealPath(activity, uri);
                    if (!TextUtils.isEmpty(fileSelectPath)) {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        //先压缩再上传
                        ImageCompressor.compress(activity.getApplicationContext(), fileSelectPath, new ImageUploadCallback(OrderListFragment.this, fileSelectPath));
                    } else {//未能选择到图片
                        Tos.INSTANCE.showToastShort("文件获取出错，请确认是否打开了存储权限");
                    }
                }
            }
        });
        //拍照获取
        cameraLauncher = registerForActivityResult(new SystemCameraResultContract(), new ActivityResultCallback<Intent>() {
            @Override
            public void onActivityResult(Intent intent) {
                // The camera contract returns the photo path in the PHOTO_PATH extra; an empty
                // path ends the flow silently.
                String photoPath = intent.getStringExtra("PHOTO_PATH");
                if (!TextUtils.isEmpty(photoPath)) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    ImageCompressor.compress(activity.getApplicationContext(), photoPath, new ImageUploadCallback(OrderListFragment.this, photoPath));
                }
            }
        });

        // The title bar is set up only when setShowTitle(true) was called before initView.
        if (showTitle) {
            titleBar.setTitleText("我的订单");
            titleBar.setTitleBarColorType(2);
            titleBar.setLeftBackRes(0);
            if (titleBar != null) {
                titleBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        //只有登录了才获取数据
        if (SPUtils.INSTANCE.getAppIsLogin()) {
            loadOrders(1);
        }
    }

    @Override
    public void initListener() {
        layoutManager = new LinearLayoutManager(activity);
        mRLRecyclerView.setLayoutManager(layoutManager);
        mRLRecyclerView.loadMoreEnabled = true;
        mRLRecyclerView.swipeEnabled = true;
        // The adapter starts with no rows; loadOrders fills it through the widget's updateData.
        adapter = new OrderListItemAdapter(null);
        adapter.setAnimPosition(initialPosition);
        mRLRecyclerView.setAdapter(adapter);
        // Child clicks and long-clicks fire only for the view ids registered here.
        adapter.addChildClickViewIds(R.id.bt_upload_vin);
        adapter.addChildClickViewIds(R.id.bt_order_state);
        adapter.addChildClickViewIds(R.id.button1);
        adapter.addChildLongClickViewIds(R.id.iv_img);
        adapter.addChildLongClickViewIds(R.id.tv_car_brand_type);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The lambda parameter shadows the field, so the row is read from the fragment's
                // own adapter. orderId is stored before any dialog opens, so the later dialog
                // callbacks work on this row.
                OrderListItemBean.Data.OrderItem orderItem = OrderListFragment.this.adapter.getData().get(position);
                orderId = orderItem.getOrder_no();
                if (view.getId() == R.id.bt_upload_vin) {
                    chooseImageDialog.show();
                } else if (view.getId() == R.id.bt_order_state) {
                    orderActionDialog.show();
                } else if (view.getId() == R.id.button1 && orderItem.getStatus() == 1) {
                    payDialog.setOrderNo(orderId);
                    payDialog.show();
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returning false leaves the long-press unconsumed.
                return false;
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail screen gets the order number, VIN and the new-instance flag of the
                // tapped row.
                OrderListItemBean.Data.OrderItem orderItem = OrderListFragment.this.adapter.getData().get(position);
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra("ORDER_ID", orderItem.getOrder_no());
                intent.putExtra("VIN_CODE", orderItem.getVin());
                intent.putExtra("NEW_CHUXIAN", orderItem.getIf_new_instance());
                startActivity(intent);
            }
        });

        mRLRecyclerView.setOnLoadMoreAndRefreshListener(new RLRecyclerView.OnLoadMoreAndRefreshListener() {
            @Override
            public void onRefresh(int startPage) {
                // startPage is ignored, so a refresh always requests page 1 in refresh mode.
                loadOrders(1);
            }

            @Override
            public void onLoadMore(int page) {
                // The page number is sent as the load mode: 1 is a refresh, 2 and on are further pages.
                loadOrders(page);
            }
        });

        payDialog.setListener(new PayDialog2.PayListener() {
            @Override
            public void onSuccess(int alipay) {
                // Both outcomes open the result screen with PAY_STATE and the current orderId, and
                // close the host unless it is MainActivity. Only a success is also counted as an
                // analytics event.
                Intent intent = new Intent(activity, PayResultActivity.class);
                intent.putExtra("PAY_STATE", true);
                intent.putExtra("ORDER_ID", orderId);
                GeneralUtil.INSTANCE.onUMengClickEvent(activity, "on_pay_success_counts");
                startActivity(intent);
                finishIfNotMain(OrderListFragment.this);
            }

            @Override
            public void onFailure(int alipay) {
                Intent intent = new Intent(activity, PayResultActivity.class);
                intent.putExtra("PAY_STATE", false);
                intent.putExtra("ORDER_ID", orderId);
                startActivity(intent);
                finishIfNotMain(OrderListFragment.this);
            }
        });

        chooseImageDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The gallery path needs both storage permissions. When they are already granted,
                // onRetry launches the picker at once; otherwise StoragePermissionCallback
                // receives the outcome of the request.
                if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(new StoragePermissionCallback(OrderListFragment.this))
                            .request();
                } else {
                    onRetry();
                }
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onSecondaryAction() {
                // The camera path works the same way, but with the camera permission and onReload.
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    PermissionUtils.permission(Manifest.permission.CAMERA)
                            .callback(new CameraPermissionCallback(OrderListFragment.this))
                            .request();
                } else {
                    onReload();
                }
            }
        });

        orderActionDialog.setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {//取消订单
                // Cancels the order whose row button was tapped last.
                RetrofitClient.execute(apiService.cancelOrder(orderId), new OrderCancelCallback(OrderListFragment.this));
            }

            @Override
            public void onCancel() {//取消按钮
                // The dialog's second button leads to the image chooser instead of cancelling the
                // order.
                chooseImageDialog.show();
            }
        });
    }

    @Override
    public void onReload() {
        cameraLauncher.launch(1);
    }

    @Override
    public void onLogout() {
        // The adapter is null until initListener runs, so a logout before that changes nothing on
        // screen.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            showEmpty("您还没有此类型的订单哦！");
        }
    }

    @Override
    public void onLoginSuccess() {
        // The login state is checked again before loading.
        if (SPUtils.INSTANCE.getAppIsLogin()) {
            loadOrders(1);
        }
    }

    public void onRetry() {
        photoLauncher.launch(1);
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent messageEvent) {
        // Only this exact tag triggers a reload; other events are ignored.
        if (TextUtils.equals(messageEvent.getTag(), "REFERSH_ORDER_LIST")) {
            loadOrders(1);
        }
    }

    //mode 为 1 时为刷新
    public final void loadOrders(int mode) {
        NetCallBack callBack = new NetCallBack() {
            @Override
            public void onSuccess(Object obj) {
                OrderListItemBean bean = (OrderListItemBean) obj;
                // A response without data leaves the list and the placeholder as they were.
                if (bean.getData() != null) {
                    OrderListItemBean.Data data = bean.getData();
                    // The VIN upload button is shown only when the server flag equals 1.
                    adapter.setShowVinButton(data.getIf_show_button() == 1);
                    if (mode == 1) {
                        // Further pages can be loaded only while the server returns a non-empty
                        // next_page_url.
                        mRLRecyclerView.remoteLoad = !TextUtils.isEmpty(data.getNext_page_url());
                        // For a refresh, the widget is marked as refreshing and its currentPage is
                        // reset to startPage before the rows are handed over. Other pages only
                        // update remoteLoad.
                        mRLRecyclerView.refreshing = true;
                        mRLRecyclerView.currentPage = mRLRecyclerView.startPage;
                        mRLRecyclerView.updateData(data.getOrder_list());
                    } else {
                        mRLRecyclerView.remoteLoad = !TextUtils.isEmpty(data.getNext_page_url());
                        mRLRecyclerView.updateData(data.getOrder_list());
                    }
                    BaseQuickAdapter recyclerAdapter = mRLRecyclerView.adapter;
                    // The content is shown once the adapter holds at least one row; otherwise the
                    // empty placeholder is shown.
                    if (recyclerAdapter != null && recyclerAdapter.getData().size() > 0) {
                        contentView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        showEmpty("您还没有此类型的订单哦！");
                    }
                    if (mode == 1) {
                        // Posts message 500 with a 500 ms delay, so handleMessage runs after the
                        // refreshed rows are laid out.
                        handler.sendEmptyMessageDelayed(500, 500);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed load replaces the loading placeholder with the error; rows already shown stay.
                if (emptyView.getVisibility() == View.VISIBLE) {
                    showEmpty(msg);
                }
            }
        };
        // The requested page is the mode; each tab sends its own status.
        pageIndex = mode;
        RetrofitClient.execute(apiService.getOrderList(pageIndex, orderStatus), callBack, true);
    }

    /**
     * Sends one image for the fragment's current orderId, together with the given order number,
     * type and source, as a multipart request.
     */
    public static void uploadImage(OrderListFragment fragment, String fileSelectPath, String orderNo, String type, String source) {
        File imageFile = new File(fileSelectPath);
        // 4 * 1024 * 1024 = 4,194,304 bytes. Larger files are replaced by their compressed copy.
        if (imageFile.length() > 4 * 1024 * 1024) {//表示大于4M
            fileSelectPath = ImageCompressor.compressFile(fragment.activity, fileSelectPath);
            imageFile = new File(fileSelectPath);
        }
        // The media type is "image/" plus the file type derived from the path, and the part is
        // sent under the form field "img" with the file's own name.
        RequestBody requestFile = RequestBody.create(imageFile, MediaType.parse("image/" + GeneralUtil.INSTANCE.getFileType(fileSelectPath)));
        MultipartBody.Part mBodyPart = MultipartBody.Part.Companion.createFormData("img", GeneralUtil.INSTANCE.getFileName(fileSelectPath), requestFile);
        // PhotoUploadCallback, bound to the fragment, handles the upload result.
        RetrofitClient.execute(fragment.apiService.uploadImage(mBodyPart, fragment.orderId, orderNo, type, source), new PhotoUploadCallback(fragment), true);
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setInitialPosition(int initialPosition) {
        this.initialPosition = initialPosition;
    }

    public static void finishIfNotMain(OrderListFragment fragment) {
        // Compares only the simple class name, so any host activity whose simple name is
        // MainActivity is left open.
        if (!TextUtils.equals(fragment.activity.getClass().getSimpleName(), "MainActivity")) {
            fragment.activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both launchers are registered in initView, so this relies on initView having run.
        cameraLauncher.unregister();
        photoLauncher.unregister();
    }
}
