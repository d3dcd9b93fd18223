/*
 * Shows the signed-in user's customer list with pull-to-refresh, loaded from one GET endpoint.
 * initData sets up the title bar and a vertical RecyclerView bound to MyKehuAdapter, then starts
 * the first load. setListener and loadRefreshList start the same load from a swipe or from outside
 * the fragment. loadShuju parses the reply into MyKehuResponse and passes the rows to
 * initShujuData, which updates the adapter and the empty-state image. initData and setListener use
 * the views bound in findIDs, so they rely on findIDs having run first.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.mykehu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.MyKehuResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class MyKehuFragment extends BaseImmerBarFragment {
    private RecyclerView mRlClerView;
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight,mIvWushuju;
    private SwipeRefreshLayout srSellView;
    private MyKehuAdapter kehuAdapter;
    /**
     * Every ID here must exist in the activity_tuijiankehu layout returned by setContentView, or
     * the field stays null and the first use of it fails.
     */
    @Override
    protected void findIDs(View view) {
        mRlClerView = view.findViewById(R.id.rl_clerView);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvRight = view.findViewById(R.id.iv_right);
        srSellView = view.findViewById(R.id.sr_sell_list);
        mIvWushuju = view.findViewById(R.id.iv_wushuju);
    }

    @Override
    public void initData() {
        mTvTitle.setText("我的客户");
        mIvRight.setVisibility(View.GONE);
        kehuAdapter = new MyKehuAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRlClerView.setLayoutManager(manager);
        mRlClerView.setAdapter(kehuAdapter);

        loadShuju();
    }
    /**
     * Public entry for a refresh started from outside the fragment. The body is posted to the
     * SwipeRefreshLayout's message queue, so the spinner is switched on and the load started on
     * the UI thread after the current work.
     */
    public void loadRefreshList() {
        srSellView.post(new Runnable() {
            @Override
            public void run() {
                srSellView.setRefreshing(true);
                loadShuju();
            }
        });
    }
    private void loadShuju() {
        IRequest.get(getActivity(), RequestPathConfig.DAKEHU_GETPUSHINFO)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        MyKehuResponse response = GsonUtils.object(result, MyKehuResponse.class);
                        // Only the code "000000" counts as success. Any other code shows the
                        // server's message as a toast and leaves the rows already in the adapter
                        // unchanged.
                        if (response.get_code().equals("000000")) {
                            List<MyKehuResponse.DataBean> list = response.get_data();
                            initShujuData(list);
                        }else{
                            MSToast.show(getActivity(), response.get_msg());
                        }
                        // The spinner is cleared in both branches, so a refresh started by a swipe
                        // or by loadRefreshList always ends once a reply arrives.
                        srSellView.setRefreshing(false);
                    }

                    @Override
                    public void onError(String error) {
                        // On a network error the list keeps its previous rows and only the spinner
                        // and a centred toast change.
                        srSellView.setRefreshing(false);
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * An empty list also reveals mIvWushuju. The adapter is given it as well, so rows from an
     * earlier load do not stay in the adapter.
     */
    private void initShujuData(List<MyKehuResponse.DataBean> list) {
        if (list.size() > 0) {
            mIvWushuju.setVisibility(View.GONE);
            kehuAdapter.setKehuData(list);
        } else {
            mIvWushuju.setVisibility(View.VISIBLE);
            kehuAdapter.setKehuData(list);
        }
    }

    @Override
    protected void setListener() {
        srSellView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same path as loadRefreshList, but called directly because the swipe callback
                // already runs on the UI thread.
                srSellView.setRefreshing(true);
                loadShuju();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_tuijiankehu;
    }
}
