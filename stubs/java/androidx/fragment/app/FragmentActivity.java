// Stand-in for androidx.fragment:fragment: FragmentActivity, an activity whose fragments follow its lifecycle.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives its {@link FragmentManager} from its own callbacks: fragments are created with the
 * activity, get their views and start in onStart, resume after onResume, and go back down before
 * the activity pauses, stops and is destroyed. Results and permission answers asked for by a
 * fragment are handed back to that fragment.
 */
public class FragmentActivity extends ComponentActivity {

    private static final int FRAGMENT_REQUEST_BASE = 0x40000000;

    private final FragmentManager fragments = new FragmentManager(this, null);
    private final Map<Integer, Object[]> fragmentRequests = new HashMap<>();
    private int nextFragmentRequest;
    private boolean activityCreated;

    public FragmentActivity() {
        super();
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatchCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.noteStateNotSaved();
        if (!activityCreated) {
            activityCreated = true;
            fragments.dispatchActivityCreated();
        }
        fragments.executePendingTransactions();
        fragments.dispatchStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.noteStateNotSaved();
        fragments.executePendingTransactions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onResumeFragments();
    }

    protected void onResumeFragments() {
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatchPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.noteStateSaved();
        fragments.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatchDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.dispatchSaveInstanceState(outState);
        fragments.noteStateSaved();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fragments.dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        if (!fragments.isStateSaved() && fragments.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    @Deprecated
    public void onAttachFragment(Fragment fragment) {
    }

    /**
     * Calls finish directly. The library calls ActivityCompat.finishAfterTransition, which on API
     * 21 and later plays the activity's exit transition before finishing.
     */
    public void supportFinishAfterTransition() {
        finish();
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    // ---- results and permissions for fragments ----

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startActivityFromFragment(fragment, intent, requestCode, null);
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        int code = allocFragmentRequest(fragment, requestCode);
        startActivityForResult(intent, code, options);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        int code = allocFragmentRequest(fragment, requestCode);
        requestPermissions(permissions, code);
    }

    private int allocFragmentRequest(Fragment fragment, int requestCode) {
        int code = FRAGMENT_REQUEST_BASE + (nextFragmentRequest++ & 0xffff);
        fragmentRequests.put(code, new Object[] {fragment.mWho, requestCode});
        return code;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] request = fragmentRequests.remove(requestCode);
        if (request != null) {
            Fragment f = fragments.findFragmentByWho((String) request[0]);
            if (f != null) {
                f.onActivityResult((Integer) request[1], resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] request = fragmentRequests.remove(requestCode);
        if (request != null) {
            Fragment f = fragments.findFragmentByWho((String) request[0]);
            if (f != null) {
                f.onRequestPermissionsResult((Integer) request[1], permissions, grantResults);
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
