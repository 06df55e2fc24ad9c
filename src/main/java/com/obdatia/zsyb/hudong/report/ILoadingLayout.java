package com.obdatia.zsyb.hudong.report;

/**
 * 该接口的实现类是真正作用与PullToRefreash，直接与其耦合 它的实现类直接控制View的 "动与静" 不建议直接添加到Header即可 因为它并不是一个View
 * 
 * 可以使用FrameLayout的形式包裹ImageView设置在Header里
 * 
 * 
 */
public interface ILoadingLayout {
	// 普通状态（上平时或者刷星完毕）
	public void normal();

	// 释放刷星
	public void releaseToRefresh();

	// 下拉刷新状态
	public void pullToRefresh();

	// 正在刷新中
	public void refreshing();
}
