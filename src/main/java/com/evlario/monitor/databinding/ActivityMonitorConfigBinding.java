/*
 * Looks up the views of layout activity_monitor_config by resource id and keeps each one in a
 * final field, so callers need no findViewById calls of their own. Both inflate methods build the
 * layout and hand its root to bind. bind is also the entry point when the view tree already
 * exists. It checks the twenty-nine child ids in a fixed order and throws on the first one it
 * cannot find, so a constructed binding never holds a null view. The root must itself be a
 * ConstraintLayout, because bind casts it after all lookups succeed.
 */
package com.evlario.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evlario.monitor.R;

/**
 * A view binding class for the resource {@code layout/activity_monitor_config.xml}
 */
public final class ActivityMonitorConfigBinding implements ViewBinding {
  /**
   * The view root of the resource {@code layout/activity_monitor_config.xml}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from R.id.cl_mock_config_container in bind. Like every public view field here, it is final
   * and is non-null once the binding exists.
   */
  public final ConstraintLayout clMockConfigContainer;

  /**
   * Set from R.id.cl_weak_config_container. It is checked right after clMockConfigContainer, so
   * that view's absence is reported first.
   */
  public final ConstraintLayout clWeakConfigContainer;

  public final EditText editBaseUrl;

  public final EditText editPath;

  public final EditText editResponse;

  public final EditText editResponseCode;

  public final EditText editSpeed;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Which views those
   * are is set in the layout, not in this class.
   */
  public final Group groupSpeed;

  public final ImageView ivBack;

  /**
   * 模拟请求开关
   */
  public final Switch mockSwitchBtn;

  /**
   * 监控开关
   */
  public final Switch monitorSwitchBtn;

  /**
   * 无网络
   */
  public final AppCompatRadioButton radioBtnNoNet;

  /**
   * 限制网速
   */
  public final AppCompatRadioButton radioBtnSpeedLimit;

  /**
   * 超时
   */
  public final AppCompatRadioButton radioBtnTimeOut;

  /**
   * Bound separately from the three radio button fields. Nothing here ties those buttons to this
   * group.
   */
  public final RadioGroup radioGroup;

  /**
   * A third Switch, found by R.id.switch_btn and held independently of mockSwitchBtn and
   * monitorSwitchBtn.
   */
  public final Switch switchBtn;

  public final TextView tvBaseurlTitle;

  public final TextView tvDes;

  public final TextView tvMockTitle;

  public final TextView tvMonitorTitle;

  public final TextView tvPathTitle;

  public final TextView tvResponseCodeTitle;

  public final TextView tvResponseTip;

  public final TextView tvResponseTitle;

  public final TextView tvSpeed;

  public final TextView tvSpeedTip;

  public final TextView tvSpeedTitle;

  public final TextView tvTitle;

