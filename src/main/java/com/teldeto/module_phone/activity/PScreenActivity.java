/*
 * Builds a filter screen for customer call records and hands the chosen filters to
 * PScreenSourceActivity. The user can pick a creation date range, a contact date range, a data
 * source, one progress step, one call result and one SMS state. Progress options come from a
 * cached JSON response or, failing that, a POST request. Result and SMS options are fixed lists,
 * and data sources are read from the local CUSTOMER_MODEL table. Tapping Save packs only the
 * filters that were set into a ScreenModel, and fields left unset hold -1, null or an empty
 * string.
 */
package com.teldeto.module_phone.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.JoeGridView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.Label_Model;
import com.teldeto.model.bean.Progress_Model;
import com.teldeto.model.bean.ProgressesModel;
import com.teldeto.model.bean.ScreenModel;
import com.teldeto.module.activity.PScreenSourceActivity;
import com.teldeto.module.adapter.ProgressAdapter;
import com.teldeto.module.adapter.ScreenAdapter;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;

public class PScreenActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private RelativeLayout rl_create_time; //创建时间
    private RelativeLayout rl_contact_time; // 联系时间
    private RelativeLayout rl_source; //数据来源
    private TextView tv_create_time; //创建时间
    private TextView tv_contact_time; //联系时间
    private TextView tv_source; //数据来源
    private JoeGridView gvProgress;//进度
    private JoeGridView gvResult;//结果
    private JoeGridView gvMessage;//短信
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LLMediumTextView mTvRight;
    /**
     * Strings from DateUtils.DateTOSString; only the text before the first space is shown. Null or
     * empty means that bound is not sent, and picking a new start resets the matching end to null.
     */
    private String createStartTime, createEndTime,contactStartTime, contactEndTime;
    /**
     * The adapters hold the same list objects as the fields below, so changing a list and calling
     * notifyDataSetChanged redraws its grid.
     */
    private ScreenAdapter resultAdapter, messageAdapter;
    private ProgressAdapter progressAdapter;
    private List<Progress_Model> progress_modelList;
    private List<Label_Model> result_modelList, message_modelList;
    private ScreenModel screenModel;

    /**
     * Filled once by getDBSource. The picker index chosen in initOptionsPickerView is an index
     * into this list.
     */
    private List<String> sourceList = new ArrayList<>();

    /**
     * -1 means nothing is selected, and Save then leaves the value off the model. progress holds
     * the selected Progress_Model type and tipType the selected Label_Model type code.
     */
    private int progress = -1, tipType = -1;
    /**
     * msgstate stores the selected label text itself, not a numeric code; source stores the chosen
     * source string.
     */
    private String msgstate = "", source = "";
    /**
     * Set in onClick before the pickers open and read by both picker callbacks to decide which
     * date range to fill.
     */
    private int type = 0;//0,1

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

        //初始化GradView
        gvProgress = findViewById(R.id.gv_progress);
        gvResult = findViewById(R.id.gv_result);
        gvMessage = findViewById(R.id.gv_message);

        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Order matters: the adapters created in initGridView must exist before bindData adds
        // items and notifies them.
        initToolBar();
        initGridView();//初始化数据
        bindData();
        getDBSource();
    }

    private void initToolBar() {
        mTvTitle.setText("筛选");
        mTvRight.setText("保存");
    }

    private void initGridView() {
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
        // Tries the cached progress response first; code "10000" counts as success both here and
        // in getProgress, and any other code or no cache falls back to the network.
        String progresses = CacheManager.getProgresses();
        if (!TextUtils.isEmpty(progresses)) {
            ProgressesModel model = GsonUtils.object(progresses, ProgressesModel.class);
            if (model.getCode().equals("10000")) {
                initProgressDa(model.getData());
            } else {
                getProgress();
            }
        } else {
            getProgress();
        }

        // The first argument is the type code sent as the action type, not the grid position. For
        // example, tapping the second item sets tipType to 7.
        result_modelList.add(new Label_Model(1, "有意向", false));
        result_modelList.add(new Label_Model(7, "未明确", false));
        result_modelList.add(new Label_Model(2, "无意向", false));
        result_modelList.add(new Label_Model(3, "资料错误", false));
        result_modelList.add(new Label_Model(0, "未接通", false));
        resultAdapter.notifyDataSetChanged();

        // For these options the label string, not the number, becomes msgstate.
        message_modelList.add(new Label_Model(1, "发送成功", false));
        message_modelList.add(new Label_Model(2, "发送失败", false));
        message_modelList.add(new Label_Model(3, "打开链接", false));
        message_modelList.add(new Label_Model(4, "发送中", false));
        messageAdapter.notifyDataSetChanged();
    }

    private void getProgress() {
        // Asynchronous; the grid fills when onSuccess runs. onError does nothing, so the progress
        // grid then stays empty.
        IRequest
                .post(this, "/teldetoCellPhone/missionCall/allProgresses")
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        ProgressesModel model = GsonUtils.object(result, ProgressesModel.class);
                        if (model.getCode().equals("10000")) {
                            initProgressDa(model.getData());
                        }
                    }

                    @Override
                    public void onError(String result) {

                    }
                });
    }

    private void initProgressDa(List<ProgressesModel.DataBean> data) {
        // Appends without clearing, so it relies on being reached once per bindData call.
        for (ProgressesModel.DataBean bean : data) {
            progress_modelList.add(new Progress_Model(bean.getId(), bean.getName(), false));
        }
        progressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        rl_create_time.setOnClickListener(this);
        rl_contact_time.setOnClickListener(this);
        rl_source.setOnClickListener(this);
        gvProgress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-select toggle: tapping the selected item clears it and resets progress to
                // -1, while tapping another item selects it and clears all others. For example,
                // with item 0 selected, tapping position 2 unselects 0 and sets progress to item
                // 2's type.
                for (int i = 0; i < progress_modelList.size(); i++) {
                    if (i == position) {
                        if (progress_modelList.get(i).isSelect()) {
                            progress_modelList.get(i).setSelect(false);
                            progress = -1;
                        } else {
                            progress_modelList.get(i).setSelect(true);
                            progress = progress_modelList.get(i).getType();
                        }
                    } else {
                        progress_modelList.get(i).setSelect(false);
                    }
                }
                progressAdapter.notifyDataSetChanged();
            }
        });
        gvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-select toggle as the progress grid, with -1 meaning no result
                // filter.
                for (int i = 0; i < result_modelList.size(); i++) {
                    if (i == position) {
                        if (result_modelList.get(i).getSelect()) {
                            result_modelList.get(i).setSelect(false);
                            tipType = -1;
                        } else {
                            result_modelList.get(i).setSelect(true);
                            tipType = result_modelList.get(i).getType();
                        }
                    } else {
                        result_modelList.get(i).setSelect(false);
                    }
                }
                resultAdapter.notifyDataSetChanged();
            }
        });
        gvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle; clearing sets msgstate back to an empty string, which Save treats
                // as unset.
                for (int i = 0; i < message_modelList.size(); i++) {
                    if (i == position) {
                        if (message_modelList.get(i).getSelect()) {
                            message_modelList.get(i).setSelect(false);
                            msgstate = "";
                        } else {
                            message_modelList.get(i).setSelect(true);
                            msgstate = message_modelList.get(i).getLabel();
                        }
                    } else {
                        message_modelList.get(i).setSelect(false);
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
                type = 0;
                showStartTimePickerView();
                break;
            case R.id.rl_contact_time:
                type = 1;
                showStartTimePickerView();
                break;
            case R.id.rl_source:
                // The options picker needs at least one entry, so a toast is shown when the
                // database returned no sources.
                if (sourceList != null && sourceList.size() > 0) {
                    initOptionsPickerView();
                } else {
                    MSToast.show(this, "未检测到数据来源");
                }
                break;
            case R.id.tv_right:
                // A new model is built on each Save, and each setter is called only for a filter
                // that was chosen. The activity is not finished, so going back returns to the
                // screen with the selections kept.
                screenModel = new ScreenModel();
                if (!TextUtils.isEmpty(createStartTime))
                    screenModel.setStartCreateTime(createStartTime);
                if (!TextUtils.isEmpty(createEndTime))
                    screenModel.setEndCreateTime(createEndTime);
                if (!TextUtils.isEmpty(contactStartTime))
                    screenModel.setStartContactTime(contactStartTime);
                if (!TextUtils.isEmpty(contactEndTime))
                    screenModel.setEndContactTime(contactEndTime);
                if (!TextUtils.isEmpty(source))
                    screenModel.setSource(source);
                if (progress != -1)
                    screenModel.setProgress(progress);
                if (tipType != -1)
                    screenModel.setActionType(tipType);
                if (!TextUtils.isEmpty(msgstate))
                    screenModel.setMsg(msgstate);

                Bundle bundle = new Bundle();
                // ScreenModel travels in the Bundle under the key "screen".
                bundle.putParcelable("screen", screenModel);
                UIAppManager.start(this, PScreenSourceActivity.class, bundle);
                break;
        }
    }

    // 筛选开始时间选择器
    private void showStartTimePickerView() {

        // Stores the start, clears any earlier end for the same range, shows only the date part,
        // then opens the end picker. If the end picker is cancelled, the end stays null and only
        // the start is sent.
        TimePickerBuilder pvStartTime = new TimePickerBuilder(this, (date, v) -> { //选中事件回调
            if (type == 0) {
                createStartTime = DateUtils.DateTOSString(date);
                createEndTime = null;
                tv_create_time.setText(createStartTime.split(" ")[0].toString());
            } else {
                contactStartTime = DateUtils.DateTOSString(date);
                contactEndTime = null;
                tv_contact_time.setText(contactStartTime.split(" ")[0].toString());
            }
            showEndTimePickerView();
        });
        // The flags show the year, month and day wheels and hide hour, minute and second. Outside
        // taps do not dismiss the picker, and the wheels wrap around.
        pvStartTime.setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleText("请选择开始时间")
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_blue));

        pvStartTime.build().show();
    }

    // 筛选结束时间选择器
    private void showEndTimePickerView() {

        // The start string for the same type was set before this picker opened, so splitting it
        // here works. The label becomes the start date, "  至  ", then the end date.
        TimePickerBuilder pvEndTime = new TimePickerBuilder(this, (date, v) -> { //选中事件回调
            if (type == 0) {
                createEndTime = DateUtils.DateTOSString(date);
                tv_create_time.setText(createStartTime.split(" ")[0].toString() + "  至  " + createEndTime.split(" ")[0].toString());
            } else {
                contactEndTime = DateUtils.DateTOSString(date);
                tv_contact_time.setText(contactStartTime.split(" ")[0].toString() + "  至  " + contactEndTime.split(" ")[0].toString());
            }
        });
        pvEndTime.setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleText("请选择结束时间")
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_blue));
        pvEndTime.build().show();
    }

    public void getDBSource() {
        // GROUP BY returns one row per distinct CUSTOMER_SOURCE value. A null or empty value is
        // added under the label "未知来源" instead, so that label can later be sent as the source.
        Cursor c = YunApp.daoSession.getDatabase().rawQuery("SELECT CUSTOMER_SOURCE FROM CUSTOMER_MODEL GROUP BY CUSTOMER_SOURCE", null);
        while (c != null && c.moveToNext()) {
            Log.d("teldetoEnterprisep", "------company---db--company-" + c.getString(0));
            if (!TextUtils.isEmpty(c.getString(0))) {
                sourceList.add(c.getString(0));
            } else {
                sourceList.add("未知来源");
            }
        }
        // Closes the cursor once all rows are read; the null check matches the loop guard above.
        if (c != null && !c.isClosed()) {
            c.close();
        }

        // Logging only; the list is not changed here.
        for (int i = 0; i < sourceList.size(); i++) {
            Log.d("teldetoEnterprisep", "------company-----company-" + sourceList.get(i).toString());
        }
    }

    // 数据来源选择器
    private void initOptionsPickerView() {
        // Single-level picker: options1 indexes sourceList, and option2 and options3 are not used.
        // The chosen string goes both to the label and to source.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_source.setText(sourceList.get(options1));
                source = sourceList.get(options1);
            }
        })
                .setOutSideCancelable(false)
                .setTitleText("请选择数据来源")
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_blue))
                .build();
        // Null second and third levels leave a single wheel listing sourceList in query order.
        pvOptions.setPicker(sourceList, null, null);
        pvOptions.show();
    }
}
