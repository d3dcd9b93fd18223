/*
 * Shows one agenda item loaded by the id passed in the intent, and lets the user complete it, mark
 * it followed up or signed in, end a repeating item, delay it, or delete it, each through a server
 * request. setContentView reads actionId, findIDs binds the views, and initData fills the title
 * bar and calls getDetails, whose success stores the Action_Model in data and calls loadDetails to
 * fill the views and repeatType. The choice listeners set actionCloseType, COMMIT_TYPE and
 * delayTime, which the confirm button reads to call completeAction or delayedAction. Delay times
 * come from delayHours or from picker activities returned through onActivityResult. A response
 * code of "10000" counts as success, after which the alarm tool is called and the activity
 * finishes.
 */
package com.teldeto.enterprisep.module.activity.agenda;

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
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.AgendaDetailsResponse;
import com.teldeto.enterprisep.model.bean.Appstore;
import com.teldeto.enterprisep.model.response.Action_Model;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.module.activity.agenda.service.Remove_Or_Update_AlarmTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AgendaDetailsActivity extends BaseActivity {
    /**
     * Agenda id taken from the "actionId" intent extra; sent as "actionId" in every request this
     * screen makes.
     */
    private String actionId;
    static final int AGENDA_DETAILS_TAG = 0x1;
    static final int AGENDA_DETAILS_COMPLETE_TAG = 0x2;
    static final int AGENDA_DELETE_TAG = 0x3;
    final int AGENDA_DELAYED_TAG = 0x4;    // 延迟
    private TitleBarUI titileBar;      //title
    private TextView tv_name, tv_label, tv_time, tv_cycle;
    private LinearLayout ll_screen;    // 遮罩
    private LinearLayout ll_name;
    private TextView tv_delaytime;     // 延迟至
    private LinearLayout ll_repeat_complete, ll_single_complete, ll_delayoption, ll_note, ll_operation, ll_commit;
    private RadioButton rb_repeat_complete, rb_repeat_stopped, rb_follow, rb_complete, rb_sign, rb_confirm, rb_cancel;
    private RadioButton tv_complete, tv_delayed;
    private LinearLayout rb_hours, rb_today, rb_calendar;
    private EditText ed_note;
    private Button bt_voice;
    private CheckBox cb_switch;
    private AlertDialog dialog;

    /**
     * Separator inside the plan name: loadDetails splits on it into name and label, and
     * delayedAction joins the two parts with "-" for the alarm text.
     */
    private final String SPLIT = "_y_";     //拼接字符串字段
    private String tag;                     // 备注
    /**
     * Derived from actionCloseType in completeAction: 1 for complete (0), 2 for follow up, sign in
     * or end repeat (1, 4, 9).
     */
    private int processStatus;              //1完成,2 跟进
    /**
     * Either the "yyyy-MM-dd HH:mm:ss" string built by delayHours or the "data" extra returned by
     * a picker; confirm in delay mode refuses to send while it is empty.
     */
    private String delayTime;               //延迟的时间
    /**
     * Set only when the loaded details carry a non-empty tip time, so it stays null until
     * getDetails succeeds and delayHours does nothing before then.
     */
    private String actionTipTime;
    private String userId;                      //客户id
    /**
     * 0 means single; onClick uses it to choose the single or repeat completion panel and whether
     * a delay goes straight to the picker.
     */
    private int repeatType;                      //重复日程的类型
    /**
     * Filled only by a successful getDetails; completeAction and delayedAction read the customer,
     * plan name and repeat id from it.
     */
    private Action_Model data;

    static int TYPE;
    /**
     * 0 means the confirm button completes the agenda, 1 means it delays it; being static, the
     * value is shared by every instance of this activity.
     */
    static int COMMIT_TYPE;
    /**
     * Stays -1 until one of the completion options is picked, and is sent to the server as given.
     */
    private int actionCloseType = -1; // 完成状态 完成0 跟进1 签到4 结束重复9

    @Override
    public void setContentView() {
        actionId = getIntent().getStringExtra("actionId");
        // Without an actionId the layout is not inflated.
        if (TextUtils.isEmpty(actionId)) return;
        setContentView(R.layout.activity_agenda_details);
    }

    @Override
    public void findIDs() {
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
        rb_hours = (LinearLayout) findViewById(R.id.rb_hours);
        rb_today = (LinearLayout) findViewById(R.id.rb_today);
        rb_calendar = (LinearLayout) findViewById(R.id.rb_calendar);
        ll_note = (LinearLayout) findViewById(R.id.ll_note);
        ed_note = (EditText) findViewById(R.id.ed_note);
        bt_voice = (Button) findViewById(R.id.bt_voice);
        cb_switch = (CheckBox) findViewById(R.id.cb_switch);
        // The switch starts checked each time the screen is built.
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
        initTitleBar();
        // The request is asynchronous; fields that depend on the details, such as repeatType and
        // actionTipTime, keep their defaults until it succeeds.
        getDetails();           //获取日程详细信息
    }

    private void initTitleBar() {
        titileBar.setLeftImageResources(R.mipmap.fanhui_black);
        titileBar.setZhongjianText("日程详情");
        titileBar.setRightTextcolor("删除", getResources().getColor(
                R.color.login_text));
    }

    @Override
    public void setListener() {
        titileBar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                AgendaDetailsActivity.this.finish();
            }

            @Override
            public void zhongjian() {
            }

            @Override
            public void youbian() {
                // Only opens a confirmation dialog; the delete request is sent from the dialog's
                // confirm button.
                deleteAgendaDialog();           //删除日程
            }
        });

        rb_repeat_complete.setOnClickListener(repeatListener);
        rb_repeat_stopped.setOnClickListener(repeatListener);
        rb_follow.setOnClickListener(singleListener);
        rb_complete.setOnClickListener(singleListener);
        rb_sign.setOnClickListener(singleListener);
        rb_hours.setOnClickListener(delayListener);
        rb_today.setOnClickListener(delayListener);
        rb_calendar.setOnClickListener(delayListener);
        // These clicks go to this activity's onClick, which switches on the view id.
        tv_complete.setOnClickListener(this);
        tv_delayed.setOnClickListener(this);
        rb_confirm.setOnClickListener(this);
        rb_cancel.setOnClickListener(this);
        ll_name.setOnClickListener(this);
    }

    /**
     * 延迟1小时
     */
    private void delayHours() {
        // The delay is measured from the scheduled tip time, not from now. A tip time ending
        // 09:30:15 becomes 10:30:00, because an hour is added and seconds and milliseconds are
        // zeroed; Calendar carries 23:30 over to the next day's 00:30:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            if (actionTipTime == null) return;
            Date date = sdf.parse(actionTipTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // Formats back with the same pattern, so the value shown and the value sent to the
            // server keep second precision.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String paser = sdf1.format(calendar.getTime());
            tv_delaytime.setText("延迟至：" + paser);
            delayTime = paser;
        } catch (ParseException e) {
            // A tip time that does not match the pattern leaves delayTime and the label unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Makes the two buttons act as a pair by hand: 0 completes this occurrence, 9 stops the
     * repetition. Any pick swaps the operation bar for the confirm bar.
     */
    View.OnClickListener repeatListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
            ll_operation.setVisibility(View.INVISIBLE);
            ll_commit.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Same hand-kept one-of-three choice for single agendas: 1 follow up, 0 complete, 4 sign in.
     */
    View.OnClickListener singleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_follow: // 跟进
                    actionCloseType = 1;
                    rb_follow.setChecked(true);
                    rb_complete.setChecked(false);
                    rb_sign.setChecked(false);
                    break;
                case R.id.rb_complete: // 完成
                    actionCloseType = 0;
                    rb_follow.setChecked(false);
                    rb_complete.setChecked(true);
                    rb_sign.setChecked(false);
                    break;
                case R.id.rb_sign: // 签到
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
     * The options are LinearLayouts, so the choice is shown with setSelected rather than
     * setChecked. The one-hour option sets delayTime at once; the other two open pickers seeded
     * with the current time and set delayTime later in onActivityResult.
     */
    View.OnClickListener delayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rb_hours: // 1小时
                    rb_hours.setSelected(true);
                    rb_today.setSelected(false);
                    rb_calendar.setSelected(false);
                    tv_delaytime.setVisibility(View.VISIBLE);
                    delayHours();
                    break;
                case R.id.rb_today: // 今天
                    rb_hours.setSelected(false);
                    rb_today.setSelected(true);
                    rb_calendar.setSelected(false);

                    Intent intent = new Intent();
                    intent.putExtra("data", today());
                    intent.setClass(AgendaDetailsActivity.this, AgendaSelectTimeActivity.class);
                    // Request code 1224 is matched in onActivityResult.
                    startActivityForResult(intent, 1224);
                    break;
                case R.id.rb_calendar: // 日历
                    rb_hours.setSelected(false);
                    rb_today.setSelected(false);
                    rb_calendar.setSelected(true);

                    Intent intent1 = new Intent(AgendaDetailsActivity.this, XingDong_HuaDong_RiLi_Activity.class);
                    intent1.putExtra("data", today());
                    // Request code 1225 is matched in onActivityResult.
                    startActivityForResult(intent1, 1225);
                    break;
            }
            // The confirm bar appears before a picker returns; confirming with no time chosen only
            // shows a toast.
            ll_operation.setVisibility(View.INVISIBLE);
            ll_commit.setVisibility(View.VISIBLE);
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the mask with either the single or the repeat completion panel, picked from
            // repeatType, plus the note field.
            case R.id.tv_complete: // 完成
                tv_delayed.setChecked(false);
                ll_screen.setVisibility(View.VISIBLE);
                COMMIT_TYPE = 0;
                if (repeatType == 0) {
                    ll_single_complete.setVisibility(View.VISIBLE);    // 显示单次结束radioeGroup
                    ll_repeat_complete.setVisibility(View.GONE);
                } else {
                    ll_single_complete.setVisibility(View.GONE);       // 显示重复提醒
                    ll_repeat_complete.setVisibility(View.VISIBLE);
                }
                ll_note.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_delayed: // 延迟
                tv_complete.setChecked(false);
                COMMIT_TYPE = 1;
                // Repeating agendas (type above 0) go straight to the time picker and the confirm
                // bar. Single agendas first show the three delay options. This reads the repeat
                // type stored by loadDetails, which stays 0 until details load.
                if (repeatType > 0) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("data", today());
                    intent1.setClass(this, AgendaSelectTimeActivity.class);
                    startActivityForResult(intent1, 1224);
                    ll_operation.setVisibility(View.INVISIBLE);
                    ll_commit.setVisibility(View.VISIBLE);
                } else {
                    // Single agendas show the one-hour, today and calendar options and hide the
                    // completion panels and the note.
                    ll_delayoption.setVisibility(View.VISIBLE);
                    ll_screen.setVisibility(View.VISIBLE);
                    ll_single_complete.setVisibility(View.GONE);
                    ll_repeat_complete.setVisibility(View.GONE);
                    ll_note.setVisibility(View.GONE);
                }
                break;

            case R.id.rb_confirm: // 确认
                rb_cancel.setChecked(false);
                // Only 0 completes; any other value, including 1, goes down the delay path.
                switch (COMMIT_TYPE) {
                    case 0:
                        // The trimmed note is sent as "tag"; an empty note gives an empty string.
                        tag = ed_note.getText().toString().trim();
                        completeAction();           // 请求完成日程接口
                        break;
                    default:
                        if (TextUtils.isEmpty(delayTime)) {
                            MSToast.show(this, "请变更时间");
                            // Returning here keeps the confirm bar and mask on screen so a time
                            // can still be picked.
                            return;
                        }
                        delayedAction();           // 请求延迟日程接口
                        break;
                }
                break;
            case R.id.rb_cancel: // 取消
                // Puts the screen back to the operation bar and clears the radio choices, but
                // keeps delayTime, actionCloseType and the delay options' selected state as they
                // were.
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

    // 完成日程
    private void completeAction() {
        // Sends the completion with the chosen close type and the tip time from the loaded
        // details.
        Map<String, String> map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("actionOpreateUserAccount", userid);
        map.put("actionTipTime", actionTipTime);
        map.put("actionCloseType", actionCloseType + "");
        // Any other value, such as the initial -1, leaves processStatus as it was, which is 0 on
        // first use.
        switch (actionCloseType) {
            case 0: //完成
                processStatus = 1;
                break;
            case 1: //跟进
            case 4: //签到
            case 9: //重复日程结束
                processStatus = 2;
                break;
        }
        map.put("processStatus", processStatus + "");
        map.put("tag", tag);
        map.put("tagtype", "2");
        map.put("type", "2");
        map.put("tDesc", "");
        // The request is a GET with the map as parameters, and the result comes back through the
        // listener.
        IRequest.get(this, "/xdapi/opreate/processAction3.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse data = GsonUtils.object(response, BaseResponse.class);
                if (data != null) {
                    if (data.getCode() != null && data.getCode().equals("10000")) {
                        // Hands the alarm tool the agenda id and the close type before leaving the
                        // screen.
                        Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,
                                actionId, actionCloseType);

                        // A follow-up opens CreateAgendaActivity prefilled with the client name
                        // and customer id from the loaded details, then this screen finishes.
                        if (actionCloseType == 1) {
                            Intent intent = new Intent(AgendaDetailsActivity.this,
                                    CreateAgendaActivity.class);
                            intent.putExtra("cilent_name",
                                    AgendaDetailsActivity.this.data.getClueEntryName());
                            intent.putExtra("cilent_id", AgendaDetailsActivity.this.data.getCustomerId());
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // A failure code shows the server's message and keeps the screen open; a
                        // response that does not parse does nothing.
                        MSToast.showCenter(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors only show a toast, so the user can confirm again.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Loads the agenda details; they are kept only when the code is "10000" and the payload is
     * non-null, otherwise any server message is shown.
     */
    private void getDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("actionId", actionId);
        IRequest.get(this, "/xdapi/opreate/viewAction2.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                AgendaDetailsResponse data = GsonUtils.object(response, AgendaDetailsResponse.class);
                if (data != null && "10000".equals(data.getCode()) && data.getData() != null) {
                    AgendaDetailsActivity.this.data = data.getData();
                    loadDetails();
                } else if (data != null) {
                    MSToast.showCenter(data.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Deletes the agenda with "effectFuture" set to "1" and the inherited userid as operator.
     */
    private void deleteAction() {
        Map<String, String> map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("actionOpreateUserAccount", userid);
        map.put("effectFuture", "1");
        IRequest.get(this, "/xdapi/opreate/removeAction2.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse data = GsonUtils.object(response, BaseResponse.class);
                if (data != null) {
                    if (data.getCode() != null && data.getCode().equals("10000")) {
                        //删除闹钟
                        Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,
                                actionId + "_1", 9);
                        Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,
                                actionId + "_2", 9);
                        Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,
                                actionId + "_3", 9);
                        Remove_Or_Update_AlarmTools.quXiao(AgendaDetailsActivity.this,
                                actionId, 9);
                        // The shared flag and RESULT_OK both tell the caller to reload its list.
                        Appstore.create_agenda = true;      // 删除成功后 刷新重新加载
                        AgendaDetailsActivity.this.setResult(RESULT_OK);
                        finish();
                        // The toast is shown after finish() is called, using this activity as
                        // context.
                        MSToast.show(AgendaDetailsActivity.this, "删除成功");
                    } else {
                        MSToast.showCenter(data.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 变更日程 -- 延迟
     */
    private void delayedAction() {
        Map<String, String> map = new HashMap<String, String>();

        map.put("actionId", actionId);
        map.put("actionOpreateUserAccount", userid);
        map.put("actionTipTime", delayTime);
        map.put("effectFuture", "0");
        IRequest.get(this, "/xdapi/opreate/updateTipsTime.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse data = GsonUtils.object(response, BaseResponse.class);
                if (data != null) {
                    if (data.getCode() != null && data.getCode().equals("10000")) {
                        MSToast.show(AgendaDetailsActivity.this, "变更成功");
                        String planName = AgendaDetailsActivity.this.data.getActionPlanName();
                        // Rebuilds the alarm title: "Visit_y_Call" becomes "Visit-Call". The limit
                        // of -1 keeps trailing empty parts, so "Visit_y_" gives "Visit-".
                        if (!TextUtils.isEmpty(planName) && planName.contains(SPLIT)) {
                            String split[] = planName.split(SPLIT, -1);
                            planName = split[0] + "-" + split[1];
                        }
                        // delayTime is passed for both time arguments, together with the item's
                        // action and repeat ids.
                        Remove_Or_Update_AlarmTools.updateAlarm(AgendaDetailsActivity.this,
                                AgendaDetailsActivity.this.data.getActionId(),
                                AgendaDetailsActivity.this.data.getActionRepeatId(),
                                delayTime, delayTime, false, 0, planName);
                        // 变更成功后 刷新重新加载
                        Appstore.create_agenda = true;
                        AgendaDetailsActivity.this.setResult(RESULT_OK);
                        AgendaDetailsActivity.this.finish();
                    } else {
                        MSToast.show(AgendaDetailsActivity.this, data.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Fills the views from data. The plan name gives a name and a label: split on SPLIT first,
     * then on "-", otherwise the whole string becomes the label and the name is left as it was.
     */
    private void loadDetails() {     //设置详情界面的数据
        userId = data.getCustomerId();

        if (!TextUtils.isEmpty(data.getActionPlanName())) {
            if (data.getActionPlanName().contains(SPLIT)) {
                // Only the first two parts are used, so "A_y_B_y_C" shows "A" and "B".
                String split[] = data.getActionPlanName().split(SPLIT, -1);
                tv_name.setText(split[0]);
                tv_label.setText(split[1]);
            } else if (data.getActionPlanName().contains("-")) {
                // "Visit-Call-2" shows "Visit" and "Call"; any later parts are dropped.
                String split[] = data.getActionPlanName().split("-", -1);
                tv_name.setText(split[0]);
                tv_label.setText(split[1]);
            } else {
                tv_label.setText(data.getActionPlanName());
            }
        } else {
            tv_name.setText("");
            tv_label.setText("");
        }
        // actionTipTime is updated only for a non-empty value, so an empty tip time keeps any
        // earlier one.
        if (!TextUtils.isEmpty(data.getActionTipTime())) {
            actionTipTime = data.getActionTipTime();
            tv_time.setText(data.getActionTipTime());
        } else {
            tv_time.setText("");
        }

        // Overwrites the text set above with the minute-precision form, so a tip time ending
        // 09:30:15 is shown as 09:30.
        if (!TextUtils.isEmpty(data.getActionTipTime())) {
            Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.getActionTipTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
            tv_time.setText(format);
        } else {
            tv_time.setText("");
        }

        // repeatType is stored only when the server sends one; values outside 0 to 3 are stored
        // but leave tv_cycle's text unchanged.
        if (data.getRepeatType() != null) {
            final int TYPE_SINGLE = 0;  //单次提醒
            final int TYPE_DAY = 1;     //每天提醒
            final int TYPE_WEEK = 2;    //每周提醒
            final int TYPE_MOUNTH = 3;  //每月提醒
            repeatType = data.getRepeatType();
            int repeatType = data.getRepeatType();
            switch (repeatType) {
                case TYPE_SINGLE:
                    tv_cycle.setText("单次提醒");
                    break;
                case TYPE_DAY:
                    tv_cycle.setText("每天提醒");
                    break;
                case TYPE_WEEK:
                    tv_cycle.setText("每周提醒");
                    break;
                case TYPE_MOUNTH:
                    tv_cycle.setText("每月提醒");
                    break;
            }
        }
    }

    /**
     * Current time to the minute, passed to both pickers as their "data" extra.
     */
    private String today() {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
    }

    /**
     * Both picker codes store the returned "data" extra as delayTime and show it; a cancelled
     * picker or a null intent leaves the earlier delayTime and label in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1225 == requestCode && resultCode == RESULT_OK) {
            if (data != null) {
                delayTime = data.getStringExtra("data");
                tv_delaytime.setText("延迟至：" + delayTime);
            }
        }
        if (1224 == requestCode && resultCode == RESULT_OK && data != null) {
            delayTime = data.getStringExtra("data"); //获取选择的时间
            tv_delaytime.setText("延迟至：" + delayTime);
        }
    }

    /*  ---------------日程删除弹框提示----------------*/
    private void deleteAgendaDialog() {
        // The dialog is created once and reused, but its layout is inflated again on every call
        // and set as the window content after show().
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this, R.style.CustomDialog).create();
        }
        dialog.show();
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View layout = inflaterDl.inflate(R.layout.dialog_public, null);
        LinearLayout bt_confirm, bt_cancel;
        bt_confirm = (LinearLayout) layout.findViewById(R.id.ll_confirm);
        bt_cancel = (LinearLayout) layout.findViewById(R.id.ll_cancel);

        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        TextView tv_company = (TextView) layout.findViewById(R.id.tv_company);
        tv_title.setText("删除当前日程");     // 内容
        tv_company.setVisibility(View.GONE);
        // Starts the delete request and closes the dialog at once; the result is handled by
        // deleteAction's listener.
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAction();
                dialog.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // This listener replaces the one set just above; both only dismiss the dialog.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //点击外部关闭弹框
        dialog.setCanceledOnTouchOutside(true);
        // The window is changed after show(), and the width is set to match the parent with the
        // decor padding removed, so the layout spans the screen width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutLp = dialogWindow.getAttributes();
        layoutLp.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutLp);
        dialogWindow.setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
