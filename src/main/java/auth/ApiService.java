package auth;

import com.search.carcheckscha.bean.AddPriceListBean;
import com.search.carcheckscha.bean.AppConfigRegin;
import com.search.carcheckscha.bean.BaseEntry;
import com.search.carcheckscha.bean.CarInfoDetailBean;
import com.search.carcheckscha.bean.CarInfoListBean;
import com.search.carcheckscha.bean.Check199OrderBean;
import com.search.carcheckscha.bean.ContServiceBean;
import com.search.carcheckscha.bean.EmergencyReportBean;
import com.search.carcheckscha.bean.EnforcementPersonBean;
import com.search.carcheckscha.bean.HomeOrderNum;
import com.search.carcheckscha.bean.LaunchPaySdkBean;
import com.search.carcheckscha.bean.MaintenanceListBean;
import com.search.carcheckscha.bean.OilBean;
import com.search.carcheckscha.bean.OrderConfigBean;
import com.search.carcheckscha.bean.OrderDetailBean;
import com.search.carcheckscha.bean.OrderListItemBean;
import com.search.carcheckscha.bean.PayResultActDemoBean;
import com.search.carcheckscha.bean.RepeatOrderBean;
import com.search.carcheckscha.bean.ReportFailBean;
import com.search.carcheckscha.bean.SecondHandsValue;
import com.search.carcheckscha.bean.TokenBean;
import com.search.carcheckscha.bean.VINForCarBaseInfoBean;
import com.search.carcheckscha.bean.VipFragmentBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's server calls. Names the callers use for one purpose share its path: VIN to base car
 * info, licence upload, VIP order.
 */
public interface ApiService {
    /** mb_token (one-click), we_code (WeChat), or phone and code (SMS). */
    @FormUrlEncoded
    @POST("user/login")
    Observable<TokenBean> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/sms")
    Observable<TokenBean> sendSmsCode(@Field("phone") String phone);

    @GET("user/info")
    Observable<TokenBean> getUserInfo(@Query("t") long time);

    /** Sign out. */
    @POST("user/signOut")
    Observable<BaseEntry> signOut();

    /** Delete the account. */
    @POST("user/cancel")
    Observable<BaseEntry> logout();

    /** Ad-conversion event: type (1 install, 2 payment, 3 login), id, oaid. */
    @FormUrlEncoded
    @POST("ad/track")
    Observable<BaseEntry> uploadAdTrack(@FieldMap Map<String, String> params);

    @GET("home/index")
    Observable<OilBean> requestOilPrice();

    @GET("home/config")
    Observable<AppConfigRegin> getConfig();

    @POST("home/ipinfo")
    Observable<VINForCarBaseInfoBean> ipinfo(@Query("type") int type, @Query("state") int state);

    @GET("home/contact")
    Observable<ContServiceBean> getServiceContact();

    @GET("home/payDemo")
    Observable<PayResultActDemoBean> getPayResultDemo();

    @FormUrlEncoded
    @POST("car/vinInfo")
    Observable<VINForCarBaseInfoBean> queryVinInfo(@Field("vin") String vin);

    @FormUrlEncoded
    @POST("car/vinInfo")
    Observable<VINForCarBaseInfoBean> getVinCarBaseInfo(@Field("vin") String vin);

    @FormUrlEncoded
    @POST("car/vinInfo")
    Observable<VINForCarBaseInfoBean> queryCarBaseInfo(@Field("vin") String vin);

    @GET("car/modelReport")
    Observable<CarInfoListBean> getCarInfoList(@Query("vin") String vin);

    @GET("car/series")
    Observable<CarInfoDetailBean> getCarTypeList(@Query("brand_id") String brandId);

    @GET("car/models")
    Observable<CarInfoDetailBean> getCarTypeChildren(@Query("id") String seriesId);

    @FormUrlEncoded
    @POST("car/valuation")
    Observable<SecondHandsValue> evaluateCarValue(@FieldMap Map<String, Object> params);

    @GET("car/addPrice")
    Observable<AddPriceListBean> getAddPriceList();

    @POST("order/config")
    Observable<OrderConfigBean> getOrderConfig();

    /** vin or car_no, with type (the buy type). */
    @FormUrlEncoded
    @POST("order/repeat")
    Observable<RepeatOrderBean> queryRepeatOrder(@FieldMap Map<String, String> params);

    /** pay_method, amount, report_type, and vin or car_no. */
    @FormUrlEncoded
    @POST("order/create")
    Observable<LaunchPaySdkBean> createOrder(@FieldMap Map<String, String> params);

    /** pay_method, order_no: pays an unpaid order again. */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<LaunchPaySdkBean> launchPaySdk(@FieldMap Map<String, String> params);

    @POST("order/count")
    Observable<HomeOrderNum> getBuyInfo();

    @POST("order/check199")
    Observable<Check199OrderBean> check199Order();

    @FormUrlEncoded
    @POST("order/list")
    Observable<OrderListItemBean> getOrderList(@Field("page") int page, @Field("status") int status);

    /** Order detail. */
    @FormUrlEncoded
    @POST("order/detail")
    Observable<OrderDetailBean> getOrderDetail(@Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("order/cancel")
    Observable<BaseEntry> cancelOrder(@Field("order_no") String orderNo);

    /** Change the order's VIN. */
    @FormUrlEncoded
    @POST("order/changeVin")
    Observable<BaseEntry> changeVin(@Field("order_no") String orderNo, @Field("vin") String vin);

    /** Go on without a driving licence. */
    @FormUrlEncoded
    @POST("order/noLicense")
    Observable<BaseEntry> checkWithoutLicense(@Field("order_no") String orderNo);

    /** Upload the driving licence. */
    @Multipart
    @POST("order/uploadLicense")
    Observable<BaseEntry> uploadDrivingLicense(@Part MultipartBody.Part img, @Part("order_no") String orderNo,
            @Part("car_no") String carNo, @Part("engine_no") String engineNo, @Part("vin") String vin);

    @Multipart
    @POST("order/uploadLicense")
    Observable<BaseEntry> uploadImage(@Part MultipartBody.Part img, @Part("order_no") String orderNo,
            @Part("car_no") String carNo, @Part("engine_no") String engineNo, @Part("vin") String vin);

    @FormUrlEncoded
    @POST("report/maintenance")
    Observable<MaintenanceListBean> getMaintenanceResult(@Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("report/claims")
    Observable<EmergencyReportBean> getEmergencyReport(@Field("order_no") String orderNo);

    /** The failed report. */
    @FormUrlEncoded
    @POST("report/fail")
    Observable<ReportFailBean> getReportFail(@Field("order_no") String orderNo);

    @GET("vip/info")
    Observable<VipFragmentBean> getVipInfo();

    @FormUrlEncoded
    @POST("vip/order")
    Observable<LaunchPaySdkBean> createPayOrder(@Field("pay_method") int payType, @Field("plan") int plan, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("vip/order")
    Observable<LaunchPaySdkBean> createOrder(@Field("pay_method") int payType, @Field("plan") int plan, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("person/enforcement")
    Observable<EnforcementPersonBean> getEnforcementInfo(@Field("name") String name, @Field("id_card") String idCard);
}
