/*
 * Shows a paged list of recorded sales calls and plays them inside each row. Recordings stored on
 * the device are turned into the same row type as server records and placed at the top of the
 * list. Server pages are then appended as load-more requests come back. The row adapter calls back
 * through VoicePlayerListener, and the activity drives a single MediaPlayer, the tapped row's seek
 * bar and time label, and a one-second Handler loop that keeps them in step. Incoming or active
 * calls pause playback, and the filter panel reloads the list from page one with the entered names
 * and date.
 */
package com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.U_VoiceEditVM;
import com.teldeto.enterprisep.model.bean.VoiceLuyinModel;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.adapter.U_VoiceLiebiaoAdapter;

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

/**
 * The adapter, through the listener interface, hands over the tapped row's views. Those views
 * become the player's current seek bar, time label and button until another row is tapped.
 */
public class U_VoiceLiebiaoActivity extends BaseImmerBarActivity implements View.OnClickListener, U_VoiceLiebiaoAdapter.VoicePlayerListener {
    private ImageView mTvBack;
    private LLMediumTextView mTitleView;
    private TextView mTvShaixuan;
    private TextView mTvRiqi;
    private TextView mTvChongzhi;
    private TextView mTvWancheng;
    private EditText mEtCompany;
    private EditText mCompanyName;
    // 下拉刷新的控件
    private SmartRefreshLayout swipeToLoadLayout;
    private ListView swipe_target;
    /**
     * Number of records asked for per server page. The server is queried with a 1-based pageIndex
     * alongside it.
     */
    private final int pageSize = 10;
    private LinearLayout mLlShaixuan;
    private LinearLayout ll_ematy;
    private U_VoiceLiebiaoAdapter adapter;
    private MediaPlayer mediaPlayer;
    private SeekBar skbar;
    /**
     * Duration stored with the selected record. It is used as the seek bar maximum only when
     * MediaPlayer reports a duration of 0.
     */
    private Integer dution;
    private TextView startTime;
    private ImageView pause;//播放/暂停
    private TelephonyManager manager;
    PhoneStateListener stateListener = null;
    Handler handler = new Handler();    //定时器
    /**
     * Built once in setListener; it re-posts itself every 1000 ms until its callbacks are removed
     * from handler.
     */
    Runnable updateThread = null;
    private String customer_Name = "";
    private String company_Name = "";
    /**
     * Holds the chosen date plus " 00:00:00". When no date was picked it is exactly " 00:00:00",
     * which getLoadDataFromNet leaves out of the request.
     */
    private String createtime = "";
    private List<U_VoiceEditVM.DataBean.PageBean> bendiPage = new ArrayList<>();//本地数据
    private List<U_VoiceEditVM.DataBean.PageBean> allPage = new ArrayList<>();//所有数据
    /**
     * Set by the completion listener, so the next play tap restarts the saved playUrl instead of
     * resuming the finished player.
     */
    private boolean isComplete = false;
    private int pageIndex = 1;
    private String playUrl;

