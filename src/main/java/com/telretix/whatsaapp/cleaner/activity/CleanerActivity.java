/*
 * Runs the main screen of a storage cleaner. Once storage permission is held, a background task
 * scans fixed folders under external storage, adds file counts and kilobyte totals per category to
 * MediaRepository's static fields, and publishes sorted item lists there. When the scan ends, the
 * category labels are refreshed and local File lists are filled. A tap on a category row goes
 * through one shared interstitial whose listener is swapped per category, or straight to the
 * follow-up step when no ad is loaded. A long press asks for confirmation before passing the
 * category's type name to CategoryClearListener, and back shows a rating dialog until RatingPrefs
 * reports a change.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telretix.whatsaapp.cleaner.R;

import app.model.VideoItem;
import app.model.WallPaperItem;
import app.startup.StartupHelper;
import app.util.Folders;
import app.util.MediaRepository;
import app.util.MessageDialog;
import app.util.RatingPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click and long-click listener for every category row; onClick and onLongClick
 * both dispatch on the view id.
 */
public class CleanerActivity extends Activity implements View.OnClickListener, View.OnLongClickListener {

    TextView audioSizeText;
    TextView profileSizeText;
    TextView imageSizeText;
    TextView documentSizeText;
    TextView voiceSizeText;
    TextView videoSizeText;
    TextView wallpaperSizeText;
    TextView databaseSizeText;
    /**
     * Absolute folder paths built in onCreate from the external storage root plus a Folders
     * suffix. Most categories have a received path and a sent path. They stay empty strings until
     * onCreate assigns them, so the scan must not start before that point.
     */
    private String imagesPath = "";
    private String imagesSentPath = "";
    private String databasePath = "";
    private String videoPath = "";
    private String videoSentPath = "";
    private String audioPath = "";
    private String audioSentPath = "";
    private String voicePath = "";
    private String mediaPath = "";
    private String profilePath = "";
    private String wallpaperPath = "";
    private String gifPath = "";
    private String gifSentPath = "";
    private String documentPath = "";
    private String documentSentPath = "";
    private LinearLayout rootLayout;
    /**
     * Per-scan item lists. Each scan method replaces its field with a new list, and a scan called
     * with replace true hands that same list object to MediaRepository.
     */
    private ArrayList<WallPaperItem> profileItems, databaseItems, documentItems, imageItems;
    private ArrayList<WallPaperItem> audioItems, voiceItems, wallpaperItems;
    private ArrayList<VideoItem> videoItems, gifItems;
    /**
     * File views of the scanned items. They are created empty in onCreate and filled only by
     * fillFileLists; nothing in this activity clears them.
     */
    List<File> wallpaperFiles, imageFiles, profileFiles, audioFiles, voiceFiles,
            videoFiles, databaseFiles;
    List<File> documentFiles;
    TextView gifSizeText;
    List<File> gifFiles;
    private RelativeLayout audioLayout;
    private RelativeLayout videoLayout;
    private RelativeLayout imageLayout;
    private RelativeLayout profileLayout;
    private RelativeLayout voiceLayout;
    private RelativeLayout wallpaperLayout;
    private RelativeLayout databaseLayout;
    private RelativeLayout gifLayout;
    private RelativeLayout documentLayout;
    /**
     * Reused for every navigation; each open...Screen method assigns a fresh Intent before
     * starting it.
     */
    private Intent launchIntent;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    /**
     * Read by onBackPressed to decide whether back leaves the screen or shows the rating dialog.
     */
    RatingPrefs rateManager;
    AlertDialog rateDialog;

