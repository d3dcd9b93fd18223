/*
 * Shows the WeChat friends bound to the phone number passed in the intent, and lets the user add
 * more (up to 3) or unbind one. initView wires the views, the unbind overlay and the account
 * popup, and initData reads the intent extras and makes the first load. loadWChat fetches the
 * list, and initBindVm and bindData show it. An adapter row click records the row in db and opens
 * the confirm overlay, and confirming calls unbindWeChat, which reloads on success. Adding opens
 * GuanWeChatActivity with request code 1227, and onActivityResult reloads on return.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.bindwechat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CusWeChatListRes;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.WeChatBindedVM;
import com.teldeto.enterprisep.model.response.WeChatDataSM;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.adapter.BindFriendAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class YiBindWechatActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvAdd;
    private String cphone;
    private RelativeLayout mRlShangxian;
    private RecyclerView mRlList;
    private BindFriendAdapter bindFriendAdapter;
    /**
     * Starts empty, is replaced by the server list on a successful load, and is cleared when the
     * server returns none. Its size drives the 3-item cap in onClick and the friendsCount passed
     * on to the add screen.
     */
    private List<WeChatBindedVM.DataBean> dataBeans = new ArrayList<>();
    private View mVUbind;
    private TextView mTvCancel;
    private TextView mTvQuding;
    private RelativeLayout mRlUbind;
    /**
     * The row the user tapped to unbind. It is set by the adapter callback, read by unbindWeChat,
     * and kept after the unbind.
     */
    private WeChatBindedVM.DataBean db;
    private RelativeLayout mRlempty;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvWechatid;
    private ImageView mVvXiala;
    private RelativeLayout mRlWeixinl;
    private String planId;
    private WeiChatChangePopup weiChatChangePopup;
    /**
     * Read by position in the popup callback, so that position must be a valid index into this
     * list.
     */
    private List<CusWeChatListRes.DataDTO> dataDTOS;
    private int guanlianType;//2从计划客户进的
    private String wechatId;
    @Override
    protected void initView() {
        super.initView();
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvAdd = findViewById(R.id.tv_addBtn);
        mTvAdd.setOnClickListener(this);
        mRlShangxian = findViewById(R.id.rl_shangxian);
        mRlList = findViewById(R.id.rl_list);
        mVUbind = findViewById(R.id.v_ubind);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mTvQuding = findViewById(R.id.tv_quding);
        mTvQuding.setOnClickListener(this);
        mRlUbind = findViewById(R.id.rl_ubind);
        // Registering a null listener still makes the overlay clickable, so taps on it are
        // consumed instead of reaching the list underneath.
        mVUbind.setOnClickListener(null);

        mRlempty = findViewById(R.id.rl_empty);
        mIvHead = findViewById(R.id.iv_head);
        mTvName = findViewById(R.id.tv_name);
        mTvWechatid = findViewById(R.id.tv_wechatid);
        mVvXiala = findViewById(R.id.vv_xiala);
        mRlWeixinl = findViewById(R.id.rl_weixinl);
        mRlWeixinl.setOnClickListener(this);
        weiChatChangePopup=new WeiChatChangePopup(this);
        // Picking an account fills the header row, stores its wechatId, and reloads the bound
        // list.
        weiChatChangePopup.setListener(new WeiChatChangePopup.WetChatPaiListener() {
            @Override
            public void userWeCahtClick(int position) {
                CusWeChatListRes.DataDTO data = dataDTOS.get(position);
                setSingeweiChatData(data);
                wechatId=data.getWechatId();
                loadWChat();
            }
        });
    }

    @Override
    protected void initData() {
        mRlList.setLayoutManager(new LinearLayoutManager(this));
        mRlList.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        bindFriendAdapter = new BindFriendAdapter(this);
        mRlList.setAdapter(bindFriendAdapter);
        // guanlianType defaults to 0 when the extra is absent, so only an explicit 2 turns on the
        // plan-customer parameters used below.
        cphone = getIntent().getStringExtra("phone");
        planId = getIntent().getStringExtra("planId");
        guanlianType = getIntent().getIntExtra("guanlianType", 0);
        // The account row starts hidden, so the popup cannot be opened until the row is made
        // visible.
        mRlWeixinl.setVisibility(View.GONE);
        loadWChat();
    }

    /**
     * Loads the avatar through Glide with a circle crop and the ic_head placeholder. An empty
     * nickname leaves the previous name text in place, while the WeChat id label is always
     * rewritten with its prefix.
     */
    private void setSingeweiChatData(CusWeChatListRes.DataDTO data) {
        Glide.with(this)
                .load(data.getWechatAvtar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head))
                .into(mIvHead);
        if (!TextUtils.isEmpty(data.getWechatNickName())) {
            mTvName.setText(data.getWechatNickName());
        }
        mTvWechatid.setText("微信号:"+data.getWechatAlias());
    }

    private void loadWChat() {
        Map<String, String> map = new HashMap<>();
        String url = RequestPathConfig.GETBINDINGWECHAT;
        // The RequestConfig flag chooses between the two endpoints, and the contains check then
        // decides which parameter set to send.
        if (RequestConfig.isNewBindWeChat){
            url = RequestPathConfig.QUERYBINDWECHATFRIENDS;
        }
        if (url.contains(RequestPathConfig.QUERYBINDWECHATFRIENDS)){
            // The new endpoint sends phone and planCustomerId only when they are non-empty.
            if (!TextUtils.isEmpty(cphone)) {
                map.put("phone", cphone);
            }
            if (!TextUtils.isEmpty(planId)) {
                map.put("planCustomerId", planId);
            }
        }else{
            // The old endpoint always sends phone, even when it is null. With guanlianType 2 it
            // also sends customerType "2" and planCustomerId.
            map.put("phone", cphone);
            if (guanlianType == 2) {//2从计划客户进的
                map.put("customerType", "2");
                map.put("planCustomerId", planId);
            }
        }

        IRequest.post(this, url, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                WeChatBindedVM wechatVm = GsonUtils.object(response, WeChatBindedVM.class);
                // Only code "10000" counts as success. Any other code shows the server message and
                // leaves the displayed list unchanged.
                if (wechatVm.getCode().equals("10000")) {
                    if (wechatVm.getData() != null && wechatVm.getData().size() > 0) {
                        dataBeans = wechatVm.getData();
                        initBindVm(1);
                    } else {
                        dataBeans.clear();
                        initBindVm(2);
                    }
                } else {
                    MSToast.show(YiBindWechatActivity.this, wechatVm.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Result 1 is a non-empty server list, and result 2 is the empty case. Both end in bindData.
     */
    private void initBindVm(int result) {
        if (result == 1) {
            // distinct relies on DataBean.equals and is applied only on API 24 and above. For
            // example, a server list A, A, B shows as A, B there, but as three rows below API 24.
            if (Build.VERSION.SDK_INT >= 24) {
                dataBeans = dataBeans.stream().distinct().collect(Collectors.toList());
            }
            bindData(dataBeans);


        } else {
            bindData(dataBeans);
        }

    }

    /**
     * The list is bound first, and then the add button and the two overlays are toggled by size.
     * With 3 or more rows, add is hidden and rl_shangxian is shown. With 2 rows, add shows and
     * both are hidden. With 0 rows, rl_empty is also shown.
     */
    private void bindData(List<WeChatBindedVM.DataBean> vmList) {
        bindFriendAdapter.setDataBean(vmList);
        if (vmList.size() >= 3) {
            mTvAdd.setVisibility(View.GONE);
            mRlShangxian.setVisibility(View.VISIBLE);
        } else {
            mTvAdd.setVisibility(View.VISIBLE);
            mRlShangxian.setVisibility(View.GONE);
        }
        if (vmList.size() <= 0) {
            mRlempty.setVisibility(View.VISIBLE);
        } else {
            mRlempty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // bindFriendAdapter is created in initData, so this registration depends on initData
        // having run before setListener.
        bindFriendAdapter.setListener(new BindFriendAdapter.unBindFriendListener() {
            @Override
            public void clickWithItem(Object object, int position) {
                mRlUbind.setVisibility(View.VISIBLE);
                db = (WeChatBindedVM.DataBean) object;
            }
        });
    }

    /**
     * Builds the request body as a list and posts it to the endpoint chosen by the same flag as
     * loadWChat.
     */
    private void unbindWeChat() {
        List<Object> mapList = new ArrayList<>();
        String url = RequestPathConfig.DELBINDINGWECHAT;
        if (RequestConfig.isNewBindWeChat){
            url = RequestPathConfig.UNBINDWECHATFRIENDS;
        }
        if (url.contains(RequestPathConfig.UNBINDWECHATFRIENDS)){
            // The new endpoint sends a single WeChatDataSM built from db. bdId and friendId are
            // copied only when non-empty, and associationType only when non-null, in which case it
            // is sent as a string.
            if (null != db){
                WeChatDataSM weChatDataSM = new WeChatDataSM();
                weChatDataSM.setPhone(cphone);
                weChatDataSM.setPlanCustomerId(planId);
                if (!TextUtils.isEmpty(db.getBdId())){
                    weChatDataSM.setBdId(db.getBdId());
                }
                if (!TextUtils.isEmpty(db.getFriendId())){
                    weChatDataSM.setFriendId(db.getFriendId());
                }
                if (db.getAssociationType() != null){
                    weChatDataSM.setAssociationType(db.getAssociationType()+"");
                }
                mapList.add(weChatDataSM);
            }
        }else{
            if (dataBeans.size() > 0) {
                // The old endpoint adds one entry for every row whose friendAlias equals db's. Two
                // rows sharing an alias therefore produce two bdId entries in one request.
                for (int i = 0; i < dataBeans.size(); i++) {//获取需要解绑的bdid
                    if (db != null&&db.getFriendAlias().equals(dataBeans.get(i).getFriendAlias())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("bdId", dataBeans.get(i).getBdId());
                        if (guanlianType == 2) {//2从计划客户进的
                            map.put("customerType", "2");
                            map.put("planCustomerId", planId);
                        }
                        mapList.add(map);
                    }
                }
            }

        }

        // When no row was selected or nothing matched, no request is sent.
        if (mapList.size() <= 0) {
            return;
        }

        IRequest.post(this, url, mapList).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                if (baseResponse.getCode().equals("10000")) {
                    // On success the list is reloaded and RESULT_OK is set, so the calling screen
                    // can tell that the bindings changed.
                    loadWChat();
                    setResult(RESULT_OK);
                    MSToast.show(YiBindWechatActivity.this, "解绑成功");
                    return;
                }
                MSToast.show(YiBindWechatActivity.this, "解绑失败");

            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_wechat_yibang;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The cap is checked against the current dataBeans size. friendsCount is what remains;
            // for example, 1 bound friend gives 3 - 1 = 2.
            case R.id.tv_addBtn:
                if (dataBeans.size() >= 3) {
                    MSToast.show(YiBindWechatActivity.this, "绑定个数不能超过3个");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", cphone);
                bundle.putString("planId", planId);
                bundle.putInt("friendsCount", 3 - dataBeans.size());
                // nali 10 is passed through unchanged to the add screen.
                bundle.putInt("nali", 10);
                if (guanlianType == 2) {//2从计划客户进的
                    bundle.putInt("guanlianType", guanlianType);
                }
                // Request code 1227 must match the check in onActivityResult, or the list will not
                // refresh after adding.
                UIAppManager.start(this, GuanWeChatActivity.class, bundle, 1227);
                break;
            case R.id.tv_cancel:
                mRlUbind.setVisibility(View.GONE);
                break;
            // The overlay is hidden right away while the unbind request runs asynchronously. Its
            // result only shows up as a toast and a reload.
            case R.id.tv_quding:
                unbindWeChat();
                mRlUbind.setVisibility(View.GONE);
                break;
            case R.id.rl_weixinl:
                weiChatChangePopup.showPartShadow(mRlWeixinl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded whatever the resultCode, so a cancelled add screen also triggers a
        // fetch.
        if (requestCode == 1227) {
            loadWChat();
        }
    }
}
