package com.tordefen.flowmall.net;

/**
 * @Description 主接口: the main API server, with the user centre client's headers and sign.
 */
public class RetrofitClient extends RetrofitClientUserCenter {

    private volatile static RetrofitClient instance;

    private RetrofitClient() {
        super("https://api.shop-service.example/");
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }
}
