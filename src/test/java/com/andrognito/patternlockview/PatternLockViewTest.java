package com.andrognito.patternlockview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternLockViewTest {

    private final List<String> events = new ArrayList<>();

    private static String ids(List<PatternLockView.Dot> dots) {
        StringBuilder sb = new StringBuilder();
        for (PatternLockView.Dot dot : dots) sb.append(dot.getId());
        return sb.toString();
    }

    private static void touch(PatternLockView view, int action, int row, int column) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, column * 100 + 50, row * 100 + 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aPatternDrawnAcrossTheDotsReachesTheListenerAsTheDotsInOrder() {
        PatternLockView view = new PatternLockView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 300);
        view.addPatternLockListener(new PatternLockViewListener() {
            @Override public void onStarted() { events.add("started"); }
            @Override public void onProgress(List<PatternLockView.Dot> p) { events.add("progress " + ids(p)); }
            @Override public void onComplete(List<PatternLockView.Dot> p) { events.add("complete " + ids(p)); }
            @Override public void onCleared() { events.add("cleared"); }
        });

        // Top row left to right, down to the middle right, then across the middle row to its left
        // end, passing over the centre dot.
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        touch(view, MotionEvent.ACTION_MOVE, 0, 1);
        touch(view, MotionEvent.ACTION_MOVE, 0, 2);
        touch(view, MotionEvent.ACTION_MOVE, 1, 2);
        touch(view, MotionEvent.ACTION_MOVE, 1, 0);
        touch(view, MotionEvent.ACTION_UP, 1, 0);
        view.clearPattern();

        assertEquals(List.of("started", "progress 0", "progress 01", "progress 012", "progress 0125",
                "progress 012543", "complete 012543", "cleared"), events);
    }
}
