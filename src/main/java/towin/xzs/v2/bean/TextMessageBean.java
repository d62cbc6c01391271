/*
 * Holds one chat line as a mutable pair of sender name and text. The no-argument constructor
 * leaves both fields null until the setters fill them.
 */
package towin.xzs.v2.bean;

/**
 * One chat line: who said it and what.
 */
public class TextMessageBean {
    private String name;
    private String content;

    public TextMessageBean() {
    }

    public TextMessageBean(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
