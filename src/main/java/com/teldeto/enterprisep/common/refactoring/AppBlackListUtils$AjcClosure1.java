/*
 * Replays a delDropMode call through run, reading back the bid and join point that delDropMode
 * stored at indexes 0 and 1, and returns null.
 */
package com.teldeto.enterprisep.common.refactoring;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppBlackListUtils$AjcClosure1 extends AroundClosure {public AppBlackListUtils$AjcClosure1(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBlackListUtils.delDropMode_aroundBody0((Integer) state[0], (JoinPoint) state[1]);
        return null;
    }
}
