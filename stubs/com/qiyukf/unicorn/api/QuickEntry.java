// Stand-in for the Qiyu customer-service SDK's quick-entry button (com.qiyukf.unicorn.api.QuickEntry).
package com.qiyukf.unicorn.api;

public class QuickEntry {
    private final String name;

    public QuickEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
