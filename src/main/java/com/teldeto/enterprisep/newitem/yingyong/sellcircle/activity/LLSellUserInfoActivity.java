/*
 * Shows one user's profile header and, below it, a tabbed list of that user's activity records,
 * with an in-page audio card and comment handling. initData reads the userId extra, loads the
 * profile over HTTP, builds one LLAllListFragment per tab title and ties the title indicator to
 * the ViewPager. The fragments report clicks back through the LLAllListFragmentListener methods.
 * These either open other activities, fill the audio card, or store the item, position and comment
 * in fields that the comment popup's submit callback reads later. Add and delete responses replace
 * the item's comments and refresh it in the fragment of the tab that was current when the request
 * was sent, while one shared MediaPlayer is reset, released and recreated across play, stop,
 * onStop and onDestroy.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.activity;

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
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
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
import com.teldeto.enterprisep.common.widget.CircleImageView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAllListModel;
import com.teldeto.enterprisep.model.bean.LLStateChangeModel;
import com.teldeto.enterprisep.model.bean.LLUserInfoModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.mylibrary.magicindicator.MagicIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.ViewPagerHelper;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.activity.App1BarStateChangeListener;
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
 * Acts as the listener for every tab fragment, so each callback below receives the fragment's item
 * and, where needed, its position. onClick, hiddenKeyboard, userInfoClick and likeClick are left
 * empty.
 */
public class LLSellUserInfoActivity extends BaseImmerBarActivity implements View.OnClickListener, LLAllListFragmentListener {

    /**
     * Fixed-size list backed by CHANNELS. Its size sets both the number of indicator titles and
     * the number of fragments, so tab index i and fragments.get(i) refer to the same page.
     */
    private final List<String> mDataList = Arrays.asList(CHANNELS);
    private ViewPager mViewPager;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    private RelativeLayout titleRelativeLayout;
    private LLSellViewPagerAdapter mExamplePagerAdapter;
    private TextView backTextView,nameTextView,positionTextView,departmentTextView,companyTextView;
    private CircleImageView headerImageView;
    private LLAllListFragment allListFragment;
    private LCardView cardView;
    private RelativeLayout playLayout;
    private TextView titleTextView,contentTextView,startTextView,endTextView;
    private ImageView playImageView,closeImageView;
    private IndicatorSeekBar seekBar;
    private Button closeButton;
    private MediaPlayer mediaPlayer;
    /**
     * isMyPlay tracks whether playback is running. It is set true when preparation finishes, false
     * on completion or pause, and flipped by the play button.
     */
    private boolean isMyPlay,isPlaying;
    /**
     * selectPostion is the item position captured when the comment box was last opened. typePotion
     * is the ViewPager page last reported as selected and starts at 0.
     */
    private int selectPostion,typePotion;
    /**
     * One popup serves every comment. Its submit callback reads selectPostion, allList and
     * allComments at submit time, so those fields must be set before showCommitPop.
     */
    private SellCommentPop sellCommentPop;
    private LLAllListModel.LLAllData.LLAllList allList;
    private LLAllListModel.LLAllData.LLAllList.LLAllComments allComments;
    /**
     * True means a reply to a specific comment, false a comment on the item itself. addComment
     * chooses the commentId/createId pair from it.
     */
    private boolean isReplyOtherPeople;

