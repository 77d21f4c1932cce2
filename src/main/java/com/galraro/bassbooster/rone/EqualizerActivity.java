/*
 * Binds seven sliders to three audio effects that share one audio session. Every change goes
 * through applySlider, which sets the effect and stores the position, whether it comes from a
 * preset or from the user. Picking a preset clears the custom flag and moving a slider by hand
 * sets it. onCreate reads that flag to restore either the stored slider values or the stored
 * preset. The effects live from onCreate until onDestroy releases them.
 */
package com.galraro.bassbooster.rone;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.zalmera.google.play.services.MyAdMobUpdateBaseActivity;

public class EqualizerActivity extends MyAdMobUpdateBaseActivity implements
		SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {

	// Sliders Zero to Four are the equalizer's first five bands, Five the bass boost, Six the
	// virtualizer.
	private static final int[] SLIDER_IDS = { R.id.slider_zero, R.id.slider_one,
			R.id.slider_two, R.id.slider_three, R.id.slider_four, R.id.slider_five,
			R.id.slider_six };
	/**
	 * Same order as SLIDER_IDS: index i holds the preference key for slider i's position.
	 */
	private static final String[] SLIDER_KEYS = { Utility.sSliderKeyZero, Utility.sSliderKeyOne,
			Utility.sSliderKeyTwo, Utility.sSliderKeyThree, Utility.sSliderKeyFour,
			Utility.sSliderKeyFive, Utility.sSliderKeySix };
	private static final int BASS_BOOST = 5;
	private static final int VIRTUALIZER = 6;

	private Equalizer equalizer;
	private BassBoost bassBoost;
	private Virtualizer virtualizer;
	private SeekBar[] sliders = new SeekBar[SLIDER_IDS.length];
	/**
	 * Read from resources as seven values per preset, in slider order.
	 */
	private int[] presetPositions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.equalizer_layout);
		adMobAdd(R.string.addmob_banner_id,
				R.id.admob_banner_rl,
				R.string.addmob_full_screenadd_id,
				true,
				true,
				false);

		// Each effect is created with priority 0 on Utility.sAudioSessionId and enabled at once,
		// before any level or strength is set.
		equalizer = new Equalizer(0, Utility.sAudioSessionId);
		equalizer.setEnabled(true);
		bassBoost = new BassBoost(0, Utility.sAudioSessionId);
		bassBoost.setEnabled(true);
		virtualizer = new Virtualizer(0, Utility.sAudioSessionId);
		virtualizer.setEnabled(true);

		for (int i = 0; i < sliders.length; i++) {
			sliders[i] = findViewById(SLIDER_IDS[i]);
			sliders[i].setOnSeekBarChangeListener(this);
		}

		presetPositions = getResources().getIntArray(R.array.preset_positions);
		ListView presetList = findViewById(R.id.preset_list);
		presetList.setAdapter(new PresetArrayAdapter(this,
				getResources().getStringArray(R.array.preset_names)));
		presetList.setOnItemClickListener(this);

		// The false-default getter sends an unset flag to the preset branch, where an unset preset
		// key reads as 0, so a first start applies preset 0.
		if (Utility.getBooleanFromPreferencesWithDefaultValueFalse(Utility.sCustomKey, this)) {
			for (int i = 0; i < sliders.length; i++) {
				setSlider(i, Utility.getIntFromPreferences(SLIDER_KEYS[i], this));
			}
		} else {
			applyPreset(Utility.getIntFromPreferences(Utility.sValuePresetKey, this));
		}
	}

	private void applyPreset(int preset) {
		for (int i = 0; i < sliders.length; i++) {
			// A row-major lookup: preset 1 reads entries 7 to 13, and slider 0 gets entry 7.
			setSlider(i, presetPositions[preset * sliders.length + i]);
		}
	}

	// Moves a slider from code: its listener sees fromUser false, so the value is applied here.
	private void setSlider(int slider, int position) {
		sliders[slider].setProgress(position);
		// This also runs when the bar already sits at that position, where the listener would not
		// be called at all.
		applySlider(slider, position);
	}

	// Applies a slider's position to its effect and remembers it.
	private void applySlider(int slider, int position) {
		// Indices 0 to 4 fall to the last branch, where the slider index doubles as the band
		// number; for example, position 27 gives (27 - 15) * 100 = 1200 millibels.
		if (slider == BASS_BOOST) {
			bassBoost.setStrength((short) position);
		} else if (slider == VIRTUALIZER) {
			virtualizer.setStrength((short) position);
		} else {
			// Positions 0 to 30 are levels of -1500 to 1500 millibels.
			equalizer.setBandLevel((short) slider, (short) ((position - 15) * 100));
		}
		// This also runs for preset moves, so a later custom start finds every slider's value, not
		// only the ones moved by hand.
		Utility.putIntInPreferences(position, SLIDER_KEYS[slider], this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		applyPreset(position);
		// The custom flag is cleared so that the next onCreate takes the preset branch with this
		// index.
		Utility.putIntInPreferences(position, Utility.sValuePresetKey, this);
		Utility.putBooleanInPreferences(false, Utility.sCustomKey, this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Programmatic moves are skipped here, while key presses and touches count as the user's:
		// they are applied and mark the setting custom.
		if (fromUser) {
			for (int i = 0; i < sliders.length; i++) {
				if (sliders[i] == seekBar) {
					applySlider(i, progress);
				}
			}
			Utility.putBooleanInPreferences(true, Utility.sCustomKey, this);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		equalizer.release();
		bassBoost.release();
		virtualizer.release();
	}
}
