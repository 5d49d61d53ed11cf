// Backend stand-in: the manor's state: PSR bubbles, follows, red-packet releases, the robot and its collections (the guard dog is the farm's).
package com.tordefen.flowmall.stubserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Manor {
    /** A PSR bubble on a manor's tree; goes out as the app's BubbleBean. */
    public static class Bubble {
        public String id;
        public String amount;
        /** 1 holdings, 8 daily sign-in, 11 red packet (BubbleView's kinds) */
        public int type;
        transient String userId;
        public transient boolean picked;
        /** who took a share of it from a friend's manor */
        transient Set<String> takenBy = new HashSet<>();
    }

    /** One bubble that the robot collected; goes out as the app's RobotCollectBean. */
    public static class Collect {
        public String amount;
        public int type;
        public String createDate;
        transient String userId;
        /** shown once in the manor's robot dialog */
        transient boolean shown;
    }

    public final List<Bubble> bubbles = new ArrayList<>();
    /** user → the day its bubbles were last produced */
    final Map<String, LocalDate> produced = new HashMap<>();
    /** [follower, followed] */
    public final List<String[]> follows = new ArrayList<>();
    /** invited user → the PSR released of the inviter's red packet for them */
    final Map<String, BigDecimal> released = new HashMap<>();
    /** user → the last day its robot is active (the guard dog is the farm's) */
    public final Map<String, LocalDate> robotUntil = new HashMap<>();
    public final List<Collect> robotRecords = new ArrayList<>();

    Manor(State state) {
        for (JsonElement e : state.seed("follows").getAsJsonArray()) {
            follows.add(new String[]{e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()});
        }
    }

    public boolean follows(String userId, String followed) {
        for (String[] f : follows) if (f[0].equals(userId) && f[1].equals(followed)) return true;
        return false;
    }

    public boolean robot(String userId) {
        LocalDate d = robotUntil.get(userId);
        return d != null && !d.isBefore(LocalDate.now());
    }
}
