package config;

/**
 * Where and how a camera capture is saved: the file name (kept as given, or prefixed with the time), the
 * folder (empty: MediaStore), the file type and MIME type, and the path or content URI of the result.
 */
public final class PictureConfig {
    public String outputName = "";
    public boolean keepName;
    public String outputDirectory = "";
    public int fileType = 1;
    public String outputPath = "";
    public String mimeType = "image/jpeg";
}
