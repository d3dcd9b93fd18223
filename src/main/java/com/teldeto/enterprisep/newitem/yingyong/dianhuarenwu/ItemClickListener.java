/*
 * Handles a tap on a whole task-list row. Each tap builds an AspectJ join point from a static part
 * prepared once per class, then runs the SingleClickAspect throttling steps inline. Only a tap
 * those steps let through is reported, as code 30 with the row's CustomerModel, to the adapter's
 * listener. RenWuListAdapter creates one instance per bind, so the adapter and model are fixed for
 * that row.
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

class ItemClickListener implements View.OnClickListener {

    /**
     * Shared by every instance and filled by the static initializer when the class loads, so it is
     * already set before any onClick can build a join point from it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RenWuListAdapter.java", ItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.ItemClickListener", "android.view.View", "view", "", "void"), 182);
    }

    final RenWuListAdapter adapter;
    final CustomerModel model;

    ItemClickListener(RenWuListAdapter adapter, CustomerModel customerModel) {
        this.adapter = adapter;
        this.model = customerModel;
    }

    @Override
    @SingleClick
    public void onClick(View view) {

        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Takes the first View among the join point's arguments; a null view argument is not a View,
     * so such a tap is dropped. The tap is also dropped unless the method resolved from the
     * signature carries SingleClick. It is forwarded only when ClickUtil does not report a fast
     * double click on that view for the annotation's value.
     */
    private final static void onClickAdvice(ItemClickListener clickListener, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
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
     * With no listener set on the adapter the tap has no effect.
     */
    private final static void onClickBody(ItemClickListener clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.adapter.listener != null) {
            clickListener.adapter.listener.cellCickItem(30, clickListener.model);
        }
    }
}
