/*
 * Shows a month calendar above a list of agenda items for the selected day. initView binds the
 * views, and initData then registers the calendar listeners, titles the screen with today's month
 * and day, attaches the list adapter and sends two requests: one for today's items and one for the
 * days of the current month that have items. Each day selection retitles the screen, remembers the
 * year and reloads the list for that day. The month request marks its days on the calendar. The
 * title tap and the fold button both act on the calendar layout's expand and shrink state.
 */
package com.teldeto.newitem.yingyong.richeng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.leo.magic.annotation.RunOnIOThread;

import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ActionMonthResponse;
import com.teldeto.model.bean.ActionMonth_Model;
import com.teldeto.model.bean.AgendaResponse;
import com.teldeto.mylibrary.calendarview.Calendar;
import com.teldeto.mylibrary.calendarview.CalendarLayout;
import com.teldeto.mylibrary.calendarview.CalendarView;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.richeng.adapter.ScheduleDayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 日程首页
 */

public class ScheduleActivtiy extends BaseImmerBarActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, View.OnClickListener, CalendarView.OnCalendarLongClickListener{

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    CalendarView mCalendarView;
    RecyclerView mRecyclerView;
    /**
     * Gets a new list from each day request that succeeds; the list is empty when that day has no
     * items.
     */
    ScheduleDayAdapter scheduleDayAdapter;
    private CalendarLayout mCalendarLayout;
    /**
     * Holds the year of the last selected day, or the current year before any selection; a title
     * tap on the expanded calendar opens the year picker at this year.
     */
    private int mYear;
    //今天没有日程
    ImageView mIvZanwu;
    private ImageView mIvTianjia;
    /**
     * Fold button that toggles the calendar layout between expanded and shrunk.
     */
    private LinearLayout mLlZhedie;
    /**
     * Starts false with the calendar open. The fold button sets it from the layout's current
     * state before acting, so expanding from the title is taken into account.
     */
    private boolean isfolding;

    @Override
    protected void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mIvZanwu = (ImageView) findViewById(R.id.iv_zanwu);
        mIvTianjia = (ImageView) findViewById(R.id.iv_tianjia);
        mIvTianjia.setOnClickListener(this);
        mLlZhedie = (LinearLayout) findViewById(R.id.ll_zhedie);
        mLlZhedie.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarLongClickListener(this, false);
        mYear = mCalendarView.getCurYear();
        // This first title has month and day only, while titles set by onCalendarSelect also
        // include the year.
        mTvTitle.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        scheduleDayAdapter = new ScheduleDayAdapter(this);
        mRecyclerView.setAdapter(scheduleDayAdapter);
        //获取当前时间的日程
        getAction(DateUtils.getCurrentYMDTime());
        // The calendar marks come only from the month of the device clock at the time of this
        // call.
        getActionMonth();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a shrunk calendar only expands it; a tap while it is expanded opens
                // year selection at mYear.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_tianjia:
                //新增日程
                UIAppManager.start(this, ScheduleCreateActivity.class);
                break;
            case R.id.ll_zhedie:
                //折叠、展开
                isfolding = mCalendarLayout.isExpand();
                // Expanded goes to shrink and shrunk goes to expand, so each tap flips the state
                // once.
                if (isfolding) {
                    //折叠
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
                break;

        }
    }

    /**
     * Required by the listener interfaces; these callbacks do nothing here.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTvTitle.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        mYear = calendar.getYear();
        // Zero-pads month and day to build year-MM-dd; for example, month 3 and day 7 give
        // "-03-07", and values of 10 or more are appended unchanged.
        getAction(calendar.getYear() + "-" + (calendar.getMonth() < 10 ? ("0" + calendar.getMonth()) : calendar.getMonth()) + "-" + (calendar.getDay() < 10 ? ("0" + calendar.getDay()) : calendar.getDay()));
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    /**
     * Paging by year leaves mYear and the list unchanged; only onCalendarSelect updates them.
     */
    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    //获取某一天的日程
    @RunOnIOThread
    private void getAction(String data) {
        // A new list for each request, so items from the previously selected day are not carried
        // over; it stays empty when the day has no items.
        List action_models = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("actionTipTimeString", data);
        map.put("actionOpreateUserAccount", userid);
        // Sends the day string as actionTipTimeString together with the user account; the response
        // body is parsed as AgendaResponse.
        IRequest.get(this, "/xdapi/opreate/index.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String model) {
                AgendaResponse responseBean = GsonUtils.object(model, AgendaResponse.class);
                // A code other than "10000", or missing data, changes nothing, so the previous
                // list and visibility stay.
                if (responseBean.getCode().equals("10000") && responseBean.getData() != null) {
                    if (responseBean.getData().getActionData() != null && responseBean.getData().getActionData().size() > 0) {
                        //有日程
                        action_models.addAll(responseBean.getData().getActionData());
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mIvZanwu.setVisibility(View.GONE);
                    } else {
                        //没有日程
                        mRecyclerView.setVisibility(View.GONE);
                        mIvZanwu.setVisibility(View.VISIBLE);
                    }
                    //有无日程都要刷新列表
                    scheduleDayAdapter.setAction_models(action_models);

                }
            }

            @Override
            public void onError(String msg) {
                //没有日程
                mRecyclerView.setVisibility(View.GONE);
                mIvZanwu.setVisibility(View.VISIBLE);
            }
        });
    }

    //获取一个月份下的日程
    @RunOnIOThread
    private void getActionMonth() {
        // Formats the current date as a four-digit year, a dash and a two-digit month, which is
        // the monthStr the server is sent.
        String formatTime = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        Map<String, String> params = new HashMap<>();
        params.put("actionOpreateUserAccount", userid);
        params.put("monthStr", formatTime);
        // Keyed by the toString of the Calendar built for each entry; it is passed to the calendar
        // view only after the loop finishes.
        Map<String, Calendar> map = new HashMap<>();

        IRequest.get(this, "/xdapi/act/getActItemByMonth.action", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String model) {
                ActionMonthResponse responseBean = GsonUtils.object(model, ActionMonthResponse.class);
                if (responseBean.getCode().equals("10000")) {
                    if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                        for (int i = 0; i < responseBean.getData().size(); i++) {
                            // Year, month and day are each parsed separately from the same entry's
                            // dateStr.
                            int year = DateUtils.getYear(((ActionMonth_Model) responseBean.getData().get(i)).getDateStr());
                            int month = DateUtils.getMonth(((ActionMonth_Model) responseBean.getData().get(i)).getDateStr());
                            int day = DateUtils.getDay(((ActionMonth_Model) responseBean.getData().get(i)).getDateStr());
                            // Builds the same day's Calendar twice, once for its string key and
                            // once as the value; each mark uses the fixed color 0xFF006AFF and a
                            // single space as its scheme text.
                            map.put(getSchemeCalendar(year, month, day, 0xFF006AFF
                                    , " ").toString(), getSchemeCalendar(year, month, day, 0xFF006AFF
                                    , " "));
                        }
                        // Called once per successful response, and only when the data list is not
                        // empty.
                        mCalendarView.addSchemeDate(map);
                    }
                } else {
                    // A non-success code shows the server message; a transport error in onError is
                    // ignored.
                    MSToast.show(responseBean.getMessage());
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Builds a standalone Calendar value that serves only as a scheme mark for one day.
     */
    final Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_schedule_home;
    }
}
