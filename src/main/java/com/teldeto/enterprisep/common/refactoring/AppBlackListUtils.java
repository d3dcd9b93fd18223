/*
 * Keeps a local phone-number blacklist in step with the server and answers number and call-limit
 * checks. getBlackList posts the bids listed in the SP string "dbList" (kept like "[3, 7]") to
 * blacklist/db. It saves each returned download as a SQLite file in the databases folder and
 * copies that file's TELE rows into the ABlackListModel table in batches of offset, while each
 * dropped bid loses its rows and SP entries. It then pages through changes for each stored bid
 * since the time saved under that bid's key. A separate SP set holds numbers the user added, and
 * canExecuteAction checks the call-limit rule that getTimeWaihu stores.
 */
package com.teldeto.enterprisep.common.refactoring;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.leo.magic.annotation.RunOnIOThread;
import cn.leo.magic.aspect.ThreadAspect;

import com.joe.greendao.ABlackListModelDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MD5Utills;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ABBlackCallimitTime;
import com.teldeto.enterprisep.model.bean.ABDateWaiHuModel;
import com.teldeto.enterprisep.model.bean.ABlackListModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.aspectj.runtime.reflect.Factory;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Every member is static; state lives in SP, in the greenDAO session on YunApp and in
 * finishblackArrs.
 */
public class AppBlackListUtils {
    /**
     * ajc$tjp_0 to ajc$tjp_2 are set once by ajc$preClinit and describe delDropMode,
     * insertBlackList and insertBlackPhoneList for the join points built on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // The static block runs at class load, so the ajc$tjp fields are set before any static
        // method here can build a join point.
        ajc$preClinit();
    }

    /**
     * getBlackListDB replaces this with the list of bids it posts, and each finished download
     * appends its bid and writes the whole list back to "dbList".
     */
    private static List<Integer> finishblackArrs = new ArrayList<>();
    /**
     * Batch size both for row queries on a downloaded file and for greenDAO insert transactions;
     * 250 rows go in as 100, 100 and 50.
     */
    static int offset = 100;

