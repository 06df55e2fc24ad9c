/*
 * Runs two main-thread coroutine timers for the loading screen and publishes their progress
 * through LiveData. One counts down one step per second, and the other waits out the current
 * navigator item's visibileSeconds before moving position forward. Both jobs run in GlobalScope,
 * so only the explicit cancel calls stop them.
 */
package com.raltetix.moduleguide.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.raltetix.core.base.BaseViewModel
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.request.bean.AppNavigatorsItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingViewModel : BaseViewModel(), LifecycleObserver {
    private val countDownLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    private val navigatorsLiveData = MutableLiveData<List<AppNavigatorsItem>?>()
    val navigators: MutableLiveData<List<AppNavigatorsItem>?> get() = navigatorsLiveData
    private val positionLiveData = MutableLiveData<Int>()
    val position: MutableLiveData<Int> get() = positionLiveData
    private var countDownJob: Job? = null
    private var itemJob: Job? = null

    fun cancelCountDown() {
        countDownLiveData.value = null
        countDownJob?.cancel()
    }

    /**
     * A running item timer is cancelled first, and an out-of-range position does nothing. For
     * three items, position 2 never advances because 3 < 3 fails, and a visibileSeconds of 0
     * advances at once.
     */
    fun startItemCountDown(position: Int) {
        navigators.value?.let {
            if (it.size > position) {
                itemJob?.takeIf { origin -> origin.isActive }?.also { origin ->
                    origin.cancel()
                }
                var totalItemTime = it[position].visibileSeconds
                itemJob = GlobalScope.launch(Dispatchers.Main) {
                    repeat(totalItemTime) {
                        delay(1000L)
                        totalItemTime--
                    }
                    if (position + 1 < it.size) {
                        this@LoadingViewModel.position.value = position + 1
                    }
                }
            }
        }
    }

    fun getCountDown(): MutableLiveData<Int> {
        return countDownLiveData
    }

    fun startCountDown(t: Int) {
        var totalTime = t
        LogUtils.logDebugTagged("Logger", "LoadingViewModel.startCountDown.job.active is ${countDownJob?.isActive.toString()}.")
        // While a countdown is active, later calls return without restarting it, whatever t they
        // pass.
        countDownJob?.takeIf { it.isActive }?.run {
            return
        }
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            // For t = 3, observers get 3, 2, 1, 0 one second apart, while a t of 0 or below emits
            // only t.
            countDownLiveData.value = totalTime
            repeat(totalTime) {
                delay(1000L)
                totalTime--
                countDownLiveData.value = totalTime
                LogUtils.logDebugTagged("Logger", "LoadingViewModel.startCountDown.time is $totalTime.")
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        countDownJob?.cancel()
        itemJob?.cancel()
    }
}
