/*
 * Shows the user's sales voice recordings in one list: records stored locally are turned into list
 * rows and shown first, and pages fetched from the recording list service are appended after them.
 * Refresh, load-more, the filter panel and the edit screen's result all work by rebuilding allPage
 * and then creating a fresh adapter over it. One MediaPlayer plays one row at a time, while
 * updateThread and handler refresh that row's time label and seek bar once a second. A phone state
 * listener pauses playback when a call rings or is answered, and onDestroy releases the player and
 * removes that listener.
 */
package com.teldeto.newitem.yingyong.salesvoice.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.U_VoiceEditVM;
import com.teldeto.model.bean.VoiceLuyinModel;
import com.teldeto.mylibrary.swipetoloadlayout.OnLoadMoreListener;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.salesvoice.adapter.U_VoiceLiebiaoAdapter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 销售录音列表
 */
public class U_VoiceLiebiaoActivity extends BaseImmerBarActivity implements View.OnClickListener, U_VoiceLiebiaoAdapter.VoicePlayerListener {
    /*  ******************************控件定义********************************************************          */
    /**
     * 返回按钮
     */
    private ImageView mTvBack;
    /**
     * 标题控件
     */
    private LLMediumTextView mTitleView;
    /**
     * 筛选控件
     */
    private TextView mTvShaixuan;
    /**
     * listview
     */
    private ListView swipe_target;
    /**
     * 下拉刷新控件
     */
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * 日期选择框
     */
    private TextView mTvRiqi;
    /**
     * 公司名称
     */
    private EditText mEtCompany;
    /**
     * 客户名称
     */
    private EditText mCompanyName;
    /**
     * 重置按钮
     */
    private TextView mTvChongzhi;
    /**
     * 完成按钮
     */
    private TextView mTvWancheng;
    /**
     * 筛选框
     */
    private LinearLayout mLlShaixuan;
    /**
     * 没有筛选按钮 背景控件
     */
    private LinearLayout ll_ematy;
    /*  ****************************************************************************************************      */
    private U_VoiceLiebiaoAdapter adapter;
    /**
     * Filter values sent to the server; an empty value leaves its key out of the request.
     */
    private String customer_Name = "";
    private String company_Name = "";
    /**
     * Holds the picked date plus " 00:00:00", so it equals " 00:00:00" when the filter was
     * confirmed with no date picked.
     */
    private String createtime = "";
    /**
     * Rebuilt from the database by getBenDiData; refresh and onActivityResult copy it to the head
     * of allPage.
     */
    private List<U_VoiceEditVM.DataBean.PageBean> bendiPage = new ArrayList<>();//本地数据
    /**
     * The adapter keeps the list it was built with, so after this field is replaced, initShuJu
     * must run again before the new rows appear.
     */
    private List<U_VoiceEditVM.DataBean.PageBean> allPage = new ArrayList<>();//显示数据（包括本地数据 和网络数据）
    private MediaPlayer mediaPlayer;
    /**
     * Set by the completion listener, so the next play tap restarts playUrl from the beginning
     * instead of resuming.
     */
    private boolean isComplete = false;
    /**
     * Seek bar of the row passed to didSelectedCell; play's callbacks and updateThread write to
     * whichever row was selected last.
     */
    private SeekBar skbar;
    /**
     * 暂停按钮
     */
    private ImageView pause;
    private TextView startTime;
    private TelephonyManager manager;

