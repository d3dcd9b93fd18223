/*
 * Shows a notification list backed by KehuBottomAdapter. The adapter's cell listener routes taps:
 * a head-cell tap opens the customer detail screen, and a bottom-cell tap shows a
 * KehuXiangQingDialog. The back image finishes the screen.
 */
package com.teldeto.newitem.yingyong.cusdynamic.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.yingyong.cusdynamic.home.adapter.KehuBottomAdapter;
import com.teldeto.newitem.yingyong.cusdynamic.listener.KeHuZhongXinListenr;
import com.teldeto.newitem.yingyong.cusdynamic.popwindow.KehuXiangQingDialog;

public class KehuTongZhiActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private KehuBottomAdapter bottomAdapter;
    private ImageView mIvBack;
    private ListView mLvTongzhi;

    protected void initView() {
        super.initView();
        this.mIvBack = findViewById(R.id.iv_back);
        this.mLvTongzhi = findViewById(R.id.lv_tongzhi);
    }

    protected void initData() {
        // The adapter is created here, so setListener must run after initData or
        // setBottomCellListener would hit a null field.
        this.bottomAdapter = new KehuBottomAdapter(this);
        this.mLvTongzhi.setAdapter(this.bottomAdapter);
    }

    protected void setListener() {
        this.mIvBack.setOnClickListener(this);
        // One dialog instance is built up front and reused for every bottom-cell tap.
        KehuXiangQingDialog popWindow = new KehuXiangQingDialog(this);
        this.bottomAdapter.setBottomCellListener(new KeHuZhongXinListenr() {
            // The tapped object and position are ignored; the detail screen is started the same
            // way for every row.
            public void onItemKehuHeadCellListener(Object object, int position) {
                UIAppManager.start(KehuTongZhiActivity.this, KeHuXiangQingActivity.class);
            }

            public void onItemKehuBottomCellListener(Object object, int position) {
                popWindow.show();
            }
        });
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    protected int setContentView() {
        return R.layout.kehudongtai_tongzhi_liebiao;
    }
}
