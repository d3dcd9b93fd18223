/*
 * Lets a user change the password by entering the current one and the new one twice. When a field
 * gains focus its hint becomes a label above it. Text watchers show a warning icon while a field
 * holds 1 to 5 characters. Pressing tv_reset checks the three fields in order, then calls
 * updatePassWord. That method encrypts both passwords with DESUtil, posts them with userId, and
 * closes the screen when the code is "10000". tv_let is hidden in initData; its handler calls
 * YunApp.exitMain only when the stored login's bind state is "Pass".
 */
package com.teldeto.module.activity.login;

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
import com.teldeto.YunApp;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.DESUtil;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordActivity extends BaseActivity {

	private Toolbar mToolBar;
	private FrameLayout fl_password;
	private EditText et_password, et_new_password, et_two_new_password;
	private ImageView iv_password_state, iv_new_password_state, iv_two_new_password_state;
	private TextView tv_password, tv_new_password, tv_two_new_password;
	private TextView tv_let;
	private TextView tv_reset;

	/**
	 * 焦点获取事件
	 */
	View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {

        // Gaining focus shows the field's label and clears its hint. Losing focus restores the
        // hint and hides the label only when the trimmed text is empty. A field holding only
        // spaces therefore gets its hint back while keeping the spaces.
        switch (v.getId()) {
            case R.id.et_password:
                if (hasFocus) {
                    tv_password.setVisibility(View.VISIBLE);
                    et_password.setHint("");
                } else {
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
            default:
                break;
        }
    };

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_reset_password);
	}

	@Override
	protected void findIDs() {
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
		// Showing fl_password, renaming the button to the confirm title and hiding tv_let set this
		// shared layout up as the three-field form.
		fl_password.setVisibility(View.VISIBLE);
		tv_reset.setText(getString(R.string.title_confirm));
		tv_let.setVisibility(View.GONE);
	}

	/**
	 * 初始化toolbar
	 */
	private void initToolBar() {
		mToolBar.setTitle("");
		TextView mTextView = mToolBar.findViewById(R.id.tv_title);
		mTextView.setText(getString(R.string.title_update_password));
		// getSupportActionBar() returns the toolbar only after this call. Enabling home-as-up
		// makes taps on the arrow arrive in onOptionsItemSelected as android.R.id.home.
		setSupportActionBar(mToolBar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void setListener() {
		// Passing this requires the BaseActivity chain to implement View.OnClickListener; onClick
		// below handles both views.
		tv_reset.setOnClickListener(this);
		tv_let.setOnClickListener(this);

		et_password.setOnFocusChangeListener(focusChangeListener);
		et_new_password.setOnFocusChangeListener(focusChangeListener);
		et_two_new_password.setOnFocusChangeListener(focusChangeListener);

		et_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Uses the untrimmed length. "abc" shows the icon, while "abcdef" or a cleared
				// field hides it. The same rule is repeated for the other two fields.
				if (s.length() > 0 && s.length() < 6) {
					iv_password_state.setVisibility(View.VISIBLE);
				} else {
					iv_password_state.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		et_new_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0 && s.length() < 6) {
					iv_new_password_state.setVisibility(View.VISIBLE);
				} else {
					iv_new_password_state.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		et_two_new_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0 && s.length() < 6) {
					iv_two_new_password_state.setVisibility(View.VISIBLE);
				} else {
					iv_two_new_password_state.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_reset:
				// The values are trimmed for these checks, but updatePassWord encrypts the
				// untrimmed field text.
				String password = et_password.getText().toString().trim();
				String newPassword = et_new_password.getText().toString().trim();
				String twoNewPassword = et_two_new_password.getText().toString().trim();
				if (TextUtils.isEmpty(password)) {
					MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_password));
					return;
				}
				// The length test runs before the emptiness tests and also rejects an empty new
				// password, so a blank field gets the length message.
				if (newPassword.length() < 6) {
					MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_new_password_length));
					return;
				}
				if (TextUtils.isEmpty(twoNewPassword)) {
					MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_two_new_password));
					return;
				}
				if (TextUtils.isEmpty(newPassword)) {
					MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_new_password));
					return;
				}
				if (TextUtils.isEmpty(twoNewPassword)) {
					MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_two_new_password));
					return;
				}
				if (!newPassword.equals(twoNewPassword)) {
					MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_hint_error1));
					return;
				}
				// Rejects a new password that equals the current one, comparing the trimmed
				// values.
				if (password.equals(newPassword)) {
					MSToast.show(ResetPasswordActivity.this, getString(R.string.reset_hint_error));
					return;
				}
				updatePassWord();
				break;
			case R.id.tv_let:
				// Only a bind state of exactly "Pass" leads to YunApp.exitMain; an empty or
				// different state makes the tap do nothing.
				if(!TextUtils.isEmpty(DatabaseUtils.getLoginModel().getBindState()) && DatabaseUtils.getLoginModel().getBindState().equals("Pass")){
					YunApp.exitMain(this);
					return;
				}
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			default:
				break;
		}
		// After finish() for home, the superclass still runs and its result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and returns false. Every other key also returns false without
		// calling super, so base-class key handling is never reached from here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		} else {
			return false;
		}
	}

	/**
	 * 重置密码
	 */
	private void resetPassWord() {
		// Sends only userId and the encrypted new password to resetPasswordWhenForget. On "10000"
		// it toasts any returned data and exits to main when the bind state is "Pass".
		Map<String, String> mapParameters = new HashMap<String, String>();
		mapParameters.put("userId", userid);
		try {
			String newPassword = DESUtil.encrypt(et_new_password.getText().toString());
			mapParameters.put("newPassword", newPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		IRequest.post(this, "/teldetoCellPhone/login/resetPasswordWhenForget", mapParameters)
				.execute(new RequestListener() {
					@Override
					public void onSuccess(String response) {
						CommonResponse commonResponse = GsonUtils.object(response, CommonResponse.class);
						if (commonResponse.getCode().equals("10000")) {
							if (commonResponse.getData() != null) {
								MSToast.show(ResetPasswordActivity.this, commonResponse.getData());
							}
							if (DatabaseUtils.getLoginModel().getBindState().equals("Pass")) {
								//检测是否解锁的密码重置
								YunApp.exitMain(ResetPasswordActivity.this);
							}
						} else {
							if (!TextUtils.isEmpty(commonResponse.getMessage())) {
								MSToast.show(ResetPasswordActivity.this, commonResponse.getMessage());
							}
						}
					}

					@Override
					public void onError(String error_msg) {
					}
				});
	}

	/**
	 * 修改密码
	 */
	private void updatePassWord() {
		Map<String, String> mapParameters = new HashMap<String, String>();
		mapParameters.put("userId", userid);
		// Each encryption has its own try, so a failure drops only that key from the map and the
		// request is still sent.
		try {
			String oldPassword = DESUtil.encrypt(et_password.getText().toString());
			mapParameters.put("oldPassword", oldPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String newPassword = DESUtil.encrypt(et_new_password.getText().toString());
			mapParameters.put("newPassword", newPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		IRequest.post(this, "/teldetoCellPhone/login/resetPassword", mapParameters).execute(new RequestListener() {
			@Override
			public void onSuccess(String response) {
				BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
				if (baseResponse != null) {
					// On "10000" the server message is shown if there is one, and the screen
					// closes. Other codes only show the message. A null parse or a request error
					// shows nothing.
					if (!TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
						if (!TextUtils.isEmpty(baseResponse.getMessage())) {
							MSToast.show(ResetPasswordActivity.this, baseResponse.getMessage());
						}
						ResetPasswordActivity.this.finish();
					} else {
						if (!TextUtils.isEmpty(baseResponse.getMessage())) {
							MSToast.show(ResetPasswordActivity.this, baseResponse.getMessage());
						}
					}
				}
			}

			@Override
			public void onError(String error_msg) {
			}
		});
	}
}
