/*
 * Lists contract numbers already linked to a phone, and returns a chosen one to the calling screen
 * as the "contact_number" extra with RESULT_OK before closing. initData reads "phone", "mId" and
 * "mName" from the intent and loads the list through AppFunctionUtils.getContactList.
 * Pull-to-refresh and EventBus messages containing "hetonghao" (posted by AddHeTongPopUp after a
 * save) both reload it. The right icon opens HeTongSouSuoActivity for a result, and a number
 * picked there is handed back through the same return path as a tapped row. EventBus registration
 * in initView is paired with unregistration in onDestroy.
 */
package com.teldeto.enterprisep.richan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.model.bean.HeTongHaoModel;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuanLianAnjianActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private SmartRefreshLayout mSwipeToLoadLayout;
    private RecyclerView mSwipeTarget;
    private LLMediumTextView mTvTitle;
    private ImageView mIvRightLeft;
    private RiChanHeTongadApter heTongadApter;
    private ImageView mIvLeft;
    private String phone;
    private String mid;
    private String mName;
    /**
     * initData calls setPhone on it, so it has to be created in initView first.
     */
    private AddHeTongPopUp addHeTongPopUp;

    @Override
    protected int setContentView() {
        return R.layout.activity_guanlian_richan;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvRightLeft = findViewById(R.id.iv_right);
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mSwipeTarget = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mTvTitle.setText("历史关联案件");
        mIvRightLeft.setVisibility(View.VISIBLE);
        mIvRightLeft.setImageResource(R.mipmap.add_cusphone);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        heTongadApter = new RiChanHeTongadApter(this);
        mSwipeTarget.setAdapter(heTongadApter);
        mIvLeft.setOnClickListener(this);
        mIvRightLeft.setOnClickListener(this);
        addHeTongPopUp = new AddHeTongPopUp(this);
        registerEventBus();
    }


    @Override
    protected void initData() {
        super.initData();
        // Missing extras stay null and are passed on as they are, to the request and to the popup.
        phone = getIntent().getStringExtra("phone");
        mid = getIntent().getStringExtra("mId");
        mName = getIntent().getStringExtra("mName");
        addHeTongPopUp.setPhone(phone);
        getContactList();
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getContactList();
            }
        });
        // Tapping a row ends this screen and returns that row's number.
        heTongadApter.setListener(new RiChanHeTongadApter.RiChanListener() {
            @Override
            public void hetongHao(String hetonghao) {
                contact_number = hetonghao;
                saveToCllResut(contact_number);
            }
        });
    }

    /**
     * Holds the most recently tapped number before it is returned.
     */
    private String contact_number;

    /**
     * 将合同号作为结果返回并关闭页面
     */
    private void saveToCllResut(String contact_number) {
        Intent intent = new Intent();
        intent.putExtra("contact_number", contact_number);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Only a response with code "10000" replaces the adapter's data. Before that, each entry with
     * an empty customer name gets mName, as long as mName is not empty. For example, an entry with
     * an empty name and mName "Li" is shown as "Li". Both refresh indicators are stopped on every
     * outcome, including other codes and errors, so the pull spinner never stays on.
     */
    private void getContactList() {
        AppFunctionUtils.getContactList(mid, phone, new AppFunctionUtils.ResponseUserInfoListener() {
            @Override
            public void success(String response) {
                HeTongHaoModel heTongHaoModel = GsonUtils.object(response, HeTongHaoModel.class);
                if (heTongHaoModel.getCode().equals("10000")) {

                    if (heTongHaoModel.getData() != null) {
                        for (int i = 0; i < heTongHaoModel.getData().size(); i++) {
                            if (TextUtils.isEmpty(heTongHaoModel.getData().get(i).getCustomerName())) {
                                if(!TextUtils.isEmpty(mName)){
                                    heTongHaoModel.getData().get(i).setCustomerName(mName);
                                }
                            }
                        }
                    }


                    heTongadApter.setHeTongData(heTongHaoModel.getData());
                }
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
            }

            @Override
            public void error() {
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.iv_right) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            // Request code 20005 is matched again in onActivityResult.
            UIAppManager.start(this, HeTongSouSuoActivity.class, bundle, 20005);
        }
    }


    /**
     * 收到合同号更新消息时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHeTongHao(String msg) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + msg);
        if (!TextUtils.isEmpty(msg)) {
            // This is a substring test, so any message that includes "hetonghao" triggers a
            // reload, not only the exact word.
            if (msg.contains("hetonghao")) {
                getContactList();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes registerEventBus from initView, so the destroyed screen stops receiving events.
        unregisterEventBus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 20005. The search screen's number is
        // then returned as this screen's own result, and this screen finishes.
        if (requestCode == 20005 && resultCode == 20005) {
            saveToCllResut(data.getStringExtra("contact_number"));
        }
    }
}
