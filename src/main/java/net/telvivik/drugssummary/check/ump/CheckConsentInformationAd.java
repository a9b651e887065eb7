/*
 * Runs the User Messaging Platform consent flow for one activity. setCheckConsentInformationAd
 * requests a consent status update and, when a form is available, calls loadForm, which shows the
 * form only while the status is REQUIRED. Dismissing the form calls loadForm again, so the form
 * keeps returning until the status is no longer REQUIRED. loadForm's callback reads the
 * consentInformation field set by the first method, so that method must run first. Exceptions are
 * printed and form errors ignored, so a failure just means no form appears.
 */
package net.telvivik.drugssummary.check.ump;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import static net.telvivik.drugssummary.check.CheckData.checkActivity;

public class CheckConsentInformationAd {

    private final Activity activity;
    private ConsentForm consentForm;
    /**
     * Assigned in setCheckConsentInformationAd and read inside loadForm's callbacks to get the
     * current consent status.
     */
    private ConsentInformation consentInformation;

    public CheckConsentInformationAd(Activity activity) {
        this.activity = activity;
    }


    public void setCheckConsentInformationAd() {
        try {
            if (checkActivity(activity)) {
                // Set tag for under age of consent. false means users are not under age
                // of consent.

                ConsentRequestParameters params = new ConsentRequestParameters
                        .Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();

                consentInformation = UserMessagingPlatform.getConsentInformation(activity);
                consentInformation.requestConsentInfoUpdate(
                        activity,
                        params,
                        () -> {
                            // Load and show the consent form.
                            if (consentInformation.isConsentFormAvailable()) {
                                loadForm();
                            }
                        },
                        formError -> {
                            // Errors are ignored.
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadForm() {
        try {
            if (checkActivity(activity)) {
                // Loads a consent form.
                UserMessagingPlatform.loadConsentForm(
                        activity,
                        consentForm -> {
                            this.consentForm = consentForm;
                            // The status is read each time a form finishes loading. A user who is
                            // no longer in the REQUIRED state is not shown the form again, which
                            // also ends the reload cycle started on dismissal.
                            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                                if (this.consentForm != null) {
                                    this.consentForm.show(
                                            activity,
                                            formError -> {
                                                // Handle dismissal by reloading form.
                                                loadForm();
                                            });
                                }
                            }
                        },
                        formError -> {
                            // Errors are ignored.
                        }
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
