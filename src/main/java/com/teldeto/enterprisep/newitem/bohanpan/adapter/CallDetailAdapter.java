/*
 * Adapter that turns the call history held in four parallel lists into list rows, where index i of
 * each list describes the same call. getView reads the lists by position to set the date, the type
 * label and icon, a duration text in hours, minutes and seconds, and a SIM slot label. It can also
 * show a play button that hands the row's dateList entry to the registered callLogListener. Rows
 * are disabled, so only that button reacts to taps.
 */
package com.teldeto.enterprisep.newitem.bohanpan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Simple Adapater class for call details
 *
 */
public class CallDetailAdapter extends BaseAdapter {
    /**
     * There is a single row layout, so this value is both the row type and the number of types.
     */
    private static final int VIEW_TYPE_HISTORY_ITEM = 1;
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final ArrayList<Integer> typeList;
    private final ArrayList<String> dateList;
    private final ArrayList<Integer> durationList;
    private final ArrayList<String> simList;
    private callLogListener listener;


    /**
     * Constructor class to initlaize all the parameters
     *
     * @param mContext       Application Context
     * @param mLayoutInflater Layout Inflator class instance
     * @param typeList       All type of calls
     * @param dateList       Date & timestamp of the call
     * @param durationList   Call duration of call
     * @param simList        SIM slot of the call
     */
    public CallDetailAdapter(Context mContext, LayoutInflater mLayoutInflater, ArrayList<Integer> typeList, ArrayList<String> dateList, ArrayList<Integer> durationList, ArrayList<String> simList) {
        super();
        this.mContext = mContext;
        this.mLayoutInflater = mLayoutInflater;
        this.typeList = typeList;
        this.dateList = dateList;
        this.durationList = durationList;
        this.simList = simList;
    }

    public int getCount() {
        // typeList sets the row count, so the other three lists must be at least as long or
        // getView throws IndexOutOfBoundsException.
        return typeList.size();
    }

    public Object getItem(int position) {
        // Row data is read straight from the lists, so no item object is exposed.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        String duration_time;
        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            // Inflating with a null parent means the root's layout params from XML are not
            // applied.
            rowView = mLayoutInflater.inflate(R.layout.call_detail_item, null);
        }

        ImageView call_status = (ImageView) rowView.findViewById(R.id.call_type_icon1);
        LLMediumTextView call_status_text = (LLMediumTextView) rowView.findViewById(R.id.call_type_text1);
        TextView date = (TextView) rowView.findViewById(R.id.date1);
        TextView duration = (TextView) rowView.findViewById(R.id.duration1);
        date.setText(DateUtils.getDateForm(dateList.get(position),1));
        // A null or zero duration gives "未接通". For example, 3725 s gives hour 1, remainder 125,
        // minute 2 and second 5, so the text is "1小时2分钟5秒". 60 s gives "1分钟", because zero parts
        // are left out.
        if (durationList.get(position) != null && durationList.get(position) > 0) {
            long hour = durationList.get(position) / 3600;

            Integer second = durationList.get(position) % 3600;

            //分离中第几分
            int minute = second / 60;
            //分离出秒数
            second = second % 60;
            if (hour > 0) {
                duration_time = hour + "小时";
            } else {
                duration_time = "";
            }

            if (minute > 0) {
                duration_time = duration_time + minute + "分钟";
            }

            if (second > 0) {
                duration_time = duration_time + second + "秒";
            }

        } else {
            duration_time = "未接通";
        }
        LLMediumTextView simText = (LLMediumTextView) rowView.findViewById(R.id.tv_sim);




        //判断每一次通话类型
        if (1 == typeList.get(position)) {
            call_status_text.setText("呼入");
            call_status.setImageResource(R.mipmap.ic_call_arrow2);
            duration.setText(duration_time);
            duration.setVisibility(View.VISIBLE);
        } else if (2 == typeList.get(position)) {
            call_status_text.setText("呼出");
            call_status.setImageResource(R.mipmap.ic_call_arrow1);
            duration.setText(duration_time);
            duration.setVisibility(View.VISIBLE);
        } else if (3 == typeList.get(position)) {
            call_status_text.setText("呼入");
            call_status.setImageResource(R.mipmap.ic_call_arrow2);
            duration.setText("未接通");
            duration.setVisibility(View.VISIBLE);
        } else if (5 == typeList.get(position)) {
            call_status_text.setText("呼入");
            call_status.setImageResource(R.mipmap.ic_call_arrow2);
            duration.setText("已挂断");
            duration.setVisibility(View.VISIBLE);
        } else {
            // The label and icon are cleared explicitly because a reused row would otherwise keep
            // the previous row's values.
            call_status_text.setText("");
            call_status.setImageDrawable(null);
            duration.setText(duration_time);
            duration.setVisibility(View.VISIBLE);
        }
        try {
            // TextUtils.isEmpty also catches null, which hides the view. "0" maps to 卡1 and "1" to
            // 卡2.
            if (!TextUtils.isEmpty(simList.get(position))) {
                simText.setVisibility(View.VISIBLE);
                if (simList.get(position).equals("0")) {
                    simText.setText("卡1");
                } else if (simList.get(position).equals("1")) {
                    simText.setText("卡2");
                }
            } else {
                simText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // If anything here throws, such as simList being shorter than typeList, the error is
            // logged and the row is still returned.
            TeldeToLog.e("打印卡槽失败" + e.getMessage());
        }

        //录音播放
        ImageView recording_play = (ImageView) rowView.findViewById(R.id.call_type_play);
        //播放按钮是否显示
        if (PhoneUtil.call_detail_state_grid()) {
            if (durationList.get(position) != null && durationList.get(position) > 0) {
                recording_play.setVisibility(View.VISIBLE);
                // The listener field is read at click time, so a listener set after binding still
                // receives the click.
                recording_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The row's dateList entry, not a file path from this adapter, is
                            // passed as the click argument.
                            listener.click(dateList.get(position));
                        }
                    }
                });
            } else {
                recording_play.setVisibility(View.GONE);
            }
        }
        return rowView;
    }

    public void setListener(callLogListener listener) {
        this.listener = listener;
    }

    public interface callLogListener {
        void click(String path);
    }

    public String getTime(String retunDate) {
        // The string must be epoch milliseconds in decimal, or Long.parseLong throws
        // NumberFormatException.
        Date date = new Date(Long.parseLong(retunDate));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }


    @Override
    public int getItemViewType(int arg0) {
        return VIEW_TYPE_HISTORY_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_HISTORY_ITEM;
    }

    @Override
    public boolean isEnabled(int arg0) {
        // Every row is disabled, so the list delivers no item clicks or selection.
        return false;
    }


}
