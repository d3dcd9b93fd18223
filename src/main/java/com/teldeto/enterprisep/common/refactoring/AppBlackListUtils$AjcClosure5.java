/*
 * Replays an insertBlackPhoneList call through run, reading back the model list and join point
 * stored at indexes 0 and 1; the list cast is unchecked.
 */
package com.teldeto.enterprisep.common.refactoring;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppBlackListUtils$AjcClosure5 extends AroundClosure {public AppBlackListUtils$AjcClosure5(Object[] args) {super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBlackListUtils.insertBlackPhoneList_aroundBody4((List) state[0], (JoinPoint) state[1]);
        return null;
    }
}
