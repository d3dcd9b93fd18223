/*
 * Builds the rows of a contact-creation form in a ListView, one row per field bean, and picks the
 * widgets for each row from the bean's ft code: text input or chooser, numeric input, gender and
 * date pickers, a list of other contact methods, an address, or attachments. Typed text, picker
 * choices and list edits are written back into the same beans, and most of them then call
 * notifyDataSetChanged so that getView rebuilds every row from those beans. The host Context is
 * cast to PCreateContactsActivity throughout, so it must be that activity. Attachments depend on
 * an order of calls: the add button stores the field id in PCreateContactsActivity.fieldId, then
 * setCustomeFileUrl files the uploads under that id in fileMap and the next rebuild shows them.
 */
package com.teldeto.enterprisep.module.adapter.create;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.model.bean.PoiInfo_Model;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.model.bean.UploadCustomeFile;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.PdfReaderActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.fenbu.MapChangeActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.photopicker.PhotoPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Row data lives only in customerResultBeans, read by position; callers must set the beans before
 * rows are needed, though a null list yields zero rows.
 */
public class CreateUserAdapter extends BaseAdapter {
    final Context mContext;
    /**
     * Attachment lists keyed by field id. They are filled by setCustomeFileUrl and by the delete
     * callbacks, and read back only for the field equal to PCreateContactsActivity.fieldId.
     */
    private final HashMap<Integer, List<UploadCustomeFile.DataBean.SuccessListBean>> fileMap = new HashMap<>();
    private List<ShowFieldsModel.DataBean.CustomerResultBean> customerResultBeans;
    /**
     * Address picked on the map. While it is non-null, every rebuild of an ft 7 row writes it into
     * that row's bean V again.
     */
    private PoiInfo_Model poiInfo_model;
    /**
     * When true, cellPhone values are shown through StringTeldetoUtils.replacePhone instead of in
     * full. It takes effect on the next rebuild.
     */
    private boolean hiddenPhone = false;
    /**
     * Number of contact-method entries currently shown. The add button raises it and compares it
     * with the field's limit size, and delPhone resets it to the list size.
     */
    int index = 0;
    /**
     * Created once and reused across rebuilds, so the contact-method list keeps the same adapter
     * object and the same listener slot.
     */
    QitaFangShiAdapter commonAdapter = null;
    private CustomeFileAdapter customeFileAdapter = null;
    private FujianPopup fujianPopup = null;
    /**
     * Working list for the attachment field last tapped. The add button reseeds it from that
     * field's FileV, and setCustomeFileUrl appends new uploads to it.
     */
    List<UploadCustomeFile.DataBean.SuccessListBean> fileUrls = new ArrayList<>();
    /**
     * Passed to QitaFangShiAdapter.setCreate on each rebuild. It stays -1 until setCreate is
     * called.
     */
    private int cusCreate = -1;
    /**
     * Contact-method entries shown and edited. The add and delete callbacks share this list and
     * write it into the bean's options.
     */
    List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> upOptions = new ArrayList<>();

    public CreateUserAdapter(Context context) {
        mContext = context;
    }

    public void setCreate(int create) {
        this.cusCreate = create;
    }

    public void setCustomerResultBeans(List<ShowFieldsModel.DataBean.CustomerResultBean> customerResultBeans) {
        this.customerResultBeans = customerResultBeans;
    }

    @Override
    public int getCount() {
        return customerResultBeans != null ? customerResultBeans.size() : 0;
    }

