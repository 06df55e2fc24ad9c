// Stand-in for Huawei's com.huawei.hmf.tasks.Task: the result type of an asynchronous call (only named as a return type here).
package com.huawei.hmf.tasks;

/**
 * Empty here, while Huawei's Task has result and listener methods.
 */
public abstract class Task<TResult> {
}
