// Stand-in for Material MaterialButton: a Button whose icon is its start compound drawable.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the drawable as the icon before the text. */
    public final void setIconResource(int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /** Tints the icon. */
    public final void setIconTint(ColorStateList tint) {
        setCompoundDrawableTintList(tint);
    }
}
