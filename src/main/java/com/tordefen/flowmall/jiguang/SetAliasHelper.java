// Stand-in for the push service's alias registration (the push SDK is not available): it keeps the alias locally and logs it, with no network.
package com.tordefen.flowmall.jiguang;

import android.content.Context;

import com.tordefen.flowmall.utils.LogUtils;
import com.tordefen.flowmall.utils.SpUtils;

/**
 * Binds the push alias (the user id) to this device. Actions: 1 add, 2 set, 3 delete.
 */
public class SetAliasHelper {

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static final String KEY_ALIAS = "push_alias";
    private static final String TAG = "SetAliasHelper";

    public static void doAction(Context context, String alias, int action) {
        switch (action) {
            case ACTION_ADD:
            case ACTION_SET:
                SpUtils.put(KEY_ALIAS, alias);
                LogUtils.i(TAG, "alias set: " + alias);
                break;
            case ACTION_DELETE:
                SpUtils.remove(KEY_ALIAS);
                LogUtils.i(TAG, "alias deleted: " + alias);
                break;
            default:
                LogUtils.i(TAG, "unknown alias action " + action);
                break;
        }
    }
}
