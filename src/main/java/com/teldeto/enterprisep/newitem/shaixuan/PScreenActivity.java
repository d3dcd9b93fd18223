/*
 * Builds the customer filter screen from the server's filter-field setup and lets the user fill
 * each field with a picker chosen from the field's code. It then posts the filled fields as a
 * query. initData and onRestart both pass the field setup to handleFilterFields, which rebuilds
 * usingModels. That is the one list the adapter shows, and its row objects are what the click
 * handlers hand to pickers and dialogs. After each edit the adapter is redrawn and
 * refreshFilterItems recounts the filled fields for the confirm button. Confirm puts those rows
 * into a BeanPost, disables the button and passes the reply to ScreenSureListener.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.model.bean.PScreenManageModel;
import com.teldeto.enterprisep.model.bean.UsingModel;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.shaixuan.adapter.ScreenNewAdapter;
import com.teldeto.enterprisep.newitem.shaixuan.bean.BeanPost;
import com.teldeto.enterprisep.newitem.shaixuan.bean.PCallTips;
import com.teldeto.enterprisep.newitem.shaixuan.dialog.SelectDialogPopup;
import com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.dialog.XiaoShouPopup;
import com.teldeto.enterprisep.newtable.FileterFieldsTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 客户筛选（服务端）：按筛选管理里启用的字段（P_FilterFields）逐项选择时间、阶段、地区、选项或输入值，
 * 确定后用 P_Customers_Select 查询；有结果时打开 KehuScreenActivity，或带 "guanli" 时把条件
 * beanPost 返回给客户管理。
 */
public class PScreenActivity extends BaseImmerBarActivity implements ScreenNewAdapter.CallBack, View.OnClickListener {

    /**
     * Used as both the request code and the expected result code of PhoneAdressActivity:
     * onActivityResult accepts the address only when both equal it.
     */
    private static final int REQUEST_ADDRESS = 1305;
    /**
     * Matched as both request and result code in onActivityResult; when it arrives, the result
     * intent is passed back to this screen's own caller.
     */
    private static final int REQUEST_RESULT = 30000;
    /**
     * The operator word itself, not its index, is stored as the validCall row's itemValues, so the
     * query carries "大于", "等于" or "小于".
     */
    private static final String[] OPERATORS = {"大于", "等于", "小于"};

    ScreenNewAdapter screenNewAdapter;
    /** The row being edited; the pickers write into it. */
    UsingModel usingModel;
    /**
     * Its label carries the filled-field count from refreshFilterItems, and it is disabled as soon
     * as a query is posted.
     */
    Button screen_sure;
    /**
     * Final and refilled in place by handleFilterFields, so the list object handed to the adapter
     * at construction stays the same one.
     */
    private final List<UsingModel> usingModels = new ArrayList<>();
    private TitleBarUI mTitleBarUI;
    private RecyclerView mRvScreen;
    private Button mScreenReset;

    @Override
    protected int setContentView() {
        return R.layout.activity_shaixuan_screen;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBarUI = findViewById(R.id.titleBarUI);
        mRvScreen = findViewById(R.id.rv_screen);
        mScreenReset = findViewById(R.id.screen_reset);
        screen_sure = findViewById(R.id.screen_sure);
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui_black);
        mTitleBarUI.setZhongjianText("客户筛选");
        mTitleBarUI.setRightTextcolor("筛选管理", Color.parseColor("#1A78FF"));
        mRvScreen.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the CallBack, so taps on rows come back through ItemClicked
        // and ValidCallItemClicked.
        screenNewAdapter = new ScreenNewAdapter(usingModels, this, this);
        mRvScreen.setAdapter(screenNewAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Cached fields show at once; the server's copy replaces them when it differs.
        FileterFieldsTable table = GreenDaoUtils.queryFileterFieldsTable();
        // With no cached table or no JSON, screenJson stays null: the cached step is skipped and
        // the server listener is given null.
        String screenJson = table != null ? table.getFileterFieldsJson() : null;
        if (!TextUtils.isEmpty(screenJson)) {
            PScreenManageModel model = GsonUtils.object(screenJson, PScreenManageModel.class);
            // Only the code "10000" with a data object counts as usable; any other cached reply is
            // ignored and the screen waits for the server.
            if (model != null && "10000".equals(model.getCode()) && model.getData() != null) {
                handleFilterFields(this, model);
            }
        }
        IRequest.get(this, RequestPathConfig.P_FilterFields).execute1(new FilterFieldsListener(this, screenJson));
        IRequest.get(this, RequestPathConfig.P_getCalltips).execute1(new CallTipsListener(this, CacheManager.getPCalltips()));
    }

