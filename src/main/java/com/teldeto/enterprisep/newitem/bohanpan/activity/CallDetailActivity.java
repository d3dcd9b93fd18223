/*
 * Shows the call detail for one phone number. The screen has the caller's name, the plain or
 * masked number, the location, customer fields and a list of the number's system call-log entries.
 * It also has actions to call back, create or open a customer, copy the number, submit an
 * uncommitted call result, or delete the entries. initData drives each refresh: it reads the
 * intent extras, looks up the customer in getCallModelInfo, then queries the call log in
 * calllogDetails and installs a fresh adapter. initView must run first, because every other method
 * writes to the views it binds.
 */
package com.teldeto.enterprisep.newitem.bohanpan.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.joe.greendao.CallLogDao;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.dianwang.DianWangActivity;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.bohanpan.adapter.CallDetailAdapter;
import com.teldeto.enterprisep.newitem.bohanpan.model.CallLog;
import com.teldeto.enterprisep.newitem.bohanpan.util.TelecomUtil;
import com.teldeto.enterprisep.newitem.bohanpan.util.TextDrawable;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener so the five action views share the switch in onClick; the back row
 * and the call-back button get their own listeners.
 */
public class CallDetailActivity extends BaseImmerBarActivity implements View.OnClickListener{
    private LinearLayout mDetailBack;
    private LLMediumTextView mCallerName;
    private ImageView mDetailIcon;
    private TextView mCallerNumber;
    private TextView mPhoneAccountLabel;
    private ImageView mCallBackButton;
    private LinearLayout mLinearlayoutOne30;
    private LinearLayout mViewOne;
    private TextView mTvMajor;
    private TextView mCompany;
    private TextView mFollow;
    private TextView mTvProgress;
    private LinearLayout mViewOne10;
    private LinearLayout mCallerInformation;
    private TextDrawable mCallDetailActionNew;
    private TextDrawable mCallDetailActionDetail;
    private TextDrawable mCallDetailActionCommitCall;
    private TextDrawable mCallDetailActionCopy;
    private TextDrawable mCallDelect;
    private LinearLayout mCallerMenuAction;
    private LinearLayout mCallerFooter;
    private ListView mHistory;
    private RelativeLayout mCallDetail;
    /**
     * Package-private, like name, so BackButtonClickListener can read both; both are replaced on
     * every initData run.
     */
    String mNumber;
    /**
     * The intent extra is overwritten in initData by a database check, so only that check decides
     * the commit button.
     */
    private boolean mNeedCommit;
    private CustomerModel        model;
    String name = "";
    private String location = "";
    private String company = "";
    private String posi = "";
    private String genjinren = "";
    private LinearLayout mllPhonedss;
    /**
     * From the "hiddenPhone" extra; when true, displayed numbers go through
     * StringTeldetoUtils.replacePhone, and the flag is forwarded to the screens opened from here.
     */
    private boolean needHide;
    /**
     * Field-label maps read once when the activity is constructed; getCallModelInfo takes the
     * "position" and "company" labels from them, falling back to fixed defaults when a map is
     * null, empty or lacks the key.
     */
    private final Map<String, String> cusMap = AppFunctionUtils.getPersionSuoyoushuju();
    private final Map<String, String> comMap = AppFunctionUtils.getComSuoyoushuju();

