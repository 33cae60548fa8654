/*
 * Declares the renter app's server endpoints for Retrofit. Each method pairs an HTTP verb and path
 * with its arguments: query parameters for the GET calls and a request body object for the POST
 * calls. Each yields an RxJava Observable of the parsed response model. Callers get an
 * implementation from Retrofit's create(), as MainUIProvider does with
 * ResetProvider.provideRetrofit(App.getHost()), and hand the Observable to makeRestCall with a
 * callback. Because every path starts with a slash, Retrofit resolves it from the root of the
 * host, ignoring any path part of the base URL.
 */
package com.zenmetor.carrental.reset;

import com.zenmetor.carrental.reset.model.CarPlatformModel;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;
import com.zenmetor.carrental.reset.model.DiscountCouponModel;
import com.zenmetor.carrental.reset.model.GetDirverModel;
import com.zenmetor.carrental.reset.model.GetHistoryAddressModel;
import com.zenmetor.carrental.reset.model.LoginModel;
import com.zenmetor.carrental.reset.model.MarketingActivityModel;
import com.zenmetor.carrental.reset.model.NotifyListModel;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.carrental.reset.model.OrderModel;
import com.zenmetor.carrental.reset.model.PayMethodInfoModel;
import com.zenmetor.carrental.reset.model.SMSModel;
import com.zenmetor.carrental.reset.model.VersionModel;
import com.zenmetor.carrental.reset.request.CancelOrderRequest;
import com.zenmetor.carrental.reset.request.FeedbackRequest;
import com.zenmetor.carrental.reset.request.LoginRequest;
import com.zenmetor.carrental.reset.request.LogoutRequest;
import com.zenmetor.carrental.reset.request.ModifyUserRequest;
import com.zenmetor.carrental.reset.request.PostAcceptedCarInfoRequest;
import com.zenmetor.carrental.reset.request.PostCancelPayRequest;
import com.zenmetor.carrental.reset.request.PostDeliveryOrderRequest;
import com.zenmetor.carrental.reset.request.PostPayInfoRequest;
import com.zenmetor.carrental.reset.request.PostPayResultRequest;
import com.zenmetor.carrental.reset.request.PostPushDeviceRequest;
import com.zenmetor.carrental.reset.request.PostUserLocationRequest;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calling a method sends nothing by itself: with Retrofit's RxJava call adapter the request runs
 * when the returned Observable is subscribed, and again on each new subscription. Most methods map
 * the response body to a model class. postDeliveryOrder instead returns Response<Void>, so the
 * caller reads only the HTTP status and headers and the body is discarded. getPayInfo is a POST
 * despite its name. webUrl is not an endpoint but an interface constant, implicitly public static
 * final, whose path callers must join with a host themselves. Page numbers are passed as Strings
 * and sent exactly as written.
 */
public interface GistService {
    /**
     * 获取验证码
     *
     * @param mobile 手机号码
     * @return 当前实体类
     */
    @GET("/renter/sms/login")
    Observable<SMSModel> getSmsCode(@Query("mobile") String mobile);

    /**
     * 用户登录
     *
     * @param request 登录实体
     * @return 登录结果
     */
    @POST("/renter/user/login")
    Observable<LoginModel> postLogin(@Body LoginRequest request);

    /**
     * 用户登出
     *
     * @param request token
     * @return 请求结果
     */
    @POST("/renter/user/logout")
    Observable<CommonModel> postLogout(@Body LogoutRequest request);

    /**
     * 获取个人信息
     *
     * @return result
     */
    @GET("/renter/user/profile")
    Observable<CommonModel> getUserInfo();

    /**
     * 修改个人信息
     *
     * @param modifyUserRequest 修改的信息
     * @return result
     */
    @POST("/renter/user/modification")
    Observable<CommonModel> postModifyUserInfo(@Body ModifyUserRequest modifyUserRequest);

    /**
     * 首页获取附近车辆
     *
     * @return 车辆列表
     */
    @GET("/renter/launch/main")
    Observable<GetDirverModel> getNearbyDriver(@Query("lat") double latitude,  // 纬度
                                               @Query("lng") double longitude, // 经度
                                               @Query("cityCode") String cityCode // 城市编码
    );

