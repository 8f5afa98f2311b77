package ru.fenranor.lingo.launcher;

import org.robolectric.annotation.GraphicsMode;

/** The same start with real (native) rendering: also saves a PNG of each screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreenNative extends LaunchScreen {
    @Override
    protected boolean screenshot() {
        // Under NATIVE graphics mode the decor view really renders, so show() can save a PNG of
        // each screen.
        return true;
    }
}
