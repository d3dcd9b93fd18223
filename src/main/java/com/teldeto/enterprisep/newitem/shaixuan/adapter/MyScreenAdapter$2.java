/*
 * Reports a tap on a whole customer row to the adapter's CustomerDataListener and ignores rapid
 * repeat taps. onClick builds an AspectJ join point, and onClickAdvice takes its first View
 * argument. It checks the SingleClick interval declared on onClick through ClickUtil and only then
 * calls onClickBody. The position and customer passed on are the ones fixed when the row was
 * bound.
 */
package com.teldeto.enterprisep.newitem.shaixuan.adapter;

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

class MyScreenAdapter$2 implements View.OnClickListener {
    final MyScreenAdapter adapter;
    /**
     * Adapter position at bind time; it is final, so it is passed on unchanged even if items shift
     * before the row is bound again.
     */
    final int position;
    final CustomerModel model;

    MyScreenAdapter$2(MyScreenAdapter adapter, int i, CustomerModel customerModel) {
        this.adapter = adapter;
        this.position = i;
        this.model = customerModel;
    }

    private static final void onClickAdvice(MyScreenAdapter$2 clickListener, View view, JoinPoint joinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView;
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
        // Without a View argument the click is ignored before any timing check or callback.
        if (clickedView == null) {
            return;
        }
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = signature.getMethod();
        if (method.isAnnotationPresent(SingleClick.class)) {
            // The SingleClick value is the interval ClickUtil uses; a tap judged a fast double
            // click returns here and the listener is not told.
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
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyScreenAdapter.java", MyScreenAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.teldeto.enterprisep.newitem.shaixuan.adapter.MyScreenAdapter$2", "android.view.View", "v", "", "void"), 169);
    }

    private static final void onClickBody(MyScreenAdapter$2 clickListener, View view, JoinPoint joinPoint) {
        // The listener is read from the adapter at click time, not bind time, so a setListener
        // call made after binding still takes effect; with no listener set, the tap is dropped.
        if (clickListener.adapter.listener != null) {
            clickListener.adapter.listener.itemClick(clickListener.position, clickListener.model);
        }
    }
}
