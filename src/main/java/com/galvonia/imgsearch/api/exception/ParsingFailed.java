package com.galvonia.imgsearch.api.exception;

/**
 * Thrown when a service response cannot be read.
 */
public class ParsingFailed extends RuntimeException {

    public ParsingFailed(String message) {
        super(message);
    }
}
