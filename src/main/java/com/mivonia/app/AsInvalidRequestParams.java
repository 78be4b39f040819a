package com.mivonia.app;

/**
 * A config request lacks a parameter the server needs.
 */
public class AsInvalidRequestParams extends IllegalArgumentException {

    public AsInvalidRequestParams(String message) {
        super(message);
    }
}
