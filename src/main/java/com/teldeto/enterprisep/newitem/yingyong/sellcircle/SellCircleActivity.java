/*
 * Shows a tabbed feed of sales activity records, with one list fragment per category. It also
 * shows a notification badge, an inline audio player for recordings, and a popup for writing
 * comments. initData fetches the unread count, builds one LLAllListFragment per tab name and binds
 * the MagicIndicator tabs to the ViewPager. The fragments report row taps back through
 * LLAllListFragmentListener, and this activity routes each one to playback, the map, a chat web
 * page, user or customer detail, or a comment request. Comment callbacks store the target row,
 * comment and reply mode in fields, which the popup's submit later reads, while typePotion picks
 * the fragment to refresh. One MediaPlayer is created or reset by play, polled each second by
 * updateThread and released by stop.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAllListModel;
import com.teldeto.enterprisep.model.bean.LLBaseModel;
import com.teldeto.enterprisep.model.bean.LLStateChangeModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.mylibrary.magicindicator.MagicIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.ViewPagerHelper;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity.LLMapActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity.LLNotifitActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity.LLSellUserInfoActivity;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.adapter.LLSellViewPagerAdapter;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.fragment.LLAllListFragment;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.fragment.LLAllListFragmentListener;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools.BitmapUtils;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools.ColorFlipPagerTitleView;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools.LLAllToos;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools.LLContentPopup;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools.SellCommentPop;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.linwg.org.lib.LCardView;

public class SellCircleActivity extends BaseImmerBarActivity implements View.OnClickListener, LLAllListFragmentListener {
    // 分类列表
    private static final String[] CHANNELS = PhoneUtil.isHiddenWeChatText() ? new String[]{"全部", "电话记录", "现场录音", "位置记录", "客户变更"} : (PhoneUtil.isShowWeChat() ? new String[]{"全部", "电话记录", "微信记录", "现场录音", "位置记录", "客户变更"} : new String[]{"全部", "电话记录", "现场录音", "位置记录", "客户变更"});
    /**
     * Backs both the navigator titles and the fragment loop in initViewPager, so tab count and
     * fragment count are always equal.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Index i holds the fragment for tab i, which lets addComment and deleteComment look up a
     * fragment by tab position.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    // 标题
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    public RelativeLayout mToolbar;
    public RelativeLayout mRlLeftNav;
    private ImageView mIvLeft;
    // 讯息数量
    private RelativeLayout rightRelativeLayout;
    private TextView noticyCountTextView;
    //数据列表
    private ViewPager mViewPager;
    private LLSellViewPagerAdapter mExamplePagerAdapter;
    // 播放
    private LCardView cardView;
    private RelativeLayout playLayout;
    private TextView titleTextView;
    private TextView contentTextView;
    private ImageView playImageView;
    private TextView startTextView;
    /**
     * After a recording is prepared, its max and progress hold the player's duration and position.
     */
    private IndicatorSeekBar seekBar;
    private TextView endTextView;
    // 播放状态
    private boolean isMyPlay;
    private boolean isShowPlay; //是否显示播放界面
    private MediaPlayer mediaPlayer;
    private Button closeButton;
    /**
     * Index of the selected page; onPageSelected updates it, and it is read when a comment request
     * is sent.
     */
    private int typePotion;
    private RelativeLayout topReLinerLayout;
    // 用于定时刷新播放进度
    Handler handler = new Handler();
    // 评论列表
    private SellCommentPop sellCommentPop;
    /**
     * Row index inside the current fragment, as passed by the fragment callback; addComment sends
     * it back to changeItem.
     */
    private int selectPostion; //选择第几条
    /**
     * Written by commentClick (false) and commentToUserClick (true) before the popup opens;
     * addComment and showKeyBoard read it to decide whom the text answers.
     */
    private boolean isReplyOtherPeople; //false回复该条数据 true 回复当前评论
    /**
     * Set only by commentToUserClick and never cleared, so after a top-level comment it still
     * holds the last replied comment, but it is read only when isReplyOtherPeople is true.
     */
    private LLAllListModel.LLAllData.LLAllList.LLAllComments allComments;
    private LLAllListModel.LLAllData.LLAllList allList;

    // 通知数量
    private int count = 0;
    /**
     * Reassigned on each pass of the initViewPager loop, so afterwards it refers to the fragment
     * of the last tab.
     */
    private LLAllListFragment allListFragment;
    private ImageView youbianImageView;

    @Override
    protected int setContentView() {
        return R.layout.activity_sell_circle;
    }

    @Override
    protected void initView() {
        // sellCommentPop is created at the end of this method; initData attaches its submit
        // listener, so it must already exist by then.
        super.initView();
        // 选项卡
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // 播放
        cardView = findViewById(R.id.cardView);
        playLayout = findViewById(R.id.playLayout);
        titleTextView = findViewById(R.id.titleTextView);
        contentTextView = findViewById(R.id.contentTextView);
        playImageView = findViewById(R.id.playImageView);
        startTextView = findViewById(R.id.startTextView);
        seekBar = findViewById(R.id.seekBar);
        endTextView = findViewById(R.id.endTextView);
        closeButton = findViewById(R.id.closeButton);
        topReLinerLayout = findViewById(R.id.topReLinerLayout);
        youbianImageView = findViewById(R.id.youbianImageView);

        rightRelativeLayout = findViewById(R.id.rightRelativeLayout);
        noticyCountTextView = findViewById(R.id.noticyCountTextView);

        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mIvRight = findViewById(R.id.iv_right);
        mToolbar = findViewById(R.id.toolbar);
        mRlLeftNav = findViewById(R.id.rl_left_nav);

        mTvTitle.setText("工作动态");
        mIvRight.setImageResource(R.mipmap.sell_notifica);
        mIvRight.setVisibility(View.VISIBLE);
        sellCommentPop = new SellCommentPop(this);

    }

    @Override
    protected void initData() {
        // Starts at 0 to match the ViewPager's first page, since onPageSelected only fires on a
        // change.
        typePotion = 0;
        // 通知
        loadNotifiy();
        //viewPager
        initViewPager();
        //滑动切换
        initMagicIndicator();

        // The callback reads selectPostion, allList and allComments when the user submits, not
        // when it is registered, so it always targets the last row tapped.
        sellCommentPop.setAddCommitListener(new SellCommentPop.AddCommitListener() {
            @Override
            public void addCommentText(String text) {
                addComment(selectPostion, text, allList, allComments);
            }
        });

    }

    /**
     * 加载通知数量
     */

    private void loadNotifiy() {
        // Posts an empty parameter map. Null data or a count of 0 hides the badge; any other count
        // is stored and shown. If the response cannot be parsed, model is null and nothing is
        // shown.
        IRequest.post(this, "/salesaction/salesaction/count", new HashMap<String, String>()).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLBaseModel model = GsonUtils.object(response, LLBaseModel.class);
                if (model != null && model.isSuccess()) {
                    if (model.getData() == null || model.getData().getCount() == 0) {
                        rightRelativeLayout.setVisibility(View.GONE);
                    } else {
                        count = model.getData().getCount();
                        rightRelativeLayout.setVisibility(View.VISIBLE);
                        noticyCountTextView.setText(model.getData().getCount() + "");
                    }
                } else if (model != null) {
                    MSToast.showCenter(model.getMessage());
                }
            }

            @Override
            public void onError(String response) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 显示播放界面并开始播放
     */

    private void initPlayVideoView(LLAllListModel.LLAllData.LLAllList item) {
        // Reuses the single player card for each recording. The seek bar max starts at the item's
        // duration and may be replaced in onPrepared by the player's own value. Only "voice" and
        // "call" set a title, so other types keep whatever title was shown last.
        isShowPlay = true;
        isMyPlay = true;
        cardView.setVisibility(View.VISIBLE);
        seekBar.setMax(item.getDuration());
        seekBar.setProgress(0);
        contentTextView.setSelected(true);
        endTextView.setText(LLAllToos.getRunTime(item.getDuration()));
        // The pause-style icon is shown before loading finishes, because isMyPlay is already true
        // and the next button press is treated as pause.
        playImageView.setImageResource(R.mipmap.sell_stop);
        if (item.getDataType().equals("voice")) {
            if (item.getTopic() != null && item.getTopic().length() != 0) {
                titleTextView.setText("录音主题:" + item.getTopic());
            } else {
                titleTextView.setText("暂无主题");
            }
        } else if (item.getDataType().equals("call")) {
            String title = item.getCustomerName() != null && item.getCustomerName().length() != 0 ? item.getCustomerName() + "的电话录音" : "电话录音";
            titleTextView.setText(title);
        }
        // 时长
        String locationName = item.getLocation() != null && item.getLocation().length() != 0 ? " I " + item.getLocation() : "";
        contentTextView.setText("时长：" + LLAllToos.getRunTime(item.getDuration()) + locationName);

        // Decodes and blurs (radius 50) the bundled white image each time a recording is opened,
        // then uses the result as the player background.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sell_bg_white);// 获得图片资源
        bitmap = BitmapUtils.toBlur(bitmap, 50);
        playLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
        // play returns at once; audio starts later in onPrepared.
        play(item.getRecordUrl(), item.getDuration());
    }

    @Override
    protected void setListener() {
        // Of the three callbacks, only onPageSelected changes state, by recording the tab index
        // that comment requests later use.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.print(position);
            }

            @Override
            public void onPageSelected(int position) {
                // 选中第几个
                System.out.print(position);
                typePotion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.print("123");
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭播放
                closePlayVoice();
            }
        });
        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放或暂停录音
                if (isMyPlay) {
                    playImageView.setImageResource(R.mipmap.sell_play);
                    handler.removeCallbacks(updateThread);
                    mediaPlayer.pause();
                } else {
                    playImageView.setImageResource(R.mipmap.sell_stop);
                    handler.post(updateThread);
                    mediaPlayer.start();
                }
                isMyPlay = !isMyPlay;
            }
        });
        // An empty listener makes the layout clickable, so it consumes taps on it instead of
        // passing them to views behind it.
        topReLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Toolbar
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        youbianImageView.setOnClickListener(this);
    }

    /**
     * 关闭播放
     */

    private void closePlayVoice() {
        // Hides the card, resets the elapsed label and releases the player through stop. It is
        // used by the close button, onDestroy and userInfoClick.
        isShowPlay = false;
        cardView.setVisibility(View.GONE);
        startTextView.setText("00:00");
        stop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                //返回按钮
                finish();
                break;
            // Both the toolbar bell and the badge image open notifications. The badge is hidden
            // and count is zeroed before leaving, and it stays hidden until loadNotifiy runs
            // again, which happens only in initData.
            case R.id.iv_right:
            case R.id.youbianImageView:
                //消息
                Bundle bundle = new Bundle();
                bundle.putString("isComment", "1");
                rightRelativeLayout.setVisibility(View.GONE);
                count = 0;
                UIAppManager.start(SellCircleActivity.this, LLNotifitActivity.class, bundle);
                break;
            default:
                break;
        }
    }


    private void initMagicIndicator() {
        final MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#A3A3A3"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches pages; ViewPagerHelper.bind below keeps the
                        // indicator in step when the user swipes instead.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(8);
                // Height, width and corner radius are converted from dp to pixels, while the Y
                // offset of 8 is passed through without conversion.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 8));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#006AFF"));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initViewPager() {
        // Creates one fragment per tab, with selectType set to the tab index and this activity as
        // listener, so every row action in every tab comes back here.
        for (int i = 0; i < mDataList.size(); i++) {
            allListFragment = new LLAllListFragment();
            allListFragment.selectType = i;
            allListFragment.isSave = true;
            fragments.add(allListFragment);
            allListFragment.setFragmentListener(this);
        }
        // The ViewPager keeps at most one page on each side of the current one attached.
        mViewPager.setOffscreenPageLimit(1);
        mExamplePagerAdapter = new LLSellViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mExamplePagerAdapter);

    }

    /**
     * 播放功能相关
     */

    Runnable updateThread = new Runnable() {
        // Reads the position and reschedules itself every 1000 ms, even when mediaPlayer is null,
        // so only handler.removeCallbacks ends the chain. For example, a position of 65000 ms sets
        // progress to 65000 on a bar whose max onPrepared set to the player duration.
        public void run() {
            if (mediaPlayer != null) {
                startTextView.setText(DateUtils.millSecond2time(mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(updateThread, 1000);
        }
    };

    /**
     * Builds the request from the inherited company and userid fields. When replying to a comment,
     * it sends that comment's id and uses its author as createId; otherwise createId is the
     * record's author and no commentId is sent.
     */
    private void addComment(final int postion, String content, final LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComment) {
        Map<String, String> params = new HashMap<>();
        params.put("companyCode", company);
        params.put("actionId", allList.getId());
        // 被回复的人
        if (isReplyOtherPeople) {
            // 回复其他人
            params.put("commentId", allComment.getId());
            params.put("createId", allComment.getUserId());
        } else {
            // 回复当前
            params.put("createId", allList.getUserId());
        }
        params.put("userId", userid);
        params.put("content", content);
        // Copied into a local so that a swipe to another tab while the request is pending does not
        // change which fragment index the callback uses.
        int tabIndex = typePotion;
        IRequest.post(this, "/salesaction/salesaction/addComment", params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        LLStateChangeModel model = GsonUtils.object(response, LLStateChangeModel.class);
                        if (model != null && model.isSuccess()) {
                            // The server returns the record's full comment list, which replaces
                            // the row's list; a null list clears it. getData() is dereferenced
                            // without a check once isSuccess is true.
                            if (model.getData().getComments() != null) {
                                allList.setComments(model.getData().getComments());
                            } else {
                                allList.setComments(null);
                            }
                            // Refreshes the row in the fragment of the tab where the comment was sent.
                            LLAllListFragment fragmentEscape = (LLAllListFragment) fragments.get(tabIndex);
                            fragmentEscape.changeItem(postion, allList);
                        } else if (model != null) {
                            MSToast.showCenter(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(String response) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * Same flow as addComment, except that it sends only the comment id to delete and replaces the
     * row's comments with the list returned after deletion.
     */
    private void deleteComment(final int postion, final LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComment) {
        Map<String, String> params = new HashMap<>();
        params.put("companyCode", company);
        params.put("actionId", allList.getId());
        params.put("userId", userid);
        params.put("commentId", allComment.getId());
        // Captured before the request for the same reason as in addComment.
        int tabIndex = typePotion;
        IRequest.post(this, "/salesaction/salesaction/delComment", params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        LLStateChangeModel model = GsonUtils.object(response, LLStateChangeModel.class);
                        if (model != null && model.isSuccess()) {
                            if (model.getData().getComments() != null) {
                                allList.setComments(model.getData().getComments());
                            } else {
                                allList.setComments(null);
                            }
                            LLAllListFragment fragmentEscape = (LLAllListFragment) fragments.get(tabIndex);
                            fragmentEscape.changeItem(postion, allList);
                        } else if (model != null) {
                            MSToast.showCenter(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(String response) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    // 获取详情
    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "");
        IRequest.post(this, "/salesaction/action/record/listV3", params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        LLAllListModel model = GsonUtils.object(response, LLAllListModel.class);
                        if (model != null) {
                            LLAllListModel.LLAllData.LLAllList list = model.getData().getList().get(0);
                        }
                    }

                    @Override
                    public void onError(String response) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    // 显示键盘
    private void showKeyBoard(final EditText text) {
        // The reply hint uses the author name of the stored allComments, which commentToUserClick
        // sets together with the flag.
        if (isReplyOtherPeople) {
            text.setHint("回复 " + allComments.getUsername() + ":");
        } else {
            text.setHint("添加你的评论");
        }
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to open even when it would not open by itself for this
        // focus change.
        inputManager.showSoftInput(text, InputMethodManager.SHOW_FORCED);
        // Focus is requested again after 1000 ms on a handler for the calling thread, in addition
        // to the request just above.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                text.requestFocus();
            }
        }, 1000);
    }

    // 其它方法
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and hides the card only when a player exists.
        if (mediaPlayer != null) {
            closePlayVoice();
        }
    }

    /**
     * Keeps one MediaPlayer for all recordings. reset() returns it to the idle state so a new data
     * source can be set even after earlier playback. prepareAsync returns at once, and the
     * listeners below are attached in the same main-thread pass, before any prepared event is
     * dispatched.
     */
    private void play(String path, final Integer dution) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(final MediaPlayer mp) {
                    mp.start();
                    int time = mp.getDuration();
                    Log.e("打印时长", mp.getDuration() + "");
                    // Prefers the player's duration in ms; when it reports 0 (possible for some
                    // streams), it falls back to the item's duration passed in.
                    if (time != 0) {
                        seekBar.setMax(time);
                    } else if (dution != null) {
                        seekBar.setMax(dution);
                    }
                    // Re-attached on each prepare so it captures the current player; a seek
                    // happens only when the thumb is released, to the progress value in ms.
                    seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {
                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            mp.seekTo(seekBar.getProgress());
                        }
                    });
                    // Removing before posting keeps a single update chain, even if the previous
                    // recording's chain was still queued.
                    handler.removeCallbacks(updateThread);
                    handler.post(updateThread);//定时更新播放进度
                }

            });

            // Stops updates and resets the UI, but keeps the player, so a later press of the play
            // button starts the same recording again.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(updateThread);
                    seekBar.setProgress(0);
                    startTextView.setText("00:00");
                    playImageView.setImageResource(R.mipmap.sell_play);
                    isMyPlay = false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            closePlayVoice();
            MSToast.show(SellCircleActivity.this, "录音加载失败");
        }
    }

    /**
     * Treats length as epoch milliseconds and formats minutes and seconds in the default time
     * zone; for example 125000 gives "02:05" in a zone whose offset is a whole number of hours.
     */
    private String formatTime(int length) {
        Date dt = new Date(length);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(dt);
    }

    /**
     * playImageView is null-checked but mediaPlayer is not, so callers must ensure a player
     * exists, as onStop does.
     */
    private void pause() {
        if (playImageView != null) {
            playImageView.setImageResource(R.mipmap.sell_play);
        }
        handler.removeCallbacks(updateThread);
        isMyPlay = false;
        mediaPlayer.pause();
    }

    /**
     * Can be called repeatedly; once the player is released and nulled, later calls only remove
     * pending progress updates.
     */
    private void stop() {
        handler.removeCallbacks(updateThread);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();//如果Activity不再使用影音档的话，记得把它资源释放掉!
            mediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses only a player that is playing. The card stays visible with the play icon, so the
        // user can resume on return.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back it releases the player and finishes, then still hands the event to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    // LLAllListFragmentListener 回调
    @Override
    public void likeClick(int position, LLAllListModel.LLAllData.LLAllList item) {
    }

    @Override
    public void userInfoClick(LLAllListModel.LLAllData.LLAllList item) {
        // 点击用户头像
        if (mediaPlayer != null) {
            closePlayVoice();
        }
        Bundle bundle = new Bundle();
        bundle.putString("userId", item.getUserId());
        UIAppManager.start(SellCircleActivity.this, LLSellUserInfoActivity.class, bundle);
    }

    @Override
    public void companyOnItemClick(LLAllListModel.LLAllData.LLAllList item) {
        // 点击公司
        Log.e("打印数据", item + "");
        // Customer details open only when the record has a non-empty customer id; the phone,
        // record id, a source marker and the customer id are passed along.
        if (item.getCustomerId() != null && item.getCustomerId().length() != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("number", item.getCustomerPhone());
            bundle.putString("id", item.getId());
            bundle.putString("selltype", "sellCirle");
            bundle.putString("customerId", item.getCustomerId());
            UIAppManager.start(SellCircleActivity.this, PContactsDetailsActivity.class, bundle);
        } else {
            MSToast.show(SellCircleActivity.this, "当前手机号码没有保存为客户，无法查看客户信息！");
        }


    }

    @Override
    public void playVocieClick(Boolean isPlay, LLAllListModel.LLAllData.LLAllList item) {
        // 播放回调
        if (item.getDataType().equals("voice") || item.getDataType().equals("call")) {
            if (item.getRecordUrl() != null && item.getRecordUrl().length() != 0) {
                initPlayVideoView(item);
            } else {
                MSToast.show(SellCircleActivity.this, "电话未接通，无录音内容");
            }

        } else if (item.getDataType().equals("location")) {
            if (item.getLatitude() != null && item.getLongitude() != null && item.getLatitude().length() != 0 && item.getLongitude().length() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("longitude", item.getLongitude());
                bundle.putString("latitude", item.getLatitude());
                bundle.putString("map_userid", item.getUserId());
                // Location types 1 and 2 use location and companyAddress; type 3 uses buildName as
                // address and outLocation as location. Any other type sends neither key.
                if (item.getLocationType() == 1 || item.getLocationType() == 2) {
                    bundle.putString("location", item.getLocation());
                    bundle.putString("address", item.getCompanyAddress());
                } else if (item.getLocationType() == 3) {
                    bundle.putString("address", item.getBuildName());
                    bundle.putString("location", item.getOutLocation());
                }
                bundle.putString("time", item.getTime());
                bundle.putString("starttime", item.getStartTime());
                bundle.putString("endtime", item.getEndTime());
                UIAppManager.start(SellCircleActivity.this, LLMapActivity.class, bundle);
            } else {
                MSToast.show(SellCircleActivity.this, "定位信息缺失，不能进行定位");
            }
        } else if (item.getDataType().equals("wechat")) {
            // Each value goes through String.valueOf and then Uri.encode, so a null field becomes
            // the text "null" instead of throwing. The token and userid fields are inherited.
            String url = RequestPathConfig.getWetChatUrl() + "?wechatId=" + Uri.encode(String.valueOf(item.getWechatId())) + "&friendId=" + Uri.encode(String.valueOf(item.getTalker())) + "&start=" + Uri.encode(String.valueOf(item.getStartTime())) + "&end=" + Uri.encode(String.valueOf(item.getEndTime())) + "&sensitiveWords=" + Uri.encode(String.valueOf(item.getSensitiveWord())) + "&token=" + Uri.encode(String.valueOf(token)) + "&userId=" + Uri.encode(String.valueOf(userid));
            Bundle bundle = new Bundle();
            bundle.putString("fileUrl", url);
            bundle.putString("title", "聊天记录");
            UIAppManager.start(SellCircleActivity.this, U_VoiceH5Activity.class, bundle);
        }

    }

    @Override
    public void commentClick(int postion, LLAllListModel.LLAllData.LLAllList allList) {
        // 评论方法
        isReplyOtherPeople = false;
        selectPostion = postion;
        this.allList = allList;
        if (!sellCommentPop.isShow()) {
            sellCommentPop.showCommitPop();
        }

    }

    @Override
    public void hiddenKeyboard() {
    }

    @Override
    public void longPressClick(final int postion, final LLAllListModel.LLAllData.LLAllList allList, final LLAllListModel.LLAllData.LLAllList.LLAllComments allComment) {
        // 长按评论，删除自己的评论
        if (allComment.getUserId().equals(userid)) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SellCircleActivity.this);
            // The cancel label sits on the positive button with a null listener, which just
            // dismisses; the confirm label sits on the negative button, which runs deleteComment.
            builder.setTitle("是否删除该评论?")
                    .setPositiveButton("取消", null)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            deleteComment(postion, allList, allComment);
                        }
                    });
            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            MSToast.show(SellCircleActivity.this, "不能删除非自己的评论");
        }

    }

    @Override
    public void commentToUserClick(int postion, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComment) {
        // 点击回复
        isReplyOtherPeople = true;
        selectPostion = postion;
        this.allList = allList;
        this.allComments = allComment;
        if (!sellCommentPop.isShow()) {
            sellCommentPop.showCommitPop();
        }
    }

    @Override
    public void voiceTo(LLAllListModel.LLAllData.LLAllList item) {
        // A new popup is built on each call and loads content for the record's id.
        LLContentPopup contentPopup = new LLContentPopup(this);
        contentPopup.loadMydata(item.getId(), item);
        contentPopup.showPopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a Umeng analytics event every time the activity resumes, including when returning
        // from any screen it opened.
        MobclickAgent.onEvent(this, "sales_of_dynamic", "sales_of_dynamic");
    }
}
