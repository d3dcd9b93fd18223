/*
 * Handles a tap on a row's select icon. Each tap builds an AspectJ join point from a static part
 * prepared once per class and runs the SingleClickAspect throttling steps inline. A tap that
 * passes is reported as code 10 with the row's CustomerModel through the adapter's listener.
 * RenWuListAdapter attaches a new instance on every bind, so the model is always the customer
 * currently shown in that row.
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

class SelectClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer when the class loads and then reused by every instance,
     * so each tap only builds the per-call part of the join point.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RenWuListAdapter.java", SelectClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu.SelectClickListener", "android.view.View", "view", "", "void"), 128);
    }

    final RenWuListAdapter adapter;
    final CustomerModel model;

    SelectClickListener(RenWuListAdapter adapter, CustomerModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Looks for the first View among the join point's arguments and drops the tap when there is
     * none, as happens with a null view. It then requires SingleClick on the method resolved from
     * the signature. The tap is forwarded only if ClickUtil does not report a fast double click on
     * that view for the annotation's value.
     */
    private final static void onClickAdvice(SelectClickListener clickListener, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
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
     * With no listener set on the adapter the tap changes nothing; toggling the selection is left
     * to whoever receives code 10.
     */
    private final static void onClickBody(SelectClickListener clickListener, View view, JoinPoint joinPoint) {
        //选择按钮点击
        if (clickListener.adapter.listener != null) {
            clickListener.adapter.listener.cellCickItem(10, clickListener.model);
        }
    }
}
