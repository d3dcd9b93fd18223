/*
 * Shows the collaborators passed in the launching Intent, lets the user tick them one by one or
 * all at once, and posts the ticked ones to a delete endpoint. dataList holds the rows the screen
 * works on, and selectList holds the ticked rows that are not departments. isShowAllSelect tracks
 * the select-all icon and is updated by the select-all toggle and by each row click the adapter
 * reports. When the server replies with code "10000", the screen returns result code 2000 to its
 * caller and closes.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLDelBookModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.LLNormalTextView;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter.LLDelectAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LLDelectActivity extends BaseImmerBarActivity implements View.OnClickListener, LLDelectAdapter.CallBack {
    private LinearLayout backLinearLayout;
    private RecyclerView rv_sell_list;
    LLDelectAdapter addressBookAdapter;
    /**
     * Rows the screen works on. They are copied once from the Intent in loadData, and the
     * select-all logic iterates over them.
     */
    List<LLDelBookModel> dataList = new ArrayList<>();

    List<LLDelBookModel> editorNameIDs;//协作人集合
    private LLMediumTextView mTitle;
    private LinearLayout mLLZhuzhijiagou;
    private LinearLayout mLLZhuzhijiagouLinear;
    private ImageView mIvSelect;
    private LLNormalTextView mTvSelectNumber;
    private LLMediumTextView mTvSureAdd;
    /**
     * Ticked rows, never department rows. Its size drives the "已选择N人" counter and its contents are
     * sent as editorObj.
     */
    List<LLDelBookModel> selectList; //选中集合
    private LLNormalTextView mTvSure;
    private TextView organizeTextView;
    /**
     * Passed through unchanged from the Intent to the delete request.
     */
    String cusIds = "";

    @Override
    protected int setContentView() {
        return R.layout.activity_lladdress_delect;
    }

    @Override
    protected void initView() {
        super.initView();
        UIAppManager.addActivity(this);
        backLinearLayout = (LinearLayout) findViewById(R.id.backLinearLayout);
        backLinearLayout.setOnClickListener(this);

        rv_sell_list = findViewById(R.id.rv_sell_list);
        mTitle = findViewById(R.id.title);
        mLLZhuzhijiagouLinear = findViewById(R.id.zhuzhijiagou_linear);
        mLLZhuzhijiagou = findViewById(R.id.ll_zhuzhijiagou);
        mIvSelect = findViewById(R.id.iv_zhuzhijiagou_select);
        mTvSelectNumber = findViewById(R.id.select_number);
        mTvSureAdd = findViewById(R.id.sure_add);
        mLLZhuzhijiagouLinear.setVisibility(View.GONE);
        mLLZhuzhijiagou.setOnClickListener(this);
        mTvSureAdd.setOnClickListener(this);

        mTvSure = findViewById(R.id.tv_sure);
        mTvSure.setVisibility(View.GONE);
        mTvSure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // selectList must exist before loadData and before any click, because both click paths and
        // setSelect use it directly.
        selectList = new ArrayList<>();
        selectList.clear();
        editorNameIDs = getIntent().getParcelableArrayListExtra("editorNameIDs");
        cusIds = getIntent().getStringExtra("cusIds");
        mTitle.setText("删除协作人");
        mTvSureAdd.setText("确认删除");
        mLLZhuzhijiagouLinear.setVisibility(View.VISIBLE);
        rv_sell_list.setLayoutManager(new LinearLayoutManager(this));
        rv_sell_list.setHasFixedSize(true);
        // The adapter starts with no data and is filled by loadData.
        addressBookAdapter = new LLDelectAdapter(null, this, this);
        rv_sell_list.setAdapter(addressBookAdapter);
        initTopView();

        loadData();
    }

    private void initTopView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If the Intent has no editorNameIDs extra, dataList stays empty and the list shows nothing.
     */
    private void loadData() {
        if (editorNameIDs != null) {
            dataList.addAll(editorNameIDs);
            addressBookAdapter.setData(editorNameIDs);
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Sets the all-selected state when every row is either selected or a department, so department
     * rows never block it. For example, [A ticked, Dept, B ticked] gives true, while [A ticked, B
     * unticked] stops at B and gives false. An empty dataList also gives true. This method only
     * turns the flag on; the flag is turned off in setSelect and setAddXiezuoren.
     */
    private void setShowAllSelect() {
        boolean shwoAllSelect = true;
        for (LLDelBookModel model : dataList) {
            if (!(model.isSelected() || model.isDept())) {
                shwoAllSelect = false;
                break;
            }
        }
        if (shwoAllSelect) {
            mIvSelect.setImageResource(R.mipmap.bind_xuanze);
            isShowAllSelect = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLinearLayout:
                finish();
                break;
            case R.id.ll_zhuzhijiagou:
                // Flips the select-all state. setSelect rebuilds selectList, then
                // setData(dataList) redraws the rows with their new flags.
                if (isShowAllSelect) {
                    setSelect(false);
                    mIvSelect.setImageResource(R.mipmap.bind_weixuan);
                } else {
                    setSelect(true);
                    mIvSelect.setImageResource(R.mipmap.bind_xuanze);
                }
                addressBookAdapter.setData(dataList);
                break;
            case R.id.sure_add:
                TeldeToLog.d("tan==确认添加==" + selectList.toString());
                getHttpDelectXuezuoren();
                break;
        }
    }

    private void getHttpDelectXuezuoren() {
        // Sends nothing when no row is ticked; a toast is shown instead.
        if (selectList != null && selectList.size() > 0) {
            loadDingShow("正在操作,请稍后");
            Map<String, Object> paramsmap = new HashMap<>();
            paramsmap.put("cusIds", cusIds);
            paramsmap.put("editorObj", selectList);

            IRequest.post(this, RequestPathConfig.DELEDITOR, paramsmap)
                    .execute(new RequestListener() {
                        @Override
                        public void onSuccess(String response) {
                            dismiss();
                            BaseResponse model = GsonUtils.object(response, BaseResponse.class);
                            // On success, clears the selection, returns 2000 to the caller and
                            // finishes. On any other code, the screen stays open and keeps the
                            // selection.
                            if (model.getCode().equals("10000")) {
                                setSelect(false);
                                selectList.clear();
                                MSToast.show(model.getMessage());
                                LLDelectActivity.this.setResult(2000);
                                finish();
                            } else {
                                MSToast.show(model.getMessage());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            Log.d("删除协作人，点击确定失败->", msg);
                            dismiss();
                            // The selection is kept, so the user can press confirm again.
                            MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                        }
                    });


        } else {
            MSToast.show("协作人不能为空");
        }

    }

    /**
     * True while the select-all icon shows the ticked state.
     */
    boolean isShowAllSelect = false;

    /**
     * Applies isMode to every non-department row, then rebuilds selectList from scratch.
     * Department rows keep their own flag and are never added. Example: three rows, one of them a
     * department, with isMode true gives selectList size 2 and "已选择2人".
     */
    private void setSelect(boolean isMode) {
        isShowAllSelect = isMode;
        TeldeToLog.d("=删除==mode22222=" + selectList.toString() + "====" + dataList.size());
        selectList.clear();
        for (LLDelBookModel model : dataList) {
            if (!model.isDept()) {
                model.setSelected(isMode);
            }
            if (model.isSelected() && !model.isDept()) {
                TeldeToLog.d("=删除==modelitem.getId()=" + model.isDept());
                selectList.add(model);
            }
        }
        mTvSelectNumber.setText("已选择" + selectList.size() + "人");
        TeldeToLog.d("=删除==model11111=" + selectList.size());

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void ItemOnClicked(LLDelBookModel model, int pos) {
        setAddXiezuoren(model);
    }

    private void setAddXiezuoren(LLDelBookModel model) {
        TeldeToLog.d(model.isSelected() + "===getSelect===" + isShowAllSelect);
        TeldeToLog.d("tan==setAddXiezuoren=" + model);
        // A ticked row is appended and an unticked row is removed. Removal uses LLDelBookModel
        // equality.
        if (model.isSelected()) {
            selectList.add(model);
        } else {
            selectList.remove(model);
        }
        // If select-all was showing and this row is now unticked, the icon and flag drop back.
        // Otherwise, the method checks whether every row is now ticked.
        if (isShowAllSelect) {
            if (!model.isSelected()) {
                mIvSelect.setImageResource(R.mipmap.bind_weixuan);
                isShowAllSelect = false;
            }
        } else {
            setShowAllSelect();
        }

        mTvSelectNumber.setText("已选择" + selectList.size() + "人");


    }


}
