/*
 * Shows a tabbed feed of sales activity with one LLAllListFragment per channel, and handles the
 * item actions those fragments send back through LLAllListFragmentListener. Those actions are
 * posting and deleting comments, playing call or field recordings in an inline player card, and
 * opening map, customer, user-profile and chat-record screens. A comment action stores the tapped
 * item, its row position and any replied-to comment in fields, and the send button reads them
 * later. typePotion holds the selected page, so each comment result is written back into the
 * fragment that was showing when the request started. One lazily created MediaPlayer drives the
 * player card, and a Handler runnable refreshes its time label and seek bar once a second until
 * pause, completion or close removes it.
 */
package com.teldeto.newitem.yingyong.sellcircle;

import android.app.AlertDialog;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.teldeto.R;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.LLAllListModel;
import com.teldeto.model.bean.LLBaseModel;
import com.teldeto.model.bean.LLStateChangeModel;
import com.teldeto.module.activity.task.TaskDetailsActivity;
import com.teldeto.mylibrary.magicindicator.MagicIndicator;
import com.teldeto.mylibrary.magicindicator.ViewPagerHelper;
import com.teldeto.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;
import com.teldeto.newitem.yingyong.sellcircle.activity.LLMapActivity;
import com.teldeto.newitem.yingyong.sellcircle.activity.LLNotifitActivity;
import com.teldeto.newitem.yingyong.sellcircle.activity.LLSellUserInfoActivity;
import com.teldeto.newitem.yingyong.sellcircle.adapter.LLSellViewPagerAdapter;
import com.teldeto.newitem.yingyong.sellcircle.fragment.LLAllListFragment;
import com.teldeto.newitem.yingyong.sellcircle.fragment.LLAllListFragmentListener;
import com.teldeto.newitem.yingyong.sellcircle.listener.SoftKeyBoardListener;
import com.teldeto.newitem.yingyong.sellcircle.tools.BitmapUtils;
import com.teldeto.newitem.yingyong.sellcircle.tools.ColorFlipPagerTitleView;
import com.teldeto.newitem.yingyong.sellcircle.tools.LLAllToos;
import com.teldeto.newitem.yingyong.sellcircle.tools.LLContentPopup;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import www.linwg.org.lib.LCardView;

/**
 * Acts as the fragment listener for every page, so each list's item taps, comment gestures and
 * playback requests end up in this activity.
 */
public class SellCircleActivity extends BaseImmerBarActivity implements View.OnClickListener, LLAllListFragmentListener {

    @Override
    protected int setContentView() {
        return R.layout.activity_sell_circle;
    }

    private ViewPager mViewPager;
    /**
     * Built once when the class loads, and the array index doubles as each fragment's selectType.
     * With WeChat shown, index 2 is the WeChat tab; without it, index 2 is the on-site recording
     * tab. So the same selectType number means a different channel in the two layouts.
     */
    private static final String[] CHANNELS = PhoneUtil.isShowWeChat() ? new String[]{"全部", "电话记录", "微信记录", "现场录音", "位置记录",  "客户变更"} : new String[]{"全部", "电话记录", "现场录音", "位置记录", "客户变更"};
    /**
     * Its size sets both the number of fragments created in initViewPager and the number of tab
     * titles, which keeps tabs and pages in step.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    public RelativeLayout mToolbar, mRlLeftNav;

    private LinearLayout ll_input_comment;
    private EditText et_comment;
    private TextView sendTextView;
    /**
     * The feed item a pending comment will attach to, stored by commentClick or commentToUserClick
     * and read when send is tapped.
     */
    private LLAllListModel.LLAllData.LLAllList allList;
    /**
     * The comment being replied to, used only while isReplyOtherPeople is true.
     */
    private LLAllListModel.LLAllData.LLAllList.LLAllComments allComments;
    /**
     * True for a reply to someone's comment and false for a top-level comment. It picks the input
     * hint in showKeyBoard and the request fields in addComment.
     */
    private boolean isReplyOtherPeople;
    /**
     * Row index inside the current fragment that changeItem refreshes after a comment request
     * succeeds.
     */
    private int selectPostion;
    private ImageView youbianImageView;
    private RelativeLayout rightRelativeLayout;
    private TextView noticyCountTextView;