    @Override
    protected void setListener() {
        super.setListener();
        mScreenReset.setOnClickListener(this);
        screen_sure.setOnClickListener(this);
        // Left finishes the screen, the middle does nothing, and right opens the field manager,
        // whose return runs onRestart.
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void zhongjian() {
            }

            @Override
            public void youbian() {
                startActivity(new Intent(PScreenActivity.this, PScreenManageActivity.class));
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the field manager, which saves on the server only: show the fields now in use.
        FileterFieldsTable table = GreenDaoUtils.queryFileterFieldsTable();
        IRequest.get(this, RequestPathConfig.P_FilterFields).execute1(new FilterFieldsListener(this, table != null ? table.getFileterFieldsJson() : null));
    }

    /**
     * The fields in use, in the order of all fields, as in the field manager. Values already
     * chosen for a field that stays are kept.
     */
    static void handleFilterFields(PScreenActivity activity, PScreenManageModel model) {
        // Output order follows getAll(), not getUsing(). For example, with all = [A, B, C] and
        // using = [C, A], the rows become [A, C]. Rows whose code leaves using are dropped
        // together with their values. If using or all is null, the screen ends up with no rows.
        List<UsingModel> fields = new ArrayList<>();
        List<String> using = model.getData().getUsing();
        if (using != null && model.getData().getAll() != null) {
            for (PScreenManageModel.All all : model.getData().getAll()) {
                if (!using.contains(all.getCode())) {
                    continue;
                }
                UsingModel field = new UsingModel(all.getCode(), all.getName(), all.getCustom(), all.getManager(), all.getCustomFieldType());
                field.setOptions(all.getOptions());
                // A row already on screen with the same code replaces the new one outright, so it
                // keeps its earlier name and options as well as its values.
                for (UsingModel old : activity.usingModels) {
                    if (TextUtils.equals(old.getCode(), field.getCode())) {
                        field = old;
                        break;
                    }
                }
                fields.add(field);
            }
        }
        // Cleared only after the loop, because the loop reads the old rows from this same list.
        activity.usingModels.clear();
        activity.usingModels.addAll(fields);
        activity.screenNewAdapter.setData(activity.usingModels);
        // Recounted because filled rows may have been dropped.
        refreshFilterItems(activity);
    }

    /**
     * The call tags are kept in the cache (CacheManager.savePCalltips) for the tag field's choices;
     * the list is redrawn so that field shows them.
     */
    static void handleCallTips(PScreenActivity activity, PCallTips pCallTips) {
        activity.screenNewAdapter.notifyDataSetChanged();
    }

    /**
     * Shows on the confirm button how many fields have a value.
     */
    static void refreshFilterItems(PScreenActivity activity) {
        // A row counts once even when both values are set. For example, one row holding "北京" and
        // another holding only a validCall number give "确定(2)"; with no filled rows the label is
        // plain "确定".
        int count = 0;
        for (UsingModel model : activity.usingModels) {
            // TextUtils.isEmpty treats null and "" alike, so reset's "" and null both leave a row
            // uncounted.
            if (!TextUtils.isEmpty(model.getItemValues()) || !TextUtils.isEmpty(model.getValidCallitemValues())) {
                count++;
            }
        }
        activity.screen_sure.setText(count > 0 ? "确定(" + count + ")" : "确定");
    }

    /**
     * The start of a range was picked (time); now the end is asked for. type 10 writes the range
     * "start至end" into the field.
     */
    static void pickTime(PScreenActivity activity, UsingModel bean, int type, String time) {
        // The end picker opens on today, shows the same columns as the start picker, and gets the
        // start time and type so its listener can build the range.
        new TimePickerBuilder(activity, new EndTimeSelectListener(activity, bean, time, type))
                .setType(timeColumns(bean))
                .setTitleText("请选择结束时间")
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    /**
     * The six flags are year, month, day, hour, minute and second. Only followTime and bookingTime
     * show a clock time; every other date field picks a day only.
     */
    private static boolean[] timeColumns(UsingModel bean) {
        boolean withTime = "followTime".equals(bean.getCode()) || "bookingTime".equals(bean.getCode());
        return new boolean[]{true, true, true, withTime, withTime, withTime};
    }

    @Override
    public void ItemClicked(final UsingModel creator, int position) {
        usingModel = creator;
        // A null code becomes "", so the contains checks below can't throw, and the row falls
        // through to plain text input.
        String code = creator.getCode() == null ? "" : creator.getCode();
        // Branch order decides the picker. Any code containing "Time", and custom fields of type
        // 4, get a date range before options are checked. Options win over the progress and
        // address checks.
        if (code.contains("Time") || (creator.isCustom() && creator.getCustomFieldType() == 4)) {
            // The start picker has no setDate, so it opens on the picker's own default date.
            new TimePickerBuilder(this, new TimeSelectListener(this, creator, 10))
                    .setType(timeColumns(creator))
                    .setTitleText("请选择开始时间")
                    .build()
                    .show();
        } else if (creator.getOptions() != null && !creator.getOptions().isEmpty()) {
            new SelectDialogPopup(this, new SelectDialogPopup.selectDialogListener() {
                @Override
                public void selectDialogClick(UsingModel model) {
                    screenNewAdapter.notifyDataSetChanged();
                    refreshFilterItems(PScreenActivity.this);
                }
            }, creator).showXiaoShouPop();
        } else if (code.toLowerCase().contains("progress")) {
            XiaoShouPopup popup = new XiaoShouPopup(this);
            popup.setListener(new XiaoShouSelectListener(this));
            popup.showXiaoShouPop();
        } else if (code.toLowerCase().contains("province") || code.toLowerCase().contains("city")
                || code.toLowerCase().contains("address")) {
            // The result carries no row, so the tapped row is the one saved in usingModel above.
            Intent intent = new Intent(this, PhoneAdressActivity.class);
            startActivityForResult(intent, REQUEST_ADDRESS);
        } else {
            // callSeconds only changes the hint; the text stays free-form, because numeric is
            // false.
            boolean number = "callSeconds".equals(code);
            inputValue(creator.getName(), number ? "例如 10到60" : "请输入", creator.getItemValues(), false, new ValueListener() {
                @Override
                public void onValue(String value) {
                    creator.setItemValues(value);
                }
            });
        }
    }

    /**
     * validCall: 1 picks the comparison, 0 enters the number of calls.
     */
    @Override
    public void ValidCallItemClicked(final UsingModel creator, int position) {
        usingModel = creator;
        // Any position other than 1 opens number input.
        if (position == 1) {
            new AlertDialog.Builder(this).setTitle("请选择操作符").setItems(OPERATORS, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    creator.setItemValues(OPERATORS[which]);
                    screenNewAdapter.notifyDataSetChanged();
                    refreshFilterItems(PScreenActivity.this);
                }
            }).show();
        } else {
            // numeric is true here, so only the number keyboard is offered.
            inputValue(creator.getName(), "请输入", creator.getValidCallitemValues(), true, new ValueListener() {
                @Override
                public void onValue(String value) {
                    creator.setValidCallitemValues(value);
                }
            });
        }
    }

