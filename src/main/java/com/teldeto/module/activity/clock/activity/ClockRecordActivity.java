/*
 * Shows one user's check-in records: a month calendar puts a red dot under each day that has
 * records, and a list below shows the selected day's entries. initData sets currentTime to today's
 * date part, sets up the toolbar, calendar and list, then sends the month-summary request and the
 * day-details request. Picking a date writes it into currentTime and repeats the day request, and
 * tapping an entry's content opens ClockDetailsActivity with that record's id and type. Both
 * requests return early when userid is empty; their results land in decoratorList and dataList.
 */
package com.teldeto.module.activity.clock.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ClockDateDetailsModel;
import com.teldeto.model.response.ClockDateDetailsResponse;
import com.teldeto.model.response.ClockDateResponse;
import com.teldeto.module.activity.clock.adapter.ClockRecordAdapter;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 打卡记录
 */
public class ClockRecordActivity extends BaseImmerBarActivity {

    private Toolbar mToolBar;
    private MaterialCalendarView calendarView;
    private TextView tv_tetter;
    private RecyclerView rv_clock_record;

    private ClockRecordAdapter mAdapter;
    /**
     * Selected day as a yyyy-MM-dd string; getDayDetails sends it as dateStr.
     */
    String currentTime;

    /**
     * Mirrors the adapter's rows so a clicked position can be mapped back to its record; it is
     * replaced as a whole, never edited in place.
     */
    private List<ClockDateDetailsModel> dataList = new ArrayList<>();
    /**
     * Days that have records, built by getMonthDetails and passed to EventDecorator.
     */
    private List<CalendarDay> decoratorList = new ArrayList<>();


    @Override
    protected int setContentView() {
        return R.layout.activity_clock_record;
    }

    @Override
    protected void initView() {
        super.initView();

        mToolBar = findViewById(R.id.toolbar);
        calendarView = findViewById(R.id.calendarView);
        tv_tetter = findViewById(R.id.tv_tetter);
        rv_clock_record = findViewById(R.id.rv_clock_record);
    }

