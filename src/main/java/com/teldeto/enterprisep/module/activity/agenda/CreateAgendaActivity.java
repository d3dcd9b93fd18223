/*
 * Builds and submits one new agenda entry, then schedules a local alarm for it. The launch extra
 * "type" picks the mode: 0 (or no extra) is System mode, which uses a client name and id from the
 * intent plus a tag picked from the grid; anything else is Custom mode, with a free-text name. The
 * reminder time comes from the one-hour button, from a time-selection screen (request 1223) or
 * from a calendar screen (request 1224). A repeat cycle other than single needs an end date from
 * the time picker. The fields actionTipTime, isRepeat, actEndTimes and ebbinghaus_flag are shared
 * by the listeners and ebbinghausInit, and AddAgenda reads them all, checks them and sends them
 * with a GET request.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ActionResultResponse;
import com.teldeto.enterprisep.model.bean.Appstore;
import com.teldeto.enterprisep.model.response.LableResponse;
import com.teldeto.enterprisep.model.response.Lable_Model;
import com.teldeto.enterprisep.module.activity.agenda.adapter.LableGradViewAdapter;
import com.teldeto.enterprisep.module.activity.agenda.service.AlarmManagerTool;
import com.teldeto.enterprisep.module.activity.agenda.widget.Custom_GridView;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in fields rather than in a saved bundle, so each selection listener writes
 * the field that AddAgenda later checks.
 */
