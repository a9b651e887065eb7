/*
 * Callback contract passing an English name with its integer id.
 */
package net.telvivik.drugssummary.model;

public interface InterFaceAll {

    void onData(String nameEn, int id);
}
