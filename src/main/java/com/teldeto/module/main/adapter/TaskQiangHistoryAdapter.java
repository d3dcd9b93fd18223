/*
 * Binds call-history records to rows of a load-more list and lets each row's record area play the
 * call recording. Binding fills the company, call time, name, position and a masked phone. It
 * attaches a record click handler only when a recording URL exists. A click starts a FileTask,
 * which checks on a background thread that the URL can be opened. Back on the main thread, it then
 * either shows an error toast or toggles the player held in mediaPlayerUtils together with the
 * row's frame animation. Row click listeners are attached in the holder constructor, so
 * setListener must be called before holders are created.
 */
package com.teldeto.module.main.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MediaPlayerUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.PoolHistoryModel;

import java.net.URL;

public class TaskQiangHistoryAdapter extends BaseLoadMoreAdapter<PoolHistoryModel> {

    private RecyclerViewListener listener;
    private Context mContext;
    //播放录音
    public MediaPlayerUtils mediaPlayerUtils;

    public TaskQiangHistoryAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        mContext = context;

        // Obtained once and used by every FileTask this adapter creates, so play and stop calls
        // from different rows act on the same object.
        mediaPlayerUtils = MediaPlayerUtils.getInstance();


    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_qiang_history, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position, PoolHistoryModel itemData) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        if (itemData == null) {
            return;
        }

        holder.tv_company.setText(!TextUtils.isEmpty(itemData.getCustomerCompany()) ? itemData.getCustomerCompany() : "");
        holder.time.setText(!TextUtils.isEmpty(itemData.getSaleCallSecondsStr()) ? itemData.getSaleCallSecondsStr() + "" : "");
        if (!TextUtils.isEmpty(itemData.getCustomerName())) {
            // When StringUtils.isNumber returns true for the name and phone, the name is passed
            // through MobileDisplay.show instead of being shown as it is.
            if (StringUtils.isNumber(itemData.getCustomerName(), itemData.getCustomerPhone())) {
                holder.tv_name.setText(MobileDisplay.show(itemData.getCustomerName()));
            } else {
                holder.tv_name.setText(itemData.getCustomerName());
            }
        } else {
            holder.tv_name.setText("");
        }

        holder.tv_position.setText(!TextUtils.isEmpty(itemData.getCustomerPositon()) ? itemData.getCustomerPositon() : "");
        if (!TextUtils.isEmpty(itemData.getCustomerPhone())){
            String mPhone = itemData.getCustomerPhone();
            // Characters 3 to 6 become "****", so 13812345678 shows as 138****5678. Only those
            // positions are masked.
            if (mPhone.length() > 7) {
                mPhone = mPhone.substring(0, 3) + "****" + mPhone.substring(7);
                holder.tv_phone.setText(mPhone);
            } else {
                // Numbers of seven characters or fewer are blanked rather than shown.
                holder.tv_phone.setText("");
            }
        }else {
            holder.tv_phone.setText("");
        }

        //播放录音
        if (!TextUtils.isEmpty(itemData.getSaleCallRecord())) {
            holder.ll_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each click creates a new task, because an AsyncTask instance can execute
                    // only once. The task captures this row's URL and record icon.
                    FileTask fileTask = new FileTask(mContext, itemData.getSaleCallRecord(), holder.iv_record);
                    fileTask.execute();
                }
            });
        } else {
            // Holders are recycled, so without clearing the listener a row with no recording would
            // still play the previous row's URL.
            holder.ll_record.setOnClickListener(null);
        }

    }



    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * 异步检查录音地址后播放录音
     */
    private class FileTask extends AsyncTask<Integer, Integer, String> {
        private Context mContext = null;
        //录音地址
        private String mUrl = null;
        //播放录音的图片
        private ImageView mImageView = null;

        /**
         * Runs on the main thread at click time, so the player's image view is switched to this
         * row's icon before the URL check finishes, even if that check later fails.
         */
        public FileTask(Context context, String url, ImageView imageView) {
            mContext = context;
            mUrl = url;
            mImageView = imageView;
            //播放录音
            mediaPlayerUtils.setImageView(mImageView);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Integer... arg0) {
            try {
                //检查录音地址是否可访问
                URL imageUrl = new URL(mUrl);
                // Opening the stream and closing it at once only checks that the URL is reachable;
                // nothing is read. Any exception, including a malformed URL, becomes the error
                // marker.
                imageUrl.openConnection().getInputStream().close();
                // The two returned strings are markers that onPostExecute compares; changing
                // either text must be matched there.
                return "执行完毕";
            } catch (Exception e) {
                return "执行出错";
            }

        }


        @Override
        protected void onProgressUpdate(Integer... progresses) {
            super.onProgressUpdate(progresses);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            System.out.println("执行结果:" + result);
            // Only the exact error marker shows the toast; any other result goes on to playback.
            if ("执行出错".equals(result)) {
                MSToast.show(mContext, "文件不存在或网络错误");
            } else {
                //播放录音
                mImageView.setImageResource(R.drawable.anim_record_play);
                // The cast relies on anim_record_play being a frame animation, which getDrawable
                // returns because it was set on the line above.
                AnimationDrawable frameAnimation = (AnimationDrawable) mImageView.getDrawable();

                Log.d("MediaPlayerUtils", "录音文件的状态:" + mediaPlayerUtils.isPlaying());
                // Works as a toggle on the shared player: while anything is playing, a click on
                // any row stops playback and this row's animation instead of starting the new
                // recording.
                if (mediaPlayerUtils.isPlaying()) {
                    frameAnimation.stop();
                    mediaPlayerUtils.stop();
                } else {
                    frameAnimation.start();

                    if (mUrl.contains(".mp3")) {
                        mediaPlayerUtils.play(mContext, mUrl,frameAnimation);
                    } else {
                        mediaPlayerUtils.play(mContext, mUrl,frameAnimation);
                    }
                }
            }

        }
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_company;
        private TextView time;
        private TextView tv_name;
        private TextView tv_position;
        private TextView tv_phone;
        //播放录音
        private LinearLayout ll_record;
        private ImageView iv_record;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_company = itemView.findViewById(R.id.tv_company);
            time = itemView.findViewById(R.id.time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            ll_record = itemView.findViewById(R.id.ll_record);
            iv_record= itemView.findViewById(R.id.iv_record);
            // Checked once, when the holder is built; a listener set later never reaches existing
            // rows.
            if (listener != null) {
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }
        }
    }

}
