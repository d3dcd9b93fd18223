/*
 * Keeps an in-memory map, guarded by one lock, from resume-upload ID to a record. Each record
 * holds the upload's callback, task, record directory, local file path, OSS object name, status
 * and creation time. Callers register an upload with addOSSResumeUploadData, change its status
 * with setResumeUploadStatus and ask canStartResumeUpload before starting another one. They look
 * up the record directory and object name with getOSSResumeUploadRecordPath and drop the entry
 * with removeOSSResumeUploadData, which also deletes that directory. Entries are matched to a
 * planned file by the original file name that FileUtil derives from the planned name, not by ID.
 */
package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.utils.TeldetoUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * ClassName：OSSResumeUploadCache <br>
 * Description：OSS断点续传缓存管理类 <br>
 */
class OSSResumeUploadCache {

    //-----------------------------------------------------------------------
    //
    //              断点续传信息管理
    //
    //-----------------------------------------------------------------------

    /** 断点续传Cache锁 */
    private final Object mResumeUploadDataCacheLock = new Object();

    /** 断点续传的数据，用<断点续传ID，OSSResumeUploadInfo>映射表表示 */
    private HashMap<String, OSSResumeUploadInfo> mResumeUploadDataCache = new HashMap<>();

    /** 应用的上下文 */
    private Context mContext = null;

    /**
     * 构造函数
     * @param context               应用上下文
     */
    OSSResumeUploadCache(Context context) {
        // The context is used only to read the timeout and limit settings in canStartResumeUpload.
        mContext = context;
    }

    /**
     * 设置指定断点续传的状态
     * @param id                    指定的断点续传的ID
     * @param newStatus             新的状态
     *
     */
    public void setResumeUploadStatus(String id, int newStatus) {
        // An empty ID or an ID that is not in the map is ignored without a log. The status is
        // changed in place on the shared record, so the next canStartResumeUpload call sees it.
        synchronized (mResumeUploadDataCacheLock) {
            if (TextUtils.isEmpty(id)) {
                return;
            }

            OSSResumeUploadInfo info = mResumeUploadDataCache.get(id);
            if (info != null) {
                info.setmStatus(newStatus);
            }
        }
    }

