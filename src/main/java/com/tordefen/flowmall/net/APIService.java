/*
 * Retrofit builds a working client from this interface. Every method returns a Flowable of the
 * Response envelope, and the type argument tells the converter how to decode the result field.
 * Paths carry no leading slash, so each is appended under the base URL's own path rather than
 * replacing it. Calls can be composed with RxScheduler.Flo_io_main so the request runs on the io
 * pool and results arrive on the main thread. Null handling differs by style: a null query value
 * is dropped from the URL, while a null field map or null map entry makes the call fail with
 * IllegalArgumentException.
 */
package com.tordefen.flowmall.net;

import com.tordefen.flowmall.bean.AboutUsBean;
import com.tordefen.flowmall.bean.AddressBean;
import com.tordefen.flowmall.bean.AgentBean;
import com.tordefen.flowmall.bean.AgentSaleOrder;
import com.tordefen.flowmall.bean.AmountInfoBean;
import com.tordefen.flowmall.bean.ApplicationHomeBean;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.bean.AuthBean;
import com.tordefen.flowmall.bean.BankCardBean;
import com.tordefen.flowmall.bean.BaseBean;
import com.tordefen.flowmall.bean.BubbleBean;
import com.tordefen.flowmall.bean.CoinBillBean;
import com.tordefen.flowmall.bean.CommonBean;
import com.tordefen.flowmall.bean.CrmBean;
import com.tordefen.flowmall.bean.DsBean;
import com.tordefen.flowmall.bean.EthScanBean;
import com.tordefen.flowmall.bean.FarmOrderBean;
import com.tordefen.flowmall.bean.FarmOrderSellBean;
import com.tordefen.flowmall.bean.FarmSeedPlantBean;
import com.tordefen.flowmall.bean.FarmShopBean;
import com.tordefen.flowmall.bean.FlashBean;
import com.tordefen.flowmall.bean.FreeBean;
import com.tordefen.flowmall.bean.FriendBean;
import com.tordefen.flowmall.bean.LineBean;
import com.tordefen.flowmall.bean.ManorBean;
import com.tordefen.flowmall.bean.MessageBean;
import com.tordefen.flowmall.bean.MarketTrendBean;
import com.tordefen.flowmall.bean.MerchantBean1;
import com.tordefen.flowmall.bean.MerchantOrderBean;
import com.tordefen.flowmall.bean.MerchantTypeBean;
import com.tordefen.flowmall.bean.MerchantsBean;
import com.tordefen.flowmall.bean.MgBean;
import com.tordefen.flowmall.bean.MyModularBean;
import com.tordefen.flowmall.bean.MyTeamBean;
import com.tordefen.flowmall.bean.ProvinceBean;
import com.tordefen.flowmall.bean.RedPacketBean;
import com.tordefen.flowmall.bean.RedPacketDetailBean;
import com.tordefen.flowmall.bean.RemittanceBean;
import com.tordefen.flowmall.bean.RobotCollectBean;
import com.tordefen.flowmall.bean.SeedBean;
import com.tordefen.flowmall.bean.SeedListBean;
import com.tordefen.flowmall.bean.ShopBean;
import com.tordefen.flowmall.bean.StorageMarketBean;
import com.tordefen.flowmall.bean.TeamBgBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.bean.VipBean;
import com.tordefen.flowmall.bean.VipBillBean;
import com.tordefen.flowmall.bean.VipCenterBean;
import com.tordefen.flowmall.bean.YbqBean;
import com.tordefen.flowmall.bean.YstBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 接口定义：路径即方法名；参数表用表单提交，单个值用查询参数，文件用 multipart 上传
 */
public interface APIService {

    /**
     * Parameterless GET: every call requests the same URL, and the AboutUsBean is read from
     * getResult() of the envelope.
     */
    @GET("aboutUs")
    Flowable<Response<AboutUsBean>> aboutUs();

    /**
     * Each map entry becomes one url-encoded form field, named by its key and carrying the value's
     * string form; an empty map sends an empty body.
     */
    @FormUrlEncoded
    @POST("abroadCertification")
    Flowable<Response<Object>> abroadCertification(@FieldMap Map<String, Object> params);

