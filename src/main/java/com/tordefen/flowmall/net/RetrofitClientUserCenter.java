/*
 * Builds the Retrofit APIService for the user center server, using an OkHttp client whose first
 * interceptor stamps each outgoing request. That interceptor sets the selected language code and
 * the stored token as headers. For GET requests and form-encoded POST requests it also appends
 * requestFrom=1 and, when the request carries a non-empty userId, a sign computed by
 * MD5Util.encrypt from the userId saved in SpUtils. getInstance hands out one shared object, while
 * getApi assembles a fresh client on each call. The base URL passes through Contant.api, so a
 * flowmall.api system property can redirect it.
 */
package com.tordefen.flowmall.net;

import android.text.TextUtils;

import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.utils.LanguageSpUtil;
import com.tordefen.flowmall.utils.MD5Util;
import com.tordefen.flowmall.utils.SpUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description 用户中心接口
 */
public class RetrofitClientUserCenter {
    private APIService apiService;
    /**
     * Default server for getInstance; the package-private constructor replaces it.
     */
    private String baseUrl = "https://uc-api.usercenter.example";

    /**
     * 必须用volatile修饰
     */
    private volatile static RetrofitClientUserCenter instance;

    private RetrofitClientUserCenter() {

    }

    /** For RetrofitClient: the same headers and sign, another server. */
    RetrofitClientUserCenter(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 请使用单例模式
     */
    public static RetrofitClientUserCenter getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two objects. volatile
        // makes the fully built instance visible to other threads.
        if (instance == null) {
            synchronized (RetrofitClientUserCenter.class) {
                if (instance == null) {
                    instance = new RetrofitClientUserCenter();
                }
            }
        }
        return instance;
    }


    private Interceptor getHeaderInterceptor() {
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // Language and token are read on every request, so a language change or new login
                // applies to the next call without rebuilding the client.
                int selectLanguage = LanguageSpUtil.getInstance(MyApplication.getAppContext()).getSelectLanguage();
                builder.header("langCode", "" + selectLanguage);
                builder.header("token", SpUtils.getString("token"));
                String method =  request.method();
                // GET parameters live in the URL, so requestFrom and sign are added as query
                // parameters. addQueryParameter appends rather than replaces, so an existing
                // parameter of the same name would appear twice.
                if(method.equals("GET")){
                    String upId = request.url().queryParameter("userId");
                    HttpUrl.Builder buil = request.url()
                            .newBuilder()
                            .addQueryParameter("requestFrom", "1");
                    // The request's userId only decides whether to sign; the sign value itself is
                    // derived from the userId stored in SpUtils.
                    if(!TextUtils.isEmpty(upId)){
                        buil.addQueryParameter("sign", MD5Util.encrypt(SpUtils.getString("userId")));
                    }
                    HttpUrl url = buil.build();
                    Request build = builder
                            .url(url)
                            .build();
                    return chain.proceed(build);
                }else if(method.equals("POST")){
                    // Names and values are copied with addEncoded, in their already encoded form,
                    // so they are not percent-encoded a second time. If several userId fields
                    // exist, upId keeps the last one's value.
                    if(request.body() instanceof FormBody){
                        FormBody.Builder newFormBody = new FormBody.Builder();
                        FormBody oidFormBody = (FormBody) request.body();
                        String upId = "";
                        //把原来的参数添加到新的构造器，（因为没找到直接添加，所以就new新的）
                        for (int i = 0; i < oidFormBody.size(); i++) {
                            if(oidFormBody.encodedName(i).equals("userId")){
                                upId = oidFormBody.encodedValue(i);
                            }
                            newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                        }
                        if(!TextUtils.isEmpty(upId)){
                            newFormBody.addEncoded("sign", MD5Util.encrypt(SpUtils.getString("userId")));
                        }
                        // requestFrom goes after all original fields and after sign.
                        newFormBody.addEncoded("requestFrom", "1");
                        return chain.proceed(builder.post(newFormBody.build()).build());
                    }
                }
                // Reached by other methods and by POST bodies that are not a FormBody. These
                // proceed with the original request, so the langCode and token headers set on
                // builder are not attached.
                return chain.proceed(request);
            }
        };
        return headerInterceptor;
    }




    private Interceptor getInterceptor(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY 打印请求参数  HEADERS NONE
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    public APIService getApi(){

        // A new OkHttpClient and Retrofit are built on every call, and apiService keeps only the
        // latest. The header interceptor runs before the logging one, whose level NONE logs
        // nothing.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(getInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)  //设置 Http 的 client
                .baseUrl(Contant.api(baseUrl)) //设置主域名
                .addConverterFactory(GsonConverterFactory.create())  //设置 Json 数据转换器，使用 Gson 转换器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //使用 RxJava2 作为适配器
                .build(); //创建这个 Retrofit 的对象

        apiService = retrofit.create(APIService.class); //用 Retrofit 创建 接口实例

        return apiService;
    }

}