    /**
     * 检查是否能开始断点续传
     * @param budgetReuploadFileName     计划断点续传的文件名
     * @param unusedTag                  预留的标记
     */
    public boolean canStartResumeUpload(String budgetReuploadFileName, String unusedTag) {
        synchronized (mResumeUploadDataCacheLock) {
            //获取原始的文件名，然后和缓存中的正在执行的断点续传文件进行比较
            final String orgUploadFileName = FileUtil.pareOrgFileNameFromReuploadFileName(budgetReuploadFileName, "resumeupload");

            // Read again on every call, so a changed setting takes effect on the next check. The
            // value is compared below against a difference of System.currentTimeMillis readings,
            // so it is treated as milliseconds.
            final long resumeUploadTimeOut = TeldetoUtil.getConfigStringValueLong("RESUME_UPLOAD_TIME_OUT", mContext, 0x36EE80);

            //统计正在运行的断点续传，如果原始的文件名已经在执行，则不再开始新的断点续传
            int actualResultCount = 0;
            StringBuffer sbAllResumeUploadFiles = new StringBuffer();
            sbAllResumeUploadFiles.append("call record upload OSSUploadAsyncCache.getOSSResumeUploadRecordPath: all resume upload -> "); //Just for debug

            // Only status-2 entries take part in this scan. An entry for the same original file
            // that is older than the timeout is removed and not counted. A younger one blocks the
            // new upload at once. For example, with the timeout at T and an entry created T+1 ms
            // ago, the entry is dropped and the loop goes on.
            Iterator<Map.Entry<String, OSSResumeUploadInfo>> iter = mResumeUploadDataCache.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, OSSResumeUploadInfo> entry = iter.next();
                OSSResumeUploadInfo item = entry.getValue();
                // Entries in any other status are neither counted nor checked for age, so they
                // stay in the map until they are removed explicitly.
                if (item.getmStatus() == 2) { //针对断点续传增加一个超时处理
                    String uploadingFile = item.getmUploadFilePath();
                    sbAllResumeUploadFiles.append(uploadingFile + " "); //Just for debug
                    //判断缓存列表中记录的断点续传文件名字是否一致。先判断非空，防止异常值
                    if (!TextUtils.isEmpty(orgUploadFileName) && !TextUtils.isEmpty(uploadingFile)) {
                        if (orgUploadFileName.equals(uploadingFile)) { //已断点续传，请等待
                            //已经超过指定时间，则删除相应缓存数据
                            long elapsedTime = System.currentTimeMillis() - item.getmCreateTime();
                            // Age is measured from the record's construction time, not from its
                            // last status change, so setResumeUploadStatus does not restart the
                            // clock.
                            if (elapsedTime > resumeUploadTimeOut) {
                                TeldeToLog.v("call record upload OSSUploadAsyncCache.getOSSResumeUploadRecordPath: the resume upload is time out. elapse=" + elapsedTime + " " + orgUploadFileName); //Just for debug
                                // Removal must go through the iterator, because removing through
                                // the map here would make the next iter.next() throw
                                // ConcurrentModificationException. The continue skips the count,
                                // so the expired entry no longer takes a slot.
                                iter.remove();  //通过迭代器进行删除，以免边遍历边删除报异常
                                continue;
                            }
                            else {
                                TeldeToLog.e("call record upload OSSUploadAsyncCache.getOSSResumeUploadRecordPath: the resume upload is running. " + orgUploadFileName); //Just for debug
                                // Returning here ends the scan early, so expired entries later in
                                // the iteration are not purged in this call.
                                return false;
                            }
                        }
                    }

                    // Reached for every status-2 entry of a different file, and also when either
                    // name is empty, so such entries still count against the limit.
                    actualResultCount++;
                }
            }
            TeldeToLog.v(sbAllResumeUploadFiles.toString()); //Just for debug


            //如果正在处理的个数小于最大个数，则可以允许进入断点续传流程
            final int maxStageNum = TeldetoUtil.getConfigStringValueInt("MAX_OSS_RESUME_UPLOAD_NUM", mContext, 1);
            TeldeToLog.v("call record upload OSSUploadAsyncCache.getOSSResumeUploadRecordPath: started num=" + actualResultCount + " max started=" + maxStageNum + " can do resume " + (actualResultCount < maxStageNum)); //Just for debug
            return ((actualResultCount < maxStageNum) ? true : false);
        }
    }

    /**
     * 根据录音原始文件名来获取断点续传的记录文件（包含全路径）
     * @param budgetReuploadFileName   计划需要断点续传的文件名
     * @param isRemoveRecordPath       是否同时移除其缓存
     * @param unusedTag                预留的标记
     * @return 返回的结果（现有的记录文件全路径，以及其对应的OSS的文件名）
     */
    public String[] getOSSResumeUploadRecordPath(String budgetReuploadFileName, boolean isRemoveRecordPath, String unusedTag) {
        synchronized (mResumeUploadDataCacheLock) {
            // An empty map returns null before the name is parsed, so a null result does not tell
            // an empty cache apart from an unparsable name.
            if (mResumeUploadDataCache == null || mResumeUploadDataCache.size() == 0) {
                return null;
            }

            // Derived with the same helper and second argument as in canStartResumeUpload, so both
            // methods match entries by the same original name.
            final String reuploadFileName = FileUtil.pareOrgFileNameFromReuploadFileName(budgetReuploadFileName, "resumeupload");
            if (TextUtils.isEmpty(reuploadFileName)) {
                TeldeToLog.e("call record upload OSSUploadAsyncCache.getOSSResumeUploadRecordPath: cannot get org file name with resume upload file " + budgetReuploadFileName); //Just for debug
                return null;
            }

            //遍历找到现有断点续传记录中文件名和指定重传文件一致的断点记录文件，然后返回
            Iterator<Map.Entry<String, OSSResumeUploadInfo>> iter = mResumeUploadDataCache.entrySet().iterator();
            // Status is not checked here. The first entry of any status whose file path equals the
            // derived name is returned, and if several match, HashMap iteration order decides
            // which one.
            while (iter.hasNext()) {
                Map.Entry<String, OSSResumeUploadInfo> entry = iter.next();
                OSSResumeUploadInfo item = entry.getValue();
                String resumeUploadFileName = item.getmUploadFilePath();
                if (!TextUtils.isEmpty(resumeUploadFileName) && resumeUploadFileName.equals(reuploadFileName)) {
                    final String recordPath = item.getmRecordDir();
                    TeldeToLog.v("call record upload OSSUploadAsyncCache.getOSSResumeUploadRecordPath: found upload file path " + budgetReuploadFileName + " record path=" + recordPath); //Just for debug
                    String[] record = new String[2];
                    if (isRemoveRecordPath) {
                        // This drops only the map entry and leaves the record directory on disk,
                        // unlike removeOSSResumeUploadData, which deletes it.
                        iter.remove(); //通过迭代器进行删除，以免边遍历边删除报异常
                    }
                    // Index 0 holds the record directory and index 1 the OSS object name. item is
                    // still held in a local variable, so reading it after the removal works.
                    record[0] = recordPath; record[1] = item.getmObjectName(); //对应的OSS文件名
                    return record;
                }
            }
            return null;
        }
    }

    /**
     * 添加一条断点续传（文件）数据
     * @param id                      生成的断点续传文件句柄的ID
     * @param cb                      断点续传中的支持的（OSS）回调函数
     * @param resumableTask           断点续传的句柄
     * @param recordPath              断点续传的记录文件的路径（全路径）
     * @param uploadFilePath          断点续传的文件路径
     * @param objectName              断点续传到OSS端的文件名
     * @param status                  断点续传的状态
     * @param unusedTag               预留的标记
     */
    public void addOSSResumeUploadData(String id, OSSCompletedCallback cb, OSSAsyncTask resumableTask, String recordPath, String uploadFilePath, String objectName, int status, String unusedTag) {
        synchronized (mResumeUploadDataCacheLock) {
            if (mResumeUploadDataCache == null) {
                mResumeUploadDataCache = new HashMap<String, OSSResumeUploadInfo>();
            }

            // A record that already exists under this ID is only logged and then replaced. Its
            // task and callback leave the map without being cancelled or called.
            OSSResumeUploadInfo info = mResumeUploadDataCache.get(id);
            if (info != null) {
                TeldeToLog.w("call record upload OSSUploadAsyncCache.addOSSResumeUploadData: the data has existed with id " + id);
            }

            // The creation time used for the timeout in canStartResumeUpload is stamped in this
            // constructor, so adding an ID again resets its age.
            info = new OSSResumeUploadInfo(id, cb, resumableTask, recordPath, uploadFilePath, objectName, status);
            mResumeUploadDataCache.put(id, info);

            TeldeToLog.v("call record upload OSSUploadAsyncCache.addOSSResumeUploadData: add resume upload data with id=" + id + " recordDir=" + recordPath
                    + " uploadFilePath=" + uploadFilePath + " objectName=" + objectName + " status=" + status); //Just for debug
        }
    }

    /**
     * 删除指定的断点续传数据，以及它对应的记录文件目录
     * @param id                     指定的句柄ID
     * @param unusedTag              预留的标记
     */
    public void removeOSSResumeUploadData(String id, String unusedTag) {
        synchronized (mResumeUploadDataCacheLock) {
            if (mResumeUploadDataCache == null) {
                return;
            }

            // An unknown ID only logs a warning and leaves the disk untouched.
            if (mResumeUploadDataCache.get(id) == null) {
                TeldeToLog.w("call record upload OSSUploadAsyncCache.removeOSSResumeUploadData: the data does not existed with id " + id);
            }
            else {
                // Besides removing the entry, this deletes the record directory, so the upload
                // cannot resume from it afterwards.
                OSSResumeUploadInfo info = mResumeUploadDataCache.remove(id);
                String recordPath = info.getmRecordDir();

                //删除记录文件目录，并且打印一条警告信息
                FileUtil.deleteFile(recordPath);
                TeldeToLog.w("call record upload OSSUploadAsyncCache.removeOSSResumeUploadData: delete the record dir " + recordPath + " with id " + id); //Just for debug
            }
        }
    }


    //-----------------------------------------------------------------------
    //
    //              内嵌的文件记录类对象
    //
    //-----------------------------------------------------------------------

    /**
     * (断点续传的)记录类
     */
    private final static class OSSResumeUploadInfo {
        private OSSCompletedCallback mCB                     = null;        //回调函数
        private OSSAsyncTask mTask                           = null;        //异步任务
        private String mID                                   = null;        //断点续传ID
        private String mRecordDir                            = null;        //断点续传中支持的记录文件（包含全路径）
        private String mUploadFilePath                       = null;        //对应的文件全路径
        private String mObjectName                           = null;        //断点上传到OSS上（及其以后）使用的文件名
        /**
         * Status values are plain ints, and canStartResumeUpload treats only 2 as running. The
         * constructor always overwrites this initializer.
         */
        private int mStatus                                  = 1;           //断点续传的状态
        /**
         * Set by the constructor to the current wall-clock time, so callers never see the -1
         * initializer.
         */
        private long mCreateTime                             = -1;          //此数据的创建时间
        public OSSResumeUploadInfo(String id, OSSCompletedCallback cb, OSSAsyncTask resumableTask,
                               String recordDir, String uploadFilePath, String objectName, int status) {
            mCB = cb; mTask = resumableTask;
            mID = id; mRecordDir = recordDir; mUploadFilePath = uploadFilePath; mObjectName = objectName;
            mStatus = status; mCreateTime = System.currentTimeMillis();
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
        public String getmRecordDir() {
            return mRecordDir;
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
        /**
         * The only mutable field; every other field is fixed at construction.
         */
        public void setmStatus(int newStatus) {
            mStatus = newStatus;
        }
        public long getmCreateTime() {
            return mCreateTime;
        }
    }
}
