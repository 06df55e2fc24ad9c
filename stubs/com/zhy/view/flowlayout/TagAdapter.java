// Stand-in for hongyang's TagAdapter (com.zhy.view.flowlayout.TagAdapter): hands a TagFlowLayout one view per tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This stub has no selection support, while hongyang's TagAdapter also offers preselected
 * positions and onSelected and unSelected callbacks.
 */
public abstract class TagAdapter<T> {

    private List<T> tagDatas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        tagDatas = datas != null ? datas : new ArrayList<>();
    }

    @SafeVarargs
    public TagAdapter(T... datas) {
        this(new ArrayList<>(Arrays.asList(datas)));
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    /** The view that shows tag {@code t} at {@code position} inside {@code parent}. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes the layout that shows this adapter build its tag views again. */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
