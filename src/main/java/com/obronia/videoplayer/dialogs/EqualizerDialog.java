/*
 * A dialog that controls three audio effects on the player's audio session (equalizer presets,
 * bass boost and virtualizer) and keeps their settings in Prefs. Each constructor first obtains
 * the effect objects, reusing those held statically by PlayerActivity or creating new ones on the
 * player's session, then loads Prefs and applies the saved enabled flag. onCreate builds the UI:
 * an enable switch that toggles the equalizer and every other control, one chip per equalizer
 * preset, and two sliders whose changes flow through adjustBassBoost and adjustVirtualize into the
 * effects and Prefs. The order of setup steps in onCreate keeps restored values from being written
 * back as user changes.
 */
package com.obronia.videoplayer.dialogs;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obronia.videoplayer.PlayerActivity;
import com.obronia.videoplayer.Prefs;
import com.obronia.videoplayer.R;
import com.obronia.videoplayer.model.PresetReverbType;

import java.util.ArrayList;

public class EqualizerDialog extends androidx.appcompat.app.AlertDialog {

    private Prefs prefs;

    private Context context;
    ArrayList<PresetReverbType> presetReverbs = new ArrayList<>();

    private ImageButton backBtn;
    private SwitchMaterial equalizerEnableSwitch;
    private Slider bassSlider;
    private Slider virtualizeSlider;
    private ChipGroup presetSelector;
    private ChipGroup reverbSelector;


    private Equalizer equalizer;
    private BassBoost bassBoost;
    private Virtualizer virtualizer;

    public static short currentPreset;

