/*
 * A centred popup that looks up candidate contract numbers for a customer name, lets the user tick
 * one or more, and links the ticked numbers to that name on the server. When the name is preset
 * with setCustName, onCreate fills the field and fetches the numbers already linked, which appear
 * in a read-only section above the list. Confirming posts the comma-joined selection. On success
 * it either stores an SMS link (type 10) or saves a call-log row through the DAO, then sends the
 * SMS, places the call, or hands control to the listener when a call result was set. The setters
 * must run before the popup is shown, because onCreate and the confirm handler read their fields.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.HeChangHeTongModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.HCHetongNumResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HengChangPopup extends CenterPopupView {
    private final Context mContext;
    private ImageView ivClose;
    private EditText etName;
    private LLMediumTextView chaxunHt;
    private LLMediumTextView tvTitle;
    private RelativeLayout rlYuanhetong;
    private LLMediumTextView tvTitleYuanhetong;
    private EditText etHth;
    private ImageView ivEmaty;
    private RelativeLayout rlHetong;
    private ListView lvLiebiao;
    private LLMediumTextView tvQueren;
    private RelativeLayout rlDibuzhanshi;
    private String custName;
    /**
     * Created in onCreate; it reads dataArList on every redraw.
     */
    private HengChangAdapter hcAdapter;
    /**
     * Stays null until the first search, which is why the adapter's count treats null as zero;
     * each search replaces it with a fresh list.
     */
    private List<HeChangHeModel> dataArList;
    /**
     * A value of 10 selects the SMS branch on confirm; any other value selects the call-log
     * branch.
     */
    private int itype;
    /**
     * When non-empty, the close icon is hidden and, after a successful confirm, the listener is
     * called instead of sending an SMS or dialling.
     */
    private String callResult;
    private String cellPhone;
    private String callActionId;
    /**
     * Milliseconds; 0 means unknown, in which case the call log uses the current time as its start
     * and call time.
     */
    private long startCallTime;
    private String voiceUrl;
    /**
     * Whole call length in seconds; it is cast to int for the call log and used for the end-time
     * offset.
     */
    private long duration;
    private int callType;

    public HengChangPopup(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Call details copied into the call-log row on confirm. callType must not be null, because it
     * is unboxed into an int field.
     */
    public void setCallActionId(String callActionId, long startCallTime, String voiceUrl, Integer callType, long duration) {//duration整个的时间
        this.callActionId = callActionId;
        this.startCallTime = startCallTime;
        this.voiceUrl = voiceUrl;
        this.duration = duration;
        this.callType = callType;
    }

    private CallHengChangListener listener;

    public void setListener(CallHengChangListener listener) {
        this.listener = listener;
    }

    public interface CallHengChangListener {
        void callBack();
    }

    public void setType(int myType) {
        itype = myType;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    public void setCustPhone(String mPhone) {
        cellPhone = mPhone;
    }

    /**
     * Uses etName's window token, so it only works after initView has run.
     */
    public void hideIM() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
    }

    /**
     * initView must run first because every later step uses the views it looks up. A preset name
     * enables the query button at once and starts the lookup of already-linked numbers, without
     * waiting for typing.
     */
    @Override
    protected void onCreate() {
        initView();
        if (!TextUtils.isEmpty(custName)) {
            etName.setText(custName);
            etName.setSelection(custName.length());
            chaxunHt.setEnabled(true);
            chaxunHt.setBackgroundResource(R.drawable.login_button_bg);
            queryContractNumberBefore(custName);
        }
        // Confirm stays disabled until at least one row is ticked, and guanlianhetongNum relies on
        // that.
        tvQueren.setEnabled(false);
        hcAdapter = new HengChangAdapter();
        lvLiebiao.setAdapter(hcAdapter);
        chaxunHt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHt(etName.getText().toString());
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lvLiebiao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped row, then recomputes the confirm button state and redraws the
                // list so its tick icon updates.
                dataArList.get(position).setSelected(!dataArList.get(position).isSelected);
                setLoginStatus();
                hcAdapter.notifyDataSetChanged();
            }
        });
        tvQueren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guanlianhetongNum();
            }
        });
        if (!TextUtils.isEmpty(callResult)) ivClose.setVisibility(GONE);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        hideIM();
    }

    /**
     * 改变确认按钮样式
     */
    private void setLoginStatus() {
        // True if any row is ticked; an empty list leaves confirm disabled with the grey
        // background.
        boolean canLogin = false;
        for (HeChangHeModel heModel : dataArList) {
            if (heModel.isSelected) canLogin = true;
        }
        tvQueren.setEnabled(canLogin);
        if (canLogin) {
            tvQueren.setBackgroundResource(R.drawable.login_button_bg);
        } else {
            tvQueren.setBackgroundResource(R.drawable.login_button_ht_huise);
        }
    }

    /**
     * 关联合同入库
     */
    private void guanlianhetongNum() {
        // Joins the ticked numbers with commas and trims the last one, so ticking "A1" and "B2"
        // sends "A1,B2". At least one row must be ticked, or the substring end becomes -1 and
        // throws.
        List<String> list = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        for (HeChangHeModel heModel : dataArList) {
            if (heModel.isSelected) {
                sb.append(heModel.hetongHao);
                list.add(heModel.hetongHao);
                sb.append(",");
            }
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", etName.getText().toString());
        paramsMap.put("contractList", sb.substring(0, sb.length() - 1));
        IRequest.post(YunApp.mContext, RequestPathConfig.AFFIRMCONTRACTNUMBER, paramsMap).
                execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        BaseResponse response = GsonUtils.object(result, BaseResponse.class);
                        // Here the success check accepts any code that contains "10000", while the
                        // two query methods require an exact match.
                        if (response.getCode().contains("10000")) {
                            // SMS branch: posts the "duanxin" event and stores the name, phone and
                            // contract list. Any exception from storing or sending is dropped
                            // silently, and the popup still dismisses.
                            if (itype == 10) {//短信：保存关联后发送短信
                                EventBus.getDefault().post("duanxin");
                                try {
                                    GreenDaoUtils.addSmsContract(mContext, etName.getText().toString(), cellPhone,
                                            sb.substring(0, sb.length() - 1));
                                    if (TextUtils.isEmpty(callResult)) {
                                        SMSUtils.send(mContext, cellPhone);
                                    } else {
                                        if (listener != null) listener.callBack();
                                    }
                                } catch (Exception e) {
                                }
                            } else {
                                // Call branch: posts the "callPhone" event and builds one call-log
                                // row from the values given to setCallActionId. Optional fields
                                // are set only when they are non-empty.
                                EventBus.getDefault().post("callPhone");
                                try {
                                    HeChangHeTongModel callLog = new HeChangHeTongModel();
                                    if (!TextUtils.isEmpty(callActionId)) callLog.setActionId(callActionId);
                                    if (!TextUtils.isEmpty(cellPhone)) callLog.setCustomerPhone(cellPhone);
                                    if (!TextUtils.isEmpty(voiceUrl)) callLog.setSoundRecordUrl(voiceUrl);
                                    callLog.setCallDuration((int) duration);
                                    callLog.setCallType(callType + "");
                                    // The end time adds one second to the duration. For example,
                                    // startCallTime 1,000,000 ms and duration 30 s give 1,000,000
                                    // + 31 × 1000 = 1,031,000 ms.
                                    callLog.setEndTime(startCallTime + (duration + 1L) * 1000L);
                                    if (startCallTime != 0) {
                                        callLog.setStartTime(startCallTime);
                                        callLog.setCallTime(startCallTime);
                                    } else {
                                        callLog.setStartTime(System.currentTimeMillis());
                                        callLog.setCallTime(System.currentTimeMillis());
                                    }
                                    callLog.setContractList(sb.substring(0, sb.length() - 1));
                                    callLog.setCustomerNickname(etName.getText().toString());
                                    // Insert-or-replace, so a row with the same key is overwritten
                                    // instead of duplicated.
                                    YunApp.getDaoSession().getHeChangHeTongModelDao().insertOrReplaceInTx(callLog);
                                } catch (Exception e) {
                                    TeldeToLog.e("HENGCHANg打印错误" + e.getMessage());
                                }
                                if (TextUtils.isEmpty(callResult)) {
                                    CallUtils.callPutongDianHua(mContext, cellPhone, null, null, null, null, null);
                                } else {
                                    if (listener != null) listener.callBack();
                                }
                            }
                            // Reached only on success; on an error code the server message is
                            // shown as a toast and the popup stays open for another try.
                            dismiss();
                        } else {
                            MSToast.show(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * 查询可能是合同号
     */
    private void searchHt(String name) {
        // Clears the old results and selection before the request, so confirm goes grey while the
        // new results are loading.
        dataArList = new ArrayList<>();
        hcAdapter.notifyDataSetChanged();
        setLoginStatus();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", name);
        IRequest.post(YunApp.mContext, RequestPathConfig.QUERYCONTRACTNUMBER, paramsMap).
                execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        HCHetongNumResponse response = GsonUtils.object(result, HCHetongNumResponse.class);
                        // The bottom section appears for any parsed response, whether or not it
                        // holds any numbers.
                        rlDibuzhanshi.setVisibility(View.VISIBLE);
                        if (response.getCode().equals("10000")) {
                            if (response.getData().size() > 0) {
                                ivEmaty.setVisibility(View.GONE);
                                rlHetong.setVisibility(View.VISIBLE);
                                // Every returned number becomes an unticked row; an empty result
                                // or a non-10000 code shows the empty image and hides the list.
                                for (String s : response.getData()) {
                                    HeChangHeModel model = new HeChangHeModel();
                                    model.setHetongHao(s);
                                    model.setSelected(false);
                                    dataArList.add(model);
                                }
                                hcAdapter.notifyDataSetChanged();
                            } else {
                                ivEmaty.setVisibility(View.VISIBLE);
                                rlHetong.setVisibility(View.GONE);
                            }
                        } else {
                            ivEmaty.setVisibility(View.VISIBLE);
                            rlHetong.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * 查询合同号之前
     */
    private void queryContractNumberBefore(String name) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", name);
        // Fetches the numbers already linked to the preset name; called only from onCreate.
        IRequest.post(YunApp.mContext, RequestPathConfig.QUERYCONTRACTNUMBERBEFORE, paramsMap).
                execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        HCHetongNumResponse response = GsonUtils.object(result, HCHetongNumResponse.class);
                        if (response.getCode().equals("10000")) {
                            if (response.getData().size() > 0) {
                                List<String> data = response.getData();
                                StringBuffer sb = new StringBuffer();
                                // Joins with ",\n" and drops only the final character. For
                                // example, ["X","Y"] becomes "X,\nY,". Nothing is shown if the
                                // data is empty or the code differs.
                                for (String s : data) {
                                    sb.append(s);
                                    sb.append(",\n");
                                }
                                rlYuanhetong.setVisibility(View.VISIBLE);
                                etHth.setText(sb.substring(0, sb.length() - 1));
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * One list row: a contract number and whether it is ticked. Other code reads isSelected
     * directly as well as through its getter.
     */
    class HeChangHeModel {
        boolean isSelected;
        String hetongHao;

        public String getHetongHao() {
            return hetongHao;
        }

        public void setHetongHao(String hetongHao) {
            this.hetongHao = hetongHao;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Renders dataArList, showing the bound icon for ticked rows and the unselected icon
     * otherwise.
     */
    class HengChangAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataArList == null ? 0 : dataArList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HeChangViewHolder holder;
            // Inflates a row only when there is no recycled view, and keeps its child views in a
            // holder in the tag so reused rows skip the lookups.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.hengchang_ht_cell, null);
                holder = new HeChangViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (HeChangViewHolder) convertView.getTag();
            }
            holder.tvHthao.setText(dataArList.get(position).getHetongHao());
            if (dataArList.get(position).isSelected) {
                holder.ivXuanzeImg.setImageResource(R.mipmap.qiyegonghai_bind);
            } else {
                holder.ivXuanzeImg.setImageResource(R.mipmap.gonghaixunze_buxuan);
            }
            return convertView;
        }

        class HeChangViewHolder {
            private final ImageView ivXuanzeImg;
            private final TextView tvHthao;

            public HeChangViewHolder(View convertView) {
                ivXuanzeImg = convertView.findViewById(R.id.iv_xuanze_img);
                tvHthao = convertView.findViewById(R.id.tv_hthao);
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // An empty name disables the query button and hides both the linked-numbers section and
        // the result list; any text re-enables querying.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    chaxunHt.setEnabled(true);
                    chaxunHt.setBackgroundResource(R.drawable.login_button_bg);
                } else {
                    chaxunHt.setEnabled(false);
                    chaxunHt.setBackgroundResource(R.drawable.login_button_ht_huise);
                    rlYuanhetong.setVisibility(View.GONE);
                    rlHetong.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows this instance through XPopup, scaled in from the centre. A touch outside dismisses it,
     * which runs onDismiss and hides the keyboard.
     */
    public void showHengChangPop() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext()).
                dismissOnTouchOutside(true).
                autoOpenSoftInput(false).
                popupAnimation(PopupAnimation.ScaleAlphaFromCenter).
                asCustom(this).show();
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        etName = (EditText) findViewById(R.id.et_name);
        chaxunHt = (LLMediumTextView) findViewById(R.id.chaxun_ht);
        tvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        rlYuanhetong = (RelativeLayout) findViewById(R.id.rl_yuanhetong);
        tvTitleYuanhetong = (LLMediumTextView) findViewById(R.id.tv_title_yuanhetong);
        etHth = (EditText) findViewById(R.id.et_hth);
        ivEmaty = (ImageView) findViewById(R.id.iv_ematy);
        rlHetong = (RelativeLayout) findViewById(R.id.rl_hetong);
        lvLiebiao = (ListView) findViewById(R.id.lv_liebiao);
        tvQueren = (LLMediumTextView) findViewById(R.id.tv_queren);
        rlDibuzhanshi = (RelativeLayout) findViewById(R.id.rl_dibuzhanshi);
    }

    /**
     * Layout inflated for this popup; every id that initView looks up has to exist in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.hengchang_dialog_layout;
    }

    /**
     * Must be called before the popup is shown, or onCreate skips the prefill and the lookup of
     * linked numbers.
     */
    public void setCustName(String name) {
        this.custName = name;
    }
}
