/*
 * Shows a calendar with the schedule items of one chosen day listed below it. At start it marks
 * the days of the device's current month that have items, then loads a day's list; every date
 * selection and every resume loads the list again for the date held in yyymmdd. The title shows
 * the selected date. Tapping the title expands the calendar layout, or opens year selection if the
 * layout is already expanded. Tapping a list row opens the details screen, and the add icon opens
 * the creation screen.
 */
package com.teldeto.enterprisep.newitem.yingyong.richeng;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestCode;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ActionMonthResponse;
import com.teldeto.enterprisep.model.bean.AgendaResponse;
import com.teldeto.enterprisep.model.response.Action_Model;
import com.teldeto.enterprisep.module.activity.agenda.Action_New_Activity;
import com.teldeto.enterprisep.module.activity.agenda.AgendaDetailsActivity;
import com.teldeto.enterprisep.mylibrary.calendarview.Calendar;
import com.teldeto.enterprisep.mylibrary.calendarview.CalendarLayout;
import com.teldeto.enterprisep.mylibrary.calendarview.CalendarView;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.richeng.adapter.ScheduleDayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScheduleActivtiy extends BaseImmerBarActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarLongClickListener {
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private CalendarView mCalendarView;
    private RecyclerView mRecyclerView;
    private CalendarLayout mCalendarLayout;
    private ImageView mIvZanwu;
    private ImageView mIvTianjia;
    private LinearLayout mLlZhedie;
    /**
     * Replaced by a new empty list on every getAction call. Response callbacks compare their own
     * list with this field to drop replies to requests that have been superseded. The row click
     * handler also reads it to find an item's actionId.
     */
    private List<Action_Model> action_models;
    /**
     * Written only by the collapse toggle, from the layout's state just before it shrinks or
     * expands.
     */
    private boolean isfolding;
    /**
     * Date whose items are listed. It is sent as actionTipTimeString, and onResume reloads the
     * list for it.
     */
    private String yyymmdd;
    /**
     * Year that the title tap passes to the year selection layout; it follows the last selected
     * date.
     */
    private int mYear;
    private ScheduleDayAdapter scheduleDayAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_schedule_home;
    }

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
        mTvTitle.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        scheduleDayAdapter = new ScheduleDayAdapter(this);
        mRecyclerView.setAdapter(scheduleDayAdapter);
        // onResume reads this field to load the list, so it has to hold a date before the first
        // resume.
        yyymmdd = DateUtils.getCurrentYMDTime();
        // Marks only the month of the device clock, not whatever month the calendar is later
        // scrolled to.
        getActionMonth();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here lets the list reflect items added or changed on the details or creation
        // screens once they close.
        getAction(yyymmdd);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the layout is collapsed, the first tap only expands it; a second tap is
                // needed to reach year selection.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
            }
        });
        scheduleDayAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // action_models is emptied as soon as a new request starts, so a tap while that
                // fetch is pending sees size 0 and does nothing.
                if (position < action_models.size() && action_models.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("actionId", action_models.get(position).getActionId());
                    intent.setClass(ScheduleActivtiy.this, AgendaDetailsActivity.class);
                    startActivityForResult(intent, RequestCode.AGENDA_AGENDA_DETAILS);
                }
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

            @Override
            public void OnItemChildClickListener(View view, int position) {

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
                Intent intent = new Intent();
                intent.setClass(this, Action_New_Activity.class);
                startActivity(intent);
                break;
            case R.id.ll_zhedie:
                // Taken from the layout's current state, so an expansion from the title counts too.
                isfolding = mCalendarLayout.isExpand();
                // A true value means the calendar is currently expanded, so it is shrunk;
                // otherwise it is expanded.
                if (isfolding) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTvTitle.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        mYear = calendar.getYear();
        // Month and day are zero-padded to two digits, so month 9 and day 12 give "-09-12", while
        // 11 stays "11".
        yyymmdd = calendar.getYear() + "-" + ((calendar.getMonth() < 10) ? "0" + calendar.getMonth() : calendar.getMonth()) + "-" + ((calendar.getDay() < 10) ? "0" + calendar.getDay() : calendar.getDay());
        getAction(yyymmdd);
    }

    private void getAction(String date) {
        // A fresh list per call, captured by the callbacks. If date A is selected and then date B,
        // A's reply holds list_A while action_models is already list_B, so that reply is ignored.
        final List<Action_Model> list = new ArrayList<>();
        action_models = list;
        Map<String, String> map = new HashMap<>();
        map.put("actionTipTimeString", date);
        map.put("actionOpreateUserAccount", userid);
        IRequest.get(this, "/xdapi/opreate/index.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // Ignores a reply whose request has been superseded, so the list and the views are
                // left to the latest request.
                if (list != action_models) {
                    return;
                }
                AgendaResponse bean = GsonUtils.object(result, AgendaResponse.class);
                // If the code is not "10000" or the data is null, both the views and the adapter
                // are left as they were.
                if (bean.getCode().equals("10000") && bean.getData() != null) {
                    if (bean.getData().getActionData() != null && bean.getData().getActionData().size() > 0) {
                        action_models.addAll(bean.getData().getActionData());
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mIvZanwu.setVisibility(View.GONE);
                        // The adapter gets the same list instance that the click handler indexes,
                        // so row positions match.
                        scheduleDayAdapter.setAction_models(action_models);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        mIvZanwu.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (list != action_models) {
                    return;
                }
                // A failed request is shown the same way as a day with no items.
                mRecyclerView.setVisibility(View.GONE);
                mIvZanwu.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onYearChange(int year) {

    }

    private void getActionMonth() {
        Date datetime = new Date();
        // The pattern gives year and month only, with the month zero-padded, which is the form
        // sent as monthStr.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        String monthStr = format.format(datetime);
        Map<String, String> params = new HashMap<>();
        params.put("actionOpreateUserAccount", userid);
        params.put("monthStr", monthStr);
        // Keyed by each Calendar's toString(), so several entries for the same day collapse into
        // one mark.
        final Map map = new HashMap();
        IRequest.get(this, "/xdapi/act/getActItemByMonth.action", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ActionMonthResponse bean = GsonUtils.object(result, ActionMonthResponse.class);
                if (bean.getCode().equals("10000")) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            int year = DateUtils.getYear(bean.getData().get(i).getDateStr());
                            int month = DateUtils.getMonth(bean.getData().get(i).getDateStr());
                            int day = DateUtils.getDay(bean.getData().get(i).getDateStr());
                            // Two equal Calendar objects are built: one only for its string key,
                            // the other stored as the value. 0xFF006AFF is an opaque ARGB color,
                            // and the scheme text is a single space.
                            map.put(getSchemeCalendar(year, month, day, 0xFF006AFF, " ").toString(), getSchemeCalendar(year, month, day, 0xFF006AFF, " "));
                        }
                        // The marks are added in one call after the loop, not day by day.
                        mCalendarView.addSchemeDate(map);
                    }
                } else {
                    // On a non-"10000" code, shows the server's message and adds no marks.
                    MSToast.show(bean.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On a failed request no days are marked and only this notice is shown.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    /**
     * Builds a Calendar carrying a date together with a scheme color and scheme text;
     * addSchemeDate uses these to mark days that have items.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
}
