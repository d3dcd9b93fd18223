/*
 * Binds TimeAxisModel entries into a RecyclerView timeline with sticky headers, one row per event
 * and one header per calendar day. onBindNormalViewHolder formats the clock time and resets the
 * row's optional views, then switches on the timeline type; callBook, remarkShow and the
 * setAxisTitle helpers choose the icon, the title and the detail lines. A title names the acting
 * user in yellow unless the entry belongs to the logged-in user. Tapping the record area starts
 * FileTask, which checks the recording URL off the main thread and then toggles playback on the
 * shared MediaPlayerUtils instance. getHeaderId groups rows by day, and the header shows the month
 * and day plus the weekday.
 */
package com.teldeto.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MediaPlayerUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.widget.ColorFontTextView;
import com.teldeto.common.widget.VoicePlayView;
import com.teldeto.model.bean.TimeAxisModel;
import com.teldeto.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Normal rows are created and bound through the base load-more adapter's hooks, while header ids
 * and header views come from the sticky-header interface; both sides read mData by position.
 */
public class PTimeAxisAdapter extends BaseLoadMoreAdapter<TimeAxisModel> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Used to load drawables and colours and to build the TextViews added to the detail
     * containers.
     */
    private Context mContext;
    /**
     * Optional; while it is null, taps on chat-summary titles do nothing.
     */
    private PTimeListener listener;
    /**
     * Taken from MediaPlayerUtils.getInstance(), so every row and every FileTask toggles the same
     * player; a tap on any row while it plays stops it instead of starting another file.
     */
    private MediaPlayerUtils mMediaPlayUtil;
    /**
     * Written by FileTask.onPostExecute with the drawable of the row tapped last, then handed to
     * the player, so it refers to one row at a time.
     */
    private AnimationDrawable animationDrawable;

    /**
     * The listener is read when a click happens, not when a row is bound, so it may be set after
     * binding.
     */
    public void setListener(PTimeListener listener) {
        this.listener = listener;
    }

    public PTimeAxisAdapter(Context mContext, RecyclerView recyclerView) {
        // The RecyclerView is handed to the base load-more adapter.
        super(recyclerView);
        this.mContext = mContext;
        mMediaPlayUtil = MediaPlayerUtils.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_timeaxis_multiline, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, TimeAxisModel model) {
        // The cast holds because onCreateNormalViewHolder is the only place normal rows are
        // created.
        ItemViewHolder vh = (ItemViewHolder) holder;

        // A null entry returns before anything is reset, so the recycled row keeps whatever the
        // previous entry showed.
        if (Objects.isNull(model)){
            return;
        }

        // An empty creation time clears the clock text so that a recycled row does not show
        // another entry's time.
        if (TextUtils.isEmpty(model.getCreatedTime())) {
            vh.tv_time.setText("");
        } else {
            // rightNow starts at the current moment, and the catch only logs; if parsing fails,
            // the row shows the current clock time rather than the entry's.
            Calendar rightNow = Calendar.getInstance();
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                rightNow.setTime(formatter.parse(model.getCreatedTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            StringBuffer sb1 = new StringBuffer();
            // "hh" is the 12-hour clock, so a creation time of 14:05:30 gives "02:05", a newline,
            // then "PM".
            sb1.append(new SimpleDateFormat("hh:mm", Locale.getDefault()).format(rightNow.getTime()));
            sb1.append("\n");
            // Calendar.AM_PM is 0 for AM and 1 for PM.
            if (rightNow.get(Calendar.AM_PM) == 1) {
                sb1.append("PM");
            } else {
                sb1.append("AM");
            }

            vh.tv_time.setText(sb1);
        }
        boolean user;
        // user is true only when both ids are non-empty and equal. It decides whether a title
        // carries the actor's name and which colour highlights changed values.
        if (!TextUtils.isEmpty(model.getUserId()) && !TextUtils.isEmpty(DatabaseUtils.getLoginModel().getId())
                && model.getUserId().equals(DatabaseUtils.getLoginModel().getId())) {
            user = true;
        } else {
            user = false;
        }
        // Cleared on every bind because setAxisCommonFrid attaches a click listener, and a
        // recycled row would otherwise keep it for other types.
        vh.tv_title.setOnClickListener(null);
        // With a null type nothing below is reset or set, so the row keeps its previous icon,
        // title and details.
        if (Objects.nonNull(model.getTimeLineType())) {
            // Hides the shared optional views first. ll_action1 is not among them, so each case
            // below sets it, either directly or through remarkShow, setAxisTitle, setAxisTitle2 or
            // setAxisCommonFrid. A type with no case keeps the previous icon and title.
            initGone(vh);
            int timeLineType = model.getTimeLineType();
            switch (timeLineType) {
                // The two call cases differ only in icon and labels. The first label is used for
                // calls with a positive duration, and the second for calls that did not connect.
                case 0://0为呼出电话
                    vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_exhale));
                    remarkShow(vh, "电话备注：", model);
                    callBook(vh, model, "呼出电话", "呼出电话未接通", user);
                    break;
                case 1://1为呼入电话
                    vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_incoming));
                    remarkShow(vh, "电话备注：", model);
                    callBook(vh, model, "呼入电话", "呼入电话未接通", user);
                    break;
                case 2:
                    // Cases 2 to 5 use the message icon through setAxisTitle1, which leaves
                    // ll_action1 to remarkShow.
                    setAxisTitle1(vh, "发送邮件", model, user);
                    remarkShow(vh, "", model);

                    break;
                case 3:
                    setAxisTitle1(vh, "发送邮件", model, user);

                    if (TextUtils.isEmpty(model.getTitle())) {
                        vh.ll_marker.setVisibility(View.GONE);
                        vh.tv_marker.setVisibility(View.GONE);
                        vh.v_play.setVisibility(View.GONE);
                    } else {
                        vh.ll_marker.setVisibility(View.VISIBLE);
                        vh.tv_marker.setVisibility(View.VISIBLE);
                        vh.v_play.setVisibility(View.GONE);
                        vh.tv_marker.setText("邮件标题：" + model.getTitle());
                    }
                    remarkShow(vh, "", model);
                    break;
                case 4:
                    setAxisTitle1(vh, "发送短信", model, user);
                    remarkShow(vh, "", model);

                    // This step runs after remarkShow, so it decides the marker line: content wins
                    // over title, and with neither present the marker is hidden even when a remark
                    // exists.
                    if (TextUtils.isEmpty(model.getContent())) {
                        if (TextUtils.isEmpty(model.getTitle())) {
                            vh.ll_marker.setVisibility(View.GONE);
                            vh.tv_marker.setVisibility(View.GONE);
                            vh.v_play.setVisibility(View.GONE);
                        } else {
                            vh.ll_marker.setVisibility(View.VISIBLE);
                            vh.tv_marker.setVisibility(View.VISIBLE);
                            vh.v_play.setVisibility(View.GONE);
                            vh.tv_marker.setText("短信标题：" + model.getTitle());
                        }
                    } else {
                        vh.ll_marker.setVisibility(View.VISIBLE);
                        vh.tv_marker.setVisibility(View.VISIBLE);
                        vh.v_play.setVisibility(View.GONE);
                        vh.tv_marker.setText("短信内容：" + model.getContent());
                    }
                    break;
                case 5:
                    setAxisTitle1(vh, "群发短信", model, user);
                    remarkShow(vh, "", model);

                    // This runs after remarkShow, so a present title replaces the remark in
                    // tv_marker, and an empty title hides the marker line.
                    if (TextUtils.isEmpty(model.getTitle())) {
                        vh.ll_marker.setVisibility(View.GONE);
                        vh.tv_marker.setVisibility(View.GONE);
                        vh.v_play.setVisibility(View.GONE);
                    } else {
                        vh.ll_marker.setVisibility(View.VISIBLE);
                        vh.tv_marker.setVisibility(View.VISIBLE);
                        vh.v_play.setVisibility(View.GONE);
                        vh.tv_marker.setText("短信标题：" + model.getTitle());
                    }

                    break;
                case 6:
                    setAxisTitle(vh, "添加客户备注", model, user);
                    break;
                case 7:
                    setAxisTitle(vh, "添加客户备注", model, user);

                    // The remark appears as one black TextView in ll_update. removeAllViews runs
                    // first so that rebinding a recycled row does not stack views.
                    if (TextUtils.isEmpty(model.getRemark())) {
                        vh.ll_update.setVisibility(View.GONE);
                    } else {
                        vh.ll_update.setVisibility(View.VISIBLE);
                        vh.ll_update.removeAllViews();
                        TextView textView = new TextView(mContext);
                        textView.setTextSize(12);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_black));
                        textView.setText(model.getRemark());
                        vh.ll_update.addView(textView);
                    }
                    break;
                case 8:
                    setAxisTitle(vh, "添加此客户", model, user);
                    break;
                case 9://9：修改客户信息
                    setAxisTitle(vh, "修改客户信息", model, user);
                    vh.ll_action1.setVisibility(View.GONE);
                    // ll_update is shown only for a non-null, non-empty list, and each non-empty
                    // string adds one TextView line.
                    if (Objects.nonNull(model.getModifyDetail())) {
                        if (model.getModifyDetail().size() > 0) {
                            vh.ll_update.setVisibility(View.VISIBLE);
                            vh.ll_update.removeAllViews();

                            // Each entry becomes an old/new pair, modify1Frnot and modify2Frnot,
                            // parsed on the full-width colon and the arrow "--->".
                            for (String modify : model.getModifyDetail()) {
                                TextView textView = new TextView(mContext);
                                textView.setTextColor(Color.parseColor("#999999"));
                                textView.setTextSize(12);
                                if (!TextUtils.isEmpty(modify)) {
                                    String modify2Frnot = modify;
                                    String modify1Frnot;
                                    // With both markers the text splits on the arrow, so
                                    // "Name：A--->B" gives old "Name：A" and new "B". "null" on the
                                    // old side becomes the empty label. "X：--->" splits into one
                                    // part because String.split drops trailing empty strings, and
                                    // its new side becomes a quoted blank.
                                    if (modify.contains("：") && modify.contains("--->")) {
                                        String[] strMs = modify.split("--->");

                                        modify1Frnot = strMs[0];
                                        // In group entries the digit 1 on the old side becomes the
                                        // customer label.
                                        if (modify1Frnot.contains("群组") && modify1Frnot.contains("1")) {
                                            modify1Frnot = modify1Frnot.replace("1", "客户");
                                        }
                                        if (modify1Frnot.contains("null")) {
                                            modify1Frnot = modify1Frnot.replace("null", "空");
                                        }

                                        if (strMs.length == 2) {
                                            modify2Frnot = strMs[1];
                                            // modify1Frnot has already been rewritten but still
                                            // contains the group word, so the new side is checked
                                            // and rewritten the same way.
                                            if (modify1Frnot.contains("群组") && modify2Frnot.contains("1")) {
                                                modify2Frnot = modify2Frnot.replace("1", "客户");
                                            }
                                        } else {
                                            modify2Frnot = "\" \"";
                                        }
                                    } else if (modify.contains("：")) {
                                        if (modify.equals("群组：1")) {
                                            modify2Frnot = "";
                                            modify1Frnot = "";
                                        } else {
                                            String[] strMs = modify.split("：");
                                            modify1Frnot = strMs[0] + "：";
                                            if (strMs.length == 2) {
                                                modify2Frnot = strMs[1];
                                                // For a group entry the new value's 1 becomes the
                                                // customer label; a new value without a 1 instead
                                                // turns the old side into the fixed "群组：客户".
                                                if (modify1Frnot.contains("群组")) {
                                                    if (modify2Frnot.contains("1")) {
                                                        modify2Frnot = modify2Frnot.replace("1", "客户");
                                                    } else {
                                                        modify1Frnot = "群组：客户";
                                                    }
                                                } else {
                                                    modify1Frnot += "空";
                                                }

                                            } else {
                                                // "Phone：" splits into one part, so the new value
                                                // becomes a single space.
                                                modify2Frnot = " ";
                                            }
                                        }
                                    } else {
                                        // Without a colon the whole string stays as the new value,
                                        // and the old value is a single space.
                                        modify1Frnot = " ";
                                    }

                                    // If either side is empty, setText is skipped, but the
                                    // TextView is still added below as an empty line.
                                    if (!(TextUtils.isEmpty(modify1Frnot) || TextUtils.isEmpty(modify2Frnot))) {
                                        // Builds "\"old\"修改为\"new\"". The span starts at the old
                                        // length + 5: the opening quote, the old text, its closing
                                        // quote and the three characters of 修改为 put the new
                                        // value's opening quote there. For old "Name：A" (6 chars)
                                        // the span runs from index 11 to the end.
                                        SpannableStringBuilder builder = new SpannableStringBuilder("\"" + modify1Frnot + "\"修改为\"" + modify2Frnot + "\"");

                                        // The new value is blue for the logged-in user's own
                                        // changes and yellow for others' changes.
                                        if (user) {
                                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_blue)),
                                                    modify1Frnot.length() + 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else {
                                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow)),
                                                    modify1Frnot.length() + 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        textView.setText(builder);
                                    }

                                    vh.ll_update.addView(textView);
                                }
                            }
                        } else {
                            vh.ll_update.setVisibility(View.GONE);
                        }
                    } else {
                        vh.ll_update.setVisibility(View.GONE);
                    }

                    break;
                case 10://10：删除客户
                    // Deletion uses its own icon through setAxisTitle2 and hides the count line
                    // there.
                    setAxisTitle2(vh, "删除客户", model, user);
                    break;
                case 11://11：跟进人变更
                    vh.ll_action1.setVisibility(View.GONE);
                    vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_change));
                    vh.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));

                    // When present, the remark replaces the fixed title and is coloured as a
                    // whole: blue for own entries, yellow for others.
                    if (TextUtils.isEmpty(model.getRemark())) {
                        vh.tv_title.setText("跟进人变更");
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(model.getRemark());

                        if (user) {
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_blue)),
                                    0, model.getRemark().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow)),
                                    0, model.getRemark().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        vh.tv_title.setText(builder);
                    }


                    break;
                case 12://12：收到短信
                    // The content goes in the marker line, which is hidden when the content is
                    // empty; no remark line is shown for this type.
                    setAxisTitle(vh, "收到短信", model, user);


                    if (TextUtils.isEmpty(model.getContent())) {
                        vh.ll_marker.setVisibility(View.GONE);
                        vh.tv_marker.setVisibility(View.GONE);
                        vh.v_play.setVisibility(View.GONE);
                    } else {
                        vh.ll_marker.setVisibility(View.VISIBLE);
                        vh.tv_marker.setVisibility(View.VISIBLE);
                        vh.v_play.setVisibility(View.GONE);
                        vh.tv_marker.setText("短信内容：" + model.getContent());
                    }

                    break;
                case 21://21：添加录音
                    vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_audio_record));
                    remarkShow(vh, "备注：", model);

                    // With a file, the play icon and duration appear and the title uses the
                    // timeline colour. Without one, the row falls back to setAxisCommon's plain
                    // black title.
                    if (!TextUtils.isEmpty(model.getRecordFile())) {
                        vh.iv_record_play.setVisibility(View.VISIBLE);
                        vh.tv_duration.setVisibility(View.VISIBLE);
                        int duration = 0;
                        // A null duration counts as 0.
                        if (Objects.nonNull(model.getCallDuration())) {
                            duration = model.getCallDuration();
                        }
                        int minute = duration / 60;
                        int second = duration % 60;
                        // Zero seconds display as 1: 125 gives "2'5", 120 gives "2'1", and a null
                        // or 0 duration gives "0'1".
                        int displaySecond = second <= 0 ? 1 : second;
                        vh.tv_duration.setText(minute + "'" + displaySecond);

                        vh.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_timeaxis));

                        if (!TextUtils.isEmpty(model.getUserName())) {
                            if (user) {
                                vh.tv_title.setText("添加拜访录音");
                            } else {
                                String display = model.getUserName();
                                int displayTotal = display.length();
                                // A name over 10 characters is cut to 10 plus "...", so
                                // displayTotal becomes 13 and the yellow span covers exactly the
                                // name part.
                                if (display.length() > 10) {
                                    display = display.substring(0, 10) + "...";
                                    displayTotal = display.length();
                                }
                                SpannableStringBuilder builder = new SpannableStringBuilder(display + "添加拜访录音");

                                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow)),
                                        0, displayTotal, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                vh.tv_title.setText(builder);
                            }
                        } else {
                            vh.tv_title.setText("添加拜访录音");
                        }
                    } else {
                        setAxisCommon(vh, "添加拜访录音", model, user);
                    }

                    break;
                case 22:
                    setAxisTitle(vh, "添加通话备注", model, user);

                    // Same layout as case 7, but the text comes from getRemarkRecord.
                    if (TextUtils.isEmpty(model.getRemarkRecord())) {
                        vh.ll_update.setVisibility(View.GONE);
                    } else {
                        vh.ll_update.setVisibility(View.VISIBLE);
                        vh.ll_update.removeAllViews();
                        TextView textView = new TextView(mContext);
                        textView.setTextSize(12);
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_black));
                        textView.setText(model.getRemarkRecord());
                        vh.ll_update.addView(textView);
                    }
                    break;
                case 23:
                case 24:
                case 25:
                    // Cases 23 to 25 pass "personal" and cases 27 to 29 pass "enterprise"; the
                    // string reaches PTimeListener.ClickeItem when the title is tapped.
                    setAxisTitleFrid(vh, model, "personal");
                    break;
                case 26:
                    vh.ll_action1.setVisibility(View.GONE);
                    vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_change));
                    vh.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));

                    // Same as case 11, except that the remark is shown without a colour span.
                    if (TextUtils.isEmpty(model.getRemark())) {
                        vh.tv_title.setText("协作人变更");
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(model.getRemark());
                        vh.tv_title.setText(builder);
                    }
                    break;
                case 27:
                case 28:
                case 29:
                    setAxisTitleFrid(vh, model, "enterprise");
                    break;
            }
        }

        // An entry whose showRecord is "1" has its play icon, duration and marker hidden, whatever
        // the type case set; setAxisCommonFrid also ignores its title taps.
        if (!TextUtils.isEmpty(model.getShowRecord()) && "1".equals(model.getShowRecord())) {
            vh.iv_record_play.setVisibility(View.GONE);
            vh.tv_duration.setVisibility(View.GONE);
            vh.tv_marker.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind so that it captures the current model. With no
        // record file a tap does nothing; otherwise each tap starts a new FileTask for this row's
        // play icon.
        vh.ll_record_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(model.getRecordFile())) {
                    new FileTask(mContext, model.getRecordFile(), vh.iv_record_play).execute();
                }
            }
        });
    }

    private void setAxisTitleFrid(ItemViewHolder vh, TimeAxisModel model, String type) {
        // Chat-summary entries get the mark icon; setAxisCommonFrid then fills the title, keyword
        // line, click handler and count line.
        vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_mark));
        setAxisCommonFrid(vh, model, type);
    }

    /**
     * Every view it touches is set on both branches, so it does not rely on initGone for ll_update
     * or ll_action1.
     */
    private void setAxisCommonFrid(ItemViewHolder vh, TimeAxisModel model, String type) {
        vh.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        if (TextUtils.isEmpty(model.getRemark())) {
            vh.tv_title.setText("");
        } else {
            if (model.getTimeLineType() == 23 || model.getTimeLineType() == 24
                    || model.getTimeLineType() == 25 || model.getTimeLineType() == 27
                    || model.getTimeLineType() == 28 || model.getTimeLineType() == 29) {
                // When StringUtils.isNumber accepts the customer name, the name is passed through
                // MobileDisplay.show before it goes to ColorFontTextView.setTextStyle with the
                // remark; otherwise the raw name is used. Both branches chain the same colour
                // string.
                if (StringUtils.isNumber(model.getCustomerName(), model.getCustomerName())) {
                    vh.tv_title.setTextStyle(model.getRemark(), MobileDisplay.show(model.getCustomerName()), "null")
                            .setTextStyle("#ffb258");
                } else {
                    vh.tv_title.setTextStyle(model.getRemark(),
                            model.getCustomerName(), "null").setTextStyle("#ffb258");
                }
            } else {
                vh.tv_title.setText("");
            }
        }

        // Keyword and sensitive word share one TextView. Keyword "k" and word "s" give "关键词：k", a
        // newline, then "敏感词：s"; with only the sensitive word there is no leading newline.
        if (TextUtils.isEmpty(model.getKeyword()) && TextUtils.isEmpty(model.getSensitiveWord())) {
            vh.ll_update.setVisibility(View.GONE);
        } else {
            StringBuffer strKw = new StringBuffer();
            if (!TextUtils.isEmpty(model.getKeyword())) {
                strKw.append("关键词：" + model.getKeyword());
            }

            if (!TextUtils.isEmpty(model.getSensitiveWord())) {
                if (!TextUtils.isEmpty(strKw.toString())) {
                    strKw.append("\n敏感词：" + model.getSensitiveWord());
                } else {
                    strKw.append("敏感词：" + model.getSensitiveWord());
                }
            }
            vh.ll_update.setVisibility(View.VISIBLE);
            vh.ll_update.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_black));
            textView.setText(strKw);
            vh.ll_update.addView(textView);
        }

        // This is the listener that onBindNormalViewHolder clears before each bind. A tap reaches
        // the PTimeListener only when one is set and showRecord is not "1".
        vh.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (TextUtils.isEmpty(model.getShowRecord()) || !"1".equals(model.getShowRecord())) {
                        listener.ClickeItem(model, type);
                    }
                }
            }
        });

        // The same twelve counters are checked here and appended below; when all are zero, the
        // count line is hidden.
        if (model.getImagesNum() == 0 && model.getRedPacketsNum() == 0
                && model.getVoiceCallsNum() == 0 && model.getVideoCallsNum() == 0
                && model.getTransferNum() == 0 && model.getFileNum() == 0
                && model.getCollateNum() == 0 && model.getDocmsgNum() == 0
                && model.getMeetingNum() == 0 && model.getVoteNum() == 0
                && model.getTodoNum() == 0 && model.getLinkNum() == 0) {
            vh.ll_action1.setVisibility(View.GONE);
        } else {
            // Each non-zero counter adds a "#"-prefixed item, so 2 images and 1 file give
            // "#2个图片#1个文件". The append order differs from the check order above.
            StringBuffer strKw1 = new StringBuffer();
            if (model.getImagesNum() != 0) {
                strKw1.append("#" + model.getImagesNum() + "个图片");
            }

            if (model.getVoiceCallsNum() != 0) {
                strKw1.append("#" + model.getVoiceCallsNum() + "语音通话");
            }

            if (model.getVideoCallsNum() != 0) {
                strKw1.append("#" + model.getVideoCallsNum() + "视频通话");
            }

            if (model.getRedPacketsNum() != 0) {
                strKw1.append("#" + model.getRedPacketsNum() + "个红包");
            }

            if (model.getTransferNum() != 0) {
                // The amount follows the transfer count only when the count is non-zero and the
                // amount is non-empty.
                strKw1.append("#" + model.getTransferNum() + "次转账");
                if (!TextUtils.isEmpty(model.getTransferAmount())) {
                    strKw1.append(",金额" + model.getTransferAmount());
                }
            }

            if (model.getFileNum() != 0) {
                strKw1.append("#" + model.getFileNum() + "个文件");
            }

            if (model.getCollateNum() != 0) {
                strKw1.append("#" + model.getCollateNum() + "个填表");
            }

            if (model.getLinkNum() != 0) {
                strKw1.append("#" + model.getLinkNum() + "个链接");
            }

            if (model.getDocmsgNum() != 0) {
                strKw1.append("#" + model.getDocmsgNum() + "个在线文档");
            }

            if (model.getMeetingNum() != 0) {
                strKw1.append("#" + model.getMeetingNum() + "个会议邀请");
            }

            if (model.getVoteNum() != 0) {
                strKw1.append("#" + model.getVoteNum() + "个投票");
            }

            if (model.getTodoNum() != 0) {
                strKw1.append("#" + model.getTodoNum() + "个待办");
            }

            vh.ll_action1.setVisibility(View.VISIBLE);
            // Cleared first so that a recycled row holds a single count line.
            vh.ll_action1.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.bg_line_blue));
            textView.setText(strKw1);
            vh.ll_action1.addView(textView);
        }
    }

    /**
     * Delete icon and hidden count line, then the shared title logic.
     */
    private void setAxisTitle2(ItemViewHolder vh, String str, TimeAxisModel model, boolean isSelf) {
        vh.ll_action1.setVisibility(View.GONE);
        vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_delete));
        setAxisCommon(vh, str, model, isSelf);
    }

    /**
     * A non-null positive duration counts as a connected call: it shows title, the duration and,
     * when a file exists, the play icon. A null or 0 duration shows title2 with no duration.
     */
    private void callBook(ItemViewHolder vh, TimeAxisModel model, String title, String title2, boolean isSelf) {
        if (model.getCallDuration() != null && model.getCallDuration() > 0) {
            if (!TextUtils.isEmpty(model.getRecordFile())) {
                vh.iv_record_play.setVisibility(View.VISIBLE);
            }
            vh.tv_duration.setVisibility(View.VISIBLE);
            int duration = model.getCallDuration();
            int minute = duration / 60;
            int second = duration % 60;
            int displaySecond = second <= 0 ? 1 : second;
            // Same minute'second format as case 21, so 61 and 60 both give "1'1".
            vh.tv_duration.setText(minute + "'" + displaySecond);
            vh.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_timeaxis));

            if (!TextUtils.isEmpty(model.getUserName())) {
                if (isSelf) {
                    vh.tv_title.setText(title);
                } else {
                    String display = model.getUserName();
                    int displayTotal = display.length();
                    // A name over 10 characters is cut to 10 plus "...", and displayTotal is
                    // updated so that the span stops before the title.
                    if (display.length() > 10) {
                        display = display.substring(0, 10) + "...";
                        displayTotal = display.length();
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(display + title);

                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow)),
                            0, displayTotal, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    vh.tv_title.setText(builder);
                }
            } else {
                vh.tv_title.setText(title);
            }
        } else {
            vh.iv_record_play.setVisibility(View.GONE);
            vh.tv_duration.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so no stale duration remains if the view is
            // shown again.
            vh.tv_duration.setText("");
            vh.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            if (!TextUtils.isEmpty(model.getUserName())) {
                if (isSelf) {
                    vh.tv_title.setText(title2);
                } else {
                    String display = model.getUserName();
                    int displayTotal = display.length();
                    if (display.length() > 10) {
                        display = display.substring(0, 10) + "...";
                        displayTotal = display.length();
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(display + title2);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow)),
                            0, displayTotal, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    vh.tv_title.setText(builder);
                }
            } else {
                vh.tv_title.setText(title2);
            }
        }
    }

    /**
     * Hides the count line, then shows head plus remark in tv_marker, or hides the marker line
     * when the remark is empty. It does not touch v_play.
     */
    private void remarkShow(ItemViewHolder vh, String head, TimeAxisModel model) {
        vh.ll_action1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.getRemark())) {
            vh.ll_marker.setVisibility(View.VISIBLE);
            vh.tv_marker.setVisibility(View.VISIBLE);
            vh.tv_marker.setText(head + model.getRemark());
        } else {
            vh.ll_marker.setVisibility(View.GONE);
            vh.tv_marker.setVisibility(View.GONE);
        }

    }

    /**
     * Mark icon and hidden count line, then the title from setAxisCommon.
     */
    private void setAxisTitle(ItemViewHolder vh, String str, TimeAxisModel model, boolean isSelf) {
        vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_mark));
        vh.ll_action1.setVisibility(View.GONE);
        setAxisCommon(vh, str, model, isSelf);
    }

    /**
     * Own entries and entries with an empty user name show str alone; otherwise str is prefixed by
     * the actor's name, cut to 10 characters plus "..." and coloured yellow. For a 12-character
     * name "ABCDEFGHIJKL" and "删除客户", the result is "ABCDEFGHIJ...删除客户" with indices 0 to 12
     * yellow.
     */
    private void setAxisCommon(ItemViewHolder vh, String str, TimeAxisModel model, boolean isSelf) {
        vh.tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));

        if (!TextUtils.isEmpty(model.getUserName())) {
            if (isSelf) {
                vh.tv_title.setText(str);
            } else {
                String display = model.getUserName();
                int displayTotal = display.length();
                if (display != null && display.length() > 10) {
                    display = display.substring(0, 10) + "...";
                    displayTotal = display.length();
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(display + str);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.bg_yellow)),
                        0, displayTotal, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.tv_title.setText(builder);
            }
        } else {
            vh.tv_title.setText(str);
        }
    }

    /**
     * Message icon plus title. Unlike setAxisTitle it leaves ll_action1 alone, so its callers rely
     * on remarkShow to hide it.
     */
    private void setAxisTitle1(ItemViewHolder vh, String str, TimeAxisModel model, boolean isSelf) {
        vh.iv_state.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_time_message));
        setAxisCommon(vh, str, model, isSelf);
    }

    @Override
    public long getHeaderId(int position) {
        String time;
        // mData is the base adapter's list, and position must index into it.
        TimeAxisModel model = mData.get(position);
        if (!TextUtils.isEmpty(model.getCreatedTime())) {
            time = model.getCreatedTime();
            // Only the date prefix is parsed. DateFormat.parse(String) stops after "yyyy-MM-dd"
            // and ignores the trailing time, so all entries from one day return that day's local
            // midnight in milliseconds and fall under one header. Empty or unparseable times
            // return 0 and form one group.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(time);
                return date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_time_axis, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LetterHolder) {
            LetterHolder viewHolder = (LetterHolder) holder;
            // The header text is taken from the entry at the given position, using the same list
            // as getHeaderId.
            TimeAxisModel model = mData.get(position);
            if (!TextUtils.isEmpty(model.getCreatedTime())) {
                viewHolder.tv_tetter.setText(getTitleTime(model.getCreatedTime()));
            } else {
                viewHolder.tv_tetter.setText("");
            }
        }
    }

    /**
     * Produces "MM-dd", two spaces, then the weekday name. A parse failure throws before anything
     * is appended, so the result is "". A null time skips parsing and yields only the current
     * day's weekday.
     */
    private String getTitleTime(String time) {
        StringBuilder titleTime = new StringBuilder();
        SimpleDateFormat sdf_formatter_src = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf_formatter_dest01 = new SimpleDateFormat("MM-dd");
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int week_index = 0;
        Calendar cld = Calendar.getInstance();
        try {
            if (time != null) {
                Date date = sdf_formatter_src.parse(time);
                titleTime.append(sdf_formatter_dest01.format(date));
                cld.setTime(date);
            }
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a Sunday gives index 0 and the first name
            // in weeks; the clamp keeps the index from going negative.
            week_index = cld.get(Calendar.DAY_OF_WEEK) - 1;
            week_index = week_index < 0 ? 0 : week_index;
            titleTime.append("  " + weeks[week_index]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return titleTime.toString();
    }

    /**
     * Resets the optional views of a recycled row to gone before a type case shows what it needs;
     * iv_state, tv_title and ll_action1 are not reset here.
     */
    private void initGone(ItemViewHolder vh) {
        vh.tv_duration.setVisibility(View.GONE);
        vh.ll_state.setVisibility(View.GONE);
        vh.tv_marker.setVisibility(View.GONE);
        vh.ll_marker.setVisibility(View.GONE);
        vh.ll_update.setVisibility(View.GONE);
        vh.v_play.setVisibility(View.GONE);
        vh.iv_record_play.setVisibility(View.GONE);
    }

    /**
     * Holds view references looked up once per inflated row; tv_title is a ColorFontTextView
     * because setAxisCommonFrid calls its setTextStyle.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private FrameLayout fl_line;
        private ImageView iv_state, iv_record_play;
        private ColorFontTextView tv_title;
        private LinearLayout ll_state;
        private TextView tv_state;
        private LinearLayout ll_marker, ll_update, ll_action1, ll_record_play;
        private TextView tv_marker, tv_duration;
        private VoicePlayView v_play;
        private View v_line;

        public ItemViewHolder(View itemView) {
            super(itemView);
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

    /**
     * Header row with a single date label, filled by onBindHeaderViewHolder.
     */
    class LetterHolder extends RecyclerView.ViewHolder {
        private TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
        }
    }

    /**
     * The background step opens and closes a stream to the recording URL only to learn whether it
     * can be reached; the main-thread step then toggles playback. As an inner class it uses the
     * adapter's player and animationDrawable field.
     */
    class FileTask extends AsyncTask<Integer, Integer, String> {
        private Context mContext = null;
        private String mUrl = null;
        private ImageView mImageView = null;

        public FileTask(Context context, String url, ImageView imageView) {
            this.mContext = context;
            this.mUrl = url;
            this.mImageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on an AsyncTask worker thread, so the network call stays off the main thread.
         */
        @Override
        protected String doInBackground(Integer... values) {    //第二个执行方法,onPreExecute()执行完后执行
            try {
                URL iconUrl = new URL(mUrl);
                URLConnection conn = iconUrl.openConnection();
                // Nothing is read; opening the stream is the reachability check, and it is closed
                // right away.
                InputStream is = conn.getInputStream();
                is.close();
                return "执行完毕";
            } catch (Exception e) {
                return "执行出错";
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {   //这个函数在doInBackground调用publishProgress()时触发
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) { //doInBackground返回时触发，换句话说，就是doInBackground执行完后触发
            // Runs on the main thread, so it may touch the row's views.
            super.onPostExecute(result);
            // The result is compared by string value; on error a toast asks the user to wait while
            // the recording loads.
            if ("执行出错".equals(result)) {
                MSToast.show(mContext, "正在加载录音，请稍后");
            } else {
                // The animated drawable is set before the player state is checked, so the icon
                // changes even when this tap stops playback.
                mImageView.setImageResource(R.drawable.anim_record_play);
                animationDrawable = (AnimationDrawable) mImageView.getDrawable();
                Log.d("MediaPlayerUtils", "录音文件的状态:" + mMediaPlayUtil.isPlaying());
                // On the shared player, a tap while anything is playing stops it and the
                // animation, even when the playing file came from another row; otherwise the
                // animation starts and the URL plays with it.
                if (mMediaPlayUtil.isPlaying()) {
                    animationDrawable.stop();
                    mMediaPlayUtil.stop();
                } else {
                    animationDrawable.start();
                    if (mUrl.contains(".mp3")) {
                        mMediaPlayUtil.play(mContext, mUrl, animationDrawable);
                    } else {
                        mMediaPlayUtil.play(mContext, mUrl, animationDrawable);
                    }
                }
            }
        }
    }


    /**
     * Implemented by the host to react to title taps on chat-summary rows; type is "personal" or
     * "enterprise".
     */
    public interface PTimeListener {
        void ClickeItem(TimeAxisModel model, String type);
    }

}