  public final TextView tvWeakTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The annotations record that contract but do not enforce it.
   */
  private ActivityMonitorConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMockConfigContainer,
      @NonNull ConstraintLayout clWeakConfigContainer, @NonNull EditText editBaseUrl,
      @NonNull EditText editPath, @NonNull EditText editResponse,
      @NonNull EditText editResponseCode, @NonNull EditText editSpeed, @NonNull Group groupSpeed,
      @NonNull ImageView ivBack, @NonNull Switch mockSwitchBtn, @NonNull Switch monitorSwitchBtn,
      @NonNull AppCompatRadioButton radioBtnNoNet, @NonNull AppCompatRadioButton radioBtnSpeedLimit,
      @NonNull AppCompatRadioButton radioBtnTimeOut, @NonNull RadioGroup radioGroup,
      @NonNull Switch switchBtn, @NonNull TextView tvBaseurlTitle, @NonNull TextView tvDes,
      @NonNull TextView tvMockTitle, @NonNull TextView tvMonitorTitle, @NonNull TextView tvPathTitle,
      @NonNull TextView tvResponseCodeTitle, @NonNull TextView tvResponseTip,
      @NonNull TextView tvResponseTitle, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedTip,
      @NonNull TextView tvSpeedTitle, @NonNull TextView tvTitle, @NonNull TextView tvWeakTitle) {
    // The root is kept apart from the children so getRoot can return it typed as ConstraintLayout.
    this.rootView = rootView;
    this.clMockConfigContainer = clMockConfigContainer;
    this.clWeakConfigContainer = clWeakConfigContainer;
    this.editBaseUrl = editBaseUrl;
    this.editPath = editPath;
    this.editResponse = editResponse;
    this.editResponseCode = editResponseCode;
    this.editSpeed = editSpeed;
    this.groupSpeed = groupSpeed;
    this.ivBack = ivBack;
    this.mockSwitchBtn = mockSwitchBtn;
    this.monitorSwitchBtn = monitorSwitchBtn;
    this.radioBtnNoNet = radioBtnNoNet;
    this.radioBtnSpeedLimit = radioBtnSpeedLimit;
    this.radioBtnTimeOut = radioBtnTimeOut;
    this.radioGroup = radioGroup;
    this.switchBtn = switchBtn;
    this.tvBaseurlTitle = tvBaseurlTitle;
    this.tvDes = tvDes;
    this.tvMockTitle = tvMockTitle;
    this.tvMonitorTitle = tvMonitorTitle;
    this.tvPathTitle = tvPathTitle;
    this.tvResponseCodeTitle = tvResponseCodeTitle;
    this.tvResponseTip = tvResponseTip;
    this.tvResponseTitle = tvResponseTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTip = tvSpeedTip;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTitle = tvTitle;
    this.tvWeakTitle = tvWeakTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. It returns the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_* attributes get no
   * parent to build layout params from.
   */
  @NonNull
  public static ActivityMonitorConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMonitorConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params while
    // returning the inflated root itself. Attaching, if asked for, happens by hand below.
    View root = inflater.inflate(R.layout.activity_monitor_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding these ids, whether it came from
   * inflate or was inflated elsewhere.
   */
  @NonNull
  public static ActivityMonitorConfigBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing
    String missingId;
    // The labeled block works as a forward jump. Each failed lookup breaks out to the throw below,
    // and only a full pass reaches the return inside.
    missingId: {
      // The name is stored before each lookup so that, on a break, missingId already names the
      // view that failed.
      missingId = "clMockConfigContainer";
      // findViewById searches the whole subtree under rootView and returns null when no descendant
      // has the id. The first null ends the search, so later missing views go unreported.
      ConstraintLayout clMockConfigContainer = rootView.findViewById(R.id.cl_mock_config_container);
      if (clMockConfigContainer == null) {
        break missingId;
      }

      missingId = "clWeakConfigContainer";
      ConstraintLayout clWeakConfigContainer = rootView.findViewById(R.id.cl_weak_config_container);
      if (clWeakConfigContainer == null) {
        break missingId;
      }

      missingId = "editBaseUrl";
      EditText editBaseUrl = rootView.findViewById(R.id.edit_base_url);
      if (editBaseUrl == null) {
        break missingId;
      }

      missingId = "editPath";
      EditText editPath = rootView.findViewById(R.id.edit_path);
      if (editPath == null) {
        break missingId;
      }

      missingId = "editResponse";
      EditText editResponse = rootView.findViewById(R.id.edit_response);
      if (editResponse == null) {
        break missingId;
      }

      missingId = "editResponseCode";
      EditText editResponseCode = rootView.findViewById(R.id.edit_response_code);
      if (editResponseCode == null) {
        break missingId;
      }

      missingId = "editSpeed";
      EditText editSpeed = rootView.findViewById(R.id.edit_speed);
      if (editSpeed == null) {
        break missingId;
      }

      missingId = "groupSpeed";
      Group groupSpeed = rootView.findViewById(R.id.group_speed);
      if (groupSpeed == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "mockSwitchBtn";
      Switch mockSwitchBtn = rootView.findViewById(R.id.mock_switch_btn);
      if (mockSwitchBtn == null) {
        break missingId;
      }

      missingId = "monitorSwitchBtn";
      Switch monitorSwitchBtn = rootView.findViewById(R.id.monitor_switch_btn);
      if (monitorSwitchBtn == null) {
        break missingId;
      }

      missingId = "radioBtnNoNet";
      AppCompatRadioButton radioBtnNoNet = rootView.findViewById(R.id.radio_btn_no_net);
      if (radioBtnNoNet == null) {
        break missingId;
      }

      missingId = "radioBtnSpeedLimit";
      AppCompatRadioButton radioBtnSpeedLimit = rootView.findViewById(R.id.radio_btn_speed_limit);
      if (radioBtnSpeedLimit == null) {
        break missingId;
      }

      missingId = "radioBtnTimeOut";
      AppCompatRadioButton radioBtnTimeOut = rootView.findViewById(R.id.radio_btn_time_out);
      if (radioBtnTimeOut == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      missingId = "switchBtn";
      Switch switchBtn = rootView.findViewById(R.id.switch_btn);
      if (switchBtn == null) {
        break missingId;
      }

      missingId = "tvBaseurlTitle";
      TextView tvBaseurlTitle = rootView.findViewById(R.id.tv_baseurl_title);
      if (tvBaseurlTitle == null) {
        break missingId;
      }

      missingId = "tvDes";
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      missingId = "tvMockTitle";
      TextView tvMockTitle = rootView.findViewById(R.id.tv_mock_title);
      if (tvMockTitle == null) {
        break missingId;
      }

      missingId = "tvMonitorTitle";
      TextView tvMonitorTitle = rootView.findViewById(R.id.tv_monitor_title);
      if (tvMonitorTitle == null) {
        break missingId;
      }

      missingId = "tvPathTitle";
      TextView tvPathTitle = rootView.findViewById(R.id.tv_path_title);
      if (tvPathTitle == null) {
        break missingId;
      }

      missingId = "tvResponseCodeTitle";
      TextView tvResponseCodeTitle = rootView.findViewById(R.id.tv_response_code_title);
      if (tvResponseCodeTitle == null) {
        break missingId;
      }

      missingId = "tvResponseTip";
      TextView tvResponseTip = rootView.findViewById(R.id.tv_response_tip);
      if (tvResponseTip == null) {
        break missingId;
      }

      missingId = "tvResponseTitle";
      TextView tvResponseTitle = rootView.findViewById(R.id.tv_response_title);
      if (tvResponseTitle == null) {
        break missingId;
      }

      missingId = "tvSpeed";
      TextView tvSpeed = rootView.findViewById(R.id.tv_speed);
      if (tvSpeed == null) {
        break missingId;
      }

      missingId = "tvSpeedTip";
      TextView tvSpeedTip = rootView.findViewById(R.id.tv_speed_tip);
      if (tvSpeedTip == null) {
        break missingId;
      }

      missingId = "tvSpeedTitle";
      TextView tvSpeedTitle = rootView.findViewById(R.id.tv_speed_title);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvWeakTitle";
      TextView tvWeakTitle = rootView.findViewById(R.id.tv_weak_title);
      if (tvWeakTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. This is only
      // checked after all twenty-nine lookups pass.
      return new ActivityMonitorConfigBinding((ConstraintLayout) rootView, clMockConfigContainer,
          clWeakConfigContainer, editBaseUrl, editPath, editResponse, editResponseCode, editSpeed,
          groupSpeed, ivBack, mockSwitchBtn, monitorSwitchBtn, radioBtnNoNet, radioBtnSpeedLimit,
          radioBtnTimeOut, radioGroup, switchBtn, tvBaseurlTitle, tvDes, tvMockTitle,
          tvMonitorTitle, tvPathTitle, tvResponseCodeTitle, tvResponseTip, tvResponseTitle, tvSpeed,
          tvSpeedTip, tvSpeedTitle, tvTitle, tvWeakTitle);
    }
    // Reached only through a break. The message carries the field name, not the resource name: if
    // R.id.edit_path is absent, the text ends with editPath.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
