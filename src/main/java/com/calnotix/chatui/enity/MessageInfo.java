package com.calnotix.chatui.enity;

/**
 * What the input panel sends, through EventBus: fileType "text" with content, or "image" with the
 * picture as URL-encoded Base64 JPEG in b64String.
 */
public class MessageInfo {
    private String fileType;
    private String content;
    private String b64String;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getB64String() {
        return b64String;
    }

    public void setB64String(String b64String) {
        this.b64String = b64String;
    }
}