    /**
     * 上报用户位置
     *
     * @param userLocationRequest userLocationRequest
     * @return result
     */
    @POST("/renter/launch/location")
    Observable<CommonModel> postUserLocation(@Body PostUserLocationRequest userLocationRequest);

    /**
     * 提交订单
     *
     * @param postDeliveryOrderRequest DeliveryOrderRequest
     * @return 返回状态码
     */
    @POST("/renter/order/submission")
    Observable<Response<Void>> postDeliveryOrder(@Body PostDeliveryOrderRequest postDeliveryOrderRequest);

    /**
     * 获取派单中订单的位置与时间
     *
     * @param orderId 订单ID
     * @return 请求结果
     */
    @GET("/renter/order/location-time")
    Observable<DisPatchingOrderModel> getDispatchingOrderInfo(@Query("orderNo") String orderId);

    /**
     * 取消订单
     *
     * @param cancelOrderRequest 取消订单请求
     * @return 取消结果
     */
    @POST("/renter/order/cancel")
    Observable<CommonModel> postCancelOrder(@Body CancelOrderRequest cancelOrderRequest);

    /**
     * 推送id注册
     *
     * @param postPushDeviceRequest PushDeviceRequest
     * @return 注册结果
     */
    @POST("/renter/push/registration")
    Observable<CommonModel> postPushDevice(@Body PostPushDeviceRequest postPushDeviceRequest);


    /**
     * 获取订单列表
     *
     * @param page   页码
     * @param status 订单状态
     * @return 返回订单列表
     */
    @GET("/renter/order/list")
    Observable<OrderModel> getOrderList(@Query("page") String page, @Query("status") String status);

    /**
     * 获取订单详情
     *
     * @param orderNo 订单号
     * @return 订单详情
     */
    @GET("/renter/order/detail")
    Observable<OrderDetailModel> getOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 获取消息通知列表
     *
     * @param page 页码
     * @return 返回消息列表
     */
    @GET("/renter/msg/notice")
    Observable<NotifyListModel> getNotifyList(@Query("page") String page);

    /**
     * 意见反馈
     *
     * @param feedbackRequest 请求体
     * @return 返回意见反馈结果
     */
    @POST("/renter/issue/submittal")
    Observable<CommonModel> postFeedback(@Body FeedbackRequest feedbackRequest);


    /**
     * 用户协议地址
     */
    String webUrl = "/renter/declaration/agreement";


    /**
     * 版本检测
     */
    @GET("/renter/version/check")
    Observable<VersionModel> checkVersion();


    /**
     * 获取所有平台信息
     *
     */
    @GET("/sys/rental-brand")
    Observable<CarPlatformModel> getPlatformInfo();


    /**
     * 获取优惠券
     *
     * @param status status
     */
    @GET("/renter/coupon/list")
    Observable<DiscountCouponModel> getCouponList(@Query("status") String status);


    /**
     * 获取历史下单地址
     *
     */
    @GET("/renter/order/history-addr")
    Observable<GetHistoryAddressModel> getHistoryAddr();

    /**
     * 取消支付
     *
     * @param request 取消支付请求
     * @return 取消状态
     */
    @POST("/renter/pay/cancel")
    Observable<CommonModel> postCancelPay(@Body PostCancelPayRequest request);

    /**
     * 获取活动信息
     *
     * @return 活动列表
     */

    @GET("/renter/marketing/activity")
    Observable<MarketingActivityModel> getMarketingActivity();


    /**
     * 发送订单交车信息
     */
    @POST("/renter/order/confirmation-acceptance")
    Observable<CommonModel> postCarAcceptedInfo(@Body PostAcceptedCarInfoRequest postAcceptedCarInfoRequest);


    /**
     * 发送支付信息
     */
    @POST("/renter/pay/submission")
    Observable<PayMethodInfoModel> getPayInfo(@Body PostPayInfoRequest postPayInfoRequest);

    /**
     * Posts the payment outcome to /renter/pay/result and returns a CommonModel, which callers can
     * check with isSuccess() and getMsg() the way ccSendBack in MainUIProvider does. It sits
     * beside getPayInfo under /renter/pay/submission and postCancelPay under /renter/pay/cancel.
     * The interface imposes no order among these three calls, so any sequencing has to be kept by
     * the caller.
     */
    @POST("/renter/pay/result")
    Observable<CommonModel> postPayResult(@Body PostPayResultRequest postPayResultRequest);
}
