/*
 * Shows a tabbed feed of sales activity records and lets the user act on each record from the
 * screen that hosts the feed. initViewPager builds one list fragment per tab title, and
 * initMagicIndicator binds a clickable title strip to the same ViewPager. Each fragment reports
 * taps through a shared listener, and the activity answers in one of three ways: it opens another
 * screen, shows the bottom comment bar, or shows a recording player card. The comment callbacks
 * store the target row, record and comment in fields that the send button reads later. After a
 * server response, the updated comments are pushed back into the fragment at the selected tab. The
 * MediaPlayer, the handler and the updateThread runnable keep the player card's seek bar and
 * elapsed time in step with playback.
 */
package com.teldeto.newitem.yingyong.sellcircle.activity;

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

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.teldeto.R;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LLAllListModel;
import com.teldeto.model.bean.LLStateChangeModel;
import com.teldeto.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.mylibrary.magicindicator.MagicIndicator;
import com.teldeto.mylibrary.magicindicator.ViewPagerHelper;
import com.teldeto.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;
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
 * The fields userid, token and company used in the requests and in the WeChat URL are not declared
 * here, so they are inherited from BaseImmerBarActivity.
 */
public class LLNotifitActivity extends BaseImmerBarActivity {

    private TitleBarUI mTitleBarUI;
    private ViewPager mViewPager;

    private LLSellViewPagerAdapter mExamplePagerAdapter;
    private ImageView lineImageView;
    /**
     * The tab titles are fixed once, when the class loads, from PhoneUtil.isShowWeChat(): six
     * titles with the WeChat tab and five without it. As a result a given index can mean a
     * different category in the two layouts; for example, index 2 is WeChat records in one layout
     * and on-site recordings in the other.
     */
    private static final String[] CHANNELS = PhoneUtil.isShowWeChat() ? new String[]{"全部", "电话记录", "微信记录", "现场录音", "位置记录", "客户变更"} : new String[]{"全部", "电话记录","现场录音","位置记录", "客户变更"};
    /**
     * The size of this list sets both the number of fragments created in initViewPager and the
     * number of titles in the indicator, which keeps the tabs and pages aligned one to one.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Holds the index of the selected page, updated in onPageSelected. The comment responses use
     * it to pick which fragment to refresh; after swiping to the fourth tab, for example, updates
     * go to fragments.get(3).
     */
    private int typePotion;
    /**
     * Read from the launching intent in initData before initViewPager runs, so each fragment
     * receives the intent's value. If the extra is absent, getStringExtra returns null and null is
     * what the fragments get.
     */
    private String isComment = "";
    /**
     * Filled in tab order by initViewPager, so fragments.get(i) is the page shown for title i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * 底部输入栏相关
     */

    private int selectPostion;
    private LinearLayout ll_input_comment;
    private EditText et_comment;
    private TextView sendTextView;
    private ImageView closeImageView;
    //评论操作
    private LLAllListModel.LLAllData.LLAllList.LLAllComments allComments;
    /**
     * Holds the record targeted by the comment bar, set by both commentClick and
     * commentToUserClick before the bar is shown.
     */
    private LLAllListModel.LLAllData.LLAllList allList;
    /**
     * Decides the reply mode. When false, addComment posts a top-level comment and showKeyBoard
     * shows the generic hint; when true, it replies to allComments and names its author in the
     * hint.
     */
    private boolean isReplyOtherPeople;

    //录音播放相关
    private MediaPlayer mediaPlayer;
    private LCardView cardView;
    private RelativeLayout playLayout;
    private LinearLayout bodyLayout;
    private TextView titleTextView;
    private TextView contentTextView;
    private ImageView playImageView;
    /**
     * Tracks whether the play button currently shows the playing state. It is set true in
     * onPrepared, flipped by the play button, and set false on completion and in pause().
     */
    private boolean isMyPlay;
    private boolean isPlaying;
    private TextView startTextView;
    private IndicatorSeekBar seekBar;
    private TextView endTextView;
    private Button closeButton;

