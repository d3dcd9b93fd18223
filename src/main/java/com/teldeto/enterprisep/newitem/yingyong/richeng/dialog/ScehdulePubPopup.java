/*
 * A bottom popup that lists PubStringBean choices under a title and returns the one the user taps.
 * The caller sets a title, the list and a listener through the chained setters before the popup is
 * shown, because onCreate reads them once to fill the title and the PubStringAdapter. A tap
 * reports the bean, marks it and every bean with the same name as selected in the shared list,
 * then dismisses the popup.
 */
package com.teldeto.enterprisep.newitem.yingyong.richeng.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.PubStringBean;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.richeng.adapter.PubStringAdapter;

import java.util.List;

public class ScehdulePubPopup extends BottomPopupView {
    private final Context mContext;
    private LLMediumTextView mTvTitle;
    private ListView mLvList;
    private String title;
    private List<PubStringBean> arrs;
    private PubStringAdapter stringAdapter;

    public ScehdulePubPopup(Context context) {
        super(context);
        mContext = context;
    }

    public interface PubStringListener {
        void PubStringClick(PubStringBean bean);
    }

    private PubStringListener listener;

    public ScehdulePubPopup setListener(PubStringListener listener) {
        this.listener = listener;
        return this;
    }

    public ScehdulePubPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The list is kept by reference and its beans' selected flags are changed on each tap.
     * Reopening with the same list therefore shows the last choice marked.
     */
    public ScehdulePubPopup setArrs(List<PubStringBean> arrs) {
        this.arrs = arrs;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mLvList = (ListView) findViewById(R.id.lv_list);
        mTvTitle.setText(title);
        stringAdapter = new PubStringAdapter(mContext);
        mLvList.setAdapter(stringAdapter);
        stringAdapter.setModels(arrs);

        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item index comes straight from the ListView. It matches arrs because the
                // adapter shows arrs in order, with no headers.
                PubStringBean pubStringBean = arrs.get(i);
                if (listener != null) {
                    listener.PubStringClick(pubStringBean);
                }
                for (PubStringBean bean : arrs) {
                    // Selection is matched by name, not by identity. Two beans with equal names
                    // both become selected, and every other bean is cleared.
                    bean.setSelected(bean.getName().equals(pubStringBean.getName()));
                }
                stringAdapter.setModels(arrs);
                ScehdulePubPopup.this.dismiss();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the screen height. For example, a 2000 px screen gives 1700 px,
        // so longer lists scroll inside the ListView.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.richeng_dialog_pub;
    }

    @Override
    protected void onDismiss() {

    }

}
