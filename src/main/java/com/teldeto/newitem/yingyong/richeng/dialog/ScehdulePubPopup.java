/*
 * A bottom popup lists string options under a title and reports the one tapped. Callers chain
 * setTitle, setArrs and setListener before the popup is created, because onCreate reads title and
 * arrs once to fill the header and the PubStringAdapter. A tap passes the bean to the listener,
 * marks it as the only selected entry in the shared list, refreshes the rows and closes the popup.
 */
package com.teldeto.newitem.yingyong.richeng.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.model.bean.PubStringBean;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.richeng.adapter.PubStringAdapter;

import java.util.List;

public class ScehdulePubPopup extends BottomPopupView {

    private String title;
    private List<PubStringBean> arrs;
    private PubStringListener listener;
    private Context mContext;

    public ScehdulePubPopup setListener(PubStringListener listener) {
        this.listener = listener;
        return this;
    }

    public ScehdulePubPopup setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The list is kept by reference, and tapping writes selection flags into it. A later popup
     * built with the same list therefore opens with the last choice already marked.
     */
    public ScehdulePubPopup setArrs(List<PubStringBean> arrs) {
        this.arrs = arrs;
        return this;
    }

    private LLMediumTextView mTvTitle;
    private ListView mLvList;

    private PubStringAdapter stringAdapter;


    public ScehdulePubPopup(Context context) {
        super(context);
        this.mContext = context;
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes arrs directly, because the adapter shows the same list in
                // the same order.
                PubStringBean bean = arrs.get(position);
                if (listener != null) {
                    // The listener is told before the selection flags change, so at that moment
                    // the tapped bean still has its old selected state.
                    listener.PubStringClick(bean);
                }
                for (PubStringBean bean1 : arrs) {
                    // Entries are matched by name, not by identity, so every entry sharing the
                    // tapped name becomes selected.
                    if (bean1.getName().equals(bean.getName())) {
                        bean1.setSelected(true);
                    } else {
                        bean1.setSelected(false);
                    }
                }
                stringAdapter.setModels(arrs);
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height; a 2000 px window allows 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.richeng_dialog_pub;
    }

    @Override
    protected void onDismiss() {

    }

    public interface PubStringListener {
        void PubStringClick(PubStringBean bean);
    }

}
