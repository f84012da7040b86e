/*
 * Runs a two-step feedback screen. The first step is a list of feedback types loaded from
 * `FeedbackDataModel`. Tapping a type switches to a second panel with labels, a text box and an
 * image grid, and this panel ends in a submit button. The fields `selectedType`, `selectedLabels`
 * and the uploaded images make up the form state. `updateSubmitEnabled` reads that state whenever
 * the text, labels or images change. `resetFeedback` and a successful submission both clear it.
 * The back button and the title-bar back arrow either step back to the type list or close the
 * screen, and they ask for confirmation first when the form holds input.
 */
package com.melrevan.android.mine.feedback

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrevan.android.ServiceLocator
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.common.toast.ToastUtils
import com.melrevan.android.mine.feedback.adapter.FeedbackTypeListAdapter
import com.melrevan.android.mine.feedback.adapter.UploadImageAdapter
import com.melrevan.android.mine.feedback.bean.FeedbackConfigBean
import com.melrevan.android.mine.feedback.model.FeedbackDataModel
import com.melrevan.android.mineproject.R
import com.melrevan.android.mineproject.databinding.MineActivityFeedbackBinding
import com.melrevan.android.router.AppRouter
import com.melrevan.android.sensor.center.SensorParams
import com.melrevan.android.sensor.center.annotations.AppClickEvent
import com.melrevan.android.sensor.center.annotations.CityType
import com.melrevan.android.service.login.UserService
import com.melrevan.android.tools.utils.KeyboardUtils2

