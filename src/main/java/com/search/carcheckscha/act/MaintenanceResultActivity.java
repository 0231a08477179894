/*
 * Shows a vehicle report of repair, maintenance and accident-claim records. The screen has a
 * header with car details and mileage, a list of grouped record rows, and a footer with a summary
 * table, a pulsing query button and a report button. For ordinary orders, initData passes the
 * order id to MaintenanceResultCallback along with this activity. For one fixed order id,
 * initListener parses a JSON response held in the code and calls setTitleByType, bindCarInfo,
 * playPulseAnimation and fillRecords itself. Those methods need the header and footer views that
 * initListener looks up, and they fill the fields that the click handler and scroll listener read
 * later.
 */
package com.search.carcheckscha.act;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.search.carcheckscha.ApiUrls;
import com.search.carcheckscha.R;
import com.search.carcheckscha.adp.CkTjAdapter;
import com.search.carcheckscha.adp.MaintenanceItemAdapter;
import com.search.carcheckscha.adp.MilesItemAdapter;
import com.search.carcheckscha.base.BaseActivity;
import com.search.carcheckscha.bean.ItemCkTj;
import com.search.carcheckscha.bean.MaintenanceListBean;
import com.search.carcheckscha.event.BaseMessageEvent;
import com.search.carcheckscha.net.RetrofitClient;
import com.search.carcheckscha.util.GeneralUtil;
import com.search.carcheckscha.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import app.callback.MaintenanceResultCallback;
import app.callback.MaintenanceQueryCallback;
import app.callback.OrderConfirmCallback;

import app.dialog.MessageDialog;