    /**
     * Rows are not exposed through getItem or getItemId; getView reads the bean straight from
     * customerResultBeans.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so every listener and TextWatcher
        // attached below belongs to this new view only.
        View itemView = View.inflate(mContext, R.layout.file_value, null);
        ViewHolder holder = new ViewHolder(itemView);
        final ShowFieldsModel.DataBean.CustomerResultBean bean = customerResultBeans.get(position);
        if (bean != null) {
            final ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showFieldBean = bean.getShowField();
            if (showFieldBean != null) {
                holder.mTvFiled.setText(showFieldBean.getShowName());

                // Only required == 1 shows the marker. INVISIBLE keeps the marker's space, so
                // labels stay aligned with those of required rows.
                if (showFieldBean.getRequired() == 1) {
                    holder.mTvRequired.setVisibility(View.VISIBLE);
                }else{
                    holder.mTvRequired.setVisibility(View.INVISIBLE);
                }
                // The arrow is shown by default. Only a custom text field named 联系人所属客户 hides it
                // in the switch below.
                holder.ivYoujis.setVisibility(View.VISIBLE);
                final String fieldCode = showFieldBean.getFieldCode();
                final int fieldType = bean.getFt();
                // Codes without a case, such as 8, keep the layout's default visibilities and get
                // only the label and the shared handling after the switch.
                switch (fieldType) {
                    case 0:    //文本
                        // contract_number is a text field shown as a chooser. Its click is wired
                        // after the switch like other type 0 choosers.
                        if ("contract_number".equals(fieldCode)) {
                            holder.mRlChoose.setVisibility(View.VISIBLE);
                            holder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                            holder.mEtInput.setVisibility(View.GONE);

                        } else {
                            //自定义文本字段，显示选择文本框
                            if (showFieldBean.getIsDefine() == 1) {
                                // This custom field shows the hint "无" and no arrow, and after the
                                // switch it gets no click listener, so it only displays a value.
                                if (bean.getShowField().getSysName().equals("联系人所属客户")) {
                                    holder.mTvChoose.setHint("无");
                                    holder.ivYoujis.setVisibility(View.GONE);
                                } else {
                                    holder.mTvChoose.setHint("请输入" + showFieldBean.getShowName());
                                    holder.mEtInput.setVisibility(View.GONE);
                                    holder.mRlChoose.setVisibility(View.VISIBLE);
                                }

                            } else {
                                //系统文本字段，显示输入框
                                holder.mEtInput.setVisibility(View.VISIBLE);
                                holder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                                holder.mRlChoose.setVisibility(View.GONE);
                            }
                        }
                        holder.mLvList.setVisibility(View.GONE);
                        holder.mIvAddCusphone.setVisibility(View.GONE);
                        holder.mTvDizhi.setVisibility(View.GONE);

                        break;
                    case 1: //数字
                        holder.mEtInput.setVisibility(View.VISIBLE);
                        holder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                        // Every numeric field gets the phone keypad. cellPhone is further limited
                        // to the digits 0 to 9 and to 20 characters.
                        holder.mEtInput.setInputType(InputType.TYPE_CLASS_PHONE);
                        if ("cellPhone".equals(fieldCode)) {
                            holder.mEtInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                            holder.mEtInput.setFilters(new InputFilter[]{
                                    new InputFilter.LengthFilter(20)});
                        }
                        holder.mRlChoose.setVisibility(View.GONE);
                        holder.mLvList.setVisibility(View.GONE);
                        holder.mIvAddCusphone.setVisibility(View.GONE);
                        holder.mTvDizhi.setVisibility(View.GONE);

                        break;
                    case 2: //性别
                        holder.mRlChoose.setVisibility(View.VISIBLE);
                        holder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                        holder.mEtInput.setVisibility(View.GONE);
                        holder.mLvList.setVisibility(View.GONE);
                        holder.mIvAddCusphone.setVisibility(View.GONE);
                        holder.mTvDizhi.setVisibility(View.GONE);

                        break;
                    case 3:
                        holder.mRlChoose.setVisibility(View.VISIBLE);
                        holder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                        holder.mEtInput.setVisibility(View.GONE);
                        holder.mLvList.setVisibility(View.GONE);
                        holder.mIvAddCusphone.setVisibility(View.GONE);
                        holder.mTvDizhi.setVisibility(View.GONE);

                        break;
                    case 4: //时间
                        holder.mRlChoose.setVisibility(View.VISIBLE);
                        holder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                        holder.mEtInput.setVisibility(View.GONE);
                        holder.mLvList.setVisibility(View.GONE);
                        holder.mIvAddCusphone.setVisibility(View.GONE);
                        holder.mTvDizhi.setVisibility(View.GONE);

                        break;
                    case 5:
                        holder.mEtInput.setVisibility(View.VISIBLE);
                        holder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                        holder.mRlChoose.setVisibility(View.GONE);
                        holder.mLvList.setVisibility(View.GONE);
                        holder.mIvAddCusphone.setVisibility(View.GONE);
                        holder.mTvDizhi.setVisibility(View.GONE);
                        break;
                    case 6: //显示通讯方式列表
                        holder.mRlChoose.setVisibility(View.GONE);
                        holder.mEtInput.setVisibility(View.GONE);
                        holder.mLvList.setVisibility(View.VISIBLE);
                        holder.mIvAddCusphone.setVisibility(View.VISIBLE);
                        holder.mIvAddCusphone.setImageResource(R.mipmap.add_cusphone);
                        // The list contents, the height and the add button are set up in
                        // initShujuData; its ft 6 branch runs only when stored other-contact data
                        // exists.
                        initShujuData(holder, bean);
                        break;
                    case 7:  //地址
                        holder.mRlChoose.setVisibility(View.GONE);
                        holder.mEtInput.setVisibility(View.GONE);
                        holder.mTvDizhi.setVisibility(View.VISIBLE);
                        holder.mIvAddCusphone.setVisibility(View.VISIBLE);
                        holder.mIvAddCusphone.setImageResource(R.mipmap.tianjiadizhi);
                        //保存地址信息
                        if (poiInfo_model != null) {
                            String value = "";
                            //有详细地址时显示地址，否则使用名称
                            if (!TextUtils.isEmpty(poiInfo_model.getAddress())) {
                                holder.mTvDizhi.setText(poiInfo_model.getAddress());
                                value = poiInfo_model.getAddress();
                            } else {
                                value = poiInfo_model.getName();
                            }
                            if (poiInfo_model.getLat() != 0 && poiInfo_model.getLon() != 0) {
                                value = value + "###" + poiInfo_model.getLon() + "," + poiInfo_model.getLat();
                            }
                            bean.setV(Arrays.asList(value));
                        }
                        initShujuData(holder, bean);

                        break;
                    case 9: //附件上传
                        holder.mRlChoose.setVisibility(View.GONE);
                        holder.mEtInput.setVisibility(View.GONE);
                        holder.mLvList.setVisibility(View.VISIBLE);
                        holder.mIvAddCusphone.setVisibility(View.VISIBLE);
                        holder.mIvAddCusphone.setImageResource(R.mipmap.fujianshangchuan);
                        initShujuData(holder, bean);
                        break;
                }
                //给文本输入框设置，联动
                if (fieldType != 2 && fieldType != 3 && fieldType != 4) {
                    if (fieldType == 0) {
                        if (!bean.getShowField().getSysName().equals("联系人所属客户")) {
                            holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((PCreateContactsActivity) mContext).clickWithBean(bean, 10);

                                }
                            });
                        }
                    }
                } else {
                    holder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (fieldType == 2) {
                                // Only the gender field of type 2 uses the local two-option
                                // picker; any other type 2 field is handed to the activity like
                                // type 3.
                                if (!TextUtils.isEmpty(fieldCode) && fieldCode.equals("gender")) {
                                    List<String> list = new ArrayList<>();
                                    list.add("男");
                                    list.add("女");
                                    initOptionsPickerView(list, showFieldBean);

                                } else {
                                    ((PCreateContactsActivity) mContext).clickWithBean(bean, 10);

                                }

                            } else if (fieldType == 3) {
                                ((PCreateContactsActivity) mContext).clickWithBean(bean, 10);
                            } else if (fieldType == 4) {
                                //自定义字段与系统字段分别保存选中时间
                                if (showFieldBean.getIsDefine() == 1) {
                                    initTimePickerView(bean, 20);
                                } else {
                                    initTimePickerView(bean, 10);
                                }

                            }
                            Log.e("ddd", "打印点击数据");
                        }
                    });
                }
                // These setText calls run before the TextWatcher is attached at the end of
                // getView, so filling in stored values is not reported back as user input.
                final String itemValue = showFieldBean.getItemValue();
                if (!TextUtils.isEmpty(itemValue)) {
                    holder.mEtInput.setText(itemValue);
                    holder.mTvChoose.setText(itemValue);


                    //已设置，锁定
                    if (holder.mEtInput.getText().length() > 0) {
                        if (showFieldBean.getEditValue() == 1) {
                            holder.mEtInput.setEnabled(false);
                        }
                    }
                    //已设置，禁用
                    if (holder.mTvChoose.getText().length() > 0) {
                        if (showFieldBean.getEditValue() == 1) {
                            holder.mRlChoose.setOnClickListener(null);
                        }

                    }

                    // A groups value of "1" is displayed as 客户 in the chooser. Other values are
                    // shown as stored.
                    if ("groups".equals(fieldCode)) {
                        if (itemValue.equals("1")||TextUtils.isEmpty(itemValue)) {
                            holder.mTvChoose.setText("客户");

                        }
                    }
                    //设置客户
                    if ("customerName".equals(fieldCode)) {
                        // For customerName, a non-empty hidden name replaces itemValue in the
                        // input; the chooser still shows itemValue.
                        if (!TextUtils.isEmpty(showFieldBean.getHiddenCuaName())) {
                            holder.mEtInput.setText(showFieldBean.getHiddenCuaName());
                        }
                    }
                    // Values starting with "tj" skip masking. Otherwise masking is decided in
                    // order: hiddenPhone masks with replacePhone; else, if showMosheng is true and
                    // the number is in the customer cache, MobileDisplay.show formats it; else the
                    // number is shown in full.
                    if ("cellPhone".equals(fieldCode) && !TextUtils.isEmpty(itemValue) && !itemValue.startsWith("tj")) {
                        //根据号码隐私设置显示号码
                        Log.e("ssss", hiddenPhone + " ---" + MobileDisplay.showMosheng() + " --- " + UtilsCustomer.getCustomerInfoFromCache(itemValue));
                        if (hiddenPhone) {
                            holder.mEtInput.setText(StringTeldetoUtils.replacePhone(itemValue));
                        } else if (MobileDisplay.showMosheng() && UtilsCustomer.getCustomerInfoFromCache(itemValue) != null) {
                            holder.mEtInput.setText(MobileDisplay.show(itemValue));
                        } else {
                            //全显
                            holder.mEtInput.setText(itemValue);
                        }

                        // The blacklist check runs after the choice above and masks the number
                        // whenever blacklist display is on and the number is listed, even if it
                        // was shown in full.
                        if (PhoneUtil.isShowBlackNumber()) {
                            if (AppBlackListUtils.isGetBlackList(itemValue)) {
                                holder.mEtInput.setText(StringTeldetoUtils.replacePhone(itemValue));
                            }
                        }
                    }
                }

                //设置文本编辑框焦点改变监听，
                holder.mEtInput.setOnFocusChangeListener(null);
                if ("cellPhone".equals(fieldCode) && (holder.mEtInput.getText().toString()).contains("*")) {
                    holder.mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            EditText view = (EditText) v;
                            if (hasFocus) {
                                view.setText("");
                                view.setOnFocusChangeListener(null);
                            }
                        }
                    });


                }

                //自定义字段有值时展示
                if (showFieldBean.getIsDefine() == 1 && bean.getV() != null
                        && bean.getV().size() > 0 && !TextUtils.isEmpty(bean.getV().get(0)) ) {
                    if (!TextUtils.isEmpty(bean.getT())) {
                        holder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                        holder.mTvSub.setVisibility(View.VISIBLE);
                        holder.mTvSub.setText(bean.getT()+"");
                    } else {
                        holder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                        holder.mTvSub.setVisibility(View.GONE);
                        }
                }
            } else {
                holder.mTvFiled.setText("");
                holder.mTvRequired.setVisibility(View.INVISIBLE);

            }
            // Attached last so that only later edits reach the bean and the activity's
            // saveCustomerData.
            TextWatcher editTextChange = new CusTextSwitcher(bean, holder.mEtInput);
            holder.mEtInput.addTextChangedListener(editTextChange);

        }
        return itemView;
    }

    /**
     * 初始化通讯方式、地址和附件数据
     */
    private void initShujuData(final ViewHolder holder, final ShowFieldsModel.DataBean.CustomerResultBean bean) {
        // Clears any item click left from earlier setup; the attachment list reacts through its
        // own adapter callbacks instead.
        holder.mLvList.setOnItemClickListener(null);
        if (bean.getFt() == 6) {
            // The stored JSON is the template of contact-method types. Its options are copied into
            // list, which is used only for its size; each added entry parses the JSON again, so it
            // gets a fresh option object.
            final String otherContacts = GreenDaoUtils.getOtherContacts();
            if (!TextUtils.isEmpty(otherContacts)) {
                final ShowFieldsModel.DataBean.CustomerResultBean shujuBean = GsonUtils.object(otherContacts, ShowFieldsModel.DataBean.CustomerResultBean.class);
                final List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> list = new LinkedList<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean>(shujuBean.getOptions());

                if (commonAdapter == null) {
                    commonAdapter = new QitaFangShiAdapter(mContext);
                }
                commonAdapter.setCreate(cusCreate);
                commonAdapter.setTypeBeans(list);
                // Only options with a non-empty value are kept, and index starts at their count.
                // If the bean has no options, upOptions keeps whatever entries it already held.
                if (bean.getOptions() != null && bean.getOptions().size() > 0) {
                    List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> contons = new ArrayList<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean>();
                    for (int i = 0; i < bean.getOptions().size(); i++) {
                        String value = bean.getOptions().get(i).getValue();
                        if (!TextUtils.isEmpty(value)) {
                            contons.add(bean.getOptions().get(i));
                        }
                    }
                    index = contons.size();
                    upOptions = contons;

                }
                commonAdapter.setOptionsBeans(upOptions);

                // Each contact-method entry is given 50 dp of height.
                resetHeight(holder, upOptions.size(), 50);
                holder.mLvList.setAdapter(commonAdapter);
                holder.mIvAddCusphone.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        // index is raised before the limit check. Example: limitSize 3 and index 3
                        // make index 4, and the click returns without adding anything.
                        index++;
                        //限制添加数据，如果到达限制最大值，则直接返回
                        if (index > bean.getLimitSize()) {
                            return;
                        }
                        // The new entry takes the template type at position index, with its value
                        // cleared. When index reaches the template size, for example 3 of 3, type
                        // 0 is reused.
                        if (index < list.size()) {
                            ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean = GsonUtils.object(otherContacts, ShowFieldsModel.DataBean.CustomerResultBean.class).getOptions().get(index);
                            optionsBean.setValue(null);
                            upOptions.add(optionsBean);
                        } else {
                            //如果选择完所有数据，则从头重新选择数据
                            ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean = GsonUtils.object(otherContacts, ShowFieldsModel.DataBean.CustomerResultBean.class).getOptions().get(0);
                            optionsBean.setValue(null);
                            upOptions.add(optionsBean);
                        }
                        commonAdapter.setCreate(6);
                        commonAdapter.setOptionsBeans(upOptions);
                        resetHeight(holder, upOptions.size(), 50);
                    }
                });

