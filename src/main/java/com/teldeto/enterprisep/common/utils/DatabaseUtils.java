/*
 * Gives the rest of the app static access to the local greenDAO tables. The static block fetches
 * one DAO per table from YunApp.daoSession, and each method wraps a single DAO call or a short
 * sequence of calls. Every method catches Exception and returns quietly, so a failure shows only
 * as null, zero or an unchanged table. Tables meant to hold one current record are rewritten by a
 * delete-all followed by an insert. Most reads call detachAll first, so their results are built
 * from the database rather than reused from the DAO's entity cache.
 */
package com.teldeto.enterprisep.common.utils;

import android.text.TextUtils;

import com.joe.greendao.ABlackListModelDao;
import com.joe.greendao.AlarmDatabaseDBDao;
import com.joe.greendao.AppBlackListDao;
import com.joe.greendao.CallLogModelDao;
import com.joe.greendao.CompanySettingDao;
import com.joe.greendao.CustomerCacheModelDao;
import com.joe.greendao.CustomerModelDao;
import com.joe.greendao.CustomerSynchroModelDao;
import com.joe.greendao.ExternalUserDao;
import com.joe.greendao.LLAddressPhoneDBDao;
import com.joe.greendao.LLAllListModelDBDao;
import com.joe.greendao.LoginModelDao;
import com.joe.greendao.NextContactModelDao;
import com.joe.greendao.PhoneConfigDao;
import com.joe.greendao.RecordModelDao;
import com.joe.greendao.Redmi5ACallModelDao;
import com.joe.greendao.ScreenLockJsonDao;
import com.joe.greendao.SerialCallModelDao;
import com.joe.greendao.UnCommitedCallResultDao;
import com.joe.greendao.VoiceLuyinModelDao;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.model.bean.AppBlackList;
import com.teldeto.enterprisep.model.bean.CallLogModel;
import com.teldeto.enterprisep.model.bean.CompanySetting;
import com.teldeto.enterprisep.model.bean.LLAddressPhoneDB;
import com.teldeto.enterprisep.model.bean.LoginModel;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.model.bean.RecordModel;
import com.teldeto.enterprisep.model.bean.Redmi5ACallModel;
import com.teldeto.enterprisep.model.bean.ScreenLockJson;
import com.teldeto.enterprisep.model.bean.UnCommitedCallResult;
import com.teldeto.enterprisep.model.bean.VoiceLuyinModel;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class DatabaseUtils {
    /**
     * Each DAO is assigned once in the static block below. If that block throws before reaching a
     * DAO, the field stays null, and every method using it fails inside its own try and returns
     * null, 0 or nothing.
     */
    private static LoginModelDao loginModelDao;// 用户信息
    private static CallLogModelDao callLogModelDao; // 历史记录存库
    private static CustomerModelDao customerModelDao; // 私有客户
    private static CustomerSynchroModelDao customerSynchroModelDao; //同步客户
    private static RecordModelDao recordModelDao; //录音记录库
    private static AlarmDatabaseDBDao alarmDatabaseDBDao; //待办提醒数据库
    private static Redmi5ACallModelDao redmi5ACallModelDao; //这个redmi5a用的
    private static PhoneConfigDao phoneConfigDao; //电话参数配置
    private static CompanySettingDao companySettingDao; //公司配置
    private static UnCommitedCallResultDao unCommitedCallResultDao; ///未上传完成的通话记录
    private static ScreenLockJsonDao screenLockJsonDao; //锁屏id
    private static CustomerCacheModelDao customerCacheModelDao; //缓存客户信息
    private static AppBlackListDao appBlackListDao;
    private static VoiceLuyinModelDao voiceLuyinModelDao;
    private static LLAddressPhoneDBDao llAddressPhoneDBDao;
    private static LLAllListModelDBDao llAllListModelDBDao;
    private static SerialCallModelDao serialCallModelDao;
    private static ABlackListModelDao aBlackListModelDao;
    private static ExternalUserDao externalUserDao;
    private static NextContactModelDao nextContactModelDao;

    static {
        // Runs once, when the class is first used, so YunApp.daoSession must already be set up by
        // then. An exception here is swallowed: DAOs fetched before it stay assigned, the rest
        // remain null, and the class still loads.
        try {

            loginModelDao = YunApp.daoSession.getLoginModelDao();
            callLogModelDao = YunApp.daoSession.getCallLogModelDao();
            customerModelDao = YunApp.daoSession.getCustomerModelDao();
            customerSynchroModelDao = YunApp.daoSession.getCustomerSynchroModelDao();
            recordModelDao = YunApp.daoSession.getRecordModelDao();
            alarmDatabaseDBDao = YunApp.daoSession.getAlarmDatabaseDBDao();
            redmi5ACallModelDao = YunApp.daoSession.getRedmi5ACallModelDao();
            phoneConfigDao = YunApp.daoSession.getPhoneConfigDao();
            companySettingDao = YunApp.daoSession.getCompanySettingDao();
            unCommitedCallResultDao = YunApp.daoSession.getUnCommitedCallResultDao();
            screenLockJsonDao = YunApp.daoSession.getScreenLockJsonDao();
            customerCacheModelDao = YunApp.daoSession.getCustomerCacheModelDao();
            appBlackListDao = YunApp.daoSession.getAppBlackListDao();
            voiceLuyinModelDao = YunApp.daoSession.getVoiceLuyinModelDao();
            llAddressPhoneDBDao = YunApp.daoSession.getLLAddressPhoneDBDao();
            llAllListModelDBDao = YunApp.daoSession.getLLAllListModelDBDao();
            serialCallModelDao = YunApp.daoSession.getSerialCallModelDao();
            aBlackListModelDao = YunApp.daoSession.getABlackListModelDao();
            externalUserDao = YunApp.daoSession.getExternalUserDao();
            nextContactModelDao = YunApp.daoSession.getNextContactModelDao();
            TeldeToLog.e("先于方法之前调用 获取一下本地的数据库");
        }catch (Exception e){

        }
    }



    /**
     * 删除所有表数据
     */
    public static void deleteTableData(){
        // Clears all 20 tables in order inside one try. If one deleteAll throws, the tables after
        // it keep their rows and the caller is not told. The deletes are separate calls, not one
        // transaction.
        try {
            loginModelDao.deleteAll(); // 用户信息
            callLogModelDao.deleteAll(); //历史记录
            customerModelDao.deleteAll(); //私有客户
            customerSynchroModelDao.deleteAll();//同步客户
            recordModelDao.deleteAll(); //录音记录库
            alarmDatabaseDBDao.deleteAll(); //待办事项提醒
            redmi5ACallModelDao.deleteAll();//这个redmi5a用的
            phoneConfigDao.deleteAll();//电话参数配置
            companySettingDao.deleteAll();//公司配置
            unCommitedCallResultDao.deleteAll();///未上传完成的通话记录
            screenLockJsonDao.deleteAll();//锁屏id
            customerCacheModelDao.deleteAll(); //缓存客户信息
            appBlackListDao.deleteAll();
            voiceLuyinModelDao.deleteAll();
            llAddressPhoneDBDao.deleteAll(); //留联一个人的screateTime都一样的 通讯录信息储存
            llAllListModelDBDao.deleteAll(); //留联筛选完之后的可外拨的所有列表
            serialCallModelDao.deleteAll();
            aBlackListModelDao.deleteAll();
            externalUserDao.deleteAll();
            nextContactModelDao.deleteAll();
        }catch (Exception e){

        }
    }

    //#region [loginModel]===

    /**
     * 保存登录后对象信息进数据库
     * @param model
     */
    public static void indertLoginModel(LoginModel model){
        // Keeps at most one login row by removing the old one before storing the new one. The two
        // steps are not one transaction, so if insert throws, the table is left empty.
        try {
            //删除上一个Token数据
            loginModelDao.deleteAll();
            loginModelDao.insert(model);
        }catch (Exception e){

        }
    }

    /**
     * 获取数据库保存的loginModel
     * @return
     */
    public static LoginModel getLoginModel(){

        // This blank object is returned only if the query throws, for example when unique() finds
        // more than one row. An empty table makes unique() return null, and that null is what the
        // caller gets.
        LoginModel get = new LoginModel();
        try {
            // Clears the DAO's identity scope, so the row is read from the database instead of
            // coming back as a cached instance with old values.
            loginModelDao.detachAll();
            QueryBuilder<LoginModel> builder = loginModelDao.queryBuilder();
            // build() makes a new Query and forCurrentThread binds it to the calling thread, which
            // greenDAO checks when the query runs.
            get = builder.build().forCurrentThread().unique();
            if(get != null && !TextUtils.isEmpty(get.getId())){
                return get;
            }
        }catch (Exception e){

        }
        return get;
    }
    //#endregion [loginModel] 用户信息表===

    //#region [callLogModel]===历史记录数据库

    /**
     * 批量保存通话记录进数据库
     * @param models
     */
    public static void insertCallLogInTx(Iterable<CallLogModel> models){
        try {
            // Runs as one transaction. A row whose primary key already exists is overwritten, so
            // saving the same call twice leaves one row.
            callLogModelDao.insertOrReplaceInTx(models);
        }catch (Exception e){

        }
    }


    /**
     * 保存通话记录进数据库
     * @param model
     */
    public static void insertCallLog(CallLogModel... model){
        // Varargs form of the batch insert; calling it with no arguments writes nothing.
        try {
            callLogModelDao.insertOrReplaceInTx(model);
        }catch (Exception e){

        }
    }

    /**
     * 从本地数据库查询通话记录列表
     * @return
     */
    public static List<CallLogModel> queryCallLogList(){
        // Stays null if the query throws, so callers get null on error but an empty list when the
        // table has no rows.
        List<CallLogModel> list = null;
        try {
            callLogModelDao.detachAll();
            QueryBuilder<CallLogModel> builder = callLogModelDao.queryBuilder();

            list= builder.build().forCurrentThread().list();

        }catch (Exception e){

        }
        return  list;
    }

    public static void deleteCalllog(CallLogModel model) {
        try {
            // greenDAO deletes by the model's primary key, so the entity must carry the key of a
            // stored row.
            callLogModelDao.delete(model);
        }catch (Exception e){

        }
    }

    //#endregion [callLogModel] ===

    //#region [recordModel]===录音记录数据库

    /**
     * 获取多少条数据
     * @return
     */
    public static long getRecordCount(){

        // Returns 0 both for an empty table and when count() throws, so callers cannot tell the
        // two cases apart.
        try {
            return recordModelDao.count();
        }catch (Exception e){

        }
        return 0;
    }


    public static void delAllRecordModel(RecordModel delModel) {
        try {
            // A null argument empties the whole table; any other argument deletes only that one
            // row, by its key.
            if(delModel == null){
                recordModelDao.deleteAll();
            }else {
                recordModelDao.deleteInTx(delModel);
            }
        }catch (Exception e){

        }
    }

    /**
     * 保存录音记录进数据库
     * @param model
     */
    public static void insertRecordModel(RecordModel... model){
        try {
            // Adds or overwrites by primary key; recordings stored under other keys are kept.
            recordModelDao.insertOrReplaceInTx(model);
        }catch (Exception e){

        }
    }

    /**
     * 从本地数据库查询录音记录列表
     * @return
     */
    public static List<RecordModel> queryRecordModelList(){
        // Same null-on-error rule as queryCallLogList.
        List<RecordModel> list = null;
        try {
            recordModelDao.detachAll();
            QueryBuilder<RecordModel> builder = recordModelDao.queryBuilder();

            list= builder.build().forCurrentThread().list();

        }catch (Exception e){

        }
        return  list;
    }


    //#endregion [recordModel] 录音记录表===

    //#region [redmi5ALogModel]===

    public static void deleteRemiCallModel() {
        try {
            // Empties the table; insertRemiCallModel also does this before it writes.
            redmi5ACallModelDao.deleteAll();

        }catch (Exception e){

        }
    }


    /**
     * 保存redmi5a通话记录进数据库
     * @param model
     */
    public static void insertRemiCallModel(Redmi5ACallModel... model){
        try {
            //先删后插入
            redmi5ACallModelDao.deleteAll();
            redmi5ACallModelDao.insertOrReplaceInTx(model);
        }catch (Exception e){

        }
    }


    //查询
    public static List<Redmi5ACallModel> queryRedmi5ACallModelList(){
        List<Redmi5ACallModel> list = null;
        try {
            redmi5ACallModelDao.detachAll();
            QueryBuilder<Redmi5ACallModel> builder = redmi5ACallModelDao.queryBuilder();
            list= builder.build().forCurrentThread().list();
        }catch (Exception e){

        }
        return  list;
    }

   //#endregion [redmi5ALogModel] ===

    //#region [自动外拨参数配置]===

    //    把dao中的内容全部添加到数据库
    public static void insertPhoneConfig(PhoneConfig... model){
        try {
            // Keeps only the latest configuration, so queryPhoneConfig can read a single row.
            phoneConfigDao.deleteAll();
            phoneConfigDao.insertOrReplaceInTx(model);
        }catch (Exception e){

        }
    }

    //获取自动外拨参数配置
    public static PhoneConfig queryPhoneConfig(){
        PhoneConfig queryBeen = null;
        try {
            phoneConfigDao.detachAll();
            QueryBuilder<PhoneConfig> builder = phoneConfigDao.queryBuilder();
            // unique() returns null when nothing is stored and throws if more than one row exists.
            // That exception is caught, so both cases give the caller null.
            queryBeen = builder.build().forCurrentThread().unique();
        }catch (Exception e){
        }
        return  queryBeen;
    }

    //#endregion [自动外拨参数配置] ===

    //#region [companySettingDao] ===公司配置表

    public static void insertCompanyModel(CompanySetting ...model) {
        try {
            //先删后插入
            companySettingDao.deleteAll();
            // Keeps only the newest company setting, so the unique() query below finds one row.
            companySettingDao.insertOrReplaceInTx(model);
        }catch (Exception e){

        }
    }

    //查询
    public static CompanySetting queryCompanySetting(){
        // Holds the single stored row, and stays null when the table is empty or unique() throws
        // on several rows.
        CompanySetting list = null;
        try {
            companySettingDao.detachAll();
            QueryBuilder<CompanySetting> builder = companySettingDao.queryBuilder();
            //查询
            list= builder.build().forCurrentThread().unique();
        }catch (Exception e){

        }
        return  list;
    }

    //#endregion [companySettingDao] 公司配置表===

    //#region [阻塞式的上传 上传失败的数据 存入这个表 必须上传完成才可以外拨下一个电话]===

    //按号码查询未上传成功的记录
    public static List<UnCommitedCallResult> queryUnCommitedCallResult(String phone){
        List<UnCommitedCallResult> queryBeen = null;
        try {
            //需要先清除缓存
            unCommitedCallResultDao.detachAll();
            // builder.list() builds and runs the query in one step. It returns every stored row
            // whose Phone equals the argument exactly, so there can be several.
            QueryBuilder<UnCommitedCallResult> builder =
                    unCommitedCallResultDao.queryBuilder().where(UnCommitedCallResultDao.Properties.Phone.eq(phone));
            queryBeen = builder.list();
        }catch (Exception e){
        }
        return  queryBeen;
    }
    //按号码和开始时间查询未上传成功的记录
    public static List<UnCommitedCallResult> queryUnCommitedCallResult(String phone,long startDate){
        List<UnCommitedCallResult> queryBeen = null;
        try {
            //需要先清除缓存
            unCommitedCallResultDao.detachAll();
            // where combines the two conditions with AND. If a number has rows starting at 1000
            // and 2000, passing startDate 1000 returns only the first.
            QueryBuilder<UnCommitedCallResult> builder =
                    unCommitedCallResultDao.queryBuilder().where(UnCommitedCallResultDao.Properties.Phone.eq(phone),UnCommitedCallResultDao.Properties.StartDate.eq(startDate));
            queryBeen = builder.list();
        }catch (Exception e){
        }
        return  queryBeen;
    }

    //#endregion [阻塞式的上传 上传失败的数据 存入这个表 必须上传完成才可以外拨下一个电话]===


    //#region [提供锁屏id --- 一直存着 如果获取不到 展示日历 用户操作后再存 可多次更新]===

//    保存锁屏id
    public static void insertScreenLockJson(ScreenLockJson model){
        try {
            // Only the latest lock-screen record is kept; queryScreenLockJson reads it back with
            // unique().
            screenLockJsonDao.deleteAll();;
            screenLockJsonDao.insertOrReplaceInTx(model);
        }catch (Exception e){

        }
    }

    //取出锁屏id -
    public static ScreenLockJson queryScreenLockJson(){
        ScreenLockJson list = null;
        try {
            screenLockJsonDao.detachAll();
            QueryBuilder<ScreenLockJson> builder = screenLockJsonDao.queryBuilder();
            //查询
            list = builder.build().forCurrentThread().unique();
        }catch (Exception e){
        }
        return  list;
    }

    //#endregion [提供锁屏id --- 一直存着 如果获取不到 展示日历 用户操作后再存 可多次更新]===


    //#region [yk的属性 ---- APP黑名单]===

    public static void insertAppBlackList(AppBlackList appblacklist){
        try {
            // Replaces the whole app blacklist table with this one entity.
            appBlackListDao.deleteAll();;
            appBlackListDao.insertOrReplaceInTx(appblacklist);
        }catch (Exception e){

        }
    }


    //#endregion [yk的属性 ---- APP黑名单]===

    //#region voiceLuyinModel 语音留言操作

    //#region [voiceLuyinModel]===留言数据库
    /**
     * 保存语音留言进数据库
     * @param model
     */
    public static void insertVoiceLuyinModel(VoiceLuyinModel... model){
        try {
            // Unlike the single-record tables, no delete runs first. Messages accumulate, and only
            // a row with a matching key is overwritten.
            voiceLuyinModelDao.insertOrReplaceInTx(model);
        }catch (Exception e){

        }
    }

    /**
     * 查询从本地数据库
     * @return
     */
    public static List<VoiceLuyinModel> queryVoiceLuyinModelList(){
        List<VoiceLuyinModel> list = null;
        try {
            voiceLuyinModelDao.detachAll();
            QueryBuilder<VoiceLuyinModel> builder = voiceLuyinModelDao.queryBuilder();

            list = builder.build().forCurrentThread().list();


        }catch (Exception e){
        }
        return  list;
    }

    /**
     * 根据type查询
     * @param type
     * @return
     */
    public static List<VoiceLuyinModel> queryVoiceLuyinModelList(int type){
        List<VoiceLuyinModel> list = null;

        try {
            voiceLuyinModelDao.detachAll();
            // Create_type is compared as text, so the int is turned into a string first: type 2
            // matches rows whose value is "2".
            QueryBuilder<VoiceLuyinModel> builder = voiceLuyinModelDao.queryBuilder().where(VoiceLuyinModelDao.Properties.Create_type.eq(type + ""));
            list = builder.build().forCurrentThread().list();
        }catch (Exception e){
        }
        return  list;
    }

    /**
     * 根据文件路径查询
     * @param file_path
     * @return
     */
    public static VoiceLuyinModel queryVoiceLuyinModelList(String file_path){
        VoiceLuyinModel list = null;

        try {
            voiceLuyinModelDao.detachAll();
            QueryBuilder<VoiceLuyinModel> builder = voiceLuyinModelDao.queryBuilder().where(VoiceLuyinModelDao.Properties.File_path.eq(file_path));
            // Expects at most one message per file path. With several matches unique() throws, the
            // exception is caught, and null is returned, the same as for no match.
            list = builder.build().forCurrentThread().unique();
        }catch (Exception e){
        }
        return  list;
    }

    /**
     * 删除多个语音留言modle
     * @param listVoice
     */
    public static void delVoiceModel(List<VoiceLuyinModel> listVoice) {
        try {
            // Deletes every listed message in one transaction, each by its primary key.
            voiceLuyinModelDao.deleteInTx(listVoice);
        }catch (Exception e){

        }
    }
    /**
     * 删除单个语音留言modle
     * @param del
     */
    public static void delVoiceModel(VoiceLuyinModel del) {
        try {
            // deleteInTx takes varargs, so a single model goes through the same transactional
            // delete.
            voiceLuyinModelDao.deleteInTx(del);
        }catch (Exception e){

        }
    }

    //#endregion [voiceLuyinModel] ===

    //#endregion voiceLuyinModel 语音留言操作


    //#region 每次打开拨号界面的时候 去上传用户通讯录字段——先把通讯录保存一份本地 然后传给服务器去筛选
    public static void insertAddressPhoneLists(List<LLAddressPhoneDB> list) {
        try {
            // Adds contacts without clearing earlier ones. Rows with an existing primary key are
            // replaced, all in one transaction.
            llAddressPhoneDBDao.insertOrReplaceInTx(list);

        }catch (Exception e){
        }
    }

    //按号码查询通讯录信息
    public static List<LLAddressPhoneDB> queryAddressPhone(String phone) {

        List<LLAddressPhoneDB> addressPhoneDTOS = null;

        try {
            // Unlike the other reads, detachAll is not called first, so entities already in the
            // DAO's identity scope come back as the cached instances. Returns every contact row
            // with exactly this phone, or null if the query throws.
            QueryBuilder<LLAddressPhoneDB> builder = llAddressPhoneDBDao.queryBuilder().where(LLAddressPhoneDBDao.Properties.Phone.eq(phone));
            addressPhoneDTOS = builder.list();

        }catch (Exception e){
        }
        return  addressPhoneDTOS;
    }


}
