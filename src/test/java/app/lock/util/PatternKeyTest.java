/*
 * Draws real touch paths on a PatternLockView laid out at 300 by 300 pixels and turns each
 * completed pattern into a string with AppUtils.patternToString. One of these strings is stored
 * through AppPreferences as the pattern key. The test then checks that the same path drawn again
 * gives the saved string and a different path does not.
 */
package app.lock.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PatternKeyTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the listener's onComplete during each draw and returned by draw, so it holds the dots
     * of the last completed pattern.
     */
    private List<PatternLockView.Dot> drawn;

    /** Draws through the given {row, column} cells on a 300x300 pattern view, as a finger would. */
    private List<PatternLockView.Dot> draw(int[]... cells) {
        PatternLockView view = new PatternLockView(context);
        view.layout(0, 0, 300, 300);
        view.addPatternLockListener(new PatternLockViewListener() {
            @Override public void onStarted() { }
            @Override public void onProgress(List<PatternLockView.Dot> p) { }
            @Override public void onComplete(List<PatternLockView.Dot> p) { drawn = new ArrayList<>(p); }
            @Override public void onCleared() { }
        });
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            // Each touch lands in the middle of its 100-pixel cell, with x from the column and y
            // from the row, so {2, 0} is at (50, 250).
            MotionEvent event = MotionEvent.obtain(now, now, action, cells[i][1] * 100 + 50, cells[i][0] * 100 + 50, 0);
            view.dispatchTouchEvent(event);
            if (i == cells.length - 1) {
                // The last point is sent again as ACTION_UP, which ends the gesture and lets the
                // view report the finished pattern to onComplete.
                event.setAction(MotionEvent.ACTION_UP);
                view.dispatchTouchEvent(event);
            }
            event.recycle();
        }
        return drawn;
    }

    @Test
    public void theKeySavedFromADrawnPatternMatchesOnlyThatPatternDrawnAgain() {
        int[][] z = {{0, 0}, {0, 1}, {0, 2}, {1, 1}, {2, 0}, {2, 1}, {2, 2}};
        // Set-up stores the drawn pattern as its key: dot ids 0,1,2,4,6,7,8, each plus one.
        new AppPreferences(context).setPatternKey(context, AppUtils.patternToString(draw(z)));
        String saved = new AppPreferences(context).getPatternKey(context, "");
        assertEquals("1235789", saved);

        // The lock screens compare the string of what is drawn with the saved key.
        assertEquals(saved, AppUtils.patternToString(draw(z)));
        // The shorter path ends at cell {1, 2}, dot id 5, so its string would be 1236 and differs
        // from the saved key.
        assertNotEquals(saved, AppUtils.patternToString(draw(new int[][]{{0, 0}, {0, 1}, {0, 2}, {1, 2}})));
    }
}
