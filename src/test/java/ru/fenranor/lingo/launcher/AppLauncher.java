package ru.fenranor.lingo.launcher;

import java.util.Locale;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric as a program (README: the start command). Uses native graphics
 * (real rendering and PNGs) where android-all carries a native runtime for this machine;
 * -Dlingo.graphics=legacy forces Robolectric's default graphics (no pixels).
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static void main(String[] args) {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT);
        // Unrecognised OS names are used as they are, so no resource matches and the launcher
        // falls back to legacy graphics.
        String osDir = os.contains("linux") ? "linux" : os.contains("mac") ? "mac" : os.contains("windows") ? "windows" : os;
        // Java reports 64-bit x86 as amd64, while the resource directory is named x86_64.
        String archDir = arch.equals("amd64") ? "x86_64" : arch;
        // On Windows, mapLibraryName gives "android_runtime.dll" without the "lib" prefix, so the
        // file name is written out in full.
        String lib = osDir.equals("windows") ? "libandroid_runtime.dll" : System.mapLibraryName("android_runtime");
        boolean nativeRuntime = ClassLoader.getSystemResource("native/" + osDir + "/" + archDir + "/" + lib) != null;
        boolean wantNative = !"legacy".equals(System.getProperty("lingo.graphics")) && nativeRuntime;
        System.out.println("[launcher] os=" + os + " arch=" + arch + " -> graphics " + (wantNative ? "NATIVE" : "LEGACY"));
        Result r = JUnitCore.runClasses(wantNative ? LaunchScreenNative.class : LaunchScreen.class);
        for (Failure f : r.getFailures()) {
            System.out.println("[launcher] FAILED: " + f.getTrace());
        }
        // The exit status is 0 only when every test passed and 1 otherwise, so scripts can check
        // it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
