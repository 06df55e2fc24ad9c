package app.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds reusable transformers so every stream applies the same pair of scheduler calls in one
 * place.
 */
public class SchedulerTransforms {

    // Android 不能在UI 线程做耗时操作，子线程和UI线程的切换变化
    public static <T> ObservableTransformer<T, T> mainThreadTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())//发送数据的事件线程
                .observeOn(AndroidSchedulers.mainThread());//执行订阅的事件线程
    }

    /**
     * Same as mainThreadTransformer, except the second call also gets Schedulers.io() instead of
     * the Android main thread.
     */
    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())//发送数据的事件线程
                .observeOn(Schedulers.io());//执行订阅的事件线程
    }

}
