/*
 * Shows a user's attendance punches: a month calendar marks days that have records with red dots,
 * and a list below shows the punches of the selected day. initData fills the date label, sets up
 * toolbar, calendar and list, then sends two GET requests, one for the days to mark and one for
 * the rows of currentTime. Picking a calendar day stores it in currentTime and repeats only the
 * day request. The day rows are kept in dataList, replaced with whatever the adapter's resetData
 * returns, so a tap on a row's content area can open ClockDetailsActivity with that row's id and
 * record type.
 */
package com.teldeto.enterprisep.module.activity.clock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ClockDateDetailsModel;
import com.teldeto.enterprisep.model.response.ClockDateDetailsResponse;
import com.teldeto.enterprisep.model.response.ClockDateResponse;
import com.teldeto.enterprisep.module.activity.clock.adapter.ClockRecordAdapter;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Both requests are skipped while the inherited userid is empty, which leaves the calendar without
 * dots and the list as first set up.
 */
public class ClockRecordActivity extends BaseImmerBarActivity {

    // 控件引用
    private Toolbar mToolBar;
    private MaterialCalendarView calendarView;
    private TextView tv_tetter;
    private RecyclerView rv_clock_record;

    // 变量定义
    private final List<CalendarDay> decoratorList = new ArrayList<>();// 标注的日期集合

    // 数据定义
    private ClockRecordAdapter mAdapter;
    /**
     * Rows of the shown day as returned by mAdapter.resetData; the row click handler indexes into
     * it, so its order must match the adapter's rows.
     */
    private List<ClockDateDetailsModel> dataList = new ArrayList<>(); // 出勤记录列表集合
    /**
     * Day used for the label and the day request; it starts as the part of
     * DateUtils.getCurrentTime() before the first space and later becomes the picked day formatted
     * as yyyy-MM-dd.
     */
    String currentTime; // 当前时间

    @Override
    protected void initView() {
        super.initView();

        /*获取控件引用*/
        mToolBar = findViewById(R.id.toolbar);// 获取操作栏实例
        calendarView = findViewById(R.id.calendarView);// 获取日历
        tv_tetter = findViewById(R.id.tv_tetter);// 打卡日期
        rv_clock_record = findViewById(R.id.rv_clock_record);// 获取RecyclerView
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_clock_record;
    }

    /**
     * Order matters: initRecyclerView builds mAdapter, which the day request's callback fills and
     * which setListener needs to exist.
     */
    @Override
    protected void initData() {
        // 获取当前时间
        currentTime = DateUtils.getCurrentTime().split(" ")[0];
        tv_tetter.setText(DateUtils.getMonthDayAndWeek(currentTime));// 标题
        // 初始化操作栏
        initToolBar();
        // 初始化日历
        initMaterialCalendarView();
        // 初始化RecyclerView
        initRecyclerView();
        // 获取当月有打卡记录的日期
        getMonthDetails();
        // 获取当前日的出勤记录
        getDayDetails();
    }

    /**************************************** 初始化相关 ******************************************/

