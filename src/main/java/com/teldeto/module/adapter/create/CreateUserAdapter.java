/*
 * Renders one form row per customer field in a list, choosing between a free-text box and a
 * tap-to-choose row from each bean's ft code, its isDefine flag and its fieldCode. getView fills
 * each row from the bean's itemValue or its V list, masks phone numbers, and locks fields whose
 * editValue is 1 once they hold text. Edits flow back two ways: a TextWatcher copies typed text
 * into the ShowFieldBean and forwards it to the hosting activity, while the date and gender
 * pickers write into the bean and call notifyDataSetChanged so every row is rebuilt from the
 * updated data. The context must be a PCreateContactsActivity, because listeners and pickers cast
 * it to that type.
 */
package com.teldeto.module.adapter.create;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.teldeto.common.refactoring.AppBlackListUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.ShowFieldsModel;
import com.teldeto.module_phone.activity.PCreateContactsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CreateUserAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Field beans that drive the rows, one row per element; a null list yields zero rows rather
     * than an error.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean> customerResultBeans;
    /**
     * Mode code supplied through setCreate; phone masking below runs only when it is not 6.
     */
    private int cusCreate;

    public void setCreate(int cus_create) {
        this.cusCreate = cus_create;
    }

    public CreateUserAdapter(Context context) {
        this.mContext = context;
    }

    public void setCustomerResultBeans(List<ShowFieldsModel.DataBean.CustomerResultBean> customerResultBeans) {
        this.customerResultBeans = customerResultBeans;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the ListView never calls getView and never reaches
        // customerResultBeans.get.
        return Objects.nonNull(customerResultBeans) ? customerResultBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call, so the filters, input types, listeners and watcher
        // set below always start from the layout defaults and never pile up on a recycled view.
        View inflate = View.inflate(mContext, R.layout.file_value, null);
        ViewHolder viewHolder = new ViewHolder(inflate);
        ShowFieldsModel.DataBean.CustomerResultBean bean = customerResultBeans.get(i);
        if (Objects.nonNull(bean)) {
            ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showFieldBean = bean.getShowField();
            if (Objects.nonNull(showFieldBean)) {
                viewHolder.mTvFiled.setText(showFieldBean.getShowName());

                //手机
                if ("cellPhone".equals(showFieldBean.getFieldCode())) {
                    // Caps the cellPhone field at 20 characters, regardless of which ft branch
                    // runs next.
                    viewHolder.mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
                // Only a value of exactly 1 shows the marker; INVISIBLE rather than GONE keeps the
                // label column aligned across rows.
                if (showFieldBean.getRequired() == 1) {
                    viewHolder.mTvRequired.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTvRequired.setVisibility(View.INVISIBLE);
                }

            } else {
                viewHolder.mTvFiled.setText("");
                viewHolder.mTvRequired.setVisibility(View.INVISIBLE);
            }
            // ft picks the widget: 0 and 5 give a plain text box, 1 a phone keypad box, and 2, 3
            // and 4 a tap-to-choose row with the text box hidden.
            if (Objects.nonNull(bean.getFt())) {
                //  输入框
                if (bean.getFt() == 0) {
                    viewHolder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                    viewHolder.mEtInput.setVisibility(View.VISIBLE);
                    viewHolder.mRlChoose.setVisibility(View.GONE);
                    // 电话号码输入框
                } else if (bean.getFt() == 1) {
                    viewHolder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                    // TYPE_CLASS_PHONE brings up the dial-pad keyboard for this row only.
                    viewHolder.mEtInput.setInputType(InputType.TYPE_CLASS_PHONE);
                    viewHolder.mEtInput.setVisibility(View.VISIBLE);
                    viewHolder.mRlChoose.setVisibility(View.GONE);
                    //  选择性别
                } else if (bean.getFt() == 2) {
                    //        弹出的性别选择
                    if (Objects.nonNull(showFieldBean.getFieldCode())) {
                        // Only the gender field gets the two-item options picker; other ft 2
                        // fields show the chooser with no click handler from this branch.
                        if (showFieldBean.getFieldCode().equals("gender")) {
                            viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<String> options1Items = new ArrayList<>();
                                    options1Items.add("男");
                                    options1Items.add("女");
                                    initOptionsPickerView(options1Items, showFieldBean);
                                }
                            });
                        }
                    }
                    viewHolder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    viewHolder.mRlChoose.setVisibility(View.VISIBLE);
                    viewHolder.mEtInput.setVisibility(View.GONE);

                    //  选择客户组
                } else if (bean.getFt() == 3) {
                    // No click handler is attached here; an ft 3 row becomes tappable only through
                    // the isDefine or groups blocks below.
                    viewHolder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    viewHolder.mRlChoose.setVisibility(View.VISIBLE);
                    viewHolder.mEtInput.setVisibility(View.GONE);
                    //时间
                } else if (bean.getFt() == 4) {
                    if (bean.getShowField() != null) {
                        viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 10 tells the picker to store the date in the
                                // ShowFieldBean's itemValue instead of the bean's V list.
                                initTimePickerView(bean, 10);
                            }
                        });
                    }
                    viewHolder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    viewHolder.mRlChoose.setVisibility(View.VISIBLE);
                    viewHolder.mEtInput.setVisibility(View.GONE);
                } else if (bean.getFt() == 5) {
                    viewHolder.mEtInput.setHint("请输入" + showFieldBean.getShowName());
                    viewHolder.mEtInput.setVisibility(View.VISIBLE);
                    viewHolder.mRlChoose.setVisibility(View.GONE);
                }
            }

            if (Objects.nonNull(showFieldBean)) {

                //  选择标签
                if (showFieldBean.getIsDefine() == 1) {
                    // Custom fields always use the chooser row, even when ft would otherwise
                    // select a text box.
                    viewHolder.mEtInput.setVisibility(View.GONE);
                    viewHolder.mRlChoose.setVisibility(View.VISIBLE);

                    // Chooser-style ft values (2, 3, 4) get the "select" prompt; any other ft
                    // value, or a null one, gets the "input" prompt.
                    if (Objects.nonNull(bean.getFt()) && (bean.getFt() == 2 || bean.getFt() == 3 || bean.getFt() == 4)) {
                        viewHolder.mTvChoose.setHint("请选择" + showFieldBean.getShowName());
                    } else {
                        viewHolder.mTvChoose.setHint("请输入" + showFieldBean.getShowName());
                    }

                    viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Custom date fields use picker type 20, which stores the date as a
                            // one-element V list; every other custom field is handed to the
                            // activity.
                            if (Objects.equals(bean.getFt(), 4)) {
                                initTimePickerView(bean, 20);
                            } else {
                                ((PCreateContactsActivity) mContext).clickWithBean(bean, 10);
                            }
                        }
                    });
                }
                // Registered after the isDefine block, so for the groups field this listener
                // replaces any chooser listener set earlier.
                if ("groups".equals(showFieldBean.getFieldCode())) {
                    viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //选择客户组
                            ((PCreateContactsActivity) mContext).clickWithBean(bean, 10);
                        }
                    });
                }
                // Custom fields display their V list; other fields display itemValue in both
                // widgets, since only one of the two is visible.
                if (showFieldBean.getIsDefine() == 1) {
                    //labels  自定义标签 显示时
                    //    是自定义 Labels 不能编辑
                    if (Objects.nonNull(bean.getV()) && bean.getV().size() > 0) {
                        if (!TextUtils.isEmpty(bean.getV().get(0))) {
                            //过滤中括号
                            if (Objects.nonNull(bean.getT()) && !TextUtils.isEmpty(bean.getT())) {
                                // List.toString yields "[a, b]", and removing the brackets shows
                                // "a, b"; any bracket inside a value is removed as well.
                                viewHolder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                                viewHolder.mTvSub.setVisibility(View.VISIBLE);
                                // A non-empty T value is shown as a subtitle under the chosen
                                // values.
                                viewHolder.mTvSub.setText("" + bean.getT());
                            } else {
                                viewHolder.mTvChoose.setText(bean.getV().toString().replace("[", "").replace("]", ""));
                                viewHolder.mTvSub.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    //非自定义 显示数据
                    if (Objects.nonNull(showFieldBean.getItemValue())) {
                        //输入框
                        viewHolder.mEtInput.setText(showFieldBean.getItemValue());
                        //内部字段
                        viewHolder.mTvChoose.setText(showFieldBean.getItemValue());
                        // For the groups field, a stored value of "1" is shown as a fixed label
                        // instead of the raw digit.
                        if ("groups".equals(showFieldBean.getFieldCode())) {
                            if (showFieldBean.getItemValue().equals("1")) {
                                viewHolder.mTvChoose.setText("客户");
                            }
                        }


                        //手机号处理
                        if (Objects.nonNull(cusCreate) && cusCreate != 6) {
                            //客户名称处理
                            if ("customerName".equals(showFieldBean.getFieldCode())) {
                                String itemValue = showFieldBean.getItemValue();
                                //拦截数字
                                if (showFieldBean.getFieldCode().equals("cellPhone")) {
                                    if (StringUtils.isNumber(itemValue, showFieldBean.getItemValue())) {
                                        viewHolder.mEtInput.setText(MobileDisplay.show(showFieldBean.getItemValue()));
                                    }
                                }
                            }

                            // Phone values that are non-empty and do not start with "tj" are shown
                            // through MobileDisplay.show instead of the raw itemValue.
                            if ("cellPhone".equals(showFieldBean.getFieldCode()) && !TextUtils.isEmpty(showFieldBean.getItemValue()) && !showFieldBean.getItemValue().startsWith("tj")) {
                                viewHolder.mEtInput.setText(MobileDisplay.show(showFieldBean.getItemValue()));
                                //如果开启拦截权限
                                if (PhoneUtil.isShowBlackNumber()) {
                                    // When black-number display is on and the number is on the
                                    // blacklist, the display becomes the StringUtils.replacePhone
                                    // form instead.
                                    if (!AppBlackListUtils.isGetBlackList(showFieldBean.getItemValue())) {
                                        //当前不是黑名单
                                    } else {
                                        //展示手机号*
                                        viewHolder.mEtInput.setText(StringUtils.replacePhone(showFieldBean.getItemValue()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //            操作 客户详情     1
            //            操作 多规客户手机 5
            if (cusCreate != 1 || cusCreate != 5) {
                // Runs after the listeners are attached, so a field with editValue 1 that already
                // shows text is frozen: the text box is disabled and the chooser loses its click
                // handler.
                if (viewHolder.mEtInput.getText().length() > 0 && showFieldBean.getEditValue() == 1) {
                    viewHolder.mEtInput.setEnabled(false);
                }

                if (viewHolder.mTvChoose.getText().length() > 0 && showFieldBean.getEditValue() == 1) {
                    viewHolder.mRlChoose.setOnClickListener(null);
                }
                //客户信息处理
                viewHolder.mEtInput.setOnFocusChangeListener(null);
                // A cellPhone box showing a masked value (one containing "*") clears itself on
                // first focus. The TextWatcher is attached only after all the setText calls above,
                // so filling the row does not write back into the bean, but this later clear does.
                if (Objects.nonNull(showFieldBean) && "cellPhone".equals(showFieldBean.getFieldCode())) {
                    if (viewHolder.mEtInput.getText().toString().contains("*")) {
                        viewHolder.mEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                // 如果有*号则可以进入编辑状态,更新客户信息
                                EditText editText = (EditText) view;
                                // Removing the listener after the first clear makes the reset
                                // one-shot, so the user's new input is not wiped on a later focus.
                                if (b) {
                                    editText.setText("");
                                    editText.setOnFocusChangeListener(null);
                                }
                            }
                        });
                    } else {
                        viewHolder.mEtInput.setOnFocusChangeListener(null);
                    }
                }
            }
            // 条目输入事件监听
            viewHolder.mEtInput.addTextChangedListener(new CusTextSwitcher(showFieldBean));
        }
        return inflate;
    }


    //初始化时间选择器
    private void initTimePickerView(ShowFieldsModel.DataBean.CustomerResultBean bean, int type) {
        ((PCreateContactsActivity) mContext).hideIM();
        // Hides the soft keyboard through the activity, then builds a year-month-day picker whose
        // selection is written according to type: 10 writes the ShowFieldBean itemValue, anything
        // else writes a one-element V list.
        TimePickerView pvTime = null;
        if (Objects.isNull(null)) {
            pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The date is formatted by DateUtils.stringTosYMD before storage, so the row
                    // text comes from that formatter and not from the Date object.
                    String s = DateUtils.stringTosYMD(date);
                    if (type == 10) {
                        bean.getShowField().setItemValue(s);
                    } else {
                        List<String> v1 = new ArrayList<>();
                        v1.add(s);
                        bean.setV(v1);
                    }
                    // Rebuilds all rows so getView reads the new value back from the bean.
                    notifyDataSetChanged();
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .setTitleText("请选择日期")//标题文字
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))//确定按钮文字颜色
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))//取消按钮文字颜色
                    .build();
            // Opens on the current date, not on the field's existing value.
            pvTime.setDate(Calendar.getInstance());

        }
        if (Objects.nonNull(pvTime)) {
            if (pvTime.isShowing()) {
                return;
            }
            pvTime.show();
        }
    }

    //    性别选择
    private void initOptionsPickerView(List<String> arr, final ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean) {
        ((PCreateContactsActivity) mContext).hideIM();
        OptionsPickerView pvTime = null;
        if (Objects.isNull(null)) {
            pvTime = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String s = arr.get(options1);
                    // options1 is the index within arr, so with the list male, female, choosing
                    // the second entry stores arr.get(1) as the field's itemValue.
                    bean.setItemValue(s);
                    notifyDataSetChanged();
                }
            })
                    .setOutSideCancelable(false)
                    .setTitleText("请选择性别")
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))//确定按钮文字颜色
                    .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))//取消按钮文字颜色
                    .build();
            // Single-level picker: passing null for the second and third levels leaves only one
            // column.
            pvTime.setPicker(arr, null, null);

        }
        if (Objects.nonNull(pvTime)) {
            if (pvTime.isShowing()) {
                return;
            }
            pvTime.show();
        }
    }

    /**
     * Holds the row's child views, found once by id from the freshly inflated layout.
     */
    class ViewHolder {
        TextView mTvRequired;
        TextView mTvFiled;
        EditText mEtInput;
        AutoCompleteTextView mActvCompany;
        TextView mTvChoose;
        TextView mTvSub;
        RelativeLayout mRlChoose;
        RelativeLayout mRlInput;

        ViewHolder(View view) {
            mTvRequired = view.findViewById(R.id.tv_required);
            mTvFiled = view.findViewById(R.id.tv_filed);
            mEtInput = view.findViewById(R.id.et_input);
            mActvCompany = view.findViewById(R.id.actv_company);
            mTvChoose = view.findViewById(R.id.tv_choose);
            mTvSub = view.findViewById(R.id.tv_sub);
            mRlChoose = view.findViewById(R.id.rl_choose);
            mRlInput = view.findViewById(R.id.rl_input);
        }
    }


    /**
     * Attached once per freshly inflated row, so each text box feeds exactly one watcher bound to
     * that row's ShowFieldBean.
     */
    class CusTextSwitcher implements TextWatcher {
        private ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean;

        public CusTextSwitcher(ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean) {
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke overwrites itemValue with the full current text and passes it, along
            // with the bean, to the activity's saveCustomerData.
            bean.setItemValue(s.toString());
            ((PCreateContactsActivity) mContext).saveCustomerData(s.toString(), bean);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }
}
