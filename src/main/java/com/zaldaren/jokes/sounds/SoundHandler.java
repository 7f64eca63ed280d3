package com.zaldaren.jokes.sounds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zaldaren.jokes.R;

import java.util.HashMap;

public class SoundHandler {
	public static final int COUNT_SOUNDS = 2;
	public static final int SOUND_CLICK = 0;
	public static final int SOUND_PRIORITY = 1;
	/**
	 * Shares value 1 with SOUND_PRIORITY; the two constants have separate roles and can be changed
	 * independently.
	 */
	public static final int SOUND_TURNPAGE = 1;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private AudioManager audioManager;

	public SoundHandler(Context context) {
		// COUNT_SOUNDS caps how many streams can play at once, so a third overlapping play stops
		// an older stream.
		soundPool = new SoundPool(COUNT_SOUNDS, AudioManager.STREAM_MUSIC, 0);
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		soundPoolMap = new HashMap<Integer, Integer>();
		soundPoolMap.put(SOUND_CLICK, soundPool.load(context, R.raw.wff_click, SOUND_PRIORITY));
		soundPoolMap.put(SOUND_TURNPAGE, soundPool.load(context, R.raw.turnpage, SOUND_PRIORITY));
		
	}
	public void play(int indexSound)
	{
		// The ring stream's volume as a 0..1 fraction of its maximum is the SoundPool volume, so
		// the music stream plays at a level driven by the ringer setting.
		float volume= (float) audioManager.getStreamVolume(AudioManager.STREAM_RING)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
		soundPool.play(soundPoolMap.get(indexSound), volume, volume, 1, 0,
				1f);
	}
	public void playClick()
	{
		play(SOUND_CLICK);
	}
	public void playTurnPage()
	{
		play(SOUND_TURNPAGE);
	}

}
