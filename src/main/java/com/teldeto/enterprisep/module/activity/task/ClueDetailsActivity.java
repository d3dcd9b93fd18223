/*
 * Shows the details of one clue, identified by the "clueId" intent extra, by posting that id to
 * the clueDetail endpoint and writing the returned fields into a fixed set of labelled rows. The
 * id is read in setContentView, the views are bound in findIDs, and initData sets up the toolbar
 * and starts the request, so the request needs both the stored id and the bound views. Rows with
 * no value are hidden and emptied, while the company label is only ever written. Nothing on screen
 * changes when the response fails to parse, carries a code other than "10000" or has no data.
 */
package com.teldeto.enterprisep.module.activity.task;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.ClueDetailsResponse;

import java.util.HashMap;
import java.util.Map;

public class ClueDetailsActivity extends BaseActivity {
    private Toolbar mToolBar;
    /**
     * Taken from the "clueId" extra and sent as "planCustomerId"; it is null when the extra is
     * absent.
     */
    private String clueId;
    /**
     * Each rl_ container is shown or hidden as a whole while its matching tv_ label carries the
     * value; tv_company has no container and is never hidden.
     */
    private TextView tv_company, tv_name, tv_positon, tv_phone, tv_address, tv_product, tv_nature, tv_industry;
    private RelativeLayout rl_name, rl_positon, rl_phone, rl_address, rl_product, rl_nature, rl_industry;

    @Override
    protected void setContentView() {
        // The extra is read once here; getTaskClueDetails only uses the stored field.
        clueId = getIntent().getStringExtra("clueId");
        setContentView(R.layout.activity_cluedetails);
    }

    @Override
    protected void findIDs() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        rl_name = (RelativeLayout) findViewById(R.id.rl_name);
        rl_positon = (RelativeLayout) findViewById(R.id.rl_positon);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        rl_nature = (RelativeLayout) findViewById(R.id.rl_nature);
        rl_industry = (RelativeLayout) findViewById(R.id.rl_industry);
        rl_product = (RelativeLayout) findViewById(R.id.rl_product);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_positon = (TextView) findViewById(R.id.tv_positon);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_nature = (TextView) findViewById(R.id.tv_nature);
        tv_industry = (TextView) findViewById(R.id.tv_industry);
        tv_product = (TextView) findViewById(R.id.tv_product);
    }

    @Override
    protected void initData() {
        // Must run after findIDs has assigned mToolBar, otherwise initToolBar dereferences null.
        initToolBar();
        getTaskClueDetails();
    }

    private void initToolBar() {
        // Blanking the built-in title leaves only the custom tv_title inside the toolbar visible
        // once the toolbar becomes the action bar.
        mToolBar.setTitle("");
        TextView tv_title = (TextView) mToolBar.findViewById(R.id.tv_title);
        tv_title.setText("客户详情");
        setSupportActionBar(mToolBar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must stay after it; together they show the up arrow, which arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void setListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item finishes the activity and still falls through to the super call; every
        // other item goes straight to super.
        switch (id) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 拉取详情
     */
    private void getTaskClueDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("planCustomerId", clueId);

        // The views filled in by the callback must already be bound when it runs; a failed request
        // reaches onError, which leaves the screen as it is.
        IRequest.post(this, "/teldetoCellPhone/mission/clueDetail", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // Parsing may yield null, which the guard below treats the same as a non-success
                // code.
                ClueDetailsResponse clueDetailsResponse = GsonUtils.object(result, ClueDetailsResponse.class);

                // Only code "10000" with a non-null data object counts as success; for example
                // code "10000" with null data leaves every row untouched.
                if (clueDetailsResponse != null && !TextUtils.isEmpty(clueDetailsResponse.getCode()) && clueDetailsResponse.getCode().equals("10000") && clueDetailsResponse.getData() != null) {

                    // Unlike the rows below, the company label is neither hidden nor cleared when
                    // the value is empty, so it keeps whatever text it already had.
                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getCompany())) {
                        tv_company.setText(clueDetailsResponse.getData().getCompany());
                    }

                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getCustomerName())) {
                        rl_name.setVisibility(View.VISIBLE);
                        // When StringTeldetoUtils.isNumber holds for the name and cell phone pair, the
                        // name is shown through MobileDisplay.show instead of verbatim.
                        if (StringTeldetoUtils.isNumber(clueDetailsResponse.getData().getCustomerName(), clueDetailsResponse.getData().getCellPhone())) {
                            tv_name.setText(MobileDisplay.show(clueDetailsResponse.getData().getCustomerName()));
                        } else {
                            tv_name.setText(clueDetailsResponse.getData().getCustomerName());
                        }
                    } else {
                        // Hiding and clearing together means a hidden row never keeps a stale
                        // value; the same pattern repeats for each row below.
                        rl_name.setVisibility(View.GONE);
                        tv_name.setText("");
                    }

                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getPosition())) {
                        rl_positon.setVisibility(View.VISIBLE);
                        tv_positon.setText(clueDetailsResponse.getData().getPosition());
                    } else {
                        rl_positon.setVisibility(View.GONE);
                        tv_positon.setText("");
                    }

                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getCellPhone())) {
                        rl_phone.setVisibility(View.VISIBLE);
                        // The number is displayed through StringTeldetoUtils.replacePhone, never as
                        // received.
                        tv_phone.setText(StringTeldetoUtils.replacePhone(clueDetailsResponse.getData().getCellPhone()));
                    } else {
                        rl_phone.setVisibility(View.GONE);
                        tv_phone.setText("");
                    }

                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getComAdress())) {
                        rl_address.setVisibility(View.VISIBLE);
                        tv_address.setText(clueDetailsResponse.getData().getComAdress());
                    } else {
                        rl_address.setVisibility(View.GONE);
                        tv_address.setText("");
                    }

                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getComType())) {
                        rl_nature.setVisibility(View.VISIBLE);
                        tv_nature.setText(clueDetailsResponse.getData().getComType());
                    } else {
                        rl_nature.setVisibility(View.GONE);
                        tv_nature.setText("");
                    }

                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getComType())) {
                        rl_industry.setVisibility(View.VISIBLE);
                        tv_industry.setText(clueDetailsResponse.getData().getComType());
                    } else {
                        rl_industry.setVisibility(View.GONE);
                        tv_industry.setText("");
                    }


                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getIndustry())) {
                        rl_industry.setVisibility(View.VISIBLE);
                        tv_industry.setText(clueDetailsResponse.getData().getIndustry());
                    } else {
                        rl_industry.setVisibility(View.GONE);
                        tv_industry.setText("");
                    }


                    // The main product row follows the same show, or hide and clear, rule as the
                    // rows above.
                    if (!TextUtils.isEmpty(clueDetailsResponse.getData().getMainProduce())) {
                        rl_product.setVisibility(View.VISIBLE);
                        tv_product.setText(clueDetailsResponse.getData().getMainProduce());
                    } else {
                        rl_product.setVisibility(View.GONE);
                        tv_product.setText("");
                    }
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
