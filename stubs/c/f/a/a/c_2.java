// Stand-in for an unidentified dialog library that the app names c.f.a.a.c_2: a dialog showing a
// title and a message with one button. Arguments that the callers leave null are accepted and unused.
package c.f.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.f.a.b.a_2;

public class c_2 {

    public final Dialog a;
    public final Button d;
    public a_2 h;

    public c_2(Activity activity, String title, String message, String x, String y,
               boolean cancelable, boolean z) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(20);
        layout.addView(titleView);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        layout.addView(messageView);
        d = new Button(activity);
        d.setOnClickListener(v -> {
            if (h != null) {
                h.a(this);
            }
        });
        layout.addView(d);
        a = new Dialog(activity);
        a.setContentView(layout);
        a.setCancelable(cancelable);
    }

    public void a() {
        a.show();
    }
}
