/*
 * Uploads a recording file to OSS and then notifies the server of the uploaded file.
 * uploadOssRecord checks that the file exists and whether the cached STS credentials and bucket
 * are fresh, fetching new ones through AppFunctionUtils.getOssKey when they are not.
 * uploadBucketMap then builds a client from the cached credentials and puts the file
 * asynchronously. On success it removes the database record and the local file, and amrZhuanMp3
 * posts the file's OSS URL to the server after a delay, retrying on error. Credentials, endpoint
 * and bucket are shared through CacheManager, so the client must be built only after any key fetch
 * has succeeded.
 */
package com.teldeto.enterprisep.upload;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.applog.AppRecordUtils;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.TeldeToRecordUpload;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.RecordModel;
import com.teldeto.enterprisep.model.response.OssKeyResponse;

import java.util.HashMap;
import java.util.Map;

public class OssServiceUtils {
    /**
     * The class must first be loaded on a thread that has a looper, because Looper.myLooper()
     * returns null otherwise. Every delayed notification runs on this looper.
     */
    private static Handler handler =new Handler(Looper.myLooper());

    /***
     * 根据缓存的阿里云秘钥创建OSS客户端
     */
    public static OSS initOssUpload(Context mContext){
        // A new configuration and client are built on every call; nothing is reused between
        // uploads.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒。
        conf.setSocketTimeout(15 * 1000); // socket超时15秒。
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个。
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次。


        String aliYunToken  = CacheManager.getAliYunToken();  //获取阿里云字符
        String endPoint     = CacheManager.getAliYunPhoneCallPrefix();  //阿里云录音存储的域名
        // The cached token string is parsed as JSON into OssKeyResponse on every call.
        OssKeyResponse tokenRespinse = GsonUtils.object(aliYunToken,OssKeyResponse.class);  // 解析阿里云秘钥

        String aliyunAcceessKeyId ="";
        String aliyunAcceessKeySecret ="";
        String aliyunSecurityToken ="";
        // Any code other than "10000" leaves the three credential strings empty, and the client
        // below is still built with them.
        if(tokenRespinse.getCode().equals("10000")){
            aliyunAcceessKeyId = tokenRespinse.getData().getAccessKeyId();
            aliyunAcceessKeySecret = tokenRespinse.getData().getAccessKeySecret();
            aliyunSecurityToken = tokenRespinse.getData().getToken();
        }


        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(aliyunAcceessKeyId, aliyunAcceessKeySecret, aliyunSecurityToken);


        OSS oss = new OSSClient(mContext, endPoint, credentialProvider, conf);
        return oss;
    }


    /***
     * 必要时先调用阿里云秘钥的获取接口，然后进行阿里云录音的上传
     * @param recordModel 录音记录
     * @param fileName  录音文件名
     */
    public static void uploadOssRecord(RecordModel  recordModel,final String  fileName){
        // On MIUI phones this returns at once, so no upload is attempted there.
        if(PhoneUtil.isMiuiPhone()){
            return;
        }
        try {


            // Existence is checked with FileUtil.recordFile, while the path actually uploaded is
            // built separately in uploadBucketMap.
            if(!FileUtil.recordFile(fileName).exists()){  //判断录音文件是否存在
                TeldeToLog.e("OssService upload.fileExist: 文件不存在"+fileName);
                return;
            }

            /** 阿里云key未超过90分钟且key和bucket都不为空时直接上传，否则先调用获取阿里云key接口 **/
            long sysTime = System.currentTimeMillis();
            // Age of the cached key in whole minutes, rounded down by integer division. For
            // example, 5,430,000 ms elapsed gives 90, which is not below 90, so a new key is
            // fetched.
            Long  tokenTime  = Long.valueOf((sysTime - CacheManager.getAliYunTokenTime())/(60*1000));  //已经过去了多长时间
            if(tokenTime<90L&&!TextUtils.isEmpty(CacheManager.getAliYunToken())&&!TextUtils.isEmpty(CacheManager.getAliYunbucketName())){
                uploadBucketMap(  recordModel, sysTime,  fileName);
            }else{
                // Only the success callback is implemented, so the upload starts only after the
                // key fetch reports success. sysTime is handed on unchanged.
                AppFunctionUtils.getOssKey(sysTime, new AppFunctionUtils.ResponseListener() {
                    @Override
                    public void success(String m) {
                        uploadBucketMap(  recordModel, sysTime,  fileName);
                    }
                });
            }
        }catch (Exception e){
            // Only exceptions thrown synchronously are caught here. Errors in the asynchronous
            // callbacks happen later and are not caught by this block.
            TeldeToLog.e("oss 录音上传"+e);
        }
    }

