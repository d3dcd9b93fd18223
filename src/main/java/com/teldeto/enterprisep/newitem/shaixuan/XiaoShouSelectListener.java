/*
 * Applies a sales stage picked in XiaoShouPopup to activity.usingModel, the filter item that is
 * open for editing. It then redraws the list.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.dialog.XiaoShouPopup;

class XiaoShouSelectListener implements XiaoShouPopup.XiaoShouListener {
    final PScreenActivity activity;

    XiaoShouSelectListener(PScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void XiaoShouClick(ProgressesModel.DataBean dataBean) {
        activity.usingModel.setItemValues(dataBean.getName());
        // The id is joined with "" to turn it into a string, since the item stores its id as text.
        activity.usingModel.setItemId(dataBean.getId() + "");
        activity.screenNewAdapter.notifyDataSetChanged();
        PScreenActivity.refreshFilterItems(activity);
    }
}
