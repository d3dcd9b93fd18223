/*
 * Fragment that hands the frgament_ploginnsh layout to its immersive-bar base class and binds no
 * views in findIDs.
 */
package com.teldeto.enterprisep.module_phone.activity.login;

import android.view.View;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;

public class PLoginNshFragment extends BaseImmerBarFragment {
    @Override
    protected void findIDs(View view) {

    }

    @Override
    public int setContentView() {
        return R.layout.frgament_ploginnsh;
    }
}
