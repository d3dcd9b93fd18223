/*
 * Closure that deleteContact hands to ThreadAspect. Its run unboxes the id in state[0] with
 * Conversions.longValue and passes it to deleteContactBody along with the JoinPoint in state[1].
 * The slot order must match the array built in deleteContact.
 */
package com.teldeto.enterprisep.common.refactoring;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AppContactsUtils$DeleteContactClosure extends AroundClosure {
    public AppContactsUtils$DeleteContactClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AppContactsUtils.deleteContactBody(Conversions.longValue(state[0]), (JoinPoint) state[1]);
        return null;
    }
}
