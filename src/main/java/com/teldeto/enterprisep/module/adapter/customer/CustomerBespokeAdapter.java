/*
 * Fills a load-more RecyclerView list with Task_Model rows showing company, booking time, customer
 * name, position, phone and address. The base adapter calls onCreateNormalViewHolder to inflate a
 * row and onBindNormalViewHolder to fill it. Each empty field is set to an empty string, so a
 * recycled row does not keep another row's text. Clicks go to one RecyclerViewListener.
 * setListener must supply it before row holders are created, because each holder wires its click
 * handlers only in its constructor.
 */
package com.teldeto.enterprisep.module.adapter.customer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.Task_Model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 预约客户列表
 */
public class CustomerBespokeAdapter extends BaseLoadMoreAdapter<Task_Model> {
    /**
     * Receives row and icon clicks. Each ItemViewHolder constructor checks it once, so holders
     * built while it is null never report clicks.
     */
    private RecyclerViewListener listener;

    public CustomerBespokeAdapter(RecyclerView rv) {
        super(rv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder( LayoutInflater.from(parent.getContext())
                .inflate( R.layout.item_customer_bespoke, parent, false ));
    }

    /**
     * Binds one row. When model is null it returns at once and the holder keeps whatever it showed
     * before.
     */
    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, Task_Model model) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (model == null) {
            return;
        }

        if (!TextUtils.isEmpty( model.getCompany() )) {
            itemViewHolder.tv_company.setText( model.getCompany() );
        } else {
            itemViewHolder.tv_company.setText( "" );
        }

        if (!TextUtils.isEmpty( model.getBookingTime() )) {
            // The booking time is read as year-month-day hour:minute:second and shown again with
            // Chinese year, month, day and hour units, which drops the minutes and seconds. Both
            // formatters are built again on every bind.
            SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
            SimpleDateFormat sdf1 = new SimpleDateFormat( "yyyy年MM月dd日HH时" );
            Date d = null;
            try {
                d = sdf.parse( model.getBookingTime() );
                itemViewHolder.tv_time.setText( sdf1.format( d ) );
            } catch (ParseException e) {
                // On a parse failure only the stack trace is printed and tv_time is not touched,
                // so a recycled row can keep the previous row's time.
                e.printStackTrace();
            }
        } else {
            itemViewHolder.tv_time.setText( "" );
        }

        if (!TextUtils.isEmpty( model.getCustomerName() )) {
            // When StringTeldetoUtils.isNumber holds for the name and the phone, the name is passed
            // through MobileDisplay.show, the same as the phone below.
            if (StringTeldetoUtils.isNumber( model.getCustomerName(), model.getCellPhone() )) {
                itemViewHolder.tv_name.setText( MobileDisplay.show( model.getCustomerName() ) );
            } else {
                itemViewHolder.tv_name.setText( model.getCustomerName() );
            }

        } else {
            itemViewHolder.tv_name.setText( "" );
        }


        if (!TextUtils.isEmpty( model.getPosition() )) {
            itemViewHolder.tv_position.setText( model.getPosition() );
        } else {
            itemViewHolder.tv_position.setText( "" );
        }

        if (!TextUtils.isEmpty( model.getCellPhone() )) {
            // The phone always goes through MobileDisplay.show, while the name goes through it
            // only in the isNumber case above.
            itemViewHolder.tv_phone.setText( MobileDisplay.show( model.getCellPhone() ) );
        } else {
            itemViewHolder.tv_phone.setText( "" );
        }

        if (!TextUtils.isEmpty( model.getComAdress() )) {
            itemViewHolder.tv_address.setText( model.getComAdress() );
        } else {
            itemViewHolder.tv_address.setText( "" );
        }
    }

    /**
     * Looks up each row view once at creation. Bind then only sets text on the cached views.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_company;
        private TextView tv_source;
        private TextView tv_name;
        private TextView tv_position;
        private TextView tv_phone;
        private TextView tv_address;
        private ImageView iv_call;
        private ImageView iv_message;

        public ItemViewHolder(View itemView) {
            super( itemView );
            tv_time = (TextView) itemView.findViewById( R.id.tv_time );
            tv_company = (TextView) itemView.findViewById( R.id.tv_company );
            tv_source = (TextView) itemView.findViewById( R.id.tv_source );
            // tv_source is hidden for every row of this list and is never filled during bind.
            tv_source.setVisibility( View.GONE );
            tv_name = (TextView) itemView.findViewById( R.id.tv_name );
            tv_position = (TextView) itemView.findViewById( R.id.tv_position );
            tv_phone = (TextView) itemView.findViewById( R.id.tv_phone );
            tv_address = (TextView) itemView.findViewById( R.id.tv_address );
            iv_call = (ImageView) itemView.findViewById( R.id.iv_call );
            iv_message = (ImageView) itemView.findViewById( R.id.iv_message );

            if (listener != null) {
                // getAdapterPosition is read when the click happens, not at bind time, so the
                // callback gets the row's current position even after inserts or removals above
                // it.
                itemView.setOnClickListener( v -> listener.OnItemClickListener( v, getAdapterPosition() ) );

            }
            if (listener != null) {
                // The call and message icons report through the child-click callback, separate
                // from the row click.
                iv_call.setOnClickListener( l -> listener.OnItemChildClickListener( l, getAdapterPosition() ) );
                iv_message.setOnClickListener( m -> listener.OnItemChildClickListener( m, getAdapterPosition() ) );
            }
        }
    }

    /**
     * Setting the listener after holders exist adds no handlers to them. Replacing one non-null
     * listener with another still reaches rows that are already wired, because their lambdas read
     * this field at click time.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

}