class FeedbackActivity :
    BaseDataBindingActivity<MineActivityFeedbackBinding>(),
    View.OnClickListener {
    /**
     * Labels of the tapped type. Null or empty means the type has no sub-labels, and
     * `refreshLabels` then shows nothing.
     */
    private var labels: List<String>? = null
    private val dataModel by lazy {
        FeedbackDataModel(this)
    }
    private val typeAdapter by lazy {
        FeedbackTypeListAdapter()
    }
    private val uploadImageAdapter by lazy {
        // The `onChange` override re-checks the submit button each time the image data changes, so
        // adding or removing an image can enable or disable it.
        object : UploadImageAdapter(3) {
            override fun onChange() {
                updateSubmitEnabled()
            }
        }
    }
    /**
     * Title of the tapped type, sent on submit. It is reset to an empty string by `resetFeedback`
     * and after a successful submission.
     */
    private var selectedType = ""
    /**
     * Labels the user has toggled on, kept in tap order and sent as-is on submit.
     */
    private var selectedLabels = mutableListOf<String>()
    private val binding get() = super.binding as MineActivityFeedbackBinding
    override fun getLayoutId() = R.layout.mine_activity_feedback

    override fun initTopBar() {
        initTopBarForCustomLeft("意见反馈") { onTitleBackClick() }
    }

    /**
     * Unlike `onBackPressed`, an empty form does not always close the screen. If the labels panel
     * or the success panel is showing, it returns to the type list instead.
     */
    private fun onTitleBackClick() {
        KeyboardUtils2.hideSoftInput(theActivity as Activity)
        if (selectedLabels.isNullOrEmpty() &&
            binding.etContent.text.toString().trim().isEmpty() &&
            uploadImageAdapter.data.isNullOrEmpty()
        ) {
            if (binding.svLabels.isVisible || binding.includeSuccess.layoutSuccess.isVisible) {
                resetFeedback()
            } else {
                finish()
            }
        } else {
            showBackConfirm()
        }
    }

    /**
     * The adapters are attached before `initData`, so the config response has a type list to fill.
     */
    override fun initView() {
        binding.tvCount.text = "0/500"
        binding.tvTitle.setText(R.string.mine_feedback_title)
        binding.rvType.layoutManager = LinearLayoutManager(this)
        binding.rvType.adapter = typeAdapter
        binding.rvImage.layoutManager = GridLayoutManager(this, 3)
        binding.rvImage.adapter = uploadImageAdapter
        initListener()
        initKeyboardListener()
        initData()
    }

    private fun initListener() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
                // The counter counts raw characters, spaces included, while the submit check uses
                // trimmed text.
                val length = s?.length ?: 0
                binding.tvCount.text = "$length/500"
            }
        })
        // Moves from the type list to the labels panel. The submit button is shown but starts
        // disabled until some input exists.
        typeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = typeAdapter.getItem(position)
            item?.let {
                selectedType = it.title
                binding.tvTitle.text = it.question
                labels = it.labels
                binding.rvType.visibility = View.GONE
                binding.svLabels.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE
                binding.btnSubmit.isEnabled = false
                // A type without labels shows only the `tvLabelsTitle` text, and any label views
                // left over from an earlier type are removed.
                if (labels.isNullOrEmpty()) {
                    // 没有二级问题，展示文案
                    binding.flLabels.removeAllViews()
                    binding.tvLabelsTitle.visibility = View.VISIBLE
                } else {
                    binding.tvLabelsTitle.visibility = View.GONE
                    refreshLabels()
                }
            }
        }
        binding.includeSuccess.btnLeft.setOnClickListener {
            resetFeedback()
        }
        binding.includeSuccess.btnRight.setOnClickListener {
            AppRouter.routerFruitMain(this)
        }
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * If loading fails, the type list stays empty and only a toast is shown. The request is not
     * retried.
     */
    private fun initData() {
        dataModel.getFeedbackConfig(object : HttpCallback<List<FeedbackConfigBean>> {
            override fun onSuccess(data: List<FeedbackConfigBean>) {
                typeAdapter.setNewData(data)
            }

            override fun onFail(code: Int, httpError: HttpError) {
                ToastUtils.showToast("获取失败")
            }
        })
    }

    private fun addLabelView(label: String) {
        val itemView = LayoutInflater.from(this).inflate(
            R.layout.mine_item_feedback_label,
            binding.flLabels,
            false
        )
        val tvName = itemView.findViewById<TextView>(R.id.tv_feedback_label_name)
        tvName.text = label
        itemView.tag = label
        // `refreshLabels` rebuilds every label view on each tap, so the selected look is restored
        // from `selectedLabels` here.
        tvName.isSelected = selectedLabels.contains(label)
        itemView.setOnClickListener { onLabelClick(itemView, it) }
        binding.flLabels.addView(itemView)
    }

    /**
     * Toggles the tapped label. For example, tapping "A" once adds it and tapping it again removes
     * it. The title is then shown and all labels are redrawn to reflect the new selection.
     */
    private fun onLabelClick(itemView: View, it: View) {
        val label = itemView.tag as String
        if (selectedLabels?.contains(label) == true) {
            selectedLabels?.remove(label)
        } else {
            selectedLabels?.add(label)
        }
        updateSubmitEnabled()
        if (!binding.tvLabelsTitle.isVisible) {
            binding.tvLabelsTitle.isVisible = true
        }
        refreshLabels()
    }
    /**
     * The label "其他" alone is not enough to submit. For example, ["其他"] with blank text and no
     * image gives disabled, adding text gives enabled, and ["其他","A"] gives enabled without text.
     * Any other non-empty label set, trimmed text or image enables the button.
     */
    fun updateSubmitEnabled() {
        binding.btnSubmit.isEnabled = if (selectedLabels.size == 1 && selectedLabels.contains("其他")) {
            binding.etContent.text.toString().trim().isNotEmpty() || uploadImageAdapter.data.size > 0
        } else {
            selectedLabels.isNotEmpty() || binding.etContent.text.toString().trim().isNotEmpty() || uploadImageAdapter.data.size > 0
        }
    }
    private fun refreshLabels() {
        binding.flLabels.removeAllViews()
        // With no labels, the views are cleared and nothing is added.
        if (labels.isNullOrEmpty()) return
        labels?.forEach {
            addLabelView(it)
        }
    }

    private fun showBackConfirm() {
        AlertDialogManager().showAlert(
            this,
            getString(R.string.mine_feedback_back_hint_content),
            getString(R.string.common_cancel),
            resources.getString(R.string.common_confirm)
        ).setRightClick {
            // Confirming from the labels panel discards the input and returns to the type list.
            // Confirming from the type list closes the screen.
            if (binding.svLabels.isVisible) {
                resetFeedback()
            } else {
                finish()
            }
        }
    }

    /**
     * Puts the screen back in its starting state. `setText("")` fires `afterTextChanged`, which
     * resets the counter to 0/500.
     */
    private fun resetFeedback() {
        binding.tvTitle.setText(R.string.mine_feedback_title)
        binding.rvType.visibility = View.VISIBLE
        binding.svLabels.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
        binding.tvLabelsTitle.visibility = View.GONE
        binding.includeSuccess.layoutSuccess.visibility = View.GONE
        // `layoutHint` was hidden by a successful submission, so it is shown again here.
        binding.layoutHint.visibility = View.VISIBLE
        selectedLabels.clear()
        selectedType = ""
        binding.etContent.setText("")
        uploadImageAdapter.setNewData(null)
        KeyboardUtils2.hideSoftInput(theActivity as Activity)
    }

    /**
     * Unlike the title back arrow, an empty form always leaves the screen here, even from the
     * labels panel.
     */
    override fun onBackPressed() {
        KeyboardUtils2.hideSoftInput(theActivity as Activity)
        // Leaves directly only with no labels, blank text and no uploaded image (the data holds
        // only uploaded images; the add tile is not in it). Otherwise it asks for confirmation.
        if (selectedLabels.isNullOrEmpty() &&
            binding.etContent.text.toString().trim().isEmpty() &&
            uploadImageAdapter.data.isNullOrEmpty()
        ) {
            super.onBackPressed()
        } else {
            showBackConfirm()
        }
    }

    private fun initKeyboardListener() {
        binding.keyboardLayout.setKeyboardListener { isActive, keyboardHeight -> onKeyboardChanged(isActive, keyboardHeight) }
    }

    /**
     * A hidden keyboard is passed on as offset 0, which removes the padding.
     */
    private fun onKeyboardChanged(isActive: Boolean, keyboardHeight: Int) {
        var offset = 0
        if (isActive) {
            offset = keyboardHeight
        }
        adjustForKeyboard(offset)
    }

    private fun adjustForKeyboard(keyboardHeight: Int) {
        // The padding is applied 100 ms after the keyboard event rather than at once.
        binding.rootLayout.postDelayed({
            applyKeyboardPadding(keyboardHeight)
        }, 100)
    }

    private fun applyKeyboardPadding(keyboardHeight: Int) {
        // Bottom padding is the keyboard height minus the submit button height. For example, an
        // 800 px keyboard and a 120 px button give 680 px. The panel then scrolls to just below
        // the label title, or back to the top when the keyboard closes.
        binding.rootLayout.setPadding(0, 0, 0, if (keyboardHeight > 0) (keyboardHeight - binding.btnSubmit.height) else 0)
        if (keyboardHeight > 0) {
            binding.svLabels.smoothScrollTo(0, binding.tvLabelsTitle.bottom)
        } else {
            binding.svLabels.smoothScrollTo(0, 0)
        }
    }

    @AppClickEvent(
        eventCode = "240000029",
        eventName = "意见反馈",
        city = CityType(1),
        screenCode = "2400",
        screenName = "意见反馈"
    )
    /**
     * Only `btnSubmit` is registered with this listener. The analytics event is recorded before
     * the request is sent.
     */
    override fun onClick(v: View?) {
        val content = binding.etContent.text.toString()
        v?.let { SensorParams.createFeedback(it, content, selectedType) }
        // A missing city status or user service sends an empty store code, short name or phone
        // instead of failing.
        val serviceStatus = CityStatusManager.getFruitBizCityStatus()
            ?.checkServiceResult?.currStoreConfigBean
        val userService = ServiceLocator.service(UserService::class.java)
        dataModel.saveFeedbackInfo(
            selectedType,
            selectedLabels,
            content,
            uploadImageAdapter.data,
            serviceStatus?.storeCode ?: "",
            serviceStatus?.shortName ?: "",
            userService?.userPhone ?: "",
            object : HttpCallback<Void> {
                // Clears the form like `resetFeedback` but leaves the labels panel in place and
                // shows the success panel over it. A later back via the title bar then sees an
                // empty form with the success panel visible and resets.
                override fun onSuccess(result: Void?) {
                    KeyboardUtils2.hideSoftInput(theActivity as Activity)
                    selectedLabels.clear()
                    selectedType = ""
                    binding.etContent.setText("")
                    uploadImageAdapter.setNewData(null)
                    binding.includeSuccess.layoutSuccess.visibility = View.VISIBLE
                    binding.layoutHint.visibility = View.GONE
                }

                // The form is left untouched, so the user can submit again without re-entering
                // anything.
                override fun onFail(code: Int, httpError: HttpError?) {
                    AlertDialogManager().showAlertRight(
                        this@FeedbackActivity,
                        "提交失败，重新提交试试",
                        "我知道了"
                    )
                }
            }
        )
    }

    companion object
}
