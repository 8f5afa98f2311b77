package ru.fenranor.lingo.app.activity;

/**
 * A screen that draws its own toolbar in its layout (the app's theme has no action bar).
 */
public abstract class ToolbarActivity extends BaseActivity {
}
