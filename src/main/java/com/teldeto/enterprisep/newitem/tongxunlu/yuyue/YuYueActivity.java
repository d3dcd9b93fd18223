/*
 * Shows booked customers in a paged, pull-to-refresh list that the server fills through the task
 * request with process 2. A refresh resets pageIndex to 1 and rebuilds showList with a blank
 * placeholder at index 0. Load-more then bumps pageIndex and appends each returned page to
 * showList, and YuYueItemClickListener and the adapter callback both index into that list. The
 * calendar icon opens YueyueShaiXuanPop, whose pick sets startTime and endTime and triggers a new
 * refresh.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.yuyue;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Task_Model;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.TaskConductResponse;
import com.teldeto.enterprisep.module.activity.agenda.service.AlarmManagerTool;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuYueActivity extends BaseImmerBarActivity implements View.OnClickListener {

	private ImageView mIvLeft;
	private LLMediumTextView mTvTitle;
	private ListView mLvXinzeng;
	private ImageView mIvZanwushuju;
	private SmartRefreshLayout mSwipeToLoadLayout;
	/**
	 * Shared with YuYueItemClickListener, which reads it by list position. Each refresh replaces
	 * it rather than clearing it, so earlier references keep the old list.
	 */
	List<Task_Model> showList = new ArrayList<>();
	/**
	 * A 1-based page number. Load-more increments it before the request, and a failed request
	 * steps it back.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private ImageView ivRight;
	/**
	 * Both stay null until a date is picked in the filter popup. Once set, they are sent with
	 * every later request, including plain refreshes and load-more.
	 */
	private String startTime;
	private String endTime;
	private YuyueAdapter yuyueAdapter;

	@Override
	public void initView() {

		mIvLeft = (ImageView) findViewById(R.id.iv_left);
		mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
		mLvXinzeng = (ListView) findViewById(R.id.swipe_target);
		mIvZanwushuju = (ImageView) findViewById(R.id.iv_zanwushuju);
		mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
		ivRight = (ImageView) findViewById(R.id.iv_right);
	}

	@Override
	protected void initData() {
		super.initData();
		mTvTitle.setText("预约客户");

		ivRight.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.mipmap.yuyuerili);
		ivRight.setOnClickListener(this);

		yuyueAdapter = new YuyueAdapter(this);
		mLvXinzeng.setAdapter(yuyueAdapter);

		// Starts the refresh handled by the listener from initRefresh, which loads page 1.
		mSwipeToLoadLayout.autoRefresh();

	}

	/**
	 * Keeps items whose booking time matches selectedDate: exactly when selectedDate contains a
	 * colon, otherwise by its first ten characters. Items with an empty booking time are skipped.
	 * In the date-only case a non-empty booking time must have at least ten characters, or
	 * substring throws.
	 */
	public static List<Task_Model> filterDataByDate(List<Task_Model> data, String selectedDate) {
		List<Task_Model> result = new ArrayList<>();

		for (Task_Model item : data) {
			String bookingTime = item.getBookingTime();
			if (!TextUtils.isEmpty(bookingTime)) {

				if (selectedDate.contains(":")) {
					if (bookingTime.equals(selectedDate)) {
						result.add(item);
					}
				} else {
					if (bookingTime.substring(0, 10).equals(selectedDate)) {
						result.add(item);
					}
				}

			}
		}

		return result;
	}


	private void getBespokeCustomer() {
		Map<String, String> params = new HashMap<>();
		// Sends process 2, the user account, the paging pair and, when a filter is set, the time
		// range.
		params.put("process", "2");
		params.put("userAccount", userid);

		params.put("pageIndex", "" + pageIndex);
		params.put("pageSize", "" + pageSize);

		if (!TextUtils.isEmpty(startTime)) {
			params.put("startTime", "" + startTime);
		}

		if (!TextUtils.isEmpty(endTime)) {
			params.put("endTime", "" + endTime);
		}

		IRequest.post(this, RequestPathConfig.P_HOME_TASK, params)
				.execute(new RequestListener() {
					@Override
					public void onSuccess(String response) {
						TaskConductResponse baseResponse = GsonUtils.object(response, TaskConductResponse.class);
						// Only code 10000 counts as success. Any other code or an unparsable body
						// leaves the list as it is but still ends the refresh and load-more
						// animations.
						if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
							if (baseResponse.getData() != null) {
								if (baseResponse.getData().getPageIndex() != null) {
									// The server may correct the paging values, and the next
									// load-more continues from the index it returns.
									pageIndex = baseResponse.getData().getPageIndex();
								}
								if (baseResponse.getData().getPageSize() != null) {
									pageSize = baseResponse.getData().getPageSize();
								}

								if (baseResponse.getData().getPage() != null) {
									if (baseResponse.getData().getPage().size() > 0) {
										showList.addAll(baseResponse.getData().getPage());
									}
									// Redrawn whenever a page list is present, even an empty one,
									// so the empty-state image is updated after each reply.
									initYueYueData(showList);
								}
							}
						}
						mSwipeToLoadLayout.finishRefresh();
						mSwipeToLoadLayout.finishLoadMore();
					}

					@Override
					public void onError(String error) {
						mSwipeToLoadLayout.finishRefresh();
						mSwipeToLoadLayout.finishLoadMore();
						// Undoes the increment from onLoadMore so a retry asks for the same page.
						// Page 1 is never decremented.
						if (pageIndex > 1) {
							pageIndex--;
						}
						mIvZanwushuju.setVisibility(View.VISIBLE);
						// Tag 20 marks the network-error image, and onClick uses it to let a tap
						// retry.
						mIvZanwushuju.setTag(20);
						mIvZanwushuju.setImageResource(R.mipmap.wangluobukeyong);
					}
				});

	}

	/**
	 * After a refresh the list holds at least the placeholder, so the empty image is shown when
	 * the placeholder is all it holds.
	 */
	private void initYueYueData(List<Task_Model> list) {
		if (list != null && list.size() > 1) {
			mIvZanwushuju.setVisibility(View.GONE);
		} else {
			mIvZanwushuju.setVisibility(View.VISIBLE);
			mIvZanwushuju.setImageResource(R.mipmap.zanshimeiyoushuju);

		}

		yuyueAdapter.setTaskModels(list);

	}

	@Override
	protected void setListener() {
		super.setListener();
		mIvLeft.setOnClickListener(this);
		mTvTitle.setOnClickListener(this);
		mIvZanwushuju.setOnClickListener(this);
		initRefresh();

		mLvXinzeng.setOnItemClickListener(new YuYueItemClickListener(YuYueActivity.this));

		// Relies on yuyueAdapter created in initData, so initData must have run first.
		yuyueAdapter.setListener(new RecyclerViewListener() {
			@Override
			public void OnItemClickListener(View v, int position) {
				// The position indexes showList directly, and showList holds the placeholder at 0.
				Task_Model model = showList.get(position);

				//取消预约
				getBespokeCancel(model, position);


			}

			@Override
			public void OnItemChildClickListener(View v, int position) {

			}

			@Override
			public void OnItemLongClickListener(View v, int position) {

			}
		});

	}

	private void initRefresh() {
		mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				pageIndex = 1;
				// A fresh list with one placeholder is shown at once, so old rows vanish before
				// the reply arrives. getBespokeCustomer then appends page 1 after the placeholder.
				showList = new ArrayList<>();
				showList.add(new Task_Model());// 顶部做动画占位列表数据
				yuyueAdapter.setTaskModels(showList);
				getBespokeCustomer();
			}
		});
		mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The reply for the next page is appended to showList rather than replacing it.
				pageIndex = pageIndex + 1;
				getBespokeCustomer();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_left:
				finish();
				break;
			case R.id.tv_title:
				// Tapping the title scrolls the list back to the top.
				mLvXinzeng.smoothScrollToPosition(0);
				break;
			case R.id.iv_right:
				// A new popup is built on each tap. A pick with a colon (date plus time) is sent
				// as both start and end, while a bare date D is widened to D 00:00:00 through D
				// 23:59:59. autoRefresh then reloads page 1 with that range.
				YueyueShaiXuanPop yueyueShaiXuanPop = new YueyueShaiXuanPop(this);
				yueyueShaiXuanPop.showXiaoShouPop();
				yueyueShaiXuanPop.setListener(new YueyueShaiXuanPop.YuYueListener() {
					@Override
					public void selectedItem(String item) {
						if (item.contains(":")) {
							startTime = item;
							endTime = item;
						} else {
							startTime = item + " 00:00:00";
							endTime = item + " 23:59:59";
						}
						mSwipeToLoadLayout.autoRefresh();

					}
				});
				break;
			case R.id.iv_zanwushuju:
				// Only the network-error state, tagged 20 in onError, retries on tap.
				if (mIvZanwushuju.getTag() != null && (int) mIvZanwushuju.getTag() == 20) {
					mSwipeToLoadLayout.autoRefresh();
				}
				break;
		}
	}


	/**
	 * 预约取消
	 */
	private void getBespokeCancel(Task_Model model, int position) {
		Map<String, String> params = new HashMap<>();
		// The booking is cancelled by sending the model's id as cusId.
		params.put("cusId", model.getId());
		IRequest.post(this, RequestPathConfig.P_BRESPOKE_CANCEL, params)
				.execute(new RequestListener() {
					@Override
					public void onSuccess(String response) {

						BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
						if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {
							// On success, the alarm for this booking time is cleared, the clicked
							// model is dropped (nothing, if the list was replaced meanwhile), and the
							// cached customer's act state is reset to 0.
							CallUtils.callWithPhone(YuYueActivity.this, model.getCellPhone(), model.getCustomerName());

							//取消闹钟
							AlarmManagerTool.clear_alarmNext(YuYueActivity.this, model.getBookingTime());
							if (showList.remove(model)) {
								yuyueAdapter.setTaskModels(showList);
							}

							// The cached customer is found by phone number. When none is cached,
							// nothing is reset.
							CustomerModel customerModel = UtilsCustomer.getCustomerInfoFromCache(model.getCellPhone());
							if (customerModel != null) {
								customerModel.setActState(0);
								UtilsCustomer.cacheCustomerInfo(customerModel);
							}
						} else {
							// A failure code shows the server's message as a toast only when the
							// message is non-empty.
							if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {
								MSToast.show(YuYueActivity.this, baseResponse.getMessage());
							}
						}
					}

					@Override
					public void onError(String error) {

					}
				});

	}

	@Override
	protected int setContentView() {
		return R.layout.activity_new_yuyue;
	}

}
