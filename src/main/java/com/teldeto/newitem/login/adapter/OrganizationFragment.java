/*
 * Fragment for one level of the company organisation screen, with a vertical list, a horizontal
 * list and a search box. Once its views exist, it reads the group id and name from its arguments.
 * It then posts the logged-in company code to the department-tree endpoint, parses the reply, and
 * shows a toast on error. Moving down a level pushes a new instance of this fragment onto the
 * activity's back stack, and moving back up pops entries until a given depth remains. The views
 * and the two data lists are only set up in onActivityCreated, so setListAdapter,
 * setTopListAdapter and getData must not be called before it runs.
 */
package com.teldeto.newitem.login.adapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CompanyOrganizaSM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrganizationFragment extends Fragment {
    private RecyclerView rv_list;
    private RecyclerView rv_parts;
    private EditText et_content;
    private RelativeLayout rl_search_delete;

    private FragmentTransaction ft;
    private String name;
    private String group_id;//上级id
    private ArrayList<String> group_list;
    private String groupname;//上级名称
    private ArrayList<CompanyOrganizaSM> listBeans;  //组织或职位数据
    private ArrayList<CompanyOrganizaSM> toplistBeans;  //组织或职位数据
    /**
     * Factory that passes the position in the arguments Bundle, which the system keeps when it
     * recreates the fragment.
     */
    public static OrganizationFragment instantiation(int position){
        OrganizationFragment mCompanyorganizational = new OrganizationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        mCompanyorganizational.setArguments(bundle);
        return mCompanyorganizational;
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_organi, container, false);
        return view;
    }

    /**
     * Uses rv_list, which is assigned in onActivityCreated, so this must be called after that
     * callback; the list scrolls vertically.
     */
    public void setListAdapter(RecyclerView.Adapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(linearLayoutManager);
    }

      /**
       * Same as setListAdapter, but for rv_parts, laid out horizontally.
       */
      public void setTopListAdapter(RecyclerView.Adapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rv_parts.setAdapter(adapter);
        rv_parts.setLayoutManager(linearLayoutManager);
    }
    /**
     * Replaces whatever fills R.id.rl_main with a new level. The same groupid is passed as both
     * fid (read back as group_id) and groupname and is used as the fragment tag. Adding the
     * transaction to the back stack under "company" lets Back return to this level.
     */
    public void jumpItemchildL(String groupid){
        ft = getActivity().getSupportFragmentManager().beginTransaction();
        OrganizationFragment companyOrganizaSM = new OrganizationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupname",groupid);
        bundle.putString("fid",groupid);
        companyOrganizaSM.setArguments(bundle);
        ft.replace(R.id.rl_main, companyOrganizaSM,groupid);
        ft.addToBackStack("company");
        ft.commit();
    }
    /**
     * Pops entries until i remain: with 5 entries and i = 2, it pops three times. The count is
     * read once before the loop because popBackStack only queues each pop, so rereading it inside
     * the loop would not show the queued pops.
     */
    public void jumpTopFragment(int i, String group_Right_id) {
        int backStackEntryCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        for (int j = 0; j < backStackEntryCount - i; j++) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, so they exist only after this
        // callback has run.
        rv_list = getView().findViewById(R.id.rv_list);
        rv_parts = getView().findViewById(R.id.rv_parts);
        et_content = getView().findViewById(R.id.et_content);
        rl_search_delete = getView().findViewById(R.id.rl_search_delete);

        if (getArguments() != null) {
            // A missing fid becomes an empty string, while a missing groupname or grouplist stays
            // null.
            group_id = getArguments().getString("fid", "");
            groupname = getArguments().getString("groupname");
            group_list = getArguments().getStringArrayList("grouplist");
            Log.e("ss","group_id="+group_id+"-groupname"+groupname);
        }
        // initListener creates listBeans and toplistBeans, so any use of those lists depends on it
        // having run.
        initData();
        initListener();


    }

    private void initData() {

        Map<String, String> params = new HashMap<>();
        params.put("companyCode", AppFunctionUtils.getLoginCompanyCode());
        IRequest.post(getActivity(), "/usercenter/dept/innerTree", params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String responsePhone) {
                        // Parses the raw response text into CompanyOrganizaSM and compares its
                        // code field with the string "10000".
                        CompanyOrganizaSM companyOrganizaSM = GsonUtils.object(responsePhone, CompanyOrganizaSM.class);
                        String code = companyOrganizaSM.getCode();
                        if (code.equals("10000")) {

                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Log.e("ss", "innerTree error: " + errorMessage);
                        // getContext() returns null once the fragment is detached, so the toast is
                        // skipped if the error arrives after the user has left the screen.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }



    private void initListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear-search control only while the box holds text; TextUtils.isEmpty
                // treats null and zero-length input alike.
                if (TextUtils.isEmpty(s)) {
                    rl_search_delete.setVisibility(View.GONE);
                } else {
                    rl_search_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listBeans = new ArrayList<>();
        toplistBeans = new ArrayList<>();


    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Empties both lists in place, relying on initListener having created them; called before
     * onActivityCreated, it would throw NullPointerException.
     */
    public void getData(String group_id) {
        listBeans.clear();
        toplistBeans.clear();

    }
}
