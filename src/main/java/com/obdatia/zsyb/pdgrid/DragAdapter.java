/*
 * Grid adapter for an editable list of channel categories that supports drag reordering and
 * tap-to-delete. currentcount holds the index of the selected channel; it is highlighted in the
 * theme colour and kept on the same item by exchange and by the delete tap handler. Several flags
 * make getView draw a cell empty: the drop slot once after exchange, the last cell while isVisible
 * is false, and the cell marked by setRemove until remove() deletes it. Position 0 is fixed: its
 * text is disabled and it never shows the delete icon.
 */
package com.obdatia.zsyb.pdgrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.data.ClassifyInfo;
import com.obdedex.lib.util.LogHelper;

import java.util.List;

public class DragAdapter extends BaseAdapter {
    private static final String TAG = "DragAdapter";
    /**
     * When true, the drop slot after an exchange is drawn normally instead of empty.
     */
    private boolean isItemShow = false;
    private Context context;
    /**
     * Set by exchange and cleared by getView after it blanks holdPosition once, so only the next
     * redraw shows the empty slot.
     */
    private boolean isChanged = false;
    public List<ClassifyInfo> channelList;
    private TextView item_text;
    private RelativeLayout rl_subscribe;
    private ImageView icon_new;
    private int holdPosition;
    boolean isVisible = true;
    /**
     * -1 means nothing is pending; remove() needs setRemove first, because List.remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public int remove_position = -1;
    private DeleteColumnListener deletecolumnlistener;
    private int currentcount;
    private String themeColor;
    // 控制某些操作
    private boolean isMove = false;

    public DragAdapter(Context context,
                       List<ClassifyInfo> channelList, String themeColor) {

        this.context = context;
        this.channelList = channelList;
        this.themeColor = themeColor;
    }

    public boolean isMove() {
        return isMove;
    }



    public void setMove(boolean isMove) {
        this.isMove = isMove;
    }

    @Override
    public int getCount() {
        return (channelList == null) ? 0 : channelList.size();
    }

    public void setCurrentPosition(int currentposition) {
        currentcount = currentposition;
    }

    public int getCurrentPosition() {
        return currentcount;
    }

    @Override
    public ClassifyInfo getItem(int position) {
        if (channelList != null && (channelList.size() != 0)) {
            return channelList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"NewApi", "ResourceAsColor"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored, so the item_text,
        // rl_subscribe and icon_new fields always refer to the last cell built.
        final View cview = LayoutInflater.from(context).inflate(R.layout.subscribe_category_item, null);

        rl_subscribe = (RelativeLayout) cview.findViewById(R.id.rl_subscribe);
        item_text = (TextView) cview.findViewById(R.id.text_item);
        icon_new = (ImageView) cview.findViewById(R.id.icon_new);
        final ClassifyInfo channel = getItem(position);
        item_text.setText(channel.getName());
        if (currentcount == position) {
            item_text.setTextColor(Color.parseColor(themeColor));
        }
        if (position == 0) {
            item_text.setEnabled(false);
        }
        // The static edit flag on DragGrid decides whether cells show the delete icon and respond
        // to taps.
        if(DragGrid.isCanEdit){
            icon_new.setVisibility(View.VISIBLE);
            rl_subscribe.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (deletecolumnlistener != null && !isMove) {
                        // The selection is adjusted before the listener runs: with the selection
                        // at 3, deleting cell 1 moves it to 2, deleting cell 3 resets it to 0, and
                        // deleting cell 5 leaves it at 3.
                        if (currentcount > position) {
                            currentcount--;
                        } else if (currentcount == position) {

                            currentcount = 0;
                        }
                        deletecolumnlistener.DeleteColumn(cview, channel, position);
                    }

                }
            });
            if (position == 0) {
                item_text.setBackground(null);
                icon_new.setVisibility(View.GONE);
            }
        }else{
            icon_new.setVisibility(View.GONE);
        }
        if (isChanged && (position == holdPosition) && !isItemShow) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
            isChanged = false;
        }
        if (!isVisible && (position == -1 + channelList.size())) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
        }
        if (remove_position == position) {
            item_text.setText("");
        }
        return cview;
    }

    public void addItem(ClassifyInfo channel) {
        channelList.add(channel);
        notifyDataSetChanged();
    }

    // Moves the dragged item to the drop position and keeps the selected index pointing at the same item
    public void exchange(int dragPostion, int dropPostion) {
        // With the selection at 3, dragging 1 to 4 moves it to 2, dragging 4 to 1 moves it to 4,
        // dragging 3 itself moves it to the drop index, and moves that do not cross 3 leave it
        // alone.
        holdPosition = dropPostion;
        if (dragPostion == currentcount) {
            currentcount = dropPostion;
        } else if (dropPostion == currentcount) {
            if (dragPostion < currentcount)
                currentcount--;
            else
                currentcount++;
        } else {
            if (dragPostion > dropPostion) {
                if (dragPostion > currentcount && dropPostion < currentcount)
                    currentcount++;
            } else if (dragPostion < dropPostion) {
                if (dropPostion > currentcount && dragPostion < currentcount)
                    currentcount--;
            }
        }
        ClassifyInfo dragItem = getItem(dragPostion);
        LogHelper.d(TAG,"startPostion="+dragPostion+";endPosition="+dropPostion);
        // Moving forward inserts after the drop slot and then removes the old index, which has not
        // shifted: [A,B,C,D] from 0 to 2 becomes [A,B,C,A,D] and then [B,C,A,D]. Moving back
        // inserts first, which shifts the original one place, so drag+1 is removed: from 3 to 1
        // gives [A,D,B,C].
        if (dragPostion < dropPostion) {
            channelList.add(dropPostion + 1, dragItem);
            channelList.remove(dragPostion);
        } else {
            channelList.add(dropPostion, dragItem);
            channelList.remove(dragPostion + 1);
        }
        isChanged = true;
        notifyDataSetChanged();
    }

    public void setDeleteColumnListener(DeleteColumnListener deletecolumnlistener) {
        this.deletecolumnlistener = deletecolumnlistener;
    }

    public interface DeleteColumnListener {
        public abstract void DeleteColumn(View view, ClassifyInfo channel, int position);
    }

    public List<ClassifyInfo> getChannnelLst() {
        return channelList;
    }

    /**
     * Only marks the cell so it is drawn empty; the item stays in the list until remove() is
     * called.
     */
    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    public void remove() {
        channelList.remove(remove_position);
        remove_position = -1;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the grid after swapping the
     * list.
     */
    public void setListDate(List<ClassifyInfo> list) {
        channelList = list;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }

}
