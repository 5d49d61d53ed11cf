/*
 * Holds the ad platform app ID and the splash and reward-video slot IDs as shared constants.
 */
package com.tordefen.flowmall.ad;

public interface Configs {
   String  APP_ID = "YOUR_AD_APP_ID";
   String CODE_ID_SPLASH = "YOUR_SPLASH_CODE_ID";
   String CODE_ID_REWARD_VIDEO = "YOUR_REWARD_VIDEO_CODE_ID";
}
