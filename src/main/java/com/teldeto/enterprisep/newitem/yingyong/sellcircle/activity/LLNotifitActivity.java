/*
 * Shows a tabbed feed of sales activity notifications, with one list fragment per channel title
 * and a tab strip bound to the ViewPager. Each fragment reports taps back here through a listener.
 * Those taps open user or customer screens, a map for location items, a web page for wechat items,
 * an inline audio player card for voice and call recordings, or a comment popup. commentClick and
 * commentToUserClick store the target post, position and reply mode in fields that the popup's
 * submit callback later reads through addComment. The server's updated comment list is then pushed
 * into the fragment at typePotion. Playback shares one MediaPlayer field and a Handler that polls
 * its position once a second until stop() releases it.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity;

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
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAllListModel;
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
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;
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

/**
 * Every fragment in the pager reports user actions to this activity, so playback, navigation and
 * comment requests are handled here rather than in the fragments.
 */
public class LLNotifitActivity extends BaseImmerBarActivity {

    //全部类型名称数组
    private static final String[] CHANNELS = PhoneUtil.isHiddenWeChatText() ? new String[]{"全部", "电话记录", "现场录音", "位置记录", "客户变更"} :
            PhoneUtil.isShowWeChat() ? new String[]{"全部", "电话记录", "微信记录", "现场录音", "位置记录", "客户变更"} :
                    new String[]{"全部", "电话记录", "现场录音", "位置记录", "客户变更"};

    /**
     * The size of this list sets how many fragments and tabs exist, and tab i shows fragment i.
     * The titles are fixed once at class load: there are six only when isHiddenWeChatText() is
     * false and isShowWeChat() is true, otherwise five.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private TitleBarUI mTitleBarUI;
    private ViewPager mViewPager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private LLSellViewPagerAdapter mExamplePagerAdapter;
    /**
     * Index of the page currently selected, kept by onPageSelected. Comment responses read it when
     * they arrive to choose which fragment redraws its row.
     */
    private int typePotion;
    //当前评论的动态位置
    private int selectPostion;
    private SellCommentPop sellCommentPop;
    //是否是回复他人的评论， true:回复他人的评论，false:回复动态
    private boolean isReplyOtherPeople;
    //当前的动态
    private LLAllListModel.LLAllData.LLAllList allList;
    /**
     * Reply target, read only when isReplyOtherPeople is true. commentClick does not clear it, but
     * addComment ignores it in that mode.
     */
    private LLAllListModel.LLAllData.LLAllList.LLAllComments allComments;

    //播放工具
    private LCardView cardView;
    private ImageView closeImageView;
    private RelativeLayout playLayout;
    private TextView titleTextView, contentTextView, startTextView, endTextView;
    private ImageView playImageView;
    private IndicatorSeekBar seekBar;
    private MediaPlayer mediaPlayer;
    private Button closeButton;
    /**
     * isMyPlay is the playing state the play icon reflects. It is set true when preparation
     * finishes, false on completion or pause, and flipped by each tap on the icon.
     */
    private boolean isPlaying, isMyPlay;
    /**
     * Overwritten in initData by the intent extra, which is null when the extra is absent, and
     * then copied into every fragment.
     */
    private String isComment = "";

    @Override
    protected int setContentView() {
        return R.layout.activity_ll_notifity;
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);
        mViewPager = (ViewPager) this.findViewById(R.id.view_pager);
        //播放工具
        closeImageView = findViewById(R.id.closeImageView);
        cardView = findViewById(R.id.cardView);
        playLayout = findViewById(R.id.playLayout);
        titleTextView = findViewById(R.id.titleTextView);
        contentTextView = findViewById(R.id.contentTextView);
        playImageView = findViewById(R.id.playImageView);
        startTextView = findViewById(R.id.startTextView);
        seekBar = findViewById(R.id.seekBar);
        endTextView = findViewById(R.id.endTextView);
        closeButton = findViewById(R.id.closeButton);

