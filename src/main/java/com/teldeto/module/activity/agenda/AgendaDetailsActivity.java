/*
 * Shows one schedule entry, fetched by the actionId extra, and lets the user complete, delay or
 * delete it. getDetails loads the entry over HTTP, and loadDetails copies it into the views and
 * into the fields data, actionTipTime and repeatType. The click handlers read those fields later,
 * so a choice made before the load finishes sees their defaults. The radio-button listeners record
 * a choice in actionCloseType or delayTime and swap the operation bar for the confirm bar.
 * rb_confirm then sends completeAction or delayedAction according to COMMIT_TYPE, and each
 * successful request updates or cancels the local alarms through Remove_Or_Update_AlarmTools
 * before closing the screen.
 */
package com.teldeto.module.activity.agenda;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.AgendaDetailsResponse;
import com.teldeto.model.bean.Appstore;
import com.teldeto.model.response.Action_Model;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.module.activity.agenda.service.Remove_Or_Update_AlarmTools;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日程详情
 */
public class AgendaDetailsActivity extends BaseActivity {

    private TitleBarUI    titileBar;
    private TextView      tv_name;
    private TextView      tv_label;
    private TextView      tv_time;
    private TextView      tv_cycle;
    private LinearLayout  ll_screen;
    private LinearLayout  ll_name;
    private TextView      tv_delaytime;

    private LinearLayout ll_repeat_complete;
    private RadioButton  rb_repeat_complete;
    private RadioButton  rb_repeat_stopped;

    private LinearLayout ll_single_complete;
    private RadioButton  rb_follow;
    private RadioButton  rb_complete;
    private RadioButton  rb_sign;

    private LinearLayout ll_delayoption;
    private LinearLayout ll_delay;
    private RadioButton  rb_hours;
    private RadioButton  rb_today;
    private RadioButton  rb_calendar;

    private LinearLayout ll_note;
    private EditText     ed_note;
    private Button       bt_voice;
    private CheckBox     cb_switch;

    private LinearLayout ll_operation;
    private RadioButton  tv_complete;
    private RadioButton  tv_delayed;

    private LinearLayout ll_commit;
    private RadioButton  rb_confirm;
    private RadioButton  rb_cancel;


    /**
     * Customer id copied from the loaded details in loadDetails; the requests themselves send
     * userid instead.
     */
    private String            userId;
    private String            actionId;
    /**
     * Details returned by the view request. This stays null until getDetails succeeds, and the
     * complete and delay success handlers read it.
     */
    private Action_Model      data;
    /**
     * Raw reminder time in yyyy-MM-dd HH:mm:ss form. It is set only when the details carry a
     * non-empty value; delayHours adds to it and completeAction sends it back.
     */
    private String            actionTipTime;
    private AlertDialog dialog;

    static final int    AGENDA_DETAILS_TAG          = 1;
    static final int    AGENDA_DETAILS_COMPLETE_TAG = 2;
    final int    AGENDA_DELAYED_TAG          = 4;
    static final int    AGENDA_DELETE_TAG           = 3;
    /**
     * Selects what rb_confirm submits: 0 after tv_complete, 1 after tv_delayed. Being static, it
     * belongs to the class rather than to one screen instance.
     */
    static int   COMMIT_TYPE;
    static int   TYPE;
    private String     tag;
    /**
     * Stays -1 until a completion option is picked. The buttons map to codes as follows:
     * rb_complete and rb_repeat_complete give 0, rb_follow gives 1, rb_sign gives 4 and
     * rb_repeat_stopped gives 9.
     */
    private int        actionCloseType     = -1;
    /**
     * Derived from actionCloseType inside completeAction. It keeps its previous value, initially
     * 0, when actionCloseType matches none of the listed codes.
     */
    private int        processStatus;
    /**
     * Repeat code from the details. A value of 0 selects the single-completion and delay-option
     * panels, and any positive value selects the repeating ones. It stays 0 if the details omit
     * it.
     */
    private int        repeatType;
    /**
     * New reminder time, chosen by delayHours or by a picker result. rb_confirm refuses to send a
     * delay while this is empty.
     */
    private String     delayTime;