    /**
     * Last unread count received for the badge, reset to 0 when the notification screen is opened.
     */
    private int count = 0;

    /**
     * Asks the server for the unread count with an empty parameter map. A successful response with
     * a non-zero count shows the badge with that number, and a zero count or missing data hides
     * it. A failed request or an unsuccessful response leaves the badge as it was.
     */
    private void loadNotifiy() {
        Map<String, String> map = new HashMap<>();
        IRequest.post(this, "/salesaction/salesaction/count", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                LLBaseModel model = GsonUtils.object(s, LLBaseModel.class);
                if (model != null && model.isSuccess()) {
                    if (model.getData() != null && model.getData().getCount() != 0) {
                        count = model.getData().getCount();
                        rightRelativeLayout.setVisibility(View.VISIBLE);
                        noticyCountTextView.setText("" + model.getData().getCount());
                    } else {
                        rightRelativeLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String resultStr) {

            }
        });
    }

    /**
     * Page position, index in this list and typePotion all refer to the same fragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Reassigned on every pass of the loop in initViewPager, so afterwards it holds the last
     * page's fragment.
     */
    private LLAllListFragment allListFragment;
    private LCardView cardView;
    private RelativeLayout playLayout;
    private TextView titleTextView, contentTextView;
    private ImageView playImageView;
    private TextView startTextView;
    private IndicatorSeekBar seekBar;
    private TextView endTextView;
    private boolean isMyPlay;
    private Button closeButton;
    private RelativeLayout topReLinerLayout;
    /**
     * True while the player card is shown; set by initPlayVideoView and cleared by closePlayVoice.
     */
    private boolean isShowPlay;
    /**
     * Index of the selected page, set to 0 in initData and updated by onPageSelected.
     */
    private int typePotion;

    @Override
    protected void initView() {
        // Binds the toolbar, comment bar and player-card views, then sets the title and shows the
        // notification icon on the right.
        super.initView();
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        ll_input_comment = (LinearLayout) findViewById(R.id.ll_input_comment);
        et_comment = (EditText) findViewById(R.id.et_comment);
        sendTextView = (TextView) findViewById(R.id.sendTextView);
        cardView = (LCardView) findViewById(R.id.cardView);
        playLayout = (RelativeLayout) findViewById(R.id.playLayout);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        contentTextView = (TextView) findViewById(R.id.contentTextView);
        playImageView = (ImageView) findViewById(R.id.playImageView);
        startTextView = (TextView) findViewById(R.id.startTextView);
        seekBar = (IndicatorSeekBar) findViewById(R.id.seekBar);
        endTextView = (TextView) findViewById(R.id.endTextView);
        closeButton = (Button) findViewById(R.id.closeButton);
        topReLinerLayout = (RelativeLayout) findViewById(R.id.topReLinerLayout);
        youbianImageView = (ImageView) findViewById(R.id.youbianImageView);
        rightRelativeLayout = (RelativeLayout) findViewById(R.id.rightRelativeLayout);
        noticyCountTextView = (TextView) findViewById(R.id.noticyCountTextView);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mToolbar = (RelativeLayout) findViewById(R.id.toolbar);
        mRlLeftNav = (RelativeLayout) findViewById(R.id.rl_left_nav);
        mTvTitle.setText("销售动态");
        mIvRight.setImageResource(R.mipmap.sell_notifica);
        mIvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The pager opens on page 0, so typePotion starts there before any page-change event
        // arrives.
        typePotion = 0;
        loadNotifiy();
        // The pager receives its fragments and adapter before the tab strip is built and bound to
        // it.
        initViewPager();
        initMagicIndicator();
        // When the soft keyboard closes by any means, the comment bar is hidden with it so the bar
        // never floats without a keyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                System.out.print(height);
            }

            @Override
            public void keyBoardHide(int height) {
                System.out.print(height);
                ll_input_comment.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void setListener() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.print(position);
                ll_input_comment.setVisibility(View.GONE);
                hiddenKeyBoard(et_comment);
            }

