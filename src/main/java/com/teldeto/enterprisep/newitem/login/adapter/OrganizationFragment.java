/*
 * Department picker for a company. onActivityCreated wires a vertical department list and a
 * horizontal breadcrumb, then initData posts to innerTree to get the full tree, and typing in the
 * search box posts to innerSearch. Both results go through initshujuData, which keeps bumenData
 * equal to the list on screen so that a click position maps to the right department. A click
 * either returns the department name and id to the calling activity with result 1303, or, when the
 * activity has a type extra, binds the department to an applyId on the server and opens
 * MainLaunchActivity on success.
 */
package com.teldeto.enterprisep.newitem.login.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CompanyOrgSearch;
import com.teldeto.enterprisep.model.bean.CompanyOrgTopSM;
import com.teldeto.enterprisep.model.bean.CompanyOrganizaSM;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.newitem.mian.MainLaunchActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationFragment extends Fragment {
    private RecyclerView rv_list, rv_parts;

    private EditText et_content;
    private FragmentTransaction ft;
    private List<CompanyOrgTopSM> topData = new ArrayList<>();
    /**
     * Mirrors the list the adapter shows, so click positions index into it.
     */
    private List<CompanyOrganizaSM.DataBean> bumenData = new ArrayList<>();
    private CompanyOrgnAdapter organizationAdapter;
    private CompanyTopAdapter topAdapter;
    /**
     * Counter for search requests. Each search takes the next value, and a reply is applied only
     * if its value still equals the counter, so an older reply that arrives late cannot overwrite
     * newer results.
     */
    private int searchSeq;

    /**
     * Creates an instance and stores the given value in its arguments under "position".
     */
    public static OrganizationFragment instantiation(int Position) {
        OrganizationFragment fragment = new OrganizationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", Position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_organi, container, false);
    }

    public void setListAdapter(RecyclerView.Adapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(manager);
    }

    public void setTopListAdapter(RecyclerView.Adapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_parts.setAdapter(adapter);
        rv_parts.setLayoutManager(manager);
    }

    //跳入子部门
    public void jumpItemchildL(String fid) {
        // Replaces rl_main with a new instance tagged by fid and pushes it on the back stack named
        // "company", so Back returns to this level. Both the "groupname" and "fid" arguments are
        // set to fid.
        ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = new OrganizationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupname", fid);
        bundle.putString("fid", fid);
        fragment.setArguments(bundle);
        ft.replace(R.id.rl_main, fragment, fid);
        ft.addToBackStack("company");
        ft.commit();

    }

    //跳回到上一级
    public void jumpTopFragment(int position, String pid) {

        // Pops count - position entries. For example, with 3 entries and position 1, two pops
        // leave one entry. A position at or above count pops nothing.
        int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        //Back TO指定的Fragment
        for (int i = 0; i < count - position; i++) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up here because onCreateView has already returned the inflated
        // layout, so getView() is non-null.
        rv_list = getView().findViewById(R.id.rv_list);
        rv_parts = getView().findViewById(R.id.rv_parts);
        et_content = getView().findViewById(R.id.et_content);
        organizationAdapter = new CompanyOrgnAdapter(getActivity());
        topAdapter = new CompanyTopAdapter(getActivity());
        setListAdapter(organizationAdapter);
        setTopListAdapter(topAdapter);
        // Both adapters must exist before initData and initListener run, because both methods use
        // them.
        initData();
        initListener();

    }


    public void getData(String searchContent) {

    }

    private void initData() {
        topData = new ArrayList<>();
        bumenData = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        // A companyCode extra on the host activity takes priority. An empty or missing one falls
        // back to the logged-in user's company.
        String comcode=getActivity().getIntent().getStringExtra("companyCode");
        if(TextUtils.isEmpty(comcode)){
            params.put("companyCode", GreenDaoUtils.getLoginCompany());
        }else {
            params.put("companyCode",comcode);
        }
        IRequest.post(getActivity(), "/usercenter/dept/innerTree", params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        CompanyOrganizaSM companyOrganizaSM = GsonUtils.object(result, CompanyOrganizaSM.class);
                        // Only code "10000" fills the list. Any other code leaves it empty and
                        // shows no message.
                        if (companyOrganizaSM.getCode().equals("10000")) {
                            initshujuData(companyOrganizaSM.getData());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
        // The breadcrumb gets a single entry, the logged-in company's name, added at once without
        // waiting for the request. It uses the login company even when a companyCode extra was
        // given.
        CompanyOrgTopSM companyOrgTopSM = new CompanyOrgTopSM();
        companyOrgTopSM.setTitleName(GreenDaoUtils.getLoginCompany());
        topData.add(companyOrgTopSM);
        topAdapter.setmData(topData);
    }

    private void initshujuData(List<CompanyOrganizaSM.DataBean> data) {
        // 点击位置对应当前显示的列表
        bumenData.clear();
        // bumenData gets its own copy of the entries, while the adapter receives the same list
        // object that was passed in.
        bumenData.addAll(data);
        organizationAdapter.setmData(data);
    }

    private void initListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box sends no request, so the list keeps the last search results
                // instead of returning to the full tree.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                searchBuMen(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
             
            }
        });

        organizationAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The position indexes bumenData, which initshujuData keeps equal to the adapter's
                // list.
                CompanyOrganizaSM.DataBean dataBean = bumenData.get(position);
                String type = getActivity().getIntent().getStringExtra("type");
                // Without a type extra, the name and id go back to the caller with result code
                // 1303 and the activity closes. With a type extra, the department is bound on the
                // server instead.
                if(TextUtils.isEmpty(type)){
                    Intent intent = new Intent();
                    intent.putExtra("bumen",dataBean.getName() );
                    intent.putExtra("bumenID",dataBean.getId() );
                    getActivity().setResult(1303,intent);
                    getActivity().finish();
                }else {
                    String applyId = getActivity().getIntent().getStringExtra("applyId");
                    String departmentId = dataBean.getId();
                    selectBindDepart(applyId,departmentId);
                }
            }

            @Override
            public void OnItemChildClickListener(View view, int position) {
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }
        });

    }

    private void selectBindDepart(String applyId, String departmentId) {
        Map<String,String> params = new HashMap<>();
        params.put("applyId",applyId);
        params.put("departmentId",departmentId);

        IRequest.post(getActivity(), "/usercenter/user/setCompanyBindDep", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);
                // On code "10000" the host activity closes and MainLaunchActivity opens. Any other
                // code shows the server's message.
                if(baseResponse.getCode().equals("10000")){
                    getActivity().finish();
                    UIAppManager.start(getActivity(), MainLaunchActivity.class);
                }else {
                    MSToast.showCenter(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    //查询部门列表
    private void searchBuMen(String searchContent) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", searchContent);
        String comcode=getActivity().getIntent().getStringExtra("companyCode");
        if(TextUtils.isEmpty(comcode)){
            params.put("companyCode", GreenDaoUtils.getLoginCompany());
        }else {
            params.put("companyCode",comcode);
        }
        params.put("type", "1");
        // Each request captures its own sequence number, so the check in onSuccess can drop
        // replies that a newer keystroke has superseded.
        final int seq = ++searchSeq;
        IRequest.post(getActivity(), "/usercenter/dept/innerSearch", params)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (seq != searchSeq) {
                            return;
                        }
                        CompanyOrgSearch companyOrgSearch = GsonUtils.object(result, CompanyOrgSearch.class);
                        if (companyOrgSearch.getCode().equals("10000")) {
                            // Search results come from getData().getUserList() and replace the
                            // list the same way the tree result does.
                            initshujuData(companyOrgSearch.getData().getUserList());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
