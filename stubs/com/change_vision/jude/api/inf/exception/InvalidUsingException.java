// Stand-in for the host (the modelling tool): error of an API call not allowed here.
package com.change_vision.jude.api.inf.exception;

public class InvalidUsingException extends Exception {
}