    @GET("abroadCertificationStatus")
    Flowable<Response<Object>> abroadCertificationStatus(@Query("userId") String userId);

    @GET("acceptorAppeal")
    Flowable<Response<Object>> acceptorAppeal(@Query("userId") String userId);

    /**
     * Posts its fields in the body yet expects a typed answer, decoded from result as a FlashBean.
     */
    @FormUrlEncoded
    @POST("acceptOrderDetail")
    Flowable<Response<FlashBean>> acceptOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * A result of Object leaves the payload untyped, so with these calls only the code and message
     * can be read without a cast.
     */
    @FormUrlEncoded
    @POST("activateProp")
    Flowable<Response<Object>> activateProp(@FieldMap Map<String, Object> params);

    /**
     * Same form-post style as activateStorageWallet1 just below, but this path's result decodes to
     * MgBean while that one's is a String, so the two methods are not interchangeable.
     */
    @FormUrlEncoded
    @POST("activateStorageWallet")
    Flowable<Response<MgBean>> activateStorageWallet(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("activateStorageWallet1")
    Flowable<Response<String>> activateStorageWallet1(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("activationPassport")
    Flowable<Response<Object>> activationPassport(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("adsToMg")
    Flowable<Response<Object>> adsToMg(@FieldMap Map<String, Object> params);

    /**
     * agentApplySale and agentApplySale1 take the same map and both decode AgentSaleOrder; only
     * the path differs, so the method chosen decides which endpoint receives the fields.
     */
    @FormUrlEncoded
    @POST("agentApplySale")
    Flowable<Response<AgentSaleOrder>> agentApplySale(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("agentApplySale1")
    Flowable<Response<AgentSaleOrder>> agentApplySale1(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("agentCibr")
    Flowable<Response<CommonBean>> agentCibr(@FieldMap Map<String, Object> params);

    /**
     * The String result is whatever text the server puts in result, handed back unparsed.
     */
    @FormUrlEncoded
    @POST("alipayRecharge")
    Flowable<Response<String>> alipayRecharge(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("androidVer")
    Flowable<Response<String>> androidVer(@FieldMap Map<String, Object> params);

    /**
     * The result is a JSON array; because Retrofit reads the full generic return type, its
     * elements arrive as ApplicationHomeBean objects.
     */
    @FormUrlEncoded
    @POST("applicationHome")
    Flowable<Response<List<ApplicationHomeBean>>> applicationHome(@FieldMap Map<String, Object> params);

    /**
     * Decodes its list elements as ApplicationHomeItemBean, a different type from the
     * ApplicationHomeBean list of applicationHome.
     */
    @FormUrlEncoded
    @POST("applicationSearch")
    Flowable<Response<List<ApplicationHomeItemBean>>> applicationSearch(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("applyAgent")
    Flowable<Response<Object>> applyAgent(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("applyAgentOrder")
    Flowable<Response<MgBean>> applyAgentOrder(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("applyMerchant")
    Flowable<Response<Object>> applyMerchant(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("biCode")
    Flowable<Response<Object>> biCode(@FieldMap Map<String, Object> params);

    /**
     * Declared as ArrayList rather than List, so the converter must build that concrete class and
     * the caller can keep it as an ArrayList without copying.
     */
    @FormUrlEncoded
    @POST("billByType")
    Flowable<Response<ArrayList<CoinBillBean>>> billByType(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindCard")
    Flowable<Response<Object>> bindCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindImtoken")
    Flowable<Response<Object>> bindImtoken(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindMgWalletAddress")
    Flowable<Response<Object>> bindMgWalletAddress(@FieldMap Map<String, Object> params);

    /**
     * A parameterless GET; its result is a list of CrmBean.
     */
    @GET("businessSceneList")
    Flowable<Response<List<CrmBean>>> businessSceneList();

    @FormUrlEncoded
    @POST("cancelFollow")
    Flowable<Response<Object>> cancelFollow(@FieldMap Map<String, Object> params);

    /**
     * Unlike cancelSaleOrder and cancelVipSaleOrder, whose results are Object, this cancel decodes
     * a StorageMarketBean from the result.
     */
    @FormUrlEncoded
    @POST("cancelOrder")
    Flowable<Response<StorageMarketBean>> cancelOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("cancelSaleOrder")
    Flowable<Response<Object>> cancelSaleOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("cancelVipSaleOrder")
    Flowable<Response<Object>> cancelVipSaleOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("certification")
    Flowable<Response<Object>> certification(@FieldMap Map<String, Object> params);

    @GET("certificationStatus")
    Flowable<Response<Object>> certificationStatus(@Query("userId") String userId);

    /**
     * Both values travel in the query string and Retrofit percent-encodes them, so a nickname with
     * spaces or non-ASCII characters is sent intact; either one left null is omitted from the URL.
     */
    @GET("changNickName")
    Flowable<Response<Object>> changNickName(@Query("nickName") String nickName, @Query("userId") String userId);

    @FormUrlEncoded
    @POST("checkAuthCode")
    Flowable<Response<Object>> checkAuthCode(@FieldMap Map<String, Object> params);

    /**
     * checkBind and getAppAuthToken both decode an AuthBean, so a change to that bean affects both
     * calls.
     */
    @FormUrlEncoded
    @POST("checkBind")
    Flowable<Response<AuthBean>> checkBind(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("checkPayPassword")
    Flowable<Response<Object>> checkPayPassword(@FieldMap Map<String, Object> params);

    /**
     * Uses the address library's AddressBean, written out in full because the short name is
     * already taken by the imported flowmall AddressBean; the capitalised path City is sent as
     * written, since URL paths are case-sensitive.
     */
    @GET("City")
    Flowable<Response<List<com.tordefen.addresslibrary.bean.AddressBean>>> City(@Query("parentAreacode") String parentAreacode);

    @FormUrlEncoded
    @POST("closeIt")
    Flowable<Response<String>> closeIt(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("cnyTransfer")
    Flowable<Response<Object>> cnyTransfer(@FieldMap Map<String, Object> params);

    /**
     * Its list elements decode as FarmOrderSellBean, while myFarmMailInfo's list uses
     * FarmOrderBean.
     */
    @FormUrlEncoded
    @POST("commissionSaleOrder")
    Flowable<Response<List<FarmOrderSellBean>>> commissionSaleOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("createTeam")
    Flowable<Response<Object>> createTeam(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("creditRecharge")
    Flowable<Response<String>> creditRecharge(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("delAddress")
    Flowable<Response<Object>> delAddress(@FieldMap Map<String, Object> params);

    /**
     * Decodes the same ManorBean as the form-posted home and followHome, so a change to that bean
     * affects all three calls.
     */
    @FormUrlEncoded
    @POST("dogPs")
    Flowable<Response<ManorBean>> dogPs(@FieldMap Map<String, Object> params);

    /**
     * One of four calls, with pickingFruit, raiseCrops and useTools, whose result is a
     * FarmSeedPlantBean; all four post a form map and share that bean.
     */
    @FormUrlEncoded
    @POST("eradicate")
    Flowable<Response<FarmSeedPlantBean>> eradicate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("etherscan")
    Flowable<Response<EthScanBean>> etherscan(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("farmBuyShop")
    Flowable<Response<Object>> farmBuyShop(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("farmShop")
    Flowable<Response<List<FarmShopBean>>> farmShop(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("fastSale")
    Flowable<Response<Object>> fastSale(@FieldMap Map<String, Object> params);

    /**
     * Parameterless GET decoding a CommonBean, the bean also returned by agentCibr,
     * getUserAcceptedOrders and passport.
     */
    @GET("fcInfo")
    Flowable<Response<CommonBean>> fcInfo();

    @FormUrlEncoded
    @POST("feedDogFood")
    Flowable<Response<Object>> feedDogFood(@FieldMap Map<String, Object> params);

    /**
     * feeQuery and getFee both decode FreeBean, so a change to that bean affects both calls.
     */
    @FormUrlEncoded
    @POST("feeQuery")
    Flowable<Response<FreeBean>> feeQuery(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("flashCash")
    Flowable<Response<Object>> flashCash(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("followFriend")
    Flowable<Response<Object>> followFriend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("followHome")
    Flowable<Response<ManorBean>> followHome(@FieldMap Map<String, Object> params);

    /**
     * The result is a BaseBean wrapping FriendBean items; the nested type argument reaches the
     * converter intact because Retrofit reads the whole generic return type. myTeamMenberList,
     * recommendFriend and visitor use the same shape.
     */
    @FormUrlEncoded
    @POST("friendList")
    Flowable<Response<BaseBean<FriendBean>>> friendList(@FieldMap Map<String, Object> params);

    /**
     * Returns List, whereas billByType declares ArrayList for the same CoinBillBean elements.
     */
    @FormUrlEncoded
    @POST("frozenFlow")
    Flowable<Response<List<CoinBillBean>>> frozenFlow(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("geekPsrStoragePay")
    Flowable<Response<Object>> geekPsrStoragePay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("geekUserInfoSign")
    Flowable<Response<String>> geekUserInfoSign(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAddress")
    Flowable<Response<AddressBean>> getAddress(@FieldMap Map<String, Object> params);

    /**
     * Two query values, type then userId; their order in the URL follows the parameter order, and
     * a null one is left out.
     */
    @GET("getAgreement")
    Flowable<Response<String>> getAgreement(@Query("type") String type, @Query("userId") String userId);

    @FormUrlEncoded
    @POST("getAllOrderOnSale")
    Flowable<Response<List<StorageMarketBean>>> getAllOrderOnSale(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAppAuthToken")
    Flowable<Response<AuthBean>> getAppAuthToken(@FieldMap Map<String, Object> params);

    /**
     * UserBean is the result shared by login, loginMobile, loginMobileDev, register, myInfo and
     * this call.
     */
    @FormUrlEncoded
    @POST("getByAccount")
    Flowable<Response<UserBean>> getByAccount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getCertificate")
    Flowable<Response<String>> getCertificate(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getExplains")
    Flowable<Response<String>> getExplains(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getFee")
    Flowable<Response<FreeBean>> getFee(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getGeekUserInfo")
    Flowable<Response<Object>> getGeekUserInfo(@FieldMap Map<String, Object> params);

    /**
     * Decodes a plain list of FriendBean, not the BaseBean wrapper that friendList uses.
     */
    @FormUrlEncoded
    @POST("getInvitationNum")
    Flowable<Response<List<FriendBean>>> getInvitationNum(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMyCard")
    Flowable<Response<List<BankCardBean>>> getMyCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMyOrderBuy")
    Flowable<Response<List<StorageMarketBean>>> getMyOrderBuy(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMyOrderSale")
    Flowable<Response<List<StorageMarketBean>>> getMyOrderSale(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getMyTeam")
    Flowable<Response<List<MyTeamBean>>> getMyTeam(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getOrderDetail")
    Flowable<Response<StorageMarketBean>> getOrderDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getPackInfo")
    Flowable<Response<SeedListBean>> getPackInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getSeed")
    Flowable<Response<List<SeedBean>>> getSeed(@FieldMap Map<String, Object> params);

    /**
     * A GET returning a single ShopBean; mallBusinessList decodes a list of the same bean.
     */
    @GET("getStoreFee")
    Flowable<Response<ShopBean>> getStoreFee(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("getUserAcceptedOrders")
    Flowable<Response<CommonBean>> getUserAcceptedOrders(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getUserAddress")
    Flowable<Response<List<AddressBean>>> getUserAddress(@FieldMap Map<String, Object> params);

    @GET("getVipIndex")
    Flowable<Response<VipCenterBean>> getVipIndex(@Query("userId") String userId);

    /**
     * The type value goes into the query string as given; this interface does not check what
     * values the server accepts.
     */
    @GET("getWeekOrMonthData")
    Flowable<Response<LineBean>> getWeekOrMonthData(@Query("type") String type);

    /**
     * Two methods share the path home: this form POST decodes a ManorBean, while the parameterless
     * GET below decodes a MerchantBean1. Java tells them apart by their parameter lists and the
     * server by the HTTP verb.
     */
    @FormUrlEncoded
    @POST("home")
    Flowable<Response<ManorBean>> home(@FieldMap Map<String, Object> params);

    @GET("home")
    Flowable<Response<MerchantBean1>> home();

    @FormUrlEncoded
    @POST("homePsr")
    Flowable<Response<List<BubbleBean>>> homePsr(@FieldMap Map<String, Object> params);

    /**
     * Unlike the three multipart calls, this one sends its map as url-encoded text fields, so
     * whatever it carries is sent as the string form of each value.
     */
    @FormUrlEncoded
    @POST("imageUpload")
    Flowable<Response<String>> imageUpload(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("incentiveAd")
    Flowable<Response<String>> incentiveAd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("interestBillView")
    Flowable<Response<List<VipBillBean>>> interestBillView(@FieldMap Map<String, Object> params);

    /**
     * The result is a boxed Integer, which can be null; unboxing it straight into an int would
     * then throw NullPointerException. receiveWater returns the same type.
     */
    @FormUrlEncoded
    @POST("inviteStorageNum")
    Flowable<Response<Integer>> inviteStorageNum(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("jzq")
    Flowable<Response<Object>> jzq(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("jzqRecord")
    Flowable<Response<List<YbqBean>>> jzqRecord(@FieldMap Map<String, Object> params);

    /**
     * Takes the same parentAreacode query and decodes the same address-library bean as City, under
     * a different path.
     */
    @GET("listArea")
    Flowable<Response<List<com.tordefen.addresslibrary.bean.AddressBean>>> listArea(@Query("parentAreacode") String parentAreacode);

    /**
     * listProvince takes nothing and listCity takes an id; both decode lists of ProvinceBean,
     * unlike the address-library calls City, listArea and province.
     */
    @GET("listCity")
    Flowable<Response<List<ProvinceBean>>> listCity(@Query("id") String id);

    @GET("listProvince")
    Flowable<Response<List<ProvinceBean>>> listProvince();

    /**
     * login, loginMobile and loginMobileDev all decode a UserBean and differ only in path and in
     * the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("login")
    Flowable<Response<UserBean>> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("loginMobile")
    Flowable<Response<UserBean>> loginMobile(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("loginMobileDev")
    Flowable<Response<UserBean>> loginMobileDev(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("manualPicking")
    Flowable<Response<Object>> manualPicking(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("marketBuy")
    Flowable<Response<Object>> marketBuy(@FieldMap Map<String, Object> params);

    /**
     * The request path is the annotation string exactly as spelled; renaming the Java method
     * leaves it unchanged, while editing the string changes which endpoint is called.
     */
    @FormUrlEncoded
    @POST("marketSeacrh")
    Flowable<Response<List<StorageMarketBean>>> marketSeacrh(@FieldMap Map<String, Object> params);

    @GET("marketTrend")
    Flowable<Response<MarketTrendBean>> marketTrend(@Query("userId") String userId);

    /**
     * Parameterless GET returning a list of VipBean.
     */
    @GET("mbsRights")
    Flowable<Response<List<VipBean>>> mbsRights();

    @FormUrlEncoded
    @POST("memberAgentSale")
    Flowable<Response<Object>> memberAgentSale(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("merchantInfo")
    Flowable<Response<MerchantsBean>> merchantInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mgExtractRecord")
    Flowable<Response<List<CoinBillBean>>> mgExtractRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mgPay")
    Flowable<Response<Object>> mgPay(@FieldMap Map<String, Object> params);

    /**
     * Decoded as BigDecimal, so a price such as 0.1 keeps its exact decimal digits instead of the
     * nearest double; psrPrice and usdtPrice do the same.
     */
    @GET("mgPrice")
    Flowable<Response<BigDecimal>> mgPrice();

    @FormUrlEncoded
    @POST("mgRechargeOrExtract")
    Flowable<Response<String>> mgRechargeOrExtract(@FieldMap Map<String, Object> params);

    @GET("mtype")
    Flowable<Response<List<MerchantTypeBean>>> mtype();

    /**
     * Multipart upload like applyMerchant: the caller supplies every part, including plain text
     * fields.
     */
    @Multipart
    @POST("mupdate")
    Flowable<Response<Object>> mupdate(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("myFarmMailInfo")
    Flowable<Response<List<FarmOrderBean>>> myFarmMailInfo(@FieldMap Map<String, Object> params);

    /**
     * Query-only GET for a UserBean; a null userId omits the parameter, so the URL carries no id
     * at all.
     */
    @GET("myInfo")
    Flowable<Response<UserBean>> myInfo(@Query("userId") String userId);

    @GET("myModular")
    Flowable<Response<MyModularBean>> myModular(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("myTeamMenberList")
    Flowable<Response<BaseBean<FriendBean>>> myTeamMenberList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("offlineRemittance")
    Flowable<Response<Object>> offlineRemittance(@FieldMap Map<String, Object> params);

    /**
     * Parameterless GET decoding a RemittanceBean.
     */
    @GET("offlineRemittanceInfo")
    Flowable<Response<RemittanceBean>> offlineRemittanceInfo();

    /**
     * Like getAgreement, takes type and userId as query values but decodes a String result.
     */
    @GET("openAgentLimit")
    Flowable<Response<String>> openAgentLimit(@Query("type") String type, @Query("userId") String userId);

    @FormUrlEncoded
    @POST("pickingFruit")
    Flowable<Response<FarmSeedPlantBean>> pickingFruit(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload under the capitalised path ProblemFeedback; the Java method keeps the same
     * capital letter.
     */
    @Multipart
    @POST("ProblemFeedback")
    Flowable<Response<Object>> ProblemFeedback(@Part List<MultipartBody.Part> parts);

    /**
     * Parameterless start of the address-library lookups: province takes no code, while City and
     * listArea narrow by parentAreacode.
     */
    @GET("province")
    Flowable<Response<List<com.tordefen.addresslibrary.bean.AddressBean>>> province();

    @FormUrlEncoded
    @POST("psrExtractRecords")
    Flowable<Response<List<CoinBillBean>>> psrExtractRecords(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("psrPay")
    Flowable<Response<Object>> psrPay(@FieldMap Map<String, Object> params);

    @GET("psrPrice")
    Flowable<Response<BigDecimal>> psrPrice();

    @FormUrlEncoded
    @POST("psrRechargeOrExtract")
    Flowable<Response<String>> psrRechargeOrExtract(@FieldMap Map<String, Object> params);

    /**
     * quotaBillView and interestBillView both decode lists of VipBillBean.
     */
    @FormUrlEncoded
    @POST("quotaBillView")
    Flowable<Response<List<VipBillBean>>> quotaBillView(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("raiseCrops")
    Flowable<Response<FarmSeedPlantBean>> raiseCrops(@FieldMap Map<String, Object> params);

    /**
     * Boxed Integer result, so a null must be handled before unboxing, as with inviteStorageNum.
     */
    @FormUrlEncoded
    @POST("receiveWater")
    Flowable<Response<Integer>> receiveWater(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("recommendFriend")
    Flowable<Response<BaseBean<FriendBean>>> recommendFriend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("register")
    Flowable<Response<UserBean>> register(@FieldMap Map<String, Object> params);

    /**
     * registerNormal decodes a String, whereas register decodes a full UserBean.
     */
    @FormUrlEncoded
    @POST("registerNormal")
    Flowable<Response<String>> registerNormal(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("resetAccount")
    Flowable<Response<Object>> resetAccount(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("resetAccountExamine")
    Flowable<Response<Object>> resetAccountExamine(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("resetLoginPassword")
    Flowable<Response<Object>> resetLoginPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("resetPassword")
    Flowable<Response<Object>> resetPassword(@FieldMap Map<String, Object> params);

    /**
     * Wraps RobotCollectBean items in BaseBean, the same wrapper friendList uses for FriendBean.
     */
    @FormUrlEncoded
    @POST("robotCollectRecords")
    Flowable<Response<BaseBean<RobotCollectBean>>> robotCollectRecords(@FieldMap Map<String, Object> params);

    /**
     * saleMgFlow and vipSaleMgFlow both declare ArrayList<AmountInfoBean>, the concrete list class
     * the converter must build.
     */
    @FormUrlEncoded
    @POST("saleMgFlow")
    Flowable<Response<ArrayList<AmountInfoBean>>> saleMgFlow(@FieldMap Map<String, Object> params);

    /**
     * saleOrders and vipSaleOrders both decode a DsBean.
     */
    @FormUrlEncoded
    @POST("saleOrders")
    Flowable<Response<DsBean>> saleOrders(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("saveOrUpdateAddress")
    Flowable<Response<Object>> saveOrUpdateAddress(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("selfTransferPsr")
    Flowable<Response<Object>> selfTransferPsr(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("sendAuthCode3")
    Flowable<Response<Object>> sendAuthCode3(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("sendCode")
    Flowable<Response<Object>> sendCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setPayPwd")
    Flowable<Response<Object>> setPayPwd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("stealAssets")
    Flowable<Response<Object>> stealAssets(@FieldMap Map<String, Object> params);

    /**
     * Decodes a list of UserBean, the same bean the login calls return singly.
     */
    @FormUrlEncoded
    @POST("storeList")
    Flowable<Response<List<UserBean>>> storeList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("storeRes")
    Flowable<Response<Object>> storeRes(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitAgentSale")
    Flowable<Response<Object>> submitAgentSale(@FieldMap Map<String, Object> params);

    /**
     * Parameterless GET returning a list of TeamBgBean.
     */
    @GET("teamCallingCard")
    Flowable<Response<List<TeamBgBean>>> teamCallingCard();

    @FormUrlEncoded
    @POST("transferPsr")
    Flowable<Response<Object>> transferPsr(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("unBindCard")
    Flowable<Response<Object>> unBindCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("unlockLand")
    Flowable<Response<Object>> unlockLand(@FieldMap Map<String, Object> params);

    /**
     * Returns one MyTeamBean, while getMyTeam returns a list of that bean.
     */
    @FormUrlEncoded
    @POST("updateTeamNickName")
    Flowable<Response<MyTeamBean>> updateTeamNickName(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("upgradeOne")
    Flowable<Response<Object>> upgradeOne(@FieldMap Map<String, Object> params);

    /**
     * BigDecimal price, read without parameters like mgPrice and psrPrice.
     */
    @GET("usdtPrice")
    Flowable<Response<BigDecimal>> usdtPrice();

    /**
     * Returns a String, not the UserBean that login decodes.
     */
    @FormUrlEncoded
    @POST("userCenterLogin")
    Flowable<Response<String>> userCenterLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("userCenterregisterInviteCode")
    Flowable<Response<String>> userCenterregisterInviteCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("userCenterResetPassword")
    Flowable<Response<Object>> userCenterResetPassword(@FieldMap Map<String, Object> params);

    /**
     * Lists of RedPacketBean here and of RedPacketDetailBean from userRewardRecord.
     */
    @FormUrlEncoded
    @POST("userReward")
    Flowable<Response<List<RedPacketBean>>> userReward(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("userRewardRecord")
    Flowable<Response<List<RedPacketDetailBean>>> userRewardRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("useTools")
    Flowable<Response<FarmSeedPlantBean>> useTools(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("vipSaleMgFlow")
    Flowable<Response<ArrayList<AmountInfoBean>>> vipSaleMgFlow(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("vipSaleOrders")
    Flowable<Response<DsBean>> vipSaleOrders(@FieldMap Map<String, Object> params);

    /** Message centre: the user's messages, a page at a time — MessageCenterActivity. */
    @FormUrlEncoded
    @POST("messageList")
    Flowable<Response<List<MessageBean>>> messageList(@FieldMap Map<String, Object> params);

    /** Withdraw USDT (type 1) or MG (type 2) to a wallet address — MyWalletCoinOutActivity. */
    @FormUrlEncoded
    @POST("coinExtract")
    Flowable<Response<Object>> coinExtract(@FieldMap Map<String, Object> params);

    /** Mail a farm product to an address — AddressDialog. */
    @FormUrlEncoded
    @POST("farmMail")
    Flowable<Response<Object>> farmMail(@FieldMap Map<String, Object> params);

    /** Sell farm produce on commission — SellDialog. */
    @FormUrlEncoded
    @POST("commissionSale")
    Flowable<Response<Object>> commissionSale(@FieldMap Map<String, Object> params);

    /** VIP centre: withdraw interest (type 1, PSR) or quota (type 2, MG) — TiPopUpWindow. */
    @FormUrlEncoded
    @POST("vipExtract")
    Flowable<Response<Object>> vipExtract(@FieldMap Map<String, Object> params);

    /** VIP centre: exchange PSR interest at the current price — DuiPopUpWindow. */
    @FormUrlEncoded
    @POST("vipExchange")
    Flowable<Response<Object>> vipExchange(@FieldMap Map<String, Object> params);

    /**
     * Same BaseBean<FriendBean> shape as friendList, recommendFriend and myTeamMenberList.
     */
    @FormUrlEncoded
    @POST("visitor")
    Flowable<Response<BaseBean<FriendBean>>> visitor(@FieldMap Map<String, Object> params);

    /**
     * withdrawCny and withdrawCnyCard both take form maps and return untyped results.
     */
    @FormUrlEncoded
    @POST("withdrawCny")
    Flowable<Response<Object>> withdrawCny(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("withdrawCnyCard")
    Flowable<Response<Object>> withdrawCnyCard(@FieldMap Map<String, Object> params);

    /**
     * A form POST for one ProvinceBean, whereas listCity is a GET for a list of that bean.
     */
    @FormUrlEncoded
    @POST("getCityByCode")
    Flowable<Response<ProvinceBean>> getCityByCode(@FieldMap Map<String, Object> params);

    /**
     * Decodes a list of CoinBillBean, the element type shared with billByType, frozenFlow,
     * mgExtractRecord and psrExtractRecords.
     */
    @FormUrlEncoded
    @POST("tongzhengbaoRecords")
    Flowable<Response<List<CoinBillBean>>> tongzhengbaoRecords(@FieldMap Map<String, Object> params);

    /**
     * applyOrPropEasyflash and easyflashInfo both decode a YstBean, the first from a form post and
     * the second from a userId query; cancelEasyflash returns a String.
     */
    @FormUrlEncoded
    @POST("applyOrPropEasyflash")
    Flowable<Response<YstBean>> applyOrPropEasyflash(@FieldMap Map<String, Object> params);

    @GET("easyflashInfo")
    Flowable<Response<YstBean>> easyflashInfo(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("cancelEasyflash")
    Flowable<Response<String>> cancelEasyflash(@FieldMap Map<String, Object> params);

    /**
     * Lists MerchantOrderBean items from a form post.
     */
    @FormUrlEncoded
    @POST("morders")
    Flowable<Response<List<MerchantOrderBean>>> morders(@FieldMap Map<String, Object> params);

    /**
     * Returns a list of MerchantsBean, where merchantInfo returns a single one.
     */
    @FormUrlEncoded
    @POST("listByMcode")
    Flowable<Response<List<MerchantsBean>>> listByMcode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitOrder")
    Flowable<Response<Object>> submitOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("confirmOrder")
    Flowable<Response<Object>> confirmOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("agentCancelOrder")
    Flowable<Response<Object>> agentCancelOrder(@FieldMap Map<String, Object> params);

    /**
     * Decodes a list of AgentBean.
     */
    @FormUrlEncoded
    @POST("listApplyAgentOrder")
    Flowable<Response<List<AgentBean>>> listApplyAgentOrder(@FieldMap Map<String, Object> params);

    /**
     * Decodes a list of ShopBean, the bean getStoreFee returns singly.
     */
    @FormUrlEncoded
    @POST("mallBusinessList")
    Flowable<Response<List<ShopBean>>> mallBusinessList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("openShop")
    Flowable<Response<Object>> openShop(@FieldMap Map<String, Object> params);

    /**
     * Parameterless GET decoding a CommonBean, like fcInfo.
     */
    @GET("passport")
    Flowable<Response<CommonBean>> passport();
}
