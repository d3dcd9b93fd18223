/*
 * Supplies the login layout for a fragment; findIDs binds no views and sets no listeners, so the
 * fragment only inflates it.
 */
package com.teldeto.enterprisep.module.activity.login;

import android.view.View;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;

public class PloginFragment extends BaseImmerBarFragment {
    @Override
    public int setContentView() {
        return R.layout.activity_p_login_new;
    }

    @Override
    protected void findIDs(View view) {

    }
}
