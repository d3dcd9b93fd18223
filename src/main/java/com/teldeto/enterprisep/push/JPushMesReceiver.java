/*
 * Subclasses the JPush message receiver without overriding anything, so the SDK's default callback
 * handling applies unchanged.
 */
package com.teldeto.enterprisep.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushMesReceiver extends JPushMessageReceiver {
}
