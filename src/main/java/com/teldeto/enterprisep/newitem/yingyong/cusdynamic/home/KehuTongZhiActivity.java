/*
 * Lists customer notifications in a ListView backed by KehuBottomAdapter. A tap on a cell's bottom
 * part opens one shared KehuXiangQingDialog, and a tap on its head part opens the customer detail
 * screen. setListener uses bottomAdapter, so it relies on initData having created the adapter
 * first.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter.KehuBottomAdapter;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener.KeHuZhongXinListenr;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.popwindow.KehuXiangQingDialog;

public class KehuTongZhiActivity extends BaseImmerBarActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private KehuBottomAdapter bottomAdapter;
    private ListView mLvTongzhi;

    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mLvTongzhi = (ListView) findViewById(R.id.lv_tongzhi);
    }
    @Override
    protected void initData() {
        bottomAdapter = new KehuBottomAdapter(this);
        mLvTongzhi.setAdapter(bottomAdapter);
    }

    @Override
    protected void setListener() {
        mIvBack.setOnClickListener(this);
        // Created once and reused, so every bottom-cell tap shows the same dialog instance.
        final KehuXiangQingDialog popWindow = new KehuXiangQingDialog(this);
        bottomAdapter.setBottomCellListener(new KeHuZhongXinListenr() {
            @Override
            public void onItemKehuBottomCellListener(Object object, int position) {
                popWindow.show();
            }
            @Override
            public void onItemKehuHeadCellListener(Object object, int position) {
                // Opens the detail screen through UIAppManager.start, passing only the target
                // class.
                UIAppManager.start(KehuTongZhiActivity.this,KeHuXiangQingActivity.class);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.kehudongtai_tongzhi_liebiao;
    }
}