        // Created here so that initData can attach the submit listener before any comment tap can
        // open it.
        sellCommentPop = new SellCommentPop(this);
    }

    @Override
    protected void initData() {
        // The pager starts on page 0, so this matches the page shown before any selection event
        // fires.
        typePotion = 0;

        // Must be read before initViewPager, because each fragment copies the value when it is
        // built.
        isComment = getIntent().getStringExtra("isComment");

        mTitleBarUI.setZhongjianText("通知动态");
        mTitleBarUI.setLeftImageResources(R.mipmap.sell_back);

        // The pager and its adapter are set up first so that the tab strip built next can bind to
        // a pager that already has pages.
        initViewPager();
        initMagicIndicator();

        // The callback reads selectPostion, allList and allComments at submit time, so it acts on
        // whichever post or comment was tapped last.
        sellCommentPop.setAddCommitListener(new SellCommentPop.AddCommitListener() {
            @Override
            public void addCommentText(String result) {
                addComment(selectPostion, result, allList, allComments);
            }
        });

        // Created up front so that the null checks in userInfoClick, onDestroy and onStop find a
        // player. play() makes a new one after stop() has set the field to null.
        mediaPlayer = new MediaPlayer();

    }

    /**
     * Starts loading the recording asynchronously, then shows and fills the player card while it
     * prepares. The seek bar max set here from the item's duration may be replaced in onPrepared
     * by the player's own duration. Only voice and call items are passed in, and each type builds
     * its title differently: voice uses the topic or a fallback, call uses the customer name or a
     * plain label.
     */
    private void initPlayVideoView(LLAllListModel.LLAllData.LLAllList data) {

        play(data.getRecordUrl(), data.getDuration());
        cardView.setVisibility(View.VISIBLE);

        seekBar.setMax(data.getDuration());
        seekBar.setProgress(0);
        // Selecting the TextView is what lets a marquee-ellipsized TextView scroll, if the layout
        // sets that ellipsize mode.
        contentTextView.setSelected(true);
        endTextView.setText(LLAllToos.getRunTime(data.getDuration()));
        if (data.getDataType().equals("voice")) {

            if (data.getTopic() != null && data.getTopic().length() != 0) {
                titleTextView.setText("录音主题:" + data.getTopic());
            } else {
                titleTextView.setText("暂无主题");
            }

        } else if (data.getDataType().equals("call")) {

            String titleString = "电话录音";
            if (data.getCustomerName() != null && data.getCustomerName().length() != 0) {
                titleString = data.getCustomerName() + "的电话录音";
            }
            titleTextView.setText(titleString);
        }

        String zhiWeiStr = "";
        if (data.getLocation() != null && data.getLocation().length() != 0) {
            // With a null or empty location, the content line holds only the duration text.
            // Otherwise the location is appended after a separator.
            zhiWeiStr = " I " + data.getLocation();
        }
        contentTextView.setText("时长：" + LLAllToos.getRunTime(data.getDuration()) + zhiWeiStr);

        // Each time a recording opens, the bundled background bitmap is decoded and blurred again
        // with radius 50, then used as the card background.
        Bitmap blurBitmap = BitmapUtils.toBlur(BitmapFactory.decodeResource(getResources(), R.mipmap.sell_bg_white), 50);
        playLayout.setBackground(new BitmapDrawable(getResources(), blurBitmap));

    }

    @Override
    protected void setListener() {

        // Only the left button does anything, and it closes the screen.
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {

            }

            @Override
            public void zuobian() {
                finish();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.print(position);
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

        // Hiding the card also releases the player through closePlayVoice, so the next recording
        // starts from a fresh MediaPlayer.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closePlayVoice();

            }
        });


        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When isMyPlay is true, playback pauses and progress polling stops. When it is
                // false, playback resumes and polling restarts. The icon shows the action the next
                // tap will take.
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

    }

    /**
     * After this call mediaPlayer is null, so the null checks elsewhere skip the player until
     * play() creates a new one.
     */
    private void closePlayVoice() {
        cardView.setVisibility(View.GONE);
        startTextView.setText("00:00");
        stop();
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is final and set at construction, so this always returns the number of
                // channel titles.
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
                        // Tapping a title switches the page, and ViewPagerHelper.bind below keeps
                        // the indicator in step with swipes as well.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line has a fixed 8dp width, 4dp height and 3dp corner radius set below. It
                // accelerates as it leaves a tab and decelerates as it arrives.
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
        // One fragment per tab, selectType the tab's index. typePotion is used to index this list
        // when comment results come back.
        for (int i = 0; i < mDataList.size(); i++) {
            // Each fragment gets its tab index and the isComment value before it is added. Its
            // position in fragments equals its page index, which comment refreshes rely on.
            LLAllListFragment LLSellFragement = new LLAllListFragment();
            LLSellFragement.selectType = i;
            LLSellFragement.isComment = isComment;
            fragments.add(LLSellFragement);
            LLSellFragement.setFragmentListener(new LLAllListFragmentListener() {
                @Override
                public void likeClick(int postion, LLAllListModel.LLAllData.LLAllList item) {

                }

                @Override
                public void hiddenKeyboard() {

                }

                @Override
                public void userInfoClick(LLAllListModel.LLAllData.LLAllList introData) {

                    // Playback is stopped and the player released before the user screen opens.
                    // The null check skips this when the player is already released.
                    if (mediaPlayer != null) {
                        closePlayVoice();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("userId", introData.getUserId());
                    UIAppManager.start(LLNotifitActivity.this, LLSellUserInfoActivity.class, bundle);
                }

                @Override
                public void companyOnItemClick(LLAllListModel.LLAllData.LLAllList item) {


                    // Both the customer id and the customer phone must be non-empty to open the
                    // contact details. A missing value of either kind shows the same toast.
                    if (item.getCustomerId() != null && item.getCustomerId().length() != 0) {

                        if (item.getCustomerPhone() != null && item.getCustomerPhone().length() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("number", item.getCustomerPhone());
                            bundle.putString("id", item.getId());
                            bundle.putString("selltype", "sellCirle");
                            bundle.putString("customerId", item.getCustomerId());

                            UIAppManager.start(LLNotifitActivity.this, PContactsDetailsActivity.class, bundle);
                        } else {
                            MSToast.show(LLNotifitActivity.this, "当前手机号码没有保存为客户，无法查看客户信息！");
                        }

                    } else {
                        MSToast.show(LLNotifitActivity.this, "当前手机号码没有保存为客户，无法查看客户信息！");
                    }

                }

                @Override
                public void playVocieClick(Boolean isCanClick, LLAllListModel.LLAllData.LLAllList item) {


                    // The action is chosen by dataType: voice and call play the recording,
                    // location opens the map, and wechat opens the chat page. Any other type does
                    // nothing.
                    if (item.getDataType().equals("voice") || item.getDataType().equals("call")) {

                        if (item.getRecordUrl() != null && item.getRecordUrl().length() != 0) {
                            initPlayVideoView(item);
                        } else {
                            MSToast.show(LLNotifitActivity.this, "电话未接通，无录音内容");
                        }

                    } else if (item.getDataType().equals("location")) {

                        // Both coordinates must be non-null and non-empty, or only a toast is
                        // shown.
                        if (item.getLatitude() != null && item.getLongitude() != null
                                && item.getLatitude().length() != 0 && item.getLongitude().length() != 0) {

                            Bundle bundle = new Bundle();
                            bundle.putString("longitude", item.getLongitude());
                            bundle.putString("latitude", item.getLatitude());
                            bundle.putString("map_userid", item.getUserId());

                            // Types 1 and 2 take location and address from location and
                            // companyAddress. Type 3 takes them from outLocation and buildName.
                            // Any other type puts neither key in the bundle.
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

                            UIAppManager.start(LLNotifitActivity.this, LLMapActivity.class, bundle);
                        } else {
                            MSToast.show(LLNotifitActivity.this, "定位信息缺失，不能进行定位");
                        }
                    } else if (item.getDataType().equals("wechat")) {

                        // Every value is URL-encoded after its key. A null value becomes the
                        // text "null".
                        String url = RequestPathConfig.getWetChatUrl()
                                + "?wechatId=" + Uri.encode(String.valueOf(item.getWechatId()))
                                + "&friendId=" + Uri.encode(String.valueOf(item.getTalker()))
                                + "&start=" + Uri.encode(String.valueOf(item.getStartTime()))
                                + "&end=" + Uri.encode(String.valueOf(item.getEndTime()))
                                + "&sensitiveWords=" + Uri.encode(String.valueOf(item.getSensitiveWord()))
                                + "&token=" + Uri.encode(String.valueOf(token))
                                + "&userId=" + Uri.encode(String.valueOf(userid));

                        Bundle bundle = new Bundle();
                        bundle.putString("fileUrl", url);
                        bundle.putString("title", "聊天记录");
                        UIAppManager.start(LLNotifitActivity.this, U_VoiceH5Activity.class, bundle);

                    }
                }

                @Override
                public void commentClick(int postion, LLAllListModel.LLAllData.LLAllList item) {

                    // Reply mode is off, so addComment will send the post owner as createId and no
                    // commentId.
                    isReplyOtherPeople = false;
                    selectPostion = postion;
                    allList = item;

                    // A tap while the popup is already open only updates the target fields, so the
                    // text submitted goes to this latest post.
                    if (!sellCommentPop.isShow()) {
                        sellCommentPop.showCommitPop();
                    }

                }

                @Override
                public void longPressClick(int postion, LLAllListModel.LLAllData.LLAllList item, LLAllListModel.LLAllData.LLAllList.LLAllComments allComment) {

                    // Only the comment's author may delete it, checked by comparing the comment's
                    // userId with userid.
                    if (allComment.getUserId().equals(userid)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LLNotifitActivity.this);
                        // The label on the positive button only dismisses the dialog, because its
                        // listener is null. Deletion runs from the negative button.
                        builder.setTitle("是否删除该评论?").setPositiveButton("取消", null)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        deleteComment(postion, item, allComment);

                                    }
                                });
                        builder.create().show();
                    } else {
                        MSToast.show(LLNotifitActivity.this, "不能删除非自己的评论");
                    }
                }

                @Override
                public void commentToUserClick(int postion, LLAllListModel.LLAllData.LLAllList item, LLAllListModel.LLAllData.LLAllList.LLAllComments allComment) {

                    // Reply mode stores the tapped comment, so addComment sends that comment's id
                    // and author.
                    isReplyOtherPeople = true;
                    selectPostion = postion;
                    allList = item;
                    allComments = allComment;

                    if (!sellCommentPop.isShow()) {
                        sellCommentPop.showCommitPop();
                    }


                }

                @Override
                public void voiceTo(LLAllListModel.LLAllData.LLAllList inIntroData) {
                    // A new popup is built for each tap and loads its content using the item's id.
                    LLContentPopup popup = new LLContentPopup(LLNotifitActivity.this);
                    popup.loadMydata(inIntroData.getId(), inIntroData);
                    popup.showPopup();
                }
            });
        }

        // The adapter gets the list just built, so pager index, tab index and fragments index all
        // line up.
        mExamplePagerAdapter = new LLSellViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mExamplePagerAdapter);
    }

    //动态评论
    private void addComment(final int postion, String commitText, final LLAllListModel.LLAllData.LLAllList inIntroData, final LLAllListModel.LLAllData.LLAllList.LLAllComments comments) {

        // For example, replying to comment C on post P sends actionId P.id, commentId C.id and
        // createId C.userId. A plain comment sends createId P.userId and no commentId.
        Map<String, String> paramsCommit = new HashMap<>();
        paramsCommit.put("companyCode", company);
        paramsCommit.put("actionId", inIntroData.getId());

        if (isReplyOtherPeople) {
            paramsCommit.put("commentId", comments.getId());
            paramsCommit.put("createId", comments.getUserId());
        } else {
            paramsCommit.put("createId", inIntroData.getUserId());
        }
        paramsCommit.put("userId", userid);
        paramsCommit.put("content", commitText);

        //添加评论
        IRequest.post(this, "/salesaction/salesaction/addComment", paramsCommit).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {

                // Only a parsed response with isSuccess() true changes anything. Both branches
                // below store the server's comment list as it came, null included. The row at
                // postion is then redrawn in the fragment at typePotion as it stands when the
                // response arrives.
                LLStateChangeModel changeModel = GsonUtils.object(response, LLStateChangeModel.class);
                if (changeModel != null && changeModel.isSuccess()) {

                    if (changeModel.getData().getComments() != null) {
                        inIntroData.setComments(changeModel.getData().getComments());
                    } else {
                        inIntroData.setComments(null);
                    }
                    ((LLAllListFragment) fragments.get(typePotion)).changeItem(postion, inIntroData);
                }
            }

            @Override
            public void onError(String e) {
                // On failure the item is left unchanged and only a centered toast is shown.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Sends the comment id together with userid. A successful response updates and redraws the row
     * in the same way as addComment.
     */
    private void deleteComment(final int postion, final LLAllListModel.LLAllData.LLAllList inIntroData, final LLAllListModel.LLAllData.LLAllList.LLAllComments mComments) {

        Map<String, String> paramsCommit = new HashMap<>();
        paramsCommit.put("companyCode", company);
        paramsCommit.put("actionId", inIntroData.getId());
        paramsCommit.put("userId", userid);
        paramsCommit.put("commentId", mComments.getId());
        IRequest.post(this, "/salesaction/salesaction/delComment", paramsCommit).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {

                LLStateChangeModel changeModel = GsonUtils.object(response, LLStateChangeModel.class);
                if (changeModel != null && changeModel.isSuccess()) {

                    if (changeModel.getData().getComments() != null) {
                        inIntroData.setComments(changeModel.getData().getComments());
                    } else {
                        inIntroData.setComments(null);
                    }
                    ((LLAllListFragment) fragments.get(typePotion)).changeItem(postion, inIntroData);
                }
            }

            @Override
            public void onError(String e) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");

            }
        });
    }

    //请求动态详情
    private void getDetail() {
        Map<String, String> paraMaps = new HashMap<>();
        paraMaps.put("id", "");

        IRequest.post(this, "/salesaction/action/record/listV3", paraMaps).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLAllListModel sellAllModel = GsonUtils.object(response, LLAllListModel.class);

                if (sellAllModel != null) {
                    LLAllListModel.LLAllData.LLAllList inIntroData = sellAllModel.getData().getList().get(0);
                }

            }

            @Override
            public void onError(String e) {

            }
        });
    }

    private void hiddenKeyBoard(EditText commit_comment) {
        commit_comment.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(commit_comment.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Releases the player if it still exists, which also stops the progress polling.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //停止播放
        if (mediaPlayer != null) {
            closePlayVoice();
        }
    }

    /**
     * Reuses the current player or creates one if stop() cleared the field, then loads the url
     * asynchronously. Playback and polling begin only in onPrepared. An IOException shows a toast,
     * and the card is still displayed afterwards by initPlayVideoView.
     */
    private void play(String url, final Integer dution) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Reset returns the player to its idle state, and setDataSource is only accepted from
            // that state, whether the player is fresh or was already used.
            mediaPlayer.reset();// 把各项参数恢复到初始状态
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    isMyPlay = true;
                    playImageView.setImageResource(R.mipmap.sell_stop);

                    // getDuration is in milliseconds. When it reports 0, the item's duration is
                    // used instead. If that is also null, the max set in initPlayVideoView stays.
                    int time = mediaPlayer.getDuration();

                    Log.e("打印时长", "" + mediaPlayer.getDuration());

                    if (time != 0) {
                        seekBar.setMax(time);
                    } else {

                        if (dution != null) {
                            seekBar.setMax(dution);
                        }
                    }


                    // On release of the seek thumb, the bar's progress is passed to seekTo. This
                    // is the same unit as the player's position when the max came from
                    // getDuration.
                    seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {

                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            int process = seekBar.getProgress();
                            mediaPlayer.seekTo(process);
                        }
                    });
                    // Removing the callback before posting it keeps a single polling chain
                    // running.
                    handler.removeCallbacks(updateThread);
                    handler.post(updateThread);

                }
            });

            // After completion the bar, time and icon return to their start state and isMyPlay
            // becomes false, so the next icon tap calls start() again.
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
     * Created with the activity on the main thread, so updateThread runs on the UI thread and may
     * touch the views.
     */
    Handler handler = new Handler();
    /**
     * Every second this copies the player's position into the time text and the seek bar. It
     * reposts itself even when the player is null, so only removeCallbacks ends the loop.
     */
    Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                startTextView.setText(DateUtils.millSecond2time(mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(updateThread, 1000);
        }
    };

    private String formatTime(int length) {
        Date date = new Date(length);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(date);
    }

    /**
     * Changes the icon, stops the progress loop, clears the isMyPlay flag and pauses the player.
     */
    private void pause() {
        // Callers must make sure mediaPlayer is non-null, as onStop does. Only the icon is
        // null-checked here.
        if (playImageView != null) {
            playImageView.setImageResource(R.mipmap.sell_play);
        }
        handler.removeCallbacks(updateThread);
        isMyPlay = false;
        mediaPlayer.pause();
    }

    /**
     * Stops polling first, then stops and releases the player. Setting the field to null makes
     * play() create a new player next time.
     */
    private void stop() {
        handler.removeCallbacks(updateThread);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Playback pauses only if it is running, and the card stays visible. Because isMyPlay becomes
     * false, a tap on the icon resumes playback.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the player and finishes the activity, and the event is still passed on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void onRereshDown(float top) {

    }


}
