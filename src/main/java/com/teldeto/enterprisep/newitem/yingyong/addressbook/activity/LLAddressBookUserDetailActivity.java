/*
 * Shows one address-book contact's details. The contact arrives as a serialized intent extra, and
 * its id is posted to the user-info endpoint. A successful reply fills the header with either a
 * circle-cropped avatar or a lettered circle, plus the name and position. It also builds two
 * parallel label and value lists that are zipped into row models for the recycler adapter. A
 * collapsing app bar listener fades the toolbar and swaps the back icon as the header scrolls. The
 * phone and message buttons open a dialog with the loaded detail data. setListener dereferences
 * the adapter created in initData, so initData must run before it.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAddressBookData;
import com.teldeto.enterprisep.model.bean.LLAddressBookDeatilModel;
import com.teldeto.enterprisep.model.bean.LLAddressBookUserInfoModel;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter.LLAddressBookUserInfoAdapter;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.tools.LLAddressBookDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LLAddressBookUserDetailActivity extends BaseImmerBarActivity {

    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private RelativeLayout titleRelativeLayout;


    private ImageView headerImageView;
    private CircleTextImage headerTextView;

    private TextView nameTextView;
    private TextView positionTextView;
    private ImageView phoneImageView;
    private ImageView messageImageView;
    private TextView backTextView;


    private RecyclerView listRecyclerView;
    private LLAddressBookUserInfoAdapter addressBookUserInfoAdapter;

    /**
     * Parallel lists: entry i of nameList is the label for entry i of contentList, and together
     * they form row i. Both are appended in the same field order inside onSuccess.
     */
    private final List<String> nameList = new ArrayList<>();
    private final List<String> contentList = new ArrayList<>();
    List<LLAddressBookUserInfoModel> dataList = new ArrayList<>();

    /**
     * Stays null until a successful response arrives. The phone and message buttons pass whatever
     * it holds at the moment of the click.
     */
    private LLAddressBookDeatilModel.LLAddressBookDetailData detailData;




    /**
     * Resets and initialises the immersion bar, with keyboard handling on, before the base class
     * inflates the returned layout.
     */
    @Override
    protected int setContentView() {

        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .init();
        return R.layout.activity_lladdress_book_user_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        appBarLayout = findViewById(R.id.appbarLayout);
        toolbar = findViewById(R.id.toolbar);
        titleRelativeLayout = findViewById(R.id.titleRelativeLayout);


        headerImageView = findViewById(R.id.headerImageView);
        headerTextView = findViewById(R.id.headerTextView);


        nameTextView = findViewById(R.id.nameTextView);
        positionTextView = findViewById(R.id.positionTextView);
        phoneImageView = findViewById(R.id.phoneImageView);
        messageImageView = findViewById(R.id.messageImageView);
        backTextView = findViewById(R.id.backTextView);



        listRecyclerView = findViewById(R.id.listRecyclerView);



    }

    @Override
    protected void initData() {

        // The header starts expanded, so the toolbar begins transparent; the offset listener later
        // sets its colour from the scroll position.
        toolbar.setBackgroundColor(Color.TRANSPARENT);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listRecyclerView.setHasFixedSize(true);
        addressBookUserInfoAdapter = new LLAddressBookUserInfoAdapter (this);
        // The adapter is attached before loadData so the asynchronous success callback can hand it
        // the rows directly.
        listRecyclerView.setAdapter(addressBookUserInfoAdapter);


        loadData();


    }

    private void loadData(){

        // The extra key is spelled exactly as the caller stores it. The cast assumes the caller
        // put an LLAddressBookData under that key, and its id is sent as userId.
        LLAddressBookData sellAddressBookData = (LLAddressBookData) getIntent().getSerializableExtra("addressboook");

        Map<String, String> params = new HashMap<>();

        params.put("userId", sellAddressBookData.getId());

        IRequest.post(this,"/usercenter/user/userInfo",params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {

                LLAddressBookDeatilModel llAddressBookDeatilModel = GsonUtils.object(result, LLAddressBookDeatilModel.class);

                // A missing body or missing data is treated as a departed employee. The dialog
                // returns RESULT_OK to the caller and closes this screen; a screen the user has
                // already left shows none. A response with data but isSuccess false fills nothing.
                if (llAddressBookDeatilModel == null || llAddressBookDeatilModel.getData() == null){

                    if (isFinishing()){
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(LLAddressBookUserDetailActivity.this);
                    builder.setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LLAddressBookUserDetailActivity.this.setResult(RESULT_OK);
                            dialog.dismiss();
                            LLAddressBookUserDetailActivity.this.finish();
                        }
                    }).setMessage("该员工已离职，无法查看员工信息。").setTitle(AppGlobalVariable.channelName + "提醒您").show();


                    return;
                }
                // Only a successful response stores detailData and fills the header and rows.
                if (llAddressBookDeatilModel  .isSuccess()){
                    detailData  = llAddressBookDeatilModel.getData();

                    // With a head URL, the image view is shown and the text circle hidden. Glide
                    // is skipped once the activity is finishing, so no load is started for a
                    // screen being closed.
                    if (!TextUtils.isEmpty(llAddressBookDeatilModel.getData().getHeadUrl())){

                        headerImageView.setVisibility(View.VISIBLE);
                        headerTextView.setVisibility(View.GONE);

                        if (!isFinishing()){
                            Glide.with(LLAddressBookUserDetailActivity.this).load(llAddressBookDeatilModel.getData().getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerImageView);

                        }

                    }else {
                        // Without a head URL, a circle in a fixed colour shows the name instead of
                        // a picture.
                        headerImageView.setVisibility(View.GONE);
                        headerTextView.setVisibility(View.VISIBLE);
                        headerTextView.setColor4CircleColor("#66A6FF");
                        headerTextView.setText4CircleImage(llAddressBookDeatilModel.getData().getName());
                    }


                    // contentList is filled in the order company, name, phone, optional other
                    // number, department, position, email, address. This matches the nameList
                    // order built below, so each index pairs the right label and value.
                    if (!TextUtils.isEmpty(llAddressBookDeatilModel.getData().getCompany())){
                        contentList.add(llAddressBookDeatilModel.getData().getCompany());
                    } else {
                        contentList.add("");
                    }


                    if (!TextUtils.isEmpty(llAddressBookDeatilModel.getData().getName())){
                        contentList.add(llAddressBookDeatilModel.getData().getName());

                        // When StringTeldetoUtils.isNumber accepts the name together with the
                        // phone, the header shows the name passed through
                        // MobileDisplay.showAdressBook instead of the raw name.
                        if (StringTeldetoUtils.isNumber(llAddressBookDeatilModel.getData().getName(),llAddressBookDeatilModel.getData().getPhone())){
                            nameTextView.setText(MobileDisplay.showAdressBook(llAddressBookDeatilModel.getData().getName()));

                        }else {
                            nameTextView.setText(llAddressBookDeatilModel.getData().getName());
                        }

                    } else {
                        // An empty name still adds a placeholder row value, so the lists stay
                        // aligned, but the header name is left blank.
                        contentList.add("暂无姓名");
                        nameTextView.setText("");
                    }

                    if (!TextUtils.isEmpty(llAddressBookDeatilModel.getData().getPhone())){
                        contentList.add(llAddressBookDeatilModel.getData().getPhone());

                    }else {
                        contentList.add("暂无手机");
                    }
                    nameList.add("企业/组织");
                    nameList.add("姓名");
                    nameList.add("手机号");

                    // The other-number row exists only when a telephone is present. Its value and
                    // label are both added at index 3, giving 8 rows with it and 7 without.
                    if (!TextUtils.isEmpty(llAddressBookDeatilModel.getData().getTelephone())){
                        contentList.add(llAddressBookDeatilModel.getData().getTelephone());
                        nameList.add("其他号码");
                    }
                    nameList.add("所属部门");
                    nameList.add("职位");
                    nameList.add("邮箱");
                    nameList.add("地址");

                    StringBuffer stringBuffer = new StringBuffer();
                    // Route segments are joined with a slash, and the trailing slash is removed.
                    // For example, ["Sales","East"] becomes "Sales/East/" and then "Sales/East".
                    // The size check guarantees the buffer is non-empty before deleteCharAt.
                    if (llAddressBookDeatilModel.getData().getRoute() != null && llAddressBookDeatilModel.getData().getRoute().size() > 0){
                        for (String string:llAddressBookDeatilModel.getData().getRoute()){
                            stringBuffer.append(string + "/");

                        }
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        String title = stringBuffer.toString();

                        contentList.add(title);
                    } else {
                        contentList.add("暂无部门");
                    }

                    // The position value, or its placeholder, is shown both in the list and under
                    // the header name.
                    if (!TextUtils.isEmpty(llAddressBookDeatilModel.getData().getMajor())){
                        contentList.add(llAddressBookDeatilModel.getData().getMajor());
                        positionTextView.setText(llAddressBookDeatilModel.getData().getMajor());
                    }else {
                        contentList.add("暂无职位");
                        positionTextView.setText("暂无职位");
                    }

                    if (!TextUtils.isEmpty(llAddressBookDeatilModel.getData().getEmail())){
                        contentList.add(llAddressBookDeatilModel.getData().getEmail());
                    }else {
                        contentList.add("暂无邮箱");
                    }

                    if (!TextUtils.isEmpty(llAddressBookDeatilModel.getData().getAddress())){
                        contentList.add(llAddressBookDeatilModel.getData().getAddress());
                    }else {
                        contentList.add("暂无地址");
                    }


                    // Iterates over nameList, which always has as many entries as contentList
                    // here, so contentList.get(i) stays in range.
                    for (int i = 0; i<nameList.size(); i++){
                        LLAddressBookUserInfoModel llAddressBookUserInfoModel  = new LLAddressBookUserInfoModel();

                        llAddressBookUserInfoModel.setName(nameList.get(i));
                        llAddressBookUserInfoModel.setContent(contentList.get(i));
                        // Rows labelled as the mobile number or the other number are flagged as
                        // phone rows for the adapter.
                        llAddressBookUserInfoModel.setPhone(nameList.get(i).equals("手机号") || nameList.get(i).equals("其他号码"));

                        dataList.add(llAddressBookUserInfoModel);
                    }
                    addressBookUserInfoAdapter.setDataList(dataList);
                }
            }

            @Override
            public void onError(String error) {

                // On a network error only a toast is shown. The lists, the header and detailData
                // stay as they were.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });


    }


    @Override
    protected void setListener() {

        appBarLayout.addOnOffsetChangedListener(new App1BarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {

                // AppBarLayout reports verticalOffset as 0 when fully expanded, growing more
                // negative as it collapses, so the absolute value is the distance scrolled.
                int offset = Math.abs(verticalOffset);

                // The background alpha is the fraction of the scroll range covered. For example, a
                // range of 600 and an offset of -150 give 0.25, which changeAlpha turns into white
                // at alpha 63.
                float alpha =  Math.abs(0f + verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alpha));
                // The toolbar view alpha follows a V shape around half the range, which is
                // computed with integer division. With a range of 600 the half is 300. An offset
                // of 150 gives (300-150)/300 = 0.5, and an offset of 450 gives (450-300)/300 =
                // 0.5. At exactly 300 neither branch runs, so the previous alpha is kept.
                if (offset < appBarLayout.getTotalScrollRange() / 2){
                    float alpha1 = (appBarLayout.getTotalScrollRange() / 2 - offset * 1.0f) / (appBarLayout.getTotalScrollRange() / 2);
                    toolbar.setAlpha(alpha1);
                }else if (offset > appBarLayout.getTotalScrollRange() / 2){

                    float alpha2 =  ((offset - appBarLayout.getTotalScrollRange() / 2) * 1.0f / (appBarLayout.getTotalScrollRange() / 2));
                    toolbar.setAlpha(alpha2);
                }

                // Expanded uses the white back icon over the header image, and collapsed uses the
                // dark icon. In between, a fixed 200 px offset decides which one applies.
                if (state == State.EXPANDED) {
                    //展开状态
                    backTextView.setBackgroundResource(R.mipmap.sell_back_white);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    backTextView.setBackgroundResource(R.mipmap.sell_back);
                } else {
                    if (offset > 200) {
                        //中间状态
                        backTextView.setBackgroundResource(R.mipmap.sell_back);
                        // Past 200 px the title bar appears. Below that, the title is hidden and
                        // the background colour set above is overridden back to transparent.
                        titleRelativeLayout.setVisibility(View.VISIBLE);
                    }else {
                        titleRelativeLayout.setVisibility(View.GONE);
                        toolbar.setBackgroundColor(Color.TRANSPARENT);
                        backTextView.setBackgroundResource(R.mipmap.sell_back_white);
                    }
                }

            }
        });

        titleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the title bar scrolls the header back open with animation.
                appBarLayout.setExpanded(true, true);

            }
        });

        /*返回*/
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*电话*/
        phoneImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LLAddressBookDialog llAddressBookDialog = new LLAddressBookDialog(LLAddressBookUserDetailActivity.this);
                // The dialog receives the detail data with mode 1 for the phone button; the
                // message button below passes 2.
                llAddressBookDialog.loadData(detailData,1);
                llAddressBookDialog.show();
            }
        });

        /*消息*/
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LLAddressBookDialog llAddressBookDialog = new LLAddressBookDialog(LLAddressBookUserDetailActivity.this);
                llAddressBookDialog.loadData(detailData,2);
                llAddressBookDialog.show();
            }
        });


        addressBookUserInfoAdapter.setListener(new LLAddressBookUserInfoAdapter.LLaddressBookUserOnItemListener() {
            @Override
            public void onItemClick(LLAddressBookUserInfoModel model, int position) {

                if (position == 1){
                    System.out.print("信息");
                }else if (position == 2){
                    System.out.print("电话");
                }
            }
        });

    }

    /**
     * Only the alpha channel of color is used. The result is always white, with that alpha scaled
     * by fraction and truncated, so 255 × 0.25 gives 63.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = 255;
        int green = 255;
        int blue = 255;
        return Color.argb(alpha, red, green, blue);
    }

}
