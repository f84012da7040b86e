package com.melrevan.android.fruit.project.evaluation.details;

public class CommentSectionTitle {
}
