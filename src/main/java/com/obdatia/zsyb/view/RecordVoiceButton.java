/*
 * One recording runs at a time. startRecordDialog creates an AMR file under Settings.TEMP_PATH,
 * starts the MediaRecorder and notes the start time, then shows a dialog that cannot be dismissed.
 * Stop measures the length, releases the recorder and reports to the listener; Cancel releases it
 * and deletes the file. release() is the one place that stops and frees the recorder.
 */
package com.obdatia.zsyb.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import com.obdatia.zsyb.common.Settings;
import com.obdedex.lib.util.LogHelper;

import java.io.File;

/**
 * The "record a voice note" button: startRecordDialog() records from the microphone into a file
 * until the user stops it, then hands the file, its length and its length as text to the listener.
 * audiotime holds the length in seconds of the last recording.
 */
public class RecordVoiceButton extends Button {

	/**
	 * Static, so it is shared by every button and overwritten by each finished recording.
	 */
	public static int audiotime;

	private EnRecordVoiceListener mListener;
	private MediaRecorder mRecorder;
	/**
	 * Replaced on every start; Cancel and the listener read it after recording ends.
	 */
	private String mFilePath;
	private long mStartTime;

	public interface EnRecordVoiceListener {
		void onFinishRecord(long time, String timeText, String filePath);
	}

	public RecordVoiceButton(Context context) {
		super(context);
	}

	public RecordVoiceButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEnrecordVoiceListener(EnRecordVoiceListener listener) {
		mListener = listener;
	}

	/** Starts recording and shows a dialog whose button stops it (cancel throws the recording away). */
	public void startRecordDialog() {
		File dir = new File(Settings.TEMP_PATH);
		dir.mkdirs();
		// The millisecond timestamp keeps each file name distinct within the directory.
		mFilePath = new File(dir, "voice_" + System.currentTimeMillis() + ".amr").getPath();
		try {
			mRecorder = new MediaRecorder();
			// MediaRecorder requires this order: source, then output format, then encoder and
			// file, then prepare and start.
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setOutputFile(mFilePath);
			mRecorder.prepare();
			mRecorder.start();
		} catch (Exception e) {
			LogHelper.e("RecordVoiceButton", "record: " + e.getMessage());
			release();
			// No dialog appears when starting fails, and the listener is not called.
			return;
		}
		// elapsedRealtime does not jump when the wall clock is changed, so the measured length
		// stays right.
		mStartTime = SystemClock.elapsedRealtime();
		new AlertDialog.Builder(getContext()).setMessage("Recording...")
				.setPositiveButton("Stop", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finishRecord();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						release();
						new File(mFilePath).delete();
					}
				}).setCancelable(false).show();
	}

	private void finishRecord() {
		long time = SystemClock.elapsedRealtime() - mStartTime;
		release();
		// Whole seconds, rounded down: 75300 ms gives 75, and the text becomes 75 / 60 + ":" +
		// "15", that is "1:15".
		audiotime = (int) (time / 1000);
		if (mListener != null) {
			mListener.onFinishRecord(time, audiotime / 60 + ":" + String.format("%02d", audiotime % 60), mFilePath);
		}
	}

	private void release() {
		if (mRecorder != null) {
			try {
				// stop() throws when no audio has been captured yet; catching it lets release()
				// still free the recorder.
				mRecorder.stop();
			} catch (RuntimeException e) {
				// stopped before any data
			}
			mRecorder.release();
			mRecorder = null;
		}
	}
}
