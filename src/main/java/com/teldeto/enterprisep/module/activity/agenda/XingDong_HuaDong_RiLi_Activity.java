/*
 * Shows a single-select month calendar headed by the chosen date and a clock time, and turns a
 * tapped day into a "yyyy-MM-dd HH:mm" string for a time picker. onCreate binds the views and
 * wires the listeners, then initData seeds the calendar with today and sets the header text. The
 * arrow buttons move selectDate by one month through currentCalendar and yuemo, which keeps the
 * remembered selectDay when the target month is long enough. A day tap stores the date in
 * Appstore.rili_xuanze_riqi and opens AgendaSelectTimeActivity with request code 1225.
 * onActivityResult passes that screen's "data" extra back to this screen's caller and finishes.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.Appstore;
import com.teldeto.enterprisep.module.activity.agenda.widget.RiliCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 行动安排  安排活动 日历
 */
public class XingDong_HuaDong_RiLi_Activity extends Activity implements View.OnClickListener {

    private TextView calendarCenter;
    private RiliCalendarView calendar;
    private SimpleDateFormat format;
    private String riqi;
    /**
     * Scratch calendar shared by the tap handler, the arrow handlers and yuemo; yuemo reads its
     * year and month after an arrow has moved it.
     */
    private Calendar currentCalendar;
    private Date selectDate;
    /**
     * Day of month of the last tapped day, or today at start. The arrows never update it, so
     * stepping from day 31 through a 30-day month lands on 31 again in the next 31-day month.
     */
    private int selectDay;
    private ImageButton calendarLeft,calendarRight;
    private final int index=-1;
    private final boolean is_from_xingdong_yanshi = false ;
    String[] riqi_yueFen = null;
    private String shijian = null;
    /**
     * Number of months ahead of the starting month. The left arrow only acts while this is above
     * zero, so the view never steps back before the month it opened on.
     */
    private int shanggeyue =  0;

