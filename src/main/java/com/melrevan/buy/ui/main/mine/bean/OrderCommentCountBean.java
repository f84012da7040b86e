/*
 * Serializable holder for unreviewed and reviewed order counts, kept as strings, with accessors
 * generated by Lombok.
 */
package com.melrevan.buy.ui.main.mine.bean;

import java.io.Serializable;

import lombok.Data;

@SuppressWarnings("all")
@Data
public class OrderCommentCountBean implements Serializable {
    /**
     * 未评
     */
    private String unCommentCount;
    /**
     * 已评
     */
    private String commentCount;
}