    // Join point descriptors for the methods that ThreadAspect moves onto the IO thread
    private static void ajc$preClinit() {
        Factory factory = new Factory("AppBlackListUtils.java", AppBlackListUtils.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "delDropMode", "com.teldeto.enterprisep.common.refactoring.AppBlackListUtils",
                        "java.lang.Integer", "dib", "", "void"), 545);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "insertBlackList", "com.teldeto.enterprisep.common.refactoring.AppBlackListUtils",
                        "java.lang.String", "fileName", "", "void"), 647);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "insertBlackPhoneList", "com.teldeto.enterprisep.common.refactoring.AppBlackListUtils",
                        "java.util.List", "phoneList", "", "void"), 696);
    }

    /**
     * Fetches the call-limit rule for the logged-in user. On a success flag it replaces every
     * stored ABDateWaiHuModel with one row holding the raw JSON, which canExecuteAction later
     * parses. Errors and replies without the success flag leave the old row in place.
     */
    public static void getTimeWaihu() {
        final String uid = AppFunctionUtils.getLoginUserId();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        IRequest.get(YunApp.mContext, "/teldetoCellPhone/calllimit/update", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                WaiHuTime waihuStr = GsonUtils.object(s, WaiHuTime.class);
                if (waihuStr.success) {
                    ABDateWaiHuModel waiHuModel = new ABDateWaiHuModel();
                    waiHuModel.setJson(s);
                    // deleteAll before insert keeps a single row, so models.get(0) in
                    // canExecuteAction is the latest rule.
                    YunApp.daoSession.getABDateWaiHuModelDao().deleteAll();
                    YunApp.daoSession.getABDateWaiHuModelDao().insert(waiHuModel);
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Starts a sync of one bid at page 1, sending as "last" the time saved under the bid's own SP
     * key, with the current time passed as the default.
     */
    private static void updateBlackDB(final String bid) {
        updateBlackDB(bid, 1, SPUtils.get(YunApp.mContext, bid, DateUtils.getCurrentTime()));
    }

    /**
     * Requests one page; every page of one sync sends the same "last".
     */
    private static void updateBlackDB(final String bid, final int page, final String last) {

        // Each successful page splits its rows into deletions (isDelete 1) and upserts and applies
        // them to the ABlackListModel table. It then asks for page + 1 while totalPage is larger.
        // Errors and unsuccessful replies end the chain, and onError does nothing.
        String uid = AppFunctionUtils.getLoginUserId();
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("bid", bid);
        map.put("last", last);
        map.put("pageNumber", page + "");
        IRequest.get(YunApp.mContext, "/teldetoCellPhone/blacklist/update", map)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String s) {
                        // The sync time is saved on every reply, before success is checked, so the
                        // next call of the one-argument form sends this reply's time as "last".
                        // Later pages of this chain still send the value passed down.
                        SPUtils.put(YunApp.mContext, bid, DateUtils.getCurrentTime());
                        updateModel model = GsonUtils.object(s, updateModel.class);
                        if (model.success) {
                            if (model.data != null && model.data.list != null
                                    && model.data.list.size() > 0) {

                                final List<ABlackListModel> delModels = new ArrayList<ABlackListModel>();
                                final List<ABlackListModel> upModels = new ArrayList<ABlackListModel>();
                                for (updateModel.DataBean.ListBean listBean : model.data.list) {
                                    if (listBean.isDelete == 1) {
                                        ABlackListModel blackListModel = new ABlackListModel();
                                        blackListModel.setType(listBean.type);
                                        blackListModel.setWeb_code(listBean.webCode);
                                        blackListModel.setLocation_code(listBean.locationCode);
                                        blackListModel.setBid(listBean.bid);
                                        blackListModel.setNumber(listBean.otherNumber);
                                        // abid is the MD5 of number, bid, location code and type
                                        // joined as text. Rows read from downloaded files use the
                                        // same formula, so an entry built here carries the same
                                        // abid as one built from a file row with equal values.
                                        blackListModel.setAbid(MD5Utills.getMd5Value(blackListModel.getNumber() + blackListModel.getBid() + blackListModel.getLocation_code() + blackListModel.getType()));
                                        delModels.add(blackListModel);
                                    } else {
                                        ABlackListModel blackListModel = new ABlackListModel();
                                        blackListModel.setType(listBean.type);
                                        blackListModel.setWeb_code(listBean.webCode);
                                        blackListModel.setLocation_code(listBean.locationCode);
                                        blackListModel.setBid(listBean.bid);
                                        blackListModel.setNumber(listBean.otherNumber);
                                        blackListModel.setAbid(MD5Utills.getMd5Value(blackListModel.getNumber() + blackListModel.getBid() + blackListModel.getLocation_code() + blackListModel.getType()));
                                        upModels.add(blackListModel);
                                    }

                                }
                                // Deletions run before upserts, each list in its own transaction,
                                // so a number that appears in both lists on one page ends up
                                // stored.
                                if (delModels.size() > 0) {
                                    YunApp.daoSession.runInTx(new Runnable() {
                                        @Override
                                        public void run() {

                                            YunApp.daoSession.getABlackListModelDao().deleteInTx(delModels);

                                        }
                                    });

                                }
                                if (upModels.size() > 0) {
                                    YunApp.daoSession.runInTx(new Runnable() {
                                        @Override
                                        public void run() {
                                            YunApp.daoSession.getABlackListModelDao().insertOrReplaceInTx(upModels);

                                        }
                                    });
                                }
                            }
                            // The next page is requested while totalPage exceeds the page, one
                            // request per response. With totalPage 3, pages 1, 2 and 3 are
                            // fetched in turn.
                            if (model.data != null && model.data.totalPage > page) {
                                updateBlackDB(bid, page + 1, last);
                            }
                        }
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
    }

    /**
     * Posts the known bids to blacklist/db and acts on the reply. Each download path goes to
     * downloadDb, and each dropped bid is taken out of "dbList", loses its SP time key and has its
     * rows deleted. An empty list is posted when nothing is stored yet.
     */
    private static void getBlackListDB(final List<Integer> finishblackArr) {

        String uid = AppFunctionUtils.getLoginUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("bids", finishblackArr);
        // The list posted here becomes the shared list that downloads append to, so "dbList"
        // written after a download holds these bids plus the new one.
        finishblackArrs = finishblackArr;
        IRequest.post(YunApp.mContext, "/teldetoCellPhone/blacklist/db", (Object) map).execute(
                new RequestListener() {
                    @Override
                    public void onSuccess(String s) {
                        BlackListDB blackListDB = GsonUtils.object(s, BlackListDB.class);
                        if (blackListDB.success && blackListDB.data != null) {
                            if (blackListDB.data.download != null && blackListDB.data.download.size() > 0) {
                                for (String path : blackListDB.data.download) {
                                    downloadDb(path);
                                }
                            }
                            if (blackListDB.data.drop != null && blackListDB.data.drop.size() > 0) {
                                String dbList = SPUtils.get(YunApp.mContext, "dbList", "");
                                if (dbList != null && !TextUtils.isEmpty(dbList)) {
                                    // Strips the brackets of the stored List.toString form. "[3,
                                    // 7, 9]" becomes "3, 7, 9", and with drop [7] the saved value
                                    // is "[3, 9]"; when every bid is dropped the empty string is
                                    // saved.
                                    String dbLists = dbList.replace("[", "").replace("]", "");
                                    if (dbLists.contains(",")) {
                                        String lists[] = dbLists.split(",");
                                        List list = new ArrayList();
                                        for (String s1 : lists) {
                                            // Integer.parseInt throws on a blank or non-numeric
                                            // entry, such as one left after a trailing comma.
                                            Integer bid = Integer.parseInt(s1.trim());
                                            boolean keep = true;
                                            for (Integer drop : blackListDB.data.drop) {
                                                if (bid.equals(drop)) {
                                                    keep = false;
                                                }
                                            }
                                            if (keep) {
                                                list.add(bid);
                                            }
                                        }

                                        SPUtils.put(YunApp.mContext, "dbList", list.isEmpty() ? "" : list.toString());
                                    } else {
                                        List list = new ArrayList();
                                        Integer bid = Integer.parseInt("" + dbLists.trim());
                                        if (!blackListDB.data.drop.contains(bid)) {
                                            list.add(bid);
                                        }
                                        SPUtils.put(YunApp.mContext, "dbList", list.isEmpty() ? "" : list.toString());
                                    }
                                }
                                // Runs for every dropped id, whether or not it was in "dbList".
                                // Removing the key named by the id clears the sync time that
                                // updateBlackDB would send.
                                for (Integer integer : blackListDB.data.drop) {
                                    SPUtils.remove(YunApp.mContext, "" + integer);
                                    // The rows to delete are found by reading that bid's local
                                    // file.
                                    delDropMode(integer);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
    }

    /**
     * Only packs the bid and a join point into AppBlackListUtils$AjcClosure1, in the order the
     * closure reads them, and hands it to ThreadAspect; the work itself is in
     * delDropMode_aroundBody0.
     */
    @RunOnIOThread
    private static void delDropMode(Integer integer) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, integer);
        ThreadAspect aspect = ThreadAspect.aspectOf();
        Object[] os = {integer, point};
        aspect.aroundJoinPointIO(new AppBlackListUtils$AjcClosure1(os).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    /**
     * Reads every TELE row of the bid's downloaded file and deletes the matching models from the
     * ABlackListModel table in one deleteInTx call; the file itself stays on disk.
     */
    static final void delDropMode_aroundBody0(Integer integer, JoinPoint point) {
        String dbName = "/data/data/" + YunApp.mContext.getPackageName()
                + "/databases/" + integer + ".db";
        DBHelper helper = new DBHelper(YunApp.mContext,
                dbName, null, 1);

        // DBHelper's onCreate and onUpgrade are empty and the version is 1, so the file is opened
        // without any schema change.
        SQLiteDatabase read = helper.getWritableDatabase();
        Cursor weixinPhone = read.query("TELE", null, null, null, null, null,
                null);
        List<ABlackListModel> blackListModels = new ArrayList<>();
        while (weixinPhone != null && weixinPhone.moveToNext()) {
            // Columns are read by position (0 bid, 1 web code, 2 location code, 3 number, 4 type),
            // so the file's TELE layout must keep that order.
            ABlackListModel blackListModel = new ABlackListModel();
            blackListModel.setBid(weixinPhone.getInt(0));
            blackListModel.setWeb_code(weixinPhone.getString(1));
            blackListModel.setLocation_code(weixinPhone.getString(2));
            blackListModel.setNumber(weixinPhone.getString(3));
            blackListModel.setType(weixinPhone.getString(4));
            blackListModel.setAbid(MD5Utills.getMd5Value(blackListModel.getNumber() + blackListModel.getBid() + blackListModel.getLocation_code() + blackListModel.getType()));
            blackListModels.add(blackListModel);
        }
        weixinPhone.close();
        helper.close();
        if (blackListModels.size() > 0) {
            YunApp.daoSession.getABlackListModelDao().deleteInTx(blackListModels);
        }

    }

    /**
     * Guards a file name taken from a download URL. Both paths are made canonical, which resolves
     * ".." and links, and the target must start with the folder path plus a separator. "12.db"
     * passes, while "../shared_prefs/x.db", the folder itself and "../databases2/x.db" fail, and
     * an IOException also fails.
     */
    private static boolean isInDatabasesDir(String dbName) {
        File base = new File("/data/data/" + YunApp.mContext.getPackageName() + "/databases");
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = new File(base, dbName).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the file in the databases folder if it exists, else null. downloadDb uses it to skip
     * bids already fetched and to check that a download left a file.
     */
    private static File recordFile(String dbName) {
        String mPath = "/data/data/" + YunApp.mContext.getPackageName()
                + "/databases/" + dbName;
        File recordFile = new File(mPath);
        if (!recordFile.exists()) {
            recordFile = null;
        }
        return recordFile;
    }


    /**
     * Opens a database file by name with empty create and upgrade steps, so the schema of a
     * downloaded file is used as it stands.
     */
    private static class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    /**
     * Saves one server database file in the databases folder unless the name escapes that folder
     * or the file already exists. When the download ends with the file present, its bid is
     * recorded in finishblackArrs, SP and "dbList", and its rows are imported.
     */
    private static void downloadDb(String downPath) {

        String url = downPath;

        // The name is cut from the URL. ".../list/12.db?t=1" gives "12.db?t=1" after "list/", and
        // keeping text up to the last "db" then gives "12.db".
        String str = url.substring(url.lastIndexOf("list/") + 5);
        final String fileName = str.substring(0, str.lastIndexOf("db") + 2);
        if (!isInDatabasesDir(fileName)) {
            return;
        }
        File file = recordFile(fileName);
        if (file != null) {
            // bid 下载过的
            return;
        }

        // The file is written straight to its final database path; the existence check above is
        // what stops a second download of the same bid.
        String path = "/data/data/" + YunApp.mContext.getPackageName()
                + "/databases/" + fileName;
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(path);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            File res = null;

            @Override
            public void onSuccess(File result) {
                res = result;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Judges the outcome by whether the file now exists, not by onSuccess, so an ending
            // with no file returns before anything is recorded.
            @Override
            public void onFinished() {

                TeldeToLog.e(fileName + "下载完成");
                File rcFile = recordFile(fileName);
                if (rcFile != null) {
                    // The bid is the part of the name before the first dot, so "12.db" gives 12; a
                    // non-numeric name makes parseInt throw.
                    Integer bidId = Integer.parseInt(fileName.split("\\.")[0]);
                    finishblackArrs.add(bidId);
                    // The download time becomes the first "last" that updateBlackDB sends for this
                    // bid. "dbList" is rewritten from the whole shared list in List.toString form,
                    // such as "[3, 7, 12]".
                    SPUtils.put(YunApp.mContext, bidId + "", DateUtils.getCurrentTime());
                    SPUtils.put(YunApp.mContext, "dbList", finishblackArrs.toString());

                } else {
                    return;
                }
                // The import runs only after the bid is recorded, and it reads the same file by
                // name.
                insertBlackList(fileName);

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });

    }

    /**
     * Packs the file name and a join point for AppBlackListUtils$AjcClosure3 and passes it to
     * ThreadAspect; the import is in insertBlackList_aroundBody2.
     */
    @RunOnIOThread
    private static void insertBlackList(String fileName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null, fileName);
        ThreadAspect aspect = ThreadAspect.aspectOf();
        Object[] os = {fileName, point};
        aspect.aroundJoinPointIO(new AppBlackListUtils$AjcClosure3(os).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    /**
     * Copies every TELE row of a downloaded file into the ABlackListModel table. SQLiteOpenHelper
     * resolves the bare file name in the app's databases folder, where downloadDb saved it. Up to
     * offset rows are read in one query, and larger tables are read in pages.
     */
    static final void insertBlackList_aroundBody2(String fileName, JoinPoint point) {
        DBHelper helper = new DBHelper(YunApp.mContext,
                fileName, null, 1);

        SQLiteDatabase read = helper.getWritableDatabase();
        Cursor weixinPhone = read.query("TELE", null, null, null, null, null,
                null);

        TeldeToLog.e("数据库黑名单个数Cursor" + weixinPhone.getCount());
        weixinPhone.close();
        int loop = weixinPhone.getCount();
        // With 250 rows, i takes 0, 100 and 200, giving "bid desc limit 0,100", "bid desc limit
        // 100,100" and "bid desc limit 200,100"; the last returns 50 rows.
        if (loop > offset) {

            for (int i = 0; i < loop; i += offset) {

                int start = i;
                int end = start + offset;
                if (end > loop) {
                    end = loop;
                }
                TeldeToLog.e("数据库黑名单个数" + "arg0=" + start + "arg1=" + end);

                // The text fills the orderBy slot of query, so it sorts by bid descending and
                // appends LIMIT start,count, making each page a slice of that sorted order.
                String limit = "bid desc limit " + start + "," + offset;
                insertOrderSegBy(weixinPhone, read, limit);
            }
        } else {
            // With offset rows or fewer, one query with no ordering or limit reads the whole
            // table.
            insertOrderSegBy(weixinPhone, read, null);

        }
        helper.close();

    }

    /**
     * Runs one query on TELE with the given orderBy text and builds a model for each row, using
     * the same column order and abid formula as delDropMode. It passes the list to
     * insertBlackPhoneList, but a result of more than offset rows is not imported.
     */
    private static void insertOrderSegBy(Cursor weixinPhone, SQLiteDatabase read, String limit) {
        Cursor weixinPhone1 = read.query("TELE", null, null, null, null, null,
                limit);
        if (weixinPhone1.getCount() <= offset) {
            List<ABlackListModel> blackListModels = new ArrayList<>();


            while (weixinPhone1 != null && weixinPhone1.moveToNext()) {
                ABlackListModel blackListModel = new ABlackListModel();
                blackListModel.setBid(weixinPhone1.getInt(0));
                blackListModel.setWeb_code(weixinPhone1.getString(1));
                blackListModel.setLocation_code(weixinPhone1.getString(2));
                blackListModel.setNumber(weixinPhone1.getString(3));
                blackListModel.setType(weixinPhone1.getString(4));
                blackListModel.setAbid(MD5Utills.getMd5Value(blackListModel.getNumber() + blackListModel.getBid() + blackListModel.getLocation_code() + blackListModel.getType()));
                blackListModels.add(blackListModel);
            }
            weixinPhone1.close();
            TeldeToLog.e("数据库黑名单个数===" + blackListModels.size());
            insertBlackPhoneList(blackListModels);

        }
    }

    /**
     * Packs the model list and a join point for AppBlackListUtils$AjcClosure5 and passes it to
     * ThreadAspect; the writes are in insertBlackPhoneList_aroundBody4.
     */
    @RunOnIOThread
    private static void insertBlackPhoneList(List<ABlackListModel> blackListModels) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, null, null, blackListModels);
        ThreadAspect aspect = ThreadAspect.aspectOf();
        Object[] os = {blackListModels, point};
        aspect.aroundJoinPointIO(new AppBlackListUtils$AjcClosure5(os).linkClosureAndJoinPoint(65536));
        ThreadAspect.aspectOf().afterJoinPointIO(null);
    }

    /**
     * Writes the models in slices of offset, one transaction per slice. It uses
     * insertOrReplaceInTx, so a model whose key already exists replaces the stored row instead of
     * adding a second one.
     */
    static final void insertBlackPhoneList_aroundBody4(List<ABlackListModel> blackListModels, JoinPoint point) {
        int loop = blackListModels.size();
        int segSize = offset;
        for (int i = 0; i < blackListModels.size(); i += offset) {
            // Only the last slice is shortened: for 250 models the slices are [0,100), [100,200)
            // and [200,250), where segSize drops to 50.
            if (i + offset > loop) {

                segSize = loop - i;
            }
            // subList is a view of the caller's list, so that list must not change size while the
            // writes run.
            final List<ABlackListModel> subList = blackListModels.subList(i, i + segSize);
            YunApp.daoSession.runInTx(new Runnable() {
                @Override
                public void run() {

                    YunApp.daoSession.getABlackListModelDao()
                            .insertOrReplaceInTx(subList);
                    YunApp.daoSession.getABDateWaiHuModelDao().detachAll();

                }
            });
        }
    }

    /**
     * Passes the database path of each bid in "dbList" to FileUtil.deleteLog, so "[3, 7]" gives
     * .../3.db and .../7.db. "dbList", the SP times and the imported rows are not touched here.
     */
    public static void deleteBlackPhone() {
        String dbList = SPUtils.get(YunApp.mContext, "dbList", "");
        if (dbList != null && !TextUtils.isEmpty(dbList)) {
            String dbLists = dbList.replace("[", "").replace("]", "");
            if (dbLists.contains(",")) {
                String lists[] = dbLists.split(",");
                for (String s1 : lists) {
                    String path = "/data/data/" + YunApp.mContext.getPackageName()
                            + "/databases/" + s1.trim() + ".db";
                    FileUtil.deleteLog(path);
                }
            } else {
                String path = "/data/data/" + YunApp.mContext.getPackageName()
                        + "/databases/" + dbLists + ".db";
                FileUtil.deleteLog(path);
            }
        }
    }

    /**
     * Asks blacklist/db which files to download or drop, then starts a paged update for each bid;
     * each step reads "dbList" for itself, in that order.
     */
    public static void getBlackList() {

        getBlackMingdan();

        updateBlackMingdan();
    }

    /**
     * Starts updateBlackDB for each bid in "dbList", trimming the spaces that List.toString puts
     * after commas; nothing is requested when "dbList" is empty.
     */
    public static void updateBlackMingdan() {

        String dbList = SPUtils.get(YunApp.mContext, "dbList", "");
        if (dbList != null && !TextUtils.isEmpty(dbList)) {
            String dbLists = dbList.replace("[", "").replace("]", "");
            if (dbLists.contains(",")) {
                String lists[] = dbLists.split(",");

                for (String s1 : lists) {
                    s1 = s1.trim();
                    updateBlackDB(s1);

                }
            } else {
                updateBlackDB(dbLists.trim());
            }
        }
    }

    /**
     * Turns "dbList" into integers for getBlackListDB, so "[3, 7]" becomes [3, 7]. An empty value
     * posts an empty list, and a malformed entry makes parseInt throw.
     */
    private static void getBlackMingdan() {
        String dbList = SPUtils.get(YunApp.mContext, "dbList", "");
        if (dbList != null && !TextUtils.isEmpty(dbList)) {
            String bList = dbList.replace("[", "").replace("]", "");
            if (bList.contains(",")) {
                String lists[] = bList.split(",");
                List<Integer> list = new ArrayList<>();
                for (String s1 : lists) {
                    list.add(Integer.parseInt("" + s1.trim()));
                }
                getBlackListDB(list);
            } else {
                List<Integer> list = new ArrayList<>();
                list.add(Integer.parseInt("" + bList.trim()));
                getBlackListDB(list);
            }
        } else {
            getBlackListDB(new ArrayList<Integer>());
        }
    }

    /**
     * The numbers the user put on the blacklist from a customer's detail page, kept on the phone
     * as one comma-separated SP entry.
     */
    private static final String EX_BLACK_NUMBERS = "ex_black_numbers";

    /**
     * Splits the stored string on commas into an insertion-ordered set, so "a,b,a" reads as {a,
     * b}; an empty value gives an empty set that callers may change.
     */
    private static Set<String> getExBlackNumbers(Context context) {
        String numbers = SPUtils.get(context, EX_BLACK_NUMBERS, "");
        Set<String> set = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(numbers)) {
            set.addAll(Arrays.asList(numbers.split(",")));
        }
        return set;
    }

    /**
     * Exact string match against the stored numbers, with no normalising of spaces or prefixes; a
     * null or empty phone gives false.
     */
    public static boolean isExBlackNumber(String phone) {
        return !TextUtils.isEmpty(phone) && getExBlackNumbers(YunApp.mContext).contains(phone);
    }

    /**
     * Stores the set back joined with commas, so a repeated number is kept once; an empty phone is
     * ignored.
     */
    public static void addBlackNumber(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Set<String> set = getExBlackNumbers(context);
        set.add(phone);
        SPUtils.put(context, EX_BLACK_NUMBERS, TextUtils.join(",", set));
    }

    /**
     * Writes only when the number was present; removing the last one stores the empty string.
     */
    public static void deleteBlackNumber(Context context, String phone) {
        Set<String> set = getExBlackNumbers(context);
        if (set.remove(phone)) {
            SPUtils.put(context, EX_BLACK_NUMBERS, TextUtils.join(",", set));
        }
    }

    /**
     * Tells the dialer and the customer lists that a customer's blacklist state changed.
     */
    public static void sendUpdateContactBroadcast(Context context) {
        SendBroadcast.sendCustomer(context);
        EventBus.getDefault().post(APPConfig.REFRESHCUS);
    }

    /**
     * Whether the stored call-limit rule (from getTimeWaihu) forbids the action now: caoZuo lists
     * the limited actions ("1" call, "2" SMS), duiXiang the numbers unless all is set, Period the
     * weekdays (1 Monday .. 7 Sunday, all days when empty), and startTime-finishTime (HH:mm) the
     * limited time of day, which may run past midnight.
     *
     * @return true when the action may not be done now
     */
    public static boolean canExecuteAction(String type, String phone) {
        // Reads only the first stored rule, which getTimeWaihu keeps as the single row.
        List<ABDateWaiHuModel> models = YunApp.daoSession.getABDateWaiHuModelDao().loadAll();
        if (models == null || models.isEmpty()) {
            return false;
        }
        ABBlackCallimitTime limit = GsonUtils.object(models.get(0).getJson(), ABBlackCallimitTime.class);
        ABBlackCallimitTime.DataBean data = limit == null ? null : limit.getData();
        // Every check that fails returns false, meaning not limited: no rule, a rule not in
        // effect, an action type not in caoZuo, or, unless all is set, a phone not in duiXiang.
        if (data == null || !data.isTakeEffect() || data.getCaoZuo() == null || !data.getCaoZuo().contains(type)) {
            return false;
        }
        if (!data.isAll() && (data.getDuiXiang() == null || !data.getDuiXiang().contains(phone))) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7. Sunday gives (1 + 5) % 7 + 1
        // = 7, Monday gives (2 + 5) % 7 + 1 = 1, and Saturday gives (7 + 5) % 7 + 1 = 6.
        String weekday = String.valueOf((now.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
        if (data.getPeriod() != null && !data.getPeriod().isEmpty() && !data.getPeriod().contains(weekday)) {
            return false;
        }
        String start = data.getStartTime();
        String finish = data.getFinishTime();
        // A rule that passes the checks above but has no start or finish time limits the whole
        // day.
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(finish)) {
            return true;
        }
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        // Zero-padded HH:mm text sorts like time. With 09:00-18:00 the limit holds from 09:00
        // through 17:59 and finish itself is outside; equal start and finish give an empty window.
        if (start.compareTo(finish) <= 0) {
            return time.compareTo(start) >= 0 && time.compareTo(finish) < 0;
        }
        // Start after finish means the window crosses midnight: with 22:00-06:00, 23:30 and 05:59
        // are limited and 12:00 is not.
        return time.compareTo(start) >= 0 || time.compareTo(finish) < 0;
    }

    /**
     * Returns false without querying when PhoneUtil.isShowBlackNumber() is false. Otherwise it
     * returns true when a stored row's number equals the MD5 of phone.
     */
    public static boolean isGetBlackList(String phone) {
        if (PhoneUtil.isShowBlackNumber()) {

            List<ABlackListModel> aBlackListModelList = YunApp.daoSession.getABlackListModelDao().queryBuilder().where(ABlackListModelDao.Properties.Number.eq(MD5Utills.getMd5Value(phone))).list();

            if (aBlackListModelList != null && aBlackListModelList.size() > 0) {


                return true;

            } else {

                ABlackListModel  aBlackListModel= YunApp.daoSession.getABlackListModelDao().queryBuilder().where(ABlackListModelDao.Properties.Number.eq(MD5Utills.getMd5Value(phone))).unique();
                        if(aBlackListModel!=null){
                            return true;
                        }else{
                            return false;
                        }


            }
        }
        return false;
    }

    /**
     * Reply of blacklist/db: download holds file URLs for downloadDb and drop holds bids to
     * remove; getBlackListDB reads the fields directly.
     */
    static class BlackListDB {

        private boolean success;
        private String message;
        private DataBean data;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private List<String> download;
            private List<Integer> drop;

            public List<String> getDownload() {
                return download;
            }

            public void setDownload(List<String> download) {
                this.download = download;
            }

            public List<Integer> getDrop() {
                return drop;
            }

            public void setDrop(List<Integer> drop) {
                this.drop = drop;
            }
        }
    }

    /**
     * One page of a blacklist/update reply; totalPage decides whether updateBlackDB asks for the
     * next page, and each ListBean becomes one ABlackListModel.
     */
    static class updateModel {

        private boolean success;
        private String message;
        private DataBean data;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private int pageNumber;
            private int totalCount;
            private int totalPage;
            private String update;
            private List<ListBean> list;

            public int getPageNumber() {
                return pageNumber;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public String getUpdate() {
                return update;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One changed number; isDelete 1 marks a removal, and any other value marks an insert
             * or replace.
             */
            public static class ListBean {
                private int bid;
                private String webCode;
                private String locationCode;
                private String otherNumber;

                public int getBid() {
                    return bid;
                }

                public void setBid(int bid) {
                    this.bid = bid;
                }

                public String getWebCode() {
                    return webCode;
                }

                public void setWebCode(String webCode) {
                    this.webCode = webCode;
                }

                public String getLocationCode() {
                    return locationCode;
                }

                public void setLocationCode(String locationCode) {
                    this.locationCode = locationCode;
                }

                public String getOtherNumber() {
                    return otherNumber;
                }

                public void setOtherNumber(String otherNumber) {
                    this.otherNumber = otherNumber;
                }

                public int getIsDelete() {
                    return isDelete;
                }

                public void setIsDelete(int isDelete) {
                    this.isDelete = isDelete;
                }

                private int isDelete;
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * Reply of calllimit/update; getTimeWaihu reads only success from it and stores the raw JSON,
     * which canExecuteAction parses as ABBlackCallimitTime.
     */
    static class WaiHuTime {

        private boolean success;
        private String message;
        private DataBean data;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Rule body of the reply: startTime and finishTime bound the limited time, and all,
         * duiXiang, caoZuo and Period hold the targets, actions and weekdays.
         */
        public static class DataBean {

            private String finishTime;
            private String startTime;
            private boolean takeEffect;
            private boolean all;
            private List<String> duiXiang;

            public boolean isAll() {
                return all;
            }

            public void setAll(boolean all) {
                this.all = all;
            }

            private List<String> caoZuo;
            private List<String> Period;


            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public boolean isTakeEffect() {
                return takeEffect;
            }

            public void setTakeEffect(boolean takeEffect) {
                this.takeEffect = takeEffect;
            }

            public List<String> getDuiXiang() {
                return duiXiang;
            }

            public void setDuiXiang(List<String> duiXiang) {
                this.duiXiang = duiXiang;
            }

            public List<String> getPeriod() {
                return Period;
            }

            public void setPeriod(List<String> Period) {
                this.Period = Period;
            }

            public List<String> getCaoZuo() {
                return caoZuo;
            }

            public void setCaoZuo(List<String> caoZuo) {
                this.caoZuo = caoZuo;
            }


        }
    }
}
