/*
 * Shows the device call log as a list of runs of consecutive calls with the same number, read a
 * page at a time from the system call log provider. Once every requested call-log permission is
 * granted, getCallLog queries rows newer than callid on an io thread. loadData then prepends them
 * to callLogList, moves callid to the newest id and regroups the whole list, and updateList hands
 * the groups to the adapter. EventBus strings and CustomerEvent messages trigger incremental
 * reads, full reloads, clearing of the shown list, or removal of the last clicked group.
 */
package com.teldeto.enterprisep.newitem.bohanpan.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.AidlUtilsManager;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.bohanpan.activity.CallDetailActivity;
import com.teldeto.enterprisep.newitem.bohanpan.adapter.CallLogAdapter;
import com.teldeto.enterprisep.newitem.bohanpan.listner.ButtonClickListener;
import com.teldeto.enterprisep.newitem.bohanpan.listner.CellItemListner;
import com.teldeto.enterprisep.newitem.bohanpan.model.CallLog;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//通话记录
public class CallLogFragment extends BaseImmerBarFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * System call log content URI; each query adds a limit parameter and an _id selection to it.
     */
    private static final Uri CALLLOG_URI = Uri.parse("content://call_log/calls");
    private final int logSize = 150; // 每页读取的通话记录的条数
    /**
     * Holds the highest _id loaded so far. At 0 nothing has been loaded, so the next read starts
     * from the newest rows.
     */
    private int callid = 0; // 指定从什么ID开始读取这它的记录
    /**
     * All loaded entries, newest first, used as the source for every regrouping. loadData prepends
     * to it, and refresh and full reload replace it with a new empty list.
     */
    private List<CallLog> callLogList = new ArrayList<>();
    /**
     * Groups last handed to the adapter. It stays null until loadData first runs.
     */
    private List<List<CallLog>> groupList;

    private RecyclerView mLvList;

    private RelativeLayout mRlsearch;
    private TextView mEmptyListView;

    private ButtonClickListener clickListener;
    private CallLogListener listener;

    /**
     * Last clicked group. The "delCallLog" event removes it; while null, the delete throws and is
     * only logged.
     */
    private List<CallLog> delGroup;

    private CallLogAdapter logAdapter;

    /**
     * Columns read from the call log. getCallLog replaces this array with one without simid on
     * phones that are not MIUI, and that replacement stays for all later reads.
     */
    private String[] projection = new String[]{
            "_id", "type",
            "number", "date", "data_usage",
            "geocoded_location", "post_dial_digits", "simid",
    };

    public static CallLogFragment newInstance() {
        Bundle args = new Bundle();
        CallLogFragment fragment = new CallLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickListener(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_calllog;
    }

    @Override
    protected void findIDs(View rootView) {
        mLvList = rootView.findViewById(R.id.lv_list);
        mRlsearch = rootView.findViewById(R.id.rl_search);
        swipeRefreshLayout = rootView.findViewById(R.id.fresh_call_log);
        mEmptyListView = rootView.findViewById(R.id.mEmptyListView);
    }

    @Override
    protected void initData() {
        super.initData();
        registerEventBus();
        mLvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        logAdapter = new CallLogAdapter(getActivity());
        mLvList.setAdapter(logAdapter);
        // Only the start of a user drag notifies the listener; flings and settling do not.
        mLvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (listener != null) {
                        listener.scrollView();
                    }
                }
            }
        });
        // Nothing is read until the permission result arrives.
        requestPermission();
    }

    public void setListener(CallLogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        AidlUtilsManager.initConnection();
    }

    //请求权限
    private void requestPermission() {
        XXPermissions.with(getActivity())
                .permission(AppGlobalVariable.YUNKECALLGROUP)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant loads nothing. Loading, and with it the pull-to-refresh
                        // listener, starts only when all requested permissions are granted.
                        if (all) {
                            loadCallLogData();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial, XXPermissions opens the permission settings screen for the
                        // denied permissions.
                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                    }
                });
    }

    private void loadCallLogData() {
        getCallLog();
        // The refresh listener is attached only here, after the grant, so pulling down before then
        // has no handler.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting callid to 0 and starting an empty list makes the next read fetch the
                // newest page from scratch instead of adding rows newer than the last load.
                callid = 0;
                callLogList = new ArrayList<>();
                getCallLog();
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mRlsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.clickSuccess();
                }
            }
        });
        logAdapter.setItemListner(new CellItemListner() {
            @Override
            public void clickItemListner(Object data, int position) {
                // data is the group shown in the clicked row. Its first entry, the newest call,
                // supplies the number, location, name and flags, while every entry contributes its
                // id and type.
                List<CallLog> logList = (List<CallLog>) data;
                // Remembered so that a later delCallLog event can remove this group.
                delGroup = logList;
                CallLog log = logList.get(0);

                Bundle bundle = new Bundle();
                ArrayList<String> callLogIds = new ArrayList<>();
                ArrayList<String> callTypes = new ArrayList<>();
                long[] ids = new long[logList.size()];
                for (int i = 0; i < logList.size(); i++) {
                    // Each _id string must parse as a long. The ids are passed both as a long
                    // array and as strings.
                    ids[i] = Long.valueOf(logList.get(i).get_id());
                    callLogIds.add(logList.get(i).get_id());
                    callTypes.add(logList.get(i).getType() + "");
                }
                bundle.putLongArray("EXTRA_CALL_LOG_IDS",
                        ids);

                bundle.putStringArrayList("ids", callLogIds);
                bundle.putStringArrayList("type", callTypes);
                bundle.putString("number", log.getNumber());
                if (!TextUtils.isEmpty(log.getGeocoded_location())) {
                    bundle.putString("location", log.getGeocoded_location());
                }
                bundle.putBoolean("isNeedCommit", log.isNeedCommit());
                bundle.putString("name", log.getName());
                bundle.putBoolean("hiddenPhone", log.isNeedHide());
                UIAppManager.start(getActivity(), CallDetailActivity.class, bundle);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteLoadFragment(Object object) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + object);
        try {
            // A CustomerEvent that carries a model causes an incremental read of rows newer than
            // callid.
            if (object != null && object instanceof CustomerEvent) {
                CustomerEvent event = (CustomerEvent) object;
                if (event.getModel() != null) {
                    getCallLog();
                }
            } else if (object != null && object instanceof String) {
                String type = (String) object;
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                if (type.equals("delCallLog")) {
                    //删除通话记录
                    try {
                        // The group's ids are also removed from callLogList, so the next
                        // regrouping does not bring them back, and from the shown groups, which
                        // a reload may have rebuilt since the click.
                        List<CallLog> logList = new ArrayList<>(delGroup);

                        for (int i = 0; i < logList.size(); i++) {
                            CallLog callLog = logList.get(i);
                            for (int j = 0; j < callLogList.size(); j++) {
                                if (callLog.get_id().equals(callLogList.get(j).get_id())) {
                                    callLogList.remove(j);
                                }
                            }
                            // Both group loops run backwards, so removing an element does not
                            // shift the ones still to be visited. An emptied group is dropped from
                            // groupList.
                            for (int g = groupList.size() - 1; g >= 0; g--) {
                                List<CallLog> group = groupList.get(g);
                                for (int j = group.size() - 1; j >= 0; j--) {
                                    if (callLog.get_id().equals(group.get(j).get_id())) {
                                        group.remove(j);
                                    }
                                }
                                if (group.isEmpty()) {
                                    groupList.remove(g);
                                }
                            }
                        }

                        logAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        TeldeToLog.e("删除数据" + e.getMessage());
                    }

                } else if (type.equals("callLog")) {
                    // This is an incremental read: callid is kept, so only newer rows are fetched
                    // and merged.
                    getCallLog();
                } else if (type.equals("clearLog")) {
                    // Only the adapter is cleared. callLogList and callid stay as they are, so the
                    // next read regroups and shows the earlier entries again.
                    if (logAdapter != null) {
                        logAdapter.setDataList(new ArrayList<>());
                        logAdapter.notifyDataSetChanged();
                    }
                } else if (type.equals("callResultlog")) {
                    // Full reload, using the same reset as pull-to-refresh.
                    callid = 0;
                    callLogList = new ArrayList<>();
                    getCallLog();
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("从这里看一下数据 刷新出错" + e.getMessage());
        }
    }

    private void loadData(List<CallLog> list) {
        // Runs on the calling (main) thread, where groupList and callLogList contents are
        // replaced.
        Observable.create((ObservableOnSubscribe<List<List<CallLog>>>) emitter -> {
            // New rows arrive newest first and are all newer than the existing ones, so prepending
            // keeps callLogList in descending _id order.
            callLogList.addAll(0, list);
            if (callLogList != null && callLogList.size() > 0) {
                // callid becomes the newest loaded _id, the lower bound for the next incremental
                // read. With an empty list it keeps its previous value.
                callid = Integer.parseInt(callLogList.get(0).get_id());
            }
            groupList = new ArrayList<>();
            List<CallLog> logList = new ArrayList<>();
            for (int i = 0; i < callLogList.size(); i++) {
                int index = i + 1;
                // For the last element, index clamps to itself, so that entry, if it has a number,
                // compares equal and joins the open run. Example with numbers A, A, B: at i=0, A
                // equals A and joins; at i=1, A differs from B, joins, and closes [A,A]; at i=2, B
                // is compared with itself and joins. After the loop [B] is added, giving
                // [[A,A],[B]].
                if (index >= callLogList.size() - 1) {
                    index = callLogList.size() - 1;
                }
                CallLog first = callLogList.get(i);
                CallLog nextLog = callLogList.get(index);

                // Entries without a number are left out of every group; an entry closes its run
                // when the next number differs.
                if (!TextUtils.isEmpty(first.getNumber())) {
                    if (first.getNumber().equals(nextLog.getNumber())) {
                        logList.add(first);
                    } else {
                        logList.add(first);
                        groupList.add(logList);
                        logList = new ArrayList<>();
                    }
                }
            }
            // Adds the run that is still open when the loop ends.
            if (logList.size() > 0) {
                groupList.add(logList);
            }
            emitter.onNext(groupList);
        }).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread()).subscribe(list1 -> updateList(list1));
    }


    private void updateList(List<List<CallLog>> list) {
        swipeRefreshLayout.setRefreshing(false);
        // A null or empty result shows the empty view, and the adapter keeps the groups it already
        // had.
        boolean isSuccess = (list != null && list.size() > 0);

        if (isSuccess) {
            if (logAdapter != null) {
                logAdapter.setDataList(list);
                logAdapter.notifyDataSetChanged();
            }
        }
        if (mEmptyListView != null) {
            mEmptyListView.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 获取通话记录
     */
    private void getCallLog() {
        // Stopped in updateList, which every read that is not superseded reaches.
        swipeRefreshLayout.setRefreshing(true);
        // This list holds this read's rows only. It shadows the field, and loadData merges it into
        // the field on the main thread.
        List<CallLog> callLogList = new ArrayList<>();
        //获取SIM卡信息
        Map<Integer, Integer> simInfoMap = PhoneUtil.getSimInfo();
        final ContentResolver cr = getActivity().getContentResolver();

        //非小米手机不查询 simid 列
        if (!PhoneUtil.isMiuiPhone()) {
            projection = new String[]{
                    "_id", "type",
                    "number", "date", "data_usage",
                    "geocoded_location", "post_dial_digits",
            };
        }
        // Selects only rows newer than the highest id loaded so far. With callid 0 every row
        // matches, and the limit parameter asks for at most logSize (150) rows.
        String selection= "_id" + "  > '" + callid + "'";
        // startId records callid at request time. If another read has moved callid before this one
        // finishes, this read's rows are discarded, so the same ids are not merged twice.
        final int startId = callid;
        Uri url = CALLLOG_URI.buildUpon()
                .appendQueryParameter("limit", logSize + "")
                .build();

        Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    // Sorting newest first means a limited page holds the newest matching rows.
                    Cursor cur = cr.query(url, projection, selection, null, "_id" + " desc");
                    try {
                        if (null != cr && cur != null && cur.getCount() > 0) {
                            while (cur.moveToNext()) {
                                String callId = cur.getString(cur.getColumnIndex("_id"));
                                String number = cur.getString(cur.getColumnIndex("number"));
                                String location = cur.getString(cur.getColumnIndex("geocoded_location")); //地域
                                int type = cur.getInt(cur.getColumnIndex("type"));
                                int usage = cur.getInt(cur.getColumnIndex("data_usage"));
                                long callDate = cur.getLong(cur.getColumnIndex("date"));
                                String dialDigits = cur.getString(cur.getColumnIndex("post_dial_digits"));
                                CallLog log = new CallLog();
                                log.set_id(callId);
                                log.setType(type);
                                log.setGeocoded_location(location);
                                log.setDate(callDate + "");
                                log.setDatelong(callDate);
                                //是否是报备
                                if (1 == usage) {
                                    log.setNeedCommit(true);
                                }
                                //获取到的电话号码，处理一个格式化
                                number = PhoneUtil.getOrigineNumber(number);
                                log.setNumber(number);
                                //是否隐藏号码
                                boolean isNeedDial = "1".equals(dialDigits);
                                int simColumn = cur.getColumnIndex("simid");
                                // Without the simid column in the projection, getColumnIndex
                                // returns -1 and no SIM is set. A simid value missing from
                                // simInfoMap also leaves it unset.
                                if (simColumn >= 0 && !cur.isNull(simColumn)) {
                                    //第几张SIM卡
                                    int index = cur.getInt(simColumn);
                                    int simId = -1;
                                    if (simInfoMap.containsKey(index)) {
                                        //从map中获取到对应的simID
                                        simId = simInfoMap.get(index);
                                    }
                                    if (simId != -1) {
                                        //有发送的sim卡
                                        log.setSimka(simId + "");
                                    }
                                }
                                log.setNeedHide(isNeedDial);
                                callLogList.add(log);
                            }
                        }
                    } catch (Exception e) {
                        TeldeToLog.e("报错的打印" + e);
                    } finally {
                        if (cur != null) {
                            cur.close();
                        }
                    }
                    // Emitted even after a failed or empty query, so loadData still runs and
                    // updateList stops the refresh indicator.
                    emitter.onNext("success");
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) s -> {
                    if (startId != callid) {
                        return;
                    }
                    // The rows are merged on the main thread, after the staleness check above.
                    loadData(callLogList);
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the views that the handlers update are gone.
        unregisterEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    public interface CallLogListener {
        void scrollView();
    }
}
