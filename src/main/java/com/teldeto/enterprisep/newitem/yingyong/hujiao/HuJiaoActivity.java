/*
 * Detail screen for one calling service. The title and a single visible section come from the
 * "type" intent extra, and initView then fetches contact info from the server. A response with
 * code 10000 caches the follow-up phone and image URL through SPUtils and keeps the URL in a
 * field. The phone row reads the cached number, requests CALL_PHONE and dials it; the ll_weixin
 * row opens ShowCodeQrPop with the URL. The fetch is asynchronous, so a tap before it returns uses
 * an earlier cached value or an empty one.
 */
package com.teldeto.enterprisep.newitem.yingyong.hujiao;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.HuJiaoRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class HuJiaoActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LinearLayout mLlShuanghu;
    private LinearLayout mLlZhongzhuan;
    private LinearLayout mLlXianlu;
    private LinearLayout mLlHaomaiqngxi;
    private LinearLayout mLlFangtousu;
    private LinearLayout mLlHaomarenzheng;
    private LinearLayout mLlShanxin;

    private LinearLayout mLlDianxiao;
    private LinearLayout mLlDianhua;
    private LinearLayout mLlWeixin;
    private LinearLayout mLlZixun;
    /**
     * Null until getFollowInfo succeeds; ShowCodeQrPop falls back to the cached URL when it is
     * empty.
     */
    private String followFriendCodeUrl=null;
    @Override
    protected int setContentView() {
        return R.layout.activity_hujiaodetail;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mLlShuanghu = (LinearLayout) findViewById(R.id.ll_shuanghu);
        mLlZhongzhuan = (LinearLayout) findViewById(R.id.ll_zhongzhuan);
        mLlXianlu = (LinearLayout) findViewById(R.id.ll_xianlu);
        mLlHaomaiqngxi = (LinearLayout) findViewById(R.id.ll_haomaiqngxi);
        mLlFangtousu = (LinearLayout) findViewById(R.id.ll_fangtousu);
        mLlShanxin = (LinearLayout) findViewById(R.id.ll_shanxin);
        mLlDianxiao = (LinearLayout) findViewById(R.id.ll_dianxiao);
        mLlHaomarenzheng = (LinearLayout) findViewById(R.id.ll_haomarenzheng);
        mLlDianhua = (LinearLayout) findViewById(R.id.ll_dianhua);
        // Only the phone row, the ll_weixin row and the back icon get click handling; the section
        // layouts are only shown or left as the layout defines them.
        mLlDianhua.setOnClickListener(this);
        mLlWeixin = (LinearLayout) findViewById(R.id.ll_weixin);
        mLlWeixin.setOnClickListener(this);
        mLlZixun = (LinearLayout) findViewById(R.id.ll_zixun);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);

        // The caller must pass the type extra, because contains is called on it directly without a
        // null check.
        String type = getIntent().getStringExtra("type");
        mTvTitle.setText(type);
        // The checks run in order and only the first match is shown, e.g. a type containing both
        // 双向 and 投诉 shows only the 双向 section.
        if (type.contains("双向")) mLlShuanghu.setVisibility(View.VISIBLE);
        else if (type.contains("中转")) mLlZhongzhuan.setVisibility(View.VISIBLE);
        else if (type.contains("SIP")) mLlXianlu.setVisibility(View.VISIBLE);
        else if (type.contains("防封")) mLlDianxiao.setVisibility(View.VISIBLE);
        else if (type.contains("清洗")) mLlHaomaiqngxi.setVisibility(View.VISIBLE);
        else if (type.contains("认证")) mLlHaomarenzheng.setVisibility(View.VISIBLE);
        else if (type.contains("闪信")) mLlShanxin.setVisibility(View.VISIBLE);
        else if (type.contains("投诉")) mLlFangtousu.setVisibility(View.VISIBLE);

        getFollowInfo(); //获取联系信息
    }

    //获取联系信息
    private void getFollowInfo() {
        IRequest.post(this, RequestPathConfig.GETFOLLOWINFO)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        HuJiaoRes res= GsonUtils.object(response, HuJiaoRes.class);
                        // Only code 10000 counts as success; any other code leaves both the cache
                        // and the field unchanged and shows nothing.
                        if(res.getCode().equals("10000")){
                             // Cached so that callPhone and ShowCodeQrPop can use the values on a
                             // later visit before this request returns.
                             SPUtils.putCache(HuJiaoActivity.this, "followTelephone", res.getData().getFollowTelephone());
                             SPUtils.putCache(HuJiaoActivity.this, "followFriendCodeUrl", res.getData().getFollowFriendCodeUrl());
                              followFriendCodeUrl = res.getData().getFollowFriendCodeUrl();
                        }

                    }

                    @Override
                    public void onError(String error) {
                        MSToast.showCenter("您的网络好像不太给力," + "<br>请稍后再试！");
                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_dianhua:
                callPhone();
                break;
            case R.id.ll_weixin:
                // A new popup is built on each tap; if the field is still null, the popup reads
                // the cached URL itself.
                ShowCodeQrPop showCodeQrPop=new ShowCodeQrPop(this);
                showCodeQrPop.setFollowFriendCodeUrl(followFriendCodeUrl);
                showCodeQrPop.showPopup();
                break;
        }
    }
    /**
     * 权限申请
     */
    private void callPhone() {
        // Read before the permission request, so an empty string reaches the dialer if nothing has
        // been cached yet.
        String phone = SPUtils.getCache(this, "followTelephone", "");
        XXPermissions.with(this).permission(Manifest.permission.CALL_PHONE).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Dials only when every requested permission was granted; a partial grant does
                // nothing.
                if (all) {
                    CallUtils.callPutongDianHua(HuJiaoActivity.this, phone, null, null, null, null, null, 0);
                }
            }

            // Opens the permission settings screen for the denied permissions, whether or not
            // doNotAskAgain is set.
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // 调用这个方法跳转到应用详情界面，让用户手动授权
                XXPermissions.startPermissionActivity(HuJiaoActivity.this, permissions);
            }
        });
    }


}
