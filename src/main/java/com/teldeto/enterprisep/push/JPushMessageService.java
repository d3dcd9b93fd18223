/*
 * Subclasses the JPush common service with no added code, so the service's inherited behaviour
 * runs as is.
 */
package com.teldeto.enterprisep.push;

import cn.jpush.android.service.JCommonService;

public class JPushMessageService extends JCommonService {
}
