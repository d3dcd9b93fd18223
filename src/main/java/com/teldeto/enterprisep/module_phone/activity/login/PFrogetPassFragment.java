/*
 * Fragment that hands the activity_p_forget_password layout to its immersive-bar base class and
 * binds no views in findIDs.
 */
package com.teldeto.enterprisep.module_phone.activity.login;

import android.view.View;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;

public class PFrogetPassFragment extends BaseImmerBarFragment {
    @Override
    protected void findIDs(View view) {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_p_forget_password;
    }
}
