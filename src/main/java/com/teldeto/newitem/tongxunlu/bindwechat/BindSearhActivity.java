/*
 * Lets the user search for WeChat friends by name, tick friends in the results and bind the ticked
 * ones to a customer whose phone, id and friend quota arrive as intent extras. Each text change or
 * keyboard search action sends a query, and only the reply for the query still in the box fills
 * the adapter through dataBeans. Tapping a row flips its binding flag and keeps selDatas and the
 * avatar row in mLlLiner in the same order. Selections persist in selDatas across searches until
 * they are untapped. The confirm button posts one bind record per selection. setListener uses the
 * adapter built in initData, so it must run after it.
 */
package com.teldeto.newitem.tongxunlu.bindwechat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.WeChatDataSM;
import com.teldeto.model.response.WeChatFriendsVM;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tongxunlu.bindwechat.adapter.BindWeChatAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索微信好友并绑定
 */
public class BindSearhActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private EditText mEtInput;
    /**
     * 取消
     */
    private TextView mTvCancel;
    private RecyclerView mRvList;
    /**
     * 确定
     */
    private TextView mTvQuding;
    private RelativeLayout mRlBottom;
    /**
     * Holds one avatar view per entry of selDatas, in the same order, which delImageButton relies
     * on when it removes a view by list index.
     */
    private LinearLayout mLlLiner;
    /**
     * 查询的集合
     */
    private List<WeChatFriendsVM.WeChatDataBean> dataBeans;

    private BindWeChatAdapter bindWeChatAdapter;

    /**
     * Looks up the views and routes clicks on cancel and confirm to onClick.
     */
    @Override
    protected void initView() {
        super.initView();
        mEtInput = findViewById(R.id.et_input);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);

        mRvList = findViewById(R.id.rv_list);
        mTvQuding = findViewById(R.id.tv_quding);
        mTvQuding.setOnClickListener(this);
        mRlBottom = findViewById(R.id.rl_bottom);
        mLlLiner = findViewById(R.id.ll_liner);
    }

    /**
     * Guards keyboard-triggered searches: it is set to 1 when the editor action starts a search
     * and set back to 0 when any search reply or error arrives, so repeated Enter presses during a
     * pending request do not send more queries.
     */
    private int indexCount = 0;
    /**
     * phone     客户手机号
     * planId    客户id
     * friendsCount   客户可添加好友的数量
     */
    private String phone = "", planId = "";
    /**
     * Upper bound on how many friends may be bound; if the extra is missing it defaults to 0, and
     * bangDingWeChat then rejects every non-empty selection.
     */
    private int friendsCount = 0;
    /**
     * 选择的好友集合
     */
    List<WeChatFriendsVM.WeChatDataBean> selDatas;

    /**
     * getStringExtra returns null for a missing key, so phone and planId lose their "" defaults
     * when the caller leaves them out.
     */
    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        planId = getIntent().getStringExtra("planId");
        friendsCount = getIntent().getIntExtra("friendsCount", 0);
        selDatas = new ArrayList<>();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new DividerItemDecoration(this,
                RecyclerView.VERTICAL, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        bindWeChatAdapter = new BindWeChatAdapter(this);
        mRvList.setAdapter(bindWeChatAdapter);
    }

    /**
     * Posts the typed name as friendName. A reply is used only if the box still holds the same
     * text, so when "a" and "ab" are sent quickly, a late reply for "a" is dropped.
     */
    private void searchStr(String str) {

        Map<String, String> map = new HashMap<>();
        map.put("friendName", str);
        IRequest.post(this, "/teldetoCellPhone/bindingWX/getWechatInfo", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                // Resets the keyboard-search guard before the staleness check, so even a discarded
                // reply allows the next keyboard search.
                indexCount = 0;
                if (!str.equals(mEtInput.getText().toString())) {
                    return;
                }
                WeChatFriendsVM vm = GsonUtils.object(data, WeChatFriendsVM.class);
                // Success is detected by the code containing "10000", while the bind reply below
                // requires an exact match.
                if (vm.getCode().contains("10000")) {
                    mRlBottom.setVisibility(View.VISIBLE);
                    // Replaces the whole result list; ticked states shown come from the server
                    // objects, not from selDatas.
                    dataBeans = vm.getData();
                    initAdllFriends();
                } else {
                    MSToast.show(BindSearhActivity.this, vm.getMessage());
                }
            }

            @Override
            public void onError(String exception) {
                indexCount = 0;
                MSToast.show(BindSearhActivity.this, exception);
            }
        });
    }

    private void initAdllFriends() {
        bindWeChatAdapter.setWdata(dataBeans);

    }


    @Override
    protected void setListener() {
        // Sends a request on every edit, including when the box is cleared to an empty string.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchStr(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Handles the send and search IME actions or an Enter key. It returns true even when the
        // guard skips the search, so the event is always consumed.
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String warnMsg = v.getText().toString();
                    if (indexCount == 0) {
                        TeldeToLog.e("云客"+warnMsg);
                        indexCount++;
                        hideIM();
                        searchStr(warnMsg);

                    }
                    return true;
                }
                return false;
            }
        });

        // Tapping a row toggles its flag: "2" becomes "1" and any other value becomes "2". The
        // code treats "1" as selected.
        bindWeChatAdapter.setListener(new BindWeChatAdapter.BindWeChatListener() {
            @Override
            public void clickWithItem(Object weChatDataBean, int position) {
                WeChatFriendsVM.WeChatDataBean data = (WeChatFriendsVM.WeChatDataBean) weChatDataBean;
                if (data != null) {
                    if (data.getIsBinding().equals("2")) {
                        data.setIsBinding("1");
                    } else {
                        data.setIsBinding("2");
                    }
                    // Writes the toggled object back at the tapped position and redraws the whole
                    // list.
                    dataBeans.set(position, data);
                    bindWeChatAdapter.notifyDataSetChanged();

                    // Selecting appends to selDatas, or replaces the same friend already there,
                    // and rebuilds the whole avatar row from it.
                    if (data.getIsBinding().equals("1")) {
                        int selIndex = indexOfSelected(data);
                        if (selIndex != -1) {
                            selDatas.set(selIndex, data);
                        } else {
                            selDatas.add(data);
                        }
                        addImageButton(selDatas);
                    } else {
                        delImageButton(data);
                    }

                    // Shows the current selection count on the confirm button, e.g. "确定 (2)".
                    mTvQuding.setText("确定 (" + selDatas.size() + ")");

                }
            }
        });
    }

    /**
     * Finds a selected friend by friendId and wechatId, both compared as strings, so the same
     * friend from a later search's object is recognised. Returns -1 when absent.
     */
    private int indexOfSelected(WeChatFriendsVM.WeChatDataBean item) {
        for (int i = 0; i < selDatas.size(); i++) {
            WeChatFriendsVM.WeChatDataBean bean = selDatas.get(i);
            if (String.valueOf(bean.getFriendId()).equals(String.valueOf(item.getFriendId()))
                    && String.valueOf(bean.getWechatId()).equals(String.valueOf(item.getWechatId()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes the avatar at the entry's list position before removing the entry, because the
     * position is read from selDatas and would be lost after the removal.
     */
    private void delImageButton(WeChatFriendsVM.WeChatDataBean data) {
        // 判断该数据在list的哪一个位置
        int index = selDatas.indexOf(data);
        if (index != -1) {
            mLlLiner.removeViewAt(index);
        }
        selDatas.remove(data);
    }

    /**
     * Returns the display's scaledDensity, used as a pixel multiplier; at 3.0, the 40 units used
     * below become 120 pixels.
     */
    private float scale() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.scaledDensity;
    }

    /**
     * Clears the row and rebuilds one avatar per selected friend, so the view order always matches
     * the list order.
     */
    private void addImageButton(List<WeChatFriendsVM.WeChatDataBean> data) {
        mLlLiner.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView imageView = new ImageView(this);
            int width = (int) (40 * scale());
            int height = (int) (40 * scale());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin = (int) (10 * scale());
            imageView.setLayoutParams(layoutParams);
            // Loads each friend's image into its view, cropped to a circle.
            Glide.with(this).load(data.get(i).getFriendImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
            mLlLiner.addView(imageView,i);
        }
    }

    /**
     * Hides the soft keyboard only when some view currently has focus, since the window token
     * comes from that view.
     */
    @Override
    public void hideIM() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_bindwechat_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_quding:
                bangDingWeChat();
                break;
        }
    }

    /**
     * Does nothing when nothing is selected, and refuses with a toast when the selection exceeds
     * friendsCount; e.g. friendsCount 2 with 3 friends ticked sends no request.
     */
    private void bangDingWeChat() {
        if (selDatas.size() <= 0) {
            return;
        }
        if (selDatas.size() > friendsCount) {
            MSToast.show(this,"最多只能选择"+3+"个");
            return;
        }

        // Builds one request item per selected friend, each carrying the same planId and phone.
        List<WeChatDataSM> list = new ArrayList<>();

        for (WeChatFriendsVM.WeChatDataBean s : selDatas) {
            WeChatDataSM smv = new WeChatDataSM();
            smv.setPlanCustomerId(planId);
            smv.setWechatAlias(s.getWechatAlias());//微信别名
            smv.setFriendAlias(s.getFriendAlias());//好友别名
            smv.setFriendName(s.getFriendName());//好友名称
            smv.setFriendRemark(s.getFriendRemark());//备注好友昵称
            smv.setPhone(phone);//客户手机号
            list.add(smv);
        }

        // Only an exact "10000" counts as success. The activity then closes, and it returns result
        // 1000 only when the "nali" extra equals 10.
        IRequest.post(this, "/teldetoCellPhone/bindingWX/doBindingWechat", list).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                BaseResponse baseResponse = GsonUtils.object(data, BaseResponse.class);
                if (baseResponse.getCode().equals("10000")) {
                    MSToast.show(BindSearhActivity.this, "绑定成功");
                    if (getIntent().getIntExtra("nali", 0) == 10) {
                        setResult(1000);
                    }
                    finish();
                } else {
                    MSToast.show(BindSearhActivity.this, baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String exception) {
                MSToast.show(BindSearhActivity.this, exception);
            }
        });

    }
}
