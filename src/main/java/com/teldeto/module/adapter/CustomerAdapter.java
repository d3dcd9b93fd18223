/*
 * Builds one form row per customer field for a ListView. The field's type code ft decides whether
 * the row is a text or number EditText or a tappable chooser line. Text comes from two maps: hmap
 * is refilled from each field's itemValue on every bind, and hssmap, keyed by field code, is
 * filled by the birthday date picker and the gender options picker. A pick writes into hssmap and
 * calls notifyDataSetChanged, so the next getView pass shows the picked value on the chooser line
 * in place of the stored one.
 */
package com.teldeto.module.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.teldeto.common.utils.DateUtils;
import com.teldeto.model.bean.ShowFieldsModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerAdapter extends BaseAdapter {

  public Context mContext;
  /**
   * Held as passed, not copied. getCount and getItem treat null as empty, but getView reads it
   * without a check.
   */
  private List<ShowFieldsModel.DataBean.CustomerResultBean> beans;

  public CustomerAdapter(Context context, List<ShowFieldsModel.DataBean.CustomerResultBean> beans) {
    this.mContext = context;
    this.beans = beans;
  }

  @Override
  public int getCount() {
    return beans != null ? beans.size() : 0;
  }

  @Override
  public Object getItem(int i) {
    // With no list, this returns the index itself, boxed, rather than a field.
    return beans != null ? beans.get(i) : i;
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    if (view == null) {
      view = View.inflate(mContext, R.layout.file_value, null);
      // This position is only the row that first inflated the view. The EditText keeps it as its
      // tag even after the view is reused for other rows.
      viewHolder = new ViewHolder(view, position);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    viewHolder.mTvFiled.setText(beans.get(position).getShowField().getShowName());
    //判读字段类型 分别显肉 edittext 还是textview
    viewHolder.mRlChoose.setOnClickListener(null);
    // The chooser's click handler is cleared before the type check, so a reused row never keeps a
    // picker from its former field. Only ft 2 with field code gender and ft 4 with field code
    // birthday get a new handler. Example: an ft 3 row reused from a birthday row stays inert.
    if (beans.get(position).getFt() == 0) {
      //普通输入框
      viewHolder.mEtInput.setHint("请输入" + beans.get(position).getShowField().getShowName());
      viewHolder.mEtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
      viewHolder.mEtInput.setVisibility(View.VISIBLE);
      viewHolder.mRlChoose.setVisibility(View.GONE);
    } else if (beans.get(position).getFt() == 1) {
      //数字
      viewHolder.mEtInput.setHint("请输入" + beans.get(position).getShowField().getShowName());
      viewHolder.mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER); // 输入类型为只能是数字
      viewHolder.mEtInput.setVisibility(View.VISIBLE);
      viewHolder.mRlChoose.setVisibility(View.GONE);
    } else if (beans.get(position).getFt() == 2) {
      //普通列表单选
      if(beans.get(position).getShowField().getFieldCode().equals("gender")){
        // getFieldCode must be non-null here, because equals is called on it. Any other ft 2 field
        // shows the chooser line with no picker.
        viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            initOptionsPickerView(position);
          }
        });
      }

      viewHolder.mTvChoose.setHint("请选择" + beans.get(position).getShowField().getShowName());
      viewHolder.mRlChoose.setVisibility(View.VISIBLE);
      viewHolder.mEtInput.setVisibility(View.GONE);
    } else if (beans.get(position).getFt() == 3) {
      //字符

      viewHolder.mTvChoose.setHint("请选择" + beans.get(position).getShowField().getShowName());
      viewHolder.mRlChoose.setVisibility(View.VISIBLE);
      viewHolder.mEtInput.setVisibility(View.GONE);
    } else if (beans.get(position).getFt() == 4) {
      //日期
      if(beans.get(position).getShowField().getFieldCode().equals("birthday")){
        viewHolder.mRlChoose.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            initTimePickerView(position);
          }
        });
      }

      viewHolder.mTvChoose.setHint("请选择" + beans.get(position).getShowField().getShowName());
      viewHolder.mRlChoose.setVisibility(View.VISIBLE);
      viewHolder.mEtInput.setVisibility(View.GONE);
    } else if (beans.get(position).getFt() == 5) {
      //自定义

      viewHolder.mEtInput.setHint("请输入" + beans.get(position).getShowField().getShowName());
      viewHolder.mEtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
      viewHolder.mEtInput.setVisibility(View.VISIBLE);
      viewHolder.mRlChoose.setVisibility(View.GONE);
    }

    //判读是否有数据
    if (beans.get(position).getShowField().getItemValue() != null) {
      //有数据
      hmap.put(position, beans.get(position).getShowField().getItemValue());
    } else {
      // hmap is rewritten from itemValue on each bind. A null value becomes an empty string, so
      // setText clears a reused row's old text.
      hmap.put(position, "");
    }

    viewHolder.mEtInput.setText(hmap.get(position));
    viewHolder.mTvChoose.setText(hmap.get(position));
    // A value picked in a dialog (hssmap, keyed by field code) replaces the text from hmap. With
    // no pick for this code, the text from hmap stays.
    if (hssmap.get(beans.get(position).getShowField().getFieldCode()) != null) {
      viewHolder.mTvChoose.setText(hssmap.get(beans.get(position).getShowField().getFieldCode()));
    }

    return view;
  }

  /**
   * Opens a year-month-day picker for the row at position. On confirm, the date, formatted by
   * DateUtils.stringToYMD, is stored in hssmap under that row's field code, and the list is
   * redrawn.
   */
  private void initTimePickerView(final int position) {
    Calendar startDate = Calendar.getInstance();
    // Calendar months count from zero, so the range starts on 1 February 1918. It ends at the
    // current moment.
    startDate.set(1918, 1, 1);
    Calendar endDate = Calendar.getInstance();
    //时间选择器
    TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        String time = DateUtils.stringToYMD(date);
        hssmap.put(beans.get(position).getShowField().getFieldCode(), time);
        notifyDataSetChanged();
        //更新数据
      }
    }).setType(new boolean[]{true, true, true, false, false, false})
        .setOutSideCancelable(false)
        .isCyclic(true)
        .setRangDate(startDate, endDate)
        .setTitleText("请选择生日")
        .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))//确定按钮文字颜色
        .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))//取消按钮文字颜色
        .build();
    // The wheels start at today, not at a date already stored for the field.
    pvTime.setDate(Calendar.getInstance());
    pvTime.show();
  }

  /**
   * Opens a one-column picker over the gender list. options1 is the chosen index into that list,
   * and the choice goes into hssmap under the row's field code before a redraw.
   */
  private void initOptionsPickerView(final int position) {
    final List<String> gender = new ArrayList<>();
    //条件选择器
    OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String value = gender.get(options1);
        hssmap.put(beans.get(position).getShowField().getFieldCode(), value);
        notifyDataSetChanged();
      }
    })

        .setOutSideCancelable(false)
        .setTitleText("选择性别")
        .setSubmitColor(ContextCompat.getColor(mContext, R.color.text_blue))
        .setCancelColor(ContextCompat.getColor(mContext, R.color.text_blue))
        .build();
    // The list is filled after build but before setPicker. The select callback holds this same
    // list object, so gender.get(options1) sees these two entries.
    gender.add("男");
    gender.add("女");
    pvOptions.setPicker(gender, null, null);
    pvOptions.show();
  }

  //缓存必要数据
  private Map<Integer, String> hmap = new HashMap<>();
  /**
   * Holds picker results by field code. Entries are never removed, so a pick survives redraws.
   */
  private Map<String, String> hssmap = new HashMap<>();

  //输入框改变监听
  class TextSwitcher implements TextWatcher {
    private ViewHolder mHolder;

    public TextSwitcher(ViewHolder holder) {
      mHolder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      int position = (Integer) mHolder.mEtInput.getTag();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  }

  //缓存View
  class ViewHolder {

    TextView mTvFiled;
    EditText mEtInput;
    RelativeLayout mRlInput;
    TextView mTvChoose;
    RelativeLayout mRlChoose;

    /**
     * Looks up the row's widgets and attaches one TextSwitcher to the EditText. Each inflated view
     * therefore carries exactly one watcher.
     */
    ViewHolder(View view, int position) {
      mTvFiled = (TextView) view.findViewById(R.id.tv_filed);
      mEtInput = (EditText) view.findViewById(R.id.et_input);
      mTvChoose = (TextView) view.findViewById(R.id.tv_choose);
      mRlChoose = (RelativeLayout) view.findViewById(R.id.rl_choose);
      mRlInput = (RelativeLayout) view.findViewById(R.id.rl_input);

      mEtInput.setTag(position);
      mEtInput.addTextChangedListener(new TextSwitcher(this));
    }
  }
}
