/*
 * Uploads call recordings through one eagerly created instance. uploadRecordFile walks the
 * recording rows from GreenDaoUtils and passes each row that has a file path to
 * uploadRecordingFile, which logs and hands the row and bare file name to OssServiceUtils.
 */
package com.teldeto.enterprisep.common.refactoring;

import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.RecordModel;
import com.teldeto.enterprisep.upload.OssServiceUtils;

import java.io.File;
import java.util.List;

/**
 * 通话录音上传到阿里云
 */
public class TeldeToRecordUpload {
    // 录音目录，相对外部存储根目录
    public static String recordFile = "/TeldeToEnterprise/Record/";

    private static final TeldeToRecordUpload singleton = new TeldeToRecordUpload();

    public static TeldeToRecordUpload getSingleton() {
        return singleton;
    }

    // 上传数据库中记录的、尚未上传的录音
    public void uploadRecordFile() {
        List<RecordModel> records = GreenDaoUtils.queryRecordModelList();
        // A null list means nothing to upload; an empty list just skips the loop.
        if (records == null) {
            return;
        }
        for (RecordModel record : records) {
            if (record.getFilePath() != null) {
                // Only the file name is passed, so the directory part is dropped; e.g. a path
                // ending /Record/a.amr gives a.amr.
                uploadRecordingFile(record, new File(record.getFilePath()).getName());
            }
        }
    }

    /**
     * 上传录音目录中的一个录音；上传成功后删除记录和文件
     *
     * @param recordModel its database record, or null when it has none
     */
    public void uploadRecordingFile(RecordModel recordModel, String fileName) {
        TeldeToLog.e("上传录音 " + fileName);
        OssServiceUtils.uploadOssRecord(recordModel, fileName);
    }
}
