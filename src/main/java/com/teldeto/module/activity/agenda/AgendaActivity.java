/*
 * Shows a month calendar that marks the days having activities, and below it the plans and actions
 * of the selected day. initData sets today as current_time, sets up the title bar, calendar and
 * list, empties decoratorList, then requests the day's items and the marked dates of the month.
 * Picking a date updates current_time and reloads the list. The same day is reloaded in onResume
 * and after returning from the task or detail screens. List rows are either AgendaTask_Model or
 * Action_Model, and a tap opens TaskActivity or AgendaDetailsActivity depending on the type.
 */
package com.teldeto.module.activity.agenda;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ActionMonthResponse;
import com.teldeto.model.bean.ActionMonth_Model;
import com.teldeto.model.bean.AgendaResponse;
import com.teldeto.model.response.Action_Model;
import com.teldeto.model.response.AgendaTask_Model;
import com.teldeto.module.activity.agenda.adapter.AgendaAdapter;
import com.teldeto.module.activity.agenda.widget.CalendarSelectorDecorator;
import com.teldeto.module.activity.agenda.widget.EventDecorator;
import com.teldeto.module.activity.task.TaskActivity;
import com.teldeto.newitem.base.BaseImmerBarActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @dw 日程
 */
public class AgendaActivity extends BaseImmerBarActivity implements OnDateSelectedListener, OnMonthChangedListener, AgendaAdapter.OnItemClickListener, View.OnClickListener {
    static final int AGENDA_TAG = 1; // 日程标识
    static final int AGENDA_MONTH_TAG = 2; // 月日程标识
    public MaterialCalendarView calendarView;
    private TitleBarUI titleBar;
    private RecyclerView rv_agenda;
    private AgendaAdapter mAdapter;
    private List<Object> dataList;
    private LinearLayoutManager mLayoutManage;
    private List<CalendarDay> decoratorList;
    /**
     * Holds the selected day in yyyy-MM-dd form. Every reload of the list uses it, so coming back
     * to this screen shows the chosen day rather than today.
     */
    private String current_time;
    private FloatingActionButton fab_add;
    private boolean isupdate = false; //是否更新日历展示数据

    @Override
    protected void initView() {
        super.initView();
        titleBar = findViewById(R.id.agenda_titlebar);
        calendarView = findViewById(R.id.calendarView);
        rv_agenda = findViewById(R.id.rv_agenda);
        fab_add = findViewById(R.id.fab_add);
    }


    @Override
    public void initData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        current_time = formatter.format(curDate);

        initTitileBar();
        initMaterialCalendarView();
        initRecyclerView();

