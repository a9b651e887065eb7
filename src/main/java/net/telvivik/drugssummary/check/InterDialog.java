/*
 * A single-method callback, so a lambda can implement it. It receives one boolean.
 */
package net.telvivik.drugssummary.check;

public interface InterDialog {

    void onDialog(boolean onBtn);

}
