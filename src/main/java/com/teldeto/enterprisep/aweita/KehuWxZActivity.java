/*
 * Screen for the activity_wxzkehu layout. initView binds the back icon, title, search bar,
 * pull-to-refresh layout and list. getALlCustomerModels runs the customer-with-follow-time query
 * on the io scheduler and receives its single emitted value on the Android main thread.
 */
package com.teldeto.enterprisep.aweita;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class KehuWxZActivity extends BaseImmerBarActivity {

    private ImageView ivLeft;
    private LLMediumTextView tvTitle;
    private LinearLayout llSearch;
    private SmartRefreshLayout swipeToLoadLayout;
    private RecyclerView swipeTarget;

    @Override
    protected void initView() {
        // The base class setup runs first, then the views are looked up in the inflated layout.
        super.initView();
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        llSearch = findViewById(R.id.ll_search);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeTarget = findViewById(R.id.swipe_target);
    }

    private void getALlCustomerModels() {
        // The database query runs inside the emitter on the io thread, and the list is emitted
        // once.
        Observable.create(emitter ->
                //数据库查询
                emitter.onNext(UtilsCustomer.getCustomerListsWithFollowTime()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The emitter is untyped, so the value arrives as Object and is cast to a raw List.
            List customers = (List) o;
        });
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_wxzkehu;
    }
}
