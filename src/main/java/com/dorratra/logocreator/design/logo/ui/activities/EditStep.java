/*
 * Records one edit applied to a Sticker: the kind of change (location, rotation, scale or delete),
 * the position, angle and scale values, and a timestamp. Every field is public and mutable, so
 * reading a field directly and calling its getter give the same value.
 */
package com.dorratra.logocreator.design.logo.ui.activities;

import sticker.Sticker;

public class EditStep {
    public float angle;
    public float posX;
    public float posY;
    public float scale;
    public Sticker target;
    public long timestamp;
    public EditType type;

    public float getAngle() {
        return this.angle;
    }

    public EditType getType() {
        return this.type;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public float getScale() {
        return this.scale;
    }

    public Sticker getTarget() {
        return this.target;
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public EditStep(Sticker sticker, float posX, float posY, long timestamp, float angle, float scale, EditType type) {
        this.posX = posX;
        this.target = sticker;
        this.posY = posY;
        this.timestamp = timestamp;
        this.angle = angle;
        this.scale = scale;
        this.type = type;
    }

    /**
     * Leaves target null, so a step built this way points at no Sticker until the field is
     * assigned.
     */
    public EditStep(float posX, float posY, long timestamp, float angle, float scale, EditType type) {
        this.posX = posX;
        this.posY = posY;
        this.timestamp = timestamp;
        this.angle = angle;
        this.scale = scale;
        this.type = type;
    }

    public enum EditType {
        LOCATION,
        ROTATION,
        SCALE,
        DELETE;

        /**
         * Builds a new array on each call, in declaration order, so a caller can change it without
         * affecting other callers.
         */
        public static EditType[] all() {
            return new EditType[]{LOCATION, ROTATION, SCALE, DELETE};
        }
    }
}
