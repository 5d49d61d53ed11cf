// Backend stand-in: the Mine tab's state: each user's messages with their read flags, the feedback kept, the pictures uploaded, real-name checks and account changes under way, the rewarded videos of each day.
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Mine {
    /** One message; goes out as the app's MessageBean. */
    public static class Message {
        public String title;
        public String content;
        public String createDate;
        /** 1 read */
        public int isRead;
        transient String userId;
    }

    /** One feedback: the phone to answer, the text and the pictures. */
    public static class Feedback {
        public String phone;
        public String remark;
        public List<byte[]> images;
    }

    /** A mainland real-name check waiting for its face check. */
    public static class FaceCheck {
        public String id;
        public String realName;
        public String idCard;
        public boolean passed;
    }

    /** A change of account waiting for its manual review. */
    public static class AccountChange {
        public String userId;
        public String newAccount;
        /** the ID card photo (pictures) */
        public String picture;
    }

    public final List<Message> messages = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** picture id → bytes (avatars, document photos) */
    public final Map<String, byte[]> pictures = new HashMap<>();
    /** user id → the face check of the real-name check it started */
    public final Map<String, FaceCheck> faceChecks = new HashMap<>();
    public final List<AccountChange> accountChanges = new ArrayList<>();
    /** user id + day → rewarded videos paid that day */
    public final Map<String, Integer> rewards = new HashMap<>();
    /** user id → the day the mission popup was closed */
    public final Map<String, String> popupClosed = new HashMap<>();

    Mine(JsonObject seed) {
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("messages").entrySet()) {
            for (JsonElement m : e.getValue().getAsJsonArray()) {
                Message msg = gson.fromJson(m, Message.class);
                msg.userId = e.getKey();
                messages.add(msg);
            }
        }
    }

    /** The user's messages, newest first. */
    List<Message> of(User u) {
        List<Message> mine = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) if (messages.get(i).userId.equals(u.id)) mine.add(messages.get(i));
        return mine;
    }

    static String today() {
        return State.now().substring(0, 10);
    }
}