    /**
     * The old value is prefilled. OK trims the text and hands it to the listener, then redraws the
     * rows and recounts them. Cancel changes nothing. Clearing the box stores "", which makes the
     * row count as unset.
     */
    private void inputValue(String title, String hint, String old, boolean numeric, final ValueListener listener) {
        final EditText editText = new EditText(this);
        editText.setHint(hint);
        editText.setText(old);
        if (numeric) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        new AlertDialog.Builder(this).setTitle(title).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onValue(editText.getText().toString().trim());
                        screenNewAdapter.notifyDataSetChanged();
                        refreshFilterItems(PScreenActivity.this);
                    }
                }).show();
    }

    private interface ValueListener {
        void onValue(String value);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.screen_reset) {
            // Rows stay on screen; only their values, ids, validCall numbers and option ticks are
            // cleared.
            for (UsingModel model : usingModels) {
                model.setItemValues("");
                model.setItemId(null);
                model.setValidCallitemValues(null);
                if (model.getOptions() != null) {
                    for (UsingModel.Options option : model.getOptions()) {
                        option.setIscheck(false);
                    }
                }
            }
            screenNewAdapter.notifyDataSetChanged();
            refreshFilterItems(this);
        } else if (id == R.id.screen_sure) {
            // The same row objects, not copies, go into the query body.
            List<UsingModel> chosen = new ArrayList<>();
            for (UsingModel model : usingModels) {
                if (!TextUtils.isEmpty(model.getItemValues()) || !TextUtils.isEmpty(model.getValidCallitemValues())) {
                    chosen.add(model);
                }
            }
            BeanPost beanPost = new BeanPost();
            beanPost.setPageIndex(1);
            // The query always asks for the first page of 300 customers.
            beanPost.setPageSize(300);
            beanPost.setUserId(userid);
            beanPost.setScreenList(chosen);
            // Disabled before posting so that further taps can't send the same query again while
            // it runs.
            screen_sure.setEnabled(false);
            loadDingShow("正在筛选");
            IRequest.post(this, RequestPathConfig.P_Customers_Select, beanPost).execute(new ScreenSureListener(this, beanPost));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, or with no remembered row, is ignored.
        if (requestCode == REQUEST_ADDRESS && resultCode == REQUEST_ADDRESS && data != null && usingModel != null) {
            String province = data.getStringExtra("ProvincesName");
            String city = data.getStringExtra("CitiesName");
            // For example, province "广东" and city "深圳" give "广东 深圳", and ids 5 and 37 give itemId
            // "5,37". A missing city leaves only the province, and a missing id becomes 0.
            usingModel.setItemValues((province == null ? "" : province) + (city == null ? "" : " " + city));
            usingModel.setItemId(data.getIntExtra("ProvincesId", 0) + "," + data.getIntExtra("CitiesId", 0));
            screenNewAdapter.notifyDataSetChanged();
            refreshFilterItems(this);
        } else if (requestCode == REQUEST_RESULT && resultCode == REQUEST_RESULT) {
            // A customer picked in the result list goes back to whoever asked for one.
            setResult(REQUEST_RESULT, data);
            finish();
        }
    }
}