    private static void   uploadBucketMap(RecordModel  recordModel, long sysTime, String fileName) {
        String mBucket = CacheManager.getAliYunbucketName();
        // With no bucket, the key is fetched again and this method calls itself from the callback.
        // This repeats for as long as the bucket is still empty after a successful fetch.
        if(TextUtils.isEmpty(mBucket)){
            AppFunctionUtils.getOssKey(sysTime, new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String m) {
                    uploadBucketMap(  recordModel, sysTime,  fileName);
                }
            });
            return;
        }

        String mObjectKey = AppRecordUtils.getOSSNoURl(fileName);
        // The local path is the external storage root plus TeldeToRecordUpload.recordFile plus
        // fileName. The object key comes from AppRecordUtils.getOSSNoURl.
        String mPath=Environment.getExternalStorageDirectory()+ TeldeToRecordUpload.recordFile+fileName;
        PutObjectRequest put = new PutObjectRequest(mBucket,mObjectKey ,mPath);
        // Credentials and endpoint are read from the cache at this moment, after any key fetch
        // that led here has succeeded.
        OSS mOss  = initOssUpload(YunApp.mContext);
        TeldeToLog.e("oss 初始化实体类 "+mOss+"  "+mObjectKey+"  "+mPath);
        if(mOss==null){
            return ;
        }

        // On failure the error is only logged. The local file and the database record are kept, so
        // a later uploadOssRecord call can try the same file again.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                TeldeToLog.e("oss UploadSuccess ---- "+request.toString());
                // The database record and the local file are removed before the server is
                // notified, so a failed notification cannot be redone by uploading again.
                if(recordModel!=null&&recordModel !=null){
                    GreenDaoUtils.delAllRecordModel(recordModel);
                }
                FileUtil.delete(fileName);
                // Only fileName is passed on, so the OSS URL can still be built after the local
                // file is deleted. Starting with 3 retries allows at most four posts.
                amrZhuanMp3(fileName, 3);
            }

            @Override
            public void onFailure(PutObjectRequest put, ClientException e, ServiceException e1) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (e1 != null) {
                    // 请求异常
                    TeldeToLog.e("ErrorCode" +e1.getErrorCode());
                    TeldeToLog.e("RequestId" +e1.getRequestId());
                    TeldeToLog.e("HostId" +e1.getHostId());
                    TeldeToLog.e("RawMessage"+e1.getRawMessage());
                }

            }
        });
    }

    /*****
     * 录音转mp3
     * @param fileName
     * @param retries 通知失败后的重试次数
     */
    private static void amrZhuanMp3(final String  fileName, final int retries) {
        try {
            // Runs 3000 ms later on handler's looper. It posts the OSS URL of fileName under the
            // key "fileName", and again after a failure while retries are left.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each retry calls amrZhuanMp3 again, which schedules a fresh 3000 ms delay on
                    // the same handler. With retries running 3, 2, 1, 0, three errors in a row
                    // lead to a fourth and last post.
                    String fileUrl  =  AppRecordUtils.getOSSURL(fileName);
                    Map<String,String >  amrPamars  =  new HashMap<>(1);
                    amrPamars.put("fileName",fileUrl);
                    IRequest.post(YunApp.mContext,RequestPathConfig.UPLOADAMRFILEOSSCALLBACK,amrPamars).execute1(new RequestListener() {
                        @Override
                        public void onSuccess(String m) {
                            TeldeToLog.e(m);
                        }

                        @Override
                        public void onError(String m) {
                            TeldeToLog.e("oss callback error "+m);
                            if (retries > 0) {
                                amrZhuanMp3(fileName, retries - 1);
                            }
                        }
                    });
                }
            },3000);
        }catch (Exception e){
            // Only exceptions raised while scheduling are caught. Errors inside run() happen later
            // on the looper and are not covered here.
            Log.e("teldetoEnterprisep",""+e);
        }
    }
}
