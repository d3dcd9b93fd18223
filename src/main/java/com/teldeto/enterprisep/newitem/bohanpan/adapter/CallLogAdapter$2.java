/*
 * Places a call to a call-log row's number when the row's phone area is tapped, at most once per
 * click window. onClick wraps the click in a join point and passes it to the single-click advice.
 * The advice takes the first View argument, reads the @SingleClick value of onClick, and calls
 * onClick_aroundBody0 only when ClickUtil.isFastDoubleClick returns false. Number and name are
 * captured when the row is bound and do not change afterwards.
 */
package com.teldeto.enterprisep.newitem.bohanpan.adapter;

import android.view.View;

import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.newclick.ClickUtil;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newclick.SingleClickAspect;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class CallLogAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final  CallLogAdapter adapter;
    final  String number;
    final  String name;

    static
    {
        ajc$preClinit();
    }

    @SingleClick @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onClick_aroundBody1$advice(CallLogAdapter$2 listener, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
    {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        int i = 0;
        int length = args.length;
        // 取参数中的第一个View
        for (;;)
        {
            if (i >= length)
            {
                break;
            }
            Object arg = args[i];
            if ((arg instanceof View))
            {
                clickedView = (View)arg;
                break;
            }
            i++;
        }
        if (clickedView == null) {
            return;
        }
        MethodSignature signature = (MethodSignature)proceedingJoinPoint.getSignature();


        Method method = signature.getMethod();

        if (method.isAnnotationPresent(SingleClick.class))
        {
            SingleClick singleClick = (SingleClick)method.getAnnotation(SingleClick.class);

            if (!ClickUtil.isFastDoubleClick(clickedView, singleClick.value()))
            {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
            }
        }
    }

    private static void ajc$preClinit(){
        Factory factory = new Factory("CallLogAdapter.java", CallLogAdapter$2.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.teldeto.enterprisep.newitem.bohanpan.adapter.CallLogAdapter$2", "android.view.View", "view", "", "void"), 226);
    }

    /**
     * The name is captured before the adapter falls back to the number for display, so it can be
     * an empty string.
     */
    CallLogAdapter$2(CallLogAdapter adapter, String number, String name)
    {
        this.adapter = adapter;
        this.number = number;
        this.name = name;

    }


    /**
     * number is the space-stripped, unmasked lookup key rather than the masked text shown in the
     * row. name is the customer or task name resolved so far, which may be empty.
     */
    private static final void onClick_aroundBody0(CallLogAdapter$2 listener, View view, JoinPoint joinPoint) {
        CallUtils.callWithPhone(listener.adapter.mContext, listener.number, listener.name);
    }
}
