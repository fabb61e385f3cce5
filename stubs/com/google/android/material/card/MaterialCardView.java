// Stand-in for Material's MaterialCardView: a FrameLayout drawn as a rounded card with a stroke.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();
    private ColorStateList strokeColor = ColorStateList.valueOf(Color.TRANSPARENT);
    private int strokeWidth;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No XML card attributes are read here, so corner radius, colour and stroke start at these
        // fixed values. The library takes them from attrs and the theme.
        card.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        card.setColor(Color.WHITE);
        setBackground(card);
    }

    public void setStrokeColor(int color) {
        setStrokeColor(ColorStateList.valueOf(color));
    }

    public void setStrokeColor(ColorStateList color) {
        strokeColor = color;
        card.setStroke(strokeWidth, color);
    }

    public ColorStateList getStrokeColorStateList() {
        return strokeColor;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        card.setStroke(width, strokeColor);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }
}
