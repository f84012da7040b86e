// Stand-in for androidx.activity:activity: ActivityResultLauncher.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public void launch(I input) {
        launch(input, null);
    }

    /**
     * Takes platform ActivityOptions; the real launcher takes ActivityOptionsCompat.
     */
    public abstract void launch(I input, android.app.ActivityOptions options);

    public abstract void unregister();
}
