/*
 * Shows one address-book contact. The entry passed in the launching Intent supplies a user id,
 * which is posted to the user-info endpoint. The response fills a header (a photo or a colored
 * circle with the name, plus name and position) and a RecyclerView of label/value rows. initData
 * uses the views found in initView, and setListener attaches to the adapter created in initData,
 * so the three must run in that order. The parsed response is kept in detailData, which the call
 * and message buttons hand to LLAddressBookDialog, while a collapsing-header listener fades the
 * toolbar and swaps the back icon as the AppBarLayout scrolls.
 */
package com.teldeto.newitem.yingyong.addressbook.activity;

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
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.LLAddressBookDeatilModel;
import com.teldeto.model.bean.LLAddressBookModel;
import com.teldeto.model.bean.LLAddressBookUserInfoModel;
import com.teldeto.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.yingyong.addressbook.adapter.LLAddressBookUserInfoAdapter;
import com.teldeto.newitem.yingyong.addressbook.tools.LLAddressBookDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LLAddressBookUserDetailActivity extends BaseImmerBarActivity {

    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    /**
     * 头像ImageView
     */
    private ImageView headerImageView;
    /**
     * 头像TextView
     */
    private CircleTextImage headerTextView;
    /**
     * 姓名TextView
     */
    private TextView nameTextView;
    /**
     * 职位TextView
     */
    private TextView positionTextView;
    /**
     * 拨号ImageView
     */
    private ImageView phoneImageView;
    /**
     * 信息ImageView
     */
    private ImageView messageImageView;
    /**
     * 返回TextView
     */
    private TextView backTextView;
    /**
     * 列表RecyclerView
     */
    private RecyclerView listRecyclerView;
    private LLAddressBookUserInfoAdapter addressBookUserInfoAdapter;
    /**
     * Row labels. loadData fills this and contentList in lockstep so that index i of each forms
     * one row, with the optional other-number entry placed at the same position in both.
     */
    private List<String> nameList = new ArrayList<>();
    private List<String> contentList = new ArrayList<>();
    /**
     * Rows built by pairing nameList with contentList by index, handed to the adapter once the
     * response is parsed.
     */
    List<LLAddressBookUserInfoModel> dataList = new ArrayList<>();
    /**
     * Null until a user-info response with isSuccess arrives; the call and message dialogs receive
     * whatever it holds when tapped.
     */
    private LLAddressBookDeatilModel.LLAddressBookDetailData detailData;
    private RelativeLayout titleRelativeLayout;

    @Override
    protected void initView() {
        super.initView();
        appBarLayout = (AppBarLayout) findViewById(R.id.appbarLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleRelativeLayout = (RelativeLayout) findViewById(R.id.titleRelativeLayout);
        headerImageView = (ImageView) findViewById(R.id.headerImageView);
        headerTextView = (CircleTextImage) findViewById(R.id.headerTextView);
        nameTextView = (TextView) findViewById(R.id.nameTextView);
        positionTextView = (TextView) findViewById(R.id.positionTextView);
        phoneImageView = (ImageView) findViewById(R.id.phoneImageView);
        messageImageView = (ImageView) findViewById(R.id.messageImageView);
        backTextView = (TextView) findViewById(R.id.backTextView);
        listRecyclerView = (RecyclerView) findViewById(R.id.listRecyclerView);

    }

    @Override
    protected void initData() {
        // Starts fully transparent (color 0); the AppBarLayout listener raises its opacity as the
        // header collapses.
        toolbar.setBackgroundColor(0);
        initWithTransParentBar();
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Row changes never alter the RecyclerView's own size, so layout passes can skip
        // remeasuring it.
        listRecyclerView.setHasFixedSize(true);
        // Created here rather than in setListener because setListener attaches the item listener
        // to this instance.
        addressBookUserInfoAdapter = new LLAddressBookUserInfoAdapter(this);
        listRecyclerView.setAdapter(addressBookUserInfoAdapter);
        // Requests at once; the list stays empty until the response arrives.
        loadData();

    }

    private void setPhoneHidden(){
        IRequest.post(this,"/teldetoCellPhone/setup/company/getConfigs").execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                System.out.print(data);
                try {
                    new JSONObject(data);
                    loadData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
            }

        });
    }

    private void loadData() {
        getIntent().getBooleanExtra("changecolor", false);
        // The entry must be sent under this exact key; its id becomes the userId request
        // parameter.
        LLAddressBookModel.LLAddressBookData addressBookData = (LLAddressBookModel.LLAddressBookData) getIntent().getSerializableExtra("addressboook");
        Map<String, String> params = new HashMap<>();
        params.put("userId", addressBookData.getId());
        IRequest.post(this, "/usercenter/user/userInfo",params).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                System.out.print(data);
                LLAddressBookDeatilModel detailModel = GsonUtils.object(data, LLAddressBookDeatilModel.class);

                // A missing model or data shows an alert saying the employee has left and their
                // info cannot be viewed; confirming returns RESULT_OK to the caller and closes the
                // screen.
                if (detailModel==null||detailModel.getData()==null){
                    AlertDialog alertDialog = new AlertDialog.Builder(LLAddressBookUserDetailActivity.this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(RESULT_OK);
                            dialog.dismiss();
                            finish();
                        }
                    }).setMessage("该员工已离职，无法查看员工信息。").setTitle(YunApp.channelName + "提醒您").show();
                    return;
                }
               // When isSuccess is false but data is present, nothing on screen changes.
               if (detailModel.isSuccess()){
                   detailData = detailModel.getData();
                   // With a head URL the photo is shown circle-cropped; otherwise the
                   // CircleTextImage draws the name on a #66A6FF circle.
                   if (!TextUtils.isEmpty(detailModel.getData().getHeadUrl())) {
                       headerImageView.setVisibility(View.VISIBLE);
                       headerTextView.setVisibility(View.GONE);
                       // Glide rejects loads for a destroyed activity, and the response may arrive
                       // after the user has left, so the load is skipped once the activity is
                       // finishing.
                       if (!isFinishing()) {
                           Glide.with(LLAddressBookUserDetailActivity.this).load(detailModel.getData().getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerImageView);
                       }
                   }else{
                       headerImageView.setVisibility(View.GONE);
                       headerTextView.setVisibility(View.VISIBLE);
                       headerTextView.setColor4CircleColor("#66A6FF");
                       headerTextView.setText4CircleImage(detailModel.getData().getName());
                   }
                   // Company always takes index 0, matching the first label; an empty string holds
                   // the slot when it is missing.
                   if (!TextUtils.isEmpty(detailModel.getData().getCompany())) {
                       contentList.add(detailModel.getData().getCompany());
                   }else {
                       contentList.add("");
                   }
                   if (!TextUtils.isEmpty(detailModel.getData().getName())) {
                       contentList.add(detailModel.getData().getName());
                       // When StringUtils.isNumber accepts the name and phone pair, the header
                       // shows the name through MobileDisplay.showAdressBook instead of as-is; the
                       // row keeps the raw name.
                       if (StringUtils.isNumber(detailModel.getData().getName(),detailModel.getData().getPhone())){
                           nameTextView.setText(MobileDisplay.showAdressBook(detailModel.getData().getName()));
                       }else {
                           nameTextView.setText(detailModel.getData().getName());
                       }

                   }else {
                       // A placeholder fills the row so indices stay aligned, while the header
                       // name is left blank.
                       contentList.add("暂无姓名");
                       nameTextView.setText("");
                   }
                   if (!TextUtils.isEmpty(detailModel.getData().getPhone())) {
                       contentList.add(detailModel.getData().getPhone());
                   }else {
                       contentList.add("暂无手机");
                   }
                   // Labels are added after the first three contents but in the same order as all
                   // contents, so both lists end with equal length: seven rows, or eight when a
                   // telephone exists.
                   nameList.add("企业/组织");
                   nameList.add("姓名");
                   nameList.add("手机号");
                   // Telephone is the only optional row. Its content and its label are added only
                   // when present, right after the mobile phone slot in both lists.
                   if (!TextUtils.isEmpty(detailModel.getData().getTelephone())) {
                       contentList.add(detailModel.getData().getTelephone());
                       nameList.add("其他号码");
                   }
                   nameList.add("所属部门");
                   nameList.add("职位");
                   nameList.add("邮箱");
                   nameList.add("地址");
                   StringBuffer stringBuffer = new StringBuffer();
                   // Joins the department path with slashes, e.g. ["HQ","Sales","East"] becomes
                   // "HQ/Sales/East"; the size check guarantees a trailing slash exists for
                   // deleteCharAt to remove.
                   if (detailModel.getData().getRoute()!=null&&detailModel.getData().getRoute().size()>0){
                       for (String s:detailModel.getData().getRoute()){
                           stringBuffer.append(s+"/");
                       }
                       stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                       String res = stringBuffer.toString();
                       contentList.add(res);
                   }else {
                       contentList.add("暂无部门");
                   }
                   // The position text appears both in the header and as a row, with the same
                   // placeholder when absent.
                   if (!TextUtils.isEmpty(detailModel.getData().getMajor())) {
                       contentList.add(detailModel.getData().getMajor());
                       positionTextView.setText(detailModel.getData().getMajor());
                   }else {
                       contentList.add("暂无职位");
                       positionTextView.setText("暂无职位");
                   }

                   if (!TextUtils.isEmpty(detailModel.getData().getEmail())) {
                       contentList.add(detailModel.getData().getEmail());
                   }else {
                       contentList.add("暂无邮箱");
                   }
                   if (!TextUtils.isEmpty(detailModel.getData().getAddress())) {
                       contentList.add(detailModel.getData().getAddress());
                   }else {
                       contentList.add("暂无地址");
                   }

                   // Iterates by nameList size and relies on contentList having as many entries.
                   // Rows labeled as mobile or other number are flagged as phone rows for the
                   // adapter.
                   for (int i=0;i<nameList.size();i++){
                       LLAddressBookUserInfoModel userInfoModel = new LLAddressBookUserInfoModel();
                       userInfoModel.setName(nameList.get(i));
                       userInfoModel.setContent(contentList.get(i));
                       if (nameList.get(i).equals("手机号")||nameList.get(i).equals("其他号码")){
                           userInfoModel.setPhone(true);
                       }else {
                           userInfoModel.setPhone(false);
                       }
                       dataList.add(userInfoModel);
                   }
                   addressBookUserInfoAdapter.setDataList(dataList);

               }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    @Override
    protected void setListener() {
        appBarLayout.addOnOffsetChangedListener(new App1BarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                //verticalOffset是负数，因为向上滑动是负数
                int scrollY = Math.abs(verticalOffset);
                // changeAlpha(-1, fraction) yields white whose alpha grows with collapse: an
                // offset of -150 in a 300 range gives 0.5 and alpha 127.
                toolbar.setBackgroundColor(changeAlpha(-1, Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                // The toolbar fades out over the first half of the range and back in over the
                // second. With range 400 the half is 200: scrollY 100 gives alpha 0.5, scrollY 300
                // gives 0.5, and scrollY exactly 200 matches neither branch, so the previous alpha
                // stays.
                if (scrollY < appBarLayout.getTotalScrollRange() / 2) {
                    toolbar.setAlpha((appBarLayout.getTotalScrollRange() / 2 - scrollY * 1f) / (appBarLayout.getTotalScrollRange() / 2));
                } else if (scrollY > appBarLayout.getTotalScrollRange() / 2) {
                    float alpha = ((scrollY - appBarLayout.getTotalScrollRange() / 2) * 1f) / (appBarLayout.getTotalScrollRange() / 2);
                    toolbar.setAlpha(alpha);
                }
                // Fully expanded uses the white back icon over the header, fully collapsed the
                // dark one.
                if (state == State.EXPANDED) {
                    backTextView.setBackgroundResource(R.mipmap.sell_back_white);
                } else if (state == State.COLLAPSED) {
                    backTextView.setBackgroundResource(R.mipmap.sell_back);
                } else {
                    // Between the two states a fixed 200-pixel threshold decides. Beyond it the
                    // title bar appears with the dark icon; below it the title bar hides and the
                    // toolbar is forced back to transparent, overriding the color set above.
                    if (scrollY > 200) {
                        backTextView.setBackgroundResource(R.mipmap.sell_back);
                        titleRelativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        titleRelativeLayout.setVisibility(View.GONE);
                        toolbar.setBackgroundColor(0);
                        backTextView.setBackgroundResource(R.mipmap.sell_back_white);
                    }
                }
            }
        });
        /**
         * 标题栏点击事件
         */
        titleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appBarLayout.setExpanded(true, true);//参数1 expanded 展开与否, 参数2 animate 沉降是否有动画
            }
        });
        /**
         * 返回点击事件
         */
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 拨号点击事件
         */
        phoneImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call button passes 1 and the message button 2 to the dialog; detailData is
                // still null if the response has not arrived.
                LLAddressBookDialog llPopwindow = new LLAddressBookDialog(LLAddressBookUserDetailActivity.this);
                llPopwindow.loadData(detailData,1);
                llPopwindow.show();
            }
        });
        /**
         * 信息点击事件
         */
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LLAddressBookDialog llPopwindow = new LLAddressBookDialog(LLAddressBookUserDetailActivity.this);
                llPopwindow.loadData(detailData,2);
                llPopwindow.show();
            }
        });

        addressBookUserInfoAdapter.setListener(new LLAddressBookUserInfoAdapter.LLaddressBookUserOnItemListener() {
            @Override
            public void onItemClick(LLAddressBookUserInfoModel addressBookUserInfoModel, int index) {
                // Only logs for rows at index 1 and 2; taps on other rows do nothing.
                if (index==1){
                    System.out.print("信息");
                }else if (index==2){
                    System.out.print("电话");
                }
            }
        });
    }

    /**
     * @param a Color color 数值
     * @param p float 百分比
     */
    public int changeAlpha(int a, float p) {
        // Keeps RGB fixed at white and scales only the alpha of a by p: with a = -1 (0xFFFFFFFF,
        // alpha 255) and p = 0.4, the alpha is 102.
        return Color.argb((int) (Color.alpha(a) * p), 255, 255, 255);
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_lladdress_book_user_detail;
    }
}