                // The marker value lets the field count as filled in. The entries themselves
                // travel in the bean's options, written by the listener below.
                bean.setV(Arrays.asList("qitafangshi"));
                //监听其他通讯方式变化，给外部更新catch对象
                commonAdapter.setListener(new QitaFangShiAdapter.commonListener() {
                    @Override
                    public void editPhone() {
                        bean.setOptions(upOptions);
                    }

                    @Override
                    public void delPhone() {
                        bean.setOptions(upOptions);
                        index = upOptions.size();
                        resetHeight(holder, upOptions.size(), 50);
                    }
                });

            }
        } else if (bean.getFt() == 7) {
            if (bean.getV() != null && bean.getV().size() > 0) {
                String valueAddress = bean.getV().get(0);
                // Only the text before ### is displayed, while the full stored string, coordinates
                // included, is passed to the map screen on click.
                if (valueAddress.contains("###")) {
                    valueAddress = valueAddress.split("###")[0];
                }
                holder.mTvDizhi.setText(valueAddress);
            }
            holder.mIvAddCusphone.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if (bean.getV() != null && bean.getV().size() > 0) {
                        bundle.putString("adress", bean.getV().get(0));
                    }
                    // Request code 10927 is used when the map screen is started from this address
                    // row.
                    UIAppManager.start((Activity) mContext, MapChangeActivity.class, bundle, 10927);
                }
            });
        } else if (bean.getFt() == 9) {
            // Only the field matching PCreateContactsActivity.fieldId, the last attachment field
            // tapped, reads its files from fileMap (or its own FileV while it has no entry there)
            // and copies them into FileV and V. Every other
            // attachment field shows its own FileV.
            if (bean.getId() == PCreateContactsActivity.fieldId) {
                // An entry in fileMap wins over the bean's own FileV, because it holds uploads or
                // deletions that are not yet in FileV.
                final List<UploadCustomeFile.DataBean.SuccessListBean> fileUs = fileMap.get(bean.getId()) != null ? fileMap.get(bean.getId()) : bean.getFileV();
                if (fileUs != null && fileUs.size() >= 0) {
                    customeFileAdapter = new CustomeFileAdapter(mContext, fileUs);
                    holder.mLvList.setAdapter(customeFileAdapter);
                    //传递数据到外部，，
                    resetHeight(holder, fileUs.size(), 60);
                    List<String> msg = new ArrayList<>();
                    for (int i = 0; i < fileUs.size(); i++) {
                        msg.add(fileUs.get(i).getUrl());
                    }
                    // FileV and V are overwritten from the shown list, V holding one URL per file.
                    // Example: two files give V with two URLs.
                    bean.setFileV(fileUs);
                    bean.setV(msg);
                    customeFileAdapter.setListener(new CustomeFileAdapter.delClickListener() {
                        @Override
                        public void delClick(UploadCustomeFile.DataBean.SuccessListBean shujuBean) {
                            // The removal only reaches fileMap here; FileV and V are rebuilt from
                            // that entry on the refresh that follows.
                            fileUs.remove(shujuBean);
                            if (fileMap != null) {
                                fileMap.put(bean.getId(), fileUs);
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void itemClick(UploadCustomeFile.DataBean.SuccessListBean shujuBean) {
                            // Viewing needs a network connection. The file's value is preferred as
                            // the viewer URL, falling back to its url when the value is empty.
                            if (NetworkUtils.isAvailable()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", shujuBean.getFileName());
                                if (!TextUtils.isEmpty(shujuBean.getValue())) {
                                    bundle.putString("fileurl", shujuBean.getValue());
                                } else if (!TextUtils.isEmpty(shujuBean.getUrl())) {
                                    bundle.putString("fileurl", shujuBean.getUrl());
                                }
                                bundle.putString("fileType", shujuBean.getFileType());
                                //内部浏览
                                UIAppManager.start((Activity) mContext, PdfReaderActivity.class, bundle);
                            } else {
                                MSToast.showCenter("请检查网络是否可用");
                            }
                        }
                    });
                }
            } else {

                // Fields other than the one last tapped show their own FileV and ignore fileMap
                // when they draw.
                final List<UploadCustomeFile.DataBean.SuccessListBean> urls = bean.getFileV();
                if (urls != null && urls.size() >= 0) {
                    customeFileAdapter = new CustomeFileAdapter(mContext, urls);
                    holder.mLvList.setAdapter(customeFileAdapter);
                    //传递数据到外部，，
                    resetHeight(holder, urls.size(), 60);
                    customeFileAdapter.setListener(new CustomeFileAdapter.delClickListener() {
                        @Override
                        public void delClick(UploadCustomeFile.DataBean.SuccessListBean shujuBean) {
                            // Unlike the branch above, a deletion here updates FileV and V at
                            // once, as well as fileMap.
                            urls.remove(shujuBean);
                            if (fileMap != null) {
                                fileMap.put(bean.getId(), urls);
                                bean.setFileV(urls);
                                List<String> msg = new ArrayList<>();
                                for (int i = 0; i < urls.size(); i++) {
                                    msg.add(urls.get(i).getUrl());
                                }
                                bean.setV(msg);

                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void itemClick(UploadCustomeFile.DataBean.SuccessListBean shujuBean) {
                            if (NetworkUtils.isAvailable()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", shujuBean.getFileName());
                                if (!TextUtils.isEmpty(shujuBean.getValue())) {
                                    bundle.putString("fileurl", shujuBean.getValue());
                                } else if (!TextUtils.isEmpty(shujuBean.getUrl())) {
                                    bundle.putString("fileurl", shujuBean.getUrl());
                                }
                                bundle.putString("fileType", shujuBean.getFileType());
                                //内部浏览
                                UIAppManager.start((Activity) mContext, PdfReaderActivity.class, bundle);
                            } else {
                                MSToast.showCenter("请检查网络是否可用");
                            }
                        }
                    });
                }
            }
            // Tapping add makes this field the target of the next upload and reseeds fileUrls from
            // its FileV. With 10 or more files it only shows a toast.
            holder.mIvAddCusphone.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    PCreateContactsActivity.fieldId = bean.getId();
                    fileUrls = new ArrayList<>();
                    if (bean.getFileV() != null) {
                        fileUrls.addAll(bean.getFileV());
                    }
                    if (fileUrls.size() >= 10) {
                        MSToast.showCenter("附件不超过10个");
                        return;
                    }
                    // The current file count is passed on, so the gallery can allow only the
                    // remaining slots.
                    performFileSearch(fileUrls.size());
                }
            });
        }

    }

    /**
     * 显示附件选择，并设置点击监听
     */
    final void performFileSearch(final int index) {
        // The popup is built once and reused. Its listener is set again on each call so that the
        // click sees the current index.
        if (fujianPopup==null) {
            fujianPopup = new FujianPopup(mContext);

        }
        fujianPopup.showFujianChangePop();

        fujianPopup.setListener(new FujianPopup.DialogOnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view, int type) {
                // Type 1 opens the gallery with at most 10 - index photos, for example 3 when 7
                // files exist. Type 2 opens the camera. Type 3 asks the system for a single file
                // of any MIME type with request code 1001.
                if (type == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(10 - index)
                            .setPreviewEnabled(false)
                            .setCrop(true)
                            .setCropXY(1, 1)
                            .start((Activity) mContext);
                } else if (type == 2) {
                    PhotoPicker.builder()
                            .setOpenCamera(true)
                            .setCrop(true)
                            .start((Activity) mContext);
                } else if (type == 3) {
                    //拉起其他类型文件
                    Intent openFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    openFileIntent.setType("*/*");
                    //单选
                    openFileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    ((PCreateContactsActivity) mContext).startActivityForResult(openFileIntent, 1001);

                }
            }
        });
    }

    /**
     * The ListView is sized to show every entry without scrolling: dp times size goes through
     * dip2px, and size divider heights are added. Example: 3 entries of 50 dp ask for 150 dp plus
     * three dividers.
     */
    final void resetHeight(final ViewHolder holder, int size, int dp) {
        int height = ViewUtil.dip2px(mContext, dp * size);
        //动态设置listview的高度
        ViewGroup.LayoutParams layoutParams = holder.mLvList.getLayoutParams();
        layoutParams.height = height + holder.mLvList.getDividerHeight() * size;
        holder.mLvList.setLayoutParams(layoutParams);
    }

    /**
     * Does not refresh the list; rows pick up the new setting on the next notifyDataSetChanged.
     */
    public void setHidden(boolean isHidden) {
        hiddenPhone = isHidden;

    }

    /**
     * The refresh makes every ft 7 row write this address into its bean on the rebuild.
     */
    public void setPoiInfoModel(PoiInfo_Model poiInfo_model) {
        this.poiInfo_model = poiInfo_model;
        //更新数据
        notifyDataSetChanged();

    }

    /**
     * The uploads are appended to fileUrls, which the last add click seeded with that field's
     * files, so the map entry holds old and new files together. Example: 2 existing plus 3
     * uploaded gives 5. An empty success list changes nothing.
     */
    public void setCustomeFileUrl(UploadCustomeFile outMsg) {
        if (outMsg.getData().getSuccessList().size() > 0) {
            for (int i = 0; i < outMsg.getData().getSuccessList().size(); i++) {
                UploadCustomeFile.DataBean.SuccessListBean shujuBean = outMsg.getData().getSuccessList().get(i);
                fileUrls.add(shujuBean);
            }
            fileMap.put(PCreateContactsActivity.fieldId, fileUrls);
            notifyDataSetChanged();
        }

    }

    /**
     * 初始化时间选择器
     */
    private void initTimePickerView(final ShowFieldsModel.DataBean.CustomerResultBean bean, final int type) {
        ((PCreateContactsActivity) mContext).hideIM();//关闭键盘
        // The chosen date is formatted by DateUtils.stringTosYMD, and the refresh redraws the row
        // with the new value.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtils.stringTosYMD(date);
                if (type == 10) {
                    //设置选中值
                    bean.getShowField().setItemValue(time);

                } else {
                    //设置自定义字段选中值
                    List<String> value = new ArrayList<>();
                    value.add(time);
                    bean.setV(value);
                }
                notifyDataSetChanged();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleText("请选择日期")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))//取消按钮文字颜色
                .build();
        // A newly built picker opens on today's date, not on the field's stored value, and only
        // year, month and day can be picked.
        pvTime.setDate(Calendar.getInstance());//默认选中当前时间
        if (pvTime != null) {
            if (pvTime.isShowing()) {
                return;
            }

            pvTime.show();
        }
    }

    /**
     * Saves each edit of one row's input into that row's bean and reports it to the activity.
     */
    class CusTextSwitcher implements TextWatcher {

        private final ShowFieldsModel.DataBean.CustomerResultBean bean;
        private final EditText mEtInput;

        public CusTextSwitcher(ShowFieldsModel.DataBean.CustomerResultBean bean, EditText mEtInput) {
            this.bean = bean;
            this.mEtInput = mEtInput;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * The text is saved only while s matches the EditText's current text. Each change sets
         * itemValue, replaces V with a one-item list and calls saveCustomerData.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //文本变化时保存输入值
            if (s.toString().equals(mEtInput.getText().toString())) {
                bean.getShowField().setItemValue(s.toString());
                bean.setV(Arrays.asList(s.toString()));
                ((PCreateContactsActivity) mContext).saveCustomerData(s.toString(), bean);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 初始化性别选择
     */
    private void initOptionsPickerView(final List<String> options1Items, final ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean) {
        ((PCreateContactsActivity) mContext).hideIM();//关闭键盘
        // The chosen string is written into itemValue, and the refresh then shows it through the
        // itemValue handling in getView. The picker is not closed by a tap outside it.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String value = options1Items.get(options1);
                bean.setItemValue(value);
                notifyDataSetChanged();

            }
        }).setOutSideCancelable(false)
                .setTitleText("请选择性别")
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))//取消按钮文字颜色
                .build();

        // A single-level picker: the second and third levels are null.
        pvOptions.setPicker((List) options1Items, null, null);
        if (pvOptions != null) {
            if (pvOptions.isShowing()) {
                return;
            }

            pvOptions.show();
        }
    }

    /**
     * Holds the child views of R.layout.file_value. It is built fresh for every row, since getView
     * never reuses views.
     */
    static class ViewHolder {
        TextView mTvRequired;
        TextView mTvFiled;
        EditText mEtInput;
        AutoCompleteTextView mActvCompany;
        TextView mTvChoose;
        TextView mTvSub;

        RelativeLayout mRlChoose;
        RelativeLayout mRlInput;
        private ImageView ivYoujis;
        ListView mLvList;
        ImageView mIvAddCusphone;
        TextView mTvDizhi;

        ViewHolder(View itemView) {
            mTvRequired = (TextView) itemView.findViewById(R.id.tv_required);
            mTvFiled = (TextView) itemView.findViewById(R.id.tv_filed);
            mEtInput = (EditText) itemView.findViewById(R.id.et_input);
            mActvCompany = (AutoCompleteTextView) itemView.findViewById(R.id.actv_company);
            mTvChoose = (TextView) itemView.findViewById(R.id.tv_choose);
            mTvSub = (TextView) itemView.findViewById(R.id.tv_sub);
            mRlChoose = (RelativeLayout) itemView.findViewById(R.id.rl_choose);
            mRlInput = (RelativeLayout) itemView.findViewById(R.id.rl_input);
            mLvList = (ListView) itemView.findViewById(R.id.lv_list);
            mIvAddCusphone = (ImageView) itemView.findViewById(R.id.iv_add_cusphone);
            mTvDizhi = (TextView) itemView.findViewById(R.id.tv_dizhi);
            ivYoujis = (ImageView) itemView.findViewById(R.id.iv_youjis);
        }

    }
}