    @Override
    protected int setContentView() {
        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .init();
        registerEventBus();
        return R.layout.bohao_call_detail;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 详情回拨电话
        mCallBackButton.setOnClickListener(new BackButtonClickListener(this));

        mCallDetailActionDetail.setOnClickListener(this);
        mCallDetailActionNew.setOnClickListener(this);
        mCallDetailActionCommitCall.setOnClickListener(this);
        mCallDelect.setOnClickListener(this);
        mCallDetailActionCopy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mNumber = getIntent().getStringExtra("number");
        location = getIntent().getStringExtra("location");
        mNeedCommit = getIntent().getBooleanExtra("isNeedCommit", false);
        name = getIntent().getStringExtra("name");
        needHide = getIntent().getBooleanExtra("hiddenPhone", false);
        mNumber = PhoneUtil.getOrigineNumber(mNumber);

        // Hides the create action early; getCallModelInfo sets its visibility again later under
        // the same flag.
        if(PhoneUtil.can_not_edit_customer_detail()){
            mCallDetailActionNew.setVisibility(View.GONE);
        }
        // The commit action shows only when GreenDaoUtils still holds an uncommitted call result
        // for this number.
        mNeedCommit = (GreenDaoUtils.queryUnCommitedCallResult(mNumber) != null);
        if (mNeedCommit) {
            mCallDetailActionCommitCall.setVisibility(View.VISIBLE);
        } else {
            mCallDetailActionCommitCall.setVisibility(View.GONE);
        }
        // The customer lookup runs before the list is built; the adapter listener below can only
        // be set after calllogDetails, which creates a new adapter on each run.
        getCallModelInfo();

        calllogDetails();

        // The adapter reports an entry id as a string; Long.parseLong throws on a non-numeric
        // value. That id and mNumber go into getUUIDStr, and the hash is sent with the user id,
        // token, IMEI and a hidden flag of 1 or 0 as query parameters to the call-record page
        // opened in DianWangActivity.
        cellDetailadapter.setListener(new CallDetailAdapter.callLogListener() {
            @Override
            public void click(String id) {

                Bundle bundle = new Bundle();
                String uuid=getUUIDStr(mNumber, Long.parseLong(id));
                bundle.putString("url", RequestPathConfig.getCallRecordUrl() +"callActionId="+uuid +"&userId="+userid+"&token="+token+"&imei="+PhoneUtil.getIMEI()+"&hidden="+(PhoneUtil.hiddenNumber()?1:0) );
                UIAppManager.start(CallDetailActivity.this, DianWangActivity.class, bundle);

            }
        });
    }

