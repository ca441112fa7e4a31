/*
 * Holds relative folder paths for each media category, plus a database file suffix, as public
 * mutable statics. Every path begins with a slash so it can be appended straight to a root
 * directory, and each Sent folder sits inside its category's folder.
 */
package app.util;

public class Folders {
    public static String wallPaperDir = "/WhatsApp/Media/WallPaper";
    public static String profilePhotosDir = "/WhatsApp/WhatsApp Profile Photos";
    public static String animatedGifsDir = "/WhatsApp/Media/WhatsApp Animated Gifs";
    public static String sentAnimatedGifsDir = "/WhatsApp/Media/WhatsApp Animated Gifs/Sent";
    public static String documentsDir = "/WhatsApp/Media/WhatsApp Documents";
    public static String sentDocumentsDir = "/WhatsApp/Media/WhatsApp Documents/Sent";
    public static String databasesDir = "/WhatsApp/Databases";
    /**
     * Unlike the paths, this is a bare suffix with no slash or dot.
     */
    public static String cryptSuffix = "crypt12";
    public static String sentImagesDir = "/WhatsApp/Media/WhatsApp Images/Sent";
    public static String imagesDir = "/WhatsApp/Media/WhatsApp Images";
    public static String voiceNotesDir = "/WhatsApp/Media/WhatsApp Voice Notes";
    public static String audioDir = "/WhatsApp/Media/WhatsApp Audio";
    public static String sentAudioDir = "/WhatsApp/Media/WhatsApp Audio/Sent";
    public static String videoDir = "/WhatsApp/Media/WhatsApp Video";
    public static String sentVideoDir = "/WhatsApp/Media/WhatsApp Video/Sent";
}
