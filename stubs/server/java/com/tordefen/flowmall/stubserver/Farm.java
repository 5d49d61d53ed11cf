// Backend stand-in: one user's farm game (plots and crops, water, bag, guard dog, visitors, mail and sale orders), built from seed.json's "farm".
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Farm {
    /** A plot: numberId 1-6 farm, 7-10 ranch, 31-34 orchard; type 1 farm, 2 ranch, 3 orchard. */
    public static class Land {
        public String id;
        public int numberId;
        public int type;
        /** 0 locked, 1 unlocked */
        public int landStatus;
        public Crop crop;
    }

    /** What grows on a plot: a seed of the shop, its growth 0-100 %, withered once picked. */
    public static class Crop {
        public String id;
        public JsonObject seed;
        public int ratio;
        public boolean withered;

        /** Stage 0-3 (the ranch ripens at 2), 4 withered. */
        public int status() {
            if (withered) return 4;
            int ripe = seed.get("type").getAsInt() == 2 ? 2 : 3;
            return ratio >= 100 ? ripe : ratio * ripe / 100;
        }

        /** Farm and orchard crops can be picked early from stage 2 on, animals only when grown. */
        public boolean canPick() {
            return !withered && (ratio >= 100 || (seed.get("type").getAsInt() != 2 && status() >= 2));
        }

        /** What a pick now brings: the grown part of the full yield. */
        public BigDecimal yield() {
            return new BigDecimal(seed.get("foisonWeight").getAsString()).multiply(BigDecimal.valueOf(ratio)).divide(BigDecimal.valueOf(100));
        }
    }

    public final User user;
    public final List<Land> lands = new ArrayList<>();
    public int waterNum;
    /** the day ("yyyy-MM-dd") of the last daily water drop */
    public String waterDay;
    /** 0 no guard dog, 1 guarding */
    public int dogStatus;
    public BigDecimal spirit;
    /** seeds and props by shop id */
    public final Map<String, Integer> items = new LinkedHashMap<>();
    /** harvests by the id of the seed they grew from */
    public final Map<String, BigDecimal> fruits = new LinkedHashMap<>();
    /** friends who came by, newest first */
    public final List<JsonObject> visitors = new ArrayList<>();
    /** visitors the dog drove away since the last look at the farm */
    public final List<JsonObject> driven = new ArrayList<>();
    public final List<JsonObject> mailOrders = new ArrayList<>();
    public final List<JsonObject> saleOrders = new ArrayList<>();

    Farm(State s, User u) {
        user = u;
        JsonObject seed = s.seed("farm").getAsJsonObject();
        waterNum = seed.get("waterNum").getAsInt();
        // the seed accounts keep the seed's dog; a newly registered user's farm starts without one
        dogStatus = u.registered ? 0 : seed.get("dogStatus").getAsInt();
        spirit = seed.get("spirit").getAsBigDecimal();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("bag").entrySet()) items.put(e.getKey(), e.getValue().getAsInt());
        for (JsonElement e : seed.getAsJsonArray("lands")) {
            JsonObject o = e.getAsJsonObject();
            Land l = new Land();
            l.id = s.nextId();
            l.numberId = o.get("numberId").getAsInt();
            l.type = o.get("type").getAsInt();
            l.landStatus = o.get("landStatus").getAsInt();
            if (o.has("seedId")) {
                l.crop = new Crop();
                l.crop.id = s.nextId();
                l.crop.seed = shopItem(s, o.get("seedId").getAsString());
                l.crop.ratio = o.get("ratio").getAsInt();
                l.crop.withered = o.has("withered");
            }
            lands.add(l);
        }
    }

    /** The user's farm, made from the seed data on first use. */
    public static Farm of(State s, User u) {
        return s.farms.computeIfAbsent(u.id, id -> new Farm(s, u));
    }

    /** A shop item (seed or prop) by id, or null. */
    public static JsonObject shopItem(State s, String id) {
        for (Map.Entry<String, JsonElement> tab : s.seed("farmShop").getAsJsonObject().entrySet()) {
            for (JsonElement e : tab.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many props of the product type (1 nutrient, 3 feed, 4 dog food) the bag holds. */
    public int count(State s, int productType) {
        for (JsonElement e : s.seed("farmShop").getAsJsonObject().getAsJsonArray("1")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("productType").getAsInt() == productType) return items.getOrDefault(o.get("id").getAsString(), 0);
        }
        return 0;
    }

    /** Takes one prop of the product type, or answers that none is left. */
    public void use(State s, int productType, String name) {
        if (count(s, productType) <= 0) throw new ApiError("108", name + "不足，请先购买");
        for (JsonElement e : s.seed("farmShop").getAsJsonObject().getAsJsonArray("1")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("productType").getAsInt() == productType) items.merge(o.get("id").getAsString(), -1, Integer::sum);
        }
    }

    public Land land(String landId) {
        for (Land l : lands) if (l.id.equals(landId)) return l;
        throw new ApiError("100", "土地不存在");
    }

    public Land cropLand(String cropId) {
        for (Land l : lands) if (l.crop != null && l.crop.id.equals(cropId)) return l;
        throw new ApiError("100", "作物不存在");
    }

    /** The farm as the app's ManorBean: plots by kind, tool counts, the dog. */
    public JsonObject view(State s) {
        JsonObject seed = s.seed("farm").getAsJsonObject();
        JsonObject o = new JsonObject();
        String[] kinds = {null, "farm", "farmp", "farmOrchard"};
        for (int t = 1; t <= 3; t++) o.add(kinds[t], new JsonArray());
        for (Land l : lands) o.getAsJsonArray(kinds[l.type]).add(plot(l));
        o.addProperty("waterNum", waterNum);
        o.addProperty("yyyNum", count(s, 1));
        o.addProperty("feedNum", count(s, 3));
        o.addProperty("dogFood", count(s, 4));
        o.addProperty("dogStatus", dogStatus);
        o.addProperty("spirit", spirit);
        for (String k : new String[]{"dogFoodPs", "dogHunger", "dogPs"}) o.add(k, seed.get(k));
        return o;
    }

    private JsonObject plot(Land l) {
        JsonObject p = new JsonObject();
        p.addProperty("id", l.id);
        p.addProperty("userId", user.id);
        p.addProperty("numberId", l.numberId);
        p.addProperty("type", l.type);
        p.addProperty("landStatus", l.landStatus);
        p.addProperty("isOccupy", l.crop == null ? 0 : 1);
        if (l.crop == null) {
            p.addProperty("status", 5);
            return p;
        }
        Crop c = l.crop;
        String[] images = {"sproutingImage", "bloomImage", "matureImage", "foisonImage", "witheredImage"};
        p.addProperty("status", c.status());
        p.addProperty("cropId", c.id);
        p.addProperty("cropName", c.seed.get("fruit").getAsString());
        p.addProperty("cropImage", c.seed.get(images[c.status()]).getAsString());
        p.addProperty("ratio", c.ratio);
        p.addProperty("yield", c.yield());
        p.addProperty("extractStatus", c.canPick() ? 1 : 0);
        return p;
    }

    /** A record of the user as a FriendBean, stamped now. */
    public static JsonObject person(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("photo", u.photo);
        o.addProperty("createTime", State.now());
        return o;
    }
}
