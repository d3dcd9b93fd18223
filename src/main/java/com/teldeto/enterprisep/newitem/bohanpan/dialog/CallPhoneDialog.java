/*
 * Shows a bottom sheet that lets the user pick how to dial one number, then passes the choice to
 * CallUtils. In onCreate the option list comes from the list passed to the constructor or, when
 * that is null, from the device's SIM carrier names and PhoneUtil's feature checks. The adapter
 * reads the shared models field, so the list must be filled before notifyDataSetChanged. Tapping a
 * row dismisses the sheet and sends the phone, call and clue identifiers with the row's call type.
 * Cancelling, or dialing through a non-zero type, also finishes the host screen when it is a
 * CallRongActivity or CallWindowActivity.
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

public class CallPhoneDialog extends BottomPopupView {
    private final Context mContext;
    /**
     * Options supplied by the caller. When this is non-null it replaces the built-in list
     * entirely, and rows appear in the order given.
     */
    private List<TuBiaoZhanShiModel> jsonArray;
    private TextView mPhoneText;
    private ListView mLvList;
    private RelativeLayout mCancle;
    private PhoneSipSetAdapter setAdapter;
    /**
     * These values go unchanged to every CallUtils call; task also decides how the number is
     * masked in the header.
     */
    private String phone, callId, pc, clueId, task, source;

    /**
     * Backing list for PhoneSipSetAdapter and the item-click handler, so a row position is also an
     * index into this list.
     */
    private List<TuBiaoZhanShiModel> models = new ArrayList<>();

    public CallPhoneDialog(Context context, List<TuBiaoZhanShiModel> jsonArray, String phone, String callId, String pc, String clueId, String task, String source) {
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
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
                dismiss();
            }
        });
        models = new ArrayList<>();
        setAdapter = new PhoneSipSetAdapter();
        mLvList.setAdapter(setAdapter);

        String sim1Carriname = PhoneUtil.getSim1Carriname();
        String sim2Carriname = PhoneUtil.getSim2Carriname();
        // With no supplied list, rows are built in a fixed order with call types 1 to 5. The
        // generic "SIM卡外呼" row appears only when neither SIM reports a carrier name, and it takes
        // type 1 like SIM 1. For example, two named SIMs plus PhoneUtil.showRongCall() returning
        // true give three rows with types 1, 2 and 3.
        if (jsonArray == null){
            if (TextUtils.isEmpty(sim1Carriname) && TextUtils.isEmpty(sim2Carriname)) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel("SIM卡外呼", true, 1);
                models.add(tuBiaoZhanShiModel);
            }
            if (!TextUtils.isEmpty(sim1Carriname)) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel(sim1Carriname, true, 1);
                models.add(tuBiaoZhanShiModel);
            }
            if (!TextUtils.isEmpty(sim2Carriname)) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel(sim2Carriname, true, 2);
                models.add(tuBiaoZhanShiModel);
            }
            if (PhoneUtil.showRongCall()) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel("双向外呼", true, 3);
                models.add(tuBiaoZhanShiModel);
            }
            if (PhoneUtil.showAxbCall()) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel("中转外呼", true, 4);
                models.add(tuBiaoZhanShiModel);
            }
            if (PhoneUtil.isNeedSipCall()) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel("线路外呼", true, 5);
                models.add(tuBiaoZhanShiModel);
            }
        }



        if (jsonArray != null){
            models.addAll(jsonArray);
        }
        // The adapter was attached while the list was still empty, so it must be told that the
        // rows changed.
        setAdapter.notifyDataSetChanged();
        // A non-empty task picks the masking: "gonghai" uses showGongHai and any other task uses
        // showRenwu. A null or empty task falls back to MobileDisplay.show.
        if (!TextUtils.isEmpty(task)){
            String showRenwu = phone;
            if (task.equals("gonghai")){
                showRenwu = MobileDisplay.showGongHai(showRenwu);
            } else {
                showRenwu = MobileDisplay.showRenwu(showRenwu);
            }
            mPhoneText.setText(showRenwu);
        }else {
            mPhoneText.setText(MobileDisplay.show(phone));
        }
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int cell, long id) {
                dismiss();
                // cell is the clicked row position, and it indexes models directly because the
                // adapter maps rows to entries one to one.
                int callType = models.get(cell).getCallType();
                CallUtils.getSimCount(mContext);
                // Type 0 can only come from a supplied list. It dials through
                // callSimCallWithAllSim and leaves the host screen open, while every other type
                // goes through callCheckNumber and then finishes the host.
                if (callType == 0) {
                    CallUtils.callSimCallWithAllSim(YunApp.mContext, phone, callId, pc, clueId, task, source);
                } else {
                    CallUtils.callCheckNumber(YunApp.mContext, phone, callId, pc, clueId, task, source, callType);
                    finishActivity();
                }
            }
        });
    }

    /**
     * Closes the sheet, and finishes the hosting Activity only when it is one of the two call
     * screens; any other context stays open.
     */
    private void finishActivity() {
        dismiss();
        if(mContext instanceof CallRongActivity){
                ((Activity)mContext).finish();
        }
        if(mContext instanceof CallWindowActivity){
            ((Activity)mContext).finish();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_phone;
    }

    /**
     * Rows carry no item objects or stable ids. getView builds a fresh row from models on each
     * call and hides the check mark, because this list only picks a call route.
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

    /**
     * 打开底部界面
     */
    public void showCallPhoneTypePop(){
        TeldeToLog.e("打印下弹框"+this.getClass().getSimpleName());
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show();
    }
}