public class CreateAgendaActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private TitleBarUI titleBar;
    private RelativeLayout ll_action_name;
    private TextView tv_name;
    private TextView tv_custom;
    private EditText et_custom_action;

    private LinearLayout ll_label;
    private Custom_GridView gv_lable;

    private TextView tv_remind_time;
    private RadioButton rb_hours;
    private RadioButton rb_today;
    private RadioButton rb_calendar;
    private RadioButton rb_single;
    private RadioButton rb_everyday;
    private RadioButton rb_weekly;
    private RadioButton rb_month;
    private RelativeLayout rl_ebbinghaus;
    private TextView tv_ebbinghaus_title;
    private TextView tv_ebbinghaus_btn;
    private TextView tv_ebbinghaus_data;
    private TextView tv_commit;
    /**
     * Either "System" or "Custom"; set in setContentView and read by initData, AddAgenda and the
     * success callback to choose the name format.
     */
    private String actionProp = "Custom";
    private String clientName;
    private String customerId;

    private TimePickerView timePicker;
    private List<Lable_Model> lableList;
    /**
     * Only ever assigned the literals "0" to "3"; AddAgenda passes it to Integer.parseInt for the
     * alarm, which relies on that.
     */
    private String isRepeat = "0";//0.单次  1.每日  2.每周    3.每月

    static final int CREATE_AGENDA = 2;//新建日程
    static final int CREATE_AGENDA_LABLE = 1;//我的标签库
    private LableGradViewAdapter mAdapter;

    private String actionPlanName;
    private String actionPlanType;
    /**
     * Written only by the time picker's select callback; AddAgenda requires it when isRepeat is
     * "1", "2" or "3".
     */
    private String actEndTimes;//截止时间 yyyy-MM-dd
    /**
     * Parsed by ebbinghausInit with the pattern "yyyy-MM-dd HH:mm:ss", so any value returned by
     * the time or calendar screens must use that layout for the Ebbinghaus text to update.
     */
    private String actionTipTime;
    private int ebbinghaus_flag = 0;//艾宾浩斯遗忘曲线原理  0为关  1为开

    /**
     * AddAgenda ignores a commit tap that comes less than this many milliseconds after the last
     * one it accepted.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击间隔
    /**
     * Joins the client name and the tag name in the System-mode actionPlanName sent to the server.
     */
    private String SPLIT = "_y_";

    @Override
    public int setContentView() {
        // The mode is fixed here, and initData reads actionProp afterwards to choose which rows to
        // show. The extra keys are used as spelled.
        if(getIntent().getIntExtra("type",0)==0){
            actionProp="System";
            clientName=getIntent().getStringExtra("cilent_name");
            customerId=getIntent().getStringExtra("cilent_id");
        }else{
            actionProp="Custom";
        }
        return R.layout.activity_createaction;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar = (TitleBarUI) findViewById(R.id.createaction_titlebar);
        ll_action_name = (RelativeLayout) findViewById(R.id.ll_action_name);
        tv_name =  findViewById(R.id.tv_name);
        tv_custom =  findViewById(R.id.tv_custom);
        et_custom_action =  findViewById(R.id.et_custom_action);
        ll_label =  findViewById(R.id.ll_label);
        gv_lable =  findViewById(R.id.gv_lable);
        tv_remind_time =  findViewById(R.id.tv_remind_time);
        rb_hours =  findViewById(R.id.rb_hours);
        rb_today =  findViewById(R.id.rb_today);
        rb_calendar =  findViewById(R.id.rb_calendar);
        rb_single =  findViewById(R.id.rb_single);
        rb_everyday =  findViewById(R.id.rb_everyday);
        rb_weekly =  findViewById(R.id.rb_weekly);
        rb_month =  findViewById(R.id.rb_month);
        rl_ebbinghaus =  findViewById(R.id.rl_ebbinghaus);
        tv_ebbinghaus_title =  findViewById(R.id.tv_ebbinghaus_title);
        tv_ebbinghaus_btn =  findViewById(R.id.tv_ebbinghaus_btn);
        tv_ebbinghaus_data =  findViewById(R.id.tv_ebbinghaus_data);
        tv_commit =  findViewById(R.id.tv_commit);
    }

    @Override
    public void initData() {
        initTitleBar();
        initTimePicker();
        // Custom mode hides the tag grid and the client row and shows the free-text field. The
        // grid is still set up and tags are still requested in both modes.
        if(actionProp.equals("Custom")){
            ll_label.setVisibility(View.GONE);
            ll_action_name.setVisibility(View.GONE);
            et_custom_action.setVisibility(View.VISIBLE);
        }else{
            // Only the client name is shown in System mode; customerId is kept for the request
            // map.
            if(!TextUtils.isEmpty(clientName))
                tv_name.setText(clientName.toString());
        }
        initGridView();
        requestLable();

    }

    @Override
    public void setListener() {

        // The reminder buttons use click listeners while the repeat buttons use check-change
        // listeners, so a repeat choice reacts whenever its state turns on, even when set from
        // code.
        rb_hours.setOnClickListener(this);
        rb_today.setOnClickListener(this);
        rb_calendar.setOnClickListener(this);
        rb_single.setOnCheckedChangeListener(repeatTimeListener);
        rb_everyday.setOnCheckedChangeListener(repeatTimeListener);
        rb_weekly.setOnCheckedChangeListener(repeatTimeListener);
        rb_month.setOnCheckedChangeListener(repeatTimeListener);
        tv_custom.setOnClickListener(this);
        tv_ebbinghaus_btn.setOnClickListener(ebbinghausListener);
        tv_commit.setOnClickListener(this);
    }


    //日程类型点击事件的监听
    CompoundButton.OnCheckedChangeListener repeatTimeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The four repeat buttons are kept mutually exclusive by hand: checking one unchecks
            // the other three. Those unchecks fire this listener again with b false, and the if(b)
            // guards ignore them. Single shows the Ebbinghaus row and refreshes it; every other
            // cycle hides the row and opens the end-date picker.
            switch (compoundButton.getId()){
                case R.id.rb_single:
                    if(b){
                        rb_everyday.setChecked(false);
                        rb_weekly.setChecked(false);
                        rb_month.setChecked(false);
                        isRepeat="0";
                        rl_ebbinghaus.setVisibility(View.VISIBLE);
                        ebbinghausInit();
                    }
                    break;
                case R.id.rb_everyday:
                    if(b){
                        rb_single.setChecked(false);
                        rb_weekly.setChecked(false);
                        rb_month.setChecked(false);
                        isRepeat="1";
                        timePicker.show();
                        rl_ebbinghaus.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rb_weekly:
                    if(b){
                        rb_single.setChecked(false);
                        rb_everyday.setChecked(false);
                        rb_month.setChecked(false);
                        isRepeat="2";
                        rl_ebbinghaus.setVisibility(View.GONE);
                        timePicker.show();
                    }
                    break;
                case R.id.rb_month:
                    if(b){
                        rb_single.setChecked(false);
                        rb_everyday.setChecked(false);
                        rb_weekly.setChecked(false);
                        isRepeat="3";
                        timePicker.show();
                        rl_ebbinghaus.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * 标题栏
     */
    private void initTitleBar() {
        titleBar.setLeftImageResources(R.mipmap.fanhui);
        titleBar.setZhongjianText("新建日程");
        // Opens the tag library with request 1226; onActivityResult reloads the tags when it
        // returns RESULT_OK.
        titleBar.setRightTextcolor("配置标签",getResources().getColor(R.color.lvse));
        titleBar.setListener(new TitleBarListener() {
            @Override
            public void youbian() {
                Intent mintent=new Intent(CreateAgendaActivity.this,WodeBiaoqiankuActivity.class);
                startActivityForResult(mintent,1226);
            }

            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void zhongjian() {

            }

        });
    }

    /**
     * 标签显示
     * */
    private void initGridView() {
        lableList=new ArrayList<>();
        mAdapter=new LableGradViewAdapter(this,lableList);
        gv_lable.setAdapter(mAdapter);
        gv_lable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // "add" is the item that loadData appends last; tapping it opens the tag library
                // instead of selecting it. Any other tap marks every item whose name equals the
                // tapped name and unmarks the rest, including "add". Example: in [A, B, add],
                // tapping B selects B, and B's name and id become actionPlanName and
                // actionPlanType.
                if(lableList.get(i).getName().equals("add")){
                    Intent mIntent=new Intent(CreateAgendaActivity.this,WodeBiaoqiankuActivity.class);
                    startActivityForResult(mIntent,1226);
                }else{
                    for(int j=0;j<lableList.size();j++){
                        if(lableList.get(j).getName().equals(lableList.get(i).getName())){
                            lableList.get(j).setIsSelected(true);
                            actionPlanName=lableList.get(j).getName();
                            actionPlanType=lableList.get(j).getId();
                        }else{
                            lableList.get(j).setIsSelected(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_hours:
                // The three reminder buttons are kept exclusive by hand, in the same way as the
                // repeat buttons.
                rb_hours.setChecked(true);
                rb_today.setChecked(false);
                rb_calendar.setChecked(false);
                // Sets the reminder to one hour from now, then refreshes the Ebbinghaus row, which
                // depends on how far ahead the reminder is.
                actionTipTime=getHours();
                tv_remind_time.setText("1小时后");
                ebbinghausInit();
                break;
            case R.id.rb_today:
                rb_hours.setChecked(false);
                rb_today.setChecked(true);
                rb_calendar.setChecked(false);
                // actionTipTime is preset to one hour ahead before the picker opens. It is
                // replaced only if request 1223 returns RESULT_OK with data, so a cancelled pick
                // keeps the preset value while tv_remind_time stays as it was.
                actionTipTime=getHours();
                Intent mintent=new Intent();
                mintent.putExtra("data",today());
                mintent.putExtra("type",0);//0--今天
                mintent.setClass(this, AgendaSelectTimeActivity.class);
                startActivityForResult(mintent,1223);
                break;
            case R.id.rb_calendar:
                rb_hours.setChecked(false);
                rb_today.setChecked(false);
                rb_calendar.setChecked(true);
                // Unlike the today button, this does not preset actionTipTime, so it keeps any
                // earlier value until request 1224 returns a time.
                mintent = new Intent(this, XingDong_HuaDong_RiLi_Activity.class);
                startActivityForResult(mintent,1224);
                break;
            case R.id.tv_custom:
                // Restarts this screen in Custom mode (type 1) and closes the current one. No
                // client extras are passed, so customerId is null there.
                mintent = new Intent(this,CreateAgendaActivity.class);
                mintent.putExtra("type",1);
                startActivity(mintent);
                finish();
                break;
            case R.id.tv_commit:
                AddAgenda();
                break;
        }
    }

    private long lastClickTime = 0;
    /**
     * 新增日程
     * */
    private void AddAgenda() {
        // lastClickTime is updated before validation, so a tap that fails a check also starts a
        // new 500 ms window.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        Map <String , String>map = new HashMap<>();
        map.put("actionOpreateUserAccount",userid);
        // customerId is null in Custom mode; it is still put into the map.
        map.put("actionCustomerId",customerId);

        // Checks run in a fixed order: reminder time, then tag or name, then repeat cycle, then
        // end date for repeating entries. The first one that fails shows a toast and stops the
        // submit.
        if(TextUtils.isEmpty(actionTipTime)){
            MSToast.show(CreateAgendaActivity.this,"请选择日程提醒时间");
            return;
        }

        if(actionProp.equals("System")){
            if(TextUtils.isEmpty(actionPlanName)||TextUtils.isEmpty(actionPlanType)){
                MSToast.show(CreateAgendaActivity.this,"请选择日程标签");
                return;
            }
            // Example: client "C" with tag "T" is sent as "C_y_T".
            map.put("actionPlanName",clientName+SPLIT+actionPlanName);
            map.put("actionPlanType",actionPlanType);
        }else{
            if(TextUtils.isEmpty(et_custom_action.getText().toString())){
                MSToast.show(CreateAgendaActivity.this,"请输入日程名称");
                return;
            }
            // Custom mode stores the typed name in actionPlanName, so the success callback can
            // build the alarm title from it.
            actionPlanName = et_custom_action.getText().toString();
            map.put("actionPlanName",actionPlanName);
        }
        if(TextUtils.isEmpty(isRepeat)){
            MSToast.show(CreateAgendaActivity.this,"请选择日程重复周期");
            return;
        }
        // The string is mapped to an int only to decide whether an end date is needed. For
        // example, "2" gives isType 2, which requires actEndTimes. A single entry ("0") is sent
        // with whatever actEndTimes holds, possibly null.
        int isType=-1;
        switch (isRepeat){
            case "0" :
                isType=0;//单次
                break;
            case "1" :
                isType=1;//每日
                break;
            case "2":
                isType=2;//每周
                break;
            case "3":
                isType=3;//每月
                break;
        }
        if(isType==1||isType==2||isType==3){
            if(TextUtils.isEmpty(actEndTimes)){
                MSToast.show(CreateAgendaActivity.this,"请选择结束时间");
                return;
            }
        }

        map.put("isRepeat",isRepeat);
        map.put("actionTipTime",actionTipTime);
        map.put("actionProp",actionProp);
        map.put("actEndTimes", actEndTimes);
        // The flag is sent as the string "0" or "1".
        map.put("ebbinghaus_flag", ebbinghaus_flag + "");


        IRequest.get(this,"/xdapi/opreate/addActionByTimes.action",map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String content) {
                ActionResultResponse response = GsonUtils.object(content,ActionResultResponse.class);
                // Code "10000" means success. A response that fails to parse gives null, and then
                // nothing is shown.
                if(response!=null&&response.getCode().equals("10000")){
                    String res=response.getData();
                    String _id= "";
                    // The data may hold several parts joined by "_"; only the part before the
                    // first "_" becomes the alarm id. Example: "123_456" gives "123". A value
                    // without "_" is used as it is.
                    if(!TextUtils.isEmpty(res)&&res.contains("_")){
                        _id=res.split("_")[0];
                    }else{
                        _id=res;
                    }

                    /**
                     * 如果是从行动微标记创建保存  刷新档期列表
                     * */
                    if(Appstore.in_xingdong_weibiaoji){
                        Appstore.is_shuxin_xingdong_weibiaoji=1;
                    }

                    /**
                     * 如果是从行动微标记创建保存  刷新联系人详情
                     * 更新联系页面的档期
                     * */
                    if (!Appstore.flash_lianxiren_xiangqing){
                        Appstore.flash_lianxiren_xiangqing = true;
                    }

                    // Appstore holds static flags shared across screens; they are set here only
                    // after a successful create.
                    Appstore.is_shuxin_xingdong=1;

                    AlarmManagerTool alarmManage = new AlarmManagerTool(CreateAgendaActivity.this);
                    String planName="";
                    // The alarm title joins client and tag with "-", while the server name uses
                    // SPLIT.
                    if(actionProp.equals("System")){
                        planName=clientName+"-"+actionPlanName;
                    }else{
                        planName=actionPlanName;
                    }
                    // The repeat code and Ebbinghaus flag are passed to the alarm as ints, so the
                    // local reminder follows the same cycle as the server entry.
                    alarmManage.alarmOne2(_id,actionTipTime,planName,actionProp,Integer.parseInt(isRepeat),ebbinghaus_flag);
                    //刷新
                    Appstore.create_agenda=true;
                    MSToast.show(CreateAgendaActivity.this,"创建成功");
                    // RESULT_OK tells a caller that started this screen for a result that an entry
                    // was created.
                    setResult(RESULT_OK);
                    finish();
                }else if(response!=null){
                    // Any code other than "10000" shows the server's message and leaves the screen
                    // open for another try.
                    MSToast.show(CreateAgendaActivity.this,response.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }


    /**
     * 请求获取标签
     * */
    private void requestLable() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        IRequest.get(CreateAgendaActivity.this, "/xdapi/acTags/getAllTagsByUserId.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String content) {
                LableResponse response = GsonUtils.object(content, LableResponse.class);
                // Only code "10000" fills the grid. If the request fails, loadData is not called,
                // so on the first load the grid stays empty, without even the "add" item.
                if (response.getCode().equals("10000")) {
                    Appstore.create_agenda=true;
                    loadData(response);
                } else if (response.getCode().equals("500")) {
                    MSToast.show(CreateAgendaActivity.this,response.getMessage());
                } else {
                    MSToast.show(CreateAgendaActivity.this,response.getMessage());
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    private void loadData(LableResponse responces) {
        // The list is cleared on every load, and only labels with commonlyUsed "1" are kept.
        lableList.clear();
        // A null or empty data list still leaves the grid with the "add" item.
        if (responces.getData()!=null&&responces.getData().size()>0){
            for (int i = 0;i<responces.getData().size();i++){
                if (responces.getData().get(i).commonlyUsed.equals("1")){
                    lableList.add(responces.getData().get(i));
                }
            }
        }
        Lable_Model model=new Lable_Model();
        model.setName("add");
        // Appending at index size puts the "add" item last, after every kept tag.
        lableList.add(lableList.size(),model);
        mAdapter.notifyDataSetChanged();
    }


    private String getHours(){
        // Calendar.add carries into the next day. Example: 23:30:45 gives the next day at
        // "00:30:00", with seconds and milliseconds cleared.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY,1);//+1小时
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * Minute precision only; passed as the starting value to the time-selection screen.
     */
    private String today(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(c.getTime());
    }


    private void ebbinghausInit() {
        // The current time is formatted and parsed again to drop milliseconds, so the difference
        // with actionTipTime is in whole seconds. A parse failure, including an unset
        // actionTipTime, is caught and leaves the views unchanged.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            SimpleDateFormat e = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date nowTime = e.parse(now);
            Date date = e.parse(actionTipTime);
            long lt = date.getTime() - nowTime.getTime();
            // Both divisions truncate toward zero. Example: 100 hours ahead gives hours 100 and
            // daysLong 4, so the text names day 3.
            long hours = lt / 3600000;
            long daysLong = lt / (1000 * 60*60*24);
            // Up to 48 hours ahead, including past times, is handled by hoursTime, which can
            // disable the switch under three hours.
            if (hours <= 48) {//<2天
                hoursTime(now, actionTipTime);
            } else if (hours > 48 && hours <= (4 * 36)) {//>2天且<6天
                if (ebbinghaus_flag == 1) {
                    tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_on));
                    tv_ebbinghaus_data.setText("根据艾宾浩斯遗忘曲线原理，" + YunApp.channelName + "会在第" + (daysLong - 1) + "天和日程到期前1小时提醒您跟进客户");
                } else {
                    tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_off));
                    tv_ebbinghaus_data.setText("三小时后的单次日程可以开启艾宾浩斯提醒,不足三小时无法开启艾宾浩斯提醒");
                }
                tv_ebbinghaus_btn.setOnClickListener(ebbinghausListener);
            } else if (hours > (4 * 36)) {//>6天
                // Example: 245 hours ahead gives daysLong 10, so the text names day 5 and day 9.
                long zhongliudian = Math.abs(daysLong) / 2;
                tv_ebbinghaus_btn.setOnClickListener(ebbinghausListener);
                if (ebbinghaus_flag == 1) {
                    tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_on));
                    tv_ebbinghaus_data.setText("根据艾宾浩斯遗忘曲线原理，" + YunApp.channelName + "会在第" + zhongliudian + "天，第" + (daysLong - 1) + "天和日程到期前1小时提醒您跟进客户");
                } else {
                    tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_off));
                    tv_ebbinghaus_data.setText("三小时后的单次日程可以开启艾宾浩斯提醒,不足三小时无法开启艾宾浩斯提醒");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hoursTime(String now, String actionTipTime) {
        try {
            SimpleDateFormat e = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date nowTime = e.parse(now);
            Date date = e.parse(actionTipTime);
            long lt = date.getTime() - nowTime.getTime();
            long hours = lt / 3600000;
            // Under three whole hours (for example, 2 h 59 m gives hours 2), the flag is forced
            // off and the switch's listener is removed, so it cannot be turned on until a later
            // reminder time is chosen.
            if (hours < 3) {
                ebbinghaus_flag = 0;
                tv_ebbinghaus_btn.setOnClickListener(null);
                tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_off));
                tv_ebbinghaus_data.setText("三小时后的单次日程可以开启艾宾浩斯提醒,不足三小时无法开启艾宾浩斯提醒");
            } else {
                // At three hours or more the listener is restored, and the current flag decides
                // the button image and text.
                tv_ebbinghaus_btn.setOnClickListener(ebbinghausListener);
                if (ebbinghaus_flag == 1) {
                    tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_on));
                    tv_ebbinghaus_data.setText("根据艾宾浩斯遗忘曲线原理，" + YunApp.channelName + "会在日程到期前1小时提醒您跟进客户！");
                } else {
                    tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_off));
                    tv_ebbinghaus_data.setText("三小时后的单次日程可以开启艾宾浩斯提醒,不足三小时无法开启艾宾浩斯提醒");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View.OnClickListener ebbinghausListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Turning off only resets the image and text. Turning on calls ebbinghausInit, which
            // writes the reminder-day text for the current distance to the reminder.
            if (ebbinghaus_flag == 1) {
                ebbinghaus_flag = 0;
                tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_off));
                tv_ebbinghaus_data.setText("三小时后的单次日程可以开启艾宾浩斯提醒,不足三小时无法开启艾宾浩斯提醒");
            } else if (ebbinghaus_flag == 0) {
                ebbinghaus_flag = 1;
                tv_ebbinghaus_btn.setBackground(getResources().getDrawable(R.mipmap.com_on));
                ebbinghausInit();
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 1223 (time screen) and 1224 (calendar) are handled the same way: the returned
        // "data" string becomes the reminder, is shown, and the Ebbinghaus row is refreshed.
        if(requestCode==1223&&resultCode==RESULT_OK&&data!=null){
            this.actionTipTime = data.getStringExtra("data");
            tv_remind_time.setText(actionTipTime);
            ebbinghausInit();
        }
        if (requestCode == 1224&&resultCode==RESULT_OK&&data!=null){  //日历选择的时间
            this.actionTipTime = data.getStringExtra("data");
            tv_remind_time.setText(actionTipTime);
            ebbinghausInit();
        }
        // The tag list is reloaded whenever the tag library returns RESULT_OK, even without data.
        if(requestCode==1226&&resultCode==RESULT_OK){
            requestLable();
        }
    }

    private void initTimePicker() {
        // The range is computed once, when initData runs: from five minutes after that moment to
        // twenty years later. The start bound does not move while the screen stays open.
        Calendar startDate=Calendar.getInstance();
        startDate.add(Calendar.MINUTE,5);//5分钟后
        Calendar endDate=Calendar.getInstance();
        endDate.add(Calendar.YEAR,20);//20年后
        timePicker=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the date part is kept. Example: a pick on a given day at 18:20 is stored as
                // "yyyy-MM-dd" of that day. The picker is shown again each time a repeating cycle
                // is checked.
                actEndTimes=new SimpleDateFormat("yyyy-MM-dd").format(date);
            }
        }).setTitleText("截止时间")
                .setRangDate(startDate,endDate)
                .build();
    }

}
