/*
 * Around-closure for exitDialogShow. It receives the response, context, code and join point in a
 * state array, in that order. When ThreadAspect proceeds, run casts them back and calls
 * exitDialogShow_aroundBody0, returning null because that body is void.
 */
package com.teldeto.http;

import android.content.Context;

import com.teldeto.model.response.BaseResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RequestManager$AjcClosure1 extends AroundClosure {
        public RequestManager$AjcClosure1(Object[] args) {
            super(args);
        }

        @Override
        public java.lang.Object run(java.lang.Object[] args) {
            Object[] state = this.state;
            RequestManager.exitDialogShow_aroundBody0((BaseResponse) state[0], (Context) state[1], (String) state[2], (JoinPoint) state[3]);
            return null;
        }
    }
