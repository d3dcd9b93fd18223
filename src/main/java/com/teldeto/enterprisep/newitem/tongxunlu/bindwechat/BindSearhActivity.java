/*
 * Searches the user's WeChat friends by name, lets the user mark friends for binding, and posts
 * the chosen ones to be bound to a plan customer identified by intent extras. Every text change
 * and the keyboard search action call searchStr. A response is dropped if the input has changed
 * since it was sent; otherwise its list replaces dataBeans and the adapter. Tapping an item flips
 * its isBinding flag and updates selDatas, the avatar row and the confirm label together.
 * RequestConfig.isNewBindWeChat picks one of two endpoints for the search and one of two for the
 * bind, and the two choices change the parameters and payload that are sent.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.bindwechat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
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
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.WeChatDataSM;
import com.teldeto.enterprisep.model.response.WeChatFriendsVM;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.adapter.BindWeChatAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindSearhActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private EditText mEtInput;
    private TextView mTvCancel;
    private RecyclerView mRvList;
    private TextView mTvQuding;
    private RelativeLayout mRlBottom;
    private LinearLayout mLlLiner;
    /**
     * Guards the keyboard search action. At 0 one search is allowed; it is set to 1 on the action
     * and reset to 0 when a search response succeeds or fails.
     */
    private int indexCount = 0;
    /**
     * Friends chosen so far, in tap order; it survives new searches, so a selection can combine
     * results from several queries.
     */
    private List<WeChatFriendsVM.WeChatDataBean> selDatas;
    /**
     * Starts as "" but initData overwrites it with getStringExtra, which gives null when the extra
     * is absent; later checks use TextUtils.isEmpty, which accepts null.
     */
    private String phone = "";
    private String planId = "";
    /**
     * Upper limit on selDatas.size() checked in bangDingWeChat; with the default of 0, every
     * non-empty selection is rejected.
     */
    private int friendsCount = 0;
    /**
     * Only the value 2 changes anything: the bind payload on the older endpoint then carries
     * customerType "2" and the friend and WeChat ids.
     */
    private int guanlianType;
    private String wechatId;

    private BindWeChatAdapter bindWeChatAdapter;
    /**
     * Latest search result, null until the first successful search; adapter positions index into
     * this list.
     */
    private List<WeChatFriendsVM.WeChatDataBean> dataBeans;

    @Override
    protected void initView() {
        super.initView();
        mEtInput = (EditText) findViewById(R.id.et_input);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mTvQuding = (TextView) findViewById(R.id.tv_quding);
        mTvQuding.setOnClickListener(this);
        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        mLlLiner = (LinearLayout) findViewById(R.id.ll_liner);
    }

    @Override
    protected void initData() {
        // All request context comes from the starting intent; missing string extras become null,
        // and missing ints become 0.
        phone = getIntent().getStringExtra("phone");
        planId = getIntent().getStringExtra("planId");
        friendsCount = getIntent().getIntExtra("friendsCount", 0);
        guanlianType = getIntent().getIntExtra("guanlianType", 0);
        wechatId = getIntent().getStringExtra("wechatId");
        selDatas = new ArrayList<>();

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new DividerItemDecoration(
                this,
                1,
                ContextCompat.getDrawable(this, R.drawable.line_1dp_di))
        );
        // setListener attaches the item-click callback to this adapter, so it relies on initData
        // having already created it.
        bindWeChatAdapter = new BindWeChatAdapter(this);
        mRvList.setAdapter(bindWeChatAdapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_bindwechat_search;
    }

    /**
     * Called on every keystroke as well as on the search action, so several requests can be in
     * flight at once; the stale check in onSuccess decides which result is shown.
     */
    private void searchStr(String inputStr) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("friendName", inputStr);

        // The older search endpoint gets only friendName; the extra fields below are added only
        // for QUERYWECHATFRIENDS.
        String toPath = RequestPathConfig.GETWECHATINFO;
        if (RequestConfig.isNewBindWeChat) {
            toPath = RequestPathConfig.QUERYWECHATFRIENDS;
        }
        // Each optional field is added only when non-empty, so absent extras are left out rather
        // than sent as empty strings.
        if (toPath.contains(RequestPathConfig.QUERYWECHATFRIENDS)) {
            if (!TextUtils.isEmpty(phone)) {
                params.put("phone", phone);
            }
            if (!TextUtils.isEmpty(planId)) {
                params.put("planCustomerId", planId);
            }
            if (!TextUtils.isEmpty(wechatId)) {
                params.put("wechatId", wechatId);
            }
        }
        IRequest.post(this, toPath, params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        // Reset before the stale check, so even a discarded response re-enables
                        // the keyboard search action.
                        indexCount = 0;
                        // Drops out-of-date results: if "ab" was sent but the box now holds "abc",
                        // the "ab" response is ignored and the adapter keeps its current list.
                        if (!inputStr.equals(mEtInput.getText().toString())) {
                            return;
                        }
                        WeChatFriendsVM wrapResponse = GsonUtils.object(json, WeChatFriendsVM.class);
                        // Here any code that contains "10000" counts as success, unlike the exact
                        // match used when binding.
                        if (wrapResponse.getCode().contains("10000")) {
                            mRlBottom.setVisibility(View.VISIBLE);
                            // Replaces the shown list, but selDatas keeps its entries, so the
                            // avatar row and count still include friends from earlier searches.
                            dataBeans = wrapResponse.getData();
                            initAdllFriends();
                        } else {
                            MSToast.show(BindSearhActivity.this, wrapResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        indexCount = 0;
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });

    }

    private void initAdllFriends() {
        bindWeChatAdapter.setWdata(dataBeans);
    }

    @Override
    protected void setListener() {
        // Searches as the user types, including when text is deleted; clearing the box sends a
        // search with an empty friendName.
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

        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter can arrive as both key down and key up. The indexCount check lets only the
                // first one start a search until a response arrives. Returning true consumes the
                // action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (actionId == EditorInfo.IME_ACTION_SEND)
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    String inputText = v.getText().toString();
                    if (indexCount == 0) {
                        TeldeToLog.e("云客" + inputText);
                        indexCount++;
                        hideIM();
                        searchStr(inputText);
                    }
                    return true;
                }
                return false;
            }
        });

        // Item taps are the only place selection changes; the flag, the selection list, the avatar
        // row and the label are updated together.
        bindWeChatAdapter.setListener(new BindWeChatAdapter.BindWeChatListener() {
            @Override
            public void clickWithItem(Object object, int position) {
                WeChatFriendsVM.WeChatDataBean item = (WeChatFriendsVM.WeChatDataBean) object;
                if (item != null) {
                    // Flips the flag: "2" becomes "1", and any other value becomes "2"; so "1"
                    // means selected and "2" unselected.
                    item.setIsBinding(item.getIsBinding().equals("2") ? "1" : "2");
                    // Assumes the adapter's position matches the index in dataBeans, which holds
                    // because setWdata was given this same list.
                    dataBeans.set(position, item);
                    bindWeChatAdapter.notifyDataSetChanged();

                    if (item.getIsBinding().equals("1")) {
                        // Matching by ids rather than by object means a friend found again in a
                        // later search replaces the earlier entry instead of being added twice.
                        int selIndex = indexOfSelected(item);
                        if (selIndex != -1) {
                            selDatas.set(selIndex, item);
                        } else {
                            selDatas.add(item);
                        }
                        // Rebuilds the whole avatar row from selDatas, so avatar i always shows
                        // selDatas entry i.
                        addImageButton(selDatas);
                    } else {
                        // Unselecting removes just the one avatar, relying on the row order
                        // matching selDatas.
                        delImageButton(item);
                    }
                    // The confirm label shows the running count, e.g. two selected friends give
                    // "确定 (2)".
                    mTvQuding.setText("确定 (" + selDatas.size() + ")");
                }
            }
        });
    }

    /**
     * Linear search returning the first index whose friendId and wechatId both match, or -1;
     * selDatas stays small, limited by friendsCount at bind time.
     */
    private int indexOfSelected(WeChatFriendsVM.WeChatDataBean item) {
        for (int i = 0; i < selDatas.size(); i++) {
            WeChatFriendsVM.WeChatDataBean bean = selDatas.get(i);
            // String.valueOf turns a null id into "null" instead of throwing, and lets ids of
            // different types compare by their text.
            if (String.valueOf(bean.getFriendId()).equals(String.valueOf(item.getFriendId()))
                    && String.valueOf(bean.getWechatId()).equals(String.valueOf(item.getWechatId()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The view is removed at the item's current index before the item leaves the list; doing it in
     * the other order would shift the indices and remove the wrong avatar.
     */
    private void delImageButton(WeChatFriendsVM.WeChatDataBean item) {
        int indexOf = selDatas.indexOf(item);
        if (indexOf != -1) {
            mLlLiner.removeViewAt(indexOf);
        }
        selDatas.remove(item);
    }

    /**
     * Uses scaledDensity, which also follows the user's font-size setting, so avatars grow with
     * larger system text.
     */
    private float scale() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        float density = metric.scaledDensity;
        return density;
    }

    private void addImageButton(List<WeChatFriendsVM.WeChatDataBean> datas) {
        mLlLiner.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            ImageView image = new ImageView(this);
            // Sizes in pixels from a base of 40: with scaledDensity 2.0 each avatar is 80 by 80
            // px, with a 20 px left margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (40 * scale()), (int) (40 * scale()));
            lp.leftMargin = (int) (10 * scale());
            image.setLayoutParams(lp);
            // Glide loads the friend image asynchronously into the view and crops it to a circle.
            Glide.with(this).load(datas.get(i).getFriendImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(image);
            mLlLiner.addView(image, i);
        }
    }

    /**
     * Hides the keyboard for whichever view has focus; does nothing if no view is focused, since
     * the window token comes from that view.
     */
    @Override
    public void hideIM() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != im && null != this.getCurrentFocus()) {
            im.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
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
     * Sends the current selection as one bind request and closes the screen on success.
     */
    private void bangDingWeChat() {
        // An empty selection returns silently, with no message.
        if (!(selDatas.size() > 0)) {
            return;
        }
        // The limit comes from the friendsCount extra, e.g. with friendsCount 3 a fourth selection
        // is refused here and nothing is sent.
        if (selDatas.size() > friendsCount) {
            MSToast.show(BindSearhActivity.this, "最多只能选择3个");
            return;
        }

        List<WeChatDataSM> weChatDataSMS = new ArrayList<>();

        // The bind endpoint follows the same flag as the search endpoint, so both calls use the
        // same generation of the service.
        String toPath = RequestPathConfig.DOBINDINGWECHAT;
        if (RequestConfig.isNewBindWeChat) {
            toPath = RequestPathConfig.BINDWECHATFRIENDS;
        }
        // The newer endpoint needs only the plan customer, the phone and the two ids for each
        // selected friend.
        if (toPath.contains(RequestPathConfig.BINDWECHATFRIENDS)) {
            for (WeChatFriendsVM.WeChatDataBean bean : selDatas) {
                WeChatDataSM weChatDataSM = new WeChatDataSM();
                weChatDataSM.setPlanCustomerId(planId);
                weChatDataSM.setPhone(phone);
                weChatDataSM.setFriendId(bean.getFriendId());
                weChatDataSM.setWechatId(bean.getWechatId());
                weChatDataSMS.add(weChatDataSM);
            }
        } else {
            // The older endpoint identifies friends by alias, name and remark, and adds the ids
            // only for guanlianType 2.
            for (WeChatFriendsVM.WeChatDataBean bean : selDatas) {
                WeChatDataSM weChatDataSM = new WeChatDataSM();
                weChatDataSM.setPlanCustomerId(planId);
                weChatDataSM.setWechatAlias(bean.getWechatAlias());
                weChatDataSM.setFriendAlias(bean.getFriendAlias());
                weChatDataSM.setFriendName(bean.getFriendName());
                weChatDataSM.setFriendRemark(bean.getFriendRemark());
                weChatDataSM.setPhone(phone);
                if (guanlianType == 2) {
                    weChatDataSM.setCustomerType("2");
                    weChatDataSM.setFriendId(bean.getFriendId());
                    weChatDataSM.setWechatId(bean.getWechatId());
                }
                weChatDataSMS.add(weChatDataSM);
            }
        }


        // The list of WeChatDataSM objects itself is the request payload, not a string map as in
        // the search.
        IRequest.post(BindSearhActivity.this, toPath, weChatDataSMS)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        BaseResponse baseResponse = GsonUtils.object(json, BaseResponse.class);
                        if (baseResponse.getCode().equals("10000")) {
                            MSToast.show(BindSearhActivity.this, "绑定成功");
                            // Result code 1000 is set only when the starter passed the extra
                            // "nali" as 10; otherwise the activity finishes without setting a
                            // result, so the caller receives the default RESULT_CANCELED.
                            if (getIntent().getIntExtra("nali",0)==10){
                                setResult(1000);
                            }
                            finish();
                        } else {
                            MSToast.show(BindSearhActivity.this, baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }
}