    /**
     * Wraps each scanned path in a File. Every category is read from MediaRepository except
     * databases, which come from this activity's databaseItems because scanDatabaseFiles never
     * publishes a list to MediaRepository. The method appends without clearing, so a second run
     * would repeat every entry. It must run after doInBackground has filled the lists;
     * onPostExecute is where that is ensured.
     */
    private void fillFileLists() {

        for ( int i = 0; i < MediaRepository.imageList.size(); i++) {
            File file = new File( MediaRepository.imageList.get(i).getPath());
            imageFiles.add(file);
        }
        for (int i = 0; i < MediaRepository.profilePhotoList.size(); i++) {
            File file = new File(MediaRepository.profilePhotoList.get(i).getPath());
            profileFiles.add(file);
        }
        for (int i = 0; i < MediaRepository.voiceNoteList.size(); i++) {
            File file = new File(MediaRepository.voiceNoteList.get(i).getPath());
            voiceFiles.add(file);
        }
        for (int i = 0; i < MediaRepository.audioList.size(); i++) {
            File file = new File(MediaRepository.audioList.get(i).getPath());
            audioFiles.add(file);
        }
        for (int i = 0; i < MediaRepository.videoList.size(); i++) {
            File file = new File( MediaRepository.videoList.get(i).getPath());
            videoFiles.add(file);
        }
        for (int i = 0; i < MediaRepository.wallPaperList.size(); i++) {
            File file = new File( MediaRepository.wallPaperList.get(i).getPath());
            wallpaperFiles.add(file);
        }
        for (int i = 0; i < databaseItems.size(); i++) {
            File file = new File( databaseItems.get(i).getPath());
            databaseFiles.add(file);
        }

        for (int i = 0; i < MediaRepository.gifList.size(); i++) {
            File file = new File( MediaRepository.gifList.get(i).getPath());
            gifFiles.add(file);
        }
        for (int i = 0; i < MediaRepository.documentList.size(); i++) {
            File file = new File( MediaRepository.documentList.get(i).getPath());
            documentFiles.add(file);
        }

    }

    /**
     * Starts the scan only when storage access is already held. Otherwise checkStoragePermission
     * has just issued a request, and onRequestPermissionsResult calls back here after a grant,
     * when the check then passes and the task starts.
     */
    private void startScanIfPermitted() {
        if (checkStoragePermission() == false) {
            return;
        }
        new ScanFilesTask().execute();
    }