    /**
     * Last URL handed to play, kept so a finished recording can be replayed.
     */
    private String playUrl;
    /**
     * One-based page number; load-more raises it only when the network is up, and an empty page
     * lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int setContentView() {
        return R.layout.activity_voiceedit;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvBack = findViewById(R.id.iv_left);
        mTvBack.setOnClickListener(this);
        mTitleView = findViewById(R.id.tv_title);
        mTvShaixuan = findViewById(R.id.tv_right);
        mTvShaixuan.setOnClickListener(this);
        swipe_target = findViewById(R.id.swipe_target);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mTvRiqi = findViewById(R.id.tv_riqi);
        mTvRiqi.setOnClickListener(this);
        mEtCompany = findViewById(R.id.et_company);
        mCompanyName = findViewById(R.id.company_name);
        mTvChongzhi = findViewById(R.id.tv_chongzhi);
        mTvChongzhi.setOnClickListener(this);
        mTvWancheng = findViewById(R.id.tv_wancheng);
        mTvWancheng.setOnClickListener(this);
        mLlShaixuan = findViewById(R.id.ll_shaixuan);
        ll_ematy = findViewById(R.id.ll_ematy);
        ll_ematy.setOnClickListener(this);
        mTvShaixuan.setVisibility(View.VISIBLE);
        initSwipRefresh();
        swipeToLoadLayout.setRefreshing(true);
        // Created once here; stop() releases it and sets it to null, and play does nothing after
        // that.
        mediaPlayer = new MediaPlayer();
        initDianhuaJIanting();
    }

    /**
     * Registers a listener that pauses playback on an incoming or outgoing call; onDestroy removes
     * it with LISTEN_NONE.
     */
    private void initDianhuaJIanting() {
        if (stateListener == null) {
            stateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    super.onCallStateChanged(state, phoneNumber);
                    // Call state changes that report no phone number are ignored.
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
                            //拨打或者接电话时
                            pause();
                        }
                    }
                }
            };
        }
        //获取电话服务
        manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        //监听电话状态
        manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    PhoneStateListener stateListener = null;

    /**
     * 下拉刷新
     */
    OnRefreshListener onRefreshListener = null;
    OnLoadMoreListener onLoadMoreListener = null;

    /**
     * Each listener is created once and stays installed on the swipe layout.
     */
    private void initSwipRefresh() {
        if (onRefreshListener == null) {
            onRefreshListener = new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    pageIndex = 1;
                    // getBenDiData also appends the local rows to the old allPage, but that list
                    // is replaced on the next line, so the local rows appear only once.
                    getBenDiData();
                    allPage = new ArrayList<>();
                    allPage.addAll(bendiPage);
                    initData();
                    // The refresh spinner stops right away, because initData returns before the
                    // network reply arrives.
                    swipeToLoadLayout.setRefreshing(false);
                }
            };
        }
        swipeToLoadLayout.setOnRefreshListener(onRefreshListener);
        if (onLoadMoreListener == null) {
            onLoadMoreListener = new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // When offline, the page number stays the same and initData only rebuilds the
                    // adapter over the rows already loaded.
                    if (NetworkUtils.isAvailable()) {
                        pageIndex++;
                    }
                    initData();
                    swipeToLoadLayout.setLoadingMore(false);
                }
            };
        }
        swipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    /**
     * Offline, it only redisplays allPage. Online, it posts the filters and paging, e.g. pageIndex
     * 2 and pageSize 10 go as the strings "2" and "10", then appends the returned page to allPage.
     */
    @Override
    public void initData() {
        mTitleView.setText("录音列表");
        mTvShaixuan.setText("筛选");
        if (!NetworkUtils.isAvailable()) {
            initShuJu();
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(customer_Name)) {
            params.put("customer_Name", customer_Name);
        }
        if (!TextUtils.isEmpty(company_Name)) {
            params.put("company_Name", company_Name);
        }
        if (!TextUtils.isEmpty(createtime)) {
            // Leaves out the date filter when no date was picked.
            if (!createtime.equals(" 00:00:00")) {
                params.put("createtime", createtime);
            }
        }
        params.put("pageSize", pageSize + "");
        params.put("pageIndex", pageIndex + "");
        IRequest.post(this, "/yunkeCellPhone/voice/v1/queryvoicelist", params, true).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                U_VoiceEditVM vm = GsonUtils.object(response, U_VoiceEditVM.class);
                // Only code "10000" is handled; any other code leaves the list as it was.
                if (vm.getCode().equals("10000")) {
                    if (vm.getData().getPage().size() > 0) {
                        allPage.addAll(vm.getData().getPage());
                        initShuJu();
                    } else {
                        // On an empty page during load-more, the counter steps back, e.g. an empty
                        // page 3 sets it to 2, so the next load-more asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            // An empty first page shows only the local rows, along with a toast.
                            allPage = new ArrayList<>();
                            allPage.addAll(bendiPage);
                            initShuJu();
                            MSToast.show(U_VoiceLiebiaoActivity.this, "暂无数据");
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    /**
     * Copies each stored recording into a row with type 1 and skips empty fields. The file path
     * becomes the voice URL and the start time also fills createtime. Voicetime is parsed with
     * Integer.parseInt, so a stored value that is not an integer throws NumberFormatException.
     */
    private void getBenDiData() {
        List<VoiceLuyinModel> luyinModels = DatabaseUtils.queryVoiceLuyinModelList();
        bendiPage = new ArrayList<>();
        for (VoiceLuyinModel model : luyinModels) {
            U_VoiceEditVM.DataBean.PageBean bean = new U_VoiceEditVM.DataBean.PageBean();
            bean.setType(1);
            bean.setTheme(model.getTheme());
            if (!TextUtils.isEmpty(model.getLocation())) {
                bean.setLocation(model.getLocation());
            }
            if (!TextUtils.isEmpty(model.getCustomer_Id())) {
                bean.setCustomer_Id(model.getCustomer_Id());
            }
            if (!TextUtils.isEmpty(model.getId())) {
                bean.setId(model.getId());
            }
            if (!TextUtils.isEmpty(model.getCustomer_Name())) {
                bean.setCustomer_Name(model.getCustomer_Name());
            }
            if (!TextUtils.isEmpty(model.getCustomer_Cellphone())) {
                bean.setCustomer_Cellphone(model.getCustomer_Cellphone());
            }
            if (!TextUtils.isEmpty(model.getCompany_Name())) {
                bean.setCompany_Name(model.getCompany_Name());
            }
            if (!TextUtils.isEmpty(model.getSales_Progress())) {
                bean.setSales_Progress(model.getSales_Progress());
            }
            if (!TextUtils.isEmpty(model.getRemark())) {
                bean.setRemark(model.getRemark());
            }
            if (!TextUtils.isEmpty(model.getMark())) {
                bean.setMark(model.getMark());
            }
            if (!TextUtils.isEmpty(model.getStart_Time())) {
                bean.setStart_Time(model.getStart_Time());
            }
            if (!TextUtils.isEmpty(model.getEnd_Time())) {
                bean.setEnd_Time(model.getEnd_Time());
            }
            if (!TextUtils.isEmpty(model.getVoicetime())) {
                bean.setVoicetime(Integer.parseInt(model.getVoicetime()));
            }
            if (!TextUtils.isEmpty(model.getFile_path())) {
                bean.setVoice_Url(model.getFile_path());
            }
            if (!TextUtils.isEmpty(model.getStart_Time())) {
                bean.setCreatetime(model.getStart_Time());
            }
            bendiPage.add(bean);
        }
        // Also appends the new local rows to the current allPage.
        allPage.addAll(bendiPage);
    }

    /**
     * Builds the progress updater only once. After it is posted, it reposts itself every 1000 ms
     * until handler.removeCallbacks cancels it.
     */
    @Override
    protected void setListener() {
        if (updateThread == null) {
            updateThread = new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null) {
                        // Adds 300 ms before formatting, so 59800 ms shows "01:00".
                        startTime.setText(formatTime(mediaPlayer.getCurrentPosition() + 300));
                        skbar.setProgress(mediaPlayer.getCurrentPosition());
                    }
                    handler.postDelayed(updateThread, 1000);
                }
            };
        }
    }

    /**
     * Created during field setup, so it posts to the looper of the thread that creates the
     * activity.
     */
    Handler handler = new Handler();
    Runnable updateThread = null;

    /**
     * Builds a new adapter over the current allPage each time and registers this activity for its
     * playback and navigation callbacks.
     */
    private void initShuJu() {

        adapter = new U_VoiceLiebiaoAdapter(U_VoiceLiebiaoActivity.this, allPage);
        adapter.setListener(U_VoiceLiebiaoActivity.this);
        swipe_target.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_riqi:
                changeTime();
                break;
            case R.id.tv_chongzhi:
                reset();
                break;
            case R.id.tv_wancheng:
                successRequest();
                break;
            case R.id.iv_left:
                stop();
                this.finish();
                break;
            case R.id.tv_right:
                // The filter button shows the filter panel when it is hidden and hides it when it
                // is shown.
                mLlShaixuan.setVisibility(mLlShaixuan.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_ematy:
                // Tapping the area behind the panel only hides it.
                mLlShaixuan.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 确定点击
     */
    private void successRequest() {
        // The customer filter is read from company_name and the company filter from et_company.
        customer_Name = mCompanyName.getText().toString();
        company_Name = mEtCompany.getText().toString();
        createtime = mTvRiqi.getText().toString() + " 00:00:00";
        pageIndex = 1;
        // The new list starts empty, so a filtered result shows server rows only, without the
        // local ones.
        allPage = new ArrayList<>();
        initData();
        mLlShaixuan.setVisibility(View.GONE);
    }

    /**
     * 重置点击
     */
    private void reset() {
        // Clears the inputs only; the filters already applied stay in effect until the next
        // confirm.
        mTvRiqi.setText("");
        mCompanyName.setText("");
        mEtCompany.setText("");
    }

    /**
     * 改变时间 (所属日期 选择)
     */
    private void changeTime() {
        // The picker shows year, month and day only, and writes the choice to the date field as
        // yyyy-MM-dd.
        TimePickerView pvTime = new TimePickerBuilder(U_VoiceLiebiaoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //所属日期 格式化 年月日
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                mTvRiqi.setText(format1);
            }
        }).setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        pvTime.show();
    }

    /**
     * Always rebinds the row's label, seek bar and button to this activity. Playback starts only
     * when isStop is true and the row has a non-null voice URL.
     */
    @Override
    public void didSelectedCell(int index, TextView time, boolean isStop, SeekBar skbar, ImageView iv_bofang) {
        this.startTime = time;
        time.setText("00:00");
        this.skbar = skbar;
        pause = iv_bofang;
        if (!isStop) {
            return;
        }
        if (allPage != null && allPage.size() > 0) {
            if (allPage.get(index).getVoice_Url() != null) {
                playUrl = allPage.get(index).getVoice_Url();
                play(allPage.get(index).getVoice_Url());
            }
        }
    }

    /**
     * Pauses playback, then opens a web page for the row. The page URL carries the row id, the
     * voice URL encoded as UTF-8 (a null URL becomes empty), the token and the user id.
     */
    @Override
    public void didSlectChaKanWenZi(int index) {
        pause();
        Bundle bundle = new Bundle();
        String fileUrl = "";
        try {
            //url进行编码 防止有特殊字符等
            fileUrl = RequestPathConfig.GetH5HTMLURL() + "?" + "id=" + allPage.get(index).getId()
                    + "&voiceSrc=" + URLEncoder.encode(allPage.get(index).getVoice_Url() == null ? "" : allPage.get(index).getVoice_Url(), "utf-8")
                    + "&token=" + token
                    + "&userId=" + userid;
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the URL stays empty and the page still opens.
            e.printStackTrace();
        }
        bundle.putString("fileUrl", fileUrl);
        bundle.putString("title", "录音文字");
        UIAppManager.start(this, U_VoiceH5Activity.class, bundle);
    }

    /**
     * After a recording has finished, any tap replays playUrl and shows the pause icon. Otherwise
     * isSelect true pauses playback and stops the updater, and false resumes both.
     */
    @Override
    public void musicPlayer(boolean isSelect) {
        if (isComplete) {
            play(playUrl);
            isComplete = false;
            pause.setImageResource(R.mipmap.zanting);
            return;
        }
        if (isSelect) {
            if (updateThread != null) {
                handler.removeCallbacks(updateThread);
            }
            mediaPlayer.pause();
        } else {
            if (updateThread != null) {
                handler.post(updateThread);
            }
            mediaPlayer.start();
        }
    }

    /**
     * Pauses playback and opens the edit screen with the row object. onActivityResult reloads the
     * list when the screen returns result code 100000.
     */
    @Override
    public void didSlectChaKanXq(int index) {
        pause();
        Intent intent = new Intent(U_VoiceLiebiaoActivity.this, U_VoiceSaveActivity.class);
        intent.putExtra("dataBean", allPage.get(index));
        startActivityForResult(intent, 0);
    }

    /**
     * Resets the player, sets the source and starts async preparation. Playback, the seek bar
     * range and the updater all start in onPrepared. An IOException from setDataSource is only
     * printed.
     */
    private void play(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                isComplete = false;
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                //设置音量大小
                mediaPlayer.setVolume(1, 1);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //设置当前seekBar长度为音频长度
                        skbar.setMax(mp.getDuration());
                        mp.start();
                        skbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            // Holds the last value reported during a drag; the player seeks only
                            // when the touch ends, not at every change.
                            private int progress;

                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                this.progress = progress;
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // 设置当前播放的位置
                                mp.seekTo(progress);
                            }
                        });

                        if (updateThread != null) {
                            handler.post(updateThread);
                        }
                    }
                });

                // On completion it stops the updater, zeroes the row's display and shows the play
                // icon, so the next tap replays the recording.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        if (updateThread != null) {
                            handler.removeCallbacks(updateThread);
                        }
                        skbar.setProgress(0);
                        startTime.setText("00:00");
                        isComplete = true;
                        pause.setImageResource(R.mipmap.bofang);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is in milliseconds. Formatting in UTC gives elapsed minutes and seconds, and
     * hours are dropped, e.g. 3725000 ms gives "62:05" minus the hour, which is "02:05".
     */
    private String formatTime(int second) {
        Date date = new Date(second);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String ms = format.format(date);
        return ms;
    }


    /**
     * 暂停
     */
    private void pause() {
        if (pause != null) {
            pause.setImageResource(R.mipmap.bofang);
        }
        mediaPlayer.pause();
    }

    /**
     * Releases the player for good; later calls to play do nothing because the field is null.
     */
    private void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Releases the player and stops listening for call state changes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
        if (stateListener != null) {
            //移除电话状态的监听
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
            manager = null;
            stateListener = null;
        }
        if (updateThread != null) {
            // With this field null, musicPlayer and onPrepared no longer post the updater.
            updateThread = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100000 is the result code that the edit screen's result must carry; the list then
        // reloads from the first page, local rows first.
        if (resultCode == 100000) {
            pageIndex = 1;
            allPage = new ArrayList<>();
            allPage.addAll(bendiPage);
            initData();
        }
    }

    /**
     * Leaving the screen pauses playback but keeps the player, so playback can resume later.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                pause();
            }
        }
    }

    /**
     * The back key releases the player and finishes the activity, and the key event is then still
     * passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回按钮事件
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
