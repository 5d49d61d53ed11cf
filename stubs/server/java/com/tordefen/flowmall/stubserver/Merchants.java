// Backend stand-in: the business district's state: merchants and their photos, customers' orders at them, and the older shop applications.
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Merchants {
    private static final Gson GSON = new Gson();

    /** One merchant; goes out as the app's MerchantsBean, its pictures as addresses of this server. */
    public static class Merchant {
        public String id;
        public String userId;
        public String mname;
        public String mcode;
        public String tname;
        /** the district (third level of the region picker) */
        public String marea;
        public String maddress;
        public String mcontacts;
        public String mphone;
        /** "lat,lng" */
        public String mcoordinate;
        public String mimg;
        public String mInfoImg;
        public String businessLicense;
        public String remark;
        /** the percentage of each payment that the customer gets as PSR */
        public String integral = "0";
        public List<Picture> display = new ArrayList<>();
        /** 0 waiting for review, 1 approved */
        public int examineStatus;
        public String examineTime;
        public String createDate;

        /** A copy whose pictures are full addresses on this server. */
        Merchant view(String base) {
            Merchant v = GSON.fromJson(GSON.toJson(this), Merchant.class);
            v.mimg = base + mimg;
            v.mInfoImg = base + mInfoImg;
            v.businessLicense = null;
            for (Picture p : v.display) p.imgUrl = base + p.imgUrl;
            return v;
        }
    }

    public static class Picture {
        public String imgUrl;

        Picture(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /** A customer's payment at a merchant; goes out as the app's MerchantOrderBean. */
    public static class Order {
        public String id;
        public String mid;
        /** the customer */
        public String userId;
        /** the customer's */
        public String nickName;
        public String createDate;
        public String amountCny;
        /** what the merchant's confirmation moves from the merchant to the customer */
        public BigDecimal amountPsr;
        /** 0 waiting for the merchant, 1 confirmed */
        public int status;
    }

    /** An application of the older shop flow; goes out as the app's ShopBean. */
    public static class Store {
        public String name;
        public String mobile;
        public String remark;
        /** why it was turned down; empty while it waits */
        public String reason;
        public BigDecimal ethAmount;
    }

    public final List<Merchant> list;
    public final List<Order> orders;
    /** userId → application */
    public final Map<String, Store> stores = new HashMap<>();
    /** picture id → bytes (uploads; the seed's pictures are files beside seed.json) */
    final Map<String, byte[]> pictures = new HashMap<>();

    Merchants(JsonObject seed) {
        list = GSON.fromJson(seed.get("merchants"), new TypeToken<List<Merchant>>() {}.getType());
        orders = GSON.fromJson(seed.get("merchantOrders"), new TypeToken<List<Order>>() {}.getType());
    }

    public Merchant merchant(String id) {
        for (Merchant m : list) if (m.id.equals(id)) return m;
        return null;
    }

    public Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    /** Keeps an uploaded picture; its address relative to the server. */
    String keep(String id, byte[] bytes) {
        pictures.put(id, bytes);
        return "merchantImg?id=" + id;
    }

    byte[] picture(String id) throws IOException {
        byte[] b = pictures.get(id);
        if (b != null || id.contains("/")) return b;
        try (InputStream in = Merchants.class.getClassLoader().getResourceAsStream("stubserver/" + id)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