    /**
     * Evaluated once when the class loads, and isHiddenWeChatText takes precedence over
     * isShowWeChat. When isHiddenWeChatText is true, or both are false, there are five titles.
     * Only isShowWeChat on its own gives six, inserting one title at index 2 so the later titles
     * shift by one; each index becomes a fragment's selectType.
     */
    private static final String[] CHANNELS = PhoneUtil.isHiddenWeChatText() ? new String[]{"全部", "电话记录", "现场录音", "位置记录", "客户变更"} : PhoneUtil.isShowWeChat() ? new String[]{"全部", "电话记录", "微信记录", "现场录音", "位置记录", "客户变更"} : new String[]{"全部", "电话记录", "现场录音", "位置记录", "客户变更"};
    /**
     * Holds the tab fragments in title order. initViewPager fills it once, and addComment and
     * deleteComment read it by tab index.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setContentView() {
        // Resets any earlier ImmersionBar setup for this window and turns on its keyboard handling
        // before the layout id is returned.
        ImmersionBar.with(this).reset().keyboardEnable(true).init();
        return R.layout.activity_llsell_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewPager = (ViewPager)findViewById(R.id.view_pager);
        appBarLayout=(AppBarLayout)findViewById(R.id.appbarLayout);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        titleRelativeLayout = (RelativeLayout)findViewById(R.id.titleRelativeLayout);
        backTextView=(TextView)findViewById(R.id.backTextView);
        headerImageView = (CircleImageView)findViewById(R.id.headerImageView);
        nameTextView=(TextView)findViewById(R.id.nameTextView);
        positionTextView=(TextView)findViewById(R.id.positionTextView);
        departmentTextView=(TextView)findViewById(R.id.departmentTextView);
        companyTextView=(TextView)findViewById(R.id.companyTextView);
        closeImageView=(ImageView)findViewById(R.id.closeImageView);
        cardView=(LCardView)findViewById(R.id.cardView);
        playLayout=(RelativeLayout)findViewById(R.id.playLayout);
        titleTextView=(TextView)findViewById(R.id.titleTextView);
        contentTextView=(TextView)findViewById(R.id.contentTextView);
        playImageView=(ImageView)findViewById(R.id.playImageView);
        startTextView=(TextView)findViewById(R.id.startTextView);
        seekBar=(IndicatorSeekBar)findViewById(R.id.seekBar);
        endTextView=(TextView)findViewById(R.id.endTextView);
        closeButton=(Button)findViewById(R.id.closeButton);
    }

    public String preuserId;
    @Override
    protected void initData() {
        // Must be read before loadUserInfo and initViewPager, because both pass it on: as the
        // request id and as every fragment's preuserId.
        preuserId = this.getIntent().getStringExtra("userId");
        loadUserInfo();

        initMagicIndicator();
        initViewPager();
        // The toolbar starts fully transparent; the AppBarLayout offset listener later raises its
        // white alpha as the header collapses.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        contentTextView.setSelected(true);

        // The popup only hands back the typed text. Which item and which comment it answers come
        // from the fields set by commentClick or commentToUserClick.
        sellCommentPop=new SellCommentPop(this);
        sellCommentPop.setAddCommitListener(new SellCommentPop.AddCommitListener() {
            @Override
            public void addCommentText(String commitStr) {
                addComment(selectPostion,commitStr,allList,allComments);
            }
        });
        // Provides an initial player for the first recording. stop() releases and nulls it, and
        // play() creates a new one when the field is null.
        mediaPlayer=new MediaPlayer();
    }

    /**
     * 查询用户信息
     */
    private void loadUserInfo(){
        Map<String,String> params= new HashMap<>();
        params.put("id",preuserId);
        // A null parse result is ignored silently, an unsuccessful result shows the server's
        // message, and a network error shows a fixed toast while the header keeps its layout
        // defaults.
        IRequest.get(this, "/salesaction/user/info",params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLUserInfoModel llUserInfoModel= GsonUtils.object(response, LLUserInfoModel.class);
                if(llUserInfoModel!=null){
                    if(llUserInfoModel.isSuccess()) {
                        if(llUserInfoModel.getData().getHeadUrl()!=null&&llUserInfoModel.getData().getHeadUrl().length()!=0){
                            // A head URL that contains "http" anywhere is used as it is. Any other
                            // value is treated as a relative path and expanded through
                            // RequestPathConfig.getImageURL. A null or empty head URL skips
                            // loading and leaves the layout's image.
                            String mHeadUrl = llUserInfoModel.getData().getHeadUrl().contains("http")
                                    ?llUserInfoModel.getData().getHeadUrl()
                                    :RequestPathConfig.getImageURL(llUserInfoModel.getData().getHeadUrl());
                            Glide.with(LLSellUserInfoActivity.this)
                                    .load(mHeadUrl)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(headerImageView);
                        }

                        // Name, position, department and company all follow the same rule.
                        // Non-empty text is shown, while null or empty hides the view with GONE so
                        // the header closes the gap.
                        if(llUserInfoModel.getData().getName()!=null&&llUserInfoModel.getData().getName().length()!=0){
                            nameTextView.setText(llUserInfoModel.getData().getName());
                        }else {
                            nameTextView.setVisibility(View.GONE);
                        }
                        if(llUserInfoModel.getData().getMajor()!=null&&llUserInfoModel.getData().getMajor().length()!=0){
                            positionTextView.setText(llUserInfoModel.getData().getMajor());
                        }else {
                            positionTextView.setVisibility(View.GONE);
                        }
                        if(llUserInfoModel.getData().getDepartment()!=null&&llUserInfoModel.getData().getDepartment().length()!=0){
                            departmentTextView.setText(llUserInfoModel.getData().getDepartment());
                        }else {
                            departmentTextView.setVisibility(View.GONE);
                        }
                        if(llUserInfoModel.getData().getCompany()!=null&&llUserInfoModel.getData().getCompany().length()!=0){
                            companyTextView.setText(llUserInfoModel.getData().getCompany());
                        }else {
                            companyTextView.setVisibility(View.GONE);
                        }

                    }
                    else {
                        MSToast.showCenter(llUserInfoModel.getMessage());
                    }
                }
            }
            @Override
            public void onError(String errorMessage) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    /**
     * 播放语音内容的卡片
     * @param list
     */
    private void initPlayVideoView(LLAllListModel.LLAllData.LLAllList list) {

        // play only starts asynchronous loading. The card is filled in meanwhile, and the seek bar
        // maximum may be replaced once the player is prepared.
        String url=list.getRecordUrl();
        play(url,list.getDuration());

        cardView.setVisibility(View.VISIBLE);
        // Provisional maximum taken from the item's duration. onPrepared overrides it with the
        // player's own duration when that is non-zero.
        seekBar.setMax(list.getDuration());
        seekBar.setProgress(0);

        contentTextView.setSelected(true);

        // The end label formats the item's duration through LLAllToos.getRunTime, independently of
        // the duration the player reports later.
        endTextView.setText(LLAllToos.getRunTime(list.getDuration()));

        // Only "voice" and "call" set the title; any other type keeps whatever title the card
        // showed before. playVocieClick calls this method only for those two types.
        if(list.getDataType().equals("voice")){
            // A missing or empty topic shows a placeholder.
            if(list.getTopic()!=null&&list.getTopic().length()!=0){
                titleTextView.setText("录音主题:"+list.getTopic());
            }else {
                titleTextView.setText("暂无主题");
            }
        }else if(list.getDataType().equals("call")){
            // A non-empty customer name is prefixed to the recording label with "的", for example
            // "X" gives "X的电话录音". Without a name the plain label stays.
            String customerName="电话录音";
            if(list.getCustomerName()!=null&& list.getCustomerName().length()!=0){
                customerName=list.getCustomerName()+"的"+customerName;
            }
            titleTextView.setText(customerName);
        }
        // The location part is added only when present, after " I " as a separator.
        String location="";
        if(list.getLocation()!=null&&list.getLocation().length()!=0){
            location=" I "+list.getLocation();
        }

        contentTextView.setText("时长："+LLAllToos.getRunTime(list.getDuration())+location);

        // Each time a recording opens, the card background is rebuilt as a blurred copy of
        // sell_bg_white, with 50 passed as the BitmapUtils.toBlur argument.
        Bitmap  bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sell_bg_white);
        playLayout.setBackground(new BitmapDrawable((getResources()),BitmapUtils.toBlur(bitmap,50)));
    }

