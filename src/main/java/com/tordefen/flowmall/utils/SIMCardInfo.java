/*
 * Reads SIM details through the system TelephonyManager: the line number, a carrier name taken
 * from the IMSI prefix, and the SIM operator name, logging each value under the SIMCardInfo tag.
 */
package com.tordefen.flowmall.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SIMCardInfo {

    private static final String TAG = "SIMCardInfo";
    private TelephonyManager telephonyManager;
    /**
     * Holds the subscriber id from the latest getProvidersName call.
     */
    private String IMSI;

    public SIMCardInfo(Context context){
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getPhoneNumber(){
        // getLine1Number can return null or an empty string when the SIM does not expose a number.
        String PhoneNumber = telephonyManager.getLine1Number();
        Log.d(TAG, "PhoneNumber== " +PhoneNumber);
        return PhoneNumber;
    }

    public String getProvidersName()
    {
        IMSI = telephonyManager.getSubscriberId();
        Log.d(TAG, "IMSI== " +IMSI);
        String ProvidersName = null;
        try
        {
            // Prefixes 46000 and 46002 map to the same carrier name, and 46001 and 46003 to one
            // each; any other prefix leaves the result null. A null IMSI makes startsWith throw,
            // and the catch also turns that into a null result.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002"))
            {
                ProvidersName = "中国移动";
            }
            else if (IMSI.startsWith("46001"))
            {
                ProvidersName = "中国联通";
            }
            else if (IMSI.startsWith("46003"))
            {
                ProvidersName = "中国电信";
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ProvidersName;
    }

    public String getOperatorName(){
        // Logs the SIM and network operator codes and names, but returns only the SIM operator
        // name.
        String simOperator = telephonyManager.getSimOperator();
        Log.d(TAG, "SIM运营商代码: --" + simOperator);
        String simOperatorName = telephonyManager.getSimOperatorName();
        Log.d(TAG, "SIM运营商:-- " + simOperatorName);
        String networkOperator = telephonyManager.getNetworkOperator();
        Log.d(TAG, "网络运营商代码:-- " + networkOperator);
        String networkOperatorName = telephonyManager.getNetworkOperatorName();
        Log.d(TAG, "网络运营商:-- " +networkOperatorName);
        return simOperatorName;
    }
}
