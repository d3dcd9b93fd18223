/*
 * Lists the WeChat accounts bound to a phone number, lets the user unbind one after a confirmation
 * overlay, and opens GuanWeChatActivity to add more, up to a cap of three. initData reads the
 * phone and planId extras and calls loadWChat. loadWChat fetches the list from the server and
 * hands it to initBindVm, which refreshes the adapter, the add button, the limit notice and the
 * empty view. The adapter's unbind tap stores the row in db and shows the overlay. Confirming
 * calls unbindWeChat with that row's id, and a successful delete reloads the list. Returning from
 * the add screen also reloads it.
 */
package com.teldeto.newitem.tongxunlu.bindwechat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.WeChatBindedVM;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tongxunlu.bindwechat.adapter.BindFriendAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//已绑定好友列表
public class YiBindWechatActivity extends BaseImmerBarActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private TextView mTvAdd;
    private RecyclerView mRlList;
    private View mVUbind;
    private TextView mTvCancel;
    private TextView mTvQuding;
    private RelativeLayout mRlUbind;
    private BindFriendAdapter bindFriendAdapter;
    /**
     * Phone number from the launching intent. It is sent as the key of the lookup request and
     * passed on to the add screen.
     */
    private String cphone;
    private RelativeLayout mRlShangxian;
    private RelativeLayout mRlempty;
    /**
     * Only forwarded to the add screen together with the phone number.
     */
    private String planId;

    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvAdd = (TextView) findViewById(R.id.tv_addBtn);
        mTvAdd.setOnClickListener(this);
        mRlShangxian = (RelativeLayout) findViewById(R.id.rl_shangxian);
        mRlList = (RecyclerView) findViewById(R.id.rl_list);
        mVUbind = (View) findViewById(R.id.v_ubind);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mTvQuding = (TextView) findViewById(R.id.tv_quding);
        mTvQuding.setOnClickListener(this);
        mRlUbind = findViewById(R.id.rl_ubind);
        // Setting even a null listener makes the view clickable. The overlay background therefore
        // swallows taps instead of letting them reach the list underneath.
        mVUbind.setOnClickListener(null);
        mRlempty = findViewById(R.id.rl_empty);

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_wechat_yibang;
    }

    @Override
    protected void initData() {
        mRlList.setLayoutManager(new LinearLayoutManager(this));
        mRlList.addItemDecoration(new DividerItemDecoration(
                this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        bindFriendAdapter = new BindFriendAdapter(this);
        mRlList.setAdapter(bindFriendAdapter);
        // getStringExtra returns null when the launcher omits an extra. Both values are read once
        // here and reused by every later request.
        cphone = getIntent().getStringExtra("phone");
        planId = getIntent().getStringExtra("planId");
        //获取绑定的数据
        loadWChat();
    }

    //获取已绑定的微信号
    private void loadWChat() {
        Map<String,String> ma=new HashMap<>();
        ma.put("phone",cphone);
        // On code "10000" the list is replaced. Any other code only shows the server message and
        // leaves the current list on screen. onError does nothing, so after a network failure the
        // list keeps its last state.
        IRequest.post(this, "/teldetoCellPhone/bindingWX/getBindingWechat", ma).execute(new RequestListener() {
            @Override
            public void onSuccess(String tag) {
                WeChatBindedVM vm=GsonUtils.object(tag,WeChatBindedVM.class);
                if(vm.getCode().equals("10000")){
                    if (vm.getData()!=null&&vm.getData().size()>0){
                        // Takes the server's list object itself. After initBindVm, the adapter
                        // holds this same instance.
                        dataBeans=vm.getData();
                        initBindVm();
                    }else {
                        // Clearing instead of reassigning empties the instance the adapter already
                        // holds. initBindVm then notifies the adapter so the rows disappear.
                        dataBeans.clear();
                        initBindVm();
                    }
                }else {
                    MSToast.show(YiBindWechatActivity.this,vm.getMessage());
                }
            }
            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Current bound accounts. It starts empty so the size checks in onClick work before the first
     * response arrives.
     */
    private List<WeChatBindedVM.DataBean> dataBeans=new ArrayList<>();
    /**
     * Row chosen for unbinding by the adapter's listener. It is read when the confirm button is
     * pressed and is set before the overlay becomes visible.
     */
    private WeChatBindedVM.DataBean db;
    private void initBindVm(){
        bindFriendAdapter.setDataBean(dataBeans);
        //达到上限时隐藏添加按钮
        if (dataBeans.size() >= 3) {
            mTvAdd.setVisibility(View.GONE);
            mRlShangxian.setVisibility(View.VISIBLE);
        } else {
            mTvAdd.setVisibility(View.VISIBLE);
            mRlShangxian.setVisibility(View.GONE);
        }
        //空布局
        if (dataBeans.size()<=0) {
            mRlempty.setVisibility(View.VISIBLE);
        }else {
            mRlempty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        //解绑
        bindFriendAdapter.setListener(new BindFriendAdapter.unBindFriendListener() {
            @Override
            public void clickWithItem(Object item, int position) {
                // The overlay is only the confirmation step. The delete request is sent when the
                // confirm button is tapped.
                mRlUbind.setVisibility(View.VISIBLE);
                db = (WeChatBindedVM.DataBean) item;
            }
        });
    }

    //解绑微信
    private void unbindWeChat(String bdId) {
        // The delete endpoint takes a list of maps, here with a single entry of the form [{"bdId":
        // id}].
        List<Map<String,String>> data=new ArrayList<>();
        Map<String ,String> m=new HashMap<>();
        m.put("bdId",bdId);
        data.add(m);
        IRequest.post(this, "/teldetoCellPhone/bindingWX/delBindingWechat", data).execute(new RequestListener() {
            @Override
            public void onSuccess(String tag) {
                BaseResponse vm=GsonUtils.object(tag,BaseResponse.class);
                if(vm.getCode().equals("10000")){
                    loadWChat();
                    // Reloads the list and sets RESULT_OK, so a caller that started this screen
                    // for a result receives OK after any successful unbind.
                    setResult(RESULT_OK);
                    MSToast.show(YiBindWechatActivity.this,"解绑成功");
                }else {
                    MSToast.show(YiBindWechatActivity.this,"解绑失败");
                }
            }
            @Override
            public void onError(String error) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_addBtn:
                if (dataBeans.size()>=3){
                    MSToast.show(this,"绑定个数不能超过3个");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("phone",cphone);
                bundle.putString("planId",planId);
                // Tells the add screen how many slots remain. For example, with 1 account bound, 3
                // - 1 = 2 can still be added.
                bundle.putInt("friendsCount",3-dataBeans.size());
                bundle.putInt("nali",10);
                // 1227 is the request code that onActivityResult matches to refresh the list.
                UIAppManager.start(YiBindWechatActivity.this,GuanWeChatActivity.class,bundle,1227);
                break;
            case R.id.tv_cancel:
                mRlUbind.setVisibility(View.GONE);
                break;
            case R.id.tv_quding:
                // Sends the delete for the stored row and hides the overlay at once, without
                // waiting for the server reply.
                unbindWeChat(db.getBdId());
                mRlUbind.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request, including cancel, triggers a reload, so the list
        // reflects whatever the add screen did.
        if (requestCode==1227){
            loadWChat();
        }
    }
}
