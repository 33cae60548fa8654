package com.zenmetor.carrental.reset.model;

/**
 * Order statuses; toString() gives the numeric code the server uses (the ordinal), so the ended
 * ones sort below SEND_ORDER and the ones in process from SEND_ORDER up.
 */
public enum STATUS {
    /**
     * Reordering or inserting constants shifts every later code; CANCELED is "0", PAID is "6".
     */
    CANCELED, EXPIRED, SEND_ORDER, ACCEPTED, REVERTING, FINISHED, PAID;

    @Override
    public String toString() {
        return String.valueOf(ordinal());
    }
}
