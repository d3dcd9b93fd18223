/*
 * Collects the filters for a quality list: a start date, an end date and a set of category keys.
 * The "type" intent extra chooses one of three category sources, and each one reads a cached JSON
 * string or, when that is empty, posts a request. Both paths fill listBeans, the list that the
 * popup shows and marks as selected. The choices are stored in public static fields and are not
 * put in the result Intent. initView and the back arrow reset those fields, so a new visit or a
 * cancelled one leaves no filter behind.
 */
package com.teldeto.enterprisep.newitem.home.quality;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.SensitSmslist;
import com.teldeto.enterprisep.model.response.SensitiveOperalist;
import com.teldeto.enterprisep.model.response.Sensitivelist;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.home.quality.dialog.QuailtyListBean;
import com.teldeto.enterprisep.newitem.home.quality.dialog.QuailtyPopup;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.LLNormalTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WQShaiXuanActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    public LLMediumTextView mTvTitle;
    private LLNormalTextView mTvStarttime;
    private LLNormalTextView mTvEndtime;
    private TextView mTvText;
    private RelativeLayout mRlXuanze;
    private LLMediumTextView mScreenClear;
    private LLMediumTextView mScreenSure;
    /**
     * These are static, so they belong to the class and outlive each activity instance. Null means
     * no date was chosen. A set value is the string that DateUtils.stringTosYMD made from the
     * picked date.
     */
    public static String startTime, endTime;
    /**
     * Comma-joined keys of the selected categories. For example, selected keys "5" and "9" give
     * "5,9". It is null when nothing is selected.
     */
    public static String xuanzeIds;
    private LinearLayout mLlStarttime;
    private LinearLayout mLlEndtime;
    /**
     * Created in initData. The rl_xuanze click calls it, so it must exist before the user can tap
     * that row.
     */
    private QuailtyPopup quailtyPopup;
    /**
     * Read from the intent in initData. Only "wx", "wxcz" and "duanxin" load categories.
     */
    private String type = null;
    /**
     * Reassigned in initData and then handed to the popup. The cache parsers and the request
     * callbacks add to that same list object. The popup's selected flags live on these beans.
     */
    private List<QuailtyListBean> listBeans = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_wechatquality_shaixuan;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvLeft.setOnClickListener(this);
        mTvStarttime = (LLNormalTextView) findViewById(R.id.tv_starttime);
        mTvEndtime = (LLNormalTextView) findViewById(R.id.tv_endtime);
        mTvText = findViewById(R.id.tv_text);
        mRlXuanze = findViewById(R.id.rl_xuanze);
        mRlXuanze.setOnClickListener(this);
        mScreenClear = findViewById(R.id.screen_clear);
        mScreenClear.setOnClickListener(this);
        mScreenSure = findViewById(R.id.screen_sure);
        mScreenSure.setOnClickListener(this);

        // The statics keep values from an earlier visit to this screen. Clearing them here means
        // each opening starts with no filter.
        startTime = null;
        endTime = null;
        xuanzeIds = null;
        hideIM();
        mLlStarttime = findViewById(R.id.ll_starttime);
        mLlStarttime.setOnClickListener(this);
        mLlEndtime = findViewById(R.id.ll_endtime);
        mLlEndtime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view and picks the action by view id.
        switch (v.getId()) {
            case R.id.iv_left:
                // Cancelling through the back arrow throws away the choices. The activity then
                // finishes without setting a result, unlike the confirm button.
                startTime = null;
                endTime = null;
                xuanzeIds = null;
                finish();
                break;
            case R.id.ll_starttime:
                showTime();
                break;
            case R.id.ll_endtime:
                showendTime();
                break;
            case R.id.rl_xuanze://选择分类
                // Shows the categories held in listBeans. Confirming in the popup runs the
                // QuailtyClick callback set in initData.
                quailtyPopup.showXiaoShouPop();
                break;
            // Resets the labels, the static values and the categories ticked in the popup. The
            // clear button then goes gray to show that nothing is selected.
            case R.id.screen_clear://清空
                mTvText.setText("请选择");
                mTvStarttime.setText("选择");
                mTvEndtime.setText("选择");
                startTime = null;
                endTime = null;
                xuanzeIds = null;
                for (QuailtyListBean listBean : listBeans) {
                    listBean.setSelected(false);
                }
                setButtonwhiteColor();
                break;
            case R.id.screen_sure://确定
                // The result code carries no data Intent. A caller gets the dates and keys from
                // the static fields, which remain set after finish().
                setResult(10987);
                finish();
                break;
        }
    }

    private void showTime() {
        hideIM();
        // The local starts as null, so the check always passes and a new picker is built on every
        // tap.
        TimePickerView pvTime = null;
        if (Objects.isNull(pvTime)) {
            // Passing the flag array to setType shows only the year, month and day columns. The
            // same DateUtils conversion gives the label text and the static value. Start and end
            // are picked on their own, with nothing that ties one to the other.
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    String time = DateUtils.stringTosYMD(date);
                    mTvStarttime.setText(time);
                    // Any date pick turns the clear button blue, marking that there is now
                    // something to clear.
                    setButtonBlueColor(); //设置成蓝色
                    startTime = time;
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("请选择日期")
                    .setSubmitColor(ContextCompat.getColor(this, R.color.sell_blue))
                    .setCancelColor(ContextCompat.getColor(this, R.color.sell_blue))
                    .build();
            // The picker opens on the current date, not on a date picked earlier.
            pvTime.setDate(Calendar.getInstance());
        }
        pvTime.show();

    }

    /**
     * Mirrors showTime, but writes the end label and endTime.
     */
    private void showendTime() {
        hideIM();
        TimePickerView pvTime = null;
        if (Objects.isNull(pvTime)) {
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    String time = DateUtils.stringTosYMD(date);
                    mTvEndtime.setText(time);
                    setButtonBlueColor(); //设置成蓝色
                    // Stored as the same string shown in the label, so the label and the value
                    // stay in step.
                    endTime = time;
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("请选择日期")
                    .setSubmitColor(ContextCompat.getColor(this, R.color.sell_blue))
                    .setCancelColor(ContextCompat.getColor(this, R.color.sell_blue))
                    .build();
            pvTime.setDate(Calendar.getInstance());
        }
        pvTime.show();
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("检索");
        quailtyPopup = new QuailtyPopup(this);
        // A fresh list is made before loading, so the popup gets the object that the loaders fill.
        listBeans = new ArrayList<>();
        // A missing or unknown type matches no branch. listBeans then stays empty and the popup
        // has no categories.
        type = getIntent().getStringExtra("type");
        if (type != null && type.equals("wx")) {
            getWX();
        } else if (type != null && type.equals("wxcz")) {
            getWXCZ();
            // Only the "wxcz" source renames the section heading. The other two types keep the
            // layout's text.
            TextView mTvTimeLineOne = (TextView) findViewById(R.id.tv_mgfl);
            mTvTimeLineOne.setText("敏感操作分类");
        } else if (type != null && type.equals("duanxin")) {
            getDuAnbXin();
        }
        // On the cache path the list is already full at this point. On the request path the beans
        // are added later by the success callback.
        quailtyPopup.setListBeans(listBeans);

        quailtyPopup.setListener(new QuailtyPopup.QuailtyListener() {
            @Override
            public void QuailtyClick() {
                // Every confirmation rebuilds the selection from scratch by scanning all beans. It
                // does not track changes one by one.
                List<QuailtyListBean> shaixuanlist = new ArrayList<>();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isSelected()) {
                        shaixuanlist.add(listBeans.get(i));
                        stringBuffer.append(listBeans.get(i).getKey()).append(",");
                    }
                }
                // Drops the trailing comma. For example, keys "5" and "9" build "5,9,", which is
                // cut to "5,9". An empty buffer sets xuanzeIds to null, and the label reads
                // "已选择0个分类".
                if (!TextUtils.isEmpty(stringBuffer.toString())) {
                    xuanzeIds = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                } else {
                    xuanzeIds = null;
                }
                mTvText.setText("已选择" + shaixuanlist.size() + "个分类");
                // Runs on every confirmation, even when nothing is selected.
                setButtonBlueColor(); //设置成蓝色
            }
        });
    }

    //设置成蓝色
    private void setButtonBlueColor() {
        // Blue marks that something has been chosen. setButtonwhiteColor restores the gray look
        // after a clear.
        mScreenClear.setBackgroundResource(R.drawable.bg_yuanjiao_fang_line_lanse);
        mScreenClear.setTextColor(getResources().getColor(R.color.sell_blue));
    }

    //设置成灰色
    private void setButtonwhiteColor() {
        mScreenClear.setBackgroundResource(R.drawable.bg_yuanjiao_fang_huise);
        mScreenClear.setTextColor(getResources().getColor(R.color.transparent_black_20));
    }

    /**
     * Cache first. A non-empty cached string is parsed at once. Otherwise a request is sent, and
     * this class does not write its result back to the cache.
     */
    private void getWX() {
        String wxSenslist = CacheManager.getWXSenslist();
        if (!TextUtils.isEmpty(wxSenslist)) {//有数据
            setWxSenslist(wxSenslist);
        } else {
            getSensitiveList();
        }
    }

    /**
     * The request sends an empty parameter map. Beans are added only when the response code is
     * "10000". Errors are ignored, which leaves listBeans empty. Each bean's key is the item id,
     * which ends up in xuanzeIds, and its value is the category name shown to the user.
     */
    private void getSensitiveList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        IRequest.post(this, RequestPathConfig.GETSENSITIVELIST, paramsMap).execute(
                new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        Sensitivelist sensitiveWordEntity = GsonUtils.object(response, Sensitivelist.class);
                        if (sensitiveWordEntity.getCode().equals("10000")) {
                            if (sensitiveWordEntity.getData() != null && sensitiveWordEntity.getData().getList() != null)
                                for (int i = 0; i < sensitiveWordEntity.getData().getList().size(); i++) {
                                    Sensitivelist.DataBean.ListBean listBean = sensitiveWordEntity.getData().getList().get(i);
                                    QuailtyListBean quailtyListBean = new QuailtyListBean();
                                    quailtyListBean.setKey(listBean.getId());
                                    quailtyListBean.setValue(listBean.getCateName());
                                    listBeans.add(quailtyListBean);
                                }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                }
        );
    }

    /**
     * Parses the cached string exactly as getSensitiveList parses a response. Both use the same
     * "10000" check and the same id and name mapping, so either source yields the same beans.
     */
    private void setWxSenslist(String wxSenslist) {
        Sensitivelist sensitiveWordEntity = GsonUtils.object(wxSenslist, Sensitivelist.class);
        if (sensitiveWordEntity.getCode().equals("10000")) {
            if (sensitiveWordEntity.getData() != null && sensitiveWordEntity.getData().getList() != null)
                for (int i = 0; i < sensitiveWordEntity.getData().getList().size(); i++) {
                    Sensitivelist.DataBean.ListBean listBean = sensitiveWordEntity.getData().getList().get(i);
                    QuailtyListBean quailtyListBean = new QuailtyListBean();
                    quailtyListBean.setKey(listBean.getId());
                    quailtyListBean.setValue(listBean.getCateName());
                    listBeans.add(quailtyListBean);
                }
        }
    }

    /**
     * Same cache-first pattern for the "wxcz" type, using the operation list cache.
     */
    private void getWXCZ() {
        String wxSensOperalist = CacheManager.getWXSensOperalist();
        if (!TextUtils.isEmpty(wxSensOperalist)) {//有数据
            setWxSensOperalist(wxSensOperalist);
        } else {
            getSensitiveOperateList();
        }
    }

    /**
     * In this response the list sits directly on the entity, not under a data object. The key is
     * the operation type and the value is its description. Failures and other codes leave
     * listBeans unchanged.
     */
    private void getSensitiveOperateList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        IRequest.post(this, RequestPathConfig.GETSENSITIVEOPERATELIST, paramsMap).execute(
                new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        SensitiveOperalist sensitiveWordEntity = GsonUtils.object(response, SensitiveOperalist.class);
                        if (sensitiveWordEntity.getCode().equals("10000")) {
                            if (sensitiveWordEntity.getList() != null)
                                for (int i = 0; i < sensitiveWordEntity.getList().size(); i++) {
                                    SensitiveOperalist.DataBean listBean = sensitiveWordEntity.getList().get(i);
                                    QuailtyListBean quailtyListBean = new QuailtyListBean();
                                    quailtyListBean.setKey(listBean.getType());
                                    quailtyListBean.setValue(listBean.getDesc());
                                    listBeans.add(quailtyListBean);
                                }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                }
        );
    }

    /**
     * Cached counterpart of getSensitiveOperateList. It must keep the same mapping so that keys
     * match whichever path loaded them.
     */
    private void setWxSensOperalist(String wxSensOperalist) {
        SensitiveOperalist sensitiveWordEntity = GsonUtils.object(wxSensOperalist, SensitiveOperalist.class);
        if (sensitiveWordEntity.getCode().equals("10000")) {
            if (sensitiveWordEntity.getList() != null)
                for (int i = 0; i < sensitiveWordEntity.getList().size(); i++) {
                    SensitiveOperalist.DataBean listBean = sensitiveWordEntity.getList().get(i);
                    QuailtyListBean quailtyListBean = new QuailtyListBean();
                    quailtyListBean.setKey(listBean.getType());
                    quailtyListBean.setValue(listBean.getDesc());
                    listBeans.add(quailtyListBean);
                }
        }
    }

    /**
     * Cache-first loading for the "duanxin" type.
     */
    private void getDuAnbXin() {
        String wxSensSmslist = CacheManager.getWXSensSmslist();
        if (!TextUtils.isEmpty(wxSensSmslist)) {//有数据
            setSmsSenslist(wxSensSmslist);
        } else {
            getSmsSensitiveList();
        }
    }

    /**
     * Both key and value are the classification string. Here xuanzeIds holds the classification
     * names themselves, joined by commas. A name that contains a comma could not be told apart
     * after joining.
     */
    private void getSmsSensitiveList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        IRequest.post(this, RequestPathConfig.GETSMSSENSITIVELIST, paramsMap).execute(
                new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        SensitSmslist sensitiveWordEntity = GsonUtils.object(response, SensitSmslist.class);
                        if (sensitiveWordEntity.getCode().equals("10000")) {
                            if (sensitiveWordEntity.getData() != null && sensitiveWordEntity.getData().getList() != null)
                                for (int i = 0; i < sensitiveWordEntity.getData().getList().size(); i++) {
                                    SensitSmslist.DataBean.ListBean listBean = sensitiveWordEntity.getData().getList().get(i);
                                    QuailtyListBean quailtyListBean = new QuailtyListBean();
                                    quailtyListBean.setKey(listBean.getSensitiveClassify());
                                    quailtyListBean.setValue(listBean.getSensitiveClassify());
                                    listBeans.add(quailtyListBean);
                                }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                }
        );
    }

    /**
     * Cached counterpart of getSmsSensitiveList, using the same "10000" check and the same
     * classification-to-key mapping.
     */
    private void setSmsSenslist(String smsSenslist) {
        SensitSmslist sensitiveWordEntity = GsonUtils.object(smsSenslist, SensitSmslist.class);
        if (sensitiveWordEntity.getCode().equals("10000")) {
            if (sensitiveWordEntity.getData() != null && sensitiveWordEntity.getData().getList() != null)
                for (int i = 0; i < sensitiveWordEntity.getData().getList().size(); i++) {
                    SensitSmslist.DataBean.ListBean listBean = sensitiveWordEntity.getData().getList().get(i);
                    QuailtyListBean quailtyListBean = new QuailtyListBean();
                    quailtyListBean.setKey(listBean.getSensitiveClassify());
                    quailtyListBean.setValue(listBean.getSensitiveClassify());
                    listBeans.add(quailtyListBean);
                }
        }
    }
}
