/*
 * Fills a list header with up to three rotating text slots and a row of image entries that open
 * list screens. onBind moves topped entries into one list and keeps the rest in order, then uses
 * type to choose how many slots to fill. A slot shows either one fixed topped entry or a coroutine
 * on the main dispatcher that cycles a subset of titles every 3000 ms with a rank number. The
 * three job fields are state shared between binds: onBind cancels them first, and cancelJobs stops
 * them from outside. Click handlers map the text now shown back to its Rotation and open a detail
 * screen.
 */
package com.raltetix.modulehome.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.modulehome.R
import com.raltetix.modulehome.activity.JournalistHelpListActivity
import com.raltetix.modulehome.activity.VerificationDetailActivity
import com.raltetix.modulehome.activity.VerificationListActivity
import com.raltetix.request.bean.Rotation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Views are looked up once, when the holder is built, and reused on every bind. The cycling jobs
 * run in GlobalScope, so they are not tied to this view. Only cancelJobs, or the end of their own
 * loop, stops them.
 */
class ItemBangbanHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds all three text slots. It is hidden for type 0 and for an empty list, and shown for
     * types 1 to 3. Any other type leaves its visibility as it was.
     */
    val rotationAllLayout: LinearLayout = itemView.findViewById(R.id.ll_rotation_all)

    /**
     * Each slot's visibility is set again in the branches of onBind. Each slot is also the click
     * target that opens the entry whose title it shows.
     */
    val textRotation1Layout: RelativeLayout = itemView.findViewById(R.id.ll_text_rotation1)
    val textRotation2Layout: RelativeLayout = itemView.findViewById(R.id.ll_text_rotation2)
    val textRotation3Layout: RelativeLayout = itemView.findViewById(R.id.ll_text_rotation3)

    /**
     * The click handlers read this text back and look it up among the titles of their slot. The
     * text must therefore equal one of the titles set in the same bind.
     */
    val mqText1: TextView = itemView.findViewById(R.id.mqText1)
    val mqText2: TextView = itemView.findViewById(R.id.mqText2)
    val mqText3: TextView = itemView.findViewById(R.id.mqText3)

    /**
     * Shows a 1-based rank. For a cycling slot, the rank comes from the entry's position among the
     * untopped entries plus an offset that differs per branch.
     */
    val rankingOneView: TextView = itemView.findViewById(R.id.tv_ranking_one)
    val rankingTwoView: TextView = itemView.findViewById(R.id.tv_ranking_two)
    val rankingThreeView: TextView = itemView.findViewById(R.id.tv_ranking_three)

    /**
     * Emptied and refilled by bindEntryIcons on every call.
     */
    val llEntryView: LinearLayout = itemView.findViewById(R.id.ll_entry_view)

    /**
     * Used as the height of every entry image, and returned by getItemHeightValue.
     */
    private val itemViewHeight: Int = itemView.resources.getDimensionPixelSize(R.dimen.dp_58)

    /**
     * One job per text slot. Each stays null until its first launch and keeps its reference after
     * cancel. The launch checks treat a null job and an inactive job the same way.
     */
    private var rankingJob1: Job? = null
    private var rankingJob2: Job? = null
    private var rankingJob3: Job? = null

    /**
     * Shows no slots for type 0 and up to type slots for types 1 to 3. Each slot is shown only
     * when the list has at least that many entries. Slot k shows the k-th topped entry if one
     * exists. Otherwise it cycles untopped entries picked by position. For example, type 2 with
     * five untopped entries gives slot 1 positions 0, 2, 4 and slot 2 positions 1, 3. Their ranks
     * read as position plus 1.
     */
    fun onBind(type: Int, rotationList: List<Rotation>) {
        // Cancelling first makes the isActive checks below fail for the old jobs, so new
        // coroutines start. Without it, an old job would keep showing the previous list.
        cancelJobs()
        // These are parallel lists: dataListOne[k] is the title of data1[k]. Lookups go by title
        // through indexOf, so when two entries share a title, both resolve to the first one.
        val dataListOne = ArrayList<String>()
        val dataListTwo = ArrayList<String>()
        val dataListThree = ArrayList<String>()
        val topList = ArrayList<Rotation>()

        // A null or empty list takes the else branch. That branch hides the whole rotation area
        // and starts no coroutine.
        if (!rotationList.isNullOrEmpty()) {
            // This copies the caller's list, so removing topped entries below leaves the list the
            // caller holds whole for the next bind.
            val items = ArrayList(rotationList)
            // items is still a full copy at this point, so the indices of rotationList fit it.
            // isTopped is compared to true, so a null flag counts as not topped.
            for (index in rotationList.indices) {
                if (items[index].isTopped == true) {
                    topList.add(items[index])
                }
            }

            // From here on, items holds only untopped entries in their original order. Their
            // positions in items are what the rank numbers below are built from.
            items.removeAll(topList)

            // type selects the slot count. Values outside 0 to 3 match no branch and change no
            // view.
            when (type) {
                0 -> {
                    rotationAllLayout.visibility = View.GONE
                }

                1 -> {
                    rotationAllLayout.visibility = View.VISIBLE
                    // With one slot, only slot 1 is shown, and slots 2 and 3 are hidden
                    // explicitly.
                    if (items.isNotEmpty() || topList.isNotEmpty()) {
                        textRotation1Layout.visibility = View.VISIBLE
                        textRotation2Layout.visibility = View.GONE
                        textRotation3Layout.visibility = View.GONE
                        val data1 = ArrayList<Rotation>()
                        //只有第1个位置，无Top时轮播全部
                        if (topList.isEmpty()) {
                            // With no topped entry, slot 1 cycles every untopped entry. The check
                            // above guarantees items is non-empty here, so the modulo below never
                            // divides by zero.
                            for (index in items.indices) {
                                dataListOne.add(items[index].title)
                                data1.add(items[index])
                            }

                            // The jobs of an earlier bind were cancelled at the top of onBind, so
                            // the coroutine started here reads the lists built in this call.
                            if (rankingJob1 == null || rankingJob1?.isActive == false) {
                                // The loop runs at most 10000 steps of 3000 ms each and then ends,
                                // leaving the last text in place. Step i shows entry i mod size.
                                // For example, i = 5 with three titles shows the title at index 2.
                                rankingJob1 = GlobalScope.launch(Dispatchers.Main) {
                                    var i = 0
                                    val length = 10000
                                    while (i < length) {
                                        val text = dataListOne[i % dataListOne.size]

                                        mqText1.setText(text)
                                        // Maps the title to its Rotation, then to that Rotation's
                                        // position in items. An entry at position 2 shows rank
                                        // "3".
                                        val index = items.indexOf(data1[dataListOne.indexOf(text)])
                                        rankingOneView.setText((1 + index).toString())
                                        // The delay suspends, and cancellation from cancelJobs
                                        // takes effect at this point.
                                        delay(3000)
                                        i++
                                    }
                                }
                            }
                        } else {
                            // With any topped entry, slot 1 shows the first topped one with rank
                            // "1". No coroutine starts, so the slot stays fixed.
                            dataListOne.add(topList[0].title)
                            data1.add(topList[0])
                            mqText1.setText(dataListOne[0])
                            rankingOneView.setText("1")
                        }
                        // The handler captures the lists built in this call. A tap resolves to
                        // whichever entry is shown at that moment.
                        textRotation1Layout.setOnClickListener {
                            val index = dataListOne.indexOf(mqText1.text.toString())
                            val rotation = data1[index]
                            val intent =
                                Intent(itemView.context, VerificationDetailActivity::class.java)
                            intent.putExtra("state", rotation.conclusion)
                            intent.putExtra("id", rotation.id)
                            itemView.context.startActivity(intent)
                        }
                    }
                }

                // Two slots: slot 3 is always hidden in this branch.
                2 -> {
                    val data1 = ArrayList<Rotation>()
                    val data2 = ArrayList<Rotation>()
                    rotationAllLayout.visibility = View.VISIBLE
                    textRotation3Layout.visibility = View.GONE
                    if (items.isNotEmpty() || topList.isNotEmpty()) {
                        textRotation1Layout.visibility = View.VISIBLE
                        // With one entry, topped or not, slot 2 is hidden. Visibility set to GONE
                        // on an earlier bind is not reset unless a later branch sets it again.
                        if (rotationList.size == 1) {
                            textRotation2Layout.visibility = View.GONE
                        }

                        //第1个位置为索引0&2&4&6&8， 即偶数0%2==0
                        if (topList.isNullOrEmpty() || topList.size == 0) {

                            for (index in items.indices) {
                                if (index % 2 == 0) {
                                    data1.add(items[index])
                                    dataListOne.add(items[index].title)
                                }
                            }

                            if (rankingJob1 == null || rankingJob1?.isActive == false) {
                                // The rank is position plus 1, so position 4 shows "5". items has
                                // at least one entry here, so the list being cycled is never
                                // empty.
                                rankingJob1 = GlobalScope.launch(Dispatchers.Main) {
                                    var i = 0
                                    val length = 10000
                                    while (i < length) {
                                        val text = dataListOne[i % dataListOne.size]

                                        mqText1.setText(text)
                                        val index = items.indexOf(data1[dataListOne.indexOf(text)])
                                        rankingOneView.setText((1 + index).toString())

                                        delay(3000)
                                        i++
                                    }
                                }
                            }
                        } else {
                            // The first topped entry is pinned in slot 1 with rank "1".
                            data1.add(topList[0])
                            dataListOne.add(topList[0].title)
                            mqText1.setText(dataListOne[0])
                            rankingOneView.setText("1")
                        }


                        //第2个位置基于是否有Top
                        if (rotationList.size > 1) {
                            textRotation2Layout.visibility = View.VISIBLE

                            // With two or more topped entries, slot 2 is pinned to the second one.
                            // Topped entries after the second are not shown in this type.
                            if (!topList.isNullOrEmpty() && topList.size > 1) {
                                data2.add(topList[1])
                                dataListTwo.add(topList[1].title)
                                mqText2.setText(dataListTwo[0])
                                rankingTwoView.setText("2")
                            } else if (!topList.isNullOrEmpty() && topList.size == 1) {
                                for (index in items.indices) {
                                    data2.add(items[index])
                                    dataListTwo.add(items[index].title)
                                }

                                if (rankingJob2 == null || rankingJob2?.isActive == false) {
                                    rankingJob2 = GlobalScope.launch(Dispatchers.Main) {
                                        var i = 0
                                        val length = 10000
                                        while (i < length) {
                                            val text = dataListTwo[i % dataListTwo.size]
                                            mqText2.setText(text)

                                            val index = items.indexOf(data2[dataListTwo.indexOf(text)])
                                            rankingTwoView.setText((2 + index).toString())

                                            delay(3000)
                                            i++
                                        }
                                    }
                                }
                            } else {
                                // With no topped entry and at least two entries, slot 2 takes the
                                // odd positions of items. Five entries give positions 1 and 3,
                                // shown as ranks "2" and "4".
                                if (topList.isNullOrEmpty()) {
                                    for (index in items.indices) {
                                        if (index % 2 == 1) {
                                            data2.add(items[index])
                                            dataListTwo.add(items[index].title)
                                        }
                                    }

                                    if (rankingJob2 == null || rankingJob2?.isActive == false) {
                                        rankingJob2 = GlobalScope.launch(Dispatchers.Main) {
                                            var i = 0
                                            val length = 10000
                                            while (i < length) {
                                                val text = dataListTwo[i % dataListTwo.size]
                                                mqText2.setText(text)

                                                val index = items.indexOf(data2[dataListTwo.indexOf(text)])
                                                rankingTwoView.setText((index + 1).toString())

                                                delay(3000)
                                                i++
                                            }
                                        }
                                    }
                                }
                            }
                            // Set for every branch above, so slot 2 never keeps the listener of
                            // an earlier bind.
                            textRotation2Layout.setOnClickListener {
                                val index = dataListTwo.indexOf(mqText2.text.toString())
                                val rotation = data2[index]
                                val intent = Intent(
                                    itemView.context,
                                    VerificationDetailActivity::class.java
                                )
                                intent.putExtra("state", rotation.conclusion)
                                intent.putExtra("id", rotation.id)
                                itemView.context.startActivity(intent)
                            }
                        }
                        // Set after the slot 2 block in every path of this branch. The listener
                        // captures the data1 and dataListOne of this bind.
                        textRotation1Layout.setOnClickListener {
                            val index = dataListOne.indexOf(mqText1.text.toString())
                            val rotation = data1[index]
                            val intent =
                                Intent(itemView.context, VerificationDetailActivity::class.java)
                            intent.putExtra("state", rotation.conclusion)
                            intent.putExtra("id", rotation.id)
                            itemView.context.startActivity(intent)
                        }
                    }
                }

                // Three slots. Each of the first three topped entries is pinned in turn, and the
                // remaining slots cycle untopped entries.
                3 -> {
                    rotationAllLayout.visibility = View.VISIBLE
                    // The topList check keeps the slots when every entry is topped and items is
                    // empty.
                    if (items.isNotEmpty() || topList.isNotEmpty()) {
                        textRotation1Layout.visibility = View.VISIBLE
                        // Slot visibility follows the count of all entries, topped or not: one
                        // entry hides slots 2 and 3, and two entries hide slot 3.
                        if (rotationList.size == 1) {
                            textRotation2Layout.visibility = View.GONE
                            textRotation3Layout.visibility = View.GONE
                        } else if (rotationList.size == 2) {
                            textRotation3Layout.visibility = View.GONE
                        }
                        val data1 = ArrayList<Rotation>()
                        //第1个位置为索引0&3&6， 即0%3==0
                        if (topList.isNullOrEmpty() || topList.size == 0) {
                            for (index in items.indices) {
                                if (index % 3 == 0) {
                                    data1.add(items[index])
                                    dataListOne.add(items[index].title)
                                }
                            }

                            if (rankingJob1 == null || rankingJob1?.isActive == false) {
                                rankingJob1 = GlobalScope.launch(Dispatchers.Main) {
                                    var i = 0
                                    val length = 10000
                                    while (i < length) {
                                        val text = dataListOne[i % dataListOne.size]

                                        mqText1.setText(text)
                                        val index = items.indexOf(data1[dataListOne.indexOf(text)])
                                        rankingOneView.setText((1 + index).toString())
                                        delay(3000)
                                        i++
                                    }
                                }
                            }
                        } else {
                            // The first topped entry is pinned with rank "1", as in the other
                            // types.
                            data1.add(topList[0])
                            dataListOne.add(topList[0].title)
                            mqText1.setText(dataListOne[0])
                            rankingOneView.setText("1")
                        }
                        textRotation1Layout.setOnClickListener {
                            val index = dataListOne.indexOf(mqText1.text.toString())
                            val rotation = data1[index]
                            val intent =
                                Intent(itemView.context, VerificationDetailActivity::class.java)
                            intent.putExtra("state", rotation.conclusion)
                            intent.putExtra("id", rotation.id)
                            itemView.context.startActivity(intent)
                        }
                        // Slot 2 needs at least two entries in total. Its data2 is local to this
                        // block and captured by the listener below.
                        if (rotationList.size > 1) {
                            textRotation2Layout.visibility = View.VISIBLE
                            val data2 = ArrayList<Rotation>()

                            //第2个位置为索引1&4&7， 即1%3==1 或者偶数列， 即偶数0%2==0
                            if (!topList.isNullOrEmpty() && topList.size > 1) {
                                data2.add(topList[1])
                                dataListTwo.add(topList[1].title)
                                mqText2.setText(dataListTwo[0])
                                rankingTwoView.setText("2")
                            } else if (!topList.isNullOrEmpty() && topList.size == 1) {
                                for (index in items.indices) {
                                    if (index % 2 == 0) {
                                        data2.add(items[index])
                                        dataListTwo.add(items[index].title)
                                    }
                                }

                                if (rankingJob2 == null || rankingJob2?.isActive == false) {
                                    rankingJob2 = GlobalScope.launch(Dispatchers.Main) {
                                        var i = 0
                                        val length = 10000
                                        while (i < length) {
                                            val text = dataListTwo[i % dataListTwo.size]
                                            mqText2.setText(text)
                                            val index = items.indexOf(data2[dataListTwo.indexOf(text)])
                                            rankingTwoView.setText((2 + index).toString())

                                            delay(3000)
                                            i++
                                        }
                                    }
                                }
                            } else {
                                // With no topped entry, slot 2 takes positions 1, 4, 7 and so on,
                                // with rank position plus 1. Position 4 shows "5". At least two
                                // entries exist here, so position 1 is always present.
                                if (topList.isNullOrEmpty()) {
                                    for (index in items.indices) {
                                        if (index % 3 == 1) {
                                            data2.add(items[index])
                                            dataListTwo.add(items[index].title)
                                        }
                                    }

                                    if (rankingJob2 == null || rankingJob2?.isActive == false) {
                                        rankingJob2 = GlobalScope.launch(Dispatchers.Main) {
                                            var i = 0
                                            val length = 10000
                                            while (i < length) {
                                                val text = dataListTwo[i % dataListTwo.size]
                                                mqText2.setText(text)

                                                val index = items.indexOf(data2[dataListTwo.indexOf(text)])
                                                rankingTwoView.setText((index + 1).toString())

                                                delay(3000)
                                                i++
                                            }
                                        }
                                    }
                                }
                            }
                            textRotation2Layout.setOnClickListener {
                                val index = dataListTwo.indexOf(mqText2.text.toString())
                                val rotation = data2[index]
                                val intent = Intent(
                                    itemView.context,
                                    VerificationDetailActivity::class.java
                                )
                                intent.putExtra("state", rotation.conclusion)
                                intent.putExtra("id", rotation.id)
                                itemView.context.startActivity(intent)
                            }
                        }
                        // Slot 3 needs at least three entries in total.
                        if (rotationList.size > 2) {
                            textRotation3Layout.visibility = View.VISIBLE
                            val data3 = ArrayList<Rotation>()

                            //第3个位置为索引2&5&8，即2%3==2 或者奇数列，
                            if (topList.isNullOrEmpty() == false && topList.size > 2) {
                                data3.add(topList[2])
                                dataListThree.add(topList[2].title)
                                mqText3.setText(dataListThree[0])
                                rankingThreeView.setText("3")
                            } else if (topList.isNullOrEmpty() == false && topList.size == 1) {
                                for (index in items.indices) {
                                    if (index % 2 == 1) {
                                        data3.add(items[index])
                                        dataListThree.add(items[index].title)
                                    }
                                }

                                if (rankingJob3 == null || rankingJob3?.isActive == false) {
                                    rankingJob3 = GlobalScope.launch(Dispatchers.Main) {
                                        var i = 0
                                        val length = 10000
                                        while (i < length) {
                                            val text = dataListThree[i % dataListThree.size]
                                            mqText3.setText(text)

                                            val index = items.indexOf(data3[dataListThree.indexOf(text)])
                                            rankingThreeView.setText((2 + index).toString())

                                            delay(3000)
                                            i++
                                        }
                                    }

                                }
                            } else if (topList.isNullOrEmpty() == false && topList.size == 2) {
                                for (index in items.indices) {
                                    data3.add(items[index])
                                    dataListThree.add(items[index].title)
                                }

                                if (rankingJob3 == null || rankingJob3?.isActive == false) {
                                    rankingJob3 = GlobalScope.launch(Dispatchers.Main) {
                                        var i = 0
                                        val length = 10000
                                        while (i < length) {
                                            val text = dataListThree[i % dataListThree.size]
                                            mqText3.setText(text)

                                            val index = items.indexOf(data3[dataListThree.indexOf(text)])
                                            rankingThreeView.setText((3 + index).toString())

                                            delay(3000)
                                            i++
                                        }
                                    }
                                }
                            } else if (topList.isNullOrEmpty() == true) {
                                for (index in items.indices) {
                                    if (index % 3 == 2) {
                                        data3.add(items[index])
                                        dataListThree.add(items[index].title)
                                    }
                                }

                                if (rankingJob3 == null || rankingJob3?.isActive == false) {
                                    rankingJob3 = GlobalScope.launch(Dispatchers.Main) {
                                        var i = 0
                                        val length = 10000
                                        while (i < length) {
                                            val text = dataListThree[i % dataListThree.size]
                                            mqText3.setText(text)

                                            val index = items.indexOf(data3[dataListThree.indexOf(text)])
                                            rankingThreeView.setText((1 + index).toString())

                                            delay(3000)
                                            i++
                                        }
                                    }
                                }
                            }
                            // Only this slot's listener is set here. Slot 3 keeps the listener of
                            // an earlier bind whenever this block is skipped.
                            textRotation3Layout.setOnClickListener {
                                val index = dataListThree.indexOf(mqText3.text.toString())
                                val rotation = data3[index]
                                val intent = Intent(
                                    itemView.context,
                                    VerificationDetailActivity::class.java
                                )
                                intent.putExtra("state", rotation.conclusion)
                                intent.putExtra("id", rotation.id)
                                itemView.context.startActivity(intent)
                            }
                        }
                    }
                }
            }

        } else {
            rotationAllLayout.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the entry row on each call. showCounts false hides the row. Otherwise, show3Icons
     * true adds three images of width dp_111, and false adds two images of width dp_169. All
     * images share itemViewHeight, and each image after the first gets a dp_6 left margin as the
     * gap.
     */
    fun bindEntryIcons(showCounts: Boolean, show3Icons: Boolean) {
        // Clearing first keeps repeated calls from stacking images from earlier binds.
        llEntryView.removeAllViews()
        if (showCounts) {
            llEntryView.visibility = View.VISIBLE
            if (show3Icons == true) {
                // One width is shared by all three images, so they line up at the same size.
                val width = itemView.resources.getDimensionPixelSize(R.dimen.dp_111)
                val lp = LinearLayout.LayoutParams(
                    width, itemViewHeight
                )
                val iv = ImageView(itemView.context)
                iv.setLayoutParams(lp)
                iv.setImageResource(R.drawable.img_item_journalist_item_3)
                // The three-image layout routes its taps to the help list, the conclusion 1 list
                // and the conclusion 2 list, in that order.
                iv.setOnClickListener {
                    onJournalistHelpClick(this, it)
                }
                llEntryView.addView(iv)

                val lp2 = LinearLayout.LayoutParams(
                    width, itemViewHeight
                )
                lp2.leftMargin = itemView.resources.getDimensionPixelSize(R.dimen.dp_6)
                val iv2 = ImageView(itemView.context)
                iv2.setLayoutParams(lp2)
                iv2.setImageResource(R.drawable.img_item_assist_3)
                iv2.setOnClickListener {
                    onConfirmListClick(this, it)
                }
                llEntryView.addView(iv2)

                val lp3 = LinearLayout.LayoutParams(
                    width, itemViewHeight
                )
                lp3.leftMargin = itemView.resources.getDimensionPixelSize(R.dimen.dp_6)
                val iv3 = ImageView(itemView.context)
                iv3.setLayoutParams(lp3)
                iv3.setImageResource(R.drawable.img_refute_rumour_3)
                iv3.setOnClickListener {
                    onRefuteListClickB(this, it)
                }
                llEntryView.addView(iv3)
            } else {
                // The two-image layout has no help entry. It opens only the two verification
                // lists, conclusion 1 and then conclusion 2.
                val width = itemView.resources.getDimensionPixelSize(R.dimen.dp_169)
                val lp = LinearLayout.LayoutParams(
                    width, itemViewHeight
                )
                val iv = ImageView(itemView.context)
                iv.setLayoutParams(lp)
                iv.setImageResource(R.drawable.img_item_assist)
                iv.setOnClickListener {
                    onConfirmListClickB(this, it)
                }
                llEntryView.addView(iv)

                val lp2 = LinearLayout.LayoutParams(
                    width, itemViewHeight
                )
                lp2.leftMargin = itemView.resources.getDimensionPixelSize(R.dimen.dp_6)
                val iv2 = ImageView(itemView.context)
                iv2.setLayoutParams(lp2)
                iv2.setImageResource(R.drawable.img_refute_rumour)
                iv2.setOnClickListener {
                    openRefuteListClick(this, it)
                }
                llEntryView.addView(iv2)
            }

        } else {
            llEntryView.visibility = View.GONE
        }

    }

    /**
     * Each call is null-safe, so it is fine before any job has started or when called twice. The
     * references stay set, and onBind relaunches because isActive is then false.
     */
    fun cancelJobs() {
        rankingJob1?.cancel()
        rankingJob2?.cancel()
        rankingJob3?.cancel()
    }


    /**
     * Returns the pixel height read once from dp_58 when the holder was built.
     */
    fun getItemHeightValue(): Int {
        return itemViewHeight
    }

    /**
     * The holder passed in is this holder, as the entry listeners in bindEntryIcons call it. The
     * call is forwarded to that holder.
     */
    private fun onJournalistHelpClick(item: ItemBangbanHeaderViewHolder, it: View) {
        item.openJournalistHelpList()
    }

    /**
     * Used by the three-image layout. onConfirmListClickB does the same for the two-image layout.
     */
    private fun onConfirmListClick(item: ItemBangbanHeaderViewHolder, it: View) {
        item.openConfirmVerificationList()
    }

    private fun onConfirmListClickB(item: ItemBangbanHeaderViewHolder, it: View) {
        item.openConfirmVerificationList()
    }

    /**
     * Opens the verification list with conclusion 1. The refute entry uses the same screen with
     * conclusion 2.
     */
    fun openConfirmVerificationList() {
        val intent = Intent(itemView.context, VerificationListActivity::class.java)
        intent.putExtra("conclusion", 1)
        itemView.context.startActivity(intent)
    }

    /**
     * Used by the three-image layout. openRefuteListClick does the same for the two-image layout.
     */
    private fun onRefuteListClickB(item: ItemBangbanHeaderViewHolder, it: View) {
        item.openRefuteVerificationList()
    }

    private fun openRefuteListClick(item: ItemBangbanHeaderViewHolder, it: View) {
        item.openRefuteVerificationList()
    }

    /**
     * The same list screen as openConfirmVerificationList, told apart only by the conclusion extra
     * set to 2.
     */
    fun openRefuteVerificationList() {
        val intent = Intent(itemView.context, VerificationListActivity::class.java)
        intent.putExtra("conclusion", 2)
        itemView.context.startActivity(intent)
    }

    /**
     * Opens the help list with no extras. The only caller in this class is the first image of the
     * three-image layout.
     */
    private fun openJournalistHelpList() {
        val intent = Intent(itemView.context, JournalistHelpListActivity::class.java)
        itemView.context.startActivity(intent)
    }
}