    /**
     * Separator between name and label inside the plan name, e.g. "Call_y_Visit" splits into name
     * Call and label Visit.
     */
    private String SPLIT = "_y_";

    @Override
    public void setContentView() {
        // With an empty actionId the method returns before any layout is set, because every
        // request on this screen is keyed by that id.
        actionId = getIntent().getStringExtra("actionId");
        if (TextUtils.isEmpty(actionId)){
            return;
        }
        setContentView(R.layout.activity_agenda_details);
    }

    @Override
    public void findIDs() {
        // Binds every view the handlers touch; each cast assumes the layout id has that widget
        // type.
        titileBar = (TitleBarUI) findViewById(R.id.agenda_details_titlebar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_cycle = (TextView) findViewById(R.id.tv_cycle);
        ll_screen = (LinearLayout) findViewById(R.id.ll_screen);
        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        tv_delaytime = (TextView) findViewById(R.id.tv_delaytime);

        ll_repeat_complete = (LinearLayout) findViewById(R.id.ll_repeat_complete);
        rb_repeat_complete = (RadioButton) findViewById(R.id.rb_repeat_complete);
        rb_repeat_stopped = (RadioButton) findViewById(R.id.rb_repeat_stopped);

        ll_single_complete = (LinearLayout) findViewById(R.id.ll_single_complete);
        rb_follow = (RadioButton) findViewById(R.id.rb_follow);
        rb_complete = (RadioButton) findViewById(R.id.rb_complete);
        rb_sign = (RadioButton) findViewById(R.id.rb_sign);

        ll_delayoption = (LinearLayout) findViewById(R.id.ll_delayoption);
        ll_delay = (LinearLayout) findViewById(R.id.ll_delay);
        rb_hours = (RadioButton) findViewById(R.id.rb_hours);
        rb_today = (RadioButton) findViewById(R.id.rb_today);
        rb_calendar = (RadioButton) findViewById(R.id.rb_calendar);

        ll_note = (LinearLayout) findViewById(R.id.ll_note);
        ed_note = (EditText) findViewById(R.id.ed_note);
        bt_voice = (Button) findViewById(R.id.bt_voice);
        cb_switch = (CheckBox) findViewById(R.id.cb_switch);
        cb_switch.setChecked(true);

        ll_operation = (LinearLayout) findViewById(R.id.ll_operation);
        tv_complete = (RadioButton) findViewById(R.id.tv_complete);
        tv_delayed = (RadioButton) findViewById(R.id.tv_delayed);

        ll_commit = (LinearLayout) findViewById(R.id.ll_commit);
        rb_confirm = (RadioButton) findViewById(R.id.rb_confirm);
        rb_cancel = (RadioButton) findViewById(R.id.rb_cancel);

    }

    @Override
    public void initData() {
        // The title bar is set up before the request is sent, so it is in place while the details
        // load.
        initTitleBar();
        getDetails();
    }

    private void initTitleBar(){
        titileBar.setLeftImageResources(R.mipmap.fanhui);
        titileBar.setZhongjianText("日程详情");
        // The right-hand text acts as the delete button; youbian below opens the confirmation
        // dialog for it.
        titileBar.setRightTextcolor("删除", getResources().getColor(R.color.lvse));
    }


    @Override
    public void setListener() {
        // The left icon closes the screen without setting a result, and taps on the middle title
        // are ignored.
        titileBar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void zhongjian() {

            }


            @Override
            public void youbian() {
                deleteAgendaDialog();
            }
        });

        // The three option groups go to separate listeners, which keep their buttons mutually
        // exclusive by hand. The remaining views go to the activity's own onClick.
        rb_repeat_complete.setOnClickListener(repeatListener);
        rb_repeat_stopped.setOnClickListener(repeatListener);

        rb_follow.setOnClickListener(singleListener);
        rb_complete.setOnClickListener(singleListener);
        rb_sign.setOnClickListener(singleListener);

