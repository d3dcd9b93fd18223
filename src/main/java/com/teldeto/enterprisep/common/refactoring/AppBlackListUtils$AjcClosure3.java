/*
 * Replays an insertBlackList call through run, reading back the file name and join point stored at
 * indexes 0 and 1, and returns null.
 */
package com.teldeto.enterprisep.common.refactoring;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppBlackListUtils$AjcClosure3 extends AroundClosure {
    public AppBlackListUtils$AjcClosure3(Object[] args) {super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBlackListUtils.insertBlackList_aroundBody2((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