            @Override
            public void onPageSelected(int position) {
                System.out.print(position);
                typePotion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.print("123");
            }
        });

        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addComment reads the text into its request map before hiddenKeyBoard clears the
                // field. Swapping these two calls would send empty content.
                if (et_comment.getText().length() != 0) {
                    ll_input_comment.setVisibility(View.GONE);
                    addComment(selectPostion, et_comment, allList, allComments);
                    hiddenKeyBoard(et_comment);
                } else {
                    MSToast.show(SellCircleActivity.this, "评论内容不能为空");
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePlayVoice();
            }
        });
        // Toggles playback based on isMyPlay. Pausing also stops the progress runnable, and
        // resuming re-posts it, so the label and seek bar only tick while audio plays.
        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        topReLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The watcher keeps the send button disabled while the field is empty.
        et_comment.addTextChangedListener(textWatcher);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        youbianImageView.setOnClickListener(this);
    }

    /**
     * Hides the card, resets the elapsed-time label and releases the player. The next recording
     * therefore builds a fresh MediaPlayer in play.
     */
    private void closePlayVoice() {
        isShowPlay = false;
        cardView.setVisibility(View.GONE);
        startTextView.setText("00:00");
        stop();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back arrow just finishes the screen.
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.iv_right || id == R.id.youbianImageView) {
            Bundle bundle = new Bundle();
            bundle.putString("isComment", "1");
            rightRelativeLayout.setVisibility(View.GONE);
            count = 0;
            UIAppManager.start(this, LLNotifitActivity.class, bundle);
        }
    }

    /**
     * Builds the tab strip, with one title per mDataList entry and a line indicator under the
     * selected tab. Tapping a title moves the pager to that index, and ViewPagerHelper.bind moves
     * the indicator when the user swipes.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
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
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // Titles render grey when idle and near-black when selected.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A3A3A3"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setYOffset(8.0f);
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

    private LLSellViewPagerAdapter mExamplePagerAdapter;

    /**
     * Creates one fragment per channel, with selectType equal to the tab index, and registers this
     * activity as each fragment's listener. isSave is set to true on every page.
     */
    private void initViewPager() {
        for (int i = 0; i < mDataList.size(); i++) {
            allListFragment = new LLAllListFragment();
            allListFragment.selectType = i;
            allListFragment.isSave = true;
            fragments.add(allListFragment);
            allListFragment.setFragmentListener(this);
        }
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mExamplePagerAdapter = new LLSellViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mExamplePagerAdapter);

    }

    /**
     * Posts a comment on list. For a reply, the request carries the replied comment's id and uses
     * that comment's author as createId. For a top-level comment, createId is the post author's
     * userId. company and userid are inherited fields.
     */
    private void addComment(int postion, EditText editText, LLAllListModel.LLAllData.LLAllList list, LLAllListModel.LLAllData.LLAllList.LLAllComments comments) {
        Map<String, String> map = new HashMap<>();
        map.put("companyCode", company);
        map.put("actionId", list.getId());
        if (isReplyOtherPeople) {
            map.put("commentId", comments.getId());
            map.put("createId", comments.getUserId());
        } else {

            map.put("createId", list.getUserId());
        }

        map.put("userId", userid);
        map.put("content", editText.getText().toString());
        // The target fragment is captured before the request. If the user switches tabs while it
        // is in flight, the result still lands in the page the comment was written on.
        final LLAllListFragment targetFragment = (LLAllListFragment) fragments.get(typePotion);

        IRequest.post(this, "/salesaction/salesaction/addComment", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                LLStateChangeModel model = GsonUtils.object(s, LLStateChangeModel.class);
                // The server's comment list replaces the local one, or null when it returns none,
                // and the row at postion is redrawn from the updated item.
                if (model != null && model.isSuccess()) {
                    if (model.getData().getComments() != null) {
                        list.setComments(model.getData().getComments());

                    } else {
                        list.setComments(null);
                    }
                    targetFragment.changeItem(postion, list);
                }
            }

            @Override
            public void onError(String resultStr) {
                MSToast.show(SellCircleActivity.this, "评论发送失败");
            }
        });
    }

    /**
     * Deletes the given comment from list and refreshes the row from the server's returned comment
     * list, the same way addComment does. Failures are silent.
     */
    private void deleteComment(int postion, LLAllListModel.LLAllData.LLAllList list, LLAllListModel.LLAllData.LLAllList.LLAllComments comments) {
        Map<String, String> map = new HashMap<>();
        map.put("companyCode", company);
        map.put("actionId", list.getId());
        map.put("userId", userid);
        map.put("commentId", comments.getId());
        final LLAllListFragment targetFragment = (LLAllListFragment) fragments.get(typePotion);
        IRequest.post(this, "/salesaction/salesaction/delComment", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                LLStateChangeModel model = GsonUtils.object(s, LLStateChangeModel.class);
                if (model != null && model.isSuccess()) {
                    if (model.getData().getComments() != null) {
                        list.setComments(model.getData().getComments());

                    } else {
                        list.setComments(null);
                    }
                    targetFragment.changeItem(postion, list);
                }
            }

            @Override
            public void onError(String resultStr) {

            }
        });
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "");
        IRequest.post(this, "/salesaction/action/record/list", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                LLAllListModel model = GsonUtils.object(s, LLAllListModel.class);
                if (model != null) {
                    LLAllListModel.LLAllData.LLAllList allList = model.getData().getList().get(0);
                }
            }

            @Override
            public void onError(String resultStr) {

            }
        });
    }

    /**
     * isReplyOtherPeople and, for replies, allComments must be set before this call, because the
     * hint reads the replied user's name from allComments.
     */
    private void showKeyBoard(EditText editText) {

        if (isReplyOtherPeople) {
            editText.setHint("回复 " + allComments.getUsername() + ":");
        } else {
            editText.setHint("添加你的评论");
        }

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 2 is InputMethodManager.SHOW_FORCED.
        inputMethodManager.showSoftInput(editText, 2);
        // Requests focus again one second later on the main thread.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                editText.requestFocus();
            }
        }, 1000);
    }

    /**
     * Also clears the field, so every path that hides the keyboard throws away the draft, and the
     * text watcher then disables send.
     */
    private void hiddenKeyBoard(EditText editText) {
        editText.setText("");
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(updateThread);
        if (mediaPlayer != null) {
            closePlayVoice();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field shows the greyed send image and blocks taps; any text enables the
            // button.
            if (s.length() == 0) {
                sendTextView.setBackgroundResource(R.mipmap.sell_new_send_normal);
                sendTextView.setEnabled(false);
            } else {
                sendTextView.setBackgroundResource(R.mipmap.sell_new_send_selected);
                sendTextView.setEnabled(true);
            }

        }
    };


    /**
     * Created lazily in play, and set back to null in stop after release.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Reuses the player if one exists. reset returns it to the idle state, which setDataSource
     * requires. prepareAsync returns at once. The prepared and completion callbacks arrive later
     * through the main thread's looper, so listeners attached after prepareAsync are in place in
     * time.
     */
    private void play(String urlPath) {

        try {

            // 1.创建mediaplayer对象
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // 2.重置
            mediaPlayer.reset();
            // 3.设置播放数据源
            mediaPlayer.setDataSource(urlPath);
            // 4.准备播放(异步缓冲)
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The seek bar's maximum becomes the real duration in milliseconds, replacing
                    // the value initPlayVideoView set from the item's duration field.
                    seekBar.setMax(mp.getDuration());
                    mp.start();
                    isMyPlay = true;
                    // Seeking happens only when the drag ends, not while the thumb is moving.
                    seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {

                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            // 拖动结束时跳转到对应的播放进度
                            mp.seekTo(seekBar.getProgress());
                        }
                    });
                    handler.post(updateThread);
                }
            });
            // On completion the progress runnable is removed, the bar and label reset to zero, and
            // the icon returns to play, so the next tap restarts from the beginning.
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
            MSToast.show(this, "录音加载失败");
        }
    }


    /**
     * Created on the main thread when the activity is constructed, so posted runnables run on the
     * UI thread.
     */
    Handler handler = new Handler();
    /* 每秒刷新一次播放时间和进度条 */
    Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                startTextView.setText(formatTime(mediaPlayer.getCurrentPosition() + 300));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(updateThread, 1000);
        }
    };


    /**
     * Treats the milliseconds as time since the epoch in UTC, so the mm:ss pattern yields minutes
     * and seconds. 65000 gives "01:05". Past one hour the hours are dropped, so 3725000 gives
     * "02:05".
     */
    private String formatTime(int time) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * 暂停播放
     **/
    private void pause() {
        if (playImageView != null) {
            playImageView.setImageResource(R.mipmap.sell_play);
        }
        handler.removeCallbacks(updateThread);
        isMyPlay = false;
        mediaPlayer.pause();
    }

    /**
     * release frees the native player, and nulling the field makes play build a new one next time.
     */
    private void stop() {
        handler.removeCallbacks(updateThread);
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the player and finishes before the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void likeClick(int i, LLAllListModel.LLAllData.LLAllList allList) {

    }

    @Override
    public void userInfoClick(LLAllListModel.LLAllData.LLAllList allDataList) {
        ll_input_comment.setVisibility(View.GONE);
        hiddenKeyBoard(et_comment);
        if (mediaPlayer != null) {
            closePlayVoice();
        }
        Bundle bundle = new Bundle();
        bundle.putString("userId", allDataList.getUserId());
        UIAppManager.start(this, LLSellUserInfoActivity.class, bundle);
    }

    @Override
    public void companyOnItemClick(LLAllListModel.LLAllData.LLAllList allDataList) {
        // Opens customer details only when the item has a customer id. That id fills both the
        // plan-customer id and the model id, and the company field is taken from
        // getCustomerCompany. An empty id shows a toast saying the phone number was not saved as a
        // customer.
        if (allDataList.getCustomerId() != null && allDataList.getCustomerId().length() != 0) {
            CustomerModel model = new CustomerModel();
            model.setCustomerName(allDataList.getCustomerName());
            model.setCompany(allDataList.getCustomerCompany());
            model.setPosition("");
            model.setPlanCustomerId(allDataList.getCustomerId());
            model.setId(allDataList.getCustomerId());
            Bundle b = new Bundle();
            b.putInt("type", 3);
            b.putString("poolId", "");
            b.putParcelable("data", model);
            UIAppManager.start(this, TaskDetailsActivity.class, b);
        } else {
            MSToast.show(this, "当前手机号码没有保存为客户，无法查看客户信息！");
        }
    }

    @Override
    public void playVocieClick(Boolean isPlay, LLAllListModel.LLAllData.LLAllList allDataList) {
        ll_input_comment.setVisibility(View.GONE);
        hiddenKeyBoard(et_comment);
        // Dispatches on dataType. "voice" and "call" need a recording URL, "location" needs both
        // coordinates non-empty, and "wechat" opens the chat view. Any other type does nothing.
        if (allDataList.getDataType().equals("voice") || allDataList.getDataType().equals("call")) {
            if (allDataList.getRecordUrl() != null && allDataList.getRecordUrl().length() != 0) {
                initPlayVideoView(allDataList);
            } else {
                MSToast.show(this, "电话未接通，无录音内容");
            }
        } else if (allDataList.getDataType().equals("location")) {
            if (allDataList.getLatitude() != null && allDataList.getLongitude() != null && allDataList.getLatitude().length() != 0 && allDataList.getLongitude().length() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("longitude", allDataList.getLongitude());
                bundle.putString("latitude", allDataList.getLatitude());
                bundle.putString("map_userid", allDataList.getUserId());
                // Location types 1 and 2 pass location and company address. Type 3 passes the
                // building name as the address and outLocation as the location. Any other type
                // sends only the coordinates, user id and time.
                if (allDataList.getLocationType() == 1 || allDataList.getLocationType() == 2) {
                    bundle.putString("location", allDataList.getLocation());
                    bundle.putString("address", allDataList.getCompanyAddress());
                } else if (allDataList.getLocationType() == 3) {
                    bundle.putString("address", allDataList.getBuildName());
                    bundle.putString("location", allDataList.getOutLocation());
                }
                bundle.putString("time", allDataList.getTime());
                UIAppManager.start(this, LLMapActivity.class, bundle);
            } else {
                MSToast.show(this, "定位信息缺失，不能进行定位");
            }
        } else if (allDataList.getDataType().equals("wechat")) {
            // Each query value is run through String.valueOf before Uri.encode, so a null field
            // becomes the text "null" rather than failing. The session token and user id are
            // appended as well.
            String path = RequestPathConfig.getWetChatUrl() + "?wechatId=" + Uri.encode(String.valueOf(allDataList.getWechatId())) + "&friendId=" + Uri.encode(String.valueOf(allDataList.getTalker())) + "&start=" + Uri.encode(String.valueOf(allDataList.getStartTime())) + "&end=" + Uri.encode(String.valueOf(allDataList.getEndTime())) + "&sensitiveWords=" + Uri.encode(String.valueOf(allDataList.getSensitiveWord())) + "&token=" + Uri.encode(String.valueOf(token)) + "&userId=" + Uri.encode(String.valueOf(userid));
            Bundle bundle = new Bundle();
            bundle.putString("fileUrl", path);
            bundle.putString("title", "聊天记录");
            UIAppManager.start(this, U_VoiceH5Activity.class, bundle);
        }
    }

    /**
     * Fills the player card before playback starts. The seek maximum and end label come from the
     * item's duration field until onPrepared replaces the maximum. The title depends on whether
     * the item is a field recording or a call.
     */
    private void initPlayVideoView(LLAllListModel.LLAllData.LLAllList allDataList) {
        isShowPlay = true;
        cardView.setVisibility(View.VISIBLE);
        seekBar.setMax(allDataList.getDuration());
        seekBar.setProgress(0.0f);
        contentTextView.setSelected(true);
        endTextView.setText(LLAllToos.getRunTime(allDataList.getDuration()));
        playImageView.setImageResource(R.mipmap.sell_stop);
        if (allDataList.getDataType().equals("voice")) {
            if (allDataList.getTopic() != null && allDataList.getTopic().length() != 0) {
                titleTextView.setText("录音主题:" + allDataList.getTopic());
            } else {
                titleTextView.setText("暂无主题");
            }
        } else if (allDataList.getDataType().equals("call")) {
            if (allDataList.getCustomerName() != null && allDataList.getCustomerName().length() != 0) {
                titleTextView.setText(allDataList.getCustomerName() + "的电话录音");
            } else {
                titleTextView.setText("电话录音");
            }
        }
        String address = "";
        // A non-empty location is appended after the duration with a " I " separator.
        if (allDataList.getLocation() != null && allDataList.getLocation().length() != 0) {
            address = " I " + allDataList.getLocation();
        }
        contentTextView.setText("时长：" + LLAllToos.getRunTime(allDataList.getDuration()) + address);
        // The card background is a blurred copy of a bundled white image, decoded and blurred each
        // time a recording opens.
        Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.sell_bg_white);
        // 设置高斯模糊
        Bitmap bitmap = BitmapUtils.toBlur(bmp1, 50);
        playLayout.setBackground(new BitmapDrawable(getResources(), bitmap));
        play(allDataList.getRecordUrl());
    }

    @Override
    public void commentClick(int postion, LLAllListModel.LLAllData.LLAllList list) {
        isReplyOtherPeople = false;
        selectPostion = postion;
        allList = list;
        ll_input_comment.setVisibility(View.VISIBLE);
        showKeyBoard(et_comment);
    }

    @Override
    public void hiddenKeyboard() {
        ll_input_comment.setVisibility(View.GONE);
        hiddenKeyBoard(et_comment);
    }

    @Override
    public void longPressClick(int postion, LLAllListModel.LLAllData.LLAllList list, LLAllListModel.LLAllData.LLAllList.LLAllComments comments) {
        // Only the viewer's own comments can be deleted. In the confirm dialog, the button labeled
        // to confirm is the negative button and runs deleteComment, while the positive button is
        // labeled cancel and does nothing.
        if (comments.getUserId().equals(userid)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(SellCircleActivity.this);
            builder.setTitle("是否删除该评论?").setPositiveButton("取消", null).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteComment(postion, list, comments);
                }
            });
            builder.create().show();
        } else {
            MSToast.show(this, "不能删除非自己的评论");
        }
    }

    @Override
    public void commentToUserClick(int postion, LLAllListModel.LLAllData.LLAllList list, LLAllListModel.LLAllData.LLAllList.LLAllComments comments) {
        isReplyOtherPeople = true;
        ll_input_comment.setVisibility(View.VISIBLE);
        selectPostion = postion;
        allList = list;
        allComments = comments;
        showKeyBoard(et_comment);
    }

    @Override
    public void voiceTo(LLAllListModel.LLAllData.LLAllList allList) {
        LLContentPopup contentPopup = new LLContentPopup(SellCircleActivity.this);
        contentPopup.loadMydata(allList.getId(), allList);
        contentPopup.showPopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "sales_of_dynamic", "sales_of_dynamic");
    }
}
