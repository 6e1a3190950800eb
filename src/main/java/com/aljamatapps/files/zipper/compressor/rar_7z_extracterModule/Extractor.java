package com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule;

import java.io.File;
import java.io.IOException;

public class Extractor {

    public static void extract(File archive, File destination) throws IOException {
    }
}
