/*
 * Immutable result of the body-weight calculation, filled by Gson in BMIActivity from the
 * response's "result" object. Field names must match the JSON keys for Gson to fill them. Only
 * idealWeight, levelMsg and bmi are read elsewhere in these files.
 */
package com.norrotia.calculator;

import kotlin.jvm.internal.Intrinsics;

public final class BMI {
    private final float bmi;
    private final String danger;
    private final float idealWeight;
    private final int level;
    private final String levelMsg;
    private final String normalBMI;
    private final String normalWeight;

    /**
     * Gson can build an instance without running this constructor, so these null checks apply only
     * to direct calls.
     */
    public BMI(float idealWeight, String normalWeight, int level, String levelMsg, String danger, float bmi,
            String normalBMI) {
        Intrinsics.checkNotNullParameter(normalWeight, "normalWeight");
        Intrinsics.checkNotNullParameter(levelMsg, "levelMsg");
        Intrinsics.checkNotNullParameter(danger, "danger");
        Intrinsics.checkNotNullParameter(normalBMI, "normalBMI");
        this.idealWeight = idealWeight;
        this.normalWeight = normalWeight;
        this.level = level;
        this.levelMsg = levelMsg;
        this.danger = danger;
        this.bmi = bmi;
        this.normalBMI = normalBMI;
    }

    public final float getBmi() {
        return this.bmi;
    }

    public final String getDanger() {
        return this.danger;
    }

    public final float getIdealWeight() {
        return this.idealWeight;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getLevelMsg() {
        return this.levelMsg;
    }

    public final String getNormalBMI() {
        return this.normalBMI;
    }

    public final String getNormalWeight() {
        return this.normalWeight;
    }
}
