// Stand-in for the host (the modelling tool): the error host commands throw when the project can't be edited.
package net.astah.golf.model;

public class TransactionException extends RuntimeException {
    public TransactionException(String message) {
        super(message);
    }
}