    /**
     * Below Android 6.0 the install-time grant is enough, so the method returns true. From 6.0 on
     * it returns true only if the permission is granted. Otherwise both branches send the same
     * request with code 1000, which onRequestPermissionsResult matches, and false tells the caller
     * to wait for that result.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.e("checkSelfPermission", "true");
            return true;
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.e("Permission Rationale", "yes");
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        } else {
            Log.e("should Show Permission", "Yes");
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
        return false;
    }

    /**
     * Each open...Screen method starts its target and then finishes this activity, so this screen
     * is not kept on the back stack. overridePendingTransition comes after finish so the custom
     * animations replace the default transition. Audio and voice notes share AudioActivity and
     * differ only in the AUDIO extra.
     */
    final void openAudioScreen() {
        launchIntent = new Intent(CleanerActivity.this, AudioActivity.class);
        launchIntent.putExtra("AUDIO", "audio");
        startActivity(launchIntent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Used as the database row's follow-up step after its ad, or in place of it. A positive
     * databaseCount leads to the confirmation dialog with type Database; a zero count only shows a
     * message.
     */
    final void showDatabaseDialog() {
        if (MediaRepository.databaseCount > 0) {
            showConfirmDeleteDialog("Database", this.getString(R.string.message_database_type));
        } else {
            MessageDialog.showMessageDialog(this, getString(R.string.message_no_database));
        }
    }

    final void openDocumentScreen() {
        launchIntent = new Intent(this, DocumentActivity.class);
        startActivity(launchIntent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    final void openGifScreen() {
        launchIntent = new Intent(CleanerActivity.this, GifActivity.class);
        startActivity(launchIntent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Images and profile photos share ImagesActivity. The IMAGES extra, images here and
     * profileimages in openProfileScreen, selects which set it shows.
     */
    final void openImagesScreen() {
        launchIntent = new Intent(CleanerActivity.this, ImagesActivity.class);
        launchIntent.putExtra("IMAGES", "images");
        startActivity(launchIntent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    final void openProfileScreen() {
        launchIntent = new Intent(CleanerActivity.this, ImagesActivity.class);
        launchIntent.putExtra("IMAGES", "profileimages");
        startActivity(launchIntent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    final void openVideoScreen() {
        launchIntent = new Intent(CleanerActivity.this, VideoActivity.class);
        startActivity(launchIntent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    final void openVoiceScreen() {
        launchIntent = new Intent(CleanerActivity.this, AudioActivity.class);
        launchIntent.putExtra("AUDIO", "ic_voice");
        startActivity(launchIntent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    final void openWallpaperScreen() {
        launchIntent = new Intent(CleanerActivity.this, WallPaperActivity.class);
        startActivity(launchIntent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Must run after setContentView, because adView is looked up in the inflated layout.
     */
    private void initBannerAd() {
        adRequest = new AdRequest.Builder().build();
        adView = findViewById(R.id.adView_1);

        adView.loadAd(adRequest);
    }

    /**
     * A single interstitial serves every category row, and this activity requests it only here,
     * from onCreate. The request carries a test device id set on the builder.
     */
    private void initInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_Interstitial_id));

        AdRequest.Builder request = new AdRequest.Builder();
        request.addTestDevice("A1C9A331D0CB3546BCA9AC62A70943BC");


        AdRequest interstitialRequest = request.build();
        interstitialAd.loadAd(interstitialRequest);
    }

    /**
     * Every show...Ad method installs its own category's listener on the shared interstitial
     * before showing it, because the listener decides which step follows the ad. If no ad has
     * loaded yet, that step runs at once instead.
     */
    private void showAudioAd() {
        interstitialAd.setAdListener(new AudioAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openAudioScreen();
        }
    }

    /**
     * For the database row the step after the ad is a dialog, not a new screen.
     */
    private void showDatabaseAd() {
        interstitialAd.setAdListener(new DatabaseAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            showDatabaseDialog();
        }
    }


    private void showDocumentAd() {
        interstitialAd.setAdListener(new DocumentAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openDocumentScreen();
        }
    }
    private void showGifAd() {
        interstitialAd.setAdListener(new GifAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openGifScreen();
        }
    }

    private void showImagesAd() {
        interstitialAd.setAdListener(new ImagesAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openImagesScreen();
        }
    }

    private void showProfileAd() {
        interstitialAd.setAdListener(new ProfileAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openProfileScreen();
        }
    }

    private void showVideoAd() {
        interstitialAd.setAdListener(new VideoAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openVideoScreen();
        }
    }

    private void showVoiceAd() {
        interstitialAd.setAdListener(new VoiceAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openVoiceScreen();
        }
    }

    private void showWallpaperAd() {
        interstitialAd.setAdListener(new WallPaperAdListener(this));
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openWallpaperScreen();
        }
    }

    /**
     * First fills all nine labels in the MB format, with each total divided by 1024, then lets the
     * checks below overwrite the small ones. For example, a total of 3072 shows 3 in the MB format
     * and keeps it. A total of 500 first shows 0 in the MB format, and the KB check then replaces
     * that with 500. Counts and totals come from MediaRepository, so this must follow the scan.
     */
    public void updateSizeLabels() {

        audioSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.audioCount, MediaRepository.audioBytes / 1024));
        imageSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.imageCount, MediaRepository.imageBytes / 1024));
        profileSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.profileCount, MediaRepository.profileBytes / 1024));
        videoSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.videoCount, MediaRepository.videoBytes / 1024));
        voiceSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.voiceCount, MediaRepository.voiceBytes / 1024));
        wallpaperSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.wallpaperCount, MediaRepository.wallpaperBytes / 1024));
        databaseSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.databaseCount, MediaRepository.databaseBytes / 1024));
        gifSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.gifCount, MediaRepository.gifBytes / 1024));
        documentSizeText.setText(getString(R.string.message_file_size_mb, MediaRepository.documentCount, MediaRepository.documentBytes / 1024));

        // Sizes are kept in KB; below 1024 KB the KB format replaces the MB one
        if (MediaRepository.audioBytes < 1024)
            audioSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.audioCount, MediaRepository.audioBytes));

        if (MediaRepository.videoBytes < 1024)
            videoSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.videoCount, MediaRepository.videoBytes));

        if (MediaRepository.imageBytes < 1024)
            imageSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.imageCount, MediaRepository.imageBytes));

        if (MediaRepository.profileBytes < 1024)
            profileSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.profileCount, MediaRepository.profileBytes));

        if (MediaRepository.voiceBytes < 1024)
            voiceSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.voiceCount, MediaRepository.voiceBytes));

        if (MediaRepository.wallpaperBytes < 1024)
            wallpaperSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.wallpaperCount, MediaRepository.wallpaperBytes));

        if (MediaRepository.databaseBytes < 1024)
            databaseSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.databaseCount, MediaRepository.databaseBytes));

        if (MediaRepository.gifBytes < 1024)
            gifSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.gifCount, MediaRepository.gifBytes));

        if (MediaRepository.documentBytes < 1024)
            documentSizeText.setText(getString(R.string.message_file_size_kb, MediaRepository.documentCount, MediaRepository.documentBytes));
    }

    /**
     * Lists the files that DatabaseFileFilter accepts directly in the databases folder. For each
     * file it records path, size in KB and modification time, and adds to the database totals.
     * Sizes are file.length() / 1024 in long arithmetic, so a 1500-byte file counts as 1 and a
     * file under 1024 bytes adds 0. A missing folder lists as null, which leaves an empty list and
     * the totals unchanged. The list stays in databaseItems and is neither sorted nor published.
     */
    public void scanDatabaseFiles(String path) {
        File databasesDir = new File(path);
        File[] fileObjectList = databasesDir.listFiles(new DatabaseFileFilter(this));
        databaseItems = new ArrayList<WallPaperItem>();
        if (fileObjectList != null && fileObjectList.length > 0) {
            for (File file : fileObjectList) {
                WallPaperItem item = new WallPaperItem();
                item.setPath(file.getAbsolutePath());
                item.setSize(file.length() / 1024);
                item.setTimestamp(file.lastModified());
                databaseItems.add(item);
                MediaRepository.databaseBytes += file.length() / 1024;
                MediaRepository.databaseCount++;
            }
        }
    }

    /**
     * The type string reaches CategoryClearListener unchanged, so the exact names chosen in
     * onLongClick and showDatabaseDialog are what it receives. The message is inserted into the
     * confirmation text.
     */
    public void showConfirmDeleteDialog(final String type, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder
                .setMessage(getString(R.string.message_confirm_delete, message))
                .setPositiveButton(R.string.title_button_yes,
                        new CategoryClearListener(this, type))
                .setNegativeButton(getString(R.string.title_button_cancel),
                        new NoOpDialogListener(this));
        alertDialogBuilder.create().show();
    }

    /**
     * With replace, MediaRepository.documentList becomes this new list object. Otherwise the items
     * are appended and the combined list is sorted again, using WallPaperItem's own ordering.
     */
    public void scanDocumentFiles(String path, boolean replace) {
        // Only direct children that pass DocumentFileFilter are read. When the folder is missing,
        // the listing is null and an empty list is still published or appended below.
        File documentDir = new File(path);
        File[] fileObjectList = documentDir.listFiles(new DocumentFileFilter(this));
        documentItems = new ArrayList<WallPaperItem>();
        if (fileObjectList != null && fileObjectList.length > 0) {
            for (File file : fileObjectList) {
                WallPaperItem item = new WallPaperItem();
               item.setTitle(file.getName());
                item.setPath(file.getAbsolutePath());
               item.setSize(file.length() / 1024);
               item.setTimestamp(file.lastModified());
               MediaRepository.documentBytes += file.length() / 1024;
                documentItems.add(item);
               MediaRepository.documentCount++;
            }
        }
        // The append branch depends on a replace call earlier in the same scan. doInBackground
        // always scans the received folder with true before the sent folder with false.
        if (replace)
           MediaRepository.documentList = documentItems;
        else
           MediaRepository.documentList.addAll(documentItems);
        Log.e("getDocumentFile","size "+MediaRepository.documentList.size());
        Collections.sort(MediaRepository.documentList);

    }

    /**
     * Order matters here. The layout is set before any view lookup, the File lists exist before a
     * scan can reach fillFileLists, and every path is assigned before startScanIfPermitted. On
     * older releases, or when permission is already held, the scan task starts right there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        initInterstitialAd();

        wallpaperFiles = new ArrayList<>();
        imageFiles = new ArrayList<>();
        videoFiles = new ArrayList<>();
        audioFiles = new ArrayList<>();
        gifFiles = new ArrayList<>();
        voiceFiles = new ArrayList<>();
        profileFiles = new ArrayList<>();
        databaseFiles = new ArrayList<>();
        documentFiles = new ArrayList<>();
        documentItems = new ArrayList<>();
        rateManager = new RatingPrefs(CleanerActivity.this);


        rootLayout = findViewById(R.id.ln_parent);
        audioSizeText = findViewById(R.id.textview_audio_size);
        profileSizeText = findViewById(R.id.textview_profile_size);
        imageSizeText = findViewById(R.id.textview_image_size);
        voiceSizeText = findViewById(R.id.textview_voice_size);
        videoSizeText = findViewById(R.id.textview_video_size);
        wallpaperSizeText = findViewById(R.id.textview_wallpaper_size);
        databaseSizeText = findViewById(R.id.textview_database);
        gifSizeText = findViewById(R.id.textview_gif_size);
        documentSizeText = findViewById(R.id.textview_document_size);

        audioLayout = findViewById(R.id.layout_audio);
        profileLayout = findViewById(R.id.layout_profile);
        imageLayout = findViewById(R.id.layout_images);
        voiceLayout = findViewById(R.id.layout_voice);
        videoLayout = findViewById(R.id.layout_video);
        wallpaperLayout = findViewById(R.id.layout_wallpaper);
        databaseLayout = findViewById(R.id.layout_database);
        gifLayout = findViewById(R.id.layout_gif);
        documentLayout = findViewById(R.id.layout_document);

        databaseLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        voiceLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        wallpaperLayout.setOnClickListener(this);
        gifLayout.setOnClickListener(this);
        documentLayout.setOnClickListener(this);

        audioLayout.setOnLongClickListener(this);
        profileLayout.setOnLongClickListener(this);
        imageLayout.setOnLongClickListener(this);
        voiceLayout.setOnLongClickListener(this);
        videoLayout.setOnLongClickListener(this);
        wallpaperLayout.setOnLongClickListener(this);
        gifLayout.setOnLongClickListener(this);
        documentLayout.setOnLongClickListener(this);

        // Each path is the external storage root plus a Folders suffix. Received and sent folders
        // are separate paths that the scan merges into one list per category.
        databasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.databasesDir;
        wallpaperPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.wallPaperDir;
        imagesSentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.sentImagesDir;
        imagesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.imagesDir;
        voicePath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.voiceNotesDir;
        audioPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.audioDir;
        audioSentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.sentAudioDir;
        videoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.videoDir;
        videoSentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.sentVideoDir;
        profilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.profilePhotosDir;
        gifPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.animatedGifsDir;
        gifSentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.sentAnimatedGifsDir;
        documentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.documentsDir;
        documentSentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + Folders.sentDocumentsDir;

        startScanIfPermitted();
        initBannerAd();

        // The helper is constructed with this activity before its static initialize call runs.
        new StartupHelper(this);
        StartupHelper.initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Eight rows register long clicks; the database row registers only a click listener and
     * reaches its dialog through showDatabaseDialog. A row with a zero count shows a plain message
     * instead of the confirmation dialog. The counts are read at the moment of the press, so
     * before the scan finishes they are whatever MediaRepository holds.
     */
    @Override
    public boolean onLongClick(View v) {

        String message = "";
        String type = "";
        boolean hasFiles = false;
        switch (v.getId()) {
            case R.id.layout_audio:

                if (MediaRepository.audioCount > 0) {
                    message = getString(R.string.message_audio_type);
                    type = "Audio Files";
                    hasFiles = true;
                } else
                    message = getString(R.string.message_no_audio);

                break;
            case R.id.layout_document:

                if (MediaRepository.documentCount > 0) {
                    message = getString(R.string.message_document_type);
                    type = "Documents";
                    hasFiles = true;
                } else
                    message = getString(R.string.message_no_document);

                break;
            case R.id.layout_gif:
                if (MediaRepository.gifCount > 0) {
                    message = getString(R.string.message_gif_type);
                    type = "Gif Files";
                    hasFiles = true;
                } else
                    message = getString(R.string.message_no_gif);
                break;
            case R.id.layout_images:
                if (MediaRepository.imageCount > 0) {
                    message = getString(R.string.message_image_type);
                    type = "Image Files";
                    hasFiles = true;
                } else
                    message = getString(R.string.message_no_image);
                break;

            case R.id.layout_profile:
                if (MediaRepository.profileCount > 0) {
                    message = getString(R.string.message_profile_type);
                    type = "Profile Pictures";
                    hasFiles = true;
                } else
                    message = getString(R.string.message_no_profile);
                break;
            case R.id.layout_video:
                if (MediaRepository.videoCount > 0) {
                    message = getString(R.string.message_video_type);
                    type = "Video Files";
                    hasFiles = true;
                } else
                    message = getString(R.string.message_no_video);
                break;
            case R.id.layout_voice:
                if (MediaRepository.voiceCount > 0) {
                    message = getString(R.string.message_voice_type);
                    type = "Voice Notes";
                    hasFiles = true;
                } else
                    message = getString(R.string.message_no_voice);
                break;
            case R.id.layout_wallpaper:
                if (MediaRepository.wallpaperCount > 0) {
                    message = getString(R.string.message_wallpaper_type);
                    type = "Wallpapers";
                    hasFiles = true;
                } else
                    message = getString(R.string.message_no_wallpaper);
                break;
            // Ids that are not listed have no message, so the method returns before any dialog.
            default:
                return false;
        }
        if (hasFiles) {
            showConfirmDeleteDialog(type, message);
        } else {
            MessageDialog.showMessageDialog(CleanerActivity.this, message);
        }
        // The method returns false on every path that shows a dialog.
        return false;
    }

    /**
     * Code 1000 matches the request in checkStoragePermission. A single granted result restarts
     * the scan path. Any other result finishes the activity, including a denial and an empty array
     * from an interrupted request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 1000) {
            Log.e("on Permissions Result", "if");
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("on Permissions Result", "granted");
                startScanIfPermitted();
            } else {
                finish();
            }
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through one of its three buttons. Later,
     * needs work and love each go to their own listener.
     */
    public void showRateDialog() {

        rateDialog = new AlertDialog.Builder(this).create();
        rateDialog.setCancelable(false);
        rateDialog.setTitle(getString(R.string.title_rate_app));
        rateDialog.setMessage(getString(R.string.message_rate_app));
        rateDialog.setButton(AlertDialog.BUTTON_POSITIVE,getString(R.string.title_button_later), new DismissAndFinishListener(this));
        rateDialog.setButton(AlertDialog.BUTTON_NEGATIVE,getString(R.string.title_button_need_work), new EmailFeedbackListener(this));
        rateDialog.setButton(AlertDialog.BUTTON_NEUTRAL,getString(R.string.title_button_love), new RateLoveListener(this));
        rateDialog.show();
    }

    /**
     * Always replaces MediaRepository.wallPaperList with the new list after sorting it, so
     * wallpapers have no sent-folder merge. scanProfileFiles follows the same pattern with
     * ImageFileFilter and profilePhotoList.
     */
    public void scanWallpaperFiles(String path) {
        File wallpaperDir = new File(path);
        File[] fileObjectList = wallpaperDir.listFiles(new PictureFileFilter(this));
        wallpaperItems = new ArrayList<WallPaperItem>();

        if (fileObjectList != null && fileObjectList.length > 0) {
            for (File file : fileObjectList) {
                WallPaperItem item = new WallPaperItem();
                item.setPath(file.getAbsolutePath());
                item.setSize(file.length() / 1024);
                item.setTimestamp(file.lastModified());

                MediaRepository.wallpaperBytes += file.length() / 1024;
                wallpaperItems.add(item);
                MediaRepository.wallpaperCount++;
            }
        }

        Collections.sort(wallpaperItems);
        MediaRepository.wallPaperList = wallpaperItems;
    }

    /**
     * The replace or append rule is the same as in scanDocumentFiles, applied to gifList.
     * Each file also gets a MICRO_KIND thumbnail decoded from the video itself, which is why this
     * runs only inside the background task.
     */
    public void scanGifFiles(String path, boolean replace) {
        File gifDir = new File(path);
        // Files here pass through VideoFileFilter, the same filter the video scan uses.
        File[] fileObjectList = gifDir.listFiles(new VideoFileFilter(this));
        gifItems = new ArrayList<VideoItem>();
        if (fileObjectList != null && fileObjectList.length > 0) {
            for (File file : fileObjectList) {
                VideoItem item = new VideoItem();
                item.setPath(file.getAbsolutePath());
                item.setSize(file.length() / 1024);
                item.setTimestamp(file.lastModified());
                // createVideoThumbnail decodes a frame from each file and returns null when none
                // can be extracted; the item is kept either way.
                item.setThumbnail(ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND));
                MediaRepository.gifBytes += file.length() / 1024;
                MediaRepository.gifCount++;
                gifItems.add(item);
            }

            Log.e("mListGif", "" + gifItems.size());
        } else {
            Log.e("file image not found", "file not found");
        }
        if (replace)
           MediaRepository.gifList = gifItems;
        else
          MediaRepository.gifList.addAll(gifItems);
        Collections.sort(MediaRepository.gifList);
    }

    /**
     * Like the wallpaper scan, this one always publishes a fresh sorted list. An empty or missing
     * folder therefore leaves profilePhotoList empty.
     */
    public void scanProfileFiles(String path) {
        File profileDir = new File(path);
        File[] fileObjectList = profileDir.listFiles(new ImageFileFilter(this));
        profileItems = new ArrayList<>();
        if (fileObjectList != null && fileObjectList.length > 0) {
            for (File file : fileObjectList) {
                WallPaperItem item = new WallPaperItem();
                item.setPath(file.getAbsolutePath());
                item.setSize(file.length() / 1024);
                item.setTimestamp(file.lastModified());
                MediaRepository.profileBytes += file.length() / 1024;
                profileItems.add(item);
                MediaRepository.profileCount++;
            }
        }
        Collections.sort(profileItems);
       MediaRepository.profilePhotoList = profileItems;
    }

    /**
     * Applies the same replace or append rule as the document scan to videoList. Each file also
     * gets a MICRO_KIND thumbnail decoded from its contents, which is one reason every scan runs
     * inside ScanFilesTask.
     */
    public void scanVideoFiles(String path, boolean replace) {
        File videoDir = new File(path);
        File[] fileObjectList = videoDir.listFiles(new VideoFileFilter(this));
        videoItems = new ArrayList<>();
        if (fileObjectList != null && fileObjectList.length > 0) {
            for (File file : fileObjectList) {
                VideoItem item = new VideoItem();
                item.setPath(file.getAbsolutePath());
                item.setSize(file.length() / 1024);
                item.setTimestamp(file.lastModified());
                MediaRepository.videoBytes += file.length() / 1024;
                item.setThumbnail(ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), MediaStore.Video.Thumbnails.MICRO_KIND));
                videoItems.add(item);

                MediaRepository.videoCount++;
            }
        }
        if (replace)
          MediaRepository.videoList = videoItems;
        else
          MediaRepository.videoList.addAll(videoItems);
        Collections.sort(MediaRepository.videoList);
    }

    /**
     * The same replace or append rule applies to MediaRepository.audioList, and the whole
     * list is sorted again afterwards.
     */
    public void scanAudioFiles(String path, boolean replace) {
        File audioDir = new File(path);
        // Only files accepted by AudioMp3FileFilter are counted; others in the folder add nothing
        // to the totals.
        File[] fileObjectList = audioDir.listFiles(new AudioMp3FileFilter(this));
        audioItems = new ArrayList<>();
        if (fileObjectList != null && fileObjectList.length > 0) {
            for (File file : fileObjectList) {
                WallPaperItem item = new WallPaperItem();
                item.setTitle(file.getName());
                item.setPath(file.getAbsolutePath());
                item.setSize(file.length() / 1024);
                item.setTimestamp(file.lastModified());
                MediaRepository.audioBytes += file.length() / 1024;
                MediaRepository.audioCount++;
                audioItems.add(item);
            }
        }
        if (replace)
           MediaRepository.audioList = audioItems;
        else
           MediaRepository.audioList.addAll(audioItems);
        Collections.sort(MediaRepository.audioList);
    }

    /**
     * The same replace or append rule applies to MediaRepository.imageList, and the whole list
     * is sorted again afterwards.
     */
    public void scanImageFiles(String path, boolean replace) {
        File chatImagesDir = new File(path);
        // Only files accepted by PhotoFileFilter are read, and only from the folder itself, not
        // its subfolders.
        File[] fileObjectList = chatImagesDir.listFiles(new PhotoFileFilter(this));
        imageItems = new ArrayList<>();
        if (fileObjectList != null && fileObjectList.length > 0) {
            for (File file : fileObjectList) {
                WallPaperItem item = new WallPaperItem();
                item.setTitle(file.getName());
                item.setPath(file.getAbsolutePath());
                item.setSize(file.length() / 1024);
                item.setTimestamp(file.lastModified());
                MediaRepository.imageBytes += file.length() / 1024;
                MediaRepository.imageCount++;
                imageItems.add(item);
            }
            Log.e("mListImages", "" + imageItems.size());
        } else {
            Log.e("file image not found", "file not found");
        }
        // An empty folder still reaches this point. A replace call with no files then publishes an
        // empty list, and the following sent-folder call appends to it.
        if (replace)
           MediaRepository.imageList = imageItems;
        else
           MediaRepository.imageList.addAll(imageItems);
        Collections.sort(MediaRepository.imageList);

    }

    /**
     * Walks exactly one level of subfolders and collects the accepted files in each. A child that
     * is a plain file lists as null and is skipped, so files placed directly in the voice folder
     * are never counted. doInBackground calls this only with replace true.
     */
    public void scanVoiceFiles(String path, boolean replace) {

        AudioFileFilter audioFileFilter = new AudioFileFilter(this);
        voiceItems = new ArrayList<>();
        File voiceNotesDir = new File(path);
        if (voiceNotesDir.exists() == true) {
            // Voice notes are kept in subfolders of the voice notes directory
            File[] monthsFolders = voiceNotesDir.listFiles();
            // When the voice folder is missing or cannot be listed, voiceNoteList is not
            // reassigned at all and keeps whatever it held before the scan, unlike the other
            // scans.
            if (monthsFolders != null) {
                for (File folder : monthsFolders) {
                    File[] fileObjectList = folder.listFiles(audioFileFilter);
                    if (fileObjectList != null && fileObjectList.length > 0) {
                        for (File file : fileObjectList) {
                            WallPaperItem item = new WallPaperItem();
                            item.setTitle(file.getName());
                            item.setPath(file.getAbsolutePath());
                            item.setSize(file.length() / 1024);
                            item.setTimestamp(file.lastModified());

                            MediaRepository.voiceBytes += file.length() / 1024;
                            voiceItems.add(item);
                            MediaRepository.voiceCount++;
                        }
                    }
                }
                if (replace)
                  MediaRepository.voiceNoteList = voiceItems;
                else
                  MediaRepository.voiceNoteList.addAll(voiceItems);
                Collections.sort(MediaRepository.voiceNoteList);
            }
        }
    }

    /**
     * Until RatingPrefs reports a rating change, back opens the rating dialog instead of leaving,
     * and the dialog's buttons decide what follows.
     */
    @Override
    public void onBackPressed() {

        if(rateManager.isRatingChanged() == false) {
            showRateDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every row, including the database row, goes through its show...Ad method; ids that are not
     * listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_audio:
               showAudioAd();
                break;
            case R.id.layout_document:
              showDocumentAd();
                break;
            case R.id.layout_gif:
               showGifAd();
                break;
            case R.id.layout_images:
                showImagesAd();
                break;
            case R.id.layout_profile:
               showProfileAd();
                break;
            case R.id.layout_video:
                showVideoAd();
                break;
            case R.id.layout_voice:
               showVoiceAd();
                break;
            case R.id.layout_wallpaper:
                showWallpaperAd();
                break;
            case R.id.layout_database:
                showDatabaseAd();
                break;
        }
    }

    /**
     * Runs the whole scan off the main thread. onPreExecute, on the main thread, shows a spinner
     * and calls MediaRepository.clearLists before any folder is read. doInBackground fills the
     * repository, and onPostExecute, back on the main thread, refreshes labels and File lists and
     * then dismisses the spinner.
     */
    public class ScanFilesTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        @Override
        protected Void doInBackground(Void... params) {
            // Within each category the received folder is scanned with replace true before the
            // sent folder with false. If they were swapped, the sent items would be appended to
            // the previous list, and the replace call would then discard them.
            scanVideoFiles(videoPath, true);
            scanVideoFiles(videoSentPath, false);

            scanImageFiles(imagesPath, true);
            scanImageFiles(imagesSentPath, false);

            // Voice notes, profile photos, wallpapers and databases each have a single folder.
            scanVoiceFiles(voicePath, true);

            scanAudioFiles(audioPath, true);
            scanAudioFiles(audioSentPath, false);

            scanProfileFiles(profilePath);

            scanWallpaperFiles(wallpaperPath);

            scanDatabaseFiles(databasePath);

            scanGifFiles(gifPath, true);
            scanGifFiles(gifSentPath, false);

            scanDocumentFiles(documentPath,true);
            scanDocumentFiles(documentSentPath,false);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Both calls only read what doInBackground produced, so they must come after it.
            // fillFileLists also needs databaseItems, which exists only once scanDatabaseFiles has
            // run.
            updateSizeLabels();
            fillFileLists();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Closes the spinner when the task is cancelled, since onPostExecute does not run in
            // that case.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner has an empty title and message and is indeterminate. With both cancel
            // flags off the user cannot close it, so only onPostExecute or onCancelled dismisses
            // it.
            progressDialog = ProgressDialog.show(CleanerActivity.this, "", "",true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // Runs on the main thread before doInBackground starts, so every scan begins from the
            // state clearLists leaves in MediaRepository.
            MediaRepository.clearLists();
        }
    }

}
