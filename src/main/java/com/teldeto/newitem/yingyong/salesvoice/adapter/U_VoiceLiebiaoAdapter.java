/*
 * Shows a list of recorded voice notes as rows that expand into a player panel, and uploads any
 * row whose type is 1 as soon as it is bound. getView fills each row, tracks the single expanded
 * row in index, and passes clicks to a VoicePlayerListener, which plays the audio and reports
 * progress back into the row's views. The uploading set keeps a bean from being posted twice while
 * its request is still running. A successful upload removes the local record and file, updates the
 * cached customer, marks the row as type 0 and redraws the list.
 */
package com.teldeto.newitem.yingyong.salesvoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.joe.greendao.CustomerModelDao;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.FileUtil;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.U_VoiceEditVM;
import com.teldeto.model.bean.U_VoiceSaveVM;
import com.teldeto.model.bean.VoiceLuyinModel;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class U_VoiceLiebiaoAdapter extends BaseAdapter {
    private Context context;
    private List<U_VoiceEditVM.DataBean.PageBean> datas;
    /**
     * Position of the row shown in its expanded player layout. -1 means no row is expanded, and
     * only one row can be expanded at a time.
     */
    private int index = -1;
    private CustomerModelDao customerModelDao = YunApp.daoSession.getCustomerModelDao();

    //是否已暂停
    private boolean isPlay;
    private VoicePlayerListener listener;
    /**
     * Beans whose upload request is still running. getView adds a bean before it posts it, and
     * both callbacks remove it, so rebinding the row while it scrolls does not send a second
     * request. After an error or a non-10000 reply the row is still type 1, so its next bind
     * retries the upload. Membership depends on the bean's equals and hashCode.
     */
    private final Set<U_VoiceEditVM.DataBean.PageBean> uploading = new HashSet<>();

    public U_VoiceLiebiaoAdapter(Context context, List<U_VoiceEditVM.DataBean.PageBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setListener(VoicePlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return (datas == null) ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return (datas == null) ? position : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.u_voice_luyinguanli, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ViewHolder finalHolder = holder;
        // The list is read directly without a null check, so getView is only reached when datas is
        // non-null and getCount is above zero.
        final U_VoiceEditVM.DataBean.PageBean bean = datas.get(position);
        holder.mTvTitle.setText(bean.getTheme());
        holder.mTvTime.setText(bean.getCreatetime());
        if (TextUtils.isEmpty(bean.getCustomer_Name())) {
            holder.tv_kehu.setText("无关联客户");
        } else {
        // When StringUtils.isNumber reports the name as a number, the name is passed through
        // MobileDisplay.show before it is displayed. Otherwise it is shown unchanged.
        if (StringUtils.isNumber(bean.getCustomer_Name(), bean.getCustomer_Cellphone())) {
            holder.tv_kehu.setText("关联客户：" + MobileDisplay.show(bean.getCustomer_Name()));
        } else {
            holder.tv_kehu.setText("关联客户：" + bean.getCustomer_Name());
        }
        }
        // voicetime is multiplied by 1000, so formatTime receives milliseconds. For example, 75
        // becomes 75000 and is shown as "01:15".
        holder.tv_zcurrtion.setText(formatTime(bean.getVoicetime() * 1000));
        // Every bind sets the visibility of both layouts, because a recycled row view may still
        // show the state of a different row.
        if (index == position) {
            holder.mRlBofangqian.setVisibility(View.GONE);
            holder.mRlBofanghou.setVisibility(View.VISIBLE);
        } else {
            holder.mRlBofangqian.setVisibility(View.VISIBLE);
            holder.mRlBofanghou.setVisibility(View.GONE);
        }
        if (bean.getType() == 1) {
            // HashSet.add returns false when the bean is already present, so an upload starts only
            // if none is running for it. The holder is passed along but is not used by the upload.
            if (uploading.add(bean)) {
                saveVoiceLuyin(bean, position, holder);
            }
            holder.tv_shangchuan.setVisibility(View.VISIBLE);
            holder.ll_fenlei.setVisibility(View.GONE);
        } else {
            holder.tv_shangchuan.setVisibility(View.GONE);
            holder.ll_fenlei.setVisibility(View.VISIBLE);
        }
        holder.mTvEndTime.setText(formatTime(bean.getVoicetime() * 1000));
        // Opening a row resets the shared play flag, makes this row the expanded one and redraws
        // the list. It then gives the listener this row's start-time text, seek bar and play
        // button, so the player can update them directly.
        holder.mRlBofangqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlay = false;
                changeIndex(position);
                if (listener != null) {
                    listener.didSelectedCell(position, finalHolder.mTvStartTime, true, finalHolder.mSkProgress, finalHolder.mIvBofang);
                }
            }
        });

        if (TextUtils.isEmpty(bean.getCustomer_Name())) {
            holder.mTvTwoTitle.setText("无关联客户");
        } else {
        if (StringUtils.isNumber(bean.getCustomer_Name(), bean.getCustomer_Cellphone())) {
            holder.mTvTwoTitle.setText(MobileDisplay.show(bean.getCustomer_Name()));
        } else {
            holder.mTvTwoTitle.setText(bean.getCustomer_Name());
        }
        }
        holder.mTvZhuti.setText("主题：" + bean.getTheme());
        holder.tv_time2.setText("日期：" + bean.getCreatetime());
        holder.mIvBofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView iv = (ImageView) v;
                // The icon follows the shared flag, so it can disagree with the real player state
                // if the player changes state without a click here.
                isPlay = !isPlay;
                if (isPlay) {
                    iv.setImageResource(R.mipmap.bofang);
                } else {
                    iv.setImageResource(R.mipmap.zanting);
                }
                if (listener != null) {
                    listener.musicPlayer(isPlay);
                }
            }
        });
        holder.mTvChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.didSlectChaKanWenZi(position);
                }
            }
        });

        holder.tv_xq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.didSlectChaKanXq(position);
                }
            }
        });
        return view;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which collapses the row that was expanded
     * before.
     */
    private void changeIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * Produces minutes:seconds, with the hours folded into the minutes. For example, 3725000 ms
     * gives hours 1, minutes 2 and seconds 5, shown as "62:05". Because the input is an int, the
     * caller's seconds×1000 overflows above about 2,147,483 seconds.
     */
    private String formatTime(int time) {
        int hours = (int) (time / (1000 * 60 * 60));
        int minutes = (int) ((time % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (time % (1000 * 60) / 1000);
        return new Formatter().format("%02d:%02d", hours * 60 + minutes, seconds).toString();
    }

    private void saveVoiceLuyin(final U_VoiceEditVM.DataBean.PageBean pageBean, final int position, final ViewHolder holder) {
        Map<String, String> params = new HashMap<>();
        // customer_Id is sent only when the bean has one. The success handler checks whether it
        // was sent to decide if the id returned by the server should be copied into the cache.
        if (!TextUtils.isEmpty(pageBean.getCustomer_Id())) {
            params.put("customer_Id", pageBean.getCustomer_Id());
        }
        params.put("location", pageBean.getLocation());
        params.put("customer_Name", pageBean.getCustomer_Name());
        params.put("customer_Cellphone", pageBean.getCustomer_Cellphone());
        params.put("company_Name", pageBean.getCompany_Name());
        params.put("theme", pageBean.getTheme());
        params.put("remark", pageBean.getRemark());
        params.put("start_Time", pageBean.getStart_Time());
        params.put("end_Time", pageBean.getEnd_Time());
        params.put("voicetime", pageBean.getVoicetime() + "");
        params.put("sales_Progress", pageBean.getSales_Progress());
        params.put("mark", pageBean.getMark());
        params.put("id", pageBean.getId() + "");
        Map<String, File> fileParams = new HashMap<>();
        File file = new File(pageBean.getVoice_Url());
        // File.length returns 0 for a missing file as well as an empty one, so in both cases the
        // request goes out with the text fields only.
        if (file.length() > 0) {
            fileParams.put("voiceFile", file);
        }
        IRequest.post(context, "/yunkeCellPhone/voice/v1/savevoice", params, fileParams).execute2(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                uploading.remove(pageBean);
                U_VoiceSaveVM vm = GsonUtils.object(result, U_VoiceSaveVM.class);
                // Only code "10000" counts as saved. Any other reply just clears the in-flight
                // mark and leaves the row as type 1.
                if (vm.getCode().equals("10000")) {
                    // The local database record is found by the local file path. It and the file
                    // must be deleted before voice_Url is replaced with the server value below, or
                    // the path would be lost.
                    VoiceLuyinModel voiceLuyinModel = DatabaseUtils.queryVoiceLuyinModelList(pageBean.getVoice_Url());
                    if (voiceLuyinModel != null) {
                        DatabaseUtils.delVoiceModel(voiceLuyinModel);
                    }
                    FileUtil.delete(pageBean.getVoice_Url());
                    CustomerModel customerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(vm.getData().getCustomer_Cellphone());
                    if (customerInfoFromCache != null) {
                        if (vm.getData().getSales_Progress() != null) {
                            // Integer.parseInt throws if sales_Progress is not numeric. When it is
                            // null, the cached progress stays as it was.
                            customerInfoFromCache.setProgress(Integer.parseInt(vm.getData().getSales_Progress()));
                        }
                        if (TextUtils.isEmpty(params.get("customer_Id")) && !TextUtils.isEmpty(vm.getData().getCustomer_Id())) {
                            customerInfoFromCache.setId(vm.getData().getCustomer_Id());
                        }
                        if (!TextUtils.isEmpty(vm.getData().getCompany_Name())) {
                            customerInfoFromCache.setCompany(vm.getData().getCompany_Name());
                        }
                        UtilsCustomer.cacheCustomerInfo(customerInfoFromCache);
                    }
                    // Type 0 makes the next bind show the category layout instead of the upload
                    // label, and stops the row from being posted again.
                    pageBean.setType(0);
                    pageBean.setVoice_Url(vm.getData().getVoice_Url());
                    // Writes the bean back at the position it was bound with, so the list must not
                    // have been reordered while the request was running.
                    datas.set(position,pageBean);
                    // Redraws the list so whichever view now shows this row is refreshed.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorString) {
                uploading.remove(pageBean);
            }
        });
    }

    /**
     * Hides the upload label and shows the category layout only when the row is type 0. For any
     * other type it leaves the views as they are.
     */
    private void setData(int position, ViewHolder holder){
        if (datas.get(position).getType() == 0) {
            holder.tv_shangchuan.setVisibility(View.GONE);
            holder.ll_fenlei.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's child views so findViewById runs only when a row view is first inflated,
     * not on every bind.
     */
    static class ViewHolder {
        TextView mTvTitle;
        TextView mTvTime;
        RelativeLayout mRlBofangqian;
        TextView mTvTwoTitle;
        TextView mTvJuli;
        ImageView mIvBofang;
        TextView mTvStartTime;
        SeekBar mSkProgress;
        TextView mTvEndTime;
        RelativeLayout mRlBofang;
        TextView mTvZhuti;
        TextView mTvChakan;
        RelativeLayout mRlBofanghou;
        TextView tv_time2;
        TextView tv_xq;
        TextView tv_kehu;
        TextView tv_zcurrtion;
        TextView tv_shangchuan;
        LinearLayout ll_fenlei;

        ViewHolder(View view) {
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mRlBofangqian = (RelativeLayout) view.findViewById(R.id.rl_bofangqian);
            mTvTwoTitle = (TextView) view.findViewById(R.id.tv_title_);
            mTvJuli = (TextView) view.findViewById(R.id.tv_juli);
            mIvBofang = (ImageView) view.findViewById(R.id.iv_bofang);
            mTvStartTime = (TextView) view.findViewById(R.id.tv_startTime);
            mSkProgress = (SeekBar) view.findViewById(R.id.sk_progress);
            mTvEndTime = (TextView) view.findViewById(R.id.tv_endTime);
            mRlBofang = (RelativeLayout) view.findViewById(R.id.rl_bofang);
            mTvZhuti = (TextView) view.findViewById(R.id.tv_zhuti);
            mTvChakan = (TextView) view.findViewById(R.id.tv_chakan);
            mRlBofanghou = (RelativeLayout) view.findViewById(R.id.rl_bofanghou);
            tv_time2 = (TextView) view.findViewById(R.id.tv_time2);
            tv_xq = (TextView) view.findViewById(R.id.tv_xq);
            tv_kehu = view.findViewById(R.id.tv_kehu);
            tv_zcurrtion = view.findViewById(R.id.tv_zcurrtion);
            tv_shangchuan = view.findViewById(R.id.tv_shangchuan);
            ll_fenlei = view.findViewById(R.id.ll_fenlei);
        }

    }
    /**
     * Receives the row's own views when a cell is opened, so playback can update its time text,
     * seek bar and play icon without going back through the adapter.
     */
    public interface VoicePlayerListener {
        void didSelectedCell(int position, TextView tvStartTime, boolean isPlay, SeekBar seekBar, ImageView iv);

        void musicPlayer(boolean isPlay);

        void didSlectChaKanWenZi(int position);

        void didSlectChaKanXq(int position);
    }
}
