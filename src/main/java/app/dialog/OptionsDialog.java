package app.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

public class OptionsDialog {

    public TextView titleView;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;

    public OptionsDialog(Activity activity) {
    }

    public void setTitleColor(int color) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setFirstButtonColor(int color) {
    }

    public void setSecondButtonColor(int color) {
    }

    public void tintBackground(Drawable drawable, int color) {
    }

    public void show() {
    }

    public void dismiss() {
    }
}
