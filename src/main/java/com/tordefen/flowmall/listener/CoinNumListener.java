/*
 * Callback carrying a dialog and the coin amount typed into it.
 */
package com.tordefen.flowmall.listener;

import android.content.DialogInterface;

public interface CoinNumListener {

    /**
     * @param coinNum 输入的币数量
     */
    void onClick(DialogInterface dialog, String coinNum);
}
