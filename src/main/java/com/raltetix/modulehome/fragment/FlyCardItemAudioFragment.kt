/*
 * Shows one card with an optional thumbnail, a title that may start with an audio tag icon, and an
 * audio player with a play button, a seek bar and time labels. bindItem fills the views and
 * creates an IjkMediaPlayer that prepares asynchronously; onPlayerPrepared then enables playback
 * and shows the duration. While audio plays, a coroutine copies the player position to the seek
 * bar every 500 ms, and the seeking flag keeps that polling from fighting a user drag. onPause
 * pauses the player, and onDestroy cancels the polling job and releases the player.
 */
package com.raltetix.modulehome.fragment

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.utils.TimeFormatter
import com.raltetix.core.view.CenterImageSpan
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.FragmentFlyCardItemAudioBinding
import com.raltetix.modulehome.fragment.base.BaseFlyCardItemFragment
import com.raltetix.modulehome.helper.ArticleNavigator
import com.raltetix.request.bean.FlyCardItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class FlyCardItemAudioFragment : BaseFlyCardItemFragment() {
	
	private val binding:FragmentFlyCardItemAudioBinding
	get() = dataBinding as FragmentFlyCardItemAudioBinding
	
	private var player: IjkMediaPlayer? = null
	
	/**
	 * Set only in onPlayerPrepared; until then play clicks are ignored.
	 */
	private var prepared = false
	
	private var seeking = false
	
	/**
	 * Starts true, is cleared only by onPlayerPrepared and is set again by onPlayerError; while it
	 * is true, a play click shows a failure toast instead of acting.
	 */
	private var loading = true
	
	private var playing = false
	
	private var seekJob: Job? = null
	
	/**
	 * Drag target in the seek bar's unit, which matches the player position, so it can go straight
	 * to seekTo when the drag ends.
	 */
	private var position: Long = 0
	
	private val seekListener: SeekBar.OnSeekBarChangeListener = object: SeekBar.OnSeekBarChangeListener {
		
		override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
			// Only user drags update position, so setProgress calls from the polling loop, made
			// while seeking is false, never change the seek target.
			if (seeking) {
				position = progress.toLong()
				updateProgressText(position.toInt())
			}
		}
		
		override fun onStartTrackingTouch(seekBar: SeekBar) {
			seeking = true
		}
		
		override fun onStopTrackingTouch(seekBar: SeekBar) {
			LogUtils.logWarn("DetailAudioFragment.onStopTrackingTouch")
			if (seeking) {
				// Clearing seeking lets the polling loop move the bar again.
				player?.seekTo(position)
				seeking = false
			}
		}
	}
	
	/**
	 * 获取layout id
	 */
	override val layoutId: Int
		get() = R.layout.fragment_fly_card_item_audio
	
	/**
	 * 绑定Item数据
	 * @param item
	 */
	override fun bindItem(item: FlyCardItem) {
		// Only the first thumbnail is shown; a null or empty list hides the image view.
		if (!item.thumbnails.isNullOrEmpty()) {
			binding.ivImage.visibility = View.VISIBLE
			val url = item.thumbnails[0]
			val requestBuilder = Glide.with(requireContext()).load(url).centerCrop()
			val requestOptions = RequestOptions()
			val defaultImage = R.mipmap.default_image
			requestOptions.placeholder(defaultImage).error(defaultImage)
			requestBuilder.error(com.raltetix.qcquan.R.drawable.default_head_photo).into(binding.ivImage)
		} else {
			binding.ivImage.visibility = View.GONE
		}
		if (item.isShowFlycardTag) {
			val drawable = ContextCompat.getDrawable(requireContext(), R.drawable
					.ic_fly_card_title_tag_audio)
			drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
			val imageSpan = CenterImageSpan(drawable!!)
			val spannableString = SpannableString("icon ${item.title}")
			// The span replaces the four characters "icon" with the tag drawable, and the space
			// stays as a gap; for the title "News" the text "icon News" becomes [tag] News.
			spannableString.setSpan(imageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			binding.tvTitle.text = spannableString
		} else {
			binding.tvTitle.text = item.title
		}
		
		preparePlayer(item.url)
	}
	
	/**
	 * 初始化View
	 */
	override fun initView() {
		binding.seekBar.setOnSeekBarChangeListener(seekListener)
		binding.audioPlay.setOnClickListener(this::onPlayButtonClick)
		view?.setOnClickListener(this::onCardClick)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		seekJob?.cancel()
		seekJob = null
		player?.run {
			release()
		}
		player = null
	}
	
	override fun onPause() {
		super.onPause()
		player?.run {
			pause()
		}
	}
	
	private fun preparePlayer(path: String?) {
		// With no path no player is created, so prepared stays false and loading stays true, and a
		// play click shows the toast.
		if (TextUtils.isEmpty(path)) return
		try {
			LogUtils.logDebugTagged("音频播放", "ArticleDetailController.MediaPlayer.path : $path")
			val player = IjkMediaPlayer()
			this.player = player
			player.setOnCompletionListener(this::onPlayerCompletion)
			player.setOnErrorListener(this::onPlayerError)
			player.setOnPreparedListener(this::onPlayerPrepared)
			player.dataSource = path
			player.prepareAsync()
			// Resets the playing flag and icon right away; onPlayerPrepared repeats this once
			// preparation finishes.
			pausePlayback()
		} catch (e: IOException) {
			e.printStackTrace()
		}
	}
	
	private fun onPlayerCompletion(mp: IMediaPlayer) {
		playing = false
		updatePlayIcon()
	}
	
	private fun onPlayerError(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
		playing = false
		loading = true
		// Setting loading back to true makes later play clicks show the failure toast.
		return false
	}
	
	private fun onPlayerPrepared(mp: IMediaPlayer) {
		LogUtils.logDebugTagged("Logger", "DetailAudioFragment.MediaPlayer.prepared duration=${player!!.duration}")
		loading = false
		prepared = true
		pausePlayback()
		updateProgressText(0)
		updateDuration(mp.duration.toInt())
	}
	
	private fun updateDuration(duration: Int) {
		binding.tvTotalTime.text = TimeFormatter.format(duration)
		// The seek bar max is the duration in the same unit that currentPosition and seekTo use,
		// so for a 90000 duration a progress of 45000 is the midpoint.
		binding.seekBar.max = duration
	}
	
	private fun pausePlayback() {
		playing = false
		player?.run {
			pause()
		}
		updatePlayIcon()
	}
	
	private fun startPlayback() {
		playing = true
		player?.run {
			start()
		}
		startSeekRefresh()
		updatePlayIcon()
	}
	
	private fun updateProgressText(newPosition: Int?) {
		binding.tvCurrentTime.text = TimeFormatter.format(newPosition ?: 0)
	}
	
	private fun updatePlayIcon() {
		binding.audioPlay.setImageResource(if (playing) R.drawable.icon_audio_stop else R.drawable.icon_audio_play)
	}
	
	private fun startSeekRefresh() {
		seekJob?.cancel()
		seekJob = GlobalScope.launch(Dispatchers.IO) {
			// The loop updates the views, then waits 500 ms while playing, or exits after one
			// final update once playing is false.
			if (!playing) return@launch
			delay(500)
			while (true) {
				withContext(Dispatchers.Main) {
					// Skipping updates during a drag keeps the thumb from jumping away from the
					// user's finger.
					if (!seeking) {
						val newPosition = player?.currentPosition?.toInt()
						updateProgressText(newPosition)
						binding.seekBar.setProgress(newPosition ?: 0)
					}
				}
				if (playing) {
					delay(500)
				} else {
					break
				}
			}
		}
	}
	
	private fun onPlayButtonClick(view: View) {
		if (loading) {
			ToastUtils.showToast(requireContext(), "音频加载失败!")
			return
		}
		if (!prepared) return
		// The player's own isPlaying decides the toggle, not the playing flag.
		if (player?.isPlaying == true) {
			pausePlayback()
		} else {
			startPlayback()
		}
	}
	
	private fun onCardClick(view: View) {
		ArticleNavigator.openArticle(context, flyCardItem?.type, flyCardItem?.id, flyCardItem?.haoInfo)
	}
}
