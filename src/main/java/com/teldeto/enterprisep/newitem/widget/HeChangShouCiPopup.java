/*
 * A bottom popup for a customer call. Cancel only closes it. The edit row closes it and opens a
 * HengChangPopup that carries the customer and call details. The change row sends an SMS through
 * SMSUtils. The setters must run before showCustomerHcPop, because onCreate reads itype and
 * custName when the view is built. When itype is 10, the popup queries contract numbers for the
 * customer name. If any come back, it reveals the change row and stores them through
 * GreenDaoUtils; for any other type the change row stays hidden.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.HCHetongNumResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 合畅首次弹框
 */
public class HeChangShouCiPopup extends BottomPopupView {
    private RelativeLayout rlBianji;
    private final Context mContext;
    private LLMediumTextView tvQuxiao;
    private String custName;
    private String cellPhone;
    private int itype;
    private RelativeLayout rlGenggai;
    private TextView tvBianji, tvZhijie;
    private String callActionId;
    private long startCallTime;
    /**
     * Called from the HengChangPopup callback; it may stay null, and then that callback does
     * nothing.
     */
    private CallHengChangListener listener;
    private String voiceUrl;
    private long duration;
    private int callType;
    private String callResult;

    public HeChangShouCiPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 设置当前拨打的电话主键ID
     */
    public void setCallActionId(String callActionId, long startCallTime,
                                String voiceUrl, Integer callType, long duration) {
        // These values are only passed on to HengChangPopup when the edit row is tapped. callType
        // is unboxed on assignment, so it must not be null.
        this.callActionId = callActionId;
        this.startCallTime = startCallTime;
        this.voiceUrl = voiceUrl;
        this.duration = duration;
        this.callType = callType;
    }

    public void setListener(CallHengChangListener listener) {
        this.listener = listener;
    }

    public interface CallHengChangListener {
        void callBack();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.widget_dialog_hcsc;
    }

    @Override
    protected void onCreate() {
        initView();
        tvQuxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rlBianji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                HengChangPopup hengChangPopup = new HengChangPopup(mContext);
                hengChangPopup.setCustName(custName);
                hengChangPopup.setType(itype);
                hengChangPopup.setCustPhone(cellPhone);
                hengChangPopup.setCallResult(callResult);
                hengChangPopup.showHengChangPop();
                // The call details are set after showHengChangPop, so they reach HengChangPopup
                // only once it is already showing.
                hengChangPopup.setCallActionId(callActionId, startCallTime, voiceUrl, callType, duration);
                hengChangPopup.setListener(new HengChangPopup.CallHengChangListener() {
                    @Override
                    public void callBack() {
                        if (listener != null)
                            listener.callBack();
                    }
                });
                if (hengChangPopup.isShow()) {

                }
            }
        });
        // Only type 10 starts the contract lookup, and the change row's visibility then depends on
        // the asynchronous response.
        if (itype == 10) {
            searchHt(custName);
        } else {
            rlGenggai.setVisibility(View.GONE);
        }
        rlGenggai.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SMSUtils.send(mContext, cellPhone);
            }
        });
    }

    /**
     * 合同查询
     */
    private void searchHt(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // The request is asynchronous, so rlGenggai keeps its layout visibility until onSuccess
        // sets it.
        IRequest.post(YunApp.mContext, RequestPathConfig.QUERYCONTRACTNUMBER, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                HCHetongNumResponse hcHetongNumResponse = GsonUtils.object(response, HCHetongNumResponse.class);
                // The change row is shown only when the code is "10000" and the data list is
                // non-empty; any other code, or an empty or null list, hides it.
                if (hcHetongNumResponse.getCode().equals("10000")) {
                    if (hcHetongNumResponse.getData() != null && hcHetongNumResponse.getData().size() > 0) {
                        rlGenggai.setVisibility(View.VISIBLE);
                        tvBianji.setText("更改合同号");
                        try {
                            StringBuffer sb = new StringBuffer();
                            for (String code : hcHetongNumResponse.getData()) {
                                sb.append(code);
                                sb.append(",");
                            }
                            // Drops the trailing comma, so codes A and B become "A,B". The list is
                            // non-empty here, so the buffer holds at least one comma.
                            String substring = sb.substring(0, sb.length() - 1);
                            // Saves the joined codes under the customer name and phone. An
                            // exception here is caught and ignored, and the change row stays
                            // visible.
                            GreenDaoUtils.addSmsContract(mContext, name, cellPhone, substring);
                        } catch (Exception e) {

                        }
                    } else {
                        rlGenggai.setVisibility(View.GONE);
                    }
                } else {
                    rlGenggai.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String exception) {
                // A network error only shows a toast and leaves the change row's visibility
                // unchanged.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * A touch outside the popup dismisses it, and the soft keyboard is not opened automatically.
     */
    public void showCustomerHcPop() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(HeChangShouCiPopup.this).show();
    }

    private void initView() {
        rlBianji = findViewById(R.id.rl_bianji);
        tvQuxiao = findViewById(R.id.tv_quxiao);
        tvBianji = findViewById(R.id.tv_bianji);
        rlGenggai = findViewById(R.id.rl_genggai);
        tvZhijie = findViewById(R.id.tv_zhijie);
    }

    /**
     * A type of 10 enables the contract lookup in onCreate, so it must be set before the popup is
     * shown.
     */
    public void setType(int type) {
        itype = type;
    }

    /**
     * 设置客户名称
     */
    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * 设置客户电话
     */
    public void setCustPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }


    /**
     * callResult stays null unless this is called; it then holds the literal "callResult", which
     * the edit row forwards to HengChangPopup.
     */
    public void setCallResult() {
        this.callResult = "callResult";
    }
}
