/*
 * Shows one user's profile header and an activity feed split into tabs, with a bottom audio player
 * and a comment input bar that overlay the feed. initData reads the "userId" extra, loads the
 * profile from "/salesaction/user/info", and builds one LLAllListFragment per tab title, each
 * bound to the tab strip and ViewPager. The fragments report taps back through
 * LLAllListFragmentListener: recordings play in the card player, locations open a map, customers
 * open a details page, and chat records open a web page. Comment taps store the item, position and
 * target comment in fields that the send button later reads to post an add-comment request. The
 * server's returned comment list is then pushed into the fragment that was on screen when the
 * request was sent.
 */
package com.teldeto.newitem.yingyong.sellcircle.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.teldeto.R;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.widget.CircleImageView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.LLAllListModel;
import com.teldeto.model.bean.LLStateChangeModel;
import com.teldeto.model.bean.LLUserInfoModel;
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
import com.teldeto.newitem.widget.PublicPopup;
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
 * Implements LLAllListFragmentListener so that every fragment created in initViewPager can send
 * its item clicks to this activity.
 */
public class LLSellUserInfoActivity extends BaseImmerBarActivity implements View.OnClickListener, LLAllListFragmentListener {
    //ToolBar的控件初始化
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    private RelativeLayout titleRelativeLayout;
    private TextView backTextView;
    private TextView nameTextView;
    private TextView positionTextView;
    private TextView departmentTextView;
    private TextView companyTextView;
    private CircleImageView headerImageView;

    private LinearLayout ll_input_comment;
    private EditText et_comment;
    private TextView sendTextView;
    private ImageView closeImageView;


    private LCardView cardView;
    private RelativeLayout playLayout;
    private TextView titleTextView;
    private TextView contentTextView;
    private ImageView playImageView;
    private TextView startTextView;
    private IndicatorSeekBar seekBar;
    private TextView endTextView;
    private Button closeButton;

    private ViewPager mViewPager;
    private LLSellViewPagerAdapter mExamplePagerAdapter;

    //对应fragment的item数据
    private LLAllListFragment allListFragment;


    //控制键盘操作
    private boolean isReplyOtherPeople;//是否为回复某人的评论


    //数据源
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Tab titles. There are six when PhoneUtil.isShowWeChat() returns true and five otherwise, so
     * each index after the second names a different list depending on that flag. A static field is
     * set before any instance field, so mDataList above already sees this array.
     */
    private static final String[] CHANNELS = PhoneUtil.isShowWeChat()
            ? new String[]{"全部", "电话记录", "微信记录", "现场录音", "位置记录", "客户变更"}
            : new String[]{"全部", "电话记录", "现场录音", "位置记录", "客户变更"};

    /**
     * Holds one fragment per tab, and its index equals the page index, so typePotion can be used
     * to look up the page's fragment here.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Sent as the "id" of the profile request and handed to every tab fragment so that each one
     * loads data for the same user.
     */
    public String preuserId;

    //传过来的数据
    private LLAllListModel.LLAllData.LLAllList allList;
    /**
     * The comment being replied to. Only commentToUserClick assigns it, and addComment reads it
     * only while isReplyOtherPeople is true.
     */
    private LLAllListModel.LLAllData.LLAllList.LLAllComments allComments;
    /**
     * Index of the selected page, updated in onPageSelected and 0 before any swipe. addComment and
     * deleteComment use it to choose which fragment to refresh.
     */
    private int typePotion;
    /**
     * Position of the tapped item inside the fragment's list. It is passed back to changeItem once
     * the comment request succeeds.
     */
    private int selectPostion;


    /**
     * Created in initData, then released and set to null by stop(). play() builds a new one when
     * it finds null.
     */
    private MediaPlayer mediaPlayer;
    private boolean isPlaying;
    private boolean isMyPlay;


    @Override
    protected int setContentView() {
        // Layout inflated by the base activity. All the ids looked up in initView must exist in
        // it.
        return R.layout.activity_llsell_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Every view that the later setup and callbacks use is looked up here, and the rest of the
        // class assumes these fields are non-null.
        mViewPager = findViewById(R.id.view_pager);
        appBarLayout = findViewById(R.id.appbarLayout);
        toolbar = findViewById(R.id.toolbar);
        titleRelativeLayout = findViewById(R.id.titleRelativeLayout);
        backTextView = findViewById(R.id.backTextView);
        headerImageView = findViewById(R.id.headerImageView);
        nameTextView = findViewById(R.id.nameTextView);
        positionTextView = findViewById(R.id.positionTextView);
        departmentTextView = findViewById(R.id.departmentTextView);
        companyTextView = findViewById(R.id.companyTextView);


        ll_input_comment = findViewById(R.id.ll_input_comment);
        et_comment = findViewById(R.id.et_comment);
        sendTextView = findViewById(R.id.sendTextView);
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
    }