        rb_hours.setOnClickListener(delayListener);
        rb_today.setOnClickListener(delayListener);
        rb_calendar.setOnClickListener(delayListener);

        tv_complete.setOnClickListener(this);
        tv_delayed.setOnClickListener(this);
        rb_confirm.setOnClickListener(this);
        rb_cancel.setOnClickListener(this);
        ll_name.setOnClickListener(this);
    }

    /**
     * Handles the completion choice for repeating schedules by recording 0 or 9 and checking only
     * the tapped button.
     */
    View.OnClickListener repeatListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_repeat_complete:
                    rb_repeat_complete.setChecked(true);
                    rb_repeat_stopped.setChecked(false);
                    actionCloseType = 0;
                    break;
                case R.id.rb_repeat_stopped:
                    rb_repeat_complete.setChecked(false);
                    rb_repeat_stopped.setChecked(true);
                    actionCloseType = 9;
                    break;
            }

            // Any choice swaps the complete/delay bar for the confirm/cancel bar. INVISIBLE keeps
            // the hidden bar's space in the layout.
            ll_operation.setVisibility(View.INVISIBLE);
            ll_commit.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Handles the completion choice for single schedules: rb_follow sets 1, rb_complete sets 0 and
     * rb_sign sets 4.
     */
    View.OnClickListener singleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.rb_follow:
                    actionCloseType = 1;
                    rb_follow.setChecked(true);
                    rb_complete.setChecked(false);
                    rb_sign.setChecked(false);
                    break;
                case R.id.rb_complete:
                    actionCloseType = 0;
                    rb_follow.setChecked(false);
                    rb_complete.setChecked(true);
                    rb_sign.setChecked(false);
                    break;
                case R.id.rb_sign:
                    actionCloseType = 4;
                    rb_follow.setChecked(false);
                    rb_complete.setChecked(false);
                    rb_sign.setChecked(true);
                    break;
            }

            ll_operation.setVisibility(View.INVISIBLE);
            ll_commit.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Handles the delay choice for single schedules. The one-hour option computes its time at
     * once, while the other two open a picker whose result arrives in onActivityResult.
     */
    View.OnClickListener delayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_hours:
                    rb_hours.setChecked(true);
                    rb_today.setChecked(false);
                    rb_calendar.setChecked(false);
                    tv_delaytime.setVisibility(View.VISIBLE);
                    delayHours();
                    break;
                case R.id.rb_today:
                    rb_hours.setChecked(false);
                    rb_today.setChecked(true);
                    rb_calendar.setChecked(false);

                    Intent intent = new Intent();
                    // The picker is handed the current time from today() under the data key.
                    intent.putExtra("data", today());
                    intent.setClass(AgendaDetailsActivity.this, AgendaSelectTimeActivity.class);
                    // Request code 1224 is shared with the tv_delayed path for repeating
                    // schedules, and onActivityResult treats 1224 and 1225 alike.
                    startActivityForResult(intent, 1224);
                    break;
                case R.id.rb_calendar:
                    rb_hours.setChecked(false);
                    rb_today.setChecked(false);
                    rb_calendar.setChecked(true);
                    Intent intent1 = new Intent();
                    intent1.putExtra("data", today());
                    intent1.setClass(AgendaDetailsActivity.this, XingDong_HuaDong_RiLi_Activity.class);
                    startActivityForResult(intent1, 1225);
                    break;
            }
            ll_operation.setVisibility(View.INVISIBLE);
            ll_commit.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Sets delayTime to the tip time plus one hour with seconds and milliseconds zeroed. For
     * example, 09:30:15 becomes 10:30:00, and 23:40:00 rolls to 00:40:00 on the next day. It
     * returns silently when no tip time was loaded, and a parse failure leaves delayTime
     * unchanged.
     */
    private void delayHours() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            if (actionTipTime == null) return;
            date = format.parse(actionTipTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = sf.format(calendar.getTime());
            tv_delaytime.setText("延迟至：" + time);
            delayTime = time;
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * The two operation buttons only reveal option panels; nothing is sent to the server until
     * rb_confirm.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_complete:
                tv_delayed.setChecked(false);
                ll_screen.setVisibility(View.VISIBLE);
                COMMIT_TYPE = 0;

                // Single schedules (repeatType 0) offer follow, complete or sign, while repeating
                // ones offer complete or stop. The note field is shown in both cases.
                if (repeatType==0) {
                    ll_single_complete.setVisibility(View.VISIBLE);
                    ll_repeat_complete.setVisibility(View.GONE);
                    ll_delay.setVisibility(View.GONE);
                }else {
                    ll_single_complete.setVisibility(View.GONE);
                    ll_repeat_complete.setVisibility(View.VISIBLE);
                    ll_delay.setVisibility(View.GONE);
                }


                ll_note.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_delayed:
                tv_complete.setChecked(false);
                COMMIT_TYPE = 1;

                // Repeating schedules skip the delay options and go straight to the time picker,
                // with the confirm bar shown at once. Single schedules reveal the three delay
                // options and hide the note.
                if (repeatType > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("data", today());
                    intent.setClass(this, AgendaSelectTimeActivity.class);
                    startActivityForResult(intent, 1224);
                    ll_operation.setVisibility(View.INVISIBLE);
                    ll_commit.setVisibility(View.VISIBLE);

                } else {
                    ll_delayoption.setVisibility(View.VISIBLE);
                    ll_screen.setVisibility(View.VISIBLE);
                    ll_delay.setVisibility(View.VISIBLE);
                    ll_single_complete.setVisibility(View.GONE);
                    ll_repeat_complete.setVisibility(View.GONE);
                    ll_note.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_confirm:
                rb_cancel.setChecked(false);
                // COMMIT_TYPE 0 sends the completion with the trimmed note as tag. Otherwise a
                // delay needs a chosen time first, and the handler stops with a toast if there is
                // none.
                if (COMMIT_TYPE == 0) {
                    tag = ed_note.getText().toString().trim();
                    completeAction();
                } else {
                    if (TextUtils.isEmpty(delayTime)) {
                        MSToast.show(this, "请变更时间");
                        return;
                    } else {
                        delayedAction();
                    }
                }

                break;
            // Cancel returns to the operation bar, unchecks every completion option and hides the
            // delay options and delay label again.
            case R.id.rb_cancel:
                rb_confirm.setChecked(false);
                ll_screen.setVisibility(View.GONE);
                ll_operation.setVisibility(View.VISIBLE);
                ll_commit.setVisibility(View.INVISIBLE);
                rb_repeat_complete.setChecked(false);
                rb_repeat_stopped.setChecked(false);
                rb_follow.setChecked(false);
                rb_complete.setChecked(false);
                rb_sign.setChecked(false);
                ll_delayoption.setVisibility(View.GONE);
                tv_delaytime.setVisibility(View.GONE);

                break;

        }
    }


    /**
     * Fetches details for actionId. Only a parsed response with code "10000" and non-null data is
     * used; anything else leaves the views as the layout set them.
     */
    private void getDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("actionId", actionId);

        IRequest.get(this, "/xdapi/opreate/viewAction2.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String body) {
                AgendaDetailsResponse response = GsonUtils.object(body, AgendaDetailsResponse.class);
                if (response != null && "10000".equals(response.getCode()) && response.getData() != null) {
                    data = response.getData();
                    loadDetails();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    /**
     * 完成日程
     */
    private void completeAction() {
        // Builds the completion request. processStatus is derived from actionCloseType below, so
        // that switch must run before the value is put into the map.
        Map map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("actionOpreateUserAccount", userid);
        map.put("actionTipTime", actionTipTime);
        map.put("actionCloseType", actionCloseType + "");

        // Code 0 maps to status 1, and codes 1, 4 and 9 map to status 2. Any other code, such as
        // the initial -1, keeps the previous status.
        switch (actionCloseType){
            case 0:
                processStatus = 1;
                break;
            case 1:
            case 4:
            case 9:
                processStatus =2;
                break;
        }

        map.put("processStatus", processStatus + "");
        // tag carries the note read in onClick just before this call, and it may be an empty
        // string.
        map.put("tag", tag);
        map.put("tagtype", "2");
        map.put("type", "2");
        map.put("tDesc", "");

        IRequest.get(this, "/xdapi/opreate/processAction3.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String body) {
                BaseResponse response = GsonUtils.object(body, BaseResponse.class);
                if (response!=null&&response.getCode()!=null&&response.getCode().equals("10000"
                )){
                    // On success the local alarm for actionId is cancelled with the same close
                    // type. For code 1, CreateAgendaActivity is then opened, prefilled with the
                    // client name and customer id from data, before this screen finishes.
                    Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,actionId,actionCloseType);
                    if (actionCloseType==1){
                        Intent intent = new Intent(AgendaDetailsActivity.this,CreateAgendaActivity.class);
                        intent.putExtra("cilent_name",data.getClueEntryName());
                        intent.putExtra("cilent_id",data.getCustomerId());
                        startActivity(intent);
                    }
                    finish();
                }else {
                    MSToast.show(AgendaDetailsActivity.this,"访问错误");
                }
            }

            // A transport error leaves the screen open with no message shown.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 删除日程
     */
    private void deleteAction() {
        Map<String, String> map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("actionOpreateUserAccount", userid);
        // Deletion sends effectFuture 1, while delayedAction sends 0.
        map.put("effectFuture", "1");

        IRequest.get(this, "/xdapi/opreate/removeAction2.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String body) {
                BaseResponse response = GsonUtils.object(body, BaseResponse.class);
                if (response != null && response.getCode() != null && response.getCode().equals("10000")) {
                    // Alarms are cancelled under four ids: actionId with the suffixes _1, _2 and
                    // _3, and the plain actionId, each with close type 9.
                    Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,actionId+"_1", 9);
                    Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,actionId+"_2", 9);
                    Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,actionId+"_3", 9);
                    Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,actionId,9);

                    // Raises the shared create_agenda flag and returns RESULT_OK before finishing.
                    // The toast after finish() still shows, because finish only schedules the
                    // close.
                    Appstore.create_agenda = true;
                    setResult(RESULT_OK);
                    finish();
                    MSToast.show(AgendaDetailsActivity.this, "删除成功");
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * 延迟日程
     */
    private void delayedAction() {
        // Sends delayTime as the new tip time. On success the alarm is rescheduled locally; any
        // other code shows the server's message.
        Map<String, String> map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("actionOpreateUserAccount", userid);
        map.put("actionTipTime", delayTime);
        map.put("effectFuture", "0");

        IRequest.get(this, "/xdapi/opreate/updateTipsTime.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String body) {
                BaseResponse response = GsonUtils.object(body, BaseResponse.class);
                if (response != null) {
                    if (response.getCode() != null && response.getCode().equals("10000")) {
                        MSToast.show(AgendaDetailsActivity.this, "变更成功");
                        // The plan name is rewritten from the SPLIT form to a dash form before it
                        // is passed to the alarm update, e.g. "Call_y_Visit" becomes "Call-Visit".
                        // Names without SPLIT pass through as they are.
                        String type = data.getActionPlanName();
                        if (!TextUtils.isEmpty(type)){
                            if (type.contains(SPLIT)){
                                String[] ss = type.split(SPLIT, -1);
                                type = ss[0]+"-"+ss[1];
                            }
                        }
                        // delayTime is passed as both time arguments of the alarm update.
                        Remove_Or_Update_AlarmTools.updateAlarm(AgendaDetailsActivity.this
                                ,data.getActionId()
                                ,data.getActionRepeatId()
                                ,delayTime
                                ,delayTime
                                ,false
                                ,0
                                ,type);

                        Appstore.create_agenda = true;
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        MSToast.show(AgendaDetailsActivity.this, response.getMessage());
                    }
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Copies data into the views and into actionTipTime and repeatType, which later handlers
     * depend on.
     */
    private void loadDetails() {
        userId = data.getCustomerId();
        // The plan name is split on SPLIT first, then on a dash. For example, "A-B-C" shows name A
        // and label B, and the rest is dropped. A name with neither separator goes entirely into
        // the label and leaves tv_name as the layout set it.
        if (!TextUtils.isEmpty(data.getActionPlanName())) {
            if (data.getActionPlanName().contains(SPLIT)){
                String[] ss = data.getActionPlanName().split(SPLIT, -1);
                tv_name.setText(ss[0]);
                tv_label.setText(ss[1]);
            }else if (data.getActionPlanName().contains("-")){
                String[] ss = data.getActionPlanName().split("-", -1);
                tv_name.setText(ss[0]);
                tv_label.setText(ss[1]);
            }else {
                tv_label.setText(data.getActionPlanName());
            }
        } else {
            tv_name.setText("");
            tv_label.setText("");
        }

        // The raw time is shown first and then replaced below by a minute-precision form. If
        // parsing fails, the raw text stays.
        if (!TextUtils.isEmpty(data.getActionTipTime())) {
            actionTipTime = data.getActionTipTime();
            tv_time.setText(data.getActionTipTime());
        } else {
            tv_time.setText("");
        }

        if (!TextUtils.isEmpty(data.getActionTipTime())) {
            Date date = null;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                date = format.parse(data.getActionTipTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // This local actionTipTime shadows the field, so the field keeps the full seconds
                // form that delayHours and completeAction use.
                String actionTipTime = format.format(date);
                tv_time.setText(actionTipTime);
            }
        } else {
            tv_time.setText("");
        }

        // Codes 0 to 3 get a cycle label. Any other value is still stored in repeatType but leaves
        // tv_cycle unchanged.
        if (data.getRepeatType() != null) {
            repeatType = data.getRepeatType();
            switch (data.getRepeatType()) {
                case 0:
                    tv_cycle.setText("单次提醒");
                    break;
                case 1:
                    tv_cycle.setText("每天提醒");
                    break;
                case 2:
                    tv_cycle.setText("每周提醒");
                    break;
                case 3:
                    tv_cycle.setText("每月提醒");
                    break;
            }
        }
    }

    /**
     * Returns the current device time as yyyy-MM-dd HH:mm; both pickers receive it under the data
     * extra.
     */
    private String today() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(calendar.getTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return their choice under the data extra and update delayTime and the label
        // the same way. A cancelled picker leaves delayTime as it was.
        if (1225 == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                String Time = data.getStringExtra("data");// 获取选择控件选择结果
                delayTime = Time;
                tv_delaytime.setText("延迟至：" + Time);
            }
        }

        if (1224 == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                String Time = data.getStringExtra("data");// 获取选择控件选择结果
                delayTime = Time;
                tv_delaytime.setText("延迟至：" + Time);
            }
        }
    }

    /**
     * 删除日程dialog
     */
    private void deleteAgendaDialog() {
        // The dialog object is created once and reused, but each call inflates a fresh layout and
        // binds its listeners again.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.CustomDialog).create();
        }
        // show() comes before the window setup, so the custom view set on the window below
        // replaces the dialog's content after it has been shown.
        dialog.show();

        // 获取自定义dialog布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_public, null);
        LinearLayout ll_confirm = (LinearLayout) view.findViewById(R.id.ll_confirm);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_company = (TextView) view.findViewById(R.id.tv_company);
        tv_title.setText("删除当前日程");
        tv_company.setVisibility(View.GONE);

        ll_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent and the dialog dismissed at once; the screen closes
                // later, and only if the delete succeeds.
                deleteAction();
                dialog.dismiss();
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);// 使dialog能够点击外围消失
        // 控制dialog大小
        Window win = dialog.getWindow();
        // Padding is cleared and the width set to MATCH_PARENT, so the custom layout spans the
        // full window width.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setContentView(view);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
