/*
 * Lets a signed-in user change their password: three input fields are checked on the client, then
 * the old and new passwords are DES-encrypted and posted with the user id. A text watcher on each
 * field shows a warning icon while the text is 1 to 5 characters long. A shared focus listener
 * turns each field's hint into a floating label. onClick runs the checks in a fixed order and
 * calls updatePassWord only when every check passes; the server reply then decides whether the
 * screen closes or an error toast is shown.
 */
package com.teldeto.enterprisep.module.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DESUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity {
    private FrameLayout fl_password;
    private EditText et_password;
    private EditText et_new_password;
    private EditText et_two_new_password;
    private ImageView iv_password_state;
    private ImageView iv_new_password_state;
    private ImageView iv_two_new_password_state;
    private TextView tv_password;
    private TextView tv_new_password;
    private TextView tv_two_new_password;
    private TextView tv_reset;
    private Toolbar mToolBar;
    /**
     * Hidden in initData; when clicked, it only leaves for the main screen if the stored login
     * model's bind state is "Pass".
     */
    private TextView tv_let;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_reset_password);

    }

    @Override
    protected void findIDs() {
        // initData and setListener dereference every view bound here, so these lookups must
        // already have run when those methods are called.
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        fl_password = (FrameLayout) findViewById(R.id.fl_password);
        et_password = (EditText) findViewById(R.id.et_password);
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_two_new_password = (EditText) findViewById(R.id.et_two_new_password);
        iv_password_state = (ImageView) findViewById(R.id.iv_password_state);
        iv_new_password_state = (ImageView) findViewById(R.id.iv_new_password_state);
        iv_two_new_password_state = (ImageView) findViewById(R.id.iv_two_new_password_state);
        tv_password = (TextView) findViewById(R.id.tv_password);
        tv_new_password = (TextView) findViewById(R.id.tv_new_password);
        tv_two_new_password = (TextView) findViewById(R.id.tv_two_new_password);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        tv_let = (TextView) findViewById(R.id.tv_let);
    }

    @Override
    protected void initData() {
        initToolBar();
        // The same layout is set up here as a change-password form: the old-password block is
        // shown, the button reads as a confirm action, and tv_let is hidden.
        fl_password.setVisibility(View.VISIBLE);
        tv_reset.setText(getString(R.string.title_confirm));
        tv_let.setVisibility(View.GONE);
    }

    private void initToolBar() {
        //初始化Toolbar
        mToolBar.setTitle("");
        // tv_title is looked up inside the toolbar rather than the activity root. The toolbar's
        // own title is cleared first, so only this custom TextView shows a title.
        TextView tv_title = (TextView) mToolBar.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.title_update_password));

        setSupportActionBar(mToolBar);
        // These calls make the toolbar show an up arrow whose tap arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void setListener() {
        // The activity itself handles both clicks; onClick tells them apart by view id.
        tv_reset.setOnClickListener(this);
        tv_let.setOnClickListener(this);
        et_password.setOnFocusChangeListener(focusChangeListener);
        et_new_password.setOnFocusChangeListener(focusChangeListener);
        et_two_new_password.setOnFocusChangeListener(focusChangeListener);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Warning icon rule: shown for lengths 1 to 5, hidden when the field is empty or
                // has 6 or more characters. For example, "abc" shows it, while "" and "abcdef"
                // hide it.
                if (charSequence.length() > 0 && charSequence.length() < 6) {
                    iv_password_state.setVisibility(View.VISIBLE);

                } else {
                    iv_password_state.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The new-password field uses the same 1 to 5 character warning rule.
                if (charSequence.length() > 0 && charSequence.length() < 6) {
                    iv_new_password_state.setVisibility(View.VISIBLE);
                } else {
                    iv_new_password_state.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_two_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The confirmation field uses the same 1 to 5 character warning rule.
                if (charSequence.length() > 0 && charSequence.length() < 6) {
                    iv_two_new_password_state.setVisibility(View.VISIBLE);
                } else {
                    iv_two_new_password_state.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Checks use trimmed text, so a field holding only spaces counts as empty.
                String old_password = et_password.getText().toString().trim();
                String new_password = et_new_password.getText().toString().trim();
                String two_new_password = et_two_new_password.getText().toString().trim();
                // Checks stop at the first failure, and each failure shows its own toast.
                if (TextUtils.isEmpty(old_password)) {
                    MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_password));
                    return;
                }
                // An empty new password also fails here, because its length is 0. Example: "abc12"
                // has length 5, so the check stops with the length message.
                if (new_password.length() < 6) {
                    MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_new_password_length));
                    return;
                }
                if (TextUtils.isEmpty(two_new_password)) {
                    MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_two_new_password));
                    return;
                }
                if (TextUtils.isEmpty(new_password)) {
                    MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_new_password));
                    return;
                }
                if (TextUtils.isEmpty(two_new_password)) {
                    MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_two_new_password));
                    return;
                }
                // Example: "abc123" and "abc124" differ, so the request is not sent.
                if (!new_password.equals(two_new_password)) {
                    MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_hint_error1));
                    return;
                }
                // The new password must differ from the old one; "pass123" entered in both the old
                // and new fields is rejected here.
                if (old_password.equals(new_password)) {
                    MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_hint_error));
                    return;
                }
                // updatePassWord re-reads the fields without trimming, so it encrypts the raw text
                // and not the trimmed values checked above.
                updatePassWord();
                break;
            case R.id.tv_let:
                // Each step of the condition is checked in order, so a missing login model or an
                // empty bind state does nothing instead of calling exitMain.
                if (GreenDaoUtils.getLoginModel() != null && !TextUtils.isEmpty(GreenDaoUtils.getLoginModel().getBindState()) && GreenDaoUtils.getLoginModel().getBindState().equals("Pass")) {
                    YunApp.exitMain(this);
                }
                break;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The activity is finished and super is still called; the base result is returned
                // as is.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Floating-label behaviour: on focus the label above the field appears and the hint is
     * cleared. On blur the hint returns and the label hides only if the field is blank, so a
     * filled field keeps its label.
     */
    View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        switch (v.getId()) {
            case R.id.et_password:
                if (hasFocus) {
                    tv_password.setVisibility(View.VISIBLE);
                    et_password.setHint("");
                } else {
                    // Trimming means text made only of spaces restores the hint just as an empty
                    // field does.
                    if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                        et_password.setHint(getString(R.string.reset_password));
                        tv_password.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.et_new_password:
                if (hasFocus) {
                    tv_new_password.setVisibility(View.VISIBLE);
                    et_new_password.setHint("");
                } else {
                    if (TextUtils.isEmpty(et_new_password.getText().toString().trim())) {
                        et_new_password.setHint(getString(R.string.reset_new_password));
                        tv_new_password.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.et_two_new_password:
                if (hasFocus) {
                    tv_two_new_password.setVisibility(View.VISIBLE);
                    et_two_new_password.setHint("");
                } else {
                    if (TextUtils.isEmpty(et_two_new_password.getText().toString().trim())) {
                        et_two_new_password.setHint(getString(R.string.reset_two_new_password));
                        tv_two_new_password.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes the screen directly. Returning false reports the key event as not
                // consumed.
                finish();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Builds a request with the user id and only the new password, using the same path as
     * updatePassWord. userid is the field inherited from BaseActivity.
     */
    private void resetPassWord() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        try {
            // If encryption throws, newPassword is left out of the map and the request is still
            // posted without it.
            map.put("newPassword", DESUtil.encrypt(et_new_password.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        IRequest.post(this, RequestPathConfig.P_RESET_PASSWORD, map).execute(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                CommonResponse commonResponse = GsonUtils.object(response, CommonResponse.class);
                // Only the code "10000" takes the success branch. On success, the response data,
                // if present, is shown as the toast text.
                if (commonResponse.getCode().equals("10000")) {
                    //提示 密码修改成功
                    //跳转到首页
                    if (commonResponse.getData() != null) {
                        MSToast.show(ResetPasswordActivity.this, commonResponse.getData());
                    }

                    // After a successful reset, the app leaves for the main screen only when the
                    // stored bind state is "Pass"; otherwise the screen stays open.
                    if (GreenDaoUtils.getLoginModel().getBindState().equals("Pass")) {
                        YunApp.exitMain(ResetPasswordActivity.this);
                    }

                } else {
                    //重置失败
                    MSToast.showCenter(commonResponse.getMessage());
                }


            }

            @Override
            public void onError(String msg) {

                // The error message argument is ignored; a fixed network hint is shown in the
                // centre of the screen.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }


    /**
     * Sends userId, oldPassword and newPassword, each password DES-encrypted. On a successful
     * reply the screen closes and returns to whatever opened it.
     */
    private void updatePassWord() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        try {
            // A failed encryption drops that key from the map and still lets the request go out.
            map.put("oldPassword", DESUtil.encrypt(et_password.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            map.put("newPassword", DESUtil.encrypt(et_new_password.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        IRequest.post(this, RequestPathConfig.P_RESET_PASSWORD, map).execute(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                // A null parse result or an empty code counts as failure instead of throwing.
                if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
                    //提示 密码修改成功
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        MSToast.show(ResetPasswordActivity.this, baseResponse.getMessage());
                    }
                    // The activity finishes right after the toast is queued.
                    finish();

                } else {
                    //重置失败
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {
                        MSToast.show(ResetPasswordActivity.this, baseResponse.getMessage());
                    }
                }


            }

            @Override
            public void onError(String msg) {

                // Network errors leave the form as it was, so the user can resubmit.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }
}
