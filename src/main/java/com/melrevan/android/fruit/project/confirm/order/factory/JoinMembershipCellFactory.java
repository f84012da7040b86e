package com.melrevan.android.fruit.project.confirm.order.factory;

public class JoinMembershipCellFactory {

    private static final JoinMembershipCellFactory INSTANCE = new JoinMembershipCellFactory();

    public static JoinMembershipCellFactory getDefault() {
        return INSTANCE;
    }
}
