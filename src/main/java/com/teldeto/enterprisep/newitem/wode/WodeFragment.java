/*
 * Shows the "me" tab: the signed-in user's profile header plus rows that open personal data,
 * statistics, customer service, settings and the call helper. Each time the fragment becomes
 * visible, getUserInfo fills the header from the locally stored user JSON, then asks the server
 * and re-renders from the reply; both paths go through setUserInfo. Row visibility is decided in
 * initData from stored setup values and build flags, and the customer-service row is re-checked in
 * onResume so a changed setting shows up on return. The userJson field carries the cached JSON
 * from the local read to the network callback, where it decides whether the store is rewritten.
 */
package com.teldeto.enterprisep.newitem.wode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.widget.CircleImageView;
import com.teldeto.enterprisep.linpphone.SipUtils;
import com.teldeto.enterprisep.model.bean.Install_AppModel;
import com.teldeto.enterprisep.model.bean.User_Model;
import com.teldeto.enterprisep.model.response.UserInfoResponse;
import com.teldeto.enterprisep.module.me.SettingActivity;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.bohanpan.dialog.SettingPopupDialog;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.wode.persion.PersonalDataActivity;
import com.teldeto.enterprisep.newitem.yingyong.tongji.TongJiH5Activity;
import com.teldeto.enterprisep.newitem.yingyong.tongxinzhushou.CallHelperActivity;
import com.teldeto.enterprisep.newtable.UserInfoTable;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handling for all rows is routed through this fragment's onClick, registered in
 * setListener.
 */
public class WodeFragment extends BaseImmerBarFragment implements View.OnClickListener {
    private LLMediumTextView mTvName;
    private TextView mTvPositon;
    private CircleImageView mIvHead;
    private CircleTextImage mTvHead;
    private TextView mTvPhone;
    private TextView mTvEmail;
    private RelativeLayout mRlMingpian;
    private RelativeLayout mRlZiliao;
    private RelativeLayout mRlTongji;
    private RelativeLayout mRlKefu;
    private RelativeLayout mRlShezhi;
    private TextView mTvGongsi;
    private RelativeLayout mRlWwshezhi;
    private RelativeLayout rlWaihuhelper;

    /**
     * Last user JSON read from the local table; stays null when no row or no JSON exists, which
     * also stops the network reply from being written back.
     */
    private String userJson = null;

    @Override
    public int setContentView() {
        return R.layout.fragment_new_wode;
    }

