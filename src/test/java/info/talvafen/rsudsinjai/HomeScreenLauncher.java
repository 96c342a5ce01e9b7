/*
 * Builds MainActivity under Robolectric with native graphics on a 360 by 1000 dp xhdpi screen. It
 * runs the main looper until both lists have adapters, then dumps the visible texts depth-first
 * and renders the decor view to a PNG. It asserts nothing, so a failed load still writes a
 * picture, just with empty lists.
 */
package info.talvafen.rsudsinjai;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.talvafen.rsudsinjai.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the README's run command (not one of the tests): starts MainActivity against
 * the API at Api's base URL, lets the answers and pictures arrive, prints the texts the screen
 * shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi")
public class HomeScreenLauncher {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView lates = activity.findViewById(R.id.rv_lates);
        RecyclerView agenda = activity.findViewById(R.id.rv_agenda_home);
        // 150 rounds of 100 ms gives the two answers up to 15 seconds. The loop stops as soon as
        // both adapters exist. The pager is not checked because its adapter is set in the same
        // call as the latest list's.
        for (int i = 0; i < 150 && (lates.getAdapter() == null || agenda.getAdapter() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further second, in ten 100 ms rounds, lets work started after the adapters were set,
        // such as pictures, finish before drawing.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so this fails if target/ does not exist in the
        // working directory.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    /**
     * A view that is not VISIBLE hides its whole subtree, because the method returns before
     * reaching the children. Buttons are TextViews, so their labels print too. Empty texts are
     * skipped, and the others are trimmed.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