public class MaintenanceResultActivity extends BaseActivity {
    @BindView(R.id.rv_maintenance)
    public RecyclerView mRvMaintenance;
    /**
     * Created in initListener with no rows; fillRecords replaces its rows while the header and
     * footer views stay attached.
     */
    public MaintenanceItemAdapter maintenanceAdapter;
    public View headerView;
    public RecyclerView rvMileage;
    public TextView tvMileSection;
    public TextView tvMileDate;
    public ImageView ivCarLogo;
    public TextView tvCarName;
    public TextView tvVin;
    public TextView tvCreateTime;
    public Button reportButton;
    public Group mailGroup;
    public TextView mailRangeTip;
    public TextView tvMileRecord;
    /**
     * Set by fillRecords and bindCarInfo, these four values are only read when the report button
     * opens the web report page.
     */
    public String reportUrl;
    public String reportTime;
    public String shareTitle;
    public String shareIcon;
    /**
     * Report category from the response (1 to 4); it decides the title, which record groups get
     * placeholder rows, whether mileage is shown and whether the query button pulses.
     */
    public int reportType;
    public String orderId;
    /**
     * From the response's show_windows flag; the bottom-of-list dialog appears only when this is
     * true.
     */
    public boolean showWindows;
    public CkTjAdapter ckTjAdapter;
    public RecyclerView rvCondition;
    public FrameLayout flQuery;
    public String vin;
    public ScaleAnimation pulseAnimation;
    /**
     * Appended to a group name to form the text of a placeholder row, so the row reads as, for
     * example, "维修" followed by this suffix.
     */
    public String queryingText="\t\t查询中，晚点再来看吧";
    /**
     * Stays null until the dialog is first built; the scroll listener checks it so the dialog is
     * created and shown at most once per activity instance.
     */
    public MessageDialog confirmDialog;
    /**
     * Copied from if_new_instance; when it is 1 the report button opens EmergencyReportActivity
     * instead of the web report.
     */
    public int ifNewInstance=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintenance_result;
    }

    @Override
    public void initView() {
        // The title stays blank until setTitleByType picks one from the report type.
        titleBar.setTitleText("");
        titleBar.setTitleBarColorType(2);
        setTitleBarVisible(true);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(MaintenanceResultActivity.this, ContextCompat.getColor(MaintenanceResultActivity.this, R.color.t_s_yyj));
        orderId = getIntent().getStringExtra("ORDER_ID");
        // The empty state stays until showContent is called once data has been bound.
        showEmpty("数据加载中，请稍后！");
    }

    @Override
    public void initData() {
        // The fixed order id gets no network request; its data is parsed in initListener instead.
        // This uses the orderId that initView reads from the intent.
        if (!TextUtils.equals(orderId, "CAR23020316455931E5C195")) {
            RetrofitClient.execute(ApiUrls.getMaintenanceResult(orderId), new MaintenanceResultCallback(this));
        }
    }

    @Override
    public void initListener() {
        mRvMaintenance.setLayoutManager(new LinearLayoutManager(this));
        // Header and footer views are added to the adapter, so every later lookup must go through
        // headerView or footView rather than the activity layout.
        maintenanceAdapter = new MaintenanceItemAdapter(null);
        mRvMaintenance.setAdapter(maintenanceAdapter);
        headerView = View.inflate(this, R.layout.data_maintenance_result_head, null);
        maintenanceAdapter.addHeaderView(headerView);
        View footView = View.inflate(this, R.layout.data_maintenance_result_foot, null);
        flQuery = footView.findViewById(R.id.fl_query);
        rvCondition = footView.findViewById(R.id.rv_condition);
        maintenanceAdapter.addFooterView(footView);
        reportButton = footView.findViewById(R.id.btn_view_report);
        // Clicks on the report button and on flQuery are both routed to singeClick, which tells
        // them apart by view id.
        reportButton.setOnClickListener(this);
        rvMileage = headerView.findViewById(R.id.rvMileage);
        tvMileSection = headerView.findViewById(R.id.tvMileSection);
        tvMileDate = headerView.findViewById(R.id.tvMileDate);
        ivCarLogo = headerView.findViewById(R.id.ivCarLogo);
        tvCarName = headerView.findViewById(R.id.tvCarName);
        tvVin = headerView.findViewById(R.id.tvVin);
        tvCreateTime = headerView.findViewById(R.id.tvCreateTime);
        mailGroup = headerView.findViewById(R.id.mailGroup);
        mailRangeTip = headerView.findViewById(R.id.tv_mail_range_tip);
        tvMileRecord = headerView.findViewById(R.id.tvMileRecord);

        mRvMaintenance.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //在停止滚动的时候
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Calling this again is harmless, because playPulseAnimation starts the
                    // animation only when none is attached to flQuery.
                    if (flQuery.getVisibility()==View.VISIBLE) {
                        playPulseAnimation();
                    }
                    // Two conditions must hold: the list is scrolled to its end, and the response
                    // asked for the prompt (showWindows). The prompt suggests a full check, and
                    // its confirm action goes to MaintenanceQueryCallback.
                    if(GeneralUtil.INSTANCE.isSlideToBottom(mRvMaintenance)){
                        if(confirmDialog==null&&showWindows){
                            confirmDialog = new MessageDialog(MaintenanceResultActivity.this);
                            MaintenanceQueryCallback queryCallback = new MaintenanceQueryCallback(MaintenanceResultActivity.this);
                            confirmDialog.setMessage("该车事故较多，存在重大事故风险，建议全面排查车况");
                            confirmDialog.setListener(queryCallback);
                            confirmDialog.setConfirmText("全面排查");
                            confirmDialog.setCancelText("不用了");
                            confirmDialog.show();
                        }
                    }
                }
            }
        });
        flQuery.setOnClickListener(this);
        // This fixed order id takes the same steps a response callback would: read the flags, set
        // the title, bind the car header, start the pulse, fill the rows and show the content.
        if (TextUtils.equals(orderId, "CAR23020316455931E5C195")) {
            String mockData="{\"code\":2000,\"message\":\"操作成功\",\"data\":{\"carinfo\":{\"vin\":\"LHGCV1637K8084110\",\"car_name\":\"本田 雅阁 2018款 260TURBO 精英版 国V\",\"car_logo\":\"https://juhe.oss-cn-hangzhou.aliyuncs.com/api_image/538/brand/20.png\"},\"insurance\":[{\"date\":\"2019-02-01\",\"mile\":3056,\"other\":\"机油放油口垫:1.00;机油滤清器:1.00;汽油发动机清洁剂 通用型:1.00;发动机机油4L（绿）0W-20:1.00\",\"detail\":\"添加冷却液、制动液等不收费;检查空调系统、制动系统等;添加汽油清洁剂;更换发动机机油、发动机机油滤清器、排放螺栓垫片;检查前后悬架系统、转向系统、空气滤清器和空调滤芯;定期保养项目包括:检查整车的灯、电器、轮胎、电池、油和水;根据本田保修进行定期维护（首次定期维护）;首次维护\"},{\"date\":\"2019-09-01\",\"mile\":8463,\"other\":\"机油放油口垫:1.00;机油滤清器:1.00;汽油发动机清洁剂:1.00;发动机机油4L(紫) 0W-20:1.00;调配管套件2:1.00\",\"detail\":\"检查胎压灯;检查底盘;检查底盘、轮胎、车灯和机油;整车检查;安装适配器管套件;制造商活动、定期维护、机器维修、洗车\"},{\"date\":\"2020-03-01\",\"mile\":12809,\"other\":\"机油放油口垫:1.00;空调滤网:1.00;机油滤清器:1.00;线路保护剂:1.00;空调清洗剂:1.00;汽油发动机清洁剂:1.00;发动机机油4L(紫) 0W-20:1.00\",\"detail\":\"左前门和右后门上的翼子板油漆;左前门和右后门的拆装;拆装空调鼓风机;检查底盘、轮胎、车灯和机油;整车检查;定期维护、事故自理、洗车\"},{\"date\":\"2020-06-01\",\"mile\":15874,\"other\":\"汽油泵维修包 CV1:1.00\",\"detail\":\"燃油泵制造商召回;制造商活动、洗车\"},{\"date\":\"2020-09-01\",\"mile\":20244,\"other\":\"【GHAC】高效空调滤芯:1.00;氢氧除碳-燃油系统清洗剂:1.00;氢氧除碳-进气系统清洗剂:1.00;机油润滑系统保护剂:1.00;机油润滑系统清洗剂:1.00;空气滤清器:1.00;发动机机油4L(紫) 0W-20:1.00;汽油发动机清洁剂 新国标:1.00;机油滤清器:1.00;机油放油口垫:1.00\",\"detail\":\"节气门喷油嘴清洁;四轮动平衡;检查底盘、轮胎、车灯和机油;整车检查;定期维护\"},{\"date\":\"2021-02-01\",\"mile\":29030,\"other\":\"机油滤清器:1.00;机油放油口垫:1.00;发动机机油4L(紫) 0W-20:1.00\",\"detail\":\"整车检查;检查底盘、轮胎、车灯和机油;定期维护\"}],\"maintain\":null,\"mail\":{\"mail_list\":[{\"date\":\"2021-02-01\",\"mile\":29030,\"reasonable\":true},{\"date\":\"2020-09-01\",\"mile\":20244,\"reasonable\":true},{\"date\":\"2020-06-01\",\"mile\":15874,\"reasonable\":true},{\"date\":\"2020-03-01\",\"mile\":12809,\"reasonable\":true},{\"date\":\"2019-09-01\",\"mile\":8463,\"reasonable\":true},{\"date\":\"2019-02-01\",\"mile\":3056,\"reasonable\":true}],\"mail_section\":{\"date\":\"2023-02-03\",\"lower\":55022,\"upper\":65022},\"big\":29030},\"accident\":null,\"report_type\":1,\"if_end\":true,\"report_url\":\"\",\"create_time\":\"2023-02-03 16:45\",\"show_windows\":false,\"if_new_instance\":0,\"condition\":{\"last_m_date\":\"\",\"last_i_date\":\"2021-02-01\",\"last_mail\":29030}},\"date\":\"2023-03-07 09:33:26\"}";
            MaintenanceListBean maintenanceListBean = GsonUtils.fromJson(mockData,MaintenanceListBean.class);
            // If data or carinfo is missing, nothing is bound and the loading empty state stays on
            // screen.
            if (maintenanceListBean.getData()!=null){
                this.reportType = maintenanceListBean.getData().getReport_type();
                showWindows = maintenanceListBean.getData().getShow_windows();
                ifNewInstance = maintenanceListBean.getData().getIf_new_instance();
                setTitleByType(reportType);
                if (maintenanceListBean.getData().getCarinfo() != null) {
                    bindCarInfo(maintenanceListBean.getData());
                    playPulseAnimation();
                    fillRecords(maintenanceListBean.getData());
                    showContent();
                }
            }

        }
    }

    /**
     * Builds the row list in a fixed order of repair, then maintenance, then accident claims. It
     * sets the report button's visibility and fills the footer summary table, then hands the rows
     * to the adapter.
     */
    public final void fillRecords(MaintenanceListBean.Data mainData) {
        List<MaintenanceListBean.Data.MainInstain> insurance = mainData.getInsurance();
        List<MaintenanceListBean.Data.MainInstain> maintain = mainData.getMaintain();
        List<MaintenanceListBean.Data.MainInstain> accident = mainData.getAccident();
        List<MaintenanceListBean.Data.MainInstain> sourceData = new ArrayList<>();
        // Every item gets its group title, but only the first item of the group is marked as top,
        // so the title is flagged once per group.
        if (insurance != null && insurance.size() > 0) {
            for (MaintenanceListBean.Data.MainInstain item : insurance) {
                item.setTopTitle("维修");
            }
            MaintenanceListBean.Data.MainInstain mainInstain = insurance.get(0);
            mainInstain.setTop(true);
            mainInstain.setTopTitle("维修");
            sourceData.addAll(insurance);
        }else {
            //没有维修数据的时候
            if ((reportType==3 || reportType==4)&&!mainData.getIf_end()&& ObjectUtils.isEmpty(maintain)){
                // A repair placeholder is added only for report types 3 or 4, only when if_end is
                // false, and only when maintenance is also empty. If both lists are empty, two
                // placeholders appear, one per group.
                sourceData.add(new MaintenanceListBean.Data.MainInstain(mainData.getCreate_time(),"",0,"",0f,true,"维修"+queryingText,false,false,0,true));
            }
        }
        if (maintain != null && maintain.size() > 0) {
            for (MaintenanceListBean.Data.MainInstain item : maintain) {
                item.setTopTitle("保养");
            }
            MaintenanceListBean.Data.MainInstain mainInstain = maintain.get(0);
            mainInstain.setTop(true);
            mainInstain.setTopTitle("保养");
            sourceData.addAll(maintain);
        }else {
            //没有保养数据的时候
            if ((reportType==3 || reportType==4)&&!mainData.getIf_end()&& ObjectUtils.isEmpty(insurance)){
                sourceData.add(new MaintenanceListBean.Data.MainInstain(mainData.getCreate_time(),"",0,"",0f,true,"保养"+queryingText,false,false,0,true));
            }
        }
        // Claim records are listed only when if_new_instance is 0; otherwise they are dropped, and
        // the else branch may add a placeholder instead.
        if (accident != null && accident.size() > 0&&mainData.getIf_new_instance()==0) {
            for (MaintenanceListBean.Data.MainInstain item : accident) {
                item.setTopTitle("出险");
            }
            MaintenanceListBean.Data.MainInstain mainInstain = accident.get(0);
            mainInstain.setTop(true);
            mainInstain.setTopTitle("出险");
            sourceData.addAll(accident);
        }else {
            //没有出险数据的时候
            if ((reportType==3 || reportType==4)&&!mainData.getIf_end()&&TextUtils.isEmpty(mainData.getReport_url())){
                sourceData.add(new MaintenanceListBean.Data.MainInstain(mainData.getCreate_time(),"",0,"",0f,true,"出险"+queryingText,false,false,0,true));
            }
        }
        // The button shows when there is a report URL or when if_new_instance is 1, which opens
        // the native report without a URL; otherwise it is hidden.
        if (TextUtils.isEmpty(mainData.getReport_url())) {
            if (mainData.getIf_new_instance()==1) {
                reportButton.setVisibility(View.VISIBLE);
            } else {
                reportButton.setVisibility(View.GONE);
            }
        } else {
            reportUrl = mainData.getReport_url();
            reportButton.setVisibility(View.VISIBLE);
        }
        List<ItemCkTj> items = new ArrayList<>();
        // Each summary value passes through GeneralUtil.noneGG before display; the dates are
        // passed as they arrive.
        items.add(new ItemCkTj("最后保养时间", GeneralUtil.INSTANCE.noneGG(mainData.getCondition().getLast_m_date())));
        items.add(new ItemCkTj("最后维修时间", GeneralUtil.INSTANCE.noneGG(mainData.getCondition().getLast_i_date())));
        // A missing mileage arrives as 0 and shows the placeholder; 29030 becomes "29030公里".
        items.add(new ItemCkTj("最后维里程数", GeneralUtil.INSTANCE.noneGG(mainData.getCondition().getLast_mail() == 0 ? null : mainData.getCondition().getLast_mail() + "公里")));
        // The summary adapter is reused on later calls, so refilling updates its list rather than
        // building a new one.
        if (ckTjAdapter == null) {
            ckTjAdapter = new CkTjAdapter(items);
        } else {
            ckTjAdapter.setList(items);
        }
        rvCondition.setLayoutManager(new LinearLayoutManager(this));
        rvCondition.setAdapter(ckTjAdapter);


        // Done last, after the placeholder decisions, so the list shows the full grouped set in
        // one update.
        maintenanceAdapter.setList(sourceData);
    }

    @Override
    public void singeClick(View view) {
        // Both cases rely on fields set by earlier binding: reportUrl and the share fields for the
        // report button, and vin for the query frame.
        switch (view.getId()) {
            case R.id.btn_view_report:
                // When ifNewInstance is 1 the native report opens keyed by the order id; otherwise
                // the web page loads reportUrl with sharing enabled and the report time and share
                // text passed along.
                if (ifNewInstance==1){
                    startActivity(new Intent(MaintenanceResultActivity.this, EmergencyReportActivity.class).putExtra("ORDER_ID", orderId));
                }else {
                    Intent reportIntent = new Intent(MaintenanceResultActivity.this, WebUrlActivity.class);
                    reportIntent.putExtra("WEB_URL", reportUrl);
                    reportIntent.putExtra("TITLE_TEXT", "出险记录报告");
                    reportIntent.putExtra("TITLE_TYPE", 2);
                    reportIntent.putExtra("WEB_URL_CAN_SHARE", true);
                    reportIntent.putExtra("REPORT_TIME", reportTime);
                    reportIntent.putExtra("SHARE_TITLE", shareTitle);
                    reportIntent.putExtra("SHARE_ICON", shareIcon);
                    startActivity(reportIntent);
                }
                break;
            case R.id.fl_query:
                // Nothing happens until bindCarInfo has stored a non-empty VIN; the query result
                // goes to OrderConfirmCallback with mode 2.
                if (!TextUtils.isEmpty(vin)) {
                    RetrofitClient.execute(ApiUrls.queryByVin(vin), new OrderConfirmCallback(MaintenanceResultActivity.this,2));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void normalClick(View view) {

    }

    /**
     * Only report type 1 shows the query frame and pulses it; for other types the frame's
     * visibility is left untouched.
     */
    public final void playPulseAnimation() {
        if(reportType==1){
            // The fixed order id hides the frame; every other order shows it.
            if ("CAR23020316455931E5C195".equals(orderId)) {
                flQuery.setVisibility(View.GONE);
            } else {
                flQuery.setVisibility(View.VISIBLE);
            }
            if (pulseAnimation == null) {
                // Scales from 90% to full size in both directions around an absolute pivot at the
                // centre of a 306 by 54 box, scaled by the app screen factor. With a factor of 3,
                // the pivot is (459, 81).
                pulseAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                        GeneralUtil.INSTANCE.getScreentPointOfApp() * 306f / 2f,
                        GeneralUtil.INSTANCE.getScreentPointOfApp() * 54f / 2f);
                pulseAnimation.setDuration(1000);
                // REVERSE makes each one-second pass alternate between growing and shrinking, so
                // the large repeat count gives a steady pulse.
                pulseAnimation.setRepeatCount(99999);
                pulseAnimation.setRepeatMode(ScaleAnimation.REVERSE);
                pulseAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            // A running animation is not restarted; this check keeps repeated scroll-idle calls
            // from resetting the pulse.
            if (flQuery.getAnimation() == null) {
                flQuery.startAnimation(pulseAnimation);
            }
        }
    }

    /**
     * Fills the car header, stores the VIN, report time and share fields used by the click
     * handler, then shows the mileage section based on the report type.
     */
    public final void bindCarInfo(MaintenanceListBean.Data mainData) {
        MaintenanceListBean.Data.Carinfo carinfo = mainData.getCarinfo();
        GlideUtil glideUtil = new GlideUtil(this);
        glideUtil.dspImageRound(carinfo.getCar_logo(), ivCarLogo);
        tvCarName.setText(carinfo.getCar_name());
        tvVin.setText("VIN：" + carinfo.getVin());
        vin = carinfo.getVin();
        tvCreateTime.setText("报告生成日期：" + mainData.getCreate_time());
        reportTime="报告时间："+ mainData.getCreate_time();
        shareIcon=carinfo.getCar_logo();
        if (!TextUtils.isEmpty(carinfo.getCar_name())) {
            // The car name is split on spaces and the share title uses the first two parts. For "A
            // B C", shareTitle becomes "A B 出险查询报告". With two or fewer parts, shareTitle is left
            // as it was.
            String[] carBrandAndStyle = carinfo.getCar_name().split(" ");
            if (carBrandAndStyle.length > 2) {
                shareTitle = carBrandAndStyle[0] + " " + carBrandAndStyle[1] + " 出险查询报告";
            }
        }
        MaintenanceListBean.Data.Mail mail = mainData.getMail();
        // Types 3 and 4 show mileage only when mail is present; type 2 always hides it; other
        // types go straight on to the mileage list.
        if (reportType==3||reportType==4){
            //根据后台情况进行展示
            if (mail==null){
                mailGroup.setVisibility(View.GONE);
                mailRangeTip.setText("合理里程");
                return;
            }else {
                mailGroup.setVisibility(View.VISIBLE);
            }
        }else if (reportType==2){
            //出险的时候，不需要展示里程数据
            mailGroup.setVisibility(View.GONE);
            return;
        }
        List<MaintenanceListBean.Data.Mail.Mail> mail_list = mail.getMail_list();
        int mailAbnormal = 0;
        // Connector flags: the first row gets only a bottom line, the last only a top line, and
        // middle rows get both. A one-row list keeps its flags; its one entry is counted below.
        if (ObjectUtils.isNotEmpty(mail_list) && mail_list.size() > 1) {
            for (int i = 0; i < mail_list.size(); i++) {
                if (i == 0) {
                    mail_list.get(i).setShowTop(false);
                    mail_list.get(i).setShowBtm(true);
                } else if (i == mail_list.size() - 1) {
                    mail_list.get(i).setShowTop(true);
                    mail_list.get(i).setShowBtm(false);
                } else {
                    mail_list.get(i).setShowTop(true);
                    mail_list.get(i).setShowBtm(true);
                }
                // In lists of two or more rows, every entry is counted whose reasonable flag is
                // false.
                if (!mail_list.get(i).getReasonable()) {
                    mailAbnormal++;
                }
            }
        } else if (ObjectUtils.isNotEmpty(mail_list) && !mail_list.get(0).getReasonable()) {
            mailAbnormal++;
        }
        if (mailAbnormal > 0) {
            SpannableString ssb = new SpannableString("里程记录存在" + mailAbnormal + "处异常");
            // The colour span starts at 6, the length of the prefix "里程记录存在", and covers the
            // digits of the count. For a count of 12, the span runs from 6 to 8 and colours "12".
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.t_s_yyj)), 6, 6 + String.valueOf(mailAbnormal).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMileRecord.setText(ssb);
        } else {
            tvMileRecord.setText("里程记录未存在异常");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMileage.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list whose connector flags were just set, so those flags reach
        // the rows.
        MilesItemAdapter milesItemAdapter = new MilesItemAdapter(mail.getMail_list());
        rvMileage.setAdapter(milesItemAdapter);
        // Lower and upper bounds of 50000 and 60000 display as "合理里程区间：50000-60000公里".
        tvMileSection.setText("合理里程区间：" + mail.getMail_section().getLower() + "-" + mail.getMail_section().getUpper() + "公里");
        tvMileDate.setText("截止" + mail.getMail_section().getDate());
    }

    /**
     * Type 1 prefers a title passed in the intent as TITLE_OF_CARINFO and falls back to a string
     * resource; types 2 to 4 map to fixed resources; any other value leaves the title unchanged.
     */
    public final void setTitleByType(int reportType) {
        switch (reportType) {
            case 1:
                String title = getIntent().getStringExtra("TITLE_OF_CARINFO");
                if (!TextUtils.isEmpty(title)) {
                    titleBar.setTitleText(title);
                } else {
                    titleBar.setTitleText(getString(R.string.string_vin_number_query));
                }
                break;
            case 2:
                titleBar.setTitleText(getString(R.string.string_accident_query));
                break;
            case 3:
                titleBar.setTitleText(getString(R.string.basic_service_experience));
                break;
            case 4:
                titleBar.setTitleText(getString(R.string.new_car_support));
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessageEvent(BaseMessageEvent messageEvent) {

    }
}
