/*
 * Mutable pair of a label and a float speed value. Both fields are public, so the getters and
 * setters are not the only way to read or change them.
 */
package com.zensatec.mytuber.model;

public class SpeedModel {
    public String speedName;
    public float speedValue;

    public SpeedModel(String speedName, float speedValue) {
        this.speedName = speedName;
        this.speedValue = speedValue;
    }

    public String getSpeedName() {
        return speedName;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public void setSpeedName(String speedName) {
        this.speedName = speedName;
    }

    public void setSpeedValue(float speedValue) {
        this.speedValue = speedValue;
    }
}
