package b.s.u;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class f_2 {

    public static void s(Context context, File file) throws IOException {
    }
}
