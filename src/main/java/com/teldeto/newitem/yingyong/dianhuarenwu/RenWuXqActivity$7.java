/*
 * Handles the reply to a list request made from RenWuXqActivity. On success it parses the JSON,
 * appends any returned page to the activity's list, switches between the empty view and the list
 * view, passes the data to the object from _access$1300 and ends the refresh and load-more
 * animations. On error it only ends those animations and shows a toast. Both paths set the
 * activity flag behind _access$802 to false.
 */
package com.teldeto.newitem.yingyong.dianhuarenwu;

import android.view.View;

import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.RenWuDataList;

class RenWuXqActivity$7 extends RequestListener {
    final RenWuXqActivity this$0;
    RenWuXqActivity$7(final RenWuXqActivity this$0) {
        super();
        this.this$0 = this$0;
    }
    public void onSuccess(String s) {
        RenWuDataList dataLists = (RenWuDataList) GsonUtils.object(s, RenWuDataList.class);
        // Only code "10000" counts as success. With any other code nothing is merged, but the
        // views below are still updated from the list as it already stands.
        if (dataLists.getCode().equals("10000")) {
            if (dataLists.getData().getPage() != null) {
                if (dataLists.getData().getPage().size() > 0) {
                    RenWuXqActivity._access$1000(this$0).addAll(dataLists.getData().getPage());
                }
                // When _access$000 returns "0", the latest page is stored through _access$1502.
                // Otherwise the stored page is cleared to null.
                if (RenWuXqActivity._access$000(this$0)!= null && "0".equals(RenWuXqActivity._access$000(this$0))) {
                    RenWuXqActivity._access$1502(this$0, dataLists.getData().getPage());
                }else {
                    RenWuXqActivity._access$1502(this$0, null);
                }
            }
        }
        if (RenWuXqActivity._access$1000(this$0).size() > 0) {
            RenWuXqActivity._access$1600(this$0).setVisibility(View.GONE);
            RenWuXqActivity._access$300(this$0).setVisibility(View.VISIBLE);
        }else {
            RenWuXqActivity._access$1600(this$0).setVisibility(View.VISIBLE);
            RenWuXqActivity._access$300(this$0).setVisibility(View.GONE);
        }
        RenWuXqActivity._access$1300(this$0).setPlanFlickScreen(RenWuXqActivity._access$200(this$0));
        RenWuXqActivity._access$1300(this$0).setModels( RenWuXqActivity._access$1000(this$0));
        RenWuXqActivity._access$300(this$0).finishRefresh();
        RenWuXqActivity._access$300(this$0).finishLoadMore();
        RenWuXqActivity._access$802(this$0, false);
    }

    public void onError(String msg) {
        RenWuXqActivity._access$300(this$0).finishRefresh();
        RenWuXqActivity._access$300(this$0).finishLoadMore();
        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
        RenWuXqActivity._access$802(this$0, false);
    }
}
