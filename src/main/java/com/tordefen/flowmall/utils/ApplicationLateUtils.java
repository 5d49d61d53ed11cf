/*
 * Keeps a per-user, most-recent-first list of opened application entries in preferences as JSON,
 * and routes a tap on an entry to its link. clickAppItem reads that list to decide whether to ask
 * for confirmation through EnterAppDialog first. skip then records the entry through
 * saveSearchHistory and opens the link, either in an outside viewer or in ThirdAppWebActivity. The
 * preference key is the user's id followed by KEY, so each user's list is stored separately.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tordefen.flowmall.activity.ThirdAppWebActivity;
import com.tordefen.flowmall.bean.ApplicationHomeItemBean;
import com.tordefen.flowmall.bean.UserBean;
import com.tordefen.flowmall.view.dialog.EnterAppDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ApplicationLateUtils {

    /**
     * Suffix appended to the user id to form the preferences key; changing it leaves every list
     * already stored unreachable.
     */
    private static String KEY = "key1";

    /**
     * Moves the entry to the front of the user's list, matching existing entries by id, and keeps
     * at most 10 of them.
     */
    public static void saveSearchHistory(ApplicationHomeItemBean applicationHomeItemBean, UserBean userBean) {
        String json = SpUtils.getString(userBean.getId() + KEY, "[]");
        Gson gson = new Gson();
        List<ApplicationHomeItemBean> result = gson.fromJson(json, new TypeToken<List<ApplicationHomeItemBean>>() {
        }.getType());
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (applicationHomeItemBean.getId().equals(result.get(i).getId())) {
                    result.remove(i);
                    break;
                }
            }
            // Example: a full list of 10 without this id grows to 11 and loses its last, oldest
            // entry. If the id is already present it was removed above, so the size stays the same
            // and the entry just moves to the front.
            result.add(0, applicationHomeItemBean);
            // One removal is enough because the stored list never holds more than 10 before this
            // insertion.
            if (result.size() > 10) {
                result.remove(result.size() - 1);
            }
            SpUtils.put(userBean.getId() + KEY, gson.toJson(result));
        } else {
            result.add(applicationHomeItemBean);
            SpUtils.put(userBean.getId() + KEY, gson.toJson(result));
        }
    }

    public static List<ApplicationHomeItemBean> getSearchHistory(UserBean userBean) {
        String json = SpUtils.getString(userBean.getId() + KEY, "[]");
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<ApplicationHomeItemBean>>() {
        }.getType());
    }

    public static void clickAppItem(Context context, ApplicationHomeItemBean applicationHomeItemBean, UserBean loginUserBean) {
        if (TextUtils.isEmpty(applicationHomeItemBean.getAcnUrl())) {
            ToastUtil.showCenterToast("访问链接无效", ToastUtil.ToastType.WARN);
            return;
        }
        // Being in the history counts as having already confirmed this entry, so the dialog
        // appears only the first time.
        List<ApplicationHomeItemBean> result = getSearchHistory(loginUserBean);
        boolean isContain = false;
        for (int i = 0; i < result.size(); i++) {
            if (applicationHomeItemBean.getId().equals(result.get(i).getId())) {
                isContain = true;
                break;
            }
        }
        if (isContain) {
            skip(applicationHomeItemBean, context, loginUserBean);
        } else {
            new EnterAppDialog(context, applicationHomeItemBean).setClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    skip(applicationHomeItemBean, context, loginUserBean);
                }
            }).show();
        }
    }

    private static void skip(ApplicationHomeItemBean applicationHomeItemBean, Context context, UserBean loginUserBean) {
        // Saving before launching means later clicks on the same entry skip the dialog.
        saveSearchHistory(applicationHomeItemBean, loginUserBean);
        // Only the entry with this exact name goes to the system as a view intent; every other
        // entry opens in the in-app web page, with "?id=" and the user's id appended to its link.
        if ("集客专卖店".equals(applicationHomeItemBean.getAcnName())) {
            Uri uri = Uri.parse(applicationHomeItemBean.getAcnUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } else {
            ThirdAppWebActivity.start(context, applicationHomeItemBean.getAcnUrl() + "?id=" + loginUserBean.getId(), applicationHomeItemBean.getAcnName());
        }
    }

}