    public EqualizerDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // createEqualizer reads both the effects set by initCompos and the prefs created next, so
        // it must run after both.
        initCompos();
        prefs = new Prefs(context);
        createEqualizer();
    }

    public EqualizerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initCompos();
        prefs = new Prefs(context);
        createEqualizer();
    }

    public EqualizerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initCompos();
        prefs = new Prefs(context);
        createEqualizer();
    }

    /**
     * Reuses the effect instances shared through PlayerActivity so the dialog adjusts the same
     * objects the player uses; otherwise it creates new ones at priority 0 on the player's audio
     * session. If neither a shared instance nor a player exists, the field stays null.
     */
    private void initCompos(){

        if(PlayerActivity.equalizer != null){
            equalizer = PlayerActivity.equalizer;
        }else if (PlayerActivity.player != null) {
            equalizer = new Equalizer(0, PlayerActivity.player.getAudioSessionId());
        }

        if(PlayerActivity.bassBoost != null){
            bassBoost = PlayerActivity.bassBoost;
        }else if (PlayerActivity.player != null) {
            bassBoost = new BassBoost(0, PlayerActivity.player.getAudioSessionId());
        }

        if(PlayerActivity.virtualizer != null){
            virtualizer = PlayerActivity.virtualizer;
        }else if (PlayerActivity.player != null) {
            virtualizer = new Virtualizer(0, PlayerActivity.player.getAudioSessionId());
        }

    }

    /**
     * Applies the saved enabled flag to the equalizer. Bass boost and virtualizer are then enabled
     * only when the equalizer is on and their saved strength is above 0.
     */
    private void createEqualizer(){
        equalizer.setEnabled(prefs.equalizerEnabled);
        createBassBoost();
        createVirtualize();
    }

    /**
     * Acts only while the equalizer is on and the device supports bass strength. A positive
     * strength enables the effect and sets it; zero or less disables it and resets it to 0.
     * isAdjust is true for slider moves, which persist the value, and false when onCreate
     * reapplies the saved value. For example, slider value 500 gives an enabled bass boost of
     * strength 500.
     */
    private void adjustBassBoost(short strength, boolean isAdjust){
        if(equalizer != null && equalizer.getEnabled() && bassBoost != null && bassBoost.getStrengthSupported()){

            if(strength > 0) {
                bassBoost.setEnabled(true);
                bassBoost.setStrength(strength);
            }else {
                bassBoost.setEnabled(false);
                bassBoost.setStrength((short) 0);
            }
            if(isAdjust){
                prefs.updateBassBoostStrength(strength);
            }
        }
    }

    /**
     * Any exception from setEnabled, including one from a null bassBoost, is printed and swallowed
     * so construction continues.
     */
    private void createBassBoost(){
        try{
            bassBoost.setEnabled(equalizer != null && equalizer.getEnabled() && prefs.bassBoostStrength > 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same rules as adjustBassBoost, applied to the virtualizer and its saved strength.
     */
    private void adjustVirtualize(short strength, boolean isAdjust){
        if(equalizer != null && equalizer.getEnabled() && virtualizer != null && virtualizer.getStrengthSupported()){

            if(strength > 0) {
                virtualizer.setEnabled(true);
                virtualizer.setStrength(strength);
            }else {
                virtualizer.setEnabled(false);
                virtualizer.setStrength((short) 0);
            }
            if(isAdjust){
                prefs.updateVirtualizerStrength(strength);
            }
        }
    }

    /**
     * Exceptions are printed and ignored, as in createBassBoost.
     */
    private void createVirtualize(){
        try{
            virtualizer.setEnabled(equalizer != null &&  equalizer.getEnabled() && prefs.virtualizerStrength > 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the preset names in index order 0 to n-1, or an empty list when there is no
     * equalizer.
     */
    private ArrayList<String> getAvailablePresets(){
        ArrayList<String> presetNames = new ArrayList<>();
        if(equalizer != null) {
            for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
                presetNames.add(equalizer.getPresetName(i));
            }
        }
        return presetNames;
    }

    private void showAvailablePresets(){
        for(int index = 0; index< getAvailablePresets().size(); index++){
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.equalizer_preset_item, presetSelector, false);
            // Each chip's id equals its preset index. usePreset and onPresetChange rely on this to
            // map between chips and equalizer presets.
            chip.setId(index);
            chip.setText(getAvailablePresets().get(index));
            presetSelector.addView(chip);
        }
    }

    private void usePreset(){
        // Checks the chip whose id is the saved preset index. It is called before onPresetChange
        // attaches the listener, so restoring the selection does not re-apply or re-save it.
        presetSelector.check(prefs.equalizerPreset);
    }

    private void onPresetChange(){
        presetSelector.setOnCheckedStateChangeListener((group, checkedIds) -> {
            int id = presetSelector.getCheckedChipId();
            // The checked chip id is used as the preset number. The equalizer's reported current
            // preset is what gets saved.
            equalizer.usePreset((short) id);
            prefs.updateEqualizerPreset(equalizer.getCurrentPreset());
        });
    }

    /**
     * Enables or disables every chip in both groups and both sliders, and sets the enabled flag of
     * bass boost and virtualizer to match. When an effect ends up enabled and supports strength,
     * the slider's current value is reapplied as its strength.
     */
    private void updateViewsState(boolean enabled){
        presetSelector.setEnabled(enabled);
        for(int index =0; index < presetSelector.getChildCount(); index++){
            Chip chip = (Chip) presetSelector.getChildAt(index);
            chip.setEnabled(enabled);
        }
        reverbSelector.setEnabled(enabled);
        for(int index =0; index < reverbSelector.getChildCount(); index++){
            Chip chip = (Chip) reverbSelector.getChildAt(index);
            chip.setEnabled(enabled);
        }
        bassSlider.setEnabled(enabled);
        if(bassBoost != null){
            bassBoost.setEnabled(enabled);
            if(bassBoost.getEnabled() && bassBoost.getStrengthSupported()) {
                bassBoost.setStrength((short) bassSlider.getValue());
            }
        }

        virtualizeSlider.setEnabled(enabled);
        if(virtualizer != null){
            virtualizer.setEnabled(enabled);
            if(virtualizer.getEnabled() && virtualizer.getStrengthSupported()) {
                virtualizer.setStrength((short) virtualizeSlider.getValue());
            }
        }
    }

    /**
     * In portrait the window sits at the bottom, full width and wrapping its height. Otherwise it
     * is a full-height panel on the end edge, half the screen wide: on a 2400 px wide display the
     * panel is 1200 px. theme is the window animation style.
     */
    public void applyTheme(int orientation, int theme){

        getWindow().setGravity(orientation == Configuration.ORIENTATION_PORTRAIT ? Gravity.BOTTOM : Gravity.END);

        // Immersive flags keep the system bars hidden while the dialog is up, so the player stays
        // fullscreen behind it.
        getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE
                |SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |SYSTEM_UI_FLAG_HIDE_NAVIGATION|SYSTEM_UI_FLAG_FULLSCREEN
                |SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }else{
            getWindow().setLayout(Resources.getSystem().getDisplayMetrics().widthPixels/2, WindowManager.LayoutParams.MATCH_PARENT);
        }
        getWindow().getAttributes().windowAnimations = theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.equalizer_dialog);

        backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isShowing()){
                    dismiss();
                }
            }
        });

        equalizerEnableSwitch = findViewById(R.id.equalizer_enable_switch);
        // The switch shows the equalizer's real state and is set before its listener is attached,
        // so the initial value does not trigger the handler.
        equalizerEnableSwitch.setChecked(equalizer.getEnabled());


        bassSlider = findViewById(R.id.bass_slider);
        virtualizeSlider = findViewById(R.id.virtualize_slider);
        // 0 to 1000 matches the strength range that BassBoost and Virtualizer accept. The range is
        // set only when the device supports strength.
        if(bassBoost != null && bassBoost.getStrengthSupported()){
            bassSlider.setValueFrom(0);
            bassSlider.setValueTo(1000);
        }

        if(virtualizer != null && virtualizer.getStrengthSupported()){
            virtualizeSlider.setValueFrom(0);
            virtualizeSlider.setValueTo(1000);
        }

        // Toggles the equalizer, persists the choice and updates every control and effect. When
        // the dialog belongs to PlayerActivity, it refreshes that activity's equalizer button; a
        // context that cannot be cast is caught and printed.
        equalizerEnableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            equalizer.setEnabled(isChecked);
            prefs.updateEqualizerEnabled(isChecked);
            updateViewsState(isChecked);
            try{
                AppCompatActivity activity = (AppCompatActivity) context;
                if(activity instanceof PlayerActivity){
                    ((PlayerActivity) activity).updateEqualizerButton();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        });

        presetSelector = findViewById(R.id.preset_selector);

        reverbSelector = findViewById(R.id.reverb_selector);
        // The reverb group stays hidden, though updateViewsState still toggles any chips it holds.
        reverbSelector.setVisibility(View.GONE);

        showAvailablePresets();
        usePreset();
        onPresetChange();

        // Brings the controls and effects into line with the restored switch state.
        updateViewsState(equalizerEnableSwitch.isChecked());

        // Reapplies the saved strength without saving it again, then moves the slider. The slider
        // listeners are attached only afterwards, so this setValue does not fire adjustBassBoost
        // with isAdjust true.
        adjustBassBoost(prefs.bassBoostStrength, false);
        bassSlider.setValue(prefs.bassBoostStrength);

        adjustVirtualize(prefs.virtualizerStrength, false);
        virtualizeSlider.setValue(prefs.virtualizerStrength);

        // Fires on every value change. The float is truncated to a short, applied and persisted.
        bassSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                adjustBassBoost((short) value, true);
            }
        });

        virtualizeSlider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                adjustVirtualize((short) value, true);
            }
        });
    }
}
