/*
 * Fills the user block at the top of the mine page. initView looks up the views and wires the
 * clicks to MinePresenter, and the page then calls one of the two show methods to fill the block
 * for a guest or for a logged-in user. Both show methods return quietly if initView found no root
 * view.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.android.basic.ui.delegate.LocalDelegate;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.main.mine.presenter.MinePresenter;

/**
 * Head of the mine page: avatar, nickname and member card. Tapping the avatar or name opens the
 * profile (after login), tapping the card opens the member page.
 */
public class MineTopUserInfoDelegate extends LocalDelegate {
    ImageView ivHead;
    TextView tvName;
    TextView tvLevel;
    TextView tvPayMemberLabel;
    View llMemberCard;

    /**
     * Supplied by the owning fragment; the click handlers call into it.
     */
    MinePresenter presenter;

    public MineTopUserInfoDelegate(Fragment fragment, MinePresenter presenter) {
        super(fragment);
        this.presenter = presenter;
    }

    @Override
    public void initView() {
        super.initView();
        View root = getDelegateView();
        // With no delegate view the fields stay null, and the null check on ivHead in both show
        // methods relies on that.
        if (root == null) {
            return;
        }
        ivHead = root.findViewById(R.id.iv_mine_user_head);
        tvName = root.findViewById(R.id.tv_mine_user_name);
        tvLevel = root.findViewById(R.id.tv_mine_member_level);
        tvPayMemberLabel = root.findViewById(R.id.tv_mine_pay_member_label);
        llMemberCard = root.findViewById(R.id.ll_mine_member_card);
        // The profile opens through checkLogin, so opening it depends on login; head and name
        // share this one listener.
        View.OnClickListener userClick = v -> UserConfig.getInstance().checkLogin(getTheActivity(),
                () -> presenter.startUserInfoActivityWithUser());
        ivHead.setOnClickListener(userClick);
        tvName.setOnClickListener(userClick);
        llMemberCard.setOnClickListener(v -> presenter.dealClickMemberCard(getTheActivity()));
    }

    public void showUserInfoViewWithoutLogin() {
        if (ivHead == null) {
            return;
        }
        ivHead.setImageResource(R.drawable.mine_icon_portrait);
        tvName.setText("登录/注册");
        // Clears the level and hides the paid label, so nothing from an earlier user stays on
        // screen.
        tvLevel.setText("");
        tvPayMemberLabel.setVisibility(View.GONE);
    }

    /**
     * isShowPayStatusLabel shows the paid-member label beside the level.
     */
    public void showUserInfoViewWithLogin(User user, boolean isShowPayStatusLabel) {
        if (ivHead == null) {
            return;
        }
        // user must be non-null. With no head picture the logged-in default is set directly;
        // otherwise the same drawable is the placeholder while the URL loads.
        if (TextUtils.isEmpty(user.headPic)) {
            ivHead.setImageResource(R.drawable.mine_icon_portrait_login);
        } else {
            ImageLoader.getInstance().displayImage(user.headPic, ivHead, R.drawable.mine_icon_portrait_login);
        }
        tvName.setText(user.getFixedNickName());
        tvLevel.setText(user.levelName == null ? "" : user.levelName);
        tvPayMemberLabel.setVisibility(isShowPayStatusLabel ? View.VISIBLE : View.GONE);
    }
}
