/*
 * Claims requests whose permissions match the contacts group and hands them to
 * PermissionRequester, passing rationale texts. The granted callback runs only when every
 * permission is granted. A boolean kept in CacheManager records that the user was sent to the
 * settings screen, and that value is fed back through enableBeforeRequest on later requests. A
 * nested headless fragment launches the system contact picker. It reads the chosen contact's name
 * and phone number, reports them through a callback and then removes itself.
 */
package com.melrevan.android.framework.permission.windows;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.permission.PermissionGroups;
import com.melrevan.android.framework.permission.PermissionRequestCallback;
import com.melrevan.android.framework.permission.PermissionRequester;
import com.melrevan.android.framework.permission.PermissionWindowsManager;

import java.util.List;

public class ContactsPermissionWindow implements PermissionWindowsManager.Filter, PermissionWindowsManager.PermissionTools {

    @Override
    public boolean doFilter(boolean isRequest, FragmentActivity ctx, String[] permissions, Runnable grantedCallBack) {
        // This is the PermissionTools overload: the arrays must hold the same entries, in any
        // order.
        if (equals(permissions, PermissionGroups.getContacts())) {
            PermissionRequester.request(isRequest, ctx, permissions,
                    "我们需要获取您的通讯录，\n方便您新增收货人时选择联系人信息",
                    "我们需要获取您的通讯录，\n方便您新增收货人时选择联系人信息",
                    new PermissionRequestCallback() {
                        @Override
                        public boolean enableBeforeRequest() {
                            // Inside the anonymous callback, getClass() is the anonymous class, so
                            // this key and the one written in afterForwardToSettings are the same.
                            // It reads false until that method has stored true.
                            return CacheManager.I.getBoolean(getClass().getName(), false);
                        }

                        @Override
                        public void afterForwardToSettings(List<String> deniedList) {
                            CacheManager.I.putBoolean(getClass().getName(), true);
                        }

                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            // A partial grant or a denial runs nothing, and the caller gets no
                            // signal.
                            if (allGranted) {
                                grantedCallBack.run();
                            }
                        }
                    });
            // Returns true as soon as the request is started, which ends the dispatch chain even
            // though the result arrives later.
            return true;
        }
        return false;
    }

    public interface ObtainContactsCallBack {
        void onContacts(String contactName, String phone);
    }

    /**
     * Has no view; it exists only to start the picker and receive its activity result.
     */
    public static class ContactsDelegateFragment extends Fragment {

        private final FragmentManager fragmentManager;

        private final ObtainContactsCallBack callback;

        private static final int REQUEST_CODE = 100;

        /**
         * The framework uses the public no-arg constructor when it recreates the fragment. Such an
         * instance has a null callback, so its result is dropped.
         */
        public ContactsDelegateFragment() {
            this(null, null);
        }

        private ContactsDelegateFragment(FragmentManager fragmentManager, ObtainContactsCallBack callback) {
            this.fragmentManager = fragmentManager;
            this.callback = callback;
        }

        public static void start(@NonNull FragmentManager fragmentManager,
                                 @NonNull ObtainContactsCallBack callback) {
            // Added without a container or tag; commitAllowingStateLoss lets this run even after
            // the activity has saved its state.
            fragmentManager.beginTransaction()
                    .add(new ContactsDelegateFragment(fragmentManager, callback), null)
                    .commitAllowingStateLoss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Skipped when the fragment is recreated, so the picker is not launched a second time.
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            // A cancelled pick or another request code delivers nothing to the callback.
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
                Pair<String, String> contacts = queryContactInfo(this, data);
                if (callback != null) {
                    callback.onContacts(contacts.first, contacts.second);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
            // The fragment removes itself after any result, including a cancel.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private Pair<String, String> queryContactInfo(Fragment fragment, Intent data) {
            // With no data, an empty pair is returned, so the callback never receives null strings
            // from this path.
            if (null == data || data.getData() == null) {
                return new Pair<>("", "");
            }
            Uri contactData = data.getData();
            Cursor cursor = fragment.requireActivity().getContentResolver().query(contactData, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String nameSource = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME_SOURCE));
                        // name source 20 means the display name is only the phone number
                        if ("20".equals(nameSource)) {
                            contactName = "";
                        }
                        // Despite its name, this ends up holding the phone number. With several
                        // numbers, the loop keeps the one from the last row.
                        String lastContactName = "";
                        String hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        // HAS_PHONE_NUMBER is read as a string and compared with "1".
                        if ("1".equalsIgnoreCase(hasPhoneNumber)) {
                            Cursor phones = fragment.requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                            while (phones != null && phones.moveToNext()) {
                                lastContactName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            if (phones != null) {
                                phones.close();
                            }
                        }
                        cursor.close();
                        return new Pair<>(contactName, lastContactName);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
            // Reached when the cursor is null, the cursor is empty, or the read above failed.
            return new Pair<>("", "");
        }

    }
}
