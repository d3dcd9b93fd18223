/*
 * Centre popup built with XPopup that offers three choices and reports each one to a
 * DialogOnClickListener as a fixed integer key: mTvAlbum sends 1, mTvPictures sends 2, and
 * mTvWenjianliulan sends 3. XPopup inflates getImplLayoutId's layout and then calls onCreate,
 * which binds the views, sets which of them are visible and attaches the click handlers.
 * showFujianChangePop wraps the instance in a builder that dismisses it on an outside touch, so
 * setListener should be called before the popup is shown.
 */
package com.teldeto.enterprisep.module.adapter.create;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

public class FujianPopup extends CenterPopupView {
    private TextView mTvPictures;
    private View mViewLine;
    private TextView mTvAlbum;
    private View mViewLine1;
    private TextView mTvWenjianliulan;
    private View mViewLine2;
    private LLMediumTextView mTvCancel;


    /**
     * When this is null the three choices do nothing and the popup stays open, since dismiss is
     * called only inside the null check.
     */
    private DialogOnClickListener listener;

    public FujianPopup(Context context) {
        super(context);
    }

    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTvPictures = findViewById(R.id.tv_pictures);
        mViewLine = findViewById(R.id.view_line);
        mTvAlbum = findViewById(R.id.tv_album);
        mViewLine1 = findViewById(R.id.view_line1);
        mTvWenjianliulan = findViewById(R.id.tv_wenjianliulan);
        mViewLine2 = findViewById(R.id.view_line2);
        mTvCancel = findViewById(R.id.tv_cancel);

        // Only the three choices stay visible. The cancel view is hidden, so its dismiss handler
        // cannot fire, and touching outside the popup is the remaining way to close it without
        // choosing.
        mViewLine1.setVisibility(View.VISIBLE);
        mTvWenjianliulan.setVisibility(View.VISIBLE);
        mViewLine2.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);


        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvAlbum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, 1);
                    // dismiss runs after the listener returns, so the listener still receives a
                    // view that is attached.
                    dismiss();
                }
            }
        });
        mTvPictures.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, 2);
                    dismiss();
                }
            }
        });
        mTvWenjianliulan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, 3);
                    dismiss();
                }
            }
        });

    }

    public void showFujianChangePop() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        // autoOpenSoftInput(false) keeps the keyboard from opening when the popup shows.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.widget_dialog_photo;
    }

    public interface DialogOnClickListener {
        void onClick(View v, int key);
    }
}
