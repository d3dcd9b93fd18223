/*
 * Runs the screen for an ongoing SIP call. It wires the mute, speaker, hold and hang-up controls
 * to the Linphone Core and the audio manager taken from LinphoneManager, and fills in caller
 * details for the current call. A CoreListenerStub built in initView reacts to call-state changes:
 * it closes the screen when a call ends, refreshes contact information when streams run, and then
 * re-syncs the button states. The listener is added in initView, onStart and onResume and removed
 * in onPause and onDestroy, and the activity acts as the call manager's CallActivityInterface only
 * between onResume and onPause. Contact details come from a customer cache or a cached task
 * record, and otherwise from a local database lookup or a network request keyed on the global
 * phone number.
 */
package com.teldeto.enterprisep.linpphone;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.melrarel.sipdialer.LinphoneManager;
import com.melrarel.sipdialer.call.AndroidAudioManager;
import com.melrarel.sipdialer.call.CallActivityInterface;
import com.melrarel.sipdialer.compatibility.Compatibility;
import com.melrarel.sipdialer.settings.LinphonePreferences;
import com.melrarel.sipdialer.utils.LinphoneUtils;
import com.melrarel.sipdialer.teldeto.DataBaseUtils;
import com.melrarel.sipdialer.teldeto.TeldetoUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.CheckPhoneRes;
import com.teldeto.enterprisep.model.response.CustomerDetailsResponse;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

import java.util.ArrayList;

import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListener;
import org.linphone.core.CoreListenerStub;

/** @class 通话过程 */
public class LinPhoneCallActivity extends BaseImmerBarActivity implements CallActivityInterface {
    /**
     * Request codes handed to ActivityCompat.requestPermissions. onRequestPermissionsResult
     * switches on them to decide what to do after a grant, so each value must stay distinct.
     */
    private static final int MIC_TO_DISABLE_MUTE = 1;
    private static final int WRITE_EXTERNAL_STORAGE_FOR_RECORDING = 2;
    private static final int CAMERA_TO_ACCEPT_UPDATE = 3;
    /**
     * Used only for the batch request in checkAndRequestCallPermissions, whose results are handled
     * permission by permission rather than by looking at index 0 alone.
     */
    private static final int ALL_PERMISSIONS = 4;


    /**
     * Re-read from LinphoneManager at the start of most methods instead of being trusted between
     * calls. It can be null, and most uses below are guarded by a null check.
     */
    private Core mCore;
    /**
     * A single listener instance, so the object added to the core is the same one that
     * removeListener later receives in onPause and onDestroy.
     */
    private CoreListener mListener;
    /**
     * Assigned in onResume, and in initView when a video call is routed to the speaker. onKeyDown
     * and toggleSpeaker use it without a null check, so they rely on one of those having run.
     */
    private AndroidAudioManager mAudioManager;
    private TextView mName;
    private TextView mLowerTitle;
    private LinearLayout mLowerTitleViewGroup;
    /**
     * Caption of the customer action button. It reads as create or edit depending on which fill
     * path ran in setCurrentCallContactInformation.
     */
    private TextView mIvUserFlag;//编辑按钮，别名
    private ImageView mIvUserFlagImage;
    private LinearLayout mIvUserFlagLinear;
    private LinearLayout mViewOne;

    private TextView mLabel;
    private TextView mPhoneNumber;
    private LinearLayout mLabelAndNumber;
    private TextView mTvMajor;
    private TextView mTvCompany;
    private TextView mFollow;//跟进人
    private TextView mCallNote;//电话备注
    private TextView mNote;
    private Chronometer mElapsedTime;

    private ImageView mImageMute;
    private LinearLayout mCallMute;

    private LinearLayout mCallNumbers;

    private ImageView mImageSpeaker;
    private LinearLayout mCallSpeaker;

    private ImageView mImageHold;
    private LinearLayout mCallHold;

    private ImageView mCallEndCall;

    /**
     * Phone number copied from AppGlobalVariable.appPhone, not from the call's remote address. It
     * drives the number display, the cache and network lookups, and the create-customer screens.
     */
    private String sipPhone;
    /**
     * Starts as TeldetoUtils.name and is overwritten with the customer name by either fill method.
     * An empty value makes the screen show the formatted number instead.
     */
    private String name;
    private int count = 1;

    /**
     * 设置当前activity绑定的布局
     *
     * @return 布局资源id
     */
    @Override
    protected int setContentView() {
        // Window setup happens here, before the base class inflates the returned layout. The
        // status bar is reset with keyboard handling enabled, the screen is kept on for the whole
        // call, and the activity is allowed to show over the lock screen.
        ImmersionBar.with(this).reset().keyboardEnable(true).init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Compatibility.setShowWhenLocked(this, true);
        return R.layout.activity_lincall;
    }