    /**
     * Creates the fragment with an empty argument bundle; nothing is read from it in this class.
     */
    public static WodeFragment newInstance() {
        Bundle args = new Bundle();
        WodeFragment fragment = new WodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void findIDs(View view) {
        mTvName = view.findViewById(R.id.tv_name);
        mTvPositon = view.findViewById(R.id.tv_positon);
        mIvHead = view.findViewById(R.id.iv_head);
        mTvHead = view.findViewById(R.id.tv_head);
        mTvPhone = view.findViewById(R.id.tv_phone);
        mTvEmail = view.findViewById(R.id.tv_email);
        mRlMingpian = view.findViewById(R.id.rl_mingpian);
        mRlZiliao = view.findViewById(R.id.rl_ziliao);
        mRlTongji = view.findViewById(R.id.rl_tongji);
        mRlKefu = view.findViewById(R.id.rl_kefu);
        mRlShezhi = view.findViewById(R.id.rl_shezhi);
        mTvGongsi = view.findViewById(R.id.tv_gongsi);
        mRlWwshezhi = view.findViewById(R.id.rl_wwshezhi);
        rlWaihuhelper = view.findViewById(R.id.rl_waihuhelper);
    }

    /**
     * Repeats the customer-service check from initData so the row follows the current setting
     * whenever the fragment resumes, not only on first setup.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (PhoneUtil.customerServiceStatus()) {
            mRlKefu.setVisibility(View.VISIBLE);
        } else {
            mRlKefu.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        if (PhoneUtil.customerServiceStatus()) {
            mRlKefu.setVisibility(View.VISIBLE);
        } else {
            mRlKefu.setVisibility(View.GONE);
        }

        // A long press on the settings row resets the line service: it quits the SIP layer and
        // broadcasts "sipClear" over EventBus for other subscribers. Returning true consumes the
        // long press, so the normal click that opens SettingActivity does not also fire.
        mRlShezhi.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 重置线路服务
                SipUtils.quit();
                EventBus.getDefault().post("sipClear");
                MSToast.showCenter("线路服务重置,请点击拨号盘退出,<br>需要重启app");
                return true;
            }
        });

        // The statistics row follows the installed-apps count in the stored setup JSON: a count of
        // 0 hides it and any other count shows it. An empty value, or any parse exception, leaves
        // the row at its layout default.
        try {
            String install_apps = PhoneUtil.getSetup_install_apps();
            if (!TextUtils.isEmpty(install_apps)) {
                int count = GsonUtils.object(install_apps, Install_AppModel.class).getCount();
                if (count == 0) {
                    mRlTongji.setVisibility(View.GONE);
                } else {
                    mRlTongji.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
        }

        // In the new UI mode the call-helper row replaces the settings-popup row; otherwise both
        // keep their layout visibility.
        if (RequestConfig.isNewUI) {
            rlWaihuhelper.setVisibility(View.VISIBLE);
            mRlWwshezhi.setVisibility(View.GONE);
        }
    }

    /**
     * 网络请求用户信息
     */
    private void getUserInfo() {

        // 查询本地数据库
        UserInfoTable userInfoTable = GreenDaoUtils.queryUserInfoTable();
        // Renders the cached profile first, so the header is filled before the network reply
        // arrives.
        if (userInfoTable != null) {
            userJson = userInfoTable.getUserInfoJson();
            if (!TextUtils.isEmpty(userJson)) {
                setUserInfo(userJson);
            }
        }

        // 联网查询用户信息
        AppFunctionUtils.getUserInfo(new AppFunctionUtils.ResponseUserInfoListener() {
            @Override
            public void success(String responseStr) {
                // The local table is rewritten only when a cached JSON already existed and differs
                // from the reply; with no cached JSON the reply is shown but not stored here.
                if (!TextUtils.isEmpty(userJson)) {
                    if (!userJson.equals(responseStr)) {
                        GreenDaoUtils.insertUserInfoTable(responseStr);
                    }
                }
                UserInfoResponse userInfoResponse = GsonUtils.object(responseStr, UserInfoResponse.class);
                if (userInfoResponse != null) {
                    // Only a reply whose code equals "10000" is rendered here; any other reply is
                    // ignored in this callback, so setUserInfo's message toast is only reached
                    // from the cached path.
                    if (!TextUtils.isEmpty(userInfoResponse.getCode()) && userInfoResponse.getCode().equals("10000")) {
                        setUserInfo(responseStr);
                    }
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(String responseStr) {

        // Applies a user JSON to the header views. For a reply with code "10000", the photo view
        // and the text avatar are toggled by whether a head URL exists. The name falls back to the
        // phone number. Company and position are set only when non-empty, so earlier values stay
        // otherwise. Other codes show the server message, if any.
        UserInfoResponse userInfoResponse = GsonUtils.object(responseStr, UserInfoResponse.class);
        if (userInfoResponse != null) {
            if (!TextUtils.isEmpty(userInfoResponse.getCode()) && userInfoResponse.getCode().equals("10000")) {
                User_Model data = userInfoResponse.getData();
                if (!TextUtils.isEmpty(data.getHeadUrl())) {
                    mTvHead.setVisibility(View.GONE);
                    mIvHead.setVisibility(View.VISIBLE);
                    // Glide needs a live activity, so a detached fragment skips the load while
                    // still having switched to the image view.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(RequestPathConfig.getImageURL(data.getHeadUrl()))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head))
                                .into(mIvHead);
                    }
                } else {
                    mTvHead.setVisibility(View.VISIBLE);
                    mIvHead.setVisibility(View.GONE);
                }

                // Only a real name is saved as the login name; the phone fallback is shown but not
                // stored.
                if (!TextUtils.isEmpty(data.getName())) {
                    GreenDaoUtils.setLoginName(data.getName());
                    mTvName.setText(data.getName());
                    mTvHead.setText4CircleImage(data.getName());
                } else if (!TextUtils.isEmpty(data.getPhone())) {
                    mTvName.setText(data.getPhone());
                    mTvHead.setText4CircleImage(data.getPhone());
                }


                if (!TextUtils.isEmpty(data.getCompany()))
                    mTvGongsi.setText(data.getCompany());
                if (!TextUtils.isEmpty(data.getMajor()))
                    mTvPositon.setText(data.getMajor());

                if (!TextUtils.isEmpty(data.getPhone())) {
                    if (RequestConfig.isNshBank) {
                        mTvPhone.setText("员工号：" + data.getPhone());
                    } else {
                        mTvPhone.setText("手机：" + data.getPhone());
                    }
                }

                // With an email, the phone line stays visible and the email line shows the
                // address. Without one, the phone line is made INVISIBLE, so it keeps its space,
                // and its text moves into the email line. For example, phone 123 and no email
                // leaves only the email line, reading "手机：123", or "员工号：123" in the isNshBank
                // build.
                if (!TextUtils.isEmpty(userInfoResponse.getData().getEmail())) {
                    mTvPhone.setVisibility(View.VISIBLE);
                    mTvEmail.setText("邮箱：" + data.getEmail());
                } else {
                    mTvPhone.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(data.getPhone())) {
                        if (RequestConfig.isNshBank) {
                            mTvEmail.setText("员工号：" + data.getPhone());
                        } else {
                            mTvEmail.setText("手机：" + data.getPhone());
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(userInfoResponse.getMessage())) {
                    MSToast.show(getActivity(), userInfoResponse.getMessage());
                }
            }
        }
    }

    @Override
    protected void setListener() {
        mRlMingpian.setOnClickListener(this);
        mRlZiliao.setOnClickListener(this);
        mRlTongji.setOnClickListener(this);
        mRlKefu.setOnClickListener(this);
        mRlShezhi.setOnClickListener(this);
        mRlWwshezhi.setOnClickListener(this);
        rlWaihuhelper.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The business-card row is registered for clicks but does nothing.
            case R.id.rl_mingpian:      // 名片
                break;
            case R.id.rl_ziliao:        // 个人资料
                // Started from the host activity with request code 10009, unlike the statistics
                // row, which is started from this fragment.
                UIAppManager.start(getActivity(), PersonalDataActivity.class, 10009);
                break;
            case R.id.rl_tongji:        // 统计
                UIAppManager.start(this, TongJiH5Activity.class);
                break;
            case R.id.rl_kefu:          // 客服
                // The customer-service link is opened only when the app with this package name is
                // installed; otherwise a toast says it is missing.
                if (PhoneUtil.isInstallApp(getActivity(), "com.tencent.mm")) {
                    onBrowseClick();
                } else {
                    MSToast.show(getActivity(), "未安装微信");
                }
                break;
            case R.id.rl_shezhi:        // 设置
                UIAppManager.start(getActivity(), SettingActivity.class);
                break;
            case R.id.rl_wwshezhi:      // 设置弹窗
                new SettingPopupDialog(getActivity()).showSettingPopup();
                break;

            case R.id.rl_waihuhelper:   // 外呼助手
                UIAppManager.start(getActivity(), CallHelperActivity.class);
                break;
        }
    }

    // 跳转客服
    public void onBrowseClick() {
        try {
            String url = PhoneUtil.customerServiceLink();
            Uri uri = Uri.parse(TextUtils.isEmpty(url) ? "https://work.weixin.qq.com/kfid/KFID_PLACEHOLDER" : url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } catch (Exception e) {
            MSToast.showCenter("配置客服地址有误，请联系管理员！");
        }
    }

    /**
     * Reloads the profile on every visibility change, so edits made in PersonalDataActivity appear
     * on return without a separate result handler here.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getUserInfo();
    }

}
