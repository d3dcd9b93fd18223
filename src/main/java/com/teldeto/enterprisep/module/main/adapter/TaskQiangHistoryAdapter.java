/*
 * Binds PoolHistoryModel records to rows of a load-more RecyclerView, showing company, call
 * duration, name, position and a masked phone number, and lets a row's record area play that
 * call's recording. A click on the record area builds a FileTask, which first checks on a
 * background thread that the recording URL can be opened and then, back on the main thread,
 * toggles playback through the MediaPlayerUtils instance held by the adapter while starting or
 * stopping the row's frame animation. Each new task also hands its row's image view to that
 * player, so the latest click decides which icon the player works with. Row clicks reach the
 * listener only if setListener ran before the holders were created.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MediaPlayerUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.PoolHistoryModel;

import java.net.URL;

public class TaskQiangHistoryAdapter extends BaseLoadMoreAdapter<PoolHistoryModel> {

    private final Context mContext;
    private RecyclerViewListener listener;
    private FileTask fileTask;
    public MediaPlayerUtils mediaPlayerUtils;


    public TaskQiangHistoryAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        mContext = context;
        mediaPlayerUtils = MediaPlayerUtils.getInstance();
    }


    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_task_qiang_history, null);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, final int position, PoolHistoryModel data) {
      // The cast holds because onCreateNormalViewHolder is the only place normal holders are made
      // here.
      final   ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final   PoolHistoryModel   model = data;
        if (model == null) {
            return;
        }


        // Every field is reset to "" when its value is empty, because holders are recycled and
        // would otherwise keep the previous row's text.
        if (!TextUtils.isEmpty(model.getCustomerCompany())) {
            itemHolder.tv_company.setText(model.getCustomerCompany());
        } else {
            itemHolder.tv_company.setText("");
        }

        if (!TextUtils.isEmpty(model.getSaleCallSecondsStr())) {
            itemHolder.time.setText(model.getSaleCallSecondsStr() + "");
        } else {
            itemHolder.time.setText("");
        }

        if (!TextUtils.isEmpty(model.getCustomerName())) {
            // When isNumber reports true for the name and phone pair, the name goes through
            // MobileDisplay.show instead of being shown as is.
            if (StringTeldetoUtils.isNumber(model.getCustomerName(), model.getCustomerPhone())) {
                itemHolder.tv_name.setText(MobileDisplay.show(model.getCustomerName()));
            } else {
                itemHolder.tv_name.setText(model.getCustomerName());
            }
        } else {
            itemHolder.tv_name.setText("");
        }

        if (!TextUtils.isEmpty(model.getCustomerPositon())) {
            itemHolder.tv_position.setText(model.getCustomerPositon());
        } else {
            itemHolder.tv_position.setText("");
        }

        // Characters 3–6 become "****", e.g. "13812345678" becomes "138****5678". Only those
        // positions are masked. Numbers of 7 characters or fewer show no text.
        if (!TextUtils.isEmpty(model.getCustomerPhone())) {
            String phone = model.getCustomerPhone();
            if (phone.length() > 7) {
                String mobile = phone.substring(0, 3) + "****" + phone.substring(7);
                itemHolder.tv_phone.setText(mobile);
            } else {
                itemHolder.tv_phone.setText("");
            }
        } else {
            itemHolder.tv_phone.setText("");
        }

        if (!TextUtils.isEmpty(model.getSaleCallRecord())) {
            model.getSaleCallRecord();
            // The listener captures this bind's model and holder, and each click builds a new
            // FileTask because an AsyncTask instance can be executed only once.
            itemHolder.ll_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fileTask = new FileTask(mContext, model.getSaleCallRecord(), itemHolder.iv_record);
                    fileTask.execute();
                }
            });
        } else {
            // Clearing the listener keeps a recycled row without a recording from playing the
            // previous row's file.
            itemHolder.ll_record.setOnClickListener(null);
        }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_company, time, tv_name, tv_position, tv_phone;
        private final LinearLayout ll_record;
        private final ImageView iv_record;

        public ItemViewHolder(View v) {
            super(v);
            tv_company = v.findViewById(R.id.tv_company);
            time = v.findViewById(R.id.time);

            tv_name = v.findViewById(R.id.tv_name);
            tv_position = v.findViewById(R.id.tv_position);
            tv_phone = v.findViewById(R.id.tv_phone);

            ll_record = v.findViewById(R.id.ll_record);
            iv_record = v.findViewById(R.id.iv_record);

            // The listener is read when the holder is built, so holders created before setListener
            // never get a row click handler.
            if (listener != null) {
                // The position is read at click time, so it follows later inserts and removals,
                // and it is -1 if the holder is no longer bound.
                v.setOnClickListener(view -> listener.OnItemClickListener(view, getAdapterPosition()));
            }
        }

    }


    /**
     * Checks a recording URL off the main thread and then starts or stops playback, using the
     * row's image view for both the animation and the player.
     */
    private class FileTask extends AsyncTask<Integer, Integer, String> {

        private Context mContext = null;
        private String mUrl = null;
        private ImageView mImageView = null;

        public FileTask(Context context, String url, ImageView imageView) {
            mContext = context;
            mUrl = url;
            mImageView = imageView;
            // This changes the player that every row shares, so it happens as soon as a task is
            // built and before the URL check has finished.
            mediaPlayerUtils.setImageView(mImageView);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... arg0) {

            try {
                URL myFileUrl = new URL(mUrl);
                // The stream is only opened and closed again, to prove the file is reachable. Any
                // exception, from a malformed URL or a network failure, becomes the error string.
                myFileUrl.openConnection().getInputStream().close();
                return "执行完毕";

            } catch (Exception e) {
                return "执行出错";
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            System.out.println("执行结果:" + result);

            // Only the exact error string shows the toast; any other result goes on to playback.
            if ("执行出错".equals(result)) {
                MSToast.show(mContext, "文件不存在或网络错误");
            } else {
                mImageView.setImageResource(R.drawable.anim_record_play);
                // The cast relies on anim_record_play being an animation-list drawable.
                AnimationDrawable recordDrawable = (AnimationDrawable) mImageView.getDrawable();
                Log.d("MediaPlayerUtils", "录音文件的状态:" + mediaPlayerUtils.isPlaying());
                // The same click both starts and stops: if anything is playing it stops, even when
                // that sound came from another row.
                if (mediaPlayerUtils.isPlaying()) {
                    recordDrawable.stop();
                    mediaPlayerUtils.stop();
                } else {
                    recordDrawable.start();
                    if (mUrl.contains(".mp3")) {
                        mediaPlayerUtils.play(mContext, mUrl, recordDrawable);
                    } else {
                        mediaPlayerUtils.play(mContext, mUrl, recordDrawable);
                    }
                }

            }
        }

    }


    /**
     * Must be called before rows are created, since ItemViewHolder reads the listener only in its
     * constructor.
     */
    public void setListener(RecyclerViewListener l) {
        listener = l;
    }


}
