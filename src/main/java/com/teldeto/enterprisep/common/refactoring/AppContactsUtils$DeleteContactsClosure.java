/*
 * Closure that deleteContacts hands to ThreadAspect. Its run passes the number list in state[0]
 * and the JoinPoint in state[1] to deleteContactsBody, ignores args and returns null.
 */
package com.teldeto.enterprisep.common.refactoring;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppContactsUtils$DeleteContactsClosure extends AroundClosure {
    public AppContactsUtils$DeleteContactsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AppContactsUtils.deleteContactsBody((List) state[0], (JoinPoint) state[1]);
        return null;
    }
}
