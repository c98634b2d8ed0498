/*
 * Defines the fixed set of mail folders, each with a key, an icon class and a display label;
 * OutMail compares and stores these keys in a mail's types field.
 */
package com.lc.ibps.common.mail.constants;

public enum MailFolder {
    INBOX("inbox","fa-inbox", "收件箱"),
    OUTBOX("outbox", "fa-envelope-o", "发件箱"),
    DRAFTS("drafts", "fa-file-text-o","草稿箱"),
    DUSTBIN("dustbin", "fa-trash","垃圾箱"),
    DELETED("deleted", "fa-delete", "已删除");

    private String key;
    private String icon;
    private String label;

    MailFolder(String key, String icon, String label) {
        this.key = key;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Leaves icon null, but every constant above uses the three-argument form, so icon() returns a
     * value for each folder.
     */
    MailFolder(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String icon(){
        return this.icon;
    }

    public String key(){
        return this.key;
    }

    public String label(){
        return this.label;
    }

}
