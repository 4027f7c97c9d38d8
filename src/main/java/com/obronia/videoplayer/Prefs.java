/*
 * Keeps the video player's settings and per-video playback memory, both in memory and on disk. The
 * constructor sets defaults, then overlays values from the default SharedPreferences and five
 * LinkedHashMaps read from Java-serialized private files. Most update methods set a public field
 * and write its preference key at once, while map updates rewrite that map's whole file. Lookups
 * keyed by URI string fall back, for content URIs, to matching by trail path, starting from the
 * last-inserted key. While persistentMode is false, several updates change only memory, and the
 * playback position lives in a single field.
 */
package com.obronia.videoplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Prefs {

    /**
     * These strings name the SharedPreferences entries; changing one makes values already stored
     * under the old name invisible to the loaders below.
     */
    private static final String PREF_KEY_MEDIA_URI = "mediaUri";
    private static final String PREF_KEY_MEDIA_TYPE = "mediaType";
    private static final String PREF_KEY_BRIGHTNESS = "brightness";
    private static final String PREF_KEY_FIRST_RUN = "firstRun";
    private static final String PREF_KEY_SUBTITLE_URI = "subtitleUri";
    private static final String PREF_KEY_AUDIO_TRACK_ID = "audioTrackId";
    private static final String PREF_KEY_SUBTITLE_TRACK_ID = "subtitleTrackId";
    private static final String PREF_KEY_RESIZE_MODE = "resizeMode";
    private static final String PREF_KEY_HTTP_USER_AGENT = "httpUserAgent";
    private static final String PREF_KEY_ORIENTATION = "orientation";
    private static final String PREF_KEY_SCALE = "scale";
    private static final String PREF_KEY_SCALE_X = "scaleX";
    private static final String PREF_KEY_SCALE_Y = "scaleY";
    private static final String PREF_KEY_SCOPE_URI = "scopeUri";
    private static final String PREF_KEY_ASK_SCOPE = "askScope";
    private static final String PREF_KEY_SPEED = "speed";
    private static final String PREF_KEY_FOLDERS = "foldersList";
    private static final String PREF_KEY_FOLDER_VIDEO= "folderVideoList";
    private static final String PREF_KEY_LAUNCH_FRAGMENT = "launchScreen";
    private static final String PREF_KEY_LAST_OPENED_FRAGMENT = "lastOpenedFragment";
    private static final String PREF_KEY_ONLY_VIDEO_SORT_BY = "onlyVideoSortBy";
    private static final String PREF_KEY_ONLY_VIDEO_SORT_ORDER = "onlyVideoSortOrder";
    private static final String PREF_KEY_DECODER_MODE = "decoderMode";
    private static final String PREF_KEY_APP_THEME = "appTheme";
    private static final String PREF_KEY_DYNAMIC_COLORS = "dynamicColors";
    private static final String PREF_KEY_VIEW_AS_LAYOUT = "viewAsLayout";
    private static final String PREF_KEY_EQUALIZER_ENABLE = "equalizerEnable";
    private static final String PREF_KEY_EQUALIZER_PRESET = "equalizerPreset";
    private static final String PREF_KEY_PRESET_REVERB = "presetReverb";
    private static final String PREF_KEY_VIRTUALIZER_STRENGTH = "virtualizerStrength";
    private static final String PREF_KEY_BASS_BOOST_STRENGTH = "bassboostStrength";
    private static final String PREF_KEY_TUNNELING = "tunneling";
    private static final String PREF_KEY_SKIP_SILENCE = "skipSilence";
    private static final String PREF_KEY_REPEAT_TOGGLE = "repeatToggle";
    private static final String PREF_KEY_AUTO_PIP = "autoPIP";
    private static final String PREF_KEY_NETWORK_STREAM_URL = "networkStreamURL";
    private static final String PREF_KEY_NETWORK_STREAM_LICENSE_URL = "networkLicenseURL";
    private static final String PREF_KEY_VIDEO_DATA = "videoData";
    private static final String PREF_KEY_VOLUME_GESTURE = "gestureVolume";
    private static final String PREF_KEY_BRIGHTNESS_GESTURE = "gestureBrightness";
    private static final String PREF_KEY_SEEK_GESTURE = "gestureSeek";
    private static final String PREF_KEY_PINCH_GESTURE = "gesturePinch";
    private static final String PREF_KEY_BACKGROUND_PLAY = "backgroundPlayback";
    private static final String PREF_KEY_ASK_FOR_RESUME = "askForResume";
    private static final String PREF_KEY_FORCE_RESUME_PLAYBACK = "forceResumePlayback";
    private static final String PREF_KEY_SEEK_TO_NEXT_IF_ERROR = "seekToNextIfError";
    private static final String PREF_KEY_SLEEP_TIMER_HOURS = "sleepHours";
    private static final String PREF_KEY_SLEEP_TIMER_MINUTES = "sleepMinutes";
    private static final String PREF_KEY_TRACK_SELECTOR = "trackSelector";
    private static final String PREF_KEY_FRAMERATE_MATCHING = "frameRateMatching";


    /**
     * The default preferences file, the same one initDefaults writes, so defaults written there
     * are seen by loadSavedPreferences.
     */
    final SharedPreferences mSharedPreferences;
    /**
     * Used to open the private map files and to resolve string resources that form some preference
     * keys and values.
     */
    final Context mContext;
    /**
     * Maps URI string to the Uri itself; isPlayedFile checks only whether a key is present.
     */
    private LinkedHashMap playedFiles;
    /**
     * Maps URI string to a boxed long position; insertion order lets the trimming loops drop the
     * oldest keys first.
     */
    private LinkedHashMap positions;
    /**
     * Maps video URI string to the single subtitle URI string stored by
     * updateAvailableSubtitleTracks.
     */
    private LinkedHashMap availableSubtitleTracks;
    /**
     * Maps URI string to the chosen audio track id string; "#none" and null ids are never stored
     * here.
     */
    private LinkedHashMap selectedAudioTracks;
    /**
     * Maps URI string to the chosen subtitle track id string, which may be null.
     */
    private LinkedHashMap selectedSubtitleTracks;
    public Uri mediaUri;
    public String mediaType;
    public int brightness;
    public boolean firstRun;
    public Uri subtitleUri;
    public String audioTrackId;
    public String subtitleTrackId;

    public int resizeMode = 0;
    /**
     * Field initializers run before the constructor body, so this default is in place when
     * loadSavedPreferences passes it as the fallback.
     */
    public String httpUserAgent = Utils.getDefaultUserAgentString();
    /**
     * loadSavedPreferences always replaces this value with values()[stored index, or 1], so this
     * initializer only matters before that call.
     */
    public Utils.Orientation orientation = Utils.Orientation.VIDEO;
    public float scale = 1F;
    public float scaleX = 1F;
    public float scaleY = 1F;
    public Uri scopeUri;
    public boolean askScope = true;
    public float speed = 1F;
    /**
     * Gson JSON of the folder list, used by getFolderList as the fallback when the preference key
     * is absent.
     */
    public String folderListData;
    public String folderVideoListData;
    public String launchFragment;
    public String lastOpenedFragment;
    public String sortByOnlyVideo;
    public String sortOrderOnlyVideo;
    public int decoderMode = 1;
    public int appTheme;
    public boolean dynamicColors;
    public int viewAsLayout;
    public boolean equalizerEnabled;
    public short equalizerPreset;
    public short virtualizerStrength;
    public short bassBoostStrength;
    public short presetReverb;
    public boolean tunneling;
    public boolean skipSilence;
    public boolean repeatToggle;
    public boolean autoPiP;
    public String networkStreamUrl;
    public String networkStreamLicenseUrl;
    /**
     * A JSON object string keyed by media URI string, read by getProgress and getRootOfProgress.
     */
    public String videoData;
    public boolean isVolumeGestureEnabled;
    public boolean isBrightnessGestureEnabled;
    public boolean isSeekGestureEnabled;
    public boolean isPinchGestureEnabled;
    public boolean isBackgroundPlaybackEnabled;
    public boolean askForResume;
    public boolean forceResumePlayback;
    public boolean seekToNextIfError;
    public int sleepHours;
    public int sleepMinutes;
    public Uri audioTrackUri;
    /**
     * Holds the last string set read or written for subtitles; each entry has the form
     * "id;label;mimeTypes;uri".
     */
    public Set<String> subtitleSet;
    /**
     * Same "id;label;mimeTypes;uri" entry format as subtitleSet, but for extra audio tracks.
     */
    public Set<String> audioTrackSet;
    public String trackSelector;
    public boolean frameRateMatching;
    /**
     * When false, positions, played files, track choices and media and subtitle updates are kept
     * out of storage.
     */
    public boolean persistentMode;
    /**
     * Position returned by getPosition while not persistent; -1 until updatePosition records one.
     */
    public long nonPersitentPosition;

    /**
     * Defaults are assigned before any load because each preference read passes the current field
     * as its fallback, so a missing key keeps the default. The five map loads are independent of
     * each other, and each falls back to an empty map on failure.
     */
    public Prefs(final Context context) {
        mContext = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        persistentMode = true;
        nonPersitentPosition = -1;
        autoPiP = true;
        isVolumeGestureEnabled = true;
        isBrightnessGestureEnabled = true;
        isSeekGestureEnabled = true;
        isPinchGestureEnabled = true;
        isBackgroundPlaybackEnabled = false;
        askForResume = false;
        forceResumePlayback = true;
        seekToNextIfError = false;
        sleepHours = 0;
        sleepMinutes = 0;
        audioTrackId = "4";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Set default app theme to follow system settings on android 10 or up.
            appTheme = -1;
        } else {
            appTheme = 1;
        }
        // This is the same expression initDefaults stores, so the field agrees with the stored
        // default when the key is still missing: true only on a TV box below Android R.
        frameRateMatching = Utils.isTvBox(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R;

        launchFragment = "foldersFragment";
        viewAsLayout = 0;
        sortByOnlyVideo = MediaStore.Video.VideoColumns.DATE_MODIFIED;
        sortOrderOnlyVideo = "desc";
        dynamicColors = false;
        networkStreamUrl = "";
        networkStreamLicenseUrl = "";
        brightness = -1;
        firstRun = true;
        askScope = true;
        equalizerEnabled = false;
        equalizerPreset = 0;
        virtualizerStrength = 0;
        bassBoostStrength = 0;
        presetReverb = 0;
        tunneling = false;
        skipSilence = false;
        repeatToggle = false;
        // Must run after the defaults above, since it reads with those values as fallbacks and
        // then calls loadUserPreferences.
        loadSavedPreferences();
        loadPositions();
        loadSelectedAudioTracks();
        loadSelectedSubtitleTracks();
        loadPlayedFiles();
        loadAvailableSubtitleTracks();

    }

    /**
     * Writes the frame-rate-matching default only when the key is absent, so a value already saved
     * is never overwritten; commit writes it synchronously, before the method returns.
     */
    public static void initDefaults(final Context context) {
        //initialize any default here
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (!sharedPreferences.contains(PREF_KEY_FRAMERATE_MATCHING)) {
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(PREF_KEY_FRAMERATE_MATCHING, Utils.isTvBox(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R);
            editor.commit();
        }
    }

    /**
     * Any failure falls back to an empty map, whether the file is missing on first run, the stream
     * is corrupt, or the stored class is incompatible. Saved history is then lost apart from the
     * printed stack trace. The streams are closed either way.
     */
    private void loadAvailableSubtitleTracks() {
        try (FileInputStream fis = mContext.openFileInput("availableSubtitleTracks");
             ObjectInputStream is = new ObjectInputStream(fis)) {
            availableSubtitleTracks = (LinkedHashMap) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            availableSubtitleTracks = new LinkedHashMap(10);
        }
    }

    /**
     * Same fallback pattern as the other loaders. The raw cast is unchecked, so a file holding a
     * map with other key or value types loads here without error.
     */
    private void loadPlayedFiles() {
        try (FileInputStream fis = mContext.openFileInput("playedFiles");
             ObjectInputStream is = new ObjectInputStream(fis)) {
            playedFiles = (LinkedHashMap) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            playedFiles = new LinkedHashMap(10);
        }
    }

    /**
     * The values are later cast to long in getPosition, so a map whose values are not Long loads
     * here without complaint and fails only at that cast.
     */
    private void loadPositions() {
        try (FileInputStream fis = mContext.openFileInput("positions");
             ObjectInputStream is = new ObjectInputStream(fis)) {
            positions = (LinkedHashMap) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            positions = new LinkedHashMap(10);
        }
    }

    /**
     * The contains() checks leave a field at its current value when its key is absent, instead of
     * parsing the null fallback. Other keys read directly with the field as the default.
     */
    private void loadSavedPreferences() {

        if (mSharedPreferences.contains(PREF_KEY_MEDIA_URI)) {
            mediaUri = Uri.parse(mSharedPreferences.getString(PREF_KEY_MEDIA_URI, null));
        }

        if (mSharedPreferences.contains(PREF_KEY_MEDIA_TYPE)) {
            mediaType = mSharedPreferences.getString(PREF_KEY_MEDIA_TYPE, null);

        }

        brightness = mSharedPreferences.getInt(PREF_KEY_BRIGHTNESS, brightness);
        firstRun = mSharedPreferences.getBoolean(PREF_KEY_FIRST_RUN, firstRun);

        if (mSharedPreferences.contains(PREF_KEY_SUBTITLE_URI)) {
            subtitleUri = Uri.parse(mSharedPreferences.getString(PREF_KEY_SUBTITLE_URI, null));
        }

        if (mSharedPreferences.contains(PREF_KEY_AUDIO_TRACK_ID)) {
            audioTrackId = mSharedPreferences.getString(PREF_KEY_AUDIO_TRACK_ID, audioTrackId);
        }

        if (mSharedPreferences.contains(PREF_KEY_SUBTITLE_TRACK_ID)) {
            subtitleTrackId = mSharedPreferences.getString(PREF_KEY_SUBTITLE_TRACK_ID, subtitleTrackId);
        }

        if (mSharedPreferences.contains(PREF_KEY_RESIZE_MODE)) {
            resizeMode = mSharedPreferences.getInt(PREF_KEY_RESIZE_MODE, resizeMode);
        }

        httpUserAgent = mSharedPreferences.getString(PREF_KEY_HTTP_USER_AGENT, httpUserAgent);
        // The stored int is used directly as an index into values(); a stored value outside that
        // range throws here and aborts the constructor. updateOrientation writes orientation.value
        // into this key.
        orientation = Utils.Orientation.values()[mSharedPreferences.getInt(PREF_KEY_ORIENTATION, 1)];
        scale = mSharedPreferences.getFloat(PREF_KEY_SCALE, scale);
        scaleX = mSharedPreferences.getFloat(PREF_KEY_SCALE_X, scaleX);
        scaleY = mSharedPreferences.getFloat(PREF_KEY_SCALE_Y, scaleY);
        if (mSharedPreferences.contains(PREF_KEY_SCOPE_URI)) {
            scopeUri = Uri.parse(mSharedPreferences.getString(PREF_KEY_SCOPE_URI, null));
        }
        askScope = mSharedPreferences.getBoolean(PREF_KEY_ASK_SCOPE, askScope);
        speed = mSharedPreferences.getFloat(PREF_KEY_SPEED, speed);
        folderListData = mSharedPreferences.getString(PREF_KEY_FOLDERS, folderListData);
        folderVideoListData = mSharedPreferences.getString(PREF_KEY_FOLDER_VIDEO, folderVideoListData);
        launchFragment = mSharedPreferences.getString(PREF_KEY_LAUNCH_FRAGMENT, launchFragment);
        lastOpenedFragment = mSharedPreferences.getString(PREF_KEY_LAST_OPENED_FRAGMENT, lastOpenedFragment);
        sortByOnlyVideo = mSharedPreferences.getString(PREF_KEY_ONLY_VIDEO_SORT_BY, sortByOnlyVideo);
        sortOrderOnlyVideo = mSharedPreferences.getString(PREF_KEY_ONLY_VIDEO_SORT_ORDER, sortOrderOnlyVideo);
        // Both numbers are stored as strings, matching updateDecoderMode. A non-numeric stored
        // string makes parseInt throw NumberFormatException from the constructor.
        decoderMode = Integer.parseInt(mSharedPreferences.getString(PREF_KEY_DECODER_MODE, String.valueOf(decoderMode)));
        appTheme = Integer.parseInt(mSharedPreferences.getString(PREF_KEY_APP_THEME, String.valueOf(appTheme)));
        dynamicColors = mSharedPreferences.getBoolean(PREF_KEY_DYNAMIC_COLORS, dynamicColors);
        viewAsLayout = mSharedPreferences.getInt(PREF_KEY_VIEW_AS_LAYOUT, viewAsLayout);
        equalizerEnabled = mSharedPreferences.getBoolean(PREF_KEY_EQUALIZER_ENABLE, equalizerEnabled);
        // Shorts are stored as ints and cast back, so a stored int outside the short range would
        // wrap.
        equalizerPreset = (short)mSharedPreferences.getInt(PREF_KEY_EQUALIZER_PRESET, equalizerPreset);
        presetReverb = (short)mSharedPreferences.getInt(PREF_KEY_PRESET_REVERB, presetReverb);
        virtualizerStrength = (short)mSharedPreferences.getInt(PREF_KEY_VIRTUALIZER_STRENGTH, virtualizerStrength);
        bassBoostStrength = (short)mSharedPreferences.getInt(PREF_KEY_BASS_BOOST_STRENGTH, bassBoostStrength);
        trackSelector = mSharedPreferences.getString(PREF_KEY_TRACK_SELECTOR, trackSelector);
        // Runs last, so the fields it reads also start from the defaults set in the constructor.
        loadUserPreferences();
    }

    /**
     * Loads the map that getSelectedAudioTrackPosition reads and updateAudioAndSubtitleTrack
     * fills, with an empty map on any failure.
     */
    private void loadSelectedAudioTracks() {
        try (FileInputStream fis = mContext.openFileInput("selectedAudioTracks");
             ObjectInputStream is = new ObjectInputStream(fis)) {
            selectedAudioTracks = (LinkedHashMap) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            selectedAudioTracks = new LinkedHashMap(10);
        }
    }

    private void loadSelectedSubtitleTracks() {
        try (FileInputStream fis = mContext.openFileInput("selectedSubtitleTracks");
             ObjectInputStream is = new ObjectInputStream(fis)) {
            selectedSubtitleTracks = (LinkedHashMap) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            selectedSubtitleTracks = new LinkedHashMap(10);
        }
    }

    /**
     * openFileOutput in MODE_PRIVATE replaces the file, so each call rewrites the whole map.
     * Failures are only printed, and the in-memory map keeps its change, so memory and disk can
     * differ until the next successful save.
     */
    private void saveAvailableSubtitleTracks() {
        try {
            FileOutputStream fos = mContext.openFileOutput("availableSubtitleTracks", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(availableSubtitleTracks);
            os.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the whole played-files map the same way; called after each put by the public
     * savePlayedFiles overload.
     */
    private void savePlayedFiles() {
        try {
            FileOutputStream fos = mContext.openFileOutput("playedFiles", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(playedFiles);
            os.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after both a store and a delete in updatePosition, so the file always follows the
     * latest in-memory state when the write succeeds.
     */
    private void savePositions() {
        try {
            FileOutputStream fos = mContext.openFileOutput("positions", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(positions);
            os.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the selected-audio map; called only when updateAudioAndSubtitleTrack actually
     * stored an id.
     */
    private void saveSelectedAudioTracks() {
        try {
            FileOutputStream fos = mContext.openFileOutput("selectedAudioTracks", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(selectedAudioTracks);
            os.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveSelectedSubtitleTracks() {
        try {
            FileOutputStream fos = mContext.openFileOutput("selectedSubtitleTracks", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(selectedSubtitleTracks);
            os.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry for the current mediaUri, whatever URI the caller is handling, and changes
     * memory only; the caller must call savePositions to persist the removal.
     */
    public void deletePosition() {
        if (positions.get(mediaUri.toString()) != null)
            positions.remove(mediaUri.toString());
    }
    /**
     * Tries the exact URI string first. For a content URI with no exact match, it compares trail
     * paths, so the same file reached through another content URI still finds its entry. Returns
     * null when nothing matches or the trail path is null or empty.
     */
    public String getAvailableSubtitleTracks(final Uri uri) {
        final Object res = availableSubtitleTracks.get(uri.toString());
        if (res != null) {
            return (String) res;
        }
        if ("content".equals(uri.getScheme())) {
            String trail = SubtitleUtils.getTrailPathFromUri(uri);
            if (trail == null || trail.length() < 1) {
                return null;
            }
            // Walks the key array from the end, so when several keys share the trail path, the
            // last inserted wins. For example, with keys [A, B] both matching, B's value is
            // returned.
            final Object[] keys = availableSubtitleTracks.keySet().toArray();
            for (int i = keys.length; i > 0; --i) {
                final String key = (String) keys[i - 1];
                final Uri u = Uri.parse(key);
                if ("content".equals(u.getScheme())) {
                    if (trail.equals(SubtitleUtils.getTrailPathFromUri(u))) {
                        return (String) availableSubtitleTracks.get(key);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the JSON from preferences, with the cached folderListData as the fallback. When both
     * are missing, Gson gets null and returns null rather than an empty list. The anonymous
     * TypeToken subclass carries the generic element type to Gson.
     */
    public ArrayList<Folder> getFolderList() {
        final Gson gson = new Gson();
        return gson.fromJson(mSharedPreferences.getString(PREF_KEY_FOLDERS, folderListData),
                new TypeToken<ArrayList<Folder>>() {
                }.getType());
    }

    /**
     * Same path as getFolderList, with Video elements and folderVideoListData as the fallback.
     */
    public ArrayList<Video> getFolderVideoList() {
        final Gson gson = new Gson();
        return gson.fromJson(mSharedPreferences.getString(PREF_KEY_FOLDER_VIDEO, folderVideoListData),
                new TypeToken<ArrayList<Video>>() {
                }.getType());
    }

    /**
     * Returns nonPersitentPosition while not persistent, which is -1 until a position is recorded.
     * Otherwise it uses the same exact-then-trail-path lookup as the subtitle lookups, with 0 when
     * nothing is known.
     */
    public long getPosition(final Uri uri) {
        if (!persistentMode)
            return nonPersitentPosition;
        final Object res = positions.get(uri.toString());
        if (res != null) {
            // The boxed Long from the map is unboxed here; a value of another type throws
            // ClassCastException.
            return (long) res;
        }
        if ("content".equals(uri.getScheme())) {
            final String trail = SubtitleUtils.getTrailPathFromUri(uri);
            if (trail == null || trail.length() < 1) {
                return 0;
            }
            final Object[] keys = positions.keySet().toArray();
            for (int i = keys.length; i > 0; --i) {
                final String key = (String) keys[i - 1];
                final Uri u = Uri.parse(key);
                if ("content".equals(u.getScheme())) {
                    if (trail.equals(SubtitleUtils.getTrailPathFromUri(u))) {
                        return (long) positions.get(key);
                    }
                }
            }
        }
        return 0;
    }

    public String getProgress(Uri uri) {
        try {
            // The JSON is re-read from preferences on every call, with the cached videoData, else
            // an empty object, as the fallback. Malformed JSON returns null.
            JSONObject jsonObject = new JSONObject(mSharedPreferences.getString(PREF_KEY_VIDEO_DATA, videoData != null ? videoData : "{}"));
            // The lookup needs the exact URI string; no trail-path matching is done for progress
            // data.
            if (jsonObject.has(uri.toString())) {
                return jsonObject.getString(uri.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Returns the whole progress object re-serialized by JSONObject, or null when the stored
     * string is not valid JSON.
     */
    public String getRootOfProgress() {
        try {
            JSONObject jsonObject = new JSONObject(mSharedPreferences.getString(PREF_KEY_VIDEO_DATA, videoData != null ? videoData : "{}"));
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The preference key is the video URI string followed by the AUDIOS_PREFS resource string. As
     * a side effect, it replaces audioTrackSet with the stored set, or with null. The list follows
     * the set's iteration order, not the order in which tracks were added.
     */
    public List<MediaSource> getSavedAudioTracks(Context context, final Uri uri) {
        List<MediaSource> mediaAudioList = new ArrayList<>();
        audioTrackSet = mSharedPreferences.getStringSet(uri + mContext.getString(R.string.AUDIOS_PREFS), null);

        if (audioTrackSet != null) {
            for (String audio : audioTrackSet) {
                // Each entry needs at least four ';'-separated columns. A label or URI that
                // contains ';' shifts the columns, and fewer than four columns throws
                // ArrayIndexOutOfBoundsException.
                String[] columns = audio.split(";");
                String id = columns[0];
                String label = columns[1];
                String mimeTypes = columns[2];
                Uri file = Uri.parse(columns[3]);

                // Each stored track becomes its own MediaSource; the mime column is read but not
                // passed here.
                mediaAudioList.add(new DefaultMediaSourceFactory(context)
                        .createMediaSource(new MediaItem.Builder()
                                .setMediaId(id)
                                .setMediaMetadata(new MediaMetadata.Builder()
                                        .setTitle(label)
                                        .build())
                                .setRequestMetadata(new MediaItem.RequestMetadata.Builder().setMediaUri(file).build())
                                .setUri(file)
                                .build()));
            }

        }
        return mediaAudioList;
    }

    /**
     * Same entry format and ordering as getSavedAudioTracks. Here, though, the key is the bare
     * video URI string, the one updateSubtitle(videoUri, …) writes, and subtitleSet is replaced as
     * a side effect.
     */
    public List<MediaItem.SubtitleConfiguration> getSavedSubtitles(Context context, final Uri uri) {
        List<MediaItem.SubtitleConfiguration> mediaItemSubtitleList = new ArrayList<>();
        subtitleSet = mSharedPreferences.getStringSet(uri.toString(), null);

        if (subtitleSet != null) {
            for (String subtitle : subtitleSet) {
                String[] columns = subtitle.split(";");
                String id = columns[0];
                String label = columns[1];
                String mimeTypes = columns[2];
                Uri file = Uri.parse(columns[3]);

                mediaItemSubtitleList.add(SubtitleUtils.buildSubtitle(context, id, file, label, mimeTypes, true));
            }

        }
        return mediaItemSubtitleList;
    }

    /**
     * Same exact-then-trail-path lookup as getAvailableSubtitleTracks, applied to the
     * selected-audio map; a null return means no stored choice.
     */
    public String getSelectedAudioTrackPosition(Uri uri) {
        final Object res = selectedAudioTracks.get(uri.toString());
        if (res != null) {
            return (String) res;
        }
        if ("content".equals(uri.getScheme())) {
            String trail = SubtitleUtils.getTrailPathFromUri(uri);
            if (trail == null || trail.length() < 1) {
                return null;
            }
            final Object[] keys = selectedAudioTracks.keySet().toArray();
            for (int i = keys.length; i > 0; --i) {
                final String key = (String) keys[i - 1];
                final Uri u = Uri.parse(key);
                if ("content".equals(u.getScheme())) {
                    if (trail.equals(SubtitleUtils.getTrailPathFromUri(u))) {
                        return (String) selectedAudioTracks.get(key);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the preference directly instead of the subtitleTrackId field, with "#none" when the
     * key is absent. updateSubtitle removes that key, so the "#none" default applies again
     * afterwards.
     */
    public String getSelectedSubtitleId() {
        return mSharedPreferences.getString(PREF_KEY_SUBTITLE_TRACK_ID, "#none");
    }

    /**
     * Same lookup as getSelectedAudioTrackPosition. A stored null id looks the same as a missing
     * entry, and for content URIs that lets the trail-path search continue.
     */
    public String getSelectedSubtitleTrackPosition(Uri uri) {
        final Object res = selectedSubtitleTracks.get(uri.toString());
        if (res != null) {
            return (String) res;
        }
        if ("content".equals(uri.getScheme())) {
            String trail = SubtitleUtils.getTrailPathFromUri(uri);
            if (trail == null || trail.length() < 1) {
                return null;
            }
            final Object[] keys = selectedSubtitleTracks.keySet().toArray();
            for (int i = keys.length; i > 0; --i) {
                final String key = (String) keys[i - 1];
                final Uri u = Uri.parse(key);
                if ("content".equals(u.getScheme())) {
                    if (trail.equals(SubtitleUtils.getTrailPathFromUri(u))) {
                        return (String) selectedSubtitleTracks.get(key);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks only whether a key exists; the stored Uri value is not used.
     */
    public boolean isPlayedFile(Uri uri) {
        return playedFiles.get(uri.toString()) != null;
    }

    /**
     * Public so these keys can be read again later; each current field value serves as the
     * default, so keys that are still missing leave fields unchanged.
     */
    public void loadUserPreferences() {
        autoPiP = mSharedPreferences.getBoolean(PREF_KEY_AUTO_PIP, autoPiP);
        tunneling = mSharedPreferences.getBoolean(PREF_KEY_TUNNELING, tunneling);
        skipSilence = mSharedPreferences.getBoolean(PREF_KEY_SKIP_SILENCE, skipSilence);
        frameRateMatching = mSharedPreferences.getBoolean(PREF_KEY_FRAMERATE_MATCHING, frameRateMatching);
        repeatToggle = mSharedPreferences.getBoolean(PREF_KEY_REPEAT_TOGGLE, repeatToggle);
        networkStreamUrl = mSharedPreferences.getString(PREF_KEY_NETWORK_STREAM_URL, networkStreamUrl);
        networkStreamLicenseUrl = mSharedPreferences.getString(PREF_KEY_NETWORK_STREAM_LICENSE_URL, networkStreamLicenseUrl);
        videoData = mSharedPreferences.getString(PREF_KEY_VIDEO_DATA, videoData);
        isVolumeGestureEnabled = mSharedPreferences.getBoolean(PREF_KEY_VOLUME_GESTURE, isVolumeGestureEnabled);
        isBrightnessGestureEnabled = mSharedPreferences.getBoolean(PREF_KEY_BRIGHTNESS_GESTURE, isBrightnessGestureEnabled);
        isSeekGestureEnabled = mSharedPreferences.getBoolean(PREF_KEY_SEEK_GESTURE, isSeekGestureEnabled);
        isPinchGestureEnabled = mSharedPreferences.getBoolean(PREF_KEY_PINCH_GESTURE, isPinchGestureEnabled);
        isBackgroundPlaybackEnabled = mSharedPreferences.getBoolean(PREF_KEY_BACKGROUND_PLAY, isBackgroundPlaybackEnabled);
        askForResume = mSharedPreferences.getBoolean(PREF_KEY_ASK_FOR_RESUME, askForResume);
        forceResumePlayback = mSharedPreferences.getBoolean(PREF_KEY_FORCE_RESUME_PLAYBACK, forceResumePlayback);
        seekToNextIfError = mSharedPreferences.getBoolean(PREF_KEY_SEEK_TO_NEXT_IF_ERROR, seekToNextIfError);
        sleepHours = mSharedPreferences.getInt(PREF_KEY_SLEEP_TIMER_HOURS, sleepHours);
        sleepMinutes = mSharedPreferences.getInt(PREF_KEY_SLEEP_TIMER_MINUTES, sleepMinutes);
    }

    /**
     * Uses commit, so the flag is on disk before the method returns.
     */
    public void markFirstRun() {
        firstRun = false;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(PREF_KEY_FIRST_RUN, firstRun);
        editor.commit();
    }

    /**
     * Like markFirstRun, it clears the field and commits the change synchronously.
     */
    public void markScopeAsked() {
        askScope = false;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(PREF_KEY_ASK_SCOPE, askScope);
        editor.commit();
    }

    /**
     * Does nothing while not persistent. Unlike positions and the track maps, this map has no size
     * cap applied.
     */
    public void savePlayedFiles(final Uri uri) {
        if (persistentMode) {
            playedFiles.put(uri.toString(), uri);
            savePlayedFiles();
        }
    }

    /**
     * Updates the field and the preference that getSelectedSubtitleId reads; a null subId makes
     * putString remove the key.
     */
    public void saveSelectedSubtitleId(String subId) {
        subtitleTrackId = subId;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_KEY_SUBTITLE_TRACK_ID, subId);
        editor.commit();
    }

    /**
     * Affects only later calls; data already stored stays as it is.
     */
    public void setPersistent(boolean state) {
        persistentMode = state;
    }

    /**
     * Both maps are trimmed before the put, so a map can end up one over the cap. For example, 101
     * entries drop to 100, and a new key makes 101 again. Trimming happens even while not
     * persistent, but is written only with the next save.
     */
    public void updateAudioAndSubtitleTrack(final Uri uri, final String audioTrackId, final String subtitleTrackId) {
        // keySet().toArray()[0] is the oldest inserted key, because LinkedHashMap keeps insertion
        // order; re-putting an existing key does not move it.
        while (selectedAudioTracks.size() > 100) {
            selectedAudioTracks.remove(selectedAudioTracks.keySet().toArray()[0]);
        }
        while (selectedSubtitleTracks.size() > 100) {
            selectedSubtitleTracks.remove(selectedSubtitleTracks.keySet().toArray()[0]);
        }
        if (persistentMode) {
            // Null and "#none" audio ids are skipped, so an earlier stored choice for this URI
            // stays in place.
            if (selectedAudioTracks != null && audioTrackId != null && !audioTrackId.equals("#none")) {
                selectedAudioTracks.put(uri.toString(), audioTrackId);
                saveSelectedAudioTracks();
            }
            // A null subtitle id is stored as well; the lookups then treat it as no choice.
            if (selectedSubtitleTracks != null){
                selectedSubtitleTracks.put(uri.toString(), subtitleTrackId);
                saveSelectedSubtitleTracks();
            }
        }
    }

    /**
     * Clears audioTrackId and records audioUri. A null audioUri adds nothing and, when persistent,
     * removes the whole stored set for this video. In memory, audioTrackSet still keeps the
     * earlier entries it copied.
     */
    public void updateAudioTrack(final Uri videoUri, final int id, final String label, final String mimeTypes, final Uri audioUri) {

        // Starts from a copy of the stored set for this video, or an empty one, and then appends
        // the new entry. The stored set itself must not be changed, or the change is not written.
        audioTrackSet = new HashSet<>(mSharedPreferences.getStringSet(videoUri + mContext.getString(R.string.AUDIOS_PREFS), new HashSet<>()));
        audioTrackUri = audioUri;
        audioTrackId = null;


        if (audioUri != null) audioTrackSet.add(id + ";" + label + ";" + mimeTypes + ";" + audioUri.toString());
        if (persistentMode) {

            final SharedPreferences.Editor editor = mSharedPreferences.edit();
            if (audioUri == null) {
                // The key must be built exactly as in getSavedAudioTracks, video URI string plus
                // the AUDIOS_PREFS resource, or the two would not meet.
                editor.remove(videoUri + mContext.getString(R.string.AUDIOS_PREFS));

            } else {
                editor.putStringSet(videoUri + mContext.getString(R.string.AUDIOS_PREFS), audioTrackSet);
            }
            editor.commit();
        }
    }

    /**
     * Only subUri[0] is kept; an empty array throws ArrayIndexOutOfBoundsException. A null
     * videoUri skips the store but still trims.
     */
    public void updateAvailableSubtitleTracks(final Uri videoUri, final String[] subUri) {
        while (availableSubtitleTracks.size() > 100) {
            availableSubtitleTracks.remove(availableSubtitleTracks.keySet().toArray()[0]);
        }
        if (persistentMode && videoUri != null) {
            availableSubtitleTracks.put(videoUri.toString(), subUri[0]);
            saveAvailableSubtitleTracks();
        }
    }

    /**
     * apply writes asynchronously, unlike the commit-based setters, so the value may not be on
     * disk when the method returns.
     */
    public void updateBassBoostStrength(short strength) {
        bassBoostStrength = strength;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_KEY_BASS_BOOST_STRENGTH, strength);
        editor.apply();
    }

    /**
     * Values below -1 are ignored without change; -1, the constructor default, is accepted and
     * stored.
     */
    public void updateBrightness(final int val) {
        if (val >= -1) {
            brightness = val;
            final SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putInt(PREF_KEY_BRIGHTNESS, brightness);
            editor.commit();
        }
    }

    /**
     * Stored as a string because loadSavedPreferences parses this key with Integer.parseInt.
     */
    public void updateDecoderMode(final int decoder) {
        this.decoderMode = decoder;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_KEY_DECODER_MODE, String.valueOf(decoder));
        editor.apply();
    }

    public void updateEqualizerEnabled(boolean enabled) {
        equalizerEnabled = enabled;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(PREF_KEY_EQUALIZER_ENABLE, enabled);
        editor.apply();
    }

    /**
     * Stored as an int, like the other audio-effect shorts, and cast back to short on load.
     */
    public void updateEqualizerPreset(short preset) {
        equalizerPreset = preset;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_KEY_EQUALIZER_PRESET, preset);
        editor.apply();
    }

    /**
     * The list is serialized with Gson and stored asynchronously; getFolderVideoList reads it back
     * from the same key.
     */
    public void updateFolderVideos(final ArrayList<Video> folderVideoList) {
        final Gson gson = new Gson();
        folderVideoListData = gson.toJson(folderVideoList);
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (folderVideoListData == null) {
            editor.remove(PREF_KEY_FOLDER_VIDEO);
        } else {
            editor.putString(PREF_KEY_FOLDER_VIDEO, folderVideoListData);
        }
        editor.apply();
    }

    /**
     * Same serialization as updateFolderVideos, for the folder list under PREF_KEY_FOLDERS.
     */
    public void updateFolders(final ArrayList<Folder> folderList) {
        final Gson gson = new Gson();
        folderListData = gson.toJson(folderList);
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (folderListData == null) {
            editor.remove(PREF_KEY_FOLDERS);
        } else {
            editor.putString(PREF_KEY_FOLDERS, folderListData);
        }
        editor.apply();
    }

    /**
     * A null name removes the key, so the next load leaves lastOpenedFragment as null.
     */
    public void updateLastOpenedFragment(final String lastFragmentName) {
        lastOpenedFragment = lastFragmentName;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (lastFragmentName == null) {
            editor.remove(PREF_KEY_LAST_OPENED_FRAGMENT);
        } else {
            editor.putString(PREF_KEY_LAST_OPENED_FRAGMENT, lastFragmentName);
        }
        editor.apply();
    }

    /**
     * For null, the field stays null but preferences receive the folders_fragment resource string,
     * which the next load then reads.
     */
    public void updateLaunchFragment(final String fragmentName) {
        launchFragment = fragmentName;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (fragmentName == null) {
            editor.putString(PREF_KEY_LAUNCH_FRAGMENT, mContext.getResources().getString(R.string.folders_fragment));
        } else {
            editor.putString(PREF_KEY_LAUNCH_FRAGMENT, fragmentName);
        }
        editor.apply();
    }

    /**
     * The subtitle is reset first and committed on its own when persistent, so a new media item
     * never inherits the previous subtitle.
     */
    public void updateMedia(final Context context, final Uri uri, final String type) {
        mediaUri = uri;
        mediaType = type;
        updateSubtitle(null);
        if (mediaType != null && mediaType.endsWith("/*")) {
            mediaType = null;
        }
        // Only content URIs are resolved; for other schemes a wildcard or missing type stays null.
        if (mediaType == null && "content".equals(mediaUri.getScheme())) {
            mediaType = context.getContentResolver().getType(mediaUri);
        }
        if (persistentMode) {
            final SharedPreferences.Editor editor = mSharedPreferences.edit();
            if (mediaUri == null) {
                editor.remove(PREF_KEY_MEDIA_URI);
            } else {
                editor.putString(PREF_KEY_MEDIA_URI, mediaUri.toString());
            }
            if (mediaType == null) {
                editor.remove(PREF_KEY_MEDIA_TYPE);
            } else {
                editor.putString(PREF_KEY_MEDIA_TYPE, mediaType);
            }
            editor.commit();
        }
    }

    /**
     * Only resize mode, both axis scales and speed are written; the scale field is not touched
     * here.
     */
    public void updateMeta(final int resizeMode, final float scaleX, final float scaleY, final float speed) {
        this.resizeMode = resizeMode;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.speed = speed;
        if (persistentMode) {
            final SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putInt(PREF_KEY_RESIZE_MODE, this.resizeMode);
            editor.putFloat(PREF_KEY_SCALE_X, this.scaleX);
            editor.putFloat(PREF_KEY_SCALE_Y, this.scaleY);
            editor.putFloat(PREF_KEY_SPEED, this.speed);
            editor.commit();
        }
    }

    /**
     * null removes the key, so the next loadUserPreferences keeps the current field value instead
     * of reading a stored one.
     */
    public void updateNetworkLicenseUrl(final String url) {
        networkStreamLicenseUrl = url;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (networkStreamLicenseUrl == null) {
            editor.remove(PREF_KEY_NETWORK_STREAM_LICENSE_URL);
        } else {
            editor.putString(PREF_KEY_NETWORK_STREAM_LICENSE_URL, networkStreamLicenseUrl);
        }
        editor.commit();
    }

    /**
     * Same null handling as updateNetworkLicenseUrl, committed synchronously.
     */
    public void updateNetworkStreamUrl(final String url) {
        networkStreamUrl = url;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (networkStreamUrl == null) {
            editor.remove(PREF_KEY_NETWORK_STREAM_URL);
        } else {
            editor.putString(PREF_KEY_NETWORK_STREAM_URL, networkStreamUrl);
        }
        editor.commit();
    }

    /**
     * Writes orientation.value, which loadSavedPreferences uses as an index into
     * Utils.Orientation.values().
     */
    public void updateOrientation() {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_KEY_ORIENTATION, orientation.value);
        editor.commit();
    }

    /**
     * A null uri is ignored. Trimming runs first, even while not persistent, and drops the oldest
     * keys above 100.
     */
    public void updatePosition(final Uri uri, final long position, final long duration) {
        if (uri == null)
            return;
        while (positions.size() > 100) {
            positions.remove(positions.keySet().toArray()[0]);
        }
        if (persistentMode) {
            // A position is kept only when more than 4000 units remain. With duration 60000,
            // position 50000 gives 54000 < 60000 and is stored, while 57000 gives 61000 and clears
            // the entry instead.
            if (position + 4 * 1000 < duration) {
                positions.put(uri.toString(), position);
                savePositions();
            } else {
                // deletePosition removes the entry for mediaUri rather than for uri, and
                // savePositions then writes the map either way.
                deletePosition();
                savePositions();
            }
        } else {
            // Not persistent: only the single in-memory value is kept, whatever the duration, and
            // getPosition returns it for any URI.
            nonPersitentPosition = position;

        }
    }

    /**
     * Stored as an int and read back cast to short, like the other effect settings.
     */
    public void updatePresetReverb(short preset) {
        presetReverb = preset;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_KEY_PRESET_REVERB, preset);
        editor.apply();
    }

    /**
     * Stores the whole progress JSON string as given, with no validation; getProgress returns null
     * later if it is not valid JSON.
     */
    public void updateProgress(String data) {
        videoData = data;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (videoData == null) {
            editor.remove(PREF_KEY_VIDEO_DATA);
        } else {
            editor.putString(PREF_KEY_VIDEO_DATA, videoData);
        }
        editor.apply();
    }

    /**
     * A null tree URI removes the key, so the next load leaves scopeUri null.
     */
    public void updateScope(final Uri treeUri) {
        scopeUri = treeUri;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (treeUri == null) {
            editor.remove(PREF_KEY_SCOPE_URI);
        } else {
            editor.putString(PREF_KEY_SCOPE_URI, treeUri.toString());
        }
        editor.commit();
    }

    /**
     * Saved asynchronously; loadUserPreferences reads the hours back together with the minutes.
     */
    public void updateSleepHours(int hours) {
        sleepHours = hours;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_KEY_SLEEP_TIMER_HOURS, hours);
        editor.apply();
    }

    /**
     * Stored separately from the hours; both default to 0 when absent.
     */
    public void updateSleepMinutes(int minutes) {
        sleepMinutes = minutes;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_KEY_SLEEP_TIMER_MINUTES, minutes);
        editor.apply();
    }

    /**
     * For null, the field stays null while preferences receive DATE_MODIFIED, which the next load
     * reads.
     */
    public void updateSortByOnlyVideo(final String sortBy) {
        sortByOnlyVideo = sortBy;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (sortBy == null) {
            editor.putString(PREF_KEY_ONLY_VIDEO_SORT_BY, MediaStore.Video.VideoColumns.DATE_MODIFIED);
        } else {
            editor.putString(PREF_KEY_ONLY_VIDEO_SORT_BY, sortBy);
        }
        editor.apply();
    }

    /**
     * For null, the field stays null while preferences receive the literal " desc", which the next
     * load reads.
     */
    public void updateSortOrderOnlyVideo(final String sortOrder) {
        sortOrderOnlyVideo = sortOrder;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (sortOrder == null) {
            editor.putString(PREF_KEY_ONLY_VIDEO_SORT_ORDER, " desc");
        } else {
            editor.putString(PREF_KEY_ONLY_VIDEO_SORT_ORDER, sortOrder);
        }
        editor.apply();
    }

    /**
     * Always clears subtitleTrackId too, in the field and, when persistent, in preferences, so
     * getSelectedSubtitleId reports "#none" afterwards.
     */
    public void updateSubtitle(final Uri uri) {
        subtitleUri = uri;
        subtitleTrackId = null;
        if (persistentMode) {
            final SharedPreferences.Editor editor = mSharedPreferences.edit();
            if (uri == null) {
                editor.remove(PREF_KEY_SUBTITLE_URI);
            } else {
                editor.putString(PREF_KEY_SUBTITLE_URI, uri.toString());
            }
            editor.remove(PREF_KEY_SUBTITLE_TRACK_ID);
            editor.commit();
        }
    }

    /**
     * Copies the stored set before adding, because a set returned by getStringSet must not be
     * changed in place. A null subtitleUri, when persistent, removes the whole set for this video.
     */
    public void updateSubtitle(final Uri videoUri, final int id, final String label, final String mimeTypes, final Uri subtitleUri) {

        // A copy of the stored set, or a new empty one, receives the new entry before it is
        // written back; the stored set itself must not be changed.
        subtitleSet = new HashSet<>(mSharedPreferences.getStringSet(videoUri.toString(), new HashSet<>()));
        this.subtitleUri = subtitleUri;
        subtitleTrackId = null;

        // The ';' separators must match the split in getSavedSubtitles; a label containing ';'
        // would shift the columns on read.
        if (subtitleUri != null) subtitleSet.add(id + ";" + label + ";" + mimeTypes + ";" + subtitleUri.toString());

        if (persistentMode) {
            final SharedPreferences.Editor editor = mSharedPreferences.edit();
            if (subtitleUri == null) {
                editor.remove(videoUri.toString());
            } else {
                editor.putStringSet(videoUri.toString(), subtitleSet);
            }
            editor.commit();
        }
    }

    /**
     * For null, preferences get the default agent string while the field stays null until the next
     * load.
     */
    public void updateUserAgentString(final String userAgentString) {
        httpUserAgent = userAgentString;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(PREF_KEY_HTTP_USER_AGENT, userAgentString == null ? Utils.getDefaultUserAgentString() : userAgentString);
        editor.commit();
    }

    /**
     * Saved asynchronously; loadSavedPreferences reads it back as an int with the current value as
     * the fallback.
     */
    public void updateViewAsLayout(final int layout) {
        viewAsLayout = layout;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_KEY_VIEW_AS_LAYOUT, viewAsLayout);
        editor.apply();
    }

    /**
     * Stored as an int and cast back to short in loadSavedPreferences.
     */
    public void updateVirtualizerStrength(short strength) {
        virtualizerStrength = strength;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(PREF_KEY_VIRTUALIZER_STRENGTH, strength);
        editor.apply();
    }

}
