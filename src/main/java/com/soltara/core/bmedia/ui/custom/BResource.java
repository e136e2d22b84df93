/*
 * Process-wide store of drawable ids per state and fonts per key, reached through the lazily
 * created getInstance singleton. Callers register entries with putResources, putFont and
 * putStateValue and choose the active key with setCurrentState or setCurrentFont. Readers get -1
 * or null when nothing is stored.
 */
package com.soltara.core.bmedia.ui.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BResource {
    public static final Object lock = new Object();
    public final static int stateCount = 2;

    /**
     * currentState selects the inner map for getStateResource and the entry for getStateValue;
     * only currentFont selects the entry in fontsByState.
     */
    public AtomicInteger currentState = new AtomicInteger(0);
    public AtomicInteger currentFont = new AtomicInteger(0);
    public final Map<Integer, Integer> stateValues = new HashMap<>();
    public final Map<Integer, Map<Integer, Integer>> resourcesByState = new HashMap<>();
    public final Map<Integer, FontInfo> fontsByState = new HashMap<>();

    public static BResource instance;
    /**
     * Creates an empty map for each state from 0 to stateCount-1, i.e. 0 and 1; putResources fills
     * only these, so putResources(2, m) is ignored.
     */
    public BResource() {
        for (int ctn=0; ctn< stateCount; ctn++) {
            resourcesByState.put(ctn, new HashMap<Integer, Integer>());
        }
    }

    public static BResource getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new BResource();
            }
        }

        return instance;
    }

    public FontInfo getCurrentFont() {
        int key = currentFont.get();
        FontInfo fontInfo = null;

        if (fontsByState.containsKey(key)) {
            fontInfo = fontsByState.get(key);
        }
        return fontInfo;
    }

    public void setCurrentState(int state) {
        currentState.set(state);
    }

    public void setCurrentFont(int font) {
        currentFont.set(font);
    }

    public void putResources(int state, Map<Integer, Integer> resources) {
        // Merges into the existing map, so repeated calls add or overwrite view ids rather than
        // replace the whole set.
        if (resourcesByState.containsKey(state)) {
            resourcesByState.get(state).putAll(resources);
        }
    }

    public void putFont(int state, int fontId, float textSize) {
        fontsByState.put(state, new FontInfo(fontId, textSize));
    }

    /**
     * Example: with state 1 current after putResources(1, {viewA: drawableB}),
     * getStateResource(viewA) returns drawableB; any other id, or a current state outside 0..1,
     * gives -1.
     */
    public int getStateResource(int viewId) {
        int retId = -1;
        int key = currentState.get();
        if (resourcesByState.containsKey(key)) {
            if (resourcesByState.get(key).containsKey(viewId)) {
                retId = resourcesByState.get(key).get(viewId);
            }
        }

        return retId;
    }

    public void putStateValue(int key, int value) {
        stateValues.put(key, value);
    }

    /**
     * A value stored as -1 reads the same as no value.
     */
    public int getStateValue() {
        int key = currentState.get();
        if (stateValues.containsKey(key)) {
            return stateValues.get(key);
        }

        return -1;
    }

    /**
     * Inner, non-static class, so each FontInfo keeps a reference to the BResource that built it.
     */
    public class FontInfo {
        public int fontId;
        public float textSize;

        public FontInfo(int font, float size) {
            fontId = font;
            textSize = size;
        }
    }
}
