/*
 * Holds one language as the server sends it. Gson fills the fields directly, and a missing
 * selected field stays false.
 */
package com.torraren.paisa_kamao_roz.d;

public class Language {

    private Integer id;
    private String name;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
