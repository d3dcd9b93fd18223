/*
 * Shows one customer's follow-up timeline in a list and lets the user change sales progress, add a
 * remark or book the next contact time. initData must run first: it registers for EventBus events,
 * builds the adapter and the two popups, then wires their callbacks. Customer data arrives later
 * through setCustomerData, and the list is filled after an 800 ms delay. Each edit updates the
 * shared mData, pushes it back into the adapter, then uploads when the network is available or
 * stores a CustomerRemark locally. Timeline replies are compared with the global
 * AppGlobalVariable.ptimeline string so that an unchanged reply is not parsed again.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppCusUploadUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.ProgressModel;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.model.bean.TimeAxisModel;
import com.teldeto.enterprisep.model.response.TimeAxisResponse;
import com.teldeto.enterprisep.module.activity.agenda.AgendaController;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter.GenjinAdapter;
import com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.dialog.XiaoShouPopup;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.wode.persion.PersionEditPopup;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;
import com.teldeto.enterprisep.newtable.CustomerRemark;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GenjinFragment extends BaseImmerBarFragment {


    private RecyclerView mSwipeTarget;
    private GenjinAdapter genjinAdapter;
    /**
     * Customer shown by this screen; it stays null until setCustomerData or a 10016 activity
     * result, and the popup and adapter callbacks read it without a null check.
     */
    private CustomerModel mData;
    private XiaoShouPopup xiaoShoudialog;
    public PersionEditPopup editDialog;
    /**
     * -1 is the default; any other value adds customerType "2" to every request and remark, and
     * stops progress and remark edits from being cached through cacheCustomerInfo.
     */
    private int guanlianType = -1;
    /**
     * Target for voice-play taps forwarded from the adapter; while it is null those taps do
     * nothing.
     */
    private GenjinAdapter.ClickVoicePlayListener playListener;
    private String gonghaiType = "";
    /**
     * Rebuilt from scratch on every accepted timeline reply, so old entries never mix with new
     * ones.
     */
    private List<TimeAxisModel> showList;
    private String tasktype = "";

    public void setPlayListener(GenjinAdapter.ClickVoicePlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * The arguments bundle stays empty; all customer data comes in through setCustomerData
     * instead.
     */
    public static GenjinFragment newInstance() {
        Bundle args = new Bundle();
        GenjinFragment fragment = new GenjinFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_detail_genjin;
    }


    @Override
    protected void findIDs(View view) {
        // initAdapter sets a layout manager on this view, so findIDs has to have run before
        // initData.
        mSwipeTarget = view.findViewById(R.id.swipe_target);


    }

    @Override
    protected void initData() {
        // Order matters: setDataListener attaches callbacks to the adapter and popups that
        // initAdapter creates, so swapping the two calls would dereference null objects.
        super.initData();
        registerEventBus();
        initAdapter();
        setDataListener();

    }

    /**
     * shareType is only logged. The no-argument Handler binds to the calling thread's Looper, so
     * this must be called on a thread that has one, normally the main thread.
     */
    public void setCustomerData(CustomerModel mData, int guanlianType, String gonghaiType, String shareType, String tasktype) {
        this.mData = mData;
        this.guanlianType = guanlianType;
        this.gonghaiType = gonghaiType;
        this.tasktype = tasktype;
        Log.e("teldetoEnterprisep", getClass().getSimpleName() + " 打印数据 " + (mData != null) + "---" + guanlianType + "--- " + gonghaiType + " --- " + shareType + "----" + tasktype);
        // After 800 ms showCustomerShuJu checks mSwipeTarget again; if the view is still missing
        // then, nothing is shown and no retry is scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showCustomerShuJu();
            }
        }, 800);
    }

    private void showCustomerShuJu() {
        // Both checks must pass; the adapter is attached here rather than in initAdapter, so the
        // list stays empty until a customer is known.
        if (mSwipeTarget != null && mData != null) {
            genjinAdapter.setGonghaiType(gonghaiType, tasktype);
            mSwipeTarget.setAdapter(genjinAdapter);
            genjinAdapter.setCustomerData(mData);
            xiaoShoudialog.setTypeLeixing(10, mData);
            getTimeAxis();
        }
        Log.e("teldetoEnterprisep", getClass().getSimpleName() + "--" + mSwipeTarget + "--mSwipeTarget--" + genjinAdapter + "--" + (mData != null ? mData.getCellPhone() : null));
    }


    private void initAdapter() {
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lazy creation means a second call keeps the existing adapter and popups and their
        // listeners.
        if (genjinAdapter == null) {
            genjinAdapter = new GenjinAdapter(getActivity());
        }
        if (xiaoShoudialog == null) {
            xiaoShoudialog = new XiaoShouPopup(getActivity());
        }
        if (editDialog == null) {
            editDialog = new PersionEditPopup(getActivity());
        }
        // This type string is the same value dialogClick compares against, so remarks are handled
        // only while the two match.
        editDialog.setType("客户备注");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Clearing the cached reply makes the next getTimeAxis apply its result even if the body
        // equals the one seen before.
        AppGlobalVariable.ptimeline = "";
    }

    /**
     * 获取时间轴
     */
    public void getTimeAxis() {
        // The request is skipped when the timeline is hidden, when the customer has an empty id,
        // or when nothing was put in the map. Example: mData null and guanlianType 3 sends only
        // customerType "2"; mData null and guanlianType -1 sends nothing.
        if (PhoneUtil.hiddenTimeline()) return;
        Map<String, String> map = new HashMap<String, String>();
        if (mData != null) {
            if (TextUtils.isEmpty(mData.getId())) return;
            map.put("cusId", mData.getId());
        }


        if (guanlianType != -1) {
            map.put("customerType", "2");
        }


        if (map.isEmpty()) return;

        IRequest.post(getActivity(), RequestPathConfig.P_TIME_LINE, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                // The cache is a static global, so a reply already applied here, or by any other
                // user of ptimeline, is ignored.
                if (data.equals(AppGlobalVariable.ptimeline)) return;
                // The reply is stored before it is validated, so an identical failed reply is also
                // skipped next time.
                AppGlobalVariable.ptimeline = data;
                TimeAxisResponse oneDayResponse = GsonUtils.object(data, TimeAxisResponse.class);
                // Only code "10000" with a non-empty list replaces the adapter's list; any other
                // reply leaves the current list on screen.
                if (oneDayResponse != null && !TextUtils.isEmpty(oneDayResponse.getCode()) && oneDayResponse.getCode().equals("10000")
                        && oneDayResponse.getData() != null && oneDayResponse.getData().size() > 0) {
                    showList = new ArrayList<>();
                    for (int i = 0; i < oneDayResponse.getData().size(); i++) {
                        TimeAxisModel dataDTOX = oneDayResponse.getData().get(i);
                        // Each item gets a year-month-day string derived from its createdTime
                        // before it is handed to the adapter.
                        dataDTOX.setGenjinMounth(DateUtils.getFormatYearMonthDay(dataDTOX.getCreatedTime()));
                        showList.add(dataDTOX);
                    }

                    genjinAdapter.setShowList(showList);
                }
            }

            // Network errors are ignored and the current list is kept.
            @Override
            public void onError(String connectException) {

            }
        });
    }


    private void setDataListener() {

        // Choosing a progress stores its id on the customer, refreshes the header, uploads it, and
        // reloads the timeline 1000 ms later.
        xiaoShoudialog.setListener(new XiaoShouPopup.XiaoShouListener() {
            @Override
            public void XiaoShouClick(ProgressesModel.DataBean item) {
                mData.setProgress(item.getId());
                genjinAdapter.setCustomerData(mData);
                if (guanlianType == -1) {
                    UtilsCustomer.cacheCustomerInfo(mData);
                }
                updateProgress();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTimeAxis();
                    }
                }, 1000);
            }
        });


        editDialog.setListner(new PersionEditPopup.EditListner() {
            @Override
            public void dialogClick(String type, String remark) {
                // Any other type from the shared edit popup is ignored.
                if (type.equals("客户备注")) {
                    mData.setRemark(remark);
                    genjinAdapter.setCustomerData(mData);
                    if (guanlianType == -1) {
                        UtilsCustomer.cacheCustomerInfo(mData);
                    }

                    // Remark records use cusStatus 1, while progress records in updateProgress use
                    // 2.
                    final CustomerRemark cusRemark = new CustomerRemark();
                    cusRemark.setCusid(mData.getId());
                    if (guanlianType != -1) {
                        cusRemark.setCustomerType("2");
                    }
                    cusRemark.setRemark(remark);
                    cusRemark.setCusStatus(1);
                    // Online, the timeline reloads only after the upload reports success; offline,
                    // the remark is queued in the local table and the timeline is not reloaded.
                    if (NetworkUtils.isAvailable()) {
                        AppCusUploadUtils.updateRemark(null, cusRemark, new AppCusUploadUtils.ResponseListener() {
                            @Override
                            public void success(String data) {
                                getTimeAxis();
                            }
                        });

                    } else {
                        UtilsCustomer.insertCustomerRemark(cusRemark);
                    }
                }
            }
        });

        genjinAdapter.setListener(new GenjinAdapter.GenJinListener() {
            @Override
            public void jinduClick() {
                boolean canEdit = true;
                // Editing is blocked only when the switch is on and the login user id is one of the
                // comma-separated editor IDs.
                if (PhoneUtil.hiddenEditCustomer() && UtilsCustomer.isLoginUserEditor(mData)) {
                    canEdit = false;
                }

                // Blocked users see a toast instead of the progress popup.
                if (canEdit) {
                    xiaoShoudialog.showXiaoShouPop();
                } else {
                    MSToast.show("协作人不允许编辑");
                }

            }

            @Override
            public void addRemark() {
                editDialog.showPersonPop();
            }

            @Override
            public void yuyueClick() {
                showTimePickerView();
            }
        });


        // The adapter's play taps are routed through the playListener field, so a listener set
        // later still takes effect.
        genjinAdapter.setPlayListener(new GenjinAdapter.ClickVoicePlayListener() {
            @Override
            public void play(TimeAxisModel model) {
                if (playListener != null)
                    playListener.play(model);
            }
        });

        // A separate listener type from the GenJinListener above, so this call does not replace
        // it.
        genjinAdapter.setListener(new GenjinAdapter.PTimeListener() {
            @Override
            public void wechatclickeItem(TimeAxisModel model, String type) {
                String h5Url;
                // Without a detail URL, a fixed address from RequestPathConfig is used with no
                // query parameters.
                if (TextUtils.isEmpty(model.getTalkerDetailUrl())) {
                    h5Url = RequestPathConfig.getWetChatUrl();
                } else {
                    // Each value goes through String.valueOf and Uri.encode, so a null field is
                    // sent as the text "null" and characters such as & or spaces cannot split the
                    // query.
                    h5Url = model.getTalkerDetailUrl()
                            + "?wechatId=" + Uri.encode(String.valueOf(model.getWechatId())) + "&friendId=" + Uri.encode(String.valueOf(model.getTalker()))
                            + "&start=" + Uri.encode(String.valueOf(model.getStartTime())) + "&end=" + Uri.encode(String.valueOf(model.getEndTime()))
                            + "&sensitiveWords=" + Uri.encode(String.valueOf(model.getSensitiveWord())) + "&token=" + Uri.encode(String.valueOf(token)) + "&userId=" + Uri.encode(String.valueOf(userid))
                            + "&wechattype=" + Uri.encode(String.valueOf(type));

                }


                // the token is masked so it never reaches the log
                TeldeToLog.e("h5Url 微信 == " + (TextUtils.isEmpty(token) ? h5Url : h5Url.replace(token, "***")));
                // The H5 screen gets the address under "fileUrl" and the page title under "title".
                Bundle bundle = new Bundle();
                bundle.putString("fileUrl", h5Url);
                bundle.putString("title", "聊天记录");
                UIAppManager.start(getActivity(), U_VoiceH5Activity.class, bundle);
            }

            @Override
            public void wechatclickeQiyeItem(TimeAxisModel model) {
                String jsontimeline = model.getRemark();
                // Only remarks that start with "{" are parsed; any other remark makes the tap do
                // nothing.
                if (jsontimeline.startsWith("{")) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsontimeline);
                        // Without an object-valued "info" there is no single conversation to open.
                        if (!(jsonObject.opt("info") instanceof JSONObject)) {
                            return;
                        }
                        JSONObject info = jsonObject.optJSONObject("info");
                        // optString yields an empty string for a missing key, so absent fields
                        // become empty query values rather than errors.
                        String start_time = info.optString("start_time");
                        String from_id = info.optString("from_id");
                        String to_id = info.optString("to_id");
                        String type = info.optString("type");

                        TeldeToLog.e("打印数据" + info + " " + start_time + " " + from_id + " " + to_id + " " + type);
                        final String h5Url = RequestConfig.QIYEWEIHTTPURL + "?startTime=" + start_time + "&from_id=" + from_id + "&toId=" + to_id
                                + "&type=" + type + "&token=" + token + "&userId=" + userid;

                        // the token is masked so it never reaches the log
                        TeldeToLog.e("h5Url 企业微信 == " + (TextUtils.isEmpty(token) ? h5Url : h5Url.replace(token, "***")));
                        Bundle bundle = new Bundle();
                        bundle.putString("fileUrl", h5Url);
                        bundle.putString("title", "聊天记录");
                        UIAppManager.start(getActivity(), U_VoiceH5Activity.class, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        TeldeToLog.e("打印数据" + e.getMessage());
                    }
                }
            }
        });


    }

    /**
     * 显示预约时间
     */
    private void showTimePickerView() {
        // The keyboard is hidden first so it does not cover the picker.
        KeyboardUtils.hideSoftInput(getView());
        TimePickerView timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View v) {

                // minutes between the chosen time and now
                // Integer division truncates. A time 59 s ahead gives 0 and is rejected, while 90
                // s ahead gives 1 and is accepted.
                long minutesAhead = (date.getTime() / 1000 - System.currentTimeMillis() / 1000)
                        / 60L;
                if (minutesAhead <= 0L) {
                    // Rejected picks reopen a new picker and show a toast asking for another time,
                    // so the user stays in the loop until a future minute is chosen.
                    showTimePickerView();
                    MSToast.show(getActivity(), "请重新选择时间");
                } else {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日HH时mm分", Locale.US);
                    // The booking is saved in three places: on the customer model, through
                    // saveCustomer into the local cache and sync table, and as an agenda entry.
                    mData.setActState(1);
                    String contactTime = DateUtils.DateToStringStr(date);
                    mData.setBookingTime(contactTime);
                    genjinAdapter.setCustomerData(mData);
                    saveCustomer();

                    // The stored booking string is parsed back to milliseconds; selectNextContact
                    // creates no agenda entry when this value is negative.
                    long time = DateUtils.StringTOLong(contactTime);
                    selectNextContact(mData.getId(), mData.getCustomerName(), mData.getCellPhone(), time, contactTime);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleText("请选择下次沟通时间")
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.text_blue))
                .build();
        timePickerView.show();
    }


    /**
     * 缓存客户并存入同步表
     */
    private void saveCustomer() {
        // Caches the customer, then copies it into a sync record that is written to the sync table
        // with status 0.
        UtilsCustomer.cacheCustomerInfo(mData);
        CustomerSynchroModel lostRecentPicture = new CustomerSynchroModel(mData);

        // Empty, whitespace-only or literal "null" company values are cleared to null; position is
        // handled the same way below.
        if (TextUtils.isEmpty(lostRecentPicture.getCompany()) || TextUtils.isEmpty(lostRecentPicture.getCompany().trim())
                || lostRecentPicture.getCompany().equals("null")) {
            lostRecentPicture.setCompany(null);
        }
        if (TextUtils.isEmpty(lostRecentPicture.getPosition()) ||
                TextUtils.isEmpty(lostRecentPicture.getPosition().trim()) || lostRecentPicture.getPosition().equals("null")) {
            lostRecentPicture.setPosition(null);
        }
        // The phone number is passed through replaceWith86 before it is saved.
        lostRecentPicture.setCellPhone(StringTeldetoUtils.replaceWith86(mData.getCellPhone()));
        lostRecentPicture.setStatus(0);
        AppCusUploadUtils.saveSynchroDB(lostRecentPicture);
    }


    /**
     * 下次沟通
     *
     * @param contactId
     * @param contactName
     * @param cellePhone
     */
    private void selectNextContact(String contactId, String contactName, String cellePhone, long date, String selectDate) {

        // An unparseable time shows up as a negative value and ends the call.
        if (date < 0) return;
        if (TextUtils.isEmpty(contactName)) {
            // With no customer name, the reminder uses MobileDisplay's form of the phone number.
            contactName = MobileDisplay.show(cellePhone);
        }
        AgendaController.createAgenda(getActivity(), contactId, date, "您的客户" + (contactName) + "预约下次沟通的时间是" + selectDate + "，请及时处理");
    }


    /**
     * 修改进度
     */
    private void updateProgress() {
        // Needs a customer with a non-empty id; otherwise nothing is uploaded or queued.
        if (mData == null || TextUtils.isEmpty(mData.getId())) return;
        final CustomerRemark cusRemark = new CustomerRemark();
        cusRemark.setCusid(mData.getId());
        if (guanlianType != -1) {
            cusRemark.setCustomerType("2");
        }
        if (mData.getProgress() != null) {
            // The progress id travels as a string and is parsed back for the upload. Example:
            // progress 3 becomes "3" and then 3 again in the ProgressModel.
            cusRemark.setProgress("" + mData.getProgress());
        }
        cusRemark.setCompanyCode(mData.getCompanyCode());
        cusRemark.setCusStatus(2);
        if (NetworkUtils.isAvailable()) {
            List<ProgressModel> proList = new ArrayList<>();
            ProgressModel single = new ProgressModel();
            single.setId(cusRemark.getCusid());
            single.setCompanyCode(cusRemark.getCompanyCode());
            if (cusRemark.getProgress() != null) {
                single.setProgress(Integer.parseInt(cusRemark.getProgress()));
            }
            if (!TextUtils.isEmpty(cusRemark.getCustomerType())) {
                single.setCustomerType(cusRemark.getCustomerType());
            }
            proList.add(single);
            AppCusUploadUtils.uploadSingleProgress(null, proList, new AppCusUploadUtils.ResponseListener() {
                @Override
                public void success(String data) {
                    // An empty reply also queues the record locally. Either way a refreshCustomer
                    // event carrying mData is posted afterwards.
                    if (TextUtils.isEmpty(data)) {
                        UtilsCustomer.insertCustomerRemark(cusRemark);
                    }
                    CustomerEvent customerEvent = new CustomerEvent("refreshCustomer", mData);
                    EventBus.getDefault().post(customerEvent);
                }
            });

        } else {
            // Offline, the change is only queued in the local table and no event is posted.
            UtilsCustomer.insertCustomerRemark(cusRemark);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delCustomer(CustomerEvent event) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);
        if (!TextUtils.isEmpty(event.getType())) {
            if (event.getType().equals("delcustomer")) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registerEventBus call in initData.
        unregisterEventBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 10016 result replaces mData with the "model" extra; if that extra is null, mData
        // becomes null and the list is not refreshed.
        if (requestCode == 10016 && resultCode == Activity.RESULT_OK) {
            CustomerModel customerModel = (CustomerModel) data.getSerializableExtra("model");
            this.mData = customerModel;
            if (this.mData != null && genjinAdapter != null) {
                genjinAdapter.setCustomerData(mData);
                getTimeAxis();
            }
        }

        // Code 1989 reloads the timeline whatever the result code, but only once the adapter
        // exists.
        if (requestCode == 1989) {
            if (genjinAdapter != null)
                getTimeAxis();
        }
    }
}