    @Override
    protected int setContentView() {
        // Supplies the layout resource that the base activity inflates.
        return R.layout.activity_ll_notifity;
    }

    @Override
    protected void initView() {
        // Binds every view that the other methods use; initData and setListener rely on these
        // fields being set.
        super.initView();
        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        lineImageView = (ImageView) findViewById(R.id.lineImageView);
        ll_input_comment = (LinearLayout) findViewById(R.id.ll_input_comment);
        et_comment = (EditText) findViewById(R.id.et_comment);
        sendTextView = (TextView) findViewById(R.id.sendTextView);
        closeImageView = (ImageView) findViewById(R.id.closeImageView);
        cardView = findViewById(R.id.cardView);
        playLayout = findViewById(R.id.playLayout);
        titleTextView = findViewById(R.id.titleTextView);
        contentTextView = findViewById(R.id.contentTextView);
        playImageView = findViewById(R.id.playImageView);
        startTextView = findViewById(R.id.startTextView);
        seekBar = findViewById(R.id.seekBar);
        endTextView = findViewById(R.id.endTextView);
        closeButton = findViewById(R.id.closeButton);
    }

    @Override
    protected void initData() {
        typePotion = 0;
        // Reads the flag before initViewPager on the following lines, because each fragment copies
        // the value when it is created.
        isComment = getIntent().getStringExtra("isComment");
        mTitleBarUI.setZhongjianText("通知动态");
        mTitleBarUI.setLeftImageResources(R.mipmap.sell_back);
        initViewPager();
        initMagicIndicator();


        // When the soft keyboard hides, the comment bar is hidden with it, so the bar never stays
        // open without a keyboard.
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

        // Creates the player up front. play() still checks for null, because closePlayVoice
        // releases the player and clears the field.
        mediaPlayer = new MediaPlayer();

    }

