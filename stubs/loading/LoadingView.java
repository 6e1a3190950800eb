// Stand-in for an unidentified loading-indicator view library: a spinning ProgressBar whose a()
// hides it.
package loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        setVisibility(View.GONE);
    }
}
