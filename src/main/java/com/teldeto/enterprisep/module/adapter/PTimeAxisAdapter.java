/*
 * Renders a customer's timeline records (TimeAxisModel) as RecyclerView rows with sticky day
 * headers. onBindNormalViewHolder formats each entry's time and works out whether the record
 * belongs to the logged-in user. It then hides the optional views with initGone and switches on
 * the timeline type to the setAxis*, callBook and remarkShow helpers, which fill the icon, title,
 * remark, change list and count row. getHeaderId groups rows by calendar day, and
 * onBindHeaderViewHolder labels each group with month-day and weekday. Tapping a row's record area
 * starts a FileTask, which probes the record URL off the main thread and then starts or stops
 * playback on the shared MediaPlayerUtils instance while animating the play icon.
 */
package com.teldeto.enterprisep.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MediaPlayerUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.widget.ColorFontTextView;
import com.teldeto.enterprisep.common.widget.VoicePlayView;
import com.teldeto.enterprisep.model.bean.TimeAxisModel;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Description :好友详情--时间轴详情
 */
public class PTimeAxisAdapter extends BaseLoadMoreAdapter<TimeAxisModel> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, resolve colors and drawables, build the TextViews added to ll_update
     * and ll_action1, and handed to each FileTask for playback and toasts.
     */
    private final Context mContext;
    /**
     * Singleton player shared by every row. Its isPlaying result alone decides whether a tap
     * starts or stops playback.
     */
    private final MediaPlayerUtils mMediaPlayUtil;
    /**
     * Written by FileTask.onPostExecute with the play icon's animation and passed to the player.
     * Each playback tap overwrites it, so it always refers to the most recently tapped icon.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Receives title taps only from the rows that route through setAxisCommonFrid (types 23–25 and
     * 27–29). It may stay null; the click handler checks it first.
     */
    private PTimeListener listener;
    /**
     * Holds only the latest FileTask. Each tap creates a new task and replaces this reference,
     * which does not cancel a task already started.
     */
    private FileTask fileTask;

    public PTimeAxisAdapter(Context context, RecyclerView rvList) {
        // The RecyclerView is passed to the base adapter. This class itself only keeps the context
        // and player.
        super(rvList);
        mContext = context;
        mMediaPlayUtil = MediaPlayerUtils.getInstance();
    }

    public void setListener(PTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup viewGroup) {
        // Every normal row uses the same multiline layout; the per-type differences come only from
        // visibility and text changes in onBindNormalViewHolder.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_timeaxis_multiline, null));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position,
            TimeAxisModel model) {
        // The cast relies on onCreateNormalViewHolder being the only source of normal holders.
        ItemViewHolder holder = ((ItemViewHolder) viewHolder);
        // A null model returns before anything is reset, so the holder keeps whatever its previous
        // binding showed.
        if (Objects.isNull(model)) {
            return;
        }
        if (TextUtils.isEmpty(model.getCreatedTime())) {
            holder.tv_time.setText("");
        } else {
            // Starts at the current time. If parsing fails, the catch only prints the stack trace
            // and the row shows the current time instead of the record's time.
            Calendar sysCalendar = Calendar.getInstance();
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                sysCalendar.setTime(sdf.parse(model.getCreatedTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //这里写 12:52\nAM/PM
            StringBuffer buffer = new StringBuffer();
            //先加上时分
            String format = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(sysCalendar.getTime());
            // "hh:mm" is a 12-hour clock, so the AM/PM line is what tells morning from afternoon.
            // For example, a created time of 13:05:00 yields "01:05", a newline, then "PM".
            buffer.append(format);
            buffer.append("\n");
            if (sysCalendar.get(Calendar.AM_PM) == Calendar.PM) {
                buffer.append("PM");
            } else {
                buffer.append("AM");
            }
            holder.tv_time.setText(buffer);
        }
        //判断是否是自己
        boolean isOneSelf = false;
        // The row counts as the user's own only when both ids are non-empty and equal. A missing
        // id on either side makes the row render as a friend's record, with the name prefix in
        // yellow.
        if (!TextUtils.isEmpty(model.getUserId()) && !TextUtils.isEmpty(GreenDaoUtils.getLoginUserId())) {
            isOneSelf = model.getUserId().equals(GreenDaoUtils.getLoginUserId());
        }
        // The title click listener is cleared before the switch because only setAxisCommonFrid
        // installs one. Without this, a recycled holder from a type 23–29 row would keep
        // forwarding clicks for its old model.
        holder.tv_title.setOnClickListener(null);
        // With a null type, initGone and the whole switch are skipped, leaving visibility and
        // title from the holder's previous binding.
        if (Objects.nonNull(model.getTimeLineType())) {
            //先初始化
            initGone(holder);
            //再根据type设置view
            switch (model.getTimeLineType()) {
                case 0:
                    // Types 0 and 1 share the phone layout. remarkShow first shows the phone
                    // remark and hides the action row, then callBook sets title, duration and play
                    // icon according to whether the call connected.
                    holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_exhale));
                    remarkShow(holder, "电话备注：", model);
                    //呼出
                    callBook(holder, model, "呼出电话", "呼出电话未接通", isOneSelf);
                    break;
                case 1:
                    holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_incoming));
                    remarkShow(holder, "电话备注：", model);
                    callBook(holder, model, "呼入电话", "呼入电话未接通", isOneSelf);
                    break;
                case 2:
                    //邮件
                    setAxisTitle1(holder, "发送邮件", model, isOneSelf);
                    remarkShow(holder, "", model);
                    break;
                case 3:
                    //邮件
                    setAxisTitle1(holder, "发送邮件", model, isOneSelf);
                    // This block runs before remarkShow, whose visibility and text for ll_marker
                    // and tv_marker replace what is set here.
                    if (TextUtils.isEmpty(model.getTitle())) {
                        holder.ll_marker.setVisibility(View.GONE);
                        holder.tv_marker.setVisibility(View.GONE);
                        holder.v_play.setVisibility(View.GONE);
                    } else {
                        holder.ll_marker.setVisibility(View.VISIBLE);
                        holder.tv_marker.setVisibility(View.VISIBLE);
                        holder.v_play.setVisibility(View.GONE);
                        holder.tv_marker.setText("邮件标题：" + model.getTitle());
                    }
                    remarkShow(holder, "", model);
                    break;
                case 4:
                    //短信
                    setAxisTitle1(holder, "发送短信", model, isOneSelf);
                    remarkShow(holder, "", model);
                    // remarkShow ran first, so SMS content, or failing that the SMS title,
                    // replaces the remark in tv_marker. Only when both are empty does the remark
                    // state from remarkShow remain, and even then this branch hides the marker.
                    if (TextUtils.isEmpty(model.getContent())) {
                        if (TextUtils.isEmpty(model.getTitle())) {
                            holder.ll_marker.setVisibility(View.GONE);
                            holder.tv_marker.setVisibility(View.GONE);
                            holder.v_play.setVisibility(View.GONE);
                        } else {
                            holder.ll_marker.setVisibility(View.VISIBLE);
                            holder.tv_marker.setVisibility(View.VISIBLE);
                            holder.v_play.setVisibility(View.GONE);
                            holder.tv_marker.setText("短信标题：" + model.getTitle());
                        }
                    } else {
                        holder.ll_marker.setVisibility(View.VISIBLE);
                        holder.tv_marker.setVisibility(View.VISIBLE);
                        holder.v_play.setVisibility(View.GONE);
                        holder.tv_marker.setText("短信内容：" + model.getContent());
                    }
                    break;
                case 5:
                    //群发短信
                    setAxisTitle1(holder, "群发短信", model, isOneSelf);
                    remarkShow(holder, "", model);
                    // As with type 4, remarkShow ran first, so a non-empty title replaces the
                    // remark and an empty title hides the marker views.
                    if (TextUtils.isEmpty(model.getTitle())) {
                        holder.ll_marker.setVisibility(View.GONE);
                        holder.tv_marker.setVisibility(View.GONE);
                        holder.v_play.setVisibility(View.GONE);
                    } else {
                        holder.ll_marker.setVisibility(View.VISIBLE);
                        holder.tv_marker.setVisibility(View.VISIBLE);
                        holder.v_play.setVisibility(View.GONE);
                        holder.tv_marker.setText("短信标题：" + model.getTitle());
                    }
                    break;
                case 6:
                    //添加客户备注
                    setAxisTitle(holder, "添加客户备注", model, isOneSelf);
                    break;
                case 7:
                    //添加客户备注2
                    setAxisTitle(holder, "添加客户备注", model, isOneSelf);
                    // The remark for type 7 goes into ll_update as a single black TextView.
                    // removeAllViews first keeps a recycled holder from accumulating TextViews
                    // from earlier bindings.
                    if (TextUtils.isEmpty(model.getRemark())) {
                        holder.ll_update.setVisibility(View.GONE);
                    } else {
                        holder.ll_update.setVisibility(View.VISIBLE);
                        holder.ll_update.removeAllViews();
                        TextView textView = new TextView(mContext);
                        textView.setTextSize(12);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_black));
                        textView.setText(model.getRemark());
                        holder.ll_update.addView(textView);
                    }
                    break;
                case 8:
                    //添加此客户
                    setAxisTitle(holder, "添加此客户", model, isOneSelf);
                    break;
                case 9:
                    //修改客户信息
                    setAxisTitle(holder, "修改客户信息", model, isOneSelf);
                    // Type 9 lists each changed field as its own line in ll_update and never shows
                    // the count row.
                    holder.ll_action1.setVisibility(View.GONE);
                    if (Objects.nonNull(model.getModifyDetail())) {
                        // A null or empty list hides ll_update entirely rather than showing an
                        // empty container.
                        if (model.getModifyDetail().size() > 0) {
                            holder.ll_update.setVisibility(View.VISIBLE);
                            holder.ll_update.removeAllViews();
                            String beforeChange = "";
                            String afterChange = "";
                            List<String> strings = model.getModifyDetail();
                            // Every branch below reassigns both beforeChange and afterChange, so
                            // nothing from a previous line carries into the next one.
                            for (String s : strings) {
                                TextView textView = new TextView(mContext);
                                textView.setTextColor(Color.parseColor("#999999"));
                                textView.setTextSize(12);

                                //需要对接口返回的字段进行判断，空字段跳过
                                if (TextUtils.isEmpty(s)) {
                                    // Empty entries are skipped before addView, so they add no
                                    // TextView at all.
                                    continue;
                                }
                                if (s.contains("：") && s.contains("--->")) {
                                    // "--->" contains no regex metacharacters, so split treats it
                                    // literally. For example, "备注：null--->abc" gives beforeChange
                                    // "备注：空" after the null replacement and afterChange "abc".
                                    // replace swaps every "1", not just the first.
                                    String[] split = s.split("--->");
                                    beforeChange = split[0];
                                    if (beforeChange.contains("群组") && beforeChange.contains("1")) {
                                        beforeChange = beforeChange.replace("1", "客户");
                                    }
                                    if (beforeChange.contains("null")) {
                                        beforeChange = beforeChange.replace("null", "空");
                                    }
                                    // String.split drops trailing empty strings, so "电话：123--->"
                                    // yields a single element and afterChange becomes a quoted
                                    // blank.
                                    if (split.length == 2) {
                                        afterChange = split[1];
                                        if (beforeChange.contains("群组") && afterChange.contains("1")) {
                                            afterChange = afterChange.replace("1", "客户");
                                        }
                                    } else {
                                        afterChange = "\" \"";
                                    }
                                } else if (s.contains("：")) {
                                    // The exact text "群组：1" leaves both sides empty. The guard
                                    // below then sets no text, but an empty TextView is still
                                    // added to ll_update.
                                    if (s.equals("群组：1")) {
                                        beforeChange = "";
                                        afterChange = "";
                                    } else {
                                        // Splits on the full-width colon. For "地址：abc",
                                        // beforeChange becomes "地址：" and then "地址：空" below, so the
                                        // line reads as a change from "地址：空" to "abc".
                                        String[] split = s.split("：");
                                        beforeChange = split[0] + "：";
                                        if (split.length == 2) {
                                            afterChange = split[1];
                                            //在修改群组里面  会出现的操作 可能是两种可能性1、添加在群组 2、讲群组修改为xxx群
                                            //可能性一
                                            if (beforeChange.contains("群组")) {
                                                if (afterChange.contains("1")) {
                                                    afterChange = afterChange.replace("1", "客户");
                                                } else {
                                                    //可能性二
                                                    beforeChange = "群组：客户";
                                                }
                                            } else {
                                                beforeChange = beforeChange + "空";
                                            }
                                        } else {
                                            // Any count other than two parts, such as "电话：" (one
                                            // part) or a value containing a second full-width
                                            // colon (three parts), shows a blank new value.
                                            afterChange = " ";
                                        }
                                    }
                                } else {
                                    // A line without any colon is shown whole as the new value,
                                    // with a blank old value.
                                    beforeChange = " ";
                                    afterChange = s;
                                }

                                // Only the "群组：1" case reaches here with empty sides. Its TextView
                                // stays blank but is still added at the addView below.
                                if (!TextUtils.isEmpty(beforeChange) && !TextUtils.isEmpty(afterChange)) {
                                    SpannableStringBuilder builder = new
                                            SpannableStringBuilder
                                            ("\"" + beforeChange + "\"修改为" + "\"" + afterChange + "\"");
                                    ForegroundColorSpan foregroundColorSpan = null;
                                    if (isOneSelf) {
                                        //自己
                                        foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_blue));
                                    } else {
                                        //好友
                                        foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow));
                                    }
                                    // The span starts after the opening quote, the old value, the
                                    // closing quote and the three characters "修改为", that is at
                                    // beforeChange.length() + 5. For beforeChange "地址：空" (4
                                    // characters) it starts at 9, so only the quoted new value is
                                    // colored blue for the user's own rows and yellow for others.
                                    builder.setSpan(foregroundColorSpan, beforeChange.length() + 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    textView.setText(builder);
                                }
                                holder.ll_update.addView(textView);
                            }
                        } else {
                            holder.ll_update.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ll_update.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    //删除客户
                    setAxisTitle2(holder, "删除客户", model, isOneSelf);
                    break;
                case 11:
                    //跟进人变更
                    holder.ll_action1.setVisibility(View.GONE);
                    holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_change));
                    holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                    if (TextUtils.isEmpty(model.getRemark())) {
                        holder.tv_title.setText("跟进人变更");
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(model.getRemark());
                        ForegroundColorSpan foregroundColorSpan = null;
                        if (isOneSelf) {
                            //自己
                            foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_blue));
                        } else {
                            //好友
                            foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow));
                        }
                        // The whole remark is colored, blue for the user's own record and yellow
                        // otherwise, unlike setAxisCommon, which colors only the name prefix.
                        builder.setSpan(foregroundColorSpan, 0, model.getRemark().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tv_title.setText(builder);
                    }
                    break;
                case 26:
                    //协作人变更
                    holder.ll_action1.setVisibility(View.GONE);
                    holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_change));
                    holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                    // Type 26 shows the remark uncolored regardless of isOneSelf.
                    if (TextUtils.isEmpty(model.getRemark())) {
                        holder.tv_title.setText("协作人变更");
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(model.getRemark());
                        holder.tv_title.setText(builder);
                    }
                    break;
                case 12:
                    //短信
                    setAxisTitle(holder, "收到短信", model, isOneSelf);
                    if (TextUtils.isEmpty(model.getContent())) {
                        holder.ll_marker.setVisibility(View.GONE);
                        holder.tv_marker.setVisibility(View.GONE);
                        holder.v_play.setVisibility(View.GONE);
                    } else {
                        holder.ll_marker.setVisibility(View.VISIBLE);
                        holder.tv_marker.setVisibility(View.VISIBLE);
                        holder.v_play.setVisibility(View.GONE);
                        holder.tv_marker.setText("短信内容：" + model.getContent());
                    }
                    break;
                case 21:
                    //拜访录音
                    holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_audio_record));
                    remarkShow(holder, "备注：", model);
                    // Playback and duration views appear only when a record file exists. Without
                    // one, only the title is set.
                    if (!TextUtils.isEmpty(model.getRecordFile())) {
                        holder.iv_record_play.setVisibility(View.VISIBLE);
                        holder.tv_duration.setVisibility(View.VISIBLE);
                        // A null duration is treated as 0 seconds.
                        int duration = 0;
                        //显示时间长度
                        if (Objects.nonNull(model.getCallDuration())) {
                            duration = model.getCallDuration();
                        }
                        // For example, 125 seconds gives min 2, sec 5 and text "2'5". For 120
                        // seconds, sec becomes 1 through the clamp and the text is "2'1"; 0
                        // seconds gives "0'1".
                        int min = duration / 60;
                        int sec = duration % 60;

                        if (sec <= 0) {
                            sec = 1;
                        }
                        holder.tv_duration.setText(min + "'" + sec);
                        holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_timeaxis));

                        if (!TextUtils.isEmpty(model.getUserName())) {
                            if (isOneSelf) {
                                holder.tv_title.setText("添加拜访录音");
                            } else {
                                String userName = model.getUserName();
                                int nameLength = userName.length();
                                // Names longer than 10 characters are cut to 10 plus "...", and
                                // the yellow span covers the shortened name including the dots.
                                if (userName.length() > 10) {
                                    userName = userName.substring(0, 10) + "...";
                                    nameLength = userName.length();
                                }
                                //好友
                                SpannableStringBuilder builder = new SpannableStringBuilder(userName + "添加拜访录音");
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow));
                                builder.setSpan(foregroundColorSpan, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.tv_title.setText(builder);
                            }
                        } else {
                            holder.tv_title.setText("添加拜访录音");
                        }

                    } else {
                        // Without a record file, the title is set like a plain marker row: black
                        // text, with a yellow name prefix for other users.
                        setAxisCommon(holder, "添加拜访录音", model, isOneSelf);
                    }
                    break;
                case 22:
                    //录音备注
                    setAxisTitle(holder, "添加通话备注", model, isOneSelf);
                    // Type 22 shows getRemarkRecord, not getRemark, as a single TextView in
                    // ll_update.
                    if (TextUtils.isEmpty(model.getRemarkRecord())) {
                        holder.ll_update.setVisibility(View.GONE);
                    } else {
                        holder.ll_update.setVisibility(View.VISIBLE);
                        holder.ll_update.removeAllViews();
                        TextView textView = new TextView(mContext);
                        textView.setTextSize(12);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_black));
                        textView.setText(model.getRemarkRecord());
                        holder.ll_update.addView(textView);
                    }
                    break;
                case 27:
                    // Types 27, 28 and 29 pass "enterprisep", and 23, 24 and 25 pass "personal".
                    // The string is not used for display; it only reaches the listener when the
                    // title is tapped.
                    setAxisTitleFrid(holder, model, "enterprisep");
                    break;
                case 23:
                    setAxisTitleFrid(holder, model, "personal");
                    break;
                case 24:
                    setAxisTitleFrid(holder, model, "personal");
                    break;
                case 25:
                    setAxisTitleFrid(holder, model, "personal");
                    break;
                case 28:
                    setAxisTitleFrid(holder, model, "enterprisep");
                    break;
                case 29:
                    setAxisTitleFrid(holder, model, "enterprisep");
                    break;
            }
        }

        /**
         * 相同客户的录音，不能播放
         */
        if (!TextUtils.isEmpty(model.getShowRecord()) && "1".equals(model.getShowRecord())) {
            // This runs after the switch, so it overrides whatever any type showed: the play icon,
            // duration and marker text are hidden, while ll_marker's own visibility is left as
            // set. setAxisCommonFrid's title click also ignores such rows.
            holder.iv_record_play.setVisibility(View.GONE);
            holder.tv_duration.setVisibility(View.GONE);
            holder.tv_marker.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, capturing this model, so a recycled holder always
        // plays the record of its current row.
        holder.ll_record_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a record file ignore the tap. Otherwise a fresh FileTask is created
                // per tap, because an AsyncTask can be executed only once.
                if (!TextUtils.isEmpty(model.getRecordFile())) {
                    fileTask = new FileTask(mContext, model.getRecordFile(), holder.iv_record_play);
                    fileTask.execute();
                }
            }
        });

    }

    /**
     * 个人或企业动态的标题设置
     *
     * @param holder ViewHolder
     * @param model  TimeAxisModel
     * @param user   来自个人或企业 personal-个人 enterprisep-企业
     */
    private void setAxisTitleFrid(ItemViewHolder holder, TimeAxisModel model, String user) {
        // Personal and enterprise activity rows (types 23–29) use the mark icon. setAxisCommonFrid
        // then fills title, keyword line, count row and title click.
        holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_mark));
        setAxisCommonFrid(holder, model, user);
    }

    /**
     * 客户通用设置
     *
     * @param holder ViewHolder
     * @param model  TimeAxisModel
     * @param user   来自个人或企业 personal-个人 enterprisep-企业
     */
    private void setAxisCommonFrid(ItemViewHolder holder, TimeAxisModel model, String user) {
        holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        // The listed types are exactly those whose switch cases call setAxisTitleFrid, the only
        // caller. A remark therefore shows whenever it is non-empty, and the title is blank
        // otherwise.
        if (!TextUtils.isEmpty(model.getRemark())
                && (model.getTimeLineType() == 23
                || model.getTimeLineType() == 24
                || model.getTimeLineType() == 25
                || model.getTimeLineType() == 27
                || model.getTimeLineType() == 28
                || model.getTimeLineType() == 29)) {
            // When StringTeldetoUtils.isNumber accepts the customer name, it goes through
            // MobileDisplay.show before being highlighted in the remark.
            if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCustomerName())) {
                String name = MobileDisplay.show(model.getCustomerName());
                holder.tv_title.setTextStyle(model.getRemark(), name, "null")
                        .setTextStyle("#ffb258");
            } else {
                holder.tv_title.setTextStyle(model.getRemark(), model.getCustomerName(), "null")
                        .setTextStyle("#ffb258");
            }
        } else {
            // Without a remark the title is blanked, so no stale text from a recycled holder
            // remains.
            holder.tv_title.setText("");
        }

        //关键字拼接
        if (TextUtils.isEmpty(model.getKeyword()) && TextUtils.isEmpty(model.getSensitiveWord())) {
            holder.ll_update.setVisibility(View.GONE);
        } else {
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(model.getKeyword())) {
                buffer.append("关键词" + "：" + model.getKeyword());
            }
            if (!TextUtils.isEmpty(model.getSensitiveWord())) {
                if (!TextUtils.isEmpty(buffer.toString())) {
                    buffer.append("\n敏感词" + "：" + model.getSensitiveWord());
                } else {
                    buffer.append("敏感词" + "：" + model.getSensitiveWord());
                }
            }
            holder.ll_update.setVisibility(View.VISIBLE);
            holder.ll_update.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_black));
            textView.setText(buffer);
            holder.ll_update.addView(textView);
        }
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Rows flagged with showRecord "1" do not forward title taps. A missing
                    // listener also makes the tap do nothing.
                    if (TextUtils.isEmpty(model.getShowRecord())
                            || !"1".equals(model.getShowRecord())) {
                        listener.ClickeItem(model, user);
                    }
                }
            }
        });
        // The action row appears only when at least one of these twelve counters is non-zero; the
        // same twelve are appended below.
        if (model.getImagesNum() == 0
                && model.getRedPacketsNum() == 0
                && model.getVoiceCallsNum() == 0
                && model.getVideoCallsNum() == 0
                && model.getTransferNum() == 0
                && model.getFileNum() == 0
                && model.getCollateNum() == 0
                && model.getDocmsgNum() == 0
                && model.getMeetingNum() == 0
                && model.getVoteNum() == 0
                && model.getTodoNum() == 0
                && model.getLinkNum() == 0) {
            holder.ll_action1.setVisibility(View.GONE);
        } else {
            // Each non-zero counter adds a "#" segment in the fixed order images, voice calls,
            // video calls, red packets, transfers, files, forms, links, documents, meetings,
            // votes, to-dos. For example, 2 images and 1 transfer with amount "50" give
            // "#2个图片#1次转账,金额50".
            StringBuffer buffer = new StringBuffer();
            if (model.getImagesNum() != 0) {
                buffer.append("#" + model.getImagesNum() + "个图片");
            }
            if (model.getVoiceCallsNum() != 0) {
                buffer.append("#" + model.getVoiceCallsNum() + "语音通话");
            }
            if (model.getVideoCallsNum() != 0) {
                buffer.append("#" + model.getVideoCallsNum() + "视频通话");
            }
            if (model.getRedPacketsNum() != 0) {
                buffer.append("#" + model.getRedPacketsNum() + "个红包");
            }
            if (model.getTransferNum() != 0) {
                buffer.append("#" + model.getTransferNum() + "次转账");
                if (!TextUtils.isEmpty(model.getTransferAmount())) {
                    buffer.append(",金额" + model.getTransferAmount());
                }
            }
            if (model.getFileNum() != 0) {
                buffer.append("#" + model.getFileNum() + "个文件");
            }
            if (model.getCollateNum() != 0) {
                buffer.append("#" + model.getCollateNum() + "个填表");
            }
            if (model.getLinkNum() != 0) {
                buffer.append("#" + model.getLinkNum() + "个链接");
            }
            if (model.getDocmsgNum() != 0) {
                buffer.append("#" + model.getDocmsgNum() + "个在线文档");
            }
            if (model.getMeetingNum() != 0) {
                buffer.append("#" + model.getMeetingNum() + "个会议邀请");
            }
            if (model.getVoteNum() != 0) {
                buffer.append("#" + model.getVoteNum() + "个投票");
            }
            if (model.getTodoNum() != 0) {
                buffer.append("#" + model.getTodoNum() + "个待办");
            }

            holder.ll_action1.setVisibility(View.VISIBLE);
            // Clearing first means each bind leaves exactly one TextView in the action row.
            holder.ll_action1.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_line_blue));
            textView.setText(buffer);
            holder.ll_action1.addView(textView);
        }
    }

    /**
     * 删除客户
     *
     * @param holder     ViewHolder
     * @param title      item 标题
     * @param model      TimeAxisModel
     * @param isOneSelf  是否自己 true-自己 false-好友
     */
    private void setAxisTitle2(ItemViewHolder holder, String title, TimeAxisModel model, boolean isOneSelf) {
        // Used for type 10. It hides the count row and shows the delete icon before the shared
        // title handling.
        holder.ll_action1.setVisibility(View.GONE);
        holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_delete));
        setAxisCommon(holder, title, model, isOneSelf);
    }

    /**
     * @param holder ViewHolder
     * @param model  model
     * @param title  呼出电话 呼入电话
     * @param missedTitle 未接通时的标题
     */
    private void callBook(ItemViewHolder holder, TimeAxisModel model, String title, String missedTitle, boolean isOneSelf) {
        //电话
        if (model.getCallDuration() != null && model.getCallDuration() > 0) {
            // A call counts as connected only with a non-null duration above zero. The play icon
            // additionally needs a record file, while the duration shows for any connected call.
            if (!TextUtils.isEmpty(model.getRecordFile())) {
                holder.iv_record_play.setVisibility(View.VISIBLE);
            }
            holder.tv_duration.setVisibility(View.VISIBLE);
            int duration = model.getCallDuration();
            // Same minute/second text as the visit recording. For example, 59 seconds gives "0'59"
            // and 60 seconds gives "1'1", because a zero second part is raised to 1.
            int min = duration / 60;
            int sec = duration % 60;
            if (sec <= 0) {
                sec = 1;
            }
            holder.tv_duration.setText(min + "'" + sec);
            holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_timeaxis));

            if (!TextUtils.isEmpty(model.getUserName())) {
                if (isOneSelf) {
                    holder.tv_title.setText(title);
                } else {
                    // Another user's name longer than 10 characters is shortened to 10 plus "...",
                    // and only that prefix is colored yellow, followed by the uncolored title.
                    String userName = model.getUserName();
                    int nameLength = userName.length();
                    if (userName.length() > 10) {
                        userName = userName.substring(0, 10) + "...";
                        nameLength = userName.length();
                    }
                    //好友
                    SpannableStringBuilder builder = new SpannableStringBuilder(userName + title);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow));
                    builder.setSpan(foregroundColorSpan, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_title.setText(builder);
                }
            } else {
                holder.tv_title.setText(title);
            }
        } else {
            //未接通
            holder.iv_record_play.setVisibility(View.GONE);
            // A missed call hides the play icon and duration, clears the stale duration text, and
            // uses the missed-call title in black.
            holder.tv_duration.setVisibility(View.GONE);
            holder.tv_duration.setText("");
            holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            if (!TextUtils.isEmpty(model.getUserName())) {
                if (isOneSelf) {
                    holder.tv_title.setText(missedTitle);
                } else {
                    String userName = model.getUserName();
                    int nameLength = userName.length();
                    if (userName.length() > 10) {
                        userName = userName.substring(0, 10) + "...";
                        nameLength = userName.length();
                    }
                    //好友
                    SpannableStringBuilder builder = new SpannableStringBuilder(userName + missedTitle);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow));
                    builder.setSpan(foregroundColorSpan, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_title.setText(builder);
                }
            } else {
                holder.tv_title.setText(missedTitle);
            }
        }
    }

    /**
     * 备注显示
     *
     * @param holder ViewHolder
     * @param prefix 备注
     * @param model  TimeAxisModel
     */
    private void remarkShow(ItemViewHolder holder, String prefix, TimeAxisModel model) {
        // Every caller shows a remark-style row, so the count row is hidden here. The prefix is
        // prepended as is; for example "电话备注：" followed by the remark, or just the remark when the
        // prefix is empty.
        holder.ll_action1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.getRemark())) {
            holder.ll_marker.setVisibility(View.VISIBLE);
            holder.tv_marker.setVisibility(View.VISIBLE);
            holder.tv_marker.setText(prefix + model.getRemark());
        } else {
            holder.ll_marker.setVisibility(View.GONE);
            holder.tv_marker.setVisibility(View.GONE);
        }
    }

    /**
     * 客户备注、修改客户信息等标记类样式设置
     *
     * @param holder    ViewHolder
     * @param title     item标题
     * @param model     TimeAxisModel
     * @param isOneSelf 是否自己 true - 自己 false - 好友
     */
    private void setAxisTitle(ItemViewHolder holder, String title, TimeAxisModel model, boolean isOneSelf) {
        holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_mark));
        // Marker rows (types 6–9 and 12, 22) never show the count row.
        holder.ll_action1.setVisibility(View.GONE);
        setAxisCommon(holder, title, model, isOneSelf);
    }

    /**
     * 发送邮件 发送短信 群发短信样式设置
     *
     * @param holder    ViewHolder
     * @param title     item标题
     * @param model     TimeAxisModel
     * @param isOneSelf 是否自己 true - 自己 false - 好友
     */
    private void setAxisTitle1(ItemViewHolder holder, String title, TimeAxisModel model, boolean isOneSelf) {
        holder.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_message));
        // Used for types 2–5, whose callers rely on remarkShow to hide the count row.
        setAxisCommon(holder, title, model, isOneSelf);
    }

    /*标题通用设置：自己只显示标题，好友在标题前加上用户名*/
    private void setAxisCommon(ItemViewHolder holder, String title, TimeAxisModel model, boolean isOneSelf) {
        holder.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        // An empty user name gives the plain title even for other users' rows, because no prefix
        // can be colored.
        if (!TextUtils.isEmpty(model.getUserName())) {
            if (isOneSelf) {
                holder.tv_title.setText(title);
            } else {
                //好友
                String userName = model.getUserName();
                int nameLength = userName.length();
                // Truncation keeps the colored span inside the name. A 12-character name becomes
                // 13 characters including "...", and title is left uncolored.
                if (userName != null && userName.length() > 10) {
                    userName = userName.substring(0, 10) + "...";
                    nameLength = userName.length();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(userName + title);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow));
                builder.setSpan(foregroundColorSpan, 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_title.setText(builder);
            }
        } else {
            holder.tv_title.setText(title);
        }
    }

    public interface PTimeListener {
        /**
         * Called with the row's model and "personal" or "enterprisep", depending on the timeline
         * type that was bound.
         */
        void ClickeItem(TimeAxisModel model, String user);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_time;
        private final FrameLayout fl_line;
        private final ImageView iv_state;
        private final ColorFontTextView tv_title;
        private final LinearLayout ll_state;
        private final TextView tv_state;
        private final LinearLayout ll_record_play;
        private final ImageView iv_record_play;
        private final TextView tv_duration;
        private final LinearLayout ll_marker;
        private final TextView tv_marker;
        private final VoicePlayView v_play;
        private final LinearLayout ll_update;
        private final LinearLayout ll_action1;
        private View v_line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // All views are looked up once per holder and reused across bindings. The bind code
            // sets visibility each time, since recycled holders keep the previous row's state.
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            fl_line = (FrameLayout) itemView.findViewById(R.id.fl_line);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_title = (ColorFontTextView) itemView.findViewById(R.id.tv_title);
            ll_state = (LinearLayout) itemView.findViewById(R.id.ll_state);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            ll_record_play = (LinearLayout) itemView.findViewById(R.id.ll_record_play);
            iv_record_play = (ImageView) itemView.findViewById(R.id.iv_record_play);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
            ll_marker = (LinearLayout) itemView.findViewById(R.id.ll_marker);
            tv_marker = (TextView) itemView.findViewById(R.id.tv_marker);
            v_play = (VoicePlayView) itemView.findViewById(R.id.v_play);
            ll_update = (LinearLayout) itemView.findViewById(R.id.ll_update);
            ll_action1 = (LinearLayout) itemView.findViewById(R.id.ll_action1);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Rows from the same calendar day share a header. With the pattern "yyyy-MM-dd", parse
        // reads only the leading date and ignores the time part, so every time on one day maps to
        // that day's midnight in the default time zone.
        TimeAxisModel model = mData.get(position);
        if (!TextUtils.isEmpty(model.getCreatedTime())) {
            String string = model.getCreatedTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(string);
                return date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Empty or unparseable times all return 0, so such rows share one header.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // Sticky headers use their own layout, holding a single text view for the day label.
        return new LetterHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_time_axis, null));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders of any other class are left untouched.
        if (viewHolder instanceof LetterHolder) {
            LetterHolder holder = (LetterHolder) viewHolder;
            TimeAxisModel model = mData.get(position);
            if (!TextUtils.isEmpty(model.getCreatedTime())) {
                // The label is the month-day plus weekday from getTitleTime, for example "03-14
                // 星期四" for a Thursday on March 14.
                holder.tv_tetter.setText(getTitleTime(model.getCreatedTime()));
            } else {
                holder.tv_tetter.setText("");
            }
        }
    }

    class LetterHolder extends RecyclerView.ViewHolder {
        private final TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
        }
    }

    private String getTitleTime(String createTime) {
        String stringTime;
        StringBuilder builder = new StringBuilder();
        // Needs the full "yyyy-MM-dd HH:mm:ss" form. If parsing fails, the exception skips the
        // weekday too and an empty string is returned, because nothing has been appended yet.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
        String[] ary = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        try {
            // With a null input, only the weekday of the current date is appended; the header
            // binder never passes null.
            if (createTime != null) {
                Date date = sdf.parse(createTime);
                stringTime = sdf1.format(date);
                builder.append(stringTime);
                cal.setTime(date);
            }
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // indexes ary from 0 ("星期日") to 6 ("星期六").
            int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (week < 0) {
                week = 0;
            }
            stringTime = ary[week];
            // Two spaces separate the date from the weekday.
            builder.append("  " + stringTime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return builder.toString();
    }

    //初始化隐藏所有便于不遗漏
    private void initGone(ItemViewHolder holder) {
        // Hides the seven optional views shared across types, so each case only turns on what it
        // needs. The action row, icon and title are not reset here; each handled case sets them
        // itself.
        holder.tv_duration.setVisibility(View.GONE);
        holder.ll_state.setVisibility(View.GONE);
        holder.tv_marker.setVisibility(View.GONE);
        holder.ll_marker.setVisibility(View.GONE);
        holder.ll_update.setVisibility(View.GONE);
        holder.v_play.setVisibility(View.GONE);
        holder.iv_record_play.setVisibility(View.GONE);
    }

    /**
     * 播放录音文件
     */
    class FileTask extends AsyncTask<Integer, Integer, String> {
        private Context mContext;// 上下文
        private String mUrl;// 文件url
        /**
         * The row's play icon, which receives the playback animation once the URL check succeeds.
         */
        private ImageView mImageView;

        // 构造方法，初始化传参
        public FileTask(Context context, String url, ImageView imageView) {
            super();
            mContext = context;
            mUrl = url;
            mImageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... params) {

            try {
                // Opening and immediately closing the stream only checks that the record URL can
                // be reached; the content is not read here. This runs on a background thread.
                URL url = new URL(mUrl);
                java.net.URLConnection con = url.openConnection();
                con.getInputStream().close();
            } catch (Exception e) {
                // Any exception, including a malformed URL, yields the error string that
                // onPostExecute checks for.
                return "执行出错";
            }
            return "执行完毕";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On failure, a toast asks the user to wait and nothing is played or animated.
            if ("执行出错".equals(result)) {
                MSToast.show(mContext, "正在加载录音，请稍后");
                return;
            }

            // Setting the animation resource makes getDrawable return an AnimationDrawable, which
            // the cast on the next line relies on.
            mImageView.setImageResource(R.drawable.anim_record_play);
            animationDrawable = (AnimationDrawable) mImageView.getDrawable();

            Log.d("MediaPlayerUtils", "录音文件的状态:" + mMediaPlayUtil.isPlaying());

            // The check does not compare mUrl with what is playing. A tap on any row while
            // playback runs stops the player and this row's animation instead of starting the new
            // record.
            if (mMediaPlayUtil.isPlaying()) {
                animationDrawable.stop();
                mMediaPlayUtil.stop();
            } else {
                // The icon animation starts before play is called, and the same drawable is handed
                // to the player along with the URL.
                animationDrawable.start();
                if (mUrl.contains(".mp3")) {
                    mMediaPlayUtil.play(mContext, mUrl,
                            animationDrawable);
                } else {
                    mMediaPlayUtil.play(mContext, mUrl,
                            animationDrawable);
                }
            }
        }
    }
}
