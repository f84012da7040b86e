/*
 * Builds the join-membership card under the given parent, through one shared factory instance that
 * holds no state.
 */
package com.melrevan.android.fruit.project.confirm.order.factory;

import android.view.ViewGroup;

import com.melrevan.android.fruit.project.confirm.order.cells.JoinMembershipCell;

/**
 * The join-membership card of the confirm-order page.
 */
public class JoinMembershipCellFactory {

    private static final JoinMembershipCellFactory INSTANCE = new JoinMembershipCellFactory();

    public static JoinMembershipCellFactory getDefault() {
        return INSTANCE;
    }

    public JoinMembershipCell createJoinMembership(ViewGroup parent) {
        return new JoinMembershipCell(parent);
    }
}
