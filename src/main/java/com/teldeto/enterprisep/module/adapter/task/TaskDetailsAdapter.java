/*
 * Feeds a pager of customer detail pages, building each page fragment on demand with the same
 * arguments: type, poolId, clue_flag, finish_class and the customer parcel under data. The type
 * value decides how many pages exist. Values from the clue and finish setters reach only fragments
 * created after those setters are called.
 */
package com.teldeto.enterprisep.module.adapter.task;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldeto.enterprisep.model.bean.CustomerIndustryReportModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module.fragment.PTimeAxisFragment;
import com.teldeto.enterprisep.module.fragment.task.TaskCompanyFragment;
import com.teldeto.enterprisep.module.fragment.task.TaskDetailsFragment;

public class TaskDetailsAdapter extends FragmentStatePagerAdapter {
    private int type = 0;//是否从公海跳转过来 0任务 1公海  1000联系人页面
    private final CustomerModel mData;
    private String poolId;//公海id
    private String clue_flag;//线索标识
    private String finishClass;//跟进标识

    public TaskDetailsAdapter(FragmentManager fm, CustomerModel mData, int type) {
        super(fm);
        this.mData = mData;
        this.type = type;
    }

    public TaskDetailsAdapter(FragmentManager fm, CustomerModel mData, int type, String poolId) {
        super(fm);
        this.mData = mData;
        this.type = type;
        this.poolId = poolId;
    }

    private CustomerIndustryReportModel model;

    public void setModel(CustomerIndustryReportModel model) {
        this.model = model;
    }

    @Override
    public Fragment getItem(int i) {

        // A new Bundle is built per call, so each fragment owns its own arguments. poolId,
        // clue_flag and finish_class are put even when they are null.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("poolId", poolId);
        args.putString("clue_flag", clue_flag);
        args.putString("finish_class", finishClass);
        args.putParcelable("data", mData);
        switch (i) {
            case 0:
                TaskDetailsFragment f0 = new TaskDetailsFragment();
                f0.setArguments(args);
                return f0;

            case 1:
                TaskCompanyFragment f1 = new TaskCompanyFragment();
                f1.setArguments(args);
                return f1;

            case 2:
                PTimeAxisFragment f3 = new PTimeAxisFragment();
                f3.setArguments(args);
                return f3;


        }
        return null;
    }

    @Override
    public int getCount() {
        // Types 1 and 1000 show only the details and company pages. Every other type adds the
        // time-axis page at position 2, so getItem's null fallback is never reached for a counted
        // position.
        if (1 == type || 1000 == type) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Read in getItem, so it must be set before the pages are instantiated to reach them.
     */
    public void setClueFlag(String clue_flag) {
        this.clue_flag = clue_flag;
    }

    public void setFinishClass(String finish_class) {
        this.finishClass = finish_class;
    }
}
