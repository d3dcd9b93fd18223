/*
 * Shows a month calendar above a list of the user's plans and actions for the selected day.
 * initData sets the query day to today, builds the calendar and list, empties the marker list and
 * fetches the dates in the current month that have items, which are then decorated on the
 * calendar. Tapping a day stores it in current_time and reloads the list. onResume and returns
 * from the detail screens also reload it. Plans come before actions in one mixed list, and a
 * tapped item opens TaskActivity for a plan or AgendaDetailsActivity for an action.
 */
package com.teldeto.enterprisep.module.activity.agenda;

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
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ActionMonthResponse;
import com.teldeto.enterprisep.model.bean.AgendaResponse;
import com.teldeto.enterprisep.model.response.Action_Model;
import com.teldeto.enterprisep.model.response.AgendaTask_Model;
import com.teldeto.enterprisep.module.activity.agenda.adapter.AgendaAdapter;
import com.teldeto.enterprisep.module.activity.agenda.widget.CalendarSelectorDecorator;
import com.teldeto.enterprisep.module.activity.agenda.widget.EventDecorator;
import com.teldeto.enterprisep.module.activity.task.TaskActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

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
 * 日程页面
 */
public class AgendaActivity extends BaseImmerBarActivity implements OnDateSelectedListener, OnMonthChangedListener, AgendaAdapter.OnItemClickListener, View.OnClickListener {

    static final int AGENDA_TAG = 1;
    static final int AGENDA_MONTH_TAG = 2;

    private TitleBarUI titleBar;
    public MaterialCalendarView calendarView;
    private RecyclerView rv_agenda;
    private FloatingActionButton fab_add;
    private LinearLayoutManager mLayoutManage;
    /**
     * Mixed list of AgendaTask_Model plans followed by Action_Model actions. It is the same
     * instance passed to the adapter, and it is cleared and refilled rather than replaced.
     */
    private List<Object> dataList;
    private AgendaAdapter mAdapter;
    /**
     * Days to decorate on the calendar. clearData creates or empties it, and that must happen
     * before getActionMonth adds to it.
     */
    private List<CalendarDay> decoratorList;
    /**
     * Selected day in yyyy-MM-dd form. It is set to today in initData and on each date tap, and
     * every getAction call sends it as the query day.
     */
    private String current_time;
    private boolean isupdate=false;


    @Override
    protected void initView() {
        super.initView();
        titleBar = (TitleBarUI) findViewById(R.id.agenda_titlebar);
        calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
        rv_agenda = (RecyclerView) findViewById(R.id.rv_agenda);
        fab_add = (FloatingActionButton) findViewById(R.id.fab_add);

    }

    @Override
    public void initData() {
        // Today's date becomes the starting query day, matching the day preselected in
        // initMaterialCalendarView.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        current_time = format.format(date);
        initTitileBar();
        initMaterialCalendarView();
        initRecyclerView();
        // clearData must run before getActionMonth, because the month callback adds to
        // decoratorList and would hit a null list otherwise.
        clearData();
        getActionMonth();
    }

    private void initTitileBar() {
        titleBar.setLeftImageResources(R.mipmap.fanhui_black);
        // The +1 turns the widget's zero-based month into the month shown in the title.
        titleBar.setZhongjianText(calendarView.getCurrentDate().getYear() + "年" + (calendarView.getCurrentDate().getMonth() + 1) + "月");
        titleBar.setRightTextcolor("标签库", getResources().getColor(R.color.lvse));
    }

    private void initMaterialCalendarView() {

        // Decorate the selected date
        calendarView.addDecorators(new CalendarSelectorDecorator(this));

        calendarView.setTopbarVisible(false);
        calendarView.setShowOtherDates(7);
        //标题更改
        calendarView.setOnMonthChangedListener(this);
        //天点击
        calendarView.setOnDateChangedListener(this);
        //自适应高度
        calendarView.setDynamicHeightEnabled(false);
        Calendar calendar = Calendar.getInstance();
        // Preselects today so the highlighted day matches the current_time value set in initData.
        calendarView.setSelectedDate(calendar.getTime());
    }

