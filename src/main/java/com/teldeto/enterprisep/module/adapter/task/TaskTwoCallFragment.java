/*
 * Shows a paged, pull-to-refresh list of customers loaded from the mission index endpoint with
 * process "4", and lets each row open a details screen or start a phone call. getTwoCall is the
 * single loader. Pulls, broadcasts without a usable index and both activity results reset
 * pageIndex to 1 before calling it, and load-more advances it. Its reply either replaces or
 * extends the adapter's rows. dataList is swapped for whatever list the adapter returns, so row
 * positions from clicks and broadcasts index into the same rows. The broadcast receiver and the
 * pending delayed reloads are torn down in onDestroy.
 */
package com.teldeto.enterprisep.module.adapter.task;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.TaskTwoCallResponse;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivity;
import com.teldeto.enterprisep.module.main.adapter.TaskTwoCallAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the second-call task list (process "4"), paged and pull-to-refresh, and reacts to the
 * local broadcast "com.teldeto.main.twoall".
 */
public class TaskTwoCallFragment extends BaseFragment implements RecyclerViewListener {

	private SwipeRefreshLayout sr_task_twocall;
	private RecyclerView rv_task_twocall;
	private LinearLayout ll_null;

	private TaskTwoCallAdapter mAdapter;
	private LocalBroadcastManager broadcastManager;
	private BroadcastReceiver taskTwoCallReceiver;
	/**
	 * twocall_Hander carries only the delayed reloads posted from onActivityResult, which is what
	 * lets onDestroy cancel them all at once.
	 */
	private Handler twocall_Hander = new Handler();

	private List<CustomerModel> dataList = new ArrayList<>();

	private int index = -1;
	/**
	 * pageIndex is 1-based and is the page the next request asks for. pageSize starts at 20 and
	 * pageCount at 0, and both are overwritten by what the server reports in a successful reply.
	 */
	private int pageIndex = 1, pageSize = 20, pageCount;


	@Override
	public int setContentView() {
		return R.layout.fragment_task_twocall;
	}

	@Override
	protected void findIDs(View v) {
		sr_task_twocall = v.findViewById(R.id.sr_task_twocall);
		rv_task_twocall = v.findViewById(R.id.rv_task_twocall);
	}

	@Override
	protected void setListener() {
	}

	@Override
	public void initData() {
		initSwipRefresh();
		initRecyclerView();
		initTaskTwoCallReceiver();
	}