    /**
     * Fills the header from the customer record, trying the cache first and then the database.
     * When neither has a record, model stays null, name keeps the intent value, and company, posi
     * and genjinren keep their earlier values.
     */
    private void getCallModelInfo() {
        model = UtilsCustomer.getCustomerInfoFromCache(mNumber);
        if (model != null) {
            name = model.getCustomerName();
            company = model.getCompany();
            posi = model.getPosition();
            genjinren = model.getUserName();
        } else {
            model = UtilsCustomer.getCustomerIDFromeDataBases(mNumber);
            if (model != null) {
                name = model.getCustomerName();
                company = model.getCompany();
                posi = model.getPosition();
                genjinren = model.getUserName();
            }
        }

        //姓名为空则取手机号码作为姓名
        if (!TextUtils.isEmpty(name)) {
            // A non-empty name is shown first; the number branch below replaces it only when the
            // name is empty or equals the number.
            mCallerName.setText(name);
        }

        if (!TextUtils.isEmpty(mNumber)) {

            // When PhoneUtil.isStart9 holds for the number, the number row and the call-back
            // button are hidden; the location label further down checks this row's visibility.
            if (PhoneUtil.isStart9(mNumber)) {
                mllPhonedss.setVisibility(View.GONE);
                mCallBackButton.setVisibility(View.GONE);
            } else {
                mllPhonedss.setVisibility(View.VISIBLE);
                mCallBackButton.setVisibility(View.VISIBLE);
            }
            // With needHide, the number and a missing or number-equal name are both masked. For
            // example, if name is empty, the name view gets replacePhone(mNumber) rather than the
            // raw digits.
            if (needHide) {
                mCallerNumber.setText(StringTeldetoUtils.replacePhone(mNumber));
                if (TextUtils.isEmpty(name)) {
                    mCallerName.setText(StringTeldetoUtils.replacePhone(mNumber));
                }else {
                    if (mNumber.equals(name)){
                        mCallerName.setText(StringTeldetoUtils.replacePhone(mNumber));
                    }
                }
            } else {
                mCallerNumber.setText(mNumber);
                if (TextUtils.isEmpty(name)) {
                    mCallerName.setText(mNumber);
                }else {
                    if (mNumber.equals(name)){
                        mCallerName.setText(mNumber);
                    }
                }

            }
        }
        //动态修改公司字段名称
        String comLabel = "公司";
        // For example, comMap {"company":"X"} with company "Y" gives "X  |  Y"; without the key
        // the label stays "公司".
        if (comMap != null && !comMap.isEmpty() && comMap.containsKey("company")) {
            comLabel = comMap.get("company");
        }

        //公司
        if (TextUtils.isEmpty(company)) {
            mCompany.setVisibility(View.GONE);
        } else {
            mCompany.setVisibility(View.VISIBLE);
            mCompany.setText(comLabel + "  |  " + company);
        }

        //职位
        String posLabel = "职位";
        if (cusMap != null && !cusMap.isEmpty() && cusMap.containsKey("position")) {
            posLabel = cusMap.get("position");
        }

        if (TextUtils.isEmpty(posi)) {
            mTvMajor.setVisibility(View.GONE);
        } else {
            mTvMajor.setVisibility(View.VISIBLE);
            mTvMajor.setText(posLabel + "  |  " + posi);
        }

        StringBuffer phoneBlockString = new StringBuffer();
        // A non-empty genjinren shows either the generic "已有跟进人" text, when PhoneUtil hides
        // followers, or "跟进人：" followed by the name; an empty one hides the view.
        if (!TextUtils.isEmpty(genjinren)) {
            if (PhoneUtil.isHiddenFollower()) {
                phoneBlockString.append("已有跟进人   ");
            } else {
                phoneBlockString.append("跟进人：" + genjinren + "    ");
            }
            mFollow.setText(phoneBlockString.toString());
            mFollow.setVisibility(View.VISIBLE);
        } else {
            mFollow.setVisibility(View.GONE);
        }

        // 归属地显示
        if (TextUtils.isEmpty(location)) {
            mPhoneAccountLabel.setVisibility(View.GONE);
        } else {
            // The location is wrapped in parentheses only when the number row sits beside the
            // label; with the row hidden, it stands alone.
            if (mllPhonedss.getVisibility() == View.VISIBLE) {
                mPhoneAccountLabel.setText("  (" + location + ")");
            } else {
                mPhoneAccountLabel.setText(location);
            }
            mPhoneAccountLabel.setVisibility(View.VISIBLE);
        }

        // 公司、职位、跟进人有任一值时显示信息区，全部为空时只显示号码、归属地
        if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(posi) && !TextUtils.isEmpty(genjinren)) {//全部有值的情况
            Log.d("==caller_information=", "111");
            mViewOne.setVisibility(View.VISIBLE);
            mViewOne10.setVisibility(View.VISIBLE);
            mLinearlayoutOne30.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(posi)
                || !TextUtils.isEmpty(company) && !TextUtils.isEmpty(genjinren)
                || !TextUtils.isEmpty(posi) && !TextUtils.isEmpty(genjinren)) { //其中两项有值的情况
            Log.d("==caller_information=", "222");
            mViewOne.setVisibility(View.VISIBLE);
            mViewOne10.setVisibility(View.VISIBLE);
            mLinearlayoutOne30.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(company) && TextUtils.isEmpty(posi) && TextUtils.isEmpty(genjinren)) {//公司、职位 、跟进人全部为空，只显示号码、归属地
            mViewOne.setVisibility(View.GONE);
            mViewOne10.setVisibility(View.GONE);
            mLinearlayoutOne30.setVisibility(View.VISIBLE);
        } else {
            Log.d("==caller_information=", "333");
            mViewOne.setVisibility(View.VISIBLE);
            mViewOne10.setVisibility(View.VISIBLE);
            mLinearlayoutOne30.setVisibility(View.GONE);
        }


