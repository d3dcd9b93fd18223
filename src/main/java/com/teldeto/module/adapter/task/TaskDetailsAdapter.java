/*
 * Supplies the pages of a task details pager: page 0 is TaskDetailsFragment, page 1
 * TaskCompanyFragment and page 2 PTimeAxisFragment. Each page gets the same arguments bundle,
 * built from the adapter's fields at the moment the page is created.
 */
package com.teldeto.module.adapter.task;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldeto.model.bean.CustomerIndustryReportModel;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.module.fragment.PTimeAxisFragment;
import com.teldeto.module.fragment.task.TaskCompanyFragment;
import com.teldeto.module.fragment.task.TaskDetailsFragment;

public class TaskDetailsAdapter extends FragmentStatePagerAdapter {

    private CustomerModel mData;
    private String poolId;
    /**
     * Set at construction; besides being passed to every page, it decides how many pages exist.
     */
    private int type = 0;
    private CustomerIndustryReportModel model;
    private String clue_flag;
    private String finishClass;

    public TaskDetailsAdapter(FragmentManager fm, CustomerModel data, int type) {
        super(fm);
        mData = data;
        this.type = type;
    }

    public TaskDetailsAdapter(FragmentManager fm, CustomerModel data, int type, String poolId) {
        super(fm);
        mData = data;
        this.type = type;
        this.poolId = poolId;
    }

    public void setModel(CustomerIndustryReportModel model) {
        this.model = model;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh bundle per page captures type, poolId, clue_flag, finish_class and the customer
        // data at creation time, so setClueFlag and setFinishClass reach only pages created after
        // they are called. poolId is null when the three-argument constructor was used.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("poolId", poolId);
        bundle.putString("clue_flag", clue_flag);
        bundle.putString("finish_class", finishClass);
        bundle.putParcelable("data", mData);
        switch (position) {
            case 0: {
                TaskDetailsFragment fragment = new TaskDetailsFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                TaskCompanyFragment fragment = new TaskCompanyFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 2: {
                PTimeAxisFragment fragment = new PTimeAxisFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

        }
        return null;
    }

    @Override
    public int getCount() {
        // types 1 and 1000 hide the time axis page
        if (type == 1||type==1000) {
            // With two pages, position 2 is never requested, so the time axis fragment is not
            // built.
            return 2;
        }
        return 3;
    }

    public void setClueFlag(String clue_flag) {
        this.clue_flag = clue_flag;
    }

    public void setFinishClass(String finishClass) {
        this.finishClass = finishClass;
    }
}
