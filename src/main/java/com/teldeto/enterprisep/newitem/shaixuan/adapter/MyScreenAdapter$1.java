/*
 * Dials the customer of a row when the phone icon is tapped, ignoring rapid repeat taps. onClick
 * wraps the call in an AspectJ join point, using the static part built when the class loads.
 * onClickAdvice finds the first View argument, reads the SingleClick value on the executed method
 * and asks ClickUtil whether the tap came too soon. Only if it did not does onClickBody run,
 * reading the adapter and customer captured at construction.
 */
package com.teldeto.enterprisep.newitem.shaixuan.adapter;

import android.text.TextUtils;
import android.view.View;

import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newclick.ClickUtil;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newclick.SingleClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class MyScreenAdapter$1 implements View.OnClickListener {
    /**
     * Owning adapter; its mContext is the context handed to CallUtils when dialing.
     */
    final MyScreenAdapter adapter;
    final CustomerModel model;

    MyScreenAdapter$1(MyScreenAdapter adapter, CustomerModel customerModel) {
        this.adapter = adapter;
        this.model = customerModel;
    }

    private static final void onClickAdvice(MyScreenAdapter$1 clickListener, View view, JoinPoint joinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView;
        // Scans the join point arguments for the first View; for onClick that is the tapped view
        // at index 0, and with no View argument the tap is dropped before any timing check.
        int length = proceedingJoinPoint.getArgs().length;
        int i = 0;
        while (true) {
            if (i >= length) {
                clickedView = null;
                break;
            }
            Object obj = proceedingJoinPoint.getArgs()[i];
            if (obj instanceof View) {
                clickedView = (View) obj;
                break;
            }
            i++;
        }
        if (clickedView == null) {
            return;
        }
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = signature.getMethod();
        // The signature is that of onClick itself, so if its SingleClick annotation were removed
        // this branch would skip the body and the icon would never dial.
        if (method.isAnnotationPresent(SingleClick.class)) {
            if (ClickUtil.isFastDoubleClick(clickedView, method.getAnnotation(SingleClick.class).value())) {
                return;
            }
            onClickBody(clickListener, view, proceedingJoinPoint);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice(this, view, makeJP, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }
    /**
     * Filled once by initJoinPoints in the static initializer, so it is set before any onClick can
     * build a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyScreenAdapter.java", MyScreenAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.teldeto.enterprisep.newitem.shaixuan.adapter.MyScreenAdapter$1", "android.view.View", "v", "", "void"), 158);
    }

    private static final void onClickBody(MyScreenAdapter$1 clickListener, View view, JoinPoint joinPoint) {
        // A customer with a null or empty cell phone makes the tap do nothing; otherwise the
        // number and the customer name go to CallUtils.
        if (!TextUtils.isEmpty(clickListener.model.getCellPhone())) {
            CallUtils.callWithPhone(clickListener.adapter.mContext, clickListener.model.getCellPhone(), clickListener.model.getCustomerName());
        }
    }
}
