/*
 * Builds a dialog in code with no window title: a vertical LinearLayout holding a title and three
 * buttons, each created hidden. Callers fill in and reveal the views they need through the public
 * fields, then color them with the setters. The button setters tint each button's own background
 * drawable through tintBackground.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title and three buttons, all hidden until shown by the caller. It is not
 * cancelable: one of the buttons closes it.
 */
public class OptionsDialog extends Dialog {

    public LinearLayout layout;
    public TextView titleView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;

    public OptionsDialog(Activity activity) {
        super(activity);
        // requestWindowFeature must run before setContentView, which is why it comes first; the
        // platform rejects it once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches then leave the dialog open, so each button's listener
        // has to call dismiss.
        setCancelable(false);
        layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        firstButton = new Button(activity);
        secondButton = new Button(activity);
        thirdButton = new Button(activity);
        // Added in this order, so the title always sits above the first, second and third buttons,
        // whichever of them are made visible.
        for (TextView view : new TextView[]{titleView, firstButton, secondButton, thirdButton}) {
            view.setVisibility(TextView.GONE);
            layout.addView(view);
        }
        setContentView(layout);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        layout.setBackgroundColor(color);
    }

    public void setFirstButtonColor(int color) {
        tintBackground(firstButton.getBackground(), color);
    }

    public void setSecondButtonColor(int color) {
        tintBackground(secondButton.getBackground(), color);
    }

    /** Tints drawable (mutated first, so other views sharing its state keep their color). */
    public void tintBackground(Drawable drawable, int color) {
        drawable.mutate().setTint(color);
    }
}
