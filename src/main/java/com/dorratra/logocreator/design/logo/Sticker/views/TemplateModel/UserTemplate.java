/*
 * Holds a logo design as plain data for Gson: one background, a list of sticker layers and a list
 * of text layers. Each layer is a static nested class whose fields map one to one onto JSON keys
 * through @SerializedName. Gson fills the public fields directly when reading and reads them
 * directly when writing, so the setters and getters only repeat that assignment and check nothing.
 * The classes share no state and need no call order; a caller builds or parses a UserTemplate and
 * then walks background, stickers and texts itself.
 */
package com.dorratra.logocreator.design.logo.Sticker.views.TemplateModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserTemplate {
    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }

    /**
     * Null when the JSON has no "background" key or it is null, so callers must check it before
     * dereferencing.
     */
    @Expose
    @SerializedName("background")
    public Background background;

    /**
     * A missing "stickers" key leaves this null rather than an empty list, because Gson only
     * assigns keys present in the input and nothing here initializes the list. Declaring the
     * concrete ArrayList type lets Gson create that class directly.
     */
    @Expose
    @SerializedName("stickers")
    public ArrayList<Sticker> stickers;
    /**
     * Same null-when-absent rule as stickers; the list keeps the order the JSON array had.
     */
    @Expose
    @SerializedName("texts")
    public ArrayList<Text> texts;
    /**
     * Declared static, so Gson can construct it without an enclosing UserTemplate instance; the
     * same holds for Text and Sticker.
     */
    public static class Background{
        @Expose
        @SerializedName("bg_color")
        public String bgColor;

        @Expose
        @SerializedName("bg_name")
        public String bgName;
        @Expose
        @SerializedName("category")
        public String category;
        /**
         * A primitive int, so an absent "device_type" key reads back as 0 and cannot be told apart
         * from an explicit 0, unlike the boxed id below, which stays null.
         */
        @Expose
        @SerializedName("device_type")
        public int deviceType;
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("thumbnail")
        public String thumbnail;

        /**
         * Background is the only nested class here with getters; Text and Sticker have setters
         * only, so their values are read through the public fields.
         */
        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getBgName() {
            return bgName;
        }

        public void setBgName(String bgName) {
            this.bgName = bgName;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

    }

    /**
     * Primitive and boxed types are mixed, which decides the value for an absent key: the float
     * and int fields (arcStartAngle, arcSweepAngle, curveHeight, gradientPosition,
     * textScaleMatrix) become 0, while every Integer, Float, Boolean and String field becomes
     * null. For example, a JSON object holding only "text" yields isBold null, not false, and
     * curveHeight 0.
     */
    public static class Text   {
        @Expose
        @SerializedName("arc_start_angle")
        public float arcStartAngle;
        @Expose
        @SerializedName("arc_sweep_angle")
        public float arcSweepAngle;
        @Expose
        @SerializedName("color")
        public String color;
        @Expose
        @SerializedName("curve_height")
        public float curveHeight;
        @Expose
        @SerializedName("font_category")
        public String font_category;
        @Expose
        @SerializedName("font_name")
        public String font_name;
        @Expose
        @SerializedName("font_size")
        public Integer font_size;
        @Expose
        @SerializedName("gradient_position")
        public int gradientPosition;
        @Expose
        @SerializedName("id")
        public Integer id;
        /**
         * The Boolean flags are boxed, so code that unboxes them, such as if (isArcText), throws
         * NullPointerException when the key was absent.
         */
        @Expose
        @SerializedName("is_arc_text")
        public Boolean isArcText;
        @Expose
        @SerializedName("is_bold")
        public Boolean isBold;
        @Expose
        @SerializedName("is_italic")
        public Boolean isItalic;
        @Expose
        @SerializedName("layout_x")
        public Integer layout_x;
        @Expose
        @SerializedName("layout_y")
        public Integer layout_y;
        @Expose
        @SerializedName("letter_spacing")
        public Float letter_spacing;
        @Expose
        @SerializedName("line_spacing")
        public Integer line_spacing;
        @Expose
        @SerializedName("opacity")
        public Integer opacity;
        @Expose
        @SerializedName("shadow_color")
        public Integer shadowColor;
        @Expose
        @SerializedName("shadow_radius")
        public Integer shadowRadius;
        @Expose
        @SerializedName("strikethrough")
        public Boolean strikethrough;
        /**
         * The key is "templateId" in camelCase, unlike the snake_case keys around it; JSON keys
         * are case-sensitive, so the producer must write it exactly so or the field stays null.
         */
        @Expose
        @SerializedName("templateId")
        public Integer templateId;
        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("text_angle")
        public Float textAngle;
        @Expose
        @SerializedName("text_scale_matrix")
        public float textScaleMatrix;

        @Expose
        @SerializedName("underLine")
        public Boolean underLine;

        /**
         * Each setter only assigns its field; no range or null check is made, so a null passed to
         * setArcText or setBold is stored as is.
         */
        public void setArcStartAngle(float arcStartAngle) {
            this.arcStartAngle = arcStartAngle;
        }

        public void setArcSweepAngle(float arcSweepAngle) {
            this.arcSweepAngle = arcSweepAngle;
        }

        public void setArcText(Boolean arcText) {
            isArcText = arcText;
        }

        public void setBold(Boolean bold) {
            isBold = bold;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCurveHeight(float curveHeight) {
            this.curveHeight = curveHeight;
        }

        public void setFont_category(String font_category) {
            this.font_category = font_category;
        }

        public void setFont_name(String font_name) {
            this.font_name = font_name;
        }

        public void setFont_size(Integer font_size) {
            this.font_size = font_size;
        }

        public void setGradientPosition(int gradientPosition) {
            this.gradientPosition = gradientPosition;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setItalic(Boolean italic) {
            isItalic = italic;
        }

        public void setLayout_x(Integer layout_x) {
            this.layout_x = layout_x;
        }

        public void setLayout_y(Integer layout_y) {
            this.layout_y = layout_y;
        }

        public void setLetter_spacing(Float letter_spacing) {
            this.letter_spacing = letter_spacing;
        }

        public void setLine_spacing(Integer line_spacing) {
            this.line_spacing = line_spacing;
        }

        public void setOpacity(Integer opacity) {
            this.opacity = opacity;
        }

        public void setShadowColor(Integer shadowColor) {
            this.shadowColor = shadowColor;
        }

        public void setShadowRadius(Integer shadowRadius) {
            this.shadowRadius = shadowRadius;
        }

        public void setStrikethrough(Boolean strikethrough) {
            this.strikethrough = strikethrough;
        }

        public void setTemplateId(Integer templateId) {
            this.templateId = templateId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextAngle(Float textAngle) {
            this.textAngle = textAngle;
        }

        public void setTextScaleMatrix(float textScaleMatrix) {
            this.textScaleMatrix = textScaleMatrix;
        }

        public void setUnderLine(Boolean underLine) {
            this.underLine = underLine;
        }
    }

    /**
     * As in Text, the positions layout_x and layout_y are Integer and so null when absent, while
     * drawableAngle and drawableScaleMatrix are primitive floats that default to 0.
     */
    public static class Sticker{
        @Expose
        @SerializedName("bg_color")
        public String bgColor;
        @Expose
        @SerializedName("drawable_angle")
        public float drawableAngle;
        @Expose
        @SerializedName("drawable_opacity")
        public Integer drawableOpacity;
        @Expose
        @SerializedName("drawable_scale_matrix")
        public float drawableScaleMatrix;
        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("layout_x")
        public Integer layout_x;
        @Expose
        @SerializedName("layout_y")
        public Integer layout_y;
        @Expose
        @SerializedName("shape_gradient_position")
        public Integer shapeGradientPosition;
        @Expose
        @SerializedName("stickerName")
        public String stickerName;
        /**
         * The height key is "sticker_H" with a capital H and the width key "sticker_w" is
         * lowercase; each must match the JSON exactly or its field stays null.
         */
        @Expose
        @SerializedName("sticker_H")
        public Float sticker_H;
        @Expose
        @SerializedName("sticker_w")
        public Float sticker_w;
        @Expose
        @SerializedName("templateId")
        public Integer templateId;

        /**
         * As in Text, these setters only assign and there are no getters, so readers use the
         * public fields.
         */
        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setDrawableAngle(float drawableAngle) {
            this.drawableAngle = drawableAngle;
        }

        public void setDrawableOpacity(Integer drawableOpacity) {
            this.drawableOpacity = drawableOpacity;
        }

        public void setDrawableScaleMatrix(float drawableScaleMatrix) {
            this.drawableScaleMatrix = drawableScaleMatrix;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLayout_x(Integer layout_x) {
            this.layout_x = layout_x;
        }

        public void setLayout_y(Integer layout_y) {
            this.layout_y = layout_y;
        }

        public void setShapeGradientPosition(Integer shapeGradientPosition) {
            this.shapeGradientPosition = shapeGradientPosition;
        }

        public void setStickerName(String stickerName) {
            this.stickerName = stickerName;
        }

        public void setSticker_H(Float sticker_H) {
            this.sticker_H = sticker_H;
        }

        public void setSticker_w(Float sticker_w) {
            this.sticker_w = sticker_w;
        }

        public void setTemplateId(Integer templateId) {
            this.templateId = templateId;
        }

    }

}
