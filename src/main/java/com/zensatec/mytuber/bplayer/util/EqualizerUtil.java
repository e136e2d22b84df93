package com.zensatec.mytuber.bplayer.util;

import android.content.Context;
import android.text.TextUtils;

import com.obnoza.liblxaq.MediaPlayer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EqualizerUtil {
    public static final String enableKey = "core.bmedia.PREF_KEY_ENABLE_EQUALIZER";
    public static final String bandsKey = "core.bmedia.PREF_KEY_EQUALIZER_BANDS";
    public static final String nameSetKey = "core.bmedia.PREF_KEY_EQUALIZER_NAME_SET";
    public static final String savedKey = "core.bmedia.PREF_KEY_EQUALIZER_SAVED";
    public static final String preampKey = "core.bmedia.PREF_KEY_EQUALIZER_PREAMP";
    public static final String snapBandsKey = "core.bmedia.PREF_KEY_EQUALIZER_SNAP_BANDS";
    public static final String modelSavedKey = "core.bmedia.PREF_KEY_EQUALIZER_MODEL_SAVED";
    public static final String customSetKey = "core.bmedia.PREF_KEY_EQUALIZER_CUSTOM_SET";

    public static void clearSavedModel(Context context) {
        PrefUtil.removeKey(context, modelSavedKey);
    }

    public static Set<String> getCustomSet(Context context) {
        return PrefUtil.getStringSet(context, customSetKey);
    }

    public static MediaPlayer.Equalizer createCustomEqualizer(Context context, String selectedEqualizerName) {
        try {
            float[] bands = PrefUtil.getFloatArray(context, "custom_equalizer_" + selectedEqualizerName.replace(" ", "_"));
            int bandCount = MediaPlayer.Equalizer.getBandCount();
            if (bands == null || bands.length != bandCount + 1) {
                return MediaPlayer.Equalizer.createFromPreset(0);
            } else {
                MediaPlayer.Equalizer customEq = MediaPlayer.Equalizer.create();
                customEq.setPreAmp(bands[0]);
                for (int i = 0; i < bandCount; i++) {
                    customEq.setAmp(i, bands[i + 1]);
                }
                return customEq;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MediaPlayer.Equalizer.createFromPreset(0);
        }
    }

    public static MediaPlayer.Equalizer createSelectedEqualizer(Context context) {
        String selectedNameEq = EqualizerUtil.getEqualizerName(context);
        if(TextUtils.isEmpty(selectedNameEq)) {
            return MediaPlayer.Equalizer.createFromPreset(0);
        }
        return createCustomEqualizer(context, selectedNameEq);
    }

    public static EqualizerModel getSavedModel(Context context) {
        try {
            Gson gson = new Gson();
            String strModel = PrefUtil.getString(context, modelSavedKey, null);
            if (TextUtils.isEmpty(strModel)) {
                return null;
            }
            return gson.fromJson(strModel, EqualizerModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getEqualizerName(Context context) {
        return PrefUtil.getString(context, nameSetKey, "Flat");
    }

    public static MediaPlayer.Equalizer createEqualizer(Context context) {
        try {
            EqualizerModel equalizerModel = getSavedModel(context);
            if(equalizerModel == null || !isEqualizerEnabled(context)) {
                return MediaPlayer.Equalizer.createFromPreset(0);
            }

            int presetIndex = equalizerModel.getPresetIndex();
            // -1 and -99 stand for a custom equalizer instead of a preset
            if (presetIndex == -1 || presetIndex == -99) {
               return createSelectedEqualizer(context);
            } else if (presetIndex >= 0 && presetIndex < MediaPlayer.Equalizer.getPresetCount()) {
                return MediaPlayer.Equalizer.createFromPreset(presetIndex);
            } else {
                return MediaPlayer.Equalizer.createFromPreset(0);
            }
        } catch (Exception e) {
            return MediaPlayer.Equalizer.createFromPreset(0);
        }
    }

    public static float getPreAmp(Context context) {
        return PrefUtil.getFloat(context, preampKey, 0.5f);
    }

    public static List<EqualizerModel> getPresets() {
        List<EqualizerModel> presets = new ArrayList<>();
        int presetCount = MediaPlayer.Equalizer.getPresetCount();
        for (int i = 0; i < presetCount; i++) {
            String presetName = MediaPlayer.Equalizer.getPresetName(i);
            if (!TextUtils.isEmpty(presetName)) {
                EqualizerModel model = new EqualizerModel(i, presetName);
                presets.add(model);
            }
        }
        return presets;
    }

    public static boolean isEqualizerEnabled(Context context){
        return PrefUtil.getBoolean(context, enableKey, false);
    }

    public static boolean isSnapBands(Context context){
        return PrefUtil.getBoolean(context, snapBandsKey, false);
    }

    public static void setCustomSet(Context context, Set<String> values){
        PrefUtil.putStringSet(context, customSetKey, values);
    }

    public static void clearCustomSet(Context context) {
        PrefUtil.removePreference(context, customSetKey);
    }

    public static void saveCustomEqualizer(Context context, MediaPlayer.Equalizer equalizer, String equalizerName) {
        String key = "custom_equalizer_" + equalizerName.replace(" ", "_");
        int bandCount = MediaPlayer.Equalizer.getBandCount();
        float[] bands = new float[bandCount + 1];
        bands[0] = equalizer.getPreAmp();
        for (int i = 0; i < bandCount; i++) {
            bands[i + 1] = equalizer.getAmp(i);
        }
        PrefUtil.putFloatArray(context, key, bands);
    }

    public static void saveBands(Context context, float[] bands) {
        PrefUtil.putFloatArray(context, bandsKey, bands);
    }

    public static void saveModel(Context context, EqualizerModel selectedEqModel) {
        Gson gson = new Gson();
        String oldData = gson.toJson(selectedEqModel);
        PrefUtil.putString(context, modelSavedKey, oldData);
    }

    public static void setEqualizerEnabled(Context context, boolean b) {
        PrefUtil.putBoolean(context, enableKey, b);
    }

    public static void setEqualizerName(Context context, String value){
        PrefUtil.putString(context, nameSetKey, value);
    }

    public static void setPreAmp(Context context, float preAmp){
        PrefUtil.putFloat(context, preampKey,preAmp);
    }

    public static void setSnapBands(Context context, boolean snapBands){
        PrefUtil.putBoolean(context, snapBandsKey,snapBands);
    }

    public static class EqualizerModel {
        public final int presetIndex;
        public final String presetName;

        public EqualizerModel(int presetIndex, String presetName) {
            this.presetIndex = presetIndex;
            this.presetName = presetName;
        }

        public int getPresetIndex() {
            return presetIndex;
        }

        public String getPresetName() {
            return presetName;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof EqualizerModel)) {
                return false;
            }
            EqualizerModel another = (EqualizerModel) obj;
            return this.presetName.equals(another.presetName) && this.presetIndex == another.presetIndex;
        }

        @Override
        public int hashCode() {
            return 31 * presetIndex + (presetName == null ? 0 : presetName.hashCode());
        }
    }
}
