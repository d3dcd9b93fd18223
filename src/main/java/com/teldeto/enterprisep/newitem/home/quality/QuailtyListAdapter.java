/*
 * Binds a list of quality-check records (sensitive-word hits on employee and customer chats or
 * messages) to rows of an Android list. A caller hands over the records with setPageList and can
 * flag a mode with setOpera. getView then fills one row per record through a ViewHolder cached on
 * each inflated view. Every row starts with all field groups hidden, and only groups whose source
 * value is non-empty are shown again, so a row's layout depends on which fields that record
 * carries.
 */
package com.teldeto.enterprisep.newitem.home.quality;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.model.response.WeChatQualist;

import java.util.List;

public class QuailtyListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Record list backing the adapter; a null list is allowed and yields zero rows.
     */
    private List<WeChatQualist.DataBean.PageListBean> pageList;
    /**
     * Mode text; when it is non-empty, each row's category title reads "敏感操作" (sensitive
     * operation).
     */
    private String opera;

    public QuailtyListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the given list itself rather than a copy and calls notifyDataSetChanged so the list
     * redraws; passing null empties the list.
     */
    public void setPageList(List<WeChatQualist.DataBean.PageListBean> pageList) {
        this.pageList = pageList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pageList == null ? 0 : pageList.size();
    }

    /**
     * No item object is exposed; getView reads records from pageList by position instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds or refreshes one row: it reuses a recycled view where possible, resets every optional
     * field group, then reveals and fills groups from the record at position i.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflated without a parent, so the row layout's own parameters are not resolved
            // against the list.
            view = View.inflate(mContext, R.layout.quailty_list_cell, null);
            holder = new ViewHolder(view);
            // The holder travels with the view as its tag, so the findViewById lookups run once
            // per inflated row, not once per bind.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rows are recycled, so every group is hidden first; without this reset a row reused from
        // a record with, say, a customer name would keep showing that name for a record that has
        // none.
        holder.mRlPhone.setVisibility(View.GONE);
        holder.mRlName.setVisibility(View.GONE);
        holder.mRlYgwx.setVisibility(View.GONE);
        holder.mRlKhwx.setVisibility(View.GONE);
        holder.mRlWxq.setVisibility(View.GONE);
        holder.mRlQrshu.setVisibility(View.GONE);
        holder.mRlChufashijian.setVisibility(View.GONE);
        holder.mRlCfmganci.setVisibility(View.GONE);
        holder.mRlXqing.setVisibility(View.GONE);
        holder.mRlMgcfenlei.setVisibility(View.GONE);
        holder.mRlBumen.setVisibility(View.GONE);
        holder.mRlZhuangtai.setVisibility(View.GONE);
        holder.mRlKhphone.setVisibility(View.GONE);
        holder.mRlKhname.setVisibility(View.GONE);
        holder.mRlDxqiangx.setVisibility(View.GONE);
        // Cancels any pending avatar load and clears the image, so a recycled row neither shows
        // the last record's avatar nor receives a late image meant for it.
        Glide.with(mContext).clear(holder.mIvYgwx);
        Glide.with(mContext).clear(holder.mIvKhwx);
        // The first label depends on a global flag: "员工工号" (employee number) when it is set,
        // otherwise "员工手机号" (employee mobile number), while the value shown is the same cellphone
        // field either way.
        if (RequestConfig.isNshBank) {
            holder.mTvPhoneKey.setText("员工工号");
        } else {
            holder.mTvPhoneKey.setText("员工手机号");
        }
        // Safe to index because the list only asks for positions below getCount.
        WeChatQualist.DataBean.PageListBean pageListBean = pageList.get(i);
        //员工手机号
        if (!TextUtils.isEmpty(pageListBean.getUserCellphone())) {
            holder.mRlPhone.setVisibility(View.VISIBLE);
            holder.mTvPhone.setText(pageListBean.getUserCellphone());
        }
        //员工姓名
        if (!TextUtils.isEmpty(pageListBean.getUserRealName())) {
            holder.mRlName.setVisibility(View.VISIBLE);
            holder.mTvName.setText(pageListBean.getUserRealName());
        }
        //员工微信
        if (!TextUtils.isEmpty(pageListBean.getWxNickName())) {
            holder.mRlYgwx.setVisibility(View.VISIBLE);
            holder.mTvYgwx.setText(pageListBean.getWxNickName());
            //员工微信头像
            if (!TextUtils.isEmpty(pageListBean.getUserImgUrl())) {
                // CircleCrop renders the avatar as a circle.
                Glide.with(mContext).load(pageListBean.getUserImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mIvYgwx);
            }
        } else if (!TextUtils.isEmpty(pageListBean.getWxAlias())) {
            //员工别名
            holder.mRlYgwx.setVisibility(View.VISIBLE);
            holder.mTvYgwx.setText(pageListBean.getWxAlias());
            //员工微信头像
            if (!TextUtils.isEmpty(pageListBean.getUserImgUrl())) {
                Glide.with(mContext).load(pageListBean.getUserImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mIvYgwx);
            }
        }
        //客户微信
        if (!TextUtils.isEmpty(pageListBean.getFriendWxNickName())) {
            holder.mRlKhwx.setVisibility(View.VISIBLE);
            holder.mTvKhwx.setText(pageListBean.getFriendWxNickName());
            //客户微信头像
            if (!TextUtils.isEmpty(pageListBean.getFriendImgUrl())) {
                Glide.with(mContext).load(pageListBean.getFriendImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mIvKhwx);
            }
        } else if (!TextUtils.isEmpty(pageListBean.getFriendWxAlias())) {
            //客户别名
            holder.mRlKhwx.setVisibility(View.VISIBLE);
            holder.mTvKhwx.setText(pageListBean.getFriendWxAlias());
            //客户微信头像
            if (!TextUtils.isEmpty(pageListBean.getFriendImgUrl())) {
                Glide.with(mContext).load(pageListBean.getFriendImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mIvKhwx);
            }
        }
        // The group name and member-count rows are shown together, and only when the source type
        // equals "2"; for any other or empty type, both stay hidden.
        if (!TextUtils.isEmpty(pageListBean.getMsgFromType()) && pageListBean.getMsgFromType().equals("2")) {
            //群聊名称
            holder.mRlWxq.setVisibility(View.VISIBLE);
            holder.mRlQrshu.setVisibility(View.VISIBLE);
            holder.mTvWxq.setText(pageListBean.getWxRoomName());
            //群人数
            holder.mTvQunrenshu.setText(pageListBean.getRoomMemberCount() + "");
        }
        //触发敏感词时间
        if (!TextUtils.isEmpty(pageListBean.getMsgCreateTime())) {
            holder.mRlChufashijian.setVisibility(View.VISIBLE);
            try {
                holder.mTvChufatime.setText(DateUtils.getDateString(Long.parseLong(pageListBean.getMsgCreateTime())));
            } catch (Exception e) {
                holder.mTvChufatime.setText(pageListBean.getMsgCreateTime());
            }

        }
        //触发敏感词
        if (!TextUtils.isEmpty(pageListBean.getSensitiveWord())) {
            holder.mRlCfmganci.setVisibility(View.VISIBLE);
            holder.mTvChufamiganci.setText(pageListBean.getSensitiveWord());
        }
        //短信详情
        if (!TextUtils.isEmpty(pageListBean.getSensitiveContent())) {
            holder.mRlXqing.setVisibility(View.VISIBLE);
            holder.mTvXiangqing.setText(pageListBean.getSensitiveContent());
        }
        //敏感词分类
        if (!TextUtils.isEmpty(pageListBean.getCateName())) {
            holder.mRlMgcfenlei.setVisibility(View.VISIBLE);
            holder.mTvMigancifenlei.setText(pageListBean.getCateName());
        }
        //部门
        if (!TextUtils.isEmpty(pageListBean.getDepartmentName())) {
            holder.mRlBumen.setVisibility(View.VISIBLE);
            holder.mTvBumen.setText(pageListBean.getDepartmentName());
        }
        //员工对客户状态
        if (!TextUtils.isEmpty(pageListBean.getMsgType())) {
            holder.mRlZhuangtai.setVisibility(View.VISIBLE);
            holder.mTvZhuangtai.setText(pageListBean.getMsgType().equals("0") ? "接收" : "发送");
        }
        //客户电话号
        if (!TextUtils.isEmpty(pageListBean.getCustomerMobile())) {
            holder.mRlKhphone.setVisibility(View.VISIBLE);
            holder.mTvKehuphone.setText(pageListBean.getCustomerMobile());
        }
        //客户姓名
        if (!TextUtils.isEmpty(pageListBean.getCustomerName())) {
            holder.mRlKhname.setVisibility(View.VISIBLE);
            holder.mTvKehuname.setText(pageListBean.getCustomerName());
        }
        //短信内容
        if (!TextUtils.isEmpty(pageListBean.getMsgContent())) {
            holder.mRlDxqiangx.setVisibility(View.VISIBLE);
            holder.mTvDuanxinqingx.setText(pageListBean.getMsgContent());
        }
        //敏感操作
        if (!TextUtils.isEmpty(pageListBean.getOperateDesc())) {
            holder.mRlMgcfenlei.setVisibility(View.VISIBLE);
            holder.mTvMigancifenlei.setText(pageListBean.getOperateDesc());
        }
        // Only the title changes here; the value shown still comes from the category or operation
        // description above.
        if (!TextUtils.isEmpty(opera)) {
            holder.mTvmgctitle.setText("敏感操作");
        }

        return view;
    }

    /**
     * Holds direct references to every widget a row binds: for most optional fields, a
     * RelativeLayout that is shown or hidden paired with a TextView for the value, plus ImageViews
     * for the employee and customer avatars.
     */
    class ViewHolder {
        View view;
        TextView mTvPhoneKey;
        TextView mTvPhone;
        RelativeLayout mRlPhone;
        TextView mTvName;
        RelativeLayout mRlName;
        TextView mTvBumen;
        RelativeLayout mRlBumen;
        TextView mTvZhuangtai;
        RelativeLayout mRlZhuangtai;
        ImageView mIvYgwx;
        TextView mTvYgwx;
        RelativeLayout mRlYgwx;
        TextView mTvKehuname;
        RelativeLayout mRlKhname;
        TextView mTvKehuphone;
        RelativeLayout mRlKhphone;
        ImageView mIvKhwx;
        TextView mTvKhwx;
        RelativeLayout mRlKhwx;
        ImageView mIvWxq;
        TextView mTvWxq;
        RelativeLayout mRlWxq;
        TextView mTvQunrenshu;
        RelativeLayout mRlQrshu;
        TextView mTvChufatime;
        RelativeLayout mRlChufashijian;
        TextView mTvChufamiganci;
        RelativeLayout mRlCfmganci;
        TextView mTvDuanxinqingx;
        RelativeLayout mRlDxqiangx;
        TextView mTvMigancifenlei;
        RelativeLayout mRlMgcfenlei;
        TextView mTvXiangqing;
        RelativeLayout mRlXqing;
        TextView mTvmgctitle;

        /**
         * Looks up each widget once in the inflated quailty_list_cell layout; ids are cast to the
         * widget types getView expects.
         */
        ViewHolder(View view) {
            this.view = view;
            mTvPhoneKey = (TextView) view.findViewById(R.id.tv_phone_key);
            mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
            mRlPhone = (RelativeLayout) view.findViewById(R.id.rl_phone);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mRlName = (RelativeLayout) view.findViewById(R.id.rl_name);
            mTvBumen = (TextView) view.findViewById(R.id.tv_bumen);
            mRlBumen = (RelativeLayout) view.findViewById(R.id.rl_bumen);
            mTvZhuangtai = (TextView) view.findViewById(R.id.tv_zhuangtai);
            mRlZhuangtai = (RelativeLayout) view.findViewById(R.id.rl_zhuangtai);
            mIvYgwx = (ImageView) view.findViewById(R.id.iv_ygwx);
            mTvYgwx = (TextView) view.findViewById(R.id.tv_ygwx);
            mRlYgwx = (RelativeLayout) view.findViewById(R.id.rl_ygwx);
            mTvKehuname = (TextView) view.findViewById(R.id.tv_kehuname);
            mRlKhname = (RelativeLayout) view.findViewById(R.id.rl_khname);
            mTvKehuphone = (TextView) view.findViewById(R.id.tv_kehuphone);
            mRlKhphone = (RelativeLayout) view.findViewById(R.id.rl_khphone);
            mIvKhwx = (ImageView) view.findViewById(R.id.iv_khwx);
            mTvKhwx = (TextView) view.findViewById(R.id.tv_khwx);
            mRlKhwx = (RelativeLayout) view.findViewById(R.id.rl_khwx);
            mIvWxq = (ImageView) view.findViewById(R.id.iv_wxq);
            mTvWxq = (TextView) view.findViewById(R.id.tv_wxq);
            mRlWxq = (RelativeLayout) view.findViewById(R.id.rl_wxq);
            mTvQunrenshu = (TextView) view.findViewById(R.id.tv_qunrenshu);
            mRlQrshu = (RelativeLayout) view.findViewById(R.id.rl_qrshu);
            mTvChufatime = (TextView) view.findViewById(R.id.tv_chufatime);
            mRlChufashijian = (RelativeLayout) view.findViewById(R.id.rl_chufashijian);
            mTvChufamiganci = (TextView) view.findViewById(R.id.tv_chufamiganci);
            mRlCfmganci = (RelativeLayout) view.findViewById(R.id.rl_cfmganci);
            mTvDuanxinqingx = (TextView) view.findViewById(R.id.tv_duanxinqingx);
            mRlDxqiangx = (RelativeLayout) view.findViewById(R.id.rl_dxqiangx);
            mTvMigancifenlei = (TextView) view.findViewById(R.id.tv_migancifenlei);
            mRlMgcfenlei = (RelativeLayout) view.findViewById(R.id.rl_mgcfenlei);
            mTvXiangqing = (TextView) view.findViewById(R.id.tv_xiangqing);
            mRlXqing = (RelativeLayout) view.findViewById(R.id.rl_xqing);
            mTvmgctitle = (TextView) view.findViewById(R.id.tv_mgctitle);
        }
    }

    /**
     * The value persists for all later rows, so set it before rows are bound or notify the adapter
     * afterwards.
     */
    public void setOpera(String string) {
        opera = string;
    }
}
