/*
 * Tracks OSS asynchronous uploads in memory by ID behind one lock. Each entry holds the upload's
 * callback, task, local file path, object name and status. Callers register an upload with
 * addUploadAyncData, change its status with setStatus, check canStartUploadAsync before starting
 * another one, and drop it with removeUploadAyncData. The start check refuses a second upload of
 * the same full path while a status-2 entry for it is recorded, and it caps how many status-2
 * uploads may exist at once. Unlike the resume cache, entries carry no creation time, never
 * expire, and their removal deletes no files.
 */
package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.utils.TeldetoUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * ClassName：OSSUploadAsyncCache <br>
 * Description：OSS异步上传缓存管理类 <br>
 */
public class OSSUploadAsyncCache {
    //-----------------------------------------------------------------------
    //
    //              Global Variable
    //
    //-----------------------------------------------------------------------

    /** Log TAG */
    private static final String TAG = "OSSUploadAsyncCache";

    //-----------------------------------------------------------------------
    //
    //              异步上传信息管理
    //
    //-----------------------------------------------------------------------

    /** 上传异步Cache锁 */
    private final Object mUploadAsynDataCacheLock = new Object();

    /** 异步上传的数据记录表，用<异步上传ID，OSSUploadAsyncInfo>映射表表示 */
    private HashMap<String, OSSUploadAsyncInfo> mUploadAsynDataCache = new HashMap<>();

    /** 应用的上下文 */
    private Context mContext = null;

    /**
     * 构造函数
     * @param context               应用上下文
     */
    OSSUploadAsyncCache(Context context) {
        // The context is used only to read the concurrency limit in canStartUploadAsync.
        mContext = context;
    }

    /**
     * 设置指定异步上传的状态
     * @param id                    指定的异步上传ID
     * @param newStatus             新的状态
     *
     */
    public void setStatus(String id, int newStatus) {
        // Empty or unknown IDs are ignored. The record is updated in place, so the next
        // canStartUploadAsync call sees the new status.
        synchronized (mUploadAsynDataCacheLock) {
            if (TextUtils.isEmpty(id)) {
                return;
            }

            OSSUploadAsyncInfo info = mUploadAsynDataCache.get(id);
            if (info != null) {
                info.setmStatus(newStatus);
            }
        }
    }

