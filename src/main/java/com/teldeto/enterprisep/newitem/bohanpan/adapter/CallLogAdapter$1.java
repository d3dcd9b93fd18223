/*
 * Opens the call result screen for a call-log row when its commit area is tapped, at most once per
 * click window. onClick wraps the click in a join point and hands it to the single-click advice.
 * The advice finds the first View among the arguments, reads the @SingleClick value declared on
 * onClick, and runs onClick_aroundBody0 only when ClickUtil does not report a fast repeat. The
 * static block fills ajc$tjp_0 once, when the class is initialised and before any onClick can use
 * it. The adapter, number and CallLog are fixed by the constructor.
 */
package com.teldeto.enterprisep.newitem.bohanpan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.newclick.ClickUtil;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newclick.SingleClickAspect;
import com.teldeto.enterprisep.newitem.bohanpan.model.CallLog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class CallLogAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final  CallLog callLog;
    final  CallLogAdapter adapter;
    final  String number;

    static
    {
        ajc$preClinit();
    }

    @SingleClick @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    private static final void onClick_aroundBody1$advice(CallLogAdapter$1 listener, View view, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint)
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
        Factory factory = new Factory("CallLogAdapter.java", CallLogAdapter$1.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.teldeto.enterprisep.newitem.bohanpan.adapter.CallLogAdapter$1", "android.view.View", "view", "", "void"), 209);
    }

    CallLogAdapter$1(CallLogAdapter adapter, String number, CallLog callLog)
    {
        this.adapter = adapter;
        this.number = number;
        this.callLog = callLog;
    }


    private static final void onClick_aroundBody0(CallLogAdapter$1 listener, View view, JoinPoint joinPoint) {
        // mContext must be an Activity, because it builds the Intent and is then cast to start the
        // screen for a result. The host Activity receives that result under request code 12312.
        Intent intent = new Intent(listener.adapter.mContext, PCallResultActivity.class);
        // replaceAll removes every "+86" in the space-stripped number, so "+8612345" becomes
        // "12345". The name and needHide extras are the values the adapter wrote into this CallLog
        // during its latest bind.
        intent.putExtra("number", listener.number.replaceAll("\\+86", ""));
        intent.putExtra("type", "uncommit_result");
        intent.putExtra("name", listener.callLog.getName());
        intent.putExtra("needHide", listener.callLog.isNeedHide());
        intent.putExtra("startTime", listener.callLog.getDatelong());
        ((Activity)listener.adapter.mContext).startActivityForResult(intent, 12312);
    }
}
