// Stand-in for androidx.activity:activity: ActivityResultRegistry, matching request codes to registered callbacks.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Each registered key gets its own request code; {@link #dispatchResult} hands a result that comes
 * back with that code to the key's callback, parsed by its contract.
 */
public class ActivityResultRegistry {
    private static final int FIRST_CODE = 0x10000;

    private final Activity activity;
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, Entry<?>> entries = new HashMap<>();
    private int nextCode = FIRST_CODE;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public final <I, O> ActivityResultLauncher<I> register(String key, ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        Integer code = codes.get(key);
        if (code == null) {
            // Codes count up from 0x10000; the real registry draws random codes from there up,
            // skipping ones in use.
            code = nextCode++;
            codes.put(key, code);
        }
        final int requestCode = code;
        entries.put(requestCode, new Entry<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, android.app.ActivityOptions options) {
                Intent intent = contract.createIntent(activity, input);
                activity.startActivityForResult(intent, requestCode, options == null ? null : options.toBundle());
            }

            @Override
            public void unregister() {
                entries.remove(requestCode);
                codes.remove(key);
            }
        };
    }

    /** Returns true when the request code belongs to a registered launcher. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Entry<?> entry = entries.get(requestCode);
        if (entry == null) {
            return false;
        }
        entry.deliver(resultCode, data);
        return true;
    }

    private static final class Entry<O> {
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;

        Entry(ActivityResultContract<?, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            // A null callback drops the result; the real registry keeps it pending until the key
            // is registered again.
            if (callback != null) {
                callback.onActivityResult(contract.parseResult(resultCode, data));
            }
        }
    }
}
