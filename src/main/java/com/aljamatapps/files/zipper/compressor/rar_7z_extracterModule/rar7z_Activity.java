/*
 * MainActivity under its own class name; tests start it with ".rar" extras.
 */
package com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule;

import com.aljamatapps.files.zipper.compressor.activity.MainActivity;

public class rar7z_Activity extends MainActivity {
}