        // decoratorList must exist before getActionMonth runs, because its success callback adds
        // to the list without a null check.
        clearData();
        getAction(current_time);
        getActionMonth();

    }

    private void initTitileBar() {
        titleBar.setLeftImageResources(R.mipmap.fanhui);
        // The +1 turns the zero-based month of CalendarDay into the number shown, so month 0 is
        // written as 1月.
        titleBar.setZhongjianText(calendarView.currentMonth.getYear() + "年" + (calendarView.currentMonth.getMonth() + 1) + "月");
        titleBar.setRightTextcolor("标签库", getResources().getColor(R.color.lvse));
    }

    private void initMaterialCalendarView() {
        //设置日历选中样式
        calendarView.addDecorators(new CalendarSelectorDecorator(this));
        //隐藏默认头部信息
        calendarView.setTopbarVisible(false);
        //显示其他月份的日期
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        //设置滑动事件监听：月份滑动
        calendarView.setOnMonthChangedListener(this);
        //设置滑动事件监听：日期点选
        calendarView.setOnDateChangedListener(this);
        //禁止高度滑动使用
        calendarView.setDynamicHeightEnabled(false);
        // Selecting today here makes the calendar highlight the same day that initData loads into
        // the list.
        Calendar instance = Calendar.getInstance();
        calendarView.setSelectedDate(instance.getTime());
    }

    private void initRecyclerView() {
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        rv_agenda.setLayoutManager(mLayoutManage);
        dataList = new ArrayList<>();
        mAdapter = new AgendaAdapter(this, dataList);
        mAdapter.setmOnItemClickListener(this);

        rv_agenda.addItemDecoration(new DividerItemDecoration(this, 1, getResources().getDrawable(R.drawable.divider_1dp)));
        rv_agenda.setAdapter(mAdapter);
    }


    @Override
    public void setListener() {
        titleBar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void youbian() {
                startActivity(new Intent(AgendaActivity.this, WodeBiaoqiankuActivity.class));
            }

            @Override
            public void zhongjian() {

            }
        });
        fab_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the picker screen without asking for a result, so onResume refreshes the list
            // when the user comes back.
            case R.id.fab_add:
                isupdate = true;
                Intent intent = new Intent();
                intent.setClass(this, Action_New_Activity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected flag is not checked, so every date event reloads the list for that date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        current_time = formatter.format(date.getDate());

        getAction(current_time);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Only the title changes when the user pages to another month; the day list and the marked
        // dates stay as they were.
        titleBar.setZhongjianText(date.getYear() + "年" + (date.getMonth() + 1) + "月");
    }

    /**
     * Marks the days of the month that contains the current system date, which is not necessarily
     * the month on screen. A code other than "10000" shows the server's message. A date that fails
     * to parse is skipped, and the others are still marked. All parsed days go into one
     * EventDecorator drawn in white.
     */
    private void getActionMonth() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        String month = s.format(new Date());

        Map<String, String> map = new HashMap<>();
        map.put("actionOpreateUserAccount", userid);
        map.put("monthStr", month);

        IRequest.get(this, "/xdapi/act/getActItemByMonth.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String data) {

                ActionMonthResponse actionMonthResponse = GsonUtils.object(data, ActionMonthResponse.class);
                if (actionMonthResponse.getCode().equals("10000")) {
                    if (actionMonthResponse.getData() != null && actionMonthResponse.getData().size() > 0) {
                        for (int i = 0; i < actionMonthResponse.getData().size(); i++) {
                            ActionMonth_Model actionMonth = actionMonthResponse.getData().get(i);

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                CalendarDay day = CalendarDay.from(simpleDateFormat.parse(actionMonth.getDateStr().toString()));
                                decoratorList.add(day);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }
                        calendarView.addDecorator(new EventDecorator(Color.WHITE, decoratorList));
                    }
                } else {
                    MSToast.show(AgendaActivity.this, actionMonthResponse.getMessage());
                }
            }

            @Override
            public void onError(String exception) {

            }
        });
    }

    /**
     * Loads the items of one day. dataList is cleared and refilled in place; it is the list object
     * given to the adapter in initRecyclerView. Plans are inserted at index 0 after the actions
     * are added, so they come first: two plans and three actions give plan, plan, action, action,
     * action. A non-success code or null data leaves the current rows as they are, and errors are
     * ignored.
     */
    private void getAction(String actionTipTimeString) {
        Map<String, String> map = new HashMap<>();
        map.put("actionTipTimeString", actionTipTimeString);
        map.put("actionOpreateUserAccount", userid);

        IRequest.get(this, "/xdapi/opreate/index.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                AgendaResponse xsResponse = GsonUtils.object(data, AgendaResponse.class);
                if (xsResponse.getCode().equals("10000")) {
                    if (xsResponse.getData() != null) {

                        dataList.clear();
                        if (xsResponse.getData().getActionData() != null && xsResponse.getData().getActionData().size() > 0) {
                            dataList.addAll(xsResponse.getData().getActionData());
                        }
                        if (xsResponse.getData().getPlanData() != null && xsResponse.getData().getPlanData().size() > 0) {
                            dataList.addAll(0, xsResponse.getData().getPlanData());
                        }

                        mAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onError(String exception) {

            }
        });
    }

    private void clearData() {
        // Reuses the list if it already exists, so a repeated call starts the markers from empty.
        if (decoratorList == null) {
            decoratorList = new ArrayList<>();
        } else {
            decoratorList.clear();
        }
    }


    @Override
    public void OnItemClickListener(View view, final int position) {
        // Rows are told apart by their runtime type. A task opens TaskActivity with its plan ID
        // and name under request 1230. An action opens AgendaDetailsActivity with its action ID
        // under request 1234. A row of any other type does nothing.
        Intent intent = new Intent();
        if (dataList.get(position) instanceof AgendaTask_Model) {
            AgendaTask_Model agendaTask_Model = (AgendaTask_Model) dataList.get(position);
            intent.setClass(this, TaskActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("planid", agendaTask_Model.getPlanId());
            bundle.putString("planname", agendaTask_Model.getPlanName());
            intent.putExtras(bundle);
            startActivityForResult(intent, 1230);
        }


        if (dataList.get(position) instanceof Action_Model) {
            intent.putExtra("actionId", ((Action_Model) dataList.get(position)).getActionId());
            intent.setClass(this, AgendaDetailsActivity.class);
            startActivityForResult(intent, 1234);
        }


    }


    @Override
    protected void onResume() {
        // Reloads the selected day each time the screen returns to the foreground, then sends the
        // "schedule" event to Umeng analytics.
        super.onResume();
        getAction(current_time);
        isupdate = false;

        MobclickAgent.onEvent(this, "schedule", "schedule");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A task screen causes a reload only when it returns RESULT_OK, while the detail screen
        // causes one for any result. Since onResume also reloads on return, the same day can be
        // requested twice.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1230 && resultCode == RESULT_OK) {
            getAction(current_time);
        }

        if (requestCode == 1234) {
            getAction(current_time);
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_agenda;
    }

}
