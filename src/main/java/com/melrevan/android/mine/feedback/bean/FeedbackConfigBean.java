package com.melrevan.android.mine.feedback.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

/**
 * One feedback type of the feedback page: its title and description in the type list, the
 * question shown once it is chosen, and the labels the user may tick.
 */
public class FeedbackConfigBean implements BaseSerializableEntity {
    private String title;
    private String desc;
    private String question;
    private List<String> labels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
