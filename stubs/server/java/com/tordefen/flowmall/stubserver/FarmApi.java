// Backend stand-in: the farm game (plots, planting, tools, harvest, water, dog, visitors, shop, bag, sale and mail orders).
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class FarmApi {
    /** bill business types of the farm's MG movements */
    static final int BUY = 20, SALE = 21;

    private FarmApi() {
    }

    /** The farm (manor) home of the logged-in user; the dog's report of driven-off visitors goes out once. */
    static Object home(Call c) {
        Farm f = Farm.of(c.state, c.user());
        JsonObject o = f.view(c.state);
        JsonArray driven = new JsonArray();
        f.driven.forEach(driven::add);
        f.driven.clear();
        o.add("dogList", driven);
        ManorApi.manor(c, c.user(), o, true);
        c.msg("成功");
        return o;
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("dogPs", c -> Farm.of(c.state, c.user()).view(c.state));
        r.put("followHome", c -> {
            User me = c.user();
            User friend = c.state.byId(c.need("followUserId"));
            if (friend == null) throw new ApiError("103", "用户不存在");
            Farm f = Farm.of(c.state, friend);
            if (!friend.id.equals(me.id)) {
                f.visitors.add(0, Farm.person(me));
                if (f.dogStatus == 1 && f.spirit.signum() > 0) {
                    f.driven.add(Farm.person(me));
                    f.spirit = f.spirit.subtract(c.state.seed("farm").getAsJsonObject().get("visitPs").getAsBigDecimal()).max(BigDecimal.ZERO);
                }
            }
            JsonObject o = f.view(c.state);
            ManorApi.manor(c, friend, o, false);
            c.msg("成功");
            return o;
        });
        r.put("visitor", c -> {
            List<JsonObject> all = Farm.of(c.state, c.user()).visitors;
            int from = Math.min(all.size(), c.num("offset", 0));
            JsonObject page = new JsonObject();
            JsonArray rows = new JsonArray();
            all.subList(from, Math.min(all.size(), from + c.num("limit", 10))).forEach(rows::add);
            page.add("rows", rows);
            c.msg("成功");
            return page;
        });
        r.put("unlockLand", c -> {
            for (Farm.Land l : Farm.of(c.state, c.user()).lands) {
                if (l.numberId != c.num("landNumber", 0)) continue;
                if (l.landStatus == 1) throw new ApiError("100", "该土地已解锁");
                l.landStatus = 1;
                c.msg("土地解锁成功，快去种植吧");
                return null;
            }
            throw new ApiError("100", "土地不存在");
        });
        r.put("getSeed", c -> {
            c.user();
            JsonArray seeds = new JsonArray();
            for (JsonElement e : c.state.seed("farmShop").getAsJsonObject().getAsJsonArray("0")) {
                if (e.getAsJsonObject().get("type").getAsInt() == c.num("type", 1)) seeds.add(e);
            }
            c.msg("成功");
            return seeds;
        });
        r.put("raiseCrops", c -> {
            Farm f = Farm.of(c.state, c.user());
            Farm.Land l = f.land(c.need("landId"));
            JsonObject seed = Farm.shopItem(c.state, c.need("seedId"));
            if (l.landStatus == 0) throw new ApiError("100", "土地未解锁");
            if (l.crop != null) throw new ApiError("100", "土地已被占用");
            if (seed == null || seed.get("type").getAsInt() != l.type) throw new ApiError("100", "该种子不能种在这里");
            if (f.items.getOrDefault(seed.get("id").getAsString(), 0) <= 0) throw new ApiError("108", "种子不足，请先购买");
            f.items.merge(seed.get("id").getAsString(), -1, Integer::sum);
            l.crop = new Farm.Crop();
            l.crop.id = c.state.nextId();
            l.crop.seed = seed;
            c.msg(l.type == 2 ? "养殖成功" : "种植成功");
            return crop(l);
        });
        r.put("useTools", c -> {
            Farm f = Farm.of(c.state, c.user());
            Farm.Land l = f.land(c.need("landId"));
            if (l.crop == null || !l.crop.id.equals(c.str("cropId"))) throw new ApiError("100", "作物不存在");
            if (l.crop.withered || l.crop.ratio >= 100) throw new ApiError("100", "作物已成熟，无需养护");
            int type = c.num("type", 1);
            String[] steps = {null, "waterdrop", "nutrients", "feed"};
            if (type < 1 || type > 3 || !l.crop.seed.has(steps[type])) throw new ApiError("100", "该作物不能这样养护");
            if (type == 1) {
                if (f.waterNum <= 0) throw new ApiError("108", "水滴不足");
                f.waterNum--;
            } else {
                f.use(c.state, type == 2 ? 1 : 3, type == 2 ? "营养液" : "饲料");
            }
            l.crop.ratio = Math.min(100, l.crop.ratio + 100 / l.crop.seed.get(steps[type]).getAsInt());
            c.msg(type == 1 ? "浇水成功" : type == 2 ? "施肥成功" : "喂养成功");
            return crop(l);
        });
        r.put("pickingFruit", c -> {
            Farm f = Farm.of(c.state, c.user());
            Farm.Land l = f.cropLand(c.need("cropId"));
            Farm.Crop crop = l.crop;
            if (!crop.canPick()) throw new ApiError("100", "还未成熟，不能采摘");
            BigDecimal got = crop.yield();
            if (crop.ratio < 100) {
                // an early pick pays the warehouse fee that the app's confirmation names
                got = got.subtract(got.multiply(BigDecimal.valueOf(crop.ratio)).divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN));
            }
            f.fruits.merge(crop.seed.get("id").getAsString(), got, BigDecimal::add);
            JsonObject out = crop(l);
            if (l.type == 2) l.crop = null;
            else crop.withered = true;
            c.msg("收获" + got.stripTrailingZeros().toPlainString() + crop.seed.get("unit").getAsString() + crop.seed.get("fruit").getAsString() + "，已放入背包");
            return out;
        });
        r.put("eradicate", c -> {
            Farm.Land l = Farm.of(c.state, c.user()).cropLand(c.need("cropId"));
            l.crop = null;
            c.msg("铲除成功");
            return null;
        });
        r.put("receiveWater", c -> {
            Farm f = Farm.of(c.state, c.user());
            String today = LocalDate.now().toString();
            if (today.equals(f.waterDay)) throw new ApiError("100", "今天已经领过水滴了，明天再来吧");
            f.waterDay = today;
            f.waterNum++;
            c.msg("领取成功，水滴+1");
            return f.waterNum;
        });
        r.put("feedDogFood", c -> {
            Farm f = Farm.of(c.state, c.user());
            JsonObject seed = c.state.seed("farm").getAsJsonObject();
            BigDecimal max = seed.get("dogPs").getAsBigDecimal();
            if (f.spirit.compareTo(max) >= 0) throw new ApiError("100", "体力已满，无需喂养");
            f.use(c.state, 4, "狗粮");
            f.spirit = f.spirit.add(seed.get("dogFoodPs").getAsBigDecimal()).min(max);
            c.msg("喂养成功，狗狗体力" + f.spirit.toPlainString());
            return null;
        });
        r.put("farmShop", c -> {
            c.user();
            c.msg("成功");
            return c.state.seed("farmShop").getAsJsonObject().get(c.str("productType").isEmpty() ? "0" : c.str("productType"));
        });
        r.put("farmBuyShop", c -> {
            User u = c.user();
            JsonObject item = Farm.shopItem(c.state, c.need("shopId"));
            if (item == null) throw new ApiError("100", "商品不存在");
            int num = c.num("num", 0);
            if (num < 1) throw new ApiError("100", "购买数量最小为1");
            if (num > 9999999) throw new ApiError("100", "购买数量不可超过9999999");
            BigDecimal total = item.get("productPriceMg").getAsBigDecimal().multiply(BigDecimal.valueOf(num));
            if (c.num("payType", 0) == 1) {
                // Alipay: an order for the app's Alipay SDK to pay; the goods come with its paid notice, which never comes here
                c.msg("下单成功");
                // The string holds only biz_content, while an Alipay app order string also carries
                // fields such as app_id, method and sign, so the Alipay SDK cannot complete a
                // payment from this one.
                return "biz_content={\"out_trade_no\":\"" + c.state.nextId() + "\",\"total_amount\":\"" + total + "\",\"subject\":\"" + item.get("productName").getAsString() + "\"}";
            }
            c.state.checkPayPassword(u, c.str("payPwd"));
            c.state.change(u, 2, total.negate(), BUY, "农场商店购买" + item.get("productName").getAsString());
            Farm.of(c.state, u).items.merge(item.get("id").getAsString(), num, Integer::sum);
            c.msg("购买成功");
            return null;
        });
        r.put("getPackInfo", c -> {
            Farm f = Farm.of(c.state, c.user());
            int type = c.num("type", 0);
            List<JsonObject> pack = new ArrayList<>();
            if (type == 1) {
                for (Map.Entry<String, BigDecimal> e : f.fruits.entrySet()) {
                    if (e.getValue().signum() <= 0) continue;
                    JsonObject seed = Farm.shopItem(c.state, e.getKey());
                    JsonObject o = new JsonObject();
                    o.addProperty("shopId", e.getKey());
                    o.add("productName", seed.get("fruit"));
                    o.add("image", seed.get("extractImage"));
                    o.addProperty("weight", e.getValue());
                    for (String k : new String[]{"unit", "saleNumber", "saleValue", "mailStatus", "mailWeight"}) o.add(k, seed.get(k));
                    pack.add(o);
                }
            } else {
                for (JsonElement e : c.state.seed("farmShop").getAsJsonObject().getAsJsonArray(type == 0 ? "0" : "1")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    int n = f.items.getOrDefault(o.get("id").getAsString(), 0);
                    if (n <= 0) continue;
                    o.add("shopId", o.get("id"));
                    o.addProperty("number", n);
                    pack.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("farmMailStatus", "1");
            JsonArray rows = new JsonArray();
            c.page(pack).forEach(rows::add);
            out.add("pack", rows);
            c.msg("成功");
            return out;
        });
        r.put("commissionSale", c -> {
            User u = c.user();
            Farm f = Farm.of(c.state, u);
            JsonObject seed = Farm.shopItem(c.state, c.need("shopId"));
            BigDecimal number = c.dec("number");
            BigDecimal held = f.fruits.getOrDefault(c.str("shopId"), BigDecimal.ZERO);
            if (seed == null || number.signum() <= 0) throw new ApiError("100", "请输入正确的数量");
            if (held.compareTo(number) < 0) throw new ApiError("108", "数量不足，不能出售");
            BigDecimal amount = seed.get("saleValue").getAsBigDecimal().multiply(number).divide(seed.get("saleNumber").getAsBigDecimal(), 6, RoundingMode.DOWN);
            f.fruits.put(c.str("shopId"), held.subtract(number));
            c.state.change(u, 2, amount, SALE, "农场代售" + seed.get("fruit").getAsString());
            JsonObject o = new JsonObject();
            o.add("shopName", seed.get("fruit"));
            o.addProperty("number", number.stripTrailingZeros().toPlainString());
            o.add("shopUnit", seed.get("unit"));
            o.addProperty("amount", amount.stripTrailingZeros().toPlainString());
            o.addProperty("createDate", State.now());
            f.saleOrders.add(0, o);
            c.msg("出售成功，获得" + amount.stripTrailingZeros().toPlainString() + "MG");
            return null;
        });
        r.put("farmMail", c -> {
            User u = c.user();
            Farm f = Farm.of(c.state, u);
            JsonObject seed = Farm.shopItem(c.state, c.need("shopId"));
            Address to = null;
            for (Address a : u.addresses) if (a.id.equals(c.str("addressId"))) to = a;
            if (seed == null) throw new ApiError("100", "商品不存在");
            if (to == null) throw new ApiError("100", "请选择收货地址");
            BigDecimal weight = new BigDecimal(seed.get("mailWeight").getAsString());
            BigDecimal held = f.fruits.getOrDefault(c.str("shopId"), BigDecimal.ZERO);
            if (held.compareTo(weight) < 0) throw new ApiError("108", "数量不足" + weight + seed.get("unit").getAsString() + "，不能邮寄");
            f.fruits.put(c.str("shopId"), held.subtract(weight));
            JsonObject o = new JsonObject();
            o.addProperty("id", c.state.nextId());
            o.add("productName", seed.get("fruit"));
            o.add("image", seed.get("extractImage"));
            o.add("weight", seed.get("mailWeight"));
            o.add("unit", seed.get("unit"));
            o.addProperty("name", to.userName);
            o.addProperty("mobile", to.mobile);
            o.addProperty("address", to.province + to.city + to.district + to.addressInfo);
            o.addProperty("orderStatus", 0);
            f.mailOrders.add(0, o);
            c.msg("邮寄申请已提交，请等待发货");
            return null;
        });
        r.put("commissionSaleOrder", c -> {
            c.msg("成功");
            return c.page(Farm.of(c.state, c.user()).saleOrders);
        });
        r.put("myFarmMailInfo", c -> {
            c.msg("成功");
            return c.page(Farm.of(c.state, c.user()).mailOrders);
        });
    }

    /** A crop as the app's FarmSeedPlantBean (its growth gif and its harvest image). */
    private static JsonObject crop(Farm.Land l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.crop.id);
        o.addProperty("landId", l.id);
        o.add("seedId", l.crop.seed.get("id"));
        o.addProperty("status", l.crop.status());
        o.addProperty("ratio", l.crop.ratio);
        o.add("fyGifImage", l.crop.seed.get("sproutingGif"));
        o.add("zqImage", l.crop.seed.get("extractImage"));
        return o;
    }
}
