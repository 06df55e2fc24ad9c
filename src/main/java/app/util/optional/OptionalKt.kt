/*
 * Extension functions that turn a java.util.Optional into a Kotlin value, a default, null, or a
 * collection with zero or one element. getOrNull and toCollection take Optional<T>, while the rest
 * accept Optional<out T>.
 */
package app.util.optional

import java.util.Optional

/**
 * 将`Optional`对象中当前被持有的值转换为序列，如果`Optional`对象为空则返回空序列
 *
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> Optional<out T>.toSequence(): Sequence<T> =
    if (isPresent) sequenceOf(get()) else emptySequence()

/**
 * 获取`Optional`对象中当前被持有的值，如果`Optional`对象为空则返回参数`defaultValue`
 *
 * @param defaultValue 当`Optional`对象为空时作为默认值返回的值
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> Optional<out T>.getOrDefault(defaultValue: T): T =
    if (isPresent) get() else defaultValue

/**
 * 获取`Optional`对象中当前被持有的值，如果`Optional`对象为空则返回参数`defaultValue`函数的返回值
 *
 * @param defaultValue 当`Optional`对象为空时用于获得默认值的函数
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> Optional<out T>.getOrElseLazy(defaultValue: () -> T): T =
    if (isPresent) get() else defaultValue()

/**
 * 获取`Optional`对象中当前被持有的值，如果`Optional`对象为空则返回`null`
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> Optional<T>.getOrNull(): T? =
    orElse(null)

/**
 * 将`Optional`对中当前被持有的值追加到参数`destination`中
 *
 * @receiver 当前的`Optional`对象
 * @param destination 被追加的目标集合
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {

    // At most one element is added. An empty Optional leaves destination unchanged, and the same
    // instance is returned either way so calls can be chained.
    if (isPresent) destination.add(get())

    return destination
}

/**
 * 将指定的`Optional`对象中当前被持有的值转换为元素只包含一个元素的新列表
 *
 * @receiver 当前的`Optional`对象
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> Optional<out T>.toList(): List<T> =
    if (isPresent) listOf(get()) else emptyList()

/**
 * 将指定的`Optional`对象中当前被持有的值转换为元素只包含一个元素的新的集合
 *
 * @receiver 当前的`Optional`对象
 */
@SinceKotlin("1.8")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> Optional<out T>.toSet(): Set<T> =
    if (isPresent) setOf(get()) else emptySet()
