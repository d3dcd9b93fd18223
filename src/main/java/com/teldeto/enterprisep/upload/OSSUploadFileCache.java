/*
 * Holds pending upload payloads in memory, keyed by a long ID. Each payload is stored with a type
 * string that callers use to cast the untyped object back after reading it. Data is added with
 * addOSSUploadFile, read through two separate lookups for type and for data, and dropped with
 * removeOSSUploadFile. All four methods take the same lock, but each read locks on its own, so an
 * entry can be removed between a type lookup and the following data lookup.
 */
package com.teldeto.enterprisep.upload;

import android.text.TextUtils;

import com.teldeto.enterprisep.common.utils.TeldeToLog;

import java.util.HashMap;

/**
 * ClassName：OSSUploadFileCache <br>
 * Description：OSS上传缓存管理类 <br>
 */
class OSSUploadFileCache {
    //-----------------------------------------------------------------------
    //
    //              OSS上传缓存管理
    //
    //-----------------------------------------------------------------------

    /** Cache锁 */
    private final Object mCacheLock = new Object();

    /** 需要上传的文件数据，用<缓存数据的ID，OSSUploadFileElement>映射表表示 */
    private final HashMap<Long, OSSUploadFileElement> mCache = new HashMap<>();

    /**
     * 添加一个缓存数据
     * @param id                缓存数据的ID
     * @param file              需要缓存的文件数据
     * @param type              缓存文件的数据类型（此值在获取后，需要进行类型转换）
     * @param unusedTag         扩展的参数
     */
    void addOSSUploadFile(long id, Object file, String type, String unusedTag) {
        synchronized (mCacheLock) {
            // An empty type or a null payload is refused and only logged, so a later lookup for
            // that ID returns null as if it had never been added.
            if (TextUtils.isEmpty(type)) {
                TeldeToLog.e("call record upload OSSUploadFileCache.addOSSUploadFile: invalid type"); //Just for debug
                return;
            }

            if (file == null) {
                TeldeToLog.e("call record upload OSSUploadFileCache.addOSSUploadFile: invalid file data."); //Just for debug
                return;
            }

            // A duplicate ID is logged as a warning and then overwritten by the new element.
            OSSUploadFileElement element = mCache.get(id);
            if (element != null) {
                TeldeToLog.w("call record upload OSSUploadFileCache.addOSSUploadFile: the file data has existed with key " + id);
            }

            element = new OSSUploadFileElement(type, file);
            mCache.put(id, element);
        }
    }

    /**
     * 删除指定ID的缓存的数据
     * @param id                缓存数据的ID
     */
    void removeOSSUploadFile(long id) {
        synchronized (mCacheLock) {
            // Removing an ID that is not present does nothing and logs nothing.
            mCache.remove(id);
        }
    }

    /**
     * 根据ID来获取对应的缓存文件的类型
     * @param id                文件的ID
     * @param unusedTag         扩展的参数
     * @return                  获取到的缓存文件的类型
     */
    String getOSSUploadFileType(long id, String unusedTag) {
        synchronized (mCacheLock) {
            // A missing ID logs an error and returns null, the same as getOSSUploadFileData. Null
            // therefore covers IDs never added, refused, or already removed.
            OSSUploadFileElement element = mCache.get(id);
            if (element != null) {
                return element.getmType();
            }

            TeldeToLog.e("call record upload OSSUploadFileCache.getOSSUploadFileType: the file type has not existed with key " + id); //Just for debug
            return null;
        }
    }

    /**
     * 根据ID来获取对应的缓存文件的数据
     * @param id                文件的ID
     * @param unusedTag         扩展的参数
     * @return                  返回的文件的数据
     */
    Object getOSSUploadFileData(long id, String unusedTag) {
        synchronized (mCacheLock) {
            OSSUploadFileElement element = mCache.get(id);
            if (element != null) {
                return element.getmFile();
            }

            TeldeToLog.e("call record upload OSSUploadFileCache.getOSSUploadFileData: the file data has not existed with key " + id); //Just for debug
            return null;
        }
    }


    //-----------------------------------------------------------------------
    //
    //              内嵌的文件记录类对象
    //
    //-----------------------------------------------------------------------

    /**
     * OSS上传文件的记录类 <br>
     */
    private final static class OSSUploadFileElement {
        /**
         * Both fields are set only by the constructor and never changed afterwards.
         */
        private String mType                                    = null;    //文件类型
        private Object mFile                                    = null;    //文件数据

        public OSSUploadFileElement(String type, Object data) {
            mType = type; mFile = data;
        }

        public String getmType() {
            return mType;
        }

        public Object getmFile() {
            return mFile;
        }
    }
}