    /**
     * 检查是否能开始异步的文件上传
     * @param uploadFileFullName         上传的文件名
     * @param unusedTag                  预留的标记
     */
    public boolean canStartUploadAsync(String uploadFileFullName, String unusedTag) {
        synchronized (mUploadAsynDataCacheLock) {
            //统计正在运行的异步上传，如果文件已经在上传，则不再开始新的异步传输流程
            int actualResultCount = 0;
            // Each status-2 entry is counted before its path is compared, so the count also
            // includes the entry that may then cause the early false. An empty uploadFileFullName
            // skips the comparison, and entries are only counted.
            Iterator<Map.Entry<String, OSSUploadAsyncInfo>> iter = mUploadAsynDataCache.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, OSSUploadAsyncInfo> entry = iter.next();
                OSSUploadAsyncInfo item = entry.getValue();
                // Only status 2 counts as running. Entries in any other status neither count nor
                // block the same file.
                if (item.getmStatus() == 2) {
                    actualResultCount++;

                    //判断缓存列表中记录的异步传输文件名字是否一致
                    if (!TextUtils.isEmpty(uploadFileFullName)) {
                        String uploadingFile = item.getmUploadFilePath();
                        // Compares the full path exactly, whereas the resume cache compares
                        // original names derived from the file name.
                        if (!TextUtils.isEmpty(uploadFileFullName) && uploadingFile.equals(uploadFileFullName)) { //已上传，请等待
                            TeldeToLog.v("call record upload OSSUploadAsyncCache.canStartUploadAsync: the uploading is running. " + uploadFileFullName); //Just for debug
                            return false;
                        }
                    }
                }
            }


            //如果正在上传的个数小于最大个数，则允许开始异步上传
            final int maxStageNum = TeldetoUtil.getConfigStringValueInt("MAX_OSS_UPLOAD_ASYN_NUM", mContext, 1000000);
            TeldeToLog.v("call record upload OSSUploadAsyncCache.canStartUploadAsync: max_num=" + maxStageNum + " started_num=" + actualResultCount); //Just for debug
            return ((actualResultCount < maxStageNum) ? true : false);
        }
    }

    /**
     * 添加一条异步传输（文件）数据
     * @param id                      生成的异步句柄的ID
     * @param cb                      异步上传中的支持的（OSS）回调函数
     * @param fileUploadTask          异步上传的句柄
     * @param uploadFilePath          异步上传的文件全路径
     * @param objectName              异步上传到OSS端的文件名
     * @param status                  异步上传的状态
     * @param unusedTag               预留的标记
     */
    public void addUploadAyncData(String id, OSSCompletedCallback cb, OSSAsyncTask fileUploadTask, String uploadFilePath, String objectName, int status, String unusedTag) {
        synchronized (mUploadAsynDataCacheLock) {
            if (mUploadAsynDataCache == null) {
                mUploadAsynDataCache = new HashMap<String, OSSUploadAsyncInfo>();
            }

            // A duplicate ID is only logged and then overwritten. The old task is dropped from the
            // map without being cancelled.
            OSSUploadAsyncInfo info = mUploadAsynDataCache.get(id);
            if (info != null) {
                TeldeToLog.w("call record upload OSSUploadAsyncCache.addUploadAyncData: the data has existed with id " + id);
            }

            // No creation time is stored, so canStartUploadAsync has no way to expire a stuck
            // status-2 entry. It stays counted until removeUploadAyncData or setStatus changes it.
            info = new OSSUploadAsyncInfo(id, cb, fileUploadTask, uploadFilePath, objectName, status);
            mUploadAsynDataCache.put(id, info);
        }
    }

    /**
     * 删除指定的上传句柄数据
     * @param id                     指定的句柄ID
     * @param unusedTag              预留的标记
     */
    public void removeUploadAyncData(String id, String unusedTag) {
        synchronized (mUploadAsynDataCacheLock) {
            if (mUploadAsynDataCache == null) {
                TeldeToLog.w("call record upload OSSUploadAsyncCache.removeUploadAyncData: empty cache."); //Just for debug
                return;
            }

            // Removing an unknown ID logs a warning and changes nothing.
            if (mUploadAsynDataCache.get(id) == null) {
                TeldeToLog.w("call record upload OSSUploadAsyncCache.removeUploadAyncData: the data does not existed with id " + id);
            }
            else {
                // Only the map entry is removed. The task and callback it held are not touched.
                mUploadAsynDataCache.remove(id);
            }
        }
    }


    //-----------------------------------------------------------------------
    //
    //              内嵌的文件记录类对象
    //
    //-----------------------------------------------------------------------

    /**
     * OSS异步上传信息
     */
    private final static class OSSUploadAsyncInfo {
        private OSSCompletedCallback mCB                     = null;        //回调函数
        private OSSAsyncTask mTask                           = null;        //异步任务
        private String mID                                   = null;        //异步上传ID
        private String mUploadFilePath                       = null;        //对应的文件全路径
        private String mObjectName                           = null;        //异步上传到OSS上（及其以后）使用的文件名
        /**
         * Set from the caller's value in the constructor and changed only through setmStatus.
         */
        private int mStatus                                  = 1;           //异步上传的状态

        public OSSUploadAsyncInfo(String id, OSSCompletedCallback cb, OSSAsyncTask asynTask, String uploadFilePath, String objectName, int status) {
            mCB = cb; mTask = asynTask;
            mID = id; mUploadFilePath = uploadFilePath; mObjectName = objectName; mStatus = status;
        }
        public String getmID() {
            return mID;
        }
        public OSSCompletedCallback getmCB() {
            return mCB;
        }
        public OSSAsyncTask getmTask() {
            return mTask;
        }
        public String getmUploadFilePath() {
            return mUploadFilePath;
        }
        public String getmObjectName() {
            return mObjectName;
        }
        public int getmStatus() {
            return mStatus;
        }
        public void setmStatus(int newStatus) {
            mStatus = newStatus;
        }
    }
}
