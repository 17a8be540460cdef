/*
 * Keeps a single epoch string with a getter and setter; it starts null.
 */
package com.ixrilix.tripStatus.modal;

//*****Actual Departure Details*****

public class ActualDepartureTimeModal {

    String epoch;

    public String getEpoch() {
        return epoch;
    }

    public void setEpoch(String epoch) {
        this.epoch = epoch;
    }

}
