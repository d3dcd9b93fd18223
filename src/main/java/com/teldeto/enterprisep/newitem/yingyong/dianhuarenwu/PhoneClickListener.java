/*
 * Handles a tap on a row's phone icon. Like the other row listeners, it builds a join point from a
 * class-wide static part and passes the tap through the SingleClickAspect checks inline. Only
 * after that does it choose a code from the marker tag that RenWuListAdapter set on the holder's
 * phone icon during binding. The holder must therefore be the one this listener was attached with.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.view.View;

import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.ClickUtil;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newclick.SingleClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class PhoneClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RenWuListAdapter.java", PhoneClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.PhoneClickListener", "android.view.View", "view", "", "void"), 160);
    }

    final RenWuListAdapter adapter;
    /**
     * Lets the tap read the phone icon's tag as it stands at tap time, which is the value from the
     * latest bind of this row.
     */
    final RenWuListAdapter.RenWuListHolder holder;
    final CustomerModel model;

    PhoneClickListener(RenWuListAdapter adapter, RenWuListAdapter.RenWuListHolder hodeler, CustomerModel customerModel) {
        this.adapter = adapter;
        this.holder = hodeler;
        this.model = customerModel;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Applies the same throttle as the other row listeners. It takes the first View argument,
     * requires SingleClick on the resolved method, and then applies ClickUtil's fast double-click
     * check to that view with the annotation's value. A null view or a rejected tap ends here
     * without any report.
     */
    private final static void onClickAdvice(PhoneClickListener clickListener, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View view2 = null;
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        while (true) {
            if (i < length) {
                Object obj = args[i];
                if (obj instanceof View) {
                    view2 = (View) obj;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (view2 == null) {
            return;
        }
        Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        if (!ClickUtil.isFastDoubleClick(view2, method.getAnnotation(SingleClick.class).value())) {
            onClickBody(clickListener, view, proceedingJoinPoint);
        }
    }

    /**
     * Picks one code per tap from the icon tag. 1111111, set when a local uncommitted call result
     * exists, sends 40; 222222, set for flick-screen rows, sends 50; anything else, including a
     * null tag, sends 20. equals compares against boxed Integers, so a tag stored as another type
     * never matches. With a null listener every branch ends without effect.
     */
    private final static void onClickBody(PhoneClickListener clickListener, View view, JoinPoint joinPoint) {
        //本地存在未提交的通话结果
        if (clickListener.holder.mIvPhone.getTag() != null && clickListener.holder.mIvPhone.getTag().equals(1111111) && clickListener.adapter.listener != null) {
            clickListener.adapter.listener.cellCickItem(40, clickListener.model);
            return;
        }
        // This check is separate from the one above. A tag of 1111111 returns after sending 40;
        // among the remaining tags, only 222222 skips the dial branch.
        if (clickListener.holder.mIvPhone.getTag() != null && clickListener.holder.mIvPhone.getTag().equals(222222)) {
            //飞屏点击
            if (clickListener.adapter.listener != null) {
                clickListener.adapter.listener.cellCickItem(50, clickListener.model);
            }
        } else {
            //添加电话拨打
            if (clickListener.adapter.listener != null) {
                clickListener.adapter.listener.cellCickItem(20, clickListener.model);
            }
        }
    }
}