    // 初始化操作项
    private void initToolBar() {
        // 重置title
        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title))
                .setText(getString(R.string.title_clock_record_));
        // 添加
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // 初始化日历
    private void initMaterialCalendarView() {
        calendarView.setTopbarVisible(false);// 隐藏头部
        calendarView.setTileHeightDp(36);// 设置日期单元格对象的高度
        // 7 is the sum of the library's other-months (1), out-of-range (2) and decorated-disabled
        // (4) flags.
        calendarView.setShowOtherDates(7);// 显示其他月份、超出范围及禁用的日期
        //  设置默认选中当前时间
        Calendar c = Calendar.getInstance();
        // No working listener is attached yet, so selecting today here starts no request; today's
        // rows come from the getDayDetails call in initData.
        calendarView.setSelectedDate(c.getTime());
        // This listener does nothing; setListener later replaces it with the one that reloads the
        // day.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

            }
        });
        // Lets the calendar's height follow the number of week rows in the shown month.
        calendarView.setDynamicHeightEnabled(true);
    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        rv_clock_record.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 设置固定大小
        rv_clock_record.setHasFixedSize(true);
        // 设置动画
        rv_clock_record.setItemAnimator(new DefaultItemAnimator());
        // 初始化适配器
        mAdapter = new ClockRecordAdapter(this, rv_clock_record);
        // 设置分隔符
        rv_clock_record.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        // 设置适配器
        rv_clock_record.setAdapter(mAdapter);
    }

    /**
     * Dereferences calendarView and mAdapter, so it works only after initView and initRecyclerView
     * have run.
     */
    @Override
    protected void setListener() {
        // 日历回调
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // 获取当前选择的时间
                currentTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date.getDate());
                // Only the label and the day list are refreshed; the month dots stay as first
                // loaded.
                tv_tetter.setText(DateUtils.getMonthDayAndWeek(currentTime));// 标题
                // 获取当前日的出勤记录
                getDayDetails();
            }
        });
        // RecyclerView回调
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View itemView, int position) {

            }

            @Override
            public void OnItemLongClickListener(View itemView, int position) {

            }

            // Only the child click is handled; the adapter sends it from a row's content area. The
            // range check drops NO_POSITION (-1) and positions past dataList, e.g. position 3 when
            // dataList holds 3 rows.
            @Override
            public void OnItemChildClickListener(View itemView, int position) {
                // 获取当前item的数据
                if (position > -1 && dataList.size() > position) {
                    // 跳转打卡详情
                    Bundle bundle = new Bundle();
                    // ClockDetailsActivity gets the row id as string extra id and the record type
                    // as int extra type; in the list adapter type 2 is an outing.
                    bundle.putString("id", dataList.get(position).getId());
                    bundle.putInt("type", dataList.get(position).getRecordType());
                    UIAppManager.start(ClockRecordActivity.this, ClockDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**************************************** 系统回调 ****************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home closes the screen, but super still runs and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**************************************** 业务逻辑 ****************************************/

    /**
     * 加载月份打卡详情
     */
    private void getMonthDetails() {
        if (!TextUtils.isEmpty(userid)) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", userid);
            // monthStr is today's date cut at the first space, whatever day or month the calendar
            // shows.
            paramMap.put("monthStr", DateUtils.getCurrentTime().split(" ")[0]);
            IRequest.get(this, RequestPathConfig.G_CLOCK_MONTH_DETAILS, paramMap).execute1(new RequestListener() {
                @Override
                public void onSuccess(String response) {
                    ClockDateResponse result = GsonUtils.object(response, ClockDateResponse.class);
                    if (null != result) {
                        // Only code 10000 counts as success; any other code shows the server
                        // message in a centred toast.
                        if (!TextUtils.isEmpty(result.getCode()) && result.getCode().equals("10000")) {
                            // 保存出勤状态的时间
                            if (null != result.getData() && result.getData().size() > 0) {
                                // Each dateStr is parsed as yyyy-MM-dd; an unparseable entry is
                                // only logged and skipped, so with three entries of which one is
                                // bad, two days get dots.
                                for (int i = 0; i < result.getData().size(); i++) {
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date;
                                    try {
                                        date = sdf.parse(result.getData().get(i).getDateStr());
                                        CalendarDay day = CalendarDay.from(date);
                                        decoratorList.add(day);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The decorator copies decoratorList, so dates added to the list
                                // afterwards do not change it.
                                calendarView.addDecorator(new EventDecorator(decoratorList));
                            }
                        } else {
                            MSToast.showCenter(result.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                }
            });
        }
    }

    /**
     * 获取当前日的出勤记录
     */
    private void getDayDetails() {
        if (!TextUtils.isEmpty(userid)) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", userid);
            paramMap.put("dateStr", currentTime);
            IRequest.get(this, RequestPathConfig.G_CLOCK_DATE_DETAILS, paramMap).execute1(new RequestListener() {
                @Override
                public void onSuccess(String response) {
                    ClockDateDetailsResponse result = GsonUtils.object(response, ClockDateDetailsResponse.class);
                    if (null != result) {
                        // On code 10000, dataList takes the list resetData returns, keeping row
                        // clicks aligned with the rows on screen.
                        if (!TextUtils.isEmpty(result.getCode()) && result.getCode().equals("10000")) {
                            // 刷新当日出勤记录
                            dataList = mAdapter.resetData(result.getData());
                        } else {
                            if (!TextUtils.isEmpty(result.getMessage()))
                                MSToast.show(ClockRecordActivity.this, result.getMessage());
                            // A non-10000 code shows the message only when it is non-empty, then
                            // switches the adapter to its empty state.
                            mAdapter.setEmptyData();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // When the request fails, the rows of the day shown before are cleared.
                    dataList = mAdapter.resetData(null);
                    MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                }
            });
        }
    }

    /**
     * 日历标注样式装饰器
     */
    private class EventDecorator implements DayViewDecorator {// 红点
        private final int color;
        private final HashSet<CalendarDay> dates;

        public EventDecorator(Collection<CalendarDay> dates) {
            // Copies the dates into a HashSet so shouldDecorate is a hash lookup; CalendarDay
            // equality compares year, month and day.
            this.dates = new HashSet<>(dates);
            color = ContextCompat.getColor(ClockRecordActivity.this, R.color.bg_red);// 设置默认颜色
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Draws a dot of radius 8 in bg_red under each matching day.
            view.addSpan(new DotSpan(8, color));
        }
    }
}
