/*
 * Finds the launcher activity through the package manager instead of naming it, so it follows
 * whatever the manifest declares. It then lets pending main-looper work run before it reads the
 * screen.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: resolves the manifest's launcher activity, runs it through its lifecycle in
 * Robolectric, prints the texts its screen shows and writes its screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Needs a launcher activity declared in this package's manifest.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        System.out.println("Launcher: " + launcher.activityInfo.name);
        // setup runs the activity through create, start, resume and becoming visible. It passes
        // the same launch intent so the activity sees what a launcher would send.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Lets images and other posted work arrive before the texts are read and the screenshot is
        // drawn.
        Screens.settle();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The path is relative to the working directory; Screens.screenshot creates the target
        // folder when it is missing.
        File png = new File("target/start.png");
        Screens.screenshot(root, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order. Buttons extend TextView, so their labels print
     * too, and isShown skips any view that is hidden or has a hidden ancestor.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
