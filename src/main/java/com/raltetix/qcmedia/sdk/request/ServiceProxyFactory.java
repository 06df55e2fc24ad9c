/*
 * Hands out one dynamic proxy per interface, each backed by an ApiInvocationHandler, and caches
 * it, so repeated requests for the same interface on this factory return the same object.
 */
package com.raltetix.qcmedia.sdk.request;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 连接代理工厂
 */
public final class ServiceProxyFactory {


    private final Map<Class<?>, Object> services = new HashMap<>();

    public <T> T getService(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("only accept interface: " + service);
        }

        Object proxy = null;
        // Lookup and creation share one lock, so two threads asking at once cannot create two
        // proxies for one interface.
        synchronized (services) {
            proxy = services.get(service);
            if (proxy == null) {

                proxy = Proxy.newProxyInstance(service.getClassLoader(),
                        new Class<?>[]{service}, new ApiInvocationHandler(service));
                services.put(service, proxy);
            }
        }

        return (T) proxy;
    }
}