    @Override
    protected void setListener(){
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                System.out.print(i);
            }

            @Override
            public void onPageSelected(int position) {
                System.out.print(position);
                // Records the visible tab so that comment requests refresh the fragment shown on
                // screen. The print calls only write to standard output.
                LLSellUserInfoActivity.this.typePotion = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        appBarLayout.addOnOffsetChangedListener(new App1BarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // verticalOffset is zero when the bar is expanded and negative as it collapses, so
                // its absolute value is the distance collapsed.
                int i = Math.abs(verticalOffset);
                // The toolbar's white background grows linearly with collapse. Example: with a
                // scroll range of 400 and an offset of -200 the fraction is 0.5, and changeAlpha
                // gives alpha 127.
                toolbar.setBackgroundColor(LLSellUserInfoActivity.this.changeAlpha(Color.WHITE,Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Toolbar alpha falls from 1 to 0 over the first half of the range and climbs back
                // to 1 over the second half. With range 400 (half 200), i=100 gives (200-100)/200
                // = 0.5 and i=300 gives (300-200)/200 = 0.5. At exactly i=200 neither branch runs,
                // so alpha keeps its last value. Half uses integer division, so a range of 401
                // also gives 200.
                if(i<appBarLayout.getTotalScrollRange()/2){
                    float v= (appBarLayout.getTotalScrollRange()/2-i*1.0f)/(appBarLayout.getTotalScrollRange()/2);
                    toolbar.setAlpha(v);
                }else if(i>appBarLayout.getTotalScrollRange()/2){
                    float v1= (i-appBarLayout.getTotalScrollRange()/2)*1.0f/(appBarLayout.getTotalScrollRange()/2);
                    toolbar.setAlpha(v1);
                }
                // Fully expanded shows the white back icon and fully collapsed the dark one. In
                // between, a collapse distance over 200 pixels shows the title bar with the dark
                // icon. Otherwise the title bar is hidden and the toolbar background set above is
                // overwritten with transparent.
                if (state == State.EXPANDED) {
                    backTextView.setBackgroundResource(R.mipmap.sell_back_white);
                } else if (state == State.COLLAPSED) {
                    backTextView.setBackgroundResource(R.mipmap.sell_back);
                } else {
                    if(i>200){
                        backTextView.setBackgroundResource(R.mipmap.sell_back);
                        titleRelativeLayout.setVisibility(View.VISIBLE);
                    }else {
                        titleRelativeLayout.setVisibility(View.GONE);
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                        backTextView.setBackgroundResource(R.mipmap.sell_back_white);
                    }

                }
            }
        });
        titleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the title bar animates the header back to fully expanded.
                appBarLayout.setExpanded(true,true);
            }
        });
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePlayVoice();
            }
        });

        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles playback on the already prepared player without preparing it again.
                // Pausing removes the ticker before pausing, resuming posts it before starting,
                // and the icon swaps between sell_play and sell_stop.
                if(isMyPlay){
                    //图片为播放

                    playImageView.setImageResource(R.mipmap.sell_play);
                    handler.removeCallbacks(updateThread);
                    mediaPlayer.pause();

                }else {
                    //图片为暂停播放
                    playImageView.setImageResource(R.mipmap.sell_stop);
                    handler.post(updateThread);
                    mediaPlayer.start();
                }
                isMyPlay=!isMyPlay;

            }
        });
    }

    /**
     * 添加评论
     * @param postion
     * @param content
     * @param list
     * @param comments
     */
    private void addComment(int postion, String content, LLAllListModel.LLAllData.LLAllList list,LLAllListModel.LLAllData.LLAllList.LLAllComments comments){
        // company and userid identify the acting side in both the add and delete requests.
        Map<String,String> params= new HashMap<>();
        params.put("companyCode",company);
        params.put("actionId",list.getId());
        // A reply sends the target comment's id and uses that comment's author as createId. A
        // top-level comment sends no commentId and uses the item's author as createId.
        if(isReplyOtherPeople){
            params.put("commentId",comments.getId());
            params.put("createId",comments.getUserId());
        }else {
            params.put("createId",list.getUserId());
        }
        params.put("userId",userid);
        params.put("content",content);
        // Captured now so that a tab change while the request is running still refreshes the
        // fragment that was visible when the comment was sent.
        int tabIndex = typePotion;
        IRequest.post(this,"/salesaction/salesaction/addComment",params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLStateChangeModel llAllListDetailsModel= GsonUtils.object(response, LLStateChangeModel.class);
                if(llAllListDetailsModel!=null){
                    if(llAllListDetailsModel.isSuccess()) {
                        if(llAllListDetailsModel.getData().getComments()!=null){
                            list.setComments(llAllListDetailsModel.getData().getComments());
                        }else {
                            list.setComments(null);
                        }
                        // The server returns the item's whole comment list, which replaces the
                        // local one (null when absent). Only the fragment of the tab selected when
                        // the comment was sent is refreshed, at the position captured when the
                        // comment box opened.
                        LLAllListFragment vfragment = (LLAllListFragment) fragments.get(tabIndex);
                        vfragment.changeItem(postion,list);

                    }
                }
            }
            @Override
            public void onError(String errorMessage) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * Works like addComment, without the reply branch. The server returns the item's remaining
     * comments, which replace the local list (null when absent) before the item at postion is
     * redrawn in the tab captured at request time. Only reached after longPressClick has checked
     * the comment's author and the user has confirmed.
     */
    private void deleteComment(int postion, LLAllListModel.LLAllData.LLAllList list,LLAllListModel.LLAllData.LLAllList.LLAllComments comments){
        Map<String,String> params= new HashMap<>();
        params.put("companyCode",company);
        params.put("actionId",list.getId());
        params.put("userId",userid);
        params.put("commentId",comments.getId());


        int tabIndex = typePotion;
        IRequest.post(this,"/salesaction/salesaction/delComment",params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LLStateChangeModel llAllListDetailsModel= GsonUtils.object(response, LLStateChangeModel.class);
                if(llAllListDetailsModel!=null){
                    if(llAllListDetailsModel.isSuccess()) {
                        if(llAllListDetailsModel.getData().getComments()!=null){
                            list.setComments(llAllListDetailsModel.getData().getComments());
                        }else {
                            list.setComments(null);
                        }
                        LLAllListFragment vfragment = (LLAllListFragment) fragments.get(tabIndex);
                        vfragment.changeItem(postion,list);

                    }
                }
            }
            @Override
            public void onError(String errorMessage) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * 关闭播放
     */
    private void closePlayVoice() {
        // Hides the card and resets the elapsed label. stop then releases the player, so the next
        // recording starts on a fresh MediaPlayer.
        cardView.setVisibility(View.GONE);
        startTextView.setText("00:00");
        stop();
    }

    /**
     * 按比例改变透明度，返回白色
     * @param color
     * @param fraction
     * @return
     */
    public int changeAlpha(int color, float fraction) {
        // Only the input color's alpha is used, scaled by fraction, and the RGB part is always
        // white. Example: Color.WHITE (alpha 255) with fraction 0.3 gives (int) 76.5 = 76, so the
        // result is argb(76, 255, 255, 255).
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }


    /**
     * 设置顶部导航指示器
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
                // Each title is a ColorFlipPagerTitleView with a grey normal color and a
                // near-black selected color. Tapping a title moves the ViewPager to that index.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A3A3A3"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                // The indicator is a short rounded bar, 8 dp wide and 4 dp tall with 3 dp corners,
                // drawn in a single blue.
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
        // Binding keeps the indicator and the pager in step, so swipes move the indicator while
        // title taps reach the pager through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    /**
     * 设置ViewPager
     */
    private void initViewPager() {
        // Creates one fragment per title and gives it its title index as selectType, preuserId,
        // selectFrom fixed at 1, and this activity as listener. After the loop, allListFragment
        // holds the last fragment.
        for (int i = 0; i < mDataList.size(); i++) {
            allListFragment = new LLAllListFragment();
            allListFragment.selectType = i;
            allListFragment.preuserId = preuserId;
            allListFragment.selectFrom = 1;
            fragments.add(allListFragment);
            allListFragment.setFragmentListener(this);
        }
        mExamplePagerAdapter = new LLSellViewPagerAdapter(getSupportFragmentManager(), fragments);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        // 为ViewPager设置适配器
        mViewPager.setAdapter(mExamplePagerAdapter);


    }


    /**
     * 点击跳转客户详情
     */
    @Override
    public void companyOnItemClick(LLAllListModel.LLAllData.LLAllList list) {
        // Opens contact details only when the record has a non-empty customer id. The bundle
        // carries the customer phone, the record id, a fixed selltype marker and the customer id.
        if(list.getCustomerId()!=null&&list.getCustomerId().length()!=0){
            Bundle bundle_contacs = new Bundle();
            bundle_contacs.putString("number",list.getCustomerPhone());
            bundle_contacs.putString("id", list.getId());
            bundle_contacs.putString("selltype","sellCirle");
            bundle_contacs.putString("customerId", list.getCustomerId());
            UIAppManager.start(this, PContactsDetailsActivity.class, bundle_contacs);
        }else {
            MSToast.show(this,"当前手机号码没有保存为客户，无法查看客户信息！");
        }
    }


    /**
     * 点击播放声音按钮
     * @param isPlay
     * @param list
     */
    @Override
    public void playVocieClick(Boolean isPlay, LLAllListModel.LLAllData.LLAllList list) {
        // Dispatches on dataType. "voice" and "call" open the audio card if a record URL exists,
        // "location" opens LLMapActivity, and "wechat" opens U_VoiceH5Activity with a built URL.
        // Any other type does nothing.
        if(list.getDataType().equals("voice")||list.getDataType().equals("call")){
            if(list.getRecordUrl()==null||list.getRecordUrl().length()==0){
                MSToast.show(this,"电话未接通，无录音内容");
            }else {
                initPlayVideoView(list);
            }
        }else if(list.getDataType().equals("location")) {
            // Both coordinates must be non-null and non-empty; otherwise a toast is shown instead
            // of the map.
            if(list.getLatitude()==null||list.getLongitude()==null||list.getLatitude().length()==0||list.getLongitude().length()==0){
                MSToast.show(this,"定位信息缺失，不能进行定位");
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("longitude", list.getLongitude());
                bundle.putString("latitude", list.getLatitude());
                bundle.putString("map_userid", list.getUserId());
                // locationType 1 or 2 sends the item's location and company address. Type 3 sends
                // the building name as address and the outside location as location. Any other
                // value sends neither key, only the coordinates, the user and the three times.
                if(list.getLocationType()==1||list.getLocationType()==2){
                   bundle.putString("location", list.getLocation());
                    bundle.putString("address", list.getCompanyAddress());
                }else if(list.getLocationType()==3){
                   bundle.putString("address", list.getBuildName());
                   bundle.putString("location", list.getOutLocation());
                }

                bundle.putString("time", list.getTime());
                bundle.putString("starttime", list.getStartTime());
                bundle.putString("endtime", list.getEndTime());
                UIAppManager.start(this, LLMapActivity.class, bundle);
            }
        }else if(list.getDataType().equals("wechat")){
            // Each query value goes through String.valueOf and then Uri.encode. A null therefore
            // becomes the text "null", and spaces or ampersands are percent-escaped, for example a
            // talker "a b" becomes "a%20b".
            String url = RequestPathConfig.getWetChatUrl() + "?wechatId=" + Uri.encode(String.valueOf(list.getWechatId())) + "&friendId=" + Uri.encode(String.valueOf(list.getTalker())) + "&start=" + Uri.encode(String.valueOf(list.getStartTime())) + "&end=" + Uri.encode(String.valueOf(list.getEndTime())) + "&sensitiveWords=" + Uri.encode(String.valueOf(list.getSensitiveWord())) + "&token=" + Uri.encode(String.valueOf(token)) + "&userId=" + Uri.encode(String.valueOf(userid));
            Bundle bundle = new Bundle();
            bundle.putString("fileUrl", url);
            bundle.putString("title", "聊天记录");
           UIAppManager.start(this, U_VoiceH5Activity.class, bundle);
        }
    }

    /**
     * 点击评论
     */
    @Override
    public void commentClick(int postion, LLAllListModel.LLAllData.LLAllList list) {
        // Clears the reply flag and stores the item and its position for the popup callback. The
        // popup opens only if it is not already showing, but the fields are updated either way.
        isReplyOtherPeople=false;
        selectPostion=postion;
        allList=list;
        if(!sellCommentPop.isShow()){
            sellCommentPop.showCommitPop();
        }
    }


    /**
     *  长按评论对评论是自己时删除
     * @param postion
     * @param list
     * @param comments
     */
    @Override
    public void longPressClick(int postion, LLAllListModel.LLAllData.LLAllList list, LLAllListModel.LLAllData.LLAllList.LLAllComments comments) {
        // The comment's userId must equal userid. If so, a confirmation dialog runs deleteComment
        // on confirm and does nothing on cancel; otherwise a toast refuses the deletion.
        if(comments.getUserId().equals(userid)){
            new PublicPopup(this)
                    .setTitle("提示")
                    .setContent("是否删除该评论？")
                    .setListner(new PublicPopup.DialogClickListner() {
                        @Override
                        public void dialogItemSuccessClick() {
                            deleteComment(postion, list,comments);
                        }

                        @Override
                        public void dialogItemCancleClick() {

                        }
                    }).showPublicPop();
        }else {
            MSToast.show(this,"不能删除非自己的评论");
        }

    }
    /**
     * 点击具体评论对他人评论
     * @param postion
     * @param list
     * @param comments
     */
    @Override
    public void commentToUserClick(int postion, LLAllListModel.LLAllData.LLAllList list,LLAllListModel.LLAllData.LLAllList.LLAllComments comments) {
        // Same as commentClick, but it sets the reply flag and keeps the comment so that
        // addComment sends the comment's id and author.
        isReplyOtherPeople=true;
        selectPostion=postion;
        allList=list;
        allComments=comments;
        if(!sellCommentPop.isShow()){
            sellCommentPop.showCommitPop();
        }
    }

    /**
     * 点击转成文本
     * @param list
     */
    @Override
    public void voiceTo(LLAllListModel.LLAllData.LLAllList list) {
        // Creates a new popup on every click, gives it the item id and the item, and shows it.
        LLContentPopup contentPopup=new LLContentPopup(this);
        contentPopup.loadMydata(list.getId(),list);
        contentPopup.showPopup();
    }

    /**
     * Created during field initialisation on the activity's thread, so the ticker runs there and
     * updates views directly.
     */
    Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms until removeCallbacks is called. When mediaPlayer is null it
     * only reschedules.
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            if(mediaPlayer != null){
                // The elapsed label and the seek bar both use getCurrentPosition in milliseconds,
                // matching the maximum that onPrepared takes from getDuration.
                startTextView.setText(DateUtils.millSecond2time(mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(updateThread, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // closePlayVoice also hides the card and releases the player. It is skipped when the
        // player has already been released.
        if(mediaPlayer!=null){
            closePlayVoice();
        }
    }

    /**
     * Resets the shared player, creating one if stop has released it, and prepares the URL
     * asynchronously; playback starts in onPrepared, not here. dur is the seek bar maximum used
     * only when the player reports a duration of 0. An IOException shows a load-failure toast, and
     * the listeners below are not attached on that call.
     */
    private void play(String string, Integer dur) {

        try {
            if(mediaPlayer == null){
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(string);
            mediaPlayer.prepareAsync();  // 异步准备，完成后自动播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    int duration=mp.getDuration();
                    Log.e("打印时长", mp.getDuration()+"");
                    if(duration!=0){
                        seekBar.setMax(duration);
                    }else {
                        if(dur!=null){
                            seekBar.setMax(dur);
                        }
                    }
                    // A seek is applied only when the user releases the thumb, moving the player
                    // to the bar's progress in milliseconds.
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
                    // Removing before posting keeps a single ticker chain when a new recording is
                    // prepared while another was ticking.
                    handler.removeCallbacks(updateThread);
                    handler.post(updateThread);
                    playImageView.setImageResource(R.mipmap.sell_stop);
                    isMyPlay=true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the ticker stops and the progress, label and icon return to
                    // the start. The card stays visible and the player is kept, so the play button
                    // can restart it.
                    handler.removeCallbacks(updateThread);
                    seekBar.setProgress(0);
                    startTextView.setText("00:00");
                    playImageView.setImageResource(R.mipmap.sell_play);
                    isMyPlay=false;
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            MSToast.show(LLSellUserInfoActivity.this, "录音加载失败");
        }
    }
    /**
     * Formats milliseconds as minutes and seconds through a Date, for example 75000 gives "01:15".
     * Only mm is printed, so whole hours drop out.
     */
    private String formatTime(int time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(date);
    }

    /**
     * 暂停掉
     */
    private void pause() {
        // Resets the icon, the ticker and the flag before pausing. onStop calls this only while
        // the player is playing.
        if (playImageView != null) {
            playImageView.setImageResource(R.mipmap.sell_play);
        }
        handler.removeCallbacks(updateThread);
        isMyPlay=false;
        mediaPlayer.pause();
    }

    /**
     * 停止
     */
    private void stop() {
        // The ticker is removed even when no player exists. After release the field is null, so
        // later calls skip the player part.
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
        // Leaving the screen pauses a running recording instead of releasing it, so on return the
        // play button can resume it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back releases the player and finishes the activity before the default handling; other
        // keys go straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Draws the bitmap, scaled to outerWidth x outerHeight, into a circle centred in a new
     * ARGB_8888 bitmap. The radius is half the shorter side minus border, and a null bitmap
     * returns null. Example: a 200x160 bitmap into 100x80 with border 2 scales by 0.5 on both axes
     * and draws a circle of radius 38 at (50, 40).
     */
    public static Bitmap getCircleBitmapByShader(Bitmap bitmap, int outerWidth, int outerHeight, int border) {

        if(bitmap == null) {
            return null;
        }

        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Each axis is scaled separately, so a different aspect ratio stretches the image rather
        // than cropping it.
        matrix.setScale(1.0f*outerWidth/bitmapW, 1.0f*outerHeight/bitmapH);

        Bitmap output = Bitmap.createBitmap(outerWidth, outerHeight, Bitmap.Config.ARGB_8888);
        int innerR = outerHeight > outerWidth ? outerWidth/2 : outerHeight/2;

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(outerWidth/2, outerHeight/2, innerR-border, paint);

        // With a positive border, a white stroke of that width is drawn on the same circle. A
        // stroke is centred on its path, so half of it covers the image edge.
        if(border > 0) {
            final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(border);
            canvas.drawCircle(outerWidth/2, outerHeight/2, innerR-border, borderPaint);
        }

        return output;

    }

    @Override
    public void hiddenKeyboard() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void userInfoClick(LLAllListModel.LLAllData.LLAllList list) {

    }

    @Override
    public void likeClick(int postion, LLAllListModel.LLAllData.LLAllList list) {

    }


}