    /**
     * Parses a "yyyy-MM-dd" string. Returns null for null or empty input and for text that fails
     * to parse.
     */
    public static Date ConverToDate(String strDate) {
        if(!TextUtils.isEmpty(strDate)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            try {
                return formatter.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String ConverToString(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_xingdong_huadong_rili);
        findIDs();
        setListener();
        initData();
    }


    public void findIDs(){
        calendarCenter = (TextView) findViewById(R.id.calendarCenter);
        calendar = (RiliCalendarView)findViewById(R.id.calendar);
        calendarLeft = (ImageButton)findViewById(R.id.calendarLeft);
        calendarRight = (ImageButton)findViewById(R.id.calendarRight);
    }

    public void initData(){
        //获取当前时间
        Calendar nowCalendar=Calendar.getInstance();
        int hour = nowCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = nowCalendar.get(Calendar.MINUTE);
        getTimeInZhengDian(hour,minute,nowCalendar);
        // shijian is fixed here and reused in every header update and in the string sent to the
        // time picker.
        shijian = new SimpleDateFormat("HH:mm").format(nowCalendar.getTime());
        //为Button添加事件监听
        setListener();
        calendar.setSelectMore(false); //单选

        format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting and then parsing today drops the time of day, so the calendar receives
            // midnight of the current day.
            Date date = format.parse(format.format(new Date()));
            //设置日期
            calendar.setCalendarData(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // riqi  如 “2016-6-9  ”
        riqi = calendar.getYearAndmonth();

        //获取当前年份和月份
        riqi_yueFen = riqi.split("-");

        //将数据传递给全局变量里面
        Appstore.rili_xuanze_riqi = calendar.getYearAndmonth();
        // getYearAndmonth must return three '-'-separated parts, because index 2 is read here.
        riqi = riqi_yueFen[0]+"年"+riqi_yueFen[1]+"月"+riqi_yueFen[2]+"日";

        // selectDate and selectDay start at the current moment; the arrows step from here until a
        // day is tapped.
        currentCalendar = Calendar.getInstance();
        selectDate = new Date();
        selectDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        //展示为 yyyy年mm月dd日 HH:mm
        calendarCenter.setText(riqi+"   "+shijian);


    }

    public void setListener(){
        calendarLeft.setOnClickListener(this);
        calendarRight.setOnClickListener(this);

        //监听所选中的日期
        calendar.setOnItemClickListener(new RiliCalendarView.OnItemClickListener() {


            @Override
            public void OnItemClick(Date fromDate, Date endDate, Date startDate, boolean isSelectMore) {
                // Only startDate is used; with single-select mode set in initData, it is the
                // tapped day.
                selectDate = startDate;
                currentCalendar.setTime(selectDate);
                selectDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

                String selectdate = format.format(startDate);
                String[] split = selectdate.split("-");
                Appstore.rili_xuanze_riqi = format.format(startDate);

                riqi = split[0]+"年"+split[1]+"月"+split[2]+"日";

                calendarCenter.setText(riqi+"   "+shijian);

                //将选中的转变为 “2016-06-15 hh:mm”这种格式的时间数据
                riqi = split[0]+"-"+split[1]+"-"+split[2];
                // The picker receives the zero-padded date from format, a space, then the fixed
                // shijian.
                String agenda_time = riqi + " "+ shijian;
                //跳转到选择时间页面
                Intent intent_rili = new Intent();
                intent_rili.putExtra("data", agenda_time);
                intent_rili.setClass(XingDong_HuaDong_RiLi_Activity.this, AgendaSelectTimeActivity.class);
                // The code 1225 ties this launch to the checks in onActivityResult.
                startActivityForResult(intent_rili,1225);

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.calendarLeft://上一个月
                if(shanggeyue>0){
                    shanggeyue-=1;
                    calendarLeft.setImageResource(R.mipmap.rili_zuojiantou);
                    // Steps from selectDate rather than from the day on screen; yuemo then decides
                    // which day of the previous month becomes selected.
                    currentCalendar.setTime(selectDate);
                    currentCalendar.add(Calendar.MONTH, -1);
                    selectDate = yuemo(false,currentCalendar.getTime());
                    String clickLeftMonth = calendar.clickLeftMonth(selectDate);
                    String[] split1 = clickLeftMonth.split("-");
                    riqi = split1[0]+"年"+split1[1]+"月"+split1[2]+"日";
                    calendarCenter.setText(riqi+" "+shijian);
                }
                // Back at the starting month the arrow image is cleared; clicks still arrive but
                // do nothing while the count is 0.
                if(shanggeyue == 0){
                    calendarLeft.setImageBitmap(null);
                }
                break;
            case R.id.calendarRight ://下一个月
                // There is no upper limit, and each press adds one step that the left arrow can
                // later spend.
                shanggeyue+=1;
                if(shanggeyue>0){
                    calendarLeft.setImageResource(R.mipmap.rili_zuojiantou);
                }
                currentCalendar.setTime(selectDate);
                currentCalendar.add(Calendar.MONTH, 1);
                selectDate = yuemo(true,currentCalendar.getTime());
                String clickRightMonth = calendar.clickRightMonth(selectDate);
                String[] split2 = clickRightMonth.split("-");
                riqi = split2[0]+"年"+split2[1]+"月"+split2[2]+"日";
                calendarCenter.setText(riqi+" "+shijian);
                break;

            default:
                break;
        }

    }


    private void getTimeInZhengDian(int hour, int minute, Calendar tiem_calendar) {
        if(minute<50){
            int a= minute/5;
            int b= minute%5;
        }else {
            if(minute>=55){//55-59
                if(hour<23){
                    hour = hour+1;
                }
            }
        }

        tiem_calendar.set(Calendar.HOUR_OF_DAY, hour);
        tiem_calendar.set(Calendar.MINUTE,minute);
    }


    /**
     * Picks the day in the month currentCalendar has just moved to. It returns selectDay when that
     * month has enough days; otherwise it returns currentDate, which Calendar.add has already
     * clamped to the month's last day. Example: with selectDay 31, moving into a 30-day month
     * gives 31 > 30, so the clamped day 30 is returned. Moving into a 31-day month rebuilds
     * year-month-31 through ConverToDate.
     */
    public Date yuemo(boolean isNext,Date currentDate){
        String curent = currentCalendar.get(Calendar.YEAR)+"-"+(currentCalendar.get(Calendar.MONTH)+1);
        int tianshu = tianshu(curent);
        if(selectDay>tianshu){
            return currentDate;
        }
        return ConverToDate(currentCalendar.get(Calendar.YEAR)+"-"+(currentCalendar.get(Calendar.MONTH)+1)+"-"+selectDay);
    }

    /**
     * Returns the number of days in the month of a "year-month" string. If parsing fails, the
     * calendar keeps the current moment and the current month's length is returned.
     */
    public int tianshu(String date){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //将选择的时间返回给上一页面
        if(requestCode == 1225  && resultCode == Activity.RESULT_OK && data!= null ){
            String time = data.getStringExtra("data");
            Intent intent = new Intent();
            intent.putExtra("data", time);
            setResult(Activity.RESULT_OK, intent);
            XingDong_HuaDong_RiLi_Activity.this.finish();

        }
        //点击了取消的操作 相当于按了活动日历的回退
        if(requestCode == 1225  && resultCode == Activity.RESULT_CANCELED){
            // Cancelling the picker also closes the calendar, which then returns the default
            // RESULT_CANCELED.
            finish();
        }

    }
}
