/*
 * Lets the user find a contract number by typing at least six characters, pick one from the search
 * results, or enter one by hand when the search finds nothing, and then hands it back to the
 * calling screen. Each qualifying keystroke sends a GET query. Its result either fills
 * HeTongAdapter and hides the manual input and save button, or shows the manual input with the
 * save button. A picked or typed number goes straight back with result code 20005 when no "phone"
 * extra was given. Otherwise it is first posted together with that phone, and the screen returns
 * only when the server answers "10000". setListener uses the adapter built in initData, so
 * initData must run first.
 */
package com.teldeto.enterprisep.richan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.HeTongRiChanRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeTongSouSuoActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LLMediumTextView mTvRight;
    private TextView mTvTishi;
    private EditText mEtSearch;
    private RecyclerView mRvRecycler;
    private HeTongAdapter heTongAdapter;
    private EditText mEtInput;
    /**
     * Optional extra from the launching intent. When it is empty or absent, a chosen number is
     * returned without any server call.
     */
    private String phone;

    @Override
    protected int setContentView() {
        return R.layout.activity_hetonghaosousuo;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right);
        mTvTishi = findViewById(R.id.tv_tishi);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mRvRecycler = (RecyclerView) findViewById(R.id.rv_recycler);
        mEtInput = (EditText) findViewById(R.id.et_input);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("搜索合同号");
        mTvRight.setText("保存");
        mIvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);

        mRvRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRvRecycler.setItemAnimator(new DefaultItemAnimator());
        heTongAdapter = new HeTongAdapter(this);
        mRvRecycler.setAdapter(heTongAdapter);

        phone = getIntent().getStringExtra("phone");

    }

    @Override
    protected void setListener() {
        super.setListener();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String key = charSequence.toString();
                String s = mEtSearch.getText().toString();
                // Queries only when the reported text matches the field's current contents and is
                // at least six characters long. For example, typing the sixth character of
                // "ABC123" sends the first query, and every later keystroke sends another.
                if (key.equals(s)) {
                    if (key.length() >= 6){
                        queryContractNumbers(key);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Row taps take the same phone-based branch as the save button in saveHetongHao, but
        // without its empty-input check.
        heTongAdapter.setHeTongListener(new HeTongAdapter.HeTongListener() {
            @Override
            public void clickHeTong(String hetongHao) {
                if (TextUtils.isEmpty(phone)){
                    savePhoneFinish(hetongHao);
                } else {
                    savePhone(hetongHao);
                }
            }
        });
    }

    /**
     * Returns the number under "contact_number" with result code 20005. The keyboard is hidden
     * after finish has been requested.
     */
    private void savePhoneFinish(String hetongHao) {
        Intent intent = new Intent();
        intent.putExtra("contact_number", hetongHao);
        setResult(20005, intent);
        finish();
        hideIM();
    }

    /**
     * Empty input only shows a toast. Otherwise the phone and number are posted. Only response
     * code "10000" leads on to savePhoneFinish. Any other code shows the server message and keeps
     * the screen open, and a network error shows a retry toast.
     */
    private void savePhone(String contantNum) {
        if (TextUtils.isEmpty(contantNum)){
            MSToast.showCenter("请输入合同号！");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("contractNumber", contantNum);
        IRequest.post(YunApp.mContext, RequestPathConfig.CONTRACTSAVEREF, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse res = GsonUtils.object(result, BaseResponse.class);
                if (res.getCode().equals("10000")) {
                    savePhoneFinish(contantNum);
                } else {
                    MSToast.show(res.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Shows a waiting hint before the request, which through searchEmaty also shows the save
     * button. A non-empty result shows the count and the list. An empty list, a code other than
     * "10000", or an error switches to manual input.
     */
    private void queryContractNumbers(String key) {
        Map<String, String> params = new HashMap();
        params.put("param", key);
        searchEmaty(mTvTishi, "搜索合同号，请稍后...");
        IRequest.get(HeTongSouSuoActivity.this, RequestPathConfig.QUERYCONTRACTNUMBERS, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                HeTongRiChanRes res = GsonUtils.object(result, HeTongRiChanRes.class);
                if (res.getCode().equals("10000")) {
                    if (res.getData() != null && res.getData().size() > 0) {
                        mTvTishi.setText("搜索到" + res.getData().size() + "合同号");
                        mRvRecycler.setVisibility(View.VISIBLE);
                        mEtInput.setVisibility(View.GONE);
                        // The save button reads only mEtInput, so it is hidden while results are
                        // listed and a row tap does the saving instead.
                        mTvRight.setVisibility(View.GONE);
                        setDataHeTong(res.getData());
                    } else {
                        searchEmaty(mTvTishi, "未搜索到合同号，请手动输入");
                        mEtInput.setVisibility(View.VISIBLE);
                        mRvRecycler.setVisibility(View.GONE);
                    }
                } else {
                    searchEmaty(mTvTishi, "未搜索到合同号，请手动输入");
                    mEtInput.setVisibility(View.VISIBLE);
                    mRvRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                // The waiting hint and the save button shown before the request stay visible, so
                // the user can still type a number and save it.
                mEtInput.setVisibility(View.VISIBLE);
                mRvRecycler.setVisibility(View.GONE);
            }
        });
    }

    private void setDataHeTong(List<String> datas) {
        heTongAdapter.setDatas(datas);
    }

    /**
     * Always makes the save button visible along with the hint. For this reason the success branch
     * in queryContractNumbers sets the hint text directly instead of calling this method.
     */
    private void searchEmaty(TextView textView, String msg) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(msg);
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * The back icon closes the screen without setting a result. The keyboard is hidden after
     * either button is handled.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            saveHetongHao();
        }
        hideIM();
    }

    /**
     * Reads the manual input field, not the search field, so text typed only into the search box
     * is never saved from here.
     */
    private void saveHetongHao() {
        String content = mEtInput.getText().toString();
        if (TextUtils.isEmpty(content)){
            MSToast.showCenter("请输入合同号");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            savePhoneFinish(content);
        } else {
            savePhone(content);
        }
    }
}
