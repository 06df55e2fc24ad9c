/*
 * Shows a five-star rating row with a submit button for one WZDetailBean and posts the chosen
 * grade to the server. bind picks one of two states: read-only when the bean is already evaluated,
 * or interactive otherwise. Star taps go through updateStars, which recolours the stars and stores
 * the value in rating. The submit click reads rating and calls submitGrade, which sends the
 * request on an IO thread and delivers the result to SubmitCallback on the main thread. On an HTTP
 * success the callback updates the bean and calls bind again, which switches the holder to the
 * read-only state.
 */
package com.raltetix.modulehome.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.ApiManager
import com.raltetix.request.bean.WZDetailBean
import com.raltetix.request.net.BaseObserver

import app.api.ApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * 问政详情——评价 ViewHolder
 */
class WZDetailEvaluateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The stars run left to right: updateStars(n) tints the first n with the selected colour and
     * the rest with the unselected colour.
     */
    val star1: ImageView = itemView.findViewById(R.id.iv_star1)
    val star2: ImageView = itemView.findViewById(R.id.iv_star2)
    val star3: ImageView = itemView.findViewById(R.id.iv_star3)
    val star4: ImageView = itemView.findViewById(R.id.iv_star4)
    val star5: ImageView = itemView.findViewById(R.id.iv_star5)

    val submitButton: TextView = itemView.findViewById(R.id.tv_submit)

    /**
     * Holds the last star count passed to updateStars; submit sends this value, so it is 0 until a
     * star is tapped and submit then posts nothing.
     */
    private var rating = 0 // 当前选中的评分

    /**
     * 设置星星选中状态
     */
    private fun updateStars(value: Int) {
        // rating is stored before the when, so a value outside 0..5 is still kept while no branch
        // matches and every star keeps its previous tint.
        rating = value
        // 根据评分设置颜色
        when (value) {
            1 -> {
                star1.setColorFilter(Color.parseColor("#ED3D3D")) // 选中颜色
                star2.setColorFilter(Color.parseColor("#D8D8D8")) // 未选中颜色
                star3.setColorFilter(Color.parseColor("#D8D8D8"))
                star4.setColorFilter(Color.parseColor("#D8D8D8"))
                star5.setColorFilter(Color.parseColor("#D8D8D8"))
            }
            2 -> {
                star1.setColorFilter(Color.parseColor("#ED3D3D"))
                star2.setColorFilter(Color.parseColor("#ED3D3D"))
                star3.setColorFilter(Color.parseColor("#D8D8D8"))
                star4.setColorFilter(Color.parseColor("#D8D8D8"))
                star5.setColorFilter(Color.parseColor("#D8D8D8"))
            }
            // Example: updateStars(3) tints star1 to star3 with the selected colour and star4 and
            // star5 with the unselected colour.
            3 -> {
                star1.setColorFilter(Color.parseColor("#ED3D3D"))
                star2.setColorFilter(Color.parseColor("#ED3D3D"))
                star3.setColorFilter(Color.parseColor("#ED3D3D"))
                star4.setColorFilter(Color.parseColor("#D8D8D8"))
                star5.setColorFilter(Color.parseColor("#D8D8D8"))
            }
            4 -> {
                star1.setColorFilter(Color.parseColor("#ED3D3D"))
                star2.setColorFilter(Color.parseColor("#ED3D3D"))
                star3.setColorFilter(Color.parseColor("#ED3D3D"))
                star4.setColorFilter(Color.parseColor("#ED3D3D"))
                star5.setColorFilter(Color.parseColor("#D8D8D8"))
            }
            5 -> {
                star1.setColorFilter(Color.parseColor("#ED3D3D"))
                star2.setColorFilter(Color.parseColor("#ED3D3D"))
                star3.setColorFilter(Color.parseColor("#ED3D3D"))
                star4.setColorFilter(Color.parseColor("#ED3D3D"))
                star5.setColorFilter(Color.parseColor("#ED3D3D"))
            }
            // Zero clears every star; bind's unevaluated branch uses it to reset both the tint and
            // rating.
            0 -> {
                star1.setColorFilter(Color.parseColor("#D8D8D8"))
                star2.setColorFilter(Color.parseColor("#D8D8D8"))
                star3.setColorFilter(Color.parseColor("#D8D8D8"))
                star4.setColorFilter(Color.parseColor("#D8D8D8"))
                star5.setColorFilter(Color.parseColor("#D8D8D8"))
            }
        }
    }

    fun bind(bean: WZDetailBean?) {
        // A null bean is not true here, so it takes the interactive branch; submitGrade then
        // ignores the click.
        if (bean?.isEvaluated == true) {
            // 已评价，回显
            updateStars(bean.gradeValue)
            // 禁用交互
            star1.setOnClickListener(null)
            // Listeners are removed so that clicks set by an earlier unevaluated bind on this
            // holder stop working.
            star2.setOnClickListener(null)
            star3.setOnClickListener(null)
            star4.setOnClickListener(null)
            star5.setOnClickListener(null)
            submitButton.setOnClickListener(null)
            submitButton.text = "评价已提交"
            submitButton.setTextColor(Color.parseColor("#999999"))
            // A new drawable is built with a stroke and corner radius but no fill colour, unlike
            // the one in the submit state.
            submitButton.background = GradientDrawable().apply {
                cornerRadius = itemView.resources.getDimension(R.dimen.dp_18) // 设置圆角半径
                setStroke(itemView.resources.getDimensionPixelOffset(R.dimen.dp_0_5),
                    Color.parseColor("#F8F8F8")
                ) // 设置描边宽度和颜色
            }
        } else {
            // 未评价，设置交互
            updateStars(0)
            // Text, colour and background are set again because this holder may have been bound in
            // the evaluated state before.
            submitButton.text = "提交评价"
            submitButton.setTextColor(Color.WHITE)
            submitButton.background = GradientDrawable().apply {
                cornerRadius = itemView.resources.getDimension(R.dimen.dp_18) // 设置圆角半径
                setColor(Color.parseColor("#ED3D3D")) // 设置背景填充颜色
            }
            // 设置星星点击事件
            star1.setOnClickListener { updateStars(1) }
            star2.setOnClickListener { updateStars(2) }
            star3.setOnClickListener { updateStars(3) }
            star4.setOnClickListener { updateStars(4) }
            star5.setOnClickListener { updateStars(5) }

            submitButton.setOnClickListener {
                // rating is read when the button is clicked, so it reflects the last star tapped
                // since updateStars(0) ran in bind.
                if (rating == 0) {
                    ToastUtils.showToast(itemView.context, "请选择评分")
                    return@setOnClickListener
                }
                submitGrade(bean, rating)
            }
        }
    }

    /**
     * The body is a JSON object built from the map; for example, grade 4 gives the single entry
     * gradeValue = 4, and the question is identified by bean.id.
     */
    private fun submitGrade(bean: WZDetailBean?, grade: Int) {
        // Without a bean there is no id, so the call returns with no request and no message.
        if (bean == null) return

        val map = mutableMapOf<String, Any>()
        map["gradeValue"] = grade
        val builder = ApiManager
            .getInstance()
            .create(ApiService::class.java)
            .evaluateWZQuestion(bean.id, ApiManager.mapToJsonRequestBody(map))
        // The response is observed on the main thread because SubmitCallback rebinds views and
        // shows toasts.
        builder.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubmitCallback(bean, grade, this@WZDetailEvaluateViewHolder))
    }

    /**
     * The callback keeps the bean, the grade and the holder so that it can update the bean and
     * redraw the holder when the response arrives.
     */
    private class SubmitCallback(
        val bean: WZDetailBean,
        val grade: Int,
        val holder: WZDetailEvaluateViewHolder
    ) : BaseObserver<Response<Void>>() {

        override fun onSuccess(t: Response<Void>?) {
            // Only a 2xx HTTP status counts as success. Any other status shows the response's
            // status message in a toast.
            if (t?.isSuccessful == true) {
                // The bean fields are set before holder.bind, because bind reads isEvaluated and
                // gradeValue to choose the read-only state.
                bean.isEvaluated = true
                bean.gradeValue = grade
                holder.bind(bean)
                ToastUtils.showToast(holder.itemView.context, "提交成功")
            } else {
                ToastUtils.showToast(holder.itemView.context, t?.message())
            }
        }
    }
}
