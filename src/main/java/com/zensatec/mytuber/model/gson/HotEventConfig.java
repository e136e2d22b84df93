/*
 * Field holder whose unassigned fields keep defaults: ratio 1, visible false, empty strings.
 */
package com.zensatec.mytuber.model.gson;

public class HotEventConfig {
    public float ratio = 1;
    public String event = "";
    public String key_search = "";
    public boolean visible = false;
    public String icon_url = "";
}
