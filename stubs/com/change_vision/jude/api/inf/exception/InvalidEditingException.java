// Stand-in for the host (the modelling tool): error of a refused model edit, with a message key.
package com.change_vision.jude.api.inf.exception;

public class InvalidEditingException extends Exception {
    private final String key;

    public InvalidEditingException(String key, String message) {
        super(message);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