    @Override
    protected void initData() {
        // Read first because both loadUserInfo and initViewPager depend on the user id.
        preuserId = getIntent().getStringExtra("userId");

        loadUserInfo();


        // The indicator is bound to mViewPager before initViewPager sets its adapter. Both read
        // mDataList, so the number of titles always equals the number of pages.
        initMagicIndicator();
        initViewPager();


        // The toolbar starts transparent, and the AppBarLayout offset listener in setListener
        // fades it toward white as the header collapses.
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        initWithTransParentBar();

        // A selected TextView is one that a marquee ellipsize setting will scroll, which keeps
        // long duration and location lines readable.
        contentTextView.setSelected(true);

        //设置软键盘的监听事件
        SoftKeyBoardListener.setListener(LLSellUserInfoActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                System.out.print(height);
            }

            @Override
            public void keyBoardHide(int height) {
                System.out.print(height);
                // Closing the keyboard by any means also hides the comment bar, so the bar never
                // stays open without the keyboard.
                ll_input_comment.setVisibility(View.GONE);
            }
        });


        // Created up front so the first playback has an instance to reset. Later playbacks may
        // create their own after stop() nulls this one.
        mediaPlayer = new MediaPlayer();
    }


    /**
     * 加载用户数据
     */

    private void loadUserInfo() {
        // The only query parameter is the user id taken from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("id", preuserId);
        IRequest.get(this, "/salesaction/user/info", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLUserInfoModel llUserInfoModel = GsonUtils.object(response, LLUserInfoModel.class);
                if (llUserInfoModel != null && llUserInfoModel.isSuccess()) {
                    // A null or empty head URL skips the image load, so the header view keeps
                    // whatever image the layout gave it.
                    if (llUserInfoModel.getData().getHeadUrl() != null && llUserInfoModel.getData().getHeadUrl().length() != 0) {

                        String state_url = llUserInfoModel.getData().getHeadUrl();
                        String headerUrl;
                        // A URL without "http" is treated as a server-relative path and resolved
                        // through RequestPathConfig.getImageURL. A value that already holds "http"
                        // is used unchanged.
                        if (!state_url.contains("http")) {
                            headerUrl = RequestPathConfig.getImageURL(llUserInfoModel.getData().getHeadUrl());
                        } else {
                            headerUrl = state_url;
                        }
                        // CircleCrop renders the avatar as a circle, whatever the source's aspect
                        // ratio.
                        Glide.with(LLSellUserInfoActivity.this)
                                .load(headerUrl)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(headerImageView);
                    }

                    // Each header line is hidden when its value is null or empty, so no blank rows
                    // take up space. The same rule repeats for position, department and company.
                    if (llUserInfoModel.getData().getName() != null && llUserInfoModel.getData().getName().length() != 0) {
                        nameTextView.setText(llUserInfoModel.getData().getName());
                    } else {
                        nameTextView.setVisibility(View.GONE);
                    }

                    if (llUserInfoModel.getData().getMajor() != null && llUserInfoModel.getData().getMajor().length() != 0) {
                        positionTextView.setText(llUserInfoModel.getData().getMajor());
                    } else {
                        positionTextView.setVisibility(View.GONE);
                    }

                    if (llUserInfoModel.getData().getDepartment() != null && llUserInfoModel.getData().getDepartment().length() != 0) {
                        departmentTextView.setText(llUserInfoModel.getData().getDepartment());
                    } else {
                        departmentTextView.setVisibility(View.GONE);
                    }

                    if (llUserInfoModel.getData().getCompany() != null && llUserInfoModel.getData().getCompany().length() != 0) {
                        companyTextView.setText(llUserInfoModel.getData().getCompany());
                    } else {
                        companyTextView.setVisibility(View.GONE);
                    }



                }


            }

            // Failures are ignored, so the header keeps its layout defaults.
            @Override
            public void onError(String response) {

            }
        });

    }

    /**
     * 底部播放器
     *
     * @param allList
     */
    private void initPlayVideoView(LLAllListModel.LLAllData.LLAllList allList) {
        //视频播放布局显示 赋值
        play(allList.getRecordUrl());

        // Opening any recording makes the card visible. closePlayVoice is the only code path here
        // that hides it again.
        cardView.setVisibility(View.VISIBLE);

        // This first maximum comes from the list item. The prepared callback in play() replaces it
        // with the player's duration in milliseconds, which is the unit that seekTo and
        // getCurrentPosition use.
        seekBar.setMax(allList.getDuration());
        seekBar.setProgress(0);

        contentTextView.setSelected(true);

        // The end label always comes from the item's stored duration, not from the player.
        endTextView.setText(LLAllToos.getRunTime(allList.getDuration()));
        // Only "voice" and "call" items reach this method, via playVocieClick. A voice item shows
        // its topic or a placeholder, and a call item shows the customer's name or a generic
        // title.
        if (allList.getDataType().equals("voice")) {
            if (allList.getTopic() != null && allList.getTopic().length() != 0) {
                titleTextView.setText("录音主题:" + allList.getTopic());
            } else {
                titleTextView.setText("暂无主题");
            }

        } else if (allList.getDataType().equals("call")) {
            if (allList.getCustomerName() != null && allList.getCustomerName().length() != 0) {
                titleTextView.setText(allList.getCustomerName() + "的电话录音");
            } else {
                titleTextView.setText("电话录音");
            }
        }

        String position;
        if (allList.getLocation() != null && allList.getLocation().length() != 0) {
            // The " I " separator is added only when a location exists. For example, duration text
            // "01:05" with location "Room 3" becomes "01:05 I Room 3", and without a location only
            // the duration is shown.
            position = " I " + allList.getLocation();
        } else {
            position = "";
        }
        contentTextView.setText("时长：" + LLAllToos.getRunTime(allList.getDuration()) + position);

        // The background bitmap is decoded and blurred with radius 50 every time a recording
        // opens, then set as the player card's backdrop.
        Bitmap result = BitmapFactory.decodeResource(getResources(), R.mipmap.sell_bg_white);
        Bitmap bitmap = BitmapUtils.toBlur(result, 50);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        playLayout.setBackground(drawable);







    }


    /**
     * 设置点击事件
     */
    @Override
    protected void setListener() {

        // Paging between tabs clears the comment state so that a comment never carries over to
        // another list.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                System.out.print(i);
                // hiddenKeyBoard also empties et_comment, so any half-typed comment is discarded
                // as soon as the pager scrolls.
                ll_input_comment.setVisibility(View.GONE);
                hiddenKeyBoard(et_comment);
            }

            @Override
            public void onPageSelected(int i) {
                System.out.print(i);
                // Only this callback moves typePotion, so it tracks the page the user settled on
                // rather than pages passed during a swipe.
                typePotion = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appbar, State state, int offset) {
                // The offset is zero when expanded and grows more negative as the bar collapses,
                // so its absolute value is the number of pixels scrolled.
                int alpha = Math.abs(offset);

                // The white background's alpha scales with the collapse fraction. With a scroll
                // range of 400 and an offset of -200, the rate is 0.5 and changeAlpha gives alpha
                // 127.
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, Math.abs(1.0f * offset) / appbar.getTotalScrollRange()));

                // The toolbar's own alpha falls to 0 at the halfway point and rises back to 1 at
                // full collapse. With a range of 400 the half is 200, so an offset of -100 gives
                // (200-100)/200 = 0.5, and -300 gives (300-200)/200 = 0.5. Exactly at the half
                // neither branch runs, so the previous alpha stays.
                if (alpha < appbar.getTotalScrollRange() / 2) {
                    float anInt = (appbar.getTotalScrollRange() / 2 - alpha * 1.0f) /
                            (appbar.getTotalScrollRange() / 2);
                    toolbar.setAlpha(anInt);

                } else if (alpha > appbar.getTotalScrollRange() / 2) {

                    float anInt = (alpha - appbar.getTotalScrollRange() / 2 * 1.0f) / (appbar.getTotalScrollRange() / 2);
                    toolbar.setAlpha(anInt);
                }


                if (state == State.EXPANDED) {//展开状态
                    backTextView.setBackgroundResource(R.mipmap.sell_back_white);
                } else if (state == State.COLLAPSED) {//折叠状态
                    backTextView.setBackgroundResource(R.mipmap.sell_back);
                } else {//中间状态
                    // In the in-between state, a scroll of more than 200 px shows the compact
                    // title bar with the dark back icon. Otherwise the title bar is hidden, and
                    // the transparent background overrides the white set a few lines above.
                    if (alpha > 200) {
                        backTextView.setBackgroundResource(R.mipmap.sell_back);
                        titleRelativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        titleRelativeLayout.setVisibility(View.GONE);
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                        backTextView.setBackgroundResource(R.mipmap.sell_back_white);
                    }

                }
            }
        });

        //点击顶部返回到详情
        titleRelativeLayout.setOnClickListener(v -> {
            // Tapping the compact title bar scrolls the header back to fully expanded, with
            // animation.
            appBarLayout.setExpanded(true, true);
        });

        //返回
        backTextView.setOnClickListener(v -> {
            finish();
        });


        //发送评论
        sendTextView.setOnClickListener(v -> {
            // The text watcher also disables the button when the field is empty, and this check
            // adds a toast for any tap that still gets through.
            if (et_comment.getText().length() != 0) {
                ll_input_comment.setVisibility(View.GONE);
                // addComment reads et_comment's text synchronously while it builds the request. It
                // must therefore run before hiddenKeyBoard, which clears that text.
                addComment(selectPostion, et_comment, allList, allComments);
                hiddenKeyBoard(et_comment);
            } else {
                MSToast.show(LLSellUserInfoActivity.this, "评论内容不能为空");
            }

        });


        //关闭播放器
        closeButton.setOnClickListener(v -> {
            // Releases the player as well as hiding the card. The next recording therefore starts
            // from a new MediaPlayer.
            closePlayVoice();
        });

        //播放暂停
        playImageView.setOnClickListener(v -> {

            // isMyPlay is the button's own record of play or pause. It is set false on completion,
            // and set true when the prepared callback starts playback.
            if (isMyPlay) {
                //播放状态 改为暂停
                playImageView.setImageResource(R.mipmap.sell_play);
                // Removing the progress runnable freezes the seek bar while paused, and posting it
                // again restarts the one-second update loop.
                handler.removeCallbacks(updateThread);

                mediaPlayer.pause();
            } else {
                playImageView.setImageResource(R.mipmap.sell_stop);
                handler.post(updateThread);

                mediaPlayer.start();
            }
            // Toggled after the action, so each tap alternates between pause and resume.
            isMyPlay = !isMyPlay;

        });


        // Registered here so the send button's enabled state follows the text from the first
        // keystroke.
        et_comment.addTextChangedListener(textWatcher);


    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button is enabled and shows the selected background only while the field
            // holds at least one character.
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
     * 发送评论
     *
     * @param postion
     * @param edittext
     * @param allList
     */
    private void addComment(int postion, EditText edittext, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments) {
        // Builds the add-comment form from the stored item, the reply target and the current
        // user's identity fields.
        Map<String, String> stateChangeMap = new HashMap<>();
        stateChangeMap.put("companyCode", company);
        stateChangeMap.put("actionId", allList.getId());
        // A reply sends the target comment's id and uses its author as createId. A top-level
        // comment uses the item owner as createId.
        if (isReplyOtherPeople) {
            stateChangeMap.put("commentId", allComments.getId());
            stateChangeMap.put("createId", allComments.getUserId());
        } else {
            stateChangeMap.put("createId", allList.getUserId());
        }
        stateChangeMap.put("userId", userid);
        stateChangeMap.put("content", edittext.getText().toString());
        // The fragment is captured before the request is sent. If the user changes tabs before the
        // response arrives, the update still reaches the page the comment was written on.
        final LLAllListFragment targetFragment = (LLAllListFragment) fragments.get(typePotion);

        IRequest.post(this, "/salesaction/salesaction/addComment", stateChangeMap).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLStateChangeModel llStateChangeModel = GsonUtils.object(response, LLStateChangeModel.class);
                if (llStateChangeModel != null && llStateChangeModel.isSuccess()) {
                    // The server's comment list replaces the item's comments in full, and a null
                    // list clears them. The item is then redrawn in place at its stored position.
                    if (llStateChangeModel.getData().getComments() != null) {
                        allList.setComments(llStateChangeModel.getData().getComments());
                    } else {
                        allList.setComments(null);
                    }

                    targetFragment.changeItem(postion, allList);


                }

            }

            @Override
            public void onError(String response) {
                // Only the failure is announced. Success is shown by the refreshed item.
                MSToast.show(LLSellUserInfoActivity.this, "评论发送失败");
            }
        });

    }


    /**
     * 删除评论
     */
    private void deleteComment(int postion, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments comment) {
        // The delete request names the item, the current user and the comment id to remove.
        Map<String, String> stateChangeMap = new HashMap<>();
        stateChangeMap.put("companyCode", company);
        stateChangeMap.put("actionId", allList.getId());
        stateChangeMap.put("userId", userid);
        stateChangeMap.put("commentId", comment.getId());
        // Captured before the request for the same reason as in addComment, so the result
        // refreshes the page where the long press happened.
        final LLAllListFragment targetFragment = (LLAllListFragment) fragments.get(typePotion);


        IRequest.post(this, "/salesaction/salesaction/delComment", stateChangeMap).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLStateChangeModel llStateChangeModel = GsonUtils.object(response, LLStateChangeModel.class);
                if (llStateChangeModel != null && llStateChangeModel.isSuccess()) {
                    if (llStateChangeModel.getData().getComments() != null) {
                        allList.setComments(llStateChangeModel.getData().getComments());
                    } else {
                        allList.setComments(null);
                    }

                    targetFragment.changeItem(postion, allList);

                }


            }

            // A failed delete is silent, and the item keeps its old comments.
            @Override
            public void onError(String response) {

            }
        });

    }


    /**
     * 关闭播放语音
     */
    private void closePlayVoice() {
        // Hides the card, resets the elapsed label, then stops the progress loop and releases the
        // player.
        cardView.setVisibility(View.GONE);
        startTextView.setText("00:00");
        stop();
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * 按比例设置白色的透明度
     *
     * @param color
     * @param rate
     * @return
     */
    public int changeAlpha(int color, float rate) {
        // The input color's RGB is ignored, and the result is always white with alpha equal to the
        // input's alpha times rate, truncated. Color.WHITE with rate 0.5 gives 255 * 0.5 = 127.
        final int a = (int) (Color.alpha(color) * rate);
        return Color.argb(a, 0xFF, 0xFF, 0xFF);
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The number of titles equals mDataList's size, which matches the number of
                // fragments built in initViewPager.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // Each title shows its channel text, gray when idle and near-black when selected.
                simplePagerTitleView.setText(mDataList.get(index));

                simplePagerTitleView.setNormalColor(Color.parseColor("#A3A3A3"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                // Tapping a title moves the pager to that index, and onPageSelected then updates
                // typePotion.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY with a line width of 8 dp draws a short fixed-width bar under the
                // selected title instead of one stretched to the title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
        // Binding lets pager scrolls move the indicator. Together with the title click listener,
        // the two stay in sync.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    private void initViewPager() {


        // One fragment per title. selectType is the tab index, which picks the list each fragment
        // loads, and every fragment gets the same user id, selectFrom 1 and this activity as its
        // listener.
        for (int i = 0; i < mDataList.size(); i++) {
            allListFragment = new LLAllListFragment();
            allListFragment.selectType = i;//设置tab选中位置，获取不同数据
            allListFragment.preuserId = preuserId;
            allListFragment.selectFrom = 1;
            fragments.add(allListFragment);
            //监听
            allListFragment.setFragmentListener(this);
        }
        mExamplePagerAdapter = new LLSellViewPagerAdapter(getSupportFragmentManager(), fragments);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mExamplePagerAdapter);


    }


    /**
     * 点击跳转到客户详情
     *
     * @param allList
     */
    @Override
    public void companyOnItemClick(LLAllListModel.LLAllData.LLAllList allList) {
        // Opening the customer page needs a customer id. Items without one only show a toast.
        if (allList.getCustomerId() != null && allList.getCustomerId().length() != 0) {
            CustomerModel customer = new CustomerModel();
            customer.setCustomerName(allList.getCustomerName());
            customer.setCompany(allList.getCustomerCompany());
            customer.setPosition("");
            customer.setPlanCustomerId(allList.getCustomerId());
            // The same customer id is used as both the model id and planCustomerId. The customer's
            // position is sent as an empty string.
            customer.setId(allList.getCustomerId());


            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);

            bundle.putString("poolId", "");
            bundle.putParcelable("data", customer);
            UIAppManager.start(this, TaskDetailsActivity.class, bundle);
        } else {
            MSToast.show(LLSellUserInfoActivity.this, "当前手机号码没有保存为客户，无法查看客户信息！");
        }
    }

    /**
     * 点击播放的播放或者跳转
     *
     * @param selectFrom
     * @param allList
     */
    @Override
    public void playVocieClick(Boolean selectFrom, LLAllListModel.LLAllData.LLAllList allList) {
        // Any open comment input is closed, and its text cleared, before the tapped item is
        // handled.
        ll_input_comment.setVisibility(View.GONE);
        hiddenKeyBoard(et_comment);


        ll_input_comment.setVisibility(View.GONE);
        hiddenKeyBoard(et_comment);
        //点击播放的播放或者跳转
        if (allList.getDataType().equals("voice") || allList.getDataType().equals("call")) {
            //录音或电话
            if (allList.getRecordUrl() != null && allList.getRecordUrl().length() != 0) {
                //根据URL 播放录音
                initPlayVideoView(allList);
            } else {
                MSToast.show(this, "电话未接通，无录音内容");
            }


        } else if (allList.getDataType().equals("location")) {
            //位置
            if (allList.getLatitude() != null && allList.getLongitude() != null && allList.getLatitude().length() != 0 && allList.getLongitude().length() != 0) {
                Bundle bundle = new Bundle();
                bundle.putString("longitude", allList.getLongitude());
                bundle.putString("latitude", allList.getLatitude());
                bundle.putString("map_userid", allList.getUserId());
                // Location types 1 and 2 take their texts from location and companyAddress, while
                // type 3 takes them from outLocation and buildName. Any other type sends neither
                // "location" nor "address".
                if (allList.getLocationType() == 1 || allList.getLocationType() == 2) {
                    String address = allList.getLocation();
                    String shortName = allList.getCompanyAddress();
                    bundle.putString("location", address);
                    bundle.putString("address", shortName);
                } else if (allList.getLocationType() == 3) {
                    String shortName = allList.getBuildName();
                    String address = allList.getOutLocation();
                    bundle.putString("address", shortName);
                    bundle.putString("location", address);
                }

                // The map page also receives the item's time, coordinates and owner id.
                bundle.putString("time", allList.getTime());
                UIAppManager.start(this, LLMapActivity.class, bundle);
            } else {
                MSToast.show(this, "定位信息缺失，不能进行定位");
            }


        } else if (allList.getDataType().equals("wechat")) {
            //微信
            String location = RequestPathConfig.getWetChatUrl() + "?wechatId=" + Uri.encode(String.valueOf(allList.getWechatId())) + "&friendId=" + Uri.encode(String.valueOf(allList.getTalker())) + "&start=" + Uri.encode(String.valueOf(allList.getStartTime())) + "&end=" + Uri.encode(String.valueOf(allList.getEndTime())) + "&sensitiveWords=" + Uri.encode(String.valueOf(allList.getSensitiveWord())) + "&token=" + Uri.encode(String.valueOf(token)) + "&userId=" + Uri.encode(String.valueOf(userid));
            Bundle bundle = new Bundle();
            bundle.putString("fileUrl", location);
            bundle.putString("title", "聊天记录");

            // The built URL is opened in U_VoiceH5Activity with a fixed page title.
            UIAppManager.start(this, U_VoiceH5Activity.class, bundle);
        }
    }

    @Override
    public void likeClick(int selectFrom, LLAllListModel.LLAllData.LLAllList allList) {

    }

    /**
     * isReplyOtherPeople is cleared before showKeyBoard, which reads the flag to choose the hint.
     */
    @Override
    public void commentClick(int selectPostion, LLAllListModel.LLAllData.LLAllList allList) {
        //评论点击 显示输入框 评论
        isReplyOtherPeople = false;
        //控制键盘弹出收起
        ll_input_comment.setVisibility(View.VISIBLE);
        showKeyBoard(et_comment);
        this.selectPostion = selectPostion;
        // Stored for the send button, which passes selectPostion and allList to addComment.
        this.allList = allList;
    }

    @Override
    public void userInfoClick(LLAllListModel.LLAllData.LLAllList allList) {

    }

    @Override
    public void hiddenKeyboard() {
        // Lets a fragment close the comment bar. Any typed text is cleared along with the
        // keyboard.
        ll_input_comment.setVisibility(View.GONE);
        hiddenKeyBoard(et_comment);
    }

    /**
     * 长按删除
     *
     * @param selectPostion
     * @param allList
     */
    @Override
    public void longPressClick(int selectPostion, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments) {

        // Only comments whose author id equals the current userid can be deleted. Any other
        // comment only shows a toast.
        if (allComments.getUserId().equals(userid)) {
            new PublicPopup(this)
                    .setTitle("提示")
                    .setContent("是否删除该评论？")
                    .setListner(new PublicPopup.DialogClickListner() {
                        @Override
                        public void dialogItemSuccessClick() {
                            // The delete request is sent only after the confirmation dialog is
                            // accepted.
                            deleteComment(selectPostion, allList, allComments);
                        }

                        @Override
                        public void dialogItemCancleClick() {

                        }
                    }).showPublicPop();


        } else {
            MSToast.show(this, "不能删除非自己的评论");
        }
    }

    /**
     * 回复某人点击
     *
     * @param selectPostion
     * @param allList
     */
    @Override
    public void commentToUserClick(int selectPostion, LLAllListModel.LLAllData.LLAllList allList, LLAllListModel.LLAllData.LLAllList.LLAllComments allComments) {
        //评论点击 显示输入框 回复某人评论
        isReplyOtherPeople = true;
        //控制键盘弹出收起
        ll_input_comment.setVisibility(View.VISIBLE);
        showKeyBoard(et_comment);
        // Stored for the send button. With isReplyOtherPeople true, addComment sends this
        // comment's id and author.
        this.selectPostion = selectPostion;
        this.allList = allList;
        this.allComments = allComments;
    }

    @Override
    public void voiceTo(LLAllListModel.LLAllData.LLAllList allList) {
        //点击电话或现场录音转写

        LLContentPopup llContentPopup = new LLContentPopup(this);
        // The popup is loaded with the item's id and the item itself before it is shown.
        llContentPopup.loadMydata(allList.getId(), allList);

        llContentPopup.showPopup();

    }


    //弹出键盘
    private void showKeyBoard(EditText edittext) {
        // The hint names the target comment's author only in reply mode. Otherwise it shows the
        // generic prompt.
        if (isReplyOtherPeople) {
            edittext.setHint("回复" + allComments.getUsername());
        } else {
            edittext.setHint("请输入评论");
        }


        //其中edittext为要显示软键盘的View控件，必须是可输入的EditText等控件
        //设置可获得焦点
        edittext.setFocusable(true);
        edittext.setFocusableInTouchMode(true);
        //请求获得焦点
        edittext.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to open even though the bar was only just made
        // visible.
        inputManager.showSoftInput(edittext, InputMethodManager.SHOW_FORCED);

        //用runnable包裹editText.requestFocus()，延迟一下再请求焦点
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                edittext.requestFocus();
            }
        };
        handler.postDelayed(runnable, 1000);

    }

    private void hiddenKeyBoard(EditText edittext) {
        // Clearing the text here means every hide discards the draft. Callers that need the text
        // must read it before calling this.
        edittext.setText("");
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is skipped when the input method manager reports it is not active.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(edittext.getApplicationWindowToken(), 0);
        }
    }


    /**
     * 通过Shader方式得到圆形图片
     *
     * @param bitmapSrc   原图
     * @param dst_w       生成图片的宽度
     * @param dst_h       生成图片的高度
     * @param strokeWidth 描边宽度
     * @return
     */
    public static Bitmap getCircleBitmapByShader(Bitmap bitmapSrc, int dst_w, int dst_h, int strokeWidth) {
        // A null source returns null. Each axis is scaled on its own, so the source is stretched
        // to fill dst_w by dst_h before it is clipped to a circle.
        if (bitmapSrc == null) return null;
        int width = bitmapSrc.getWidth();
        int height = bitmapSrc.getHeight();

        Matrix matrix = new Matrix();
        float sx = dst_w * 1.0f / width;
        float sy = dst_h * 1.0f / height;

        matrix.setScale(sx, sy);
        Bitmap dstbmp = Bitmap.createBitmap(dst_w, dst_h, Bitmap.Config.ARGB_8888);
        int radius;
        // The radius is half the smaller side. A 100x80 target gives a radius of 40, centered at
        // (50, 40).
        if (dst_h > dst_w) {
            radius = dst_w / 2;
        } else {
            radius = dst_h / 2;
        }
        Canvas canvas = new Canvas(dstbmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader = new BitmapShader(bitmapSrc, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The image circle is shrunk by the stroke width. With a stroke of 2, the 100x80 example
        // draws a circle of radius 38.
        canvas.drawCircle(dst_w / 2, dst_h / 2, radius - strokeWidth, paint);
        if (strokeWidth > 0) {
            Paint paint_stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint_stroke.setColor(Color.WHITE);
            paint_stroke.setStyle(Paint.Style.STROKE);
            paint_stroke.setStrokeWidth(strokeWidth);
            // The white ring is drawn on the same radius-38 circle. A stroke is centered on its
            // path, so a width of 2 covers radii 37 to 39.
            canvas.drawCircle(dst_w / 2, dst_h / 2, radius - strokeWidth, paint_stroke);

        }
        return dstbmp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player if one still exists when the activity is destroyed.
        if (mediaPlayer != null) {
            closePlayVoice();
        }
    }

    private void play(String url) {
        // 重置多媒体
        try {
            // stop() leaves the field null, so a recording opened after the card was closed gets a
            // new player here.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Resetting returns a reused player to the idle state, which setDataSource requires
            // before a new source is loaded.
            mediaPlayer.reset();
            // 设置多媒体数据源
            mediaPlayer.setDataSource(url);
            // 异步缓冲
            mediaPlayer.prepareAsync();
            // Once buffering finishes, playback starts, the seek bar range is set to the real
            // duration in milliseconds, and the progress loop begins.
            mediaPlayer.setOnPreparedListener((mMediaPlayer) -> {
                seekBar.setMax(mMediaPlayer.getDuration());
                // 开始播放(播放准备，设置了OnPreparedListener)
                mMediaPlayer.start();
                isMyPlay = true;
                playImageView.setImageResource(R.mipmap.sell_stop);

                seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onSeeking(SeekParams seekParams) {

                    }

                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                        // Seeking happens only when the drag ends, so dragging does not move
                        // playback until the finger lifts.
                        mMediaPlayer.seekTo(seekBar.getProgress());
                    }
                });
                handler.post(updateThread);
            });

            // At the end the loop stops, the UI resets to the start, and isMyPlay is cleared, so
            // the next tap on the button calls start again.
            mediaPlayer.setOnCompletionListener((MediaPlayer mp) -> {
                handler.removeCallbacks(updateThread);
                seekBar.setProgress(0);
                startTextView.setText("00:00");
                playImageView.setImageResource(R.mipmap.sell_play);
                isMyPlay = false;
            });

        } catch (IOException e) {
            // IOException comes from setDataSource. It only shows a toast, and the card stays
            // visible with its earlier labels.
            e.printStackTrace();
            MSToast.show(LLSellUserInfoActivity.this, "录音加载失败");
        }
    }

    /**
     * 更新播放进度
     */
    Handler handler = new Handler();

    /**
     * Each run reposts itself with a one-second delay, so the loop continues until removeCallbacks
     * is called on pause, completion, the play-button toggle or stop().
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            // 获得歌曲现在播放位置并设置成播放进度条的值
            if (mediaPlayer != null) {
                // The 300 ms offset pushes the label over the next second a little early. A
                // position of 59,800 ms becomes 60,100 ms, so it shows "01:00" rather than
                // "00:59".
                startTextView.setText(formatTime(mediaPlayer.getCurrentPosition() + 300));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            // 每次延迟1000毫秒再启动线程
            handler.postDelayed(updateThread, 1000);
        }
    };

    //转时间
    private String formatTime(int time) {
        // The milliseconds are treated as a time since the epoch and formatted in UTC as minutes
        // and seconds. Past one hour the value wraps: 3,725,000 ms shows as "02:05".
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }


    /**
     * Used by onStop. Unlike the play-button toggle, it also resets isMyPlay, so the next tap
     * resumes playback.
     */
    private void pause() {
        if (playImageView != null) playImageView.setImageResource(R.mipmap.sell_play);
        handler.removeCallbacks(updateThread);
        isMyPlay = false;
        mediaPlayer.pause();

    }

    /**
     * Stops and releases the player and drops the reference, so any later playback goes through
     * play() to create a new one.
     */
    private void stop() {
        handler.removeCallbacks(updateThread);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();    //MediaPlayer对象不再使用，释放资源
            mediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is paused only when actually playing, and the player stays prepared so it can
        // resume.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        }
    }


    /**
     * 添加按返回键监听
     *
     * @param keyCode
     * @param event
     * @return
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player is released before the activity finishes. The key event is still passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
