/*
 * Shows a dialog with one tappable row per entry of the gender string array and reports the tapped
 * entry's text to the host. onAttach stores the context and, if the context implements
 * OnGenderSelectedListener, keeps it as the receiver. onCreateView inflates the layout, binds
 * views and the array, and only then builds the rows into the LinearLayout, since both are null
 * before binding. A row tap dismisses the dialog and then passes the entry text on; the cancel
 * view only dismisses.
 */
package com.melrevan.buy.ui.user.edit.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.DensityUtils;

public class SelectGenderDialogFragment extends BaseDialogFragment{

    @BindArray(R.array.gender_list)
    String[] genderArray;

    @BindView(R.id.ll_select_gender)
    LinearLayout llSelectGender;

    private OnGenderSelectedListener genderSelectedListener;
    private Context mContext;
    private Unbinder unbinder;

    /**
     * Implemented by the host context; onGenderSelected receives the exact string from the array,
     * not its index.
     */
    public interface OnGenderSelectedListener {
        void onGenderSelected(String gender);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailog_fragment_select_gender, container, false);
        initDialogStyle();
        // Binding fills both genderArray and llSelectGender, so it must run before addGenderViews
        // or the loop would hit null fields.
        unbinder = ButterKnife.bind(this, view);
        addGenderViews();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the layout reference and the cancel click listener; the null check
        // covers a destroy that happens without onCreateView having bound anything.
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustDialogWindow();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // A context that does not implement the interface leaves the listener null, so taps still
        // dismiss but no selection is reported.
        if(context instanceof OnGenderSelectedListener){
            genderSelectedListener = (OnGenderSelectedListener)context;
        }
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_cancel:
                // Allowing state loss lets cancel dismiss even if the host has already saved its
                // instance state.
                dismissAllowingStateLoss();
                break;
        }
    }

    private void addGenderViews(){
        for(int i = 0; i < genderArray.length; i++){
            llSelectGender.addView(createItemView(mContext, i));
        }
    }

    /**
     * Builds one row for genderArray[position], with 13dp of top and bottom padding converted to
     * pixels for the screen density. The position is captured as final so the click handler reads
     * the same entry the row shows.
     */
    private TextView createItemView(final Context context, final int position){
        TextView itemView = new TextView(context);
        itemView.setTextAppearance(context, R.style.Text_select_gender_style);
        itemView.setGravity(Gravity.CENTER_HORIZONTAL);
        itemView.setPadding(0, DensityUtils.dp2px(context, 13.0F),0, DensityUtils.dp2px(context, 13.0F));
        itemView.setText(genderArray[position]);
        itemView.setBackgroundResource(getItemBackground(position));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener sees a closed
                // dialog.
                dismiss();
                if(genderSelectedListener != null){
                    genderSelectedListener.onGenderSelected(genderArray[position]);
                }
            }
        });
        return itemView;
    }

    /**
     * Picks the bottom background for the last row and the middle one otherwise, but only for
     * arrays of 1 to 4 entries. Example: length 3, position 2 gives bottom, and position 0 gives
     * middle. Any length of 5 or more falls through to middle for every row, including the last.
     */
    private int getItemBackground(int position){
        if(genderArray.length == 1){
            return R.drawable.bg_bottom_item_select_map;
        }else if(genderArray.length == 2){
            if(position == 0){
                return R.drawable.bg_middle_item_select_map;
            }else {
                return R.drawable.bg_bottom_item_select_map;
            }
        }else if(genderArray.length == 3){
            if(position == 0){
                return R.drawable.bg_middle_item_select_map;
            }else if(position == 1){
                return R.drawable.bg_middle_item_select_map;
            }else if(position == 2){
                return R.drawable.bg_bottom_item_select_map;
            }
        }else if(genderArray.length == 4){
            if(position == 0){
                return R.drawable.bg_middle_item_select_map;
            }else if(position == 1){
                return R.drawable.bg_middle_item_select_map;
            }else if(position == 2){
                return R.drawable.bg_middle_item_select_map;
            }else if(position == 3){
                return R.drawable.bg_bottom_item_select_map;
            }
        }
        return R.drawable.bg_middle_item_select_map;
    }
}