	private void initSwipRefresh() {
		sr_task_twocall.setColorSchemeResources(R.color.bg_blue);
		// The first load is posted to the view's queue so the spinner is shown before the request
		// starts; this request uses pageIndex's initial value of 1.
		sr_task_twocall.post(() -> {
			sr_task_twocall.setRefreshing(true);
			getTwoCall();
		});
		sr_task_twocall.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				sr_task_twocall.setRefreshing(true);
				// A pull always restarts from the first page, which makes getTwoCall replace the
				// rows rather than append to them.
				pageIndex = 1;
				getTwoCall();
			}
		});
	}

	private void initRecyclerView() {
		rv_task_twocall.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));//线性布局
		rv_task_twocall.addItemDecoration(new DividerItemDecoration(getActivity()
				, 1
				, ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));//添加分割线
		rv_task_twocall.setHasFixedSize(true);
		rv_task_twocall.setItemAnimator(new DefaultItemAnimator());
		mAdapter = new TaskTwoCallAdapter(rv_task_twocall);
		mAdapter.setListener(this);
		rv_task_twocall.setAdapter(mAdapter);
		mAdapter.setOnLoadMoreListener(() -> {
			// The end check runs after the increment: with pageCount 3 and page 3 shown, pageIndex
			// becomes 4, equals 3 + 1, and the adapter is told there is no more instead of a
			// fourth page being requested.
			pageIndex++;
			if (pageIndex == pageCount + 1) {
				mAdapter.setLoadNoMore();
			} else {
				getTwoCall();
			}
		});
	}


	/**
	 * 接收列表更新广播：移除指定条目，否则重新加载
	 */
	private void initTaskTwoCallReceiver() {
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.teldeto.main.twoall");
		taskTwoCallReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d("teldetoEnterprisep", "------sea--");
				int index = intent.getIntExtra("index", -1);
				// A valid row index removes just that row from both the adapter and dataList with
				// no request; a missing extra (-1) or an index outside the list falls back to a
				// full reload from page 1.
				if (index > -1 && index < dataList.size()) {
					mAdapter.removeItem(index);
					dataList.remove(index);
				} else {
					sr_task_twocall.setRefreshing(true);
					pageIndex = 1;
					getTwoCall();
				}
			}
		};
		broadcastManager.registerReceiver(taskTwoCallReceiver, intentFilter);
	}

	@Override
	public void OnItemClickListener(View view, int position) {
		if (position > -1 && dataList.size() > 0) {
			CustomerModel data = dataList.get(position);
			Bundle bundle = new Bundle();
			// clue_flag is the string "clue_flag" only when spare1 is "1", otherwise null.
			bundle.putParcelable("data", data);
			bundle.putString("clue_flag","1".equals(data.getSpare1()) ? "clue_flag" : null);
			UIAppManager.start(getActivity(), TaskDetailsActivity.class, bundle);
		} else {
			MSToast.show(getActivity(), "数据异常");
		}
	}

	@Override
	public void OnItemLongClickListener(View view, int position) {
	}

	@Override
	public void OnItemChildClickListener(View childView, int position) {
		switch (childView.getId()) {
			case R.id.iv_call:
				if (position > -1 && dataList.size() > 0) {
					CustomerModel model = dataList.get(position);
					TaskCallModel callModel = new TaskCallModel();
					callModel.setPlanId(model.getPlanId());
					callModel.setActState(model.getActState());
					// The call context records data source 5 and the row position, and is cached
					// keyed by the phone number before dialling starts.
					callModel.setDataSoure(5);
					callModel.setModel(model);
					callModel.setIndex(position);
					CacheManager.saveTaskCallModel(model.getCellPhone(), callModel);
					// The id handed to the dialler is the clue id when one is set, else the
					// customer id.
					CallUtils.callWithTaskPhone(getActivity(), model.getCellPhone(), null, null,
							!TextUtils.isEmpty(model.getClueId()) ? model.getClueId() : model.getId(), null, null);
				} else {
					MSToast.show(getActivity(), "数据异常");
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results 10201 and 10206 behave the same: only on RESULT_OK, page 1 is reloaded after
		// 1000 ms on twocall_Hander, so a reload still pending can be cancelled in onDestroy.
		switch (requestCode) {
			case 10201:        //任务二次拨打详情返回
				if (resultCode == Activity.RESULT_OK) {
					twocall_Hander.postDelayed(new Runnable() {
						@Override
						public void run() {
							pageIndex = 1;
							getTwoCall();
						}
					}, 1000);
				}
				break;
			case 10206:                //二次拨打返回
				if (resultCode == Activity.RESULT_OK) {
					Log.d("teldetoEnterprisep", "--------二次呼叫--TASK_TWO_CALL---OK");
					twocall_Hander.postDelayed(new Runnable() {
						@Override
						public void run() {
							pageIndex = 1;
							getTwoCall();
						}
					}, 1000);
				}
				break;
		}
	}

	/**
	 * 获取二次拨打任务
	 */
	private void getTwoCall() {
		Map<String, String> map = new HashMap<>();
		// The request asks for process "4" for the signed-in user, sending the current page and
		// page size as strings.
		map.put("process", "4");
		map.put("userAccount", userid);
		map.put("pageIndex", pageIndex + "");
		map.put("pageSize", pageSize + "");
		IRequest.post(getActivity(), "/teldetoCellPhone/mission/index", map).execute(new RequestListener() {
			@Override
			public void onSuccess(String response) {
				sr_task_twocall.setRefreshing(false);
				// A reply counts only when it parses, its code is "10000" and it carries data; any
				// other reply just stops the spinner and leaves the list as it was.
				TaskTwoCallResponse bean = GsonUtils.object(response, TaskTwoCallResponse.class);
				if (bean != null && !TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("10000") && bean.getData() != null) {
					// Server paging values override the local ones when present, so pageIndex
					// follows the page the server says it returned.
					if (bean.getData().getPageIndex() != null) {
						pageIndex = bean.getData().getPageIndex();
					}
					if (bean.getData().getPageSize() != null) {
						pageSize = bean.getData().getPageSize();
					}
					if (bean.getData().getPageCount() != null) {
						pageCount = bean.getData().getPageCount();
					}
					// Page 1 replaces the adapter's rows and any later page is appended; either
					// way dataList becomes the list the adapter returns so positions stay in step.
					if (pageIndex == 1) {
						dataList = mAdapter.resetData(bean.getData().getPage());
					} else {
						dataList = mAdapter.setLoadMore(bean.getData().getPage());
					}
				}
			}

			@Override
			public void onError(String response) {
				sr_task_twocall.setRefreshing(false);
				// A failed load-more gives its page back so the next scroll requests it again.
				if (pageIndex > 1) {
					pageIndex--;
				}
				MSToast.show(getActivity(), "加载失败");
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending delayed reload, and unregistering stops broadcasts
		// from reloading or removing rows once the fragment is destroyed.
		twocall_Hander.removeCallbacksAndMessages(null);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(taskTwoCallReceiver);
	}

	@Override
	public void onClick(View v) {
	}
}
