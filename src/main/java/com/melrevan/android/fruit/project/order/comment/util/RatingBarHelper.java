package com.melrevan.android.fruit.project.order.comment.util;

public class RatingBarHelper {
}