        // A found record offers the detail action instead of create. Create shows only when
        // can_not_edit_customer_detail and hide_create_customer are both false; the
        // hide_create_customer check runs last, so it overrides the earlier setting.
        if (model != null) {
            mCallDetailActionDetail.setVisibility(View.VISIBLE);
            mCallDetailActionNew.setVisibility(View.GONE);

        } else {
            mCallDetailActionDetail.setVisibility(View.GONE);
            mCallDetailActionNew.setVisibility(PhoneUtil.can_not_edit_customer_detail() ? View.GONE : View.VISIBLE);

        }
        if (PhoneUtil.hide_create_customer()) {
            mCallDetailActionNew.setVisibility(View.GONE);
        }
    }
    /**
     * Concatenates the login user id, id and date with no separator and returns
     * AppFunctionUtils.md5Decode of the result. For example, user "u1", id "138" and date 5 hash
     * the text "u11385". A null user id is appended as the text "null".
     */
    public String getUUIDStr(String id, long date) {
        String loginUserId = GreenDaoUtils.getLoginUserId();
        StringBuilder builder = new StringBuilder();
        builder.append(loginUserId).append(id).append(date);
        String md5Str = AppFunctionUtils.md5Decode(builder.toString());
        return md5Str;
    }

    private CallDetailAdapter cellDetailadapter;
    /**
     * Columns read from the call log. "simid" is kept only on MIUI; calllogDetails replaces this
     * array on other phones, and the replacement persists into later runs.
     */
    String[] projection = new String[]{
            "type",
            "duration",
            "date",
            "simid",
    };

    /**
     * Queries the system call log for the ids in the "ids" extra, newest date first, and installs
     * a new CallDetailAdapter over parallel lists of type, date and duration. The extra must be
     * present, since a null list throws at size().
     */
    private void calllogDetails() {
        ArrayList<String> ids = getIntent().getStringArrayListExtra("ids");
        ContentResolver cr = getContentResolver();
        ArrayList<Integer> types = new ArrayList<Integer>();
        ArrayList<String> dates = new ArrayList<String>();
        ArrayList<Integer> durations = new ArrayList<Integer>();
        ArrayList<String> simIds = new ArrayList<String>();
        Map<Integer, Integer> hashSimIDInfo = PhoneUtil.getSimInfo();
        int idsSize = ids.size();
        StringBuilder idSb = new StringBuilder();
        idSb.append("_id in (");
        // Builds the IN clause; for example, ids ["4","7"] give "_id in (4,7)".
        for (int i = 0; i < idsSize; i++) {
            if (i == idsSize - 1) {
                idSb.append(ids.get(i) + ")");
            } else {
                idSb.append(ids.get(i) + ",");
            }
        }
        String where = idSb.toString();
        TeldeToLog.e("sql" + where);
        Uri calls = Uri.parse("content://call_log/calls");
        if (cr != null) {
            if (!PhoneUtil.isMiuiPhone()) {
                projection = new String[]{
                        "type",
                        "duration",
                        "date",
                };
            }
            Cursor cur = cr.query(calls, projection, where, null, "date desc");
            if (cur != null) {
                while (cur.moveToNext()) {
                    System.out.println("test call ggg3:"); //$NON-NLS-1$
                    String date = cur.getString(cur.getColumnIndex("date"));// 通话时间
                    int type = cur.getInt(cur.getColumnIndex("type"));// 通话类型
                    int duration = cur.getInt(cur.getColumnIndex("duration"));//通话时长(秒)
                    // getColumnIndex returns -1 when "simid" is not in the projection, which skips
                    // the SIM lookup.
                    int simColumn = cur.getColumnIndex("simid");
                    if (simColumn >= 0 && !cur.isNull(simColumn)) {
                        int currentSimId = cur.getInt(simColumn);
                        int nGetSimIndex = -1;
                        // A raw sim id is mapped to a SIM index through PhoneUtil.getSimInfo. Null
                        // or unmapped ids add nothing, so simIds can be shorter than the other
                        // three lists.
                        if (hashSimIDInfo.containsKey(currentSimId)) {
                            nGetSimIndex = hashSimIDInfo.get(currentSimId);
                        }
                        System.out.println("test call ggg4:" + type + ":" + duration + ":" + date);
                        if (nGetSimIndex != -1) {
                            simIds.add(nGetSimIndex + "");
                        }
                    }
                    types.add(type);
                    dates.add(date);
                    durations.add(duration);
                }
                // The cursor is closed once all rows are read; the collected lists then feed the
                // adapter.
                cur.close();
            }
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        cellDetailadapter = new CallDetailAdapter(this, inflater, types, dates, durations, simIds);
        mHistory.setAdapter(cellDetailadapter);
    }

    @Override
    protected void initView() {
        mDetailBack = (LinearLayout) findViewById(R.id.detail_back);
        mCallerName = (LLMediumTextView) findViewById(R.id.caller_name);
        mDetailIcon = (ImageView) findViewById(R.id.detail_icon);
        mCallerNumber = (TextView) findViewById(R.id.caller_number);
        mPhoneAccountLabel = (TextView) findViewById(R.id.phone_account_label);
        mCallBackButton = (ImageView) findViewById(R.id.call_back_button);
        mLinearlayoutOne30 = (LinearLayout) findViewById(R.id.linearlayout_one_30);
        mViewOne = (LinearLayout) findViewById(R.id.view_one);
        mTvMajor = (TextView) findViewById(R.id.tv_major);
        mCompany = (TextView) findViewById(R.id.company);
        mFollow = (TextView) findViewById(R.id.follow);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mViewOne10 = (LinearLayout) findViewById(R.id.view_one_10);
        mCallerInformation = (LinearLayout) findViewById(R.id.caller_information);
        mCallDetailActionNew = (TextDrawable) findViewById(R.id.call_detail_action_new);
        mCallDetailActionDetail = (TextDrawable) findViewById(R.id.call_detail_action_detail);
        mCallDetailActionCommitCall = (TextDrawable) findViewById(R.id.call_detail_action_commit_call);
        mCallDetailActionCopy = (TextDrawable) findViewById(R.id.call_detail_action_copy);
        mCallDelect = (TextDrawable) findViewById(R.id.call_delect);
        mCallerMenuAction = (LinearLayout) findViewById(R.id.caller_menu_action);
        mCallerFooter = (LinearLayout) findViewById(R.id.caller_footer);
        mHistory = (ListView) findViewById(R.id.history);
        mCallDetail = (RelativeLayout) findViewById(R.id.call_detail);
        mllPhonedss = (LinearLayout) findViewById(R.id.ll_phonedss);

        if (PhoneUtil.isYonYouBipCompany()) {
            mCallDetailActionNew.setText("新建联系人");
        } else {
            mCallDetailActionNew.setText("新建客户");
        }

        if (PhoneUtil.isYonYouBipCompany()) {
            mCallDetailActionDetail.setText("联系人详情");
        } else {
            mCallDetailActionDetail.setText("客户详情");
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_detail_action_new:
                Bundle createBundle = new Bundle();
                createBundle.putString("number", mNumber);
                createBundle.putInt("type", 1);
                createBundle.putString("name", name);
                createBundle.putBoolean("needHide", needHide);
                // Request code 10089 makes onActivityResult re-run initData when the create screen
                // returns.
                UIAppManager.start(this, PCreateContactsActivity.class, createBundle, 10089);
                break;
            case R.id.call_detail_action_detail:
                Bundle bundle = new Bundle();
                bundle.putString("number", mNumber);
                // The record id is passed under both "id" and "customerId", but only when it is
                // non-empty; otherwise only the number and needHide are sent.
                if (model != null && !TextUtils.isEmpty(model.getId())) {
                    bundle.putString("id", model.getId());
                    bundle.putString("customerId", model.getId());
                }
                bundle.putBoolean("needHide", needHide);
                UIAppManager.start(this, PContactsDetailsActivity.class, bundle);
                break;
            case R.id.call_detail_action_copy:
                AppFunctionUtils.copyNumber(this, mNumber);
                break;
            case R.id.call_detail_action_commit_call:
                Intent intent = new Intent(this, PCallResultActivity.class);
                // replaceAll takes a regex, so "\\+86" strips every literal "+86" from the number
                // before it is sent. Request code 12312 triggers a reload on return.
                intent.putExtra("number", mNumber.replaceAll("\\+86", ""));
                intent.putExtra("type", "uncommit_result");
                intent.putExtra("name", name);
                intent.putExtra("needHide", needHide);
                startActivityForResult(intent, 12312);
                break;
            case R.id.call_delect: {
                StringBuilder sb = new StringBuilder();
                // The entries to delete come from getCallLogEntryUris, not from the "ids" extra
                // used for the list; for example, ids 4 and 7 give the clause "_id IN (4,7)".
                final Uri[] entryUris = getCallLogEntryUris();
                final List<Long> idList = new ArrayList<Long>();
                for (final Uri entry : entryUris) {
                    idList.add(ContentUris.parseId(entry));
                    if (sb.length() != 0) {
                        sb.append(",");
                    }
                    sb.append(ContentUris.parseId(entry));
                }
                // Removes the rows from the system call log first, then deletes the matching
                // CallLog rows from greenDAO in one transaction; any exception in the local delete
                // is ignored.
                getContentResolver().delete(TelecomUtil.getCallLogUri(this),
                        "_id IN (" + sb + ")", null);

                try {
                    List<CallLog> callLogList = CallDetailActivity.getCallLogDao().queryBuilder().where(CallLogDao.Properties._id.in(idList)).list();
                    CallDetailActivity.getCallLogDao().deleteInTx(callLogList);
                }catch (Exception e){

                }
                // After 200 ms, CallLogDeleteFinisher posts "delCallLog" and closes this screen.
                new Handler().postDelayed(new CallLogDeleteFinisher(this), 200);
            }
            break;
        }

    }


    /**
     * Static helper that reaches the CallLogDao of the app-wide DaoSession.
     */
    private static CallLogDao getCallLogDao() {
        return YunApp.getDaoSession().getCallLogDao();
    }
    /**
     * Returns a single URI when the intent carries data. Otherwise it returns one URI per id in
     * the "EXTRA_CALL_LOG_IDS" long array, built on TelecomUtil.getCallLogUri. A missing array
     * yields an empty array.
     */
    private Uri[] getCallLogEntryUris() {
        final Uri uri = getIntent().getData();
        if (uri != null) {
            // 指定了 data 时只处理这一条记录
            return new Uri[]{
                    uri
            };
        }

        final long[] callLogEntryIds = getIntent().getLongArrayExtra("EXTRA_CALL_LOG_IDS");
        final int numIds = callLogEntryIds == null ? 0 : callLogEntryIds.length;
        final Uri[] callLogEntryUris = new Uri[numIds];
        for (int index = 0; index < numIds; index++) {
            callLogEntryUris[index] =
                    ContentUris.withAppendedId(TelecomUtil.getCallLogUri(this), callLogEntryIds[index]);
        }
        return callLogEntryUris;
    }
    /**
     * 通知界面要刷新数据
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteLoadFragment(CustomerEvent event) {
        // Runs on the main thread because initData touches views. Only events that carry a model
        // trigger a full reload, and any exception is logged instead of propagating.
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);
        if (event != null) {
            try {
                if (event.getModel() != null) {
                    initData();
                }
            } catch (Exception e) {
                TeldeToLog.e("从这里看一下数据 刷新出错" + e.getMessage());
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload regardless of resultCode, so cancelling the create or commit
        // screen still refreshes.
        switch (requestCode) {
            case 10089:
                initData();
                break;
            case 12312:
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscription made in setContentView.
        super.onDestroy();
        unregisterEventBus();
    }
}
