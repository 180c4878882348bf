/*
 * Collects request parameters in insertion order; every typed addParameter overload funnels into
 * buildParameter, and getParameter hands out the same live map the adders fill.
 */
package com.valsanor.common.net.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParam {

    /**
     * LinkedHashMap keeps keys in first-insertion order; re-adding a key replaces its value but
     * keeps its original position.
     */
    private Map<String, Object> params = new LinkedHashMap<>();

    private void buildParameter(String key, Object value) {
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        this.params.put(key, value);
    }

    public void addParameter(String key, String value) {
        buildParameter(key, value);
    }

    public void addParameter(String key, Integer value) {
        buildParameter(key, value);
    }

    public void addParameter(String key, Long value) {
        buildParameter(key, value);
    }

    public void addParameter(String key, Float value) {
        buildParameter(key, value);
    }

    public void addParameter(String key, Double value) {
        buildParameter(key, value);
    }

    public void addParameter(String key, Boolean value) {
        buildParameter(key, value);
    }

    public void addParameter(String key, Object value) {
        buildParameter(key, value);
    }

    /**
     * Returns the internal map itself, so later adds show up in it and any edit a caller makes
     * changes this object.
     */
    public Map<String, Object> getParameter() {
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        return this.params;
    }

    @Override
    public String toString() {
        // Example: adding a→1 then b→"x" gives "a:1\tb:x\t", with a tab after every entry and a
        // null value printed as "null".
        StringBuilder parStr = new StringBuilder();
        for (Map.Entry<String, Object> entry : this.params.entrySet()) {
            parStr.append(entry.getKey());
            parStr.append(":");
            parStr.append(entry.getValue());
            parStr.append("\t");
        }
        return parStr.toString();
    }
}
