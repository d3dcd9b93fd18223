/*
 * Lets the user pick a time on a circular seek bar whose progress counts minutes of the day,
 * starting from a "yyyy-MM-dd HH:mm" string passed in the "data" extra. initData parses that
 * string into the date, hour and minute fields. onProgressChange rewrites the shared time field as
 * the bar moves. onClick joins date and time into a "date time:00" string. With type 1 that string
 * is sent to the server as the new tip time for actionId; with any other type it goes back to the
 * caller as the activity result. findIDs must run before initData and setListener, because both
 * use the views it looks up.
 */
package com.teldeto.module.activity.agenda;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.module.activity.agenda.widget.CircularSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AgendaSelectTimeActivity extends BaseActivity implements CircularSeekBar.OnSeekChangeListener {
	// 修改时间
	static int TYPE;
	/**
	 * A type extra equal to this value selects editing an existing action's tip time. Every other
	 * value, including the default 0, returns the chosen time to the caller.
	 */
	static final int SELECT_TIME_TAG = 1;
	/**
	 * data holds "yyyy-MM-dd HH:mm" and date holds "yyyy-MM-dd". After the bar moves, time holds
	 * "H:mm" with an unpadded hour, so 9:05 becomes "9:05".
	 */
	private String data;
	private String time;
	private String date;
	private int hour;
	private int minute;
	private String time_tag;
	private String actionId;
	private String actionTipTime;
	private TextView tv_date;
	private TextView tv_time;
	private CircularSeekBar seekBar;
	private TextView tv_commit;
	private FrameLayout fl_commit;
	private TextView tv_return;

	@Override
	public void setContentView() {
		// A missing extra yields 0, which behaves as the new-agenda case.
		TYPE = getIntent().getIntExtra("type", 0);
		if (TYPE == SELECT_TIME_TAG) {
			data = getIntent().getStringExtra("data");
			actionId = getIntent().getStringExtra("actionId");
		} else {
			data = getIntent().getStringExtra("data");
			if (TextUtils.isEmpty(data))
				return;
		}
		setContentView(R.layout.activity_agenda_selecttime);
	}

	@Override
	public void findIDs() {
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_time = (TextView) findViewById(R.id.tv_time);
		seekBar = (CircularSeekBar) findViewById(R.id.seekBar);
		tv_commit = (TextView) findViewById(R.id.tv_commit);
		fl_commit = (FrameLayout) findViewById(R.id.fl_commit);
		tv_return = (TextView) findViewById(R.id.tv_return);
	}

	@SuppressLint("SimpleDateFormat")
	@SuppressWarnings("deprecation")
	@Override
	public void initData() {
		initSeekBar();
		// data must contain a space, otherwise index 1 throws before parsing starts.
		date = data.split(" ")[0];
		time = data.split(" ")[1];
		SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String mTime = null;
		String mDate = null;
		// 新的议程将时间下移一分钟
		try {
			Date parse = sdfInput.parse(data);
			// 新的时间
			Date newDate = null;

			// In the new-agenda case the start moves 60 000 ms later, so 10:59 becomes 11:00 and
			// 23:59 rolls over to 00:00 of the next day.
			if(TYPE == 0){
				//分钟加1
				newDate = new Date(parse.getTime() + 60*1000);
			}else{
				newDate = new Date(parse.getTime());
			}


			mDate = new SimpleDateFormat("yyyy年MM月dd日").format(newDate);
			date = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
			mTime = new SimpleDateFormat("HH:mm").format(newDate);
			// 转化为ActionTipTime格式
			time = mTime.trim();

			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTime(newDate);
			this.hour = mCalendar.get(Calendar.HOUR_OF_DAY);
			this.minute = mCalendar.get(Calendar.MINUTE);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if(TYPE == 0) {
			// Progress is in minutes, so 14:30 gives 870 and the bar cannot move below the start
			// time.
			seekBar.setMinProgress(hour * 60 + minute, hour * 60 + minute);
		}
		// Hours 12 to 23 get 下午; earlier hours 上午.
		if (hour >= 12) {
			time_tag = "下午";
		} else {
			time_tag = "上午";
		}

		tv_date.setText(mDate);
		tv_time.setText(time_tag + mTime);



		// 如果不是今天,直接显示00：00
		if (TYPE != SELECT_TIME_TAG && !TextUtils.equals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), mDate)) {
			time = "00:00";
			seekBar.setMinProgress(0, 0);
			tv_time.setText("上午" + "00:00");
		}

	}

	/**
	 * Makes the bar's parent a square whose side is the screen width minus 68dp. At width 1080px
	 * and density 3 that is 1080 - 204 = 876px. The parent must be a FrameLayout holding
	 * LinearLayout params, or the casts throw.
	 */
	private void initSeekBar() {
		LinearLayout.LayoutParams ll = (android.widget.LinearLayout.LayoutParams) ((FrameLayout) seekBar.getParent())
				.getLayoutParams();
		ll.width = getWindowManager().getDefaultDisplay().getWidth() - dip2px(68);
		ll.height = getWindowManager().getDefaultDisplay().getWidth() - dip2px(68);
		((FrameLayout) seekBar.getParent()).setLayoutParams(ll);
		seekBar.setBarWidth(dip2px(65));
	}

	@Override
	public void setListener() {
		seekBar.setSeekBarChangeListener(this);
		tv_return.setOnClickListener(this);
		tv_commit.setOnClickListener(this);
		fl_commit.setOnClickListener(this);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.fl_commit:
		case R.id.tv_commit:
			// The result is date, a space, time and ":00", so a time of "9:05" gives a
			// single-digit hour in "... 9:05:00".
			StringBuffer stringBuffer = new StringBuffer(date);
			stringBuffer.append(" ");
			stringBuffer.append(time);
			stringBuffer.append(":00");
			actionTipTime = stringBuffer.toString();
			if (TYPE == SELECT_TIME_TAG) {
				updateTipsTime();
			} else {
				Intent intent = new Intent();
				intent.putExtra("data", stringBuffer.toString());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
			break;
		case R.id.tv_return:
			setResult(Activity.RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
	 * 0.5, which becomes 28.
	 */
	public int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onProgressChange(CircularSeekBar view, int newProgress) {
		// Progress 545 gives hour 9 and minute 5, so "9:05" with 上午. Progress 720 gives "12:00"
		// with 下午.
		int mHour = newProgress / 60;
		if (mHour >= 12) {
			time_tag = "下午";
		} else {
			time_tag = "上午";
		}
		// 是否是一整点,不是就加上分钟
		if (newProgress % 60 != 0) {
			int mMinute = newProgress % 60;
			if(mMinute<10){
				time = mHour + ":" + "0"+mMinute ;
			}else {
				time = mHour + ":" + mMinute;
			}
		} else {
			time = mHour + ":" + "00";
		}
		// While the bar reports getBool_SHOW, time is forced to "23:59" whatever the progress.
		if(seekBar.getBool_SHOW()){
			time = "23:59";
			tv_time.setText(time_tag + time);
		}else {
			tv_time.setText(time_tag + time);
		}

	}

	/**
	 * 修改提醒时间
	 */
	private void updateTipsTime() {
		// Sends a GET with the action id, the user account and the new tip time, with effectFuture
		// fixed at "1". A response code other than "10000" is shown as a toast, and errors are
		// ignored. The activity does not finish here.
		Map<String, String> params = new HashMap<>();
		// actionId
		params.put("actionId", actionId);
		// 用户账号
		params.put("actionOpreateUserAccount", userid);
		// actionTipTime
		params.put("actionTipTime", actionTipTime);

		params.put("effectFuture", "1");

		IRequest.get(this, "/xdapi/opreate/updateTipsTime.action", params).execute1(new RequestListener() {

			@Override
			public void onSuccess(String response) {
				BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
				if (!baseResponse.getCode().equals("10000")) {
					MSToast.show(AgendaSelectTimeActivity.this, baseResponse.getMessage());
				}
			}

			@Override
			public void onError(String ex) {
			}

		});

	}
}