    /**
     * @desc 初始化组件内容  不含setContentView()
     */
    @Override
    protected void initView() {
        // teldetoInitView must bind the views before the code below runs, because the video branch
        // selects mImageSpeaker.
        super.initView();
        teldetoInitView();

        // On every state change, updateButtons and updateCallsList run last, so the mute and
        // speaker icons and the contact details follow the core's current state.
        mListener =
                new CoreListenerStub() {
                    @Override
                    public void onCallStateChanged(
                            Core core, Call call, Call.State state, String message) {
                        Log.e("打印", "call "+state);
                        // End and Released both close the call screen.
                        if (state == Call.State.End || state == Call.State.Released) {
                            if (core.getCallsNb() == 0) {
                                finish();
                            } else {
                                finish();
                            }
                        } else if (state == Call.State.PausedByRemote) {
                            Call currentCall = core.getCurrentCall();
                        } else if (state == Call.State.Pausing || state == Call.State.Paused) {
                            Call currentCall = core.getCurrentCall();
                        } else if (state == Call.State.StreamsRunning) {
                            // StreamsRunning means media is flowing. The status text switches to
                            // the in-call text, the timer starts and the caller details are filled
                            // in.
                            setCurrentCallContactInformation();
                        } else if (state == Call.State.UpdatedByRemote) {
                        }
                        updateButtons();
                        updateCallsList();
                    }
                };
        // When no core exists, all setup below is skipped, including attaching the listener.
        // onStart and onResume try again.
        mCore = LinphoneManager.getCore();
        if (mCore != null) {
            // Without RECORD_AUDIO the microphone is disabled. Granting the permission later makes
            // toggleMic switch it back on.
            if (!checkPermission(Manifest.permission.RECORD_AUDIO)) {
                org.linphone.core.tools.Log.w(
                        "[Call Activity] RECORD_AUDIO permission denied, muting microphone");
                mCore.setMicEnabled(false);
            }

            // The speaker route is chosen only when both the app preference and the current call's
            // parameters have video enabled, and the speaker icon is selected to match.
            Call call = mCore.getCurrentCall();
            // 视频通话时默认走扬声器
            if (LinphonePreferences.instance().isVideoEnabled()
                    && call != null
                    && call.getCurrentParams().isVideoEnabled()) {
                mAudioManager = LinphoneManager.getAudioManager();
                mAudioManager.routeAudioToSpeaker();
                mImageSpeaker.setSelected(true);
            }
            mCore.addListener(mListener);
        }
    }
    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Binds every view and click handler. Until it runs, mImageMute is null and updateButtons
     * returns without doing anything.
     */
    private void teldetoInitView() {
        //view_one
        mImageMute = findViewById(R.id.image_mute);
        mCallMute = findViewById(R.id.call_mute);
        mCallMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the microphone permission is missing, this starts a request under
                // MIC_TO_DISABLE_MUTE and does not toggle. The toggle then happens in
                // onRequestPermissionsResult once the permission is granted.
                if (checkAndRequestPermission(Manifest.permission.RECORD_AUDIO, MIC_TO_DISABLE_MUTE)) {
                    toggleMic();
                }
            }
        });


        mImageSpeaker = findViewById(R.id.image_speaker);
        mCallSpeaker = findViewById(R.id.call_speaker);
        mCallSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSpeaker();
            }
        });

        mImageHold = findViewById(R.id.image_hold);
        mCallHold = findViewById(R.id.call_hold);
        mCallHold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When there is no current call, for example because the only call is paused, the
                // first call in the core's list is used so that togglePause can resume it.
                Call call = mCore.getCurrentCall();
                if (call == null && mCore.getCallsNb() > 0) {
                    call = mCore.getCalls()[0];
                }
                togglePause(call);
            }
        });
        mLowerTitle = findViewById(R.id.lowerTitle);// 通话状态
        mCallEndCall = findViewById(R.id.call_endCall);
        mCallEndCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hanging up goes through the call manager only. The screen closes later, when the
                // listener sees End or Released.
                LinphoneManager.getCallManager().terminateCurrentCallOrConferenceOrAll();
            }
        });
        mName = findViewById(R.id.name);// 名字

        mElapsedTime = findViewById(R.id.elapsedTime);
        mLowerTitleViewGroup = findViewById(R.id.lowerTitleViewGroup);
        mIvUserFlagImage = findViewById(R.id.iv_user_flag_image);
        mIvUserFlag = findViewById(R.id.iv_user_flag);
        mIvUserFlagLinear = findViewById(R.id.iv_user_flag_linear);
        mViewOne = findViewById(R.id.view_one);

        mLabel = findViewById(R.id.label);// 手机  ｜
        mPhoneNumber = findViewById(R.id.phoneNumber);// 电话号码
        mLabelAndNumber = findViewById(R.id.labelAndNumber);

        mTvMajor = findViewById(R.id.tv_major);// 职位
        mTvCompany = findViewById(R.id.tv_company);//公司

        mFollow = findViewById(R.id.follow);// 跟进人
        mCallNote = findViewById(R.id.call_note);// 电话备注
        mNote = findViewById(R.id.note);// 备注

    }
    /** 当前activity显示的时候调用 */
    @Override
    protected void onStart() {
        super.onStart();
        // Each time the screen becomes visible, any missing audio or phone-state permission is
        // requested again.
        checkAndRequestCallPermissions();

        mCore = LinphoneManager.getCore();
        if (mCore != null) {
            mCore.addListener(mListener);
        }

    }

    /** 当前activity恢复之后调用 */
    @Override
    protected void onResume() {
        super.onResume();
        // The audio manager is fetched before updateButtons so the speaker icon reflects the
        // current audio routing.
        mAudioManager = LinphoneManager.getAudioManager();

        updateButtons();
        updateCallsList();

        // Lets the call manager call back into this screen, for example refreshInCallActions. It
        // is cleared again in onPause.
        LinphoneManager.getCallManager().setCallInterface(this);

        mCore = LinphoneManager.getCore();
        if (mCore != null) {
            mCore.addListener(mListener);
            // Resuming with no calls left, such as after a call ended in the background, closes
            // the screen immediately.
            if (mCore.getCallsNb() == 0) {
                org.linphone.core.tools.Log.w("[Call Activity] Resuming but no call found...");
                finish();
            }
        }


    }

    /** 当前activity暂停的时候调用 */
    @Override
    protected void onPause() {
        // While paused, the screen is neither the call interface nor a core listener, so no
        // callbacks reach its views.
        LinphoneManager.getCallManager().setCallInterface(null);

        mCore = LinphoneManager.getCore();
        if (mCore != null) {
            mCore.removeListener(mListener);
        }
        super.onPause();
    }

    /** 当前activity被杀死或主动销毁的时候调用 */
    @Override
    protected void onDestroy() {
        // Detaches the listener and the native video and preview windows from the core, stops the
        // chronometer, and drops the view and state references.
        mCore = LinphoneManager.getCore();
        if (mCore != null) {
            mCore.removeListener(mListener);
            mCore.setNativeVideoWindowId(null);
            mCore.setNativePreviewWindowId(null);
        }

        if (mElapsedTime != null) {
            mElapsedTime.stop();
            mElapsedTime = null;
        }
        mCore = null;
        mListener = null;
        mAudioManager = null;
        mName = null;
        mLowerTitle = null;
        mLowerTitleViewGroup = null;
        mIvUserFlag = null;
        mIvUserFlagLinear = null;
        mViewOne = null;

        mLabel = null;
        mPhoneNumber = null;
        mLabelAndNumber = null;
        mTvMajor = null;
        mTvCompany = null;
        mFollow = null;
        mCallNote = null;
        mNote = null;

        mImageMute = null;
        mCallMute = null;
        mCallNumbers = null;
        mImageSpeaker = null;
        mCallSpeaker = null;
        mImageHold = null;
        mCallHold = null;
        mCallEndCall = null;



        sipPhone = null;
        name = null;
        mListener = null;
        super.onDestroy();
    }

    //	********************************* activity生命周期结束 **************************************************//

    //	********************************* 一些必要的view监听，如键盘按键等  **************************************************//
    //此处需要覆盖，用以处理音量键音量调整效果
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys handled by the audio manager are consumed by returning true. All other keys
        // fall through to the default handling.
        if (mAudioManager.onKeyVolumeAdjust(keyCode)) return true;
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
		// Batch results are checked one by one. A granted RECORD_AUDIO flips the microphone, which
		// turns it back on after initView disabled it. A granted CAMERA reloads the video devices.
		if (requestCode == ALL_PERMISSIONS) {
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
					String permission = permissions[i];
					if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
						toggleMic();
					} else if (Manifest.permission.CAMERA.equals(permission)) {
						LinphoneUtils.reloadVideoDevices();
					}
				}
			}
		} else {
			// For the single-permission request codes, an empty result array, as Android returns
			// when the request is cancelled, or a denial leaves everything unchanged.
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			// Each request code resumes the action that triggered its request: muting, recording,
			// or accepting a video update after reloading devices.
			if (requestCode == MIC_TO_DISABLE_MUTE) {
				toggleMic();
			} else if (requestCode == WRITE_EXTERNAL_STORAGE_FOR_RECORDING) {
				toggleRecording();
			} else if (requestCode == CAMERA_TO_ACCEPT_UPDATE) {
				LinphoneUtils.reloadVideoDevices();
				acceptCallUpdate(true);
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
    /**
     * Checks the permission for this app's own package and logs whether it is granted.
     */
    private boolean checkPermission(String permission) {
		int granted = getPackageManager().checkPermission(permission, getPackageName());
		org.linphone.core.tools.Log.i(
				"[Permission] "
						+ permission
						+ " permission is "
						+ (granted == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
		return granted == PackageManager.PERMISSION_GRANTED;
	}
    /**
     * Returns true only when the permission is already held. False means the system request has
     * been started, and the caller's action is deferred to the result callback.
     */
    private boolean checkAndRequestPermission(String permission, int result) {
		if (!checkPermission(permission)) {
			org.linphone.core.tools.Log.i("[Permission] Asking for " + permission);
			ActivityCompat.requestPermissions(
					this, new String[] {permission}, result);
			return false;
		}
		return true;
	}
    /**
     * Camera status is checked and logged but never added to the list. Only RECORD_AUDIO and
     * READ_PHONE_STATE are requested.
     */
    private void checkAndRequestCallPermissions() {
		ArrayList<String> permissionsList = new ArrayList<>();

		int recordAudio =
				getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName());
		org.linphone.core.tools.Log.i(
				"[Permission] Record audio permission is "
						+ (recordAudio == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
		int camera =
				getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName());
		org.linphone.core.tools.Log.i(
				"[Permission] Camera permission is "
						+ (camera == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));

		int readPhoneState =
				getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName());
		org.linphone.core.tools.Log.i(
				"[Permission] Read phone state permission is "
						+ (readPhoneState == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));

		if (recordAudio != PackageManager.PERMISSION_GRANTED) {
			org.linphone.core.tools.Log.i("[Permission] Asking for record audio");
			permissionsList.add(Manifest.permission.RECORD_AUDIO);
		}
		if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
			org.linphone.core.tools.Log.i("[Permission] Asking for read phone state");
			permissionsList.add(Manifest.permission.READ_PHONE_STATE);
		}
		// A request is made only when something is missing. toArray fills the pre-sized array in
		// list order.
		if (permissionsList.size() > 0) {
			String[] permissions = new String[permissionsList.size()];
			ActivityCompat.requestPermissions(this, permissionsList.toArray(permissions), ALL_PERMISSIONS);
		}
	}
    //	********************************* 一些必要的view监听，如键盘按键等  **************************************************//

    //	********************************* 如下为CallActivityInterface等接口方法的实现  **************************************************//
    /**
     * 当activity即将退出前台并进入后台(或直接拿回前台)时，例如，当用户按下“home”按钮或接听电话时，调用此选项。Activity 这不是一般的生命周期事件的一部分;例如，当一个活动被send-ing这个意图时，它将不会被调用。
     */
    @Override
    public void onUserLeaveHint() {
        // When the user leaves the screen, for instance with Home, picture-in-picture starts only
        // for a video call whose preference, call parameters and the allow_pip_while_video_call
        // resource all allow it.
        mCore = LinphoneManager.getCore();
        if (mCore == null) return;

        Call call = mCore.getCurrentCall();
        if (call == null) return;

        if (LinphonePreferences.instance().isVideoEnabled()
                && call.getCurrentParams().isVideoEnabled()
                && getResources().getBoolean(R.bool.allow_pip_while_video_call)) {
            Compatibility.enterPipMode(this);
        }
    }
    /** 画中画模式变化时调用 */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
    }
    /** 重置控制隐藏时间 */
    @Override
    public void resetCallControlsHidingTimer() {

    }
    /** 更改控件按键状态，实现设备操作时的交互 */
    @Override
    public void refreshInCallActions() {
        // The call manager's refresh request simply re-syncs the button states from the core and
        // the audio manager.
        updateButtons();
    }
    private void updateButtons() {
        // A null mImageMute means the views are not bound yet or were released, so nothing is
        // touched.
        mCore = LinphoneManager.getCore();
        if (mImageMute == null) {
            return;
        }

        if (mCore != null) {
            // The mute icon is selected while the microphone is disabled.
            mImageMute.setSelected(!mCore.isMicEnabled());
        }
        if (mAudioManager != null) {
            // The speaker icon's selected state mirrors speaker routing. The icon is hidden while
            // a Bluetooth headset is connected and shown otherwise.
            mImageSpeaker.setSelected(mAudioManager.isAudioRoutedToSpeaker());
            boolean enabled = mAudioManager.isBluetoothHeadsetConnected();
            mImageSpeaker.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    /**
     toggle按钮操作联动相关逻辑
     1.toggleMic 切换麦克风
     2.toggleSpeaker扬声器
     3.togglePause 保持等待
     4.toggleRecording 录音
     5.acceptCallUpdate 接受通话更新
     */
    private void toggleMic() {
        mCore = LinphoneManager.getCore();
        if (mCore != null) {
            // Flips the microphone, then reads the state back from the core so the icon matches
            // what the core actually holds.
            mCore.setMicEnabled(!mCore.isMicEnabled());
            mImageMute.setSelected(!mCore.isMicEnabled());
        }
    }
    private void toggleSpeaker() {
        // Switches between earpiece and speaker, then sets the icon from the audio manager's
        // reported route rather than from the branch taken.
        if (mAudioManager.isAudioRoutedToSpeaker()) {
            mAudioManager.routeAudioToEarPiece();
        } else {
            mAudioManager.routeAudioToSpeaker();
        }
        mImageSpeaker.setSelected(mAudioManager.isAudioRoutedToSpeaker());
    }
    private void togglePause(Call call) {
        // A null call, which happens when the hold button finds no calls at all, does nothing.
        if (call == null) return;
        mCore = LinphoneManager.getCore();
        if (mCore == null) return;
        // The current call is paused, with the hold icon selected and red status text. A call in
        // the Paused state is resumed, with white status text. A call that is neither of these,
        // such as one still in Pausing, is left alone.
        if (call == mCore.getCurrentCall()) {
            call.pause();
            mImageHold.setSelected(true);
            mLowerTitle.setText("通话保持中");
            mLowerTitle.setTextColor(Color.parseColor("#ff0000"));
        } else if (call.getState() == Call.State.Paused) {
            call.resume();

            mImageHold.setSelected(false);
            mLowerTitle.setText("通话中");
            mLowerTitle.setTextColor(Color.parseColor("#ffffff"));
        }
    }
    private void toggleRecording() {
        mCore = LinphoneManager.getCore();
        if (mCore == null) return;
        Call call = mCore.getCurrentCall();
        if (call == null) {
            return;
        }

        // Starts or stops recording on the current call. This is reached only after the storage
        // permission is granted under WRITE_EXTERNAL_STORAGE_FOR_RECORDING.
        if (call.isRecording()) call.stopRecording();
        else call.startRecording();
    }
    private void acceptCallUpdate(boolean accept) {
        // Delegates to the call manager. After a camera grant it is called with true.
        LinphoneManager.getCallManager().acceptCallUpdate(accept);
    }

    //暂停的会议
    private void displayPausedConference() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.call_conference_paused_cell, null, false);
        ImageView conferenceResume = view.findViewById(R.id.conference_resume);
        conferenceResume.setSelected(true);
        conferenceResume.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinphoneManager.getCallManager().resumeConference();
                        updateCallsList();
                    }
                });
    }
    private void updateCallsList() {
        // Contact details are refreshed only when the core has a current call.
        mCore = LinphoneManager.getCore();
        if (mCore != null && mCore.getCurrentCall() != null) {
            setCurrentCallContactInformation();
        }
    }
    private void displayPausedCall(final Call call) {
        LinearLayout view =
                (LinearLayout) LayoutInflater.from(this).inflate(R.layout.call_inactive_row, null, false);
        TextView txt = view.findViewById(R.id.contact_name);
        txt.setText(LinphoneUtils.getAddressDisplayName(call.getRemoteAddress()));

        Chronometer timer = view.findViewById(R.id.call_timer);
        timer.setBase(SystemClock.elapsedRealtime() - (1000 * call.getDuration()));
        timer.start();

        ImageView pause = view.findViewById(R.id.call_pause);
        pause.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        togglePause(call);
                    }
                });
    }
    /**
     * Maps the outgoing call states to status text: init, progress, ringing or early media, and
     * streams running. The chronometer is set for any state of the current call.
     */
    private void updateCurrentCallTimer() {
        mCore = LinphoneManager.getCore();
        if (mCore == null) return;

        Call call = mCore.getCurrentCall();
        if (call == null) return;
        if (mLowerTitle == null) return;

        Log.e("打印","call ----"+call.getState());
        if (call.getState() == Call.State.OutgoingInit) {
            mLowerTitle.setText("正在呼叫");
        } else if (call.getState() == Call.State.OutgoingProgress) {
            mLowerTitle.setText("等待接通");
        } else if (call.getState() == Call.State.OutgoingRinging || call.getState() == Call.State.OutgoingEarlyMedia) {
            mLowerTitle.setText("响铃中");
        } else if (call.getState() == Call.State.StreamsRunning) {
            mLowerTitle.setText("通话中");
            // In StreamsRunning the global phone number is also broadcast. This runs each time the
            // method is reached in that state, so the broadcast may go out more than once per
            // call.
            String phone = AppGlobalVariable.appPhone;
            Log.e("打印","call ----phone"+phone);
            sendShanXinGuangBo(phone);
        }


        // The base is backdated by the call duration in seconds. A call that has lasted 65 s with
        // elapsedRealtime at 500000 ms gives base 435000, so the chronometer shows 01:05 and keeps
        // counting.
        mElapsedTime.setBase(SystemClock.elapsedRealtime() - (1000 * call.getDuration()));
        mElapsedTime.start();
    }
    /**@note 广播通知闪验当前通话号码*/
    private void sendShanXinGuangBo(String phone) {
        // The explicit package limits delivery to receivers in that package. The number travels in
        // the "sipPhone" extra.
        Intent intent = new Intent("com.linephone.shanyan");
        intent.putExtra("sipPhone",phone);
        intent.setPackage("com.teldeto.enterprisep");
        sendBroadcast(intent);
    }

    /**@note 通话中的显示内容*/
    private void setCurrentCallContactInformation() {
        // The timer and status text are updated first. The method then stops if there is no core,
        // no current call, or views have been released.
        updateCurrentCallTimer();
        mCore = LinphoneManager.getCore();
        if (mCore == null) return;
        Call currentCall = mCore.getCurrentCall();
        if (currentCall == null) return;
        if (mName == null) return;
        name = TeldetoUtils.name;
        sipPhone = AppGlobalVariable.appPhone;
        /**@remarkFunctionName 根据sipPhone取出缓存中对应的customerModel
         */
        CustomerModel customerModel = UtilsCustomer.getCustomerInfoFromCache(sipPhone);
        // If the customer cache has no entry, the JSON task record cached under the same number is
        // deserialized and its embedded customer model is used.
        if (customerModel==null){
            String taskcall = CacheManager.getTaskCallModel(sipPhone);
            if (!TextUtils.isEmpty(taskcall)){
                TaskCallModel taskCallModel = GsonUtils.object(taskcall, TaskCallModel.class);
                customerModel = taskCallModel.getModel();
            }
        }

        // A cached customer fills the fields and offers editing. Otherwise the button offers to
        // create a customer and a lookup starts, which may fill the fields later.
        if (customerModel!=null){
            setDataFromBenOrNet(customerModel);
        }else {
            mIvUserFlag.setText("新建客户");
            mIvUserFlagImage.setImageResource(R.mipmap.new_create);
            mIvUserFlagLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    xinjianCustomer();
                }
            });
            getNetWorkShuJu(sipPhone);

        }
        // The name from a cached customer was already stored in name by setDataFromBenOrNet. When
        // it is empty, the number is shown in one of three formats. A null TeldetoUtils.task
        // together with an empty "yunketask" cache uses show. A cache value of "gonghai" uses
        // showGongHai. Anything else, including a non-null task with an empty cache, uses
        // showRenwu.
        if (TextUtils.isEmpty(name)) {
            //如果游离态，就显示手机号，如果是任务态，就根据任务的动作来显示手机号或名称
            String yunketaskstate = SPUtils.getCache(LinPhoneCallActivity.this, "yunketask", "");
            if (TeldetoUtils.task==null&&TextUtils.isEmpty(yunketaskstate)){//游离态
                mName.setText(MobileDisplay.show(sipPhone));
            }else {
                if (yunketaskstate.equals("gonghai")) {//公海
                    mName.setText(MobileDisplay.showGongHai(sipPhone));
                } else {//任务
                    mName.setText(MobileDisplay.showRenwu(sipPhone));
                }
            }
        } else {
            mName.setText(name);
        }

        if (!TextUtils.isEmpty(sipPhone)){
            mLabel.setVisibility(View.VISIBLE);
            mPhoneNumber.setVisibility(View.VISIBLE);
            // The label text is picked by DataBaseUtils.isMobileNO, with one text for mobile
            // numbers and another for landlines.
            if (DataBaseUtils.isMobileNO(sipPhone)){
                mLabel.setText("手机  |  ");
            }else {
                mLabel.setText("座机  |  ");
            }

            //如果游离态，就显示手机号，如果是任务态，就根据任务的动作来显示手机号或名称
            String yunketaskstate = SPUtils.getCache(LinPhoneCallActivity.this, "yunketask", "");
            if (TeldetoUtils.task==null&&TextUtils.isEmpty(yunketaskstate)){//游离态
                mPhoneNumber.setText(MobileDisplay.show(sipPhone));
            }else {
                if (yunketaskstate.equals("gonghai")) {//公海
                    mPhoneNumber.setText(MobileDisplay.showGongHai(sipPhone));
                } else {//任务
                    mPhoneNumber.setText(MobileDisplay.showRenwu(sipPhone));
                }
            }

        }

    }

    private void getNetWorkShuJu(String phone) {
        try {
            // A locally stored GreenDao record is used first. Only when none exists is the
            // customer fetched over the network.
            CheckPhoneRes checkPhoneRes = GreenDaoUtils.queryCheckCellPhone(phone);
            if (checkPhoneRes == null) {
                //从网络获取
                AppFunctionUtils.getCustomerFromNet(phone,new AppFunctionUtils.ResponseListener(){
                    @Override
                    public void success(String json) {
                        CustomerDetailsResponse customerDetailsResponse = GsonUtils.object(json, CustomerDetailsResponse.class);
                        // Only a response whose code equals "10000" and that carries data is
                        // turned into a CheckPhoneRes and shown. Any other response is ignored.
                        if (!TextUtils.isEmpty(customerDetailsResponse.getCode())&&customerDetailsResponse.getCode().equals("10000")&&customerDetailsResponse.getData()!=null){
                            CheckPhoneRes checkPhoneResNet = new CheckPhoneRes(customerDetailsResponse.getData());
                            //获取的数据用以解析
                            jixiModel(checkPhoneResNet);
                        }
                    }
                });
            } else {
                //解析model数据
                jixiModel(checkPhoneRes);
            }
        } catch (Exception e) {
            // Exceptions from the local query or from starting the request are logged by message,
            // and the screen keeps its create-customer state.
            org.linphone.core.tools.Log.e("打印",e.getMessage());
        }
    }
    private void jixiModel(CheckPhoneRes checkPhoneResNet) {
        try {
            //显示
            setDataFromBenOrNetData(checkPhoneResNet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setDataFromBenOrNetData(CheckPhoneRes checkPhoneRes) {
        // Fills the details from a lookup record. The button keeps the create caption but passes
        // the record's id and name to the create screen.
        name = checkPhoneRes.getCustomerName();

        if (checkPhoneRes.getUserName() != null && !TextUtils.isEmpty(checkPhoneRes.getUserName())) {
            mFollow.setVisibility(View.VISIBLE);
            // When PhoneUtil.isHiddenFollower is true, a fixed placeholder replaces the real
            // follower name.
            if (PhoneUtil.isHiddenFollower()) {
                mFollow.setText("跟进人 | " + "已有跟进人");
            } else {
                mFollow.setText("跟进人 | " + checkPhoneRes.getUserName());
            }
        } else {
            mFollow.setVisibility(View.GONE);
        }
        mIvUserFlag.setText("新建客户");
        mIvUserFlagImage.setImageResource(R.mipmap.new_create);
        mIvUserFlagLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xinjianCustomerNet(checkPhoneRes.getId(),name);
            }
        });
        //是否显示编辑键
        if (PhoneUtil.hiddenEditBtn()){
            // hiddenEditBtn hides the button. The later hide_create_customer check can only hide
            // it further, so that permission hides the button even when editing is allowed.
            mIvUserFlagLinear.setVisibility(View.GONE);
        } else {
            mIvUserFlagImage.setVisibility(View.VISIBLE);
            mIvUserFlagLinear.setVisibility(View.VISIBLE);
        }
        //权限hide_create_customer控制新建选项是否显示
        if (PhoneUtil.hide_create_customer()){
            mIvUserFlagLinear.setVisibility(View.GONE);
        }
        // Position, company, call remark and customer remark are each shown with a caption prefix
        // only when non-empty, and hidden otherwise.
        if (!TextUtils.isEmpty(checkPhoneRes.getPostion())) {
            mTvMajor.setVisibility(View.VISIBLE);
            mTvMajor.setText("职位" + " | " + checkPhoneRes.getPostion());
        } else {
            mTvMajor.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(checkPhoneRes.getCompany())) {
            mTvCompany.setVisibility(View.VISIBLE);
            mTvCompany.setText("公司" + " | " + checkPhoneRes.getCompany());
        } else {
            mTvCompany.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(checkPhoneRes.getCallRemark())) {
            mCallNote.setVisibility(View.VISIBLE);
            mCallNote.setText("电话备注" + " | " + checkPhoneRes.getCallRemark());
        } else {
            mCallNote.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(checkPhoneRes.getRemark())) {
            mNote.setVisibility(View.VISIBLE);
            mNote.setText("客户备注" + " | " + checkPhoneRes.getRemark());
        } else {
            mNote.setVisibility(View.GONE);
        }

        // An empty name falls back to MobileDisplay.show here, without the task-state choice made
        // in setCurrentCallContactInformation.
        if (TextUtils.isEmpty(name)) {
            mName.setText(MobileDisplay.show(sipPhone));
        } else {
            mName.setText(name);
        }
    }
    private void setDataFromBenOrNet(CustomerModel customerModel) {
        // Fills the details from a cached customer and turns the button into an edit action. It
        // does not set mName itself, because the caller shows name right after.
        name = customerModel.getCustomerName();

        if (customerModel.getUserName() != null && !TextUtils.isEmpty(customerModel.getUserName())) {
            mFollow.setVisibility(View.VISIBLE);
            if (PhoneUtil.isHiddenFollower()) {
                mFollow.setText("跟进人 | " + "已有跟进人");
            } else {
                mFollow.setText("跟进人 | " + customerModel.getUserName());
            }
        } else {
            mFollow.setVisibility(View.GONE);
        }
        // The edit caption and icon appear only on this path. Lookup results keep the create
        // caption.
        mIvUserFlag.setText("编辑客户"); //本地才有编辑功能
        mIvUserFlagImage.setImageResource(R.mipmap.new_edit); //本地才有编辑功能
        mIvUserFlagLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//编辑客户逻辑 //本地才有编辑功能
                bianjieKeHu(customerModel);
            }
        });
        //如果有隐藏控制客户编辑按钮的权限，则隐藏，否则显示 //本地才有编辑功能
        if (PhoneUtil.hiddenEditBtn()){
            mIvUserFlagLinear.setVisibility(View.GONE);
        }else{
            mIvUserFlagImage.setVisibility(View.VISIBLE);
            mIvUserFlagLinear.setVisibility(View.VISIBLE);
        }
        //权限hide_create_customer控制新建选项是否显示
        if (PhoneUtil.hide_create_customer()){
            mIvUserFlagLinear.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerModel.getPosition())) {
            mTvMajor.setVisibility(View.VISIBLE);
            mTvMajor.setText("职位" + " | " + customerModel.getPosition());
        } else {
            mTvMajor.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerModel.getCompany())) {
            mTvCompany.setVisibility(View.VISIBLE);
            mTvCompany.setText("公司" + " | " + customerModel.getCompany());
        } else {
            mTvCompany.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerModel.getCallRemark())) {
            mCallNote.setVisibility(View.VISIBLE);
            mCallNote.setText("电话备注" + " | " + customerModel.getCallRemark());
        } else {
            mCallNote.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerModel.getRemark())) {
            mNote.setVisibility(View.VISIBLE);
            mNote.setText("客户备注" + " | " + customerModel.getRemark());
        } else {
            mNote.setVisibility(View.GONE);
        }
    }
    //******* 通话相关业务处理  **************************************************//
    /**
     * @note 自己的编辑客户的逻辑
     */
    private void bianjieKeHu(CustomerModel customerModel) {
        // Opens the contact screen with type 3 and the customer's number and name when non-empty,
        // plus "from" and a "needHide" string built from PhoneUtil.hiddenNumber. An empty bundle
        // is attached under "bundle".
        Intent intent = new Intent(LinPhoneCallActivity.this, PCreateContactsActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("type", 3);
        if (customerModel != null) {
            if (!TextUtils.isEmpty(customerModel.getCellPhone())) {
                intent.putExtra("number", customerModel.getCellPhone());
            }
            if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
                intent.putExtra("name", customerModel.getCustomerName());
            }
            intent.putExtra("from", "1");
            intent.putExtra("needHide", "" + PhoneUtil.hiddenNumber());//根据这个来决定是否隐藏手机号码
        }
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
    /**
     * 新建客户
     */
    private void xinjianCustomer() {
        // Opens the contact screen with type 1 and the current number, carried in a bundle of
        // extras.
        Bundle bundle = new Bundle();
        bundle.putString("number", sipPhone);
        bundle.putInt("type", 1);
        Intent intent = new Intent(this, PCreateContactsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    private void xinjianCustomerNet(String id,String name) {
        // Like xinjianCustomer, but also passes the looked-up name and customer id when they are
        // non-empty.
        Bundle bundle = new Bundle();
        bundle.putString("number", sipPhone);
        bundle.putInt("type", 1);
        Intent intent = new Intent(this, PCreateContactsActivity.class);
        if (!TextUtils.isEmpty(name)){
            intent.putExtra("name",name);
        }
        if (!TextUtils.isEmpty(id)){
            intent.putExtra("customerid",id);
        }
        intent.putExtras(bundle);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
