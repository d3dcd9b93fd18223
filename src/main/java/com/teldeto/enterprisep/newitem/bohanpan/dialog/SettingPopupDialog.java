/*
 * Lets the user choose which outgoing call routes are enabled, and stores the choice as a JSON
 * array under AppGlobalVariable.CALLTYPE through SPUtils. onCreate builds every route the device
 * offers, then restores saved state by matching saved entries to built ones by their display text.
 * Each tap toggles one route and rewrites the stored list at once. Only selected routes are kept,
 * and the key is removed when none are selected.
 */
package com.teldeto.enterprisep.newitem.bohanpan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.bohanpan.model.TuBiaoZhanShiModel;

import java.util.ArrayList;
import java.util.List;

public class SettingPopupDialog extends BottomPopupView {
    private final Context mContext;

    private ListView mLvList;
    private SipSetAdapter setAdapter;
    /**
     * All routes offered on this device, in display order. The adapter and the click handler index
     * this list by row position.
     */
    private List<TuBiaoZhanShiModel> allmodels = new ArrayList<>();
    /**
     * Routes read back from the cache. They are used only while onCreate restores the check marks.
     */
    private List<TuBiaoZhanShiModel> selModels = new ArrayList<>();

    public SettingPopupDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    /**
     * Builds the same rows as the call picker, each starting selected. First comes the generic
     * "SIM卡外呼" row with type 1 when no SIM reports a carrier name, then SIM 1 (type 1) and SIM 2
     * (type 2). Types 3 to 5 follow when PhoneUtil enables them.
     */
    private void showTubiaoStatus() {
        String sim1Carriname = PhoneUtil.getSim1Carriname();
        String sim2Carriname = PhoneUtil.getSim2Carriname();
        if (TextUtils.isEmpty(sim1Carriname) && TextUtils.isEmpty(sim2Carriname)) {
            TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel("SIM卡外呼", true, 1);
            allmodels.add(tuBiaoZhanShiModel);
        }
        if (!TextUtils.isEmpty(sim1Carriname)) {
            TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel(sim1Carriname, true, 1);
            allmodels.add(tuBiaoZhanShiModel);
        }
        if (!TextUtils.isEmpty(sim2Carriname)) {
            TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel(sim2Carriname, true, 2);
            allmodels.add(tuBiaoZhanShiModel);
        }
        if (PhoneUtil.showRongCall()) {
            TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel("双向外呼", true, 3);
            allmodels.add(tuBiaoZhanShiModel);
        }
        if (PhoneUtil.showAxbCall()) {
            TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel("中转外呼", true, 4);
            allmodels.add(tuBiaoZhanShiModel);
        }
        if (PhoneUtil.isNeedSipCall()) {
            TuBiaoZhanShiModel tuBiaoZhanShiModel = new TuBiaoZhanShiModel("线路外呼", true, 5);
            allmodels.add(tuBiaoZhanShiModel);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //绑定控件

        mLvList = findViewById(R.id.lv_list);
        allmodels = new ArrayList<>();
        selModels = new ArrayList<>();
        setAdapter = new SipSetAdapter();
        mLvList.setAdapter(setAdapter);
        // The rows must exist before saved state can be matched onto them.
        showTubiaoStatus();
        String savedJson = SPUtils.getCache(mContext, AppGlobalVariable.CALLTYPE, "");
        // When nothing is stored, every route starts unchecked.
        if (!TextUtils.isEmpty(savedJson)) {
            JsonElement jsonElement = new JsonParser().parse(savedJson);
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            // A stored but empty array leaves selModels empty, so the restore step below is
            // skipped and every route stays checked.
            for (JsonElement jsonElement1 : jsonArray) {
                Gson gson = new Gson();
                TuBiaoZhanShiModel tuBiaoZhanShiModel = gson.fromJson(jsonElement1, TuBiaoZhanShiModel.class);
                selModels.add(tuBiaoZhanShiModel);
            }
        } else {
            for (int i = 0; i < allmodels.size(); i++) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = allmodels.get(i);
                tuBiaoZhanShiModel.setSelted(false);
            }
        }

        // Restores check marks by double inversion. Each stored entry first sets its matching
        // route to the opposite of its stored flag, then every route is flipped. Only selected
        // routes are stored, so a matched route ends checked, and an unmatched route, which
        // started selected, ends unchecked. For example, with routes SIM卡外呼 and 双向外呼 and only 双向外呼
        // stored, 双向外呼 is false after the first loop. After the flip, SIM卡外呼 is false and 双向外呼 is
        // true. Matching uses display text, so a stored carrier name that no longer appears
        // matches nothing.
        if (selModels.size() > 0) {
            for (int i = 0; i < selModels.size(); i++) {
                TuBiaoZhanShiModel tuBiaoZhanShiModel = selModels.get(i);
                for (int i1 = 0; i1 < allmodels.size(); i1++) {
                    TuBiaoZhanShiModel tuBiaoZhanShiModel1 = allmodels.get(i1);
                    if (tuBiaoZhanShiModel.getType().equals(tuBiaoZhanShiModel1.getType())) {
                        tuBiaoZhanShiModel1.setSelted(!tuBiaoZhanShiModel.isSelted());
                    }
                }
            }
            for (TuBiaoZhanShiModel tuBiaoZhanShiModel : allmodels) {
                tuBiaoZhanShiModel.setSelted(!tuBiaoZhanShiModel.isSelted());
            }
        }
        setAdapter.notifyDataSetChanged();
        setListener();
    }

    private void setListener() {
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Toggles the tapped route, redraws the list and saves right away, so there is no
                // confirm step.
                TuBiaoZhanShiModel tuBiaoZhanShiModel = allmodels.get(position);
                tuBiaoZhanShiModel.setSelted(!tuBiaoZhanShiModel.isSelted());
                setAdapter.notifyDataSetChanged();
                saveSelectedModel();
            }
        });
    }


    /**
     * Serializes only the selected routes, in list order, so every stored entry was selected when
     * it was written.
     */
    private void saveSelectedModel() {
        List<TuBiaoZhanShiModel> temlist = new ArrayList<>();

        for (TuBiaoZhanShiModel tuBiaoZhanShiModel : allmodels) {
            if (tuBiaoZhanShiModel.isSelted()) {
                temlist.add(tuBiaoZhanShiModel);
            }
        }
        // An empty selection removes the key rather than storing an empty array, so the next open
        // shows every route unchecked.
        if (temlist.size() > 0) {
            Gson gson = new Gson();
            String options = gson.toJson(temlist);
            SPUtils.putCache(mContext, AppGlobalVariable.CALLTYPE, options.toString());
        } else {
            SPUtils.removeCache(mContext, AppGlobalVariable.CALLTYPE);
        }
    }

    /**
     * Selected rows show the check mark with blue text, and the others hide it and use dark text.
     * Rows are rebuilt on each call and carry no item objects or ids.
     */
    class SipSetAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return allmodels.size();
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

            itemTv.setText(allmodels.get(position).getType());
            if (allmodels.get(position).isSelted()) {
                checkView.setVisibility(VISIBLE);
                itemTv.setTextColor(Color.parseColor("#1A78FF"));
            } else {
                checkView.setVisibility(GONE);
                itemTv.setTextColor(Color.parseColor("#1A1A1A"));
            }
            return view;
        }
    }


    /**
     * 打开底部界面
     */
    public void showSettingPopup() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.setting_dialog;
    }

}
