/*
 * Screen that only supplies the activity_dianxiaoka layout and leaves all other setup to the base
 * activity.
 */
package com.teldeto.enterprisep.newitem.yingyong.chongzhi;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

public class DianxiaoActivtiy extends BaseImmerBarActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_dianxiaoka;
    }

}
