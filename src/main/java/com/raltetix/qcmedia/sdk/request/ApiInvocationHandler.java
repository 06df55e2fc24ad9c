/*
 * Forwards every call made on a dynamic proxy to a request object chosen by the interface class.
 * It logs the method name and arguments first, and when the call fails inside that object it
 * rethrows the object's own exception.
 */
package com.raltetix.qcmedia.sdk.request;

import com.raltetix.qcmedia.sdk.utils.log.sdk.wrapper.LogWrapper;

import com.raltetix.qcmedia.sdk.api.ArticleApi;
import com.raltetix.qcmedia.sdk.api.HaoApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * 动态代理类
 */
public class ApiInvocationHandler implements InvocationHandler {
    /**
     * 这其中就是被代理的对象-目标对象
     */
    private Object target = null;

    /**
     * Only the two listed interface classes select an object; any other class leaves target null.
     */
    public ApiInvocationHandler(Object service) {
        // 通过构造函数进行绑定到对应的目标对象上。
        if (service == HaoApi.class) {
            target = new HaoRequestImpl();
        } else if (service == ArticleApi.class) {
            target = new ArticleRequestImpl();
        }
    }

    @Override
    public Object invoke(Object o, Method method, Object[] args) throws Throwable {

        //打印日志。

        LogWrapper.info("InvocationProxy", " method=" + method.getName() + " ,objects=" + Arrays.toString(args));
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so callers see the exception the target itself threw;
            // the wrapper is rethrown only when it has no cause.
            throw e.getCause() != null ? e.getCause() : e;
        }
    }
}
