package net.milevik.dtos.rest;

import java.util.List;

import net.milevik.lib.dtos.AlertMessage;

/**
 * Envelope of every backend answer. code 0 (ApiResponseCode.Success) means data holds the result;
 * any other code means errors lists what went wrong.
 */
public class ApiResponseDto<T> {
    private int code;
    private String type;
    private String message;
    private T data;
    /**
     * Null when the answer carries no error list.
     */
    private List<AlertMessage> errors;

    public ApiResponseDto() {
    }

    /**
     * Wraps data that did not come from the server (e.g. a cached value) as a successful answer.
     */
    public ApiResponseDto(T data) {
        // code keeps its default 0, which reads as success. message and errors stay null.
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public List<AlertMessage> getErrors() {
        return errors;
    }
}