    private void initRecyclerView() {
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        rv_agenda.setLayoutManager(mLayoutManage);
        dataList = new ArrayList<>();
        mAdapter = new AgendaAdapter(this, dataList);
        mAdapter.setmOnItemClickListener(this);
        rv_agenda.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.divider_1dp)));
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
            public void zhongjian() {
            }

            @Override
            public void youbian() {
                // The right-hand title text opens WodeBiaoqiankuActivity.
                Intent intent=new Intent(AgendaActivity.this,WodeBiaoqiankuActivity.class);
                startActivity(intent);
            }

        });
        fab_add.setOnClickListener(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_agenda;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_add:
                isupdate=true;
                Intent intent=new Intent();
                intent.setClass(AgendaActivity.this,Action_New_Activity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The tapped day is reformatted with the same yyyy-MM-dd pattern as initData, so later
        // reloads from onResume and onActivityResult query this day.
        String dateStr = format.format(date.getDate());
        current_time = dateStr;
        getAction(current_time);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Paging to another month only changes the title text.
        titleBar.setZhongjianText(date.getYear() + "年" + (date.getMonth() + 1) + "月");
    }


    /**
     * 查询月日程tips
     */
    private void getActionMonth() {
        // The month sent is taken from the device clock in yyyy-MM form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Date date = new Date();
        String string = format.format(date);
        Map<String, String> map = new HashMap<>();
        map.put("actionOpreateUserAccount", userid);
        map.put("monthStr", string);
        IRequest.get(this, "/xdapi/act/getActItemByMonth.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ActionMonthResponse response = GsonUtils.object(result, ActionMonthResponse.class);
                // Code "10000" counts as success. Any other code shows the server's message in a
                // toast.
                if (response.getCode().equals("10000")) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                // Each dateStr is parsed as yyyy-MM-dd. An entry that fails to
                                // parse is logged and skipped, and the remaining entries are still
                                // marked.
                                CalendarDay dayOne = CalendarDay.from(simpleDateFormat.parse(response.getData().get(i).getDateStr()));
                                decoratorList.add(dayOne);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // One decorator covers every parsed day and is drawn with white.
                        calendarView.addDecorator(new EventDecorator(Color.WHITE, decoratorList));
                    }
                } else {
                    MSToast.show(AgendaActivity.this, response.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 查询该时间的所有动作或任务
     */
    private void getAction(String current_time) {

        Map<String, String> map = new HashMap<>();
        map.put("actionTipTimeString", current_time);
        map.put("actionOpreateUserAccount", userid);
        IRequest.get(this, "/xdapi/opreate/index.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                AgendaResponse response = GsonUtils.object(result, AgendaResponse.class);
                // The list is replaced only on a success code with data. Otherwise the items
                // already on screen stay.
                if (response.getCode().equals("10000") && null != response.getData()) {
                    dataList.clear();
                    if (response.getData().getActionData() != null && response.getData().getActionData().size() > 0) {
                        dataList.addAll(response.getData().getActionData());
                    }
                    if (response.getData().getPlanData() != null && response.getData().getPlanData().size() > 0) {
                        // Inserting at index 0 puts plans ahead of the actions already added. For
                        // example, two actions and one plan give [plan, action, action].
                        dataList.addAll(0, response.getData().getPlanData());
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    /**
     * 清除日历view带圆圈的数据
     */
    private void clearData() {
        // Creates the list on the first call and empties the same instance on later calls.
        if (decoratorList == null) {
            decoratorList = new ArrayList<>();
        } else {
            decoratorList.clear();
        }
    }


    /**
     * 点击响应事件
     */
    @Override
    public void OnItemClickListener(View view, int position) {

        Intent intent = new Intent();
        // The item's type picks the target. A plan opens TaskActivity with its id and name under
        // request 1230, and an action opens AgendaDetailsActivity with its actionId under request
        // 1234.
        if (dataList.get(position) instanceof AgendaTask_Model) {
            AgendaTask_Model model = (AgendaTask_Model) dataList.get(position);
            intent.setClass(AgendaActivity.this, TaskActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("planid", model.getPlanId());
            bundle.putString("planname", model.getPlanName());
            intent.putExtras(bundle);
            startActivityForResult(intent, 1230);
        }
        if (dataList.get(position) instanceof Action_Model) {
            intent.putExtra("actionId", ((Action_Model) dataList.get(position)).getActionId());
            intent.setClass(AgendaActivity.this, AgendaDetailsActivity.class);
            startActivityForResult(intent,1234);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the selected day each time the screen returns to the foreground, for example
        // after an action is created from the add button.
        getAction(current_time);
        isupdate=false;
        MobclickAgent.onEvent(AgendaActivity.this,"schedule","schedule");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from a plan reloads the list only when TaskActivity reports RESULT_OK. A return
        // from the action detail screen reloads it whatever the result code.
        if (requestCode == 1230 && resultCode == RESULT_OK) {
            getAction(current_time);
        }


        if (requestCode==1234){
            getAction(current_time);
        }
    }
}
