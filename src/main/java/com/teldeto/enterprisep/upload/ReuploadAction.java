package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * ClassName：ReuploadAction <br>
 * Description：断点上传基类 <br>
 */
abstract class ReuploadAction {
    /** 应用的上下文 */
    private Context mContext = null;

    /** 扩展的参数 */
    private Bundle mPara = null;

    /**
     * 构造函数
     * @param context               应用的上下文
     * @param unusedPara            扩展的参数
     */
    ReuploadAction(Context context, Bundle unusedPara) {
        // The Bundle reference is kept as given, so setmParaInt writes into the caller's Bundle.
        mContext = context;
        mPara = unusedPara;
    }

    /**
     *  获取构造函数中的应用的上下文
     */
    protected Context getmContext() {
        return mContext;
    }

    /**
     *  获取扩展的字符串参数
     */
    protected String getmParaString(String name) {
        // An empty name returns null without reading mPara.
        return (TextUtils.isEmpty(name) ? null : mPara.getString(name));
    }

    /**
     *  获取扩展的整形参数
     */
    protected int getmParaInt(String name) {
        // An empty name returns 0, and Bundle.getInt also returns 0 for a missing key. A result of
        // 0 therefore cannot tell a stored zero from an absent one.
        return (TextUtils.isEmpty(name) ? 0 : mPara.getInt(name));
    }

    /**
     * 设置扩展的整形参数
     * @param name                    扩展参数的名称
     * @param value                   扩展参数的值
     */
    protected void setmParaInt(String name, int value) {
        mPara.putInt(name, value);
    }

    /**
     * 生成断点信息
     */
    public abstract void saveReuploadInfo();

    /**
     * 进行一下生成断点的动作
     * @return 动作的结果
     */
    public abstract boolean doAction();
}
