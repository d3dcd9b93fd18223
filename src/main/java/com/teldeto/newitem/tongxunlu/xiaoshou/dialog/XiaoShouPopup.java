/*
 * Bottom popup that lists progress entries through a JinduAdapter and reports the one the user
 * taps. On creation it binds the adapter and loads the entries. The source is CacheManager's
 * cached text when that is non-empty, otherwise AppFunctionUtils.getProgresses. The text is parsed
 * into a ProgressesModel, and its data is used only when the code is "10000" and the data is
 * non-null. Call setTypeLeixing before the popup is created, because the stored index and customer
 * decide at load time whether a leading "全部" row is added and which entry starts selected. A tap
 * forwards the entry to this popup's listener and then dismisses the popup.
 */
package com.teldeto.newitem.tongxunlu.xiaoshou.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.ProgressesModel;

import java.util.ArrayList;
import java.util.List;

public class XiaoShouPopup extends BottomPopupView {

    /**
     * The rows actually shown: the optional row named "全部" followed by the loaded entries.
     */
    private List<ProgressesModel.DataBean> pmodels;
    private JinduAdapter jinduAdapter;
    private ListView mLvList;
    private XiaoShouListener listener;

    /**
     * Customer whose progress value preselects the matching entry; it stays null unless
     * setTypeLeixing receives a non-null customer.
     */
    private CustomerModel mData;


    public void setListener(XiaoShouListener listener) {
        this.listener = listener;
    }

    public interface XiaoShouListener {

        void XiaoShouClick(ProgressesModel.DataBean dataBean);

    }

    public XiaoShouPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {

        mLvList = (ListView) findViewById(R.id.lv_list);
        jinduAdapter = new JinduAdapter(getContext());
        mLvList.setAdapter(jinduAdapter);

        // Loading may fill the list before the adapter's listener is set below, which still works
        // because the adapter reads its listener only at tap time.
        getProgress();

        jinduAdapter.setListener(new JinduAdapter.XiaoShouListener() {
            @Override
            public void XiaoShouClick(ProgressesModel.DataBean dataBean) {

                if (listener != null) {

                    listener.XiaoShouClick(dataBean);

                }
                // Dismisses after every tap, whether or not an outer listener was set.
                XiaoShouPopup.this.dismiss();
            }
        });

    }

    /**
     * Starts at -1, so unless setTypeLeixing passes 10, the leading "全部" row is added.
     */
    private int index = -1;
    /**
     * The index is always overwritten, while a null customer leaves any earlier customer in place.
     */
    public void setTypeLeixing(int index, CustomerModel dataBean) {

        this.index = index;
        if (dataBean != null) {

            this.mData = dataBean;

        }
    }

    private void getProgress() {

        // 优先获取数据缓存
        String progresses = CacheManager.getProgresses();
        // Cached text wins whenever it is non-empty; the server is asked only when the cache is
        // null or empty.
        if (!TextUtils.isEmpty(progresses)) {

            setProgressData(progresses);

        } else {

            // 缓存为空时从服务器获取
            AppFunctionUtils.getProgresses(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String progresses) {
                    setProgressData(progresses);
                }
            });

        }

    }

    private void setProgressData(String progresses) {

        // Example: text with code "10000" and a data list of three entries passes those three to
        // setModels, while any other code leaves the list as it was.
        ProgressesModel jinduModel = GsonUtils.object(progresses, ProgressesModel.class);
        if (jinduModel.getCode().equals("10000")) {

            if (jinduModel.getData() != null) {

                setModels(jinduModel.getData());

            }
        }

    }

    public void setModels(List<ProgressesModel.DataBean> dataBeans) {

        // Results that arrive while the popup is not shown are dropped, for example a server reply
        // that comes back after dismissal.
        if (!isShow()) {
            return;
        }

        pmodels = new ArrayList<>();
        boolean matched = false;

        // Entries whose id equals the customer's progress are flagged selected; flags already set
        // on the incoming entries are not cleared here.
        if (mData != null) {

            for (ProgressesModel.DataBean dataBean : dataBeans) {

                if (dataBean.getId() == mData.getProgress()) {

                    dataBean.setSelected(true);
                    matched = true;

                }

            }

        }

        // With any other index a "全部" row with id 0 is put first. It starts selected only when
        // the customer matches no progress.
        if (index == 10) {

            pmodels.addAll(dataBeans);
            jinduAdapter.setModels(pmodels);

        } else {

            // Example: with index -1, customer progress 3 and entries with ids 1, 2 and 3, the
            // rows are "全部" (id 0, unselected), 1, 2 and 3, with 3 selected. With progress 7,
            // nothing matches and the "全部" row starts selected instead.
            ProgressesModel.DataBean dataBean = new ProgressesModel.DataBean();
            dataBean.setSelected(!matched);
            dataBean.setName("全部");
            dataBean.setId(0);

            pmodels.add(dataBean);
            pmodels.addAll(dataBeans);
            jinduAdapter.setModels(pmodels);

        }

    }

    public void showXiaoShouPop() {

        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this).show();

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at three quarters of the window height, e.g. 1200 px for a 1600 px
        // window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .75f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tongxunlu_xiaoshou;
    }
}
