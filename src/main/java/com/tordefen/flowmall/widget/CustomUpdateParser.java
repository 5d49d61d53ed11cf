/*
 * Turns the server's version-check JSON into an UpdateEntity for XUpdate. The reply's code and
 * result object are checked first, then the remote versionCode is compared with the installed one
 * and the other fields are copied across.
 */
package com.tordefen.flowmall.widget;

import com.tordefen.flowmall.MyApplication;
import com.tordefen.flowmall.utils.PackageUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONObject;

/**
 * Reads the ifUpdateVer reply {"code":"000","message":"...","result":{"versionCode":n,
 * "versionName":"...","updateContent":"...","downloadUrl":"...","force":false}}. There is an update
 * only when the code is "000" and versionCode is greater than this app's own version code.
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject reply = new JSONObject(json);
        JSONObject result = reply.optJSONObject("result");
        UpdateEntity entity = new UpdateEntity();
        // A missing result or any code other than "000" means no update. A malformed JSON string
        // throws instead.
        if (!"000".equals(reply.optString("code")) || result == null) {
            return entity.setHasUpdate(false);
        }
        long current = PackageUtils.getPackageVersionCode(MyApplication.getAppContext());
        // optLong gives 0 when versionCode is absent, so no update is reported. For example,
        // remote 12 against installed 11 reports an update, while 11 against 11 does not.
        return entity.setHasUpdate(result.optLong("versionCode") > current)
                .setVersionName(result.optString("versionName"))
                .setUpdateContent(result.optString("updateContent"))
                .setDownloadUrl(result.optString("downloadUrl"))
                .setForce(result.optBoolean("force"));
    }
}
