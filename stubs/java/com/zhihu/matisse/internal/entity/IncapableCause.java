/*
 * Stand-in for com.zhihu.matisse.internal.entity.IncapableCause (Matisse image picker, which no
 * registry serves). Written from this project's callers: why an item cannot be picked.
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