    @Override
    protected void setListener() {
        // mAdapter is assigned only in initRecyclerView, so this method needs initData to have run
        // first. The calendar keeps one date listener, so this one works only if it is set after
        // the empty listener that initMaterialCalendarView installs.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                //选中日期
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.getDefault());
                // Formats the picked day in the same yyyy-MM-dd form that initData takes from the
                // current time, so both feed the same dateStr parameter.
                currentTime = simpleDateFormat.format(date.getDate());
                tv_tetter.setText(DateUtils.getMonthDayAndWeek(currentTime));
                getDayDetails(); //获取选中的日期详情信息
            }
        });

        //item点击
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {

            }

            @Override
            public void OnItemChildClickListener(View view, int position) {
                // getAdapterPosition can return -1 while a layout is pending, and dataList can be
                // shorter than the rows on screen. This check stops both cases from reaching
                // dataList.get.
                if (position > -1 && dataList.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    bundle.putInt("type", dataList.get(position).getRecordType());
                    UIAppManager.start(ClockRecordActivity.this, ClockDetailsActivity.class, bundle);

                }
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // Keeps the part before the first space, which assumes getCurrentTime puts the date first
        // and separates it from the time with a space.
        currentTime = DateUtils.getCurrentTime().split(" ")[0];
        tv_tetter.setText(DateUtils.getMonthDayAndWeek(currentTime));
        initToolBar();
        initMaterialCalendarView();
        initRecyclerView();
        getMonthDetails(); //获取打卡概括
        getDayDetails(); //获取当日打卡详情
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        mToolBar.setTitle("");
        TextView toolbar_title = mToolBar.findViewById(R.id.tv_title);
        toolbar_title.setText(getString(R.string.title_clock_record_));
        setSupportActionBar(mToolBar);

        // setSupportActionBar was called just above, so getSupportActionBar returns this toolbar
        // here.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 初始化 MaterialCalendarView
     */
    private void initMaterialCalendarView() {
        calendarView.setTopbarVisible(false);
        calendarView.setTileHeightDp(36);
        calendarView.setShowOtherDates(7);
        Calendar calendar = Calendar.getInstance();
        // Preselects today so the calendar highlight matches the currentTime set in initData.
        calendarView.setSelectedDate(calendar.getTime());

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
            }
        });

        // Lets the calendar's height follow the number of week rows in the month shown.
        calendarView.setDynamicHeightEnabled(true);
    }


    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        rv_clock_record.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list's size does not depend on its contents, so RecyclerView can skip relayout of
        // the parent when items change.
        rv_clock_record.setHasFixedSize(true);
        rv_clock_record.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ClockRecordAdapter(this, rv_clock_record);
        rv_clock_record.addItemDecoration(new DividerItemDecoration(
                this, 1,
                ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        rv_clock_record.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: //返回
                finish();
                break;
        }
        // Home finishes the screen; other items still go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取月份打卡概括
     */
    private void getMonthDetails() {
        // userid is an inherited field; with no user, neither request is sent and the calendar and
        // list stay empty.
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("userId", userid);
        //当前月份
        String month = DateUtils.getCurrentTime().split(" ")[0];
        param.put("monthStr", month);

        IRequest.get(this, "/teldetoCellPhone/setup/checkin/getCheckinByMonthStr", param)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        ClockDateResponse res = GsonUtils.object(response,
                                ClockDateResponse.class);

                        // Only code "10000" counts as success; any other code, or a response Gson
                        // cannot parse, leaves the calendar without dots.
                        if (res != null && !TextUtils.isEmpty(res.getCode()) &&
                                res.getCode().equals("10000")) {
                            if (res.getData() != null && res.getData().size() > 0) {
                                for (int i = 0; i < res.getData().size(); i++) {
                                    //String -> Date
                                    SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        CalendarDay calendarDay = CalendarDay.from(sdfs.parse(res.getData().get(i).getDateStr().toString()));
                                        // Entries are appended and the list is never cleared, so a
                                        // repeated call adds the same days again. EventDecorator's
                                        // set removes those duplicates.
                                        decoratorList.add(calendarDay);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                //有打卡记录的
                                calendarView.addDecorator(new EventDecorator(decoratorList));
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }

    /**
     * 获取当日打卡详情
     */
    private void getDayDetails() {
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("userId", userid);
        param.put("dateStr", currentTime);

        IRequest.get(this, "/teldetoCellPhone/setup/checkin/getCheckinByDateStr", param)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        ClockDateDetailsResponse res = GsonUtils.object(response,
                                ClockDateDetailsResponse.class);

                        // When the response cannot be parsed, res is null and both the list and
                        // dataList keep their previous contents.
                        if (res != null) {
                            if (!TextUtils.isEmpty(res.getCode()) &&
                                    res.getCode().equals("10000")) {
                                // resetData's return value becomes dataList, which keeps click
                                // positions lined up with the rows the adapter now shows.
                                dataList = mAdapter.resetData(res.getData());

                            } else {
                                // A non-success code shows the server message when there is one
                                // and empties the list.
                                if (!TextUtils.isEmpty(res.getMessage())) {
                                    MSToast.show(ClockRecordActivity.this,
                                            res.getMessage());
                                }
                                mAdapter.setEmptyData();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // A failed request clears both dataList and the list, so no stale record
                        // can be opened.
                        dataList = new ArrayList<>();
                        mAdapter.setEmptyData();
                    }
                });
    }

    /**
     * 用于控制日期显示
     */
    private class EventDecorator implements DayViewDecorator {

        private int color;
        private HashSet<CalendarDay> dates;

        public EventDecorator(Collection<CalendarDay> dates) {
            this.dates = new HashSet<>(dates);
            this.color = ContextCompat.getColor(ClockRecordActivity.this, R.color.bg_red);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new DotSpan(8, color));
        }
    }

    /**
     * 打卡背景
     */
    private class ClockDecorator implements DayViewDecorator {
        private final Drawable drawable;

        public ClockDecorator() {
            drawable = ContextCompat.getDrawable(ClockRecordActivity.this, R.drawable.circle_clock_bg);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return true;
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.setBackgroundDrawable(drawable);
        }
    }
}
