/*
 * Collects filter choices for a customer list and sends them, packed in a ScreenModel, to
 * PScreenSourceActivity when the right toolbar button is tapped. initData fills three
 * single-choice grids: progress stages come from a cached response or a network request, and the
 * call-result and message-state labels are fixed. Data sources come from a local database query.
 * Each grid tap, picker confirmation and date pair updates a field, with -1, an empty string or
 * null meaning no filter. Only the fields that hold a value are copied into the model on save.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.JoeGridView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Label_Model;
import com.teldeto.enterprisep.model.bean.Progress_Model;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.model.bean.ScreenModel;
import com.teldeto.enterprisep.module.activity.PScreenSourceActivity;
import com.teldeto.enterprisep.module.adapter.ProgressAdapter;
import com.teldeto.enterprisep.module.adapter.ScreenAdapter;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hosts the filter screen; the layout comes from setContentView and views are bound in initView
 * before initData and the listeners use them.
 */
public class PScreenActivity extends BaseImmerBarActivity implements View.OnClickListener {


    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle, mTvRight;
    private RelativeLayout rl_create_time;
    private RelativeLayout rl_contact_time;
    private RelativeLayout rl_source;
    private TextView tv_create_time;
    private TextView tv_contact_time;
    private TextView tv_source;

    private JoeGridView gvProgress;
    private JoeGridView gvResult;
    private JoeGridView gvMessage;
    /**
     * Backing lists for the three grid adapters; they are created in initGridView and then only
     * changed in place, so the adapters keep seeing the same list objects.
     */
    private List<Progress_Model> progress_modelList;
    private List<Label_Model> result_modelList;
    private List<Label_Model> message_modelList;

    private ProgressAdapter progressAdapter;
    private ScreenAdapter resultAdapter;
    private ScreenAdapter messageAdapter;

    /**
     * Full strings from DateUtils.DateTOSString, or null while unset; the labels show only the
     * part before the first space.
     */
    private String createStartTime;
    private String createEndTime;
    private String contactStartTime;
    private String contactEndTime;

    /**
     * Distinct customer sources read once in getDBSource; options picker indexes map straight into
     * this list.
     */
    private final List<String> sourceList = new ArrayList<>();
    private String source = "";

    /**
     * Type of the selected progress item and of the selected call result; -1 means nothing is
     * selected, so a result type of 0 is still a real filter.
     */
    private int progress = -1, tipType = -1;
    /**
     * Holds the selected message item's label text, not its numeric type; empty means no message
     * filter.
     */
    private String msgstate = "";

    /**
     * Rebuilt from scratch on every save, so filters cleared since the last save are not carried
     * over.
     */
    private ScreenModel screenModel;

    @Override
    protected int setContentView() {
        return R.layout.activity_p_screen;
    }

    @Override
    protected void initView() {
        super.initView();

        rl_create_time = findViewById(R.id.rl_create_time);
        rl_contact_time = findViewById(R.id.rl_contact_time);
        rl_source = findViewById(R.id.rl_source);

        tv_create_time = findViewById(R.id.tv_create_time);
        tv_contact_time = findViewById(R.id.tv_contact_time);
        tv_source = findViewById(R.id.tv_source);

        gvProgress = findViewById(R.id.gv_progress);
        gvResult = findViewById(R.id.gv_result);
        gvMessage = findViewById(R.id.gv_message);

        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);

