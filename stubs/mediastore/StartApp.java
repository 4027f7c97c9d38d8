package mediastore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obronia.videoplayer.R;
import com.obronia.videoplayer.SplashActivity;
import com.obronia.videoplayer.ui.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command, not a test: runs the app in Robolectric on the videos of a folder.
 *   mvn -q test -Dtest=StartApp -Dvideos=/path/to/folder [-Dpng=target/screen.png]
 * It seeds the MediaStore stand-in with the folder's video files (recursively), grants the storage
 * permission (the host's part), launches SplashActivity, follows it into MainActivity2, prints the
 * toolbar title and the texts of the list's rows (of the screen when the list is empty), and
 * writes a PNG of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        seed(MediaStoreProvider.install(), new File(System.getProperty("videos", ".")));
        grantStorage();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        List<String> rows = rows(main);
        System.out.println("Title: " + main.titleText.getText());
        for (String row : rows.isEmpty() ? texts(main.findViewById(R.id.fragment_container), new ArrayList<>()) : rows) {
            System.out.println("  " + row);
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
    }

    /** Adds every video file under the folder to the stand-in. */
    private static void seed(MediaStoreProvider store, File folder) {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                seed(store, file);
            } else if (String.valueOf(MediaStoreProvider.mimeType(file.getName())).startsWith("video/")) {
                store.addVideo(file, 0);
            }
        }
    }

    /** Grants the storage permissions, as the user does in the system's dialog. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs the main looper while the loaders work in the background, until the shown lists have
     * rows (at most about 5 s); returns each row's texts joined by " | ".
     */
    public static List<String> rows(Activity activity) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 50 && rows.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
            rows(activity.getWindow().getDecorView(), rows);
        }
        return rows;
    }

    private static void rows(View view, List<String> rows) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(String.join(" | ", texts(list.getChildAt(i), new ArrayList<>())));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /** The texts of the shown TextViews under a view, in drawing order. */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