    /**
     * 初始化录音播放界面
     */
    private void initPlayVideoView(LLAllListModel.LLAllData.LLAllList list) {
        // Starts asynchronous loading first; play() resets the player, so opening another
        // recording replaces the one already playing.
        play(list.getRecordUrl());
        cardView.setVisibility(View.VISIBLE);
        // Gives the seek bar a provisional maximum from the record's duration. onPrepared replaces
        // it with the player's own duration in milliseconds.
        seekBar.setMax(list.getDuration());
        seekBar.setProgress(0);
        // Marks the content text as selected, which is what lets a TextView with marquee
        // ellipsizing scroll its text.
        contentTextView.setSelected(true);
        endTextView.setText(LLAllToos.getRunTime(list.getDuration()));
        // Recordings of type voice are titled by topic, with a placeholder when the topic is
        // empty or missing. Recordings of type call are titled by customer name when one is
        // present.
        if (list.getDataType().equals("voice")) {
            if (list.getTopic() != null && list.getTopic().length() != 0) {
                titleTextView.setText("录音主题:" + list.getTopic());
            } else {
                titleTextView.setText("暂无主题");
            }
        } else if (list.getDataType().equals("call")) {
            // The default title is overwritten in both branches below: the customer name is
            // prefixed when present, otherwise the default is kept.
            String content = "电话录音";
            if (list.getCustomerName() != null && list.getCustomerName().length() != 0) {
                content = list.getCustomerName() + "的电话录音";
            } else {
                content = "电话录音";
            }
            titleTextView.setText(content);
        }

        // Adds a location suffix only when the location is non-empty; a location of "Room A", for
        // example, becomes " I Room A" after the duration text.
        String location = "";
        if (list.getLocation() != null && list.getLocation().length() != 0) {
            location = " I " + list.getLocation();
        }

        contentTextView.setText("时长：" + LLAllToos.getRunTime(list.getDuration()) + location);

        // Decodes and blurs the white background bitmap (radius 50) each time the card opens, then
        // uses it as the player layout's background.
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.mipmap.sell_bg_white);
        Bitmap blur = BitmapUtils.toBlur(src, 50);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), blur);
        playLayout.setBackground(drawable);

    }

    @Override
    protected void setListener() {
        // 监听标题栏左边按钮（返回）
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void youbian() {
            }

            @Override
            public void zhongjian() {
            }
        });

        // Any page scroll hides the comment bar and the keyboard. Because hiddenKeyBoard also
        // clears the field, a draft is discarded as soon as the user swipes.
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
                // Records the new tab, so later comment responses refresh the fragment that is now
                // visible.
                typePotion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                System.out.print("123");
            }
        });

        // The send button checks that the text is non-empty even though the text watcher already
        // disables the button when the field is empty.
        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_comment.getText().length() != 0) {
                    ll_input_comment.setVisibility(View.GONE);
                    // addComment reads the text from et_comment before hiddenKeyBoard clears it on
                    // the next line; swapping these two calls would post an empty comment.
                    addComment(selectPostion, et_comment, allList, allComments);
                    hiddenKeyBoard(et_comment);
                } else {
                    MSToast.show(LLNotifitActivity.this, "评论内容不能为空");
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePlayVoice();
            }
        });


        // Toggles between pause and resume depending on isMyPlay, and posts or removes
        // updateThread in the same branch, so the progress tick runs only while audio plays.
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

        et_comment.addTextChangedListener(textWatcher);
    }

    /**
     * Hides the card, resets the elapsed time, and then releases the player through stop(); the
     * next play() builds a new player because the field is now null.
     */
    private void closePlayVoice() {
        cardView.setVisibility(View.GONE);
        startTextView.setText("00:00");
        stop();
    }

    /**
     * Builds the title strip. Each title view switches the pager to its index when clicked, and
     * ViewPagerHelper.bind makes the strip follow the pager's scrolling and selection.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero titles; the list is assigned at construction, so in
                // practice this equals the number of channels.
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
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws the indicator line at the fixed 8dp width set below, 4dp tall with 3dp
                // rounded ends, instead of sizing it to each title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(8);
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
        // One list fragment per tab (selectType the tab's index) backs the pager. Each
        // fragment gets the isComment flag read from the launching intent.
        for (int i = 0; i < mDataList.size(); i++) {
            LLAllListFragment allListFragment = new LLAllListFragment();
            allListFragment.selectType = i;
            allListFragment.isComment = isComment;
            fragments.add(allListFragment);
            // Every fragment gets an identical listener, so the tab a tap comes from does not
            // change the response, except that comment updates go to the fragment at typePotion.
            allListFragment.setFragmentListener(new LLAllListFragmentListener() {
                @Override
                public void likeClick(int postion, LLAllListModel.LLAllData.LLAllList allList) {

                }

                @Override
                public void userInfoClick(LLAllListModel.LLAllData.LLAllList allList) {
                    ll_input_comment.setVisibility(View.GONE);
                    hiddenKeyBoard(et_comment);
                    if (mediaPlayer != null) {
                        closePlayVoice();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", allList.getUserId());
                    UIAppManager.start(LLNotifitActivity.this, LLSellUserInfoActivity.class, bundle);
                }

                @Override
                public void companyOnItemClick(LLAllListModel.LLAllData.LLAllList allList) {
                    // Both the customer id and the customer phone must be non-empty; if either is
                    // null or empty, only a toast is shown.
                    if (allList.getCustomerId() == null || allList.getCustomerId().length() == 0 || allList.getCustomerPhone() == null || allList.getCustomerPhone().length() == 0) {
                        MSToast.show(LLNotifitActivity.this, "当前手机号码没有保存为客户，无法查看客户信息！");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("customerId", allList.getCustomerId());
                        // Passes this activity's class name as finish_class, along with the
                        // customer id, the phone and type 1, to the customer detail screen.
                        bundle.putString("finish_class", getClass().getName());
                        bundle.putString("clue_cellphone", allList.getCustomerPhone());
                        bundle.putInt("type", 1);
                        UIAppManager.start(LLNotifitActivity.this, TaskDetailsActivityForClue.class, bundle, 0);
                    }


                }

                @Override
                public void playVocieClick(Boolean isPlay, LLAllListModel.LLAllData.LLAllList allList) {
                    ll_input_comment.setVisibility(View.GONE);
                    hiddenKeyBoard(et_comment);


                    if (allList.getDataType().equals("voice") || allList.getDataType().equals("call")) {
                        // A call or voice record with no recording URL only shows a toast and does
                        // not open the card.
                        if (allList.getRecordUrl() == null || allList.getRecordUrl().length() == 0) {
                            MSToast.show(LLNotifitActivity.this, "电话未接通，无录音内容");
                            return;
                        }
                        initPlayVideoView(allList);
                    } else if (allList.getDataType().equals("location")) {
                        // Both coordinates must be present and non-empty before the map opens.
                        if (allList.getLatitude() == null || allList.getLongitude() == null || allList.getLatitude().length() == 0 || allList.getLongitude().length() == 0) {
                            MSToast.show(LLNotifitActivity.this, "定位信息缺失，不能进行定位");
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("longitude", allList.getLongitude());
                        bundle.putString("latitude", allList.getLatitude());
                        bundle.putString("map_userid", allList.getUserId());
                        // Location types 1 and 2 take location and address from location and
                        // companyAddress, while type 3 takes them from outLocation and buildName.
                        // For any other value neither key is set.
                        if (allList.getLocationType() == 1 || allList.getLocationType() == 2) {
                            bundle.putString("location", allList.getLocation());
                            bundle.putString("address", allList.getCompanyAddress());
                        } else if (allList.getLocationType() == 3) {
                            bundle.putString("address", allList.getBuildName());
                            bundle.putString("location", allList.getOutLocation());
                        }
                        bundle.putString("time", allList.getTime());
                        UIAppManager.start(LLNotifitActivity.this, LLMapActivity.class, bundle);
                    } else if (allList.getDataType().equals("wechat")) {
                        // Each query value is wrapped in String.valueOf and then Uri.encode, so a
                        // null field becomes the text "null" and reserved characters are
                        // percent-escaped.
                        String url = RequestPathConfig.getWetChatUrl() + "?wechatId=" + Uri.encode(String.valueOf(allList.getWechatId())) + "&friendId=" + Uri.encode(String.valueOf(allList.getTalker())) + "&start=" + Uri.encode(String.valueOf(allList.getStartTime())) + "&end=" + Uri.encode(String.valueOf(allList.getEndTime())) + "&sensitiveWords=" + Uri.encode(String.valueOf(allList.getSensitiveWord())) + "&token=" + Uri.encode(String.valueOf(token))
                                + "&userId=" + Uri.encode(String.valueOf(userid));
                        Bundle bundle = new Bundle();
                        bundle.putString("fileUrl", url);
                        bundle.putString("title", "聊天记录");
                        UIAppManager.start(LLNotifitActivity.this, U_VoiceH5Activity.class, bundle);
                    }
                }

                @Override
                public void commentClick(int postion, LLAllListModel.LLAllData.LLAllList allList) {
                    isReplyOtherPeople = false;
                    selectPostion = postion;
                    LLNotifitActivity.this.allList = allList;
                    ll_input_comment.setVisibility(View.VISIBLE);
                    showKeyBoard(et_comment);
                }

                @Override
                public void hiddenKeyboard() {
                    ll_input_comment.setVisibility(View.GONE);
                    hiddenKeyBoard(et_comment);
                }

                @Override
                public void longPressClick(int postion, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments) {
                    // Only comments whose userId equals the current userid can be deleted; for any
                    // other comment a toast appears and no dialog opens.
                    if (!allComments.getUserId().equals(userid)) {
                        MSToast.show(LLNotifitActivity.this, "不能删除非自己的评论");
                        return;
                    }
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(LLNotifitActivity.this);
                    // The deletion runs from the negative button, labelled 确定, while the positive
                    // button, labelled 取消, only dismisses the dialog.
                    builder2.setTitle("是否删除该评论?").setPositiveButton("取消", null).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteComment(postion, allList, allComments);
                                }
                            }).show();
                }

                @Override
                public void commentToUserClick(int postion, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments) {
                    isReplyOtherPeople = true;
                    ll_input_comment.setVisibility(View.VISIBLE);
                    selectPostion = postion;
                    LLNotifitActivity.this.allList = allList;
                    LLNotifitActivity.this.allComments = allComments;
                    showKeyBoard(et_comment);
                }

                @Override
                public void voiceTo(LLAllListModel.LLAllData.LLAllList list) {
                    LLContentPopup popup = new LLContentPopup(LLNotifitActivity.this);
                    popup.loadMydata(list.getId(), list);
                    popup.showPopup();
                }
            });
        }
        // The adapter receives the list in tab order, so page i hosts fragments.get(i).
        mExamplePagerAdapter = new LLSellViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mExamplePagerAdapter);

    }

    /**
     * 添加评论
     */
    private void addComment(final int postion, EditText editText, final LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("companyCode", company);
        params.put("actionId", allList.getId());
        if (isReplyOtherPeople) {
            params.put("commentId", allComments.getId());
            params.put("createId", allComments.getUserId());
        } else {
            params.put("createId", allList.getUserId());
        }
        params.put("userId", userid);
        params.put("content", editText.getText().toString());

        IRequest.post(LLNotifitActivity.this, "/salesaction/salesaction/addComment", params).execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        LLStateChangeModel model = GsonUtils.object(response, LLStateChangeModel.class);
                        if (model != null && model.isSuccess()) {
                            // A response without comments stores null, so the row is redrawn with
                            // no comments rather than keeping the old ones.
                            if (model.getData().getComments() != null) {
                                allList.setComments(model.getData().getComments());
                            } else {
                                allList.setComments(null);
                            }
                            // The fragment is chosen by typePotion at the time the response
                            // arrives, not at the time the comment was sent.
                            LLAllListFragment fragment = (LLAllListFragment) fragments.get(typePotion);
                            fragment.changeItem(postion, allList);
                        }
                    }

                    @Override
                    public void onError(String ex) {
                        // On failure a toast is shown; the comment bar has already been hidden and
                        // its text cleared by the send click.
                        MSToast.show(LLNotifitActivity.this, "评论发送失败");
                    }
                }
        );
    }

    /**
     * 删除评论
     */
    private void deleteComment(final int postion, final LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("companyCode", company);
        params.put("actionId", allList.getId());
        params.put("userId", userid);
        params.put("commentId", allComments.getId());

        IRequest.post(LLNotifitActivity.this, "/salesaction/salesaction/delComment", params).execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        LLStateChangeModel model = GsonUtils.object(response, LLStateChangeModel.class);
                        if (model != null && model.isSuccess()) {
                            if (model.getData().getComments() != null) {
                                allList.setComments(model.getData().getComments());
                            } else {
                                allList.setComments(null);
                            }
                            LLAllListFragment fragment = (LLAllListFragment) fragments.get(typePotion);
                            fragment.changeItem(postion, allList);
                        }

                    }

                    @Override
                    public void onError(String ex) {
                    }
                }
        );
    }

    /**
     * 获取详情信息
     */
    private void getDetail() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "");
        IRequest.post(LLNotifitActivity.this, "/salesaction/action/record/list", params).execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        LLAllListModel model = GsonUtils.object(response, LLAllListModel.class);
                        if (model != null) {
                            LLAllListModel.LLAllData.LLAllList list = model.getData().getList().get(0);
                        }

                    }

                    @Override
                    public void onError(String ex) {
                    }
                }
        );
    }

    /**
     * 显示键盘
     */
    private void showKeyBoard(final EditText editText) {
        if (isReplyOtherPeople) {
            editText.setHint("回复 " + allComments.getUsername() + ":");
        } else {
            editText.setHint("添加你的评论");
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();//获取焦点 光标出现
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
            }
        }, 1000);
    }

    /**
     * 隐藏键盘
     */
    private void hiddenKeyBoard(EditText editText) {
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method manager reports that it is active for
        // this window.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            closePlayVoice();
        }
    }

    /**
     * Keeps the send button's enabled state and background in step with the text; clearing the
     * field in hiddenKeyBoard fires this watcher and disables the button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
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
     * ==========================================播放录音===================
     */
    private void play(String url) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mediaPlayer) {
                    // Sets the maximum to the player's duration in milliseconds, so seek bar
                    // progress, getCurrentPosition and seekTo all use the same unit.
                    seekBar.setMax(mediaPlayer.getDuration());
                    mediaPlayer.start();
                    isMyPlay = true;
                    playImageView.setImageResource(R.mipmap.sell_stop);
                    // Seeks only when the thumb is released, using the progress in milliseconds;
                    // dragging alone does not move playback.
                    seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                        /**
                         * 拖动中事件。
                         * @param seekParams 拖动中实体。包含当前SeekBar和thumb位置，当前value，
                         *                   progress文字信息。
                         */
                        @Override
                        public void onSeeking(SeekParams seekParams) {


                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            mediaPlayer.seekTo(seekBar.getProgress());
                        }
                    });
                    // Starts the once-per-second progress tick as soon as playback begins.
                    handler.post(updateThread);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    handler.removeCallbacks(updateThread);
                    seekBar.setProgress(0);
                    startTextView.setText("00:00");
                    playImageView.setImageResource(R.mipmap.sell_play);
                    isMyPlay = false;

                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            MSToast.show(LLNotifitActivity.this, "录音加载失败");
        }

    }

    /**
     * Created when the activity object is constructed on the main thread, so updateThread runs on
     * the UI thread and can touch the views.
     */
    Handler handler = new Handler();
    /**
     * Re-posts itself every 1000 ms until handler.removeCallbacks(updateThread) is called. The
     * pause branch of the play button, the completion listener, pause() and stop() remove it. Any
     * new place that stops playback has to remove it too, or the tick keeps running.
     */
    Runnable updateThread = new Runnable() {

        public void run() {

            //将SeekBar位置设置到当前播放位置
            if (mediaPlayer != null) {
                // The displayed time is shifted 300 ms ahead of the raw position while the seek
                // bar uses the raw value; a position of 59,800 ms, for example, displays as 60,100
                // ms, which is "01:00".
                startTextView.setText(formatTime(mediaPlayer.getCurrentPosition() + 300));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            //每次延迟1000毫秒再启动线程
            handler.postDelayed(updateThread, 1000);
        }
    };

    /**
     * Formats milliseconds as mm:ss from a Date in UTC, so the epoch offset does not shift the
     * value. Minutes wrap every hour: 3,725,000 ms formats as "02:05".
     */
    private String formatTime(int musicTime) {
        Date date = new Date(musicTime);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");//格式化时长
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Pauses without releasing the player and stops the tick, so the play button can resume from
     * the same position.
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
     * Stops the tick, then stops and releases the player and clears the field; after this, only
     * play() creates a usable player again.
     */
    private void stop() {

        handler.removeCallbacks(updateThread);
        if (mediaPlayer != null) {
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
        // The back key releases the player before finishing, so audio does not continue after the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    private int currentKeyboardH;

    public static void onRereshDown(float time) {
    }

}
