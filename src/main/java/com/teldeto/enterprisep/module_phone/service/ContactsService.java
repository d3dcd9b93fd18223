/*
 * Static entry point for customer syncing. It returns at once when no logged-in user ID is stored;
 * otherwise it clears the cached sync time and calls syncCustomer with the given type, which
 * defaults to 0.
 */
package com.teldeto.enterprisep.module_phone.service;

import android.content.Context;
import android.text.TextUtils;

import com.teldeto.enterprisep.common.refactoring.AppCustomerUtils;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;

public class ContactsService {

    public static void startSelf(Context mContext) {
        startSelf(mContext,0);
    }

    public static void startSelf(Context mContext, int type) {
        if (TextUtils.isEmpty(GreenDaoUtils.getLoginUserId())) return;


        CacheManager.remoSynchronizationTime();

        AppCustomerUtils.syncCustomer(type);
    }
}
