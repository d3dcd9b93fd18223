/*
 * Bottom popup that lists communication-progress options through JinduAdapter, at most 75% of the
 * screen tall. When its view is created, it reads the option list from cache, or fetches it when
 * the cache is empty. setModels then marks the option matching the current customer's progress and
 * prepends a "全部" row unless index is 10. Tapping a row forwards that option to this popup's
 * listener and dismisses the popup. showXiaoShouPop displays this same instance.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ProgressesModel;

import java.util.ArrayList;
import java.util.List;

public class XiaoShouPopup extends BottomPopupView {

    private JinduAdapter jinduAdapter;
    private ListView mLvList;
    private XiaoShouListener listener;
    /**
     * The rows actually shown, including the "全部" row when one is added. It stays null until
     * setModels has run, which is what setclear tests.
     */
    private List<ProgressesModel.DataBean> pmodels;
    /**
     * 进入的类型  为 10 时不添加"全部"选项
     */
    private int index = -1;
    /**
     * 当前客户的数据
     */
    private CustomerModel mData;

    public XiaoShouPopup(Context context) {
        super(context);
    }

    /**
     * Rebuilds the adapter and reloads options only if options were loaded before, which reapplies
     * the selection from the current mData and index.
     */
    public void setclear() {
        if (pmodels!=null){
            onCreate();
        }
    }

    public void setListener(XiaoShouListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        mLvList = findViewById(R.id.lv_list);
        // The adapter is created before getProgress because a cached list is applied
        // synchronously, and setModels writes straight into jinduAdapter.
        jinduAdapter = new JinduAdapter(getContext());
        mLvList.setAdapter(jinduAdapter);
        getProgress();

        jinduAdapter.setListener(new JinduAdapter.XiaoShouListener() {
            @Override
            public void XiaoShouClick(ProgressesModel.DataBean msg) {
                if (listener != null) {
                    listener.XiaoShouClick(msg);
                }
                // The popup closes after forwarding the option, whether or not an outer listener
                // is set.
                dismiss();
            }
        });

    }

    /**
     * 设置进入的类型和当前客户的数据
     */
    public void setTypeLeixing(int yourListBottomPopupIndex, CustomerModel infoData) {
        this.index = yourListBottomPopupIndex;
        // A null customer keeps the previous mData instead of clearing it.
        if (infoData != null) {
            this.mData = infoData;
        }

    }

    /**
     * 获取进度的信息  优先读取缓存  没有缓存时从网络获取
     */
    private void getProgress() {
        // A non-empty cached string is parsed without a network call; otherwise the rows appear
        // only once AppFunctionUtils reports success.
        String progresses = CacheManager.getProgresses();
        if (!TextUtils.isEmpty(progresses)) {
            setProgressData(progresses);
        } else {
            AppFunctionUtils.getProgresses(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String json) {
                    setProgressData(json);
                }
            });
        }
    }

    private void setProgressData(String json) {
        ProgressesModel progressesModel = GsonUtils.object(json, ProgressesModel.class);
        // Only a response with code "10000" and a non-null data list changes the rows; any other
        // response leaves them as they were.
        if (progressesModel.getCode() != null && progressesModel.getCode().equals("10000")) {
            List<ProgressesModel.DataBean> models = progressesModel.getData();
            if (models != null) {
                setModels(models);
            }
        }
    }

    /**
     * 会显示实际的状态并且改变
     *
     * @param models
     */
    public void setModels(List<ProgressesModel.DataBean> models) {
        TeldeToLog.d("models==1111="+models.toString()+"/n index"+index+"/n mData"+mData);
        TeldeToLog.d("models==isShow()="+isShow());
        pmodels = new ArrayList<>();
        boolean matched = false;
        // For example, a customer with progress 3 and options 1 to 5 marks option 3 and sets
        // matched, so "全部" is added unselected. With no customer or no match, "全部" starts
        // selected. This loop only ever sets flags to true and never clears them.
        if (mData != null) {
            for (ProgressesModel.DataBean model : models) {
                if (mData.getProgress()!= null && model.getId() == mData.getProgress()) {
                    model.setSelected(true);
                    matched = true;
                }
            }
        }
        // With index 10 the list holds only the fetched options, so there is no "全部" row, and a
        // row is preselected only if the customer's progress matched.
        if (index == 10) {
            pmodels.addAll(models);
            TeldeToLog.d("models==="+pmodels.toString());
            jinduAdapter.setModels(pmodels);

        } else {
            /**
             * 把全部 添加进去
             */
            ProgressesModel.DataBean dataBean = new ProgressesModel.DataBean();
            dataBean.setSelected(!matched);
            dataBean.setName("全部");
            // Id 0 is what JinduAdapter compares when this row is tapped, and the name "全部" is
            // what XiaoshouActivity checks to load every customer.
            dataBean.setId(0);
             pmodels.add(dataBean);
            pmodels.addAll(models);
            jinduAdapter.setModels(pmodels);
        }
    }

    /**
     * 销售进度
     */
    public void showXiaoShouPop() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        // Each call builds a new XPopup wrapper around this same view, with outside-tap dismissal
        // and no automatic keyboard.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 1920 px screen height gives 1440; the cast drops any fractional pixel.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .75f); //弹窗最大高度为屏幕高度的 75%
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tongxunlu_xiaoshou;
    }

    public interface XiaoShouListener {
        void XiaoShouClick(ProgressesModel.DataBean model);
    }
}
