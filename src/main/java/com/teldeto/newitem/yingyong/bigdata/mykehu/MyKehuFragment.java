/*
 * Shows a vertical list of customer entries loaded by an HTTP GET, with a pull-to-refresh spinner
 * and an image for an empty result. findIDs must run before initData and setListener, since both
 * use the views it looks up. initData builds the adapter and makes the first request. Swipe
 * refresh and loadRefreshList both call loadShuju again, whose success callback passes the parsed
 * list to initShujuData. Both of its callbacks stop the spinner.
 */
package com.teldeto.newitem.yingyong.bigdata.mykehu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.MyKehuResponse;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.List;

public class MyKehuFragment extends BaseImmerBarFragment {
    private RecyclerView mRlClerView;
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    private SwipeRefreshLayout srSellView;
    //无数据背景图
    private ImageView mIvWushuju;
    //适配器
    private MyKehuAdapter kehuAdapter;
    @Override
    protected void findIDs(View view) {
        mRlClerView = (RecyclerView) view.findViewById(R.id.rl_clerView);
        mTvTitle = (LLMediumTextView) view.findViewById(R.id.tv_title);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        //显示加载动画
        srSellView = (SwipeRefreshLayout) view.findViewById(R.id.sr_sell_list);
        mIvWushuju = (ImageView) view.findViewById(R.id.iv_wushuju);
    }

    @Override
    public void initData() {
        mTvTitle.setText("我的客户");
        //没有右侧筛选
        mIvRight.setVisibility(View.GONE);
        // The adapter must exist before loadShuju runs, because the success callback writes the
        // list into it.
        kehuAdapter = new MyKehuAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRlClerView.setLayoutManager(manager);
        mRlClerView.setAdapter(kehuAdapter);
        loadShuju();
    }
    /**
     * Public reload entry for callers outside the fragment; posting to the view's queue runs the
     * body on the main thread after pending work, so setRefreshing and the request start from
     * there.
     */
    public void loadRefreshList() {
        srSellView.post(new Runnable() {
            @Override
            public void run() {
                //显示加载刷新
                srSellView.setRefreshing(true);
                loadShuju();
            }
        });
    }
    private void loadShuju() {
        String URL = "https://api.example/bigDataReferenceApi/project/getPushInfo";
        // A response code of "000000" passes the data list on; any other code shows the server
        // message as a toast and leaves the current rows unchanged.
        IRequest.get(getActivity(), URL).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                MyKehuResponse bean = GsonUtils.object(response, MyKehuResponse.class);
                if (bean.get_code().equals("000000")) {
                    initShujuData(bean.get_data());
                } else {
                    MSToast.show(getActivity(), bean.get_msg());
                }
                // Runs after either branch, so the spinner stops whether or not the list changed.
                srSellView.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                // A failed request also stops the spinner, so a swipe is never left spinning after
                // an error.
                srSellView.setRefreshing(false);
                MSToast.show(getActivity(), error);
            }
        });
    }

    /**
     * Both branches give the list to the adapter, so an empty result also clears old rows; only
     * the empty image differs, e.g. 0 items shows it and 3 items hides it.
     */
    private void initShujuData(List<MyKehuResponse.DataBean> dataBeans) {
        if (dataBeans.size() > 0) {
            mIvWushuju.setVisibility(View.GONE);
            kehuAdapter.setKehuData(dataBeans);
        } else {
            mIvWushuju.setVisibility(View.VISIBLE);
            kehuAdapter.setKehuData(dataBeans);
        }
    }

    @Override
    protected void setListener() {
        srSellView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets refreshing explicitly and reuses the same request as the first load.
                srSellView.setRefreshing(true);
                loadShuju();
            }
        });
    }

    @Override
    public void initImmersionBar() {
        //这里设置不是透明的
        ImmersionBar.with(this).statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_tuijiankehu;
    }
}
