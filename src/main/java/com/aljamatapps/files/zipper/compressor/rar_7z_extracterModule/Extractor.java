/*
 * Chooses a reader from the archive's lowercased file name: .7z goes through commons-compress,
 * .rar through junrar, and every other name is read as zip. Each entry becomes a file under
 * destination at its stored relative path, and folders are made as needed. write copies one entry
 * and leaves its source stream open.
 */
package com.aljamatapps.files.zipper.compressor.rar_7z_extracterModule;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a .zip, .7z or .rar archive into a folder, keeping the entries' folders.
 */
public class Extractor {

    public static void extract(File archive, File destination) throws IOException {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String name = archive.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".7z")) {
            try (SevenZFile sevenZ = SevenZFile.builder().setFile(archive).get()) {
                SevenZArchiveEntry entry;
                while ((entry = sevenZ.getNextEntry()) != null) {
                    File target = new File(destination, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        write(sevenZ.getInputStream(entry), target);
                    }
                }
            }
        } else if (name.endsWith(".rar")) {
            try (Archive rar = new Archive(archive)) {
                for (FileHeader header : rar) {
                    // Stored names may use backslashes; turning them into slashes makes each part
                    // a folder under destination.
                    File target = new File(destination, header.getFileName().replace('\\', '/'));
                    if (header.isDirectory()) {
                        target.mkdirs();
                    } else {
                        target.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(target)) {
                            rar.extractFile(header, out);
                        }
                    }
                }
            } catch (RarException e) {
                // Wrapping means every format fails with the same IOException for the caller.
                throw new IOException(e);
            }
        } else {
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(destination, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                    } else {
                        // The ZipInputStream itself is passed. Its reads stop at the end of the
                        // current entry, and getNextEntry then moves on to the next one.
                        write(zip, target);
                    }
                }
            }
        }
    }

    /** Copies the entry's bytes into target; the stream is left open for the next entry. */
    private static void write(InputStream in, File target) throws IOException {
        // Parents are made here because an entry such as x/a.txt can arrive with no folder entry
        // before it; this also creates destination itself.
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the entry, and that ends the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
    }
}
