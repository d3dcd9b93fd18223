/*
 * Card showing one customer. init sets a vertical white background and inflates item_marker into
 * this view. dataBinding fills the name and company from a CustomerModel. A tap on ll_marker calls
 * MarkerOnClickListener.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;

/**
 * 客户标签
 */
public class MarkerView extends LinearLayout {

    /**
     * Kept so init can resolve R.color.bg_white through ContextCompat.
     */
    private final Context mContext;
    private LinearLayout ll_marker;
    private TextView tv_name;
    private TextView tv_company;
    private MarkerOnClickListener listener;

    public MarkerView(Context context) {
        super(context);
        mContext = context;
        // Each constructor stores the context before init, because init needs mContext.
        init();
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_white));
        LayoutInflater.from(getContext()).inflate(R.layout.item_marker, this);
        ll_marker = (LinearLayout) findViewById(R.id.ll_marker);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_company = (TextView) findViewById(R.id.tv_company);


        ll_marker.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called directly, so setListener must be called before the card can be tapped.
                listener.MarkerListener();

            }
        });


    }

    /**
     * A null model changes nothing. An empty name leaves whatever text tv_name already had. An
     * empty company sets tv_company to GONE, so the row takes no space; a non-empty one makes it
     * visible again.
     */
    public void dataBinding(CustomerModel customerModel) {

        if (customerModel != null) {
            if (!TextUtils.isEmpty(customerModel.getCustomerName())) {
                // When StringTeldetoUtils.isNumber accepts the name with the phone, the name goes
                // through MobileDisplay.show instead of being shown as-is.
                if (StringTeldetoUtils.isNumber(customerModel.getCustomerName(),
                        customerModel.getCellPhone())) {
                    tv_name.setText(MobileDisplay.show(customerModel.getCustomerName()));
                } else {
                    tv_name.setText(customerModel.getCustomerName());
                }
            }

            if (!TextUtils.isEmpty(customerModel.getCompany())) {
                tv_company.setVisibility(View.VISIBLE);
                tv_company.setText(customerModel.getCompany());
            } else {
                tv_company.setVisibility(View.GONE);
            }


        }
    }

    public interface MarkerOnClickListener {
        public void MarkerListener();

    }

    public void setListener(MarkerOnClickListener listener) {
        this.listener = listener;
    }
}
