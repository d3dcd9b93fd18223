/*
 * Binds saved voice recordings into ListView rows that show the theme, date, linked customer and
 * duration. Only the row whose position equals index shows the expanded player panel; tapping
 * another row's collapsed panel moves index there and passes that row's progress views to the
 * listener. A single isPlay flag is shared by all rows and flips on each play-button tap. Binding
 * a row of type 1 posts its fields and local file to the server. On success the row's local record
 * and file are removed, the cached customer is synced, and the row becomes type 0.
 */
package com.teldeto.enterprisep.newitem.yingyong.salesvoice.adapter;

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

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.U_VoiceEditVM;
import com.teldeto.enterprisep.model.bean.U_VoiceSaveVM;
import com.teldeto.enterprisep.model.bean.VoiceLuyinModel;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class U_VoiceLiebiaoAdapter extends BaseAdapter {

    private final Context context;
    private final List<U_VoiceEditVM.DataBean.PageBean> datas;
    /**
     * One flag for the whole list, not per row: reset to false when a collapsed panel is tapped,
     * then flipped by each play-button tap and sent to the listener.
     */
    private boolean isPlay;
    /**
     * May stay null; each click handler checks it when the click happens, so it can be set after
     * rows are bound.
     */
    private VoicePlayerListener listener;
    /**
     * Rows with an upload in flight, added at bind and removed in both request callbacks; HashSet
     * membership follows PageBean's equals and hashCode.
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
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Only reached with a null list when a caller ignores getCount, which is then 0.
        return datas == null ? position : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position of the expanded row, -1 while none is expanded; it is a position, not an item, so
     * it stays on the same index if the list changes.
     */
    private int index = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.u_voice_luyinguanli, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        U_VoiceEditVM.DataBean.PageBean voice = datas.get(position);
        // Records which row this recycled holder now shows; the upload callback compares against
        // it before touching the views.
        holder.position = position;

        holder.mTvTitle.setText(voice.getTheme());
        holder.mTvTime.setText(voice.getCreatetime());
        if (TextUtils.isEmpty(voice.getCustomer_Name())) {
            holder.tv_kehu.setText("无关联客户");
        } else {
            //显示客户号码，文字显示
            if (StringTeldetoUtils.isNumber(voice.getCustomer_Name(), voice.getCustomer_Cellphone())) {
                holder.tv_kehu.setText("关联客户：" + MobileDisplay.show(voice.getCustomer_Name()));
            } else {
                holder.tv_kehu.setText("关联客户：" + voice.getCustomer_Name());
            }
        }
        // voicetime is in seconds and formatTime takes milliseconds, e.g. 75 becomes 75000 and
        // shows "01:15".
        holder.tv_zcurrtion.setText(formatTime(voice.getVoicetime() * 1000));
        // Both panels are set on every bind, because a recycled view may still carry the previous
        // row's state.
        if (index == position) {
            holder.mRlBofangqian.setVisibility(View.GONE);
            holder.mRlBofanghou.setVisibility(View.VISIBLE);
        } else {
            holder.mRlBofangqian.setVisibility(View.VISIBLE);
            holder.mRlBofanghou.setVisibility(View.GONE);
        }
        // Binding a type 1 row starts its upload unless one is already running. On success the
        // row becomes type 0, so later binds skip it; after a failure it stays type 1 and uploads
        // again at the next bind.
        if (voice.getType() == 1) {
            if (uploading.add(voice)) {
                saveVoiceLuyin(voice, position, holder);
            }
            holder.tv_shangchuan.setVisibility(View.VISIBLE);
            holder.ll_fenlei.setVisibility(View.GONE);
        } else {
            holder.tv_shangchuan.setVisibility(View.GONE);
            holder.ll_fenlei.setVisibility(View.VISIBLE);
        }
        int currentPosition = voice.getVoicetime() * 1000;
        holder.mTvEndTime.setText(formatTime(currentPosition));
        // Handlers are reattached on each bind so they capture this row's position and holder
        // instead of a recycled view's earlier row.
        holder.mRlBofangqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击播放
                isPlay = false;
                // Redraws every visible row, so the previously expanded row collapses before the
                // listener starts this one.
                changeIndex(position);
                if (listener != null) {
                    // Hands over this row's start-time text, seek bar and play icon so the
                    // listener can drive the playback UI of the expanded row.
                    listener.didSelectedCell(position, holder.mTvStartTime, true, holder.mSkProgress, holder.mIvBofang);
                }
            }
        });
        if (TextUtils.isEmpty(voice.getCustomer_Name())) {
            holder.mTvTwoTitle.setText("无关联客户");
        } else {
            //显示客户号码，文字显示
            if (StringTeldetoUtils.isNumber(voice.getCustomer_Name(), voice.getCustomer_Cellphone())) {
                holder.mTvTwoTitle.setText(MobileDisplay.show(voice.getCustomer_Name()));
            } else {
                holder.mTvTwoTitle.setText(voice.getCustomer_Name());
            }
        }
        holder.mTvZhuti.setText("主题：" + voice.getTheme());
        holder.tv_time2.setText("日期：" + voice.getCreatetime());
        holder.mIvBofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView iv = (ImageView) v;
                // Sets R.mipmap.bofang while the flag is true and R.mipmap.zanting while it is
                // false, then reports the new flag.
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
        if (RequestConfig.isNshBank) {
            holder.mTvChakan.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 切换展开播放的条目并刷新列表
     */
    private void changeIndex(int position) {
        this.index = position;
        notifyDataSetChanged();
    }

    /**
     * Hours are folded into the minutes, so minutes can exceed two digits: 3725000 ms gives dai 1,
     * minute 60 + 125000/60000 = 62, second 5000/1000 = 5, i.e. "62:05".
     */
    private String formatTime(int duration) {
        int minute = 0;
        int second = 0;
        int dai = duration / 3600000;
        minute = dai * 60 + duration % 3600000 / 60000;
        second = duration % 60000 / 1000;

        return new Formatter().format("%02d:%02d", minute, second).toString();
    }

    /**
     * 保存到服务器
     */
    private void saveVoiceLuyin(U_VoiceEditVM.DataBean.PageBean pageBean, final int position, final ViewHolder holder) {
        // The two ids are left out when empty; onSuccess later reads params.get("customer_Id") to
        // learn whether the request carried a customer id.
        Map<String, String> params = new HashMap<>();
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
        params.put("voicetime", "" + pageBean.getVoicetime());
        params.put("sales_Progress", pageBean.getSales_Progress());
        params.put("mark", pageBean.getMark());
        if (!TextUtils.isEmpty(pageBean.getId())) {
            params.put("id", "" + pageBean.getId());
        }
        Map<String, File> files = new HashMap<>();
        // When the local file is gone, the request is sent with the text fields only.
        File file = new File(pageBean.getVoice_Url());
        if (file.exists()) {
            files.put("voiceFile", file);
        }
        //录音文件上传
        IRequest.post(context, RequestPathConfig.SAVEVOICE, params, files).execute2(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // Cleared before the response is checked, so a row that is still type 1 after this
                // request uploads again at its next bind.
                uploading.remove(pageBean);
                U_VoiceSaveVM voiceSaveVM = GsonUtils.object(response, U_VoiceSaveVM.class);
                // Any other code leaves the row unchanged as type 1.
                if (voiceSaveVM.getCode().equals("10000")) {
                    //缓存数据依照地址
                    VoiceLuyinModel voiceLuyinModel = GreenDaoUtils.queryVoiceLuyinModelList(pageBean.getVoice_Url());
                    if (voiceLuyinModel != null) {
                        GreenDaoUtils.delVoiceModel(voiceLuyinModel);
                    }
                    //删除文件
                    FileUtil.deleteLog(pageBean.getVoice_Url());

                    // The cached customer is found by the cellphone echoed in the response;
                    // without a cache entry nothing is synced.
                    CustomerModel cache = UtilsCustomer.getCustomerInfoFromCache(voiceSaveVM.getData().getCustomer_Cellphone());
                    if (cache != null) {
                        //同步销售进展
                        if (voiceSaveVM.getData().getSales_Progress() != null) {
                            // Sales_Progress has to be a numeric string, since Integer.parseInt
                            // throws on anything else.
                            cache.setProgress(Integer.parseInt(voiceSaveVM.getData().getSales_Progress()));
                        }
                        //同步客户ID
                        if (TextUtils.isEmpty(params.get("customer_Id")) && !TextUtils.isEmpty(voiceSaveVM.getData().getCustomer_Id())) {
                            cache.setId(voiceSaveVM.getData().getCustomer_Id());
                        }
                        if (!TextUtils.isEmpty(voiceSaveVM.getData().getCompany_Name())) {
                            cache.setCompany(voiceSaveVM.getData().getCompany_Name());
                        }
                        UtilsCustomer.cacheCustomerInfo(cache);
                    }
                    // Type 0 makes later binds skip the upload and show the category views.
                    pageBean.setType(0);
                    pageBean.setVoice_Url(voiceSaveVM.getData().getVoice_Url());
                    datas.set(position, pageBean);
                    // Only switches the upload marker and category views to the type 0 state when
                    // the holder still shows this row; the rest of the row is redrawn at the next bind.
                    if (holder.position == position) {
                        setData(position, holder);
                    }
                }
            }

            @Override
            public void onError(String ex) {
                uploading.remove(pageBean);
            }
        });
    }

    /**
     * Shows the type 0 state on a holder; it does nothing for rows of any other type.
     */
    private void setData(int position, ViewHolder holder) {
        if (datas.get(position).getType() == 0) {
            holder.tv_shangchuan.setVisibility(View.GONE);
            holder.ll_fenlei.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's view lookups once per inflated view; position is updated on every bind.
     */
    static
    class ViewHolder {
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
        int position;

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
            tv_kehu = (TextView) view.findViewById(R.id.tv_kehu);
            tv_zcurrtion = (TextView) view.findViewById(R.id.tv_zcurrtion);
            tv_shangchuan = (TextView) view.findViewById(R.id.tv_shangchuan);
            ll_fenlei = (LinearLayout) view.findViewById(R.id.ll_fenlei);
        }
    }

    /**
     * Callbacks for row taps; musicPlayer receives the shared isPlay flag after each toggle, and
     * didSelectedCell always receives true for started.
     */
    public interface VoicePlayerListener {
        void musicPlayer(boolean isPlay);

        void didSelectedCell(int position, TextView tvStartTime, boolean started, SeekBar skProgress, ImageView ivBofang);

        void didSlectChaKanWenZi(int position);

        void didSlectChaKanXq(int position);
    }
}
