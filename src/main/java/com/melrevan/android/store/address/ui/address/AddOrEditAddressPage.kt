/*
 * Opens AddOrEditAddressActivity from a fragment that has no view, and hands the address it
 * returns to a callback. The static start method puts the address and page type into the
 * arguments, stores the callback and the starting FragmentManager in fields, and then adds the
 * fragment. onCreate launches the activity. onActivityResult reads the result and then removes the
 * fragment again. The callback and the manager are held only in fields and are not saved in the
 * arguments.
 */
package com.melrevan.android.store.address.ui.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.callback.ResultCallback

open class AddOrEditAddressPage : Fragment() {
    companion object {
        fun start(fragmentManager: FragmentManager, addressBean: AddressBean? = null, pageType: Int = 2,
                  callback: ResultCallback<AddressBean>? = null) {
            AddOrEditAddressPage().apply {
                arguments = Bundle().apply {
                    if (addressBean != null) {
                        putSerializable("AddressBean", addressBean)
                    }
                    putInt("pageType", pageType)
                }
                setCallBack(callback)
                setStartPageFragmentManager(fragmentManager)
                // The fragment is added without a container or tag, so it exists only to host the
                // activity request and receive its result.
                fragmentManager.beginTransaction().add(this, null).commitAllowingStateLoss()
            }
        }
    }

    private var callback: ResultCallback<AddressBean>? = null

    private var startPageFragmentManager: FragmentManager? = null

    private val addressBean: AddressBean? by lazy {
        arguments?.getSerializable("AddressBean") as AddressBean?
    }

    private val pageType by lazy {
        // The fallback of 2 applies only when arguments is null. A Bundle that lacks the key
        // returns 0, but start always puts the key.
        arguments?.getInt("pageType") ?: 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launching only when there is no saved state means that recreating the fragment does not
        // open the edit screen a second time.
        if (savedInstanceState == null) {
            startAddressActivity()
        }
    }

    fun setCallBack(callback: ResultCallback<AddressBean>?) {
        this.callback = callback
    }

    fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
        startPageFragmentManager = fragmentManager
    }

    /**
     * Opens the add/edit screen; its result arrives in [onActivityResult].
     */
    protected open fun startAddressActivity() {
        // Request code 2 must match the branch in onActivityResult, or the result is never passed
        // to the callback.
        AddOrEditAddressActivity.startActivity(this, addressBean, pageType,
            2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback runs only for request code 2 with RESULT_OK, and it receives null when the
        // extra is absent. Whatever the result, the fragment then removes itself through the
        // manager given at start, or through its own manager if none was given.
        when (requestCode) {
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val address = data?.getSerializableExtra("receiveAddress") as AddressBean?
                    callback?.callBack(address)
                }
            }
        }
        (startPageFragmentManager ?: fragmentManager)?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }
}
