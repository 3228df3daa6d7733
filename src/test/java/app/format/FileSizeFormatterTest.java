package app.format;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** Sizes of files the player uploads, in whole KB (rounded up) below a megabyte and MB with two decimals above. */
public class FileSizeFormatterTest {

    @Test
    public void smallFilesInKbLargeFilesInMb() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("2 KB", FileSizeFormatterKt.formatFileSize(2048));
            assertEquals("1 KB", FileSizeFormatterKt.formatFileSize(23));
            assertEquals("1.50 MB", FileSizeFormatterKt.formatFileSize(1_572_864));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
