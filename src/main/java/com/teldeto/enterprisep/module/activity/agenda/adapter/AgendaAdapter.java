/*
 * Binds a RecyclerView list that mixes AgendaTask_Model plans and Action_Model actions, choosing a
 * row layout by each item's class. getItemViewType maps each class to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches on the item's
 * class to one of two binders. Each binder shows the section label only on the first item of its
 * class in mData, renders the name with the part before the separator in bold, and sets a status
 * icon. Tasks also show a remaining-call count; actions show a clock time and an icon chosen by
 * comparing the tip time with now. Row clicks go to mOnItemClickListener with the adapter
 * position.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.Action_Model;
import com.teldeto.enterprisep.model.response.AgendaTask_Model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AgendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, used as given. Only AgendaTask_Model and Action_Model entries get a view
     * type and a holder; any other class yields type -1 and no holder.
     */
    private final List<Object> mData;
    private final Context mContext;
    /**
     * Separator inside plan names. Its first occurrence splits the title into a bold head and a
     * plain tail, shown joined by '-'.
     */
    private final String SPLIT = "_y_";

    // 点击回调接口
    public interface OnItemClickListener {
        void OnItemClickListener(View v, int position);// 单击
    }
    /**
     * Optional and public; clicks are dropped while it is null.
     */
    public OnItemClickListener mOnItemClickListener;

    public AgendaAdapter(Context context, List<Object> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    /**
     * 字符串比较大小
     * @param DATE1 yyyy-MM-dd HH:mm:ss
     * @param DATE2 yyyy-MM-dd HH:mm:ss
     * @return true 前者小  false 前者大或相等
     */
    public static Boolean compare_date(String DATE1, String DATE2) {
        // Both strings must match this pattern, seconds included. If either one fails to parse,
        // the result is false, the same as "not earlier".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Equal instants fall to the last branch, so only a strictly earlier DATE1 returns
            // true.
            if (dt1.getTime() < dt2.getTime()) {
                return true;
            } else if (dt1.getTime() > dt2.getTime()) {
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Count binds since getItemViewType last saw position 0. tv_tetter shows only on the first row
     * of its type in mData, whatever the bind order.
     */
    int tasktag = 0;
    int actiontag = 0;

    /**
     * Scans mData from 0 to position-1, so the cost grows with position. Example: for [task,
     * action, task] it gives true at positions 0 and 1 and false at position 2.
     */
    private boolean isFirstOfType(int position, Class<?> type) {
        for (int i = 0; i < position; i++) {
            if (type.isInstance(mData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            tasktag = 0;
            actiontag = 0;
        }
        // The returned 0 and 1 must match the checks in onCreateViewHolder; onBindViewHolder casts
        // holders using the same class tests.
        if(mData.get(position) instanceof AgendaTask_Model){
            return 0;
        }else if(mData.get(position) instanceof Action_Model){
            return 1;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            // Inflating with a null parent means the layout_width and layout_height on the XML
            // root are not applied.
            return new TaskViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_agenda_task,null));
        }else if(viewType == 1){
            return new ActionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_action,null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch repeats the class test instead of reading the holder type. The cast holds
        // because getItemViewType chose the holder by the same test.
        if(mData.get(position) instanceof AgendaTask_Model){
            onBindTaskViewHolder(((TaskViewHolder) holder),position);
        }else if(mData.get(position) instanceof Action_Model){
            onBindActionViewHolder(((ActionViewHolder) holder),position);
        }
    }






    private void onBindTaskViewHolder(TaskViewHolder holder, int position) {
        AgendaTask_Model agendaTask_model = ((AgendaTask_Model) mData.get(position));

        //tx
        if(isFirstOfType(position, AgendaTask_Model.class)){
            holder.tv_tetter.setVisibility(View.VISIBLE);
        }else {
            holder.tv_tetter.setVisibility(View.GONE);
        }
        tasktag++;



        //iv
        if(agendaTask_model.getPlanCycle()==1){
            holder.iv_state.setImageResource(R.mipmap.renwu_zhou);
        }else if(agendaTask_model.getPlanCycle()==2){
            holder.iv_state.setImageResource(R.mipmap.renwu_yue);
        }else {
            holder.iv_state.setImageResource(R.mipmap.renwu_ri);
        }

        //title
        if(!TextUtils.isEmpty(agendaTask_model.getPlanName())) {

            // Only the first two parts are used. Example: "A_y_B" shows "A-B" with "A" bold, and
            // "A_y_" shows "A-".
            if(agendaTask_model.getPlanName().contains(SPLIT)){
                int loc = agendaTask_model.getPlanName().indexOf(SPLIT);
                // Limit -1 keeps trailing empty parts, so a name ending in the separator still has
                // an empty value[1] instead of throwing.
                String[] value = agendaTask_model.getPlanName().split(SPLIT, -1);
                String s = value[0] + "-" + value[1];
                Spannable span = new SpannableString(s);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, value[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_title.setText(span);
            }else {
                // Without the separator, a plain '-' marks the bold part: everything before its
                // first occurrence, so "A-B-C" bolds "A".
                if(agendaTask_model.getPlanName().contains("-")){
                    int loc = agendaTask_model.getPlanName().indexOf("-");

                    Spannable WordtoSpan = new SpannableString(agendaTask_model.getPlanName());
                    WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, loc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_title.setText(WordtoSpan);
                }else {
                    holder.tv_title.setText(agendaTask_model.getPlanName());
                }
            }

        }else {
            holder.tv_title.setText("");
        }


        // needCallNum 大于0时显示待完成的电话数
        if(agendaTask_model.getNeedCallNum() > 0){
            holder.tv_details.setVisibility(View.VISIBLE);
            String content = "剩余"+agendaTask_model.getNeedCallNum()+"个电话";
            // Span 2 to length-3 covers exactly the number between the two-character prefix and
            // the three-character suffix. For 12 calls, "剩余12个电话" has length 7, so characters 2
            // and 3 ("12") get size 35 px and the yellow colour.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            //大小
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(35),2,content.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //颜色
            ForegroundColorSpan yellow = new ForegroundColorSpan(mContext.getResources().getColor(R.color.huangse_));
            spannableStringBuilder.setSpan(yellow, 2, content.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.tv_details.setText(spannableStringBuilder);
        }else {
            // The text is cleared as well as hidden, so a reused row does not carry an earlier
            // count.
            holder.tv_details.setVisibility(View.GONE);
            holder.tv_details.setText("");
        }


        // tv_state is shown only when planState is exactly 1.
        if(agendaTask_model.getPlanState()==1){
            holder.tv_state.setVisibility(View.VISIBLE);
        }else {
            holder.tv_state.setVisibility(View.GONE);
        }

    }

    private void onBindActionViewHolder(ActionViewHolder holder, int position) {
        Action_Model action_model = ((Action_Model) mData.get(position));

        //tx
        if(isFirstOfType(position, Action_Model.class)){
            holder.tv_tetter.setVisibility(View.VISIBLE);
        }else {
            holder.tv_tetter.setVisibility(View.GONE);
        }
        actiontag++;



        //title
        if(!TextUtils.isEmpty(action_model.getActionPlanName())) {

            //有连接符 _y_
            if(action_model.getActionPlanName().contains(SPLIT)){
                int loc = action_model.getActionPlanName().indexOf(SPLIT);
                String[] value = action_model.getActionPlanName().split(SPLIT, -1);
                String s = value[0] + "-" + value[1];
                Spannable span = new SpannableString(s);
                span.setSpan(new StyleSpan(Typeface.BOLD), 0, value[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_title.setText(span);
            }else {
                if(action_model.getActionPlanName().contains("-")){
                    int loc = action_model.getActionPlanName().indexOf("-");

                    Spannable WordtoSpan = new SpannableString(action_model.getActionPlanName());
                    WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, loc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_title.setText(WordtoSpan);
                }else {
                    holder.tv_title.setText(action_model.getActionPlanName());
                }
            }

        }else {
            holder.tv_title.setText("");
        }

        //text
        //显示时分 HH:mm 加上 AM/PM
        if(!TextUtils.isEmpty(action_model.getActionTipTime())){
            // The raw tip time is set first, so it stays visible if the parse below fails.
            holder.tv_time.setText(action_model.getActionTipTime());
            try {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = f.parse(action_model.getActionTipTime());

                // Shows 24-hour HH:mm plus the AM/PM marker from Calendar. A tip at 14:05:00 shows
                // "14:05PM"; one at 09:30:00 shows "09:30AM".
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                String datastr = format.format(date);

                Calendar calendar1=Calendar.getInstance();
                calendar1.setTime(date);
                //获取是上午还是下午的值 0上午 1下午
                int ap_index = calendar1.get(Calendar.AM_PM);
                if(ap_index == 1){
                    holder.tv_time.setText(datastr + "PM");
                }else {
                    holder.tv_time.setText(datastr + "AM");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            holder.tv_time.setText("");
        }

        //iv
        Date date = new Date();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Now is formatted to the same pattern as the tip time because compare_date parses both
        // strings.
        String nowtime =  f.format(date);
        // isRepeat 0 uses one icon pair, while 1, 2 and 3 fall through to share another. Other
        // values, and an empty tip time, leave iv_state as it was.
        switch (action_model.getIsRepeat()){
            case 0:
                if(!TextUtils.isEmpty(action_model.getActionTipTime())) {
                    // True means now is strictly before the tip time, so the tip is still ahead. A
                    // tip at or before now, or one that fails to parse, takes the else icon.
                    if (compare_date(nowtime, action_model.getActionTipTime())) { //第一个 now  第二个比之前
                        holder.iv_state.setImageResource(R.mipmap.biaoqianku_chosed);
                    } else {
                        holder.iv_state.setImageResource(R.mipmap.chengseyuanxing);
                    }
                }
                break;
            case 1:

            case 2:

            case 3:
                if(!TextUtils.isEmpty(action_model.getActionTipTime())) {
                    if (compare_date(nowtime, action_model.getActionTipTime())) { //第一个 now  第二个比之前
                        holder.iv_state.setImageResource(R.mipmap.meirichongfu);
                    } else {
                        holder.iv_state.setImageResource(R.mipmap.meirichongfu_weichuli);
                    }
                }
                break;
            default:
                break;
        }



    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds a task row's views. The click listener is set once here and reads the position only at
     * click time, so reused rows report their current position.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {
        //时间轴展示
        private final TextView tv_tetter;
        //计划状态
        private final ImageView iv_state;
        //计划名称
        private final TextView tv_title;
        //详情
        private final TextView tv_details;
        //进度
        private final TextView tv_state;

        public TaskViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the list
                        // is being updated; the listener receives that value as is.
                        mOnItemClickListener.OnItemClickListener(v,getAdapterPosition());
                    }
                }
            });
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_details = (TextView) itemView.findViewById(R.id.tv_details);


        }
    }

    /**
     * Uses the same click wiring as TaskViewHolder, with tv_time in place of the details and state
     * views.
     */
    class ActionViewHolder extends RecyclerView.ViewHolder {
        //时间轴展示
        private final TextView tv_tetter;
        //计划状态
        private final ImageView iv_state;
        //计划名称
        private final TextView tv_title;
        //时间
        private final TextView tv_time;

        public ActionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.OnItemClickListener(v,getAdapterPosition());
                    }
                }
            });
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * Can be set or replaced at any time; holders read the field on each click.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
