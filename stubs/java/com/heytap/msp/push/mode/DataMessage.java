// Stand-in for OPPO/Heytap push (host stand-in): a message from the OPPO channel.
package com.heytap.msp.push.mode;

/**
 * Holds five strings fixed at construction, and the no-argument constructor leaves every field
 * null.
 */
public class DataMessage {
  private String messageID;
  private String taskID;
  private String title;
  private String content;
  private String description;

  public DataMessage() {
  }

  public DataMessage(String messageID, String taskID, String title, String content, String description) {
    this.messageID = messageID;
    this.taskID = taskID;
    this.title = title;
    this.content = content;
    this.description = description;
  }

  public String getMessageID() {
    return messageID;
  }

  public String getTaskID() {
    return taskID;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return "DataMessage{messageID='" + messageID + "', taskID='" + taskID + "', title='" + title + "', content='"
        + content + "'}";
  }
}