        // The right-hand text view is the save button; its click builds the ScreenModel in
        // onClick.
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        // initGridView must run before bindData, because bindData adds items to the lists that
        // initGridView creates.
        initToolBar();
        initGridView();
        bindData();
        getDBSource();
    }

    private void initToolBar() {
        mTvTitle.setText("筛选");
        mTvRight.setText("保存");
    }

    private void initGridView() {
        // Each adapter gets the list it will render, so later add calls only need
        // notifyDataSetChanged to show up.
        progress_modelList = new ArrayList<>();
        progressAdapter = new ProgressAdapter(this, progress_modelList);
        gvProgress.setAdapter(progressAdapter);

        result_modelList = new ArrayList<>();
        resultAdapter = new ScreenAdapter(this, result_modelList);
        gvResult.setAdapter(resultAdapter);

        message_modelList = new ArrayList<>();
        messageAdapter = new ScreenAdapter(this, message_modelList);
        gvMessage.setAdapter(messageAdapter);
    }

    private void bindData() {
        // Cached progress JSON is used first; the network request runs only when the cache is
        // empty or its code is not "10000".
        String progresses = CacheManager.getProgresses();
        if (!TextUtils.isEmpty(progresses)) {
            ProgressesModel progressesModel = GsonUtils.object(progresses, ProgressesModel.class);
            if (progressesModel.getCode().equals("10000")) {
                initProgressDa(progressesModel.getData());
            } else {
                getProgress();
            }
        } else {
            getProgress();
        }

        // Call-result items are listed in display order, not by type; for example the fourth item
        // shown has type 3 and the fifth has type 0.
        result_modelList.add(new Label_Model(1, "有意向", false));
        result_modelList.add(new Label_Model(7, "未明确", false));
        result_modelList.add(new Label_Model(2, "无意向", false));
        result_modelList.add(new Label_Model(3, "资料错误", false));
        result_modelList.add(new Label_Model(0, "未接通", false));
        resultAdapter.notifyDataSetChanged();

        // Message-state items start unselected; what is kept on selection is the label string, not
        // these numbers.
        message_modelList.add(new Label_Model(1, "发送成功", false));
        message_modelList.add(new Label_Model(2, "发送失败", false));
        message_modelList.add(new Label_Model(3, "打开链接", false));
        message_modelList.add(new Label_Model(4, "发送中", false));
        messageAdapter.notifyDataSetChanged();

    }

    private void getProgress() {
        // Runs asynchronously, so the progress grid may fill after the other two grids; the error
        // callback leaves the grid empty.
        IRequest.post(this, RequestPathConfig.P_PRORESSES).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ProgressesModel progressesModel = GsonUtils.object(response, ProgressesModel.class);
                // Only a response whose code equals "10000" fills the grid; any other code adds
                // nothing.
                if (progressesModel.getCode().equals("10000")) {
                    initProgressDa(progressesModel.getData());
                }
            }

            @Override
            public void onError(String e) {
            }
        });
    }

    /**
     * Appends one unselected Progress_Model per entry, using the entry's id as the type that a
     * selection stores in progress; a null list adds nothing.
     */
    private void initProgressDa(List<ProgressesModel.DataBean> data) {
        if (data != null) {
            for (ProgressesModel.DataBean str : data) {
                progress_modelList.add(new Progress_Model(str.getId(), str.getName(), false));
            }
            progressAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void setListener() {

        rl_create_time.setOnClickListener(this);
        rl_contact_time.setOnClickListener(this);
        rl_source.setOnClickListener(this);

        // Single-choice toggle: tapping the selected item clears it and resets progress to -1;
        // tapping another item selects it, stores its type and clears all others. For example,
        // tapping index 2 twice first stores item 2's type, then returns progress to -1.
        gvProgress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < progress_modelList.size(); j++) {
                    if (j == i) {
                        if (progress_modelList.get(j).isSelect()) {
                            progress_modelList.get(j).setSelect(false);
                            progress = -1;
                        } else {
                            progress_modelList.get(j).setSelect(true);
                            progress = progress_modelList.get(j).getType();
                        }
                    } else {
                        progress_modelList.get(j).setSelect(false);
                    }

                }
                progressAdapter.notifyDataSetChanged();
            }
        });

        // Same single-choice toggle as the progress grid, storing the item's type in tipType;
        // tapping the selected item resets tipType to -1.
        gvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < result_modelList.size(); j++) {
                    if (j == i) {
                        if (result_modelList.get(j).getSelect()) {
                            result_modelList.get(j).setSelect(false);
                            tipType = -1;
                        } else {
                            result_modelList.get(j).setSelect(true);
                            tipType = result_modelList.get(j).getType();
                        }
                    } else {
                        result_modelList.get(j).setSelect(false);
                    }

                }
                resultAdapter.notifyDataSetChanged();
            }
        });

        // Same toggle again, but it stores the label text in msgstate and clears it back to an
        // empty string on deselect.
        gvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < message_modelList.size(); j++) {
                    if (j == i) {
                        if (message_modelList.get(j).getSelect()) {
                            message_modelList.get(j).setSelect(false);
                            msgstate = "";
                        } else {
                            message_modelList.get(j).setSelect(true);
                            msgstate = message_modelList.get(j).getLabel();
                        }
                    } else {
                        message_modelList.get(j).setSelect(false);
                    }

                }
                messageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_create_time:
                // type tells both date pickers which range to write; it must be set before the
                // start picker opens, because the end picker reads it later too.
                type = 0;
                showStartTimePickerView();
                break;
            case R.id.rl_contact_time:
                type = 1;
                showStartTimePickerView();
                break;
            case R.id.rl_source:
                // The source picker opens only when getDBSource found at least one row; otherwise
                // a toast is shown.
                if (sourceList != null && sourceList.size() > 0) {
                    initOptionsPickerView();
                } else {
                    MSToast.show(this, "未检测到数据来源");
                }
                break;
            case R.id.tv_right:
                screenModel = new ScreenModel();

                // Each filter is copied only when it holds a value, so unset fields in ScreenModel
                // stay at whatever defaults that class gives them.
                if (!TextUtils.isEmpty(createStartTime)) {
                    screenModel.setStartCreateTime(createStartTime);
                }

                if (!TextUtils.isEmpty(createEndTime)) {
                    screenModel.setEndCreateTime(createEndTime);
                }

                if (!TextUtils.isEmpty(contactStartTime)) {
                    screenModel.setStartContactTime(contactStartTime);
                }

                if (!TextUtils.isEmpty(contactEndTime)) {
                    screenModel.setEndContactTime(contactEndTime);
                }

                if (!TextUtils.isEmpty(source)) {
                    screenModel.setSource(source);
                }

                // The -1 sentinel is checked instead of a positive value, so type 0 items still
                // count as filters.
                if (progress != -1) {
                    screenModel.setProgress(progress);
                }

                if (tipType != -1) {
                    screenModel.setActionType(tipType);
                }

                if (!TextUtils.isEmpty(msgstate)) {
                    screenModel.setMsg(msgstate);
                }

                // The model travels as a Parcelable under the key "screen", which the target
                // screen must read with the same key.
                Bundle bundle = new Bundle();
                bundle.putParcelable("screen", screenModel);
                UIAppManager.start(this, PScreenSourceActivity.class, bundle);
                break;
            default:
                break;

        }
    }

    /**
     * 0 selects the creation-time range and 1 the contact-time range; shared by both date pickers.
     */
    private int type = 0;

    private void showStartTimePickerView() {
        // Picking a start date also clears the matching end time, so an end left over from an
        // earlier range is never paired with a new start.
        TimePickerView timePickerView = new TimePickerBuilder(this, (Date date, View v) -> {// 选中事件回调
            if (type == 0) {
                createStartTime = DateUtils.DateTOSString(date);
                createEndTime = null;
                tv_create_time.setText(createStartTime.split(" ")[0]);
            } else {
                contactStartTime = DateUtils.DateTOSString(date);
                contactEndTime = null;
                tv_contact_time.setText(contactStartTime.split(" ")[0]);
            }
            // The end picker opens only after a start date is confirmed, so each range is chosen
            // as a start then an end.
            showEndTimePickerView();
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setOutSideCancelable(false)// 点击外部不关闭
                .isCyclic(true)// 是否循环滚动
                .setTitleText("请选择开始时间")
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_blue)).build();
        timePickerView.show();
    }

    private void showEndTimePickerView() {
        TimePickerView timePickerView = new TimePickerBuilder(this, (Date date, View v) -> {// 选中事件回调
            if (type == 0) {
                createEndTime = DateUtils.DateTOSString(date);
                // Only the part before the first space of each stored time is shown. The full
                // strings are what go into ScreenModel. If the end picker is cancelled, the label
                // keeps only the start date and the range has no end time.
                tv_create_time.setText(createStartTime.split(" ")[0] + "  至  " + createEndTime.split(" ")[0]);
            } else {
                contactEndTime = DateUtils.DateTOSString(date);
                tv_contact_time.setText(contactStartTime.split(" ")[0] + "  至  " + contactEndTime.split(" ")[0]);
            }

        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setOutSideCancelable(false)// 点击外部不关闭
                .isCyclic(true)// 是否循环滚动
                .setTitleText("请选择结束时间")
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_blue)).build();
        timePickerView.show();
    }


    /**
     * Groups CUSTOMER_MODEL rows by CUSTOMER_SOURCE to get one row per distinct source. Empty or
     * null sources are stored as a fixed placeholder label, and choosing that entry sends the
     * label text as the source filter. Rows are appended rather than replacing the list, so each
     * call adds them again.
     */
    public void getDBSource() {
        Cursor cursor = YunApp.getDaoSession().getDatabase().rawQuery("SELECT CUSTOMER_SOURCE FROM CUSTOMER_MODEL GROUP BY CUSTOMER_SOURCE", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Log.d("teldetoEnterprisep", "------company---db--company-" + cursor.getString(0));
                if (!TextUtils.isEmpty(cursor.getString(0))) {
                    sourceList.add(cursor.getString(0));
                } else {
                    sourceList.add("未知来源");
                }
            }
        }
        // The cursor is closed once reading is done, including when it returned no rows.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        // Logs every collected source after the cursor is closed; it does not change the list.
        for (int i = 0; i < sourceList.size(); i++) {
            Log.d("teldetoEnterprisep", "------company-----company-" + sourceList.get(i));
        }
    }

    private void initOptionsPickerView() {

        // Only one level is passed to setPicker, so options1 is the only index used and it points
        // into sourceList.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String text = sourceList.get(options1);
                tv_source.setText(text);
                // The same string drives both the label and the filter, so what is shown is
                // exactly what gets saved.
                source = sourceList.get(options1);
            }
        }).setOutSideCancelable(false)
                .setTitleText("请选择数据来源").setSubmitColor(ContextCompat.getColor(this, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_blue)).build();

        optionsPickerView.setPicker(sourceList, null, null);
        optionsPickerView.show();

    }
}
