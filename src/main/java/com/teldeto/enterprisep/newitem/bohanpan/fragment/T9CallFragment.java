/*
 * Shows the matches for the query typed on a dial pad, and offers a create-contact entry when
 * there are none. Each T9QueryEvent on the EventBus starts a background search of customer
 * records, plus phone contacts when PhoneUtil.isApp() holds. The result is stored in models and
 * rendered by showModels on the main thread. The host activity supplies a T9CallListener for back
 * presses and list drags, and the event subscription lasts from findIDs to onDestroyView.
 */
package com.teldeto.enterprisep.newitem.bohanpan.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.event.T9QueryEvent;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.bohanpan.adapter.T9CallAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class T9CallFragment extends BaseImmerBarFragment implements View.OnClickListener {

    private LLMediumTextView tvTitle;
    private RecyclerView rlCallphone;
    /**
     * Result of the latest finished search; it is only replaced on the main thread, inside the
     * search subscriber.
     */
    private List<CustomerModel> models;
    private T9CallAdapter t9CallAdapter;
    private T9CallListener listener;
    private ImageView ivLeft;

    private LinearLayout llChuaangjian;
    /**
     * Last query received, with its spaces stripped; the create-contact click reads it so the new
     * contact is prefilled with the digits typed.
     */
    private String queryStr;
    /**
     * Handle to the running search; it is kept so a newer query can cancel an older one.
     */
    private Disposable searchDisposable;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static T9CallFragment newInstance() {
        Bundle args = new Bundle();
        T9CallFragment fragment = new T9CallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void findIDs(View view) {
        ivLeft = view.findViewById(R.id.iv_left);
        tvTitle = view.findViewById(R.id.tv_title);
        rlCallphone = view.findViewById(R.id.rl_callphone);
        llChuaangjian = view.findViewById(R.id.ll_chuaangjian);
        rlCallphone.setLayoutManager(new LinearLayoutManager(getActivity()));
        t9CallAdapter = new T9CallAdapter(getActivity());
        rlCallphone.setAdapter(t9CallAdapter);
        tvTitle.setText("通话");
        ivLeft.setOnClickListener(this);
        llChuaangjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // With no query, the create screen opens without a number; otherwise spaces are
                // removed, so "138 0013" is passed as "1380013".
                if (!TextUtils.isEmpty(queryStr)) {
                    String subsStr = queryStr.replace(" ", "");
                    bundle.putString("number", subsStr);
                }
                bundle.putInt("type", 1);
                UIAppManager.start(getActivity(), PCreateContactsActivity.class, bundle);
            }
        });
        rlCallphone.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when a drag starts, not on every scroll frame, so the host gets one
                // scrollView call per gesture.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING&&listener!=null) {
                  listener.scrollView();
                }
            }
        });
        t9CallAdapter.setListener(new T9CallAdapter.T9CallAdapterListener() {
            @Override
            public void t9CallClick(CustomerModel model) {
                Bundle bundle = new Bundle();
                bundle.putString("number", model.getCellPhone());
                // Entries built by searchContactByPhoneNumber set no id, so for them only the
                // number is sent; customer entries with an id send it under both keys.
                if (!TextUtils.isEmpty(model.getId())) {
                    bundle.putString("id", model.getId());
                    bundle.putString("customerId", model.getId());
                }
                UIAppManager.start(getActivity(), PContactsDetailsActivity.class, bundle);
            }
        });
        registerEventBus();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryCustomer(T9QueryEvent event) {
        if (event == null) {
            return;
        }
        queryStr = event.getQueryStr();
        if (!TextUtils.isEmpty(queryStr)) {
            String subsStr = queryStr.replace(" ", "");
            queryStr = subsStr;
            // Disposing the previous subscription keeps a slower, older search from overwriting
            // the list after a newer query has started.
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            searchDisposable = Observable.create(
                            (ObservableOnSubscribe<List<CustomerModel>>) emitter -> {
                                // Runs on the io scheduler, so both the customer lookup and the
                                // contacts query stay off the main thread.
                                List<CustomerModel> phoneLogs = UtilsCustomer.getCustomerListsWithFollowTime(queryStr);
                                List<CustomerModel> models = new ArrayList<>();
                                if (PhoneUtil.isApp()) {
                                    // Contacts are appended after the customers, and distinctByKey
                                    // keeps the first item per cell phone. If customer A and
                                    // contact X share 13800138000, only A is shown.
                                    phoneLogs.addAll(searchContactByPhoneNumber(queryStr));
                                    phoneLogs.stream().filter(distinctByKey(p -> p.getCellPhone())).forEach(p -> models.add(p));
                                } else {
                                    models.addAll(phoneLogs);
                                }
                                emitter.onNext(models);
                            }
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(logs -> {
                        this.models = logs;
                        Log.e("数据 ----- ", this.models.size() + "");
                        showModels();
                    });
        } else {
            showModels();
        }
    }

    // Shows the current matches, or the create entry when there are none.
    private void showModels() {
        if (null != models && models.size() > 0) {
            llChuaangjian.setVisibility(View.GONE);
            rlCallphone.setVisibility(View.VISIBLE);
            Log.e("数据搜索结果 ----- ", this.models.size() + "");
            if (this.models.size() == 0) {
                rlCallphone.setVisibility(View.GONE);
                llChuaangjian.setVisibility(View.VISIBLE);
            }
            t9CallAdapter.setPhoneModels(models);
        } else {
            rlCallphone.setVisibility(View.GONE);
            llChuaangjian.setVisibility(View.VISIBLE);
        }
        if (PhoneUtil.hide_create_customer()) {
            llChuaangjian.setVisibility(View.GONE);
        }
    }


    // Lets through only the first element seen for each key.
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }


    /**
     * Substring match with SQL LIKE against the number as the contacts provider stores it; only
     * afterwards is each number passed through getOrigineNumber. A query of "0013" matches
     * "13800138000".
     */
    private List<CustomerModel> searchContactByPhoneNumber(String phoneNumber) {
        List<CustomerModel> mlist = new ArrayList<>();
        ContentResolver resolver = getActivity().getContentResolver();
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        String[] args = new String[]{"%" + phoneNumber + "%"};
        String selection = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?";
        Cursor cursor = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selection,
                args,
                null);
        // The cursor is closed after the loop whether or not it had rows.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                number = PhoneUtil.getOrigineNumber(number);
                CustomerModel model = new CustomerModel();
                model.setCustomerName(name);
                model.setCellPhone(number);
                mlist.add(model);
                Log.e("数据", name + " -- " + number);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return mlist;
    }


    @Override
    public int setContentView() {
        return R.layout.t9call_fragment;
    }


    public void setListener(T9CallListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.backFanhui();
        }
    }


    public interface T9CallListener {
        void backFanhui();
        void scrollView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
    }
}