    @Override
    protected int setContentView() {
        return R.layout.activity_voiceedit;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvBack = (ImageView) findViewById(R.id.iv_left);
        mTvBack.setOnClickListener(this);
        mTitleView = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvShaixuan = (TextView) findViewById(R.id.tv_right);
        mTvShaixuan.setOnClickListener(this);
        swipe_target = (ListView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        mTvRiqi = (TextView) findViewById(R.id.tv_riqi);
        mTvRiqi.setOnClickListener(this);
        mEtCompany = (EditText) findViewById(R.id.et_company);
        mCompanyName = findViewById(R.id.company_name);
        mTvChongzhi = (TextView) findViewById(R.id.tv_chongzhi);
        mTvChongzhi.setOnClickListener(this);
        mTvWancheng = (TextView) findViewById(R.id.tv_wancheng);
        mTvWancheng.setOnClickListener(this);
        mLlShaixuan = (LinearLayout) findViewById(R.id.ll_shaixuan);
        ll_ematy = (LinearLayout) findViewById(R.id.ll_ematy);
        ll_ematy.setOnClickListener(this);
        mTvShaixuan.setVisibility(View.VISIBLE);
        swipeToLoadLayout.autoRefresh();//自动刷新
        mediaPlayer = new MediaPlayer();
        initSwipRefresh();
        initDianhuaJIanting();
    }

    /**
     * 电话监听
     */
    private void initDianhuaJIanting() {
        // The listener object is created once. listen() then registers it for call-state changes,
        // and onDestroy unregisters it.
        if (stateListener == null) {
            stateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    // Playback is paused only when the callback carries a non-empty number and the
                    // phone is ringing or off-hook.
                    if (!TextUtils.isEmpty(incomingNumber)) {
                        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                            pause();
                        }
                    }
                }
            };
        }
        manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        manager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 加载数据
     */
    private void initSwipRefresh() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh rebuilds the list from scratch. Local recordings are reloaded and
                // placed first, then page 1 from the server is appended to the same list by
                // getLoadDataFromNet.
                pageIndex = 1;
                getBenDiData();
                allPage = new ArrayList<>();
                allPage.addAll(bendiPage);
                initData();
                swipeToLoadLayout.finishRefresh();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. If that page comes back empty, or
                // the request fails or cannot be made, it is stepped back, so the next load-more
                // asks for the same page again.
                pageIndex += 1;
                initData();
                swipeToLoadLayout.finishLoadMore();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mTitleView.setText("录音列表");
        mTvShaixuan.setText("筛选");
        boolean isAvailable = NetworkUtils.isAvailable();
        if (!isAvailable) {
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
            initShuJu();
            MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            return;
        }
        getLoadDataFromNet();
    }

    private void getLoadDataFromNet() {
        // Each filter is sent only when non-empty, so an empty filter field means no restriction
        // on that field.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(customer_Name)) {
            map.put("customer_Name", customer_Name);
        }
        if (!TextUtils.isEmpty(company_Name)) {
            map.put("company_Name", company_Name);
        }
        if (!TextUtils.isEmpty(createtime) && !createtime.equals(" 00:00:00")) {
            map.put("createtime", createtime);
        }
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        IRequest.post(U_VoiceLiebiaoActivity.this, RequestPathConfig.QUERYVOICELIST, map, true).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                U_VoiceEditVM voiceEditVM = GsonUtils.object(response, U_VoiceEditVM.class);
                // "10000" is the success code. Any other code shows the server's message and
                // leaves allPage and pageIndex unchanged.
                if (voiceEditVM.getCode().equals("10000")) {
                    if (voiceEditVM.getData().getPage().size() > 0) {
                        // Server rows are appended after whatever allPage already holds, which
                        // after a refresh is the local recordings. The adapter is then rebuilt
                        // over the grown list.
                        allPage.addAll(voiceEditVM.getData().getPage());
                        initShuJu();
                    } else {
                        // An empty page past the first means the end of the data. The page number
                        // is stepped back so a later load-more asks for the same page again.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        } else {
                            // An empty first page leaves only the local recordings on screen,
                            // together with a "no data" toast.
                            allPage = new ArrayList<>();
                            allPage.addAll(bendiPage);
                            initShuJu();
                            MSToast.show(U_VoiceLiebiaoActivity.this, "暂无数据");
                        }

                    }

                } else {
                    MSToast.showCenter(voiceEditVM.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // A failed request undoes the page step taken in onLoadMore; the rows already
                // shown stay in place.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 获取本地录音
     */
    private void getBenDiData() {
        // Converts each stored recording into a row bean with type 1, which marks it as local.
        // Only non-empty fields are copied, so blank database values leave the bean's defaults in
        // place.
        List<VoiceLuyinModel> voiceLuyinModels = GreenDaoUtils.queryVoiceLuyinModelList();
        bendiPage = new ArrayList<>();
        for (VoiceLuyinModel voiceLuyinModel : voiceLuyinModels) {
            U_VoiceEditVM.DataBean.PageBean dataBean = new U_VoiceEditVM.DataBean.PageBean();
            dataBean.setType(1);//本地实体转换形式
            dataBean.setTheme(voiceLuyinModel.getTheme());//设置主题（录音标题）
            if (!TextUtils.isEmpty(voiceLuyinModel.getLocation())) {
                dataBean.setLocation(voiceLuyinModel.getLocation());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getCustomer_Id())) {
                dataBean.setCustomer_Id(voiceLuyinModel.getCustomer_Id());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getId())) {
                dataBean.setId(voiceLuyinModel.getId());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getCustomer_Name())) {
                dataBean.setCustomer_Name(voiceLuyinModel.getCustomer_Name());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getCustomer_Cellphone())) {
                dataBean.setCustomer_Cellphone(voiceLuyinModel.getCustomer_Cellphone());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getCompany_Name())) {
                dataBean.setCompany_Name(voiceLuyinModel.getCompany_Name());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getSales_Progress())) {
                dataBean.setSales_Progress(voiceLuyinModel.getSales_Progress());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getRemark())) {
                dataBean.setRemark(voiceLuyinModel.getRemark());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getMark())) {
                dataBean.setMark(voiceLuyinModel.getMark());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getStart_Time())) {
                dataBean.setStart_Time(voiceLuyinModel.getStart_Time());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getEnd_Time())) {
                dataBean.setEnd_Time(voiceLuyinModel.getEnd_Time());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getVoicetime())) {
                // Voicetime is kept as a string in the database. A non-numeric value would throw
                // NumberFormatException from parseInt here.
                dataBean.setVoicetime(Integer.parseInt(voiceLuyinModel.getVoicetime()));
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getFile_path())) {
                // The local file path becomes the row's Voice_Url, so local and server recordings
                // go through the same play() path.
                dataBean.setVoice_Url(voiceLuyinModel.getFile_path());
            }
            if (!TextUtils.isEmpty(voiceLuyinModel.getStart_Time())) {
                // Local recordings have no separate creation time, so their start time is used for
                // it.
                dataBean.setCreatetime(voiceLuyinModel.getStart_Time());
            }
            bendiPage.add(dataBean);
        }
        // allPage is also filled here. onRefresh replaces allPage straight after this call, so the
        // local rows end up in the list only once.
        allPage.addAll(bendiPage);
    }

    @Override
    protected void setListener() {
        // The runnable reads the player's current position every second and writes it to the
        // selected row's time label and seek bar. Pausing removes it from the handler and playing
        // posts it again.
        if (updateThread == null) {
            updateThread = new Runnable() {

                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    //获得歌曲现在播放位置并设置成播放进度条的值
                    if (mediaPlayer != null) {
                        startTime.setText(DateUtils.millSecond2time(mediaPlayer.getCurrentPosition()));

                        skbar.setProgress(mediaPlayer.getCurrentPosition());
                    }
                    //每次延迟1秒再启动线程
                    handler.postDelayed(updateThread, 1000);
                }
            };
        }
    }

    /**
     * 加载列表
     */
    private void initShuJu() {
        // A new adapter is made on every call because allPage is often replaced by a new list
        // object. Rebuilding is how the ListView picks up the current one.
        adapter = new U_VoiceLiebiaoAdapter(this, allPage);
        adapter.setListener(this);
        swipe_target.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                stop();
                finish();
                break;

            case R.id.tv_right:
                // Toggles the filter panel between shown and hidden.
                mLlShaixuan.setVisibility(mLlShaixuan.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;

            case R.id.tv_riqi:
                changeTime();
                break;
            case R.id.tv_chongzhi:
                reset();
                break;

            case R.id.tv_wancheng:
                successRequest();
                break;
            case R.id.ll_ematy:
                // Tapping the dimmed area outside the panel closes it without running a search.
                mLlShaixuan.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the filter inputs and reloads from page 1. customer_Name comes from mCompanyName and
     * company_Name from mEtCompany. allPage is emptied without re-adding local recordings, so
     * filtered results show only server rows. Example: with no date chosen, createtime becomes "
     * 00:00:00" and the date filter is skipped.
     */
    private void successRequest() {
        customer_Name = mCompanyName.getText().toString();
        company_Name = mEtCompany.getText().toString();
        createtime = mTvRiqi.getText().toString() + " 00:00:00";
        pageIndex = 1;
        allPage = new ArrayList<>();
        initData();
        mLlShaixuan.setVisibility(View.GONE);
    }

    /**
     * Only clears the inputs; the list is not reloaded until the confirm button runs
     * successRequest.
     */
    private void reset() {
        mTvRiqi.setText("");
        mCompanyName.setText("");
        mEtCompany.setText("");
    }

    /**
     * 时间选择器
     */
    private void changeTime() {
        // The picker starts at today and shows only year, month and day columns. The chosen day is
        // written to mTvRiqi as yyyy-MM-dd.
        TimePickerView pickerView = new TimePickerBuilder(U_VoiceLiebiaoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                mTvRiqi.setText(simpleDateFormat.format(date));
            }
        }).setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pickerView.show();
    }

    @Override
    public void didSelectedCell(int position, TextView mTvTiem, boolean isPlay, SeekBar seekBar, ImageView play) {
        // The time label is reset and this row's views become the player's current controls even
        // when isPlay is false. Playback starts only for a play tap on a row that has a Voice_Url.
        mTvTiem.setText("00:00");
        startTime = mTvTiem;
        skbar = seekBar;
        pause = play;
        if (isPlay) {//开始播放
            if (allPage != null && allPage.size() > 0) {
                if (allPage.get(position).getVoice_Url() != null) {
                    // 播放录音
                    isComplete = false;
                    playUrl = allPage.get(position).getVoice_Url();
                    dution = allPage.get(position).getVoicetime();
                    play(allPage.get(position).getVoice_Url(), dution);
                }
            }
        }
    }

    //录音H5页面
    @Override
    public void didSlectChaKanWenZi(int position) {
        pause();
        Bundle bundle = new Bundle();
        String fileUrl = "";
        try {
            // Builds the text-view page address from the record id, the URL-encoded voice address
            // (an empty string when there is none), token and userid. If encoding throws, fileUrl
            // stays empty and that is what gets passed on.
            fileUrl = RequestPathConfig.GetH5HTMLURL() + "?id=" + allPage.get(position).getId() + "&voiceSrc=" + URLEncoder.encode(allPage.get(position).getVoice_Url() == null ? "" : allPage.get(position).getVoice_Url(), "utf-8") + "&token=" + token + "&userId=" + userid;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        bundle.putString("fileUrl", fileUrl);
        bundle.putString("title", "录音文字");
        UIAppManager.start(this, U_VoiceH5Activity.class, bundle);
    }

    @Override
    public void musicPlayer(boolean isplays) {
        // After playback has finished, the player is re-prepared from the saved URL and duration,
        // and the button switches back to the pause icon.
        if (isComplete) {//播放完成
            play(playUrl, dution);
            isComplete = false;
            pause.setImageResource(R.mipmap.zanting);
        } else {
            if (isplays) {//暂停
                if (updateThread != null) {
                    // Passing null removes every pending callback and message on handler, which
                    // stops the one-second update loop.
                    handler.removeCallbacksAndMessages(null);
                }
                mediaPlayer.pause();
            } else {//播放
                if (updateThread != null) {
                    handler.post(updateThread);
                }
                mediaPlayer.start();
            }
        }
    }

    //编辑
    @Override
    public void didSlectChaKanXq(int position) {
        pause();
        Intent intent = new Intent(U_VoiceLiebiaoActivity.this, U_VoiceSaveActivity.class);
        // The whole row bean goes to the edit screen. A result code of 10000 from it triggers the
        // reload in onActivityResult.
        intent.putExtra("dataBean", allPage.get(position));
        startActivityForResult(intent, 0);
    }

    /**
     * 播放录音
     */
    private void play(String path, Integer dutions) {
        // Plays a recording from a file path or URL without blocking. The player is reset to Idle
        // so a new source can be set, prepared asynchronously, and started in onPrepared. An
        // IOException from setDataSource shows a toast and restores the play icon.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();//让mediaPlayer处于Idle状态
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        int dutionS = mediaPlayer.getDuration();
                        Log.e("打印时长", "" + mediaPlayer.getDuration());
                        // The seek bar maximum is the player's own duration in milliseconds. The
                        // row's stored duration is used only when the player reports 0; if both
                        // are missing, the maximum is left unchanged.
                        if (dutionS != 0) {
                            skbar.setMax(dutionS);
                        } else {
                            if (dutions != null) {
                                skbar.setMax(dutions);
                            }
                        }
                        skbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            private int progress;

                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Only the latest progress value is kept. The player seeks once,
                                // when the user lifts the finger, rather than on every change
                                // while dragging.
                                this.progress = progress;
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                //再播放器播放时，将进度条的问价跳转到当前位置
                                mediaPlayer.seekTo(progress);
                            }
                        });
                        // The progress loop starts only after playback has begun, so the first
                        // update shows a valid position.
                        if (updateThread != null) {
                            handler.post(updateThread);
                        }
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // On completion the loop is stopped and the row is reset to 0 and "00:00".
                        // isComplete is set so the next tap replays from the start.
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
            MSToast.showCenter("录音无法播放");
            if (pause != null) {
                pause.setImageResource(R.mipmap.bofang);
            }
        }
    }

    //暂停播放
    private void pause() {
        // Switches the current row's button to the play icon, if a row has been selected, then
        // pauses the player.
        if (pause != null) {
            pause.setImageResource(R.mipmap.bofang);
        }
        mediaPlayer.pause();
    }

    //停止播放
    private void stop() {
        // Releases the player and nulls the field, so it runs only once per MediaPlayer. It is
        // called on back navigation and in onDestroy.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stop();
        if (stateListener != null) {
            // LISTEN_NONE unregisters the call-state listener so it no longer calls pause() after
            // this screen is gone.
            manager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
            manager = null;
            stateListener = null;
        }
        if (updateThread != null) {
            updateThread = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only result code 10000 reloads. Unlike onRefresh, local
        // recordings are not queried again, so the existing bendiPage list is reused.
        if (resultCode == 10000) {//刷新列表
            pageIndex = 1;
            allPage = new ArrayList<>();
            allPage.addAll(bendiPage);
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses only when something is actually playing, so leaving the screen stops the audio
        // while keeping the player ready to resume.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The player is released before finishing. The key event is still passed to the
            // superclass afterwards.
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
