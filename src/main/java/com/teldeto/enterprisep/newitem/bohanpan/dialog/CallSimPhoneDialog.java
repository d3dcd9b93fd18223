/*
 * Shows a bottom sheet with exactly two rows, SIM 1 and SIM 2, for dialing one number with a
 * chosen card. onCreate fills the shared models list and the header text. A row tap passes the
 * number, the identifiers and the row's call type to CallUtils, then dismisses the sheet. Every
 * dismissal, whether from a row, cancel or a tap outside, runs onDismiss, which finishes the host
 * screen when it is a CallRongActivity or CallWindowActivity.
 */
package com.teldeto.enterprisep.newitem.bohanpan.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.bohanpan.model.TuBiaoZhanShiModel;
import com.teldeto.enterprisep.newitem.wode.CallWindowActivity;
import com.teldeto.enterprisep.newitem.wode.twowayout.CallRongActivity;

import java.util.ArrayList;
import java.util.List;

public class CallSimPhoneDialog extends BottomPopupView {

    private final Context mContext;
    private final JsonArray jsonArray;
    private TextView mPhoneText;
    private ListView mLvList;
    private RelativeLayout mCancle;
    private PhoneSipSetAdapter setAdapter;
    private String phone, callId, pc, clueId, task, source;

    /**
     * Backing list for the adapter and the click handler; rows and list entries share positions.
     */
    private List<TuBiaoZhanShiModel> models = new ArrayList<>();

    public CallSimPhoneDialog(Context context, JsonArray jsonArray, String phone, String callId, String pc, String clueId, String task, String source) {
        super(context);
        this.mContext = context;
        this.jsonArray = jsonArray;
        this.phone = phone;
        this.callId = callId;
        this.pc = pc;
        this.clueId = clueId;
        this.task = task;
        this.source = source;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //绑定控件
        mPhoneText = findViewById(R.id.phone_text);
        mLvList = findViewById(R.id.lv_list);
        mCancle = findViewById(R.id.cancle);
        //取消
        mCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
                dismiss();
            }
        });

        models = new ArrayList<>();
        setAdapter = new PhoneSipSetAdapter();
        mLvList.setAdapter(setAdapter); //双卡拨打
        // Both SIM rows are added even when a carrier name is empty. SIM 1 gets call type 1 and
        // SIM 2 gets call type 2.
        TuBiaoZhanShiModel tuBiaoZhanShiModel2 = new TuBiaoZhanShiModel(PhoneUtil.getSim1Carriname(), true, 1);
        models.add(tuBiaoZhanShiModel2);
        TuBiaoZhanShiModel tuBiaoZhanShiModel3 = new TuBiaoZhanShiModel(PhoneUtil.getSim2Carriname(), true, 2);
        models.add(tuBiaoZhanShiModel3);


        setAdapter.notifyDataSetChanged();

        // Header masking follows task: "gonghai" uses showGongHai, other non-empty tasks use
        // showRenwu, and a null or empty task uses MobileDisplay.show.
        if (!TextUtils.isEmpty(task)) {
            String showRenwu = phone;
            if (task.equals("gonghai")) {
                showRenwu = MobileDisplay.showGongHai(showRenwu);
            } else {
                showRenwu = MobileDisplay.showRenwu(showRenwu);
            }
            mPhoneText.setText(showRenwu);
        } else {
            mPhoneText.setText(MobileDisplay.show(phone));
        }
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int cell, long id) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = models.get(cell);

                TeldeToLog.e("双卡拨打" + source + "----model---" + tuBiaoZhanShiModel);
                int callType = tuBiaoZhanShiModel.getCallType();
                // For the "callWihu" source the type is shifted down by one before calling
                // callPutongDianHua, so SIM 1 becomes 0 and SIM 2 becomes 1. Other sources pass
                // the type unchanged to callCheckNumber.
                if (!TextUtils.isEmpty(source) && source.equals("callWihu")) {
                    CallUtils.callPutongDianHua(mContext, phone, callId, pc, clueId, task, source, callType - 1);
                } else {
                    CallUtils.callCheckNumber(YunApp.mContext, phone, callId, pc, clueId, task, source, callType);
                }
                // Dismissing after the call has started triggers onDismiss, which closes the host
                // call screen.
                dismiss();
            }
        });
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
        finishActivity();
    }

    /**
     * 打开底部界面
     */
    public void showCallSimPhoneTypePop() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show();
    }

    private void finishActivity() {
        if (mContext instanceof CallRongActivity) {
            ((Activity) mContext).finish();
        }

        if (mContext instanceof CallWindowActivity) {
            ((Activity) mContext).finish();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_phone;
    }

    /**
     * Each row is rebuilt on every call with the check mark hidden, and rows carry no item objects
     * or ids.
     */
    class PhoneSipSetAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return models.size();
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
            View view = View.inflate(mContext, R.layout.dialog_settting_view, null);
            TextView itemTv = view.findViewById(R.id.text_type);
            ImageView checkView = view.findViewById(R.id.checkbox);
            checkView.setVisibility(View.GONE);
            itemTv.setText(models.get(position).getType());
            return view;
        }
    }

}
