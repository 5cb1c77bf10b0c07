/*
 * Finds the launcher activity through the package manager's launch intent and loads its class by
 * name, so the test follows whatever the manifest declares instead of naming a fixed class. Setup
 * takes the activity through create, start and resume, and lays out the window, before the decor
 * view is drawn at its laid-out size.
 */
package MisaTro.New.England.Patriots.Trivia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start under Robolectric, the Android host here: asks the package manager for the
 * manifest's MAIN/LAUNCHER activity, starts it as a device would and draws its window into
 * target/screen.png, on a phone-sized screen. README's start command runs it; the default test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same intent a home-screen start would.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();

        View window = activity.getWindow().getDecorView();
        // The size comes from the layout pass that setup ran. The NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // A relative path under the working directory. The target folder must already exist, since
        // FileOutputStream creates only the file.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getComponentName().getClassName());
        System.out.println("Screen drawn to " + png.getPath());
    }
}
